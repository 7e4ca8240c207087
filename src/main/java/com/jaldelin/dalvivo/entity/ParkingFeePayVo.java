/*
 * Holds three double amounts, for the balance, the virtual balance and the third-party payment
 * part, with getters and setters only. Nothing here checks that they add up to any total.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ParkingFeePayVo extends BaseRespBean {

    /**
     * Defaults to 0.0 when never set, the same as the other two amounts.
     */
    private double balanceAmount;
    private double virtualBalanceAmount;
    private double payThirdAmount;

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public double getVirtualBalanceAmount() {
        return virtualBalanceAmount;
    }

    public void setVirtualBalanceAmount(double virtualBalanceAmount) {
        this.virtualBalanceAmount = virtualBalanceAmount;
    }

    public double getPayThirdAmount() {
        return payThirdAmount;
    }

    public void setPayThirdAmount(double payThirdAmount) {
        this.payThirdAmount = payThirdAmount;
    }
}
