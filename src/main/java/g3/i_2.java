// FastBle's BleWriteCallback under the project's renamed name (g3.i_2).
package g3;

public abstract class i_2 {

    /** The bytes were written to the characteristic. */
    public void onWriteSuccess() {
    }

    /** The bytes could not be written. */
    public void onWriteFailure(com.clj.fastble.exception.BleException exception) {
    }
}
