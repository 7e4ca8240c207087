package com.jaldelin.dalvivo.util;

/**
 * Whether the door opened over Bluetooth.
 */
public interface DoorOpenCallback {
    void onResult(boolean success);
}
