/*
 * Response bean holding a nickname and a header image URL, read and written only through its two
 * getter and setter pairs; both start as null.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class LastUserInfo extends BaseRespBean {

    private String nickName;
    private String headerUrl;

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
