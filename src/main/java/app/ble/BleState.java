/*
 * Holds the current connection (MAC, connected flag, device) in a lazily created singleton, and
 * each device's service and characteristic UUIDs in static maps. The maps are keyed by MAC with
 * colons removed, and each one is guarded by locking on itself. Lookups fall back to the fixed
 * default UUIDs when the MAC is empty or has no entry. BleController reads these UUIDs for every
 * notify subscription and every write.
 */
package app.ble;

import android.text.TextUtils;

import com.clj.fastble.data.BleDevice;

import java.util.HashMap;
import java.util.Map;

public class BleState {
    public String mac;
    public boolean connected;
    public BleDevice device;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile BleState instance = null;
    public static final String serviceUuid = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String characteristicUuid = "0000fff6-0000-1000-8000-00805f9b34fb";

    public static final Map<String, String> serviceUuids = new HashMap<>();
    public static final Map<String, String> characteristicUuids = new HashMap<>();

    // 服务 Service UUID
    public static void setServiceUuid(String mac, String uuid) {
        synchronized (serviceUuids) {
            try {
                // An empty MAC or UUID is ignored and any earlier entry is kept; a repeat call for
                // the same MAC replaces that MAC's entry.
                if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(mac)) {
                    return;
                }
                serviceUuids.put(normalizeMac(mac), uuid);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // 特征值 Characteristic UUID
    public static void setCharacteristicUuid(String mac, String uuid) {
        synchronized (characteristicUuids) {
            try {
                if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(mac)) {
                    return;
                }
                characteristicUuids.put(normalizeMac(mac), uuid);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static String getServiceUuid(String mac) {
        synchronized (serviceUuids) {
            if (!TextUtils.isEmpty(mac)) {
                String uuid = serviceUuids.get(normalizeMac(mac));
                // A missing or empty entry falls back to the default constant, so callers always
                // get a non-empty UUID.
                if (TextUtils.isEmpty(uuid)) {
                    return defaultServiceUuid();
                }
                return uuid;
            } else {
                return defaultServiceUuid();
            }
        }
    }

    public static String getCharacteristicUuid(String mac) {
        synchronized (characteristicUuids) {
            if (!TextUtils.isEmpty(mac)) {
                String uuid = characteristicUuids.get(normalizeMac(mac));
                // Same fallback as the service lookup, using the characteristic default.
                if (TextUtils.isEmpty(uuid)) {
                    return defaultCharacteristicUuid();
                }
                return uuid;
            } else {
                return defaultCharacteristicUuid();
            }
        }
    }

    /**
     * Only colons are removed and letter case is kept, so the upper-case and lower-case forms of
     * one MAC become separate keys.
     */
    public static String normalizeMac(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            return mac.replaceAll(":", "");
        }
        return "";
    }

    public static String defaultServiceUuid() {
        return serviceUuid;
    }

    public static String defaultCharacteristicUuid() {
        return characteristicUuid;
    }

    public static BleState getInstance() {
        if (instance == null) {
            synchronized (BleState.class) {
                // This second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new BleState();

                }
            }
        }
        return instance;
    }

    public BleDevice getDevice() {
        return device;
    }

    public String getMac() {
        return mac;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setDevice(BleDevice device) {
        this.device = device;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
