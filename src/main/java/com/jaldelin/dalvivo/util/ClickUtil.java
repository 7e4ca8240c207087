package com.jaldelin.dalvivo.util;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * Guards against double taps: a click on a view id counts only when the last counted click on the
 * same id is at least {@link #MIN_CLICK_INTERVAL} ms ago.
 */
public class ClickUtil {

  public static final long MIN_CLICK_INTERVAL = 800;

  private static final SparseArray<Long> LAST_CLICKS = new SparseArray<>();

  public static synchronized boolean isValidClick(int viewId) {
    long now = SystemClock.elapsedRealtime();
    Long last = LAST_CLICKS.get(viewId);
    if (last != null && now - last < MIN_CLICK_INTERVAL) {
      return false;
    }
    LAST_CLICKS.put(viewId, now);
    return true;
  }

  public static boolean isClickable(int viewId) {
    return isValidClick(viewId);
  }

  public static boolean isClickAllowed(int viewId) {
    return isValidClick(viewId);
  }

  public static boolean canClick(int viewId) {
    return isValidClick(viewId);
  }

  public static boolean isNotFastClick(int viewId) {
    return isValidClick(viewId);
  }
}
