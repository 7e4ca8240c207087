/*
 * Holds one maintenance picture: a position label, a thumbnail link and a full-size link, all as
 * strings; getters return the stored value, which may be null.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class MaintainPictureShowBean extends BaseRespBean {

    /**
     * position : 1
     */

    private String position;
    private String thumbnail;
    private String url;

    public String getPosition() {
        return position;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
