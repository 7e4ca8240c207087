// Stand-in for FastBle's BleManager (Bluetooth LE host: the car's box is a device this host does
// not have). Plain: no box is ever found, so getBleDevice(mac) answers null and the app takes its
// network path for every car action; what needs a connected box fails at once, and the release
// calls the app makes have nothing to do.
package com.clj.fastble;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.OtherException;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** Looks up the car box with this MAC; none can be found here. */
    public BleDevice getBleDevice(String mac) {
        return null;
    }

    /** Connects to a found device; only reached with a device from getBleDevice, so never here. */
    public void connect(BleDevice device, BleGattCallback callback) {
    }

    /** Disconnects the device. */
    public void disconnect(BleDevice device) {
    }

    /** Drops what is kept for the device. */
    public void clearCharacterCallback(BleDevice device) {
    }

    /** Sets the operation timeout; nothing is ever operated on here. */
    public void setOperateTimeout(int timeoutMs) {
    }

    /** Switches on notifications; the device is not connected, so this fails at once. */
    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        if (callback != null) {
            callback.onNotifyFailure(new OtherException("This device not connect!"));
        }
    }

    /** Writes bytes to the device; the device is not connected, so this fails at once. */
    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        if (callback != null) {
            callback.onWriteFailure(new OtherException("This device not connect!"));
        }
    }

    /** Lets go of everything; nothing is held here. */
    public void destroy() {
    }
}
