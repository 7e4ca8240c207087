/*
 * Models a paged deposit-list response in three nested levels. The top object holds one wrapper
 * under the JSON key "list". That wrapper holds paging counters and a second "list" array, and
 * each element of the array is one deposit record. fastjson fills annotated fields by their
 * @JSONField keys and unannotated fields by their setter's property name. Reads go through
 * getList(), then ListBeanX.getList(), then the per-record getters. Below the top level, nearly
 * every getter turns a missing value into "" or an empty list, so inner calls can be chained
 * without null checks; the top-level getter does not do this.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class GetDepositListBean extends BaseRespBean {

    /**
     * At this level the JSON key "list" holds an object, not an array; the array sits one level
     * down in ListBeanX under the same key name.
     */
    @JSONField(name = "list")
    private ListBeanX list;

    /**
     * Returns the wrapper as stored, so it is null when the response has no "list" object; check
     * it before calling the inner null-safe getters.
     */
    public ListBeanX getList() {
        return list;
    }

    public void setList(ListBeanX list) {
        this.list = list;
    }

    /**
     * Wrapper for one page of results: the record array plus page number, page size, page count
     * and total count, all kept as strings exactly as received.
     */
    public static class ListBeanX extends BaseRespBean {

        /**
         * The element type ListBean is what fastjson uses to convert each array item into a
         * deposit record.
         */
        @JSONField(name = "list")
        private List<ListBean> list;
        /**
         * Paging values are strings, so any arithmetic means parsing them and handling the "" the
         * getters return for a missing key; for example, Integer.parseInt("") throws
         * NumberFormatException.
         */
        @JSONField(name = "pageNum")
        private String pageNum;
        @JSONField(name = "pageSize")
        private String pageSize;
        @JSONField(name = "pages")
        private String pages;
        @JSONField(name = "total")
        private String total;

        /**
         * A missing array yields a new empty ArrayList on every call, and it is not stored in the
         * field, so items added to it are lost; use setList to keep a list. An empty array that
         * was received is returned as that same stored list.
         */
        public List<ListBean> getList() {
            return null == list ? new ArrayList<ListBean>() : list;
        }

        /**
         * Returns "" rather than null when pageNum was absent; for example, a response with only
         * "list" and "total" gives getPageNum() equal to "" and getTotal() equal to the received
         * text.
         */
        public String getPageNum() {
            return null == pageNum ? "" : pageNum;
        }

        public String getPageSize() {
            return null == pageSize ? "" : pageSize;
        }

        public String getPages() {
            return null == pages ? "" : pages;
        }

        public String getTotal() {
            return null == total ? "" : total;
        }

        /**
         * Storing null here is allowed; getList() then reports a fresh empty list instead of null.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * One deposit record; every value, including amounts and times, is a String, so formatting
         * and number parsing are left to callers.
         */
        public static class ListBean extends BaseRespBean {

            // 创建时间 时间描述
            private String createTimeDesc;
            private String orderType;

            @JSONField(name = "cancelReason")
            private String cancelReason;
            @JSONField(name = "cityCode")
            private String cityCode;
            @JSONField(name = "companyId")
            private String companyId;
            @JSONField(name = "createTime")
            private String createTime;
            /**
             * depositAmount, payAmount and driverLicenseDepositMoney are text, so a "" from their
             * getters means the key was missing, not an amount of zero.
             */
            @JSONField(name = "depositAmount")
            private String depositAmount;
            @JSONField(name = "depositState")
            private String depositState;
            @JSONField(name = "driverLicenseDepositMoney")
            private String driverLicenseDepositMoney;
            @JSONField(name = "endTime")
            private String endTime;
            @JSONField(name = "id")
            private String id;
            @JSONField(name = "logoName")
            private String logoName;
            @JSONField(name = "loseReason")
            private String loseReason;
            @JSONField(name = "orderNo")
            private String orderNo;
            @JSONField(name = "payAmount")
            private String payAmount;
            @JSONField(name = "payTime")
            private String payTime;
            @JSONField(name = "payType")
            private String payType;
            @JSONField(name = "plateNumber")
            private String plateNumber;
            @JSONField(name = "receiverId")
            private String receiverId;
            @JSONField(name = "receiverName")
            private String receiverName;
            @JSONField(name = "receiverTime")
            private String receiverTime;
            @JSONField(name = "refundTime")
            private String refundTime;
            @JSONField(name = "returnParkingKind")
            private String returnParkingKind;
            @JSONField(name = "returnParkingName")
            private String returnParkingName;
            @JSONField(name = "sendTime")
            private String sendTime;
            /**
             * state and depositState are separate keys and are read independently; nothing here
             * derives one from the other.
             */
            @JSONField(name = "state")
            private String state;
            @JSONField(name = "takeParkingKind")
            private String takeParkingKind;
            @JSONField(name = "takeParkingName")
            private String takeParkingName;
            @JSONField(name = "thirdPayNo")
            private String thirdPayNo;
            @JSONField(name = "travelBookUrl")
            private String travelBookUrl;
            @JSONField(name = "travelNo")
            private String travelNo;
            @JSONField(name = "updateTime")
            private String updateTime;
            @JSONField(name = "updateUserId")
            private String updateUserId;
            @JSONField(name = "updateUserName")
            private String updateUserName;
            @JSONField(name = "userId")
            private String userId;
            @JSONField(name = "userName")
            private String userName;
            @JSONField(name = "userSim")
            private String userSim;

            public String getCancelReason() {
                return null == cancelReason ? "" : cancelReason;
            }

            public String getCityCode() {
                return null == cityCode ? "" : cityCode;
            }

            public String getCompanyId() {
                return null == companyId ? "" : companyId;
            }

            public String getCreateTime() {
                return null == createTime ? "" : createTime;
            }

            public String getCreateTimeDesc() {
                return null == createTimeDesc ? "" : createTimeDesc;
            }

            public String getDepositAmount() {
                return null == depositAmount ? "" : depositAmount;
            }

            public String getDepositState() {
                return null == depositState ? "" : depositState;
            }

            public String getDriverLicenseDepositMoney() {
                return null == driverLicenseDepositMoney ? "" : driverLicenseDepositMoney;
            }

            public String getEndTime() {
                return null == endTime ? "" : endTime;
            }

            public String getId() {
                return null == id ? "" : id;
            }

            public String getLogoName() {
                return null == logoName ? "" : logoName;
            }

            public String getLoseReason() {
                return null == loseReason ? "" : loseReason;
            }

            public String getOrderNo() {
                return null == orderNo ? "" : orderNo;
            }

            public String getOrderType() {
                return null == orderType ? "" : orderType;
            }

            public String getPayAmount() {
                return null == payAmount ? "" : payAmount;
            }

            public String getPayTime() {
                return null == payTime ? "" : payTime;
            }

            public String getPayType() {
                return null == payType ? "" : payType;
            }

            public String getPlateNumber() {
                return null == plateNumber ? "" : plateNumber;
            }

            /**
             * Unlike every other getter in this class, this one returns the stored value as is, so
             * it gives null when "receiverId" was absent; callers comparing or printing it need
             * their own null check.
             */
            public String getReceiverId() {
                return receiverId;
            }

            public String getReceiverName() {
                return null == receiverName ? "" : receiverName;
            }

            public String getReceiverTime() {
                return null == receiverTime ? "" : receiverTime;
            }

            public String getRefundTime() {
                return null == refundTime ? "" : refundTime;
            }

            public String getReturnParkingKind() {
                return null == returnParkingKind ? "" : returnParkingKind;
            }

            public String getReturnParkingName() {
                return null == returnParkingName ? "" : returnParkingName;
            }

            public String getSendTime() {
                return null == sendTime ? "" : sendTime;
            }

            public String getState() {
                return null == state ? "" : state;
            }

            public String getTakeParkingKind() {
                return null == takeParkingKind ? "" : takeParkingKind;
            }

            public String getTakeParkingName() {
                return null == takeParkingName ? "" : takeParkingName;
            }

            public String getThirdPayNo() {
                return null == thirdPayNo ? "" : thirdPayNo;
            }

            /**
             * Returns the "travelBookUrl" text unchanged, or "" when absent, so an emptiness check
             * rather than a null check tells whether a link was sent.
             */
            public String getTravelBookUrl() {
                return null == travelBookUrl ? "" : travelBookUrl;
            }

            public String getTravelNo() {
                return null == travelNo ? "" : travelNo;
            }

            public String getUpdateTime() {
                return null == updateTime ? "" : updateTime;
            }

            public String getUpdateUserId() {
                return null == updateUserId ? "" : updateUserId;
            }

            public String getUpdateUserName() {
                return null == updateUserName ? "" : updateUserName;
            }

            public String getUserId() {
                return null == userId ? "" : userId;
            }

            public String getUserName() {
                return null == userName ? "" : userName;
            }

            public String getUserSim() {
                return null == userSim ? "" : userSim;
            }

            /**
             * Setters store values unchanged, including null; the paired getter turns null into ""
             * only on read, so the field itself may still hold null.
             */
            public void setCancelReason(String cancelReason) {
                this.cancelReason = cancelReason;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * This setter's name is what fastjson matches against the unannotated "createTimeDesc"
             * key.
             */
            public void setCreateTimeDesc(String createTimeDesc) {
                this.createTimeDesc = createTimeDesc;
            }

            public void setDepositAmount(String depositAmount) {
                this.depositAmount = depositAmount;
            }

            public void setDepositState(String depositState) {
                this.depositState = depositState;
            }

            public void setDriverLicenseDepositMoney(String driverLicenseDepositMoney) {
                this.driverLicenseDepositMoney = driverLicenseDepositMoney;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLogoName(String logoName) {
                this.logoName = logoName;
            }

            public void setLoseReason(String loseReason) {
                this.loseReason = loseReason;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            /**
             * This setter's name is likewise the match point for the unannotated "orderType" key.
             */
            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            /**
             * A null passed here comes back as null from getReceiverId, not as "".
             */
            public void setReceiverId(String receiverId) {
                this.receiverId = receiverId;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public void setReceiverTime(String receiverTime) {
                this.receiverTime = receiverTime;
            }

            public void setRefundTime(String refundTime) {
                this.refundTime = refundTime;
            }

            public void setReturnParkingKind(String returnParkingKind) {
                this.returnParkingKind = returnParkingKind;
            }

            public void setReturnParkingName(String returnParkingName) {
                this.returnParkingName = returnParkingName;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setTakeParkingKind(String takeParkingKind) {
                this.takeParkingKind = takeParkingKind;
            }

            public void setTakeParkingName(String takeParkingName) {
                this.takeParkingName = takeParkingName;
            }

            public void setThirdPayNo(String thirdPayNo) {
                this.thirdPayNo = thirdPayNo;
            }

            public void setTravelBookUrl(String travelBookUrl) {
                this.travelBookUrl = travelBookUrl;
            }

            public void setTravelNo(String travelNo) {
                this.travelNo = travelNo;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUserId(String updateUserId) {
                this.updateUserId = updateUserId;
            }

            public void setUpdateUserName(String updateUserName) {
                this.updateUserName = updateUserName;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Values are stored without trimming or format checks; getUserSim later maps only null
             * to "".
             */
            public void setUserSim(String userSim) {
                this.userSim = userSim;
            }
        }
    }
}
