/*
 * Holds a car count and a list of CarStateTips entries from a response; getTips returns the stored
 * list itself, which stays null until setTips is called.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class ReturnCarError extends BaseRespBean {
    private int carCount;
    private List<CarStateTips> tips;


    public int getCarCount() {
        return carCount;
    }

    public List<CarStateTips> getTips() {
        return tips;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public void setTips(List<CarStateTips> tips) {
        this.tips = tips;
    }


}
