package task;

/**
 * Work the map screen keeps a reference to while it runs on the background thread (none is
 * started in this code). On leaving, the screen cancels it and removes it from the background
 * queue.
 */
public abstract class BackgroundTask implements Runnable {

    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
