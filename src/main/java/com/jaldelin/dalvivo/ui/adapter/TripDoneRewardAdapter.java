/*
 * Lists trip-finish rewards in a RecyclerView. Each row shows an icon loaded through GlideUtils
 * and the reward name. Depending on the entity's tab value, the row shows either the amount or a
 * share button. The share click handler is held by the adapter and attached while a row binds, so
 * setShareListener must come before binding for rows to get it.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.TripFinishRewardEntity;

import java.util.List;

/**
 * 行程奖励
 */

public class TripDoneRewardAdapter extends MyBaseAdapterRecyclerView<TripFinishRewardEntity,TripDoneRewardAdapter.ViewHolder>  {

    public TripDoneRewardAdapter(Context context, List<TripFinishRewardEntity> collectArray) {
        super(collectArray);
        // context is assigned after super, so it is null during the base constructor and set by
        // the time any row binds.
        this.context = context;
    }

    public Context context;
    /**
     * One listener is shared by every row's share button. It receives the clicked view, not the
     * row position.
     */
    public View.OnClickListener shareListener;


    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.trip_done_reward_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TripFinishRewardEntity entity = getItem(position);

        if (entity != null){

            String rewardTypeDesc = entity.getTab();
            String rewardActName =  entity.getName();
            String rewardAmount =  entity.getValue();

            // Tab "0" shows the amount and hides the share button; any other tab does the reverse.
            // Both branches set both views, so a recycled row never keeps the visibility of the
            // item it showed before.
            if (rewardTypeDesc.equals("0")){
                holder.tvRewardAmount.setVisibility(View.VISIBLE);
                holder.btnShare.setVisibility(View.GONE);
            }else{
                holder.tvRewardAmount.setVisibility(View.GONE);
                holder.btnShare.setVisibility(View.VISIBLE);
            }

            // Empty name or amount clears the previous text on a recycled row.
            if (!TextUtils.isEmpty(rewardActName)){
                holder.tvRewardTypeDesc.setText(rewardActName);
            } else {
                holder.tvRewardTypeDesc.setText("");
            }
            if (!TextUtils.isEmpty(rewardAmount)){
                holder.tvRewardAmount.setText(rewardAmount);
            } else {
                holder.tvRewardAmount.setText("");
            }

            // Loads the entity's icon into the row image using the Context given to the
            // constructor.
            GlideUtils.loadImage(context ,entity.getIcon(), holder.imgRewardIcon);

            // The listener is attached only when one is set; otherwise the button keeps whatever
            // listener a recycled row already had.
            if(shareListener != null){
                holder.btnShare.setOnClickListener(shareListener);
            }
        }
    }

    public void setShareListener(View.OnClickListener shareListener) {
        this.shareListener = shareListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_RewardIcon)
        public ImageView imgRewardIcon;
        @BindView(R.id.tv_RewardTypeDesc)
        public TextView tvRewardTypeDesc;
        @BindView(R.id.tv_rewardAmount)
        public TextView tvRewardAmount;
        @BindView(R.id.btn_Share)
        public Button btnShare;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
