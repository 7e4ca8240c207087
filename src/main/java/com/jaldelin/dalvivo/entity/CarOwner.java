/*
 * Holds a name and a jump URL from a response. Both getters return null until set.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CarOwner extends BaseRespBean {

    private String name;
    private String jumpUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getName() {
        return name;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prints both fields in quotes, for logging.
     */
    @Override
    public String toString() {
        return "CarOwner{" +
                "name='" + name + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                '}';
    }
}
