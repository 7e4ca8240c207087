/*
 * Response model for a settlement screen. It carries two fee sections of type OrderSettleFeeEntity
 * (orderSettleFee and ismDepositFee), one PaidSettleFeeEntity section and a message string. Each
 * section holds a name, a desc and a list of FreeItemBean, the row type bound by this package's
 * adapters, and the order sections also hold a total amount, a total fee type and tips. All
 * accessors are plain get/set pairs, and only getChargingServiceFeeTips substitutes a value for
 * null.
 */
package com.jaldelin.dalvivo.module.calvizo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CalviZoBean extends BaseRespBean {

    private OrderSettleFeeEntity orderSettleFee;

    /**
     * 已付款费用信息
     * name 名称
     * desc 描述
     * feeList 费用明细列表
     */

    private PaidSettleFeeEntity paidSettleFee;

    /**
     * Has the same shape as orderSettleFee, so both sections can be read with the same code.
     */
    private OrderSettleFeeEntity ismDepositFee;
    //提示信息
    private String messageTips;

    public OrderSettleFeeEntity getIsmDepositFee() {
        return ismDepositFee;
    }

    public String getMessageTips() {
        return messageTips;
    }

    public OrderSettleFeeEntity getOrderSettleFee() {
        return orderSettleFee;
    }

    public PaidSettleFeeEntity getPaidSettleFee() {
        return paidSettleFee;
    }

    public void setIsmDepositFee(OrderSettleFeeEntity ismDepositFee) {
        this.ismDepositFee = ismDepositFee;
    }

    public void setMessageTips(String messageTips) {
        this.messageTips = messageTips;
    }

    public void setOrderSettleFee(OrderSettleFeeEntity orderSettleFee) {
        this.orderSettleFee = orderSettleFee;
    }

    public void setPaidSettleFee(PaidSettleFeeEntity paidSettleFee) {
        this.paidSettleFee = paidSettleFee;
    }


    /**
     * Keeps totals as a string amount plus an int type. Unlike in FreeItemBean, most of these
     * getters return null fields unchanged.
     */
    public static class OrderSettleFeeEntity extends BaseRespBean {
        private String name;
        private String totalAmount;
        private int totalFeeType;
        private String totalFeeTips;
        private String chargingServiceFeeTips;
        private List<FreeItemBean> feeList;

        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * The only getter here that turns null into an empty string, so callers can use it without
         * a null check.
         */
        public String getChargingServiceFeeTips() {
            return chargingServiceFeeTips == null ? "" : chargingServiceFeeTips;
        }

        public void setChargingServiceFeeTips(String chargingServiceFeeTips) {
            this.chargingServiceFeeTips = chargingServiceFeeTips;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns null when the list is absent, unlike FreeItemBean.getNodeList.
         */
        public List<FreeItemBean> getFeeList() {
            return feeList;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public int getTotalFeeType() {
            return totalFeeType;
        }

        public String getTotalFeeTips() {
            return totalFeeTips;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFeeList(List<FreeItemBean> feeList) {
            this.feeList = feeList;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalFeeType(int totalFeeType) {
            this.totalFeeType = totalFeeType;
        }

        public void setTotalFeeTips(String totalFeeTips) {
            this.totalFeeTips = totalFeeTips;
        }
    }

    /**
     * Carries no totals, only a name, a desc and the paid fee list.
     */
    public static class PaidSettleFeeEntity extends BaseRespBean {
        private String name;
        private String desc;
        private List<FreeItemBean> feeList;

        public String getDesc() {
            return desc;
        }

        /**
         * Returns null when the list is absent, so callers check it before iterating.
         */
        public List<FreeItemBean> getFeeList() {
            return feeList;
        }

        public String getName() {
            return name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFeeList(List<FreeItemBean> feeList) {
            this.feeList = feeList;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
