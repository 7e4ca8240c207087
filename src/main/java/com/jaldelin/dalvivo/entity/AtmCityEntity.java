/*
 * Describes one area entry with name, telephone, code, coordinates and pinyin, as parsed from a
 * response. The string getters return "" instead of null, so callers need no null checks. lat and
 * lon are primitives and read 0.0 when never set.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class AtmCityEntity extends BaseRespBean {

    private String areaName;
    private String areaTelephone;
    private String code;
    private double lat;
    private double lon;
    private String pinyin;

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public String getAreaTelephone() {
        return areaTelephone == null ? "" : areaTelephone;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getPinyin() {
        return pinyin == null ? "" : pinyin;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaTelephone(String areaTelephone) {
        this.areaTelephone = areaTelephone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
