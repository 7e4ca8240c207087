/*
 * Fills a list of other-detail rows from NodeValueBean items in the same other_details_item layout
 * as OtherDetailsAdapter, keeping only the name and value views. The list given to the constructor
 * supplies count, items and ids, the id being the position. A non-empty value is shown as plain
 * text in the dinAlternateBold typeface, leaving the text colour as the layout sets it. Rows are
 * recycled through the holder stored in the view tag.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeValueBean;

import java.util.List;

import app.common.TypefaceHolder;

/**
 * 其他详情
 *
 */
public class OtherDetailsTypefaceAdapter extends BaseAdapter {

	public Context context;
	public List<NodeValueBean> beans;
	public LayoutInflater inflater;

	public OtherDetailsTypefaceAdapter(Context context, List<NodeValueBean> beans) {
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
		OtherDetailsTypefaceViewHolder holder = null;
		if (convertView == null) {
			// Inflated with a null parent; the list attaches the returned row.
			convertView = inflater.inflate(R.layout.other_details_item, null);
			holder = new OtherDetailsTypefaceViewHolder();
                holder.nameView = convertView.findViewById(R.id.os_tvExcluding_deductible);
			holder.valueView = convertView
					.findViewById(R.id.os_tvExcluding_deductibleValue);
			convertView.setTag(holder);
		} else {
			holder = (OtherDetailsTypefaceViewHolder) convertView.getTag();
		}
		NodeValueBean b = beans.get(position);
		if (b != null) {
			if (!CheckLogicUtil.isEmpty(b.getName())) {
				// Names are parsed as HTML; an empty name clears the row's text.
				holder.nameView.setText(Html.fromHtml(b.getName()));
			} else {
				holder.nameView.setText("");
			}
			if (!CheckLogicUtil.isEmpty(b.getValue())) {
				Typeface typeface = TypefaceHolder.dinAlternateBold;
				// The typeface is applied only when TypefaceHolder holds one; otherwise the view
				// keeps whatever typeface it already has.
				if( typeface!=null){
					holder.valueView.setTypeface(typeface);//修改字体
				}
				holder.valueView.setText(b.getValue());
			} else {
				// An empty value clears the row's value text.
				holder.valueView.setText("");
			}
		}
		return convertView;
	}

	/**
	 * Caches the name and value views for recycled rows.
	 */
	public class OtherDetailsTypefaceViewHolder {
		public TextView nameView, valueView;
	}

}
