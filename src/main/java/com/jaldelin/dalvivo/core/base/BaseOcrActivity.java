/*
 * Base screen for reading ID cards and driving licences with the dalravex recognition engine.
 * onCreate starts the engine and configures the two recognizer singletons, and onDestroy finishes
 * the engine, so the engine lives as long as the activity. startOrcIDCamera checks the camera
 * permission and hands this activity to a recognizer as both context and callback. Without the
 * permission it requests it. The result passes through onRequestPermissionsResult to
 * PermissionUtil and then to permissionCallback, which shows a settings prompt on denial.
 */
package com.jaldelin.dalvivo.core.base;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivo.base_library.util.EnvUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.util.DialogUtil2;

import com.jaldelin.dalvivo.permission.PermissionCallback;
import com.jaldelin.dalvivo.permission.PermissionUtil;

import dalravex.drcard.DRManager;
import dalravex.engine.EngineManager;
import dalravex.idcard.IDCardManager;

import java.util.List;

public abstract class BaseOcrActivity extends BasePhotoActivity
        implements DRManager.DRCallBack, IDCardManager.IDCallBack {

    /**
     * Values accepted by startOrcIDCamera; any other value does nothing even when the camera
     * permission is held.
     */
    public static final int OCR_ID_FRONT = 1;
    public static final int OCR_ID_BACK = 2;
    public static final int OCR_DRIVING_FRONT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine must be started before any recognizer call in startOrcIDCamera, which is why
        // it happens here and not per scan.
        EngineManager.getInstance().initEngine(this);

        // The recognizer singletons are configured on every onCreate, so the settings apply before
        // any scan this screen starts.
        IDCardManager.getInstance().setPackageName("");
        IDCardManager.getInstance().setShowPhoto(false);
        DRManager.getInstance().setPackageName("");
        // Logos are hidden when EnvUtil.isDalvivo returns true and shown otherwise, on both
        // recognizers alike.
        if (EnvUtil.isDalvivo(this)) {
            IDCardManager.getInstance().setShowLogo(false);
            DRManager.getInstance().setShowLogo(false);
        } else {
            IDCardManager.getInstance().setShowLogo(true);
            DRManager.getInstance().setShowLogo(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with initEngine in onCreate; the engine is released after the superclass
        // teardown.
        EngineManager.getInstance().finishEngine();
    }

    /**
     * For example, OCR_ID_BACK with the camera permission held calls recognizeWithSide with false,
     * and OCR_DRIVING_FRONT uses DRManager instead.
     */
    public void startOrcIDCamera(int orcType) {
        if (PermissionUtil.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
            if (orcType == OCR_ID_FRONT) {
                IDCardManager.getInstance().recognizeWithSide(this, this, true);
            } else if (orcType == OCR_ID_BACK) {
                IDCardManager.getInstance().recognizeWithSide(this, this, false);
            } else if (orcType == OCR_DRIVING_FRONT) {
                DRManager.getInstance().recognize(this, this);
            }
        } else {
            // Request code 4002 comes back through onRequestPermissionsResult. The scan is not
            // started again here, so the user has to trigger it again after granting.
            PermissionUtil.with(this)
                    .requestCode(4002)
                    .permissions(new String[]{Manifest.permission.CAMERA})
                    .request();
        }
    }

    /**
     * Shared by every permission result forwarded from onRequestPermissionsResult; the granted
     * branch takes no action.
     */
    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
            // The message names the app through the app_name string resource. The positive button
            // opens this app's details page in system settings via a "package:" URI, where the
            // permission can be granted by hand.
            DialogUtil2.createDialog(BaseOcrActivity.this, "我们需要获取相机权限，否则您将无法正常使用" + getResources().getString(R.string.app_name), "", "")
                    .getBuilder()
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //进入app详情界面
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .show();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Called after the superclass so that both the framework and PermissionUtil see each
        // result.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    @Override
    public void onCameraDenied() {
        // Called by the recognizer when it cannot use the camera.
        DialogUtil2.showMessage(this, "");
    }
}
