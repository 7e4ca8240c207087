// Stand-in for FastBle's BleNotifyCallback under the app's shrunk name (g3.d_2), beside the
// com.clj.fastble stand-in (Bluetooth LE host: not available here).
package g3;

public abstract class d_2 {

    /** Notifications were switched on. */
    public abstract void e();

    /** Notifications could not be switched on. */
    public abstract void d(i3.a_2 exception);

    /** The characteristic sent these bytes. */
    public abstract void c(byte[] data);
}
