/*
 * Holds begin and end strings, a map from String keys to PriceBean, and two description strings.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.Map;

public class PriceTravelDetailBean extends BaseRespBean {
    private String            beginDate;
    /**
     * The map values are PriceBean entries, whose own getters already replace null strings with
     * "".
     */
    private Map<String, PriceBean> calendarMap;
    private String            endDate;
    private String freeRentAndServiceChargeDesc;
    private String freeRentDesc;

    /**
     * Only beginDate and endDate fall back to "". The map getter and both description getters
     * return null when unset, so callers must guard those three separately.
     */
    public String getBeginDate() {
        return beginDate == null ? "" : beginDate;
    }

    public Map<String, PriceBean> getCalendarMap() {
        return calendarMap;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public String getFreeRentAndServiceChargeDesc() {
        return freeRentAndServiceChargeDesc;
    }

    public String getFreeRentDesc() {
        return freeRentDesc;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCalendarMap(Map<String, PriceBean> calendarMap) {
        this.calendarMap = calendarMap;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFreeRentAndServiceChargeDesc(String freeRentAndServiceChargeDesc) {
        this.freeRentAndServiceChargeDesc = freeRentAndServiceChargeDesc;
    }

    public void setFreeRentDesc(String freeRentDesc) {
        this.freeRentDesc = freeRentDesc;
    }
}
