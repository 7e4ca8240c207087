/*
 * Permission result for the card-scan path, repeating the scan branch of CameraPermissionCallback
 * once the camera is granted. The position is set before recognition so that OCR callbacks reach
 * the right page. A photoType other than 101, 202 or 303 only hides the tip.
 */
package com.jaldelin.dalvivo.module.certification;

import androidx.annotation.NonNull;

import dalravex.drcard.DRManager;
import dalravex.idcard.IDCardManager;

import java.util.List;

import com.yanzhenjie.permission.PermissionListener;

public class IdCardPermissionListener implements PermissionListener {
    public final CameraPermissionCallback callback;

    public IdCardPermissionListener(CameraPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        callback.activity.hidePermissionInfo();
        // 101 and 202 set position 0 and differ only in the side flag passed to the ID recognizer.
        // 303 sets position 1 and starts the license recognizer.
        if (callback.photoType == 101) {
            CertificationActivity.setCurrentPosition(callback.activity, 0);
            IDCardManager.getInstance().recognizeWithSide(callback.activity, callback.activity, true);
        } else if (callback.photoType == 202) {
            CertificationActivity.setCurrentPosition(callback.activity, 0);
            IDCardManager.getInstance().recognizeWithSide(callback.activity, callback.activity, false);
        } else if (callback.photoType == 303) {
            CertificationActivity.setCurrentPosition(callback.activity, 1);
            DRManager.getInstance().recognize(callback.activity, callback.activity);
        }
    }

    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        // On denial nothing starts, and only the tip is removed.
        callback.activity.hidePermissionInfo();
    }
}
