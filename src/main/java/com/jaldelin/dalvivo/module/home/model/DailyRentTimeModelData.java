/*
 * Carries one chosen rental time as several separate strings, one per use. It implements
 * Serializable so it can be put into an Intent or Bundle between screens. Every field is a String
 * that starts null and changes only through its own setter. Nothing here converts one form into
 * another, so a caller that sets showTime must also set the matching server and home-page values
 * itself.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

/**
 * A chosen pick-up or return time: the text shown, the time sent to the server, and the start day
 * and time the home page shows.
 */
public class DailyRentTimeModelData extends BaseRespBean implements Serializable {
    private String showTime;
    private String userTime;
    private String startDateHome;
    private String startTimeTempHome;
    private String mStartTime;
    private String currentFromPage;
    /**
     * Kept as text, so a caller that needs a number must parse it and handle null first.
     */
    private String timeUpLoad;

    public String getShowTime() {
        return showTime;
    }

    public String getUserTime() {
        return userTime;
    }

    public String getStartDateHome() {
        return startDateHome;
    }

    public String getStartTimeTempHome() {
        return startTimeTempHome;
    }

    public String getmStartTime() {
        return mStartTime;
    }

    public String getCurrentFromPage() {
        return currentFromPage;
    }

    public String getTimeUpLoad() {
        return timeUpLoad;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setUserTime(String userTime) {
        this.userTime = userTime;
    }

    public void setStartDateHome(String startDateHome) {
        this.startDateHome = startDateHome;
    }

    public void setStartTimeTempHome(String startTimeTempHome) {
        this.startTimeTempHome = startTimeTempHome;
    }

    public void setmStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    public void setCurrentFromPage(String currentFromPage) {
        this.currentFromPage = currentFromPage;
    }

    /** The pick-up time in milliseconds, as a string. */
    public void setTimeUpLoad(String timeUpLoad) {
        this.timeUpLoad = timeUpLoad;
    }

}
