/*
 * Describes one picture or video entry with a description, integer type, URL and page URL. The
 * string getters turn null into an empty string, so callers can test with isEmpty() and never see
 * null.
 */
package com.jaldelin.dalvivo.module.checkcar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CheckCarPicItemBean extends BaseRespBean {


    private String desc;
    private int type;
    private String url;
    private String videoPageUrl;


    public String getDesc() {
        // A null desc, whether never set or passed to setDesc(null), reads back as "".
        if (desc == null) return "";
        return desc;
    }

    /**
     * type has no fallback logic; an unset type reads as the int default 0.
     */
    public int getType() {
        return type;
    }

    public String getUrl() {
        if (url == null) return "";
        return url;
    }

    public String getVideoPageUrl() {
        if (videoPageUrl == null) return "";
        return videoPageUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoPageUrl(String videoPageUrl) {
        this.videoPageUrl = videoPageUrl;
    }

}
