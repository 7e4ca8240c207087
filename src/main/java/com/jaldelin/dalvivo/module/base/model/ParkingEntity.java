/*
 * Holds one parking-lot record as a response bean that can be passed between Android components in
 * a Parcel. Every field is public and also has a plain getter and setter, so callers may use
 * either. writeToParcel flattens the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. CREATOR hands the Parcel constructor to the framework, while the
 * two other constructors build instances directly in code.
 */
package com.jaldelin.dalvivo.module.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @describe 停车场实体类
 */

public class ParkingEntity extends BaseRespBean implements Parcelable {

    public String parkingId;
    public String parkingName;
    public String parkingAddress;
    /**
     * The numeric fields use boxed Integer and Double, so null can mean the value is absent, which
     * is not the same as zero. For this reason they are parceled with writeValue and readValue,
     * not writeInt or writeDouble.
     */
    public Integer parkingReturnType;
    /**
     * Longitude is stored before latitude, which matches the parameter order of the five-argument
     * constructor. Both stay null until set.
     */
    public Double parkingLon;
    public Double parkingLat;
    /**
     * The count is kept as a String, not a number, so any caller that needs arithmetic must parse
     * it and handle null or non-numeric text.
     */
    public String carCount;
    /**
     * distance and distanceDesc are separate strings. Nothing in this class derives one from the
     * other or keeps them in step.
     */
    public String distance;
    public String distanceDesc;
    public String cityCode;
    public String parkingHintDesc;
    public Integer parkingChargeType;
    public String parkingChargeTypeDesc;

    public Integer parkingNightType;
    public String parkingNightTypeDesc;

    public Integer parkingKind;
    public Integer redPacketType;
    public String redPacketTypeDesc;
    public Integer redPacketAmount;
    /**
     * A primitive boolean, so it starts as false and is never null. It is parceled as a single
     * byte.
     */
    public boolean isSelect;
    /**
     * Instances made with either the no-argument constructor or the five-argument constructor
     * start with this as true. The Parcel constructor overwrites it with whatever value was
     * written to the stream.
     */
    public boolean canUse = true;
    public String redPacketIcon;
    public String returnTimeStartDesc;
    public String returnTimeEndDesc;
    public String parkingServiceFee;
    public String parkingPickOrReturnType;
    public String parkingPickOrReturnDesc;
    public String nowTime;
    /**
     * Both place counts are boxed and may be null. The class does not check that the used count
     * stays at or below the total.
     */
    public Integer parkPlaceCount;
    public Integer useParkPlaceCount;
    public String carWithParkingType;
    public String bgImgId;
    public String topImgId;
    public String message;

    public String getBgImgId() {
        return bgImgId;
    }

    public String getCarCount() {
        return carCount;
    }

    public String getCarWithParkingType() {
        return carWithParkingType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceDesc() {
        return distanceDesc;
    }

    public String getMessage() {
        return message;
    }

    public String getNowTime() {
        return nowTime;
    }

    public Integer getParkPlaceCount() {
        return parkPlaceCount;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public Integer getParkingChargeType() {
        return parkingChargeType;
    }

    public String getParkingChargeTypeDesc() {
        return parkingChargeTypeDesc;
    }

    public String getParkingHintDesc() {
        return parkingHintDesc;
    }

    public String getParkingId() {
        return parkingId;
    }

    public Integer getParkingKind() {
        return parkingKind;
    }

    public Double getParkingLat() {
        return parkingLat;
    }

    public Double getParkingLon() {
        return parkingLon;
    }

    public String getParkingName() {
        return parkingName;
    }

    public Integer getParkingNightType() {
        return parkingNightType;
    }

    public String getParkingNightTypeDesc() {
        return parkingNightTypeDesc;
    }

    public String getParkingPickOrReturnDesc() {
        return parkingPickOrReturnDesc;
    }

    public String getParkingPickOrReturnType() {
        return parkingPickOrReturnType;
    }

    public Integer getParkingReturnType() {
        return parkingReturnType;
    }

    public String getParkingServiceFee() {
        return parkingServiceFee;
    }

    public Integer getRedPacketAmount() {
        return redPacketAmount;
    }

    public String getRedPacketIcon() {
        return redPacketIcon;
    }

    public Integer getRedPacketType() {
        return redPacketType;
    }

    public String getRedPacketTypeDesc() {
        return redPacketTypeDesc;
    }

    public String getReturnTimeEndDesc() {
        return returnTimeEndDesc;
    }

    public String getReturnTimeStartDesc() {
        return returnTimeStartDesc;
    }

    public String getTopImgId() {
        return topImgId;
    }

    public Integer getUseParkPlaceCount() {
        return useParkPlaceCount;
    }

    /**
     * Returns true unless setCanUse(false) was called or a false value came in through a Parcel.
     */
    public boolean isCanUse() {
        return canUse;
    }

    /**
     * This method has the same name as the isSelect field, which Java allows because fields and
     * methods live in separate namespaces.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setBgImgId(String bgImgId) {
        this.bgImgId = bgImgId;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public void setCarCount(String carCount) {
        this.carCount = carCount;
    }

    public void setCarWithParkingType(String carWithParkingType) {
        this.carWithParkingType = carWithParkingType;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceDesc(String distanceDesc) {
        this.distanceDesc = distanceDesc;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public void setParkPlaceCount(Integer parkPlaceCount) {
        this.parkPlaceCount = parkPlaceCount;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public void setParkingChargeType(Integer parkingChargeType) {
        this.parkingChargeType = parkingChargeType;
    }

    public void setParkingChargeTypeDesc(String parkingChargeTypeDesc) {
        this.parkingChargeTypeDesc = parkingChargeTypeDesc;
    }

    public void setParkingHintDesc(String parkingHintDesc) {
        this.parkingHintDesc = parkingHintDesc;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingKind(Integer parkingKind) {
        this.parkingKind = parkingKind;
    }

    public void setParkingLat(Double parkingLat) {
        this.parkingLat = parkingLat;
    }

    public void setParkingLon(Double parkingLon) {
        this.parkingLon = parkingLon;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setParkingNightType(Integer parkingNightType) {
        this.parkingNightType = parkingNightType;
    }

    public void setParkingNightTypeDesc(String parkingNightTypeDesc) {
        this.parkingNightTypeDesc = parkingNightTypeDesc;
    }

    public void setParkingPickOrReturnDesc(String parkingPickOrReturnDesc) {
        this.parkingPickOrReturnDesc = parkingPickOrReturnDesc;
    }

    public void setParkingPickOrReturnType(String parkingPickOrReturnType) {
        this.parkingPickOrReturnType = parkingPickOrReturnType;
    }

    public void setParkingReturnType(Integer parkingReturnType) {
        this.parkingReturnType = parkingReturnType;
    }

    public void setParkingServiceFee(String parkingServiceFee) {
        this.parkingServiceFee = parkingServiceFee;
    }

    public void setRedPacketAmount(Integer redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public void setRedPacketIcon(String redPacketIcon) {
        this.redPacketIcon = redPacketIcon;
    }

    public void setRedPacketType(Integer redPacketType) {
        this.redPacketType = redPacketType;
    }

    public void setRedPacketTypeDesc(String redPacketTypeDesc) {
        this.redPacketTypeDesc = redPacketTypeDesc;
    }

    public void setReturnTimeEndDesc(String returnTimeEndDesc) {
        this.returnTimeEndDesc = returnTimeEndDesc;
    }

    public void setReturnTimeStartDesc(String returnTimeStartDesc) {
        this.returnTimeStartDesc = returnTimeStartDesc;
    }

    /**
     * The parameter is named select, so the assignment reaches the isSelect field without needing
     * this.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTopImgId(String topImgId) {
        this.topImgId = topImgId;
    }

    public void setUseParkPlaceCount(Integer useParkPlaceCount) {
        this.useParkPlaceCount = useParkPlaceCount;
    }

    /**
     * Sets only the id, name, address and coordinates. Note that longitude comes before latitude
     * here. Every other reference field stays null, isSelect stays false and canUse stays true.
     */
    public ParkingEntity(String id, String name, String address, Double longitude, Double latitude) {
        this.parkingId = id;
        this.parkingName = name;
        this.parkingAddress = address;
        this.parkingLon = longitude;
        this.parkingLat = latitude;
    }

    @Override
    public String toString() {
        // Prints every field, including both booleans. Strings appear in single quotes and numbers
        // and booleans do not, so a null string prints as 'null' and a null number as null.
        return "ParkingEntity{" +
                "parkingId='" + parkingId + '\'' +
                ", parkingName='" + parkingName + '\'' +
                ", parkingAddress='" + parkingAddress + '\'' +
                ", parkingReturnType=" + parkingReturnType +
                ", parkingLon=" + parkingLon +
                ", parkingLat=" + parkingLat +
                ", carCount='" + carCount + '\'' +
                ", distance='" + distance + '\'' +
                ", distanceDesc='" + distanceDesc + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", parkingHintDesc='" + parkingHintDesc + '\'' +
                ", parkingChargeType=" + parkingChargeType +
                ", parkingChargeTypeDesc='" + parkingChargeTypeDesc + '\'' +
                ", parkingNightType=" + parkingNightType +
                ", parkingNightTypeDesc='" + parkingNightTypeDesc + '\'' +
                ", parkingKind=" + parkingKind +
                ", redPacketType=" + redPacketType +
                ", redPacketTypeDesc='" + redPacketTypeDesc + '\'' +
                ", redPacketAmount=" + redPacketAmount +
                ", isSelect=" + isSelect +
                ", redPacketIcon='" + redPacketIcon + '\'' +
                ", returnTimeStartDesc='" + returnTimeStartDesc + '\'' +
                ", returnTimeEndDesc='" + returnTimeEndDesc + '\'' +
                ", parkingServiceFee='" + parkingServiceFee + '\'' +
                ", parkingPickOrReturnType='" + parkingPickOrReturnType + '\'' +
                ", parkingPickOrReturnDesc='" + parkingPickOrReturnDesc + '\'' +
                ", nowTime='" + nowTime + '\'' +
                ", parkPlaceCount=" + parkPlaceCount +
                ", useParkPlaceCount=" + useParkPlaceCount +
                ", carWithParkingType='" + carWithParkingType + '\'' +
                ", bgImgId='" + bgImgId + '\'' +
                ", topImgId='" + topImgId + '\'' +
                ", canUse=" + canUse +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Leaves all reference fields null, isSelect false and canUse true from its field initializer.
     */
    public ParkingEntity() {
    }

    /**
     * Returns 0 because the flattened form holds only strings, boxed numbers and bytes, with no
     * file descriptors.
     */
    @Override public int describeContents() { return 0; }

    /**
     * The write order here is the wire contract, and the Parcel constructor must read in exactly
     * this order. Adding, removing or moving a field means changing both methods in the same
     * position, or every value after it is read into the wrong field. The flags argument is
     * ignored.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.parkingId);
        dest.writeString(this.parkingName);
        dest.writeString(this.parkingAddress);
        // writeValue records a type tag before the value, so a null Integer or Double survives the
        // round trip as null instead of turning into zero.
        dest.writeValue(this.parkingReturnType);
        dest.writeValue(this.parkingLon);
        dest.writeValue(this.parkingLat);
        dest.writeString(this.carCount);
        dest.writeString(this.distance);
        dest.writeString(this.distanceDesc);
        dest.writeString(this.cityCode);
        dest.writeString(this.parkingHintDesc);
        dest.writeValue(this.parkingChargeType);
        dest.writeString(this.parkingChargeTypeDesc);
        dest.writeValue(this.parkingNightType);
        dest.writeString(this.parkingNightTypeDesc);
        dest.writeValue(this.parkingKind);
        dest.writeValue(this.redPacketType);
        dest.writeString(this.redPacketTypeDesc);
        dest.writeValue(this.redPacketAmount);
        // Each boolean is written as byte 1 for true or 0 for false, and the reader turns any
        // nonzero byte back into true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canUse ? (byte) 1 : (byte) 0);
        dest.writeString(this.redPacketIcon);
        dest.writeString(this.returnTimeStartDesc);
        dest.writeString(this.returnTimeEndDesc);
        dest.writeString(this.parkingServiceFee);
        dest.writeString(this.parkingPickOrReturnType);
        dest.writeString(this.parkingPickOrReturnDesc);
        dest.writeString(this.nowTime);
        dest.writeValue(this.parkPlaceCount);
        dest.writeValue(this.useParkPlaceCount);
        dest.writeString(this.carWithParkingType);
        dest.writeString(this.bgImgId);
        dest.writeString(this.topImgId);
        dest.writeString(this.message);
    }

    /**
     * Mirrors writeToParcel field by field. For example, parkingReturnType is the fourth item
     * written and also the fourth item read. Reading a string where a tagged value was written
     * would misalign everything that follows.
     */
    public ParkingEntity(Parcel in) {
        this.parkingId = in.readString();
        this.parkingName = in.readString();
        this.parkingAddress = in.readString();
        // readValue returns the boxed object or null, depending on the tag written earlier. The
        // cast assumes the writer put an Integer in this slot.
        this.parkingReturnType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parkingLon = (Double) in.readValue(Double.class.getClassLoader());
        this.parkingLat = (Double) in.readValue(Double.class.getClassLoader());
        this.carCount = in.readString();
        this.distance = in.readString();
        this.distanceDesc = in.readString();
        this.cityCode = in.readString();
        this.parkingHintDesc = in.readString();
        this.parkingChargeType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parkingChargeTypeDesc = in.readString();
        this.parkingNightType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parkingNightTypeDesc = in.readString();
        this.parkingKind = (Integer) in.readValue(Integer.class.getClassLoader());
        this.redPacketType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.redPacketTypeDesc = in.readString();
        this.redPacketAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any nonzero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
        this.isSelect = in.readByte() != 0;
        // Overwrites the field initializer's true with the value that was sent, so a false canUse
        // is kept across the Parcel.
        this.canUse = in.readByte() != 0;
        this.redPacketIcon = in.readString();
        this.returnTimeStartDesc = in.readString();
        this.returnTimeEndDesc = in.readString();
        this.parkingServiceFee = in.readString();
        this.parkingPickOrReturnType = in.readString();
        this.parkingPickOrReturnDesc = in.readString();
        this.nowTime = in.readString();
        this.parkPlaceCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.useParkPlaceCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.carWithParkingType = in.readString();
        this.bgImgId = in.readString();
        this.topImgId = in.readString();
        this.message = in.readString();
    }

    /**
     * The Android Parcelable contract requires a public static field named CREATOR. The framework
     * calls it to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<ParkingEntity> CREATOR
            = new Parcelable.Creator<ParkingEntity>() {
        @Override
        public ParkingEntity createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order lives in one place only.
            return new ParkingEntity(source);
        }

        @Override
        public ParkingEntity[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which the framework then
            // fills with rebuilt entries.
            return new ParkingEntity[size];
        }
    };
}
