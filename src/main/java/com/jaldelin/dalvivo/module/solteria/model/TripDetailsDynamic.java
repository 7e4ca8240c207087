/*
 * Carries the fee and trip details for one order. It covers amounts and display strings, deposit
 * data, start and end times, pickup and return parking names, and the car type
 * (DynamicCarTypeInfo). It also holds renewal, rule-based rent, overdue and installment details.
 * Paired fields such as amount and amountStr, or depositeFee and depositeFeeStr, are stored
 * independently, so setting one never updates its partner. Every accessor reads or writes the
 * field as stored.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class TripDetailsDynamic extends BaseRespBean {

    /**
     * amount : 100
     * amountStr : String
     * cartype : {"carTypeName":"test","manufacturers":"test","timeLevel":"test","productId":"test","carTypeImag":"test","lightLogo":"test","stationId":"test","transmission":"test","orderEnergy":3,"gasType":"test","seatCount":"test","carAspectImag":"test"}
     * customerPhone : String
     * depositReturnTimeStr : String
     * depositeFee : 0
     * depositeFeeStr : String
     * depositeReturn : 1
     * endTimeStr : String
     * expectRentDays : String
     * lastCarId : String
     * orderId : String
     * refundFeeStr : String
     * rentFee : String
     * returnCarParkingName : String
     * startTimeStr : String
     * state : String
     * takeCarParkingName : String
     */

    private String amount;
    private String amountStr;
    /**
     * This nested object is null when absent. In the sample above it mixes one integer
     * (orderEnergy) with string fields.
     */
    private DynamicCarTypeInfo cartype;
    private String customerPhone;
    private String depositReturnTimeStr;
    /**
     * This is kept as text even though the sample shows 0. Parse it before comparing it with a
     * number.
     */
    private String depositeFee;
    private String depositeFeeStr;
    /**
     * This field does not appear in the sample block above, and it has no raw-value partner.
     */
    private String refundFeeDesc;
    /**
     * As an int, this reads 0 when absent. 0 is neither of the two listed values.
     */
    private int depositeFeeType; //1--一次性结算 2--租后结算
    /**
     * This is an int flag, so it reads 0 when the response omits it.
     */
    private int depositeReturn;
    private String endTimeStr;
    private String expectRentDays;
    private String lastCarId;
    private String orderId;
    private String refundFeeStr;
    private String rentFee;
    private String returnCarParkingName;
    private String startTimeStr;
    private String state;
    private String takeCarParkingName;
    /**
     * This starts at 0, the same as an unset int. A missing count and a real zero count look
     * alike, and the same holds for calmetecCountwz.
     */
    private int calmetecCountfk = 0;
    private int calmetecCountwz = 0;
    /**
     * This is null when absent, like every other nested object here.
     */
    private InstallmentPerformanceBean installmentPerformance;
    /**
     * These lists may be null rather than empty. Check before iterating rerentList, ruleDetailList
     * or overdueDetailList.
     */
    private List<RenewalBean> rerentList;
    private List<RuleDetailListBean> ruleDetailList;//按时间规则计算的租金详情列表
    private List<OverdueDetailBean> overdueDetailList;//超期费用明细列表

    /**
     * No getter in this class supplies a default, so each may return null (or 0 for the int
     * fields).
     */
    public String getAmount() {
        return amount;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public DynamicCarTypeInfo getCartype() {
        return cartype;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getDepositReturnTimeStr() {
        return depositReturnTimeStr;
    }

    public String getDepositeFee() {
        return depositeFee;
    }

    public String getDepositeFeeStr() {
        return depositeFeeStr;
    }

    public int getDepositeFeeType() {
        return depositeFeeType;
    }

    public int getDepositeReturn() {
        return depositeReturn;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getExpectRentDays() {
        return expectRentDays;
    }

    public InstallmentPerformanceBean getInstallmentPerformance() {
        return installmentPerformance;
    }

    public String getLastCarId() {
        return lastCarId;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<OverdueDetailBean> getOverdueDetailList() {
        return overdueDetailList;
    }

    public int getCalmetecCountfk() {
        return calmetecCountfk;
    }

    public int getCalmetecCountwz() {
        return calmetecCountwz;
    }

    public String getRefundFeeDesc() {
        return refundFeeDesc;
    }

    public String getRefundFeeStr() {
        return refundFeeStr;
    }

    public String getRentFee() {
        return rentFee;
    }

    public List<RenewalBean> getRerentList() {
        return rerentList;
    }

    public String getReturnCarParkingName() {
        return returnCarParkingName;
    }

    public List<RuleDetailListBean> getRuleDetailList() {
        return ruleDetailList;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getState() {
        return state;
    }

    public String getTakeCarParkingName() {
        return takeCarParkingName;
    }

    /**
     * Setters store the given reference directly. A list passed in is shared with the caller, not
     * copied.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public void setCartype(DynamicCarTypeInfo cartype) {
        this.cartype = cartype;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setDepositReturnTimeStr(String depositReturnTimeStr) {
        this.depositReturnTimeStr = depositReturnTimeStr;
    }

    public void setDepositeFee(String depositeFee) {
        this.depositeFee = depositeFee;
    }

    public void setDepositeFeeStr(String depositeFeeStr) {
        this.depositeFeeStr = depositeFeeStr;
    }

    public void setDepositeFeeType(int depositeFeeType) {
        this.depositeFeeType = depositeFeeType;
    }

    public void setDepositeReturn(int depositeReturn) {
        this.depositeReturn = depositeReturn;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setExpectRentDays(String expectRentDays) {
        this.expectRentDays = expectRentDays;
    }

    public void setInstallmentPerformance(InstallmentPerformanceBean installmentPerformance) {
        this.installmentPerformance = installmentPerformance;
    }

    public void setLastCarId(String lastCarId) {
        this.lastCarId = lastCarId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOverdueDetailList(List<OverdueDetailBean> overdueDetailList) {
        this.overdueDetailList = overdueDetailList;
    }

    public void setCalmetecCountfk(int calmetecCountfk) {
        this.calmetecCountfk = calmetecCountfk;
    }

    public void setCalmetecCountwz(int calmetecCountwz) {
        this.calmetecCountwz = calmetecCountwz;
    }

    public void setRefundFeeDesc(String refundFeeDesc) {
        this.refundFeeDesc = refundFeeDesc;
    }

    public void setRefundFeeStr(String refundFeeStr) {
        this.refundFeeStr = refundFeeStr;
    }

    public void setRentFee(String rentFee) {
        this.rentFee = rentFee;
    }

    public void setRerentList(List<RenewalBean> rerentList) {
        this.rerentList = rerentList;
    }

    public void setReturnCarParkingName(String returnCarParkingName) {
        this.returnCarParkingName = returnCarParkingName;
    }

    public void setRuleDetailList(List<RuleDetailListBean> ruleDetailList) {
        this.ruleDetailList = ruleDetailList;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTakeCarParkingName(String takeCarParkingName) {
        this.takeCarParkingName = takeCarParkingName;
    }


}
