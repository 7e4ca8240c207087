/*
 * Response bean carrying two public string fields, with no methods or logic.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CancelOrder extends BaseRespBean {

    public String suitEntranceUrl;
    public String orderId;

}
