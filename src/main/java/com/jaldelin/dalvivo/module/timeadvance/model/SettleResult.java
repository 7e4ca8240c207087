/*
 * Holds a settlement response: an integer pay amount and pay state plus a string order state, each
 * read and written through plain getters and setters on top of the base response fields.
 */
package com.jaldelin.dalvivo.module.timeadvance.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class SettleResult extends BaseRespBean {

    private int payAmount;

    private int payState;

    private String orderState;

    public String getOrderState() {
        return orderState;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public int getPayState() {
        return payState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }
}
