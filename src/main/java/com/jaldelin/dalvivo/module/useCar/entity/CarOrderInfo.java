/*
 * Holds the waiting order's fields as public values, with getters that mostly return them
 * unchanged. A few getters derive a value: the state checks against "01" and "02", the free
 * waiting time in seconds from minutes, and the charge background chosen from isCharging.
 */
package com.jaldelin.dalvivo.module.useCar.entity;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.BarrierBean;

import java.util.List;

/**
 * The waiting order as the waiting-car screen shows it, read from the order's dynamic info
 * (order/dynamicInfo.json). The keys are those of OrderWaitEntity, plus the return parking, the
 * Fun flag and the cancel information of the waiting screen.
 */
public class CarOrderInfo {

    /** 订单状态：01 等待用车，02 用车中 */
    public static final String STATE_WAITING = "01";
    /**
     * The state is compared through equals on the constant, so a null state is neither waiting nor
     * in use.
     */
    public static final String STATE_IN_USE = "02";

    public String orderId;
    /** 终端蓝牙信息（MAC） */
    public String mac;
    public String state;
    /** 免费停留时长，单位是分钟 */
    public int startRest;
    public String enmileage;
    public double carLat;
    public double carLon;
    public String parkingName;
    public String returnParkingName;
    public String plateNum;
    /**
     * Boxed so that a missing value stays null; only the value 1 means charging.
     */
    public Integer isCharging;
    public String cityCode;
    /** 用车前拍照页面 url */
    public String carImageBeforeUrl;
    /** 停车场入场图 url */
    public String electronicFenceUrl;
    public String distanceDesc;
    /** 停车场围栏点，每点含 latitude、longitude */
    public List<BarrierBean> barrier;
    /**
     * Boxed, so a missing entrance position is null rather than 0.0, and callers must check it
     * before unboxing.
     */
    public Double entranceLongitude;
    public Double entranceLatitude;
    public String routerUrl;
    public int funFlag;
    public String cancelInfo;

    public String getOrderId() {
        return orderId;
    }

    /**
     * The Bluetooth info is the mac field.
     */
    public String getBleInfo() {
        return mac;
    }

    public boolean isWaiting() {
        return STATE_WAITING.equals(state);
    }

    public boolean isInUse() {
        return STATE_IN_USE.equals(state);
    }

    public int getFreeWaitSeconds() {
        // Converts minutes to seconds: a startRest of 15 gives 900. A value above 35791394 minutes
        // would overflow int.
        return startRest * 60;
    }

    public String getEnduranceMileage() {
        return enmileage;
    }

    public double getCarLatitude() {
        return carLat;
    }

    public double getCarLongitude() {
        return carLon;
    }

    public String getPickUpParkingName() {
        return parkingName;
    }

    public String getReturnParkingName() {
        return returnParkingName;
    }

    public String getPlateNum() {
        return plateNum;
    }

    /** 充电中显示充电背景 */
    public int getChargeBackgroundRes() {
        // The null check comes first because comparing a null Integer with 1 would throw on
        // unboxing. Null, or any value other than 1, gives a transparent background.
        if (isCharging != null && isCharging == 1) {
            return R.drawable.img_icon_charge02;
        }
        return android.R.color.transparent;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCameraUrl() {
        return carImageBeforeUrl;
    }

    public String getParkingImageUrl() {
        return electronicFenceUrl;
    }

    public String getDistance() {
        return distanceDesc;
    }

    public List<BarrierBean> getFencePoints() {
        return barrier;
    }

    public Double getEntranceLatitude() {
        return entranceLatitude;
    }

    public Double getEntranceLongitude() {
        return entranceLongitude;
    }

    public String getRouterUrl() {
        return routerUrl;
    }

    public int getFunFlag() {
        return funFlag;
    }

    public String getCancelInfo() {
        return cancelInfo;
    }
}
