/*
 * Holds one car card's display data for an order: its id, name, value text and deduction text as
 * strings, plus an int count, each read and written through a plain getter and setter pair with no
 * checks or conversion.
 */
package com.jaldelin.dalvivo.module.order.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 我的车卡
 */
public class AmountCarCard extends BaseRespBean {

    /**
     * 车卡抵扣信息 "使用" "抵扣200元"
     */
    private String deductionInfo;
    private String name; //车卡名称
    private String userCardId; //车卡id
    private String value; //车卡价值(例如 可用时长150小时)
    /**
     * Unlike the string fields, this int is never null and reads 0 until setCarCardSize is called,
     * so an unset count looks the same as a stored 0.
     */
    private int carCardSize;
    public String getDeductionInfo() {
        return deductionInfo;
    }

    public String getName() {
        return name;
    }

    public String getUserCardId() {
        return userCardId;
    }

    public String getValue() {
        return value;
    }

    public void setDeductionInfo(String deductionInfo) {
        this.deductionInfo = deductionInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserCardId(String userCardId) {
        this.userCardId = userCardId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getCarCardSize() {
        return carCardSize;
    }

    public void setCarCardSize(int carCardSize) {
        this.carCardSize = carCardSize;
    }
}
