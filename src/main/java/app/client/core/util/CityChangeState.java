package app.client.core.util;

/**
 * Process-wide flag: set once a location fix lands in another city than the first fix did.
 */
public class CityChangeState {

    public static boolean changed;

    public static void setChanged(boolean changed) {
        CityChangeState.changed = changed;
    }
}
