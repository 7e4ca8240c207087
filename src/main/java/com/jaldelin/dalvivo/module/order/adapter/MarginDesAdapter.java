/*
 * Binds margin description rows from NodeValueBean items into item_margin_des, always showing the
 * name and value and then at most one of two description views. A responsibility flag of "1"
 * routes a non-empty description to the plain desc2 view. Any other flag routes it to desc, where
 * the parts listed by getLights are highlighted through ViewUtil in white at size 12.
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

public class MarginDesAdapter extends RecycleViewCommonAdapter<NodeValueBean> {

    public MarginDesAdapter(Context context, List<NodeValueBean> data) {
        super(context, R.layout.item_margin_des, data);
    }

    @Override
    public void convert(ViewHolder holder, NodeValueBean node, int position) {

        holder.setText(R.id.name, node.getName());
        holder.setText(R.id.value, node.getValue());

        boolean dont = node.getResponsibilityFlag().equals("1") ;
        String desc = node.getDesc();

        // 白色的字提示
        holder.setVisible(R.id.desc, !dont && !StringUtils.isEmptyString(desc));
        // desc is rewritten only when it can be visible; desc2 below always gets the text but
        // stays hidden unless the flag is "1".
        if (!dont) {
            holder.setText(R.id.desc, ViewUtil.changeStrBuilder(desc, node.getLights(), null, R.color.white, 12, false));
        }

        holder.setVisible(R.id.desc2,  dont && !StringUtils.isEmptyString(desc));
        holder.setText(R.id.desc2, desc);

    }




}
