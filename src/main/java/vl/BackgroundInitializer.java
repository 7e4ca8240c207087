package vl;

import android.app.Application;

import com.jaldelin.dalvivo.util.DeviceIdHelper;

/**
 * Background-thread part of the application start. Nothing here touches the UI, and nothing in
 * onCreate waits for it.
 */
public class BackgroundInitializer {

    public static void init(Application application) {
        if (application == null) {
            return;
        }
        try {
            // The device id goes into the common request parameters and the crash report; it is
            // made and stored once here, off the main thread.
            DeviceIdHelper.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
