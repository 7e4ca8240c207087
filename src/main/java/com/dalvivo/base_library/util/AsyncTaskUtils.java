/*
 * Posts runnables, with or without a delay, either to the main-thread handler taken from the
 * application or to one shared background thread. That thread starts when the class loads. Its
 * handler is built on the first background post and then reused. Removing a background task does
 * nothing until that handler exists, because no background task can have been queued before then.
 */
package com.dalvivo.base_library.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dalvivo.base_library.MyApplication;

public class AsyncTaskUtils {
    private static HandlerThread mHandlerThread = new HandlerThread("dalvivo");
    private static Handler mSubThreadHandler = null;

    static {
        // The thread is started in the static initializer because getLooper on a thread that was
        // never started gives no usable looper, and both the handler and getBackgroundLooper
        // depend on it.
        mHandlerThread.start();
    }

    public static void delayedRunOnBackgroundThread(Runnable runnable, long delayMills) {
        getSubThreadHandler().postDelayed(runnable, delayMills);
    }

    public static void delayedRunOnMainThread(Runnable runnable, long delayMills) {
        getMainHandler().postDelayed(runnable, delayMills);
    }

    public static Looper getBackgroundLooper() {
        return mHandlerThread.getLooper();
    }

    private static Handler getMainHandler() {
        return MyApplication.getMainHandler();
    }

    private static Handler getSubThreadHandler() {
        if (mSubThreadHandler == null) {
            mSubThreadHandler = new Handler(mHandlerThread.getLooper());
        }
        return mSubThreadHandler;
    }

    public static void removeBackgroundThreadTask(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // While the handler is still null, nothing has been posted to the background thread, so
        // there is nothing to remove.
        if (mSubThreadHandler != null) {
            mSubThreadHandler.removeCallbacks(runnable);
        }
    }

    public static void removeMainThreadTask(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        getMainHandler().removeCallbacks(runnable);
    }

    public static void runOnBackgroundThread(Runnable runnable) {
        delayedRunOnBackgroundThread(runnable, 0L);
    }

    /**
     * A zero delay still queues the task behind any messages already waiting, even when the caller
     * is already on the main thread.
     */
    public static void runOnUiThread(Runnable runnable) {
        delayedRunOnMainThread(runnable, 0L);
    }
}
