/*
 * Holds one order state string behind a plain getter and setter.
 */
package com.jaldelin.dalvivo.model;

public class BlueKey {

    String order_state;

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }
}
