/*
 * Builds two linked day/hour/minute option pickers for choosing a rental start and end time, and
 * records each choice in a shared TimePickerState. buildStartPicker loads the hour and minute
 * option lists from resources and fills the start lists from a time supplied by TimeUtils. It then
 * shows the start picker, preselected at the indices kept in the state. Choosing a start calls
 * fillEndOptions, which derives end lists covering a window of about an hour after the start and
 * stores them in the state, where buildEndPicker can later read them back. Each confirmed choice
 * writes a display time and a timestamp string into the state and notifies the listener.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.text.TextUtils;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.dailyview.utils.OptionsPickerViewRemind;

import app.mall.TimePickerState;
import v3.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class RentTimeSelector {
    /**
     * Each build method creates a new picker and replaces the matching reference here.
     */
    public OptionsPickerViewRemind startPicker;
    public OptionsPickerViewRemind endPicker;

    //开始时间
    public ArrayList<String> startDays;

    public TimeSelectListener listener;

    public String isStartTime = "0";

    /**
     * Indices into the day, hour and minute levels, used as the start picker's initial selection.
     * They are loaded from the state in the constructor, and buildStartPicker only sets up the
     * picker when each one is below the size of the matching outer start list.
     */
    public int selectedDay = 0;
    public int selectedHour = 0;
    public int selectedMin = 0;

    /**
     * Linked start data: startHours.get(d) lists the hour labels for startDays.get(d), and
     * startMins.get(d).get(h) lists the minute labels for that hour. The three lists must keep
     * matching shapes for the picker's linked wheels and for the index lookups in the select
     * listeners.
     */
    public ArrayList<ArrayList<String>> startHours = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> startMins = new ArrayList<>();

    //结束时间
    public ArrayList<String> endDays = new ArrayList<>();
    /**
     * The end lists share the three-level shape of the start lists. fillEndOptions adds to them,
     * and buildEndPicker may replace them with the lists held in the state.
     */
    public ArrayList<ArrayList<String>> endHours = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> endMins = new ArrayList<>();
    public ArrayList<String> spareList = new ArrayList<>();
    /**
     * Full hour and minute label sets, read from resource arrays in buildStartPicker. Both fill
     * methods search them by label, so they find nothing until buildStartPicker has loaded them.
     */
    public List<String> hourOptions = new ArrayList<>();
    public List<String> minuteOptions = new ArrayList<>();

    /**
     * Units appended to the raw hour and minute digits from TimeUtils, so those digits can be
     * matched against the resource labels.
     */
    public String hourUnit = ResourceUtils.getString(R.string.pickerview_hours);
    public String minUnit = ResourceUtils.getString(R.string.pickerview_minutes);

    /**
     * Units that trimUnits strips when turning a picked label pair into a time string; the hour
     * unit becomes a colon.
     */
    public String hourUnit2 = ResourceUtils.getString(R.string.pickerview_hours);
    public String minUnit2 = ResourceUtils.getString(R.string.daily_rent_min_text);

    public Context context;

    public TimePickerState state;

    /**
     * Keeps the context and state and copies the saved start selection, so a rebuilt start picker
     * opens at the previous choice. The unit fields above are read through ResourceUtils while the
     * object is being created.
     */
    public RentTimeSelector(Context context, TimePickerState state) {
        this.context = context;

        this.state = state;

        isStartTime = state.getIsStartTime();

        selectedDay = state.getSelectedStartTimeDay();
        selectedHour = state.getSelectedStartTimeHour();
        selectedMin = state.getSelectedStartTimeMin();
    }

    /**
     * Turns a day label and a colon-separated time into a timestamp string. Labels longer than six
     * characters are cut to their first six, with 月 becoming a dash and 日 removed, so a label
     * shaped like MM月DD日 plus a suffix becomes MM-DD. Shorter or empty labels go unchanged to
     * TimeUtils.toFullDate, and ":00" seconds are added before TimeUtils.toTimestamp.
     */
    public final String toFullTime(String day, String time) {
        if (!TextUtils.isEmpty(day) && day.length() > 6) {
            day = day.substring(0, 6).replace("月", "-").replace("日", "");
        }

        return "" + TimeUtils.toTimestamp(TimeUtils.toFullDate(day) + " " + time + ":00");
    }

    /**
     * Returns the new picker in every case, but leaves it without data and unshown if the start
     * lists are too short for the saved selection.
     */
    public OptionsPickerViewRemind buildStartPicker() {
        // 构造开始时间的数据源
        List<String> customTime = TimeUtils.getHourAndMinute(30);
        // These stay empty when TimeUtils returns fewer than two parts. fillStartOptions then
        // returns at once and startDays stays null, so the picker is returned unshown.
        String startHour = "";
        String startMin = "";
        if (customTime != null && customTime.size() > 1) {
            startHour = customTime.get(0) + hourUnit;
            startMin = customTime.get(1) + minUnit;
        }
        // The number of days requested from TimeUtils depends on the computed hour string; with no
        // hour, startDays keeps its previous value.
        if (!TextUtils.isEmpty(startHour)) {
            if (startHour.equals("00")) {
                startDays = TimeUtils.getDayList(1);
            } else {
                startDays = TimeUtils.getDayList(2);
            }
        }

        // 总共的选项
        String[] timerHours = context.getResources().getStringArray(R.array.timer_hour);
        // The labels are appended to the shared option lists, so calling this method again adds a
        // second copy of every label.
        for (String hour : timerHours) {
            hourOptions.add(hour);
        }
        String[] timerMins = context.getResources().getStringArray(R.array.timer_min);
        for (String min : timerMins) {
            minuteOptions.add(min);
        }

        // 构造时分的数据源
        fillStartOptions(startHour, startMin);

        startPicker = new OptionsPickerViewRemind(context);

        // Only the outer list sizes are checked against the saved indices. Returning early leaves
        // the picker with no data, title or listener.
        if (startDays != null && startDays.size() > selectedDay) {
            if (startHours == null || startHours.size() <= selectedHour) {
                return startPicker;
            }

            if (startMins == null || startMins.size() <= selectedMin) {
                return startPicker;
            }

            //联动使用
            startPicker.setPicker(startDays,
                    startHours,
                    startMins, true);
            // The wheels do not wrap, and unlike the end picker the dialog is not cancelable.
            startPicker.setCyclic(false);
            startPicker.setCancelable(false);


            // 设置默认选中的时间
            startPicker.setSelectOptions(selectedDay, selectedHour, selectedMin);

            startPicker.setTitle(ResourceUtils.getString(R.string.choose_find_car_start_time));
            // On confirm, the listener saves the indices first so the next build reopens at this
            // choice. It then resolves each label with bounds checks that fall back to an empty
            // string.
            startPicker.setOnOptionsSelectListener(new OptionsPickerViewRemind.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int day, int hour, int min) {
                    state.setSelectedStartTimeDay(day);
                    state.setSelectedStartTimeHour(hour);
                    state.setSelectedStartTimeMin(min);

                    String startDay = "";
                    if (startDays.size() > day) {
                        startDay = startDays.get(day);
                    }
                    String startHour = "";
                    if (startHours.size() > day
                            && startHours.get(day).size() > hour) {
                        startHour = startHours.get(day).get(hour);
                    }

                    String startMin = "";
                    if (startMins.size() > day
                            && startMins.get(day).size() > hour
                            && startMins.get(day).get(hour).size() > min) {
                        startMin = startMins.get(day).get(hour).get(min);
                    }

                    // Joins the hour and minute labels and strips the units. For example, with
                    // hour unit 点 and minute unit 分, "14点" + "30分" gives "14:30". From here the
                    // variable holds the whole time, not just the minute.
                    startMin = trimUnits(startHour + startMin);

                    // This must run before the listener is told, because it writes the new end
                    // lists into the state the listener receives. It works from the raw indices,
                    // not the joined string.
                    fillEndOptions(day, hour, min);

                    state.setStartTime(startMin);
                    String fullTime = toFullTime(startDay, startMin);
                    state.setStartTimeCount(fullTime);
                    if (listener != null) {
                        listener.onTimeSelected(state);
                    }
                }

                @Override
                public void onCancel() {

                }
            });

            startPicker.show();

        }

        return startPicker;
    }

    /**
     * Shows an end picker over the end lists taken from the given state, or over this object's own
     * lists when that argument is null. The listener below writes into the state held by this
     * object, not the argument, so a different state passed here is only read.
     */
    public OptionsPickerViewRemind buildEndPicker(TimePickerState state) {
        if (state != null) {
            endDays = state.getEndListDays();

            endHours = state.getEndlist2();

            endMins = state.getEndlist3();
        }

        endPicker = new OptionsPickerViewRemind(context);
        endPicker.setPicker(endDays,
                endHours,
                endMins, true);
        endPicker.setCyclic(false);
        // Cancelable, unlike the start picker.
        endPicker.setCancelable(true);

        endPicker.setTitle(ResourceUtils.getString(R.string.choose_find_car_end_time));

        endPicker.setOnOptionsSelectListener(new OptionsPickerViewRemind.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int day, int hour, int min) {
                // Same lookup as in the start listener; the variables are named for the start but
                // hold the end day, hour and minute labels.
                String startDay = "";
                if (endDays.size() > day) {
                    startDay = endDays.get(day);
                }

                String startHour = "";
                if (endHours.size() > day && endHours.get(day).size() > hour) {
                    startHour = endHours.get(day).get(hour);
                }

                String startMin = "";
                if (endMins.size() > day && endMins.get(day).size() > hour && endMins.get(day).get(hour).size() > min) {
                    startMin = endMins.get(day).get(hour).get(min);
                }

                startMin = trimUnits(startHour + startMin);
                // Only the end time and its timestamp are stored; the end indices are not written
                // to the state.
                RentTimeSelector.this.state.setEndTime(startMin);

                String fullTime = toFullTime(startDay, startMin);
                RentTimeSelector.this.state.setEndTimeCount(fullTime);
                if (listener!=null) {
                    listener.onTimeSelected(RentTimeSelector.this.state);
                }
            }

            @Override
            public void onCancel() {

            }
        });

        endPicker.show();

        return endPicker;
    }


    /**
     * Derives end days and hours from the start labels at the given indices, then a minute list
     * for each end hour, and stores all three lists in the state. Results are added to the
     * existing end lists. If the hour index is out of range, no days or hours are added, but the
     * minute loop still runs over any end hours already present.
     */
    public final void fillEndOptions(int day, int hour, int min) {
        // This is empty when the indices are out of range. An empty or unmatched value makes the
        // "up to and including" minute loops keep every option and the "strictly after" loops keep
        // none.
        String startMinSingle = "";
        if (startMins.size() > day
                && startMins.get(day).size() > hour
                && startMins.get(day).get(hour).size() > min) {
            startMinSingle = startMins.get(day).get(hour).get(min);
        }

        String startDayEnd = "";
        if (startDays.size() > day) {
            startDayEnd = startDays.get(day);
        }

        String startHourEnd = "";
        if (startHours.size() > day && startHours.get(day).size() > hour) {
            startHourEnd = startHours.get(day).get(hour);

            // A start in the 23点 hour of the first day needs end hours that run into 00点 of the
            // following day.
            if (day == 0 && startHourEnd.equals("23点")) { // 如果开始时间选择今天的23点一个小时
                ArrayList<String> endList2 = new ArrayList<>();
                // Every day TimeUtils returns for a count of two becomes an end day; the second
                // end-hour entry, 00点, lines up with the second of them.
                ArrayList<String> d = TimeUtils.getDayList(2);
                // Unless the start minute is 50分, the end window keeps part of 23点 and part of
                // 00点. At 50分 only 00点 remains, under the last day of the list.
                if (!startMinSingle.equals("50分") && startHourEnd.equals("23点")) {
                    // 构造第一天选择
                    endList2.add("23点");
                    endHours.add(endList2);

                    // 构造第二天选择
                    ArrayList<String> arrayListEnd = new ArrayList<>();
                    arrayListEnd.add("00点");
                    endHours.add(arrayListEnd);

                    for (String ss : d) {
                        endDays.add(ss);
                    }
                } else if (startMinSingle.equals("50分") && startHourEnd.equals("23点")) {
                    endList2.add("00点");
                    endHours.add(endList2);

                    // 只保留最后一天
                    String end6 = d.get(d.size() - 1);
                    endDays.add(end6);
                }

            } else if (day == 1 && startHourEnd.equals("23点")) { // 如果开始时间选择明天的23点一个小时
                ArrayList<String> d = TimeUtils.getDayList(3);

                ArrayList<String> endList2 = new ArrayList<>();

                if (!startMinSingle.equals("50分") && startHourEnd.equals("23点")) {
                    // 构造第一天选择
                    endList2.add("23点");
                    endHours.add(endList2);

                    // 构造第二天选择
                    ArrayList<String> arrayListEnd = new ArrayList<>();
                    arrayListEnd.add("00点");
                    endHours.add(arrayListEnd);

                    for (int k1 = 0; k1 < d.size(); k1++) {
                        // 跳过第一天
                        if (k1 != 0) {
                            endDays.add(d.get(k1));
                        }
                    }

                } else if (startMinSingle.equals("50分") && startHourEnd.equals("23点")) {
                    endList2.add("00点");
                    endHours.add(endList2);

                    // 只保留最后一天
                    String end6 = d.get(d.size() - 1);
                    endDays.add(end6);
                }

            } else {
                // Any other start keeps the end on the start day, using the start hour and the
                // hour after it in hourOptions.
                endDays.add(startDayEnd);

                // Finds the start hour in hourOptions; if it is absent, no hour list is added. For
                // a start of 14点20分 the list is [14点, 15点]; for 14点50分 it is only [15点].
                for (int k = 0; k < hourOptions.size(); k++) {
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    String hourStr2 = hourOptions.get(k);
                    if (hourStr2.equals(startHourEnd)) {
                        // 构造时分的第一天数据源
                        if (!startMinSingle.equals("50分")) {

                            arrayList2.add(hourStr2);
                            // The last hour option has no successor, so the list then holds only
                            // the start hour, or nothing at 50分.
                            if (hourOptions.size() > k + 1) {
                                arrayList2.add(hourOptions.get(k + 1));
                            }

                            endHours.add(arrayList2);

                            break;
                        } else {
                            if (hourOptions.size() > k + 1) {
                                arrayList2.add(hourOptions.get(k + 1));
                            }
                            endHours.add(arrayList2);
                            break;
                        }
                    }
                }
            }
        }

        // Minutes strictly after the start minute belong to the start hour, and minutes up to and
        // including it belong to the next hour. This gives a window from just past the start to
        // the same minute one hour later.
        for (int k = 0; k < endHours.size(); k++) {
            ArrayList<ArrayList<String>> endHourAll = new ArrayList<>();
            ArrayList<String> endHourList = endHours.get(k);
            // Every later day gets one minute list, running from the first option up to and
            // including the start minute; if the start minute matches no option, all options are
            // kept.
            if (k != 0) { // 说明是第二天
                ArrayList<String> endList3 = new ArrayList<>();
                for (int k2 = 0; k2 < minuteOptions.size(); k2++) {
                    String minAll = minuteOptions.get(k2);
                    endList3.add(minAll);
                    if (startMinSingle.equals(minAll)) {
                        break;
                    }
                }
                endHourAll.add(endList3);
            } else { // 第一天
                // Trace with minute options 00分 to 50分 in steps of ten and a start of 14点20分 on
                // day 0: endHours [[14点, 15点]] gives [30分, 40分, 50分] for 14点 and [00分, 10分, 20分]
                // for 15点.
                for (int k1 = 0; k1 < endHourList.size(); k1++) {
                    if (endHourList.size() > 1) {
                        if (k1 != 0) { // 第一天的第二个选择
                            ArrayList<String> endList3 = new ArrayList<>();
                            for (int k2 = 0; k2 < minuteOptions.size(); k2++) {
                                String minAll = minuteOptions.get(k2);
                                endList3.add(minAll);
                                if (startMinSingle.equals(minAll)) {
                                    break;
                                }
                            }
                            endHourAll.add(endList3);
                        } else {
                            ArrayList<String> endList3 = new ArrayList<>();
                            // Collects only the options after the match, so an empty or unmatched
                            // start minute yields an empty list.
                            boolean isEndMinFlag = false;
                            for (int k2 = 0; k2 < minuteOptions.size(); k2++) {
                                String minAll = minuteOptions.get(k2);
                                if (isEndMinFlag) {
                                    endList3.add(minAll);
                                }
                                if (minAll.equals(startMinSingle)) {
                                    isEndMinFlag = true;
                                }
                            }
                            endHourAll.add(endList3);
                        }
                    } else {
                        // With one hour on one end day, as after a 50分 start, that hour takes
                        // minutes up to and including the start minute. For 14点50分 that is 00分
                        // through 50分 of 15点.
                        if (endHours.size() == 1) {
                            ArrayList<String> endList3 = new ArrayList<>();
                            for (int k2 = 0; k2 < minuteOptions.size(); k2++) {
                                String minAll = minuteOptions.get(k2);
                                endList3.add(minAll);
                                if (startMinSingle.equals(minAll)) {
                                    break;
                                }
                            }
                            endHourAll.add(endList3);
                        } else {
                            // One hour on the first of several end days, as for a 23点 start below
                            // 50分, takes the minutes after the start minute.
                            ArrayList<String> endList3 = new ArrayList<>();
                            boolean isEndMinFlag = false;
                            for (int k2 = 0; k2 < minuteOptions.size(); k2++) {
                                String minAll = minuteOptions.get(k2);
                                if (isEndMinFlag) {
                                    endList3.add(minAll);
                                }
                                if (minAll.equals(startMinSingle)) {
                                    isEndMinFlag = true;
                                }
                            }
                            endHourAll.add(endList3);
                        }
                    }

                }
            }
            // One entry is added per end-hour day, which keeps endMins aligned with endHours by
            // position.
            endMins.add(endHourAll);


        }

        // Hands these lists to the state, where buildEndPicker reads them back.
        state.setEndListDays(endDays);
        state.setEndlist2(endHours);
        state.setEndlist3(endMins);

    }

    /**
     * Only one listener is kept; setting another replaces it.
     */
    public void setListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 填充选中的时间的数据源
     */
    public final void fillStartOptions(String startHour, String startMin) {
        // Returns without adding anything when either label is empty. The start lists then stay
        // empty, so buildStartPicker does not show the picker.
        if (TextUtils.isEmpty(startHour) || TextUtils.isEmpty(startMin)) {
            return;
        }

        // 构造时间的数据源
        if (startHour.equals("00点")) {
            ArrayList<String> arrayList = new ArrayList<>();
            boolean hourFlag = false;
            for (int k = 0; k < hourOptions.size(); k++) {
                String hourStr = hourOptions.get(k);
                if (hourStr.equals(startHour)) {
                    hourFlag = true;
                }
                if (hourFlag) {
                    arrayList.add(hourStr);
                }

            }
            // 构造时分的数据源
            if (!startMin.equals("00分")) {
                arrayList.add(startHour);
            }
            startHours.add(arrayList);
        } else {
            // In this branch startDays must be set. The first day lists the start hour and every
            // later option. Each later day lists the hours before it, plus the start hour itself
            // when the minute is not 00分, so the last day stops at the same clock time.
            for (int i = 0; i < startDays.size(); i++) {
                ArrayList<String> arrayList = new ArrayList<>();
                if (i != 0) {
                    for (int k = 0; k < hourOptions.size(); k++) {
                        String hourStr = hourOptions.get(k);
                        if (hourStr.equals(startHour)) {
                            break;
                        }
                        arrayList.add(hourStr);
                    }

                    // 构造时分的数据源
                    if (!startMin.equals("00分")) {
                        arrayList.add(startHour);
                    }
                } else {
                    boolean hourFlag = false;
                    for (int k = 0; k < hourOptions.size(); k++) {
                        String hourStr = hourOptions.get(k);
                        if (hourStr.equals(startHour)) {
                            hourFlag = true;
                        }
                        if (hourFlag) {
                            arrayList.add(hourStr);
                        }

                    }
                }
                startHours.add(arrayList);
            }
        }

        // Builds one minute list per hour, in the same order as startHours. Trace with minute
        // options 00分 to 50分 in steps of ten and a 14点30分 start over two days: day 0 gives [30分,
        // 40分, 50分] for 14点 and every minute for later hours. Day 1 gives every minute up to 13点
        // and [00分, 10分, 20分] for 14点.
        for (int i = 0; i < startHours.size(); i++) {
            ArrayList<ArrayList<String>> startHourAll = new ArrayList<>();
            if (i == 0) {
                ArrayList<String> startHourList = startHours.get(i);
                for (int k = 0; k < startHourList.size(); k++) {
                    // 构造第一天的分钟
                    if (k == 0) {
                        ArrayList<String> startList3 = new ArrayList<>();
                        boolean minFlag2 = false;
                        for (String minStrAll : minuteOptions) {
                            if (minStrAll.equals(startMin)) {
                                minFlag2 = true;
                            }
                            if (minFlag2) {
                                startList3.add(minStrAll);
                            }
                        }
                        startHourAll.add(startList3);
                    } else if (k == startHourList.size() - 1) {
                        // 构造最后一个小时的分钟数据源
                        ArrayList<String> startList3 = new ArrayList<>();
                        // Only in the 00点 case is the first day's last hour cut off before the
                        // start minute; otherwise it keeps every option.
                        if (!startMin.equals("00分") && startHour.equals("00点")) {
                            for (String minStrAll : minuteOptions) {
                                if (minStrAll.equals(startMin)) {
                                    break;
                                }
                                startList3.add(minStrAll);
                            }
                        } else {
                            for (String minStrAll : minuteOptions) {
                                startList3.add(minStrAll);
                            }
                        }
                        startHourAll.add(startList3);
                    } else {
                        // 其他的分钟数据一样
                        ArrayList<String> startList3 = new ArrayList<>();
                        for (String minStrAll : minuteOptions) {
                            startList3.add(minStrAll);
                        }
                        startHourAll.add(startList3);
                    }

                }
            } else {

                ArrayList<String> startHourList = startHours.get(i);
                for (int k = 0; k < startHourList.size(); k++) {
                    // 其他天的分钟
                    if (k == startHourList.size() - 1) {
                        ArrayList<String> startList3 = new ArrayList<>();

                        // The last hour of a later day stops just before the start minute. At 00分
                        // the start hour is absent from the hour list, so the last entry is the
                        // hour before it, which keeps all minutes.
                        if (!startMin.equals("00分")) {
                            for (String minStrAll : minuteOptions) {
                                if (minStrAll.equals(startMin)) {
                                    break;
                                }
                                startList3.add(minStrAll);
                            }
                        } else {
                            for (String minStrAll : minuteOptions) {
                                startList3.add(minStrAll);
                            }
                        }
                        startHourAll.add(startList3);
                    } else {
                        ArrayList<String> startList3 = new ArrayList<>();
                        for (String minStrAll : minuteOptions) {
                            startList3.add(minStrAll);
                        }
                        startHourAll.add(startList3);
                    }
                }
            }
            startMins.add(startHourAll);
        }

    }

    /**
     * 替换掉所有的单位
     */
    public final String trimUnits(String str) {
        // Null becomes an empty string. String.replace changes every occurrence of each unit, not
        // only the trailing one.
        if (str == null) {
            return "";
        }
        str = str.replace(hourUnit2, ":");
        str = str.replace(minUnit2, "");
        return str;
    }

    /**
     * Receives the shared state after a start or end choice is confirmed.
     */
    public interface TimeSelectListener {
        void onTimeSelected(TimePickerState state);
    }
}
