/*
 * Holds a single user face token string, which is returned as stored and is null until
 * setUserFaceToken runs.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class FaceTokenBean extends BaseRespBean {

    private String userFaceToken;

    public String getUserFaceToken() {
        return userFaceToken;
    }

    public void setUserFaceToken(String userFaceToken) {
        this.userFaceToken = userFaceToken;
    }
}
