/*
 * Carries an energy reward description, a LastUserInfo object and a lastUserMsg string, each
 * reachable through a getter and setter that store the value as given.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 好评
 */

public class CommentGood extends BaseRespBean {
    private String energyRewardDesc;
    /**
     * Held by reference: setLastUserInfo stores the passed object itself, so later changes to it
     * show through getLastUserInfo.
     */
    private LastUserInfo lastUserInfo;
    private String lastUserMsg;

    public String getEnergyRewardDesc() {
        return energyRewardDesc;
    }

    public LastUserInfo getLastUserInfo() {
        return lastUserInfo;
    }

    public String getLastUserMsg() {
        return lastUserMsg;
    }

    public void setEnergyRewardDesc(String energyRewardDesc) {
        this.energyRewardDesc = energyRewardDesc;
    }

    public void setLastUserInfo(LastUserInfo lastUserInfo) {
        this.lastUserInfo = lastUserInfo;
    }

    public void setLastUserMsg(String lastUserMsg) {
        this.lastUserMsg = lastUserMsg;
    }
}
