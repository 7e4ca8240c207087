/*
 * Extends OrderStateRespBean with whole-rent confirmation data. This covers the order id and
 * state, the unattended-service choice, the renewal id and state, the pay amount and the
 * rescue-fee link. Every String getter here turns null into an empty string. The int fields read 0
 * when absent.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;

import java.io.Serializable;

public class WholeConfirmBean extends OrderStateRespBean implements Serializable{
    /**
     * wholeOrderId : string 订单ID
     * wholestate : string
     */

    private String wholeOrderId;
    private String wholestate;
    /**
     * isUnattend : 0   是否选择无人值守服务 0 未选择 1 选择
     */

    private int isUnattend = 0;
    /**
     * This is a numeric id, unlike the text field rerentState. It reads 0 when missing.
     */
    private int rerentId;
    private String rerentState;
    private String payAmount;
    private String rescueFeeUrl;
    public int getIsUnattend() {
        return isUnattend;
    }

    public String getPayAmount() {
        return payAmount == null ? "" : payAmount;
    }

    public int getRerentId() {
        return rerentId;
    }

    public String getRerentState() {
        return rerentState == null ? "" : rerentState;
    }

    @Override
    public String getRescueFeeUrl() {
        return rescueFeeUrl == null ? "" : rescueFeeUrl;
    }

    public String getWholeOrderId() {
        return wholeOrderId == null ? "" : wholeOrderId;
    }

    public String getWholestate() {
        return wholestate == null ? "" : wholestate;
    }

    public void setIsUnattend(int isUnattend) {
        this.isUnattend = isUnattend;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setRerentId(int rerentId) {
        this.rerentId = rerentId;
    }

    public void setRerentState(String rerentState) {
        this.rerentState = rerentState;
    }

    public void setRescueFeeUrl(String rescueFeeUrl) {
        this.rescueFeeUrl = rescueFeeUrl;
    }

    public void setWholeOrderId(String wholeOrderId) {
        this.wholeOrderId = wholeOrderId;
    }

    public void setWholestate(String wholestate) {
        this.wholestate = wholestate;
    }
}
