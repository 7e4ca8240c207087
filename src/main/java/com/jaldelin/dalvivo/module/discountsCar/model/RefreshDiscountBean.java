/*
 * Holds three int time values, currentTime, extraTime and endTime, with plain accessors; the same
 * names appear in DiscountInfoBean, where currentTime is a long instead.
 */
package com.jaldelin.dalvivo.module.discountsCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class RefreshDiscountBean extends BaseRespBean {
    /**
     * All three fields read 0 when never set.
     */
    private int currentTime;
    private int extraTime;
    private int endTime;

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setExtraTime(int extraTime) {
        this.extraTime = extraTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public int getExtraTime() {
        return extraTime;
    }

    public int getEndTime() {
        return endTime;
    }
}
