/*
 * Reads and writes single SharedPreferences values. Each value is addressed by a PrefEntry that
 * names the file and the key within it. PrefKey holds the entries in use: most are copied from
 * SpKeys.PropKey so they resolve to the same stored value, while a few name their own file or key.
 * Every access opens the file in private mode through prefs, and every write goes through apply.
 * The several names for one operation all lead to getString, putString, getBoolean or putBoolean.
 */
package com.jaldelin.dalvivo.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.SpKeys;

/**
 * Reads and writes preferences by file and attribute. The keys of {@link PrefKey} use the same
 * file/attribute pairs as SpKeys.PropKey, so AppPrefs and this class see the same values.
 */
public class PrefUtil {

  /** A preference file (spName) and an attribute in it (attrName). */
  public static class PrefEntry {
    /**
     * Passed to getSharedPreferences. Entries with the same spName share one file, so clear on
     * that name empties all of them together.
     */
    public final String spName;
    public final String attrName;

    public PrefEntry(String spName, String attrName) {
      this.spName = spName;
      this.attrName = attrName;
    }

    /**
     * Package-private. It copies both names from a PropKey, so a value written through one class
     * is read back through the other.
     */
    PrefEntry(SpKeys.PropKey key) {
      this(key.spName, key.attrName);
    }
  }

  public static class PrefKey {
    public static final PrefEntry USER_TOKEN = new PrefEntry(SpKeys.PropKey.USER_TOKEN);
    public static final PrefEntry USER_NICKNAME = new PrefEntry(SpKeys.PropKey.USER_NICKNAME);
    public static final PrefEntry USER_HEAD_IMG = new PrefEntry(SpKeys.PropKey.USER_HEAD_IMG);
    public static final PrefEntry USER_PHONE = new PrefEntry(SpKeys.PropKey.USER_PHONE);
    public static final PrefEntry USER_CREDIT_STATE = new PrefEntry(SpKeys.PropKey.USER_CREDIT_STATE);
    public static final PrefEntry PROP_FIRST_LOGIN = new PrefEntry(SpKeys.PropKey.PROP_FIRST_LOGIN);
    public static final PrefEntry PROP_FIRST_USE = new PrefEntry(SpKeys.PropKey.PROP_FIRST_USE);
    public static final PrefEntry PROP_FIRST_CHARGE = new PrefEntry(SpKeys.PropKey.PROP_FIRST_CHARGE);
    public static final PrefEntry PROP_FIRST_NIGHT = new PrefEntry(SpKeys.PropKey.PROP_FIRST_NIGHT);
    /**
     * Uses SpKeys.PROPS as its file with a key of its own, instead of copying a PropKey.
     */
    public static final PrefEntry PROP_FIRST_RECOMMEND = new PrefEntry(SpKeys.PROPS, "first_recommend");
    public static final PrefEntry PROP_GT_PUSH_CLIENT_ID = new PrefEntry(SpKeys.PropKey.PROP_GT_PUSH_CLIENT_ID);
    public static final PrefEntry PROP_GT_PUSH_MESSAGE_STATE_XT = new PrefEntry(SpKeys.PropKey.PROP_GT_PUSH_MESSAGE_STATE_XT);
    /**
     * This entry and the next each name their own file, so clearing one file leaves the other
     * value in place.
     */
    public static final PrefEntry PROP_GT_PUSH_MESSAGE_STATE_HD = new PrefEntry("push_state_hd", "msg_hd");
    public static final PrefEntry PROP_GT_PUSH_MESSAGE_STATE_ZX = new PrefEntry("push_state_zx", "msg_zx");
    public static final PrefEntry PUSH_SWITCH = new PrefEntry(SpKeys.PropKey.PUSH_SWITCH);
    public static final PrefEntry PUSH_USRR_CHECK_ID = new PrefEntry(SpKeys.PropKey.PUSH_USER_CHECK_ID);
    public static final PrefEntry PUSH_QUALIFCATION_ID = new PrefEntry(SpKeys.PropKey.PUSH_QUALIFCATION_ID);
    public static final PrefEntry USING_CAR_TIP = new PrefEntry(SpKeys.PropKey.USING_CAR_TIP);
    public static final PrefEntry WAITING_USE_CAR_TIP = new PrefEntry(SpKeys.PropKey.WAITING_USE_CAR_TIP);
    public static final PrefEntry POWER_USE_CAR_TIP = new PrefEntry(SpKeys.PropKey.POWER_USE_CAR_TIP);
  }

  /**
   * Looks the file up by name on every call. SharedPreferences instances are cached per name, so
   * repeated calls return the same object.
   */
  private static SharedPreferences prefs(Context context, String spName) {
    return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
  }

  /**
   * Returns def only when the key is absent. A key that holds a non-string value makes
   * SharedPreferences throw ClassCastException.
   */
  public static String getString(Context context, PrefEntry key, String def) {
    return prefs(context, key.spName).getString(key.attrName, def);
  }

  public static String get(Context context, PrefEntry key, String def) {
    return getString(context, key, def);
  }

  public static String getStringPref(Context context, PrefEntry key, String def) {
    return getString(context, key, def);
  }

  /** A null value is stored as "". */
  public static void putString(Context context, PrefEntry key, String value) {
    // For example, putString(null) followed by getString(..., "x") returns "" and not "x". Because
    // apply updates memory at once, a read straight after the write already sees the value.
    prefs(context, key.spName).edit().putString(key.attrName, value == null ? "" : value).apply();
  }

  public static void put(Context context, PrefEntry key, String value) {
    putString(context, key, value);
  }

  /**
   * Returns def only when the key is absent. A non-boolean value under this key throws
   * ClassCastException.
   */
  public static boolean getBoolean(Context context, PrefEntry key, boolean def) {
    return prefs(context, key.spName).getBoolean(key.attrName, def);
  }

  public static boolean getBooleanPref(Context context, PrefEntry key, boolean def) {
    return getBoolean(context, key, def);
  }

  public static void putBoolean(Context context, PrefEntry key, boolean value) {
    prefs(context, key.spName).edit().putBoolean(key.attrName, value).apply();
  }

  public static void put(Context context, PrefEntry key, boolean value) {
    putBoolean(context, key, value);
  }

  public static void putPref(Context context, PrefEntry key, boolean value) {
    putBoolean(context, key, value);
  }

  /** Empties the whole preference file. */
  public static void clear(Context context, String spName) {
    // Removes every key in the named file, including those of any other PrefKey entries that share
    // that file.
    prefs(context, spName).edit().clear().apply();
  }

  /**
   * Same as clear: it empties the whole file, not one key.
   */
  public static void remove(Context context, String spName) {
    clear(context, spName);
  }
}
