/*
 * Forwards a task's result to an OnSuccessListener on the given executor. cancel() clears the
 * listener under the lock that the posted runnable also takes, so a cancel() before the runnable
 * runs means no callback.
 */
package app.tasks;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import tasks.TaskCallback;

/**
 * Notifies the listener on the executor when the task succeeded without being canceled.
 */
public final class SuccessDispatcher<TResult> implements TaskCallback<TResult> {

    public final Object lock;

    public OnSuccessListener<TResult> listener;
    public Executor executor;

    public SuccessDispatcher(final Executor executor, final OnSuccessListener<TResult> listener) {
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
        // Only a task that succeeded and was not canceled is passed on. getResult() is called
        // inside the runnable, so the result is read on the executor's thread.
        if(!task.isSuccessful() || task.isCanceled()) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onSuccess(task.getResult());
                    }
                }
            }
        });
    }
}
