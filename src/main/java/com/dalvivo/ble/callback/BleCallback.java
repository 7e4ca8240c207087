package com.dalvivo.ble.callback;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

/**
 * Follows a Bluetooth connection to the car's box: started, failed, connected, disconnected.
 * A listener may take the short names (onStart, onConnected, onDisconnected) instead.
 */
public interface BleCallback {

    default void onStartConnect() {
        onStart();
    }

    void onConnectFail(BleException exception);

    default void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
        onConnected(device, gatt, status);
    }

    default void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        onDisconnected(isActiveDisConnected, device, gatt, status);
    }

    default void onStart() {
    }

    default void onConnected(BleDevice device, BluetoothGatt gatt, int status) {
    }

    default void onDisconnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
    }
}
