/*
 * Holds a parking detail response: the parkingInfo entity plus tip, notice, full-space tip and
 * coupon strings, with plain getters and setters.
 */
package com.jaldelin.dalvivo.module.parking.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ParkingDetailsBean extends BaseRespBean {

    private String parkTips; //***************停车场提示
    private String timeNotice;//***************提前预约时间
    /**
     * Public and also reachable through getParkingInfo, so callers may assign it directly; it
     * stays null until set.
     */
    public ParkingDetailsInfoEntity parkingInfo;
    private String parkingSpaceFullTip;
    private String couponName;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getParkTips() {
        // Never returns null, because a missing tip becomes an empty string; getTimeNotice does
        // the same, while the coupon and full-space getters return the raw field.
        return parkTips == null ? "" : parkTips;
    }

    public void setParkTips(String parkTips) {
        this.parkTips = parkTips;
    }

    public ParkingDetailsInfoEntity getParkingInfo() {
        return parkingInfo;
    }

    public void setParkingInfo(ParkingDetailsInfoEntity parkingInfo) {
        this.parkingInfo = parkingInfo;
    }

    public String getParkingSpaceFullTip() {
        return parkingSpaceFullTip;
    }

    public void setParkingSpaceFullTip(String parkingSpaceFullTip) {
        this.parkingSpaceFullTip = parkingSpaceFullTip;
    }

    public String getTimeNotice() {
        return timeNotice == null ? "" : timeNotice;
    }

    public void setTimeNotice(String timeNotice) {
        this.timeNotice = timeNotice;
    }
}
