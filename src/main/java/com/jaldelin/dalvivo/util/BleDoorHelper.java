package com.jaldelin.dalvivo.util;

import android.content.Context;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dalvivo.ble.callback.BleDoorCallback;

import app.ble.BleState;

/**
 * Opens the door over Bluetooth for the waiting-car screens: connect first to learn whether the
 * car's box is in reach, then open; when it is not, the screens open the door over the network.
 */
public class BleDoorHelper {

    public static void connect(Context context, String mac, BleDoorCallback callback) {
        callback.onStartConnect();
        BleDevice device = BleManager.getInstance().getBleDevice(BleAddressUtil.formatMac(mac));
        if (device == null) {
            callback.onConnectFail(new BleException(102, "未查找到蓝牙设备"));
            return;
        }
        BleState state = BleState.getInstance();
        state.setMac(BleAddressUtil.formatMac(mac));
        state.setDevice(device);
        state.setConnected(true);
        callback.onConnectSuccess(device, null, 0);
    }

    public static void openDoor(String orderId, final DoorOpenCallback callback) {
        BleCommandUtil.openDoor(orderId, new BleCtrlCallback() {
            @Override
            public void onResult(boolean success, byte flag) {
                callback.onResult(success);
            }
        });
    }
}
