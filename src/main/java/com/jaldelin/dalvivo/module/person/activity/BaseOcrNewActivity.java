/*
 * Base for activities that start OCR recognition of an ID card's front or back, or the front of a
 * driving licence, and receive results through the DRManager and IDCardManager callbacks they
 * declare. onCreate starts the recognition engine and configures both managers, and onDestroy
 * shuts the engine down. startCamera and startOrcIDCamera share the same type-to-scanner dispatch
 * once camera permission is held. They differ only when it is missing: the first offers a dialog
 * that leads to the app settings, while the second requests the permission and relays a grant to
 * the subclass through onPermissionListener, using the type remembered in mType.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BasePhotoActivity;

import dalravex.drcard.DRManager;
import dalravex.engine.EngineManager;
import dalravex.idcard.IDCardManager;

import java.util.List;

import app.base.PresenterLifecycle;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

public abstract class BaseOcrNewActivity<P extends PresenterLifecycle> extends
        BasePhotoActivity<P> implements DRManager.DRCallBack, IDCardManager.IDCallBack {
    /**
     * Type codes for startCamera and startOrcIDCamera; any other value sets mType but launches no
     * scanner.
     */
    public static final int OCR_ID_FRONT = 101;

    public static final int OCR_ID_BACK = 202;

    public static final int OCR_DRIVING_FRONT = 303;

    /**
     * Records the last requested type before the permission check, so the asynchronous permission
     * callback can still tell the subclass what was asked for.
     */
    public int mType = OCR_ID_FRONT;

    public boolean isScan = true;

    @Override
    public void onCameraDenied() {
        DialogUtil.ToastMessage(getString(R.string.no_camera_permissions));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with finishEngine in onDestroy, so the engine lives exactly as long as this
        // activity.
        EngineManager.getInstance().initEngine(this);
        IDCardManager.getInstance().setPackageName("com.jaldelin.dalvivo");
        //显示\隐藏识别结果照片
        IDCardManager.getInstance().setShowPhoto(false);
        // Both managers are given the same fixed package name.
        DRManager.getInstance().setPackageName("com.jaldelin.dalvivo");

        // The OCR logo is hidden only when EnvUtil reports the dalvivo environment; every other
        // build shows it.
        if (EnvUtil.isDalvivo()) {
            IDCardManager.getInstance().setShowLogo(false);
            DRManager.getInstance().setShowLogo(false);
        } else {
            IDCardManager.getInstance().setShowLogo(true);
            DRManager.getInstance().setShowLogo(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EngineManager.getInstance().finishEngine();
    }

    /**
     * 启动ocr
     */
    public void startCamera(int type) {
        // Stored even when permission is missing, though this path never uses it afterwards
        // because it shows a dialog instead of requesting the permission.
        mType = type;
        if (AndPermission.hasPermission(BaseOcrNewActivity.this, "android.permission.CAMERA")) {
            if (type == OCR_ID_FRONT) {
                IDCardManager.getInstance().recognizeWithSide(this, this, true);
            } else if (type == OCR_ID_BACK) {
                IDCardManager.getInstance().recognizeWithSide(this, this, false);
            } else if (type == OCR_DRIVING_FRONT) {
                DRManager.getInstance().recognize(this, this);
            }
        } else {
            // The positive button sends the user to the system settings page for this app;
            // returning from there does not restart recognition, so the caller must invoke this
            // again.
            DialogUtil.creatBaseNoTitleDialog(BaseOcrNewActivity.this,
                    getResources().getString(R.string.we_need_phone_permissions_or_cannot_to_use)
                            + getResources().getString(R.string.app_name),
                    getString(R.string.title_setup), getString(R.string.permission_cancel))
                    .getBuilder()
                    .onPositive((dialog, which) -> openAppSettings(dialog, which))
                    .show();
        }

    }


    /**
     * Same dispatch as startCamera, but without permission it asks the system for it. A grant
     * reaches onPermissionListener(mType) rather than starting a scanner, so the subclass decides
     * whether to call this method again.
     */
    public void startOrcIDCamera(int type) {
        this.mType = type;
        if (AndPermission.hasPermission(BaseOcrNewActivity.this, "android.permission.CAMERA")) {
            if (type == OCR_ID_FRONT) {
                IDCardManager.getInstance().recognizeWithSide(this, this, true);
            } else if (type == OCR_ID_BACK) {
                IDCardManager.getInstance().recognizeWithSide(this, this, false);
            } else if (type == OCR_DRIVING_FRONT) {
                DRManager.getInstance().recognize(this, this);
            }
        } else {
            // The outcome arrives at listener: onSucceed on grant, onFailed on denial.
            AndPermission.with(BaseOcrNewActivity.this)
                    .requestCode(4002)
                    .permission("android.permission.CAMERA")
                    .callback(listener)
                    .start();
        }

    }

    /**
     * Takes the dialog callback's two arguments so it can serve directly as the onPositive
     * handler. It opens the details screen for this app, built from a "package:" URI of the app's
     * own package name.
     */
    private void openAppSettings(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction dialogAction) {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                packageURI);
        startActivity(intent);
    }


    /**
     * Callback for the permission request made in startOrcIDCamera; a denial shows the same
     * go-to-settings dialog that startCamera uses.
     */
    public PermissionListener listener = new PermissionListener() {

        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            onPermissionListener(mType);
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            DialogUtil.creatBaseNoTitleDialog(BaseOcrNewActivity.this,
                    getResources().getString(R.string.we_need_phone_permissions_or_cannot_to_use)
                            + getResources().getString(R.string.app_name),
                    getString(R.string.title_setup), getString(R.string.permission_cancel))
                    .getBuilder()
                    .onPositive((dialog, which) -> openAppSettings(dialog, which))
                    .show();
        }
    };

    /**
     * Called with the type saved in mType once the camera permission requested by startOrcIDCamera
     * has been granted.
     */
    public abstract void onPermissionListener(int type);


}
