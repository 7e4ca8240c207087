/*
 * Carries a parking response: two int flags and a list of ReturnParkingListBean entries, exposed
 * through plain getters and setters with no checks or defaults, so the list stays null until set.
 * Unlike its entries, it does not itself implement Parcelable.
 */
package com.jaldelin.dalvivo.module.parking.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class ReturnParkingEntity extends BaseRespBean {

    private int superStop;

    private int virtualSwitch;

    private List<ReturnParkingListBean> parkingList;

    public List<ReturnParkingListBean> getParkingList() {
        return parkingList;
    }

    public int getSuperStop() {
        return superStop;
    }

    public int getVirtualSwitch() {
        return virtualSwitch;
    }

    public void setParkingList(List<ReturnParkingListBean> parkingList) {
        this.parkingList = parkingList;
    }

    public void setSuperStop(int superStop) {
        this.superStop = superStop;
    }

    public void setVirtualSwitch(int virtualSwitch) {
        this.virtualSwitch = virtualSwitch;
    }
}
