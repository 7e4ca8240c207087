/*
 * Provides a shared main-thread Executor through the INSTANCE singleton, plus a factory for new
 * background thread pools sized from the processor count. MainThreadExecutor posts each command to
 * a Handler on the main Looper. Commands therefore run later on the UI thread in posting order,
 * even when execute is called from the main thread itself.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Singleton with global {@link java.util.concurrent.Executor} instances.
 */
public final class AppExecutors {

    public static final AppExecutors INSTANCE = new AppExecutors();
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    /**
     * Example with 4 processors: core 5, maximum 9. With the unbounded LinkedBlockingQueue used
     * below, ThreadPoolExecutor queues extra tasks instead of adding threads beyond the core size.
     */
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    public static Executor getMainThreadExecutor() {
        return INSTANCE.mainThreadExecutor;
    }

    public final Executor mainThreadExecutor;

    public AppExecutors() {
        mainThreadExecutor = new MainThreadExecutor();
    }

    /**
     * Each call builds a new, separate pool that belongs to the caller.
     */
    public static ExecutorService createBackgroundExecutor() {
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,
                                                                 MAX_POOL_SIZE,
                                                                 1,
                                                                 TimeUnit.SECONDS,
                                                                 new LinkedBlockingQueue<Runnable>());
        final boolean allowThreadsToTimeout = true;
        // Core threads also end after 1 second idle, so an unused pool keeps no threads alive.
        poolExecutor.allowCoreThreadTimeOut(allowThreadsToTimeout);
        return poolExecutor;
    }

    public static final class MainThreadExecutor implements Executor {
        @Override
        public final void execute(final Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
