/*
 * Holds an order id and a payable amount, exposed both as public fields and through getters and
 * setters, so a direct field write bypasses the setters.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 下单后返回的TripCardOrder
 */

public class TripCardOrder extends BaseRespBean {
    public String orderId;
    public double payAmount;

    public String getOrderId() {
        return orderId;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    @Override
    public String toString() {
        // Builds output such as TripCardOrder{orderId='A1', payAmount=12.5}; a null orderId prints
        // as 'null' inside the quotes.
        return "TripCardOrder{" +
                "orderId='" + orderId + '\'' +
                ", payAmount=" + payAmount +
                '}';
    }
}
