/*
 * Data bean for one coupon together with the current take/return state. It extends BaseRespBean
 * and implements Parcelable so it can be passed between Android components. Values reach the
 * fields in one of two ways: through the setters, or through the Parcel constructor that rebuilds
 * an instance written by writeToParcel. That pair shares one rule: both walk the same field list
 * in the same order, because a Parcel stores only raw values and no field names. No other logic
 * exists, and no call order is required beyond that pairing.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class Coupons extends BaseRespBean implements Parcelable {

    /**
     * 上次使用信息
     */
    private CouponDetailInfo couponDetailInfo;
    /**
     * 当前借还操作状态 0：未借车 1：已借车未开始计费 2: 已开始计费
     */
    private int    status;
    /**
     * 取车限时
     */
    private String takeBackSwitch;
    /**
     * The take and return parking, time and address values are stored exactly as supplied, with no
     * parsing, trimming or validation.
     */
    private String takeParking;
    private String returnParking;
    private String takeBackTime;
    private String takeAddressDesc;
    private String returnAddressDesc;

    //    使用优惠券时需求传入该参数
    private String isClick;
    /**
     * 优惠券时长
     */
    private int    timeInMinute;
    /**
     * 优惠券公里数
     */
    private int    distanceInKilometer;
    /**
     * 优惠券类型,1:时间类型,2:里程
     */
    private int    powerType;

    /**
     * Held next to timeInMinute rather than replacing it, and the class never converts one into
     * the other, so callers choose which to read. The number only makes sense together with
     * timeInMinuteNewUnit.
     */
    private int timeInMinuteNew;

    /**
     * 新优惠券时间表达小时/分钟
     */
    private String timeInMinuteNewUnit;
    /**
     * Same arrangement as the time pair: an int kept apart from distanceInKilometer and read
     * together with distanceInKilometerNewUnit.
     */
    private int    distanceInKilometerNew;

    /**
     * 新优惠券里程单位
     */
    private String distanceInKilometerNewUnit;

    //   使用说明
    private String couponUseDesc;
    /**
     * logo路径
     */
    private String logoName;

    /**
     * 优惠券使用状态说明
     */
    private String couponStatusDesc;

    /**
     * isFirstDisable首次已使用	  是/否
     */
    private boolean isFirstDisable;

    /**
     * Leaves every field at its Java default (null strings, null couponDetailInfo, 0 ints, false)
     * so the bean can be filled through setters.
     */
    public Coupons() {
    }


    /**
     * Android looks up this public static field by name when unparcelling. createFromParcel hands
     * the Parcel to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<Coupons> CREATOR = new Creator<Coupons>() {
        @Override
        public Coupons createFromParcel(Parcel source) {
            return new Coupons(source);
        }

        @Override
        public Coupons[] newArray(int size) {
            return new Coupons[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance rather than creating a new one.
     */
    public static Parcelable.Creator<Coupons> getCREATOR() {
        return CREATOR;
    }

    public CouponDetailInfo getCouponDetailInfo() {
        return couponDetailInfo;
    }

    public void setCouponDetailInfo(CouponDetailInfo couponDetailInfo) {
        this.couponDetailInfo = couponDetailInfo;
    }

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

    public String getTimeInMinuteNewUnit() {
        return timeInMinuteNewUnit;
    }

    public int getDistanceInKilometerNew() {
        return distanceInKilometerNew;
    }

    public String getDistanceInKilometerNewUnit() {
        return distanceInKilometerNewUnit;
    }
    public void setTimeInMinuteNew(int timeInMinuteNew) {
        this.timeInMinuteNew = timeInMinuteNew;
    }

    public void setTimeInMinuteNewUnit(String timeInMinuteNewUnit) {
        this.timeInMinuteNewUnit = timeInMinuteNewUnit;
    }

    public void setDistanceInKilometerNew(int distanceInKilometerNew) {
        this.distanceInKilometerNew = distanceInKilometerNew;
    }

    public void setDistanceInKilometerNewUnit(String distanceInKilometerNewUnit) {
        this.distanceInKilometerNewUnit = distanceInKilometerNewUnit;
    }

    /**
     * The boolean field is named isFirstDisable, but its accessors are isFirstDisable() and
     * setFirstDisable(), not setIsFirstDisable().
     */
    public boolean isFirstDisable() {
        return isFirstDisable;
    }

    public void setFirstDisable(boolean firstDisable) {
        isFirstDisable = firstDisable;
    }

    public String getCouponStatusDesc() {
        return couponStatusDesc;
    }

    public void setCouponStatusDesc(String couponStatusDesc) {
        this.couponStatusDesc = couponStatusDesc;
    }


    /**
     * Returning 0 declares that the flattened form holds no file descriptors; every value written
     * below is a primitive, a string or a nested Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with the Parcel constructor. Adding, removing or reordering
     * one write without the matching read shifts every later value; for example, an extra int
     * placed before status would be read back as status. couponDetailInfo goes first through
     * writeParcelable, which also records the nested class so it can be rebuilt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.couponDetailInfo, flags);
        dest.writeInt(this.status);
        dest.writeString(this.takeBackSwitch);
        dest.writeString(this.takeParking);
        dest.writeString(this.returnParking);
        dest.writeString(this.takeBackTime);
        dest.writeString(this.takeAddressDesc);
        dest.writeString(this.returnAddressDesc);
        dest.writeString(this.isClick);
        dest.writeInt(this.timeInMinute);
        dest.writeInt(this.distanceInKilometer);
        dest.writeInt(this.powerType);
        dest.writeInt(this.timeInMinuteNew);
        dest.writeString(this.timeInMinuteNewUnit);
        dest.writeInt(this.distanceInKilometerNew);
        dest.writeString(this.distanceInKilometerNewUnit);
        dest.writeString(this.couponUseDesc);
        dest.writeString(this.logoName);
        dest.writeString(this.couponStatusDesc);
        // Written as a single byte: 1 for true, 0 for false. The reader treats any nonzero byte as
        // true.
        dest.writeByte(this.isFirstDisable ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel read for read. Example: the twelfth value written, powerType as
     * writeInt, is the twelfth value read, with readInt. Each read type must also match its write
     * type.
     */
    public Coupons(Parcel in) {
        // The class loader of CouponDetailInfo lets the nested Parcelable be resolved when it is
        // read back. If null was written, readParcelable returns null here.
        this.couponDetailInfo = in.readParcelable(CouponDetailInfo.class.getClassLoader());
        this.status = in.readInt();
        this.takeBackSwitch = in.readString();
        this.takeParking = in.readString();
        this.returnParking = in.readString();
        this.takeBackTime = in.readString();
        this.takeAddressDesc = in.readString();
        this.returnAddressDesc = in.readString();
        this.isClick = in.readString();
        this.timeInMinute = in.readInt();
        this.distanceInKilometer = in.readInt();
        this.powerType = in.readInt();
        this.timeInMinuteNew = in.readInt();
        this.timeInMinuteNewUnit = in.readString();
        this.distanceInKilometerNew = in.readInt();
        this.distanceInKilometerNewUnit = in.readString();
        this.couponUseDesc = in.readString();
        this.logoName = in.readString();
        this.couponStatusDesc = in.readString();
        this.isFirstDisable = in.readByte() != 0;
    }
}
