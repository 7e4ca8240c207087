package com.jaldelin.dalvivo.util;

/**
 * Drops repeated taps: a tap on a view id counts only if the last counted tap on the same id was at
 * least one second ago. The map holds one time per id.
 */
public class ClickFilter {

    public static final long CLICK_INTERVAL_MS = 1000;

    private static final java.util.Map<Integer, Long> lastClickTimes = new java.util.HashMap<>();

    public static synchronized boolean isValidClick(int viewId) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(viewId);
        if (last != null && now - last < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTimes.put(viewId, now);
        return true;
    }

    public static boolean isClickAllowed(int viewId) {
        return isValidClick(viewId);
    }
}
