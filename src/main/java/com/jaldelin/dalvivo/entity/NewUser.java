/*
 * Carries a single new-user indicator as a public String, extending BaseRespBean.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class NewUser extends BaseRespBean {
    public String newUser; //1为新用户   0 为非新用户
}
