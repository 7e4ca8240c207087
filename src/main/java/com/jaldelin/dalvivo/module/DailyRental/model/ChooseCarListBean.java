/*
 * Holds the cars that can be chosen at one parking lot, together with that lot's id, name and kind
 * and a code for how the list was built. It has no logic beyond getters and setters.
 */
package com.jaldelin.dalvivo.module.DailyRental.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * 可选车辆实体
 */

public class ChooseCarListBean extends BaseRespBean{
    /**
     * Stays null until setCarCardList is called, so callers should check for null before iterating
     * it.
     */
    private List<CarCardListBean> carCardList;
    private String parkingId; //	停车场id
    private int parkingKind; //	车辆类型 1： 连锁 2：非连锁
    private String parkingName; //	停车场名称
    private int returnType; //列表生成类型 1车辆  2 原地还车

    public List<CarCardListBean> getCarCardList() {
        return carCardList;
    }

    public String getParkingId() {
        return parkingId;
    }

    public int getParkingKind() {
        return parkingKind;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setCarCardList(List<CarCardListBean> carCardList) {
        this.carCardList = carCardList;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingKind(int parkingKind) {
        this.parkingKind = parkingKind;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }
}
