/*
 * Draws a row of page dots, the current page in selectedColor and the others in unselectedColor.
 * The dot radius (3dp) and gap (8dp) are fixed at construction. onMeasure sizes the view from
 * totalPage, and onDraw centres the row. Call setTotalPage before setCurrentPage, since a page is
 * accepted only below the current total.
 */
package com.dalvivo.framework.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分页指示器：一排圆点，当前页的点为实色
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int totalPage;
    private int currentPage;
    private int selectedColor = Color.parseColor("#333333");
    private int unselectedColor = Color.parseColor("#CCCCCC");

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dp values are converted once, e.g. at density 2 the radius is 6px and the gap 16px.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setTotalPage(int totalPage) {
        // Negative counts become 0, and a current page outside the new range goes back to 0;
        // requestLayout is needed because the measured width depends on the count.
        this.totalPage = Math.max(totalPage, 0);
        if (currentPage >= this.totalPage) {
            currentPage = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        // Out-of-range pages are ignored and the previous selection stays.
        if (currentPage >= 0 && currentPage < totalPage) {
            this.currentPage = currentPage;
            invalidate();
        }
    }

    public void setColors(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the dots plus the gaps plus padding, e.g. 4 pages at density 2 give 4*12 + 3*16
        // = 96px; resolveSize then applies the parent's constraints.
        int width = (int) (totalPage * radius * 2 + Math.max(totalPage - 1, 0) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (totalPage <= 0) {
            return;
        }
        float contentWidth = totalPage * radius * 2 + (totalPage - 1) * spacing;
        // The row is centred in the full view width without regard to padding, and x starts at the
        // first dot's centre, e.g. (200 - 96)/2 + 6 = 58 for a 200px-wide view.
        float x = (getWidth() - contentWidth) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < totalPage; i++) {
            paint.setColor(i == currentPage ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + spacing;
        }
    }
}
