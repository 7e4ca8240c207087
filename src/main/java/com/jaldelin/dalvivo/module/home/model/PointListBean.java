/*
 * Holds one read-only coordinate pair; both default to 0.0 when a reply leaves them out.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * One point of a fence outline.
 */
public class PointListBean extends BaseRespBean {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

}
