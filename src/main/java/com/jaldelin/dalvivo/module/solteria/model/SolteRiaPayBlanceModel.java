/*
 * Carries a balance payment result: an amount plus rent and payment state codes, with the codes
 * kept as strings.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class SolteRiaPayBlanceModel extends BaseRespBean {

    /**
     * payAmount : 88.00
     * rerentState : 2
     * wholestate : 1
     */
    private double payAmount;
    private String rerentState;//出租状态 1-出租中 2-未出租"
    private String wholestate;// 1-已支付 2-未支付"

    /**
     * Held as a double, so the sample value 88.00 reads back as 88.0; format it to two places
     * before display.
     */
    public double getPayAmount() {
        return payAmount;
    }

    public String getRerentState() {
        return rerentState;
    }

    public String getWholestate() {
        return wholestate;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setRerentState(String rerentState) {
        this.rerentState = rerentState;
    }

    public void setWholestate(String wholestate) {
        this.wholestate = wholestate;
    }
}
