/*
 * Single-method callback that passes a result of type T back to its caller.
 */
package com.jaldelin.dalvivo.module.web.dswebview;

/**
 * 响应js的回调
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
