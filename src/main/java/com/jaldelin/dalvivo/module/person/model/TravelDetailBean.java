/*
 * Models a travel detail response made of two independent objects, "order" and "travel", each
 * bound by fastjson through its @JSONField key. The top-level getters return the nested objects as
 * stored, so either may be null. Null handling inside them is mixed. TravelBean turns every
 * missing value into "". OrderBean does so only for logoName, orderType and the two *Desc fields,
 * and returns the rest unchanged, possibly null.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

public class TravelDetailBean extends BaseRespBean {

    /**
     * "order" and "travel" are parsed independently, so a response with only one of them leaves
     * the other field null.
     */
    @JSONField(name = "order")
    private OrderBean order;
    @JSONField(name = "travel")
    private TravelBean travel;

    /**
     * No null default here; check the result before calling OrderBean getters.
     */
    public OrderBean getOrder() {
        return order;
    }

    public TravelBean getTravel() {
        return travel;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setTravel(TravelBean travel) {
        this.travel = travel;
    }

    /**
     * Order side of the detail; the obev* and re* groups each hold a city, phone, type, type
     * description and user in parallel fields.
     */
    public static class OrderBean extends BaseRespBean {

        @JSONField(name = "logoName")
        private String logoName;
        @JSONField(name = "obevCity")
        private String obevCity;
        @JSONField(name = "obevPhone")
        private String obevPhone;
        @JSONField(name = "obevType")
        private String obevType;
        private String obevTypeDesc;
        @JSONField(name = "obevUser")
        private String obevUser;
        @JSONField(name = "orderTime")
        private String orderTime;
        @JSONField(name = "orderType")
        private String orderType;
        @JSONField(name = "reCity")
        private String reCity;
        @JSONField(name = "rePhone")
        private String rePhone;
        @JSONField(name = "reType")
        private String reType;
        private String reTypeDesc;
        @JSONField(name = "reUser")
        private String reUser;
        @JSONField(name = "returnParkingName")
        private String returnParkingName;
        @JSONField(name = "takeParkingName")
        private String takeParkingName;

        public String getLogoName() {
            return null == logoName ? "" : logoName;
        }

        /**
         * Returns null when "obevCity" was absent, unlike getLogoName; the same holds for every
         * getter in this class except logoName, orderType and the two *Desc ones.
         */
        public String getObevCity() {
            return obevCity;
        }

        public String getObevPhone() {
            return obevPhone;
        }

        public String getObevType() {
            return obevType;
        }

        /**
         * Gives "" for a missing description, while getObevType returns the raw, possibly null,
         * type; the two are separate keys and neither is derived from the other.
         */
        public String getObevTypeDesc() {
            return null == obevTypeDesc ? "" : obevTypeDesc;
        }

        public String getObevUser() {
            return obevUser;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getOrderType() {
            return null == orderType ? "" : orderType;
        }

        public String getReCity() {
            return reCity;
        }

        public String getRePhone() {
            return rePhone;
        }

        public String getReType() {
            return reType;
        }

        public String getReTypeDesc() {
            return null == reTypeDesc ? "" : reTypeDesc;
        }

        public String getReUser() {
            return reUser;
        }

        /**
         * Parking names here come back as null when missing, whereas the same names in the deposit
         * list records come back as "".
         */
        public String getReturnParkingName() {
            return returnParkingName;
        }

        public String getTakeParkingName() {
            return takeParkingName;
        }

        public void setLogoName(String logoName) {
            this.logoName = logoName;
        }

        public void setObevCity(String obevCity) {
            this.obevCity = obevCity;
        }

        public void setObevPhone(String obevPhone) {
            this.obevPhone = obevPhone;
        }

        public void setObevType(String obevType) {
            this.obevType = obevType;
        }

        public void setObevTypeDesc(String obevTypeDesc) {
            this.obevTypeDesc = obevTypeDesc;
        }

        public void setObevUser(String obevUser) {
            this.obevUser = obevUser;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setReCity(String reCity) {
            this.reCity = reCity;
        }

        public void setRePhone(String rePhone) {
            this.rePhone = rePhone;
        }

        public void setReType(String reType) {
            this.reType = reType;
        }

        /**
         * Stored as given; a null set here reads back as "" through getReTypeDesc.
         */
        public void setReTypeDesc(String reTypeDesc) {
            this.reTypeDesc = reTypeDesc;
        }

        public void setReUser(String reUser) {
            this.reUser = reUser;
        }

        public void setReturnParkingName(String returnParkingName) {
            this.returnParkingName = returnParkingName;
        }

        public void setTakeParkingName(String takeParkingName) {
            this.takeParkingName = takeParkingName;
        }
    }

    /**
     * Travel side of the detail; every getter here maps a missing value to "", so callers can test
     * isEmpty() instead of null.
     */
    public static class TravelBean extends BaseRespBean {

        @JSONField(name = "cityName")
        private String cityName;
        @JSONField(name = "depositAmount")
        private String depositAmount;
        @JSONField(name = "depositState")
        private String depositState;
        @JSONField(name = "orderNo")
        private String orderNo;
        /**
         * The JSON key "plateNumber" is bound to a field named plateNum, so the accessors are
         * getPlateNum and setPlateNum; this is the only field in this class whose key and Java
         * name differ.
         */
        @JSONField(name = "plateNumber")
        private String plateNum;
        @JSONField(name = "state")
        private String state;
        @JSONField(name = "takeMode")
        private String takeMode;
        @JSONField(name = "travelNo")
        private String travelNo;

        public String getCityName() {
            return null == cityName ? "" : cityName;
        }

        public String getDepositAmount() {
            return null == depositAmount ? "" : depositAmount;
        }

        /**
         * Returned as the received text, or "" when the key was missing; no mapping of state
         * values to labels happens here.
         */
        public String getDepositState() {
            return null == depositState ? "" : depositState;
        }

        public String getOrderNo() {
            return null == orderNo ? "" : orderNo;
        }

        public String getPlateNum() {
            return null == plateNum ? "" : plateNum;
        }

        public String getState() {
            return null == state ? "" : state;
        }

        public String getTakeMode() {
            return null == takeMode ? "" : takeMode;
        }

        public String getTravelNo() {
            return null == travelNo ? "" : travelNo;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public void setDepositState(String depositState) {
            this.depositState = depositState;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Sets the same field that the "plateNumber" key fills during parsing.
         */
        public void setPlateNum(String plateNum) {
            this.plateNum = plateNum;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTakeMode(String takeMode) {
            this.takeMode = takeMode;
        }

        /**
         * Setters store null as given; the matching getter still returns "" for it.
         */
        public void setTravelNo(String travelNo) {
            this.travelNo = travelNo;
        }
    }
}
