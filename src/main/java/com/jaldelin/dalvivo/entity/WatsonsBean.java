/*
 * Response bean holding title and content text, a jump URL and two state values, all read and
 * written through plain accessors. orderAwardState is a primitive int, so it reads 0 when absent,
 * while state is a String that stays null; each getter returns its field as stored.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 收集手机号奖励对象
 */
public class WatsonsBean extends BaseRespBean {
    private String content;
    private String jumpUrl;
    private int orderAwardState;
    private String state;
    private String title;

    public String getContent() {
        return content;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getOrderAwardState() {
        return orderAwardState;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setOrderAwardState(int orderAwardState) {
        this.orderAwardState = orderAwardState;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
