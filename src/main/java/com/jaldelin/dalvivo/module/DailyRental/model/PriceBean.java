/*
 * Plain data holder for one day's price, filled through its setters; it has no logic of its own.
 */
package com.jaldelin.dalvivo.module.DailyRental.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Daily-rent price of one calendar day (year, month, day and price as text).
 */
public class PriceBean extends BaseRespBean {
    private String year;
    private String month;
    private String day;
    /**
     * Kept as text like the date parts, so any number parsing is left to whoever reads the bean.
     */
    private String price;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
