/*
 * Implements CarouselIndicator as a plain View. setCount sets the dot count and hides the view
 * when there are fewer than two pages, and setCurrent picks the highlighted dot. onMeasure sizes
 * the view to fit the dots exactly, so FrameLayout gravity can place it. Each margin and direction
 * setter replaces the layout params with new FrameLayout params built from all the stored values,
 * which assumes a FrameLayout parent.
 */
package com.jaldelin.dalvivo_ad.manager.carousel.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import adindicator.CarouselIndicator;

/**
 * A row of dots for the ad carousel, one per page, the shown page's dot in the selected colour.
 * It sits at the bottom of the carousel with the given margins, aligned left, centred or right
 * (the direction, a Gravity value).
 */
public class DotsIndicator extends View implements CarouselIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    /**
     * Gap between neighbouring dots, from one edge to the next.
     */
    private float dotsPadding;
    private int selectedColor = Color.WHITE;
    private int unSelectedColor = Color.parseColor("#80FFFFFF");
    private int leftMargin;
    private int bottomMargin;
    private int rightMargin;
    /**
     * Horizontal gravity, combined with BOTTOM in the layout params.
     */
    private int direction = Gravity.CENTER_HORIZONTAL;
    private int count;
    private int current;

    public DotsIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        dotsPadding = 6 * density;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // The measured size depends on the radius, so layout runs again.
        requestLayout();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setUnSelectedColor(int unSelectedColor) {
        this.unSelectedColor = unSelectedColor;
        invalidate();
    }

    public void setDotsPadding(float dotsPadding) {
        this.dotsPadding = dotsPadding;
        requestLayout();
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
        updateLayoutParams();
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        updateLayoutParams();
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
        updateLayoutParams();
    }

    public void setDirection(int direction) {
        this.direction = direction;
        updateLayoutParams();
    }

    private void updateLayoutParams() {
        // Built fresh from all stored values each time, so one setter doesn't drop the margins set
        // by the others.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | direction);
        params.leftMargin = leftMargin;
        params.bottomMargin = bottomMargin;
        params.rightMargin = rightMargin;
        setLayoutParams(params);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        // A single page, or none, hides the indicator and frees its space.
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public void setCurrent(int position) {
        // The position isn't checked; one outside 0..count-1 highlights no dot.
        this.current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dot diameters plus the gaps between them: 3 dots of radius 6 with padding 12 give 3 * 12
        // + 2 * 12 = 60 px, before view padding.
        int width = count <= 0 ? 0 : (int) (count * radius * 2 + (count - 1) * dotsPadding);
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(),
                (int) (radius * 2) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + radius;
        // Starts at the first dot's centre and moves one diameter plus one gap per dot, matching
        // onMeasure's width.
        float cx = getPaddingLeft() + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : unSelectedColor);
            canvas.drawCircle(cx, cy, radius, paint);
            cx += radius * 2 + dotsPadding;
        }
    }
}
