/*
 * Holds deposit-authorisation data as plain fields, each with a getter and setter: two int values,
 * a list of DepositCarInfoListRespBean upgrade entries, a single DepositCarListEntity and a list
 * of DepositCarListEntity car types. It has no parcel code of its own, unlike the sibling
 * DepositCarListRespBean.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * Describe:保证金授权所需车辆信息
 */
public class DepositAuthCarListRespBean extends BaseRespBean {
    private int zhimaCredit;
    private int basicDepositState;
    private List<DepositCarInfoListRespBean> upgradeList;
    /**
     * A single DepositCarListEntity, while carTypeInfo below is a list of the same type; this
     * class only stores them through its setters.
     */
    private DepositCarListEntity carSimpleInfo;//车的概要信息
    private List<DepositCarListEntity> carTypeInfo;

    public int getBasicDepositState() {
        return basicDepositState;
    }

    public DepositCarListEntity getCarSimpleInfo() {
        return carSimpleInfo;
    }

    public List<DepositCarListEntity> getCarTypeInfo() {
        return carTypeInfo;
    }

    public List<DepositCarInfoListRespBean> getUpgradeList() {
        return upgradeList;
    }

    public int getZhimaCredit() {
        return zhimaCredit;
    }

    public void setBasicDepositState(int basicDepositState) {
        this.basicDepositState = basicDepositState;
    }

    public void setCarSimpleInfo(DepositCarListEntity carSimpleInfo) {
        this.carSimpleInfo = carSimpleInfo;
    }

    public void setCarTypeInfo(List<DepositCarListEntity> carTypeInfo) {
        this.carTypeInfo = carTypeInfo;
    }

    public void setUpgradeList(List<DepositCarInfoListRespBean> upgradeList) {
        this.upgradeList = upgradeList;
    }

    public void setZhimaCredit(int zhimaCredit) {
        this.zhimaCredit = zhimaCredit;
    }
}
