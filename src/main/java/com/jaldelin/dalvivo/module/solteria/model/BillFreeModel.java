/*
 * Holds one special charge as three strings: cost, name and URL. getFree and getFreeName return
 * cost and name, and getType returns and setType stores the url field; none of the getters replace
 * null.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 特殊计费model
 */
public class BillFreeModel extends BaseRespBean {
    //费用
    private String cost;
    //费用名称
    private String name;
    //链接URL
    private String url;

    public String getFree() {
       return cost;
    }

    public String getFreeName() {
        return name;
    }

    /**
     * Returns the url field as it stands, null if never set.
     */
    public String getType() {
        return url;
    }

    public void setFree(String cost) {
        this.cost = cost;
    }

    public void setFreeName(String name) {
        this.name = name;
    }

    public void setType(String url) {
        this.url = url;
    }
}
