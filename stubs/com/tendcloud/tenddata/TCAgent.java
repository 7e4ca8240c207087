// Stand-in for TalkingData's TCAgent (analytics host: not available here). Plain: events are dropped.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    public static void onEvent(Context context, String eventId) {
    }
}
