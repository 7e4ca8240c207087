/*
 * Response body carrying two lists of image entries plus an integer switch value, exposed through
 * plain accessors. Unlike the other beans here, the getters return the lists as stored, so callers
 * must handle null when a list is absent.
 */
package com.jaldelin.dalvivo.module.checkcar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CheckCarData extends BaseRespBean {
    private List<CheckCarImgBean> list;
    private List<CheckCarImgBean> picListByUser;
    private int radioSwitch;
    public List<CheckCarImgBean> getList() {
        return list;
    }

    public List<CheckCarImgBean> getPicListByUser() {
        return picListByUser;
    }

    public int getRadioSwitch() {
        return radioSwitch;
    }

    public void setList(List<CheckCarImgBean> list) {
        this.list = list;
    }

    public void setPicListByUser(List<CheckCarImgBean> picListByUser) {
        this.picListByUser = picListByUser;
    }

    public void setRadioSwitch(int radioSwitch) {
        this.radioSwitch = radioSwitch;
    }

}
