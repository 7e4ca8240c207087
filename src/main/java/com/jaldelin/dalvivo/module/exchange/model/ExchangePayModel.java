/*
 * A response bean that carries the chosen payment type together with the order's pay amount and
 * pay result entities. The int constants are the accepted pay-type flags, and every field is a
 * plain getter/setter pair.
 */
package com.jaldelin.dalvivo.module.exchange.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.OrderPayAmount;
import com.jaldelin.dalvivo.entity.PayResultEntity;

public class ExchangePayModel extends BaseRespBean {

    public static final int ALIPAY_SDK_PAY_FLAG = 2;
    public static final int CREDIT_SDK_PAY_FLAG = 1;
    public static final int WECHAT_SDK_PAY_FLAG = 3;
    public static final int ALIPAY_SDK_FREE_PAY_FLAG = 6;
    public static final int ALIPAY_SDK_FREE_PAY_DEPOSIT_FLAG = 7;

    /**
     * The default 0 matches none of the flag constants above, so it means no type has been set.
     */
    public int payType = 0;
    /**
     * 支付详情实体类
     */
    private OrderPayAmount orderPayAmountInfo;
    private PayResultEntity payResultEntity;

    public OrderPayAmount getOrderPayAmountInfo() {
        return orderPayAmountInfo;
    }

    public void setOrderPayAmountInfo(OrderPayAmount orderPayAmountInfo) {
        this.orderPayAmountInfo = orderPayAmountInfo;
    }

    public PayResultEntity getPayResultEntity() {
        return payResultEntity;
    }

    public void setPayResultEntity(PayResultEntity payResultEntity) {
        this.payResultEntity = payResultEntity;
    }




}
