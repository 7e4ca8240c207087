/*
 * Draws a filled circle centered near the top-right corner that grows from nothing to the length
 * of the screen diagonal while fading in. setOnAnimEndListener stores the callback and starts a
 * 500 ms animation in the same call. Each frame sets radius and alpha, and onDraw then draws the
 * circle at that radius. With PAGE_TYPE_MAIN the callback fires once, when the animation passes 70
 * percent. With any other page type it fires when the animation ends. pageType is read on every
 * frame and again at the end.
 */
package com.jaldelin.dalvivo.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

import anim.AnimatorEndListener;

import app.common.DisplayUtils;

public class CircleBgAnimView extends View {
    public Paint paint;
    /**
     * Drawn at this size until the first animation frame replaces it.
     */
    public int radius = 50; // 初始圆环半径
    public int maxRadius; // 最大半径
    public int screenWidth;
    public int screenHeight;

    public ValueAnimator animator;

    /**
     * Many frames pass the 0.7 mark, so this flag makes the MAIN callback run only once per
     * animation. It is reset each time a new animation starts.
     */
    public boolean callbackFired = false; // 标志是否已经执行了回调

    public static final int PAGE_TYPE_MAIN = 100;
    public static final int PAGE_TYPE_SECONDARY = 101;
    public int pageType = PAGE_TYPE_MAIN;

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public CircleBgAnimView(Context context) {
        super(context);
        initPaintAndScreen();
    }

    public CircleBgAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaintAndScreen();
    }

    public CircleBgAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaintAndScreen();
    }

    public final void initPaintAndScreen() {
        paint = new Paint();
        paint.setColor(ResourceUtils.getColor(R.color.white_98)); // 设置圆环颜色

        // 获取屏幕尺寸
        screenWidth = DisplayUtils.getScreenWidth();
        screenHeight = DisplayUtils.getScreenHeight();

        // 计算最大半径（屏幕对角线长度）
        maxRadius = (int) Math.sqrt(screenWidth * screenWidth + screenHeight * screenHeight);

    }

    public void setOnAnimEndListener(OnAnimEndListener listener) {
        // Each call builds a fresh animator and stores it in the field. An animator still running
        // from an earlier call is not stopped.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500); // 动画持续时间，可根据需求调整
        callbackFired = false; // 重置回调标志

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                radius = (int) (maxRadius * fraction);
                // Alpha starts at 0.3 and rises with the fraction, passing 1.0 at fraction 0.7.
                setAlpha((float) (0.3 + fraction));

                // 在达到一定半径时执行回调
                if (pageType == PAGE_TYPE_MAIN && fraction > 0.7 && !callbackFired) {
                    callbackFired = true; // 设置回调标志
                    listener.onAnimEnd(); // 执行回调
                }

                invalidate();
            }
        });

        animator.addListener(new AnimatorEndListener() {


            @Override
            public void onAnimationEnd(Animator animation) {
                if (pageType != PAGE_TYPE_MAIN)
                    listener.onAnimEnd();
                // Only the animator still held in the field clears itself. An older animator that
                // ends after a newer call therefore leaves the newer one in place.
                if (animator == animation) {
                    animator.removeAllListeners();
                    animator.cancel();
                    animator = null;
                }
            }
        });

        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The center's x is the screen width minus a dimension resource, and its y is another
        // dimension resource. Both are in pixels, so the circle sits at a fixed distance from the
        // top-right corner.
        canvas.drawCircle(screenWidth - ResourceUtils.getDimension(R.dimen.dimen_30_dip),
                ResourceUtils.getDimension(R.dimen.dimen_120_dip),
                radius, paint);
    }

    public interface OnAnimEndListener {
        void onAnimEnd();
    }

    /**
     * Replaces the color loaded from resources at construction. It is used from the next redraw;
     * this method does not invalidate.
     */
    public void setPaintColor(int color) {
        paint.setColor(color);
    }

}
