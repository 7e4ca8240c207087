package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * A weather warning for a city: its text, icon and the date it was issued.
 */
public class WeatherWarnInfo extends BaseRespBean {
    private String cityCode;
    private String warnDes;
    private String iconUrl;
    private String updateDate;

    public String getCityCode() {
        return cityCode;
    }

    public String getWarnDes() {
        return warnDes;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUpdateDate() {
        return updateDate;
    }

}
