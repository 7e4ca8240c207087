/*
 * Carries four text values of a response, on top of whatever BaseRespBean holds, set and read
 * through plain setters and getters.
 */
package com.jaldelin.dalvivo.module.lanraFen.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 激活页面返回实体
 */
public class ActivateSuccessPageRespBean extends BaseRespBean {

    /**
     * All four fields, the counts included, are strings and start out null, so callers must parse
     * the counts and handle a missing value.
     */
    private String carCount;
    private String title;
    private String upgradeCount;
    private String upgradeName;


    public String getCarCount() {
        return carCount;
    }

    public String getTitle() {
        return title;
    }

    public String getUpgradeCount() {
        return upgradeCount;
    }

    public String getUpgradeName() {
        return upgradeName;
    }

    public void setCarCount(String carCount) {
        this.carCount = carCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpgradeCount(String upgradeCount) {
        this.upgradeCount = upgradeCount;
    }

    public void setUpgradeName(String upgradeName) {
        this.upgradeName = upgradeName;
    }
}
