/*
 * Builds and shows a SolteRiaOptionsPickerView of return-time labels from a SolteRiaTimeModelData,
 * pairing each label with a Unix-seconds timestamp string in a parallel list. The model's type
 * decides how many day entries come from TimeUtils; type 2 also appends an entry for the order end
 * date. The picker starts on the label whose leading six characters match the model's stored
 * selection. When the user picks, the picker callbacks write the position, timestamp and a
 * shortened label back into the same model and then notify the listener.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.content.Context;
import android.text.TextUtils;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.dailyview.utils.SolteRiaOptionsPickerView;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaTimeModelData;

import java.util.ArrayList;
import java.util.List;

import util.TimeUtils;

//整租还车时间选择
public class SolteRiaTimeShowDialog {

    public Context context;

    /**
     * Replaced on each createPickerView call; the picker callbacks write into whichever model was
     * passed last.
     */
    public SolteRiaTimeModelData model;

    public SolteRiaOptionsPickerView pickerView;

    /**
     * Read only when a label is selected, so it may be set after createPickerView has run.
     */
    public OnModelSelectedListener listener;

    public SolteRiaTimeShowDialog(Context context) {
        this.context = context;
    }

    public SolteRiaOptionsPickerView createPickerView(SolteRiaTimeModelData model) {
        this.model = model;

        int type = model.getType();

        // Stays "00:00" when the type is neither 1 nor 2; in that case both source lists stay
        // null, options end up empty and an unshown picker is returned.
        String orderEndTime = "00:00";

        ArrayList<String> getCarOptions = null;
        List<String> getCarTimes = null;

        if (type == 1) {
            //1、最大预定天数
            int maxDays = model.getDaysGetCar();
            // The day count is clamped to 1..200: 0 becomes 1 and 350 becomes 200. Negative values
            // pass through unchanged.
            if (maxDays == 0) {
                maxDays = 1;
            }
            if (maxDays > 200) {
                maxDays = 200;
            }
            //2、订单开始时间
            orderEndTime = model.getGetCarTime();

            String today = TimeUtils.getToday();

            int todayValue = TimeUtils.toDayValue(today);

            int orderEndTimeValue = TimeUtils.toDayValue(orderEndTime);

            // When the order date is after today, exactly maxDays entries are generated. Otherwise
            // one more is generated and index 0 is dropped: maxDays 3 generates 4 and keeps the
            // last 3.
            if (orderEndTimeValue > todayValue) {
                getCarOptions = TimeUtils.getDayOptions(maxDays);
                getCarTimes = TimeUtils.getDayKeys(maxDays);
            } else {
                //前面需要预留一个日期（选中的订单日期），这个订单日期在最前面，需要在最后面的天数基础上加一面天，并且移除第一天数据
                maxDays++;
                getCarOptions = TimeUtils.getDayOptions(maxDays);
                getCarTimes = TimeUtils.getDayKeys(maxDays);
                if (getCarOptions != null && getCarOptions.size() > 0) {
                    getCarOptions.remove(0);
                }
                if (getCarTimes != null && getCarTimes.size() > 0) {
                    getCarTimes.remove(0);
                }
            }

        } else if (type == 2) {
            //1、还车天数
            int rentDays = model.getDaysGetCar();
            // Same 1..200 clamp as type 1, applied before the decrement below, so 200 yields 199
            // generated entries plus the appended one.
            if (rentDays == 0) {
                rentDays = 1;
            }
            if (rentDays > 200) {
                rentDays = 200;
            }

            // One day is taken off here because the order_end_date entry is appended later; 5 days
            // gives 4 generated labels plus that entry. The keys use the same rentDays, so times
            // and options keep the same length.
            if (rentDays > 1) {
                rentDays--;
            }

            //2、取车时间
            orderEndTime = model.getGetCarTime();

            //3、计算还车时间选项
            getCarOptions = TimeUtils.getDayOptions(rentDays);

            //4、计算还车时间对应的dayKeys
            getCarTimes = TimeUtils.getDayKeys(rentDays);
        }

        ArrayList<String> options = new ArrayList<>();
        final List<String> times = new ArrayList<>();

        // Each day key is joined with the shared time and parsed to milliseconds, then stored in
        // seconds. For example, 1,700,000,000,000 ms is stored as "1700000000".
        if (getCarTimes != null && getCarTimes.size() > 0) {
            for (String dayKey : getCarTimes) {
                String dateTimeMills = dayKey + " " + orderEndTime + "";
                Long mills = TimeUtils.parseDateTimeMillis(dateTimeMills);
                times.add(mills / 1000 + "");
            }
        }

        // Labels are built in the same order as times, so index i in options matches index i in
        // times.
        if (getCarOptions != null && getCarOptions.size() > 0) {
            for (String s : getCarOptions) {
                options.add(s+" "+orderEndTime+"前");
            }
        }

        //需要新增一个选项，时间为order_end_date时间
        if (type == 2) {

            // This appended entry is parsed as a date only, while the generated entries above use
            // date plus time.
            String dateTimeMills = model.getOrderEndDate();

            Long mills = TimeUtils.parseDateMillis(dateTimeMills);

            times.add(mills / 1000 + "");

            String dateString = TimeUtils.formatTimestampLabel(mills + "");

            String yymmeddd = "";

            String hhmm = orderEndTime;

            // If the value ends in "HH:mm:ss", the substring from length-8 to length-3 yields
            // "HH:mm". Values of ten characters or fewer keep orderEndTime and get no weekday
            // name.
            if (!TextUtils.isEmpty(dateTimeMills) && dateTimeMills.length() > 10){
                yymmeddd = dateTimeMills.substring(0,10);
                hhmm = dateTimeMills.substring(dateTimeMills.length() - 8, dateTimeMills.length() - 3);
            }

            String weekdayName = "";
            if (!TextUtils.isEmpty(yymmeddd)) {
                weekdayName = TimeUtils.getWeekdayName(yymmeddd);
            }

            options.add(dateString + "   " + weekdayName + " " + hhmm + "前");
        }


        //只有一天时，仅保留order_end_date这一个选项
        if (model.getDaysGetCar() == 1 && type == 2) {

            String dateTimeMills = model.getOrderEndDate();

            times.clear();

            Long mills = TimeUtils.parseDateMillis(dateTimeMills);

            times.add(mills / 1000 + "");

            String dateString = TimeUtils.formatTimestampLabel(mills + "");

            String yymmeddd = "";

            String hhmm = orderEndTime;

            if (!TextUtils.isEmpty(dateTimeMills) && dateTimeMills.length() > 10){
                yymmeddd = dateTimeMills.substring(0,10);
                hhmm = dateTimeMills.substring(dateTimeMills.length() - 8, dateTimeMills.length() - 3);
            }

            String weekdayName = "";
            if (!TextUtils.isEmpty(yymmeddd)) {
                weekdayName = TimeUtils.getWeekdayName(yymmeddd);
            }

            String optionString = dateString + "   " + weekdayName + " " + hhmm + "前";

            options.clear();
            options.add(optionString);
        }

        // Falls back to index 0 when there is no stored selection, no match is found, or any
        // exception is thrown. Exceptions are caught and ignored.
        String defaultSelectedDateStr = model.getSelectDayAndMonth();
        int selectedIndex = 0;

        try {
            if (!TextUtils.isEmpty(defaultSelectedDateStr)) {

                List<String> days = TimeUtils.getTodayAndTomorrow();

                String dateString = "";
                // A selection containing the today or tomorrow text is resolved to the first or
                // second string from getTodayAndTomorrow. Other values are compared by their first
                // six characters.
                if (defaultSelectedDateStr.contains("今天")) {
                    dateString = days.get(0);
                } else if (defaultSelectedDateStr.contains("明天")) {
                    dateString = days.get(1);
                } else {
                    // Strings of six characters or fewer leave dateString empty, so no match is
                    // attempted.
                    if (defaultSelectedDateStr.length() > 6) {
                        String substring = defaultSelectedDateStr.substring(0, 6);
                        dateString = substring;
                    }
                }

                if (!TextUtils.isEmpty(dateString)) {
                    // The first label whose first six characters equal dateString wins; labels of
                    // six characters or fewer are skipped.
                    for (int i = 0; i < options.size(); i++) {
                        String option = options.get(i);
                        if (!TextUtils.isEmpty(option) && option.length() > 6) {
                            String item = option.substring(0, 6);
                            if (TextUtils.equals(item, dateString)) {
                                selectedIndex = i;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        pickerView = new SolteRiaOptionsPickerView(context);

        // With no options, the picker is returned without items, without a select listener and
        // without being shown.
        if (options.size() == 0) {
            return pickerView;
        }

        pickerView.setPicker(options);

        if (options.size() > 0 && selectedIndex < options.size()) {
            pickerView.setCurrentItem(selectedIndex);
        }

        pickerView.setCyclic(false);
        pickerView.setOnOptionsSelectListener(new SolteRiaOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelected(int index) {
                // The position is always stored. The timestamp is stored only when times has an
                // entry at that index.
                SolteRiaTimeShowDialog.this.model.setSelectGetCarPosition(index);
                // Guarded in case times is shorter than options; then only the
                // position is stored.
                if (times.size() > index) {
                    SolteRiaTimeShowDialog.this.model.setSelectTimeCount(times.get(index));
                }
            }

            @Override
            public void onLabelSelected(String label) {
                // The label is reduced to its first six and last six characters. Labels of six
                // characters or fewer give an empty date and time, so labelString becomes a single
                // space.
                String onlyDate = "";
                String onlyTime = "";
                if (!TextUtils.isEmpty(label) && label.length() > 6){
                    onlyDate = label.substring(0, 6);
                    onlyTime = label.substring(label.length() - 6, label.length());
                }
                String labelString = onlyDate + " " + onlyTime+"";

                // If the date part equals the first or second string from getTodayAndTomorrow, it
                // is replaced by the localized today or tomorrow text.
                List<String> days = TimeUtils.getTodayAndTomorrow();
                if (days != null) {
                    for (int i1 = 0; i1 < days.size(); i1++) {
                        if (onlyDate != null && onlyDate.equals(days.get(0))) {
                            labelString = ResourceUtils.getString(R.string.daily_rent_today) + " " + onlyTime;
                            break;
                        } else if (onlyDate != null && onlyDate.equals(days.get(1))) {
                            labelString = ResourceUtils.getString(R.string.daily_rent_tomorrow) + " " + onlyTime;
                            break;
                        }
                    }
                }

                // The listener receives the model after the position, timestamp and label have
                // been written into it.
                SolteRiaTimeShowDialog.this.model.setSelectGetCarTime(labelString);

                if (listener != null) {
                    listener.onModelSelected(SolteRiaTimeShowDialog.this.model);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        pickerView.show();

        return pickerView;
    }

    public void setListener(OnModelSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnModelSelectedListener {
        void onModelSelected(SolteRiaTimeModelData model);
    }
}
