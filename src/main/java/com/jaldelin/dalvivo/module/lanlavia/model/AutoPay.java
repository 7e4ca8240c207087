/*
 * Response bean with public fields only and no logic; the two int fields read 0 until they are
 * assigned.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class AutoPay extends BaseRespBean {

    public int goPayment;
    public String suitEntranceUrl;
    public String orderId;
    public int isFreeReturnCar;
}
