/*
 * A response bean that carries a list of charge stub groups through a plain getter and setter; the
 * list is stored exactly as given, with no copy and no null check.
 */
package com.jaldelin.dalvivo.module.charge.viewModel;

import android.annotation.SuppressLint;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.charge.model.ChargeStubGroupRespBean;

import java.util.List;

@SuppressLint("ParcelCreator")
public class ChargeStubViewModel extends BaseRespBean {

    private List<ChargeStubGroupRespBean> stubList;

    public List<ChargeStubGroupRespBean> getStubList() {
        return stubList;
    }

    public void setStubList(List<ChargeStubGroupRespBean> stubList) {
        this.stubList = stubList;
    }
}
