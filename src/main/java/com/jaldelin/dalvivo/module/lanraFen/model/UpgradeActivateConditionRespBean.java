/*
 * Response bean for the vehicle deposit package: it holds an int state of that package and the
 * list of card items offered as upgrades, both read and written through plain getters and setters.
 */
package com.jaldelin.dalvivo.module.lanraFen.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.CardItem;
import java.util.List;

/**
 * Deposit-package state and the upgrade packages that can be activated.
 */
public class UpgradeActivateConditionRespBean extends BaseRespBean {
    private int basicDepositState;// 车辆押金包状态
    /**
     * Stays null until set; the getter returns the very list the setter stored, so callers share
     * one list.
     */
    private List<CardItem> upgradeList;

    public int getBasicDepositState() {
        return basicDepositState;
    }

    public void setBasicDepositState(int basicDepositState) {
        this.basicDepositState = basicDepositState;
    }

    public List<CardItem> getUpgradeList() {
        return upgradeList;
    }

    public void setUpgradeList(List<CardItem> upgradeList) {
        this.upgradeList = upgradeList;
    }
}
