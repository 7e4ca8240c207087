/*
 * Wraps a single MedalBean under the field medalDetailVo, which stays null until set.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class MedalDetailVo extends BaseRespBean{

    private MedalBean medalDetailVo;


    public MedalBean getMedalDetailVo() {
        return medalDetailVo;
    }

    public void setMedalDetailVo(MedalBean medalDetailVo) {
        this.medalDetailVo = medalDetailVo;
    }


}
