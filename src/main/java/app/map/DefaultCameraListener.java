/*
 * Declares a MapCameraListener implementation that adds no members of its own.
 */
package app.map;

public class DefaultCameraListener implements MapCameraListener {
}
