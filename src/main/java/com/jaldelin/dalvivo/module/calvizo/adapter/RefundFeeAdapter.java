/*
 * Binds fee rows for a RecyclerView: each FreeItemBean shows its name, a formatted price, an
 * optional tag chosen by fee type and an optional tips line. The item's child entries from
 * getNodeList go into a nested vertical list, driven by a FeeSubListAdapter that shows name, value
 * and desc as plain text.
 */
package com.jaldelin.dalvivo.module.calvizo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.calvizo.model.FreeItemBean;

public class RefundFeeAdapter extends RecycleViewCommonAdapter<FreeItemBean> {
    public RefundFeeAdapter(Context context) {
        super(context, R.layout.item_refund_fee, null);
    }

    @Override
    public void convert(ViewHolder holder, FreeItemBean freeItemBean, int position) {
        // Replaces the row's layout params on every bind, so the row spans the parent's full width
        // and wraps its height to its content.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        holder.setText(R.id.tv_title, freeItemBean.getName());
        holder.setText(R.id.tv_price, ViewUtil.changeStrMoneyBuilder(freeItemBean.getValue(), null, -1, 12, true));
        // Fee type 0 hides the tag. Types 1, 2 and 3 each set their own one-character label below,
        // and any other nonzero type shows the tag with its previous text.
        holder.setVisible(R.id.tv_tag, freeItemBean.getFeeType() != 0);
        TextView textView = (TextView) holder.getView(R.id.tv_tag);
        // Type 1 gets one background and every other type gets the other, including hidden ones.
        textView.setBackgroundResource(freeItemBean.getFeeType() == 1 ? R.drawable.bg_02d644_4_radius : R.drawable.bg_ff3000_corner_4);
        switch (freeItemBean.getFeeType()) {
            case 1:
                textView.setText("退");
                break;
            case 2:
                textView.setText("补");
                break;
            case 3:
                textView.setText("扣");
                break;
        }
        // getDesc never returns null, so an absent or empty desc hides the tips line.
        holder.setVisible(R.id.tv_tips, !TextUtils.isEmpty(freeItemBean.getDesc()));
        holder.setText(R.id.tv_tips, TextUtils.isEmpty(freeItemBean.getDesc()) ? "" : freeItemBean.getDesc());
        RecyclerView recyclerViewSubList = (RecyclerView) holder.getView(R.id.rv_sub_list);
        // A new sub-adapter and layout manager are created on every bind instead of being reused
        // from the recycled row.
        RecycleViewMultiItemTypeAdapter subAdapter = new FeeSubListAdapter(mContext);
        recyclerViewSubList.setAdapter(subAdapter);
        recyclerViewSubList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // getNodeList returns an empty list instead of null, so only emptiness decides whether the
        // nested list is shown.
        if (freeItemBean.getNodeList() != null && freeItemBean.getNodeList().size() > 0) {
            recyclerViewSubList.setVisibility(View.VISIBLE);
            subAdapter.replaceAll(freeItemBean.getNodeList());
        } else {
            recyclerViewSubList.setVisibility(View.GONE);
            subAdapter.clear();
        }

    }

    public class FeeSubListAdapter extends RecycleViewCommonAdapter<FreeItemBean> {
        public FeeSubListAdapter(Context context) {
            super(context, R.layout.item_resund_fee_sub, null);
        }

        @Override
        public void convert(ViewHolder holder, FreeItemBean freeItemBean, int position) {
            holder.setText(R.id.tv_name, freeItemBean.getName());
            holder.setText(R.id.tv_value, freeItemBean.getValue());
            holder.setText(R.id.tv_desc, freeItemBean.getDesc());
        }
    }
}
