package com.jaldelin.dalvivo.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state, as a connectivity broadcast reports it.
 */
public class NetUtil {

    /** True when the device has a connected network (the broadcast says "no connectivity" otherwise). */
    public static boolean isNetworkAvailable(Intent intent, Context context) {
        if (intent != null && intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
