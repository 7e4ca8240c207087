/*
 * A response body holding two state strings and the list of ActivityBean items, with plain getters
 * and setters.
 */
package com.jaldelin.dalvivo.module.message.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class ActivitListBean extends BaseRespBean {
    private String secKillState;
    private String energyBlockState;
    /**
     * Public, unlike the two state fields, so it can be read directly as well as through
     * getActivityList.
     */
    public List<ActivityBean> activityList;

    public String getSecKillState() {
        return secKillState;
    }

    public void setSecKillState(String secKillState) {
        this.secKillState = secKillState;
    }

    public String getEnergyBlockState() {
        return energyBlockState;
    }

    public void setEnergyBlockState(String energyBlockState) {
        this.energyBlockState = energyBlockState;
    }

    public List<ActivityBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityBean> activityList) {
        this.activityList = activityList;
    }
}
