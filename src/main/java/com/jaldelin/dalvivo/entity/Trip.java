/*
 * Serializable record of one trip: amount, time, mileage, minutes, order id, state and its
 * description, pickup and return parking names, and a count. Every field is held as a String.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

public class Trip implements Serializable {

    public String amount;
    public String createTime;
    public String mileage;
    public String minute;
    public String orderId;
    public String state;
    public String stateDesc;
    public String returnParkingName;
    public String takeParkingName;
    public String calmetecCount;  // 违章次数
}
