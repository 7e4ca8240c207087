/*
 * Holds the details of one record as Strings, one boolean and one int, each reached through a
 * plain getter and setter with no checks or conversion. Times such as orderTime, startTime,
 * refundTime and checkTime, and amounts such as forfeit, deductPoints and premiumMoney, stay text,
 * so any date or number handling is left to callers. The H5 URL fields (payH5Url, mySelfH5Url,
 * refundCardH5Url) are likewise stored exactly as given.
 */
package com.jaldelin.dalvivo.module.trafficViolation.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CalmetecDetailBean extends BaseRespBean {
    private String carImg;
    private String carName;
    private String checkTime;
    private String disapproval;
    private String failReason;//拒绝理由
    private String orderId;
    private String orderSource;
    /**
     * Kept as text rather than a number, unlike createTime in CalmetecListBean, which is a long.
     */
    private String orderTime;//下单时间
    private String refundCardH5Url;
    private String refundTime;
    /**
     * The point count is a String, so totals across records need parsing first: "3" and "6"
     * concatenate to "36" instead of adding to 9.
     */
    private String deductPoints; //扣分
    /**
     * No default is assigned, so getForfeit returns null until setForfeit is called.
     */
    private String forfeit;// 罚款
    /**
     * A primitive boolean, so it reads false until setHiddenButton(true) is called.
     */
    private boolean hiddenButton;
    /**
     * Despite the "is" prefix this is a String, not a boolean, and getIsHavePerformance returns it
     * unchanged, so callers compare text rather than test truth.
     */
    private String isHavePerformance;
    /**
     * An int rather than a boolean; it defaults to 0, and getIsProxy passes the raw number through
     * without mapping it to true or false.
     */
    private int isProxy;
    private String mySelfH5Url;
    private String payH5Url;
    /**
     * Shares its comment with failReason but is a separate field, so setting either one leaves the
     * other unchanged; denyRemark and disapproval are further distinct text fields.
     */
    private String rejectCause;//拒绝理由
    private String returnParking;
    private String startTime;//取车时间
    /**
     * The state is held as text; the class neither validates nor maps it, so any value is
     * accepted.
     */
    private String state;
    private String takeParking;//取车位置
    private String thirdPayTime;
    private String denyRemark;
    private String cityCode;
    private String content;
    private String endTime;

    /**
     * These fields, together with calmetecDate declared after the accessors, cover location, rule
     * id, performance status and plate; the plate field here is named plateNum, while the list
     * beans use plateNumber.
     */
    private String calmetecAddress;
    private String calmetecProxyRuleId;
    private String performanceStatus;
    private String performanceStatusDesc;
    private String plateNum;

    /**
     * Held as text like forfeit, so no currency arithmetic happens in this class.
     */
    private String premiumMoney;
    /**
     * The underscore is kept in the accessor names, so they are getRefund_no and setRefund_no.
     */
    private String refund_no;

    public String getCarImg() {
        return carImg;
    }

    public String getCarName() {
        return carName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getDisapproval() {
        return disapproval;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    /**
     * The getter uses the "is" prefix because the field is a primitive boolean, which follows
     * JavaBeans naming: hiddenButton maps to isHiddenButton.
     */
    public boolean isHiddenButton() {
        return hiddenButton;
    }

    public int getIsProxy() {
        return isProxy;
    }

    public String getRejectCause() {
        return rejectCause;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getState() {
        return state;
    }

    public String getTakeParking() {
        return takeParking;
    }

    public String getThirdPayTime() {
        return thirdPayTime;
    }

    public String getDeductPoints() {
        return deductPoints;
    }

    public String getForfeit() {
        return forfeit;
    }

    public String getReturnParking() {
        return returnParking;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setDisapproval(String disapproval) {
        this.disapproval = disapproval;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setHiddenButton(boolean hiddenButton) {
        this.hiddenButton = hiddenButton;
    }

    public void setIsProxy(int isProxy) {
        this.isProxy = isProxy;
    }

    public void setRejectCause(String rejectCause) {
        this.rejectCause = rejectCause;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTakeParking(String takeParking) {
        this.takeParking = takeParking;
    }

    public void setThirdPayTime(String thirdPayTime) {
        this.thirdPayTime = thirdPayTime;
    }

    public void setForfeit(String forfeit) {
        this.forfeit = forfeit;
    }

    public void setDeductPoints(String deductPoints) {
        this.deductPoints = deductPoints;
    }

    public void setReturnParking(String returnParking) {
        this.returnParking = returnParking;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDenyRemark() {
        return denyRemark;
    }

    public void setDenyRemark(String denyRemark) {
        this.denyRemark = denyRemark;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getIsHavePerformance() {
        return isHavePerformance;
    }

    public void setIsHavePerformance(String isHavePerformance) {
        this.isHavePerformance = isHavePerformance;
    }

    public String getMySelfH5Url() {
        return mySelfH5Url;
    }

    public void setMySelfH5Url(String mySelfH5Url) {
        this.mySelfH5Url = mySelfH5Url;
    }

    public String getPayH5Url() {
        return payH5Url;
    }

    public void setPayH5Url(String payH5Url) {
        this.payH5Url = payH5Url;
    }

    public String getRefundCardH5Url() {
        return refundCardH5Url;
    }

    public void setRefundCardH5Url(String refundCardH5Url) {
        this.refundCardH5Url = refundCardH5Url;
    }

    public String getCalmetecAddress() {
        return calmetecAddress;
    }

    public void setCalmetecAddress(String calmetecAddress) {
        this.calmetecAddress = calmetecAddress;
    }

    public String getCalmetecProxyRuleId() {
        return calmetecProxyRuleId;
    }

    public void setCalmetecProxyRuleId(String calmetecProxyRuleId) {
        this.calmetecProxyRuleId = calmetecProxyRuleId;
    }

    public String getPerformanceStatus() {
        return performanceStatus;
    }

    public void setPerformanceStatus(String performanceStatus) {
        this.performanceStatus = performanceStatus;
    }

    public String getPerformanceStatusDesc() {
        return performanceStatusDesc;
    }

    public void setPerformanceStatusDesc(String performanceStatusDesc) {
        this.performanceStatusDesc = performanceStatusDesc;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getPremiumMoney() {
        return premiumMoney;
    }

    public void setPremiumMoney(String premiumMoney) {
        this.premiumMoney = premiumMoney;
    }

    public String getRefund_no() {
        return refund_no;
    }

    public void setRefund_no(String refund_no) {
        this.refund_no = refund_no;
    }

    /**
     * Reads the field declared at the bottom of the class; Java allows a field to be declared
     * after the methods that use it, so this ordering has no effect.
     */
    public String getCalmetecDate() {
        return calmetecDate;
    }

    public void setCalmetecDate(String calmetecDate) {
        this.calmetecDate = calmetecDate;
    }

    /**
     * Apart from its position it behaves like the other String fields and stays null until
     * setCalmetecDate is called.
     */
    private String calmetecDate;
}
