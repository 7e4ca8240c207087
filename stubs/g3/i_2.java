// Stand-in for FastBle's BleWriteCallback under the app's shrunk name (g3.i_2), beside the
// com.clj.fastble stand-in (Bluetooth LE host: not available here).
package g3;

public abstract class i_2 {

    /** The bytes were written to the characteristic. */
    public void onWriteSuccess() {
    }

    /** The bytes could not be written. */
    public void onWriteFailure(com.clj.fastble.exception.BleException exception) {
    }
}
