package common;

import android.Manifest;
import android.app.Activity;

import com.yanzhenjie.permission.AndPermission;

/**
 * Asks for the permissions a camera page needs before it opens the camera.
 */
public class PermissionHelper {

    private static final int REQUEST_CAMERA = 4002;

    /** Asks Android for the camera when it is not granted yet; the answer goes to the activity. */
    public static void requestCamera(Activity activity) {
        if (!AndPermission.hasPermission(activity, Manifest.permission.CAMERA)) {
            AndPermission.with(activity)
                    .requestCode(REQUEST_CAMERA)
                    .permission(Manifest.permission.CAMERA)
                    .start();
        }
    }
}
