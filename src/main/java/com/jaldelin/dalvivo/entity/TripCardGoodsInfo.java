/*
 * Pairs an id String with a selected flag; the only constructor takes both, and the setters let
 * either change later, for example to toggle selection in place.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class TripCardGoodsInfo extends BaseRespBean{

    private boolean select;
    private String id;

    public TripCardGoodsInfo(boolean select, String id) {
        this.select = select;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
