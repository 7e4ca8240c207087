/*
 * Describes one entry with a name, an index, an image URL, a score string, an on/off flag and an
 * integer sort value. Primitive fields take default values when their key is missing: actState
 * becomes false and sort becomes 0.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class UserEquityBean extends BaseRespBean {

    private String actScore;
    private boolean actState;
    private String imageUrl;
    private String index;
    private String name;
    private int sort; // 排序

    public String getActScore() {
        return actScore;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * Nothing in these beans sorts by this value; any ordering by it is up to the caller, and
     * entries missing the key all share 0.
     */
    public int getSort() {
        return sort;
    }

    /**
     * The boolean accessor uses the is-prefix form, so its property name is actState, matching
     * setActState.
     */
    public boolean isActState() {
        return actState;
    }

    public void setActScore(String actScore) {
        this.actScore = actScore;
    }

    public void setActState(boolean actState) {
        this.actState = actState;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
