/*
 * Forwards every task completion to an OnCompleteListener on the given executor. cancel() nulls
 * the listener under the lock that the posted runnable also takes, so a cancel() made before the
 * runnable runs suppresses the callback.
 */
package app.tasks;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import tasks.TaskCallback;

/**
 * Notifies the listener on the executor whenever the task completes.
 */
public final class CompleteDispatcher<TResult> implements TaskCallback<TResult> {

    public final Object lock;

    public OnCompleteListener<TResult> listener;
    public Executor executor;

    public CompleteDispatcher(final Executor executor, final OnCompleteListener<TResult> listener) {
        this.lock = new Object();
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // No outcome filter: success, failure and cancellation all post a callback.
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // The listener runs while the lock is held, so cancel() from another thread blocks
                // until it returns.
                synchronized (lock) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        });
    }
}
