/*
 * Holds one parking store as the server sends it, read and written only through plain getters and
 * setters. No value is parsed, checked or combined here.
 */
package com.jaldelin.dalvivo.module.parking.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * A partner parking store from the aggregated parking detail: id, name, address, area code,
 * opening hours and position (GCJ-02).
 */
public class ParkingInfoBean extends BaseRespBean {

    private String id;
    private String storeName;
    private String address;
    private String adcode;
    /**
     * Opening and closing times are kept as the server's text; nothing in this class turns them
     * into times.
     */
    private String openingTime;
    private String closingTime;
    /**
     * Latitude and longitude are primitives, so a store sent without a position reads as 0.0
     * rather than null.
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

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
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
