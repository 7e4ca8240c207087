/*
 * Holds one parking point's details as public fields with bean-style accessors: identity, address,
 * coordinates, car count, distance text, charge, night-service and kind codes, red packet data,
 * return-time text and a selection flag. Instances can pass between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The class is also Serializable,
 * which gives a second path through Java serialization. Because the fields are public, callers can
 * skip the accessors, and no value is validated.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Implements both Parcelable and Serializable. A new field must be added to writeToParcel and to
 * the Parcel constructor at the same position, while Java serialization picks it up without extra
 * code.
 */
public class ParkingEntity implements Parcelable, Serializable {

    public String parkingId;
    public String parkingName;
    public String parkingAddress;
    /**
     * The boxed Integer and Double fields may hold null, so they are parcelled with
     * writeValue/readValue instead of writeInt/readInt. A caller that unboxes one must check for
     * null first.
     */
    public Integer parkingReturnType;
    public Double parkingLon;
    public Double parkingLat;
    public String carCount;
    public String distance;//距离
    public String distanceDesc;//距离描述
    public String cityCode;
    public String parkingHintDesc;//还车点推荐语
    public Integer parkingChargeType;//停车费类型
    public String parkingChargeTypeDesc;//停车费类型描述
    public Integer parkingNightType;//夜间服务类型
    public String parkingNightTypeDesc;//	停车点夜间服务说明
    public Integer parkingKind;//	还车点类型
    public Integer redPacketType;
    public String redPacketTypeDesc;
    public Integer redPacketAmount;
    /**
     * A primitive flag that defaults to false and is parcelled as a single byte. Its accessors
     * isSelect()/setSelect follow bean naming for a boolean property called select.
     */
    public boolean isSelect;
    public String redPacketIcon;
    public String returnTimeStartDesc;
    public String returnTimeEndDesc;
    public String parkingServiceFee;//	停车点服务费

    public String getDistanceDesc() {
        return distanceDesc;
    }

    public void setDistanceDesc(String distanceDesc) {
        this.distanceDesc = distanceDesc;
    }

    public String getReturnTimeStartDesc() {
        return returnTimeStartDesc;
    }

    public void setReturnTimeStartDesc(String returnTimeStartDesc) {
        this.returnTimeStartDesc = returnTimeStartDesc;
    }

    public String getReturnTimeEndDesc() {
        return returnTimeEndDesc;
    }

    public void setReturnTimeEndDesc(String returnTimeEndDesc) {
        this.returnTimeEndDesc = returnTimeEndDesc;
    }

    public String getRedPacketIcon() {
        return redPacketIcon;
    }

    public void setRedPacketIcon(String redPacketIcon) {
        this.redPacketIcon = redPacketIcon;
    }

    /**
     * Leaves every field at its default: null for the object fields and false for isSelect.
     */
    public ParkingEntity() {
    }

    public String getParkingId() {
        return parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public Integer getParkingReturnType() {
        return parkingReturnType;
    }

    public void setParkingReturnType(Integer parkingReturnType) {
        this.parkingReturnType = parkingReturnType;
    }

    public Double getParkingLon() {
        return parkingLon;
    }

    public void setParkingLon(Double parkingLon) {
        this.parkingLon = parkingLon;
    }

    public Double getParkingLat() {
        return parkingLat;
    }

    public Integer getParkingChargeType() {
        return parkingChargeType;
    }

    public void setParkingChargeType(Integer parkingChargeType) {
        this.parkingChargeType = parkingChargeType;
    }

    public String getParkingChargeTypeDesc() {
        return parkingChargeTypeDesc;
    }

    public void setParkingChargeTypeDesc(String parkingChargeTypeDesc) {
        this.parkingChargeTypeDesc = parkingChargeTypeDesc;
    }

    public Integer getParkingNightType() {
        return parkingNightType;
    }

    public void setParkingNightType(Integer parkingNightType) {
        this.parkingNightType = parkingNightType;
    }

    public String getParkingNightTypeDesc() {
        return parkingNightTypeDesc;
    }

    public void setParkingNightTypeDesc(String parkingNightTypeDesc) {
        this.parkingNightTypeDesc = parkingNightTypeDesc;
    }

    public Integer getParkingKind() {
        return parkingKind;
    }

    public void setParkingKind(Integer parkingKind) {
        this.parkingKind = parkingKind;
    }

    public Integer getRedPacketType() {
        return redPacketType;
    }

    public void setRedPacketType(Integer redPacketType) {
        this.redPacketType = redPacketType;
    }

    public String getRedPacketTypeDesc() {
        return redPacketTypeDesc;
    }

    public void setRedPacketTypeDesc(String redPacketTypeDesc) {
        this.redPacketTypeDesc = redPacketTypeDesc;
    }

    public Integer getRedPacketAmount() {
        return redPacketAmount;
    }

    public void setRedPacketAmount(Integer redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public void setParkingLat(Double parkingLat) {
        this.parkingLat = parkingLat;
    }

    public String getCarCount() {
        return carCount;
    }

    public void setCarCount(String carCount) {
        this.carCount = carCount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getParkingHintDesc() {
        return parkingHintDesc;
    }

    public void setParkingHintDesc(String parkingHintDesc) {
        this.parkingHintDesc = parkingHintDesc;
    }

    public String getParkingServiceFee() {
        return parkingServiceFee;
    }

    public void setParkingServiceFee(String parkingServiceFee) {
        this.parkingServiceFee = parkingServiceFee;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the parcel carries no special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with ParkingEntity(Parcel): each of the 24 writes pairs with
        // the read at the same position there. Swapping two string writes, for example carCount
        // and distance, would not fail; each value would silently land in the other field. A type
        // mismatch would misread everything after it. The flags argument is not consulted.
        dest.writeString(this.parkingId);
        dest.writeString(this.parkingName);
        dest.writeString(this.parkingAddress);
        // writeValue stores a type tag before the value, so a null Integer or Double comes back as
        // null instead of failing.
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
        // The boolean is stored as a byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.redPacketIcon);
        dest.writeString(this.returnTimeStartDesc);
        dest.writeString(this.returnTimeEndDesc);
        dest.writeString(this.parkingServiceFee);
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel, reading the fields in exactly
     * the write order. It is protected, so outside code normally reaches it through CREATOR.
     */
    protected ParkingEntity(Parcel in) {
        this.parkingId = in.readString();
        this.parkingName = in.readString();
        this.parkingAddress = in.readString();
        // readValue returns Object, and the class loader is used to resolve the tagged type. The
        // cast holds because the matching write stored an Integer or null.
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
        // Any nonzero byte reads as true, which matches the 1/0 written above.
        this.isSelect = in.readByte() != 0;
        this.redPacketIcon = in.readString();
        this.returnTimeStartDesc = in.readString();
        this.returnTimeEndDesc = in.readString();
        this.parkingServiceFee = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR field; Android looks it up to unparcel
     * ParkingEntity values and arrays.
     */
    public static final Creator<ParkingEntity> CREATOR = new Creator<ParkingEntity>() {
        @Override
        public ParkingEntity createFromParcel(Parcel source) {
            return new ParkingEntity(source);
        }

        @Override
        public ParkingEntity[] newArray(int size) {
            // Returns an array of the requested length filled with nulls.
            return new ParkingEntity[size];
        }
    };
}
