package com.jaldelin.dalvivo.util;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dalvivo.ble.callback.BleCallback;

import app.ble.BleState;
import app.common.BleCarControl;

/**
 * Car commands over Bluetooth for the using-car, exchange and order screens: connect first to
 * learn whether the car's box is in reach, then send one command; the box's answer comes back
 * through a {@link BleCtrlCallback}. The commands themselves run through BleCarControl. When no
 * box is found the connect fails and the screens take their network path.
 */
public class BleCommandUtil {
    /** The result byte BleCarControl reports when the box cannot be reached. */
    private static final byte NOT_REACHED = 17;

    public static void connect(String mac, BleCallback callback) {
        callback.onStartConnect();
        BleDevice device = BleManager.getInstance().getBleDevice(mac);
        if (device == null) {
            callback.onConnectFail(new BleException(102, "未查找到蓝牙设备"));
            return;
        }
        BleState state = BleState.getInstance();
        state.setMac(mac);
        state.setDevice(device);
        state.setConnected(true);
        callback.onConnectSuccess(device, null, 0);
    }

    public static void openDoor(String orderId, BleCtrlCallback callback) {
        if (reached(callback)) {
            BleCarControl.openDoor(orderId, BleState.getInstance().getMac(), callback);
        }
    }

    public static void closeDoor(String orderId, BleCtrlCallback callback) {
        if (reached(callback)) {
            BleCarControl.closeDoor(orderId, BleState.getInstance().getMac(), callback);
        }
    }

    /** Locks the car at the end of an order: doors shut and power off. */
    public static void lockCar(String orderId, BleCtrlCallback callback) {
        if (reached(callback)) {
            BleCarControl.closeDoorAndPowerOff(orderId, BleState.getInstance().getMac(), callback);
        }
    }

    /** Returns the car: doors shut and power off. */
    public static void returnCar(String orderId, BleCtrlCallback callback) {
        if (reached(callback)) {
            BleCarControl.closeDoorAndPowerOff(orderId, BleState.getInstance().getMac(), callback);
        }
    }

    /** Stops the command under way. */
    public static void cancelConnect() {
        BleCarControl.cancelTasks();
    }

    /** Lets go of the box. */
    public static void release() {
        BleCarControl.disconnectBle();
        reset();
    }

    /** Forgets the box, so the next command connects again. */
    public static void reset() {
        BleState state = BleState.getInstance();
        state.setConnected(false);
        state.setDevice(null);
        state.setMac(null);
    }

    private static boolean reached(BleCtrlCallback callback) {
        if (BleState.getInstance().isConnected() && BleState.getInstance().getDevice() != null) {
            return true;
        }
        callback.onResult(false, NOT_REACHED);
        return false;
    }
}
