/*
 * Shows a RelativeLayout by growing it from zero scale and fading it in at the same time. The
 * constructor builds one AnimatorSet, and start() runs it only once until cancel() resets the
 * started flag.
 */
package app.error;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ScaleFadeAnimator {
    public AnimatorSet animatorSet = new AnimatorSet();
    public List<Animator> animators = new ArrayList<>();
    public RelativeLayout target;
    /**
     * Scale takes 500 ms and alpha takes 1000 ms; they play together, so the set ends after 1000
     * ms, with the fade going on for half a second after full size.
     */
    public final int scaleDuration = 500;
    public final int alphaDuration = 1000;
    public boolean started;

    public ScaleFadeAnimator(RelativeLayout target) {
        this.target = target;
        buildAnimatorSet();
    }

    public final void buildAnimatorSet() {
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(target
                , "scaleX", 0.0f, 1.0f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(target
                , "scaleY", 0.0f, 1.0f);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(target
                , "alpha", 0, 1.0f);
        animatorScaleX.setDuration(scaleDuration);
        animatorScaleY.setDuration(scaleDuration);
        animatorAlpha.setDuration(alphaDuration);
        // The guard means calling this again does not add a second set of animators to the list.
        if (animators.size() == 0) {
            animators.add(animatorScaleX);
            animators.add(animatorScaleY);
            animators.add(animatorAlpha);
            animatorSet.playTogether(animators);
        }
    }

    public void start() {
        if (!started && !animatorSet.isRunning()) {
            // The view is made visible before the set starts, so the first frame at zero scale and
            // alpha is drawn.
            target.setVisibility(View.VISIBLE);
            animatorSet.start();
            started = true;
        }
    }

    /**
     * Resets started, so the next start() runs the set again from the beginning.
     */
    public void cancel() {
        target.clearAnimation();
        animatorSet.cancel();
        started = false;
    }

}
