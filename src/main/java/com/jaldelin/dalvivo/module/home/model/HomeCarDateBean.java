/*
 * Holds the results of two PlaceOrderCarInfo fetches, time and day, each with an error text and
 * flags for whether it must be requested and has completed.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class HomeCarDateBean extends BaseRespBean {

    public PlaceOrderCarInfo time;
    public PlaceOrderCarInfo day;

    public String errorTime;
    public String errorDay;


    public boolean needRequestTime = false;
    public boolean needRequestDay = false;


    public boolean requestTimeCompleted = false;

    public boolean requestDayCompleted = false;


}
