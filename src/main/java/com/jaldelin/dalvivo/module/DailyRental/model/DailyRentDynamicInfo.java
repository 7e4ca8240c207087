/*
 * Carries the changing state of a daily rental booking: an appointment time and a current time,
 * cancel counts, order and car ids, the car's info, position and type, a fee, contact and parking
 * fields, and a status value. It is a plain holder with getters and setters, and nothing here
 * computes or checks a value.
 */
package com.jaldelin.dalvivo.module.DailyRental.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.CarPosition;

public class DailyRentDynamicInfo extends BaseRespBean {

    /**
     * Returns the appointment time as a long. nowTime is also a long, so a caller can subtract the
     * two directly, for example 5000 - 2000 = 3000 in whatever unit both share.
     */
    public long getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(long appointTime) {
        this.appointTime = appointTime;
    }

    private long appointTime;
    private int appointmentType;
    private int cancelCount;
    private String carId;
    /**
     * carInfo, carPosition and carTypeInfo are nested objects that stay null until they are set.
     */
    private CarInfo carInfo;
    private CarPosition carPosition;
    private CarTypeInfo carTypeInfo;
    private int checkLate;
    private String comCouponInfo;
    private String companyId;
    private int customerCancel;
    private long nowTime;
    private String orderId;
    /**
     * Held as text, not as a number, so any amount must be parsed by the caller before arithmetic.
     */
    private String reserveFee;
    private String sendTel;
    /**
     * Held as a String while cancelCount is an int, so it must be parsed before arithmetic.
     * Compared as text, "10" sorts before "9".
     */
    private String sysCancelCount;
    private String takeParkingId;
    /**
     * The capitalized name is used as it stands; setBookingFormStatus assigns it without this
     * because the parameter name differs in case.
     */
    private int BookingFormStatus;


    public int getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }

    public int getBookingFormStatus() {
        return BookingFormStatus;
    }

    public void setBookingFormStatus(int bookingFormStatus) {
        BookingFormStatus = bookingFormStatus;
    }


    public int getCancelCount() {
        return cancelCount;
    }

    public void setCancelCount(int cancelCount) {
        this.cancelCount = cancelCount;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public CarPosition getCarPosition() {
        return carPosition;
    }

    public void setCarPosition(CarPosition carPosition) {
        this.carPosition = carPosition;
    }

    public CarTypeInfo getCarTypeInfo() {
        return carTypeInfo;
    }

    public void setCarTypeInfo(CarTypeInfo carTypeInfo) {
        this.carTypeInfo = carTypeInfo;
    }

    public int getCheckLate() {
        return checkLate;
    }

    public void setCheckLate(int checkLate) {
        this.checkLate = checkLate;
    }

    public String getComCouponInfo() {
        return comCouponInfo;
    }

    public void setComCouponInfo(String comCouponInfo) {
        this.comCouponInfo = comCouponInfo;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getCustomerCancel() {
        return customerCancel;
    }

    public void setCustomerCancel(int customerCancel) {
        this.customerCancel = customerCancel;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReserveFee() {
        return reserveFee;
    }

    public void setReserveFee(String reserveFee) {
        this.reserveFee = reserveFee;
    }

    public String getSendTel() {
        return sendTel;
    }

    public void setSendTel(String sendTel) {
        this.sendTel = sendTel;
    }

    public String getSysCancelCount() {
        return sysCancelCount;
    }

    public void setSysCancelCount(String sysCancelCount) {
        this.sysCancelCount = sysCancelCount;
    }

    public String getTakeParkingId() {
        return takeParkingId;
    }

    public void setTakeParkingId(String takeParkingId) {
        this.takeParkingId = takeParkingId;
    }

}
