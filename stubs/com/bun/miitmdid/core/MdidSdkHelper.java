// Stand-in for the MSA OAID SDK's MdidSdkHelper (device id host: not available here).
// Plain: no certificate is accepted and the device is reported as not supported, so no id is given;
// the caller then reports "not supported" to its own listener with an empty IdSupplierImpl.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** The result code the stand-in gives: this device is not supported. */
    public static final int CODE_DEVICE_NOT_SUPPORTED = 1008612;

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
    }

    public static int InitSdk(Context context, boolean logOn, boolean oaid, boolean vaid, boolean aaid,
                              IIdentifierListener listener) {
        return CODE_DEVICE_NOT_SUPPORTED;
    }
}
