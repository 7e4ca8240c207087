/*
 * Response bean for one award entry, with private fields and plain getters and setters;
 * ListAwardList holds a list of these. It does no checking or conversion, so values come back
 * exactly as they were set.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ListAwardBean extends BaseRespBean {

    /**
     * Stored as an int; the class applies no scaling or unit to the amount.
     */
    private int couponAmount;
    private String couponId;
    private String couponName;
    private String couponType;
    /**
     * Free text here; no set of allowed values is enforced.
     */
    private String state;
    /**
     * A long paired with userableEndTime. The class never compares the two, so a start value
     * greater than the end is not rejected.
     */
    private long useableStartTime;
    private String userCouponId;
    private String userId;
    /**
     * Spelled userable in the field and in both accessors, unlike useableStartTime; keep the
     * spellings in step when renaming.
     */
    private long userableEndTime;

    public int getCouponAmount() {
        return couponAmount;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getState() {
        return state;
    }

    public long getUseableStartTime() {
        return useableStartTime;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public String getUserId() {
        return userId;
    }

    public long getUserableEndTime() {
        return userableEndTime;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUseableStartTime(long useableStartTime) {
        this.useableStartTime = useableStartTime;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserableEndTime(long userableEndTime) {
        this.userableEndTime = userableEndTime;
    }
}
