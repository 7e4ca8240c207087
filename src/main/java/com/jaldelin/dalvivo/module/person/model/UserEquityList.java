/*
 * A passive record for one user equity entry: a flag, a decimal score, an image URL, a text index,
 * a name and an integer sort value, each stored and returned unchanged by plain getters and
 * setters.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class UserEquityList extends BaseRespBean {

    /**
     * act, actScore and sort are primitives, so if never set they read false, 0.0 and 0, which
     * looks the same as a real false or zero.
     */
    private boolean act;
    private double actScore;
    private String imageUrl;
    private String index;
    private String name;
    private int sort;

    public double getActScore() {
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

    public int getSort() {
        return sort;
    }

    public boolean isAct() {
        return act;
    }

    public void setAct(boolean act) {
        this.act = act;
    }

    public void setActScore(double actScore) {
        this.actScore = actScore;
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
