/*
 * Plain data bean extending BaseRespBean that carries the same take/return state and coupon time
 * and distance fields as Coupons. It has no CouponDetailInfo and adds eleven free-standing text
 * fields, part0 to part10. It does not implement Parcelable itself, so it has no CREATOR, no write
 * order and no Parcel constructor. All state lives in private fields behind getters and setters,
 * with no derived values and no required call order.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class SelectCoupons extends BaseRespBean {

    /**
     * 当前借还操作状态 0：未借车 1：已借车未开始计费 2: 已开始计费
     */
    private int status;
    /**
     * 取车限时
     */
    private String takeBackSwitch;
    /**
     * The take and return parking, time and address strings are stored as given, with no parsing;
     * each stays null until set.
     */
    private String takeParking;
    private String returnParking;
    private String takeBackTime;
    private String takeAddressDesc;
    private String returnAddressDesc;

    //    使用优惠券时需求传入该参数
    private String isClick = "";

    /**
     * 优惠券时长
     */
    private int timeInMinute;

    /**
     * 优惠券公里数
     */
    private int distanceInKilometer;

    /**
     * 优惠券类型,1:时间类型,2:里程
     */
    private int powerType;

    /**
     * 使用说明
     */
    private String part0;
    /**
     * part1 to part10 each stand alone, like part0. Nothing here joins, orders or counts them, and
     * each stays null until its setter is called.
     */
    private String part1;
    private String part2;
    private String part3;
    private String part4;
    private String part5;
    private String part6;
    private String part7;
    private String part8;
    private String part9;
    private String part10;
    /**
     * Stored apart from the part fields; this class never builds it from them or them from it.
     */
    private String couponUseDesc;
    /**
     * logo路径
     */
    private String logoName;

    /**
     * Separate from timeInMinute and never converted from it; read together with
     * timeInMinuteNewUnit.
     */
    private int timeInMinuteNew;

    /**
     * 新优惠券时间表达小时/分钟
     */
    private String timeInMinuteNewUnit;
    /**
     * Separate from distanceInKilometer and read together with distanceInKilometerNewUnit; no
     * conversion happens here.
     */
    private int distanceInKilometerNew;

    /**
     * 新优惠券里程单位
     */
    private String distanceInKilometerNewUnit;

    /**
     * isFirstDisable首次已使用	  是/否
     */
    private boolean isFirstDisable;

    /**
     * Returns the raw int with no range check, so a value outside the 0 to 2 states listed on the
     * field passes straight through.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTakeBackSwitch() {
        return takeBackSwitch;
    }

    public void setTakeBackSwitch(String takeBackSwitch) {
        this.takeBackSwitch = takeBackSwitch;
    }

    public String getTakeParking() {
        return takeParking;
    }

    public void setTakeParking(String takeParking) {
        this.takeParking = takeParking;
    }

    public String getReturnParking() {
        return returnParking;
    }

    public void setReturnParking(String returnParking) {
        this.returnParking = returnParking;
    }

    public String getTakeBackTime() {
        return takeBackTime;
    }

    public void setTakeBackTime(String takeBackTime) {
        this.takeBackTime = takeBackTime;
    }

    public String getTakeAddressDesc() {
        return takeAddressDesc;
    }

    public void setTakeAddressDesc(String takeAddressDesc) {
        this.takeAddressDesc = takeAddressDesc;
    }

    public String getReturnAddressDesc() {
        return returnAddressDesc;
    }

    public void setReturnAddressDesc(String returnAddressDesc) {
        this.returnAddressDesc = returnAddressDesc;
    }

    /**
     * Returns "" on a fresh instance because the field starts as an empty string; the same getter
     * on Coupons starts at null. After setIsClick(null) this getter returns null.
     */
    public String getIsClick() {
        return isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public int getTimeInMinute() {
        return timeInMinute;
    }

    public void setTimeInMinute(int timeInMinute) {
        this.timeInMinute = timeInMinute;
    }

    public int getDistanceInKilometer() {
        return distanceInKilometer;
    }

    public void setDistanceInKilometer(int distanceInKilometer) {
        this.distanceInKilometer = distanceInKilometer;
    }

    public int getPowerType() {
        return powerType;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }

    /**
     * Returns null until setPart0 is called; no default text is provided.
     */
    public String getPart0() {
        return part0;
    }

    public void setPart0(String part0) {
        this.part0 = part0;
    }

    public String getPart1() {
        return part1;
    }

    public void setPart1(String part1) {
        this.part1 = part1;
    }

    public String getPart2() {
        return part2;
    }

    public void setPart2(String part2) {
        this.part2 = part2;
    }

    public String getPart3() {
        return part3;
    }

    public void setPart3(String part3) {
        this.part3 = part3;
    }

    public String getPart4() {
        return part4;
    }

    public void setPart4(String part4) {
        this.part4 = part4;
    }

    public String getPart5() {
        return part5;
    }

    public void setPart5(String part5) {
        this.part5 = part5;
    }

    public String getPart6() {
        return part6;
    }

    public void setPart6(String part6) {
        this.part6 = part6;
    }

    public String getPart7() {
        return part7;
    }

    public void setPart7(String part7) {
        this.part7 = part7;
    }

    public String getPart8() {
        return part8;
    }

    public void setPart8(String part8) {
        this.part8 = part8;
    }

    public String getPart9() {
        return part9;
    }

    public void setPart9(String part9) {
        this.part9 = part9;
    }

    public String getPart10() {
        return part10;
    }

    public void setPart10(String part10) {
        this.part10 = part10;
    }

    public String getCouponUseDesc() {
        return couponUseDesc;
    }

    public void setCouponUseDesc(String couponUseDesc) {
        this.couponUseDesc = couponUseDesc;
    }

    public String getLogoName() {
        return logoName;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public int getTimeInMinuteNew() {
        return timeInMinuteNew;
    }

    public void setTimeInMinuteNew(int timeInMinuteNew) {
        this.timeInMinuteNew = timeInMinuteNew;
    }

    public String getTimeInMinuteNewUnit() {
        return timeInMinuteNewUnit;
    }

    public void setTimeInMinuteNewUnit(String timeInMinuteNewUnit) {
        this.timeInMinuteNewUnit = timeInMinuteNewUnit;
    }

    public int getDistanceInKilometerNew() {
        return distanceInKilometerNew;
    }

    public void setDistanceInKilometerNew(int distanceInKilometerNew) {
        this.distanceInKilometerNew = distanceInKilometerNew;
    }

    public String getDistanceInKilometerNewUnit() {
        return distanceInKilometerNewUnit;
    }

    public void setDistanceInKilometerNewUnit(String distanceInKilometerNewUnit) {
        this.distanceInKilometerNewUnit = distanceInKilometerNewUnit;
    }

    /**
     * Same accessor naming as in Coupons: isFirstDisable() and setFirstDisable() for the field
     * isFirstDisable, which defaults to false.
     */
    public boolean isFirstDisable() {
        return isFirstDisable;
    }

    public void setFirstDisable(boolean firstDisable) {
        isFirstDisable = firstDisable;
    }
}
