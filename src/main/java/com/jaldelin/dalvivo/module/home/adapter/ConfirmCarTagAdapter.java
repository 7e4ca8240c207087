/*
 * Shows one row per CarStatusInfoBean from confirm_car_tags_item, with the time description as
 * text and an icon chosen by workType. onBindViewHolder fills each row and sets a tap listener
 * that shows a popup for "1", opens WebActivity for "3" when a charging-assistant URL is stored,
 * and reports a repair-tag click otherwise. showPopup stores the popupWindow and a delayed
 * dismissTask in fields. The dismiss listener and the task both clear popupWindow, and
 * cancelDismissTask withdraws the task. replace updates the base data and carStatusList, then
 * redraws all rows.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.CarStatusInfoBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.common.DisplayUtils;

public class ConfirmCarTagAdapter extends MyBaseAdapterRecyclerView<CarStatusInfoBean, ConfirmCarTagAdapter.ViewHolder> {


    /**
     * Used only to start WebActivity from the charging tap.
     */
    public Context           context;
    /**
     * Appended to the charging URL and sent with its event.
     */
    public String            carTypeId;
    public String            carNo;
    /**
     * Refers to the constructor's list, the same object passed to super(data).
     */
    public List<CarStatusInfoBean> carStatusList;
    /**
     * Non-null only between showPopup and the first of a dismiss or the delayed task.
     */
    public PopupWindow popupWindow;
    /**
     * Only the latest task is kept, and cancelDismissTask removes just this reference.
     */
    public Runnable dismissTask;

    public ConfirmCarTagAdapter(Context context, List<CarStatusInfoBean> data,String carTypeId,String carNo) {
        super(data);
        this.context = context;
        this.carTypeId=carTypeId;
        this.carNo=carNo;
        this.carStatusList=data;

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_CarTags)
        public TextView tv_CarTags;

        @BindView(R.id.iv_CarTags)
        public ImageView iv_CarTags;

        @BindView(R.id.icon_hint)
        public ImageView icon_hint;

        @BindView(R.id.lin_car_tag)
        public LinearLayout lin_car_tag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // viewType is ignored, so every row uses confirm_car_tags_item.
        return new ViewHolder(getInflater().inflate(R.layout.confirm_car_tags_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // A null item leaves the recycled views as they were; the listener is still attached and
        // then only tracks the tap.
        CarStatusInfoBean carStatusInfoBean = getItem(i);
        if (null != carStatusInfoBean) {
            String carTimeDes = carStatusInfoBean.getCarTimeDes();
            // The text is set for every item, so an empty carTimeDes clears it; the icon is
            // cleared first and set only when carTimeDes is non-empty.
            holder.tv_CarTags.setText(carTimeDes);
            holder.iv_CarTags.setImageDrawable(null);
            if (!TextUtils.isEmpty(carTimeDes)){
                // Showing the icon and hiding the hint happen only here, so an empty carTimeDes
                // leaves both visibilities as the recycled holder had them.
                holder.iv_CarTags.setVisibility(View.VISIBLE);
                holder.icon_hint.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(carStatusInfoBean.getWorkType())) {
                    String workType = carStatusInfoBean.getWorkType();
                    // Work types "0" to "3" pick an icon; any other value leaves no icon.
                    switch (workType) {
                        case "2"://维修
                            holder.iv_CarTags.setImageResource(R.drawable.img_icon_booking_fix);
                            break;
                        case "1"://保洁
                            holder.iv_CarTags.setImageResource(R.drawable.img_icon_booking_clean);
                            break;
                        case "0"://学习
                            holder.iv_CarTags.setImageResource(R.drawable.img_icon_booking_learn);
                            break;
                        case "3":
                            holder.iv_CarTags.setImageResource(R.drawable.img_icon_charge02);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Each bind replaces the listener and captures this bind's bean, so a tap uses the item
        // last bound to this holder.
        holder.lin_car_tag.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // workType "1" opens the popup and sends a cleaning event with carNo. "3" opens
                // the web page only if a charging-assistant URL is stored. Any other non-empty
                // value, for example "0" or "2", reports a repair-tag click.
                if (null!=carStatusInfoBean && !TextUtils.isEmpty(carStatusInfoBean.getWorkType())){
                    if (carStatusInfoBean.getWorkType().equals("1")){//保洁
                        showPopup(v,carStatusInfoBean);
                        ReportEvents.reportCarClean(carNo);
                    }else if (carStatusInfoBean.getWorkType().equals("3")){ //充电
                        if (!TextUtils.isEmpty(AppPrefs.getChargingAssistant())){
                            // For carTypeId "17", the url extra is the stored address followed by
                            // "?carTypeId=17".
                            context.startActivity(new Intent(context,WebActivity.class)
                                    .putExtra("url",AppPrefs.getChargingAssistant()+"?carTypeId="+carTypeId));
                            ReportEvents.reportCarTypeId17201(carTypeId);
                        }
                    }else {
                        ReportEvents.reportRepairTagClick(carNo);
                    }
                }
                // Tracking happens on every tap, even when no branch above ran.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public void cancelDismissTask() {
        // Triggered by the popup's dismiss listener, so closing the popup by touch also removes
        // its pending auto-close.
        AsyncTaskUtils.removeMainThreadTask(this.dismissTask);
    }

    @Override
    public void replace(List<CarStatusInfoBean> data) {
        // Null input changes nothing and triggers no redraw.
        if (data == null) return;
        // carStatusList is only replaced when it was already non-null; the base class data is
        // replaced as well.
        super.replace(data);
        if (carStatusList != null) {
            carStatusList = data;
        }
        // All rows are rebound, whatever changed.
        notifyDataSetChanged();
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final void showPopup(View view, CarStatusInfoBean carStatusInfoBean) {
        // Each call builds a new popup showing the operator name, formatted into str_worjing, and
        // the car title.
        View popupView = getInflater().inflate(R.layout.popwindow_car_tags_item, null);
        TextView cti_tv_name=popupView.findViewById(R.id.cti_tv_name);
        TextView cti_tv_content=popupView.findViewById(R.id.cti_tv_content);
        cti_tv_name.setText(String.format(ResourceUtils.getString(R.string.str_worjing),carStatusInfoBean.getOptUserName()));
        cti_tv_content.setText(carStatusInfoBean.getCarTitle());
        // The final argument makes the window focusable; together with outside touch, a tap
        // outside closes it and fires the dismiss listener.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The popup sits at the view's screen x and above its top by dpToPxInt(50); if that
        // returns 100 and the view's top is at y=800, the popup's y is 700.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - DisplayUtils.dpToPxInt(50));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the field first makes a later dismissTask run skip the window.
                popupWindow = null;
                cancelDismissTask();
            }
        });
        //3s后关闭
        dismissTask = new Runnable() {
            @Override
            public void run() {
                // Both checks cover a popup already closed by touch; dismissing here also fires
                // the dismiss listener, which clears the field and removes this task.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        };
        // Scheduled only after the dismiss listener is set, with 3000L as the delay.
        AsyncTaskUtils.delayedRunOnMainThread(dismissTask,3000L);
    }
}
