/*
 * Wraps the list of coupon tabs in a response bean, exposed through one getter and one setter.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CouponTabBean extends BaseRespBean {
    private List<CouponTabItemBean> couponTabs;

    public List<CouponTabItemBean> getCouponTabs() {
        // Returns the stored list or null. There is no empty-list default here, unlike the getters
        // of CouponListNewBean.
        return couponTabs;
    }

    public void setCouponTabs(List<CouponTabItemBean> couponTabs) {
        this.couponTabs = couponTabs;
    }
}
