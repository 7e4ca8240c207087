/*
 * Holds one row of the transaction list as the server sends it. Every value is stored as given,
 * with no parsing or checks.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * One wallet transaction. inOutType "1" is money coming in; amountAbs is the amount without its
 * sign; txStatus 4 is shown in the warning colour with txStatusDesc.
 */
public class TransactionInfo extends BaseRespBean {

    private String time;
    private String amount;
    /**
     * Kept beside amount so a display can pair this figure with inOutType instead of relying on
     * the sign in amount.
     */
    private String amountAbs;
    /**
     * Compared as text, so the money-in marker is the string "1".
     */
    private String inOutType;
    private String type;
    private String subTitle;
    /**
     * A primitive, so a transaction sent without a status reads as 0 rather than null.
     */
    private int txStatus;
    private String txStatusDesc;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountAbs() {
        return amountAbs;
    }

    public void setAmountAbs(String amountAbs) {
        this.amountAbs = amountAbs;
    }

    public String getInOutType() {
        return inOutType;
    }

    public void setInOutType(String inOutType) {
        this.inOutType = inOutType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getTxStatus() {
        return txStatus;
    }

    public void setTxStatus(int txStatus) {
        this.txStatus = txStatus;
    }

    public String getTxStatusDesc() {
        return txStatusDesc;
    }

    public void setTxStatusDesc(String txStatusDesc) {
        this.txStatusDesc = txStatusDesc;
    }
}
