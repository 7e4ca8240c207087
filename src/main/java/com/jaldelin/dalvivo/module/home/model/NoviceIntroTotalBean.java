/*
 * Groups the beginner guide items with two display settings for the screen that shows them. The
 * list may be null when the response leaves it out.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class NoviceIntroTotalBean extends BaseRespBean {

    private List<NoviceIntroBean> list;
    /**
     * An int, so a missing value reads as 0, the first of the two listed values.
     */
    private int iconColorType;//0 白色  1暗色
    private String backgroundColorType;

    public String getBackgroundColorType() {
        return backgroundColorType;
    }

    public int getIconColorType() {
        return iconColorType;
    }

    public List<NoviceIntroBean> getList() {
        return list;
    }

    public void setBackgroundColorType(String backgroundColorType) {
        this.backgroundColorType = backgroundColorType;
    }

    public void setIconColorType(int iconColorType) {
        this.iconColorType = iconColorType;
    }

    public void setList(List<NoviceIntroBean> list) {
        this.list = list;
    }
}
