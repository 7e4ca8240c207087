package task;

/**
 * Work the map screen keeps a reference to while it runs in the background (none is started in
 * this code).
 */
public class BackgroundTask {
}
