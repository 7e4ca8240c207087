/*
 * Holds card and service values in public fields with accessor pairs; only the deduction days
 * getter adds a default.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class WholeSensorsBean extends BaseRespBean {

    /**
     * Reading these public fields directly skips the empty-string default that
     * getCarCardDeductionDays applies to null.
     */
    public String carCardDeductionDays;
    public int cardType;
    public boolean IsServiceAmount;

    public String getCarCardDeductionDays() {
        return carCardDeductionDays == null? "" : carCardDeductionDays;
    }

    public int getCardType() {
        return cardType;
    }

    public boolean isServiceAmount() {
        return IsServiceAmount;
    }

    public void setCarCardDeductionDays(String carCardDeductionDays) {
        this.carCardDeductionDays = carCardDeductionDays;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setServiceAmount(boolean serviceAmount) {
        IsServiceAmount = serviceAmount;
    }
}
