package com.jaldelin.dalvivo.module.usercenter.logOff.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Answer to looking up the account of a phone number: the user's id.
 */
public class CheckBySimBean extends BaseRespBean {

    public String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
