package com.dalvivo.ble;

import com.clj.fastble.data.BleDevice;

import app.ble.BleState;

/**
 * The car box the app is connected to, as the shared Bluetooth state holds it.
 */
public class BleConnector {
    private static final BleConnector INSTANCE = new BleConnector();

    public static BleConnector getInstance() {
        return INSTANCE;
    }

    /** The connected box, or null. */
    public BleDevice getConnectedDevice() {
        BleState state = BleState.getInstance();
        return state.isConnected() ? state.getDevice() : null;
    }
}
