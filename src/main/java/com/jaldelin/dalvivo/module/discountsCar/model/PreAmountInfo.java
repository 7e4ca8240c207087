/*
 * Carries the amount and fee values for one order (amount, timeFee, mileageFee, disPreAmount,
 * virReward and priceUnit) along with the text fields preContent and disPreAmountDes, all as
 * Strings; the accessors store and return them untouched.
 */
package com.jaldelin.dalvivo.module.discountsCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class PreAmountInfo extends BaseRespBean {
    /**
     * Every value here is a String, so any sum or comparison of amounts first needs parsing, and a
     * null or non-numeric text has to be handled by whoever reads it, since this class does no
     * checks.
     */
    private String amount;
    private String virReward;
    private String preContent;
    private String timeFee;
    /**
     * disPreAmount and disPreAmountDes are separate fields, and nothing here derives the
     * description from the value, so both must be set.
     */
    private String disPreAmount;
    private String mileageFee;
    private String disPreAmountDes;
    private String priceUnit;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setVirReward(String virReward) {
        this.virReward = virReward;
    }

    public void setPreContent(String preContent) {
        this.preContent = preContent;
    }

    public void setTimeFee(String timeFee) {
        this.timeFee = timeFee;
    }

    public void setDisPreAmount(String disPreAmount) {
        this.disPreAmount = disPreAmount;
    }

    public void setMileageFee(String mileageFee) {
        this.mileageFee = mileageFee;
    }

    public void setDisPreAmountDes(String disPreAmountDes) {
        this.disPreAmountDes = disPreAmountDes;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getAmount() {
        return amount;
    }

    public String getVirReward() {
        return virReward;
    }

    public String getPreContent() {
        return preContent;
    }

    public String getTimeFee() {
        return timeFee;
    }

    public String getDisPreAmount() {
        return disPreAmount;
    }

    public String getMileageFee() {
        return mileageFee;
    }

    public String getDisPreAmountDes() {
        return disPreAmountDes;
    }

    public String getPriceUnit() {
        return priceUnit;
    }
}
