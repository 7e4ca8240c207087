/*
 * Response body for the reward a user gets when a person they referred is verified: the coupon's
 * name and validity text, a medal image URL, and whether the coupon has already been claimed.
 */
package com.jaldelin.dalvivo.module.recommenbuild.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @description 推荐的人如果认证成功, 我是否已经领取过优惠券
 */

public class RecommendSuccessReward extends BaseRespBean {
    private String couponName;          //优惠券名称
    private String couponUseTime;       //优惠券使用期限
    private String medalImg;            //勋章的url
    /**
     * Since an int defaults to 0, a response without this field reads as not yet claimed; any
     * value other than 0 or 1 is not told apart by this class.
     */
    private int sendState;              //我是否已经领取过优惠券--0: 未领取 1:已领取

    public String getCouponName() {
        return couponName;
    }

    public String getCouponUseTime() {
        return couponUseTime;
    }

    public String getMedalImg() {
        return medalImg;
    }

    public int getSendState() {
        return sendState;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponUseTime(String couponUseTime) {
        this.couponUseTime = couponUseTime;
    }

    public void setMedalImg(String medalImg) {
        this.medalImg = medalImg;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

}
