package com.jaldelin.dalvivo.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * A countdown on the main thread: emits seconds, seconds - 1, ..., 0, one a second (the first at
 * once), then completes.
 */
public class CountdownUtil {

  public static Observable<Integer> countdown(final int seconds) {
    final int count = Math.max(seconds, 0);
    return Observable.interval(0, 1, TimeUnit.SECONDS)
        .take(count + 1)
        .map(tick -> count - tick.intValue())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
