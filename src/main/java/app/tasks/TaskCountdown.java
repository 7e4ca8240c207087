/*
 * Counts finished tasks through its success, failure and cancel callbacks and completes the result
 * task once requiredCount is reached. Each callback increments the count under the lock and then
 * checks for completion. When the count is reached, a recorded failure wins: it is wrapped in an
 * ExecutionException. Otherwise any cancellation marks the result canceled, and if neither
 * happened the result is set to null.
 */
package app.tasks;

import java.util.concurrent.ExecutionException;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Completes the result task once the required number of tasks have finished.
 */
public final class TaskCountdown<TResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TResult> {

    public final int requiredCount;
    public final TaskImpl<Void> result;
    public final Object lock;

    public int completedCount;
    /**
     * Keeps only the most recent failure; a later failure overwrites an earlier one.
     */
    public Exception exception;
    public boolean hasCanceled;

    public TaskCountdown(final int requiredCount, final TaskImpl<Void> result) {
        this.lock = new Object();
        this.requiredCount = requiredCount;
        this.result = result;
    }

    @Override
    public final void onCanceled() {
        synchronized (lock) {
            ++completedCount;
            hasCanceled = true;
            checkCompletion();
        }
    }

    @Override
    public final void onFailure(final Exception e) {
        synchronized (lock) {
            ++completedCount;
            exception = e;
            checkCompletion();
        }
    }

    /**
     * Runs with the lock held by its caller. Example: requiredCount 3 with outcomes success,
     * cancel and failure yields the ExecutionException, not cancellation. A requiredCount of 0
     * completes on the first callback.
     */
    public final void checkCompletion() {
        if (completedCount >= requiredCount) {
            if (exception != null) {
                result.setException(new ExecutionException("a task failed", exception));
            } else if (hasCanceled) {
                result.setCanceled();
            } else {
                result.setResult(null);
            }
        }
    }

    @Override
    public final void onSuccess(final TResult tResult) {
        synchronized (lock) {
            ++completedCount;
            checkCompletion();
        }
    }
}
