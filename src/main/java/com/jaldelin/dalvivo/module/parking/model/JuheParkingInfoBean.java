/*
 * Response wrapper whose only content is a ParkingInfoBean, reached through a plain getter and
 * setter pair.
 */
package com.jaldelin.dalvivo.module.parking.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class JuheParkingInfoBean extends BaseRespBean {

    private ParkingInfoBean parkingInfo;

    public ParkingInfoBean getParkingInfo() {
        return parkingInfo;
    }

    public void setParkingInfo(ParkingInfoBean parkingInfo) {
        this.parkingInfo = parkingInfo;
    }

}
