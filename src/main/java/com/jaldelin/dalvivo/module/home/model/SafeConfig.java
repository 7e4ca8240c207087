/*
 * Holds the server-supplied settings for a safety-tip popup: background and text colours, icon and
 * jump addresses, an open-state value and the lines of tip text. It is a plain bean with no logic
 * or parsing, and every getter returns the stored value or reference as it is.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * Description  随手拍安全提示弹窗配置
 */

public class SafeConfig extends BaseRespBean {
    /**
     * bgColor : 00122F
     * contentList : ["1.车辆有较大的划痕无法启动发动机","2.车辆无法正常起步或无法再次启动","3.刹车无法正常工作或转向功能失灵"]
     * iconUrl : http://www.baidu.com/icon
     * jumpUrl : http://www.baidu.com/test.html
     * openState : 1
     * wordsColor : FFFFFF
     */

    private String bgColor;
    private String iconUrl;
    private String jumpUrl;
    /**
     * Kept as the raw int from the response. The sample uses 1, and this class gives no meaning to
     * any value.
     */
    private int openState;
    private String wordsColor;
    /**
     * The list reference is stored and returned directly, so all callers share one list, and it is
     * null until set.
     */
    private List<String> contentList;

    /**
     * The sample value is six hex digits without a leading '#'. Nothing here converts it, so any
     * colour parsing is left to the caller.
     */
    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public List<String> getContentList() {
        return contentList;
    }

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public String getWordsColor() {
        return wordsColor;
    }

    public void setWordsColor(String wordsColor) {
        this.wordsColor = wordsColor;
    }
}
