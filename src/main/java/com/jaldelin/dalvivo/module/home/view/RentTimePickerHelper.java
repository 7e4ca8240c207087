/*
 * Builds the data for a date-and-time picker from a DailyRentTakeCarTimeBean and the shared
 * RentTimeState, shows a JuhePickerView, and writes the user's choice back into that same
 * RentTimeState. Time slots start from the timer_hour_min array and are narrowed by the bean's
 * appointment rule map through getTimeRange or getTimeRangeNumeric. filterFromTime then trims the
 * first day and filterUntilTime the last day. The four picker indexes are copied from the
 * RentTimeState at construction and copied back on confirm, so a later helper built on the same
 * state can restore the previous choice. The listener is null-checked, so it can be set at any
 * time before the user acts.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.text.TextUtils;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;

import app.mall.RentTimeState;
import timeutil.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @desc：租车弹窗控制类
 */

public class RentTimePickerHelper {

    public JuhePickerView pickerView;
    public Context context;
    public RentTimeState rentConfig;
    public TimeSelectListener listener;
    /**
     * Picker positions mirrored from the RentTimeState: read in the constructor, rewritten in
     * onPickConfirm, and getCarIndex is reset to 0 when it no longer fits the date list.
     */
    public int getCarIndex = 0, getCarTimeIndex = 0, backCarIndex = 0, backCarTimeIndex = 0;
    public boolean sendCarToUser = false;//是否上门取送车

    public RentTimePickerHelper(Context context, RentTimeState config) {
        this.context = context;
        this.rentConfig = config;

        // With a null context or config the indexes stay 0, and showTimePicker later returns
        // without doing anything.
        if (context == null) {
            return;
        }
        if (config == null) {
            return;
        }

        getCarIndex = rentConfig.getGetCarIndex();
        getCarTimeIndex = rentConfig.getGetCarTimeIndex();
        backCarIndex = rentConfig.getBackCarIndex();
        backCarTimeIndex = rentConfig.getBackCarTimeIndex();
        sendCarToUser = rentConfig.isSendCarToUser();
    }

    /**
     * 根据正常可选的起始点时间来过滤时间区间
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public final List<String> getTimeRange(String startTime, String endTime) {
        // Needs a non-null context. Slots are matched by exact string equality, and a start or end
        // that is not found falls back to index 0. When the start sits after the end, the slice
        // between them is still returned inclusively: start at index 5 and end at index 2 gives
        // slots 2 to 5, not a wrap past the end of the array.
        List<String> allTimeSet = new ArrayList<>();
        String[] timeArray = context.getResources().getStringArray(R.array.timer_hour_min);
        List<String> targetList = new ArrayList<>();
        for (String time : timeArray) {
            allTimeSet.add(time);
        }
        int startIndex = 0;//开
        for (int i = 0; i < allTimeSet.size(); i++) {
            String time = allTimeSet.get(i);
            if (time.equals(startTime)) {
                startIndex = i;
                break;
            }
        }


        int endIndex = 0;//止
        for (int i = 0; i < allTimeSet.size(); i++) {
            String time = allTimeSet.get(i);
            if (time.equals(endTime)) {
                endIndex = i;
                break;
            }
        }

        for (int i = 0; i < allTimeSet.size(); i++) {
            String time = allTimeSet.get(i);
            if (startIndex > endIndex) {
                if (i >= endIndex && i <= startIndex) {
                    targetList.add(time);
                }
            } else {
                if (i >= startIndex && i <= endIndex) {
                    targetList.add(time);
                }
            }
        }
        return targetList;
    }

    public RentTimeState getRentConfig() {
        return rentConfig;
    }

    /**
     * The parameter named city is the threshold. Each entry whose TimeUtils.parseTimeValue result
     * is at least the threshold's value is kept, in order. A null list gives an empty list.
     */
    public final ArrayList<String> filterFromTime(String city, ArrayList<String> last) {
        ArrayList<String> targetDataSet = new ArrayList<>();
        if (last == null) {
            return targetDataSet;
        }

        for (String time : last) {
            int dataCount = TimeUtils.parseTimeValue(time);
            int startTime = TimeUtils.parseTimeValue(city);
            if (startTime <= dataCount) {
                targetDataSet.add(time);
            }
        }
        return targetDataSet;
    }

    public final ArrayList<String> filterUntilTime(String city, ArrayList<String> last) {
        ArrayList<String> targetDataSet = new ArrayList<>();
        if (last == null) {
            return targetDataSet;
        }

        // Entries below the threshold are kept, and the loop stops right after the first entry
        // equal to it. Values [10, 20, 30, 20] with threshold 20 give [10, 20]. With threshold 25
        // there is no equal entry, so the whole list is scanned and the result is [10, 20, 20].
        for (int i = 0; i < last.size(); i++) {
            String time = last.get(i);
            int dataCount = TimeUtils.parseTimeValue(time);
            int startTime = TimeUtils.parseTimeValue(city);

            if (startTime > dataCount) {
                targetDataSet.add(time);
            }

            if (startTime == dataCount) {
                targetDataSet.add(time);
                break;
            }


        }

        return targetDataSet;
    }


    public final List<String> getTimeRangeNumeric(String startTime, String endTime) {
        List<String> allTimeSet = new ArrayList<>();
        String[] timeArray = context.getResources().getStringArray(R.array.timer_hour_min);
        List<String> targetList = new ArrayList<>();
        for (String time : timeArray) {
            allTimeSet.add(time);
        }

        int startIndex = 0;//开
        for (int i = 0; i < allTimeSet.size(); i++) {
            String time = allTimeSet.get(i);
            // Colons are removed and the digits are compared as integers, so a start of "08:15"
            // becomes 815 and a slot "08:30" (830) would be the first one at or after it. A slot
            // that fails to parse is logged and skipped. If no slot qualifies, startIndex stays 0.
            String timeDigits = time.replace(":", "");
            String startDigits = startTime.replace(":", "");
            try {
                if (Integer.parseInt(timeDigits) >= Integer.parseInt(startDigits)) {
                    startIndex = i;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // endIndex is the slot just before the first one later than endTime. If no slot is later,
        // endIndex stays at the list size, and the bounds of the collecting loop keep that in
        // range. If the very first slot is already later, endIndex becomes -1 and the
        // reversed-range branch below applies. Parsing here is not wrapped in try, so a malformed
        // value throws NumberFormatException.
        int endIndex = allTimeSet.size();//止
        for (int i = 0; i < allTimeSet.size(); i++) {
            String time = allTimeSet.get(i);
            int startCount = Integer.parseInt(time.replace(":", ""));
            int endCount = Integer.parseInt(endTime.replace(":", ""));
            if (startCount > endCount) {
                endIndex = i - 1;
                break;
            }

        }

        for (int i = 0; i < allTimeSet.size(); i++) {
            String time = allTimeSet.get(i);
            if (startIndex > endIndex) {
                if (i >= endIndex && i <= startIndex) {
                    targetList.add(time);
                }
            } else {
                if (i >= startIndex && i <= endIndex) {
                    targetList.add(time);
                }

            }

        }


        return targetList;
    }

    /**
     * Returns silently if the bean, context or config is null.
     */
    public void showTimePicker(DailyRentTakeCarTimeBean bean) {
        if (bean == null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (rentConfig == null) {
            return;
        }

        String startUseTime = ResourceUtils.getString(R.string.daily_rent_now_use_car);
        ArrayList<String> dateList = new ArrayList<>();
        ArrayList<ArrayList<String>> times = new ArrayList<>();

        int appointmentType = rentConfig.getAppointmentType();
        int selectMinutes = bean.getTakeLatestTime();
        //预约非还
        if (appointmentType != 3) {
            selectMinutes = bean.getLatestReservationTime();
        }

        int sCount = selectMinutes + 1;
        ArrayList<String> data = TimeUtils.getDateTitles(sCount);
        ArrayList<String> data2 = TimeUtils.getDates(sCount);
        Map<String, String> filterTimeMap = bean.getAppointmentRuleTime();


        // Without rules every slot of the array is offered. Otherwise each entry with a non-empty
        // key and value is expanded into a range, by numeric comparison for type 3 and exact match
        // for other types, and the ranges are concatenated.
        if (filterTimeMap == null || filterTimeMap.size() == 0) {
            String[] timeArray = context.getResources().getStringArray(R.array.timer_hour_min);
            Collections.addAll(dateList, timeArray);
        } else {
            ArrayList<String> timeRangeList = new ArrayList<>();
            Iterator<String> it = filterTimeMap.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(filterTimeMap.get(key))) {
                    ArrayList<String> timeRange = new ArrayList<>();
                    if (rentConfig.getAppointmentType() == 3) {
                        timeRange.addAll(getTimeRangeNumeric(key, filterTimeMap.get(key)));
                    } else {
                        timeRange.addAll(getTimeRange(key, filterTimeMap.get(key)));
                    }
                    timeRangeList.addAll(timeRange);
                }
            }

            //去掉重复时间点
            if (timeRangeList.size() > 0) {
                for (int i = 0; i < timeRangeList.size() - 1; i++) {
                    // Scanning backwards from the end means a removal never shifts an index that
                    // is still to be checked. The first occurrence survives: [a, b, a, c, b]
                    // becomes [a, b, c].
                    for (int j = timeRangeList.size() - 1; j > i; j--) {
                        if (timeRangeList.get(j).equals(timeRangeList.get(i))) {
                            timeRangeList.remove(j);
                        }
                    }
                }
            }

            dateList.addAll(TimeUtils.buildTimeList(timeRangeList));
        }

        int minutes = bean.getLeadTime();
        String stTime = TimeUtils.getStartTime(minutes);
        String enTime = TimeUtils.getEndTime();

        // data (titles) is edited while iterating data2, so the loop bound does not change. A day
        // with no slots loses its title and adds no times entry, which keeps data and times
        // aligned by index. Each drop increments the config's extra index. With a single day only
        // the first-day branch runs.
        for (int i = 0; i < data2.size(); i++) {
            if (i == 0) {

                ArrayList<String> mtimes = filterFromTime(stTime, dateList);
                // The "use now" label is prepended only for appointment types 1 and 2, or for
                // delivery to the user, and only when the first day still has slots.
                if ((rentConfig.getAppointmentType() == 2 || rentConfig.getAppointmentType() == 1) || sendCarToUser) {
                    if (mtimes.size() > 0)
                        mtimes.add(0, startUseTime);
                }

                long now = TimeUtils.getDayEndMillis();
                Long target = System.currentTimeMillis() + (minutes * 60 * 1000);

                // The first day is also dropped when the current time plus the lead minutes passes
                // the end-of-day value from TimeUtils.
                if (mtimes.size() == 0 || now < target) {
                    data.remove(0);
                    rentConfig.setExtraIndex(rentConfig.getExtraIndex() + 1);

                } else
                    times.add(mtimes);


            } else if (data2.size() - 1 == i) {

                ArrayList<String> timeResult = filterUntilTime(enTime, dateList);
                if (timeResult.size() == 0) {
                    data.remove(data.size() - 1);
                    rentConfig.setExtraIndex(rentConfig.getExtraIndex() + 1);
                } else
                    times.add(timeResult);

            } else {
                // Every middle day receives the same dateList object, not a copy.
                times.add(dateList);
            }
        }


        if (getCarIndex >= data.size()) {
            //如果时间限制之后，之前选择的索引已经失效，默认显示第一个
            getCarIndex = 0;
        }

        pickerView = new JuhePickerView(context);
        if (sendCarToUser) {
            pickerView.setTitle(ResourceUtils.getString(R.string.select_use_car_time_two));
        }
        pickerView.setPickerData(data, times, rentConfig, selectMinutes, bean.getMinDay(), bean.getReturnLatestTime(), filterTimeMap);
        // For type 1 with no pickup time stored yet (a value of 0 or less), indexes (0, 1) are
        // passed to the picker.
        if (rentConfig.getAppointmentType() == 1) {
            if (rentConfig.getSelectedPickUpCarTime() <= 0)
                pickerView.setSelectedIndexes(0, 1);
        }
        pickerView.setListener(new JuhePickerView.OnPickerSelectListener() {
            @Override
            public void onPickConfirm(int getCarIndex, int getCarTimeIndex, int backCarIndex, int backCarTimeIndex) {

                // Each index is stored both here and in rentConfig, so a helper later built from
                // the same config starts at these positions.
                RentTimePickerHelper.this.getCarIndex = getCarIndex;
                rentConfig.setGetCarIndex(RentTimePickerHelper.this.getCarIndex);
                RentTimePickerHelper.this.getCarTimeIndex = getCarTimeIndex;
                rentConfig.setGetCarTimeIndex(RentTimePickerHelper.this.getCarTimeIndex);

                RentTimePickerHelper.this.backCarIndex = backCarIndex;
                rentConfig.setBackCarIndex(RentTimePickerHelper.this.backCarIndex);
                RentTimePickerHelper.this.backCarTimeIndex = backCarTimeIndex;
                rentConfig.setBackCarTimeIndex(RentTimePickerHelper.this.backCarTimeIndex);
            }

            @Override
            public void onTimeSelected(String takeCarTimeStr, String returnCarTimeStr, String totalDays) {
                rentConfig.setHaveSelect(true);
                rentConfig.setTotalTime(totalDays);
                // The pickup string must match "yyyy-MM-dd HH:mm", and its millis are stored. For
                // type 3 the return string is parsed the same way.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date d = format.parse(takeCarTimeStr);
                    rentConfig.setSelectedPickUpCarTime(d.getTime());


                    format = new SimpleDateFormat("MM-dd");
                    format.format(d);

                    if (rentConfig.getAppointmentType() == 3) {
                        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        d = format.parse(returnCarTimeStr);
                        rentConfig.setSelectedReturnCarTime(d.getTime());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (listener != null) {
                    listener.onSelected(rentConfig);
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        if (pickerView != null) {
            pickerView.show();
        }
    }

    public void setListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    public interface TimeSelectListener {
        void onSelected(RentTimeState config);

        void onCancel();
    }
}
