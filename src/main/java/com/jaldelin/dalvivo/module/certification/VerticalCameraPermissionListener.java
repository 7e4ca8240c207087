/*
 * Camera permission result for the vertical camera path. A grant hides the tip and opens
 * CameraVerticalActivity from the callback's activity, and a denial only hides the tip.
 */
package com.jaldelin.dalvivo.module.certification;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.jaldelin.dalvivo.module.camera.CameraVerticalActivity;

import java.util.List;

import com.yanzhenjie.permission.PermissionListener;

public class VerticalCameraPermissionListener implements PermissionListener {
    public final CameraPermissionCallback callback;

    public VerticalCameraPermissionListener(CameraPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        callback.activity.hidePermissionInfo();
        // The photo type is not passed to the vertical camera.
        Intent intent = new Intent(callback.activity.getActivity(), CameraVerticalActivity.class);
        callback.activity.startActivity(intent);
    }

    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        callback.activity.hidePermissionInfo();
    }
}
