package com.jaldelin.dalvivo.core.base;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.g.b.f;
import com.dalvivo.base_library.util.EnvUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.util.DialogUtil2;

import dalravex.idcard.h;

import java.util.List;

public abstract class BaseOcrActivity extends BasePhotoActivity
        implements dalravex.a.a_2 {

    public static final int OCR_ID_FRONT = 1;
    public static final int OCR_ID_BACK = 2;
    public static final int OCR_DRIVING_FRONT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dalravex.a.b_2.a().a(this);

        h.a("");
        h.a().e(false);
        dalravex.drcard.f.a("");
        if (EnvUtil.isDalvivo(this)) {
            h.a().f(false);
            dalravex.drcard.f.a().a(false);
        } else {
            h.a().f(true);
            dalravex.drcard.f.a().a(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dalravex.a.b_2.a().b();
    }

    public void startOrcIDCamera(int orcType) {
        if (com.g.b.a_2.a(this, new String[]{})) {
            if (orcType == OCR_ID_FRONT) {
                h.a().a(this, this);
                h.a().d(true);
            } else if (orcType == OCR_ID_BACK) {
                h.a().a(this, this);
                h.a().d(false);
            } else if (orcType == OCR_DRIVING_FRONT) {
                dalravex.drcard.f.a().a(this, this);
            }
        } else {
            com.g.b.a_2.a(this)
                    .a(4002)
                    .a(new String[]{Manifest.permission.CAMERA})
                    .a();
        }
    }

    private f permissionCallback = new f() {
        @Override
        public void a(int requestCode, List<String> perms) {
        }

        @Override
        public void b(int requestCode, List<String> perms) {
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
        com.g.b.a_2.a(requestCode, permissions, grantResults, permissionCallback);
    }

    @Override
    public void onCameraDenied() {
        DialogUtil2.showMessage(this, "");
    }
}
