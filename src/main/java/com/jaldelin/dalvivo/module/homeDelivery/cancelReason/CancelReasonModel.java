/*
 * Holds one reason row as received, plus the select flag the screen uses to mark the single chosen
 * row. The content is shown in the row and is sent for type 0, while proId is sent for other
 * types.
 */
package com.jaldelin.dalvivo.module.homeDelivery.cancelReason;

import android.text.TextUtils;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CancelReasonModel extends BaseRespBean {
    private String content;
    private String proId;
    private boolean select;
    private String inputReason;

    public String getContent() {
        return content;
    }

    public String getInputReason() {
        // Null and empty input both read back as the empty string, so callers never get null here.
        return TextUtils.isEmpty(inputReason) ? "" : inputReason;
    }

    public String getProId() {
        return proId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInputReason(String inputReason) {
        this.inputReason = inputReason;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
