package app.common.core.util.liveness;

import android.content.Context;

import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.util.ConUtil;

/**
 * Prepares the liveness SDK for a check page: takes the liveness licence for this device from
 * the licence server on a background thread (as FaceIdCheckTipActivity does).
 */
public class SdkInitHelper {

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final String uuid = ConUtil.getUUIDString(appContext);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Manager manager = new Manager(appContext);
                manager.registerLicenseManager(new LivenessLicenseManager(appContext));
                manager.takeLicenseFromNetwork(uuid);
            }
        }).start();
    }
}
