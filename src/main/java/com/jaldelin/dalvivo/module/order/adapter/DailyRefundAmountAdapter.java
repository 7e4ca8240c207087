/*
 * Binds each NodeRefundValueBean to one item_daily_refund_amount row through the
 * RecycleViewCommonAdapter base, which calls convert for each row. Title, subtitle and value go
 * straight into three text views, with no formatting or empty checks.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.content.Context;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeRefundValueBean;

import java.util.List;

public class DailyRefundAmountAdapter extends RecycleViewCommonAdapter<NodeRefundValueBean> {

    public DailyRefundAmountAdapter(Context context, List<NodeRefundValueBean> datas) {
        super(context, R.layout.item_daily_refund_amount, datas);
    }

    @Override
    public void convert(ViewHolder holder, NodeRefundValueBean node, int position) {
        holder.setText(R.id.tv_amount_name, node.getTitle());
        holder.setText(R.id.tv_amount_desc, node.getSubTitle());
        holder.setText(R.id.tv_amount_detail, node.getValue());
    }

}
