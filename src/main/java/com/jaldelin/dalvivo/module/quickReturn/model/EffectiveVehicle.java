/*
 * A response bean on top of BaseRespBean that carries a vehicle count and a list of plate-number
 * strings, with plain accessors and no check that the count matches the list size.
 */
package com.jaldelin.dalvivo.module.quickReturn.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class EffectiveVehicle extends BaseRespBean {
    private int carCount;

    private List<String> plateNumList;

    public int getCarCount() {
        return carCount;
    }

    public List<String> getPlateNumList() {
        return plateNumList;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public void setPlateNumList(List<String> plateNumList) {
        this.plateNumList = plateNumList;
    }
}
