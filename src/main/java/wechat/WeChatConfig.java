package wechat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The WeChat open platform ids of the app, for sharing, sign-in and WeChat Pay. They are read from
 * the application's manifest meta-data (WX_APP_ID, WX_PARTNER_ID); a build without them gets ""
 * and WeChat is then not reachable.
 */
public class WeChatConfig {

    public static final String META_APP_ID = "WX_APP_ID";
    public static final String META_PARTNER_ID = "WX_PARTNER_ID";

    public static String getAppId(Context context) {
        return readMeta(context, META_APP_ID);
    }

    public static String getPartnerId(Context context) {
        return readMeta(context, META_PARTNER_ID);
    }

    public static String readMeta(Context context, String key) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null) {
                return "";
            }
            // A numeric-looking value is stored by aapt as a number, so it is read as an object.
            Object value = meta.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
