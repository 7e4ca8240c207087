package common.app.core.util;

import com.jaldelin.dalvivo.entity.WayPoint;

import app.common.AppPrefs;

/**
 * Stored choices of the time-division order screen, as AppPrefs keeps them.
 */
public class DeviceUtil {

    /** The city the user picked. */
    public static String getCityCode() {
        return AppPrefs.getCityCodeSelect();
    }

    /** The via point the user picked, or null. */
    public static WayPoint getWayPoint() {
        return AppPrefs.getWayPoint();
    }
}
