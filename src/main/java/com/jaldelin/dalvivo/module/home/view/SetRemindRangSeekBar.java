/*
 * Draws a horizontal track with one draggable thumb image and maps the thumb's pixel position to a
 * value between minValue and maxValue, rounded to a multiple of 10. The constructor reads styled
 * attributes, and loadBitmaps scales the thumb and hover images. onMeasure fixes the track length
 * and places the thumb from currentRange. onTouchEvent moves thumbPosition and converts it back
 * with valueFromPixel, notifying the RangeListener during moves and on release. onDraw paints the
 * track, the colored part left of the thumb, and the thumb. pixelFromValue and valueFromPixel
 * share paddingStart, maxRange and bitmapWidth, so they agree only after measuring.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.jaldelin.dalvivo.R;

import app.common.DisplayUtils;

/**
 * 单滑块的SeekBar。
 * 该控件支持自定义颜色；
 * 支持setRange。
 */
public class SetRemindRangSeekBar extends View {

    public interface RangeListener {
        /**
         * 区间变化的时候更新
         * @param currentRange 当前区间
         */
        void onRangeChange(float currentRange);

        /**
         * 松开thumb时回调
         * @param currentRange 当前区间
         */
        void onRangeRelease(float currentRange);
    }

    public Paint bitmapPaint,linePaint,textPaint;
    /**
     * maxRange is the track length in pixels once measured; thumbPosition is the thumb's x
     * coordinate in view pixels.
     */
    public int centerY,bitmapHeight,bitmapWidth,maxRange=2000,thumbPosition;
    /**
     * Set only when a press lands on the thumb; ACTION_MOVE moves the thumb only while this is
     * true.
     */
    public boolean dragging;
    public RangeListener rangeListener;
    public float currentRange;
    public int strokeWidth, accentColor ,leftColor = Color.BLUE,rightColor = Color.BLUE,textColor= Color.BLUE;
    /**
     * lineEnd is where the track is drawn to, and touchLimit is the furthest x a drag accepts;
     * measureWidth sets both to maxRange.
     */
    public int paddingStart = 0,lineEnd  = maxRange,touchLimit = maxRange; //最大的距离
    /**
     * maxValue must differ from minValue, since the mappings and tick positions divide by their
     * difference.
     */
    public int minValue, maxValue = 500;
    public int thumbWidth, thumbHeight,lineWidth;
    public Bitmap thumbBitmap,hoverBitmap;
    public boolean showTicks;
    public String startText = " ",endText = " ";
    public int tickCount = 20;
    public int textSize = 20;
    public int textMargin = 20;
    public int smallTextSize = 16;

    /**
     * Selects hoverBitmap instead of thumbBitmap while a finger is down.
     */
    public boolean thumbPressed = false;

    /**
     * The listener receives the value rounded by valueFromPixel.
     */
    public final void updateRangeFromPosition(){
        currentRange = valueFromPixel(thumbPosition);
        if(rangeListener!=null) rangeListener.onRangeChange(currentRange);
    }

    public final void updatePositionFromRange(){
        thumbPosition = pixelFromValue(currentRange);
        if(rangeListener!=null) rangeListener.onRangeChange(currentRange);
    }

    /**
     * Linear map onto maxRange - bitmapWidth/2 pixels starting at paddingStart. For example, with
     * minValue 0, maxValue 500, maxRange 1000, bitmapWidth 40 and paddingStart 10, value 250 gives
     * 250*980/500 + 10 = 500.
     */
    public final int pixelFromValue(float currentValue){
        return (int) ((currentValue-minValue)*(maxRange-bitmapWidth/2)/(this.maxValue-minValue) + paddingStart);
    }

    /**
     * Inverse of pixelFromValue; then any result above 1990 becomes 2000, and the remainder mod 10
     * rounds to the nearest ten, half up. With the numbers above, pixel 500 gives 250; a raw 1234
     * gives 1230 and 1236 gives 1240.
     */
    public final float valueFromPixel(float currentPosition){
        float returnNum= ((currentPosition-paddingStart)*(this.maxValue-minValue)/(maxRange-bitmapWidth/2)) + minValue;
        if (returnNum > 1990){
            returnNum = 2000;
        }
        float back = returnNum % 10;
        returnNum = returnNum - back;
        if (back >= 5){
            returnNum = returnNum + 10;
        }
        return returnNum;
    }

    public int dpToPx(Context c, float dp) {
        final float scale = c.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 11 dp at density 2.75 is
        // 30.25 + 0.5, giving 30.
        return (int) (dp * scale + 0.5f);
    }

    public SetRemindRangSeekBar(Context context) {
        this(context, null);
    }

    public SetRemindRangSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetRemindRangSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DoubleSlideSeekBar,
                defStyleAttr, 0);
        // Only attributes set in XML or the style are visited; the cases are positions in the
        // DoubleSlideSeekBar styleable array, and positions without a case are ignored.
        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    strokeWidth = (int) a.getDimension(attr, dpToPx(getContext(), 11));
                    break;
                case 1:
                    accentColor = a.getColor(attr, Color.BLUE);
                    break;
                case 2:
                    maxValue = a.getInteger(attr, 100);
                    break;
                case 3:
                    tickCount = a.getInt(attr, 10);
                    break;
                case 4:
                    showTicks = a.getBoolean(attr, false);
                    break;
                case 6:
                    // Once this is set, loadBitmaps does not fall back to the default thumb
                    // resource.
                    thumbBitmap = BitmapFactory.decodeResource(getResources(), a.getResourceId(attr, 0));
                    break;
                case 7:
                    thumbHeight = (int) a.getDimension(attr, dpToPx(getContext(), 20));
                    break;
                case 8:
                    thumbWidth = (int) a.getDimension(attr, dpToPx(getContext(), 20));
                    break;
                case 9:
                    leftColor = a.getColor(attr, Color.BLACK);
                    break;
                case 10:
                    lineWidth = (int) a.getDimension(attr, dpToPx(getContext(), 10));
                    break;
                case 11:
                    rightColor = a.getColor(attr, Color.YELLOW);
                    break;
                case 13:
                    textMargin = (int) a.getDimension(attr, dpToPx(getContext(), 10));
                    break;
                case 14:
                    textColor = a.getColor(attr, Color.BLUE);
                    break;
                case 15:
                    textSize = (int) a.getDimension(attr, dpToPx(getContext(), 11));
                    break;
                case 16:
                    smallTextSize = (int) a.getDimension(attr, dpToPx(getContext(), 16));
                    break;
                case 17:
                    endText = a.getString(attr);
                    break;
                case 18:
                    minValue = a.getInteger(attr, 100);
                    break;
                case 19:
                    startText = a.getString(attr);
                    break;
            }
        }
        a.recycle();
        // Runs after the attributes are read, because scaling needs thumbWidth and thumbHeight. If
        // either is still 0, the bitmap keeps its own size on that axis.
        loadBitmaps();

    }

    public void drawTicks(Canvas canvas) {

        if(textPaint == null)
            textPaint = new Paint();
        textPaint.setStrokeWidth(1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        // The step is (max-min)/tickCount in integer math, and at least 1.
        for (int i=minValue; i<=maxValue; i+=Math.max(1, (this.maxValue-this.minValue)/tickCount)){
            // Labels are spread over lineEnd - bitmapWidth pixels from paddingStart, all in
            // integer math, so positions are truncated to whole pixels.
            float xTick =  paddingStart + (((lineEnd-bitmapWidth))*(i-minValue)/(maxValue-minValue));
            int yTick = centerY + textMargin + DisplayUtils.dpToPxInt(15);
            textPaint.setColor(textColor);
            String value = String.valueOf(i);
            // The label for 2500 is drawn as an infinity sign in the small, non-bold text, shifted
            // 5 px left.
            if(TextUtils.equals("2500",value)) {
                textPaint.setTextSize(smallTextSize);
                textPaint.setFakeBoldText(false);
                canvas.drawText("∞ ",xTick-(5),yTick,textPaint);
            }else{
                canvas.drawText(value,xTick,yTick,textPaint);
            }
        }


    }

    public float getSmallRange(){
        return currentRange;
    }

    public final int measureWidth(int widthMeasureSpec){
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // With an exact size the track takes that size but never less than two thumb widths; in
        // any other mode it is the smaller of the offered size and two thumb widths.
        if(mode==MeasureSpec.EXACTLY){
            maxRange = Math.max(size,bitmapWidth*2);
        }else {
            maxRange = Math.min(size,bitmapWidth*2);
        }
        lineEnd=maxRange;
        touchLimit = maxRange;
        // E.g. a 40 px thumb gives paddingStart 10.
        paddingStart = bitmapWidth/2 - 10;
        thumbPosition = pixelFromValue(currentRange); // a value set before the bar had its width is placed on it now
        // A result at or below 0 moves the thumb to paddingStart.
        if(thumbPosition<=0){
            thumbPosition = paddingStart;
        }
        return maxRange;
    }

    public final int measureSpecSize(int heightMeasureSpec){
        // Height is taken from the spec's size whatever its mode.
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        return size2;
    }

    public void loadBitmaps() {
        if(thumbBitmap==null){
            thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_screen);
        }
        bitmapHeight = thumbBitmap.getHeight();
        bitmapWidth = thumbBitmap.getWidth();
        float scaleWidth = thumbWidth > 0 ? ((float) thumbWidth) / bitmapWidth : 1f;
        float scaleHeight = thumbHeight > 0 ? ((float) thumbHeight) / bitmapHeight : 1f;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        thumbBitmap = Bitmap.createBitmap(thumbBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        // From here on bitmapWidth and bitmapHeight hold the scaled size, which the mappings, hit
        // tests and drawing all use.
        bitmapHeight  = thumbBitmap.getHeight();
        bitmapWidth  = thumbBitmap.getWidth();
        // Also resets the thumb to the start and the value to minValue; when called from the
        // constructor, paddingStart is still 0 here.
        thumbPosition = paddingStart;
        currentRange = minValue;


        // The hover image always comes from a fixed resource, whatever thumb attribute was given.
        hoverBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_screen_hover);
        // The hover bitmap is scaled to the size of the scaled thumb.
        hoverBitmap = Bitmap.createScaledBitmap(hoverBitmap, bitmapWidth, bitmapHeight, true);
    }

    /**
     * Moves the thumb back to paddingStart and reports the value that pixel maps to, which is
     * minValue rounded to ten.
     */
    public void resetPosition(){
        thumbPosition = paddingStart;
        currentRange = valueFromPixel(thumbPosition);
        if(rangeListener!=null) rangeListener.onRangeChange(currentRange);
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // centerY is recomputed on each draw; touch hit tests use the value from the last draw.
        centerY = getHeight()/2;
        if (showTicks) {
            drawTicks(canvas);
        }
        if(linePaint==null){
            linePaint = new Paint();
        }
        // The thumb image's left edge is drawn one full bitmap width left of thumbPosition,
        // clamped to 0.
        int thumbRl = thumbPosition - bitmapWidth;
        if(thumbRl<0){
            thumbRl = 0;
        }
        linePaint.setAntiAlias(true);

        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(leftColor);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // The whole track is drawn in leftColor first; then the part from 0 to just past the
        // thumb's left edge is overdrawn in rightColor.
        canvas.drawLine(0, centerY, lineEnd, centerY, linePaint);
        linePaint.setColor(rightColor);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(0, centerY, thumbRl + 3, centerY, linePaint);
        if(bitmapPaint==null){
            bitmapPaint = new Paint();
        }
        if(thumbPressed) {
            canvas.drawBitmap(hoverBitmap, thumbRl, centerY - bitmapHeight / 2, bitmapPaint);
        }else {
            canvas.drawBitmap(thumbBitmap, thumbRl, centerY - bitmapHeight / 2, bitmapPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec),measureSpecSize(heightMeasureSpec));
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        float nowX= event.getX();
        float nowY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                thumbPressed = true;
                // A press counts as on the track when within half a thumb height of centerY, and
                // on the thumb when also within half a thumb width of thumbPosition; only then
                // does a drag start.
                boolean progressShow = Math.abs(nowY - centerY) < (bitmapHeight/2);
                boolean thumbShow = Math.abs(nowX - this.thumbPosition) < (bitmapWidth/2);
                boolean isEnd = Math.abs(nowX - this.lineEnd) < (bitmapWidth/2);
                if(progressShow && thumbShow){
                    dragging =true;
                }else if(progressShow && isEnd){

                }else {
                    // A press on the track between paddingStart and the thumb's left half makes
                    // the thumb jump there and reports the new value.
                    if(nowX >= paddingStart && nowX <= (thumbPosition - (bitmapWidth/2)) && progressShow){
                        thumbPosition = (int)nowX;
                        updateRangeFromPosition();
                        postInvalidate();
                    }else if(nowX <= lineEnd && nowX >= (lineEnd + (bitmapWidth/2)) && progressShow){
                        lineEnd = (int) nowX;
                        updateRangeFromPosition();
                        postInvalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(dragging){
                    // Moves past touchLimit, or more than half a thumb left of paddingStart, are
                    // skipped and leave the thumb where it was; a move between those two limits
                    // but left of paddingStart is clamped to paddingStart.
                    if (nowX> touchLimit || nowX < paddingStart - (bitmapWidth/2)) {
                        break;
                    }
                    thumbPosition = (int) nowX;
                    if(thumbPosition < paddingStart){
                        thumbPosition = paddingStart;
                    }
                    updateRangeFromPosition();
                    postInvalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                dragging= false;
                thumbPressed = false;
                postInvalidate();
                // onRangeRelease is sent only on ACTION_UP; a cancelled gesture ends without it.
                if(rangeListener!=null)rangeListener.onRangeRelease(currentRange);
                break;

            case MotionEvent.ACTION_CANCEL:
                dragging= false;
                thumbPressed = false;
                postInvalidate();
                break;
        }
        // Stops parents such as scroll containers from taking over the gesture, and returning true
        // keeps every later event of the gesture coming to this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    public void setOnRangeListener(RangeListener rangeListener){
        this.rangeListener = rangeListener;
    }


    /**
     * Stores the value without moving the thumb or notifying the listener; the thumb follows at
     * the next measure, when measureWidth recomputes thumbPosition.
     */
    public void setRange(float currentRange){
        this.currentRange = currentRange;
        postInvalidate();
    }

    /**
     * Moves the thumb to the value at once and reports it to the listener; the value is stored as
     * given, not rounded to ten.
     */
    public void setCurrentRange(int range){
        currentRange = range;
        updatePositionFromRange();
        postInvalidate();
    }
}
