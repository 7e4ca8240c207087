/*
 * Response bean for an order cancellation check. valid holds the check result as a string,
 * alongside a title, content and a result description. CAN_CANCEL_STATE is a public constant with
 * the string "1".
 */
package com.jaldelin.dalvivo.module.trip.model;

import android.text.TextUtils;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class OrderCancelBean extends BaseRespBean {
    public static final String CAN_CANCEL_STATE = "1";
    /**
     * 校验结果
     */
    private String valid;
    private String validTitle;
    private String validContent;
    private String validResultDes;

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getValidContent() {
        // Null or empty becomes "", so callers can set text without a null check. validTitle
        // behaves the same way, while valid and validResultDes are returned exactly as stored.
        return TextUtils.isEmpty(validContent) ? "" : validContent;
    }

    public void setValidContent(String validContent) {
        this.validContent = validContent;
    }

    public String getValidResultDes() {
        return validResultDes;
    }

    public void setValidResultDes(String validResultDes) {
        this.validResultDes = validResultDes;
    }

    public String getValidTitle() {
        return TextUtils.isEmpty(validTitle) ? "" : validTitle;
    }

    public void setValidTitle(String validTitle) {
        this.validTitle = validTitle;
    }
}
