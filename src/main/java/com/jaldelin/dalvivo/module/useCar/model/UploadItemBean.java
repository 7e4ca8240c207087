package com.jaldelin.dalvivo.module.useCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * One picture picked for upload: its local path or uploaded url.
 */
public class UploadItemBean extends BaseRespBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
