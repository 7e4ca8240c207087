/*
 * Carries one set of fixed-angle car photos for an order and a car: pickup-side shots prefixed o
 * and return-side shots prefixed p, each side with its capture time and a description of that
 * time. It also holds an expiry code and a creation time. Every field is text except the id and
 * the expiry code, none has a default, and unset strings read as null. The accessors only store
 * and return values.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @desc 透传上传的图片
 */
public class FixedAnglePicture extends BaseRespBean {

    //此时状态，是否过期，0或不传时没有过期，大于0的整数则当前过期，1还车引导过期，2-取车引导过期
    private int isPictureExpire;

    private int id;
    private String carId;
    private String orderId;
    /**
     * Each o field has a p counterpart for the same angle, except the two seat shots, which exist
     * only on the pickup side.
     */
    private String oLeftFront;    //取车左前45度
    private String oRightFront;//取车右前45度
    private String oFrontSeats;      //取车前排座椅
    private String oBehindSeats; //取车后排座椅
    private String oBehind;    //取车后背45度
    /**
     * Capture times are strings here, so sorting or comparing them needs parsing first.
     */
    private String oCreateTime; ///取车拍摄时间
    private String oCreateTimeDesc;//取车拍摄时间描述
    private String pBehind;    //还车后背45度
    private String pLeftFront;    //还车左前45度
    private String pRightFront;//还车右前45度
    private String pCreateTime; ///还车拍摄时间
    private String pCreateTimeDesc;//还车拍摄时间描述
    /**
     * Because this is a string, its 0 case must be compared as "0", not as a number.
     */
    private String createTime;//30天前 0 30天内 时间戳

    /**
     * Returns 0 when unset, the value the field's comment gives for not expired.
     */
    public int getIsPictureExpire() {
        return isPictureExpire;
    }

    public void setIsPictureExpire(int isPictureExpire) {
        this.isPictureExpire = isPictureExpire;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Accessor names keep the field's lowercase prefix, so getoLeftFront and setoLeftFront pair
     * with oLeftFront; the same pattern holds for every o and p field.
     */
    public String getoLeftFront() {
        return oLeftFront;
    }

    public void setoLeftFront(String oLeftFront) {
        this.oLeftFront = oLeftFront;
    }

    public String getoRightFront() {
        return oRightFront;
    }

    public void setoRightFront(String oRightFront) {
        this.oRightFront = oRightFront;
    }

    public String getoFrontSeats() {
        return oFrontSeats;
    }

    public void setoFrontSeats(String oFrontSeats) {
        this.oFrontSeats = oFrontSeats;
    }

    public String getoBehindSeats() {
        return oBehindSeats;
    }

    public void setoBehindSeats(String oBehindSeats) {
        this.oBehindSeats = oBehindSeats;
    }

    public String getoBehind() {
        return oBehind;
    }

    public void setoBehind(String oBehind) {
        this.oBehind = oBehind;
    }

    public String getoCreateTime() {
        return oCreateTime;
    }

    public void setoCreateTime(String oCreateTime) {
        this.oCreateTime = oCreateTime;
    }

    public String getoCreateTimeDesc() {
        return oCreateTimeDesc;
    }

    public void setoCreateTimeDesc(String oCreateTimeDesc) {
        this.oCreateTimeDesc = oCreateTimeDesc;
    }

    public String getpBehind() {
        return pBehind;
    }

    public void setpBehind(String pBehind) {
        this.pBehind = pBehind;
    }

    public String getpLeftFront() {
        return pLeftFront;
    }

    public void setpLeftFront(String pLeftFront) {
        this.pLeftFront = pLeftFront;
    }

    public String getpRightFront() {
        return pRightFront;
    }

    public void setpRightFront(String pRightFront) {
        this.pRightFront = pRightFront;
    }

    public String getpCreateTime() {
        return pCreateTime;
    }

    public void setpCreateTime(String pCreateTime) {
        this.pCreateTime = pCreateTime;
    }

    public String getpCreateTimeDesc() {
        return pCreateTimeDesc;
    }

    public void setpCreateTimeDesc(String pCreateTimeDesc) {
        this.pCreateTimeDesc = pCreateTimeDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
