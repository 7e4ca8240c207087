/*
 * Stores the state of one order: its DynamicCarTypeInfo, order id and state, start, end and
 * expected end times, rent month, city, seller contact, pick-up and return parking spots with
 * coordinates, overdue flag, fees and amounts, and lists of ReRentCostInfo and RuleDetailListBean
 * entries. Fields only pass through getters and setters. The getters for order id, start and end
 * time, city name, rent fee, deposit title and last car id turn null into an empty string. The
 * rest, including both lists and the car type, return null when unset.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * 获取订单状态model实体类
 */
public class DynamicInfo extends BaseRespBean {

    /**
     * May be null, so a caller must check it before using the null-safe getters of
     * DynamicCarTypeInfo such as getRemainMileage.
     */
    private DynamicCarTypeInfo cartype;
    private String orderId;
    /**
     * startTime and startTimeStr, like endTime and endTimeStr, are stored independently, so
     * setting one never updates the other.
     */
    private String startTime;
    private String endTime;
    private String rentMonth;
    private String state;
    private String cityCode;
    private String cityName;
    private String expectEndTime;
    private String salerName;
    private String salerPhone;
    private String takeParkingId;
    private String takeCarParkingName;
    /**
     * The four coordinates are primitives, so an unset spot reads as latitude 0.0 and longitude
     * 0.0 rather than null, and a missing value cannot be told apart from zero by value alone.
     */
    private double takeLat;
    private double takeLon;
    private String returnParkingId;
    private String returnCarParkingName;
    private double returnLat;
    private double returnLon;
    private String isOverdue;
    private String rentFee;
    /**
     * amount and amountStr are independent: setAmount does not change amountStr, so the two can
     * disagree if only one is set.
     */
    private double amount;
    private String amountStr;
    private String cashDepositTitle;
    private String hasRepInsuUrl;
    private int contactTime;
    private String solteRiaH5Url;
    private String lastCarId;
    /**
     * A primitive boolean, so it reads false until setCanOperationCommand(true) is called.
     */
    private boolean canOperationCommand;
    private List<ReRentCostInfo> rerentList;
    private List<RuleDetailListBean> ruleDetailList;
    private String endTimeStr;
    private String startTimeStr;


    public double getAmount() {
        return amount;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public DynamicCarTypeInfo getCartype() {
        return cartype;
    }

    /**
     * Returns "" for null, so callers can call methods such as isEmpty on the result without a
     * null check.
     */
    public String getOrderId() {
        return orderId==null?"":orderId;
    }

    public String getStartTime() {
        return startTime==null?"":startTime;
    }

    public String getEndTime() {
        return endTime==null?"":endTime;
    }

    public String getRentMonth() {
        return rentMonth;
    }

    public String getState() {
        return state;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName==null?"":cityName;
    }

    public String getExpectEndTime() {
        return expectEndTime;
    }

    public String getSalerName() {
        return salerName;
    }

    public String getSalerPhone() {
        return salerPhone;
    }

    public String getTakeParkingId() {
        return takeParkingId;
    }

    public String getTakeCarParkingName() {
        return takeCarParkingName;
    }

    public double getTakeLat() {
        return takeLat;
    }

    public double getTakeLon() {
        return takeLon;
    }

    public String getReturnParkingId() {
        return returnParkingId;
    }

    public String getReturnCarParkingName() {
        return returnCarParkingName;
    }

    public double getReturnLat() {
        return returnLat;
    }

    public double getReturnLon() {
        return returnLon;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public String getRentFee() {
        return rentFee==null?"":rentFee;
    }

    /**
     * Unlike getOrderId, this returns null when no list was set, so check it before iterating.
     */
    public List<RuleDetailListBean> getRuleDetailList() {
        return ruleDetailList;
    }

    public String getCashDepositTitle() {
        return cashDepositTitle==null?"":cashDepositTitle;
    }

    public String getHasRepInsuUrl() {
        return hasRepInsuUrl;
    }

    public int getContactTime() {
        return contactTime;
    }

    public String getSolteRiaH5Url() {
        return solteRiaH5Url;
    }

    public String getLastCarId() {
        return lastCarId==null?"":lastCarId;
    }

    public boolean isCanOperationCommand() {
        return canOperationCommand;
    }

    /**
     * Returns the stored list by reference, or null; edits to a non-null result change this
     * object.
     */
    public List<ReRentCostInfo> getRerentList() {
        return rerentList;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public void setCanOperationCommand(boolean canOperationCommand) {
        this.canOperationCommand = canOperationCommand;
    }

    public void setCartype(DynamicCarTypeInfo cartype) {
        this.cartype = cartype;
    }

    public void setCashDepositTitle(String cashDepositTitle) {
        this.cashDepositTitle = cashDepositTitle;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContactTime(int contactTime) {
        this.contactTime = contactTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExpectEndTime(String expectEndTime) {
        this.expectEndTime = expectEndTime;
    }

    public void setHasRepInsuUrl(String hasRepInsuUrl) {
        this.hasRepInsuUrl = hasRepInsuUrl;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    /**
     * Setting null makes getLastCarId return "" again.
     */
    public void setLastCarId(String lastCarId) {
        this.lastCarId = lastCarId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRentFee(String rentFee) {
        this.rentFee = rentFee;
    }

    public void setRentMonth(String rentMonth) {
        this.rentMonth = rentMonth;
    }

    public void setRerentList(List<ReRentCostInfo> rerentList) {
        this.rerentList = rerentList;
    }

    public void setReturnCarParkingName(String returnCarParkingName) {
        this.returnCarParkingName = returnCarParkingName;
    }

    public void setReturnLat(double returnLat) {
        this.returnLat = returnLat;
    }

    public void setReturnLon(double returnLon) {
        this.returnLon = returnLon;
    }

    public void setReturnParkingId(String returnParkingId) {
        this.returnParkingId = returnParkingId;
    }

    public void setRuleDetailList(List<RuleDetailListBean> ruleDetailList) {
        this.ruleDetailList = ruleDetailList;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public void setSalerPhone(String salerPhone) {
        this.salerPhone = salerPhone;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTakeCarParkingName(String takeCarParkingName) {
        this.takeCarParkingName = takeCarParkingName;
    }

    public void setTakeLat(double takeLat) {
        this.takeLat = takeLat;
    }

    public void setTakeLon(double takeLon) {
        this.takeLon = takeLon;
    }

    public void setTakeParkingId(String takeParkingId) {
        this.takeParkingId = takeParkingId;
    }

    /**
     * Stored as given; its getter has no empty-string fallback, so a null set here comes back as
     * null.
     */
    public void setSolteRiaH5Url(String solteRiaH5Url) {
        this.solteRiaH5Url = solteRiaH5Url;
    }
}
