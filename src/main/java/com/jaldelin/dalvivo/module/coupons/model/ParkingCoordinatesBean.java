/*
 * Pairs a parking id with its position and two boolean flags that stay false until a setter
 * changes them.
 */
package com.jaldelin.dalvivo.module.coupons.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * A parking point where a coupon can be used; select/takeParking are view state.
 */
public class ParkingCoordinatesBean extends BaseRespBean {
    /**
     * The id is a String, so comparing two parkings needs equals, not ==.
     */
    private String parkingID;
    /**
     * Both coordinates default to 0.0 when they are never set.
     */
    private double latitude;
    private double longitude;
    /**
     * select and takeParking are independent: setting one leaves the other unchanged.
     */
    private boolean select;
    private boolean takeParking;

    public String getParkingID() {
        return parkingID;
    }

    public void setParkingID(String parkingID) {
        this.parkingID = parkingID;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isTakeParking() {
        return takeParking;
    }

    public void setTakeParking(boolean takeParking) {
        this.takeParking = takeParking;
    }
}
