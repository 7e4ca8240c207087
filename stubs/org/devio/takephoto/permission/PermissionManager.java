// Stand-in for TakePhoto's PermissionManager (camera/storage permissions for the picker).
// Plain: the picker here opens nothing, so no permission is needed; a denial from the system's
// permission result is reported to the listener's takeFail.
package org.devio.takephoto.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class PermissionManager {
    public enum TPermissionType {
        GRANTED,
        DENIED,
        WAIT,
        NOT_NEED
    }

    public static final String MSG_DENIED = "没有相机或存储权限 (camera or storage permission denied)";

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        // NOT_NEED for any input in this stub; the library checks the call's camera and storage
        // permissions.
        return TPermissionType.NOT_NEED;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return TPermissionType.WAIT;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        // A grant is ignored here; the library then runs the waiting call.
        if (type == TPermissionType.DENIED && listener != null) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), MSG_DENIED);
        }
    }
}
