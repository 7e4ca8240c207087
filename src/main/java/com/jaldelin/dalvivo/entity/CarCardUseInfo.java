/*
 * Holds one car card use as private fields: order, holder, card and user ids, card type, and used
 * and remaining quantities. The numeric fields are Integer rather than int, so each can be null
 * when absent.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CarCardUseInfo extends BaseRespBean {

    /**
     * 商家定义的订单ID
     */
    private String businessOrderId;

    /**
     * 用户唯一ID
     */
    private String cardHolderId;

    /**
     * 用户车卡ID
     */
    private String userCardId;

    /**
     *  卡类型 0:无送车卡；1:优惠卡；2:送车卡；3：充值卡
     */
    private Integer cardType;

    /**
     * 订单用户ID
     */
    private String orderUserId;

    /**
     * 本次使用数量 送车卡必须传1
     */
    private Integer useQuantity;

    /**
     * 本车卡剩余数量
     */
    private Integer remainderQuantity;
}
