/*
 * Response bean for confirming a travel deposit: confirmation texts, the deposit amount, and two
 * nested objects for the order and the take mode. Each field carries a fastjson @JSONField name
 * equal to its Java name, which fixes the JSON key even if a field is renamed. The three top-level
 * string getters turn null into "", but getOrder and getTakeMode can return null. The nested beans
 * extend BaseRespBean just as the outer one does.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ConfirmTravelDepositBean extends BaseRespBean {

    /**
     * The explicit name pins the JSON key, so renaming the Java field alone does not change
     * parsing.
     */
    @JSONField(name = "confirmDesc")
    private String confirmDesc;
    @JSONField(name = "confirmOkDesc")
    private String confirmOkDesc;
    @JSONField(name = "depositAmount")
    private String depositAmount;
    @JSONField(name = "order")
    private OrderBean order;
    @JSONField(name = "takeMode")
    private TakeModeBean takeMode;

    public String getConfirmDesc() {
        return confirmDesc == null ? "" : confirmDesc;
    }

    public void setConfirmDesc(String confirmDesc) {
        this.confirmDesc = confirmDesc;
    }

    public String getConfirmOkDesc() {
        return confirmOkDesc == null ? "" : confirmOkDesc;
    }

    public void setConfirmOkDesc(String confirmOkDesc) {
        this.confirmOkDesc = confirmOkDesc;
    }

    /**
     * The deposit amount stays a string, and null becomes "" so it can go straight into a
     * TextView.
     */
    public String getDepositAmount() {
        return depositAmount == null ? "" : depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    /**
     * Unlike the string getters, this can return null when the response has no order object.
     */
    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public TakeModeBean getTakeMode() {
        return takeMode;
    }

    public void setTakeMode(TakeModeBean takeMode) {
        this.takeMode = takeMode;
    }

    /**
     * Order summary shown during deposit confirmation. Only getLogoName and getOrderType guard
     * against null; the other getters return fields unchanged.
     */
    public static class OrderBean extends BaseRespBean {

        @JSONField(name = "createTime")
        private String createTime;
        @JSONField(name = "logoName")
        private String logoName;
        @JSONField(name = "orderId")
        private String orderId;
        @JSONField(name = "orderType")
        private String orderType;
        /**
         * The JSON key is plateNum, which differs from plateNumber used in the deposit list item.
         */
        @JSONField(name = "plateNum")
        private String plateNum;
        @JSONField(name = "returnParkingName")
        private String returnParkingName;
        @JSONField(name = "takeParkingName")
        private String takeParkingName;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLogoName() {
            return logoName == null ? "" : logoName;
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

        public String getOrderType() {
            return orderType == null ? "" : orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getPlateNum() {
            return plateNum;
        }

        public void setPlateNum(String plateNum) {
            this.plateNum = plateNum;
        }

        public String getReturnParkingName() {
            return returnParkingName;
        }

        public void setReturnParkingName(String returnParkingName) {
            this.returnParkingName = returnParkingName;
        }

        public String getTakeParkingName() {
            return takeParkingName;
        }

        public void setTakeParkingName(String takeParkingName) {
            this.takeParkingName = takeParkingName;
        }
    }

    /**
     * Holds a single key/value pair for the take mode; both getters can return null.
     */
    public static class TakeModeBean extends BaseRespBean {

        @JSONField(name = "takeKey")
        private String takeKey;
        @JSONField(name = "takeValue")
        private String takeValue;

        public String getTakeKey() {
            return takeKey;
        }

        public void setTakeKey(String takeKey) {
            this.takeKey = takeKey;
        }

        public String getTakeValue() {
            return takeValue;
        }

        public void setTakeValue(String takeValue) {
            this.takeValue = takeValue;
        }
    }
}
