/*
 * Carries one order's data: identifiers, car type and plate, pickup time and timestamp, order
 * state, face-check and rerent state, and the pickup, return and reschedule receipt states with
 * their page links. It also holds a device record and flags for home-screen display and unattended
 * cars. The setters store values unchecked, and the getters return them unchanged except
 * getCarPlateNum, which gives an empty string in place of null. The receipt states and the
 * unattended flag start at 0 and the receipt links start as empty strings, so an instance built
 * without them reads as having no receipts.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.home.model.CarDeviceBean;

public class EntireOrder extends BaseRespBean {
    private String carTypeId;
    private int kind;
    private int rerentId;
    private String orderId;
    private String takeCarTime;
    private String orderState;
    private String carPlateNum;
    /**
     * Held as text, so its codes must be compared as strings such as "1", not as ints.
     */
    private String faceIsThrough; // 是否采集过人脸且通过 0 否 1 是 2 人脸采集异常显示拍照获取
    /**
     * 重新调起页面用户判断人脸识别后跳转
     *  空  需要设置的地方上传人脸
     * 1、  上传成功的订单专门为token服务,token失效直接调起人脸识别
     * 2.  直接调起轮询接口
     * 3   跳转到订单页面
     */
    private String rerentState;

    private int takeReceiptState = 0; // 取车电子回执单状态0-无取车电子回执单 1-取车电子回执单待确认 2-取车电子回执单已确认
    private int returnReceiptState = 0; // 还车电子回执单状态0-无还车电子回执单 1-还车电子回执单待确认 2-还车电子回执单已确认
    /**
     * Each receipt pairs an int state with a page link; the links default to "" rather than null,
     * so reading them unset gives an empty string.
     */
    private String takeReceiptUrl = ""; // 取车回执h5链接
    private String returnReceiptUrl = ""; // 还车回执h5链接
    private int changeReceiptState = 0; // 改期回执单状态0-无改期电子回执单 1-改期电子回执单待确认 2-改期电子回执单已确认
    private String changeReceiptUrl = ""; // 改期回执h5链接
    private int takeTimeStamp;
    /**
     * Unlike the receipt fields, this has no default and stays null until set.
     */
    private CarDeviceBean carDevice; // 设备id
    /**
     * Defaults to false, so an order is not shown on the home screen unless a caller sets it.
     */
    private boolean needShowInHome = false;
    /**
     * 无人车订单标识：1-是，0-不是
     */
    private int isUnattend=0;

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public int getRerentId() {
        return rerentId;
    }

    public void setRerentId(int rerentId) {
        this.rerentId = rerentId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTakeCarTime() {
        return takeCarTime;
    }

    public void setTakeCarTime(String takeCarTime) {
        this.takeCarTime = takeCarTime;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getCarPlateNum() {
        // Returns "" when no plate was set, so callers can display or concatenate it without a
        // null check; the field itself stays null.
        return carPlateNum == null ? "" : carPlateNum;
    }

    public void setCarPlateNum(String carPlateNum) {
        this.carPlateNum = carPlateNum;
    }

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

    public int getTakeTimeStamp() {
        return takeTimeStamp;
    }

    public void setTakeTimeStamp(int takeTimeStamp) {
        this.takeTimeStamp = takeTimeStamp;
    }

    public CarDeviceBean getCarDevice() {
        return carDevice;
    }

    public void setCarDevice(CarDeviceBean carDevice) {
        this.carDevice = carDevice;
    }

    public String getFaceIsThrough() {
        return faceIsThrough;
    }

    public void setFaceIsThrough(String faceIsThrough) {
        this.faceIsThrough = faceIsThrough;
    }

    public boolean isNeedShowInHome() {
        return needShowInHome;
    }

    public void setNeedShowInHome(boolean needShowInHome) {
        this.needShowInHome = needShowInHome;
    }

    public int getIsUnattend() {
        // Returns the flag as an int rather than a boolean, 0 unless a caller sets it.
        return isUnattend;
    }

    public void setIsUnattend(int isUnattend) {
        this.isUnattend = isUnattend;
    }

    public String getRerentState() {
        // Unlike getCarPlateNum there is no null-to-empty mapping, so an unset state comes back as
        // null.
        return rerentState;
    }

    public void setRerentState(String rerentState) {
        this.rerentState = rerentState;
    }
}
