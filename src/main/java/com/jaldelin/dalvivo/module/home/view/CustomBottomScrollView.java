/*
 * Implements a bottom sheet that rests at one of three vertical offsets, set through translationY:
 * fully below its own top (hide), showing only peekHeight (half), or at zero (all). The starting
 * state comes from a style attribute and is applied once the first layout has given the view a
 * height. Touch moves are taken from children by onInterceptTouchEvent and then dragged directly
 * in onTouchEvent. When the finger lifts, the sheet snaps to a stop chosen from the last drag
 * direction. Every drag step and every animation frame reports its position to the ScrollListener
 * through setViewScrollListener, and animations that reach a stop also report the new state.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;

import anim.AnimatorEndListener;

import app.common.DisplayUtils;

/**
 * 只处理了从底部弹出，不处理左右滚动
 */
public class CustomBottomScrollView extends RelativeLayout {
    /**
     * Logical stop; the snapping animations update it when they end, applyState and setStateOnly
     * set it directly, and onTouchEvent sets it when a gesture ends exactly on a stop.
     */
    public ScrollState state = ScrollState.hide;
    /**
     * When false, drags are clamped at the half offset from below (canHide) or from above
     * (canShowAll), and a downward release below half does not hide.
     */
    public boolean canHide = true, canShowAll = true;
    public float peekHeight;

    /**
     * peekHeight 窗口在底部露出的高度
     */
    public void updatePeekHeight(float peekHeight) {
        setPeekHeight(peekHeight);
        animateTranslation(getTranslationY(), getHalfTranslationY(), null);
    }

    /**
     * Subtracted from the screen height to estimate the view height before the view has been
     * measured.
     */
    public float outHeight;

    public float getOutHeight() {
        return outHeight;
    }

    public float getPeekHeight() {
        return peekHeight;
    }

    public ScrollState getState() {
        return state;
    }

    public interface ScrollListener {
        void onScrolled(float px, float percentVisible, float percentShowBottomSheet, float percentShowTopSheet);
        void onStateChanged(ScrollState state);
    }

    public enum ScrollState {
        hide, half, all
    }

    /* animation */
    public ValueAnimator animator;
    public ScrollListener scrollListener;

    /**
     * Time of the last ACTION_DOWN, used by onInterceptTouchEvent to tell a fresh touch from a
     * drag.
     */
    public long lastTouchTime;

    /**
     * 执行隐藏动画，并在动画执行结束后更新标记位state
     */
    public void animateHide() {
        float curTranslationY = getTranslationY();
        float offset = getViewHeight();
        // Already hidden: no animation starts, so state is not changed and the listener is not
        // called.
        if (curTranslationY == offset) return;
        animateTranslation(curTranslationY, offset, new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                state = ScrollState.hide;
                if (scrollListener != null) {
                    scrollListener.onStateChanged(state);
                }
            }
        });
    }

    /**
     * 根据状态设置控件的位置
     */
    public final void applyState(ScrollState state) {
        // Positions the view immediately, with no animation and no listener call; used for the
        // initial layout.
        this.state = state;
        float offset = getViewHeight();
        switch (state) {
            case hide:
                offset = getViewHeight();
                break;
            case half:
                offset = getViewHeight() - getPeekHeight();
                break;
            case all:
                offset = 0;
                break;
        }
        setTranslationY(offset);
    }

    public CustomBottomScrollView(Context context) {
        this(context, null);
    }

    public CustomBottomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBottomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readStyleAttributes(context, attrs);
        // The view height is 0 until the first layout, so the initial state is applied there. The
        // listener then removes itself so that later layouts do not undo drags or animations.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                applyState(state);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public final void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CustomBottomScrollView);
        if (arr == null) {
            return;
        }
        // Reads the first attribute of the styleable: 0, 1 and 2 map to hide, half and all. Any
        // other value leaves state as it was (hide by default).
        int stateIndex = arr.getInteger(0, 0);
        switch (stateIndex) {
            case 0:
                state = ScrollState.hide;
                break;
            case 1:
                state = ScrollState.half;
                break;
            case 2:
                state = ScrollState.all;
                break;
        }
        arr.recycle();
    }

    /**
     * 只设置标志位
     */
    public void setStateOnly(ScrollState state){
        this.state = state;
    }
    public boolean isNotHidden() {
        return state != ScrollState.hide;
    }

    public void animateBeyondHalf() {
        // Stops 250 px below the half offset. The stored animator lets expandToHalf cancel this
        // movement, and it is cleared when the movement ends.
        animating = true;
        animator = animateTranslation(getTranslationY(),
                getViewHeight()-getPeekHeight()+250,  new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animator = null;
                    }
                });
    }

    public void expandToAll() {
        float startY = getTranslationY();
        // equal won't invokes listener
        if (startY == 0) {
            return;
        }
        animateTranslation(startY, 0, new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                state = ScrollState.all;
                if (scrollListener != null) {

                    scrollListener.onStateChanged(state);
                }
            }
        });
    }

    public void expandToHalf() {
        // Cancels an animator left by animateBeyondHalf, animateDownBy or animateUpBy so the two
        // animations do not both set translationY.
        if (animating && animator != null) {
            animator.cancel();
        }
        float startY = getTranslationY();
        float endY = getViewHeight() - getPeekHeight();
        LogUtil.e("===start===" + startY + "===end==" + endY + "===" + getViewHeight() + "====>" + getPeekHeight());
        animateTranslation(startY, endY, new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                state = ScrollState.half;
                if (scrollListener != null) {
                    scrollListener.onStateChanged(state);
                }
            }
        });
    }

    public boolean animating = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // On ACTION_DOWN, lastRawY is reset to 0, which onTouchEvent reads as "no previous move",
        // so its first move only records a position.
        double lastY = event.getRawY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchTime = System.currentTimeMillis();
            lastRawY = 0;
            touchDownY = lastY;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            long l = System.currentTimeMillis() - lastTouchTime;
            // Within 150 ms of the down event, a move of less than 1 px is left to the children,
            // so taps still reach them. Any other move is taken by this view.
            if (l < 150) {
                double s = Math.abs(lastY - touchDownY);
                LogUtil.e("===onInterceptTouchEvent===="+s+"======"+l);
                if (s < 1) {
                    return false;
                }

            }

            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    /* touch event handling */
    public double lastDelta = 0;
    public double lastRawY = 0;
    public double touchDownY=0;

    private float getHalfTranslationY() {
        return getViewHeight() - getPeekHeight();
    }

    private float getViewHeight() {
        int height = this.getMeasuredHeight();
        // Example: unmeasured, screen height 1920 and outHeight 200 give 1720.
        return height == 0 ? DisplayUtils.getScreenHeight() - outHeight : height;
    }

    /**
     * Example: height 1000, peekHeight 200, half offset 800. y = 900 gives percentShowBottomSheet
     * 1 - 100/200 = 0.5 and top 0. y = 400 gives bottom 1 and percentShowTopSheet 1 - 400/800 =
     * 0.5. percentVisible is y / height, so it is 0 fully expanded and 1 at the hidden offset.
     */
    private void setViewScrollListener(float y) {
        float height = getViewHeight();
        float peekHeight = getPeekHeight();
        float halfOffset = getHalfTranslationY();
        float px = y;
        float percentVisible = px / height;
        float percentShowBottomSheet = 1f;
        float percentShowTopSheet = 0f;
        if (y > getHalfTranslationY()) {
            percentShowBottomSheet = 1f - ((px - halfOffset) / peekHeight);
        } else {
            percentShowTopSheet = 1f - ((px) / halfOffset);
        }
        if (scrollListener != null) {
            scrollListener.onScrolled(px, percentVisible, percentShowBottomSheet, percentShowTopSheet);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double posY = event.getRawY();
        // ACTION_MOVE is matched by its own case even though it sits after default, so default
        // handles only up, cancel and other actions: the end of a gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            default:
                // A gesture that ends exactly on a stop just records that state, with no animation
                // and no listener call.
                if (getTranslationY() == getHalfTranslationY()) {
                    state = ScrollState.half;
                    return true;
                }
                if (getTranslationY() == getViewHeight()) {
                    state = ScrollState.hide;
                    return true;
                }
                if (getTranslationY() == 0) {
                    state = ScrollState.all;
                    return true;
                }
                // A positive last delta means the finger last moved down. Example: height 1000,
                // peekHeight 200, half 800. At translation 850 the sheet hides if canHide; at 600
                // it goes to half. With a negative delta, 600 expands to all and 850 returns to
                // half.
                if (lastDelta > 0) {
                    if (getTranslationY() < getHalfTranslationY()) {
                        expandToHalf();
                    } else {
                        if (canHide) {
                            animateHide();
                        } else return true;
                    }
                } else {
                    if (getTranslationY() < getHalfTranslationY()) {
                        expandToAll();
                        return true;
                    }
                    expandToHalf();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastRawY == 0) {
                    lastRawY = posY;
                } else {
                    double delta = posY - lastRawY;
                    // A zero delta is not stored, so the release direction comes from the last
                    // move that actually changed position.
                    if (delta != 0) {
                        lastDelta = delta;
                    }
                    double newY = getTranslationY() + delta;
                    // Never above offset 0, which is the fully expanded position.
                    if (newY < 0) {
                        newY = 0;
                    }

                    float newPos = (float) newY;
                    if (!canHide && newPos > getHalfTranslationY()) {
                        newPos = getHalfTranslationY();
                    }
                    if (!canShowAll && newPos < getHalfTranslationY()) {
                        newPos = getHalfTranslationY();
                    }
                    setTranslationY(newPos);
                    setViewScrollListener(newPos);
                    lastRawY = posY;
                }
                break;
        }
        return true;
    }

    /* animation */
    public final int maxAnimDuration = 300;

    public final ValueAnimator animateTranslation(float start, float end, final AnimatorEndListener listener) {
        // Duration scales with distance as a fraction of the view height times 300 ms, with a
        // floor of 150 ms. Example: height 1000, distance 200 gives 60, raised to 150; distance
        // 800 gives 240.
        int delta = (int) (Math.abs(end - start) / getViewHeight() * maxAnimDuration);
        if (delta < 150) {
            delta = 150;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame moves the view and reports the position, just as a drag step does.
                float px = (float) animation.getAnimatedValue();
                setTranslationY(px);
                setViewScrollListener(px);
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(delta);
        animator.start();
        return animator;
    }

    /**
     * 向下移动指定距离
     */
    public void animateDownBy(float value) {
        // Moves by a relative distance without changing state. The animator is kept so
        // expandToHalf can cancel it.
        animator = animateTranslation(getTranslationY(), getTranslationY() + value, null);
    }

    /**
     * 向上移动指定距离
     */
    public void animateUpBy(float value) {
        animator = animateTranslation(getTranslationY(), getTranslationY() - value, null);
    }

    public void setCanHide(boolean canHide) {
        this.canHide = canHide;
    }

    public void setCanShowAll(boolean canShowAll) {
        this.canShowAll = canShowAll;
    }

    public void setOnViewScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setOutHeight(float outHeight) {
        this.outHeight = outHeight;
    }

    public void setPeekHeight(float peekHeight) {
        LogUtil.e("===========peekHeight=======" + peekHeight);
        // Only stores the value; the view moves to the new half offset only through
        // updatePeekHeight or a later snap.
        this.peekHeight = peekHeight;
    }
}
