/*
 * Carries the result of a confirm step as a bean extending BaseRespBean: order ids, a content
 * text, links, a version, a leaveTime count and a pay amount. Eight fields are public and also
 * have accessors, so code may set them either directly or through setters, and both routes change
 * the same state. The four private fields are reachable only through their accessors.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class SolteRiaConfirmResult extends BaseRespBean{

    public String orderId;

    public String content;

    public String url;

    public int version;

    public String calmetecIsOpen;

    public int leaveTime;

    private String wholeOrderId;
    private int rerentId;
    private String wholestate;
    /**
     * A double, so the amount is stored as a binary floating-point value, and formatting it for
     * display is left to readers.
     */
    private double payAmount;
    /**
     * 救援费链接
     */
    public String rescueFeeUrl;

    public String getContent() {
        return content;
    }

    public int getLeaveTime() {
        return leaveTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getCalmetecIsOpen() {
        return calmetecIsOpen;
    }

    public int getRerentId() {
        return rerentId;
    }

    public String getRescueFeeUrl() {
        return rescueFeeUrl;
    }

    /**
     * The title field is declared at the end of the class; Java allows a method body to use a
     * field declared later, so this getter works as written.
     */
    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public String getWholeOrderId() {
        return wholeOrderId;
    }

    public String getWholestate() {
        return wholestate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeaveTime(int leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setCalmetecIsOpen(String calmetecIsOpen) {
        this.calmetecIsOpen = calmetecIsOpen;
    }

    public void setRerentId(int rerentId) {
        this.rerentId = rerentId;
    }

    public void setRescueFeeUrl(String rescueFeeUrl) {
        this.rescueFeeUrl = rescueFeeUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWholeOrderId(String wholeOrderId) {
        this.wholeOrderId = wholeOrderId;
    }

    public void setWholestate(String wholestate) {
        this.wholestate = wholestate;
    }

    public String title;

}
