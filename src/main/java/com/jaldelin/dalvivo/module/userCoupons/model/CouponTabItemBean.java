/*
 * Describes one coupon tab by two strings: a business type and a tab description.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CouponTabItemBean extends BaseRespBean {

    /**
     * Same field name and type as businessType on CouponListNewBean.CouponNewBean.
     */
    private String businessType;
    private String tabDesc;

    public String getBusinessType() {
        // Both getters return null while unset, with no "" default.
        return businessType;
    }

    public String getTabDesc() {
        return tabDesc;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setTabDesc(String tabDesc) {
        this.tabDesc = tabDesc;
    }


}
