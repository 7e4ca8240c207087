/*
 * Carries a single checkItemDesc string beside BaseRespBean, read and written only through its
 * getter and setter.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CheckItem extends BaseRespBean {
    private String checkItemDesc;

    public String getCheckItemDesc() {
        return checkItemDesc;
    }

    public void setCheckItemDesc(String checkItemDesc) {
        this.checkItemDesc = checkItemDesc;
    }
}
