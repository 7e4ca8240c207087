/*
 * Holds one order's pickup place, return place, id, creation time and state as public String
 * fields, with no methods.
 */
package com.jaldelin.dalvivo.entity;

public class Order {
    public String takeParkingName; //取车地点
    public String returnParkingName; //还车地点
    public String orderId;      //订单号，可空
    public String createTime;
    public String state;        //订单状态  5已付款,1已下车,0未下车,4已取消,9下单5分钟内,7逾期未支付(当前订单判断取消时间，如果超过24小时，就没法取消，提示服务员)
}
