/*
 * Holds a store name and its list of address lines, filled through plain setters and read back as
 * given, with no defaults for null.
 */
package com.jaldelin.dalvivo.module.trip.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class StoreInfo extends BaseRespBean {
    private String storeName;
    /**
     * May be null when it was never set; the getter returns the list itself, not a copy.
     */
    private List<String> addressList;

    /*----------------getter and setter------------------------*/
    public List<String> getAddressList() {
        return addressList;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setAddressList(List<String> addressList) {
        this.addressList = addressList;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
