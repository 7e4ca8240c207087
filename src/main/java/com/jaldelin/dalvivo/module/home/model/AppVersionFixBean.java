/*
 * Holds a version, a state, an id and a link as a Serializable response bean, with fastjson
 * JSONField annotations fixing the JSON key for each field. The String getters replace null with
 * an empty string, while the int getters return 0 when nothing was set.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class AppVersionFixBean extends BaseRespBean implements Serializable {
    /**
     * version : 3
     * state : 1
     */
    @JSONField(name = "version")
    private int version;
    /**
     * Each key matches its field name, so renaming a Java field keeps the same JSON key as long as
     * its annotation is left unchanged.
     */
    @JSONField(name = "state")
    private int state;
    @JSONField(name = "fixId")
    private String fixId;
    @JSONField(name = "url")
    private String url;

    public String getFixId() {
        // Returning "" for a missing id lets callers compare or concatenate it without a null
        // check; getUrl applies the same rule to url.
        if (fixId == null) {
            return "";
        }
        return fixId;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        if (url == null) {
            return "";
        }
        return url;
    }

    public int getVersion() {
        return version;
    }

    public void setFixId(String fixId) {
        this.fixId = fixId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
