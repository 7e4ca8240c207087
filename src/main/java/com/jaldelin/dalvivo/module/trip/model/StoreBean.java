/*
 * Serializable holder of one store of an aggregated order: id, name, address, phone, a pick-up or
 * return kind, and coordinates. PolymerizeTakeBackLayout shows its name, address and phone.
 */
package com.jaldelin.dalvivo.module.trip.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

/**
 * 取车/还车网点 (pick-up or return store of an aggregated order).
 */
public class StoreBean extends BaseRespBean implements Serializable {
    /**
     * The id is kept as a String, not a number.
     */
    private String id;
    private String storeName;
    private String address;
    private String phone;
    private String takeBackType;// 取车 / 还车
    /**
     * Latitude and longitude are primitive doubles, so a value never set reads as 0.0 rather than
     * null.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTakeBackType() {
        return takeBackType;
    }

    public void setTakeBackType(String takeBackType) {
        this.takeBackType = takeBackType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
