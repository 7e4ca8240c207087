/*
 * Wraps the list of HotCityEnterBean entries for hot cities.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class HotCityBean extends BaseRespBean {
    private List<HotCityEnterBean> list;

    public List<HotCityEnterBean> getList() {
        // A null list yields a fresh empty ArrayList, so anything added to that returned list is
        // not stored back in this bean.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<HotCityEnterBean> list) {
        this.list = list;
    }
}
