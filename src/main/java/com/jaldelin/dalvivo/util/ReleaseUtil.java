package com.jaldelin.dalvivo.util;

/**
 * Lets go of what a car-control screen held when it closes: the Bluetooth link to the car box.
 */
public final class ReleaseUtil {

    private ReleaseUtil() {
    }

    public static void release() {
        BleCommandUtil.release();
    }
}
