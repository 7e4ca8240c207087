/*
 * Wraps the list of weather warning entries from a response. Unlike the neighbouring beans it is
 * not Parcelable, and the list stays null until it is set.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class WeatherWarnBean extends BaseRespBean {
    private List<WeatherWarnEntity> iconAllList;

    public List<WeatherWarnEntity> getIconAllList() {
        return iconAllList;
    }

    public void setIconAllList(List<WeatherWarnEntity> iconAllList) {
        this.iconAllList = iconAllList;
    }
}
