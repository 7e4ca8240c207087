/*
 * Describes one city entry: its codes, name, numeric id, a distance, and a latitude and longitude
 * kept as strings. Every string getter returns "" for null. The class implements Serializable, so
 * instances can pass through Java serialization.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class HotCityEnterBean extends BaseRespBean implements Serializable {

    private String adCode;
    private String cityCode;
    private String cityName;
    /**
     * distance is a double and id is an int, so both read 0 when a response leaves them out.
     */
    private double distance;
    private int id;
    /**
     * The coordinates are strings, so callers must parse them before using them as numbers. An
     * unset coordinate reads as "", not as a number.
     */
    private String lat;
    private String lon;

    public String getAdCode() {
        return adCode == null ? "" : adCode;
    }

    public String getCityCode() {
        return cityCode == null ? "" : cityCode;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public double getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public String getLat() {
        return lat == null ? "" : lat;
    }

    public String getLon() {
        return lon == null ? "" : lon;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
