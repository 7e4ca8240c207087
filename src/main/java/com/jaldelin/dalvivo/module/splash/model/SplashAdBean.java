package com.jaldelin.dalvivo.module.splash.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Boot image (splash ad) served for a city. It is cached as JSON in preferences and shown while
 * the current time in seconds is before endTime.
 */
public class SplashAdBean extends BaseRespBean {

    /**
     * Image shown on the splash.
     */
    private String viewUrl;
    /**
     * Where a tap on the image leads: an app router link or a web page.
     */
    private String actionUrl;
    /**
     * End of the display period, in seconds.
     */
    private long endTime;
    /**
     * Seconds the ad stays on screen.
     */
    private int playTime;
    /**
     * 1 shows the logo bar at the bottom.
     */
    private int showLogoTab;
    /**
     * 1 shows the "ad" mark.
     */
    private int showAdTab;
    /**
     * Server switch for advertising.
     */
    private String advertisingSwitch;

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public int getShowLogoTab() {
        return showLogoTab;
    }

    public void setShowLogoTab(int showLogoTab) {
        this.showLogoTab = showLogoTab;
    }

    public int getShowAdTab() {
        return showAdTab;
    }

    public void setShowAdTab(int showAdTab) {
        this.showAdTab = showAdTab;
    }

    public String getAdvertisingSwitch() {
        return advertisingSwitch;
    }

    public void setAdvertisingSwitch(String advertisingSwitch) {
        this.advertisingSwitch = advertisingSwitch;
    }
}
