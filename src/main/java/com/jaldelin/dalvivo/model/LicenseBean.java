/*
 * Holds one image URL. getImgUrl returns "" instead of null, so an unset link reads as empty text.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class LicenseBean extends BaseRespBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
