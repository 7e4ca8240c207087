/*
 * Holds a cost estimate: the pay figure and handbook text as strings, a list of EstimatedCostBean
 * trees with the estimate's breakdown, appointment fee and balance-paid amounts as doubles, a
 * deposit state code, a rescue fee link, a flag for the violation feature, and an order id. Every
 * field is read and written through a plain accessor, and some are also public.
 */
package com.jaldelin.dalvivo.module.DailyRental.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class EstimatedCost extends BaseRespBean {


    private String pay;
    private List<EstimatedCostBean> estimatedCost;
    private String handbook;
    /**
     * Doubles default to 0.0, so an unset fee and a zero fee look the same here.
     */
    private double appointmentFee;
    private double userBalancePay;
    private String appointmentContent;
    //救援费url
    public String rescueFeeUrl;

    //租车状态 '押金状态(0.待支付 1.已支付，3.待退押金，4.已经退押金)'
    private int pledgeRentState;
    //违章是否开通  0未开通   1开通
    public String calmetecIsOpen;
    public String orderId;

    public String getAppointmentContent() {
        return appointmentContent;
    }

    public void setAppointmentContent(String appointmentContent) {
        this.appointmentContent = appointmentContent;
    }

    public double getAppointmentFee() {
        return appointmentFee;
    }

    public void setAppointmentFee(double appointmentFee) {
        this.appointmentFee = appointmentFee;
    }

    public double getUserBalancePay() {
        return userBalancePay;
    }

    public void setUserBalancePay(double userBalancePay) {
        this.userBalancePay = userBalancePay;
    }

    /**
     * Primitive, so an unset state reads 0, which collides with the first listed deposit code;
     * code 2 has no meaning listed.
     */
    public int getPledgeRentState() {
        return pledgeRentState;
    }

    public void setPledgeRentState(int pledgeRentState) {
        this.pledgeRentState = pledgeRentState;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The flag is a String, so test it against "1" as text; an absent value stays null rather than
     * becoming "0".
     */
    public String getCalmetecIsOpen() {
        return calmetecIsOpen;
    }

    public void setCalmetecIsOpen(String calmetecIsOpen) {
        this.calmetecIsOpen = calmetecIsOpen;
    }

    public String getRescueFeeUrl() {
        return rescueFeeUrl;
    }

    public void setRescueFeeUrl(String rescueFeeUrl) {
        this.rescueFeeUrl = rescueFeeUrl;
    }


    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public List<EstimatedCostBean> getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(List<EstimatedCostBean> estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public String getHandbook() {
        return handbook;
    }

    public void setHandbook(String handbook) {
        this.handbook = handbook;
    }


}
