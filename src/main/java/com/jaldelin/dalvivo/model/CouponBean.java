/*
 * Carries a coupon's amount and name as public string fields, with no accessors.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CouponBean extends BaseRespBean {
    public String amount;
    public String couponName;
}
