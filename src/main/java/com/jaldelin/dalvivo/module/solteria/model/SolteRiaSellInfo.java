/*
 * Carries sharing and invite data: total earnings, a share icon, title and content, an invite
 * rule, an order count, a QR code string and a poster address.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class SolteRiaSellInfo extends BaseRespBean {
    /**
     * Earnings are kept as a string, so no arithmetic is done here; parse the value before
     * summing.
     */
    private String allEarnings;
    private String shareIconUrl;
    private String shareContent;
    private String shareTitle;
    private String inviteRule;
    /**
     * The only number here; when unset it reads as 0.
     */
    private int orderNum;
    /**
     * A plain string; nothing here encodes or checks it.
     */
    private String qrCode;
    private String sharePostersUrl;

    /**
     * There are no null defaults: unset string fields read back as null.
     */
    public String getAllEarnings() {
        return allEarnings;
    }

    public String getShareIconUrl() {
        return shareIconUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getInviteRule() {
        return inviteRule;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSharePostersUrl() {
        return sharePostersUrl;
    }

    public void setAllEarnings(String allEarnings) {
        this.allEarnings = allEarnings;
    }

    public void setShareIconUrl(String shareIconUrl) {
        this.shareIconUrl = shareIconUrl;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setInviteRule(String inviteRule) {
        this.inviteRule = inviteRule;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSharePostersUrl(String sharePostersUrl) {
        this.sharePostersUrl = sharePostersUrl;
    }
}
