package util;

import com.dalvivo.base_library.util.BaseSPUtil;

/**
 * Preference helpers of the base screens for a failed login token.
 */
public class PreferenceUtil {

    /** Empties the whole preference file (e.g. "user_info", the stored login). */
    public static void remove(String spName) {
        BaseSPUtil.getSharedPreferences(spName).edit().clear().apply();
    }

    /** Notes that the login token failed ("1"). */
    public static void setTokenExpiredFlag(String flag) {
        BaseSPUtil.getSharedPreferences("props").edit().putString("token_expired", flag).apply();
    }
}
