/*
 * Stores one traffic-list entry in twelve fields, each with a plain getter and setter that pass
 * values through with no parsing or checks, so an unset field reads null.
 */
package com.jaldelin.dalvivo.module.trafficViolation.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * One entry of the trafficList in QueryCalmetecBean. It keeps a smaller set of the same-named
 * fields as CalmetecListBean, with all of them Strings apart from adminId.
 */
public class TrafficLawListBean extends BaseRespBean {

    /**
     * The only Object field here; getAdminId returns whatever was set, so callers check its type
     * before use.
     */
    private Object adminId;
    private String carId;
    private String content;
    /**
     * deductPoints and forfeit are text: "3" and "6" join to "36" as Strings, so parse them before
     * adding.
     */
    private String deductPoints;
    private String forfeit;
    private String orderId;
    private String calmetecAddress;
    /**
     * Text, with no date format enforced in this class.
     */
    private String calmetecDate;
    /**
     * A String here as in CalmetecListBean, but this class has no calmetecNo field to go with it.
     */
    private String calmetecId;
    private String plateNumber;
    /**
     * Free text; any value set is returned unchanged.
     */
    private String state;
    private String userId;

    public Object getAdminId() {
        return adminId;
    }

    public String getCarId() {
        return carId;
    }

    public String getContent() {
        return content;
    }

    public String getDeductPoints() {
        return deductPoints;
    }

    public String getForfeit() {
        return forfeit;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCalmetecAddress() {
        return calmetecAddress;
    }

    public String getCalmetecDate() {
        return calmetecDate;
    }

    public String getCalmetecId() {
        return calmetecId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdminId(Object adminId) {
        this.adminId = adminId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeductPoints(String deductPoints) {
        this.deductPoints = deductPoints;
    }

    public void setForfeit(String forfeit) {
        this.forfeit = forfeit;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCalmetecAddress(String calmetecAddress) {
        this.calmetecAddress = calmetecAddress;
    }

    public void setCalmetecDate(String calmetecDate) {
        this.calmetecDate = calmetecDate;
    }

    public void setCalmetecId(String calmetecId) {
        this.calmetecId = calmetecId;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
