package com.jaldelin.dalvivo.module.lanlavia.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * One tip of the scrolling tips banner; its title is the text shown.
 */
public class TipsInfo extends BaseRespBean {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
