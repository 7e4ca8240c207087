package lib.mobile.app.helper;

import app.common.AppPrefs;

/**
 * The user's navigation settings, as AppPrefs keeps them.
 */
public class DeviceUtil {

    /** Car-up (3D) map during navigation. */
    public static boolean isCarUpMode() {
        return AppPrefs.isNaviSp3d();
    }

    public static boolean isAvoidCongestion() {
        return AppPrefs.isNaviAvoidTrafficJam();
    }

    /** Avoid toll roads. */
    public static boolean isSaveCost() {
        return AppPrefs.isNaviAvoidFree();
    }

    public static boolean isAvoidHighway() {
        return AppPrefs.isNaviAvoidExpressway();
    }

    public static boolean isHighwayFirst() {
        return AppPrefs.isNaviExpresswayFirst();
    }
}
