/*
 * Carries the order, car, location, face-check and cancellation data of one response as private
 * fields, each with one getter and one setter. No method validates, defaults or derives anything,
 * so any rule about what a field may hold lives with the code that fills or reads it. Nested
 * objects such as CarInfo, CarPosition and the two EntranceModel locations are returned by
 * reference, so changing a returned object changes the one this bean holds.
 */
package com.jaldelin.dalvivo.module.homeDelivery.waitCar;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.CarPosition;
import com.jaldelin.dalvivo.module.useCar.model.EntranceModel;

/**
 * 待取车详情接口
 *
 */
public class SCSMBean extends BaseRespBean {

    // 订单编号
    private String orderId;

    /**
     * Same CarInfo type that DeliveryCarPicMode carries, so car details read the same way in both
     * responses.
     */
    private CarInfo carInfo;

    private CarTypeInfo carTypeInfo;

    // 车辆位置信息
    private CarPosition carPosition;

    /**
     * A bare int with no constants in this class; like every int field here, it reads as 0 until
     * set, so 0 also stands for a missing value.
     */
    private int deliveryType;

    /**
     * Kept as a String, so the number's formatting and leading characters are preserved as
     * received.
     */
    private String sendTel;

    // 运营人员位置信息
    private EntranceModel operatorLocation;

    // 接车地址
    private String takeParkingAddress;

    // 用户位置信息
    private EntranceModel userLocation;

    // 人脸认证是否开启
    private int faceSwitch;

    private String operationStateDesc;

    // 离车取消订单时间
    private int leaveCancelTime;

    // 订单继续时间
    private int orderContinueTime;

    // 订单状态
    private String orderState;

    /**
     * Also present on DeliveryCarPicMode with the same name and type.
     */
    private String innerRecognition;

    //取消订单原因描述
    private String cancleCaseDesc;

    //已取消次数
    private int cancelCount;

    //已系统取消次数
    private int sysCancelCount;

    //脸部认证结果状态
    private int faceResult;

    //订单状态
    private int bookingFormStatus;

    private String companyId;

    /**
     * A String, unlike the int bookingFormStatus, so status checks on the two fields need
     * different comparisons.
     */
    private String deliveryStatus;

    /**
     * carDirection and findCarTag are bare ints; this class fixes no meaning for any of their
     * values.
     */
    private int carDirection;

    private int findCarTag;

    // 车辆Id
    private String carId;

    // 人脸识别结果描述
    private String faceResultDesc;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public CarTypeInfo getCarTypeInfo() {
        return carTypeInfo;
    }

    public void setCarTypeInfo(CarTypeInfo carTypeInfo) {
        this.carTypeInfo = carTypeInfo;
    }

    public CarPosition getCarPosition() {
        return carPosition;
    }

    public void setCarPosition(CarPosition carPosition) {
        this.carPosition = carPosition;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getSendTel() {
        return sendTel;
    }

    public void setSendTel(String sendTel) {
        this.sendTel = sendTel;
    }

    public EntranceModel getOperatorLocation() {
        return operatorLocation;
    }

    public void setOperatorLocation(EntranceModel operatorLocation) {
        this.operatorLocation = operatorLocation;
    }

    public String getTakeParkingAddress() {
        return takeParkingAddress;
    }

    public void setTakeParkingAddress(String takeParkingAddress) {
        this.takeParkingAddress = takeParkingAddress;
    }

    public EntranceModel getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(EntranceModel userLocation) {
        this.userLocation = userLocation;
    }

    public int getFaceSwitch() {
        return faceSwitch;
    }

    public void setFaceSwitch(int faceSwitch) {
        this.faceSwitch = faceSwitch;
    }

    public String getOperationStateDesc() {
        return operationStateDesc;
    }

    public void setOperationStateDesc(String operationStateDesc) {
        this.operationStateDesc = operationStateDesc;
    }

    public int getLeaveCancelTime() {
        return leaveCancelTime;
    }

    public void setLeaveCancelTime(int leaveCancelTime) {
        this.leaveCancelTime = leaveCancelTime;
    }

    public int getOrderContinueTime() {
        return orderContinueTime;
    }

    public void setOrderContinueTime(int orderContinueTime) {
        this.orderContinueTime = orderContinueTime;
    }

    /**
     * Returns the String state; the int bookingFormStatus is a separate field and is not kept in
     * step with it here.
     */
    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getInnerRecognition() {
        return innerRecognition;
    }

    public void setInnerRecognition(String innerRecognition) {
        this.innerRecognition = innerRecognition;
    }

    public String getCancleCaseDesc() {
        return cancleCaseDesc;
    }

    public void setCancleCaseDesc(String cancleCaseDesc) {
        this.cancleCaseDesc = cancleCaseDesc;
    }

    public int getCancelCount() {
        return cancelCount;
    }

    public void setCancelCount(int cancelCount) {
        this.cancelCount = cancelCount;
    }

    public int getSysCancelCount() {
        return sysCancelCount;
    }

    public void setSysCancelCount(int sysCancelCount) {
        this.sysCancelCount = sysCancelCount;
    }

    public int getFaceResult() {
        return faceResult;
    }

    public void setFaceResult(int faceResult) {
        this.faceResult = faceResult;
    }

    public int getBookingFormStatus() {
        return bookingFormStatus;
    }

    public void setBookingFormStatus(int bookingFormStatus) {
        this.bookingFormStatus = bookingFormStatus;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public int getCarDirection() {
        return carDirection;
    }

    public void setCarDirection(int carDirection) {
        this.carDirection = carDirection;
    }

    public int getFindCarTag() {
        return findCarTag;
    }

    public void setFindCarTag(int findCarTag) {
        this.findCarTag = findCarTag;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getFaceResultDesc() {
        return faceResultDesc;
    }

    public void setFaceResultDesc(String faceResultDesc) {
        this.faceResultDesc = faceResultDesc;
    }
}
