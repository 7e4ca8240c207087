/*
 * Forwards a task's cancellation to an OnCanceledListener on the given executor; tasks that did
 * not end canceled are ignored. cancel() clears the listener under the lock, and the posted
 * runnable reads it under the same lock. A cancel() that lands before the runnable runs therefore
 * suppresses the callback.
 */
package app.tasks;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import tasks.TaskCallback;

/**
 * Notifies the listener on the executor when the task was canceled.
 */
public final class CancelDispatcher<TResult> implements TaskCallback<TResult> {

    public final Object lock;

    public OnCanceledListener listener;
    public Executor executor;

    public CancelDispatcher(final Executor executor, final OnCanceledListener listener) {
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
        if(task.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // Because onCanceled runs while the lock is held, a concurrent cancel() waits
                    // until the callback returns.
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onCanceled();
                        }
                    }
                }
            });
        }
    }
}
