/*
 * Wraps a Play services TaskCompletionSource bound to its own cancellation token. The Task from
 * getTask ends through setResult, setException or setCanceled.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A task completed from outside: with a result, with an exception, or by being canceled.
 */
public final class TaskImpl<TResult> {

    private final CancellationTokenSource cancellation = new CancellationTokenSource();
    /**
     * The source is built on the token, so cancelling the token cancels this task.
     */
    private final TaskCompletionSource<TResult> source = new TaskCompletionSource<>(cancellation.getToken());

    public Task<TResult> getTask() {
        return source.getTask();
    }

    public void setResult(TResult result) {
        // TaskCompletionSource.setResult throws if the task has already completed, so set only one
        // outcome.
        source.setResult(result);
    }

    public void setException(Exception e) {
        source.setException(e);
    }

    public void setCanceled() {
        // Cancels through the token rather than through the source.
        cancellation.cancel();
    }
}
