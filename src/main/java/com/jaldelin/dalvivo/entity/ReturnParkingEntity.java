/*
 * Serializable holder for a return parking point: id, name, address, coordinates, car count,
 * distance text, and codes with descriptions for return type, night service, kind, red packet and
 * parking charge. Unlike ParkingEntity it is not Parcelable and has fewer fields.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

public class ReturnParkingEntity implements Serializable {

    public String parkingId;
    public String parkingName;
    public String parkingAddress;
    /**
     * The boxed types let these numeric fields hold null when a value is absent, so callers must
     * check for null before unboxing.
     */
    public Integer parkingReturnType;
    public Double parkingLon;
    public Double parkingLat;
    public String carCount;
    public String distance;

    public Integer parkingNightType;//夜间服务类型

    /**
     * parkingKind, redPacketAmount, redPacketType, redPacketTypeDesc and parkingNightTypeDesc have
     * no accessors, so code has to read and write these public fields directly.
     */
    public Integer parkingKind;//	还车点类型

    public Integer redPacketAmount;

    public Integer redPacketType;

    public String redPacketTypeDesc;

    public Integer parkingChargeType;//停车费类型

    public String parkingChargeTypeDesc; //停车费类型描述

    public String parkingNightTypeDesc;//	停车点夜间服务说明

    public Integer getParkingNightType() {
        return parkingNightType;
    }

    public void setParkingNightType(Integer parkingNightType) {
        this.parkingNightType = parkingNightType;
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
}
