package com.jaldelin.dalvivo.module.web.dswebview;

/**
 * js回调
 */
public interface JsCallback<T> {
    void onSuccess(T result);

    /**
     * Errors arrive with the same type T as results.
     */
    void onError(T error);

    void complete();

    /**
     * Sends a value to the page and ends the call.
     */
    void completeWith(T result);

    /**
     * Sends an intermediate value to the page; the call stays open.
     */
    void setProgress(T progress);
}
