/*
 * A response body holding a list of MapIconEntity records in iconAllList; the list is null until
 * it is set.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class MapIconBean extends BaseRespBean{

    private List<MapIconEntity> iconAllList;

    public List<MapIconEntity> getIconAllList() {
        return iconAllList;
    }

    public void setIconAllList(List<MapIconEntity> iconAllList) {
        this.iconAllList = iconAllList;
    }
}
