/*
 * Carries a list of picture strings plus the position to show first, built only through the
 * two-argument constructor.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片界面展示返回的list
 */
public class ShowPicBean extends BaseRespBean implements Serializable {
    private List<String> list = new ArrayList<>();
    private int defaultPosition = 0;

    /**
     * Stores the caller's list reference and the position as given, with no check of the position
     * against the list size.
     */
    public ShowPicBean(List<String> list, int position) {
        this.list = list;
        defaultPosition = position;
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }



    /**
     * Null-safe read. When list is null, each call returns a new empty list, so anything added to
     * it is not kept in the bean; otherwise the stored list itself is returned.
     */
    public List<String> getList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public void setDefaultPosition(int defaultPostion) {
        this.defaultPosition = defaultPostion;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
