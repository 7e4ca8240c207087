/*
 * Holds what the pick-up and in-use order screens show: the latest OrderState, order, car and
 * parking details, a device MAC address and a few mode flags, all read and replaced through plain
 * accessors. Two methods carry logic. getDistance turns a float metre count into text with a metre
 * or kilometre unit taken from string resources. updateOrderInfo swaps in a new OrderState and
 * recomputes the cancel flag from its free-wait fields.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.UndergroundParking;

import java.text.DecimalFormat;

public class LanlaViaDataModel extends BaseRespBean {
    /**
     * Public, so it can be replaced directly, through setOrderState or through updateOrderInfo;
     * only updateOrderInfo also refreshes canCancle.
     */
    public OrderState orderState;
    private OrderInfo orderInfo;
    private CarInfo carInfo;
    private ParkingDetailsInfoEntity parkingInfo;
    private UndergroundParking undergroundParking;
    private String macAddress;
    private int sendState;
    private String orderId;
    //用车方式
    private int type;
    private boolean dailyRentMode;
    /**
     * Starts true and stays true until updateOrderInfo receives a non-null state.
     */
    private boolean canCancle = true;
    private AppTipsList tipsLists;
    /***两个页面用于区分,0:取车页面 ,1:用车页面*/
    private int orderType = 0;
    //tag=1确认找因修改名字
    private String updateCarNameSwitch;

    public CarInfo getCarInfo() {
        return carInfo;
    }

    /**
     * From 1000 upward the value is divided by 1000 and formatted with one decimal, e.g. 1530
     * gives 1.53 and then "1.5" plus the kilometre text. DecimalFormat uses the default locale, so
     * the separator may be a comma.
     */
    public String getDistance(float meter) {
        String dis;
        if (meter >= 1000) {
            DecimalFormat df = new DecimalFormat("#.0");//格式化小数
            dis = df.format(meter / 1000);
            dis += ResourceUtils.getString(R.string.mile_kilometre);
        } else {
            // The cast drops the fraction toward zero, e.g. 999.9 gives "999" plus the metre text;
            // negative input also lands here.
            int re = (int) meter;
            dis = re + ResourceUtils.getString(R.string.mile_metre);
        }
        return dis;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getOrderId() {
        return orderId;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public ParkingDetailsInfoEntity getParkingInfo() {
        return parkingInfo;
    }

    public int getSendState() {
        return sendState;
    }

    public AppTipsList getTipsLists() {
        return tipsLists;
    }

    public int getType() {
        return type;
    }

    public UndergroundParking getUndergroundParking() {
        return undergroundParking;
    }

    public String getUpdateCarNameSwitch() {
        return updateCarNameSwitch;
    }

    public boolean isDailyRentMode() {
        return dailyRentMode;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public void setDailyRentMode(boolean dailyRentMode) {
        this.dailyRentMode = dailyRentMode;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Unlike updateOrderInfo, leaves canCancle as it was.
     */
    public void setOrderState(OrderState orderState) {
        this.orderState = orderState;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setParkingInfo(ParkingDetailsInfoEntity parkingInfo) {
        this.parkingInfo = parkingInfo;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setTipsLists(AppTipsList tipsLists) {
        this.tipsLists = tipsLists;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUndergroundParking(UndergroundParking undergroundParking) {
        this.undergroundParking = undergroundParking;
    }

    public void setUpdateCarNameSwitch(String updateCarNameSwitch) {
        this.updateCarNameSwitch = updateCarNameSwitch;
    }

    /**
     * Cancelling stays allowed only while free waiting is active (freeWaitState 1) with time left.
     * For example, state 1 with 30000 ms gives true, while state 1 with 0 ms, or state 2, gives
     * false.
     */
    public void updateOrderInfo(OrderState response) {
        this.orderState = response;
        // A null response still clears orderState but keeps the previous canCancle.
        if (response != null) {
            long freeTime = response.freeWaitTime;
            if (response.freeWaitState == 1 && freeTime > 0) {
                canCancle = true;
            } else {
                canCancle = false;
            }
        }
    }

}
