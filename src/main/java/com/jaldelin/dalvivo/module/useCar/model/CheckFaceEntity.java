package com.jaldelin.dalvivo.module.useCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Result of the face recognition check of an order: result "0" checking, "1" passed, "2" failed, with the banner texts to show.
 */
public class CheckFaceEntity extends BaseRespBean {

    private String result;
    private String topDesc;
    private String bottomDesc;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTopDesc() {
        return topDesc;
    }

    public void setTopDesc(String topDesc) {
        this.topDesc = topDesc;
    }

    public String getBottomDesc() {
        return bottomDesc;
    }

    public void setBottomDesc(String bottomDesc) {
        this.bottomDesc = bottomDesc;
    }
}
