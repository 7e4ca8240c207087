/*
 * Empty onAnimationStart and onAnimationRepeat bodies let subclasses implement only
 * onAnimationEnd, which stays abstract.
 */
package app.common;

import android.view.animation.Animation;

/**
 * 实现 AnimationListener 适配器
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {}
    @Override
    public void onAnimationRepeat(Animation animation) {}
}
