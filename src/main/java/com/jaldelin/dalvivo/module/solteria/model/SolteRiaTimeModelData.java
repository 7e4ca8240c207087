/*
 * Holds one take and return date selection: raw times, a display text for each end, a count text,
 * two day values, a type, an order end date and the chosen positions. The sample comment above
 * lists example values. Every field is a plain get and set pair, with no checks linking one field
 * to another.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class SolteRiaTimeModelData extends BaseRespBean {

    /**
     * getCarTime : 1562342400000
     * backCarTime : 1562428800000
     * selectGetCarTime : 2019年07月06日（周六）
     * selectBackCarTime : 2019年07月07日（周天）
     * selectTimeCount : 共1天(2人/次)
     * daysGetCar : 1562342400000  30天后
     * daysBackCar : 1563638400000 45天后
     * selectDayAndMonth: 07/05、07/06、07/07…
     * type : 1或2   1：组装数据2：租期转波
     * orderEndDate : 1566835200000 结束时长
     * selectGetCarPosition : 0# 选中的取车时间
     * selectBackCarPosition : 1#选中的还车时间
     */

    private String getCarTime;
    /**
     * Both raw times are strings even though the sample shows numeric values, so parse them before
     * comparing.
     */
    private String backCarTime;
    /**
     * The display texts are stored apart from the raw times, and no setter updates one from the
     * other.
     */
    private String selectGetCarTime;
    private String selectBackCarTime;
    private String selectTimeCount;
    private int daysGetCar;
    private int daysBackCar;
    /**
     * As the sample shows, this is one string holding several dates joined together, not a list.
     */
    private String selectDayAndMonth;
    /**
     * Per the sample, type is 1 or 2; an unset int reads as 0, which is neither.
     */
    private int type;
    private String orderEndDate;
    /**
     * Positions default to 0 when unset, the same value the sample gives for the take position, so
     * an unset value cannot be told apart from a real first choice.
     */
    private int selectGetCarPosition;
    private int selectBackCarPosition;

    /**
     * Named getGetCarTime because the field itself is getCarTime.
     */
    public String getGetCarTime() {
        return getCarTime;
    }

    public String getBackCarTime() {
        return backCarTime;
    }

    public String getSelectGetCarTime() {
        return selectGetCarTime;
    }

    public String getSelectBackCarTime() {
        return selectBackCarTime;
    }

    public String getSelectTimeCount() {
        return selectTimeCount;
    }

    public int getDaysGetCar() {
        return daysGetCar;
    }

    public int getDaysBackCar() {
        return daysBackCar;
    }

    public String getSelectDayAndMonth() {
        return selectDayAndMonth;
    }

    public int getType() {
        return type;
    }

    public String getOrderEndDate() {
        return orderEndDate;
    }

    public int getSelectGetCarPosition() {
        return selectGetCarPosition;
    }

    public int getSelectBackCarPosition() {
        return selectBackCarPosition;
    }

    public void setGetCarTime(String getCarTime) {
        this.getCarTime = getCarTime;
    }

    public void setBackCarTime(String backCarTime) {
        this.backCarTime = backCarTime;
    }

    public void setSelectGetCarTime(String selectGetCarTime) {
        this.selectGetCarTime = selectGetCarTime;
    }

    public void setSelectBackCarTime(String selectBackCarTime) {
        this.selectBackCarTime = selectBackCarTime;
    }

    public void setSelectTimeCount(String selectTimeCount) {
        this.selectTimeCount = selectTimeCount;
    }

    public void setDaysGetCar(int daysGetCar) {
        this.daysGetCar = daysGetCar;
    }

    public void setDaysBackCar(int daysBackCar) {
        this.daysBackCar = daysBackCar;
    }

    public void setSelectDayAndMonth(String selectDayAndMonth) {
        this.selectDayAndMonth = selectDayAndMonth;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOrderEndDate(String orderEndDate) {
        this.orderEndDate = orderEndDate;
    }

    public void setSelectGetCarPosition(int selectGetCarPosition) {
        this.selectGetCarPosition = selectGetCarPosition;
    }

    public void setSelectBackCarPosition(int selectBackCarPosition) {
        this.selectBackCarPosition = selectBackCarPosition;
    }
}
