/*
 * Declares a callback pair marking the start and end of a shared-element transition.
 */
package app.base.common.module.transition;

/**
 * 共享元素转场
 */
public interface ShareElementHelper {

    /**
     * 共享元素转场开始与结束的回调
     */
    interface TransitionCallback {
        void onTransitionStart();

        void onTransitionEnd();
    }
}
