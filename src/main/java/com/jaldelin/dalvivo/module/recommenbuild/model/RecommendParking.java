/*
 * Holds one POI parking lot as plain string fields, each with a getter and a setter, so a mapper
 * or the calling code can fill and read it. Nothing is parsed, checked or converted here, so the
 * coordinates and area codes stay strings exactly as they were set, and any field may be null.
 */
package com.jaldelin.dalvivo.module.recommenbuild.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * A POI parking lot sent with a recommend-to-build request.
 */
public class RecommendParking extends BaseRespBean {
    /**
     * poiId and poiName identify the lot; they are copied through untouched, so an empty or null
     * id is passed on as it is.
     */
    private String poiId;
    private String poiName;
    private String type;
    private String lat;// 纬度
    private String lon;// 经度
    /**
     * entrLat and entrLon are a second coordinate pair, kept apart from lat and lon and, like
     * them, stored as text.
     */
    private String entrLat;
    private String entrLon;
    private String address;
    /**
     * The accessors of pCode and pName are getpCode and setpCode, with a lower-case p; a
     * getter-based mapper derives the property name "pCode" from them, while getPCode would give
     * "PCode".
     */
    private String pCode;
    private String pName;
    private String cityCode;
    private String cityName;
    private String adCode;
    private String adName;

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getEntrLat() {
        return entrLat;
    }

    public void setEntrLat(String entrLat) {
        this.entrLat = entrLat;
    }

    public String getEntrLon() {
        return entrLon;
    }

    public void setEntrLon(String entrLon) {
        this.entrLon = entrLon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }
}
