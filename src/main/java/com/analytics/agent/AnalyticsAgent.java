package com.analytics.agent;

import android.content.Context;

import java.util.HashMap;

import app.common.RentalEventReporter;

/**
 * Page and click analytics of the older screens: click keys, how long each page was shown, and
 * the app session. Everything goes out through the shared RentalEventReporter.
 */
public class AnalyticsAgent {

    private static final HashMap<String, Long> pageStarts = new HashMap<>();
    private static long sessionStart;

    /**
     * A click known by its key.
     */
    public static void onEvent(Context context, String eventKey) {
        RentalEventReporter.getInstance().trackEvent(eventKey);
    }

    public static void recordEvent(Context context, String eventKey) {
        onEvent(context, eventKey);
    }

    public static synchronized void onPageStart(String pageName) {
        pageStarts.put(pageName, System.currentTimeMillis());
    }

    /**
     * Sends how long the page was shown, in ms, since its onPageStart.
     */
    public static synchronized void onPageEnd(String pageName) {
        Long start = pageStarts.remove(pageName);
        if (start == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageName", pageName);
        params.put("duration", System.currentTimeMillis() - start);
        RentalEventReporter.getInstance().trackEvent("pageView", params);
    }

    public static synchronized void onResume(Context context) {
        if (sessionStart == 0) {
            sessionStart = System.currentTimeMillis();
        }
    }

    public static synchronized void onPause(Context context) {
    }

    /**
     * The app is closing: the session length is sent and everything waiting goes out.
     */
    public static void onKillProcess(Context context) {
        long start;
        synchronized (AnalyticsAgent.class) {
            start = sessionStart;
            sessionStart = 0;
        }
        if (start != 0) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("duration", System.currentTimeMillis() - start);
            RentalEventReporter.getInstance().trackEvent("appSession", params);
        }
        RentalEventReporter.getInstance().flush();
    }
}
