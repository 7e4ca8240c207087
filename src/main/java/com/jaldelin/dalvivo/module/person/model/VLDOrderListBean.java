/*
 * Models a paged order list response in two nested layers. The outer bean holds a single ListBeanX
 * under the JSON key "list". ListBeanX in turn holds the order rows under its own "list" key,
 * together with page number, page size, page count and total, all as text. Each row is a
 * VLDOrderBean with many string fields for amounts, states, places, receipts and identifiers.
 * Callers reach the rows through getList().getList(). Only the inner call guards against a missing
 * value, and the row getters differ in whether they turn null into an empty string.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class VLDOrderListBean extends BaseRespBean {

    @JSONField(name = "list")
    private ListBeanX list;

    /**
     * Returns the stored ListBeanX with no default, so it is null until setList or deserialization
     * fills it. Check it before calling getList() on the result.
     */
    public ListBeanX getList() {
        return list;
    }

    public void setList(ListBeanX list) {
        this.list = list;
    }

    /**
     * A page of orders: the row list plus paging values. Being a static nested class, it can be
     * created on its own without an outer VLDOrderListBean instance.
     */
    public static class ListBeanX extends BaseRespBean {

        /**
         * This uses the same key name as the outer field. The nesting level, not the name, decides
         * which class a JSON "list" value lands in.
         */
        @JSONField(name = "list")
        private List<VLDOrderBean> list;
        /**
         * The four paging values are kept as strings, so comparing or counting with them needs
         * parsing first. Each stays null if never set, and its getter returns that null.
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
         * Never returns null: when no rows were set, it builds a new empty ArrayList on each call
         * without storing it. So with list null, getList().add(row) changes only a throwaway list,
         * and a second getList() is empty again; use setList to keep rows.
         */
        public List<VLDOrderBean> getList() {
            // The check is for null only, so a list that was set but holds no rows comes back as
            // that same empty list.
            return null == list ? new ArrayList<VLDOrderBean>() : list;
        }

        public String getPageNum() {
            return pageNum;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Stores the given reference as is; passing null brings back the fresh-empty-list
         * behaviour of getList.
         */
        public void setList(List<VLDOrderBean> list) {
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
         * One order row. Getters follow two rules. Most identifier, name, time, URL and state
         * getters turn null into "". Every amount getter except getAmount, plus the receipt
         * states, deliveryState, doorState, transferSign, calmetecCount and reRentId, returns null
         * unchanged, so callers of those must handle null.
         */
        public static class VLDOrderBean extends BaseRespBean {
            /**
             * Every field, amounts and counts included, is a String, so nothing here checks format
             * or sign. A value like "12.50" must be parsed by the caller, and an unset field stays
             * null. This field name starts with a capital letter, unlike the rest, yet its
             * accessors are getPlateNum and setPlateNum.
             */
            private String PlateNum;
            private String activityAmount;
            private String actualAmount;
            private String actualCouponAmount;
            private String actualRentAmount;
            private String actualServiceAmount;
            private String advanceReturnTotalAmount;
            private String amount;
            private String balanceAmount;
            private String breakAmount;
            private String carTypeName;
            private String changeReceiptState;
            private String changeReceiptUrl;
            private String companyId;
            private String couponAmount;
            private String createTime;
            private String createTimeDesc;
            private String dailyAppointmentId;
            private String deliveryId;
            private String deliveryState;
            private String depositeAmount;
            private String derateAmount;
            private String doorState;
            private String exAmount;
            private String expectEndTime;
            private String faceIsThrough;
            /**
             * imageurl is all lower case, unlike the camel-case names around it, and its accessors
             * keep that spelling as getImageurl and setImageurl.
             */
            private String imageurl;
            private String isSupplier;
            private String isSupplierDesc;
            private String lastCreateTime;
            private String logoImage;
            private String logoName;
            private String marginBalanceAmount;
            private String marginPayAmount;
            private String marginVirtualAmount;
            /**
             * mileage and minute look numeric, yet their getters turn null into "". A caller
             * parsing them therefore sees "" rather than null when they are unset.
             */
            private String mileage;
            private String minute;
            private String orderId;
            private String orderSource;
            private String orderType;
            private String orderUrl;
            private String payAmount;
            private String calmetecCount;
            private String prepayRentFee;
            private String punishAmount;
            private String reRentId;
            private String reRentState;
            private String redPacketAmount;
            private String rerentZzState;
            private String returnParkingName;
            private String returnReceiptState;
            private String returnReceiptUrl;
            private String state;
            private String stateDesc;
            private String takeParkingId;
            private String takeParkingName;
            private String takeReceiptState;
            private String takeReceiptUrl;
            private String thirdPayNo;
            private String transferSign;
            private String virtualBalanceAmount;

            /**
             * The only field with an initial value: a fresh row starts with "" here, while every
             * other field starts null. The getter still guards against null, because
             * setNewOrderId(null) can overwrite this default.
             */
            private String newOrderId = "";

            /**
             * Amount getters like this one return the stored text directly. For a row without this
             * value, Double.parseDouble(getActivityAmount()) throws NullPointerException rather
             * than NumberFormatException.
             */
            public String getActivityAmount() {
                return activityAmount;
            }

            public String getActualAmount() {
                return actualAmount;
            }

            public String getActualCouponAmount() {
                return actualCouponAmount;
            }

            public String getActualRentAmount() {
                return actualRentAmount;
            }

            public String getActualServiceAmount() {
                return actualServiceAmount;
            }

            public String getAdvanceReturnTotalAmount() {
                return advanceReturnTotalAmount;
            }

            /**
             * Example: with amount never set, this returns "", while getActualAmount() on the same
             * row returns null. So "".equals(row.getAmount()) is the test for a missing amount
             * here, not a null check.
             */
            public String getAmount() {
                return null == amount ? "" : amount;
            }

            public String getBalanceAmount() {
                return balanceAmount;
            }

            public String getBreakAmount() {
                return breakAmount;
            }

            public String getCarTypeName() {
                return null == carTypeName ? "" : carTypeName;
            }

            /**
             * Receipt states come back null when unset, while the matching receipt URL getters
             * return "". A row can thus report an empty URL alongside a null state.
             */
            public String getChangeReceiptState() {
                return changeReceiptState;
            }

            public String getChangeReceiptUrl() {
                return null == changeReceiptUrl ? "" : changeReceiptUrl;
            }

            public String getCompanyId() {
                return null == companyId ? "" : companyId;
            }

            /**
             * couponAmount and actualCouponAmount are separate values with no code here linking
             * them, and both come back null when unset.
             */
            public String getCouponAmount() {
                return couponAmount;
            }

            public String getCreateTime() {
                return null == createTime ? "" : createTime;
            }

            public String getCreateTimeDesc() {
                return null == createTimeDesc ? "" : createTimeDesc;
            }

            public String getDailyAppointmentId() {
                return null == dailyAppointmentId ? "" : dailyAppointmentId;
            }

            public String getDeliveryId() {
                return null == deliveryId ? "" : deliveryId;
            }

            /**
             * Compare getDeliveryId just above: a row with neither value set gives "" for the id
             * but null for this state.
             */
            public String getDeliveryState() {
                return deliveryState;
            }

            /**
             * The spelling depositeAmount is shared by the field and both accessors. Renaming one
             * without the others would split the getter/setter pair.
             */
            public String getDepositeAmount() {
                return depositeAmount;
            }

            public String getDerateAmount() {
                return derateAmount;
            }

            public String getDoorState() {
                return doorState;
            }

            public String getExAmount() {
                return exAmount;
            }

            public String getExpectEndTime() {
                return null == expectEndTime ? "" : expectEndTime;
            }

            public String getFaceIsThrough() {
                return null == faceIsThrough ? "" : faceIsThrough;
            }

            public String getImageurl() {
                return null == imageurl ? "" : imageurl;
            }

            public String getIsSupplier() {
                return null == isSupplier ? "" : isSupplier;
            }

            public String getIsSupplierDesc() {
                return null == isSupplierDesc ? "" : isSupplierDesc;
            }

            public String getLastCreateTime() {
                return null == lastCreateTime ? "" : lastCreateTime;
            }

            /**
             * Logo and image getters fall back to "", so a caller passing the value on gets an
             * empty string, not null, when nothing was set.
             */
            public String getLogoImage() {
                return null == logoImage ? "" : logoImage;
            }

            public String getLogoName() {
                return null == logoName ? "" : logoName;
            }

            public String getMarginBalanceAmount() {
                return marginBalanceAmount;
            }

            /**
             * The three margin amounts are returned raw, so summing them needs a null check on
             * each. A row with only marginPayAmount set gives null for the other two.
             */
            public String getMarginPayAmount() {
                return marginPayAmount;
            }

            public String getMarginVirtualAmount() {
                return marginVirtualAmount;
            }

            public String getMileage() {
                return null == mileage ? "" : mileage;
            }

            public String getMinute() {
                return null == minute ? "" : minute;
            }

            /**
             * Returns "" both for a fresh row, through the field initializer, and after
             * setNewOrderId(null), through this guard.
             */
            public String getNewOrderId() {
                return null == newOrderId ? "" : newOrderId;
            }

            /**
             * orderId and newOrderId are separate fields with separate setters; nothing here
             * copies one into the other.
             */
            public String getOrderId() {
                return null == orderId ? "" : orderId;
            }

            public String getOrderSource() {
                return null == orderSource ? "" : orderSource;
            }

            /**
             * Type and source come back as "" when unset, so a switch or equals on them won't
             * throw for a missing value.
             */
            public String getOrderType() {
                return null == orderType ? "" : orderType;
            }

            public String getOrderUrl() {
                return null == orderUrl ? "" : orderUrl;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getCalmetecCount() {
                return calmetecCount;
            }

            /**
             * Reads the capitalised field PlateNum, while the getter name uses the usual
             * lower-case property form.
             */
            public String getPlateNum() {
                return null == PlateNum ? "" : PlateNum;
            }

            public String getPrepayRentFee() {
                return prepayRentFee;
            }

            public String getPunishAmount() {
                return punishAmount;
            }

            /**
             * Unlike getReRentState just below, which falls back to "", this returns null for an
             * unset id. A row can therefore show reRentState "" alongside a null reRentId.
             */
            public String getReRentId() {
                return reRentId;
            }

            public String getReRentState() {
                return null == reRentState ? "" : reRentState;
            }

            public String getRedPacketAmount() {
                return redPacketAmount;
            }

            public String getRerentZzState() {
                return null == rerentZzState ? "" : rerentZzState;
            }

            public String getReturnParkingName() {
                return null == returnParkingName ? "" : returnParkingName;
            }

            public String getReturnReceiptState() {
                return returnReceiptState;
            }

            public String getReturnReceiptUrl() {
                return null == returnReceiptUrl ? "" : returnReceiptUrl;
            }

            /**
             * state and stateDesc both fall back to "", so an unset state compares equal to an
             * explicitly empty one.
             */
            public String getState() {
                return null == state ? "" : state;
            }

            public String getStateDesc() {
                return null == stateDesc ? "" : stateDesc;
            }

            public String getTakeParkingId() {
                return null == takeParkingId ? "" : takeParkingId;
            }

            public String getTakeParkingName() {
                return null == takeParkingName ? "" : takeParkingName;
            }

            public String getTakeReceiptState() {
                return takeReceiptState;
            }

            public String getTakeReceiptUrl() {
                return null == takeReceiptUrl ? "" : takeReceiptUrl;
            }

            /**
             * A row with neither this value nor payAmount set reads "" here but null from
             * getPayAmount.
             */
            public String getThirdPayNo() {
                return null == thirdPayNo ? "" : thirdPayNo;
            }

            public String getTransferSign() {
                return transferSign;
            }

            public String getVirtualBalanceAmount() {
                return virtualBalanceAmount;
            }

            /**
             * Every setter stores its argument as given, null and "" included. The null-to-"" step
             * happens only on read, and only in the getters that have it, so the field itself can
             * still hold null.
             */
            public void setActivityAmount(String activityAmount) {
                this.activityAmount = activityAmount;
            }

            public void setActualAmount(String actualAmount) {
                this.actualAmount = actualAmount;
            }

            public void setActualCouponAmount(String actualCouponAmount) {
                this.actualCouponAmount = actualCouponAmount;
            }

            public void setActualRentAmount(String actualRentAmount) {
                this.actualRentAmount = actualRentAmount;
            }

            public void setActualServiceAmount(String actualServiceAmount) {
                this.actualServiceAmount = actualServiceAmount;
            }

            public void setAdvanceReturnTotalAmount(String advanceReturnTotalAmount) {
                this.advanceReturnTotalAmount = advanceReturnTotalAmount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setBalanceAmount(String balanceAmount) {
                this.balanceAmount = balanceAmount;
            }

            public void setBreakAmount(String breakAmount) {
                this.breakAmount = breakAmount;
            }

            public void setCarTypeName(String carTypeName) {
                this.carTypeName = carTypeName;
            }

            public void setChangeReceiptState(String changeReceiptState) {
                this.changeReceiptState = changeReceiptState;
            }

            public void setChangeReceiptUrl(String changeReceiptUrl) {
                this.changeReceiptUrl = changeReceiptUrl;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateTimeDesc(String createTimeDesc) {
                this.createTimeDesc = createTimeDesc;
            }

            public void setDailyAppointmentId(String dailyAppointmentId) {
                this.dailyAppointmentId = dailyAppointmentId;
            }

            public void setDeliveryId(String deliveryId) {
                this.deliveryId = deliveryId;
            }

            public void setDeliveryState(String deliveryState) {
                this.deliveryState = deliveryState;
            }

            public void setDepositeAmount(String depositeAmount) {
                this.depositeAmount = depositeAmount;
            }

            public void setDerateAmount(String derateAmount) {
                this.derateAmount = derateAmount;
            }

            public void setDoorState(String doorState) {
                this.doorState = doorState;
            }

            public void setExAmount(String exAmount) {
                this.exAmount = exAmount;
            }

            public void setExpectEndTime(String expectEndTime) {
                this.expectEndTime = expectEndTime;
            }

            public void setFaceIsThrough(String faceIsThrough) {
                this.faceIsThrough = faceIsThrough;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public void setIsSupplier(String isSupplier) {
                this.isSupplier = isSupplier;
            }

            public void setIsSupplierDesc(String isSupplierDesc) {
                this.isSupplierDesc = isSupplierDesc;
            }

            public void setLastCreateTime(String lastCreateTime) {
                this.lastCreateTime = lastCreateTime;
            }

            public void setLogoImage(String logoImage) {
                this.logoImage = logoImage;
            }

            public void setLogoName(String logoName) {
                this.logoName = logoName;
            }

            public void setMarginBalanceAmount(String marginBalanceAmount) {
                this.marginBalanceAmount = marginBalanceAmount;
            }

            public void setMarginPayAmount(String marginPayAmount) {
                this.marginPayAmount = marginPayAmount;
            }

            public void setMarginVirtualAmount(String marginVirtualAmount) {
                this.marginVirtualAmount = marginVirtualAmount;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public void setMinute(String minute) {
                this.minute = minute;
            }

            /**
             * This can replace the "" default with null; getNewOrderId still reports "" in that
             * case.
             */
            public void setNewOrderId(String newOrderId) {
                this.newOrderId = newOrderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setOrderSource(String orderSource) {
                this.orderSource = orderSource;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public void setOrderUrl(String orderUrl) {
                this.orderUrl = orderUrl;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public void setCalmetecCount(String calmetecCount) {
                this.calmetecCount = calmetecCount;
            }

            /**
             * The parameter is lower-case plateNum and the field is PlateNum, so the names don't
             * clash and no this. qualifier is needed.
             */
            public void setPlateNum(String plateNum) {
                PlateNum = plateNum;
            }

            public void setPrepayRentFee(String prepayRentFee) {
                this.prepayRentFee = prepayRentFee;
            }

            public void setPunishAmount(String punishAmount) {
                this.punishAmount = punishAmount;
            }

            /**
             * getReRentId applies no fallback, so setReRentId("") and leaving the id unset read
             * back differently: "" versus null.
             */
            public void setReRentId(String reRentId) {
                this.reRentId = reRentId;
            }

            public void setReRentState(String reRentState) {
                this.reRentState = reRentState;
            }

            public void setRedPacketAmount(String redPacketAmount) {
                this.redPacketAmount = redPacketAmount;
            }

            public void setRerentZzState(String rerentZzState) {
                this.rerentZzState = rerentZzState;
            }

            public void setReturnParkingName(String returnParkingName) {
                this.returnParkingName = returnParkingName;
            }

            public void setReturnReceiptState(String returnReceiptState) {
                this.returnReceiptState = returnReceiptState;
            }

            public void setReturnReceiptUrl(String returnReceiptUrl) {
                this.returnReceiptUrl = returnReceiptUrl;
            }

            /**
             * Setting state to null and setting it to "" can't be told apart through getState,
             * which returns "" for both.
             */
            public void setState(String state) {
                this.state = state;
            }

            public void setStateDesc(String stateDesc) {
                this.stateDesc = stateDesc;
            }

            public void setTakeParkingId(String takeParkingId) {
                this.takeParkingId = takeParkingId;
            }

            public void setTakeParkingName(String takeParkingName) {
                this.takeParkingName = takeParkingName;
            }

            public void setTakeReceiptState(String takeReceiptState) {
                this.takeReceiptState = takeReceiptState;
            }

            public void setTakeReceiptUrl(String takeReceiptUrl) {
                this.takeReceiptUrl = takeReceiptUrl;
            }

            public void setThirdPayNo(String thirdPayNo) {
                this.thirdPayNo = thirdPayNo;
            }

            public void setTransferSign(String transferSign) {
                this.transferSign = transferSign;
            }

            /**
             * Setting "" here and leaving the value unset differ on read: getVirtualBalanceAmount
             * returns "" in the first case and null in the second.
             */
            public void setVirtualBalanceAmount(String virtualBalanceAmount) {
                this.virtualBalanceAmount = virtualBalanceAmount;
            }
        }
    }
}
