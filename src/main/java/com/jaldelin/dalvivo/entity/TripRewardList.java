/*
 * Carries the figures and links for a trip's result: amount, mileage and minutes as Strings, bonus
 * texts, image and page URLs, nested share, card-use, medal and order-share objects, plus several
 * int switches. It is a flat holder with one getter and one setter per field, and none of them
 * validate or derive values. The int flags read 0 and every reference reads null until a setter
 * runs.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class TripRewardList extends BaseRespBean {
    /**
     * Amount, mileage and minute are Strings rather than numbers, so they keep whatever format
     * they were set with and need parsing before any arithmetic or comparison.
     */
    private String amount;
    private String mileage;
    private String minute;
    private String bonusMoney;
    private String bonusMoneySimple;
    private String awardBackImage;
    private String publicActivityUrl;
    private String questionnaireUrl;
    /**
     * inviteInfo and carCardUseInfo are single nested objects that stay null unless set; check
     * them before reading their members.
     */
    private TripRewardShareEntity inviteInfo;
    private CarCardUseInfo carCardUseInfo;
    /**
     * lockCarTime is an int with no unit fixed here; 0 is both its default and a possible real
     * value.
     */
    private int lockCarTime;

    private String newShareUrl;// 加H5 的分享链接

    /**
     * Because int fields start at 0, an instance whose isShow or lightCitySwich was never set
     * behaves as the 0 case in their legends, that is, hidden.
     */
    private int isShow; // 是否展示左下角提醒气泡文字（0不展示，1：展示）
    private int lightCitySwich;//点亮城市开关 0:不展示 1:展

    /**
     * The medal and order-share lists are returned as the stored reference, so edits made through
     * the getter change this object; either list may be null.
     */
    private List<MedalBean> medalInfo;//勋章列表

    /**
     * rescueFeeState and rescueFeeUrl are set independently, so a state of 1 does not by itself
     * guarantee a non-null URL.
     */
    private int rescueFeeState; //标识救援费用状态( 0:未申请救援费用，1:已申请救援费用)
    private String rescueFeeUrl; //救援费用申请地址
    private String enableTimeDesc;//是否到了评分阶段

    private List<TripFinishRewardEntity> orderShareList;//行程结束时，特殊页面，订单完成分享的一些内容

    public int getLightCitySwich() {
        return lightCitySwich;
    }

    public void setLightCitySwich(int lightCitySwich) {
        this.lightCitySwich = lightCitySwich;
    }
    public String getAmount() {
        return amount;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMinute() {
        return minute;
    }


    public String getBonusMoney() {
        return bonusMoney;
    }

    public String getBonusMoneySimple() {
        return bonusMoneySimple;
    }

    public String getAwardBackImage() {
        return awardBackImage;
    }

    public String getPublicActivityUrl() {
        return publicActivityUrl;
    }

    public String getQuestionnaireUrl() {
        return questionnaireUrl;
    }

    public TripRewardShareEntity getInviteInfo() {
        return inviteInfo;
    }

    public int getLockCarTime() {
        return lockCarTime;
    }

    public List<MedalBean> getMedalInfo() {
        return medalInfo;
    }

    public int getRescueFeeState() {
        return rescueFeeState;
    }

    public String getRescueFeeUrl() {
        return rescueFeeUrl;
    }

    public CarCardUseInfo getCarCardUseInfo() {
        return carCardUseInfo;
    }

    public String getEnableTimeDesc() {
        return enableTimeDesc;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getNewShareUrl() {
        return newShareUrl;
    }

    public List<TripFinishRewardEntity> getOrderShareList() {
        return orderShareList;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }


    public void setBonusMoney(String bonusMoney) {
        this.bonusMoney = bonusMoney;
    }

    public void setBonusMoneySimple(String bonusMoneySimple) {
        this.bonusMoneySimple = bonusMoneySimple;
    }

    public void setAwardBackImage(String awardBackImage) {
        this.awardBackImage = awardBackImage;
    }

    public void setPublicActivityUrl(String publicActivityUrl) {
        this.publicActivityUrl = publicActivityUrl;
    }

    public void setQuestionnaireUrl(String questionnaireUrl) {
        this.questionnaireUrl = questionnaireUrl;
    }

    public void setInviteInfo(TripRewardShareEntity inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    public void setLockCarTime(int lockCarTime) {
        this.lockCarTime = lockCarTime;
    }

    public void setMedalInfo(List<MedalBean> medalInfo) {
        this.medalInfo = medalInfo;
    }

    public void setRescueFeeState(int rescueFeeState) {
        this.rescueFeeState = rescueFeeState;
    }

    public void setRescueFeeUrl(String rescueFeeUrl) {
        this.rescueFeeUrl = rescueFeeUrl;
    }

    public void setCarCardUseInfo(CarCardUseInfo carCardUseInfo) {
        this.carCardUseInfo = carCardUseInfo;
    }

    public void setEnableTimeDesc(String enableTimeDesc) {
        this.enableTimeDesc = enableTimeDesc;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setNewShareUrl(String newShareUrl) {
        this.newShareUrl = newShareUrl;
    }

    public void setOrderShareList(List<TripFinishRewardEntity> orderShareList) {
        this.orderShareList = orderShareList;
    }
}
