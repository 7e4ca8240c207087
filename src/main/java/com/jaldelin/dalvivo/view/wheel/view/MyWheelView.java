/*
 * The wheel's position is initPosition plus a pixel offset, totalScrollY; onDraw, getCurrentItem
 * and keepInRange all derive the shown items from these two and itemHeight. A touch down cancels
 * any running task, and a move adds the finger's travel to totalScrollY. On release, a short press
 * is treated as a tap, a fling leaves FlingTask running, and anything else schedules a settle.
 * Each animation is a TimerTask on one daemon Timer; schedule cancels the previous task, so a new
 * animation replaces the old one. setAdapter and setCurrentItem reset the offset to 0.
 */
package com.jaldelin.dalvivo.view.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

import app.wheel.WheelAdapter;
import app.wheel2.FlingTask;
import app.wheel2.ScrollTask;
import app.wheel2.WheelHandler;
import picker.JuheContract;
import wheel.OnItemSelectedListener;

/**
 * 滚轮选择控件: draws the adapter's items in a vertical wheel with the selected item in the
 * middle band. Dragging moves the wheel, a fling keeps it turning (FlingTask), and on release it
 * settles on the nearest item (ScrollTask); WheelHandler brings both back to the UI thread.
 * Items that are picker.JuheContract show getPickerViewText(), others their toString().
 */
public class MyWheelView extends View {

    /**
     * How the two divider lines around the selected band are drawn: across the whole width, or
     * only as wide as the text.
     */
    public enum ItemStyle {
        FILL, WRAP
    }

    /**
     * Same choice as ItemStyle, under the name some dialogs use.
     */
    public enum LayoutMode {
        FILL, WRAP
    }

    /**
     * Why the wheel settles: a tap, the end of a drag, or the end of a fling.
     */
    public enum ScrollState {
        CLICK, DRAG, FLING
    }

    /**
     * Items drawn at once, the selected one in the middle.
     */
    public static final int VISIBLE_ITEMS = 7;
    /**
     * Item height is text size times this, e.g. 36 px text gives 72 px per item.
     */
    public static final float LINE_SPACING = 2.0f;

    public WheelAdapter adapter;
    public OnItemSelectedListener onItemSelectedListener;
    public ItemStyle itemStyle = ItemStyle.FILL;
    /**
     * On by default: indices wrap, and the wheel has no ends.
     */
    public boolean loop = true;
    /**
     * Index shown in the middle when totalScrollY is 0.
     */
    public int initPosition;
    /**
     * Pixels scrolled from initPosition; one item is itemHeight pixels.
     */
    public int totalScrollY;
    public float itemHeight;
    public String label;

    /**
     * The outer and centre text paints always share a text size; they differ in colour.
     */
    public Paint outerPaint;
    public Paint centerPaint;
    public Paint dividerPaint;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;

    public final WheelHandler wheelHandler;
    public final GestureDetector gestureDetector;
    public Timer timer;
    /**
     * The animation now scheduled, kept so it can be cancelled.
     */
    public TimerTask future;
    /**
     * The finger's last raw y, used to measure each move.
     */
    public float lastY;

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelHandler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling's vertical speed goes to a FlingTask.
                scrollBy(velocityY);
                return true;
            }
        });
        // With long press on, the detector would stop reporting a fling after a hold; turning it
        // off keeps flings after a pause.
        gestureDetector.setIsLongpressEnabled(false);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(textColorOut);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(textColorCenter);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
        // Same rule as setTextSize, so measuring and drawing agree.
        itemHeight = textSize * LINE_SPACING;
    }

    public MyWheelView setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts at its first item, at rest, so no old offset carries over.
        initPosition = 0;
        totalScrollY = 0;
        invalidate();
        return this;
    }

    public MyWheelView setWheelAdapter(WheelAdapter adapter) {
        return setAdapter(adapter);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public MyWheelView setItemStyle(ItemStyle itemStyle) {
        this.itemStyle = itemStyle;
        invalidate();
        return this;
    }

    public MyWheelView setLayoutMode(LayoutMode layoutMode) {
        // Any value other than WRAP, null included, means FILL.
        return setItemStyle(layoutMode == LayoutMode.WRAP ? ItemStyle.WRAP : ItemStyle.FILL);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.loop = cyclic;
    }

    public boolean isLoop() {
        return loop;
    }

    /**
     * Text drawn after the selected item, for example a unit.
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setTextSize(float sizeSp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                getContext().getResources().getDisplayMetrics());
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        // requestLayout is needed because the measured height depends on itemHeight.
        itemHeight = px * LINE_SPACING;
        requestLayout();
        invalidate();
    }

    /**
     * An index outside the items is wrapped round with loop, else moved to the nearest end.
     */
    public void setCurrentItem(int index) {
        // Stops a running fling or settle, so it can't move the wheel away from the new item.
        cancelFuture();
        int count = getItemsCount();
        if (count > 0) {
            // E.g. count 5 with loop: -1 becomes ((-1 % 5) + 5) % 5 = 4, and 7 becomes 2; without
            // loop, -1 becomes 0 and 7 becomes 4. With no items the index is kept as given.
            index = loop ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        }
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count <= 0) {
            return 0;
        }
        // Whole items scrolled, rounded: initPosition 2, itemHeight 72, totalScrollY 100 gives 2 +
        // round(1.39) = 3.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (loop) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        return index;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        // Sets the offset without redrawing.
        this.totalScrollY = totalScrollY;
    }

    /**
     * The timer tasks post their messages here; they go to the wheel's own handler.
     */
    @Override
    public Handler getHandler() {
        return wheelHandler;
    }

    /**
     * Text shown for an item.
     */
    public String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof JuheContract) {
            // JuheContract items supply their own picker text.
            return ((JuheContract) item).getPickerViewText();
        }
        return item.toString();
    }

    public void cancelFuture() {
        if (future != null) {
            future.cancel();
            future = null;
        }
    }

    /**
     * One Timer is made when first needed and then reused; the task runs at once, then every
     * period ms on the timer's thread. It is a daemon thread, so it doesn't keep the process
     * alive.
     */
    public void schedule(TimerTask task, long period) {
        cancelFuture();
        if (timer == null) {
            timer = new Timer("wheel", true);
        }
        future = task;
        timer.schedule(task, 0, period);
    }

    public void scrollBy(float velocityY) {
        schedule(new FlingTask(this, velocityY), 5);
    }

    /**
     * Moves the wheel by the part of an item it is off, so an item sits in the middle band.
     */
    public void smoothScroll(ScrollState state) {
        // A positive remainder even for negative scrolls: itemHeight 72 and totalScrollY -100 give
        // offset 44. That is more than 36, so distance is 28, and -100 + 28 = -72 is a whole item.
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        int distance;
        if (offset > itemHeight / 2f) {
            distance = (int) (itemHeight - offset);
        } else {
            distance = (int) -offset;
        }
        schedule(new ScrollTask(this, distance), 10);
    }

    /**
     * The wheel has come to rest: the listener is told the selected index.
     */
    public void onScrollFinished() {
        if (onItemSelectedListener != null) {
            // Reports the index as getCurrentItem derives it from the current offset.
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    /**
     * Without loop the wheel stops at the first and the last item.
     */
    public void keepInRange() {
        if (loop) {
            return;
        }
        // E.g. initPosition 2, count 5, itemHeight 72: top -144 shows item 0 and bottom 144 shows
        // item 4.
        float top = -initPosition * itemHeight;
        float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
        if (totalScrollY < top) {
            totalScrollY = (int) top;
        } else if (totalScrollY > bottom) {
            totalScrollY = (int) bottom;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Seven items tall unless the parent fixes the height; the width is whatever the parent
        // offers.
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer is released on detach; schedule creates a new one if the wheel is used again.
        cancelFuture();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // floor, not a cast, so negative scrolls use the item above: totalScrollY -30 with
        // itemHeight 72 gives -1 and offset 42.
        int scrolledItems = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - scrolledItems * itemHeight;
        // 4, so 9 rows are drawn, one beyond the visible seven at each edge, to fill the gaps
        // while partly scrolled.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + scrolledItems + i;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float itemCenter = centerY + i * itemHeight - offset;
            // The row whose centre is within half an item of the middle uses the centre paint and
            // gets the label.
            boolean selected = Math.abs(itemCenter - centerY) < itemHeight / 2f;
            Paint paint = selected ? centerPaint : outerPaint;
            String text = getContentText(adapter.getItem(index));
            if (selected && label != null) {
                text = text + label;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative, so subtracting the mean of ascent and descent centres the glyphs
            // on itemCenter.
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, centerX, baseline, paint);
        }
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        float left = 0;
        float right = getWidth();
        if (itemStyle == ItemStyle.WRAP) {
            // WRAP lines span the selected text plus a quarter item at each side.
            float textWidth = centerPaint.measureText(getContentText(adapter.getItem(getCurrentItem())));
            left = centerX - textWidth / 2f - itemHeight / 4f;
            right = centerX + textWidth / 2f + itemHeight / 4f;
        }
        canvas.drawLine(left, top, right, top, dividerPaint);
        canvas.drawLine(left, bottom, right, bottom, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, touches get default handling and the wheel doesn't move.
        if (getItemsCount() <= 0) {
            return super.onTouchEvent(event);
        }
        // Every event goes to the detector first, so a fling is known by the time the up event is
        // handled.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy, which raises totalScrollY towards later
                // items.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += (int) dy;
                keepInRange();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                // After a fling, FlingTask is already scheduled, and a settle here would cancel
                // it.
                if (!flung) {
                    if (event.getAction() == MotionEvent.ACTION_UP
                            && Math.abs(event.getEventTime() - event.getDownTime()) < 120) {
                        // A tap moves the tapped item into the middle band.
                        float tapOffset = event.getY() - getHeight() / 2f;
                        // E.g. a tap 100 px below the centre with itemHeight 72 rounds 1.39 to 1,
                        // one item down.
                        int items = Math.round(tapOffset / itemHeight);
                        totalScrollY += (int) (items * itemHeight);
                        keepInRange();
                        // The settle then aligns whatever fraction is left, as after a drag.
                        smoothScroll(ScrollState.CLICK);
                    } else {
                        smoothScroll(ScrollState.DRAG);
                    }
                }
                break;
        }
        return true;
    }
}
