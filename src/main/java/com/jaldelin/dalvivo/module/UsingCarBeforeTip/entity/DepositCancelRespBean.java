/*
 * Carries one public upgradeId string, read and assigned directly without accessors.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class DepositCancelRespBean extends BaseRespBean {

    public String upgradeId;
}
