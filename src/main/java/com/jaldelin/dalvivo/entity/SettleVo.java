/*
 * Holds settlement figures for an order: string ids for order, city and user, a string state, and
 * a set of amounts. The amounts mix types: balanceAmount, payAmount and showVirtualAmount are
 * double, while the rest are int, so only those three can hold a fraction. Every field is a plain
 * getter/setter pair and nothing here computes one amount from another, so numbers left unset read
 * as 0.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class SettleVo extends BaseRespBean{
    private String orderId;
    /**
     * Kept as a String, not a number or enum, so it has to be compared with equals.
     */
    private String state;
    private String cityCode;
    private String userId;
    private int derateAmount;
    /**
     * A double, while userBalanceAmount is an int; nothing in this class keeps the two in step.
     */
    private double balanceAmount;
    private int exAmount;
    private int exParkAmount;
    /**
     * An int, not a boolean; the class gives no meaning to any particular value.
     */
    private int hasUserBalance;
    private double payAmount;
    private int userBalanceAmount;
    private int virtualBalanceAmount;
    private int userVirtualBalanceAmount;
    /**
     * A double, while virtualBalanceAmount and userVirtualBalanceAmount are int, and it is not
     * derived from them here.
     */
    private double showVirtualAmount;

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getDerateAmount() {
        return derateAmount;
    }

    public int getExAmount() {
        return exAmount;
    }

    public int getExParkAmount() {
        return exParkAmount;
    }

    public int getHasUserBalance() {
        return hasUserBalance;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getShowVirtualAmount() {
        return showVirtualAmount;
    }

    public String getState() {
        return state;
    }

    public int getUserBalanceAmount() {
        return userBalanceAmount;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserVirtualBalanceAmount() {
        return userVirtualBalanceAmount;
    }

    public int getVirtualBalanceAmount() {
        return virtualBalanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDerateAmount(int derateAmount) {
        this.derateAmount = derateAmount;
    }

    public void setExAmount(int exAmount) {
        this.exAmount = exAmount;
    }

    public void setExParkAmount(int exParkAmount) {
        this.exParkAmount = exParkAmount;
    }

    public void setHasUserBalance(int hasUserBalance) {
        this.hasUserBalance = hasUserBalance;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setShowVirtualAmount(double showVirtualAmount) {
        this.showVirtualAmount = showVirtualAmount;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserBalanceAmount(int userBalanceAmount) {
        this.userBalanceAmount = userBalanceAmount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserVirtualBalanceAmount(int userVirtualBalanceAmount) {
        this.userVirtualBalanceAmount = userVirtualBalanceAmount;
    }

    public void setVirtualBalanceAmount(int virtualBalanceAmount) {
        this.virtualBalanceAmount = virtualBalanceAmount;
    }
}
