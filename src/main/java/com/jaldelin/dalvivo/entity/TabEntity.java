/*
 * Describes one tab from a response: display name, code, related code, search text, page URL,
 * icon, and int flags for appointment, default selection and delivery. The four-argument
 * constructor fills only the name, code and two of the flags, leaving the rest null or 0. getCode
 * turns a null code into an empty string so callers can compare it directly.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class TabEntity extends BaseRespBean{
    private String appName;
    /**
     * 个人中心(101)
     * 我的订单(201)
     * 我的活动(105)
     * 我的(301)
     */
    private String code;
    /**
     * 对应Code
     */
    private String relaCode;
    /**
     * 接口有，可以先不用
     */
    private String search;
    /**
     * url
     */
    private String pageUrl;
    /**
     * 是否APPOINT 个人中心(0) 用户填写的是否是约车订单
     */
    private int appoint;
    private String iconUrl;
    /**
     * 是否是默认选中Tab 1-是 2-否
     */
    private int defaultTab;
    /**
     * 是否配送(0 自取) 取车方式，就是到包间取车还是服辅
     */
    private int deliveryTab;

    public TabEntity(){

    }

    /**
     * Maps title to appName and type to code; relaCode, search, pageUrl and iconUrl stay null and
     * deliveryTab stays 0.
     */
    public TabEntity(String title, String type, int appoint, int defaultTab){
        this.appName = title;
        this.code = type;
        this.appoint = appoint;
        this.defaultTab = defaultTab;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppoint() {
        return appoint;
    }

    /**
     * Returns "" when code is null, as after the no-argument constructor, so
     * getCode().equals("101") cannot throw; toString still prints null.
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    /**
     * Per the field comment, 1 means default and 2 means not, so the 0 of an unset field matches
     * neither.
     */
    public int getDefaultTab() {
        return defaultTab;
    }

    public int getDeliveryTab() {
        return deliveryTab;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getRelaCode() {
        return relaCode;
    }

    public String getSearch() {
        return search;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppoint(int appoint) {
        this.appoint = appoint;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefaultTab(int defaultTab) {
        this.defaultTab = defaultTab;
    }

    public void setDeliveryTab(int deliveryTab) {
        this.deliveryTab = deliveryTab;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setRelaCode(String relaCode) {
        this.relaCode = relaCode;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    public String toString() {
        // Lists every field except deliveryTab, so two tabs that differ only in that flag print
        // the same.
        return "TabEntity{" +
                "appName='" + appName + '\'' +
                ", code='" + code + '\'' +
                ", relaCode='" + relaCode + '\'' +
                ", search='" + search + '\'' +
                ", pageUrl='" + pageUrl + '\'' +
                ", appoint=" + appoint +
                ", iconUrl='" + iconUrl + '\'' +
                ", defaultTab=" + defaultTab +
                '}';
    }
}
