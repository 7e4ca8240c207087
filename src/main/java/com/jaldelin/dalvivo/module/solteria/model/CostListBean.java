/*
 * Holds one name and its value, both kept as strings, so any amount in value is text the caller
 * must show or parse.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * One named cost line of an overdue bill.
 */
public class CostListBean extends BaseRespBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
