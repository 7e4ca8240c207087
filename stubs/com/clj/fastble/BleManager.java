// Stand-in for FastBle's BleManager (Bluetooth LE host: no car box can be reached here).
// Plain: nothing is ever connected, so the release calls the app makes (under the names it calls:
// i, c and q) have nothing to do.
package com.clj.fastble;

import com.clj.fastble.data.BleDevice;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void i(BleDevice device) {
    }

    public void c(BleDevice device) {
    }

    public void q() {
    }
}
