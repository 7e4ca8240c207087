/*
 * Carries the result of claiming a coupon on the referral reward details screen: how many energy
 * cubes the claim grants and whether the claim worked.
 */
package com.jaldelin.dalvivo.module.recommenbuild.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @description 推荐有礼详情，领取优惠券能量块数量
 */

public class RecommendDetailsEnergy extends BaseRespBean {
    /**
     * Stored as a string, not a number, so it must be parsed before any arithmetic.
     */
    private String receiveEnergyCube;       //领取优惠券赠送能量块数量
    /**
     * A boolean field defaults to false, so a response without this field reads as a failed claim.
     */
    private boolean receiveState;           //领取优惠券的状态--true:领取成功 false:领取失败

    public String getReceiveEnergyCube() {
        return receiveEnergyCube;
    }

    public boolean isReceiveState() {
        return receiveState;
    }

    public void setReceiveEnergyCube(String receiveEnergyCube) {
        this.receiveEnergyCube = receiveEnergyCube;
    }

    public void setReceiveState(boolean receiveState) {
        this.receiveState = receiveState;
    }
}
