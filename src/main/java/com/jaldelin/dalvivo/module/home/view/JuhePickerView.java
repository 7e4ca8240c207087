/*
 * Runs a two-column date and time picker dialog for choosing a rental pick-up and return moment,
 * and reports the result through OnPickerSelectListener. setPickerData must run first: it stores
 * the pick-up lists, the RentTimeState and the store time ranges, and selects the saved pick-up
 * slot. Tapping the pick-up or return label sets pickerMode and reloads both columns, and the
 * return lists are rebuilt on each tap from pickUpDate, advanceDays and dayCount. Column
 * selections update shared index and text fields; for appointment type 3, updateRentalPeriod turns
 * them into labels and a duration title, and confirm passes the indices and strings to the
 * listener.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.mall.RentTimeState;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.dailyview.timepicker.BasePickerView;
import com.jaldelin.dalvivo.view.TimeView;
import com.jaldelin.dalvivo.view.timeselector.view.PickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import v3.TimeUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class JuhePickerView<T> extends BasePickerView implements View.OnClickListener {

    public PickerView timePicker;
    public PickerView datePicker;
    public TextView confirmButton;
    public TextView cancelButton;
    public TextView titleView;
    public TextView pickUpTimeView;
    public TextView returnTimeView;
    public View timeViewContainer;
    public TimeView timeView;
    public Context context;
    /**
     * 0 while the columns show pick-up data and 1 while they show return data; the column
     * listeners, refreshTimeList and updateRentalPeriod all branch on it.
     */
    public int pickerMode;
    /**
     * Holds only the date part before the first '&' of the chosen entry; together with the time
     * text it forms the strings passed to onTimeSelected.
     */
    public String pickUpDateText = "";
    public String pickUpTimeText = "";
    public String returnDateText = "";
    public String returnTimeText = "";
    public int pickUpDateIndex = 0;
    public int pickUpTimeIndex = 0;
    public int returnDateIndex = 0;
    public int returnTimeIndex = 0;
    /**
     * Each date entry is split on '&', and its first part is parsed as yyyy-MM-dd in
     * updateRentalPeriod; pickUpTimes holds one time list per date at the same index.
     */
    public ArrayList<String> pickUpDates;
    public ArrayList<ArrayList<String>> pickUpTimes;
    /**
     * Rebuilt on each tap of the return label, with returnTimes built to line up with these dates
     * by index.
     */
    public ArrayList<String> returnDates;
    public ArrayList<ArrayList<String>> returnTimes;
    public OnPickerSelectListener listener;
    public RentTimeState appointment;
    /**
     * Assigned only in updateRentalPeriod's pick-up branch; the return label handler starts its
     * dates from it, so it must be set before the return column opens.
     */
    public Date pickUpDate;
    public Date returnDate;
    public int storeId;
    /**
     * Keys are range start times and values are end times, both as HH:mm-style text; a null or
     * empty map makes the return column offer the whole resource time list.
     */
    public Map<String, String> timeRanges;
    /**
     * Minimum number of whole days between pick-up and return, and also the offset of the first
     * return date from pickUpDate.
     */
    public int advanceDays;
    public int dayCount;
    public String durationText;
    /**
     * When false, confirm only dismisses the dialog without calling the listener.
     */
    public boolean confirmEnabled = true;

    public JuhePickerView(Context context) {
        super(context);
        this.context = context;
        // Inflates into BasePickerView's contentContainer, so every findViewById below depends on
        // this running first.
        LayoutInflater.from(context).inflate(R.layout.dialog_selector, contentContainer);
        datePicker = (PickerView) findViewById(R.id.month_pv);
        timePicker = (PickerView) findViewById(R.id.hour_pv);
        confirmButton = (TextView) findViewById(R.id.tv_select);
        cancelButton = (TextView) findViewById(R.id.tv_cancle);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        pickUpTimeView = (TextView) findViewById(R.id.pick_time);
        returnTimeView = (TextView) findViewById(R.id.return_time);
        timeView = (TimeView) findViewById(R.id.timeview_bg);
        timeViewContainer = findViewById(R.id.timeview_rl);
        pickUpTimeView.setOnClickListener(this);
        returnTimeView.setOnClickListener(this);
        // The listeners are bound once and read pickerMode at selection time, so one pair serves
        // both pick-up and return.
        bindPickerListeners();
    }

    public void setConfirmEnabled(boolean enabled) {
        this.confirmEnabled = enabled;
    }

    public void configurePickers() {
        datePicker.setMode(0);
        timePicker.setMode(1);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pick_time:
                // Restores the stored pick-up lists and indices; pickUpTimes must hold a list at
                // pickUpDateIndex.
                timeView.setSelected(1);
                pickerMode = 0;
                datePicker.setData(pickUpDates);
                timePicker.setData(pickUpTimes.get(pickUpDateIndex));
                setSelectedIndexes(pickUpDateIndex, pickUpTimeIndex);
                break;
            case R.id.return_time:
                timeView.setSelected(2);
                pickerMode = 1;
                // Start From Pickup Day + AdvanceDays
                Calendar c_returnDates = Calendar.getInstance();
                c_returnDates.setTime(pickUpDate);
                c_returnDates.add(c_returnDates.DATE, advanceDays);
                // The date count ends the list at the last bookable day: with dayCount 30,
                // pickUpDateIndex 2, advanceDays 1 and extra index 0, this gives 30-2-1+1-0 = 28
                // dates starting one day after pickUpDate.
                returnDates = TimeUtils.getDateList(c_returnDates.getTime(), dayCount - pickUpDateIndex - advanceDays + 1 - appointment.getExtraIndex());
                // Prepare return Day-times
                returnTimes = new ArrayList<>();
                ArrayList<String> times = new ArrayList<>();
                // With no store ranges, every time in the resource array is offered.
                if (timeRanges == null || timeRanges.size() == 0) {
                    Collections.addAll(times, context.getResources().getStringArray(R.array.timer_hour_min));
                } else {
                    ArrayList<String> ts = new ArrayList<>();
                    for (String key : timeRanges.keySet()) {
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(timeRanges.get(key))) {
                            ArrayList<String> temp = new ArrayList<>();
                            // Appointment type 3 picks range times by numeric comparison, and
                            // other types by exact match against the resource list.
                            if (appointment.getAppointmentType() == 3) {
                                temp = (ArrayList<String>) getTimesInRange(key, timeRanges.get(key));
                            } else {
                                temp = (ArrayList<String>) getTimesBetween(key, timeRanges.get(key));
                            }
                            ts.addAll(temp);
                        }
                    }
                    // Remove duplicate times
                    if (ts.size() > 0) {
                        // Keeps the first copy of each time; j walks down from the end, so a
                        // removal does not shift entries that are still to be checked.
                        for (int i = 0; i < ts.size() - 1; i++) {
                            for (int j = ts.size() - 1; j > i; j--)
                                if (ts.get(j).equals(ts.get(i))) {
                                    ts.remove(j);
                                }
                        }
                    }

                    times.addAll(TimeUtils.sortTimes(ts));
                }
                // 显示还车时间 day  and  time
                for (int i = 0; i < dayCount - pickUpDateIndex - 1; i++) {
                    returnTimes.add(times);
                }
                // 添加第一天 filterMode = 1
                returnTimes.add(0, filterTimes(pickUpTimeText, times, 1));

                // Finds the saved return date by its part before '&'. The last match wins, and
                // with no match the old returnDateIndex is kept, so that index must stay within
                // returnTimes.
                for (int i = 0; i < returnDates.size(); i++) {
                    String date = returnDates.get(i);
                    if (TextUtils.equals(returnDateText, date.split("&")[0])) {
                        returnDateIndex = i;
                    }
                }
                ArrayList<String> returnDayTimes = returnTimes.get(returnDateIndex);
                // Same lookup for the time; if the saved text is not in that day's list,
                // returnTimeIndex keeps its old value.
                for (int i = 0; i < returnDayTimes.size(); i++) {
                    String time = returnDayTimes.get(i);
                    if (TextUtils.equals(returnTimeText, time)) {
                        returnTimeIndex = i;
                    }
                }

                datePicker.setDataAndSelect(returnDates, returnDateIndex);
                timePicker.setDataAndSelect(returnDayTimes, returnTimeIndex);
                break;
            case R.id.tv_cancle:
                // Cancel dismisses the dialog first, then notifies the listener if one is set.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_select:

                if (confirmEnabled) {
                    if (listener != null) {
                        // onPickConfirm receives the indices before any text is adjusted;
                        // onTimeSelected receives the strings afterwards.
                        listener.onPickConfirm(pickUpDateIndex, pickUpTimeIndex, returnDateIndex, returnTimeIndex);
                        // For the fixed immediate-use label, the pick-up text becomes the first
                        // entry of TimeUtils.getAvailableTimes passed through toTimeText; an empty
                        // list leaves selectId empty. The car use kind is 1 in this case and 2
                        // otherwise.
                        if (TextUtils.equals(pickUpTimeText, "立即用车")) {
                            ArrayList<String> list = TimeUtils.getAvailableTimes();
                            String selectId = "";
                            for (int i = 0; i < list.size(); i++) {
                                if (i == 0) {
                                    selectId = list.get(i);
                                }
                            }
                            pickUpTimeText = TimeUtils.toTimeText(selectId);
                            // 立即用车
                            appointment.setCarUseKind(1);
                        } else {
                            appointment.setCarUseKind(2);
                        }
                        listener.onTimeSelected(pickUpDateText + " " + pickUpTimeText,
                                returnDateText + " " + returnTimeText, durationText);
                    }

                }
                // The dialog closes on confirm whether or not the listener was called.
                dismiss();
                break;
            default:
                break;
        }
        // Every click, whatever the view, is reported to the analytics helper after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void bindPickerListeners() {
        datePicker.setOnSelectListener(
                new PickerView.OnSelectListener() {

                    @Override
                    public void onSelect(String text, int selected) {
                        // A new date reloads the time column and resets the time index to 0, while
                        // refreshTimeList sets the time text to that day's first entry, so index
                        // and text stay in step.
                        if (pickerMode == 0) {
                            pickUpDateIndex = selected;
                            refreshTimeList(selected);
                            pickUpTimeIndex = 0;
                            pickUpDateText = text.split("&")[0];
                        } else {
                            returnDateIndex = selected;
                            refreshTimeList(selected);
                            returnTimeIndex = 0;
                            returnDateText = text.split("&")[0];
                        }
                        // For type 3 the title is recomputed with the first time of the new day;
                        // in return mode the index refers to returnDates.
                        if (appointment.getAppointmentType() == 3) {
                            updateRentalPeriod(selected, 0);
                        }
                    }
                });

        timePicker.setOnSelectListener(new PickerView.OnSelectListener() {

            @Override
            public void onSelect(String text, int selected) {
                // A time selection only stores the index and text for the current mode; the date
                // column is left untouched.
                if (pickerMode == 0) {
                    pickUpTimeIndex = selected;
                    pickUpTimeText = text;
                    if (appointment.getAppointmentType() == 3) {
                        updateRentalPeriod(pickUpDateIndex, selected);
                    }
                } else {
                    returnTimeIndex = selected;
                    returnTimeText = text;
                    if (appointment.getAppointmentType() == 3) {
                        updateRentalPeriod(returnDateIndex, selected);
                    }
                }
            }
        });
    }

    /**
     * Callbacks for the confirm and cancel buttons; on confirm, onPickConfirm is called before
     * onTimeSelected.
     */
    public interface OnPickerSelectListener {
        void onCancel();

        void onTimeSelected(String pickUpTime, String returnTime, String durationText);

        void onPickConfirm(int pickUpDate, int pickUpTime, int returnDate, int returnTime);
    }

    public void setListener(OnPickerSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before the labels are tapped; pickUpTimes needs a list for every date index the
     * saved state can point to.
     */
    public void setPickerData(ArrayList<String> pickUpDates, ArrayList<ArrayList<String>> pickUpTimes, RentTimeState rentTimeState, int storeId, int advanceDays, int dayCount, Map<String, String> timeRanges) {
        try {
            this.pickUpDates = pickUpDates;
            this.pickUpTimes = pickUpTimes;
            configurePickers();
            this.appointment = rentTimeState;
            this.storeId = storeId;
            this.advanceDays = advanceDays;
            this.dayCount = dayCount;
            this.timeRanges = timeRanges;
            // A saved pick-up time above 0 marks an earlier choice, whose stored day and time
            // indices are restored; otherwise the first slot is selected.
            if (rentTimeState.getSelectedPickUpCarTime() > 0) {
                pickUpDateIndex = rentTimeState.getGetCarIndex();
                pickUpTimeIndex = rentTimeState.getGetCarTimeIndex();
            } else {
                pickUpDateIndex = 0;
                pickUpTimeIndex = 0;
            }

            // The saved time is formatted as HH:mm and matched against that day's list; a match
            // overrides the stored time index, and the last match wins.
            long selectedPickUpCarTime = rentTimeState.getSelectedPickUpCarTime();
            Date date = new Date();
            date.setTime(selectedPickUpCarTime);
            SimpleDateFormat dfs = new SimpleDateFormat("HH:mm");
            String time = dfs.format(date);
            for (int i = 0; i < pickUpTimes.get(pickUpDateIndex).size(); i++) {
                if (TextUtils.equals(pickUpTimes.get(pickUpDateIndex).get(i), time)) {
                    pickUpTimeIndex = i;
                }
            }

            pickUpDateText = this.pickUpDates.get(pickUpDateIndex).split("&")[0];
            pickUpTimeText = this.pickUpTimes.get(pickUpDateIndex).get(pickUpTimeIndex);

            datePicker.setDataAndSelect(pickUpDates, pickUpDateIndex);
            timePicker.setDataAndSelect(pickUpTimes.get(pickUpDateIndex), pickUpTimeIndex);
            // Only type 3 shows the pick-up and return labels. A saved return time restores the
            // indices, returnDate and its yyyy-MM-dd and HH:mm texts, which updateRentalPeriod
            // then checks against pick-up. Other types hide the label row.
            if (rentTimeState.getAppointmentType() == 3) {
                if (rentTimeState.getSelectedReturnCarTime() > 0) {
                    returnDateIndex = rentTimeState.getBackCarIndex();
                    returnTimeIndex = rentTimeState.getBackCarTimeIndex();
                    returnDate = new Date(rentTimeState.getSelectedReturnCarTime());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    returnDateText = sdf.format(returnDate).split(" ")[0];
                    returnTimeText = sdf.format(returnDate).split(" ")[1];
                }
                updateRentalPeriod(pickUpDateIndex, pickUpTimeIndex);
            } else {
                timeViewContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works only for type 3. In pick-up mode it parses the chosen day and time, and moves
     * returnDate to pick-up plus advanceDays when it is unset or fewer whole days later. In return
     * mode it parses the chosen return slot and uses the pickUpDate set by an earlier pick-up
     * call.
     */
    public final void updateRentalPeriod(int selectedIndex, int selectedTimeIndex) {
        try {
            if (appointment.getAppointmentType() == 3) {
                if (pickerMode == 0) {
                    String dayStr = pickUpDates.get(selectedIndex).split("&")[0];
                    String dayTime = pickUpTimes.get(selectedIndex).get(selectedTimeIndex);
                    dayStr += " " + dayTime;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        Date date = sdf.parse(dayStr);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
                        pickUpDate = calendar.getTime();
                        String res = formatter.format(pickUpDate);
                        pickUpTimeView.setText(res + " 取车");
                        // Keep the return time at least advanceDays after pick-up
                        if (returnDate != null) {
                            long count = (returnDate.getTime() - pickUpDate.getTime());
                            // Whole days come from integer division, so 1 day 23 hours counts as
                            // 1, and with advanceDays 2 the return date is moved.
                            long days = count / (24 * 60 * 60 * 1000);
                            if (days < advanceDays) {
                                calendar.add(calendar.DATE, advanceDays);
                                returnDate = calendar.getTime();
                                // The indices reset to 0, but the return label handler reselects
                                // by the texts set here rather than by these indices.
                                returnDateIndex = 0;
                                returnTimeIndex = 0;
                                returnDateText = sdf.format(returnDate).split(" ")[0];
                                returnTimeText = sdf.format(returnDate).split(" ")[1];
                            }
                        } else {
                            calendar.add(calendar.DATE, advanceDays);
                            returnDate = calendar.getTime();
                            returnDateIndex = 0;
                            returnTimeIndex = 0;
                            returnDateText = sdf.format(returnDate).split(" ")[0];
                            returnTimeText = sdf.format(returnDate).split(" ")[1];
                        }
                        res = formatter.format(returnDate);
                        returnTimeView.setText(res + "还车");
                        long count = returnDate.getTime() - pickUpDate.getTime();
                        // Example: from 10:00 on day 1 to 15:20 on day 3, count splits into days
                        // 2, hours 5 and mins 20.
                        long days = count / (24 * 60 * 60 * 1000);
                        int hours = (int) (count / (60 * 60 * 1000) - days * 24);
                        int mins = (int) ((count / (60 * 1000)) - days * 24 * 60 - hours * 60);
                        double hourCount = hours;
                        double show = hourCount;

                        // Any remaining minutes count as half an hour
                        if ((mins) > 0) {
                            // The example gives 5.5 hours, shown as 2天5.5小时; 20 minutes alone
                            // gives 0.5 hours.
                            hourCount += 0.5;
                            show = hourCount;
                        }
                        if ((hourCount % 1 == 0)) {
                            // A whole hour count is cast to long, so its text reads 5 rather than
                            // 5.0.
                            show = (long) (hourCount);
                        }
                        String s = new BigDecimal(String.valueOf(show)).stripTrailingZeros().toPlainString();
                        // An exact whole-day difference shows only the day count, such as 2天.
                        if (hourCount == 0.0) {
                            durationText = days + "天";
                        } else {
                            durationText = days + "天" + s + "小时";
                        }
                        titleView.setText(durationText);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    String dayStr = returnDates.get(selectedIndex).split("&")[0];
                    String dayTime = returnTimes.get(selectedIndex).get(selectedTimeIndex);
                    dayStr += " " + dayTime;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {

                        Date date = sdf.parse(dayStr);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
                        returnDate = calendar.getTime();
                        String res = formatter.format(returnDate);
                        returnTimeView.setText(res + "还车");
                        // Uses the same day, hour and half-hour split as pick-up mode, measured
                        // from the stored pickUpDate.
                        long count = returnDate.getTime() - pickUpDate.getTime();
                        long days = count / (24 * 60 * 60 * 1000);
                        int hours = (int) (count / (60 * 60 * 1000) - days * 24);
                        int mins = (int) ((count / (60 * 1000)) - days * 24 * 60 - hours * 60);
                        double hourCount = hours;
                        // Any remaining minutes count as half an hour
                        if ((mins) > 0) {

                            hourCount += 0.5;
                        }

                        // Only a zero hour count drops the hour part; stripTrailingZeros turns 5.0
                        // into 5.
                        if (hourCount == 0.0) {
                            durationText = days + "天";
                        } else {
                            String s = new BigDecimal(String.valueOf(hourCount)).stripTrailingZeros().toPlainString();
                            durationText = days + "天" + s + "小时";
                        }
                        titleView.setText(durationText);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the time column for the given day of the current mode and makes the day's first entry
     * the selected text. An index past the list end changes nothing, and the day's list must not
     * be empty.
     */
    public final void refreshTimeList(int selected) {
        if (pickerMode == 0) {
            if (pickUpTimes != null && selected < pickUpTimes.size()) {
                timePicker.setData(pickUpTimes.get(selected));
                pickUpTimeText = pickUpTimes.get(selected).get(0);
            }
        } else {
            if (returnTimes != null && selected < returnTimes.size()) {
                timePicker.setData(returnTimes.get(selected));
                returnTimeText = returnTimes.get(selected).get(0);
            }
        }
    }

    public void setSelectedIndexes(int dateIndex, int timeIndex) {
        datePicker.setSelected(dateIndex);
        timePicker.setSelected(timeIndex);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Returns the resource times from start through end, inclusive, matched by exact text. A
     * missing start or end counts as index 0, and reversed positions give the same slice: indices
     * 20 and 10 yield entries 10 to 20.
     */
    public final List<String> getTimesBetween(String start, String end) {
        List<String> allTime = new ArrayList<>();
        String[] times = context.getResources().getStringArray(R.array.timer_hour_min);
        List<String> wantTime = new ArrayList<>();
        for (String time : times) {
            allTime.add(time);
        }
        int startIndex = 0;
        for (int i = 0; i < allTime.size(); i++) {
            String s1 = allTime.get(i);
            if (s1.equals(start)) {
                startIndex = i;
                break;
            }
        }
        int endIndex = 0;
        for (int i = 0; i < allTime.size(); i++) {
            String s2 = allTime.get(i);
            if (s2.equals(end)) {
                endIndex = i;
                break;
            }
        }

        for (int i = 0; i < allTime.size(); i++) {
            String s = allTime.get(i);
            if (startIndex > endIndex) {
                if (i >= endIndex && i <= startIndex) {
                    wantTime.add(s);
                }
            } else {
                if (i >= startIndex && i <= endIndex) {
                    wantTime.add(s);
                }
            }
        }
        return wantTime;
    }

    /**
     * Compares by numeric value after removing colons, so 09:30 becomes 930. The slice begins at
     * the first entry not below start and ends just before the first entry above end; if no entry
     * is above end, it runs to the last entry.
     */
    public final List<String> getTimesInRange(String start, String end) {
        List<String> allTime = new ArrayList<>();
        String[] times = context.getResources().getStringArray(R.array.timer_hour_min);
        List<String> wantTime = new ArrayList<>();
        for (String time : times) {
            allTime.add(time);
        }
        int startIndex = 0;
        int endIndex = allTime.size();
        for (int i = 0; i < allTime.size(); i++) {
            String s1 = allTime.get(i);
            s1 = s1.replace(":", "");
            String s0 = start.replace(":", "");
            try {
                int t1 = Integer.parseInt(s1);
                int t0 = Integer.parseInt(s0);
                if (t1 >= t0) {
                    startIndex = i;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < allTime.size(); i++) {
            String s2 = allTime.get(i);
            s2 = s2.replace(":", "");
            String s0 = end.replace(":", "");
            if (Integer.parseInt(s2) > Integer.parseInt(s0)) {
                // If even the first entry is above end, endIndex becomes -1 and the reversed
                // branch below returns entries 0 through startIndex.
                endIndex = i - 1;
                break;
            }
        }
        for (int i = 0; i < allTime.size(); i++) {
            String s = allTime.get(i);
            if (startIndex > endIndex) {
                if (i >= endIndex && i <= startIndex) {
                    wantTime.add(s);
                }
            } else {
                if (i >= startIndex && i <= endIndex) {
                    wantTime.add(s);
                }
            }
        }
        return wantTime;
    }

    /**
     * Mode 1 keeps times at or after beginTime, and any other mode keeps times at or before it,
     * comparing TimeUtils.parseTimeValue results. Order and duplicates are kept, and null input
     * gives an empty list.
     */
    public final ArrayList<String> filterTimes(String beginTime, ArrayList<String> times, int filterMode) {
        ArrayList<String> filterTimes = new ArrayList<>();
        if (times == null) {
            return filterTimes;
        }
        for (String time : times) {
            int forTime = TimeUtils.parseTimeValue(time);
            int beginHour = TimeUtils.parseTimeValue(beginTime);
            if (filterMode == 1) {
                if (beginHour <= forTime) {
                    filterTimes.add(time);
                }
            } else if (beginHour >= forTime) {
                filterTimes.add(time);
            }
        }
        return filterTimes;
    }
}
