/*
 * One fee line that can nest further fee lines through nodeList. Its getters turn null strings
 * into empty ones and a null list into a new empty list, so binding code can read them without
 * null checks.
 */
package com.jaldelin.dalvivo.module.calvizo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class FreeItemBean extends BaseRespBean {
    private String desc;
    private int feeType;
    private String name;
    private List<FreeItemBean> nodeList;
    private String value;

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public int getFeeType() {
        return feeType;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * A new empty list is made on each call and is not stored, so items added to it are lost.
     */
    public List<FreeItemBean> getNodeList() {
        return nodeList == null ? new ArrayList<>() : nodeList;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodeList(List<FreeItemBean> nodeList) {
        this.nodeList = nodeList;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
