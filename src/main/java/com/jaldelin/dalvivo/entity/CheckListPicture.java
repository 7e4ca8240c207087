/*
 * Holds three strings, imgUrl, tp and userCarType, beside BaseRespBean, each exposed through a
 * plain getter and setter with no checks, so any of them is null when never set.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CheckListPicture extends BaseRespBean{
    private String imgUrl;
    private String tp;
    private String userCarType;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTp() {
        return tp;
    }

    public String getUserCarType() {
        return userCarType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public void setUserCarType(String userCarType) {
        this.userCarType = userCarType;
    }
}
