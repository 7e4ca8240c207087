/*
 * Carries one activity offered for selection, with its money and discount values, summary lines,
 * usability flags and the ids used when the activity is chosen. Every value is kept as received;
 * no getter computes or checks anything, so parsing numbers and interpreting flags is left to
 * whoever reads them.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * Two flags point opposite ways: isClick uses 0 for selectable and 1 for not, while ableToUse uses
 * 1 for usable and 0 for not, so the same digit means different things in each.
 */
public class SelectActivitys extends BaseRespBean {
    /**
     * 满减金额 单位元
     */
    private String decMoney;
    /**
     * 可选中 0:可选, 1 不可选
     */
    private String isClick;
    /**
     * 是否可用:0:不可用,1可用
     */
    private int ableToUse;
    /**
     * 活动本章信息Id
     */
    private String activityVersionId;
    /**
     * 折扣(如0.8)
     */
    private String appendCoupon;
    /**
     * 首行描述
     */
    private String appSummary;
    /**
     * 下行描述(标注重点字段如1112)
     */
    private String appSummaryRule;
    /**
     * 下行描述标签(code--状态(1重点 2不级 3其它标签)需要展示能文数组)
     */
    private List<String> appSummaryRuleTag;
    /**
     * 下行描述(全部字段)
     */
    private String appSummaryRules;
    /**
     * 是否不可用时是首选不可用
     */
    private boolean isFirstDisable;
    /**
     * 不可用原因
     */
    private String reason;
    /**
     * 活动id(用于请求扣费活动)
     */
    private String activityId;
    /**
     * 活动Id参数
     */
    private String type;
    /**
     * 活动名称
     */
    private String activityName;
    /**
     * 活动图片地址
     */
    private String icoUrl;

    public int getAbleToUse() {
        return ableToUse;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityVersionId() {
        return activityVersionId;
    }

    public String getAppSummary() {
        return appSummary;
    }

    public String getAppSummaryRule() {
        return appSummaryRule;
    }

    /**
     * Has no default list, so null comes back when no tags were set.
     */
    public List<String> getAppSummaryRuleTag() {
        return appSummaryRuleTag;
    }

    public String getAppSummaryRules() {
        return appSummaryRules;
    }

    /**
     * Returned as text, for example "0.8", so it must be parsed to a number before use; null or
     * non-numeric text would make that parse fail.
     */
    public String getAppendCoupon() {
        return appendCoupon;
    }

    /**
     * Also text like appendCoupon, so it likewise needs parsing before any arithmetic.
     */
    public String getDecMoney() {
        return decMoney;
    }

    public String getIcoUrl() {
        return icoUrl;
    }

    public String getIsClick() {
        return isClick;
    }

    public String getReason() {
        return reason;
    }

    public String getType() {
        return type;
    }

    public boolean isFirstDisable() {
        return isFirstDisable;
    }

    public void setAbleToUse(int ableToUse) {
        this.ableToUse = ableToUse;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityVersionId(String activityVersionId) {
        this.activityVersionId = activityVersionId;
    }

    public void setAppSummary(String appSummary) {
        this.appSummary = appSummary;
    }

    public void setAppSummaryRule(String appSummaryRule) {
        this.appSummaryRule = appSummaryRule;
    }

    public void setAppSummaryRuleTag(List<String> appSummaryRuleTag) {
        this.appSummaryRuleTag = appSummaryRuleTag;
    }

    public void setAppSummaryRules(String appSummaryRules) {
        this.appSummaryRules = appSummaryRules;
    }

    public void setAppendCoupon(String appendCoupon) {
        this.appendCoupon = appendCoupon;
    }

    public void setDecMoney(String decMoney) {
        this.decMoney = decMoney;
    }

    /**
     * Stores firstDisable into isFirstDisable; together with isFirstDisable() this forms the
     * boolean accessor pair for a property named firstDisable, and it is false when never set.
     */
    public void setFirstDisable(boolean firstDisable) {
        isFirstDisable = firstDisable;
    }

    public void setIcoUrl(String icoUrl) {
        this.icoUrl = icoUrl;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setType(String type) {
        this.type = type;
    }
}
