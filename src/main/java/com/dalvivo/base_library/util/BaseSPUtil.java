/*
 * Wraps SharedPreferences in static helpers that open each preferences file privately through the
 * context returned by MyApplication.getMyApplication(). A null or empty file name falls back to
 * the file named by DEFAULT_SP_NAME. Overloads that take only a key read and write that default
 * file, and the short getters supply fixed defaults: false, -1, -1f, -1L, an empty string or an
 * empty set. Each put and remove applies asynchronously unless the commit flag is true. The
 * string-set methods, remove, contains and getAll always use the default file, whatever name other
 * calls use.
 */
package com.dalvivo.base_library.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.dalvivo.base_library.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The lint suppression covers the commit() calls, which the optional commit flag uses on purpose
 * to write synchronously.
 */
@SuppressLint("ApplySharedPref")
public class BaseSPUtil {
    private final static String DEFAULT_SP_NAME = "default_spname";

    public static boolean contains(@NonNull String key) {
        // A null name selects the default file through the empty-name check in
        // getSharedPreferences.
        return getSharedPreferences(null).contains(key);
    }

    public static Map<String, ?> getAll() {
        return getSharedPreferences(null).getAll();
    }

    public static boolean getBoolean(@NonNull String key) {
        return getBoolean(DEFAULT_SP_NAME, key, false);
    }

    public static float getFloat(@NonNull String key) {
        return getFloat(DEFAULT_SP_NAME, key, -1f);
    }

    /**
     * -1 is returned both for a missing key and for a stored -1; use contains or the overload that
     * takes a default to tell them apart.
     */
    public static int getInt(@NonNull String key) {
        return getInt(DEFAULT_SP_NAME, key, -1);
    }

    public static long getLong(@NonNull String key) {
        return getLong(DEFAULT_SP_NAME, key, -1L);
    }

    /**
     * Reads a Base64 string and turns it back into an object with Java deserialization. It returns
     * null when the stream cannot be read or the class is not found.
     */
    public static <T> T getObjFromSp(String spName, String key) {
        // A missing key yields "", which decodes to an empty array. The ObjectInputStream
        // constructor then throws an EOFException, which is caught, so the method returns null.
        // Base64.decode throws IllegalArgumentException on malformed text, and that exception is
        // not caught here.
        String productBase64 = getSharedPreferences(spName).getString(key, "");
        //读取字节
        byte[] base64 = Base64.decode(productBase64, Base64.DEFAULT);
        //封装到字节流
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        ObjectInputStream ois = null;
        T obj = null;
        // The cast is unchecked: a stored object of the wrong type gets through here and fails
        // with ClassCastException where the caller assigns the result.
        try {
            //再次封装
            ois = new ObjectInputStream(bais);
            //读取对象
            obj = (T) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // ois stays null when its constructor throws, so there is nothing to close in that
            // case; the byte stream needs no closing.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return obj;
    }

    public static <T> T getObjFromSp(String key) {

        // The key is used both as the preferences file name and as the key inside that file.
        return getObjFromSp(key, key);
    }

    public static String getPropGTPushClientId() {
        // This value lives in its own "props" file, kept apart from the default file.
        return getSharedPreferences("props")
                .getString("gt_push_token", "");
    }

    public static String getString(@NonNull String key) {
        return getString(DEFAULT_SP_NAME, key, "");
    }

    public static Set<String> getStringSet(@NonNull String key) {
        // Delegates to the two-argument overload, which reads from the default file.
        return getStringSet(key, Collections.emptySet());
    }

    public static void put(@NonNull String key, @NonNull String value) {
        put(DEFAULT_SP_NAME, key, value, false);
    }

    public static void remove(@NonNull String key) {
        remove(key, false);
    }

    public static void setPropGTPushClientId(String gtClientId) {
        put("props", "gt_push_token", gtClientId);
    }

    public static boolean getBoolean(@NonNull String spName, @NonNull String key) {
        return getBoolean(spName, key, false);
    }

    public static float getFloat(@NonNull String spName, @NonNull String key) {
        return getFloat(spName, key, -1f);
    }

    public static int getInt(@NonNull String spName, @NonNull String key) {
        return getInt(spName, key, -1);
    }

    public static long getLong(@NonNull String spName, @NonNull String key) {
        return getLong(spName, key, -1L);
    }

    public static String getString(@NonNull String spName, @NonNull String key) {
        return getString(spName, key, "");
    }

    public static Set<String> getStringSet(@NonNull String key, @NonNull Set<String> defaultValue) {
        // The returned set belongs to SharedPreferences and should not be modified; to change it,
        // write a new set with put.
        return getSharedPreferences(null).getStringSet(key, defaultValue);
    }

    public static void put(@NonNull String spName, @NonNull String key, @NonNull String values) {
        put(spName, key, values, false);
    }

    public static void remove(@NonNull String key, boolean commit) {
        // commit writes to disk before returning, and its boolean result is dropped. apply updates
        // memory at once and writes later.
        if (commit) {
            getSharedPreferences(null).edit().remove(key).commit();
        } else {
            getSharedPreferences(null).edit().remove(key).apply();
        }
    }

    public static Context getContext() {
        return MyApplication.getMyApplication();
    }

    public static boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return getBoolean(DEFAULT_SP_NAME, key, defaultValue);
    }

    public static SharedPreferences getSharedPreferences(String spName) {
        // Both null and "" select the default file.
        if (TextUtils.isEmpty(spName)) {
            return getContext().getSharedPreferences(DEFAULT_SP_NAME, Context.MODE_PRIVATE);
        }
        return getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static float getFloat(@NonNull String spName, @NonNull String key, float defaultValue) {
        return getSharedPreferences(spName).getFloat(key, defaultValue);
    }

    public static int getInt(@NonNull String spName, @NonNull String key, int defaultValue) {
        return getSharedPreferences(spName).getInt(key, defaultValue);
    }

    public static long getLong(@NonNull String spName, @NonNull String key, long defaultValue) {
        return getSharedPreferences(spName).getLong(key, defaultValue);
    }

    public static String getString(@NonNull String spName, @NonNull String key, @NonNull String defaultValue) {
        return getSharedPreferences(spName).getString(key, defaultValue);
    }

    public static void put(@NonNull String spName, @NonNull String key, @NonNull String values, boolean commit) {
        if (commit) {
            // commit is synchronous and blocks the calling thread; the overloads without a flag
            // all pass false and use apply.
            getSharedPreferences(spName).edit().putString(key, values).commit();
        } else {
            getSharedPreferences(spName).edit().putString(key, values).apply();
        }
    }

    public static boolean getBoolean(@NonNull String spName, @NonNull String key, boolean defaultValue) {
        return getSharedPreferences(spName).getBoolean(key, defaultValue);
    }

    public static void put(@NonNull String key, int values) {
        put(DEFAULT_SP_NAME, key, values, false);
    }

    public static void put(@NonNull String spName, @NonNull String key, int values) {
        put(spName, key, values, false);
    }

    public static void put(@NonNull String spName, @NonNull String key, int values, boolean commit) {
        if (commit) {
            getSharedPreferences(spName).edit().putInt(key, values).commit();
        } else {
            getSharedPreferences(spName).edit().putInt(key, values).apply();
        }
    }

    public static void put(@NonNull String key, long values) {
        put(DEFAULT_SP_NAME, key, values, false);
    }

    public static void put(@NonNull String spName, @NonNull String key, long values) {
        put(spName, key, values, false);
    }

    public static void put(@NonNull String spName, @NonNull String key, long values, boolean commit) {
        if (commit) {
            getSharedPreferences(spName).edit().putLong(key, values).commit();
        } else {
            getSharedPreferences(spName).edit().putLong(key, values).apply();
        }
    }

    public static void put(@NonNull String key, float values) {
        put(DEFAULT_SP_NAME, key, values, false);
    }

    public static void put(@NonNull String spName, @NonNull String key, float values) {
        put(spName, key, values, false);
    }

    public static void put(@NonNull String spName, @NonNull String key, float values, boolean commit) {
        if (commit) {
            getSharedPreferences(spName).edit().putFloat(key, values).commit();
        } else {
            getSharedPreferences(spName).edit().putFloat(key, values).apply();
        }
    }

    public static void put(@NonNull String key, boolean values) {
        put(DEFAULT_SP_NAME, key, values, false);
    }

    public static void put(@NonNull String spName, @NonNull String key, boolean values) {
        put(spName, key, values, false);
    }

    public static void put(@NonNull String spName, @NonNull String key, boolean values, boolean commit) {
        if (commit) {
            getSharedPreferences(spName).edit().putBoolean(key, values).commit();
        } else {
            getSharedPreferences(spName).edit().putBoolean(key, values).apply();
        }
    }

    public static void put(@NonNull String key, @NonNull Set<String> values) {
        put(key, values, false);
    }

    /**
     * Like remove, this always writes to the default file and takes no file name.
     */
    public static void put(@NonNull String key, @NonNull Set<String> values, boolean commit) {
        if (commit) {
            getSharedPreferences(null).edit().putStringSet(key, values).commit();
        } else {
            getSharedPreferences(null).edit().putStringSet(key, values).apply();
        }
    }
}
