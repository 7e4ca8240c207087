// Stand-in for FastBle's BleNotifyCallback (Bluetooth LE host: not available here).
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    /** Notifications were switched on. */
    public abstract void onNotifySuccess();

    /** Notifications could not be switched on. */
    public abstract void onNotifyFailure(BleException exception);

    /** The characteristic sent these bytes. */
    public abstract void onCharacteristicChanged(byte[] data);
}
