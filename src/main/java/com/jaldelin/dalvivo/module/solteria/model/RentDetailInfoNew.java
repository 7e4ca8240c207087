/*
 * Holds one row of rent detail data: display strings (name, subtitle, check, value, kind, link,
 * per-rent amount), an insurance id and amount, integer codes (type, fee type, free state, default
 * flag, data position), a double amount and a selection flag. The field declarations are spread
 * among the accessors, which Java allows because a field is in scope anywhere in its class, so a
 * getter may sit above the field it reads. Every accessor is a plain read or write with no
 * defaulting: unset strings return null, ints 0, the amount 0.0 and select false.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class RentDetailInfoNew extends BaseRespBean {


    private int dataPosition;
    private int freeState;
    private String name;
    private String subtitle;
    /**
     * check is a String rather than a boolean, so its value is compared as text.
     */
    private String check;
    private String value;
    private int type;

    public String getName() {
        return name;
    }

    /**
     * Reads insureAmount, which is declared further down the class.
     */
    public String getInsureAmount() {
        return insureAmount;
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public String getCheck() {
        return check;
    }

    public int getFreeState() {
        return freeState;
    }

    public void setFreeState(int freeState) {
        this.freeState = freeState;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKind() {
        return kind;
    }

    public String getUrl() {
        return url;
    }

    public String getOneRentAmount() {
        return oneRentAmount;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Backed by the select field declared below; it starts false until setSelect is called.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public int getFeeType() {
        return feeType;
    }

    public String getInsureId() {
        return insureId;
    }

    private String insureAmount;

    public void setInsureAmount(String insureAmount) {
        this.insureAmount = insureAmount;
    }

    public void setInsureId(String insureId) {
        this.insureId = insureId;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    private String insureId;
    private int feeType;
    private boolean select;
    private int defaultFlag;
    /**
     * A double, unlike the text amounts insureAmount and oneRentAmount, so it can be used in
     * arithmetic directly but follows binary floating point, e.g. 0.1 + 0.2 yields
     * 0.30000000000000004.
     */
    private double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    private String kind;

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;

    public void setOneRentAmount(String oneRentAmount) {
        this.oneRentAmount = oneRentAmount;
    }

    private String oneRentAmount;

}
