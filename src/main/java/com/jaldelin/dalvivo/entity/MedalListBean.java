/*
 * Wraps a list of MedalBean under medalInfo, which stays null until set.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class MedalListBean extends BaseRespBean {


  private List<MedalBean> medalInfo;



    public List<MedalBean> getMedalInfo() {
        return medalInfo;
    }

    public void setMedalInfo(List<MedalBean> medalInfo) {
        this.medalInfo = medalInfo;
    }
}
