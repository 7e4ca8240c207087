// Stand-in for Lottie's LottieListener (animation renderer; its library chain can't be used here).
package com.airbnb.lottie;

public interface LottieListener<T> {
    void onResult(T result);
}
