/*
 * Records the outcome of an OCR step: a success code, a message, a type, the uploaded image URL, a
 * node, an order id and an update flag. The no-argument constructor keeps success at its default
 * of 2. The three-argument constructor overwrites success, message and type and leaves the other
 * fields at Java defaults. toString prints all seven fields on one line.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class OcrResBean extends BaseRespBean {

    /**
     * success starts at 2 rather than 0, so a bean built without a code does not read as 0.
     */
    private int success = 2;
    private String message;
    private int type;
    private String imgUrl;
    private int node;
    private String orderId;
    private boolean isUpdateSuccess;

    public OcrResBean() {
    }

    public OcrResBean(int success, String message, int type) {
        this.success = success;
        this.message = message;
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMessage() {
        return message;
    }

    public int getNode() {
        return node;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getSuccess() {
        return success;
    }

    public int getType() {
        return type;
    }

    public boolean isUpdateSuccess() {
        return isUpdateSuccess;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNode(int node) {
        this.node = node;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The boolean field isUpdateSuccess is read through isUpdateSuccess() and written through
     * setUpdateSuccess(), following the usual bean naming for booleans.
     */
    public void setUpdateSuccess(boolean updateSuccess) {
        isUpdateSuccess = updateSuccess;
    }

    @Override
    public String toString() {
        return "OcrResBean{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", type=" + type +
                ", imgUrl='" + imgUrl + '\'' +
                ", node=" + node +
                ", orderId='" + orderId + '\'' +
                ", isUpdateSuccess=" + isUpdateSuccess +
                '}';
    }
}
