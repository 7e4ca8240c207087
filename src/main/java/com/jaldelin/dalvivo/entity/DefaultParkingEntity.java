/*
 * Holds one parking point's data as a serializable value object: its id, name, address, return
 * condition, coordinates, returnable car count, distance from the user, and charge type with a
 * description. Each field is public and also has a plain getter and setter, so it can be read or
 * written either way. No method validates, converts or derives anything.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * 停车点类
 */
public class DefaultParkingEntity implements Serializable {

    public String parkingId;  //停车点id
    public String parkingName; //停车点名称
    public String parkingAddress; //停车点地址
    /**
     * The Integer and Double wrappers here and below start as null, so an unset value is distinct
     * from zero; unboxing a null one throws NullPointerException.
     */
    public Integer parkingReturnType; //还车条件
    public Double parkingLon; //停车点经度
    public Double parkingLat; //停车点纬度
    /**
     * Stored as a String, like distance, so it must be parsed before any arithmetic.
     */
    public String carCount; //停车点可还车辆数

    public String distance; //与停车点离用户当前位置距离
    public Integer parkingChargeType; //停车点收费类型
    public String parkingChargeTypeDesc; //停车点收费描述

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

    /**
     * No range check: any Double, including null, is stored as given.
     */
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
