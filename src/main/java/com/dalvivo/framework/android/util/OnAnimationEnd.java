/*
 * Callback interface with one no-argument method, run when an animation finishes.
 */
package com.dalvivo.framework.android.util;

/**
 * 动画结束的回调
 */
public interface OnAnimationEnd {

    void onAnimationEnd();
}
