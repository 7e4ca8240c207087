package com.jaldelin.dalvivo.module.map.callback;

/**
 * Told when a camera move of a map screen has finished.
 */
public interface OnMoveCameraListener {
    void onMoveFinish();
}
