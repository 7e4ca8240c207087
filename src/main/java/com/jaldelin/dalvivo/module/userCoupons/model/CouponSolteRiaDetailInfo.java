/*
 * Plain holder for one coupon's detail strings. It has the same eleven fields as
 * CouponListNewBean.CouponDetailInfoBean, read and written through getter and setter pairs.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Unlike CouponDetailInfoBean, this class does not itself implement Serializable and has no
 * JSONField annotations. Its JSON keys follow the property names of its getters and setters.
 */
public class CouponSolteRiaDetailInfo extends BaseRespBean {

    /**
     * Every field starts null and stays null until its setter is called.
     */
    private String couponId;
    private String couponName;
    private String couponType;
    private String couponTypeDesc;
    private String cutOffTimeDesc;
    private String discountDesc;
    private String lowLimitMoneyDesc;
    private String moreRemark;
    private String subRemark;
    private String unitDesc;
    private String userCouponId;

    public String getCouponId() {
        // Returns the field unchanged, so callers must handle null. The same holds for every
        // getter in this class.
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponTypeDesc() {
        return couponTypeDesc;
    }

    public String getCutOffTimeDesc() {
        return cutOffTimeDesc;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public String getLowLimitMoneyDesc() {
        return lowLimitMoneyDesc;
    }

    public String getMoreRemark() {
        return moreRemark;
    }

    public String getSubRemark() {
        return subRemark;
    }

    public String getUnitDesc() {
        return unitDesc;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    /**
     * Setters store values as given, with no trimming or defaulting.
     */
    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponTypeDesc(String couponTypeDesc) {
        this.couponTypeDesc = couponTypeDesc;
    }

    public void setCutOffTimeDesc(String cutOffTimeDesc) {
        this.cutOffTimeDesc = cutOffTimeDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public void setLowLimitMoneyDesc(String lowLimitMoneyDesc) {
        this.lowLimitMoneyDesc = lowLimitMoneyDesc;
    }

    public void setMoreRemark(String moreRemark) {
        this.moreRemark = moreRemark;
    }

    public void setSubRemark(String subRemark) {
        this.subRemark = subRemark;
    }

    public void setUnitDesc(String unitDesc) {
        this.unitDesc = unitDesc;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

}
