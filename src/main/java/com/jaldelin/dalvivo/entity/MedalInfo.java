/*
 * Holds a medal's name and url as plain strings. toString prints them as MedalInfo{medalName='x',
 * url='y'}, and string concatenation shows an unset field as null.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class MedalInfo extends BaseRespBean {

    private String medalName, url;

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "MedalInfo{" +
                "medalName='" + medalName + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
