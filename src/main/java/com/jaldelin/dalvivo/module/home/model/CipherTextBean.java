package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * The cipher-text (password) offer: the password and the page it opens.
 */
public class CipherTextBean extends BaseRespBean {
    private String password;
    private String url;

    public String getPassword() {
        return password;
    }

    public String getUrl() {
        return url;
    }

}
