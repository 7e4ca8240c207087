/*
 * Shows one row per CarStatusInfoBean as a tag with a time description and a work-type icon, and
 * reacts to taps on the row. onBindViewHolder fills the views from getItem and attaches a click
 * listener. Depending on workType, the listener opens a popup, starts WebActivity with a
 * charging-assistant URL, or only reports an event. showPopup, the dismiss listener, dismissTask
 * and cancelDismissTask share the popupWindow and dismissTask fields. Either a dismiss or the
 * delayed task clears popupWindow. replace swaps in new data and rebinds every row.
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

public class CarTagAdapter extends MyBaseAdapterRecyclerView<CarStatusInfoBean, CarTagAdapter.ViewHolder> {


    /**
     * Used only to start WebActivity from the charging tap.
     */
    public Context           context;
    public String            carTypeId;
    /**
     * Sent with the cleaning-tag and repair-tag click events.
     */
    public String            carNo;
    /**
     * Starts as the same list object passed to super(data) in the constructor.
     */
    public List<CarStatusInfoBean> carStatusList;
    /**
     * Set by showPopup and nulled by both the dismiss listener and dismissTask, so non-null means
     * the latest popup has not yet been closed through either path.
     */
    public PopupWindow popupWindow;
    /**
     * Holds only the latest auto-close task; cancelDismissTask passes this one reference to
     * removeMainThreadTask.
     */
    public Runnable dismissTask;

    public CarTagAdapter(Context context, List<CarStatusInfoBean> data,String carTypeId,String carNo) {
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
        // viewType is not used, so every row is built from car_tags_item.
        return new ViewHolder(getInflater().inflate(R.layout.car_tags_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // When getItem returns null, the views keep what the recycled holder last showed, but the
        // listener below is still set and then only tracks the tap.
        CarStatusInfoBean carStatusInfoBean = getItem(i);
        if (null != carStatusInfoBean) {
            String carTimeDes = carStatusInfoBean.getCarTimeDes();
            // Text and icon are set only when carTimeDes is non-empty; otherwise both are cleared.
            if (!TextUtils.isEmpty(carTimeDes)){
                viewHolder.tv_CarTags.setText(carTimeDes);
                // The icon is made visible and emptied before the switch, so a recycled row does
                // not keep the previous item's icon when workType is empty or unmatched.
                viewHolder.iv_CarTags.setVisibility(View.VISIBLE);
                viewHolder.icon_hint.setVisibility(View.GONE);
                viewHolder.iv_CarTags.setImageDrawable(null);
                if (!TextUtils.isEmpty(carStatusInfoBean.getWorkType())) {
                    String workType = carStatusInfoBean.getWorkType();
                    // Work types "0" to "3" pick an icon; any other value shows no icon.
                    switch (workType) {
                        case "2"://维修
                            viewHolder.iv_CarTags.setImageResource(R.drawable.img_icon_booking_fix);
                            break;
                        case "1"://保洁
                            viewHolder.iv_CarTags.setImageResource(R.drawable.img_icon_booking_clean);
                            break;
                        case "0"://学习
                            viewHolder.iv_CarTags.setImageResource(R.drawable.img_icon_booking_learn);
                            break;
                        case "3":
                            viewHolder.iv_CarTags.setImageResource(R.drawable.img_icon_charge02);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // Visibility of iv_CarTags and icon_hint is left as the recycled holder had it.
                viewHolder.tv_CarTags.setText("");
                viewHolder.iv_CarTags.setImageDrawable(null);
            }
        }

        // A new listener replaces the old one on each bind and captures this bind's bean, so a tap
        // acts on the item bound last to this holder.
        viewHolder.lin_car_tag.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // For workType "1" the popup opens and a cleaning event with carNo is sent. For
                // "3" the web page opens only if a charging-assistant URL is stored. Any other
                // non-empty value, such as "0" or "2", reports a repair-tag click.
                if (null!=carStatusInfoBean && !TextUtils.isEmpty(carStatusInfoBean.getWorkType())){
                    if (carStatusInfoBean.getWorkType().equals("1")){//保洁
                        showPopup(v,carStatusInfoBean);
                        ReportEvents.reportCarClean(carNo);
                    }else if (carStatusInfoBean.getWorkType().equals("3")){ //充电
                        if (!TextUtils.isEmpty(AppPrefs.getChargingAssistant())){
                            // With carTypeId "17", the url extra is the stored address followed by
                            // "?carTypeId=17".
                            context.startActivity(new Intent(context,WebActivity.class)
                                    .putExtra("url",AppPrefs.getChargingAssistant()+"?carTypeId="+carTypeId));
                            ReportEvents.reportCarTypeId17201(carTypeId);
                        }
                    }else {
                        ReportEvents.reportRepairTagClick(carNo);
                    }
                }
                // Runs on every tap, including taps with no bean or an empty workType.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public void cancelDismissTask() {
        // Called from the popup's dismiss listener, so a popup closed by touch also withdraws its
        // pending auto-close task.
        AsyncTaskUtils.removeMainThreadTask(this.dismissTask);
    }

    @Override
    public void replace(List<CarStatusInfoBean> data) {
        // A null list leaves both the base data and carStatusList unchanged and triggers no
        // redraw.
        if (data == null) return;
        // carStatusList is only replaced when it was already non-null; the base class data is
        // replaced through the base class.
        if (carStatusList != null) {
            carStatusList = data;
        }
        super.replace(data);
        // Every visible row is rebound, not only the ones whose items changed.
        notifyDataSetChanged();
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final void showPopup(View view,CarStatusInfoBean carStatusInfoBean) {
        // Each call inflates a new popup view. It shows the operator name, formatted into
        // str_worjing, and the car title.
        View popupView = getInflater().inflate(R.layout.popwindow_car_tags_item, null);
        TextView cti_tv_name=popupView.findViewById(R.id.cti_tv_name);
        TextView cti_tv_content=popupView.findViewById(R.id.cti_tv_content);
        cti_tv_name.setText(String.format(ResourceUtils.getString(R.string.str_worjing),carStatusInfoBean.getOptUserName()));
        cti_tv_content.setText(carStatusInfoBean.getCarTitle());
        // The last argument makes the window focusable, and with outside touch enabled a tap
        // outside closes it and fires the dismiss listener.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The popup's top-left is placed at the view's screen x and above its top by
        // dpToPxInt(50); if that returns 100 and the view's top is at y=800, the popup's y is 700.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - DisplayUtils.dpToPxInt(50));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Nulling the field first lets a later dismissTask run skip the window.
                popupWindow = null;
                cancelDismissTask();
            }
        });
        //3s后关闭
        dismissTask = new Runnable() {
            @Override
            public void run() {
                // Both checks cover a popup already closed by touch; dismiss here also fires the
                // dismiss listener, which nulls the field and removes this task.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        };
        // The task is scheduled last, after the dismiss listener is in place, with 3000L as the
        // delay.
        AsyncTaskUtils.delayedRunOnMainThread(dismissTask,3000L);

    }

}
