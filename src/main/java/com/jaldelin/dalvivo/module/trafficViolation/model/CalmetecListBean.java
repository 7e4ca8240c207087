/*
 * Holds one entry of the calmetecList carried by CalmetecBean, with a getter and setter per field
 * and no other logic. The fields are of three kinds: Strings, primitive int and long values that
 * default to 0, and Object fields whose getters return whatever was set. Callers must check the
 * runtime type of an Object field, or use toString, before treating it as text or a number.
 * Several names, such as deductPoints, forfeit, calmetecAddress and state, also appear as String
 * fields in TrafficLawListBean and CalmetecDetailBean.
 */
package com.jaldelin.dalvivo.module.trafficViolation.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CalmetecListBean extends BaseRespBean {

    /**
     * Object-typed and null by default; getAdminId returns the stored value unchanged.
     */
    private Object adminId;
    /**
     * adviceState and cancelState are ints that default to 0, so an unset value cannot be told
     * apart from an explicit 0.
     */
    private int adviceState;
    private Object cancelAdminId;
    private Object cancelCause;
    private int cancelState;
    /**
     * carId, createUserId and userId are Strings, while adminId, cancelAdminId and deleteUserId
     * are Objects, so comparing across the two groups needs a conversion first.
     */
    private String carId;
    private String cityCode;
    /**
     * cityName is an Object while cityCode just above is a String; cxyCityCode is a second code,
     * also held as an Object.
     */
    private Object cityName;
    private String content;
    /**
     * A primitive long, unlike the String times in CalmetecDetailBean and TrafficLawListBean; left
     * unset, it reads 0 rather than null.
     */
    private long createTime;
    private String createUserId;
    private Object cxyCityCode;
    /**
     * dealType is text and dealTypeDesc is an Object; nothing here derives one from the other.
     */
    private String dealType;
    private Object dealTypeDesc;
    /**
     * deductPoints and forfeit are text, so totals need parsing: "200" + "50" as Strings gives
     * "20050", not 250.
     */
    private String deductPoints;
    /**
     * deleteTime is an Object, not a long like createTime, so the two cannot be compared directly.
     */
    private Object deleteTime;
    private Object deleteUserId;
    private String dutyPersonName;
    private String dutyPersonSim;
    /**
     * dutyPersonType is an int that defaults to 0, while the name and sim beside it are Strings
     * that default to null.
     */
    private int dutyPersonType;
    private String forfeit;
    /**
     * handlerTime is an Object, so its form depends entirely on the value that was set.
     */
    private Object handlerTime;
    /**
     * isDelete is a String while isPay below is an int, so one is compared as text and the other
     * as a number.
     */
    private String isDelete;
    private int isPay;
    /**
     * matchType is an int and matchingDesc is an Object; neither is mapped to the other here.
     */
    private int matchType;
    private Object matchingDesc;
    private String orderId;
    private String calmetecAddress;
    /**
     * The date is kept as text, unlike createTime.
     */
    private String calmetecDate;
    private String calmetecDesc;
    private String calmetecId;
    /**
     * Object, while calmetecId is a String, so the two identifiers are handled differently.
     */
    private Object calmetecNo;
    private String performanceStatus;
    private String performanceStatusDesc;
    private String plateNumber;
    /**
     * state is a String while stateArr and stateDesc are Objects, and setting state does not
     * update the other two.
     */
    private String state;
    private Object stateArr;
    private Object stateDesc;
    /**
     * An Object that stays null until setThirdpayNo is called.
     */
    private Object thirdpayNo;
    private String userId;

    public Object getAdminId() {
        return adminId;
    }

    public int getAdviceState() {
        return adviceState;
    }

    public Object getCancelAdminId() {
        return cancelAdminId;
    }

    public Object getCancelCause() {
        return cancelCause;
    }

    public int getCancelState() {
        return cancelState;
    }

    public String getCarId() {
        return carId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public Object getCityName() {
        return cityName;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the raw long, so a result of 0 means either unset or an explicit zero.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public Object getCxyCityCode() {
        return cxyCityCode;
    }

    public String getDealType() {
        return dealType;
    }

    public Object getDealTypeDesc() {
        return dealTypeDesc;
    }

    public String getDeductPoints() {
        return deductPoints;
    }

    public Object getDeleteTime() {
        return deleteTime;
    }

    public Object getDeleteUserId() {
        return deleteUserId;
    }

    public String getDutyPersonName() {
        return dutyPersonName;
    }

    public String getDutyPersonSim() {
        return dutyPersonSim;
    }

    public int getDutyPersonType() {
        return dutyPersonType;
    }

    public String getForfeit() {
        return forfeit;
    }

    public Object getHandlerTime() {
        return handlerTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public int getIsPay() {
        return isPay;
    }

    public int getMatchType() {
        return matchType;
    }

    public Object getMatchingDesc() {
        return matchingDesc;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCalmetecAddress() {
        return calmetecAddress;
    }

    public String getCalmetecDate() {
        return calmetecDate;
    }

    public String getCalmetecDesc() {
        return calmetecDesc;
    }

    public String getCalmetecId() {
        return calmetecId;
    }

    /**
     * Returns the stored Object as is; check its type or call toString before using it as an
     * identifier.
     */
    public Object getCalmetecNo() {
        return calmetecNo;
    }

    public String getPerformanceStatus() {
        return performanceStatus;
    }

    public String getPerformanceStatusDesc() {
        return performanceStatusDesc;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getState() {
        return state;
    }

    public Object getStateArr() {
        return stateArr;
    }

    public Object getStateDesc() {
        return stateDesc;
    }

    public Object getThirdpayNo() {
        return thirdpayNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdminId(Object adminId) {
        this.adminId = adminId;
    }

    public void setAdviceState(int adviceState) {
        this.adviceState = adviceState;
    }

    public void setCancelAdminId(Object cancelAdminId) {
        this.cancelAdminId = cancelAdminId;
    }

    public void setCancelCause(Object cancelCause) {
        this.cancelCause = cancelCause;
    }

    public void setCancelState(int cancelState) {
        this.cancelState = cancelState;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(Object cityName) {
        this.cityName = cityName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCxyCityCode(Object cxyCityCode) {
        this.cxyCityCode = cxyCityCode;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public void setDealTypeDesc(Object dealTypeDesc) {
        this.dealTypeDesc = dealTypeDesc;
    }

    public void setDeductPoints(String deductPoints) {
        this.deductPoints = deductPoints;
    }

    public void setDeleteTime(Object deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setDeleteUserId(Object deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public void setDutyPersonName(String dutyPersonName) {
        this.dutyPersonName = dutyPersonName;
    }

    public void setDutyPersonSim(String dutyPersonSim) {
        this.dutyPersonSim = dutyPersonSim;
    }

    public void setDutyPersonType(int dutyPersonType) {
        this.dutyPersonType = dutyPersonType;
    }

    public void setForfeit(String forfeit) {
        this.forfeit = forfeit;
    }

    public void setHandlerTime(Object handlerTime) {
        this.handlerTime = handlerTime;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setMatchingDesc(Object matchingDesc) {
        this.matchingDesc = matchingDesc;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCalmetecAddress(String calmetecAddress) {
        this.calmetecAddress = calmetecAddress;
    }

    public void setCalmetecDate(String calmetecDate) {
        this.calmetecDate = calmetecDate;
    }

    public void setCalmetecDesc(String calmetecDesc) {
        this.calmetecDesc = calmetecDesc;
    }

    public void setCalmetecId(String calmetecId) {
        this.calmetecId = calmetecId;
    }

    public void setCalmetecNo(Object calmetecNo) {
        this.calmetecNo = calmetecNo;
    }

    public void setPerformanceStatus(String performanceStatus) {
        this.performanceStatus = performanceStatus;
    }

    public void setPerformanceStatusDesc(String performanceStatusDesc) {
        this.performanceStatusDesc = performanceStatusDesc;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateArr(Object stateArr) {
        this.stateArr = stateArr;
    }

    public void setStateDesc(Object stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setThirdpayNo(Object thirdpayNo) {
        this.thirdpayNo = thirdpayNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
