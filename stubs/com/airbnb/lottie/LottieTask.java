// Stand-in for Lottie's LottieTask (animation renderer; its library chain can't be used here).
// The stand-in loads at once, so a task is already finished: a listener added later is called at
// once with the result (f = add listener, e = add failure listener, k / j = remove them; these are
// the names the project's code calls).
package com.airbnb.lottie;

import java.util.LinkedHashSet;
import java.util.Set;

public class LottieTask<T> {
    private final T result;
    private final Throwable exception;
    private final Set<LottieListener<T>> listeners = new LinkedHashSet<>();
    private final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>();

    LottieTask(T result, Throwable exception) {
        this.result = result;
        this.exception = exception;
    }

    public synchronized LottieTask<T> f(LottieListener<T> listener) {
        if (listener != null && listeners.add(listener) && exception == null) {
            listener.onResult(result);
        }
        return this;
    }

    public synchronized LottieTask<T> e(LottieListener<Throwable> listener) {
        if (listener != null && failureListeners.add(listener) && exception != null) {
            listener.onResult(exception);
        }
        return this;
    }

    public synchronized LottieTask<T> k(LottieListener<T> listener) {
        listeners.remove(listener);
        return this;
    }

    public synchronized LottieTask<T> j(LottieListener<Throwable> listener) {
        failureListeners.remove(listener);
        return this;
    }
}
