/*
 * Displays user equity items in a RecyclerView and reports taps on them to an optional
 * ItemClickListener. Each row is inflated from credit_score_list_item and bound by ButterKnife.
 * onBindViewHolder loads the item's image with Glide, fills the activation-score and name texts,
 * and uses the item's act state to choose between an open look and a covered, greyed look. The
 * listener is read at click time, so setItemClickListener can set or replace it at any point.
 */
package com.jaldelin.dalvivo.module.person.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.person.model.UserEquityBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CreditScoreAdapter extends MyBaseAdapterRecyclerView<UserEquityBean, CreditScoreAdapter.ViewHolder> {

    /**
     * Within this class it is used only as the context for Glide in onBindViewHolder.
     */
    public Activity activity;

    public interface ItemClickListener {
        void onItemClick(UserEquityBean dataBean, int position);
    }

    public ItemClickListener itemClickListener;

    public CreditScoreAdapter(Activity activity,List<UserEquityBean> dataList) {
        super(dataList);
        this.activity = activity;
    }


    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.credit_score_list_item,null));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final UserEquityBean userEquityBean = getItem(position);
        if(userEquityBean==null){
            return;
        }
        GlideUtils.loadImage(activity,userEquityBean.getImageUrl(),holder.csIvBg,R.drawable.img_benefits_default,R.drawable.img_benefits_default);
        // The str_satisfy_activation resource must contain a format placeholder that accepts the
        // value of getActScore().
        holder.csTvLevel.setText(String.format(ResourceUtils.getString(R.string.str_satisfy_activation), userEquityBean.getActScore()));
        holder.csTvLevelDescription.setText(userEquityBean.getName());

        // Both branches set the container, the cover and the text colour, so a recycled row never
        // keeps the other state's look: true hides both views and uses n272828, false shows them
        // and uses nC5CCD2.
        if (userEquityBean.isActState()){
            holder.csLinLevel.setVisibility(View.GONE);
            holder.csIvCover.setVisibility(View.GONE);
            holder.csTvLevelDescription.setTextColor(ResourceUtils.getColor(R.color.n272828));
        }else{
            holder.csLinLevel.setVisibility(View.VISIBLE);
            holder.csIvCover.setVisibility(View.VISIBLE);
            holder.csTvLevelDescription.setTextColor(ResourceUtils.getColor(R.color.nC5CCD2));
        }
        // A new listener is set on every bind and replaces the one from the row's previous item.
        // It captures this item and the position as it was at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no listener set, the tap does nothing in the app but is still passed to the
                // tracker below.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(userEquityBean, position);
                }
                // Sensors Data is told of the click after the listener has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cs_iv_bg)
        public ImageView csIvBg;
        @BindView(R.id.cs_iv_cover)
        public ImageView csIvCover;
        @BindView(R.id.cs_tv_level)
        public TextView csTvLevel;
        @BindView(R.id.cs_lin_level)
        public LinearLayout csLinLevel;
        @BindView(R.id.cs_tv_level_description)
        public TextView csTvLevelDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
