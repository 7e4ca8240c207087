package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * A reply that carries a list of activities (ads, banners) of one item type.
 */
public class ActivityListRespBean<T> extends BaseRespBean {

    private List<T> activityList;

    public List<T> getActivityList() {
        return activityList;
    }
}
