package app.common.core.track;

import java.util.HashMap;

import app.common.RentalEventReporter;

/**
 * How long a step of the using-car flow took, in seconds.
 */
public class UsageTracker {

    public static void recordDuration(long seconds) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("duration", seconds);
        RentalEventReporter.getInstance().trackEvent("livenessDuration", params);
    }
}
