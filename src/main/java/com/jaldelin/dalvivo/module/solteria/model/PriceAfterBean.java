/*
 * Holds a begin string, an end string and a map from String keys to PriceBean. The getters
 * substitute "" for a missing string and a new empty HashMap for a missing map.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.HashMap;
import java.util.Map;

public class PriceAfterBean extends BaseRespBean {
    private String            beginDate;
    private String            endDate;
    private Map<String, PriceBean> list;

    public String getBeginDate() {
        return beginDate == null ? "" : beginDate;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    /**
     * The substitute map is not stored, so entries put into it are gone on the next call.
     */
    public Map<String, PriceBean> getList() {
        return list == null ? new HashMap<>() : list;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setList(Map<String, PriceBean> list) {
        this.list = list;
    }
}
