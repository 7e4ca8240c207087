/*
 * Models an instalment payment with overall totals and balances, a payment id, a trade string and
 * two lists of bill items, one paid and one unpaid. Every String getter returns "" and every List
 * getter returns a new empty ArrayList in place of null, while numeric getters return the stored
 * primitive, which is 0 or 0.0 when never set. The nested InstallBillItem follows the same rule
 * for its own Strings. Both classes implement Serializable, and InstallBillItem holds only
 * primitives and Strings.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InstallPayBean extends BaseRespBean implements Serializable {

    /**
     * Balance and amount fields in this class are double, while InstallBillItem keeps
     * canUsebalance as an int, so copying between them needs an explicit conversion.
     */
    private double canUsebalance;
    private double hasUsebalance;
    /**
     * limitPaySeconds and limitPayTime are both text; neither is parsed or checked against the
     * other here, and a missing value reads as "".
     */
    private String limitPaySeconds;
    private String limitPayTime;
    private double needPayAmount;
    private List<InstallBillItem> paidList;
    private String payId;
    /**
     * Stored as given; it is not recomputed from the isSelect values of the items in unPaidList.
     */
    private int selectedBillNum;
    private int state;
    private String tips;
    private double totalAmount;
    private String tradeStr;
    private List<InstallBillItem> unPaidList;
    /**
     * An int like state; an unset value reads as 0, which callers cannot tell apart from an
     * explicit 0.
     */
    private int useUserBlance;

    public double getCanUsebalance() {
        return canUsebalance;
    }

    public double getHasUsebalance() {
        return hasUsebalance;
    }

    public String getLimitPaySeconds() {
        return limitPaySeconds == null ? "" : limitPaySeconds;
    }

    public String getLimitPayTime() {
        return limitPayTime == null ? "" : limitPayTime;
    }

    public double getNeedPayAmount() {
        return needPayAmount;
    }

    public List<InstallBillItem> getPaidList() {
        // With a null paidList this returns a new list on each call and never stores it, so adding
        // to the result changes nothing in the bean; use setPaidList instead.
        return paidList == null ? new ArrayList<InstallBillItem>(): paidList;
    }

    public String getPayId() {
        return payId == null? "" : payId;
    }

    public int getSelectedBillNum() {
        return selectedBillNum;
    }

    public int getState() {
        return state;
    }

    public String getTips() {
        return tips == null? "" : tips;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Returns "" when absent, so a check for a missing trade string must use isEmpty rather than a
     * null test.
     */
    public String getTradeStr() {
        return tradeStr == null ? "" :tradeStr;
    }

    public List<InstallBillItem> getUnPaidList() {
        // Same as getPaidList: two calls on a null field return two distinct empty lists.
        return unPaidList == null ? new ArrayList<InstallBillItem>(): unPaidList;
    }

    public int getUseUserBlance() {
        return useUserBlance;
    }

    public void setCanUsebalance(double canUsebalance) {
        this.canUsebalance = canUsebalance;
    }

    public void setHasUsebalance(double hasUsebalance) {
        this.hasUsebalance = hasUsebalance;
    }

    public void setLimitPaySeconds(String limitPaySeconds) {
        this.limitPaySeconds = limitPaySeconds;
    }

    public void setLimitPayTime(String limitPayTime) {
        this.limitPayTime = limitPayTime;
    }

    public void setNeedPayAmount(double needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public void setPaidList(List<InstallBillItem> paidList) {
        this.paidList = paidList;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setSelectedBillNum(int selectedBillNum) {
        this.selectedBillNum = selectedBillNum;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTradeStr(String tradeStr) {
        this.tradeStr = tradeStr;
    }

    public void setUnPaidList(List<InstallBillItem> unPaidList) {
        this.unPaidList = unPaidList;
    }

    public void setUseUserBlance(int useUserBlance) {
        this.useUserBlance = useUserBlance;
    }

    /**
     * One sub-bill held in paidList or unPaidList, with its period, amount, late fee and selection
     * values; it does not extend BaseRespBean, so it carries only its own fields.
     */
    public static class InstallBillItem implements Serializable {
        private int canUsebalance;
        private String desc;
        private String endTime;
        /**
         * isSelect, isUsedBalance and thirdPartyPay are ints rather than booleans; an unset value
         * reads as 0.
         */
        private int isSelect;
        private int isUsedBalance;
        private String ismNum;
        /**
         * lateFee and subBillAmount are separate doubles; no total is derived from them in this
         * class.
         */
        private double lateFee;
        private String lateFeeDesc;
        private String lateFeeTips;
        private String reRentId;
        private String startTime;
        private String state;
        private String stateName;
        private double subBillAmount;
        private String subBillNo;
        private int thirdPartyPay;
        private String timeDesc;
        private String tips;

        public int getCanUsebalance() {
            return canUsebalance;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public int getIsUsedBalance() {
            return isUsedBalance;
        }

        public String getIsmNum() {
            return ismNum == null ? "" : ismNum;
        }

        public double getLateFee() {
            return lateFee;
        }

        public String getLateFeeDesc() {
            return lateFeeDesc == null ? "" :lateFeeDesc;
        }

        public String getLateFeeTips() {
            return lateFeeTips == null ? "" : lateFeeTips;
        }

        public String getReRentId() {
            return reRentId == null ? "" : reRentId;
        }

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }

        /**
         * This state is a String, whereas InstallPayBean.state is an int, so the two cannot be
         * compared directly.
         */
        public String getState() {
            return state == null ? "" : state;
        }

        public String getStateName() {
            return stateName == null ? "" : stateName;
        }

        public double getSubBillAmount() {
            return subBillAmount;
        }

        /**
         * Falls back to "" as well, so an item with no number cannot be told apart from one whose
         * number is empty.
         */
        public String getSubBillNo() {
            return subBillNo == null ? "" : subBillNo;
        }

        public int getThirdPartyPay() {
            return thirdPartyPay;
        }

        public String getTimeDesc() {
            return timeDesc == null? "" : timeDesc;
        }

        public String getTips() {
            return tips == null ? "" : tips;
        }

        public void setCanUsebalance(int canUsebalance) {
            this.canUsebalance = canUsebalance;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }

        public void setIsUsedBalance(int isUsedBalance) {
            this.isUsedBalance = isUsedBalance;
        }

        public void setIsmNum(String ismNum) {
            this.ismNum = ismNum;
        }

        public void setLateFee(double lateFee) {
            this.lateFee = lateFee;
        }

        public void setLateFeeDesc(String lateFeeDesc) {
            this.lateFeeDesc = lateFeeDesc;
        }

        public void setLateFeeTips(String lateFeeTips) {
            this.lateFeeTips = lateFeeTips;
        }

        public void setReRentId(String reRentId) {
            this.reRentId = reRentId;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setSubBillAmount(double subBillAmount) {
            this.subBillAmount = subBillAmount;
        }

        public void setSubBillNo(String subBillNo) {
            this.subBillNo = subBillNo;
        }

        public void setThirdPartyPay(int thirdPartyPay) {
            this.thirdPartyPay = thirdPartyPay;
        }

        public void setTimeDesc(String timeDesc) {
            this.timeDesc = timeDesc;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
