/*
 * Holds two image links, a long update time and an int switch as a response bean, with plain
 * getters and setters and no parsing or validation.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/*
 * 功能描述：首页配置
 */
public class AppLogoConfig extends BaseRespBean {
    private String cartoonUrl;
    private String underPicUrl;
    /**
     * A long with no unit fixed in this class; a value that was never set reads as 0.
     */
    private long updateTime;
    /**
     * An int rather than a boolean, so callers compare it against specific numbers; when unset it
     * reads 0.
     */
    private int showUnderPic;

    public String getCartoonUrl() {
        return cartoonUrl;
    }

    public int getShowUnderPic() {
        return showUnderPic;
    }

    public String getUnderPicUrl() {
        return underPicUrl;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCartoonUrl(String cartoonUrl) {
        this.cartoonUrl = cartoonUrl;
    }

    public void setShowUnderPic(int showUnderPic) {
        this.showUnderPic = showUnderPic;
    }

    public void setUnderPicUrl(String underPicUrl) {
        this.underPicUrl = underPicUrl;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
