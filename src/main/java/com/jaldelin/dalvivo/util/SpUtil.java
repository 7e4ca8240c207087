/*
 * Wraps named preference values in getters and setters. The user token and id, the
 * customer-service link, the default pay type and the overstop-rule flag are forwarded to
 * AppPrefs. Everything else is stored under a fixed string key in the file that BaseSPUtil returns
 * for "sp_util". Missing strings read as "", and missing booleans, ints and the long read as false
 * or 0. Some pairs share one key under different names, such as setEvaluated with isEvaluateDone,
 * and the setRecommendParking setters with the getGuessParking getters.
 */
package com.jaldelin.dalvivo.util;

import android.content.SharedPreferences;

import com.dalvivo.base_library.util.BaseSPUtil;

import app.common.AppPrefs;

/**
 * Named preference values of the order, exchange and using-car screens. The user's token and id,
 * the customer-service link, the last pay type and the overstop-rule flag are the ones AppPrefs
 * keeps; the rest live in the "sp_util" file.
 */
public class SpUtil {

  /**
   * Every literal key below lives in this one file. remove("sp_util") erases all of them but
   * leaves the values forwarded to AppPrefs.
   */
  private static final String SP_NAME = "sp_util";

  private static SharedPreferences prefs() {
    return BaseSPUtil.getSharedPreferences(SP_NAME);
  }

  /**
   * Absent keys read as "", and putString also stores null as "", so an unset value and an empty
   * one look the same.
   */
  private static String getString(String key) {
    return prefs().getString(key, "");
  }

  private static void putString(String key, String value) {
    prefs().edit().putString(key, value == null ? "" : value).apply();
  }

  /**
   * A key that holds a non-boolean value makes SharedPreferences throw ClassCastException.
   */
  private static boolean getBoolean(String key, boolean def) {
    return prefs().getBoolean(key, def);
  }

  /**
   * Public, so callers can read any key of the sp_util file by name, with false when it is absent.
   */
  public static boolean getBoolean(String key) {
    return getBoolean(key, false);
  }

  /**
   * Writes any key of the sp_util file by name. The named setters below use this same path.
   */
  public static void putBoolean(String key, boolean value) {
    prefs().edit().putBoolean(key, value).apply();
  }

  /**
   * Returns 0 when the key is absent, so a stored 0 and an unset value look the same.
   */
  private static int getInt(String key) {
    return prefs().getInt(key, 0);
  }

  private static void putInt(String key, int value) {
    prefs().edit().putInt(key, value).apply();
  }

  /** Empties the whole preference file. */
  public static void remove(String spName) {
    // Accepts any file name, not only SP_NAME, and clears the whole file that BaseSPUtil returns
    // for it.
    BaseSPUtil.getSharedPreferences(spName).edit().clear().apply();
  }

  // user

  public static String getToken() {
    // getToken and getUserToken both read the AppPrefs token, and setToken writes it, so all three
    // share one value.
    return AppPrefs.getUserToken();
  }

  public static void setToken(String token) {
    AppPrefs.setUserToken(token);
  }

  public static String getUserToken() {
    return AppPrefs.getUserToken();
  }

  public static String getUserId() {
    return AppPrefs.getUserId();
  }

  public static void setUserId(String userId) {
    AppPrefs.setUserId(userId);
  }

  /**
   * Kept apart from the user token in sp_util. setTempToken(null) stores "".
   */
  public static String getTempToken() {
    return getString("temp_token");
  }

  public static void setTempToken(String token) {
    putString("temp_token", token);
  }

  public static String getSessionRefreshFlag() {
    return getString("session_refresh_flag");
  }

  // links

  public static String getServiceUrl() {
    return AppPrefs.getCustomService();
  }

  /**
   * Returns the same AppPrefs customer-service value as getServiceUrl.
   */
  public static String getQuestionUrl() {
    return AppPrefs.getCustomService();
  }

  // pay

  public static int getLastPayType() {
    // The last pay type here is the same stored value as AppPrefs' default pay type.
    return AppPrefs.getDefaultPayType();
  }

  public static void setLastPayType(int payType) {
    AppPrefs.setDefaultPayType(payType);
  }

  public static void setPendingPayInfo(String info) {
    putString("pending_pay_info", info);
  }

  // messages

  public static boolean hasNewMessage() {
    return getBoolean("has_new_message", false);
  }

  public static void setHasNewMessage(boolean hasNew) {
    putBoolean("has_new_message", hasNew);
  }

  public static void setMessageFlag(String flag) {
    putString("message_flag", flag);
  }

  public static String getNoticeSetting() {
    return getString("notice_setting");
  }

  public static void setNoticeSetting(String setting) {
    putString("notice_setting", setting);
  }

  // order state

  public static void setInOrder(boolean inOrder) {
    putBoolean("in_order", inOrder);
  }

  public static void setHasUnfinishedOrder(boolean unfinished) {
    putBoolean("has_unfinished_order", unfinished);
  }

  public static void setReturningCar(boolean returning) {
    putBoolean("returning_car", returning);
  }

  public static void setSettlementPending(boolean pending) {
    putBoolean("settlement_pending", pending);
  }

  public static void setNeedSettlementTip(boolean need) {
    putBoolean("need_settlement_tip", need);
  }

  public static void setAppInBackground(boolean inBackground) {
    putBoolean("app_in_background", inBackground);
  }

  public static void setCurrentCarId(String carId) {
    putString("current_car_id", carId);
  }

  public static boolean isCarPaused() {
    return getBoolean("car_paused", false);
  }

  public static void setCarPaused(boolean paused) {
    putBoolean("car_paused", paused);
  }

  public static int getPausedMileage() {
    // Returns 0 until setPausedMileage stores a value.
    return getInt("paused_mileage");
  }

  public static void setPausedMileage(int mileage) {
    putInt("paused_mileage", mileage);
  }

  public static boolean isFaceCheckEnabled() {
    return getBoolean("face_check_enabled", false);
  }

  // evaluation

  public static boolean isEvaluateShown() {
    return getBoolean("evaluate_shown", false);
  }

  public static void setEvaluateShown(boolean shown) {
    putBoolean("evaluate_shown", shown);
  }

  public static boolean isEvaluateDone() {
    // Reads "evaluate_done", the key that setEvaluated writes.
    return getBoolean("evaluate_done", false);
  }

  public static void setEvaluated(boolean evaluated) {
    putBoolean("evaluate_done", evaluated);
  }

  public static void setEvaluateTimeout(boolean timeout) {
    putBoolean("evaluate_timeout", timeout);
  }

  // tips and layers shown once

  public static boolean isFirstGuideShown() {
    return getBoolean("first_guide_shown", false);
  }

  public static void setFirstGuideShown(boolean shown) {
    putBoolean("first_guide_shown", shown);
  }

  public static boolean isUseCarLayerShown() {
    return getBoolean("use_car_layer_shown", false);
  }

  public static void setUseCarLayerShown(boolean shown) {
    putBoolean("use_car_layer_shown", shown);
  }

  public static boolean shouldShowOverstopRule() {
    return AppPrefs.isOverstopRuleTipsMessage();
  }

  public static void setShowOverstopRule(boolean show) {
    AppPrefs.setOverstopRuleTipsMessage(show);
  }

  public static String getMoneyBannerClosedOrderId() {
    // Holds a single order id, and each set replaces the previous one. Reads "" when none is
    // stored.
    return getString("money_banner_closed_order_id");
  }

  public static void setMoneyBannerClosedOrderId(String orderId) {
    putString("money_banner_closed_order_id", orderId);
  }

  public static long getNoCarRingTime() {
    // Returns 0 when no time has been stored under this key.
    return prefs().getLong("no_car_ring_time", 0L);
  }

  // guessed return station

  public static boolean isGuessLayoutClosed() {
    return getBoolean("guess_layout_closed", false);
  }

  public static void setGuessLayoutClosed(boolean closed) {
    putBoolean("guess_layout_closed", closed);
  }

  public static String getGuessParkingId() {
    // Reads the key that setRecommendParkingId writes, and "" when none is stored.
    return getString("guess_parking_id");
  }

  public static String getGuessParkingName() {
    return getString("guess_parking_name");
  }

  public static int getGuessParkingType() {
    // Reads the int that setRecommendParkingKind writes, and 0 when none is stored.
    return getInt("guess_parking_type");
  }

  public static void setRecommendParkingId(String parkingId) {
    // Writes "guess_parking_id", which getGuessParkingId reads back.
    putString("guess_parking_id", parkingId);
  }

  public static void setRecommendParkingName(String parkingName) {
    putString("guess_parking_name", parkingName);
  }

  public static void setRecommendParkingKind(int kind) {
    // Writes "guess_parking_type", which getGuessParkingType reads back.
    putInt("guess_parking_type", kind);
  }

  // reservation

  public static boolean isAgreementAccepted() {
    return getBoolean("agreement_accepted", false);
  }

  public static void setAgreementAccepted(boolean accepted) {
    putBoolean("agreement_accepted", accepted);
  }

  public static boolean isAbatementAgreed() {
    return getBoolean("abatement_agreed", false);
  }

  public static void setAbatementAgreed(boolean agreed) {
    putBoolean("abatement_agreed", agreed);
  }

  // vehicle upgrade

  public static String getUpgradePromptFlag() {
    return getString("upgrade_prompt_flag");
  }

  public static void setUpgradePromptFlag(String flag) {
    putString("upgrade_prompt_flag", flag);
  }

  public static String getUpgradeListParam() {
    // Returns "" when nothing has been stored under this key.
    return getString("upgrade_list_param");
  }
}
