/*
 * Holds one fee-reminder item made of a name, a count and a URL, each readable through a getter or
 * directly through its public field.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * One fee-reminder entry in the feeWarmList of SolteRiaDynmicInfo.
 */
public class SolteRiaFeeWarm extends BaseRespBean {

    public String payName;
    /**
     * payCount is a primitive int, so it reads 0 when never set.
     */
    public int payCount;
    public String payUrl;

    public int getPayCount() {
        return payCount;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
