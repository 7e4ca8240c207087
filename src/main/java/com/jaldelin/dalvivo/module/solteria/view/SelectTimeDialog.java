/*
 * Bottom dialog with two wheels for picking a start and an end time of day in half-hour steps,
 * leaving date rules to subclasses through getBaseDate and checkTimeRange. showWithTimes stores
 * the requested times and calls refreshTimeOptions, which builds timeSlots once, derives the two
 * option lists from them, snaps both times onto an option and moves the wheels there. Wheel
 * selections write back into startTime and endTime, and commit closes the dialog only when
 * checkTimeRange accepts the pair.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.view.ChoseDateDialog;
import com.jaldelin.dalvivo.view.wheel.view.MyWheelView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import common.StringUtils;
import app.common.TimeUtils;

import java.util.ArrayList;
import java.util.Date;

import wheel.OnItemSelectedListener;

public abstract class SelectTimeDialog extends Dialog {
    @BindView(R.id.get_car_time_wv)
    public MyWheelView startTimeWheel;
    @BindView(R.id.return_car_time_wv)
    public MyWheelView endTimeWheel;
    public Activity activity;

    public long startTime;
    public long endTime;
    public ViewHolder viewHolder;
    /**
     * Holds the half-hour slots of today's date plus possibly the start time; nothing in the class
     * clears it.
     */
    public ArrayList<Long> timeSlots = new ArrayList<>();
    public ArrayList<Long> startTimeOptions = new ArrayList<>();
    public ArrayList<Long> endTimeOptions = new ArrayList<>();

    public boolean isSingleTime = false;

    public SelectTimeDialog(Activity activity) {
        super(activity, R.style.black_background_dialog_style);
        this.activity = activity;
    }


    /**
     * Compares only hour and minute and returns the first entry at or after the time: entries
     * 09:00, 09:30, 10:00 with 09:10 give 1, while 10:20 matches none and gives 0, as does an
     * empty list.
     */
    public final int findSelectedIndex(long time, ArrayList<Long> timeSource) {
        Date d = new Date(time);
        Date s = new Date();
        if (!StringUtils.isEmptyList(timeSource))
            for (int i = 0; i < timeSource.size(); i++) {
                s.setTime(timeSource.get(i));
                if (s.getHours() > d.getHours()) return i;
                else if (s.getHours() == d.getHours()) {
                    if (s.getMinutes() >= d.getMinutes()) return i;
                }
            }
        return 0;
    }

    /**
     * Stretches the window to the display width at content height and pins it to the bottom.
     */
    public final void setupWindow() {
        Window dialogWindow = this.getWindow(); // 得到对话框

        dialogWindow.setWindowAnimations(R.style.popwin_anim_style); // 设置窗口弹出动画

        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(wl);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    public final void refreshTimeOptions() {
        // Slots are built only while the list is empty, so later calls keep the ones made from the
        // first startTime.
        if (StringUtils.isEmptyList(timeSlots)) {

            Date baseDate, date1;
            baseDate = new Date(System.currentTimeMillis());
            baseDate.setHours(0);
            baseDate.setMinutes(0);
            baseDate.setSeconds(0);
            long baseTime = baseDate.getTime();
            date1 = new Date(startTime);
            // Moves the start time's clock time onto today so it lines up with the slots.
            date1.setYear(baseDate.getYear());
            date1.setMonth(baseDate.getMonth());
            date1.setDate(baseDate.getDate());
            date1.setSeconds(0);
            long pendingTime = date1.getTime();
            // 半小时一个选项
            for (int i = 0; i < 48; i++) {
                // Slot i is midnight plus i half hours, so i = 21 gives 10:30.
                long slot = baseTime + 30 * 60000 * i;
                // 开始时间不在半小时选项上时，插入到对应选项之前
                if (pendingTime > 0L) {
                    if (TimeUtils.getTimeOfDay(slot) > TimeUtils.getTimeOfDay(pendingTime)) {
                        timeSlots.add(pendingTime);
                        pendingTime = -1L;
                    } else if (TimeUtils.getTimeOfDay(slot) == TimeUtils.getTimeOfDay(pendingTime)) {
                        pendingTime = -1L;
                    }
                }
                timeSlots.add(slot);
            }
        }
        startTimeOptions.clear();
        if (isSingleTime) {
            startTimeOptions.add(startTime);
        } else {
            // Each slot's clock time is put onto the base date and kept only if that moment has
            // not passed; a null base date keeps none here.
            if (getBaseDate() != null) {
                Date current = new Date(getBaseDate().getTime());
                for (Long timeSlot : timeSlots) {
                    Date date = new Date(timeSlot);
                    current.setHours(date.getHours());
                    current.setMinutes(date.getMinutes());
                    current.setSeconds(date.getSeconds());
                    if (current.getTime() >= System.currentTimeMillis())
                        startTimeOptions.add(timeSlot);
                }
            }

            // Falls back to every slot so the start wheel is never empty, e.g. when the whole base
            // date has passed.
            if (StringUtils.isEmptyList(startTimeOptions))
                startTimeOptions.addAll(timeSlots);
        }

        endTimeOptions.clear();
        endTimeOptions.addAll(timeSlots);

        int selectIndexStart = findSelectedIndex(startTime, startTimeOptions);
        int selectIndexEnd = findSelectedIndex(endTime, endTimeOptions);

        // Outside single-time mode both times become the chosen slot's value, which lies on
        // today's date rather than the caller's.
        startTime = startTimeOptions.get(selectIndexStart);
        endTime = endTimeOptions.get(selectIndexEnd);

        // The wheels can still be null before onCreate has bound them.
        if (startTimeWheel != null) startTimeWheel.setCurrentItem(selectIndexStart);
        if (endTimeWheel != null) endTimeWheel.setCurrentItem(selectIndexEnd);
    }

    /**
     * Day whose past start slots are dropped; null turns that filtering off.
     */
    public abstract Date getBaseDate();

    @Override
    public void hide() {
        dismiss();
    }

    /**
     * Called on commit; true closes the dialog, false leaves it open.
     */
    public abstract boolean checkTimeRange(long startTime, long endTime);

    public void setSingleTime(boolean singleTime) {
        isSingleTime = singleTime;
    }


    /**
     * The listeners index startTimeOptions and endTimeOptions directly, and refreshTimeOptions
     * refills these same lists in place.
     */
    public void bindWheelListeners() {
        startTimeWheel.setItemStyle(MyWheelView.ItemStyle.FILL).setWheelAdapter(new ChoseDateDialog.TimeWheelAdapter(startTimeOptions)).setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override public void onItemSelected(int index) {
                startTime = startTimeOptions.get(index);
            }
        });
        endTimeWheel.setItemStyle(MyWheelView.ItemStyle.FILL).setWheelAdapter(new ChoseDateDialog.TimeWheelAdapter(endTimeOptions)).setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override public void onItemSelected(int index) {
                endTime = endTimeOptions.get(index);
            }
        });

        hide();
    }

    /**
     * show comes first so the first call creates the dialog and binds the wheels before
     * refreshTimeOptions positions them.
     */
    public void showWithTimes(long startTime, long endTime, boolean isSingleTime) {
        show();
        this.startTime = startTime;
        this.endTime = endTime;
        this.isSingleTime = isSingleTime;
        refreshTimeOptions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_time_layout);
        ButterKnife.bind(this);
        viewHolder = new ViewHolder(getContext(), getWindow().getDecorView());
        // setupWindow needs the window created by super.onCreate, and the wheel listeners need the
        // views bound just above.
        setupWindow();

        bindWheelListeners();
    }

    @OnClick({R.id.select_close, R.id.commit_select_time})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_close:
                hide();
                break;
            case R.id.commit_select_time:
                if (checkTimeRange(startTime, endTime))
                    hide();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
