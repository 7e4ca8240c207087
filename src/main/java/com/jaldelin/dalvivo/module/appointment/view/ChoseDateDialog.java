/*
 * Bottom-sheet picker for a rental period: a calendar chooses the start and end days, and two
 * wheels choose the start and end times in half-hour steps. setupData seeds the dates and times.
 * rebuildTimeWheels derives the wheel options and snaps the chosen times onto them. refreshDisplay
 * merges the times into the dates, pushes the limits and the selection to the calendar, and
 * rewrites the labels. Calendar and wheel callbacks change the selected dates and times and re-run
 * those steps; confirming passes both dates as millisecond strings to onDateTimeConfirmed.
 */
package com.jaldelin.dalvivo.module.appointment.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.annotations.NotNullInt;
import com.dalvivo.framework.android.util.DateUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.AppointRentBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.calendar.CalendarView;
import com.jaldelin.dalvivo.view.wheel.view.MyWheelView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.calendar.CalendarAdapter;

import calendar.CalendarListener;

import app.wheel.ListWheelAdapter;

import java.util.ArrayList;
import java.util.Date;

import app.common.TimeUtils;
import app.common.StringUtils;

import wheel.OnItemSelectedListener;

/**
 * 选择日期时间的弹窗对话框
 */
public abstract class ChoseDateDialog extends Dialog {
    /**
     * Wheel adapter whose items are epoch millis shown as HH:mm. An index out of range yields an
     * empty label instead of throwing.
     */
    public static class TimeWheelAdapter extends ListWheelAdapter<Long> {
        public TimeWheelAdapter(ArrayList<Long> list, int maxLength) {
            super(list, maxLength);
        }

        public TimeWheelAdapter(ArrayList<Long> datas) {
            super(datas);
        }

        @Override
        public Object getItem(int index) {
            if (index >= 0 && index < items.size()) {
                return TimeUtils.formatWithPattern(items.get(index), "HH:mm");
            }
            return "";
        }
    }


    public final Activity activity;
    public CalendarAdapter calendarAdapter;

    @BindView(R.id.calendar_view)
    public CalendarView calendarView;

    /**
     * baseDate is kept at local midnight. selectedStart and selectedEnd hold the picked days and,
     * after applyTimesToDates, the picked times as well.
     */
    public Date baseDate;
    public int maxDays;
    public int minDays;
    public int startDayOffset;
    public Date selectedStart;
    public Date selectedEnd;

    @BindView(R.id.start_date)
    public TypefaceTextViewDefault startDateView;
    @BindView(R.id.end_date)
    public TypefaceTextViewDefault endDateView;
    @BindView(R.id.time_duration)
    public TypefaceTextViewDefault timeDuration;
    @BindView(R.id.start_time)
    public TypefaceTextViewDefault startTimeView;
    @BindView(R.id.end_time)
    public TypefaceTextViewDefault endTimeView;
    @BindView(R.id.commit)
    public TypefaceTextView commit;

    /**
     * startTimeSlots holds 48 half-hour marks of the day it was built and is filled once; only
     * their hour and minute are used. rebuildTimeWheels refills the two option lists in place from
     * it.
     */
    public ArrayList<Long> startTimeSlots = new ArrayList<>();
    public ArrayList<Long> startTimeOptions = new ArrayList<>();
    public ArrayList<Long> endTimeOptions = new ArrayList<>();
    /**
     * Millis of the chosen wheel entries. Their date part is ignored; only hour and minute are
     * merged into the selected dates.
     */
    public long startTimeMillis, endTimeMillis;

    public AppointRentBean appointRent;

    public ChoseDateDialog(Activity context) {
        super(context, R.style.no_black_background_dialog_style);
        this.activity = context;
    }

    @BindView(R.id.get_car_time)
    public MyWheelView startTimeWheel;
    @BindView(R.id.return_car_time)
    public MyWheelView endTimeWheel;

    public AppointRentBean getAppointRent() {
        return appointRent;
    }

    /**
     * 找到时间在时间格子里的索引位置
     */
    public final int findSlotIndex(long millis, ArrayList<Long> slot) {
        // Only hour and minute are compared, so the dates of millis and of the slots do not
        // matter. The result is the first slot at or after the time: with half-hour slots from
        // 00:00, both 09:15 and 09:30 give index 19 (09:30). A time after the last slot, such as
        // 23:45, or an empty list gives 0.
        Date time = new Date(millis);
        Date item = new Date();
        if (!StringUtils.isEmptyList(slot)) {
            for (int i = 0; i < slot.size(); i++) {
                item.setTime(slot.get(i));
                if (item.getHours() > time.getHours()) {
                    // 找到
                    return i;
                } else {
                    if (item.getHours() == time.getHours() && item.getMinutes() >= time.getMinutes()) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 重置时间格子数据
     */
    public final void rebuildTimeWheels() {
        // The slots are built once from today's midnight: 48 entries, 30 minutes (1,800,000 ms)
        // apart, from 00:00 to 23:30.
        if (StringUtils.isEmptyList(startTimeSlots)) {
            Date time = new Date(System.currentTimeMillis());
            time.setHours(0);
            time.setMinutes(0);
            time.setSeconds(0);
            long startAt = time.getTime();
            for (int i = 0; i < 48; i++) {
                startTimeSlots.add(startAt + i * 1000l * 60l * 30l);
            }
        }


        startTimeOptions.clear();
        // Each slot's time is laid onto the selected start day and kept only if that moment is not
        // already past. With the start day today and the time now 14:10, the options begin at
        // 14:30; for a later day all 48 stay.
        if (selectedStart != null) {
            Date st = new Date(selectedStart.getTime());
            Date mt = new Date();
            // 如果选择的当天，则重置时间格子
            for (Long time : startTimeSlots) {
                mt.setTime(time);
                st.setHours(mt.getHours());
                st.setMinutes(mt.getMinutes());
                st.setSeconds(mt.getSeconds());
                if (st.getTime() >= System.currentTimeMillis()) {
                    startTimeOptions.add(time);
                }
            }

        }
        // With no start day, or with every slot of that day already past, the full slot list is
        // offered. This also keeps the get calls below in range.
        if (StringUtils.isEmptyList(startTimeOptions)) {
            startTimeOptions.addAll(startTimeSlots);
        }


        endTimeOptions.clear();
        // End times are never filtered by the current time.
        endTimeOptions.addAll(startTimeSlots);

        // Snapping overwrites the stored times with slot values so that the wheel position and the
        // merged time agree; 09:15 becomes 09:30.
        int startIndex = findSlotIndex(startTimeMillis, startTimeOptions);
        int endIndex = findSlotIndex(endTimeMillis, endTimeOptions);
        // 要确保时间和格子的选择一致
        startTimeMillis = startTimeOptions.get(startIndex);
        endTimeMillis = endTimeOptions.get(endIndex);

        // The wheels are null until onCreate binds them, and initViews calls this method again to
        // position them.
        if (startTimeWheel != null) {
            startTimeWheel.setCurrentItem(startIndex);
        }
        if (endTimeWheel != null) {
            endTimeWheel.setCurrentItem(endIndex);
        }
    }

    /**
     * 把时间设置为0:0:0
     */
    public final void resetToMidnight(Date date) {
        // Changes the passed Date in place, in the default time zone.
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(0);
    }

    @OnClick({R.id.close, R.id.commit})
    @SensorsDataInstrumented
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.commit:
                // Confirming needs both days. With only a start day picked, the tap is ignored and
                // the dialog stays open.
                if (selectedStart != null && selectedEnd != null) {
                    onDateTimeConfirmed(String.valueOf(selectedStart.getTime()), String.valueOf(selectedEnd.getTime()));
                    dismiss();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_chose_atm_date);
        ButterKnife.bind(this);

        // initViews must run first, because it assigns calendarAdapter and refreshDisplay does
        // nothing while that is null.
        initViews();
        refreshDisplay();
    }

    /**
     * 把选择的时间和日期合并
     */
    public final void applyTimesToDates() {
        // Only hour and minute of the selected dates are overwritten, so the day comes from the
        // calendar and the time from the wheels.
        Date st = new Date(startTimeMillis);
        Date et = new Date(endTimeMillis);

        if (selectedStart != null) {
            selectedStart.setHours(st.getHours());
            selectedStart.setMinutes(st.getMinutes());
        }

        if (selectedEnd != null) {
            selectedEnd.setHours(et.getHours());
            selectedEnd.setMinutes(et.getMinutes());
        }
    }

    /**
     * 刷新视面显示
     */
    public final void refreshDisplay() {

        // calendarAdapter is null until initViews runs in onCreate. Before the first show,
        // setupData and setAppointRent only store their values, and the display is built on
        // creation.
        if (calendarAdapter == null) {
            return;
        }
        applyTimesToDates();

        commit.setEnabled(DateUtil.getGapCount(selectedStart, selectedEnd) >= 1);

        calendarAdapter.setMaxFirstDays(maxDays);
        calendarAdapter.setMaxRangeDays(startDayOffset);
        calendarAdapter.setFixedRangeDays(startDayOffset);
        calendarAdapter.setMinRangeDays(minDays);

        // 设置包括起始时间的以后日期
        calendarAdapter.setDatesFromStart(baseDate, true, false);
        calendarAdapter.setPickRangeFromStart(baseDate);
        if (selectedStart != null && selectedEnd != null) {
            calendarAdapter.setSelectedRange(selectedStart, selectedEnd);
        }


        String startString = "", endString = "", durationText = "";
        if (selectedStart != null) {
            startString = TimeUtils.formatDateWithPattern(selectedStart, "MM月dd日");
        }

        if (selectedEnd != null) {
            endString = TimeUtils.formatDateWithPattern(selectedEnd, "MM月dd日");
        }

        if (selectedStart != null && selectedEnd != null) {

            // Months are counted as 30 days. 745 hours gives 1 month (720 hours), and the
            // remaining 25 hours give 1 day and 1 hour; 50 hours gives 2 days and 2 hours. If
            // every part is zero, the fixed fallback text is used.
            int gapHours = DateUtil.getGapCountInHour(selectedStart, selectedEnd);
            int month = gapHours / (24 * 30);

            gapHours = gapHours % (24 * 30);
            int day = gapHours / 24;
            int hour = gapHours % 24;

            if (month > 0) {
                durationText = durationText + getContext().getString(R.string.duration_time_mount, month);
            }
            if (day > 0) {
                durationText = durationText + getContext().getString(R.string.duration_time_day, day);
            }

            if (hour > 0) {
                durationText = durationText + getContext().getString(R.string.duration_time_hour, hour);
            }

            if (StringUtils.isEmptyString(durationText)) {
                durationText = "00天";
            }
        } else {
            durationText = "00天";
        }

        // Each label is written only when its date is present; otherwise it keeps its previous
        // text.
        if (selectedStart != null) {
            this.startDateView.setText(startString);
        }

        if (selectedEnd != null) {
            this.endDateView.setText(endString);
        }

        if (selectedStart != null && selectedEnd != null) {
            this.timeDuration.setText(durationText);
        }

        if (selectedStart != null) {
            String startTimeText = TimeUtils.formatWeekdayFromMillis(String.valueOf(selectedStart.getTime())) + TimeUtils.formatDateWithPattern(selectedStart, "HH:mm");
            startTimeView.setText(startTimeText);
        }

        if (selectedEnd != null) {
            String endTimeText = TimeUtils.formatWeekdayFromMillis(String.valueOf(selectedEnd.getTime())) + TimeUtils.formatDateWithPattern(selectedEnd, "HH:mm");
            endTimeView.setText(endTimeText);
        }
    }

    public void setAppointRent(AppointRentBean appointRent) {
        this.appointRent = appointRent;
        refreshDisplay();
    }

    /**
     * 显示弹窗，并把日历滚动到开头
     */
    @Override
    public void show() {
        super.show();
        if (calendarView != null) {
            LinearLayoutManager layoutManager = calendarView.getLayoutManager();
            // The calendar is scrolled to its first item only when it has items.
            if (layoutManager != null && calendarView.getAdapter().getItemCount() > 0) {
                layoutManager.scrollToPosition(0);
            }
        }
    }

    /**
     * 设置需要显示的数据
     */
    public void setupData(final long baseTime, final int maxRentDays, final int minRentDays, int startDayOffset, @NotNullInt final String rentStartTimeDuration, @NotNullInt final String rentEndTimeDuration) {

        // The duration arguments are converted to millis and used as the initial start and end.
        // Long.parseLong throws NumberFormatException if a converted string is not a number.
        final long baseDateTimeMillis = TimeUtils.toMillis(baseTime);
        final String startTimeMillisString = TimeUtils.toMillisString(rentStartTimeDuration);
        final String endTimeMillisString = TimeUtils.toMillisString(rentEndTimeDuration);

        this.baseDate = new Date(baseDateTimeMillis);

        startTimeMillis = Long.parseLong(startTimeMillisString);
        endTimeMillis = Long.parseLong(endTimeMillisString);

        this.selectedStart = new Date(startTimeMillis);
        this.selectedEnd = new Date(endTimeMillis);

        this.maxDays = maxRentDays;
        this.minDays = minRentDays;
        this.startDayOffset = startDayOffset;
        // The base date is cut to midnight after it is stored, so the calendar's range starts at
        // the beginning of that day.
        resetToMidnight(baseDate);

        // 重建时间格子
        rebuildTimeWheels();
        // The wheels were rebuilt just before this call, so startTimeMillis and endTimeMillis are
        // already snapped when refreshDisplay merges them into the selected dates.
        afterSetup();
        refreshDisplay();
    }

    /**
     * 初始化视面
     */
    public final void initViews() {

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full display width and bottom gravity place the dialog as a sheet along the bottom edge.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth(); // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        /**
         * 日历组件设置
         */
        calendarAdapter = calendarView.getAdapter();
        calendarAdapter.setLabelRange(getContext().getString(R.string.str_pick_car), getContext().getString(R.string.text_return_car));
        calendarAdapter.setSingleSelect(false);
        // Picking a single day starts a new range and clears the end. Only the commit button and
        // the wheels update then; the labels are refreshed once a full range is picked.
        calendarAdapter.setListener(new CalendarListener() {
            @Override
            public boolean canSelect(@NonNull Date date, @NonNull Date isFixed) {
                return false;
            }

            @Override
            public void onDateSelected(Date date) {
                selectedStart = date;
                selectedEnd = null;
                commit.setEnabled(DateUtil.getGapCount(selectedStart, selectedEnd) >= 1);
                rebuildTimeWheels();
            }

            @Override
            public void onRangeSelected(Date startAt, Date endAt) {
                selectedStart = startAt;
                selectedEnd = endAt;
                rebuildTimeWheels();
                refreshDisplay();
            }
        });




        // The wheel listeners index into the option lists, which rebuildTimeWheels refills in
        // place rather than replacing.
        final TimeWheelAdapter startTimeWheelAdapter = new TimeWheelAdapter(startTimeOptions);
        this.startTimeWheel.setItemStyle(MyWheelView.ItemStyle.FILL).setAdapter(startTimeWheelAdapter).setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                startTimeMillis = startTimeOptions.get(index);

                // The display is refreshed only when the matching date exists. Otherwise the time
                // is kept and merged once a date is chosen.
                if (selectedStart != null) {
                    refreshDisplay();
                }
            }
        });


        final TimeWheelAdapter endTimeWheelAdapter = new TimeWheelAdapter(endTimeOptions);
        this.endTimeWheel.setItemStyle(MyWheelView.ItemStyle.FILL).setAdapter(endTimeWheelAdapter).setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                endTimeMillis = endTimeOptions.get(index);

                if (selectedEnd != null) {
                    refreshDisplay();
                }
            }
        });

        // Positions the wheels now that they are bound, using any times that setupData set
        // earlier.
        rebuildTimeWheels();
    }

    /**
     * 配置数据之后调用，目前为空
     */
    public final void afterSetup() {

    }

    /**
     * 回调结果
     */
    public abstract void onDateTimeConfirmed(final String startAt, final String endAt);
}
