/*
 * Carries two Strings, freeTitle and freeDesc, through plain getters and setters; both stay null
 * until set, and nothing checks or changes them.
 */
package com.jaldelin.dalvivo.module.discountsCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class DiscountFreeBean extends BaseRespBean {

    private String freeDesc;
    private String freeTitle;

    public String getFreeDesc() {
        return freeDesc;
    }

    public void setFreeDesc(String freeDesc) {
        this.freeDesc = freeDesc;
    }

    public String getFreeTitle() {
        return freeTitle;
    }

    public void setFreeTitle(String freeTitle) {
        this.freeTitle = freeTitle;
    }
}
