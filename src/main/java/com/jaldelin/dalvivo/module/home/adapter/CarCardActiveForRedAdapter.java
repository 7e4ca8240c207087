/*
 * Lists activity names as cards in the same car_card_active_item layout as the car activity
 * adapter, writing only each name and icon into a row. getViewHolder creates the row and its
 * two-field holder. onBindViewHolder fills that holder from the item at the given position.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.ActivityNameListBean;

import java.util.List;

/**
 * 首页底部卡片活动名称适配器
 */
public class CarCardActiveForRedAdapter extends MyBaseAdapterRecyclerView<ActivityNameListBean, CarCardActiveForRedAdapter.ViewHolder> {


    public CarCardActiveForRedAdapter(List<ActivityNameListBean> mlist) {
        super(mlist);
    }

    @Override
    public ViewHolder getViewHolder(int i) {

        // This is the same layout as the car activity cards. Its tips container is never touched
        // here, so it shows as the layout defines it.
        return new ViewHolder(getInflater().inflate(R.layout.car_card_active_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A null item leaves the row as it was last bound.
        ActivityNameListBean activityNameListBeanItem = getItem(position);
        if (activityNameListBeanItem != null) {
            String activityRules = activityNameListBeanItem.getName();
            // An empty name clears the label, so a recycled row does not keep the previous
            // item's text.
            if (!TextUtils.isEmpty(activityRules)) {
                holder.tvActivityRules.setText(activityRules);
            } else {
                holder.tvActivityRules.setText("");
            }
            // A null or empty icon URL hides the icon. A non-empty one makes it visible before
            // GlideUtils loads it, so an item with no icon shows only its name on the card.
            if (!TextUtils.isEmpty(activityNameListBeanItem.getIconUrl())) {
                holder.imgIcon.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(getContext(), activityNameListBeanItem.getIconUrl(), holder.imgIcon);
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
