/*
 * Response bean for a home label with a style, show name, id and type; the id and showName getters
 * turn null into an empty string, while style and type default to 0.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class HomeLableBean extends BaseRespBean {
    private int style;
    private String showName;
    private String id;
    private int type;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getShowName() {
        return showName == null ? "" : showName;
    }

    public int getStyle() {
        return style;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setType(int type) {
        this.type = type;
    }

}
