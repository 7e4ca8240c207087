/*
 * Response bean whose public fields code, name and value are all set by its only constructor and
 * can still be written directly afterward.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class HostBean extends BaseRespBean {

    public String name;
    public String value;
    public int code;

    public HostBean(int code, String name, String value) {
        this.name = name;
        this.value = value;
        this.code = code;
    }
}
