/*
 * Groups a MyOrderTotalInfo and an OrderList into one response object with public fields. The
 * two-argument constructor stores both references as given; the no-argument one leaves them null.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 订单总数+列表组合接口
 */

public class OrderTotal extends BaseRespBean {

    public MyOrderTotalInfo totalInfo;
    public OrderList orderList;
    public OrderTotal(MyOrderTotalInfo totalInfo, OrderList orderList) {
        this.totalInfo = totalInfo;
        this.orderList = orderList;
    }
    public OrderTotal() {
    }
}
