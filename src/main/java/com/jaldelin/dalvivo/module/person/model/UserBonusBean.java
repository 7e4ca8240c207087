/*
 * Holds a user's bonus summary as pairs of a number and a text form (available, today, total, used
 * and willExpire, each with a *Desc string), plus expireDate and userId. No field is annotated, so
 * fastjson binds keys by property name. The numbers are primitives and default to 0 when a key is
 * missing, while every String getter returns null in that case. The numeric and text forms are
 * stored separately and never derived from each other here.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class UserBonusBean extends BaseRespBean {
    private double available;
    private String availableDesc;
    private String expireDate;
    private double today;
    private String todayDesc;
    private double total;
    private String totalDesc;
    /**
     * used is the only int amount; the others are double, so changing its type also changes the
     * getter and setter signatures.
     */
    private int used;
    private String usedDesc;
    private String userId;
    private double willExpire;
    private String willExpireDesc;

    /**
     * A missing "available" key reads as 0.0, indistinguishable from a real zero, while
     * availableDesc stays null in that case.
     */
    public double getAvailable() {
        return available;
    }

    public String getAvailableDesc() {
        return availableDesc;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public double getToday() {
        return today;
    }

    public String getTodayDesc() {
        return todayDesc;
    }

    public double getTotal() {
        return total;
    }

    public String getTotalDesc() {
        return totalDesc;
    }

    public int getUsed() {
        return used;
    }

    public String getUsedDesc() {
        return usedDesc;
    }

    public String getUserId() {
        return userId;
    }

    public double getWillExpire() {
        return willExpire;
    }

    public String getWillExpireDesc() {
        return willExpireDesc;
    }

    public void setAvailable(double available) {
        this.available = available;
    }

    public void setAvailableDesc(String availableDesc) {
        this.availableDesc = availableDesc;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setToday(double today) {
        this.today = today;
    }

    public void setTodayDesc(String todayDesc) {
        this.todayDesc = todayDesc;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTotalDesc(String totalDesc) {
        this.totalDesc = totalDesc;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public void setUsedDesc(String usedDesc) {
        this.usedDesc = usedDesc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWillExpire(double willExpire) {
        this.willExpire = willExpire;
    }

    public void setWillExpireDesc(String willExpireDesc) {
        this.willExpireDesc = willExpireDesc;
    }
}
