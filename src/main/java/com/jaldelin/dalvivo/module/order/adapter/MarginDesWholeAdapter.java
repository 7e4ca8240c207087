/*
 * Binds margin description rows the same way as MarginDesAdapter, but into item_margin_des_whole
 * and with the n6417FF highlight colour. The name and value always show. A flag of "1" routes a
 * non-empty description to the plain desc2 view; any other flag routes it to desc, with the parts
 * from getLights styled at size 12.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.content.Context;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeValueBean;

import java.util.List;

import common.StringUtils;

public class MarginDesWholeAdapter extends RecycleViewCommonAdapter<NodeValueBean> {

    public MarginDesWholeAdapter(Context context, List<NodeValueBean> data) {
        super(context, R.layout.item_margin_des_whole, data);
    }

    @Override
    public void convert(ViewHolder holder, NodeValueBean node, int position) {

        holder.setText(R.id.name, node.getName());
        holder.setText(R.id.value, node.getValue());

        boolean dont = node.getResponsibilityFlag().equals("1") ;
        String desc = node.getDesc();

        // Example: flag "0" with desc "abc" shows desc and hides desc2, while flag "1" with the
        // same text hides desc and shows abc unstyled in desc2.
        holder.setVisible(R.id.desc, !dont && !StringUtils.isEmptyString(desc));
        if (!dont) {
            holder.setText(R.id.desc, ViewUtil.changeStrBuilder(desc, node.getLights(), null, R.color.n6417FF, 12, false));
        }

        holder.setVisible(R.id.desc2,  dont && !StringUtils.isEmptyString(desc));
        holder.setText(R.id.desc2, desc);

    }




}
