/*
 * Draws a step progress bar as a row of slanted segments, one per text. Segments before
 * currentIndex are filled with completedColor and later ones with defaultColor. The current
 * segment gets a completed overlay that grows from its left edge. setData and setTxtList set the
 * current step and then, on the UI thread, start a 200 ms animator that widens animatedOffset from
 * 0 to one segment's width, redrawing on each frame. onMeasure sizes the view from the widest text
 * when a dimension is not EXACTLY. onDraw divides the measured width evenly among the texts.
 * Colors, gap and text size come from the MyPre styleable in the three-argument constructor.
 */
package com.jaldelin.dalvivo.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.jaldelin.dalvivo.R;

import java.util.List;

public class CustomTextView extends View {
    public int completedColor = 0xffff0000; // 已完成部分的填充颜色
    public int defaultColor = 0xff00ff00; // 未完成部分的填充颜色
    public int segmentGap = 20; // 每段之间的间隙
    public int textSize = 30; // 文本大小
    public Paint paint;
    public Rect textBounds;
    /**
     * Segment count, used as the divisor of the measured width. setData, setTxtList and every
     * onDraw set it from texts.size().
     */
    public int count = 4;
    public List<String> texts;
    /**
     * Steps below this index are drawn as completed; the step at it gets the growing overlay.
     */
    public int currentIndex = 0;
    /**
     * Width in pixels of the overlay on the current segment, running from 0 to one segment's
     * width.
     */
    public int animatedOffset = 0; // 动画偏移量


    public CustomTextView(Context context) {
        this(context, null);
    }

    public void setData(@NonNull List<String> texts, int currentIndex) {
        // The given list itself is stored. Later changes to it show on the next draw, because
        // onDraw reads its size each time.
        this.texts = texts;
        this.animatedOffset = 0;
        this.currentIndex = currentIndex;
        this.count = texts.size();
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A size that is not EXACTLY follows the texts, so the view is measured again.
                requestLayout();
                // The end value is one segment of the width measured so far. For example, a width
                // of 800 with 4 texts gives 200.
                ValueAnimator animator = ValueAnimator.ofInt(0, getMeasuredWidth() / count);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        animatedOffset = (Integer) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.setInterpolator(new AccelerateInterpolator());
                animator.setDuration(200);
                animator.start();
                invalidate();
            }
        });

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 仅在text不为空时绘制
        if (texts != null) {
            // Recomputed on each draw so the segments always match the list's current size.
            count = texts.size();
            for (int i = 0; i < count; i++) {
                // Each segment is a parallelogram leaning left. Its top edge runs from w/count*i
                // to w/count*(i+1), and its bottom edge is shifted left by segmentGap. The last
                // segment's bottom-right corner stays at the right edge. For example, width 800, 4
                // texts and gap 20 give segment 1 a top of 200..400 and a bottom of 180..380. The
                // integer division happens first, so a width of 803 still ends the last segment at
                // 800.
                Path path = new Path();
                // 左上角的点
                path.moveTo(getMeasuredWidth() / count * i, 0);
                // 右上角的点
                path.lineTo(getMeasuredWidth() / count * (i + 1), 0);
                // 右下角的点
                path.lineTo(getMeasuredWidth() / count * (i + 1) - (i == count - 1 ? 0 : segmentGap), getMeasuredHeight());
                // 左下角的点
                path.lineTo(getMeasuredWidth() / count * i - segmentGap, getMeasuredHeight());
                // 关闭路径
                path.close();
                // 设置画笔颜色
                paint.setColor(i < currentIndex ? completedColor : defaultColor);
                // 绘制当前段
                canvas.drawPath(path, paint);
                // The current segment was already filled with defaultColor above. This overlay
                // covers it from the left with the same slant. When animatedOffset reaches one
                // segment's width, the overlay exactly covers the segment.
                if (i == currentIndex) {

                    // 第一个点应该在 currentIndex * (View总宽度 / 段数)
                    int firstPointX = getMeasuredWidth() / count * currentIndex;
                    // 第二个点是第一个点加上算出来的宽度
                    int secondPointX = firstPointX + animatedOffset;

                    Path path1 = new Path();
                    // 左上角的点
                    path1.moveTo(firstPointX, 0);
                    // 右上角的点
                    path1.lineTo(secondPointX, 0);
                    // 右下角的点，需要考虑到段间隙
                    path1.lineTo(secondPointX - (currentIndex == count - 1 ? 0 : segmentGap), getMeasuredHeight());
                    // 左下角的点，需要考虑到段间隙
                    path1.lineTo(getMeasuredWidth() / count * currentIndex - segmentGap, getMeasuredHeight());
                    path1.close();
                    paint.setColor(completedColor);
                    // 绘制当前段
                    canvas.drawPath(path1, paint);
                }
                // The white line runs along each slanted boundary and separates neighbouring
                // segments.
                paint.setColor(0xFFFFFFFF);
                // 如果不是最后一个段，在段右侧绘制白色分隔线
                if (i != count - 1) {
                    canvas.drawLine(getMeasuredWidth() / count * (i + 1), 0, getMeasuredWidth() / count * (i + 1) - segmentGap, getMeasuredHeight(), paint);
                }
                // 设置文字颜色
                paint.setColor(i > currentIndex ? Color.parseColor("#FF9DAFBD") : 0xFFFFFFFF);
                paint.setTextSize(textSize); // 设置文字大小
                // The text is centered on the top-edge span of its segment, using the width from
                // measureTextWidth. The baseline sits at three quarters of the view height.
                canvas.drawText(texts.get(i), (getMeasuredWidth() / count) * i + (getMeasuredWidth() / count) / 2 - measureTextWidth(paint, texts.get(i)) / 2, (getHeight() / 4 * 3) + textBounds.height() / 2, paint);

            }
        }
    }

    // 计算文本宽度，累加Paint.getTextWidths得到的每个字符宽度
    public static int measureTextWidth(Paint paint, String text) {
        if (text == null || text.length() <= 0) {
            return 0;
        }
        int len = text.length();
        float[] widthArr = new float[len];
        paint.getTextWidths(text, widthArr);
        int textWidth = 0;
        for (int j = 0; j < len; j++) {
            textWidth += (int) Math.ceil(widthArr[j]);
        }
        return textWidth;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 调用父类的测量方法
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取测量模式和测量值
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // Measure Width
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            // Must be this size
            width = widthSpecSize;
        } else {
            // Without EXACTLY, the size comes from the texts plus padding: count segments, each as
            // wide as the widest text plus segmentGap. The height puts the baseline, at three
            // quarters of it, one text size below the top.
            paint.setTextSize(textSize);
            int widestText = 0;
            if (texts != null) {
                for (String text : texts) {
                    widestText = Math.max(widestText, measureTextWidth(paint, text));
                }
            }
            // For example, no padding, 4 texts, a widest text of 60 and a gap of 20 give 4 * 80 =
            // 320. With texts null, widestText stays 0 and count keeps its last value, 4 at the
            // start.
            width = this.getPaddingLeft() + count * (widestText + segmentGap) + this.getPaddingRight();
        }

        // Measure Height
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            // Must be this size
            height = heightSpecSize;
        } else {
            // For example, textSize 30 gives 40 plus padding. The baseline at three quarters of
            // that height then falls 30 px from the top.
            height = getPaddingTop() + textSize * 4 / 3 + getPaddingBottom();
        }

        // 设置测量结果
        setMeasuredDimension(width, height);
    }


    /**
     * Moves to another step of the list already given to setData, without replacing the texts. If
     * no list has been set, count keeps its previous value.
     */
    public void setTxtList(int currentIndex) {
        this.animatedOffset = 0;
        this.currentIndex = currentIndex;
        if (texts != null)
            this.count = texts.size();
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator = ValueAnimator.ofInt(0, getMeasuredWidth() / count);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        animatedOffset = (Integer) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.setInterpolator(new AccelerateInterpolator());
                animator.setDuration(200);
                animator.start();
                invalidate();
            }
        });

    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes actually present are visited, so any that are not set keep the field
        // initializers. The switch matches raw attribute indices within MyPre: 0 sets segmentGap,
        // 1 textSize, 2 completedColor and 5 defaultColor. Any other index is ignored.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyPre, defStyleAttr, 0);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                // Resolves the dimension to whole pixels, which is the unit paint.setTextSize and
                // onMeasure use.
                case 1:
                    // 默认设置为16sp，TypeValue也可以把sp转化为px
                    textSize = typedArray.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP, 16,
                                    getResources().getDisplayMetrics()));
                    break;
                case 0:
                    // 默认设置为40
                    segmentGap = typedArray.getInt(attr, 40);
                    break;
                case 2:
                    completedColor = typedArray.getColor(attr, 0xffff0000);
                    break;
                case 5:
                    defaultColor = typedArray.getColor(attr, 0xff00ff00);
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Sets the 5 px thickness of the separator lines from drawLine; the filled segments are
        // unaffected.
        paint.setStrokeWidth(5);
        textBounds = new Rect();
    }
}
