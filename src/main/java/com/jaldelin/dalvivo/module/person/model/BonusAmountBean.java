/*
 * Plain response bean describing one bonus amount entry, with a numeric amount, a description, a
 * bdId, a creation time and a type. The amount is a double, while the creation time and type are
 * kept as the raw strings the server sends. The getters do no null handling or formatting, so
 * callers must handle missing values themselves.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class BonusAmountBean extends BaseRespBean {

    /**
     * 优惠券金额
     */
    private double amount;
    /**
     * 优惠券内容描述
     */
    private String amountDesc;
    private String bdId;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * No values for type are defined here; it is stored and returned unchanged.
     */
    private String type;

    public double getAmount() {
        return amount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public String getBdId() {
        return bdId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getType() {
        return type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountDesc(String amountDesc) {
        this.amountDesc = amountDesc;
    }

    public void setBdId(String bdId) {
        this.bdId = bdId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
