package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * The reply of the app-update request and of the order-confirm requests: the new version (number,
 * name, download url, whether it is forced, title and text), the hot-fix patch, the order id, and the
 * title of a limit dialog.
 */
public class ConfirmOrderRespBean extends BaseRespBean {
    private String orderId;
    public int version;
    public String versionName;
    public String url;
    public int forceUpdate;
    public String title;
    public String content;
    private AppVersionFixBean appVersionFix;
    private String limitTitle;

    public String getOrderId() {
        return orderId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public AppVersionFixBean getAppVersionFix() {
        return appVersionFix;
    }

    public String getLimitTitle() {
        return limitTitle;
    }

}
