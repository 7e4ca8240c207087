package com.dalvivo.framework.android.service.bluetoothservice.bluetooth;

/**
 * Base for platform Bluetooth wrappers; the callback type is generic so each subclass decides
 * which callback kinds it accepts.
 */
public abstract class BaseBluetooth {

    /**
     * 停止扫描
     * @param <T> 回调
     */
    public abstract <T> void stopScan(T t);
}
