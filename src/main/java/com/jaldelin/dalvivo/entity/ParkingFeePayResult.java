/*
 * Holds the result of a parking-fee payment: a goPayment int, a parkingFeeState int and a nested
 * SettleVo, each with a getter and setter.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ParkingFeePayResult extends BaseRespBean {
    /**
     * Public as well as having accessors, so it can be read or changed either way.
     */
    public int goPayment;
    private int parkingFeeState;
    /**
     * Null until set, so callers must check it before reading its fields.
     */
    private SettleVo settleVo;

    public int getGoPayment() {
        return goPayment;
    }

    public void setGoPayment(int goPayment) {
        this.goPayment = goPayment;
    }

    public int getParkingFeeState() {
        return parkingFeeState;
    }

    public void setParkingFeeState(int parkingFeeState) {
        this.parkingFeeState = parkingFeeState;
    }

    public SettleVo getSettleVo() {
        return settleVo;
    }

    public void setSettleVo(SettleVo settleVo) {
        this.settleVo = settleVo;
    }
}
