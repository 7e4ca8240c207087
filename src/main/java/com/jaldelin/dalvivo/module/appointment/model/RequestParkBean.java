/*
 * Carries a parking id and a parking source, set together by the only constructor or one at a time
 * through setters. Both getters return an empty string instead of null.
 */
package com.jaldelin.dalvivo.module.appointment.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class RequestParkBean extends BaseRespBean {
    private String parkingId;
    private String parkingSource;

    public RequestParkBean(String parkingId, String parkingSource) {
        this.parkingId = parkingId;
        this.parkingSource = parkingSource;
    }

    public String getParkingId() {
        return parkingId == null ? "" : parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public String getParkingSource() {
        return parkingSource == null ? "" : parkingSource;
    }

    public void setParkingSource(String parkingSource) {
        this.parkingSource = parkingSource;
    }
}
