/*
 * Turns a page count and the current position into a row of dots with one wider bar, sized to fit
 * exactly. onPageChanged sets both values and asks for a new layout because the width depends on
 * the count. onPageSelected only moves the bar, so a redraw is enough. onMeasure and onDraw both
 * use the same dot size, bar width and gap, so the measured row always matches the drawn one. The
 * scroll callbacks are accepted but ignored.
 */
package com.jaldelin.dalvivo.view.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The banner's page indicator: a dot for each page, the current page drawn as a wider rounded
 * bar. The banner reports the page count and position through onPageChanged and the page
 * callbacks.
 */
public class RoundCircleIndicator extends View {

    /**
     * Unselected dots use a semi-transparent white, and the current page uses opaque white.
     */
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * These sizes are set in dp and converted to pixels once in the constructor; later layout and
     * drawing reuse these pixel values.
     */
    private final float dotSize;
    private final float selectedWidth;
    private final float space;
    private int count;
    private int currentPosition;

    public RoundCircleIndicator(Context context) {
        this(context, null);
    }

    public RoundCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * At density 2 a dot is 12 px, the bar is 28 px and the gap is 10 px.
     */
    public RoundCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        selectedWidth = 14 * density;
        space = 5 * density;
        normalPaint.setColor(Color.parseColor("#88FFFFFF"));
        selectedPaint.setColor(Color.WHITE);
    }

    public View getIndicatorView() {
        return this;
    }

    /** The banner's page count and the page now shown. */
    public void onPageChanged(int count, int currentPosition) {
        this.count = count;
        this.currentPosition = currentPosition;
        // With zero or one page the indicator is GONE, and onMeasure and onDraw skip their own
        // work too.
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // Only the drawing changes here, not the size, so invalidate is enough and no relayout is
        // needed.
        currentPosition = position;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (count <= 1) {
            return;
        }
        // The row is count-1 dots and gaps, plus one bar. For 3 pages at density 2 that is 2 * (12
        // + 10) + 28 = 72 px, before padding.
        int width = (int) ((count - 1) * (dotSize + space) + selectedWidth);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) dotSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // A radius of half the dot height makes each dot a circle and gives the bar rounded ends.
        float radius = dotSize / 2;
        for (int i = 0; i < count; i++) {
            float width = i == currentPosition ? selectedWidth : dotSize;
            rect.set(left, top, left + width, top + dotSize);
            canvas.drawRoundRect(rect, radius, radius, i == currentPosition ? selectedPaint : normalPaint);
            // Each shape's left edge moves past the previous shape's own width, so the dots after
            // the bar are shifted by its extra width.
            left += width + space;
        }
    }
}
