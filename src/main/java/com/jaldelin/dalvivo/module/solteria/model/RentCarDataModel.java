/*
 * Groups an order state, an order id, a car id and a MAC address string for a rental. Each
 * accessor stores or returns its value unchanged, so anything unset reads as null.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;

public class RentCarDataModel extends BaseRespBean {

    /**
     * The OrderState type comes from another module's model package and is held by reference, so
     * the setter and getter share one instance.
     */
    private OrderState orderState;
    private String orderId;
    private String carId;
    private String macAddress;

    public String getCarId() {
        return carId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getOrderId() {
        return orderId;
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderState(OrderState orderState) {
        this.orderState = orderState;
    }
}
