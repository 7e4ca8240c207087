/*
 * Holds four amounts as text, read and written through plain accessors that do no parsing and no
 * null substitution.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class FullRentEstBean extends BaseRespBean {
    /**
     * Every amount is a String, so any arithmetic needs a parse first, and a field that was never
     * set stays null and is returned as null by its getter.
     */
    private String payAmount;
    private String selectAppointAmount;
    private String showVirtualAmount;
    private String virtualAmount;

    public String getPayAmount() {
        return payAmount;
    }

    public String getSelectAppointAmount() {
        return selectAppointAmount;
    }

    public String getShowVirtualAmount() {
        return showVirtualAmount;
    }

    public String getVirtualAmount() {
        return virtualAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setSelectAppointAmount(String selectAppointAmount) {
        this.selectAppointAmount = selectAppointAmount;
    }

    public void setShowVirtualAmount(String showVirtualAmount) {
        this.showVirtualAmount = showVirtualAmount;
    }

    public void setVirtualAmount(String virtualAmount) {
        this.virtualAmount = virtualAmount;
    }
}
