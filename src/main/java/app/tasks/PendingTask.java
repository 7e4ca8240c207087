/*
 * Acts as a CancellationToken whose isCancellationRequested reports the completed flag. Once
 * completed is true, a registered action runs at once on the caller's thread; before that, actions
 * are stored in pendingListeners.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.List;

import tasks.CancellationToken;

/**
 * Runs a registered action at once when already completed, otherwise keeps it.
 */
public final class PendingTask extends CancellationToken {

    public final List<Runnable> pendingListeners = new ArrayList<>();
    public final Object lock = new Object();

    public boolean completed = false;

    @Override
    public final boolean isCancellationRequested() {
        return completed;
    }

    @Override
    public final CancellationToken register(final Runnable listener) {
        // The completed test and the list add happen under one lock. The action runs while the
        // lock is held, and register returns this so calls can be chained.
        synchronized (lock) {
            if (completed) {
                listener.run();
            } else {
                pendingListeners.add(listener);
            }
        }
        return this;
    }
}
