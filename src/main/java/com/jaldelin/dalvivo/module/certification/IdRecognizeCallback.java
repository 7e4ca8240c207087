/*
 * Once camera permission is granted, starts SDK card recognition on the owning screen. certType is
 * set first so the recognition callbacks store and upload into the right card. 101 and 202 start
 * ID recognition with the side flag true and false respectively, and 303 starts licence
 * recognition. Other types and denials do nothing.
 */
package com.jaldelin.dalvivo.module.certification;

import androidx.annotation.NonNull;

import dalravex.drcard.DRManager;
import dalravex.idcard.IDCardManager;

import java.util.List;

import com.yanzhenjie.permission.PermissionListener;

public class IdRecognizeCallback implements PermissionListener {

    private final CameraOptionCallback owner;

    public IdRecognizeCallback(CameraOptionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        if (owner.photoType == 101) {
            owner.activity.certType = 0;
            IDCardManager.getInstance().recognizeWithSide(owner.activity, owner.activity, true);
        } else if (owner.photoType == 202) {
            owner.activity.certType = 0;
            IDCardManager.getInstance().recognizeWithSide(owner.activity, owner.activity, false);
        } else if (owner.photoType == 303) {
            owner.activity.certType = 1;
            DRManager.getInstance().recognize(owner.activity, owner.activity);
        }
    }

    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

    }
}
