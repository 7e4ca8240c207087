/*
 * Holds one entry of a paged list response as plain values: twenty-one String fields and one int,
 * each with a getter that returns the field unchanged and a setter that overwrites it. Nothing
 * here is computed, checked or defaulted, so a String getter returns null when its value was never
 * set. Amounts such as orderAmount, channelAmount and userAmount stay text, and callers must parse
 * them before doing arithmetic.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class WholeFXPageListBean extends BaseRespBean {

    /**
     * All of these Strings are declared in one statement and start as null; a field added here
     * also needs its own getter and setter below, because no other code in this class reads them.
     */
    private String businessType,businessTypeDesc,carTypeImage,
            carTypeName,channelAmount,channelId,cityCode,
            createDate,createOrderTimeDesc,createTime,feeDesc,
            id,inviterId,orderAmount,orderId,orderStateDesc,phone,
            updateTime,userAmount,userAmountDesc,userId;
    /**
     * The order state is the only numeric field; an instance that never had it set reports 0,
     * which cannot be told apart from a real state of 0.
     */
    private int orderState;

    public String getBusinessType() {
        return businessType;
    }

    public String getBusinessTypeDesc() {
        return businessTypeDesc;
    }

    public String getCarTypeImage() {
        return carTypeImage;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    /**
     * Returns the amount as the stored text, so a value like "12.50" stays a String and is not
     * parsed or rounded here.
     */
    public String getChannelAmount() {
        return channelAmount;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateOrderTimeDesc() {
        return createOrderTimeDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFeeDesc() {
        return feeDesc;
    }

    public String getId() {
        return id;
    }

    public String getInviterId() {
        return inviterId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the raw numeric state; the readable text comes separately from getOrderStateDesc,
     * and this class never keeps the two in step.
     */
    public int getOrderState() {
        return orderState;
    }

    public String getOrderStateDesc() {
        return orderStateDesc;
    }

    public String getPhone() {
        return phone;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserAmount() {
        return userAmount;
    }

    public String getUserAmountDesc() {
        return userAmountDesc;
    }

    public String getUserId() {
        return userId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setBusinessTypeDesc(String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    public void setCarTypeImage(String carTypeImage) {
        this.carTypeImage = carTypeImage;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setChannelAmount(String channelAmount) {
        this.channelAmount = channelAmount;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateOrderTimeDesc(String createOrderTimeDesc) {
        this.createOrderTimeDesc = createOrderTimeDesc;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFeeDesc(String feeDesc) {
        this.feeDesc = feeDesc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Setting the state does not touch orderStateDesc, so a caller that changes one must change
     * the other itself if both are shown.
     */
    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setOrderStateDesc(String orderStateDesc) {
        this.orderStateDesc = orderStateDesc;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAmount(String userAmount) {
        this.userAmount = userAmount;
    }

    public void setUserAmountDesc(String userAmountDesc) {
        this.userAmountDesc = userAmountDesc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
