/*
 * Carries one face verification state as a string. The getter returns it unchanged, so it is null
 * until it is set.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class FaceRsultBean extends BaseRespBean {

    /**
     * 人脸认证状态
     */
    private String innerRecognitionState;

    public String getInnerRecognitionState() {
        return innerRecognitionState;
    }

    public void setInnerRecognitionState(String innerRecognitionState) {
        this.innerRecognitionState = innerRecognitionState;
    }
}
