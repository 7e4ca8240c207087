/*
 * Lists ActivityBean entries in a RecyclerView with the same item_message row, marks an entry read
 * in the greenDAO store when tapped, and keeps the app-wide push-message flag in AppPrefs in step
 * with the list. onBindViewHolder fills the row, shows the status mark only for unread entries and
 * loads a list image when one is given. A tap updates the stored bean, redraws the list,
 * recomputes the flag through updateMessageState, and then opens the entry's URL via the router or
 * WebActivity.
 */
package com.jaldelin.dalvivo.module.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.message.model.ActivityBean;
import com.jaldelin.dalvivo.module.message.model.ActivityBeanDao;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.common.AppPrefs;

import org.greenrobot.greendao.AbstractDao;

import v3.TimeUtils;

public class MessageEventAdapter extends MyBaseAdapterRecyclerView<ActivityBean, MessageEventAdapter.ViewHolder> {

    public Context context;


    public MessageEventAdapter(Context context,List<ActivityBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_message, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        final ActivityBean item = getItem(position);
        if (item != null) {
            try {
                // The seconds-precision format-and-parse round trip drops the milliseconds of the
                // start time, e.g. ...:30.750 becomes ...:30.000, before TimeUtils formats it.
                long text = item.getStartTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String timeStr = sdf.format(text);
                Date date = sdf.parse(timeStr);
                holder.mTvTime.setText(TimeUtils.formatTime(date));
                holder.mTvTitle.setText(item.getTitle());
                holder.mTvContent.setText(item.getText());
                // Content is capped at two lines ending in an ellipsis.
                holder.mTvContent.setMaxLines(2);
                holder.mTvContent.setEllipsize(TextUtils.TruncateAt.END);
                // Set in both branches so a recycled row never shows the previous entry's unread
                // mark.
                if (item.isRead()){
                    holder.mivStatus.setVisibility(View.GONE);
                }else {
                    holder.mivStatus.setVisibility(View.VISIBLE);
                }
                // An empty or null list URL hides the image instead of leaving the recycled row's
                // old picture visible.
                if (!TextUtils.isEmpty(item.getListUrl())){
                    holder.mivBg.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(getContext(),item.getListUrl(),holder.mivBg);
                }else {
                    holder.mivBg.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {

                        // The entry is looked up again by activity id so the stored row is what
                        // gets changed; unique() throws if several rows share the id, and the try
                        // block around binding does not cover this listener, which runs later.
                        AbstractDao parkingListDao = DalviVoApp.getDbInstance().getActivityBeanDao();
                        String id = item.getActivityId();

                        ActivityBean countCodePoint = (ActivityBean) parkingListDao.queryBuilder()
                                .where(ActivityBeanDao.Properties.ActivityId.eq(id))
                                .unique();

                        // With no stored row for the id nothing is marked and the flag is not
                        // recomputed, but the link below still opens.
                        if (countCodePoint != null) {
                            countCodePoint.setIsRead(true);

                            parkingListDao.update(countCodePoint);
                            // The list is redrawn and the flag recomputed before navigation
                            // starts.
                            notifyDataSetChanged();
                            refreshMessageState(MessageEventAdapter.this);
                        }
                        if (!TextUtils.isEmpty(item.getUrl())) {
                            if ("dalvivo".equals(Uri.parse(item.getUrl()).getScheme())){
                                Routers.open(getContext(), Uri.parse(item.getUrl()), DalviVoApp.getInstance().provideRouterCallback());
                            }else {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), WebActivity.class);
                                intent.putExtra("url",item.getUrl());
                                getContext().startActivity(intent);
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

            } catch (Exception e) {
                // A failure while binding is only logged; the rest of the row stays as the
                // previous bind left it.
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards to updateMessageState on the given adapter; the click handler passes
     * MessageEventAdapter.this.
     */
    public static void refreshMessageState(MessageEventAdapter messageEventAdapter) {
        messageEventAdapter.updateMessageState();
    }



    /**
     * Stores true in the push-message flag when at least one entry in the current data is unread
     * and false when all are read. It then broadcasts "action.message.state" so in-process
     * receivers can refresh. Example: read states [true, false, true] stop the loop at the second
     * entry and store true. A null or empty list changes nothing and sends no broadcast.
     */
    public final void updateMessageState() {
        List<ActivityBean> data = getData();
       if (data!=null&&data.size() > 0){
           boolean isAllRead = true;
           for (ActivityBean activityBean : data) {
               if (!activityBean.isRead()){
                   isAllRead = false;
                   break;
               }
           }
           if (isAllRead){
               AppPrefs.setPushMessage(false);
           }else {
               AppPrefs.setPushMessage(true);
           }

           Intent intent = new Intent();
           intent.setAction("action.message.state");
           // LocalBroadcastManager delivers only to receivers registered with it in this process.
           LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);

       }


    }

    /**
     * Same row views as the message list without the detail area, filled by ButterKnife.bind
     * through the binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TypefaceTextView mTvTime;
        @BindView(R.id.tv_title)
        public TypefaceTextView mTvTitle;
        @BindView(R.id.tv_content)
        public TypefaceTextView mTvContent;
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
