// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): a dialog that sends the user to the
// app's settings screen (with the given request code) to grant refused permissions.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * Title, message and button texts are fixed English strings in this stub, while AndPermission's
 * dialog takes them from its resources and lets callers change them.
 */
public class SettingDialog {

    private final Object target;
    private final int requestCode;

    SettingDialog(Object target, int requestCode) {
        this.target = target;
        this.requestCode = requestCode;
    }

    private Context context() {
        return target instanceof Fragment ? ((Fragment) target).getActivity() : (Context) target;
    }

    public void show() {
        Context context = context();
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("Permission denied")
                .setMessage("Please allow the permissions in the app's settings.")
                .setPositiveButton("Setting", (dialog, which) -> openSetting(context))
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void openSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (target instanceof Fragment) {
            ((Fragment) target).startActivityForResult(intent, requestCode);
        } else if (target instanceof Activity) {
            ((Activity) target).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
