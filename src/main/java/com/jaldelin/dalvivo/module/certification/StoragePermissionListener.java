/*
 * Storage permission result for the gallery path. A grant goes through invokeCapture to
 * pickFromGallery, which hides the tip itself, and a denial only hides the tip.
 */
package com.jaldelin.dalvivo.module.certification;

import androidx.annotation.NonNull;

import java.util.List;

import com.yanzhenjie.permission.PermissionListener;

public class StoragePermissionListener implements PermissionListener {
    public final CameraPermissionCallback callback;

    public StoragePermissionListener(CameraPermissionCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        // No hidePermissionInfo call here, because pickFromGallery does it first.
        CameraPermissionCallback.invokeCapture(callback, callback.photoType);
    }

    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        callback.activity.hidePermissionInfo();
    }
}
