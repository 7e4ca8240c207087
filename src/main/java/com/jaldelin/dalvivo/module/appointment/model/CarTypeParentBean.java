/*
 * Holds one car type group with its code, name and price text, the same group fields CarTypeBean
 * also carries. Equality and hashing use only groupCode and groupName, so two groups with the same
 * code and name but different start prices count as one.
 */
package com.jaldelin.dalvivo.module.appointment.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.Objects;

public class CarTypeParentBean extends BaseRespBean {
    public CarTypeParentBean() {

    }
    private String groupCode;
    private String groupName;

    private String priceAppend;
    private String startPrice;


    /**
     * Compares the raw fields null-safely, so a null groupCode and an empty one differ even though
     * both getters return "".
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CarTypeParentBean that = (CarTypeParentBean) o;
        return Objects.equals(groupCode, that.groupCode) &&
                Objects.equals(groupName, that.groupName);
    }

    public String getGroupCode() {
        return groupCode == null ? "" : groupCode;
    }

    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    public String getPriceAppend() {
        return priceAppend == null ? "" : priceAppend;
    }

    public String getStartPrice() {
        return startPrice == null ? "" : startPrice;
    }

    /**
     * Hashes the same two fields as equals, so equal groups share a hash as HashSet and HashMap
     * require.
     */
    @Override
    public int hashCode() {
        return Objects.hash(groupCode, groupName);
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPriceAppend(String priceAppend) {
        this.priceAppend = priceAppend;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }
}
