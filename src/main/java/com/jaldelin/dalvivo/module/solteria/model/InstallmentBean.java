/*
 * Holds an installment quote response: order, line, late-fee and service amounts, a deposit
 * summary, and a list of installment options, each with its own list of per-period sub-bills. The
 * nested types follow that shape, from InstallmentBean to IsmCanIsmListVosBean to
 * IsmSubBillVosBean, with DepositInfo hanging off the top. Each nested type also implements
 * Serializable, which Java serialization requires of every object reached from the root. Getters
 * for strings and lists turn null into an empty value, and numeric getters return 0 when the field
 * was never set.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InstallmentBean extends BaseRespBean implements Serializable {

    //分期列表
    private List<IsmCanIsmListVosBean> ismCanIsmListVos;

    //分期展示信息
    private String ismInfo;

    //不分期支持展示
    private String ismNoSupport;

    //分期保证金展示
    private String ismSecurityAmountInfo;

    //逾期费用
    private double lateAmount;

    //逾期天数
    private double lateDays;

    //线路总费用
    private double lineOrderAmount;

    //订单费用
    private double orderAmount;

    //订单保证金
    private DepositInfo orderDeposit;

    //预估服务费
    private double serviceAmount;

    //使用账单支付类型
    private int useBillPaymentType;

    /**
     * While the field is null, each call returns a new ArrayList, so items added to the returned
     * list are not kept; use setIsmCanIsmListVos to store a list.
     */
    public List<IsmCanIsmListVosBean> getIsmCanIsmListVos() {
        return ismCanIsmListVos == null ? new ArrayList<>() : ismCanIsmListVos;
    }

    /**
     * An unset string comes back as "", so views can show it without a null check.
     */
    public String getIsmInfo() {
        return ismInfo == null ? "" : ismInfo;
    }

    public String getIsmNoSupport() {
        return ismNoSupport == null ? "" : ismNoSupport;
    }

    public String getIsmSecurityAmountInfo() {
        return ismSecurityAmountInfo == null ? "" : ismSecurityAmountInfo;
    }

    public double getLateAmount() {
        return lateAmount;
    }

    public double getLateDays() {
        return lateDays;
    }

    public double getLineOrderAmount() {
        return lineOrderAmount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    /**
     * Unlike the string and list getters, this returns the field as stored, so it can be null and
     * callers must check it before reading deposit amounts.
     */
    public DepositInfo getOrderDeposit() {
        return orderDeposit;
    }

    public double getServiceAmount() {
        return serviceAmount;
    }

    /**
     * Reads 0 if never set, because int fields default to 0.
     */
    public int getUseBillPaymentType() {
        return useBillPaymentType;
    }

    /**
     * Stores the given list itself, so later edits to the caller's list show through the getter;
     * passing null brings back the empty-list default.
     */
    public void setIsmCanIsmListVos(List<IsmCanIsmListVosBean> ismCanIsmListVos) {
        this.ismCanIsmListVos = ismCanIsmListVos;
    }

    public void setIsmInfo(String ismInfo) {
        this.ismInfo = ismInfo;
    }

    public void setIsmNoSupport(String ismNoSupport) {
        this.ismNoSupport = ismNoSupport;
    }

    public void setIsmSecurityAmountInfo(String ismSecurityAmountInfo) {
        this.ismSecurityAmountInfo = ismSecurityAmountInfo;
    }

    public void setLateAmount(double lateAmount) {
        this.lateAmount = lateAmount;
    }

    public void setLateDays(double lateDays) {
        this.lateDays = lateDays;
    }

    public void setLineOrderAmount(double lineOrderAmount) {
        this.lineOrderAmount = lineOrderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderDeposit(DepositInfo orderDeposit) {
        this.orderDeposit = orderDeposit;
    }

    public void setServiceAmount(double serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public void setUseBillPaymentType(int useBillPaymentType) {
        this.useBillPaymentType = useBillPaymentType;
    }

    /**
     * One entry of the top-level installment list; its ismSubBillVos splits this option into
     * per-period sub-bills.
     */
    public static class IsmCanIsmListVosBean extends BaseRespBean implements Serializable{

        //账单支付类型，0线下，1线上
        private int billPaymentType;

        //平均每期还款金额
        private double everyIsmPayAmount;

        //担保服务费
        private double ismGuaranteeAmountBdAvg;

        //共计卖点期数
        private int ismNum;

        //租金
        private double ismRentAmountAvg;

        //首付款
        private double ismSecurityAmount;

        //原始服务费value
        private double ismSecurityOriginAmount;

        //分期模式下子账单集合
        private List<IsmSubBillVosBean> ismSubBillVos;

        //线上支付已分期价格
        private double ismTotalAmount;

        /**
         * An unset value reads 0, which the field comment gives as the offline code, so "never
         * set" and "offline" look the same here.
         */
        public int getBillPaymentType() {
            return billPaymentType;
        }

        public double getEveryIsmPayAmount() {
            return everyIsmPayAmount;
        }

        public double getIsmGuaranteeAmountBdAvg() {
            return ismGuaranteeAmountBdAvg;
        }

        /**
         * Separate from the ismNum that each IsmSubBillVosBean holds; both read 0 when unset.
         */
        public int getIsmNum() {
            return ismNum;
        }

        public double getIsmRentAmountAvg() {
            return ismRentAmountAvg;
        }

        public double getIsmSecurityAmount() {
            return ismSecurityAmount;
        }

        public double getIsmSecurityOriginAmount() {
            return ismSecurityOriginAmount;
        }

        /**
         * Same rule as the top-level list getter: a null field yields a new empty list on each
         * call.
         */
        public List<IsmSubBillVosBean> getIsmSubBillVos() {
            return ismSubBillVos == null ? new ArrayList<>() : ismSubBillVos;
        }

        public double getIsmTotalAmount() {
            return ismTotalAmount;
        }

        public void setBillPaymentType(int billPaymentType) {
            this.billPaymentType = billPaymentType;
        }

        public void setEveryIsmPayAmount(double everyIsmPayAmount) {
            this.everyIsmPayAmount = everyIsmPayAmount;
        }

        public void setIsmGuaranteeAmountBdAvg(double ismGuaranteeAmountBdAvg) {
            this.ismGuaranteeAmountBdAvg = ismGuaranteeAmountBdAvg;
        }

        public void setIsmNum(int ismNum) {
            this.ismNum = ismNum;
        }

        public void setIsmRentAmountAvg(double ismRentAmountAvg) {
            this.ismRentAmountAvg = ismRentAmountAvg;
        }

        public void setIsmSecurityAmount(double ismSecurityAmount) {
            this.ismSecurityAmount = ismSecurityAmount;
        }

        public void setIsmSecurityOriginAmount(double ismSecurityOriginAmount) {
            this.ismSecurityOriginAmount = ismSecurityOriginAmount;
        }

        public void setIsmSubBillVos(List<IsmSubBillVosBean> ismSubBillVos) {
            this.ismSubBillVos = ismSubBillVos;
        }

        public void setIsmTotalAmount(double ismTotalAmount) {
            this.ismTotalAmount = ismTotalAmount;
        }

        /**
         * One period of an installment option, with its start and end times as text and its
         * amounts as doubles.
         */
        public static class IsmSubBillVosBean extends BaseRespBean implements Serializable {

            //实付租金
            private double amountPayAble;

            //单期截至时间
            private String endTime;

            //分期数
            private int ismNum;

            //单期开始时间
            private String startTime;

            //子账单
            private double subBillAmount;

            //原始服务费
            private double subGuaranteeAmount;

            //每期租金
            private double subRentAmount;

            public double getAmountPayAble() {
                return amountPayAble;
            }

            /**
             * Times are kept as strings exactly as received; nothing here parses them, and unset
             * values read as "".
             */
            public String getEndTime() {
                return endTime == null ? "" : endTime;
            }

            public int getIsmNum() {
                return ismNum;
            }

            public String getStartTime() {
                return startTime == null ? "" : startTime;
            }

            public double getSubBillAmount() {
                return subBillAmount;
            }

            public double getSubGuaranteeAmount() {
                return subGuaranteeAmount;
            }

            public double getSubRentAmount() {
                return subRentAmount;
            }

            public void setAmountPayAble(double amountPayAble) {
                this.amountPayAble = amountPayAble;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setIsmNum(int ismNum) {
                this.ismNum = ismNum;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setSubBillAmount(double subBillAmount) {
                this.subBillAmount = subBillAmount;
            }

            public void setSubGuaranteeAmount(double subGuaranteeAmount) {
                this.subGuaranteeAmount = subGuaranteeAmount;
            }

            public void setSubRentAmount(double subRentAmount) {
                this.subRentAmount = subRentAmount;
            }
        }
    }



    /**
     * Deposit summary used by InstallmentBean.orderDeposit and by
     * InstallmentPriceBean.depositInfo; status and isEnterprise are 0/1 flags per their field
     * comments.
     */
    public static class DepositInfo extends BaseRespBean implements Serializable{

        private String desc;
        // 租车押金描述
        private String endMemo;
        // 是否是企业，1是，0否
        private int isEnterprise;
        // 已付押金金额
        private double sharedDepositAmount;
        //  租车押金状态：0：未交租车押金；1：已经交租车押金
        private int status;
        // 需用户自付的押金总额
        private double sumOfNeedToPayDepositAmount;
        // 需用户付的-租用押金总额
        private double totalDepositAmount;
        private String value;

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getEndMemo() {
            return endMemo == null ? "" : endMemo;
        }

        /**
         * Reads 0 when unset, which matches the "not enterprise" code in the field comment.
         */
        public int getIsEnterprise() {
            return isEnterprise;
        }

        public double getSharedDepositAmount() {
            return sharedDepositAmount;
        }

        /**
         * An unset status reads 0, the field comment's code for a deposit not yet paid.
         */
        public int getStatus() {
            return status;
        }

        public double getSumOfNeedToPayDepositAmount() {
            return sumOfNeedToPayDepositAmount;
        }

        public double getTotalDepositAmount() {
            return totalDepositAmount;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEndMemo(String endMemo) {
            this.endMemo = endMemo;
        }

        public void setIsEnterprise(int isEnterprise) {
            this.isEnterprise = isEnterprise;
        }

        public void setSharedDepositAmount(double sharedDepositAmount) {
            this.sharedDepositAmount = sharedDepositAmount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSumOfNeedToPayDepositAmount(double sumOfNeedToPayDepositAmount) {
            this.sumOfNeedToPayDepositAmount = sumOfNeedToPayDepositAmount;
        }

        public void setTotalDepositAmount(double totalDepositAmount) {
            this.totalDepositAmount = totalDepositAmount;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }



}
