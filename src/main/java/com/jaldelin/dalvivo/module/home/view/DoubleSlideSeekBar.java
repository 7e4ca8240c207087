/*
 * Draws a horizontal range bar that has a fixed right end and a draggable left thumb. It maps the
 * thumb's x position to a value rounded to tens, which it reports through RangeListener.
 * Constructor attributes set colors, sizes, bounds and the thumb image, and loadBitmaps scales the
 * thumb and hover images. Measuring then sets the track length, the right end, the drag limit and
 * the left bound that the touch and value code depend on. onDraw draws optional tick labels, the
 * active and inactive lines, the thumb (the hover image while pressed) and a bubble showing the
 * current value. Touch handling moves only the left thumb, then calls updateRange and redraws.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.jaldelin.dalvivo.R;

import app.common.DisplayUtils;

public class DoubleSlideSeekBar extends View {
    public int activeColor = Color.BLUE;
    public int inactiveColor = Color.BLUE;

    public Bitmap thumbBitmap,hoverBitmap;
    public int thumbDrawWidth,thumbDrawHeight;
    public int thumbWidth,thumbHeight;
    public int leftThumbX = 0; //滑块在屏幕上的坐标
    /**
     * Value at the left thumb, rounded by xToValue; starts at minValue.
     */
    public float smallRange;
    /**
     * Set to rangeWidth in measureWidth; touch code never moves it in practice, so it is the fixed
     * right end of the active line.
     */
    public int rightThumbX = 400;

    public int centerY;
    /**
     * Rightmost x a drag may reach, 4/5 of rightThumbX; 320 until the first measure.
     */
    public int touchMaxX = rightThumbX * 4 / 5; //会限制最大的x大小
    public int leftBoundX = 0; //限制最小的x坐标
    public boolean pressed;
    public boolean dragging;
    public int lineWidth;
    public Paint linePaint;
    public Paint bitmapPaint;

    public int maxValue = 500;
    public int minValue = 0;
    /**
     * Track length: measured width minus 23 dp.
     */
    public int rangeWidth  = 400;//整个控件的真实长度

    public String leftLabel = " ";
    public String rightLabel = " ";
    public int tickCount = 20;
    public int tickTextOffset = 20;
    public int tickTextColor = Color.BLUE;
    public int tickTextSize =20;
    public int infinityTextSize = 16;
    public Paint tickPaint;
    public boolean showTicks;

    public int bubbleTextColor;
    public int bubbleTextSize;
    public int textY;
    public Paint bubbleTextPaint;

    public RangeListener rangeListener;

    public interface RangeListener {
        void onRangeChanged(float smallRange);
    }

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSlideSeekBar(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DoubleSlideSeekBar, defStyleAttr, 0);
        int count = typedArray.getIndexCount();
        // Loops only over attributes present in XML, so a missing attribute keeps the field's
        // initializer, not the default passed to the getter.
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.DoubleSlideSeekBar_bubble_text_size:
                    bubbleTextSize = (int) typedArray.getDimension(attr, dpToPx(getContext(), 11));
                    break;
                case R.styleable.DoubleSlideSeekBar_bubble_color:
                    bubbleTextColor = typedArray.getColor(attr, Color.BLUE);
                    break;
                case R.styleable.DoubleSlideSeekBar_max_value:
                    maxValue = typedArray.getInteger(attr, 100);
                    break;
                case R.styleable.DoubleSlideSeekBar_min_value:
                    minValue = typedArray.getInteger(attr, 100);
                    break;
                case R.styleable.DoubleSlideSeekBar_show_ticks:
                    showTicks = typedArray.getBoolean(attr, false);
                    break;
                case R.styleable.DoubleSlideSeekBar_tick_count:
                    tickCount = typedArray.getInt(attr, 10);
                    break;
                case R.styleable.DoubleSlideSeekBar_tick_text_color:
                    tickTextColor = typedArray.getColor(attr, Color.BLUE);
                    break;
                case R.styleable.DoubleSlideSeekBar_tick_text_offset:
                    tickTextOffset = (int) typedArray.getDimension(attr, dpToPx(getContext(), 10));
                    break;
                case R.styleable.DoubleSlideSeekBar_tick_text_size:
                    tickTextSize = (int) typedArray.getDimension(attr, dpToPx(getContext(), 11));
                    break;
                case R.styleable.DoubleSlideSeekBar_tick_text_size_infinity:
                    infinityTextSize = (int) typedArray.getDimension(attr, dpToPx(getContext(), 16));
                    break;
                case R.styleable.DoubleSlideSeekBar_line_active_color:
                    activeColor = typedArray.getColor(attr, Color.BLACK);
                    break;
                case R.styleable.DoubleSlideSeekBar_line_inactive_color:
                    inactiveColor = typedArray.getColor(attr, Color.YELLOW);
                    break;
                case R.styleable.DoubleSlideSeekBar_line_width:
                    lineWidth = (int) typedArray.getDimension(attr, dpToPx(getContext(), 10));
                    break;
                case R.styleable.DoubleSlideSeekBar_thumb_bitmap:
                    thumbBitmap = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(attr, 0));
                    break;
                case R.styleable.DoubleSlideSeekBar_thumb_width:
                    thumbDrawWidth = (int) typedArray.getDimension(attr, dpToPx(getContext(), 20));
                    break;
                case R.styleable.DoubleSlideSeekBar_thumb_height:
                    thumbDrawHeight = (int) typedArray.getDimension(attr, dpToPx(getContext(), 20));
                    break;
                case R.styleable.DoubleSlideSeekBar_left_label:
                    leftLabel =  typedArray.getString(attr);
                    break;
                case R.styleable.DoubleSlideSeekBar_right_label:
                    rightLabel =  typedArray.getString(attr);
                    break;

            }
        }
        typedArray.recycle();
        // Must run after the attributes are read, because scaling uses thumbDrawWidth and
        // thumbDrawHeight. thumbWidth is also needed by measureWidth.
        loadBitmaps();

    }
    // 把x坐标换算成数值，并取整到10
    public final float xToValue(float xPos) {
        // Linear map from x to value, then rounded to the nearest 10. Example: leftBoundX 20,
        // rangeWidth 900, thumbWidth 60, range 0 to 500, x = 470: 450 * 500 / 870 ≈ 258.6,
        // remainder 8.6, so value = 250 + 10 = 260.
        float value = ((xPos - leftBoundX) * (maxValue - minValue) / (rangeWidth - thumbWidth / 2) + minValue);
        if (value>395&&value<430){// 395~430之间的值归为400
            value=400;
        }

        // The remainder below 10 decides the rounding: 5 or more rounds up, less rounds down.
        float i = value % 10;

        value -= i;

        if (i >= 5) {
            value += 10;
        }

        return value;
    }

    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest; at density 3, 23 dp gives 69 px.
        return (int) ((dp * scale) + 0.5f);
    }

    public void drawTicks(Canvas canvas) {
        if (tickPaint == null) {
            tickPaint = new Paint();
        }

        tickPaint.setStrokeWidth(1f);
        tickPaint.setTextAlign(Paint.Align.CENTER);
        tickPaint.setFakeBoldText(true);// 设置粗体效果
        tickPaint.setTextSize(tickTextSize);
        tickPaint.setAntiAlias(true);// 设置抗锯齿

        int y = centerY + tickTextOffset + DisplayUtils.dpToPxInt(15);

        // The step is (maxValue - minValue) / tickCount in integer math, but at least 1. The default 500 and 20
        // gives a step of 25.
        for (int i = minValue; i <= maxValue; i += Math.max(1, (maxValue - minValue) / tickCount)) {
            // Integer math. Example: rightThumbX 1011, thumbWidth 60, range 0 to 500, tick 250:
            // 250 * 981 / 500 = 490, so x = leftBoundX + 490.
            float x = leftBoundX + (((i - minValue) * (rightThumbX - thumbWidth / 2) / (maxValue - minValue)));
            tickPaint.setColor(tickTextColor);
            String strValue=String.valueOf(i);
            // The tick labelled 500 is drawn as an infinity sign in infinityTextSize, not bold,
            // nudged 5 px left. Size and bold are set again at the start of each call.
            if (TextUtils.equals(strValue,"500")){
                tickPaint.setTextSize(infinityTextSize);
                tickPaint.setFakeBoldText(false);
                canvas.drawText("∞", x -5, y, tickPaint);
            }else {
                canvas.drawText(strValue, x , y, tickPaint);
            }
        }

    }

    /**
     * Uses the spec size whatever its mode.
     */
    public final int measureSize(int measureSpec) {
        int size = MeasureSpec.getSize(measureSpec);
        return size;
    }

    public final int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = 0;
        switch (mode) {
            case MeasureSpec.EXACTLY:
                // EXACTLY keeps at least two thumb widths. Any other mode takes the smaller of the
                // spec size and two thumb widths.
                size = Math.max(MeasureSpec.getSize(measureSpec), thumbWidth * 2);
                break;
            default:
                size = Math.min(MeasureSpec.getSize(measureSpec), thumbWidth * 2);
                break;
        }
        // Example: size 1080 at density 3 gives rangeWidth 1011, rightThumbX 1011, touchMaxX 808.
        // A 60 px thumb gives leftBoundX 20.
        rangeWidth = size - dpToPx(getContext(), 23);
        rightThumbX =  rangeWidth;
        touchMaxX = rightThumbX * 4 / 5;
        leftBoundX = thumbWidth / 2 -10;//再减10
        // Only a thumb still at or before 0 is moved to the new left bound, so a re-measure keeps
        // a position the user chose.
        if (leftThumbX<=0){
            leftThumbX = leftBoundX;
        }

        return size;
    }

    public int measureTextWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                // Each glyph width is rounded up before summing, so the total can be a few pixels
                // wider than the text.
                iRet += (int) Math.ceil(widths[j]);//向上取整
            }
        }
        return iRet;
    }

    public void loadBitmaps() {
        if (thumbBitmap == null) {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
        }

        thumbHeight = thumbBitmap.getHeight();
        thumbWidth = thumbBitmap.getWidth();

        // A draw size of 0 or less means "not set" and keeps the bitmap's own dimension.
        int w = thumbDrawWidth > 0 ? thumbDrawWidth : thumbWidth;
        int h = thumbDrawHeight > 0 ? thumbDrawHeight : thumbHeight;

        // The thumb is rescaled to thumbDrawWidth by thumbDrawHeight. If those attributes are
        // missing, the bitmap keeps its own size.
        float scaleH = h / (float) thumbHeight;

        // 缩放图片动作
        Matrix matrix = new Matrix();
        matrix.postScale(w / (float) thumbWidth , scaleH);

        thumbBitmap = Bitmap.createBitmap(thumbBitmap, 0, 0, thumbWidth, thumbHeight, matrix, true);

        thumbHeight = thumbBitmap.getHeight();
        // The sizes are read again after scaling; hit testing, drawing and measuring use these
        // scaled sizes.
        thumbWidth = thumbBitmap.getWidth();

        // leftBoundX is still 0 here in the constructor; measureWidth later moves the thumb to the
        // real bound.
        leftThumbX = leftBoundX;//初始化位置
        smallRange = (float) minValue;
        hoverBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_screen_hover);
        // The hover bitmap is scaled to the scaled thumb size.
        hoverBitmap = Bitmap.createScaledBitmap(hoverBitmap, thumbWidth, thumbHeight, true);
    }
    public float getSmallRange() {
        return smallRange;
    }

    public Drawable tintDrawable(Drawable drawable, ColorStateList colors) {

        // Tints a wrapped copy and returns the wrapper; callers must use the returned drawable.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;

    }


    public final void updateRange() {
        // Recomputes the value from the thumb position and notifies the listener on every call,
        // even if the value did not change.
        smallRange = xToValue(leftThumbX);//更新范围值

        if (rangeListener != null) {
            rangeListener.onRangeChanged(smallRange);
        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Puts the line half a thumb height below the vertical middle. Example: height 200 and
        // thumb 60 give centerY 130 and textY 130 - 30 - 10 = 90.
        centerY = (getHeight() + thumbHeight) / 2;
        textY= centerY -thumbHeight/2-10;
        if (showTicks) {
            drawTicks(canvas);
        }

        if (linePaint == null) {
            linePaint = new Paint();
        }
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(activeColor);
        // 设置圆角
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // The active color spans from the left thumb to the right end; the inactive color spans
        // from 0 to the left thumb.
        canvas.drawLine(leftThumbX, centerY, rightThumbX, centerY, linePaint);

        //无效进度线
        linePaint.setColor(inactiveColor);
        // 设置圆角
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(0, centerY, leftThumbX, centerY, linePaint);

        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
        }
        // The hover image has the thumb's scaled size, so both draw at the same spot.
        if (pressed) {
            canvas.drawBitmap(hoverBitmap, leftThumbX - thumbWidth / 2, centerY - thumbHeight / 2, bitmapPaint);
        }else {
            //之所以要减去图形宽度的一半，是因为xy是矩形的中心位置
            canvas.drawBitmap(thumbBitmap, leftThumbX - thumbWidth / 2, centerY - thumbHeight / 2, bitmapPaint);
        }


        //画出滑动图标上方的泡泡
        if (bubbleTextPaint == null) {
            bubbleTextPaint = new Paint();

        }
        bubbleTextPaint.setColor(bubbleTextColor);
        bubbleTextPaint.setTextSize(bubbleTextSize);
        bubbleTextPaint.setAntiAlias(true);
        String text = String.valueOf((int)smallRange);
        // A value of 0 shows a fixed label; any other value shows the integer followed by a fixed
        // suffix.
        if (TextUtils.equals(text,"0")){
            text = "不限";
        }else {
            text = text+"公里以上";
        }

        Drawable drawable = getResources().getDrawable(R.drawable.icon_bubble_screen);
        // The bubble's right and left edges lie 41 dp either side of the midpoint between the
        // thumbs. If the right edge passes the 23 dp margin, the whole bubble shifts left by the
        // overflow.
        int bubbleRightEdge = (rightThumbX + leftThumbX) / 2 +DisplayUtils.dpToPxInt(41);
        int bubbleLeftEdge = (rightThumbX + leftThumbX) / 2 - DisplayUtils.dpToPxInt(41);

        // Example at density 3: 41 dp is 123 px and 23 dp is 69. With rightThumbX 1011 and
        // leftThumbX 1000, the midpoint is 1005 and the right edge is 1128, past 1080 by 48. The
        // edges become 834 and 1080.
        if (bubbleRightEdge>rightThumbX+dpToPx(getContext(),23)){
            int offset = bubbleRightEdge - rightThumbX-dpToPx(getContext(),23);
            bubbleRightEdge = rightThumbX+dpToPx(getContext(),23);
            bubbleLeftEdge = bubbleLeftEdge - offset;
        }
        drawable.setBounds(bubbleLeftEdge,DisplayUtils.dpToPxInt(10),bubbleRightEdge,DisplayUtils.dpToPxInt(40));
        drawable.draw(canvas);

        // The text is centred on the midpoint between the thumbs, about 9 dp above textY.
        canvas.drawText(text, (rightThumbX + leftThumbX) / 2 - measureTextWidth(bubbleTextPaint, text) / 2, textY-DisplayUtils.dpToPxInt(9), bubbleTextPaint);

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int measuredWidth = measureWidth(widthMeasureSpec);
        int measuredHeight = measureSize(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        float posX = event.getX();
        float posY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                pressed = true;
                //判断点击点有没有在图片上
                boolean inY = Math.abs(posY - centerY) < thumbHeight / 2;
                boolean inLeftX = Math.abs(posX - leftThumbX) < thumbWidth / 2;
                boolean inRightX = Math.abs(posX - rightThumbX) < thumbWidth / 2;
                // A press on the left thumb starts a drag. A press on the right thumb is ignored.
                if (inLeftX && inY) {
                    dragging = true;
                } else if (!(inRightX && inY)) {
                    // A tap on the line between the left bound and the left thumb's left edge
                    // jumps the thumb there without starting a drag.
                    if (posX >= leftBoundX && posX <= leftThumbX -thumbWidth / 2 && inY) {//点击的位置在thumb左侧了
                        leftThumbX = (int) posX;
                        updateRange();
                        postInvalidate();
                    }else if (posX <= rightThumbX && posX >= rightThumbX + thumbWidth/2 && inY){
                        rightThumbX = (int) posX;
                        updateRange();
                        postInvalidate();
                    }
                }
            }

            break;
            case MotionEvent.ACTION_MOVE:
                // A move outside the allowed window is ignored, not clamped, so the thumb stays
                // where it last was. Only positions just below leftBoundX are snapped to it.
                if (dragging && posX <= touchMaxX && posX >= leftBoundX - thumbWidth / 2) {//需要考虑控件的边界
                    if (posX < leftBoundX) {
                        leftThumbX = leftBoundX;
                    } else {
                        leftThumbX = (int) posX ;
                    }

                    updateRange();
                    postInvalidate();
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                dragging = false;
                pressed = false;
                postInvalidate();
            }
        }
        // Always consumes the event so that move and up events of the gesture keep arriving.
        return true;
    }
    public void setOnRangeListener(RangeListener rangeListener) {
        this.rangeListener = rangeListener;
    }
}
