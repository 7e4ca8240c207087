/*
 * Holds one personal coupon entry for the page where a coupon is picked for use, and lets it
 * travel between Android components as a Parcelable. Display text comes in the ten part fields
 * plus trip and address strings, while status, powerType and the minute and kilometre numbers are
 * ints. writeToParcel flattens all 26 fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must stay in step. The
 * no-argument constructor and the setters let code fill the object field by field instead.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Describe:个人券去用券项目
 */
public class PersonalCoupons extends BaseRespBean implements Parcelable {
    /**
     * The ten part strings are independent display slots; nothing in this class checks, combines
     * or hides them, so each is stored and parcelled exactly as set.
     */
    private String part0;//车牌信息
    private String part1;//车型等信息
    private String part2;//预计补贴等信息、在此页面不展示
    private String part3;//PIC
    private String part4;//提示信息
    private String part5;//补贴折扣相关描述
    private String part6;//用券相关描述
    private String part7;//类型、不为A不展示
    private String part8;//补贴名称
    private String part9;//可用和不可用提示
    /**
     * Kept as a plain int with no range check, so a value outside the three listed states is
     * stored and parcelled unchanged; when never set it is 0, which reads as the first listed
     * state.
     */
    private int status;//0可用，1不可用，2即将可用
    private String takeBackSwitch;
    private String takeParking;
    private String returnParking;
    private String takeBackTime;
    private String takeAddressDesc;
    private String returnAddressDesc;
    /**
     * A string flag rather than a boolean, so comparisons must be against the text "0" or "1"; it
     * is null when never set and stays null after a parcel round trip.
     */
    private String isClick;//插电式车券是否可选0:可选,1:不可选
    /**
     * Minutes and kilometres here are bare ints, while the New variants below pair a number with
     * its own unit string, so each New number must be read together with its unit.
     */
    private int timeInMinute;
    private int distanceInKilometer;
    /**
     * Unlike isClick this flag is an int and is compared numerically; it is 0 when absent.
     */
    private int powerType;//1 插电式
    private int timeInMinuteNew;
    private String timeInMinuteNewUnit;
    private int distanceInKilometerNew;
    private String distanceInKilometerNewUnit;
    private String couponUseDesc;//券的限制的原因。

    /**
     * Leaves every string null and every int 0 so the fields can be filled through the setters.
     */
    public PersonalCoupons() {

    }

    public String getCouponUseDesc() {
        return couponUseDesc;
    }

    public int getDistanceInKilometer() {
        return distanceInKilometer;
    }

    public int getDistanceInKilometerNew() {
        return distanceInKilometerNew;
    }

    public String getDistanceInKilometerNewUnit() {
        return distanceInKilometerNewUnit;
    }

    public String getIsClick() {
        return isClick;
    }

    public String getPart0() {
        return part0;
    }

    public String getPart1() {
        return part1;
    }

    public String getPart2() {
        return part2;
    }

    public String getPart3() {
        return part3;
    }

    public String getPart4() {
        return part4;
    }

    public String getPart5() {
        return part5;
    }

    public String getPart6() {
        return part6;
    }

    public String getPart7() {
        return part7;
    }

    public String getPart8() {
        return part8;
    }

    public String getPart9() {
        return part9;
    }

    public int getPowerType() {
        return powerType;
    }

    public String getReturnAddressDesc() {
        return returnAddressDesc;
    }

    public String getReturnParking() {
        return returnParking;
    }

    public int getStatus() {
        return status;
    }

    public String getTakeAddressDesc() {
        return takeAddressDesc;
    }

    public String getTakeBackSwitch() {
        return takeBackSwitch;
    }

    public String getTakeBackTime() {
        return takeBackTime;
    }

    public String getTakeParking() {
        return takeParking;
    }

    public int getTimeInMinute() {
        return timeInMinute;
    }

    public int getTimeInMinuteNew() {
        return timeInMinuteNew;
    }

    public String getTimeInMinuteNewUnit() {
        return timeInMinuteNewUnit;
    }

    public void setCouponUseDesc(String couponUseDesc) {
        this.couponUseDesc = couponUseDesc;
    }

    public void setDistanceInKilometer(int distanceInKilometer) {
        this.distanceInKilometer = distanceInKilometer;
    }

    public void setDistanceInKilometerNew(int distanceInKilometerNew) {
        this.distanceInKilometerNew = distanceInKilometerNew;
    }

    public void setDistanceInKilometerNewUnit(String distanceInKilometerNewUnit) {
        this.distanceInKilometerNewUnit = distanceInKilometerNewUnit;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public void setPart0(String part0) {
        this.part0 = part0;
    }

    public void setPart1(String part1) {
        this.part1 = part1;
    }

    public void setPart2(String part2) {
        this.part2 = part2;
    }

    public void setPart3(String part3) {
        this.part3 = part3;
    }

    public void setPart4(String part4) {
        this.part4 = part4;
    }

    public void setPart5(String part5) {
        this.part5 = part5;
    }

    public void setPart6(String part6) {
        this.part6 = part6;
    }

    public void setPart7(String part7) {
        this.part7 = part7;
    }

    public void setPart8(String part8) {
        this.part8 = part8;
    }

    public void setPart9(String part9) {
        this.part9 = part9;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }

    public void setReturnAddressDesc(String returnAddressDesc) {
        this.returnAddressDesc = returnAddressDesc;
    }

    public void setReturnParking(String returnParking) {
        this.returnParking = returnParking;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTakeAddressDesc(String takeAddressDesc) {
        this.takeAddressDesc = takeAddressDesc;
    }

    public void setTakeBackSwitch(String takeBackSwitch) {
        this.takeBackSwitch = takeBackSwitch;
    }

    public void setTakeBackTime(String takeBackTime) {
        this.takeBackTime = takeBackTime;
    }

    public void setTakeParking(String takeParking) {
        this.takeParking = takeParking;
    }

    public void setTimeInMinute(int timeInMinute) {
        this.timeInMinute = timeInMinute;
    }

    public void setTimeInMinuteNew(int timeInMinuteNew) {
        this.timeInMinuteNew = timeInMinuteNew;
    }

    public void setTimeInMinuteNewUnit(String timeInMinuteNewUnit) {
        this.timeInMinuteNewUnit = timeInMinuteNewUnit;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor, so the parcel needs no
     * special content flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in a fixed sequence that the Parcel constructor mirrors exactly: ten part strings,
     * status, six trip strings, isClick, three ints, then the number and unit pairs and
     * couponUseDesc. Parcels carry no field names, so adding, moving or dropping one write without
     * the matching read shifts every later value; for example, an extra string written before
     * isClick would make the constructor read that string into isClick and isClick's value into
     * the next slot.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(part0);
        parcel.writeString(part1);
        parcel.writeString(part2);
        parcel.writeString(part3);
        parcel.writeString(part4);
        parcel.writeString(part5);
        parcel.writeString(part6);
        parcel.writeString(part7);
        parcel.writeString(part8);
        parcel.writeString(part9);
        parcel.writeInt(status);
        parcel.writeString(takeBackSwitch);
        parcel.writeString(takeParking);
        parcel.writeString(returnParking);
        parcel.writeString(takeBackTime);
        parcel.writeString(takeAddressDesc);
        parcel.writeString(returnAddressDesc);
        parcel.writeString(isClick);
        parcel.writeInt(timeInMinute);
        parcel.writeInt(distanceInKilometer);
        parcel.writeInt(powerType);
        parcel.writeInt(timeInMinuteNew);
        parcel.writeString(timeInMinuteNewUnit);
        parcel.writeInt(distanceInKilometerNew);
        parcel.writeString(distanceInKilometerNewUnit);
        parcel.writeString(couponUseDesc);
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances, so the name and its
     * public static final modifiers must stay as they are.
     */
    public static final Creator<PersonalCoupons> CREATOR = new Creator<PersonalCoupons>() {
        @Override
        public PersonalCoupons createFromParcel(Parcel parcel) {
            return new PersonalCoupons(parcel);
        }

        // Returns an array of the requested size holding only nulls, for the framework to fill.
        @Override
        public PersonalCoupons[] newArray(int i) {
            return new PersonalCoupons[i];
        }
    };

    /**
     * Reads values in the order writeToParcel wrote them, pairing readString with writeString and
     * readInt with writeInt, so a round trip gives back the same field values, with null strings
     * staying null.
     */
    public PersonalCoupons(Parcel parcel) {
        part0 = parcel.readString();
        part1 = parcel.readString();
        part2 = parcel.readString();
        part3 = parcel.readString();
        part4 = parcel.readString();
        part5 = parcel.readString();
        part6 = parcel.readString();
        part7 = parcel.readString();
        part8 = parcel.readString();
        part9 = parcel.readString();
        status = parcel.readInt();
        takeBackSwitch = parcel.readString();
        takeParking = parcel.readString();
        returnParking = parcel.readString();
        takeBackTime = parcel.readString();
        takeAddressDesc = parcel.readString();
        returnAddressDesc = parcel.readString();
        isClick = parcel.readString();
        timeInMinute = parcel.readInt();
        distanceInKilometer = parcel.readInt();
        powerType = parcel.readInt();
        timeInMinuteNew = parcel.readInt();
        timeInMinuteNewUnit = parcel.readString();
        distanceInKilometerNew = parcel.readInt();
        distanceInKilometerNewUnit = parcel.readString();
        couponUseDesc = parcel.readString();
    }
}
