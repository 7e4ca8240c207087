/*
 * Wraps a single station detail in the shared response type, exposing the nested StationDetailBean
 * through one getter and setter.
 */
package com.jaldelin.dalvivo.module.charge.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 充电桩站点详情
 */
public class StationDetailModel extends BaseRespBean {

    private StationDetailBean stationDetail;

    public StationDetailBean getStationDetail() {
        return stationDetail;
    }

    public void setStationDetail(StationDetailBean stationDetail) {
        this.stationDetail = stationDetail;
    }

}
