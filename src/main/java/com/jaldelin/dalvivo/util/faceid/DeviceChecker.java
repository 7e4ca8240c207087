package com.jaldelin.dalvivo.util.faceid;

import android.content.Context;

/**
 * The accelerometer check of {@link SensorUtil}, as the liveness screens use it: the face is
 * only taken while the phone is held upright.
 */
public class DeviceChecker extends SensorUtil {

    public DeviceChecker(Context context) {
        super(context);
    }
}
