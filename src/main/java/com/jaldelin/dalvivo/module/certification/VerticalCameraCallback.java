/*
 * Once camera permission is granted, opens the vertical camera screen with TYPE fixed at 3,
 * whatever the owner's photo type. CameraOptionCallback chooses it only for photoType 10 without
 * recognition, and a denial does nothing.
 */
package com.jaldelin.dalvivo.module.certification;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.jaldelin.dalvivo.module.camera.CameraVerticalActivity;

import java.util.List;

import com.yanzhenjie.permission.PermissionListener;

public class VerticalCameraCallback implements PermissionListener {

    private final CameraOptionCallback owner;

    public VerticalCameraCallback(CameraOptionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        Intent intent = new Intent(owner.activity.getActivity(), CameraVerticalActivity.class);
        intent.putExtra("TYPE", 3);
        owner.activity.startActivity(intent);
    }

    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

    }
}
