/*
 * Runs once camera permission is granted: it converts the photo type chosen in the take-photo
 * dialog into the TYPE extra for CameraActivity and starts that screen from the owning
 * certification activity, with page fixed at 1. A denial does nothing.
 */
package com.jaldelin.dalvivo.module.certification;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.jaldelin.dalvivo.module.camera.CameraActivity;

import java.util.List;

import com.yanzhenjie.permission.PermissionListener;

public class CameraLaunchCallback implements PermissionListener {

    private final CameraOptionCallback owner;

    public CameraLaunchCallback(CameraOptionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        int cameraType = owner.photoType;
        // Worked mapping: any type below 10, or 101, becomes 10; 202 becomes 60; 303 becomes 70.
        // Any other value, such as 40, passes through unchanged.
        if (cameraType < 10 || cameraType == 101) {
            cameraType = 10;
        } else if (cameraType == 202) {
            cameraType = 60;
        } else if (cameraType == 303) {
            cameraType = 70;
        }
        Intent intent = new Intent(owner.activity, CameraActivity.class);
        intent.putExtra("TYPE", cameraType);
        intent.putExtra("page", 1);
        owner.activity.startActivity(intent);
    }

    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

    }
}
