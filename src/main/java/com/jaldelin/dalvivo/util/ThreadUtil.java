/*
 * Runs work on the main thread through one shared main-looper Handler, either now or after a
 * delay, and can cancel it again. Background work goes to one cached thread pool. Both are static
 * and created when the class loads, and every alias forwards to post, postDelayed, removeCallbacks
 * or execute.
 */
package com.jaldelin.dalvivo.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread (through one main-looper Handler, now or after a delay) or on a
 * background thread pool.
 */
public class ThreadUtil {

  private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
  /**
   * A cached pool reuses idle threads and starts new ones without an upper limit when all are
   * busy.
   */
  private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

  public static Handler getMainHandler() {
    return MAIN_HANDLER;
  }

  public static boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  /**
   * Always queued, even when called on the main thread, unlike runOnUiThread.
   */
  public static void post(Runnable runnable) {
    MAIN_HANDLER.post(runnable);
  }

  public static void postToMain(Runnable runnable) {
    post(runnable);
  }

  public static void postDelayed(Runnable runnable, long delayMillis) {
    // The delay is counted from the moment of the call, and the Runnable runs on the main thread.
    MAIN_HANDLER.postDelayed(runnable, delayMillis);
  }

  public static void runDelayed(Runnable runnable, long delayMillis) {
    postDelayed(runnable, delayMillis);
  }

  public static void scheduleDelayed(Runnable runnable, long delayMillis) {
    postDelayed(runnable, delayMillis);
  }

  /** Runs at once when called on the main thread, else posts it there. */
  public static void runOnUiThread(Runnable runnable) {
    if (isMainThread()) {
      runnable.run();
    } else {
      MAIN_HANDLER.post(runnable);
    }
  }

  public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
    postDelayed(runnable, delayMillis);
  }

  public static void removeCallbacks(Runnable runnable) {
    // A null Runnable is ignored. Otherwise every pending post of this same Runnable instance is
    // removed, so cancelling needs the exact object that was posted.
    if (runnable != null) {
      MAIN_HANDLER.removeCallbacks(runnable);
    }
  }

  public static void removeCallback(Runnable runnable) {
    removeCallbacks(runnable);
  }

  public static void remove(Runnable runnable) {
    removeCallbacks(runnable);
  }

  public static void cancel(Runnable runnable) {
    removeCallbacks(runnable);
  }

  public static void cancelScheduled(Runnable runnable) {
    removeCallbacks(runnable);
  }

  public static void execute(Runnable runnable) {
    EXECUTOR.execute(runnable);
  }

  public static void runInBackground(Runnable runnable) {
    execute(runnable);
  }
}
