/*
 * Runtime permission checks and requests, built on AndPermission. hasPermissions only checks.
 * with() returns a Builder that collects a request code and a permission array, then request()
 * submits them. The answer comes back through a separate static call: onRequestPermissionsResult
 * splits the two result arrays by index into granted and denied lists. It calls the callback at
 * most once per list.
 */
package com.jaldelin.dalvivo.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests runtime permissions. A request goes to Android through AndPermission; the
 * activity hands the answer from its onRequestPermissionsResult to onRequestPermissionsResult
 * here, which tells the callback the granted and the denied permissions.
 */
public class PermissionUtil {

    public static boolean hasPermissions(Context context, String[] permissions) {
        return AndPermission.hasPermission(context, permissions);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Permissions and grantResults are paired by index. A permission with no matching result,
        // because grantResults is shorter, counts as denied. Example: permissions {A, B} with
        // grantResults {GRANTED} gives granted [A] and denied [B].
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // The split happens first, so a null callback simply drops the result.
        if (callback == null) {
            return;
        }
        // Granted is reported before denied, and each method runs only for a non-empty list. A
        // request where everything was granted never reaches onPermissionsDenied, and empty arrays
        // reach neither.
        if (!granted.isEmpty()) {
            callback.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callback.onPermissionsDenied(requestCode, denied);
        }
    }

    public static class Builder {

        private final Activity activity;
        /**
         * Stays 0 when requestCode() is never called.
         */
        private int requestCode;
        /**
         * Starts as an empty array, so request() without permissions() passes an empty array;
         * permissions(null) replaces it with null.
         */
        private String[] permissions = new String[0];

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder permissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public void request() {
            AndPermission.with(activity).requestCode(requestCode).permission(permissions).start();
        }
    }
}
