/*
 * Forwards a task failure to an OnFailureListener on the given executor. cancel() clears the
 * listener under the lock that the posted runnable also takes, so a cancel() before the runnable
 * runs means no callback.
 */
package app.tasks;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import tasks.TaskCallback;

/**
 * Notifies the listener on the executor when the task failed without being canceled.
 */
public final class FailureDispatcher<TResult> implements TaskCallback<TResult> {

    public final Object lock;

    public OnFailureListener listener;
    public Executor executor;

    public FailureDispatcher(final Executor executor, final OnFailureListener listener) {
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
        // A canceled task is not successful either, but it is excluded here, so only a task that
        // ended with a failure reaches onFailure. The exception is read inside the runnable, on
        // the executor's thread.
        if(task.isSuccessful() || task.isCanceled()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onFailure(task.getException());
                    }
                }
            }
        });
    }
}
