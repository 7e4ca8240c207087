/*
 * Describes one map mark by type, name and image, each a string whose getter returns an empty
 * string instead of null. Being Serializable, it can travel inside ParkingBean's parkMarkList.
 */
package com.jaldelin.dalvivo.module.appointment.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class ParkMarkBean extends BaseRespBean implements Serializable {

    private String markType;

    public String getMarkType() {
        return markType == null ? "" : markType;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }

    private String markName;

    public String getMarkName() {
        return markName == null ? "" : markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    private String markImg;

    public String getMarkImg() {
        return markImg == null ? "" : markImg;
    }

    public void setMarkImg(String markImg) {
        this.markImg = markImg;
    }


}
