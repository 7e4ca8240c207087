/*
 * Shows a list of MessageBean messages in a RecyclerView, one item_message row each, and opens a
 * message's link when its row is tapped. getViewHolder inflates the row and the ViewHolder binds
 * its views by id. onBindViewHolder fills time, title and text, hides the status and background
 * images, and shows the detail area only when the message has a URL. The tap handler picks between
 * the router and WebActivity.
 */
package com.jaldelin.dalvivo.module.message.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.MessageBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import v3.TimeUtils;

public class MessageAdapter extends MyBaseAdapterRecyclerView<MessageBean, MessageAdapter.ViewHolder> {

    public MessageAdapter(List<MessageBean> data) {
        super(data);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // The row is inflated with a null parent, so the layout's root params are not applied;
        // onBindViewHolder sets them itself.
        return new ViewHolder(getInflater().inflate(R.layout.item_message, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Set on every bind because the row has no parent-derived params: full list width, height
        // from its content.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        final MessageBean item = getItem(position);
        if (item != null) {
            try {
                // Formatting the start time with a seconds-precision pattern and parsing it back
                // drops the milliseconds, e.g. 12:00:00.750 becomes 12:00:00 before TimeUtils
                // formats it. A null start time throws here and is caught below, so the recycled
                // row keeps the previous item's texts.
                long text = item.getStartTime().getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String timeStr = sdf.format(text);
                Date date = sdf.parse(timeStr);
                holder.mTvTime.setText(TimeUtils.formatTime(date));
                holder.mTvTitle.setText(item.getTitle());
                holder.mTvContent.setText(item.getText());

                // Both images are hidden for every message in this list; the detail area is the
                // only view whose visibility depends on the item.
                holder.mivStatus.setVisibility(View.GONE);
                holder.mivBg.setVisibility(View.GONE);
                // Visibility is set in both branches so a recycled row never keeps the previous
                // item's state.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    holder.mLlDetail.setVisibility(View.VISIBLE);
                } else {
                    holder.mLlDetail.setVisibility(View.GONE);
                }
                // A new listener replaces the old one on each bind, so a recycled row always acts
                // on the item captured here.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {

                        if (!TextUtils.isEmpty(item.getUrl())) {
                            // URLs with the "dalvivo" scheme go through the router; any other
                            // non-empty URL opens in WebActivity under the "url" extra.
                            if ("dalvivo".equals(Uri.parse(item.getUrl()).getScheme())){
                                Routers.open(getContext(), Uri.parse(item.getUrl()), DalviVoApp.getInstance().provideRouterCallback());
                            }else {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), WebActivity.class);
                                intent.putExtra("url",item.getUrl());
                                getContext().startActivity(intent);
                            }
                        }
                        // The click is reported to analytics whether or not a URL was opened.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

            } catch (Exception e) {
                // Any failure while binding is only logged; setters after the failing call are
                // skipped for this row.
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the row's views; ButterKnife.bind fills them in the constructor through the matching
     * binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TypefaceTextView mTvTime;
        @BindView(R.id.tv_title)
        public TypefaceTextView mTvTitle;
        @BindView(R.id.tv_content)
        public TypefaceTextView mTvContent;
        @BindView(R.id.ll_detail)
        public LinearLayout mLlDetail;
        @BindView(R.id.iv_status)
        public ImageView mivStatus;
        @BindView(R.id.iv_bg)
        public ImageView mivBg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
