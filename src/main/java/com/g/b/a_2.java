package com.g.b;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;
import com.yanzhenjie.permission.SettingDialog;

import java.util.List;

/**
 * AndPermission under the short names the splash, OCR and charge screens use; every call is handed
 * on to com.yanzhenjie.permission.AndPermission.
 */
public final class a_2 {

    /** A request paused for a rationale; d() resumes it. */
    public interface Rationale {
        void d();
    }

    /** Told before asking again for a permission the user refused once. */
    public interface RationaleListener {
        void a(int requestCode, Rationale rationale);
    }

    private a_2() {
    }

    /** hasPermission */
    public static boolean a(Context context, String[] permissions) {
        return AndPermission.hasPermission(context, permissions);
    }

    /** with(activity) */
    public static Req a(Activity activity) {
        return new Req(AndPermission.with(activity));
    }

    /** with(fragment) */
    public static Req a(Fragment fragment) {
        return new Req(AndPermission.with(fragment));
    }

    /** hasAlwaysDeniedPermission */
    public static boolean a(Activity activity, List<String> deniedPermissions) {
        return AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions);
    }

    /** defaultSettingDialog */
    public static Setting a(Activity activity, int requestCode) {
        return new Setting(AndPermission.defaultSettingDialog(activity, requestCode));
    }

    /** defaultSettingDialog */
    public static Setting a(Fragment fragment, int requestCode) {
        return new Setting(AndPermission.defaultSettingDialog(fragment, requestCode));
    }

    /** onRequestPermissionsResult */
    public static void a(int requestCode, String[] permissions, int[] grantResults, f listener) {
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener(listener));
    }

    private static PermissionListener listener(f listener) {
        return new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                listener.a(requestCode, grantPermissions);
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                listener.b(requestCode, deniedPermissions);
            }
        };
    }

    public static final class Req {

        private final Request request;

        Req(Request request) {
            this.request = request;
        }

        /** requestCode */
        public Req a(int requestCode) {
            request.requestCode(requestCode);
            return this;
        }

        /** permission */
        public Req a(String[] permissions) {
            request.permission(permissions);
            return this;
        }

        /** rationale */
        public Req a(RationaleListener listener) {
            request.rationale((requestCode, rationale) -> listener.a(requestCode, rationale::resume));
            return this;
        }

        /** callback */
        public Req a(f callback) {
            request.callback(listener(callback));
            return this;
        }

        /** send */
        public void a() {
            request.send();
        }

        /** start */
        public void c() {
            request.start();
        }
    }

    public static final class Setting {

        private final SettingDialog dialog;

        Setting(SettingDialog dialog) {
            this.dialog = dialog;
        }

        /** show */
        public void a() {
            dialog.show();
        }
    }
}
