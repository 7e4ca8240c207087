/*
 * Receives the option index chosen in the take-photo dialog and requests the runtime permissions
 * that option needs through AndPermission. It hands itself to a branch-specific
 * PermissionListener, which later reads back the activity, photoType and recognizeIdCard fields.
 * Index 1 asks for storage and leads to the gallery, and index 2 asks for the camera and launches
 * CameraActivity. Any other index asks for the camera, then chooses SDK recognition, the vertical
 * camera or the custom camera from the two flags.
 */
package com.jaldelin.dalvivo.module.certification;

import android.Manifest;

import app.rental.listener.IndexSelectListener;

import com.yanzhenjie.permission.AndPermission;

public class CameraOptionCallback implements IndexSelectListener {

    /**
     * These fields are package-private so the listener classes in this package can reach the
     * activity and the dialog arguments once the permission result arrives.
     */
    final CertificationActivityNew activity;
    final int photoType;
    final boolean recognizeIdCard;

    public CameraOptionCallback(CertificationActivityNew activity, int photoType, boolean recognizeIdCard) {
        this.activity = activity;
        this.photoType = photoType;
        this.recognizeIdCard = recognizeIdCard;
    }

    @Override
    public void onIndexSelected(int index) {
        if (index == 1) {
            // Every rationale lambda here resumes at once, so the system permission request goes
            // ahead without an extra explanation step.
            AndPermission.with(activity)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .rationale((requestCode, rationale) -> rationale.resume())
                    .callback(new StoragePermissionCallback(this))
                    .start();
        } else if (index == 2) {
            AndPermission.with(activity)
                    .permission(Manifest.permission.CAMERA)
                    .rationale((requestCode, rationale) -> rationale.resume())
                    .callback(new CameraLaunchCallback(this))
                    .start();
        } else if (recognizeIdCard) {
            // recognizeIdCard is tested before photoType, so SDK recognition wins even when
            // photoType is 10.
            AndPermission.with(activity)
                    .permission(Manifest.permission.CAMERA)
                    .rationale((requestCode, rationale) -> rationale.resume())
                    .callback(new IdRecognizeCallback(this))
                    .start();
        } else if (photoType == 10) {
            // Reached only when index is neither 1 nor 2 and recognizeIdCard is false. Here
            // photoType 10 selects the vertical camera and every other value selects the custom
            // camera.
            AndPermission.with(activity)
                    .permission(Manifest.permission.CAMERA)
                    .rationale((requestCode, rationale) -> rationale.resume())
                    .callback(new VerticalCameraCallback(this))
                    .start();
        } else {
            AndPermission.with(activity)
                    .permission(Manifest.permission.CAMERA)
                    .rationale((requestCode, rationale) -> rationale.resume())
                    .callback(new CustomCameraCallback(this))
                    .start();
        }
    }

}
