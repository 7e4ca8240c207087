/*
 * Holds the parking point tied to a successful application: its id, name, coordinates and a car
 * count. RecommendBuildPointBean keeps one in successModel, and it is Serializable so it can be
 * serialized with that bean.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class SuccessModel extends BaseRespBean implements Serializable {
    /**
     * 理论车数量
     */
    private int carNum;
    /**
     * 停车点Id
     */
    private String parkingId;
    /**
     * 停车点纬度经度
     */
    private double parkingLat;
    /**
     * Paired with parkingLat; both are doubles that default to 0.0, so an absent coordinate still
     * reads as a number, never null.
     */
    private double parkingLon;
    /**
     * 停车点名称
     */
    private String parkingName;

    public int getCarNum() {
        return carNum;
    }

    public String getParkingId() {
        return parkingId;
    }

    public double getParkingLat() {
        return parkingLat;
    }

    public double getParkingLon() {
        return parkingLon;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingLat(double parkingLat) {
        this.parkingLat = parkingLat;
    }

    public void setParkingLon(double parkingLon) {
        this.parkingLon = parkingLon;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }
}
