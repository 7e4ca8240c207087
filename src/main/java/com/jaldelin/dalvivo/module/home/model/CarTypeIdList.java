/*
 * Carries a business type string and a list of string ids from a response; both fields stay null
 * unless the setters or the response parser fill them.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CarTypeIdList  extends BaseRespBean {

    private String businessType;
    private List<String> parkingList;

    public String getBusinessType() {
        return businessType;
    }

    /**
     * Returns the stored list itself, with no null guard.
     */
    public List<String> getParkingList() {
        return parkingList;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setParkingList(List<String> parkingList) {
        this.parkingList = parkingList;
    }
}
