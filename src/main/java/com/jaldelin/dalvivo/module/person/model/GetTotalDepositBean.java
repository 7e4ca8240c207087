/*
 * Holds one summed payment amount as a primitive double, so a missing key leaves it at 0.0.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class GetTotalDepositBean extends BaseRespBean {
    private double payMoneySum;

    public double getPayMoneySum() {
        return payMoneySum;
    }

    public void setPayMoneySum(double payMoneySum) {
        this.payMoneySum = payMoneySum;
    }
}
