/*
 * Holds one beginner guide item with a link, a picture URL and a title, as received from the
 * server, with plain getters and setters.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class NoviceIntroBean extends BaseRespBean{

    /**
     * conUrl  图片链接地址
     * picUrl
     * title   图片 标题
     */

    private String conUrl;
    private String picUrl;
    private String title;

    public String getConUrl() {
        return conUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setConUrl(String conUrl) {
        this.conUrl = conUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
