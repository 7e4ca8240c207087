package adconfig;

/**
 * Told when the splash ad step is over (shown and done, or nothing to show), so the screen can
 * move on to what comes next.
 */
public interface PriorityConfig {

    void onComplete();
}
