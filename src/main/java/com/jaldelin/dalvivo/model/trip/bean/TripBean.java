/*
 * Mutable holder, extending BaseRespBean, for one trip entry. It holds identifiers (orderId,
 * carId, deliveryId, dailyAppointmentId), status codes (state, pending, deliveryState, doorState,
 * transferSign and others), display strings such as parking names and amount, and receipt and
 * award flags paired with URLs. Members are plain getter/setter pairs with no validation, except
 * that getCompanyName and getCompanyBusTitle turn null into an empty string. Status codes mix int
 * and String types, so comparisons must match each field's type. rerentState is also public and
 * can be written directly, bypassing its setter.
 */
package com.jaldelin.dalvivo.model.trip.bean;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 行程页  bean
 */
public class TripBean extends BaseRespBean {


    /**
     * createTime : 2017-11-29 14:16:44
     * lastCreateTime : string
     * logoName : 电影
     * orderId : 1
     * peccyDesc : 无违章
     * calmetecId : 0
     * pending : 1
     * rerentState : 1
     * state : 10
     * stateDesc : 待用车
     * takeParkingName : 亿利大厦停车场
     * returnParkingName : 亿利大厦停车场
     * dailyAppointmentId : 0
     * amount : string
     * deliveryState : 1
     * reRentId : 1
     * rerentZzState : 1
     * companyName : string
     * companyBusTitle : string
     * transferSign : 0
     * doorState : 1
     * carId : 0
     * faceIsThrough : 是否需要人脸识别0-不支持，1-支持，（默认新人和会员是1，其他为0）
     * orderAwardState : 0    //1:显示红包领取    0:不显示
     * orderAwardUrl : 红包领取url
     */

    private String createTime;
    /**
     * Like createTime, this is kept as a raw string; nothing here parses it or checks its format.
     */
    private String lastCreateTime;
    private String logoName; //车辆名字
    private String orderId;
    private String peccyDesc;//"违章声明:超速违章1次|闯红灯违章1次|逆向行驶违章1次
    private String calmetecId;//是否有违章：0-没有，1-有
    /**
     * An int, unlike the neighbouring string state codes, so an unset value reads as 0 rather than
     * null.
     */
    private int pending;
    /**
     * Public, unlike every other field, so it can be read or assigned directly without
     * getRerentState or setRerentState.
     */
    public String rerentState;
    private String state;
    private String stateDesc;
    private String takeParkingName;
    private String returnParkingName;
    private String dailyAppointmentId;
    private String amount;
    /**
     * An int with no initializer, so it reads 0 until set, the same as transferSign, doorState and
     * isUnattend below.
     */
    private int deliveryState;
    private int reRentId;//是否有车机平台续租标志：0-没有，1-有车机平台续租
    private String rerentZzState;
    private String companyName;
    private String companyBusTitle;
    private int transferSign;
    private int doorState;
    private String carId;
    private int isUnattend;
    private String faceIsThrough;// 0-不支持，1-支持，（默认新人和会员是1，其他为0）
    private int orderAwardState;//1:显示红包领取    0:不显示
    private String orderAwardUrl;//红包领取url
    private String orderSource;//订单来源 0-app,1-微信,2-支付宝,3-携程

    /**
     * These receipt states start at 0 and their URLs at "", so a bean whose setters never run
     * reports no receipt and returns empty text rather than null.
     */
    private int takeReceiptState=0;//0没有电子保单  大于0有电子保单
    private int returnReceiptState=0;//0没有电子保单  大于0有电子保单
    private String takeReceiptUrl="";//取车点击H5的url
    private String returnReceiptUrl="";//还车点击H5的url
    /**
     * Uses the same 0 and "" defaults as the take and return pair above.
     */
    private int changeReceiptState=0;//大于0有电子保单
    private String changeReceiptUrl="";//修改保单信息

    /**
     * Has no default, so unlike the receipt URLs it returns null when never set.
     */
    private String orderUrl;
    /**
     * The empty-string default means getDeliveryId returns "" rather than null when unset.
     */
    private String deliveryId="";//车辆交付单id
    public String getDailyAppointmentId() {
        return dailyAppointmentId;
    }

    public void setDailyAppointmentId(String dailyAppointmentId) {
        this.dailyAppointmentId = dailyAppointmentId;
    }

    public String getTakeParkingName() {
        return takeParkingName;
    }

    public void setTakeParkingName(String takeParkingName) {
        this.takeParkingName = takeParkingName;
    }

    public String getReturnParkingName() {
        return returnParkingName;
    }

    public void setReturnParkingName(String returnParkingName) {
        this.returnParkingName = returnParkingName;
    }

    public int getTransferSign() {
        return transferSign;
    }

    public void setTransferSign(int transferSign) {
        this.transferSign = transferSign;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastCreateTime() {
        return lastCreateTime;
    }

    public void setLastCreateTime(String lastCreateTime) {
        this.lastCreateTime = lastCreateTime;
    }

    public String getLogoName() {
        return logoName;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPeccyDesc() {
        return peccyDesc;
    }

    public void setPeccyDesc(String peccyDesc) {
        this.peccyDesc = peccyDesc;
    }

    public String getCalmetecId() {
        return calmetecId;
    }

    public void setCalmetecId(String calmetecId) {
        this.calmetecId = calmetecId;
    }

    public int getPending() {
        return pending;
    }

    public void setPending(int pending) {
        this.pending = pending;
    }

    public String getRerentState() {
        return rerentState;
    }

    public void setRerentState(String rerentState) {
        this.rerentState = rerentState;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getDeliveryState() {
        return deliveryState;
    }

    public void setDeliveryState(int deliveryState) {
        this.deliveryState = deliveryState;
    }

    public int getReRentId() {
        return reRentId;
    }

    /**
     * Accepts any int; the 0/1 meaning noted on the field is not enforced here.
     */
    public void setReRentId(int reRentId) {
        this.reRentId = reRentId;
    }

    public String getRerentZzState() {
        return rerentZzState;
    }

    public void setRerentZzState(String rerentZzState) {
        this.rerentZzState = rerentZzState;
    }

    /**
     * Returns "" when the field is unset or was set to null, so the result can be used without a
     * null check. setCompanyName(null) still stores null.
     */
    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Uses the same null-to-empty rule as getCompanyName.
     */
    public String getCompanyBusTitle() {
        return companyBusTitle == null ? "" : companyBusTitle;
    }

    public void setCompanyBusTitle(String companyBusTitle) {
        this.companyBusTitle = companyBusTitle;
    }

    public int getDoorState() {
        return doorState;
    }

    public void setDoorState(int doorState) {
        this.doorState = doorState;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setIsUnattend(int isUnattend) {
        this.isUnattend = isUnattend;
    }

    public int getIsUnattend() {
        return isUnattend;
    }

    /**
     * Returned as a raw string, so a check must compare text such as "1", not an int.
     */
    public String getFaceIsThrough() {
        return faceIsThrough;
    }

    public void setFaceIsThrough(String faceIsThrough) {
        this.faceIsThrough = faceIsThrough;
    }

    /**
     * An int defaulting to 0, which per the field note means the award is not shown until a value
     * of 1 is set.
     */
    public int getOrderAwardState() {
        return orderAwardState;
    }

    public void setOrderAwardState(int orderAwardState) {
        this.orderAwardState = orderAwardState;
    }

    public String getOrderAwardUrl() {
        return orderAwardUrl;
    }

    public void setOrderAwardUrl(String orderAwardUrl) {
        this.orderAwardUrl = orderAwardUrl;
    }

    /**
     * Holds the source code as text, so "0" and 0 are not interchangeable when comparing.
     */
    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    /**
     * Returns 0 until set. Per the field note, any positive value means a receipt exists, so
     * testing for greater than 0 matches it better than testing for 1.
     */
    public int getTakeReceiptState() {
        return takeReceiptState;
    }

    public void setTakeReceiptState(int takeReceiptState) {
        this.takeReceiptState = takeReceiptState;
    }

    public int getReturnReceiptState() {
        return returnReceiptState;
    }

    public void setReturnReceiptState(int returnReceiptState) {
        this.returnReceiptState = returnReceiptState;
    }

    public String getTakeReceiptUrl() {
        return takeReceiptUrl;
    }

    public void setTakeReceiptUrl(String takeReceiptUrl) {
        this.takeReceiptUrl = takeReceiptUrl;
    }

    public String getReturnReceiptUrl() {
        return returnReceiptUrl;
    }

    public void setReturnReceiptUrl(String returnReceiptUrl) {
        this.returnReceiptUrl = returnReceiptUrl;
    }

    public int getChangeReceiptState() {
        return changeReceiptState;
    }

    public void setChangeReceiptState(int changeReceiptState) {
        this.changeReceiptState = changeReceiptState;
    }

    public String getChangeReceiptUrl() {
        return changeReceiptUrl;
    }

    public void setChangeReceiptUrl(String changeReceiptUrl) {
        this.changeReceiptUrl = changeReceiptUrl;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

}
