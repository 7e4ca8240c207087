/*
 * Holds a message, a numeric state, an amount and a trade string; the two String getters return ""
 * in place of null, while the numeric fields default to 0 and 0.0.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class InstallPayConfirmBean extends BaseRespBean implements Serializable {

    private String message;
    private int state;
    /**
     * A primitive double, so it reads as 0.0 when unset and is returned without rounding.
     */
    private double thirdPayAmount;
    private String tradeStr;

    public String getMessage() {
        return message == null ? "" : message;
    }

    public int getState() {
        return state;
    }

    public double getThirdPayAmount() {
        return thirdPayAmount;
    }

    public String getTradeStr() {
        return  tradeStr == null ? "" : tradeStr;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setThirdPayAmount(double thirdPayAmount) {
        this.thirdPayAmount = thirdPayAmount;
    }

    public void setTradeStr(String tradeStr) {
        this.tradeStr = tradeStr;
    }
}
