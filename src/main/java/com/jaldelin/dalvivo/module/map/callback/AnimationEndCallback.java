package com.jaldelin.dalvivo.module.map.callback;

/**
 * Told when a map camera animation has finished.
 */
public interface AnimationEndCallback {
    void onEnd();
}
