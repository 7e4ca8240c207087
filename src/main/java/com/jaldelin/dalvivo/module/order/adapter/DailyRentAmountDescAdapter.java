/*
 * Shows a plain list of strings, one description TextView per row, inflated from
 * item_daily_rent_amount_desc. This adapter does not reset the row's layout params on bind, unlike
 * the other adapters in this package, so the row keeps whatever the parentless inflation gave it.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeValueBean;

import java.util.List;

public class DailyRentAmountDescAdapter extends MyBaseAdapterRecyclerView<String, DailyRentAmountDescAdapter.ViewHolder> {


    public DailyRentAmountDescAdapter(List<String> data) {
        super(data);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // With a null root the row has no RecyclerView params from the layout, and nothing here
        // adds them.
        View inflate = getInflater().inflate(R.layout.item_daily_rent_amount_desc, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String item = getItem(position);
        // Null or empty strings clear the view.
        if (!TextUtils.isEmpty(item)) {
            // setText is called on every bind, including the empty case below, so a recycled row
            // never keeps an earlier description.
            holder.mTvAmountDesc.setText(item);
        } else {
            holder.mTvAmountDesc.setText("");
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Desc)
        public TextView mTvAmountDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface AmountDescListener {
        void onNodeClick(NodeValueBean entity);
    }

}
