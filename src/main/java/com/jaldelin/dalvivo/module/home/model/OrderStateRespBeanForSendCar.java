/*
 * Carries the result of a car delivery order request: the order id and a fee link. rescueFeeUrl is
 * public, so it can be read directly as well as through its getter.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class OrderStateRespBeanForSendCar extends BaseRespBean {

    /**
     * orderId : 1
     * rescueFeeUrl : http://www.baidu.com
     */

    private String orderId;
    public String rescueFeeUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getRescueFeeUrl() {
        return rescueFeeUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRescueFeeUrl(String rescueFeeUrl) {
        this.rescueFeeUrl = rescueFeeUrl;
    }
}
