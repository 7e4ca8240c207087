/*
 * Permission result for the custom camera path. On grant it hides the tip and opens CameraActivity
 * with the callback's photoType, and on denial it only hides the tip.
 */
package com.jaldelin.dalvivo.module.certification;

import androidx.annotation.NonNull;

import java.util.List;

import com.yanzhenjie.permission.PermissionListener;

public class CustomCameraPermissionListener implements PermissionListener {
    public final CameraPermissionCallback callback;

    public CustomCameraPermissionListener(CameraPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        // The photo type comes from the CameraPermissionCallback that started the request.
        callback.activity.hidePermissionInfo();
        callback.activity.startCustomCamera(callback.photoType);
    }

    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        callback.activity.hidePermissionInfo();
    }
}
