/*
 * Mutable holder, extending BaseRespBean, with an order id, a carStatus, an originRouterUrl and
 * three value/path pairs (pBehind, pLeftFront, pRightFront). All are reached through plain
 * accessors that store and return values unchanged. orderId and the three value fields default to
 * empty strings, while carStatus, originRouterUrl and every ...Path field default to null.
 */
package com.jaldelin.dalvivo.model.carphoto.bean;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class UseCarBeforeReqBean extends BaseRespBean {
    /**
     * carStatus : 1
     * orderId : 1
     * pBehind : string
     * pBehindPath : string
     * pLeftFront : string
     * pLeftFrontPath : string
     * pRightFront : string
     * pRightFrontPath : string
     */
    private String orderId = "";
    /**
     * 判断是还车还是异地还车跳过2个点的过度页面来的
     */
    private String originRouterUrl;
    /**
     * The value fields start as "" so an unset one reads as empty text, while each ...Path partner
     * stays null until its setter runs.
     */
    private String pBehind = "";
    private String pBehindPath;
    private String pLeftFront = "";
    private String pLeftFrontPath;
    private String pRightFront = "";
    private String pRightFrontPath;
    /**
     * Kept as a String with no default even though the sample listing above shows a numeric value
     * like 1, so an unset status reads as null, not 0.
     */
    private String carStatus;

    public String getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(String carStatus) {
        this.carStatus = carStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Passing null replaces the empty-string default, so getOrderId can return null after this
     * call.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getpBehind() {
        return pBehind;
    }

    public void setpBehind(String pBehind) {
        this.pBehind = pBehind;
    }

    public String getpBehindPath() {
        return pBehindPath;
    }

    public void setpBehindPath(String pBehindPath) {
        this.pBehindPath = pBehindPath;
    }

    public String getpLeftFront() {
        return pLeftFront;
    }

    public void setpLeftFront(String pLeftFront) {
        this.pLeftFront = pLeftFront;
    }

    public String getpLeftFrontPath() {
        return pLeftFrontPath;
    }

    public void setpLeftFrontPath(String pLeftFrontPath) {
        this.pLeftFrontPath = pLeftFrontPath;
    }

    public String getpRightFront() {
        return pRightFront;
    }

    public void setpRightFront(String pRightFront) {
        this.pRightFront = pRightFront;
    }

    public String getpRightFrontPath() {
        return pRightFrontPath;
    }

    public void setpRightFrontPath(String pRightFrontPath) {
        this.pRightFrontPath = pRightFrontPath;
    }

    public String getOriginRouterUrl() {
        return originRouterUrl;
    }

    public void setOriginRouterUrl(String originRouterUrl) {
        this.originRouterUrl = originRouterUrl;
    }
}
