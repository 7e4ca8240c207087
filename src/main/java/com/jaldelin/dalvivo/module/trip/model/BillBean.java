/*
 * Serializable response bean for one fee entry. BillListAdapter reads name, amountDes, desc,
 * feeType and selected to draw a row and build the tips dialog. code, feeCode, unitPrice and
 * feeAmount are plain string holders that the bean does not interpret.
 */
package com.jaldelin.dalvivo.module.trip.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class BillBean extends BaseRespBean implements Serializable {

    private String code;
    private String feeCode;
    private String name;
    /**
     * When null or empty, BillListAdapter hides the info icon, and its tips dialog would show "".
     */
    private String desc;
    private String amountDes;
    private String unitPrice;
    private String feeAmount;
    /**
     * Value 0 hides the select icon in BillListAdapter, and any other value shows it.
     */
    private int feeType;
    /**
     * Defaults to false. It chooses between the selected and the normal fee icon in
     * BillListAdapter.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAmountDes() {
        return amountDes;
    }

    public void setAmountDes(String amountDes) {
        this.amountDes = amountDes;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }
}
