/*
 * Holds one friend entry, an icon and a name, inside RecommendBuildPointBean.firendList, and is
 * Serializable so the enclosing bean can be serialized with it.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class RecommendFriendList extends BaseRespBean implements Serializable {

    private String xwIcon;
    private String xwName;

    public String getXwIcon() {
        return xwIcon;
    }

    public String getXwName() {
        return xwName;
    }

    public void setXwIcon(String xwIcon) {
        this.xwIcon = xwIcon;
    }

    public void setXwName(String xwName) {
        this.xwName = xwName;
    }
}
