/*
 * Holds a query result made up of two law-info texts, a pay amount as text, an H5 URL and a
 * trafficList of TrafficLawListBean entries, each reached through a plain getter and setter.
 */
package com.jaldelin.dalvivo.module.trafficViolation.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class QueryCalmetecBean extends BaseRespBean {

    private String lawInfo1;
    private String lawInfo2;

    /**
     * Held as a String, so any sum or comparison needs it parsed first.
     */
    private String payAmount;
    private String calmetecH5Url;
    private List<TrafficLawListBean> trafficList;

    public String getLawInfo1() {
        return lawInfo1;
    }

    public String getLawInfo2() {
        return lawInfo2;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getCalmetecH5Url() {
        return calmetecH5Url;
    }

    /**
     * Returns the list reference as stored, so changes made through it are seen by this bean.
     */
    public List<TrafficLawListBean> getTrafficList() {
        return trafficList;
    }

    public void setLawInfo1(String lawInfo1) {
        this.lawInfo1 = lawInfo1;
    }

    public void setLawInfo2(String lawInfo2) {
        this.lawInfo2 = lawInfo2;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setCalmetecH5Url(String calmetecH5Url) {
        this.calmetecH5Url = calmetecH5Url;
    }

    public void setTrafficList(List<TrafficLawListBean> trafficList) {
        this.trafficList = trafficList;
    }
}
