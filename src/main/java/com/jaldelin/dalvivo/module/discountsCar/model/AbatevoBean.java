/*
 * Plain data holder for a set of text fields and integer flags, where each private field has a
 * matching getter and setter that only store or return the value, with no checks or conversion. It
 * extends BaseRespBean, and DiscountInfoBean holds one as its abateVo field.
 */
package com.jaldelin.dalvivo.module.discountsCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class AbatevoBean extends BaseRespBean {
    /**
     * compSwitchType, giveWay and forceBuy are ints, so an instance where they were never set
     * reads 0 for each, while every String field stays null until it is set.
     */
    private int compSwitchType;
    private String abatContDesc;
    private int giveWay;
    private String notBuyNotice;
    private String abatContentDesc;
    private String abaUrl;
    private String abatTitileDesc;
    /**
     * check and driverAge are held as Strings rather than as numbers or booleans, so callers get
     * back exactly the text that was stored and must parse it themselves if they need a value.
     */
    private String check;
    private String driverAge;
    private int forceBuy;

    public void setCompSwitchType(int compSwitchType) {
        this.compSwitchType = compSwitchType;
    }

    public void setAbatContDesc(String abatContDesc) {
        this.abatContDesc = abatContDesc;
    }

    public void setGiveWay(int giveWay) {
        this.giveWay = giveWay;
    }

    public void setNotBuyNotice(String notBuyNotice) {
        this.notBuyNotice = notBuyNotice;
    }

    public void setAbatContentDesc(String abatContentDesc) {
        this.abatContentDesc = abatContentDesc;
    }

    public void setAbaUrl(String abaUrl) {
        this.abaUrl = abaUrl;
    }

    public void setAbatTitileDesc(String abatTitileDesc) {
        this.abatTitileDesc = abatTitileDesc;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setDriverAge(String driverAge) {
        this.driverAge = driverAge;
    }

    public void setForceBuy(int forceBuy) {
        this.forceBuy = forceBuy;
    }

    public int getCompSwitchType() {
        return compSwitchType;
    }

    public String getAbatContDesc() {
        return abatContDesc;
    }

    public int getGiveWay() {
        return giveWay;
    }

    public String getNotBuyNotice() {
        return notBuyNotice;
    }

    public String getAbatContentDesc() {
        return abatContentDesc;
    }

    public String getAbaUrl() {
        return abaUrl;
    }

    public String getAbatTitileDesc() {
        return abatTitileDesc;
    }

    public String getCheck() {
        return check;
    }

    public String getDriverAge() {
        return driverAge;
    }

    public int getForceBuy() {
        return forceBuy;
    }
}
