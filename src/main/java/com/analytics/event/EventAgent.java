package com.analytics.event;

import android.content.Context;

import com.analytics.agent.AnalyticsAgent;

/**
 * Click analytics of the using-car screen: a click known by its key.
 */
public class EventAgent {

    public static void onEvent(Context context, String eventKey) {
        AnalyticsAgent.onEvent(context, eventKey);
    }
}
