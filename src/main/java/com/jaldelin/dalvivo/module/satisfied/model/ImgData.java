package com.jaldelin.dalvivo.module.satisfied.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * An image cell of the satisfaction form: type 1 is an uploaded image, type 0 the add button.
 */
public class ImgData extends BaseRespBean {
    private int type;
    private String imgUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
