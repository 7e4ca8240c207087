/*
 * Once camera permission is granted, asks the owning certification screen to open its custom
 * camera with the dialog's photo type unchanged. A denial does nothing.
 */
package com.jaldelin.dalvivo.module.certification;

import androidx.annotation.NonNull;

import java.util.List;

import com.yanzhenjie.permission.PermissionListener;

public class CustomCameraCallback implements PermissionListener {

    private final CameraOptionCallback owner;

    public CustomCameraCallback(CameraOptionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        owner.activity.startCustomCamera(owner.photoType);
    }

    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

    }
}
