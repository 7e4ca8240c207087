/*
 * Splits the coupons returned for selection into usable and disabled lists of SelectCoupons items.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券返回值
 */
public class SelectCouponBean extends BaseRespBean {
    /**
     * Both start empty, so a missing list reads as empty rather than null. The accessors are named
     * UsableCouponList and DisableCouponList while the fields are usableQueryList and
     * disableQueryList, so the same lists are reached under two different names.
     */
    public List<SelectCoupons> usableQueryList = new ArrayList<>();
    public List<SelectCoupons> disableQueryList = new ArrayList<>();


    public List<SelectCoupons> getDisableCouponList() {
        return disableQueryList;
    }

    public List<SelectCoupons> getUsableCouponList() {
        return usableQueryList;
    }

    public void setDisableCouponList(List<SelectCoupons> disableQueryList) {
        this.disableQueryList = disableQueryList;
    }

    public void setUsableCouponList(List<SelectCoupons> usableQueryList) {
        this.usableQueryList = usableQueryList;
    }


}
