package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * The reply of the app-banner request: the banner to show on the page, or none.
 */
public class BannerBean extends BaseRespBean {

    public Banner appBanner;
}
