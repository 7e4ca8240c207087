/*
 * Splits the activities returned for selection into an able list and an unable list of
 * SelectActivitys items.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择活动返回值
 */
public class SelectActivityBean extends BaseRespBean {
    /**
     * Both lists start as empty ArrayLists, so reading them before any setter gives an empty list
     * instead of null; a setter can still replace either with null.
     */
    public List<SelectActivitys> unAbleList = new ArrayList<>();
    public List<SelectActivitys> ableList = new ArrayList<>();

    public List<SelectActivitys> getAbleList() {
        return ableList;
    }

    public List<SelectActivitys> getUnAbleList() {
        return unAbleList;
    }

    public void setAbleList(List<SelectActivitys> ableList) {
        this.ableList = ableList;
    }

    public void setUnAbleList(List<SelectActivitys> unAbleList) {
        this.unAbleList = unAbleList;
    }
}
