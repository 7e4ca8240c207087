/*
 * Builds a tree of named entries, extending BaseRespBean: each NodeEntity holds text fields and a
 * child list of the same type. getNode returns the children or a fresh empty list, so a recursive
 * walk can loop without null checks and stops at leaves. Most String getters turn null into "",
 * except getTier and getDataId, which can return null.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class NodeEntity extends BaseRespBean {
    private String dataId;
    private String name;
    private String value;
    private String unit;
    private String tier;
    private String url;
    private List<NodeEntity> node;
    /**
     * Defaults to false until setShowZero is called; nothing here reads it.
     */
    private boolean showZero;


    public boolean isShowZero() {
        return showZero;
    }

    public void setShowZero(boolean showZero) {
        this.showZero = showZero;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * The empty list returned for a null field is not stored, so adding children to it has no
     * effect; use setNode instead.
     */
    public List<NodeEntity> getNode() {
        if (node == null) {
            return new ArrayList<>();
        }
        return node;
    }

    public void setNode(List<NodeEntity> node) {
        this.node = node;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
