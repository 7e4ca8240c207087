/*
 * Mutable data holder, extending BaseRespBean, that carries an order id plus five paired fields:
 * each value field such as oBehind has a matching ...Path field. All of them are reached only
 * through plain getters and setters, which store and return values unchanged with no validation.
 * The value fields and orderId start as empty strings, while every ...Path field starts as null,
 * so reading a path before its setter runs yields null rather than "".
 */
package com.jaldelin.dalvivo.model.carphoto.bean;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 还车后拍照返回的 bean
 */

public class UseCarAfterReqBean extends BaseRespBean {
    /**
     * orderId : 1
     * oBehind : string
     * oBehindPath : string
     * oBehindSeats : string
     * oBehindSeatsPath : string
     * oFrontSeats : string
     * oFrontSeatsPath : string
     * oLeftFront : string
     * oLeftFrontPath : string
     * oRightFront : string
     * oRightFrontPath : string
     */
    private String orderId = "";
    /**
     * Each value field below has an empty-string default, so it reads as "" when never set; its
     * ...Path partner has no initializer and stays null until set.
     */
    private String oBehind = "";
    private String oBehindPath;
    private String oBehindSeats = "";
    private String oBehindSeatsPath;
    private String oFrontSeats = "";
    private String oFrontSeatsPath;
    private String oLeftFront = "";
    private String oLeftFrontPath;
    private String oRightFront = "";
    private String oRightFrontPath;

    public String getOrderId() {
        return orderId;
    }

    /**
     * Stores the argument as given, so passing null replaces the empty-string default and
     * getOrderId will then return null.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getoBehind() {
        return oBehind;
    }

    public void setoBehind(String oBehind) {
        this.oBehind = oBehind;
    }

    public String getoBehindPath() {
        return oBehindPath;
    }

    public void setoBehindPath(String oBehindPath) {
        this.oBehindPath = oBehindPath;
    }

    public String getoBehindSeats() {
        return oBehindSeats;
    }

    public void setoBehindSeats(String oBehindSeats) {
        this.oBehindSeats = oBehindSeats;
    }

    public String getoBehindSeatsPath() {
        return oBehindSeatsPath;
    }

    public void setoBehindSeatsPath(String oBehindSeatsPath) {
        this.oBehindSeatsPath = oBehindSeatsPath;
    }

    public String getoFrontSeats() {
        return oFrontSeats;
    }

    public void setoFrontSeats(String oFrontSeats) {
        this.oFrontSeats = oFrontSeats;
    }

    public String getoFrontSeatsPath() {
        return oFrontSeatsPath;
    }

    public void setoFrontSeatsPath(String oFrontSeatsPath) {
        this.oFrontSeatsPath = oFrontSeatsPath;
    }

    public String getoLeftFront() {
        return oLeftFront;
    }

    public void setoLeftFront(String oLeftFront) {
        this.oLeftFront = oLeftFront;
    }

    public String getoLeftFrontPath() {
        return oLeftFrontPath;
    }

    public void setoLeftFrontPath(String oLeftFrontPath) {
        this.oLeftFrontPath = oLeftFrontPath;
    }

    public String getoRightFront() {
        return oRightFront;
    }

    public void setoRightFront(String oRightFront) {
        this.oRightFront = oRightFront;
    }

    public String getoRightFrontPath() {
        return oRightFrontPath;
    }

    public void setoRightFrontPath(String oRightFrontPath) {
        this.oRightFrontPath = oRightFrontPath;
    }
}
