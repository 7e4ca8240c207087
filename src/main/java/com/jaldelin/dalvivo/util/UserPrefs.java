package com.jaldelin.dalvivo.util;

import android.content.SharedPreferences;

import com.dalvivo.base_library.util.BaseSPUtil;

import app.common.AppPrefs;
import app.common.SpKeys;

/**
 * The user's stored values used by the person, home and using-car screens. The id, nickname, head
 * image, tip flags and data-report queue are the ones AppPrefs keeps; the Bluetooth info of the
 * current order and the message states live in the "user_prefs" file.
 */
public class UserPrefs {

    private static final String SP_NAME = "user_prefs";
    private static final String KEY_BLE_INFO = "ble_info";
    private static final String KEY_MSG_TYPE_ID = "msg_type_id";
    private static final String KEY_MSG_TYPE_ONE = "msg_type_one";
    private static final String KEY_MSG_TYPE_TWO = "msg_type_two";
    private static final String KEY_MSG_TYPE_THREE = "msg_type_three";

    private static SharedPreferences prefs() {
        return BaseSPUtil.getSharedPreferences(SP_NAME);
    }

    private static String getString(String key) {
        return prefs().getString(key, "");
    }

    // user

    public static String getUserId() {
        return AppPrefs.getUserId();
    }

    public static String getNickName() {
        return AppPrefs.getUserNickname();
    }

    public static void setNickName(String nickName) {
        AppPrefs.setUserNickname(nickName);
    }

    public static String getAvatar() {
        return AppPrefs.getUserHeadImg();
    }

    public static String getAvatarUrl() {
        return AppPrefs.getUserHeadImg();
    }

    public static void setAvatar(String avatar) {
        AppPrefs.setUserHeadImg(avatar);
    }

    // order

    public static String getBleInfo() {
        return getString(KEY_BLE_INFO);
    }

    public static void saveBleInfo(String bleInfo) {
        prefs().edit().putString(KEY_BLE_INFO, bleInfo == null ? "" : bleInfo).apply();
    }

    // tips

    public static boolean isShowWaitingCarTip() {
        return AppPrefs.isWaitingUseCarTip();
    }

    public static void setShowWaitingCarTip(boolean show) {
        AppPrefs.setWaitingUseCarTip(show);
    }

    public static boolean isFilterTipNeeded() {
        return AppPrefs.isPropFirstShowFilter();
    }

    public static void setFilterTipShown(boolean needed) {
        AppPrefs.setPropFirstShowFilter(needed);
    }

    public static boolean isCopyAddressEnabled() {
        return AppPrefs.isPropFirstCopyAddress();
    }

    public static void setCopyAddressTipShown(boolean enabled) {
        AppPrefs.setPropFirstCopyAddress(enabled);
    }

    // messages

    public static String getMsgTypeId() {
        return getString(KEY_MSG_TYPE_ID);
    }

    public static String getMsgTypeOne() {
        return getString(KEY_MSG_TYPE_ONE);
    }

    public static String getMsgTypeTwo() {
        return getString(KEY_MSG_TYPE_TWO);
    }

    public static String getMsgTypeThree() {
        return getString(KEY_MSG_TYPE_THREE);
    }

    // data report

    public static String getReportData() {
        return AppPrefs.getDataReportSession();
    }

    /** Empties the named preference file ("data_report" holds the queued report data). */
    public static void remove(String spName) {
        BaseSPUtil.getSharedPreferences(spName).edit().clear().apply();
    }
}
