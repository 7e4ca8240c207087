package com.jaldelin.dalvivo.module.splash.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.UserInfo;

/**
 * Login result: the access token and the profile of the signed-in user. It is cached as JSON by
 * UserSession and read back on the next start.
 */
public class Validate extends BaseRespBean {

    private String token;
    private UserInfo userInfo;
    /**
     * Read after log-in: when set, the home screen is opened with the "lowUser" extra.
     */
    private boolean lowUser;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isLowUser() {
        return lowUser;
    }

    public void setLowUser(boolean lowUser) {
        this.lowUser = lowUser;
    }
}
