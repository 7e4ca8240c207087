/*
 * Static helpers that read and write ints and strings in the shared preferences file named
 * NewbieGuide, where per-guide-type show counts are kept.
 */
package of;

import com.dalvivo.base_library.util.BaseSPUtil;

import org.jetbrains.annotations.NotNull;

public class GuideSpStore extends BaseSPUtil {

    public static int getInt2(@NotNull String key, int defValue) {
        // Returns defValue when the key has no stored value.
        return getSharedPreferences("NewbieGuide").getInt(key, defValue);
    }

    public static String getString(@NotNull String key, @NotNull String defValue) {
        return getSharedPreferences("NewbieGuide").getString(key, defValue);
    }

    public static void put(@NotNull String key, @NotNull String value) {
        // apply() writes to disk asynchronously, so callers do not wait, while a read right after
        // sees the new value.
        getSharedPreferences("NewbieGuide").edit().putString(key, value).apply();
    }

    public static void put(@NotNull String key, int value) {
        getSharedPreferences("NewbieGuide").edit().putInt(key, value).apply();
    }
}
