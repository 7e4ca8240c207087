package com.jaldelin.dalvivo.util;

import app.common.BluetoothUtil;

/**
 * The car box's MAC as the server sends it (12 hex digits) turned into the colon form
 * Bluetooth looks devices up by.
 */
public class BleAddressUtil {

    public static String formatMac(String address) {
        if (address == null) {
            return null;
        }
        return BluetoothUtil.formatMacAddress(address);
    }
}
