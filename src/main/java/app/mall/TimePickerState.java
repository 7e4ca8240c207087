/*
 * Serializable state for the rental time picker dialog: display and calculation strings for start
 * and end, the dialog title and start flag, the selected start day, hour and minute, and the
 * nested lists behind the end-time picker. Every member is a private field with a plain getter and
 * setter and no logic. Keeping the strings, indexes and lists consistent is therefore left to
 * callers. The display and calculation strings start as null, while the title, flag and lists
 * start empty.
 */
package app.mall;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 租车时间选择框封装
 */

public class TimePickerState implements Serializable{
    /**
     * 显示时间
     */
    private String startTimeStr;
    private String endTimeStr;

    /**
     * 计算时间
     */
    private String startTimeCount;
    private String endTimeCount;

    /** 底部显示的总时长*/
    private String startTime;
    private String endTime;

    /**
     * 开始时间选择框显示的当前日期，小时，分钟
     */
    private String dailogTitle = "";
    /**
     * isStartTime is a String, not a boolean, and it starts empty.
     */
    private String isStartTime  = "";
    /**
     * All three start selections default to 0 until a caller sets them.
     */
    private int selectedStartTimeDay = 0;
    private int selectedStartTimeHour = 0;
    private int selectedStartTimeMin = 0;

    /**
     * The lists start empty rather than null. A setter stores the caller's list reference, so
     * later changes the caller makes show up here.
     */
    private ArrayList<String> endListDays = new ArrayList<String>();        //三级联动选择之时间对应的3维数组
    /**
     * endlist3 has one more level of nesting than endlist2, matching the three-level picker.
     * Nothing here keeps the sizes of the three levels aligned.
     */
    private ArrayList<ArrayList<String>> endlist2 = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> endlist3 = new ArrayList<ArrayList<ArrayList<String>>>();

    public String getDailogTitle() {
        return dailogTitle;
    }

    public void setDailogTitle(String dailogTitle) {
        this.dailogTitle = dailogTitle;
    }

    public String getIsStartTime() {
        return isStartTime;
    }

    public void setIsStartTime(String isStartTime) {
        this.isStartTime = isStartTime;
    }

    public int getSelectedStartTimeDay() {
        return selectedStartTimeDay;
    }

    public void setSelectedStartTimeDay(int selectedStartTimeDay) {
        this.selectedStartTimeDay = selectedStartTimeDay;
    }

    public int getSelectedStartTimeHour() {
        return selectedStartTimeHour;
    }

    public void setSelectedStartTimeHour(int selectedStartTimeHour) {
        this.selectedStartTimeHour = selectedStartTimeHour;
    }

    public int getSelectedStartTimeMin() {
        return selectedStartTimeMin;
    }

    public void setSelectedStartTimeMin(int selectedStartTimeMin) {
        this.selectedStartTimeMin = selectedStartTimeMin;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getStartTimeCount() {
        return startTimeCount;
    }

    public void setStartTimeCount(String startTimeCount) {
        this.startTimeCount = startTimeCount;
    }

    public String getEndTimeCount() {
        return endTimeCount;
    }

    public void setEndTimeCount(String endTimeCount) {
        this.endTimeCount = endTimeCount;
    }

    /**
     * Returns the internal list itself rather than a copy, so a caller's edits change this state.
     */
    public ArrayList<String> getEndListDays() {
        return endListDays;
    }

    public void setEndListDays(ArrayList<String> endListDays) {
        this.endListDays = endListDays;
    }

    public ArrayList<ArrayList<String>> getEndlist2() {
        return endlist2;
    }

    public void setEndlist2(ArrayList<ArrayList<String>> endlist2) {
        this.endlist2 = endlist2;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getEndlist3() {
        return endlist3;
    }

    public void setEndlist3(ArrayList<ArrayList<ArrayList<String>>> endlist3) {
        this.endlist3 = endlist3;
    }
}
