/*
 * Carries the server's pick-up and return time options for a rental. These are: a map of fully
 * booked times, lead time, selectable rent-day ranges, a merged-period minimum, the latest
 * reservation, pick-up and return times, appointment rules and a car count. Nothing is computed;
 * every getter returns the stored value or reference as is, and nothing is parceled.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;
import java.util.Map;

public class DailyRentTakeCarTimeBean extends BaseRespBean {

    /**
     *  完满时间列表
     */
    private Map<String, List<String>> fullTime;

    /**
     * 提前时间 ---- 仅长租存在，日租不存在
     */
    private int leadTime;

    /**
     * 租车时间选择范围  ----- 仅长租存在
     */
    private List<MaxRentDayBean> maxRentDay;

    /**
     * 合并租期 ---- 仅长租存在
     */
    private int minDay;

    /**
     * 当前服务器最新时间。精确到时分
     */
    private int latestReservationTime;

    /**
     * 取车最大时间
     */
    private int takeLatestTime;

    /**
     * 还车最大时间
     */
    private int returnLatestTime;

    /**
     * 手动提前订单规则
     */
    private Map<String, String> appointmentRuleTime;


    /**
     * 车辆总数
     */
    private int carCount;

    /**
     * Returns the map itself, so changes by the caller are seen by every other holder of this
     * bean; null when unset.
     */
    public Map<String, String> getAppointmentRuleTime() {
        return appointmentRuleTime;
    }

    public int getCarCount() {
        return carCount;
    }

    /**
     * Keys map to lists of time strings; the map is null when the response has none, so check
     * before looking up a key.
     */
    public Map<String, List<String>> getFullTime() {
        return fullTime;
    }

    /**
     * The int fields read 0 when never set, which callers cannot tell apart from a real zero.
     */
    public int getLatestReservationTime() {
        return latestReservationTime;
    }

    public int getLeadTime() {
        return leadTime;
    }

    /**
     * Per the field note this is only filled for long-term rent, so for daily rent expect null and
     * check before iterating.
     */
    public List<MaxRentDayBean> getMaxRentDay() {
        return maxRentDay;
    }

    public int getMinDay() {
        return minDay;
    }

    public int getReturnLatestTime() {
        return returnLatestTime;
    }

    public int getTakeLatestTime() {
        return takeLatestTime;
    }

    public void setAppointmentRuleTime(Map<String, String> appointmentRuleTime) {
        this.appointmentRuleTime = appointmentRuleTime;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public void setFullTime(Map<String, List<String>> fullTime) {
        this.fullTime = fullTime;
    }

    public void setLatestReservationTime(int latestReservationTime) {
        this.latestReservationTime = latestReservationTime;
    }

    public void setLeadTime(int leadTime) {
        this.leadTime = leadTime;
    }

    public void setMaxRentDay(List<MaxRentDayBean> maxRentDay) {
        this.maxRentDay = maxRentDay;
    }

    public void setMinDay(int minDay) {
        this.minDay = minDay;
    }

    public void setReturnLatestTime(int returnLatestTime) {
        this.returnLatestTime = returnLatestTime;
    }

    public void setTakeLatestTime(int takeLatestTime) {
        this.takeLatestTime = takeLatestTime;
    }

    /**
     * Static nested class, so it can be created without an enclosing DailyRentTakeCarTimeBean;
     * each entry pairs a custom time-format string with a day count.
     */
    public static class MaxRentDayBean extends BaseRespBean{

        /**
         * 自定义时间格式
         */
        private String customDaysTime;


        /**
         * 天数
         */
        private int editDays;

        public String getCustomDaysTime() {
            return customDaysTime;
        }

        public int getEditDays() {
            return editDays;
        }

        public void setCustomDaysTime(String customDaysTime) {
            this.customDaysTime = customDaysTime;
        }

        public void setEditDays(int editDays) {
            this.editDays = editDays;
        }
    }
}
