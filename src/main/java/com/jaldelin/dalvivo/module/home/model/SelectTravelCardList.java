/*
 * Splits travel cards into two lists of SelectTravelCardBean, availableList and unavailable. The
 * getters return the stored references, which are null until set.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class SelectTravelCardList extends BaseRespBean{
    private List<SelectTravelCardBean> availableList;
    private List<SelectTravelCardBean> unavailable;

    public List<SelectTravelCardBean> getAvailableList() {
        return availableList;
    }

    public List<SelectTravelCardBean> getUnavailable() {
        return unavailable;
    }

    public void setAvailableList(List<SelectTravelCardBean> availableList) {
        this.availableList = availableList;
    }

    public void setUnavailable(List<SelectTravelCardBean> unavailable) {
        this.unavailable = unavailable;
    }
}
