// Stand-in for FastBle's BleManager under the app's shrunk name (e3.a_2), beside the
// com.clj.fastble stand-in it hands on to (Bluetooth LE host: the car's box is a device this host
// does not have). Plain: no box is ever found, so v(mac) answers null and the app takes its
// network path for every car action; what needs a connected box fails at once.
package e3;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import callback.BleConnectCallback;
import g3.d_2;
import g3.i_2;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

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

    /** Sets the operation timeout; nothing is ever operated on here. */
    public void T(int timeoutMs) {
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
