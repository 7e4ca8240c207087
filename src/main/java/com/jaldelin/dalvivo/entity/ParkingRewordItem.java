/*
 * Describes one row of a parking record list: parking name, fee, start and end times and a
 * fee-status text, all held as ready-made strings. Nothing here parses or formats them, so callers
 * get back exactly the text that was set.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ParkingRewordItem extends BaseRespBean {
    private String feeStr;
    private String startTimeStr;
    private String endTimeStr;
    private String feeStatusDesc;
    private String parkingName;

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getFeeStr() {
        return feeStr;
    }

    public void setFeeStr(String feeStr) {
        this.feeStr = feeStr;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getFeeStatusDesc() {
        return feeStatusDesc;
    }

    public void setFeeStatusDesc(String feeStatusDesc) {
        this.feeStatusDesc = feeStatusDesc;
    }
}
