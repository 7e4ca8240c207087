/*
 * Holds the home-page recommendation center point from a server response: a city square code, the
 * point's name and address, its latitude and longitude, and the city code the user picked. It
 * extends BaseRespBean, so it is filled as a response body. Each field is a plain string with a
 * getter and setter and no checks, so a field stays null unless it is set.
 */
package com.jaldelin.dalvivo.module.recommenbuild.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @description 首页推荐中心点
 */

public class CenterPoint extends BaseRespBean {
    private String adCode;                      //返回的城市广场Code
    private String centerPointAddress;          //中心点位置描述
    private String centerPointName;             //中心点位置名称
    /**
     * Latitude and longitude are kept as strings, so a caller must parse them before any map or
     * distance math.
     */
    private String lat;
    private String lon;
    private String userPickCityCode;            //当前选择的城市code

    public String getAdCode() {
        return adCode;
    }

    public String getCenterPointAddress() {
        return centerPointAddress;
    }

    public String getCenterPointName() {
        return centerPointName;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getUserPickCityCode() {
        return userPickCityCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setCenterPointAddress(String centerPointAddress) {
        this.centerPointAddress = centerPointAddress;
    }

    public void setCenterPointName(String centerPointName) {
        this.centerPointName = centerPointName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setUserPickCityCode(String userPickCityCode) {
        this.userPickCityCode = userPickCityCode;
    }
}
