package tasks;

import com.google.android.gms.tasks.Task;

/**
 * One listener waiting on a Task: told when the task completes, or dropped by cancel().
 */
public interface TaskCallback<TResult> {

    void onComplete(Task<TResult> task);

    void cancel();
}
