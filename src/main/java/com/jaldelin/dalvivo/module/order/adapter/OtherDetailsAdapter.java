/*
 * Fills a list of other-detail rows from NodeValueBean items, one row per list entry, using the
 * other_details_item layout. Count, items and ids read straight from the beans list, with the
 * position as the id. getView inflates a row only when none is recycled and keeps its views in a
 * holder set as the view tag. It then writes the HTML-parsed name and the plain value. A non-empty
 * value is drawn in the nA1216C colour and the dinAlternateBold typeface.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeValueBean;

import java.util.List;

import app.common.TypefaceHolder;

/**
 * 其他详情
 *
 */
public class OtherDetailsAdapter extends BaseAdapter {

	public Context context;
	public List<NodeValueBean> beans;
	public LayoutInflater inflater;

	public OtherDetailsAdapter(Context context, List<NodeValueBean> beans) {
		this.context = context;
		inflater = LayoutInflater.from(DalviVoApp.getMyApplication());
		this.beans = beans;
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OtherDetailsViewHolder holder = null;
		if (convertView == null) {
			// Inflated with a null parent; the list attaches the returned row itself.
			convertView = inflater.inflate(R.layout.other_details_item, null);
			holder = new OtherDetailsViewHolder();
			holder.nameView = convertView.findViewById(R.id.os_tvExcluding_deductible);
			holder.valueView = convertView
					.findViewById(R.id.os_tvExcluding_deductibleValue);
			holder.iconView = convertView.findViewById(R.id.other_details_item_imgType);
			convertView.setTag(holder);
		} else {
			holder = (OtherDetailsViewHolder) convertView.getTag();
		}
		// Empty names or values are cleared so recycled rows do not keep the previous row's
		// text.
		NodeValueBean b = beans.get(position);
		if (b != null) {
			if (!CheckLogicUtil.isEmpty(b.getName())) {
				holder.nameView.setText(Html.fromHtml(b.getName()));
			} else {
				holder.nameView.setText("");
			}
			if (!CheckLogicUtil.isEmpty(b.getValue())) {
				// The value is shown as plain text, not parsed as HTML like the name.
				holder.valueView.setText(b.getValue());
				holder.valueView.setTextColor(AndroidUtils.getColor(R.color.nA1216C));
				holder.valueView.setTypeface(TypefaceHolder.dinAlternateBold);
			} else {
				holder.valueView.setText("");
			}
		}
		return convertView;
	}

	/**
	 * Caches the row's views so recycled rows skip findViewById.
	 */
	public class OtherDetailsViewHolder {
		public TextView nameView, valueView;
		public ImageView iconView ;
	}

}
