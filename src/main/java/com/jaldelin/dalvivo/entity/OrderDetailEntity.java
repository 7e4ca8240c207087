/*
 * Serializable holder of public fields for one order: state, amounts kept as strings, car details,
 * times, mileage, button flags and lists of string maps for reductions, details and payables. It
 * has no logic; values are read and written directly.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class OrderDetailEntity implements Serializable {
    public String orderId;
    public String state;
    public String stateDesc;
    public String amount;
    public String totalAmount;
    public String payAmount;
    public String derateAmount;
    public String couponAmount;
    public String abatementAmount;
    public String balanceAmount;
    public String brand;
    public String series;
    public String carImg;
    public String plateNum;
    public String seats;
    public String cartypeName;
    public String minute;
    public String startTime;
    public String endTime;
    public String mileage;
    /**
     * Plain ints, so an absent value reads as 0 rather than null, unlike the boxed fields
     * elsewhere.
     */
    public int payButton;
    public int shareButton;
    public List<HashMap<String, String>> reductions;

    public String parkingAmount;
    public String returnCarAmount;
    /**
     * Kept separately from calmetecList; nothing here keeps the two in step.
     */
    public int calmetecCount;
    public List<Calmetec> calmetecList;
    public List<HashMap<String, String>> details;

    public String abatement;//抵免金额
    public List<HashMap<String, String>> payables;//待支付费用明细
    public String takeParkingName;//取车网点
    public String returnParkingName;//还车网点
    public String createTime;//创建时间
}
