/*
 * Holds one latitude and longitude pair as a response bean; a field that is never set stays at
 * 0.0, which is a real point and not a sign that the coordinate is missing.
 */
package com.jaldelin.dalvivo.module.coupons.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * A map coordinate of a coupon's parking area.
 */
public class CoordinateBean extends BaseRespBean {
    private double latitude;
    private double longitude;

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
