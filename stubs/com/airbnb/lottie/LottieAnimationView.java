// Stand-in for Lottie's LottieAnimationView (animation renderer; its library chain can't be used here).
// A plain ImageView that keeps its animation state: the composition (read from the asset's JSON),
// progress, frame range, speed, repeat count and animator listeners. Playing runs a ValueAnimator
// over the progress for the composition's length (none: it ends at once), so isAnimating, the
// progress and the listeners' start/end/repeat calls behave as the code expects; nothing is drawn.
// The project's code also calls it under short names; each is given the meaning its callers show:
// y/g/j = play, H = resume, k/a() = cancel, x/m = pause, l = isAnimating, o = loop,
// a(listener)/e(listener) = add an animator listener, M = min and max frame, O = min and max progress.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LottieAnimationView extends AppCompatImageView {
    public enum CacheStrategy {
        None,
        Weak,
        Strong
    }

    private final List<Animator.AnimatorListener> animatorListeners = new ArrayList<>();
    private LottieComposition composition;
    private String animationName;
    private float progress;
    private float minProgress = 0f;
    private float maxProgress = 1f;
    private Integer minFrame;
    private Integer maxFrame;
    private float speed = 1f;
    private int repeatCount;
    private float scale = 1f;
    private boolean animating;
    private ValueAnimator animator;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---- content ----

    public void setAnimation(String assetName) {
        setAnimation(assetName, CacheStrategy.Weak);
    }

    public void setAnimation(String assetName, CacheStrategy cacheStrategy) {
        animationName = assetName;
        LottieComposition loaded = null;
        try (InputStream in = getContext().getAssets().open(assetName)) {
            loaded = LottieComposition.fromJson(LottieCompositionFactory.readAll(in));
        } catch (Exception e) {
            // Missing or unreadable asset: no composition, nothing to animate.
        }
        setComposition(loaded);
    }

    public void setAnimationFromUrl(String url) {
        // No network loading here: the view keeps the url and no composition.
        animationName = url;
        setComposition(null);
    }

    public void setComposition(LottieComposition composition) {
        this.composition = composition;
        applyFrameRange();
    }

    public LottieComposition getComposition() {
        return composition;
    }

    public String getAnimationName() {
        return animationName;
    }

    // ---- playback ----

    public void playAnimation() {
        float from = speed < 0 ? maxProgress : minProgress;
        start(from);
    }

    public void resumeAnimation() {
        start(Math.max(minProgress, Math.min(maxProgress, progress)));
    }

    public void cancelAnimation() {
        stop(true);
    }

    public void pauseAnimation() {
        stop(false);
    }

    public boolean isAnimating() {
        return animating;
    }

    public void y() {
        playAnimation();
    }

    public void g() {
        playAnimation();
    }

    public void j() {
        playAnimation();
    }

    public void H() {
        resumeAnimation();
    }

    public void k() {
        cancelAnimation();
    }

    public void a() {
        cancelAnimation();
    }

    public void x() {
        pauseAnimation();
    }

    public void m() {
        pauseAnimation();
    }

    public boolean l() {
        return isAnimating();
    }

    public void o(boolean loop) {
        setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
    }

    public void a(Animator.AnimatorListener listener) {
        addListener(listener);
    }

    public void e(Animator.AnimatorListener listener) {
        addListener(listener);
    }

    // ---- state ----

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
    }

    public float getProgress() {
        return progress;
    }

    public void setFrame(int frame) {
        if (composition != null) {
            setProgress(frameToProgress(frame));
        }
    }

    public void setMaxFrame(int frame) {
        maxFrame = frame;
        applyFrameRange();
    }

    public void M(int minFrame, int maxFrame) {
        this.minFrame = minFrame;
        this.maxFrame = maxFrame;
        applyFrameRange();
    }

    public void O(float minProgress, float maxProgress) {
        minFrame = null;
        maxFrame = null;
        this.minProgress = Math.max(0f, Math.min(1f, minProgress));
        this.maxProgress = Math.max(this.minProgress, Math.min(1f, maxProgress));
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setRepeatCount(int count) {
        this.repeatCount = count;
        if (animator != null && animator.getDuration() > 0) {
            animator.setRepeatCount(count);
        }
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    // ---- internals ----

    private void addListener(Animator.AnimatorListener listener) {
        if (listener != null && !animatorListeners.contains(listener)) {
            animatorListeners.add(listener);
            if (animator != null) {
                animator.addListener(listener);
            }
        }
    }

    private float frameToProgress(float frame) {
        float span = composition.getEndFrame() - composition.getStartFrame();
        if (span <= 0) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (frame - composition.getStartFrame()) / span));
    }

    private void applyFrameRange() {
        if (composition == null) {
            return;
        }
        if (minFrame != null) {
            minProgress = frameToProgress(minFrame);
        }
        if (maxFrame != null) {
            maxProgress = Math.max(minProgress, frameToProgress(maxFrame));
        }
    }

    private void start(float from) {
        stop(false);
        float to = speed < 0 ? minProgress : maxProgress;
        long full = composition != null ? composition.getDuration() : 0;
        float s = Math.abs(speed) > 0 ? Math.abs(speed) : 1f;
        long duration = (long) (full * Math.abs(to - from) / s);
        final ValueAnimator va = ValueAnimator.ofFloat(from, to);
        va.setDuration(duration);
        // An animation with no length can't loop: it ends at once.
        va.setRepeatCount(duration > 0 ? repeatCount : 0);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
            }
        });
        va.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == va) {
                    animating = false;
                }
            }
        });
        for (Animator.AnimatorListener l : animatorListeners) {
            va.addListener(l);
        }
        animator = va;
        animating = true;
        progress = from;
        va.start();
    }

    private void stop(boolean cancel) {
        ValueAnimator va = animator;
        animating = false;
        if (va == null) {
            return;
        }
        if (cancel) {
            va.cancel();
        } else {
            animator = null;
            va.removeAllListeners();
            va.removeAllUpdateListeners();
            va.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animating) {
            pauseAnimation();
        }
    }
}
