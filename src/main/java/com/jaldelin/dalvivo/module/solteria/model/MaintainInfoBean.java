/*
 * Holds one maintenance record for a vehicle: business type, maintenance state, order and plate
 * identifiers, a picture link, and start, end and creation times as raw numbers and as display
 * strings. Unlike the installment beans, every getter returns the field as stored, so any String
 * or Integer may be null and callers must check it. The field names match the keys in the sample
 * comment above, including the capitalised StartTime.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class MaintainInfoBean extends BaseRespBean {

    /**
     * businessType : 1
     * businessTypeDesc : 出车
     * createTimeDesc : 2018-09-14 20:29:27
     * endTime : 1537848099
     * endTimeDesc : 2018-09-25 15:39:59
     * isReturnCar : true
     * maintainId : 1694
     * maintainState : 1
     * maintainStateDesc : 待维修
     * meteName : 大众帕萨特
     * orderId : 1050059
     * plateNum :
     * StartTime : 1537660166
     * startTimeDesc : 2018-09-23 07:22:46
     */

    private int businessType;
    private String businessTypeDesc;
    private String carPic;
    private String createTimeDesc;
    /**
     * Integer rather than int, so a missing value stays null; unboxing it into an int throws
     * NullPointerException when it is null.
     */
    private Integer endTime;
    private String endTimeDesc;
    /**
     * Kept as text; the sample shows true, so callers compare the string rather than read a
     * boolean.
     */
    private String isReturnCar;
    private String maintainId;
    /**
     * 状态维修 01待维修, 02维修中, Stop: 03停止维修, Done: 04完成维修
     */
    private Integer maintainState;
    private String maintainStateDesc;
    private String meteName;
    private String orderId;
    private String plateNum;
    /**
     * Capitalised unlike the other fields, matching StartTime in the sample; getStartTime and
     * setStartTime still map to it.
     */
    private Integer StartTime;
    private String startTimeDesc;

    public int getBusinessType() {
        return businessType;
    }

    public String getBusinessTypeDesc() {
        return businessTypeDesc;
    }

    public String getCarPic() {
        return carPic;
    }

    public String getCreateTimeDesc() {
        return createTimeDesc;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public String getEndTimeDesc() {
        return endTimeDesc;
    }

    public String getIsReturnCar() {
        return isReturnCar;
    }

    public String getMaintainId() {
        return maintainId;
    }

    public Integer getMaintainState() {
        return maintainState;
    }

    public String getMaintainStateDesc() {
        return maintainStateDesc;
    }

    public String getMeteName() {
        return meteName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public Integer getStartTime() {
        return StartTime;
    }

    public String getStartTimeDesc() {
        return startTimeDesc;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setBusinessTypeDesc(String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }

    public void setCreateTimeDesc(String createTimeDesc) {
        this.createTimeDesc = createTimeDesc;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeDesc(String endTimeDesc) {
        this.endTimeDesc = endTimeDesc;
    }

    public void setIsReturnCar(String isReturnCar) {
        this.isReturnCar = isReturnCar;
    }

    public void setMaintainId(String maintainId) {
        this.maintainId = maintainId;
    }

    public void setMaintainState(Integer maintainState) {
        this.maintainState = maintainState;
    }

    public void setMaintainStateDesc(String maintainStateDesc) {
        this.maintainStateDesc = maintainStateDesc;
    }

    public void setMeteName(String meteName) {
        this.meteName = meteName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setStartTime(Integer startTime) {
        // No this. is needed because the capital S keeps the field apart from the parameter
        // startTime.
        StartTime = startTime;
    }

    public void setStartTimeDesc(String startTimeDesc) {
        this.startTimeDesc = startTimeDesc;
    }
}
