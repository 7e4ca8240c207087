/*
 * Holds a level and an enabled switch in memory, while whether the feature is supported comes from
 * the persisted near-tips setting in AppPrefs.
 */
package app.common;

public class PlaybackState {
    public static int level = 0;
    public static boolean enabled = true;

    public static int getLevel() {
        return level;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isActive() {
        // Active needs both the persisted setting and the in-memory switch.
        return isSupported() && isEnabled();
    }

    public static boolean isSupported() {
        return AppPrefs.isSettingNearTips();
    }

    public static void setEnabled(boolean enabled) {
        PlaybackState.enabled = enabled;
    }

    public static void setPlaybackFlag(boolean playbackFlag) {
        AppPrefs.setSettingNearTips(playbackFlag);
    }

    public static void setLevel(int audioLevel) {
        level = audioLevel;
    }
}
