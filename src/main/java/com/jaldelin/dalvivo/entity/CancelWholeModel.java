/*
 * Wraps a list of OutNode items from a response. getList returns null until a list is set.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CancelWholeModel extends BaseRespBean {

    private List<OutNode> list;

    public List<OutNode> getList() {
        return list;
    }

    public void setList(List<OutNode> list) {
        this.list = list;
    }

    /**
     * Prints the list through its own toString, which in turn uses each OutNode's toString.
     */
    @Override
    public String toString() {
        return "CancelWholeModel{" +
                "list=" + list +
                '}';
    }
}
