/*
 * Carries the reply to a stop-charging request: the connector, the charge sequence, and that
 * sequence's order status as an integer code. The bean only stores what it is given through plain
 * getters and setters; it neither interprets the status code nor polls on it.
 */
package com.jaldelin.dalvivo.module.charge.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class StopChargingVoBean extends BaseRespBean {
    /**
     * connectorID : 2
     * startChargeSeqStat : 4
     * startChargeSeq : 1729590122096
     */

    private String connectorID;
    /**
     * 주문상태(1.已提交下单 2.充电已开始 3.订单结算中 4.订单已结算) 5.订单不存在
     * 2的情况下继续询问直到返回为4的时候
     */
    private int startChargeSeqStat;
    /**
     * Kept as a String, so a long numeric sequence like the sample value above is held as text,
     * with no numeric range limit.
     */
    private String startChargeSeq;

    public String getConnectorID() {
        return connectorID;
    }

    public String getStartChargeSeq() {
        return startChargeSeq;
    }

    public int getStartChargeSeqStat() {
        return startChargeSeqStat;
    }

    public void setConnectorID(String connectorID) {
        this.connectorID = connectorID;
    }

    public void setStartChargeSeq(String startChargeSeq) {
        this.startChargeSeq = startChargeSeq;
    }

    public void setStartChargeSeqStat(int startChargeSeqStat) {
        this.startChargeSeqStat = startChargeSeqStat;
    }
}
