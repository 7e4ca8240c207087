/*
 * Static helpers around the default Bluetooth adapter: formatting a MAC string, and checking
 * whether an adapter exists or is on, or turning it on. Each method looks up the adapter again,
 * and a missing adapter gives false instead of an exception.
 */
package app.common;

import android.bluetooth.BluetoothAdapter;

public class BluetoothUtil {
    /**
     * 格式化mac地址
     *
     * @param address 蓝牙设备的mac地址
     */
    public static String formatMacAddress(String address) {
        // Only a bare 12-character address is reformatted. Anything else, including an address
        // that already has colons, comes back unchanged. The address must not be null.
        if (address.length() != 12) {
            return address;
        }
        StringBuffer mac = new StringBuffer(address);
        // Each insert adds one character, so stepping by 3 hits 2, 5, 8, 11 and 14. AABBCCDDEEFF
        // becomes AA:BB:CC:DD:EE:FF, and the loop stops at length 17.
        for (int i = 2; i < mac.length(); i += 3) {
            mac.insert(i, ":");
        }
        return mac.toString();
    }
    /**
     * 判断蓝牙是否开启
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            return adapter.isEnabled();
        }
        return false;
    }

    /**
     * 该手机是否有蓝牙功能
     */
    public static boolean hasBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null;
    }

    /**
     * 打开蓝牙
     */
    public static boolean enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean success = true;
        if (adapter != null) {
            try {
                success = adapter.enable();
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
        } else {
            success = false;
        }
        return success;
    }
}
