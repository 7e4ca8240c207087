/*
 * Serializable holder of public string fields for paying an order: ids, state, total, time and
 * mileage amounts, start and end values, and discount amounts.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

public class OrderPay implements Serializable {
    public String orderId;
    public String state;
    public String totalAmount;
    public String payAmount;
    public String userCouponId;
    public String mileageAmount;
    public String timeAmount;
    public String startTime;
    public String endtime;
    public String startMileage;
    public String endMileage;
    public String derateAmount;
    public String derateTotalAmount;
    public String couponAmount;
    public String abatementAmount;
    public String abatement;
}
