/*
 * Wraps one stop-charging result in the shared response type, exposing the nested
 * StopChargingVoBean through a single getter and setter.
 */
package com.jaldelin.dalvivo.module.charge.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 停止充电返回的详情
 */
public class StopChargingVoModel extends BaseRespBean {

    private StopChargingVoBean stopChargingVo;

    public StopChargingVoBean getStopChargingVo() {
        return stopChargingVo;
    }

    public void setStopChargingVo(StopChargingVoBean stopChargingVo) {
        this.stopChargingVo = stopChargingVo;
    }
}
