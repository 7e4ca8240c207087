// Stand-in for FastBle's BleWriteCallback (Bluetooth LE host: not available here).
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    /** The bytes were written to the characteristic. */
    public void onWriteSuccess() {
    }

    /** The bytes could not be written. */
    public void onWriteFailure(BleException exception) {
    }
}
