/*
 * Describes one income or spending row with amounts, order and invite details, states and
 * timestamps, exposed only through direct getters and setters. The fields use three kinds of type:
 * String for text, Object for values whose JSON shape is left open, and a single int. No getter
 * substitutes a default, so every reference field may come back null, unlike the beans in this
 * package that return "" or an empty list.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @Description FX收益明细item
 */
public class FxIncomeItemEntity extends BaseRespBean {

    /**
     * Three amount-like fields use three types: amount and userAmountStr are String and userAmount
     * is int. Nothing here derives one from another, so setting one leaves the others unchanged.
     */
    private String amount;
    /**
     * Object-typed fields such as this hold whatever value the parser builds for the key, for
     * example a number, a string, a map or null. Read them with an instanceof check or
     * String.valueOf rather than a blind cast.
     */
    private Object businessType;
    private String businessTypeDesc;
    private Object carTypeImage;
    private Object carTypeName;
    private Object channelAmount;
    private Object channelId;
    private Object cityCode;
    /**
     * createDate and createTime are both raw text; no date parsing happens in this class, so any
     * format check belongs to the caller.
     */
    private String createDate;
    private Object createOrderTimeDesc;
    private String createTime;
    private Object feeDesc;
    /**
     * The id is an Object, so comparing two items by id needs a null check and equals on the
     * stored values, not ==.
     */
    private Object id;
    private String inviteTypeDesc;
    private Object inviterId;
    private String note;
    private Object orderAmount;
    private Object orderId;
    private Object orderState;
    private String orderStateDesc;
    /**
     * The phone value is stored and returned exactly as given, with no masking or formatting here.
     */
    private String phone;
    /**
     * state is a String while orderState is an Object; they are separate fields and neither getter
     * reads the other.
     */
    private String state;
    private String stateDesc;
    private String title;
    private Object updateTime;
    /**
     * A primitive int, so an unset value reads as 0 and a fractional amount cannot be held.
     */
    private int userAmount;
    private Object userAmountDesc;
    private String userAmountStr;
    /**
     * Like the other Object fields, userId is returned exactly as stored, with no conversion in
     * getUserId.
     */
    private Object userId;

    public String getAmount() {
        return amount;
    }

    public Object getBusinessType() {
        return businessType;
    }

    public String getBusinessTypeDesc() {
        return businessTypeDesc;
    }

    public Object getCarTypeImage() {
        return carTypeImage;
    }

    public Object getCarTypeName() {
        return carTypeName;
    }

    public Object getChannelAmount() {
        return channelAmount;
    }

    public Object getChannelId() {
        return channelId;
    }

    public Object getCityCode() {
        return cityCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Object getCreateOrderTimeDesc() {
        return createOrderTimeDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getFeeDesc() {
        return feeDesc;
    }

    public Object getId() {
        return id;
    }

    public String getInviteTypeDesc() {
        return inviteTypeDesc;
    }

    public Object getInviterId() {
        return inviterId;
    }

    public String getNote() {
        return note;
    }

    public Object getOrderAmount() {
        return orderAmount;
    }

    public Object getOrderId() {
        return orderId;
    }

    public Object getOrderState() {
        return orderState;
    }

    public String getOrderStateDesc() {
        return orderStateDesc;
    }

    public String getPhone() {
        return phone;
    }

    public String getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getTitle() {
        return title;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public int getUserAmount() {
        return userAmount;
    }

    public Object getUserAmountDesc() {
        return userAmountDesc;
    }

    public String getUserAmountStr() {
        return userAmountStr;
    }

    public Object getUserId() {
        return userId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBusinessType(Object businessType) {
        this.businessType = businessType;
    }

    public void setBusinessTypeDesc(String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    public void setCarTypeImage(Object carTypeImage) {
        this.carTypeImage = carTypeImage;
    }

    public void setCarTypeName(Object carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setChannelAmount(Object channelAmount) {
        this.channelAmount = channelAmount;
    }

    public void setChannelId(Object channelId) {
        this.channelId = channelId;
    }

    public void setCityCode(Object cityCode) {
        this.cityCode = cityCode;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateOrderTimeDesc(Object createOrderTimeDesc) {
        this.createOrderTimeDesc = createOrderTimeDesc;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFeeDesc(Object feeDesc) {
        this.feeDesc = feeDesc;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setInviteTypeDesc(String inviteTypeDesc) {
        this.inviteTypeDesc = inviteTypeDesc;
    }

    public void setInviterId(Object inviterId) {
        this.inviterId = inviterId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrderAmount(Object orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    public void setOrderState(Object orderState) {
        this.orderState = orderState;
    }

    public void setOrderStateDesc(String orderStateDesc) {
        this.orderStateDesc = orderStateDesc;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Accepts any int, including negative values; no range check is made.
     */
    public void setUserAmount(int userAmount) {
        this.userAmount = userAmount;
    }

    public void setUserAmountDesc(Object userAmountDesc) {
        this.userAmountDesc = userAmountDesc;
    }

    public void setUserAmountStr(String userAmountStr) {
        this.userAmountStr = userAmountStr;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }
}
