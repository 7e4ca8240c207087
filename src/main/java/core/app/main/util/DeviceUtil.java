package core.app.main.util;

import com.dalvivo.base_library.util.BaseSPUtil;

import app.common.AppPrefs;

/**
 * The user and install values the time-division order screen needs.
 */
public class DeviceUtil {

    public static String getToken() {
        return AppPrefs.getUserToken();
    }

    public static String getUserId() {
        return AppPrefs.getUserId();
    }

    /** The install's anonymous id, sent with the tracking events. */
    public static String getTrackingId() {
        return AppPrefs.getAnonymousId();
    }

    /** Whether the user has agreed to the trip-support terms. */
    public static boolean isTripSupportAgreed() {
        return BaseSPUtil.getSharedPreferences("props").getBoolean("trip_support_agreed", false);
    }

    public static void setTripSupportAgreed(boolean agreed) {
        AppPrefs.setTripSupportAgreed(agreed);
    }

    /** Whether the travel-card guide on the order page has been shown once. */
    public static boolean isCardGuideShown() {
        return BaseSPUtil.getSharedPreferences("props").getBoolean("card_guide_shown", false);
    }

    public static void setCardGuideShown(boolean shown) {
        BaseSPUtil.getSharedPreferences("props").edit().putBoolean("card_guide_shown", shown).apply();
    }

    /** Whether the car's operator logo is shown on the car cards. */
    public static boolean isShowOperator() {
        return BaseSPUtil.getSharedPreferences("props").getBoolean("show_operator", false);
    }
}
