/*
 * Response bean for the bonus detail screen data: an activity switch flag, an activity image URL,
 * an activity link, bonusH5Url and the nested user bonus object. Every getter returns its field
 * unchanged, with no fallback, so callers must check for null strings and a null userBonus
 * themselves.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class BonusDetailInfo extends BaseRespBean {

    /**
     * 活动开关状态
     */
    private int ActivitySwitch;
    /**
     * 活动配图url
     */
    private String activityBackImg;
    /**
     * 营销活动跳转地址
     */
    private String activityUrl;
    private String bonusH5Url;
    /**
     * 用户红包
     */
    private UserBonusBean userBonus;

    public String getActivityBackImg() {
        return activityBackImg;
    }

    public int getActivitySwitch() {
        return ActivitySwitch;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getBonusH5Url() {
        return bonusH5Url;
    }

    public UserBonusBean getUserBonus() {
        return userBonus;
    }

    public void setActivityBackImg(String activityBackImg) {
        this.activityBackImg = activityBackImg;
    }

    public void setActivitySwitch(int ActivitySwitch) {
        this.ActivitySwitch = ActivitySwitch;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setBonusH5Url(String bonusH5Url) {
        this.bonusH5Url = bonusH5Url;
    }

    public void setUserBonus(UserBonusBean userBonus) {
        this.userBonus = userBonus;
    }

}
