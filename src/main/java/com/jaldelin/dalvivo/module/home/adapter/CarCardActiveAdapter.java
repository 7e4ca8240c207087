/*
 * Lists car activity entries as cards, each with an optional rules tip and an optional icon.
 * getViewHolder inflates one card layout per row. onBindViewHolder decides for each item which of
 * the two parts are shown, so a card with neither collapses both.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.CarActivityEntity;

import java.util.List;

/**
 * 首页底部卡片活动适配器
 */
public class CarCardActiveAdapter extends MyBaseAdapterRecyclerView<CarActivityEntity, CarCardActiveAdapter.ViewHolder> {

    public Context context;

    public CarCardActiveAdapter(Context context, List<CarActivityEntity> mlist) {
        super(mlist);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(int i) {

        // Every row uses car_card_active_item, the same layout the activity-name adapter inflates.
        return new ViewHolder(getInflater().inflate(R.layout.car_card_active_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A null item leaves the recycled row's views, visibility included, as they were last
        // bound.
        CarActivityEntity carActivityEntityItem = getItem(position);
        if (carActivityEntityItem != null) {
            String activityRules = carActivityEntityItem.getRule1();
            // TextUtils.isEmpty treats null and "" alike. For a rule1 of "" or null the whole tips
            // container goes GONE and its text is left untouched, because it is hidden.
            if (!TextUtils.isEmpty(activityRules)) {
                holder.rl_tipsContainer.setVisibility(View.VISIBLE);
                holder.tvActivityRules.setText(activityRules);
            } else {
                holder.rl_tipsContainer.setVisibility(View.GONE);
            }
            // The icon is loaded only for a non-empty URL; otherwise it is hidden, so a recycled
            // row does not show the previous card's icon.
            if (!TextUtils.isEmpty(carActivityEntityItem.getIconUrl())) {
                holder.imgIcon.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(getContext(), carActivityEntityItem.getIconUrl(), holder.imgIcon);
            } else {
                holder.imgIcon.setVisibility(View.GONE);
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ActivityRules)
        public TextView tvActivityRules;

        @BindView(R.id.img_Icon)
        public ImageView imgIcon;
        @BindView(R.id.rl_tipsContainer)
        public RelativeLayout rl_tipsContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
