/*
 * Carries one record of six String values and two int codes, with plain accessors that neither
 * default nor check anything.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class OfflineBean extends BaseRespBean {

    private String check;
    private String name;
    private String subtitle;
    private String value;
    /**
     * freeState and type are ints, so an absent value reads as 0. The String fields stay null when
     * missing, and their getters return them unchanged.
     */
    private int freeState;
    private int type;
    private String url;
    private String insureAmount;

    public String getCheck() {
        return check;
    }

    public int getFreeState() {
        return freeState;
    }

    public String getInsureAmount() {
        return insureAmount;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setFreeState(int freeState) {
        this.freeState = freeState;
    }

    public void setInsureAmount(String insureAmount) {
        this.insureAmount = insureAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
