/*
 * Wraps one list of MyTripCard entries; the getter returns the stored list itself, which is null
 * until setUseCardLogList runs.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class UseTripCardHistory extends BaseRespBean {
    private List<MyTripCard> useCardLogList;

    public List<MyTripCard> getUseCardLogList() {
        return useCardLogList;
    }

    public void setUseCardLogList(List<MyTripCard> useCardLogList) {
        this.useCardLogList = useCardLogList;
    }
}
