/*
 * Once storage permission is granted, sets the owning screen's certType from the photo type and
 * opens the gallery picker. Types 303 and 80 count as a licence, giving certType 1, and are
 * reported. Every other type means ID card.
 */
package com.jaldelin.dalvivo.module.certification;

import androidx.annotation.NonNull;

import java.util.List;

import com.yanzhenjie.permission.PermissionListener;

import app.certification2.ReportEvents;

public class StoragePermissionCallback implements PermissionListener {

    private final CameraOptionCallback owner;

    public StoragePermissionCallback(CameraOptionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        if (owner.photoType == 303 || owner.photoType == 80) {
            ReportEvents.reportDriveCardPhoto();
            owner.activity.certType = 1;
        } else {
            owner.activity.certType = 0;
        }
        owner.activity.chosePhotoFromGallery();
    }

    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

    }
}
