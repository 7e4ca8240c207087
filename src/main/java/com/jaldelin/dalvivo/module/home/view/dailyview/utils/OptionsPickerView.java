package com.jaldelin.dalvivo.module.home.view.dailyview.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.dailyview.timepicker.BasePickerView;
import com.jaldelin.dalvivo.view.wheel.view.MyWheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.wheel.ListWheelAdapter;
import wheel.OnItemSelectedListener;

/**
 * Daily-rent time picker: a pick-up tab and a return tab, each choosing a date (first wheel) and
 * a time of that date (second wheel, the date's list in the time options). The return date runs
 * from the pick-up date up to the pick-up date's most rentable days. The tabs show the chosen
 * date and time and the total days between them; confirm hands these texts on, cancel reports
 * onCancel.
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    public interface PickerSelectListener {
        /**
         * Indexes of pick-up date, pick-up time, return date and return time, after each move.
         */
        void onOptionsChanged(int getDateIndex, int getTimeIndex, int backDateIndex, int backTimeIndex);

        /**
         * Pick-up date, pick-up time, total text, return date, return time.
         */
        void onOptionsSelected(String startDate, String startTime, String totalTime, String endDate, String endTime);

        void onCancel();
    }

    public TextView tvTitle;
    public TextView tvGet;
    public TextView tvBack;
    public TextView tvTotal;
    public TextView btnCancel;
    public TextView btnSubmit;
    public LinearLayout wheels;
    public MyWheelView wv_date;
    public MyWheelView wv_time;

    public ArrayList<T> dateList = new ArrayList<>();
    public ArrayList<ArrayList<T>> timeOptions = new ArrayList<>();
    public boolean linkage = true;
    public boolean hasData = true;
    /**
     * Most rentable days keyed by the date's first six characters (for example "05月01日").
     */
    public Map<String, Integer> maxRentDays;
    public ArrayList<String> daysMaxRentList;

    public int getDateIndex;
    public int getTimeIndex;
    public int backDateIndex;
    public int backTimeIndex;
    /**
     * True while the wheels show the pick-up time, false while they show the return time.
     */
    public boolean choosingGet = true;

    public String startDate = "";
    public String startTime = "";
    public String totalTime = "";
    public String endDate = "";
    public String endTime = "";

    public PickerSelectListener selectListener;

    public OptionsPickerView(Context context) {
        super(context);
        int padding = dp(12);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        btnCancel = newText(android.R.string.cancel, padding);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        btnSubmit = newText(android.R.string.ok, padding);
        bar.addView(btnCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit);
        content.addView(bar);

        LinearLayout tabs = new LinearLayout(context);
        tabs.setGravity(Gravity.CENTER_VERTICAL);
        tvGet = newText(0, padding);
        tvTotal = newText(0, padding);
        tvBack = newText(0, padding);
        tvGet.setGravity(Gravity.CENTER);
        tvBack.setGravity(Gravity.CENTER);
        tabs.addView(tvGet, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(tvTotal);
        tabs.addView(tvBack, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(tabs);

        wheels = new LinearLayout(context);
        wv_date = new MyWheelView(context);
        wv_time = new MyWheelView(context);
        wheels.addView(wv_date, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wv_time, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(wheels);
        contentContainer.addView(content);

        btnCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        tvGet.setOnClickListener(this);
        tvBack.setOnClickListener(this);

        wv_date.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (choosingGet) {
                    getDateIndex = index;
                    getTimeIndex = 0;
                } else {
                    backDateIndex = getDateIndex + index;
                    backTimeIndex = 0;
                }
                showTimes();
                onSelectionChanged();
            }
        });
        wv_time.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (choosingGet) {
                    getTimeIndex = index;
                } else {
                    backTimeIndex = index;
                }
                onSelectionChanged();
            }
        });
    }

    public TextView newText(int textRes, int padding) {
        TextView view = new TextView(context);
        if (textRes != 0) {
            view.setText(textRes);
        }
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return view;
    }

    public int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    /**
     * Without data the wheels are hidden and confirm does nothing.
     */
    public void setHasData(boolean hasData) {
        this.hasData = hasData;
        wheels.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    public void setMaxRentDays(Map<String, Integer> maxRentDays, ArrayList<String> daysMaxRentList) {
        this.maxRentDays = maxRentDays;
        this.daysMaxRentList = daysMaxRentList;
    }

    public void setPicker(ArrayList<T> dateList, ArrayList<ArrayList<T>> timeOptions, boolean linkage) {
        this.dateList = dateList == null ? new ArrayList<T>() : dateList;
        this.timeOptions = timeOptions == null ? new ArrayList<ArrayList<T>>() : timeOptions;
        this.linkage = linkage;
        showWheels();
    }

    public void setCyclic(boolean cyclic) {
        wv_date.setCyclic(cyclic);
        wv_time.setCyclic(cyclic);
    }

    /**
     * Sets the pick-up date and time.
     */
    public void setSelectOptions(int dateIndex, int timeIndex) {
        getDateIndex = dateIndex;
        getTimeIndex = timeIndex;
        keepReturnInRange();
        showWheels();
        updateTexts();
    }

    /**
     * isGetTime "1" opens on the pick-up tab, anything else on the return tab.
     */
    public void restoreSelection(int getDateIndex, int getTimeIndex, int backDateIndex, int backTimeIndex, String isGetTime) {
        this.getDateIndex = getDateIndex;
        this.getTimeIndex = getTimeIndex;
        this.backDateIndex = backDateIndex;
        this.backTimeIndex = backTimeIndex;
        this.choosingGet = "1".equals(isGetTime);
        keepReturnInRange();
        showWheels();
    }

    /**
     * Texts chosen earlier, shown again by applySelectedText. showTotal false leaves the total
     * out.
     */
    public void restoreSelectedText(String startDate, String startTime, String totalTime, String endDate,
                                    String endTime, boolean showTotal) {
        this.startDate = startDate == null ? "" : startDate;
        this.startTime = startTime == null ? "" : startTime;
        this.totalTime = showTotal && totalTime != null ? totalTime : "";
        this.endDate = endDate == null ? "" : endDate;
        this.endTime = endTime == null ? "" : endTime;
    }

    public void applySelectedText() {
        tvGet.setText(startDate + " " + startTime);
        tvTotal.setText(totalTime);
        tvBack.setText(endDate + " " + endTime);
        tvGet.setSelected(choosingGet);
        tvBack.setSelected(!choosingGet);
    }

    /**
     * Pick-up at the first date and time, return one day later at the first time.
     */
    public void selectDefaultTime() {
        getDateIndex = 0;
        getTimeIndex = 0;
        backDateIndex = Math.min(1, Math.max(dateList.size() - 1, 0));
        backTimeIndex = 0;
        choosingGet = true;
        showWheels();
        updateTexts();
    }

    /**
     * Moves the wheels to the pick-up tab.
     */
    public void selectGetTime() {
        choosingGet = true;
        showWheels();
        applySelectedText();
    }

    public void setOnSelectListener(PickerSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Last date index the return may fall on: the pick-up date plus its most rentable days, within
     * the date list.
     */
    public int lastReturnIndex() {
        int last = dateList.size() - 1;
        if (maxRentDays != null && getDateIndex < dateList.size()) {
            Integer days = maxRentDays.get(shortDate(dateList.get(getDateIndex)));
            if (days != null) {
                last = Math.min(last, getDateIndex + days);
            }
        }
        return Math.max(last, getDateIndex);
    }

    public void keepReturnInRange() {
        if (backDateIndex < getDateIndex) {
            backDateIndex = Math.min(getDateIndex + 1, lastReturnIndex());
            backTimeIndex = 0;
        } else if (backDateIndex > lastReturnIndex()) {
            backDateIndex = lastReturnIndex();
            backTimeIndex = 0;
        }
    }

    public List<T> timesOf(int dateIndex) {
        if (timeOptions.isEmpty()) {
            return new ArrayList<T>();
        }
        int index = linkage ? Math.max(0, Math.min(dateIndex, timeOptions.size() - 1)) : 0;
        List<T> times = timeOptions.get(index);
        return times == null ? new ArrayList<T>() : times;
    }

    public void showWheels() {
        if (choosingGet) {
            wv_date.setAdapter(new ListWheelAdapter<T>(dateList));
            wv_date.setCurrentItem(getDateIndex);
        } else {
            int last = lastReturnIndex();
            List<T> returnDates = getDateIndex <= last && last < dateList.size()
                    ? dateList.subList(getDateIndex, last + 1) : new ArrayList<T>();
            wv_date.setAdapter(new ListWheelAdapter<T>(returnDates));
            wv_date.setCurrentItem(backDateIndex - getDateIndex);
        }
        showTimes();
        tvGet.setSelected(choosingGet);
        tvBack.setSelected(!choosingGet);
    }

    public void showTimes() {
        if (choosingGet) {
            wv_time.setAdapter(new ListWheelAdapter<T>(timesOf(getDateIndex)));
            wv_time.setCurrentItem(getTimeIndex);
        } else {
            wv_time.setAdapter(new ListWheelAdapter<T>(timesOf(backDateIndex)));
            wv_time.setCurrentItem(backTimeIndex);
        }
    }

    public void onSelectionChanged() {
        if (choosingGet) {
            keepReturnInRange();
        }
        updateTexts();
        if (selectListener != null) {
            selectListener.onOptionsChanged(getDateIndex, getTimeIndex, backDateIndex, backTimeIndex);
        }
    }

    /**
     * The tab texts from the indexes. The total counts whole days between the two dates, and one
     * more when the return time is later in its day than the pick-up time.
     */
    public void updateTexts() {
        startDate = dateText(getDateIndex);
        startTime = timeText(getDateIndex, getTimeIndex);
        endDate = dateText(backDateIndex);
        endTime = timeText(backDateIndex, backTimeIndex);
        int days = backDateIndex - getDateIndex;
        if (endTime.compareTo(startTime) > 0) {
            days++;
        }
        totalTime = context.getString(R.string.daily_rent_total_text) + Math.max(days, 1) + "天";
        applySelectedText();
    }

    public String shortDate(T date) {
        String text = date == null ? "" : date.toString();
        return text.length() > 6 ? text.substring(0, 6) : text;
    }

    public String dateText(int index) {
        return index >= 0 && index < dateList.size() ? shortDate(dateList.get(index)) : "";
    }

    public String timeText(int dateIndex, int timeIndex) {
        List<T> times = timesOf(dateIndex);
        return timeIndex >= 0 && timeIndex < times.size() && times.get(timeIndex) != null
                ? times.get(timeIndex).toString() : "";
    }

    @Override
    public void onClick(View v) {
        if (v == tvGet || v == tvBack) {
            choosingGet = v == tvGet;
            showWheels();
            return;
        }
        if (v == btnSubmit) {
            if (!hasData) {
                return;
            }
            if (selectListener != null) {
                selectListener.onOptionsSelected(startDate, startTime, totalTime, endDate, endTime);
            }
        } else if (selectListener != null) {
            selectListener.onCancel();
        }
        dismiss();
    }
}
