/*
 * Response bean that wraps a list of TipsInfo items behind a plain getter and setter pair.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class AppTipsList extends BaseRespBean {


    private List<TipsInfo> list;

    public List<TipsInfo> getList() {
        return list;
    }

    public void setList(List<TipsInfo> list) {
        this.list = list;
    }
}
