/*
 * Groups two behavior strings, two URL strings and a list of UserEquityBean entries. Every getter
 * returns its field unchanged, so absent keys come back as null. That includes the list, which
 * callers must check before iterating. No ordering is applied to the list here.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class UserEquity extends BaseRespBean {

    private String badBehavior;
    private String civilizedBehavior;
    private String equityUrl;
    private String formUrl;
    private List<UserEquityBean> userEquityList;

    public String getBadBehavior() {
        return badBehavior;
    }

    public String getCivilizedBehavior() {
        return civilizedBehavior;
    }

    public String getEquityUrl() {
        return equityUrl;
    }

    public String getFormUrl() {
        return formUrl;
    }

    /**
     * The stored list object itself is returned, so changes made through it are seen by later
     * calls to this getter.
     */
    public List<UserEquityBean> getUserEquityList() {
        return userEquityList;
    }

    public void setBadBehavior(String badBehavior) {
        this.badBehavior = badBehavior;
    }

    public void setCivilizedBehavior(String civilizedBehavior) {
        this.civilizedBehavior = civilizedBehavior;
    }

    public void setEquityUrl(String equityUrl) {
        this.equityUrl = equityUrl;
    }

    public void setFormUrl(String formUrl) {
        this.formUrl = formUrl;
    }

    public void setUserEquityList(List<UserEquityBean> userEquityList) {
        this.userEquityList = userEquityList;
    }
}
