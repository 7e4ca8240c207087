/*
 * Carries parking-fee amounts, times and state codes as a response bean, with plain getters and
 * setters and no logic. Money values are doubles, except monthPrice and orderParkingFee, which are
 * ints. Times are longs, except currentTimeStamp. Every field is a primitive or a String, so a
 * value absent from a response stays 0, 0.0 or null, and callers cannot tell an absent number from
 * a real zero.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ParkingFeeModel extends BaseRespBean {

    /**
     * One of two separate state fields: this one is an int code and status is a String, and
     * nothing here keeps the two consistent.
     */
    private int parkingFeeState;
    private String status;
    private long parkingFeeTime;
    /**
     * The amounts are binary doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004; round
     * or format before display or comparison.
     */
    private double parkingFee;
    private double payAmount;
    private double balancePayAmount;
    private double balanceAmount;
    private double balanceAbleAmount;
    /**
     * An int, unlike the double amounts, so it carries no fractional part.
     */
    private int monthPrice;
    private long monthTime;
    /**
     * Both this and goPayment are int codes whose values are not interpreted anywhere in this
     * class.
     */
    private int orderParkingFee;
    private int goPayment;
    private int currentTimeStamp;

    private long createTime;

    private long expectEndTime;

    public int getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(int currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getExpectEndTime() {
        return expectEndTime;
    }

    public void setExpectEndTime(long expectEndTime) {
        this.expectEndTime = expectEndTime;
    }

    public int getGoPayment() {
        return goPayment;
    }

    public void setGoPayment(int goPayment) {
        this.goPayment = goPayment;
    }

    public int getOrderParkingFee() {
        return orderParkingFee;
    }

    public void setOrderParkingFee(int orderParkingFee) {
        this.orderParkingFee = orderParkingFee;
    }

    public long getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(long monthTime) {
        this.monthTime = monthTime;
    }

    public int getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(int monthPrice) {
        this.monthPrice = monthPrice;
    }

    public int getParkingFeeState() {
        return parkingFeeState;
    }

    public void setParkingFeeState(int parkingFeeState) {
        this.parkingFeeState = parkingFeeState;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getParkingFeeTime() {
        return parkingFeeTime;
    }

    public void setParkingFeeTime(long parkingFeeTime) {
        this.parkingFeeTime = parkingFeeTime;
    }

    public double getParkingFee() {
        return parkingFee;
    }

    public void setParkingFee(double parkingFee) {
        this.parkingFee = parkingFee;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getBalancePayAmount() {
        return balancePayAmount;
    }

    public void setBalancePayAmount(double balancePayAmount) {
        this.balancePayAmount = balancePayAmount;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public double getBalanceAbleAmount() {
        return balanceAbleAmount;
    }

    public void setBalanceAbleAmount(double balanceAbleAmount) {
        this.balanceAbleAmount = balanceAbleAmount;
    }
}
