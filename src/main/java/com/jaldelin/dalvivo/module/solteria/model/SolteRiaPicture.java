/*
 * Pairs an image address with the address to open for it, and offers both constructors and a
 * toString that prints both fields.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class SolteRiaPicture extends BaseRespBean {

    private String imgUrl;
    private String jumpUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes.
        return "SolteRiaPicture{" +
                "imgUrl='" + imgUrl + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                '}';
    }

    /**
     * Stores both values as given, null included; the no-argument form below leaves both null.
     */
    public SolteRiaPicture(String imgUrl, String jumpUrl) {
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
    }

    public SolteRiaPicture() {
    }
}
