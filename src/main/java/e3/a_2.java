// FastBle's BleManager under the project's renamed name (e3.a_2), over the Bluetooth LE host.
// The car's Bluetooth box is a device this host does not have: no box is ever found, so
// v(mac) answers null and the app takes its network path for every car action.
package e3;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import callback.BleConnectCallback;
import g3.d_2;
import g3.i_2;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private int operateTimeout = 5000;

    public static a_2 r() {
        return INSTANCE;
    }

    /** Looks up the car box with this MAC; none can be found here. */
    public BleDevice v(String mac) {
        return null;
    }

    /** Connects to a found device; only reached with a device from v, so never here. */
    public void b(BleDevice device, BleConnectCallback callback) {
    }

    /** Disconnects the device. */
    public void g(BleDevice device) {
        BleManager.getInstance().c(device);
    }

    /** Drops what is kept for the device. */
    public void I(BleDevice device) {
        BleManager.getInstance().i(device);
    }

    public void T(int timeoutMs) {
        operateTimeout = timeoutMs;
    }

    /** Switches on notifications; the device is not connected, so this fails at once. */
    public void F(BleDevice device, String serviceUuid, String characteristicUuid, d_2 callback) {
        if (callback != null) {
            callback.d(new NotConnected());
        }
    }

    /** Writes bytes to the device; the device is not connected, so this fails at once. */
    public void X(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data, i_2 callback) {
        if (callback != null) {
            callback.onWriteFailure(new NotConnected());
        }
    }

    private static class NotConnected extends i3.a_2 {
        NotConnected() {
            super(102, "This device not connect!");
        }
    }
}
