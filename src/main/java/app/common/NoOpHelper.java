/*
 * Placeholder init and release hooks whose bodies do nothing.
 */
package app.common;

public class NoOpHelper {

    public static void init() {

    }

    public static void release() {

    }
}
