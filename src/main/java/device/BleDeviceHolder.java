package device;

import com.clj.fastble.data.BleDevice;

import app.ble.BleState;

/**
 * The car box the current action works with, as the shared Bluetooth state holds it.
 */
public class BleDeviceHolder {
    private static final BleDeviceHolder INSTANCE = new BleDeviceHolder();

    public static BleDeviceHolder getInstance() {
        return INSTANCE;
    }

    public BleDevice getCurrentDevice() {
        return BleState.getInstance().getDevice();
    }
}
