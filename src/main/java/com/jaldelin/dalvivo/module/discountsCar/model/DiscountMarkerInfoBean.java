/*
 * Describes one marker point: its kind as a string, the parking it belongs to, a display name, a
 * position, a distance kept as ready-made text, and a selected flag.
 */
package com.jaldelin.dalvivo.module.discountsCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * A pick-up / return point marked on the discount-car order map.
 */
public class DiscountMarkerInfoBean extends BaseRespBean {
    /**
     * Nothing here enforces the values in the trailing note, so any string, or null, can be
     * stored.
     */
    private String type;// getParking / backParking / get / back
    private String parkingId;
    private String name;
    /**
     * lat and lon default to 0.0 when they are never set.
     */
    private double lat;
    private double lon;
    /**
     * The distance is text, so sorting or comparing it numerically needs parsing first.
     */
    private String distance;
    /**
     * Starts false and changes only through setSelect.
     */
    private boolean select;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParkingId() {
        return parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
