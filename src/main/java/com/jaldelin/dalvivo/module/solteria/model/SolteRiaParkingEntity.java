/*
 * Wraps the list of parking lots in a single field; parkingList is null until a value is set.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import java.util.List;

/**
 * Parking lots offered for a whole-rent order.
 */
public class SolteRiaParkingEntity extends BaseRespBean {
    private List<ParkingListBean> parkingList;

    public List<ParkingListBean> getParkingList() {
        return parkingList;
    }

    public void setParkingList(List<ParkingListBean> parkingList) {
        this.parkingList = parkingList;
    }
}
