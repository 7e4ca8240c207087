/*
 * Turns the vertical offsets that AppBarLayout reports into three coarse states. It calls the
 * abstract onStateChanged only when the state actually changes, so subclasses get one callback per
 * transition rather than one per scroll step. The current state lives in the public state field,
 * which starts as IDLE.
 */
package com.jaldelin.dalvivo.module.medal;

import com.google.android.material.appbar.AppBarLayout;

/**
 * MaterialDesign 的新封装管理 AppBarLayout 的类，将 AppBar 的状态分为三种
 * 1. EXPANDED : 完全展开
 * 2. COLLAPSED : 完全收缩
 * 3. IDLE : 在这两种状态之间
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener{
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
    public State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offset 0 means fully expanded. Offsets run from 0 to minus the total scroll range, so
        // the collapsed test uses the absolute value: with range 300, offset -300 gives COLLAPSED
        // and offset -120 gives IDLE.
        if (i == 0) {
            if (state != State.EXPANDED) {
                // The callback runs before the field is updated, so inside onStateChanged the
                // state field still holds the previous state.
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
    }
    /**
     * 回调抽象方法
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
