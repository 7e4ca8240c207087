/*
 * Holds one weather warning: a city code, an icon URL, an update date kept as text, a numeric warn
 * code and a description. It is Serializable rather than Parcelable, so it moves through Java
 * serialization. Its fields are public as well as having getters and setters, so callers can
 * change state without going through the setters.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class WeatherWarnEntity extends BaseRespBean implements Serializable {
    public String cityCode;
    public String iconUrl;
    /**
     * Stored as a raw String; no date parsing or validation happens here.
     */
    public String updateDate;
    /**
     * Defaults to 0 when unset; the meaning of each code is not defined in this class.
     */
    public int warnCode;
    public String warnDes;
    public String getCityCode() {
        return cityCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public int getWarnCode() {
        return warnCode;
    }

    public String getWarnDes() {
        return warnDes;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setWarnCode(int warnCode) {
        this.warnCode = warnCode;
    }

    public void setWarnDes(String warnDes) {
        this.warnDes = warnDes;
    }
}
