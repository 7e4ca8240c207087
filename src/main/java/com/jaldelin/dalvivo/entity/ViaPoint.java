/*
 * Wraps a response's list of ViaPointsBean entries, which is returned as stored and is null until
 * set.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class ViaPoint extends BaseRespBean {
    private List<ViaPointsBean> viaPoints;

    public List<ViaPointsBean> getViaPoints() {
        return viaPoints;
    }

    public void setViaPoints(List<ViaPointsBean> viaPoints) {
        this.viaPoints = viaPoints;
    }
}
