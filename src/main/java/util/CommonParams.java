/*
 * Returns a new map of string parameters. The OS name, release, brand and model are always set;
 * the package name and version name are added when the request info supplies a context.
 */
package util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;

import model.RequestInfo;

/**
 * The parameters every payment config request carries: the device and system, and the app's
 * package and version when the request info gives a context.
 */
public class CommonParams {

    public static HashMap<String, String> build(RequestInfo requestInfo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("os", "android");
        // String.valueOf turns a null build field into the text "null" rather than a null map
        // value.
        params.put("osVersion", String.valueOf(Build.VERSION.RELEASE));
        params.put("brand", String.valueOf(Build.BRAND));
        params.put("model", String.valueOf(Build.MODEL));
        Context context = requestInfo == null ? null : requestInfo.getContext();
        if (context != null) {
            params.put("package", context.getPackageName());
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                params.put("appVersion", String.valueOf(info.versionName));
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("CommonParams", "no package info", e);
            }
        }
        return params;
    }
}
