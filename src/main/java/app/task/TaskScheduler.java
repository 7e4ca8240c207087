/*
 * Runs Runnables on one shared cached thread pool, reached through getInstance.
 */
package app.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background work on one shared thread pool.
 */
public class TaskScheduler {

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    /**
     * A cached pool makes threads as needed and reuses idle ones, so tasks are not queued behind
     * each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
