/*
 * Holds an image url and the two titles shown with it; the fields are public, so they can be read
 * or set directly or through the accessors.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * One picture shown in the picture banner / browser, with its titles.
 */
public class LookPictureModel extends BaseRespBean {
    public String url;
    public String mainTitle;
    public String subTitle;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
