/*
 * Holds a city code, a button label and a URL. Each getter returns "" in place of null, so the
 * values can be shown or compared without a null check.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class RecommondCityCar extends BaseRespBean {

    private String cityCode;
    private String buttonName;
    private String url;

    public String getButtonName() {
        return buttonName == null ? "" : buttonName;
    }

    public String getCityCode() {
        return cityCode == null ? "" : cityCode;
    }

    /**
     * An unset url reads as "", so callers should check for empty before opening it.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
