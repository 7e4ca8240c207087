package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import java.util.List;

/**
 * The business areas of a city: the groups and the single areas, and the city they belong to.
 */
public class BusinessBean extends BaseRespBean {
    private String cityName;
    private double lat;
    private double lon;
    private List<BusinessGroupListBean> businessGroupList;
    private List<BusinessListBean> businessList;

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public List<BusinessGroupListBean> getBusinessGroupList() {
        return businessGroupList;
    }

    public List<BusinessListBean> getBusinessList() {
        return businessList;
    }

}
