/*
 * Draws a custom tab: a filled shape whose bottom edge extends by slideOffset, the fixed label
 * "立即用车", a shadow bitmap while unselected, and a stroked outline rectangle. The constructor reads
 * colors and text size from the MyPre styleable. When a size is not exact, onMeasure derives it
 * from the shape width and the label's text bounds. setChange flips checked and starts two 300 ms
 * animators, one moving slideOffset and one fading shadowAlpha. The shadow animator's invalidate
 * calls drive onDraw, and isTabSelected and isChange both report checked.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.jaldelin.dalvivo.R;

import app.common.DisplayUtils;
import app.common.TypefaceHolder;

public class TabView extends View {
    /**
     * Shared by onDraw and onMeasure; each sets the color, text size and typeface it needs before
     * use, so settings left by one do not affect the other.
     */
    public Paint paint;
    /**
     * Reused by onMeasure to hold the label's bounds relative to its baseline, so no Rect is
     * allocated on each measure.
     */
    public Rect textBounds;
    public int checkedColor = Color.RED;// 背景色
    public int uncheckedColor = Color.GREEN;
    public int spacing = 20;// 间距
    public int textSize = 30;// 字体大小
    /**
     * Extra width of the shape's bottom edge: 10 while checked and 0 while unchecked once
     * setChange's animation ends; it starts at 10 to match checked = true.
     */
    public int slideOffset = 10;
    public boolean checked = true;//是否选中
    /**
     * Animated between 0 and 255 by setChange; onDraw uses it only for an unchecked tab whose
     * value is above 240.
     */
    public int shadowAlpha = 0;//阴影透明度

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyPre, defStyleAttr, 0);
        // Only attributes actually set are visited; getIndex returns the position within MyPre, so
        // cases 0, 1, 2 and 5 read those positions and every other index is skipped.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0://间距
                    // Neither onDraw nor onMeasure reads spacing.
                    spacing = typedArray.getInt(attr, 40);
                    break;
                case 1: // 字体大小
                    // The fallback is 16sp converted to pixels with the current display metrics,
                    // e.g. 48 px at a scaled density of 3.
                    textSize = typedArray.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                    break;
                case 2: //选中颜色
                    checkedColor = typedArray.getColor(attr, Color.RED);
                    break;
                case 5: //未选中颜色
                    uncheckedColor = typedArray.getColor(attr, Color.GREEN);
                    break;
            }
        }
        // Recycled after every read, since all values have already been copied into fields.
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5);

        textBounds = new Rect();
    }

    /**
     * Sums each character's width rounded up, e.g. 10.2 and 7.5 give 11 + 8 = 19; null or empty
     * text gives 0. Because each glyph is ceiled separately, the sum can exceed a single
     * whole-string measurement.
     */
    public static int measureText(Paint mPaint, String text) {
        // 测量字符串实际宽度
        int mTxtWidth = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            mPaint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                mTxtWidth += (int) Math.ceil(widths[j]);
            }
        }
        return mTxtWidth;
    }

    public boolean isTabSelected() {
        return checked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景
        Path dPath = new Path();
        // The top edge runs from 0 to dpToPxInt(125) and the bottom edge to dpToPxInt(125 +
        // slideOffset): slideOffset 10 slants the right edge outward toward the bottom, and 0
        // gives a rectangle.
        dPath.moveTo(0, 0);
        dPath.lineTo(DisplayUtils.dpToPxInt(125), 0);
        dPath.lineTo(DisplayUtils.dpToPxInt(125 + slideOffset), getMeasuredHeight());
        dPath.lineTo(0, getMeasuredHeight());
        dPath.close();
        paint.setColor(checked ? checkedColor : uncheckedColor);
        canvas.drawPath(dPath, paint);

        //shadow
        if (!checked && shadowAlpha > 240) {
            Paint shadoePaint = new Paint();
            shadoePaint.setAlpha(shadowAlpha);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_tabshadow_02);
            canvas.drawBitmap(bitmap, null, new RectF(0, 0, DisplayUtils.dpToPxInt(125), getHeight()), shadoePaint);
        }
        // text draw
        paint.setColor(checked ? Color.parseColor("#FF141E25") : Color.parseColor("#FF778690"));
        // The label's baseline sits at dpToPxInt(29), the same offset onMeasure uses for the
        // default height.
        paint.setTextSize(textSize);
        paint.setTypeface(TypefaceHolder.fzLtThjw);
        canvas.drawText("立即用车", DisplayUtils.dpToPxInt(30), DisplayUtils.dpToPxInt(29), paint);

        //tip draw
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#6417FF"));
        RectF rectF = new RectF(DisplayUtils.dpToPxInt(75), DisplayUtils.dpToPxInt(75), DisplayUtils.dpToPxInt(150), DisplayUtils.dpToPxInt(125));
        canvas.drawRect(rectF, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            // Without an exact spec, the measured size comes from the drawn tab shape, including
            // its slant, plus padding.
            width = getPaddingLeft() + DisplayUtils.dpToPxInt(125 + slideOffset) + getPaddingRight();
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            // Text size and typeface must match onDraw so the measured bounds fit the drawn label.
            paint.setTextSize(textSize);
            paint.setTypeface(TypefaceHolder.fzLtThjw);
            paint.getTextBounds("立即用车", 0, "立即用车".length(), textBounds);
            // The baseline offset plus textBounds.bottom (how far glyphs reach below the baseline)
            // fits the label; e.g. a baseline of 87 px and a bottom of 12 px with no padding give
            // 99 px.
            height = getPaddingTop() + DisplayUtils.dpToPxInt(29) + textBounds.bottom + getPaddingBottom();
        }

        setMeasuredDimension(width, height);
    }

    /** Whether the tab is the selected one. */
    public boolean isChange() {
        return checked;
    }

    /**
     * Both animators start together with equal 300 ms durations; only the shadow listener calls
     * invalidate, and each redraw also picks up the current slideOffset. Passing the current state
     * again restarts both animations from their start values.
     */
    public void setChange(boolean checked) {
        this.checked = checked;
        if (checked) {
            ValueAnimator animator = ValueAnimator.ofInt(0, 10);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    slideOffset = (int) animation.getAnimatedValue();
                }
            });
            animator.start();

            // Selecting fades the shadow from 255 to 0 while the slant grows from 0 to 10.
            ValueAnimator animatorShadow = ValueAnimator.ofInt(255, 0);
            animatorShadow.setDuration(300);
            animatorShadow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    shadowAlpha = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animatorShadow.start();
        } else {
            ValueAnimator animator = ValueAnimator.ofInt(10, 0);
            animator.setDuration(300);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    slideOffset = (int) animation.getAnimatedValue();
                }
            });
            animator.start();

            // Deselecting reverses this: the slant goes from 10 to 0 and the shadow from 0 to 255,
            // so the shadow appears only near the end, once alpha passes 240.
            ValueAnimator animatorShadow = ValueAnimator.ofInt(0, 255);
            animatorShadow.setDuration(300);
            animatorShadow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    shadowAlpha = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animatorShadow.start();
        }
    }
}
