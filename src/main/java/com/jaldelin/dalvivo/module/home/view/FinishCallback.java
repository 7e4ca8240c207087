/*
 * Callback with one no-argument method, called to signal that something has finished.
 */
package com.jaldelin.dalvivo.module.home.view;

public interface FinishCallback {
    void onFinish();
}
