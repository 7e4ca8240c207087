/*
 * Fills a list of name/value rows from NodeValueBean items, turning markup in both name and value
 * into styled text through Html.fromHtml. It uses the same row layout as AmountDetailAdapter but
 * caches only the name and value views. Count, items and ids come straight from the constructor's
 * beans list, and the position serves as the id. getView reuses a recycled row by reading its
 * holder back from the view tag, and otherwise inflates and tags a new row.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.content.Context;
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

/**
 * 金额详情
 */

public class AmountDetailHtmlAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<NodeValueBean> beans;

    public AmountDetailHtmlAdapter(Context context, List<NodeValueBean> beans) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        AmountDetailHtmlViewHolder holder = null;
        if (convertView == null) {
            // Same layout as AmountDetailAdapter; this adapter never touches the layout's icon
            // view, so the icon keeps its layout-defined visibility.
            convertView = inflater.inflate(R.layout.adapter_amout_detail, null);
            holder = new AmountDetailHtmlViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.amout_detail_name);
            holder.valueView = (TextView) convertView
                    .findViewById(R.id.amout_detail_value);
            convertView.setTag(holder);
        } else {
            holder = (AmountDetailHtmlViewHolder) convertView.getTag();
        }
        NodeValueBean b = beans.get(position);
        if (b != null) {
            // Empty fields are cleared so a recycled row does not keep old text.
            if (!CheckLogicUtil.isEmpty(b.getName())) {
                // Tags in the name are turned into styled spans, so a name with a bold tag shows
                // bold text and plain text passes through unchanged.
                holder.nameView.setText(Html.fromHtml(b.getName()));
            } else {
                holder.nameView.setText("");
            }
            if (!CheckLogicUtil.isEmpty(b.getValue())) {
                holder.valueView.setText(Html.fromHtml(b.getValue()));
            } else {
                holder.valueView.setText("");
            }
        }
        return convertView;
    }

    /**
     * Caches the name and value views so recycled rows skip the lookups.
     */
    public class AmountDetailHtmlViewHolder {
        public TextView nameView, valueView;
    }

}
