/*
 * Holds ad slot data as two platform identifiers and an integer level. Each string getter returns
 * "" in place of null, so callers can read an unset identifier without a null check.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 描述：广告信息
 */
public class AdInfoBean extends BaseRespBean {

    private String androidPid;
    private String iosPid;
    /**
     * 广告等级
     */
    private int level;

    public String getAndroidPid() {
        return androidPid == null ? "" : androidPid;
    }

    public String getIosPid() {
        return iosPid == null ? "" : iosPid;
    }

    /**
     * level is a primitive int, so it reads 0 when the response never set it.
     */
    public int getLevel() {
        return level;
    }

    public void setAndroidPid(String androidPid) {
        this.androidPid = androidPid;
    }

    public void setIosPid(String iosPid) {
        this.iosPid = iosPid;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
