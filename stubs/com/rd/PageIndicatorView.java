// Stand-in for PageIndicatorView (com.rd, romandanylyk; not served): a row of dots, one per page of
// the bound ViewPager, the selected one drawn in the selected colour. Bound to a ViewPager it
// follows its page count and its scrolling; with AnimationType.SLIDE the selected dot slides
// between positions while the pager scrolls.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener,
        ViewPager.OnAdapterChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float padding;
    private int unselectedColor = Color.parseColor("#33ffffff");
    private int selectedColor = Color.parseColor("#ffffff");
    private int count;
    private int selection;
    private int scrollPosition;
    private float scrollOffset;
    private AnimationType animationType = AnimationType.NONE;
    private ViewPager viewPager;
    private PagerAdapter observedAdapter;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No XML attributes are read in this stub: dot radius (3dp), gap (8dp) and colours are fixed,
     * and piv_ attributes in a layout have no effect, while the library reads them.
     */
    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        padding = 8 * density;
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.removeOnAdapterChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            pager.addOnAdapterChangeListener(this);
            observe(pager.getAdapter());
            selection = pager.getCurrentItem();
            scrollPosition = selection;
            scrollOffset = 0;
        }
        updateCount();
    }

    /**
     * Only NONE and SLIDE exist here, and SLIDE just moves the dot along with the pager's scroll;
     * the library has further types (colour, scale, worm and others) that it animates.
     */
    public void setAnimationType(AnimationType type) {
        animationType = type == null ? AnimationType.NONE : type;
        invalidate();
    }

    public void setSelection(int position) {
        if (position < 0) {
            position = 0;
        } else if (count > 0 && position > count - 1) {
            position = count - 1;
        }
        selection = position;
        scrollPosition = position;
        scrollOffset = 0;
        invalidate();
    }

    private void observe(PagerAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(observer);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
    }

    private void updateCount() {
        int newCount = viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
        if (newCount != count) {
            count = newCount;
            if (selection > count - 1) {
                setSelection(Math.max(0, count - 1));
            }
            requestLayout();
        }
        invalidate();
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        observe(newAdapter);
        updateCount();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (animationType == AnimationType.SLIDE) {
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        selection = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            scrollPosition = selection;
            scrollOffset = 0;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * padding) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float contentWidth = count * 2 * radius + (count - 1) * padding;
        float left = getPaddingLeft() + Math.max(0, (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2);
        float cy = getPaddingTop() + Math.max(radius, (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f);
        float step = 2 * radius + padding;
        paint.setColor(unselectedColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + radius + i * step, cy, radius, paint);
        }
        float selectedX;
        if (animationType == AnimationType.SLIDE) {
            selectedX = left + radius + (scrollPosition + scrollOffset) * step;
        } else {
            selectedX = left + radius + selection * step;
        }
        paint.setColor(selectedColor);
        canvas.drawCircle(selectedX, cy, radius, paint);
    }
}
