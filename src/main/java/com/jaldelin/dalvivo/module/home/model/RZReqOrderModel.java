/*
 * Carries the inputs of an order request: car, company and type ids, insurance and abatement
 * choices as strings, start and end times as longs, a delivery type, and a chosen parking lot id.
 * Every String getter turns null into "", so callers can concatenate or compare the values without
 * a null check. The long and int getters return 0 for any value that was never set. The class does
 * not implement Parcelable, so it cannot be put into a Parcel as a whole.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class RZReqOrderModel extends BaseRespBean{

    /**
     * carId : 6f07c740833c4b9787a2e12fd807914a
     * carCompanyId : 9988
     * carTypeId : 01
     * insuranceFlag : true
     * insuranceAddType : 3
     * startTime : 1482310080000
     * endTime : 1482311220000
     * abatement : 3
     * orderId :
     */

    private String carId;
    private String carCompanyId;
    private String carTypeId;
    private String insuranceFlag;
    private String insuranceAddType;
    /**
     * startTime and endTime are primitives and need no null guard; each stays 0 until its setter
     * is called.
     */
    private long startTime;
    private long endTime;
    private String abatement;
    /**
     * The sample shows an empty orderId; getOrderId returns "" both for an empty value and for one
     * that was never set.
     */
    private String orderId;
    /**
     * 用车界面点击“去下单”时的取还车类型
     */
    private int orderDeliveryType;
    /**
     * 选中的取车停车场id
     */
    private String takeParkingId;

    public String getAbatement() {
        // Null becomes "", so an unset abatement reads as "" rather than null; an explicitly set
        // "3" is returned unchanged.
        return abatement==null?"":abatement;
    }

    public String getCarCompanyId() {
        return carCompanyId==null?"":carCompanyId;
    }

    public String getCarId() {
        return carId==null?"":carId;
    }

    public String getCarTypeId() {
        return carTypeId==null?"":carTypeId;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getInsuranceAddType() {
        return insuranceAddType==null?"":insuranceAddType;
    }

    public String getInsuranceFlag() {
        return insuranceFlag==null?"":insuranceFlag;
    }

    /**
     * Returns 0 when setOrderDeliveryType was never called, so callers cannot tell "unset" apart
     * from a real type of 0.
     */
    public int getOrderDeliveryType() {
        return orderDeliveryType;
    }

    public String getOrderId() {
        return orderId==null?"":orderId;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Uses the same null-to-"" mapping as the other String getters; when no parking lot is chosen
     * the result is "".
     */
    public String getTakeParkingId() {
        return takeParkingId==null?"":takeParkingId;
    }

    public void setAbatement(String abatement) {
        this.abatement = abatement;
    }

    public void setCarCompanyId(String carCompanyId) {
        this.carCompanyId = carCompanyId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setInsuranceAddType(String insuranceAddType) {
        this.insuranceAddType = insuranceAddType;
    }

    public void setInsuranceFlag(String insuranceFlag) {
        this.insuranceFlag = insuranceFlag;
    }

    public void setOrderDeliveryType(int orderDeliveryType) {
        this.orderDeliveryType = orderDeliveryType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTakeParkingId(String takeParkingId) {
        this.takeParkingId = takeParkingId;
    }
}
