package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

/**
 * Result of an image upload: the url the server stores the picture under. filePath is not sent by
 * the server; the presenters set it to the local file that was uploaded so the view can show it.
 */
public class UploadImage extends BaseRespBean implements Serializable {

    private String url;
    private String filePath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
