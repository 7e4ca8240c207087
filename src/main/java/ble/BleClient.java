package ble;

import android.content.Context;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import app.ble.BleState;

/**
 * The app's Bluetooth client for the car box, over FastBle's BleManager: set up once,
 * then used to let go of the box when a screen is done.
 */
public class BleClient {
    private static final BleClient INSTANCE = new BleClient();

    private Context context;
    private boolean logEnabled;
    private int reConnectCount;

    public static BleClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public BleClient enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    public BleClient setReConnectCount(int count) {
        reConnectCount = count;
        return this;
    }

    public BleClient setOperateTimeout(int timeoutMs) {
        BleManager.getInstance().setOperateTimeout(timeoutMs);
        return this;
    }

    public void disconnect(BleDevice device) {
        if (device == null) {
            return;
        }
        BleManager.getInstance().disconnect(device);
        BleState state = BleState.getInstance();
        if (device == state.getDevice()) {
            state.setConnected(false);
        }
    }

    public void disconnectAllDevice() {
        disconnect(BleState.getInstance().getDevice());
    }

    /** Lets go of everything: the box is disconnected and forgotten. */
    public void destroy() {
        BleDevice device = BleState.getInstance().getDevice();
        disconnectAllDevice();
        if (device != null) {
            BleManager.getInstance().clearCharacterCallback(device);
        }
        BleState state = BleState.getInstance();
        state.setDevice(null);
        state.setMac(null);
        state.setConnected(false);
    }
}
