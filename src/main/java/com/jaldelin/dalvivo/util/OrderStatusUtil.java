package com.jaldelin.dalvivo.util;

import com.dalvivo.base_library.util.CheckLogicUtil;

import app.common.BluetoothUtil;

/**
 * The checks the waiting-car and open-door screens make before opening the door over Bluetooth:
 * whether the phone can and may use Bluetooth, whether the current order's car carries a Bluetooth
 * box (its info is kept by UserPrefs), and the box's address taken from that info.
 */
public class OrderStatusUtil {

    /**
     * 手机蓝牙是否已开启
     */
    public static boolean isBluetoothEnabled() {
        return BluetoothUtil.isBluetoothEnabled();
    }

    /**
     * 是否可走蓝牙开门：手机有蓝牙功能
     */
    public static boolean isBleDoorEnabled() {
        return BluetoothUtil.hasBluetooth();
    }

    public static boolean isBleUnlockEnabled() {
        return isBleDoorEnabled();
    }

    /**
     * 蓝牙开门不可用（手机蓝牙未开启），失败时不再提供蓝牙开门选项
     */
    public static boolean hasAutoSleep() {
        return !BluetoothUtil.isBluetoothEnabled();
    }

    public static boolean isBleUnlockBlocked() {
        return hasAutoSleep();
    }

    /**
     * 当前订单车辆带蓝牙盒子（保存了蓝牙信息）
     */
    public static boolean isDalvivoCar() {
        return !CheckLogicUtil.isEmpty(UserPrefs.getBleInfo());
    }

    /**
     * 蓝牙信息转成蓝牙设备的mac地址
     */
    public static String getMacAddress(String bleInfo) {
        if (bleInfo == null) {
            return null;
        }
        return BleAddressUtil.formatMac(bleInfo.trim());
    }

    public static String toBleAddress(String bleInfo) {
        return getMacAddress(bleInfo);
    }
}
