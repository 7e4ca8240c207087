/*
 * One priced row for display, holding name, current value, old value and description as strings,
 * or instead a deposit summary marked by feeType 1. The constructor used to build the row decides
 * which of the two shapes it has, and the string getters return "" for whichever fields it left
 * null.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class InstallmentPriceBean extends BaseRespBean implements Serializable {

    private String desc;
    private String name;
    private String value;
    private String oldValue;
    private int feeType;
    private InstallmentBean.DepositInfo depositInfo;

    public InstallmentPriceBean() {
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public int getFeeType() {
        return feeType;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOldValue() {
        return oldValue == null ? "" : oldValue;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Text row; feeType stays 0 and depositInfo stays null.
     */
    public InstallmentPriceBean(String name, String value, String oldValue, String desc) {
        this.name = name;
        this.value = value;
        this.oldValue = oldValue;
        this.desc = desc;
    }

    /**
     * Deposit row; name, value, oldValue and desc stay null, so their getters return "".
     */
    public InstallmentPriceBean(InstallmentBean.DepositInfo depositInfo) {
        this.depositInfo = depositInfo;

        // Marks this as a deposit row; the other constructors leave feeType at 0.
        this.feeType = 1;
    }

    public InstallmentBean.DepositInfo getDepositInfo() {
        return depositInfo;
    }

    public void setDepositInfo(InstallmentBean.DepositInfo depositInfo) {
        this.depositInfo = depositInfo;
    }
}
