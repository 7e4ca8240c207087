/*
 * Reports network connectivity in two ways and keeps no state. getNetworkType classifies the
 * current connection as mobile, Wi-Fi, both or unknown, using the ConnectivityManager calls that
 * match the device's API level. isNetworkConnected reads connectivity from a broadcast intent.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Parcelable;

import com.jaldelin.dalvivo.DalviVoApp;

public class NetworkUtil {

    public static final int NETWORK_UNKNOWN = -1;

    public static final int NETWORK_MOBILE = 0;

    public static final int NETWORK_WIFI = 1;

    public static final int NETWORK_BOTH = 2;

    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) DalviVoApp.getMyApplication().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        int netType = -1;
        // Below API 21 the per-type lookups decide; if neither Wi-Fi nor mobile is connected, no
        // branch returns and the result falls through as -1.
        if (Build.VERSION.SDK_INT < 21) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A device with no mobile radio has no mobile info; its mobile counts as not connected.
            boolean mobileConnected = mobile != null && mobile.isConnected();
            if (wifi.isConnected() && mobileConnected) {
                return NETWORK_BOTH;
            } else if (wifi.isConnected() && !mobileConnected) {
                return NETWORK_WIFI;
            } else if (!wifi.isConnected() && mobileConnected) {
                return NETWORK_MOBILE;
            }
        } else {
            // Each network overwrites netType, so the value comes from the last entry in the
            // array: for [Wi-Fi connected, mobile connected] the loop ends with 0, and a
            // disconnected last entry gives -1. This path never returns NETWORK_BOTH, and an empty
            // array yields -1.
            Network[] networks = connectivityManager.getAllNetworks();
            NetworkInfo networkInfo;
            for (int i = 0; i < networks.length; i++) {
                networkInfo = connectivityManager.getNetworkInfo(networks[i]);
                int nType = networkInfo.getType();
                // A connected network that is neither mobile nor Wi-Fi leaves netType at the
                // previous entry's value.
                if (networkInfo.isConnected()) {
                    if (nType == ConnectivityManager.TYPE_MOBILE) {
                        netType = 0;
                    } else if (nType == ConnectivityManager.TYPE_WIFI) {
                        netType = 1;
                    }
                } else {
                    netType = -1;
                }

                networkInfo.getTypeName();
                networkInfo.isConnected();
            }
        }
        return netType;
    }

    public static boolean isNetworkConnected(Intent intent, Context context) {
        boolean isWifiConnected = false;
        // A Wi-Fi state broadcast counts as connected only when its network info is in the
        // CONNECTED state; a missing extra gives false.
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                isWifiConnected = state == NetworkInfo.State.CONNECTED;
            }
        }
        // A connectivity broadcast reports whether any active network is connected, not Wi-Fi
        // specifically, though the result goes into isWifiConnected.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

            if (activeNetInfo != null && activeNetInfo.isConnected()) {
                isWifiConnected = true;
            } else {
                isWifiConnected = false;
            }
        }
        // Intents with any other action return false.
        return isWifiConnected;
    }


}
