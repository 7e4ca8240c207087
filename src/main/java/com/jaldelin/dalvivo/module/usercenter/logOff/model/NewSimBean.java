/*
 * Carries two strings, new_sim and new_token, alongside whatever BaseRespBean holds. It has plain
 * getters and setters and no checks or defaults.
 */
package com.jaldelin.dalvivo.module.usercenter.logOff.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class NewSimBean extends BaseRespBean {

    public String new_sim;
    public String new_token;

    public String getNew_sim() {
        return new_sim;
    }

    public String getNew_token() {
        return new_token;
    }

    public void setNew_sim(String new_sim) {
        this.new_sim = new_sim;
    }

    public void setNew_token(String new_token) {
        this.new_token = new_token;
    }
}
