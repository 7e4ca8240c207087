/*
 * Holds one order state string and can be serialized.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class WholeStatusBean extends BaseRespBean implements Serializable {
    private String orderState;

    public String getOrderState() {
        // Null reads as an empty string, so callers can compare with equals without a null check.
        return orderState == null ? "" : orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

}
