package com.jaldelin.dalvivo.util;

import android.content.SharedPreferences;

import com.dalvivo.base_library.util.BaseSPUtil;

import app.common.AppPrefs;

/**
 * Stored state of the home screen: the tab shown, the order in use, one-time tips. It shares the
 * "sp_util" file with SpUtil (in-order and new-message flags are the same values); the token and
 * the customer-service link are the ones AppPrefs keeps.
 */
public class CarStateUtil {

    private static final String SP_NAME = "sp_util";

    private static SharedPreferences prefs() {
        return BaseSPUtil.getSharedPreferences(SP_NAME);
    }

    public static String getToken() {
        return AppPrefs.getUserToken();
    }

    public static String getServiceUrl() {
        return AppPrefs.getCustomService();
    }

    public static void setInOrder(boolean inOrder) {
        SpUtil.setInOrder(inOrder);
    }

    public static boolean hasNewMessage() {
        return SpUtil.hasNewMessage();
    }

    /** The home tab shown now: 0 time-share (default). */
    public static int getCurrentTab() {
        return prefs().getInt("current_tab", 0);
    }

    /** The home tab type saved when the city changed: 0 time-share (default). */
    public static int getSavedTabType() {
        return prefs().getInt("saved_tab_type", 0);
    }

    /** The code of the tab the home screen opens on: "0" time-share (default). */
    public static String getDefaultTabCode() {
        return prefs().getString("default_tab_code", "0");
    }

    /** The stored BI layer data (JSON); "" when none. */
    public static String getBIData() {
        return prefs().getString("bi_data", "");
    }

    /** "no" once the user declined to turn notifications on. */
    public static void setOpenNotice(String openNotice) {
        prefs().edit().putString("open_notice", openNotice).apply();
    }

    public static boolean isHomeShown() {
        return prefs().getBoolean("home_shown", false);
    }

    public static void setHomeShown(boolean shown) {
        prefs().edit().putBoolean("home_shown", shown).apply();
    }

    public static boolean isReportRemindShown() {
        return prefs().getBoolean("report_remind_shown", false);
    }

    public static void setReportRemindShown(boolean shown) {
        prefs().edit().putBoolean("report_remind_shown", shown).apply();
    }
}
