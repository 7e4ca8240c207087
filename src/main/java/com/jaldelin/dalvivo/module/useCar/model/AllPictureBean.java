/*
 * Holds one picture entry as plain fields: a remote item URL, a local Uri and two flags kept as
 * strings. The getters and setters store and return values unchanged.
 */
package com.jaldelin.dalvivo.module.useCar.model;

import android.net.Uri;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class AllPictureBean extends BaseRespBean {

    /**
     * isSelect and isWhite are strings, not booleans, so compare their text and expect null until
     * they are set.
     */
    private String isSelect;
    private String itemUrl;
    private Uri uri;
    private String isWhite;

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }


    public String getIsSelect() {
        return isSelect;
    }


    public String getItemUrl() {
        return itemUrl;
    }

    public Uri getUri() {
        return uri;
    }

    public String getIsWhite() {
        return isWhite;
    }

    public void setIsWhite(String isWhite) {
        this.isWhite = isWhite;
    }
}
