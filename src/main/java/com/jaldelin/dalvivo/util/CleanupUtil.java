package com.jaldelin.dalvivo.util;

import app.common.CustomerServiceHelper;
import app.common.HttpRequester;

/**
 * What the using-car screen lets go of when it is destroyed: the HTTP requests still under way,
 * the customer-service subscriptions and the car box's Bluetooth connection.
 */
public class CleanupUtil {

    public static void release() {
        HttpRequester.cancelAll();
        CustomerServiceHelper.disposeAll();
        BleCommandUtil.release();
    }
}
