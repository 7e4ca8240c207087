package com.dalvivo.ble.callback;

/**
 * Follows the Bluetooth connection made to open the car's door (see {@link BleCallback}).
 */
public interface BleDoorCallback extends BleCallback {
}
