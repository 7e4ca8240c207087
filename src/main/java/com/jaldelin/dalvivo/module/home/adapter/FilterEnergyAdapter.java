/*
 * Shows energy filter options as chips whose look follows each FilterItem's selection flag.
 * getViewHolder inflates item_filter_energy, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then sets the text, text colour, background and icon from the item
 * at that position. Which pair of icons is used depends on whether the item's key is "2".
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.FilterItem;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class FilterEnergyAdapter extends MyBaseAdapterRecyclerView<FilterItem, FilterEnergyAdapter.ViewHolder> {


    public FilterEnergyAdapter(List<FilterItem> items) {
        super(items);
    }

    @Override
    public FilterEnergyAdapter.ViewHolder getViewHolder(int viewType) {
        return new FilterEnergyAdapter.ViewHolder(getInflater().inflate(R.layout.item_filter_energy, null));
    }

    @Override

    public void onBindViewHolder(@NonNull FilterEnergyAdapter.ViewHolder holder, int position) {

        FilterItem item = getItem(position);

        holder.mTvName.setText(item.getDesc());

        // Every branch sets the colour, background and icon, so a recycled holder never keeps the
        // look of the item it showed before.
        if (item.isSelect()) {
            holder.mTvName.setTextColor(ResourceUtils.getColor(R.color.white));
            holder.mLinBg.setBackgroundResource(R.drawable.filter_bg_1);
            // Comparing from the literal side keeps a null key from throwing. A null key falls to
            // the else branch and gets the img_icon_screen_elec images.
            if ("2".equals(item.getKey())) {
                holder.mIvImg.setImageResource(R.drawable.filter_energy_oil_white);
            } else {
                holder.mIvImg.setImageResource(R.drawable.img_icon_screen_elec_select);
            }

        } else {
            holder.mTvName.setTextColor(ResourceUtils.getColor(R.color.n778690));
            holder.mLinBg.setBackgroundResource(R.drawable.filter_bg_2);
            if ("2".equals(item.getKey())) {
                holder.mIvImg.setImageResource(R.drawable.filter_energy_oil_gray);
            } else {
                holder.mIvImg.setImageResource(R.drawable.img_icon_screen_elec_default);
            }
        }


    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        public ImageView mIvImg;
        @BindView(R.id.tv_name)
        public TypefaceTextView mTvName;
        @BindView(R.id.lin_bg)
        public LinearLayout mLinBg;

        public ViewHolder(View itemView) {
            super(itemView);
            // This must run before onBindViewHolder reads the view fields, since they stay null
            // until bound.
            ButterKnife.bind(this, itemView);
        }
    }


}
