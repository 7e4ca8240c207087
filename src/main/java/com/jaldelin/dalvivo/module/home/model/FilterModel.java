package com.jaldelin.dalvivo.module.home.model;

import com.jaldelin.dalvivo.database.bean.EleFenceBean;

import java.util.List;

/**
 * State of a map screen's car filter: the filter pages shown, an untouched copy to reset them from,
 * and the electronic fence the screen works in.
 */
public class FilterModel {

    private List<FilterBean.SearchListBean> filterList;
    private List<FilterBean.SearchListBean> filterListCopy;
    private EleFenceBean eleFence;

    public List<FilterBean.SearchListBean> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<FilterBean.SearchListBean> filterList) {
        this.filterList = filterList;
    }

    public List<FilterBean.SearchListBean> getFilterListCopy() {
        return filterListCopy;
    }

    public EleFenceBean getEleFence() {
        return eleFence;
    }
}
