/*
 * Response bean wrapping a single WholeFXPageList in pageList, which is null until it is set or
 * parsed.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class WholeFXOrderList extends BaseRespBean {
    private WholeFXPageList pageList;

    public WholeFXPageList getPageList() {
        return pageList;
    }

    public void setPageList(WholeFXPageList pageList) {
        this.pageList = pageList;
    }
}
