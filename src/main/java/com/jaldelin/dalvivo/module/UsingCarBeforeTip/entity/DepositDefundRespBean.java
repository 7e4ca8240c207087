/*
 * Holds four private string fields with getters and setters, plus a public desc field.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class DepositDefundRespBean extends BaseRespBean {

    private String h5Url;
    private String leftButton;
    private String rightButton;
    private String content;
    /**
     * Unlike the four private fields above it, desc is public and has no getter or setter, so
     * callers read and assign it directly.
     */
    public String desc;

    public String getContent() {
        return content;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getLeftButton() {
        return leftButton;
    }

    public String getRightButton() {
        return rightButton;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setLeftButton(String leftButton) {
        this.leftButton = leftButton;
    }

    public void setRightButton(String rightButton) {
        this.rightButton = rightButton;
    }
}
