/*
 * Carries a pick-up or return location: a store address, a detailed sub-address and a type string.
 * Plain getters and setters return exactly what was set, null included.
 */
package com.jaldelin.dalvivo.module.trip.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 取还车bean
 * */
public class TakeBackBean extends BaseRespBean {
    /**网点地址*/
    private String address;
    /**详细地址*/
    private String subAddress;
    /**类型*/
    private String type;

    /**--------------getter and setter------------*/
    public String getAddress() {
        return address;
    }

    public String getSubAddress() {
        return subAddress;
    }

    /**
     * The type is held as free text; this class neither checks nor interprets its value.
     */
    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSubAddress(String subAddress) {
        this.subAddress = subAddress;
    }

    public void setType(String type) {
        this.type = type;
    }
}
