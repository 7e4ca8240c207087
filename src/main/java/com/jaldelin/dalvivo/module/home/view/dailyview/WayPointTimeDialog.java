/*
 * Bottom-sheet dialog that lets the user pick a duration from two wheels, hours 0 to 11 and
 * minutes in steps of ten, and reports it as a text label plus total seconds. A Builder holds the
 * context and two optional listeners, and build() passes it to the constructor. The constructor
 * inflates the layout, binds the views through ButterKnife, fills the wheels and forwards dismiss
 * events to the builder's dismiss listener. show() then stretches the window across the bottom of
 * the screen. Tapping close just dismisses, while tapping done turns both wheel labels back into
 * numbers, calls the select listener and then dismisses.
 */
package com.jaldelin.dalvivo.module.home.view.dailyview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.wheel.view.MyWheelView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.wheel.ListWheelAdapter;

import java.util.ArrayList;

/**
 * @Description:点选途径点使用时长
 */

public class WayPointTimeDialog extends Dialog {

    /**
     * The view fields below are assigned by ButterKnife.bind in the constructor, through
     * WayPointTimeDialog_ViewBinding, and are null before that call.
     */
    @BindView(R.id.options1)
    public MyWheelView mOptions1;
    @BindView(R.id.options2)
    public MyWheelView mOptions2;
    @BindView(R.id.tv_completed)
    public TypefaceTextView mTvCompleted;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    /**
     * Kept so that onClick can reach the select listener after construction.
     */
    public Builder builder;

    public WayPointTimeDialog(Builder builder) {
        // The builder must not be null, since its context is read before anything else happens.
        super(Builder.getContext(builder), R.style.return_car_dialog);
        this.builder = builder;
        setContentView(R.layout.dialog_select_way_point_time);
        // Binding must follow setContentView and come before setupWheels, which uses mOptions1 and
        // mOptions2.
        ButterKnife.bind(this);
        setupWheels();
        // Every dismissal, whether from close, done or any other path, is forwarded to the
        // builder's dismiss listener. The listener is read at dismiss time, so one set on the
        // builder after build() still takes effect.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (Builder.getDismissListener(builder) != null) {
                    Builder.getDismissListener(builder).onDismiss(dialog);
                }
            }
        });
    }

    public final void setupWheels() {
        // The hours wheel stops at its ends, while the minutes wheel wraps, so scrolling past 50
        // minutes comes back to 0.
        mOptions1.setCyclic(false);
        mOptions2.setCyclic(true);

        // Hour labels are the numbers 0 to 11 with the hour suffix; onClick matches these exact
        // strings, so any change here must be mirrored there.
        ArrayList<String> optionsItems1 = new ArrayList<>();
        optionsItems1.add(0 + "小时");
        optionsItems1.add(1 + "小时");
        optionsItems1.add(2 + "小时");
        optionsItems1.add(3 + "小时");
        optionsItems1.add(4 + "小时");
        optionsItems1.add(5 + "小时");
        optionsItems1.add(6 + "小时");
        optionsItems1.add(7 + "小时");
        optionsItems1.add(8 + "小时");
        optionsItems1.add(9 + "小时");
        optionsItems1.add(10 + "小时");
        optionsItems1.add(11 + "小时");
        mOptions1.setAdapter(new ListWheelAdapter<>(optionsItems1));
        // Both wheels start at index 0, so an untouched dialog yields a zero duration.
        mOptions1.setCurrentItem(0);
        // Minute labels run from 0 to 50 in ten-minute steps and must also match the strings in
        // onClick.
        ArrayList<String> optionsItems2 = new ArrayList<>();
        optionsItems2.add(0 + "分钟");
        optionsItems2.add(10 + "分钟");
        optionsItems2.add(20 + "分钟");
        optionsItems2.add(30 + "分钟");
        optionsItems2.add(40 + "分钟");
        optionsItems2.add(50 + "分钟");
        mOptions2.setAdapter(new ListWheelAdapter<>(optionsItems2));
        mOptions2.setCurrentItem(0);
    }

    /**
     * Does nothing if the dialog has no window.
     */
    public final void applyWindowLayout() {
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets full width and content height, pinned to the bottom of the screen with the pop-in
        // animation style.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Both views are also wired by the binding class, which calls this method through a debouncing
     * listener.
     */
    @OnClick({R.id.iv_close, R.id.tv_completed})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_completed:
                try {
                    if (builder != null) {
                        if (Builder.getSelectListener(builder) != null) {
                            // Reads the label under each wheel's current index back from its
                            // adapter.
                            String pup1 = (String) mOptions1.getAdapter().getItem(mOptions1.getCurrentItem());
                            String pup2 = (String) mOptions2.getAdapter().getItem(mOptions2.getCurrentItem());
                            int minute = 0;
                            int hour = 0;
                            // Maps the minute label back to a number; there is no default case, so
                            // an unmatched label leaves minute at 0.
                            switch (pup2) {
                                case 0 + "分钟":
                                    minute = 0;
                                    break;
                                case 10 + "分钟":
                                    minute = 10;
                                    break;
                                case 20 + "分钟":
                                    minute = 20;
                                    break;
                                case 30 + "分钟":
                                    minute = 30;
                                    break;
                                case 40 + "分钟":
                                    minute = 40;
                                    break;
                                case 50 + "分钟":
                                    minute = 50;
                                    break;
                            }
                            // Maps the hour label the same way; an unmatched label leaves hour at
                            // 0.
                            switch (pup1) {
                                case 0 + "小时":
                                    hour = 0;
                                    break;
                                case 1 + "小时":
                                    hour = 1;
                                    break;
                                case 2 + "小时":
                                    hour = 2;
                                    break;
                                case 3 + "小时":
                                    hour = 3;
                                    break;
                                case 4 + "小时":
                                    hour = 4;
                                    break;
                                case 5 + "小时":
                                    hour = 5;
                                    break;
                                case 6 + "小时":
                                    hour = 6;
                                    break;
                                case 7 + "小时":
                                    hour = 7;
                                    break;
                                case 8 + "小时":
                                    hour = 8;
                                    break;
                                case 9 + "小时":
                                    hour = 9;
                                    break;
                                case 10 + "小时":
                                    hour = 10;
                                    break;
                                case 11 + "小时":
                                    hour = 11;
                                    break;
                            }

                            // For 2 hours 30 minutes this gives 2*3600 + 30*60 = 9000; the largest
                            // pick, 11 hours 50 minutes, gives 42600.
                            int time = hour * 60 * 60 + minute * 60; // 转换成秒

                            // A zero duration sends an empty label with 0 seconds.
                            if (hour == 0 && minute == 0) {
                                Builder.getSelectListener(builder).onTimeSelected("", 0);
                            } else {
                                // Minutes only: 40 minutes sends the minute label with 2400
                                // seconds.
                                if (hour == 0) {
                                    Builder.getSelectListener(builder).onTimeSelected(minute + "分钟", time);
                                } else {
                                    // Whole hours: 3 hours sends the hour label with 10800
                                    // seconds.
                                    if (minute == 0) {
                                        Builder.getSelectListener(builder).onTimeSelected(hour + "小时", time);
                                    } else {
                                        // When both parts are present, the label uses the shorter
                                        // minute suffix; for example, 2 hours 30 minutes sends
                                        // 9000 seconds.
                                        Builder.getSelectListener(builder).onTimeSelected(hour + "小时" + minute + "分", time);
                                    }
                                }
                            }

                        }

                    }
                } catch (Exception e) {
                    // Any exception while reading or reporting, including one thrown by the
                    // listener, shows an error toast instead of propagating.
                    DialogUtil.ToastMessage("时间选择出错");
                }

                // Dismisses whether or not the listener was called and whether or not an error
                // occurred.
                dismiss();
                break;
        }
        // Reports the click to the analytics helper for both buttons.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        // The window layout is applied after super.show(), on every call.
        super.show();
        applyWindowLayout();
    }

    /**
     * Collects the context and listeners; the static getters read the fields of a given builder
     * for the dialog.
     */
    public static class Builder {

        public Context context;
        public OnTimeSelectListener selectListener;
        public DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static OnTimeSelectListener getSelectListener(Builder builder) {
            return builder.selectListener;
        }

        public static DialogInterface.OnDismissListener getDismissListener(Builder builder) {
            return builder.dismissListener;
        }

        /**
         * Each call creates a new dialog that shares this builder, so listener changes made later
         * on the builder are seen by that dialog.
         */
        public WayPointTimeDialog build() {
            return new WayPointTimeDialog(this);
        }

        public WayPointTimeDialog.Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public WayPointTimeDialog.Builder setSelectListener(OnTimeSelectListener selectListener) {
            this.selectListener = selectListener;
            return this;
        }

    }

    /**
     * The first argument is the full display label (hours, minutes or both, and empty for zero),
     * not just the minutes; the second is the total in seconds.
     */
    public interface OnTimeSelectListener {
        void onTimeSelected(String minute, int timeSeconds);
    }
}
