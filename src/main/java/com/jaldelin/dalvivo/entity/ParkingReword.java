/*
 * Groups a list of ParkingRewordItem rows with a description, an order-state string, the h5Url
 * string, a pay-parking-fee string, a city code and an int switch. The class only stores these
 * values; all interpretation happens in its callers.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class ParkingReword extends BaseRespBean {
    private String desc;

    private String orderState;

    private String h5Url;

    /**
     * No default list is created here, so it stays null until set; check it before iterating.
     */
    private List<ParkingRewordItem> rewordList;

    private String payParkingFee;

    private String cityCode;

    /**
     * An int, so it reads 0 when never set, and callers cannot tell that from an explicit 0.
     */
    private int parkingFeeSwitch;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getParkingFeeSwitch() {
        return parkingFeeSwitch;
    }

    public void setParkingFeeSwitch(int parkingFeeSwitch) {
        this.parkingFeeSwitch = parkingFeeSwitch;
    }

    public void setPayParkingFee(String payParkingFee) {
        this.payParkingFee = payParkingFee;
    }

    public String getPayParkingFee() {
        return payParkingFee;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public List<ParkingRewordItem> getRewordList() {
        return rewordList;
    }

    public void setRewordList(List<ParkingRewordItem> rewordList) {
        this.rewordList = rewordList;
    }
}
