package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.Date;

/**
 * A period in which the car is already rented (rental pack rule); the date picker keeps a new
 * rental out of these ranges.
 */
public class ConRentBean extends BaseRespBean {
    public Date startTime;
    public Date endTime;

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
