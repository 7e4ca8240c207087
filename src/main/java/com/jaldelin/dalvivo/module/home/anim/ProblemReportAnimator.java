/*
 * Cross-fades two views in a loop. Each round waits HOLD_MS, then fades the shown view out and the
 * hidden one in over SWAP_DURATION_MS, and the end of the in-fade starts the next round with the
 * roles swapped. start makes the report view opaque and the reward view transparent, then begins
 * the loop. stop clears running, cancels both animators and restores that starting look. running
 * and rewardShown are the state that the end listener reads and flips.
 */
package com.jaldelin.dalvivo.module.home.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The problem-report entry while its reminder shows: the report icon and the reward icon take turns,
 * one fading out as the other fades in, until stop puts the report icon back.
 */
public class ProblemReportAnimator {

    public static final long SWAP_DURATION_MS = 600;
    public static final long HOLD_MS = 1200;

    private final View reportView;
    private final View rewardView;
    private ObjectAnimator outAnimator;
    private ObjectAnimator inAnimator;
    /**
     * Gates the loop: swap returns at once while this is false, and start ignores a second call
     * while it is true.
     */
    private boolean running;
    private boolean rewardShown;

    public ProblemReportAnimator(View reportView, View rewardView) {
        this.reportView = reportView;
        this.rewardView = rewardView;
    }

    public void start() {
        if (running || reportView == null || rewardView == null) {
            return;
        }
        running = true;
        rewardShown = false;
        reportView.setAlpha(1f);
        reportView.setVisibility(View.VISIBLE);
        rewardView.setAlpha(0f);
        rewardView.setVisibility(View.VISIBLE);
        swap();
    }

    private void swap() {
        if (!running) {
            return;
        }
        // With rewardShown false the report view fades out. One round lasts 1200 + 600 = 1800 ms,
        // so the reward icon is fully shown 1.8 s after start and the report icon is back at 3.6
        // s.
        View from = rewardShown ? rewardView : reportView;
        View to = rewardShown ? reportView : rewardView;
        outAnimator = ObjectAnimator.ofFloat(from, View.ALPHA, 1f, 0f);
        inAnimator = ObjectAnimator.ofFloat(to, View.ALPHA, 0f, 1f);
        outAnimator.setDuration(SWAP_DURATION_MS);
        inAnimator.setDuration(SWAP_DURATION_MS);
        outAnimator.setStartDelay(HOLD_MS);
        inAnimator.setStartDelay(HOLD_MS);
        // Only the in-fade drives the loop. Both animators share the same delay and duration, so
        // they finish together and the flip lands after both are done.
        inAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rewardShown = !rewardShown;
                swap();
            }
        });
        outAnimator.start();
        inAnimator.start();
    }

    public void stop() {
        running = false;
        if (outAnimator != null) {
            outAnimator.cancel();
        }
        if (inAnimator != null) {
            // Listeners are removed before cancel, because cancel still calls onAnimationEnd,
            // which would flip rewardShown and call swap once more.
            inAnimator.removeAllListeners();
            inAnimator.cancel();
        }
        if (reportView != null) {
            reportView.setAlpha(1f);
        }
        if (rewardView != null) {
            rewardView.setAlpha(0f);
        }
    }
}
