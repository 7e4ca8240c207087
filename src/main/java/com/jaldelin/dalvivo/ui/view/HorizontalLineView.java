/*
 * Draws a horizontally scrollable line chart. Each value becomes a dot joined to its neighbours by
 * line segments, with the number above the dot and a text label below it, plus a dashed guide near
 * the top and another at the bottom. Callers configure the view through chained setters; onMeasure
 * derives the width and chart height, and onDraw paints the guides and then delegates to
 * drawChart. Drags and flings drive a Scroller, and computeScroll applies its offset with scrollTo
 * and snaps the final position to a multiple of a third of the view width, reporting that slot to
 * the ScrollListener. A tap near a dot column selects that index and reports it to the
 * SelectListener.
 */
package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.Scroller;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

import java.util.ArrayList;
import java.util.List;

import app.common.TypefaceHolder;

/**
 * Points sit in slots a third of the view width wide when there are at least three labels, so slot
 * i is centered at viewWidth/6 + i*viewWidth/3 and three slots fill one screen.
 */
public class HorizontalLineView extends View {
    /**
     * Colors are resolved from resources during field initialization, which runs after the View
     * constructor, so getResources is usable here; initAttributes may then override them from XML.
     */
    public int backgroundColor = resolveColor(R.color.white);
    public int textColor = resolveColor(R.color.n233B4E);
    public int selectedTextColor = resolveColor(R.color.white);
    public int lineColor = resolveColor(R.color.n233B4E);

    /**
     * Default text sizes are pixel values converted from sp with the context's scaled density.
     */
    public int textSizeSmall = spToPx(14);
    public int textSizeLarge = spToPx(16);
    /**
     * labelOffset is the gap between a dot and the number drawn above it, and onMeasure also
     * subtracts it from the chart height.
     */
    public int labelOffset = (int) ResourceUtils.getDimension(R.dimen.dimen_10_dip);
    /**
     * padding is the vertical margin used above the plotting area and twice in the chart height
     * calculation.
     */
    public int padding = (int) ResourceUtils.getDimension(R.dimen.dimen_16_dip);

    /**
     * viewWidth comes from the width measure spec, and chartHeight is the vertical span that
     * values are scaled into.
     */
    public int viewWidth;
    public int chartHeight;
    /**
     * contentWidth is the total scrollable width, one third of viewWidth per value, and it bounds
     * every scroll and fling.
     */
    public int contentWidth;

    /**
     * Index i in both lists describes the same point, and drawChart calls labels.get(i) for every
     * value except the last label index. Labels must therefore hold at least as many entries as
     * values.
     */
    public List<Integer> values = new ArrayList<>();
    public List<String> labels = new ArrayList<>();

    /**
     * A negative value means nothing is selected; the selected point's number is drawn at
     * textSizeLarge.
     */
    public int selectedIndex = -1;

    public Paint textPaint;
    public Paint lineStrokePaint;
    public Paint dotOuterPaint;
    public Paint dotInnerPaint;
    public Paint labelPaint;
    public SelectListener selectListener;
    public float minValueHint = -1f, maxValueHint = -1f, currentValueHint = -1f;
    /**
     * maxValue starts at 1 and is only ever raised in drawChart, so all-zero data still divides by
     * 1 and the scale never shrinks when smaller values replace larger ones.
     */
    public float maxValue = 1;

    public HorizontalLineView(Context context) {
        this(context, null);
    }

    /**
     * These fields copy the view's own padding only when setValues runs, so onMeasure subtracts
     * zero before the first setValues call.
     */
    public int paddingTop =0;
    public int paddingBottom = 0;

    /**
     * The arguments are color resource ids, not color ints, because each one goes through
     * resolveColor. The next draw re-applies textColor and selectedTextColor to the text, label
     * and outer-dot paints. lineStrokePaint keeps the color it got in initPaints.
     */
    public HorizontalLineView setColors(int textColor, int selectedTextColor, int lineColor) {
        this.textColor = resolveColor(textColor);
        this.selectedTextColor = resolveColor(selectedTextColor);
        this.lineColor = resolveColor(lineColor);
        return this;
    }
    /**
     * lastX holds the previous move position, giving the per-event drag delta. downX and downY
     * keep the press point so that ACTION_UP can tell a tap from a drag.
     */
    public int lastX;
    public int downX;
    public int downY;
    public VelocityTracker velocityTracker;
    public int maxFlingVelocity;
    public Scroller scroller;
    public double touchSlop;
    /**
     * 标记是否已初始化滑动
     */
    public boolean initialScrollDone = false;
    public HorizontalLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Attributes are read and the paints are built before the Scroller exists, so nothing in
     * initAttributes may touch scroller.
     */
    public HorizontalLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
    }
    /**
     * XML attributes are matched by raw styleable index, and indices 4 and above 6 are ignored.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        setScrollContainer(true);
        //必须设置这个才能获取焦点处理按键
        setFocusableInTouchMode(true);
        // getIndexCount covers only attributes actually present, so every unset attribute keeps
        // its field default.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.HorizontalLineView,
                defStyleAttr, 0);
        for (int i = 0; i < attributes.getIndexCount(); i++) {
            int index = attributes.getIndex(i);
            switch (index) {
                case 0:
                    backgroundColor = attributes.getColor(index, backgroundColor);
                    break;
                case 1:
                    lineColor = attributes.getColor(index, selectedTextColor);
                    break;
                case 2:
                    textColor = attributes.getColor(index, textColor);
                    break;
                case 3:
                    selectedTextColor = attributes.getColor(index, selectedTextColor);
                    break;
                case 5:
                    // Converting with COMPLEX_UNIT_PX returns the number unchanged, so the
                    // fallback is the current pixel size; for example, 14sp at scaled density 3
                    // gives a 42px fallback.
                    textSizeSmall = (int) attributes.getDimension(index, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, textSizeSmall, getResources().getDisplayMetrics()));
                    break;
                case 6:
                    textSizeLarge = (int) attributes.getDimension(index, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, textSizeLarge, getResources().getDisplayMetrics()));
                    break;
            }
        }
        // The array must be recycled after the last read. initPaints runs afterwards so the paints
        // pick up the XML colors and sizes.
        attributes.recycle();
        initPaints();
    }

    /**
     * Multiplying before dividing keeps precision: 7 values at viewWidth 900 give 7*900/3 = 2100.
     * The result is recomputed only here, from onMeasure and setLabels.
     */
    public final void updateContentWidth() {
        contentWidth = 0;
        contentWidth += values.size() * viewWidth / 3;
        invalidate();
    }

    /**
     * textPaint draws the numbers, labelPaint the bold labels below, lineStrokePaint the segments,
     * and dotOuterPaint and dotInnerPaint the ring and the center of each dot. linePaint draws the
     * dashed guides.
     */
    public final void initPaints() {
        //折线上数值文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSizeSmall);
        textPaint.setColor(textColor);
        textPaint.setTypeface(TypefaceHolder.markBlackItalic);
        textPaint.setStyle(Paint.Style.FILL);
        //折线下面标签文字
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(textSizeSmall);
        labelPaint.setColor(textColor);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        //折线
        lineStrokePaint = new Paint();
        lineStrokePaint.setAntiAlias(true);
        lineStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        lineStrokePaint.setColor(lineColor);
        lineStrokePaint.setStyle(Paint.Style.FILL);
        lineStrokePaint.setStrokeWidth(ResourceUtils.getDimension(R.dimen.dimen_3_dip));
        //外圈
        dotOuterPaint = new Paint();
        dotOuterPaint.setAntiAlias(true);
        dotOuterPaint.setStrokeCap(Paint.Cap.ROUND);
        dotOuterPaint.setColor(lineColor);
        dotOuterPaint.setStyle(Paint.Style.FILL);
        dotOuterPaint.setStrokeWidth(ResourceUtils.getDimension(R.dimen.dimen_3_dip));
        //画中间虚线
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(ResourceUtils.getDimension(R.dimen.dimen_2_dip));
        linePaint.setColor(Color.parseColor("#1E282F"));
        // The dash pattern is on for 8dip and off for 10 pixels, starting at phase 0.
        linePaint.setPathEffect(new DashPathEffect(new float[]{ResourceUtils.getDimension(R.dimen.dimen_8_dip), 10}, 0));
        dotInnerPaint = new Paint();
        dotInnerPaint.setColor(Color.parseColor("#161E24"));
        dotInnerPaint.setStyle(Paint.Style.FILL);
        dotInnerPaint.setAntiAlias(true);
        dotInnerPaint.setStrokeWidth(2.1311654E09F);
    }

    public HorizontalLineView setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public HorizontalLineView setScrollListener(ScrollListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Adding 0.5 before truncating rounds to nearest, for example 14 * 2.75 = 38.5 + 0.5 gives 39.
     * Negative sizes subtract 0.5 so they round away from zero too.
     */
    public final int spToPx(int size) {
        return (int) (getContext().getResources()
                .getDisplayMetrics().scaledDensity * size + (size >= 0 ? 0.5f : -0.5f));
    }

    /**
     * Sizes are in pixels. drawChart sets textPaint's size per point, so the new sizes reach the
     * numbers on the next draw, while labelPaint keeps the size set in initPaints.
     */
    public HorizontalLineView setTextSizes(int textSizeSmall, int textSizeLarge) {
        this.textSizeSmall = textSizeSmall;
        this.textSizeLarge = textSizeLarge;
        return this;
    }

    /**
     * selectedIndex shifts by the change in count, so the same element counted from the end stays
     * selected. For example, index 2 of 5 becomes index 4 of 7. contentWidth is not recomputed
     * here.
     */
    public HorizontalLineView setValues(ArrayList<Integer> values) {
        paddingBottom = getPaddingBottom();
        paddingTop = getPaddingTop();
        chartHeight = chartHeight - paddingTop - paddingBottom;
        int change = values.size() - this.values.size();
        if (selectedIndex >= 0) {
            selectedIndex += change;
        }
        // addAll copies the elements into the view's own list, so later edits to the caller's list
        // do not reach the chart.
        this.values.clear();
        this.values.addAll(values);
        invalidate();
        return this;
    }

    /**
     * The caller's list is kept by reference. contentWidth is derived from values.size(), so
     * setLabels should follow setValues for the width to match the new data.
     */
    public HorizontalLineView setLabels(ArrayList<String> labels) {
        this.labels = labels;
        updateContentWidth();
        return this;
    }

    /**
     * The top guide sits at padding + paddingTop + 4dip and the bottom one at chartHeight +
     * padding + paddingBottom + 2dip. Both use a dimmer color when there is no data.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (values != null && values.size() != 0) {
            // The eight-digit #AARRGGBB form makes the top guide translucent, while the bottom
            // guide uses the opaque six-digit color.
            linePaint.setColor(Color.parseColor("#801E282F"));
        } else {
            linePaint.setColor(Color.parseColor("#804C4A4A"));
        }
        // When the content is wider than the view, the guides run to contentWidth so they cover
        // the whole scroll range; otherwise they stop at the view width.
        if (viewWidth < contentWidth) {
            //内容超过一屏时中间线画到内容宽度
            canvas.drawLine(0, padding + paddingTop + ResourceUtils.getDimension(R.dimen.dimen_4_dip),
                    contentWidth, padding + paddingTop + ResourceUtils.getDimension(R.dimen.dimen_4_dip), linePaint);
            //画底部虚线
            if (values != null && values.size() != 0) {
                linePaint.setColor(Color.parseColor("#1E282F"));
            } else {
                linePaint.setColor(Color.parseColor("#4C4A4A"));
            }
            canvas.drawLine(0, chartHeight + padding + paddingBottom + ResourceUtils.getDimension(R.dimen.dimen_2_dip),
                    contentWidth, chartHeight + padding + paddingBottom + ResourceUtils.getDimension(R.dimen.dimen_2_dip), linePaint);
        } else {
            //内容不足一屏时中间线画到控件宽度
            canvas.drawLine(0, padding + paddingTop + ResourceUtils.getDimension(R.dimen.dimen_4_dip),
                    viewWidth, padding + paddingTop + ResourceUtils.getDimension(R.dimen.dimen_4_dip), linePaint);
            //画底部虚线
            if (values != null && values.size() != 0) {
                linePaint.setColor(Color.parseColor("#1E282F"));
            } else {
                linePaint.setColor(Color.parseColor("#4C4A4A"));
            }
            canvas.drawLine(0, chartHeight + padding + paddingBottom + ResourceUtils.getDimension(R.dimen.dimen_2_dip),
                    viewWidth, chartHeight + padding + paddingBottom + ResourceUtils.getDimension(R.dimen.dimen_2_dip), linePaint);
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        drawChart(canvas);
    }

    /**
     * Runs only for views inflated from XML. The listener is never removed, so each layout checks
     * the flag until content first exceeds the measured width.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!initialScrollDone) {
                    //（内容宽度 - 屏幕宽度）> 0；需要滚动的距离
                    int x = contentWidth - getMeasuredWidth();
                    if (x > 0) {
                        // Scrolls straight to the right end, so the last slots show first; for
                        // example, contentWidth 2100 and width 900 scroll by 1200.
                        scroller.startScroll(0, 0, contentWidth - getMeasuredWidth(), 0);
                        initialScrollDone = true;
                    }
                }
            }
        });
    }

    /**
     * The spec size is used whatever the mode. For example, height 600 with labelOffset 30,
     * padding 48 and zero padding fields gives 600 - 30 - 96 = 474.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        chartHeight = MeasureSpec.getSize(heightMeasureSpec) - labelOffset - padding * 2 - paddingBottom - paddingTop;
        updateContentWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 中间线
     */
    public Paint linePaint;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One tracker is obtained lazily and reused for every later gesture.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int x = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                x = downX;
                lastX = x;
                // Returning true on down is what makes the view receive the move and up events of
                // the gesture.
                return true;
            // Each move restarts a 400ms scroll from the scroller's final X rather than its
            // current X, so rapid moves chain from the target position.
            case MotionEvent.ACTION_MOVE:
                if(contentWidth > viewWidth){
                    x = (int) event.getX();
                    int dx = x - lastX;
                    // A positive dx is a finger moving right, which scrolls toward the start. At
                    // the start the position is pinned to 0 and onEdgeReached fires once per
                    // gesture.
                    if (dx > 0) {
                        if (scroller.getFinalX() > 0) {
                            scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), -dx, 0, 400);
                        } else {
                            scroller.setFinalX(0);
                            if (listener != null && !edgeNotified) {
                                edgeNotified = true;
                                listener.onEdgeReached();
                            }
                        }
                    } else if (scroller.getFinalX() + viewWidth - dx < contentWidth) {
                        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), -dx, 0, 400);
                    } else {
                        scroller.setFinalX(contentWidth - viewWidth);
                    }
                    lastX = (int) event.getX();
                    invalidate();
                }
                return super.onTouchEvent(event);
            // scrollDone is cleared before the fling so that computeScroll snaps once after the
            // release. The fling is bounded to 0 through contentWidth - viewWidth, and the
            // velocity is negated because content moves opposite to the finger.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(contentWidth > viewWidth){
                    //MotionEvent对象是可复用的，需要调用其obtain方法
                    MotionEvent e = MotionEvent.obtain(event);
                    ViewConfiguration configuration = ViewConfiguration.get(getContext());
                    touchSlop = configuration.getScaledTouchSlop();
                    maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

                    velocityTracker.addMovement(e);
                    //1000代表的是速率为1s
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

                    int scrollXDistance = Math.max(Math.abs(scroller.getCurrX()),
                            Math.abs(contentWidth - viewWidth - scroller.getCurrX()));
                    scrollDone = false;
                    scroller.fling(scroller.getFinalX(), scroller.getFinalY(),
                            (int) -velocityTracker.getXVelocity(), (int) -velocityTracker.getYVelocity(),
                            0, contentWidth - viewWidth, scroller.getFinalY(), scroller.getFinalY());
                    int finalX = scroller.getFinalX();
                    int sectionWidth = viewWidth / 6;
                    int i = viewWidth / 3;
                    // If the fling target falls outside the scroll range, it is replaced by a
                    // 400ms scroll from the current position back to the nearest bound.
                    if (scroller.getFinalX() < 0) {
                        scroller.abortAnimation();
                        scroller.startScroll(scroller.getCurrX(), scroller.getCurrY(), -scroller.getCurrX(), 0, 400);
                    } else if ((scroller.getFinalX()) > contentWidth - viewWidth) {
                        scroller.abortAnimation();
                        scroller.startScroll(scroller.getCurrX(), scroller.getCurrY(),
                                (contentWidth - viewWidth) - scroller.getCurrX(), 0, 400);
                    }
                }
                // Only ACTION_UP runs tap detection. Cancel skips it and ends at the default
                // break, and the up branch also clears edgeNotified for the next gesture.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    edgeNotified = false;
                    final int upX = (int) event.getX();
                    final int upY = (int) event.getY();
                    // Movement beyond the touch slop on either axis counts as a drag, so no
                    // selection is made.
                    if (Math.abs(upX - downX) > touchSlop
                            || Math.abs(upY - downY) > touchSlop) {
                        break;
                    }
                    for (int i1 = 0; i1 < values.size(); i1++) {
                        // The tap is moved into content coordinates before the 15px hit test. For
                        // example, at width 900, scroll 600 and a tap at 460, the content x is
                        // 1060, and slot 3 is centered at 150 + 900 = 1050, so index 3 is
                        // selected.
                        if (Math.abs((upX + scroller.getCurrX()) - ((viewWidth / 6) + ((viewWidth) * i1 / 3))) <= 15) {
                            setSelected(i1);
                            return super.onTouchEvent(event);
                        }
                    }
                    break;
                }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Set after one snap, so snapping happens once per release; because it starts false, the first
     * idle computeScroll also snaps and reports a slot.
     */
    public boolean scrollDone;


    /**
     * 已向左滑动
     */
    public boolean edgeNotified = false;
    /**
     * Receives onEdgeReached from dragging and onPageSelected from snapping.
     */
    public ScrollListener listener;

    /**
     * The framework calls this while drawing. Each step applies the scroller's offset and posts
     * another redraw until the animation ends. Once the scroller finishes, the final X is snapped
     * down to a slot boundary: with width 900 and final X 1300, the slot width is 300, the
     * remainder 100 and i is 4, so it scrolls back 100 to 1200 and reports slot 4.
     */
    @Override

    public void computeScroll() {
        //判断是否还在滑动，获取当前Scroller滑过的偏移量
        if (scroller.computeScrollOffset()) {
            //滚动到指定位置
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            //必须在computeScroller中手动再重绘一次
            postInvalidate();
        }
        //判断是否滑动完
        if (scroller.isFinished() && !scrollDone) {
            scrollDone = true;
            int remainder = scroller.getFinalX() % (viewWidth / 3);
            int i = scroller.getFinalX() / (viewWidth / 3);
            scroller.abortAnimation();
            if (remainder > viewWidth / 3) {
                scroller.startScroll(scroller.getFinalX(), scroller.getCurrY(), (viewWidth / 3 - remainder), 0, 400);
                if (listener != null) {
                    listener.onPageSelected(i + 1);
                }
            } else {
                scroller.startScroll(scroller.getFinalX(), scroller.getCurrY(), -remainder, 0, 400);
                if (listener != null) {
                    listener.onPageSelected(i);
                }
            }

        }
        super.computeScroll();
    }

    /**
     * The index is not checked against the data, and the listener is told before the redraw is
     * requested.
     */
    public void setSelected(int selected) {
        this.selectedIndex = selected;
        if (selectListener != null) {
            selectListener.onSelected(selectedIndex);
        }
        invalidate();
    }
    /**
     * Each y is (maxValue - v) * chartHeight / maxValue + padding + 5dip, so the largest value
     * sits at the top. For example, chartHeight 474, max 100 and v 25 give 355.5 plus the offsets.
     */
    public final void drawChart(Canvas canvas) {
        for (int i =0; i < values.size(); i++){
            if(maxValue < values.get(i)){
                maxValue = values.get(i);
            }
        }
        int j = labels.size();
        for (int i = 0; i < values.size(); i++) {
            float lastlen;
            float len;
            if(i != 0) {
                 lastlen = (maxValue - values.get(i - 1)) * chartHeight / maxValue + padding + ResourceUtils.getDimension(R.dimen.dimen_5_dip);
                 len = (maxValue - values.get(i)) * chartHeight / maxValue + padding + ResourceUtils.getDimension(R.dimen.dimen_5_dip);
                // With at least three labels, segments join the centers of third-width slots. With
                // fewer labels, the points spread evenly over the view in slots of viewWidth/j.
                if (j >= 3) {
                    canvas.drawLine(viewWidth / 6 + (viewWidth) * (i - 1) / 3, lastlen, (viewWidth / 6 + (viewWidth) * i/3),len, lineStrokePaint);
                } else {
                    canvas.drawLine((viewWidth / j) * (i-1)+(viewWidth / j) / 2, lastlen, (viewWidth / j) * i+(viewWidth / j) / 2, len, lineStrokePaint);
                }

            }else{
                len = (maxValue - values.get(i)) * chartHeight / maxValue + padding + ResourceUtils.getDimension(R.dimen.dimen_5_dip);
                if (j >= 3) {
                    // The first point gets a lead-in segment from the left edge at height
                    // chartHeight. This happens only with at least three labels or exactly two, so
                    // a single label has none.
                    canvas.drawLine(0, chartHeight, (viewWidth / 6 + (viewWidth) * i/3),len, lineStrokePaint);

                } else {
                    if(j>1&&j<3){
                        canvas.drawLine(0, chartHeight,(viewWidth / j) * i+(viewWidth / j) / 2, len, lineStrokePaint);
                    }

                }
            }
        }
        // Dots and text are drawn in a second pass after every segment, so they sit on top of the
        // lines.
        for (int i =0; i < values.size(); i++){
            float len = (maxValue - values.get(i)) * chartHeight / maxValue + padding + ResourceUtils.getDimension(R.dimen.dimen_5_dip);
            String numStr = String.valueOf(values.get(i));
            labelPaint.setColor(textColor);
            textPaint.setTextSize(selectedIndex == i ? textSizeLarge : textSizeSmall);
            Rect numBounds = getTextBounds(numStr, textPaint);
            String label;
            // The point at the last label index shows the str_now string instead of its label, and
            // its number and ring use selectedTextColor.
            if (i == j - 1) {
                textPaint.setColor(selectedTextColor);
                dotOuterPaint.setColor(selectedTextColor);
                label = ResourceUtils.getString(R.string.str_now);
            } else {
                label = labels.get(i);
                textPaint.setColor(textColor);
                dotOuterPaint.setColor(textColor);
            }
            Rect labelBounds = getTextBounds(label, textPaint);
            if (labels.size() >= 3) {
                // The label is centered on the slot by subtracting half its measured width, and it
                // sits below the chart at chartHeight + 2 * padding + 7dip.
                canvas.drawText(label, (viewWidth / 6) +(viewWidth) * i / 3 - labelBounds.width() / 2, chartHeight + padding*2 + ResourceUtils.getDimension(R.dimen.dimen_7_dip), labelPaint);
                if(i==0){
                    canvas.drawCircle((viewWidth / 6),len , ResourceUtils.getDimension(R.dimen.dimen_6_dip), dotOuterPaint);
                    canvas.drawCircle((viewWidth / 6),len , ResourceUtils.getDimension(R.dimen.dimen_3_dip), dotInnerPaint);
                    // The number is centered over the dot and raised by labelOffset.
                    canvas.drawText(numStr,(viewWidth / 6) - numBounds.width() / 2,len-labelOffset,textPaint);
                }else{
                    canvas.drawCircle((viewWidth / 6) +(viewWidth) * i / 3,len , ResourceUtils.getDimension(R.dimen.dimen_6_dip), dotOuterPaint);
                    canvas.drawCircle((viewWidth / 6) +(viewWidth) * i / 3,len , ResourceUtils.getDimension(R.dimen.dimen_3_dip), dotInnerPaint);
                    canvas.drawText(numStr,(viewWidth / 6) +(viewWidth) * i / 3 - numBounds.width() / 2,len-labelOffset,textPaint);
                }
            } else {
                // With fewer than three labels, each slot is viewWidth/j wide and centered halfway
                // across; for example, width 900 and two labels give centers at 225 and 675.
                canvas.drawText(label, (viewWidth / j) *i +(viewWidth / j) /2- labelBounds.width() / 2, chartHeight + padding*2 +paddingTop + ResourceUtils.getDimension(R.dimen.dimen_7_dip), labelPaint);
                canvas.drawCircle((viewWidth / j) *i+(viewWidth / j) /2, len, ResourceUtils.getDimension(R.dimen.dimen_6_dip), dotOuterPaint);
                canvas.drawCircle((viewWidth / j)*i +(viewWidth / j)/2, len, ResourceUtils.getDimension(R.dimen.dimen_3_dip), dotInnerPaint);
                canvas.drawText(numStr, (viewWidth / j)*i +(viewWidth / j)/2 - numBounds.width() / 2, len- labelOffset, textPaint);
            }
        }

    }

    /**
     * A new Rect is allocated on each call, giving the tight bounds of the text at the paint's
     * current size and typeface.
     */
    public final Rect getTextBounds(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * Turns a color resource id into an ARGB int. setColors routes through it, so callers pass
     * resource ids.
     */
    public int resolveColor(int res) {
        return getResources().getColor(res);
    }

    /**
     * Called from setSelected with the new index, whether it came from a tap or a direct call.
     */
    public interface SelectListener {
        void onSelected(int index);
    }

      /**
       * onPageSelected receives the slot index at the snapped left edge, and onEdgeReached fires
       * when a drag hits the start.
       */
      public interface ScrollListener {
       /**
        * 滚动
        */
       void onPageScrolled(int position);
       /**
        * 滚动并显示
        */
       void onPageSelected(int position);
       /**
        * 已经滚动到边缘
        */
       void onEdgeReached();
    }
}
