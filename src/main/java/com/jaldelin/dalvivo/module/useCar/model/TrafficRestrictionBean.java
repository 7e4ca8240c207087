/*
 * Response bean describing the daily traffic limit: title, subtitle, state, content, an H5 link, a
 * city name and a list of strings. The getter for that list substitutes an empty list for null,
 * while all other getters and setters are plain field access.
 */
package com.jaldelin.dalvivo.module.useCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class TrafficRestrictionBean extends BaseRespBean {

    private String dailyLimitTitle;
    private String dailyLimitSubTitle;
    /**
     * Primitive int, so a missing state reads as 0.
     */
    private int dailyLimitState;
    private String dailyLimitContent;
    private String dailyLimitH5Url;
    private String dailyLimitCityName;
    private List<String> dailyLimitLightList;

    public String getDailyLimitCityName() {
        return dailyLimitCityName;
    }

    public void setDailyLimitCityName(String dailyLimitCityName) {
        this.dailyLimitCityName = dailyLimitCityName;
    }

    public List<String> getDailyLimitLightList() {
        // The empty list returned here is new on each call and is never stored in the field, so
        // adding items to it does not change this bean; use setDailyLimitLightList instead.
        if (dailyLimitLightList==null){
            return new ArrayList<>();
        }
        return dailyLimitLightList;
    }

    public void setDailyLimitLightList(List<String> dailyLimitLightList) {
        this.dailyLimitLightList = dailyLimitLightList;
    }

    public String getDailyLimitTitle() {
        return dailyLimitTitle;
    }

    public void setDailyLimitTitle(String dailyLimitTitle) {
        this.dailyLimitTitle = dailyLimitTitle;
    }

    public String getDailyLimitSubTitle() {
        return dailyLimitSubTitle;
    }

    public void setDailyLimitSubTitle(String dailyLimitSubTitle) {
        this.dailyLimitSubTitle = dailyLimitSubTitle;
    }

    public int getDailyLimitState() {
        return dailyLimitState;
    }

    public void setDailyLimitState(int dailyLimitState) {
        this.dailyLimitState = dailyLimitState;
    }

    public String getDailyLimitContent() {
        return dailyLimitContent;
    }

    public void setDailyLimitContent(String dailyLimitContent) {
        this.dailyLimitContent = dailyLimitContent;
    }

    public String getDailyLimitH5Url() {
        return dailyLimitH5Url;
    }

    public void setDailyLimitH5Url(String dailyLimitH5Url) {
        this.dailyLimitH5Url = dailyLimitH5Url;
    }
}
