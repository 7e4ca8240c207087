/*
 * Response bean wrapping a list of ListAwardBean entries; the getter returns the stored list
 * reference, which is null until set.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class ListAwardList extends BaseRespBean {

    private List<ListAwardBean> listAward;

    public List<ListAwardBean> getListAward() {
        return listAward;
    }

    public void setListAward(List<ListAwardBean> listAward) {
        this.listAward = listAward;
    }
}
