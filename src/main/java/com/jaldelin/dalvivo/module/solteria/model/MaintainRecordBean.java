/*
 * Holds one maintenance record with the same fields as MaintainInfoBean plus carPictureList, a
 * list of MaintainPictureShowBean entries for the vehicle's pictures. Every getter returns the
 * field as stored, so the strings, the Integers and the picture list may be null. Field names
 * follow the keys in the sample comment, including the capitalised StartTime.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class MaintainRecordBean extends BaseRespBean {

    /**
     * businessType : 1
     * businessTypeDesc : 出车
     * createTimeDesc : 2019-02-27 10:18:42
     * endTime : 1028
     * endTimeDesc : 1111-11-11 11:11:11
     * isReturnCar : true
     * maintainId : 1920
     * maintainState : 1
     * maintainStateDesc : 待维修
     * meteName : 丰田E系
     * orderId : 1290581
     * plateNum :
     * StartTime : 238242
     * startTimeDesc : 2222-22-22 22:22:22
     */

    /**
     * 业务类型1出车、2还车、
     */
    private int businessType;
    private String businessTypeDesc;
    private String carPic;
    private String createTimeDesc;
    /**
     * Integer, so a missing time stays null, and reading it into an int then throws
     * NullPointerException.
     */
    private Integer endTime;
    private String endTimeDesc;
    /**
     * Text such as "true" in the sample; compare it as a string.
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
     * The capital S matches the sample key; the accessors are still named getStartTime and
     * setStartTime.
     */
    private Integer StartTime;
    private String startTimeDesc;
    /**
     * Not defaulted: getCarPictureList returns null when the list is absent, unlike the
     * installment beans' list getters, so iterate only after a null check.
     */
    private List<MaintainPictureShowBean> carPictureList;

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

    public List<MaintainPictureShowBean> getCarPictureList() {
        return carPictureList;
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
        // Assigns without this. because the capitalised field name differs from the parameter.
        StartTime = startTime;
    }

    public void setStartTimeDesc(String startTimeDesc) {
        this.startTimeDesc = startTimeDesc;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this bean.
     */
    public void setCarPictureList(List<MaintainPictureShowBean> carPictureList) {
        this.carPictureList = carPictureList;
    }
}
