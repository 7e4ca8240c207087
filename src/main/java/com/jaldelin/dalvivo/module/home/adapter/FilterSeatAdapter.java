/*
 * Shows seat filter options as chips whose text colour and background follow each FilterItem's
 * selection flag. getViewHolder inflates item_filter_seat, and the holder binds its two views
 * through ButterKnife. onBindViewHolder fills them from the item at the given position.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.FilterItem;

import java.util.List;

public class FilterSeatAdapter extends MyBaseAdapterRecyclerView<FilterItem, FilterSeatAdapter.ViewHolder> {


    public FilterSeatAdapter(List<FilterItem> items) {
        super(items);
    }

    @Override
    public FilterSeatAdapter.ViewHolder getViewHolder(int viewType) {
        return new FilterSeatAdapter.ViewHolder(getInflater().inflate(R.layout.item_filter_seat, null));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterSeatAdapter.ViewHolder holder, int position) {

        FilterItem item = getItem(position);

        holder.mTvName.setText(item.getDesc());

        // Both branches set the colour and background, so a recycled holder always takes the look
        // of the item now bound. Unlike FilterEnergyAdapter, no icon changes here.
        if (item.isSelect()) {
            holder.mTvName.setTextColor(ResourceUtils.getColor(R.color.white));
            holder.mLinBg.setBackgroundResource(R.drawable.filter_bg_1);
        } else {
            holder.mTvName.setTextColor(ResourceUtils.getColor(R.color.n778690));
            holder.mLinBg.setBackgroundResource(R.drawable.filter_bg_2);
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.lin_bg)
        public LinearLayout mLinBg;

        public ViewHolder(View itemView) {
            super(itemView);
            // This fills mTvName and mLinBg before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }


}
