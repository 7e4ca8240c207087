/*
 * Holds one rewardDesc string beside BaseRespBean, exposed only through a getter and setter.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CleanReward extends BaseRespBean {
    private String rewardDesc;

    public String getRewardDesc() {
        return rewardDesc;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }
}
