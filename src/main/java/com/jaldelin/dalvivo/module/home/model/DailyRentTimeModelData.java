package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * A chosen pick-up or return time: the text shown, the time sent to the server, and the start day
 * and time the home page shows.
 */
public class DailyRentTimeModelData extends BaseRespBean {
    private String showTime;
    private String userTime;
    private String startDateHome;
    private String startTimeTempHome;
    private String mStartTime;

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

}
