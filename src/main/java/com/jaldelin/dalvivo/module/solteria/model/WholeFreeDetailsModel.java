/*
 * Holds one fee name and its value, both as strings, so any amount must be formatted or parsed by
 * the caller.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * One named fee line of a whole-rent confirm page.
 */
public class WholeFreeDetailsModel extends BaseRespBean {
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
