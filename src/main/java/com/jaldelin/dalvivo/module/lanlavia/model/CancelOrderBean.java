/*
 * Response bean wrapping a list of CancelOrderModel entries; the getter returns the stored list
 * reference itself, not a copy, and it is null until set.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CancelOrderBean extends BaseRespBean {

    private List<CancelOrderModel> list;

    public List<CancelOrderModel> getList() {
        return list;
    }

    public void setList(List<CancelOrderModel> list) {
        this.list = list;
    }

}
