/*
 * Carries two reward description strings and a first-clean flag, each stored unchanged through
 * plain accessors.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 差评
 */

public class CommentBad extends BaseRespBean {
    private String cleanRewardDesc;
    private String energyRewardDesc;
    private boolean isFirstClean;

    public String getCleanRewardDesc() {
        return cleanRewardDesc;
    }

    public String getEnergyRewardDesc() {
        return energyRewardDesc;
    }

    public boolean isFirstClean() {
        return isFirstClean;
    }

    public void setCleanRewardDesc(String cleanRewardDesc) {
        this.cleanRewardDesc = cleanRewardDesc;
    }

    public void setEnergyRewardDesc(String energyRewardDesc) {
        this.energyRewardDesc = energyRewardDesc;
    }

    /**
     * The boolean accessors follow the bean pattern: the getter is isFirstClean and the setter
     * drops the is prefix as setFirstClean.
     */
    public void setFirstClean(boolean firstClean) {
        isFirstClean = firstClean;
    }
}
