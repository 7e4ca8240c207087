/*
 * Draws a half-circle gauge: a background arc, a faint tinted arc, a gradient progress arc, an
 * inner arc, a rotating pointer drawable and white tick marks. The constructor runs initAttrs,
 * which reads size, both progress values and the pointer from styled attributes and builds every
 * paint. onSizeChanged then builds the two arc rectangles from the laid-out width, and onDraw
 * paints arcs, inner arc, pointer and ticks in that order, so later layers cover earlier ones.
 * setProgress takes values on a 0–16 scale, turns them into 0–100, rebuilds the inner paint and
 * asks for a redraw.
 */
package com.jaldelin.dalvivo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.jaldelin.dalvivo.R;

public class CreditSesameViewNew extends View {

    // 正式进度 外环
    public int outProgress = 0;
    // 假进度内环
    public int inProgress = 0;
    public int maxProgress = 100;
    public int size;

    /**
     * Set in onSizeChanged; only width is used, for both sides of the square arc rectangles.
     */
    public int width, height;
    // 外环距离
    public int padding = dp(5);
    // 外环宽度
    public int ringWidth = dp(14);
    // 外环描边内偏移
    public int strokeMargin = dp(2);
    // 刻度长度
    public int tickLength = dp(3);
    // 刻度数
    public int tickCount = 15;
    // 刻度宽度
    public int tickWidth = dp(2);
    // 假进度内环宽度
    public int innerStrokeWidth = dp(10);
    // 假进度内外环距离
    public int gap = dp(8);

    public Paint bgPaint;
    public Paint tickPaint;
    public Paint progressPaint;
    public Paint outProgressPaint;
    public Paint innerProgressPaint;

    // 正式进度 外圆
    public RectF outerRect;
    // 假进度 内圈
    public RectF innerRect;
    public PaintFlagsDrawFilter drawFilter;
    public Drawable pointerDrawable;

    public CreditSesameViewNew(Context context) {
        this(context, null);
    }

    public CreditSesameViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreditSesameViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    //desc dp转px
    public int dp(int dp) {
        // Rounds half up, e.g. 5dp at density 2.75 gives 13.75 + 0.5 = 14.25, cast to 14 px.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    // 绘制刻度
    public final void drawTicks(Canvas canvas) {
        for (int i = 0; i < tickCount; i++) {
            canvas.save();
            // Integer division sets the step: with 15 ticks, 180 / 14 = 12, so ticks sit at 2, 14,
            // … 170 degrees. Each tick is drawn at the same spot and the canvas is rotated
            // clockwise about the centre.
            canvas.rotate(180 / (tickCount - 1) * i + 2, getCenterX(), getCenterY());
            // The tick is a horizontal stroke at centre height (size + padding), on the left side
            // of the ring, inset by tickLength at both ends of the ring width.
            float tickX = outerRect.left - ringWidth / 2 + tickLength;
            float tickX2 = outerRect.left + ringWidth / 2 - tickLength;
            canvas.drawLine(tickX, size + padding, tickX2, size + padding, tickPaint);
            canvas.restore();
        }
    }

    // 绘制假进度
    public final void drawInnerProgress(Canvas canvas) {
        //drawArc 参数  顺时针角度开始值 + 顺时针角度变化值 : 绘制角度转换
        canvas.save();
        // Turning the canvas 180 degrees moves drawArc's 0° from 3 o'clock to 9 o'clock, so a
        // clockwise sweep runs over the top half. For example, inner progress 50 gives 50 * 180 /
        // 100 = 90 degrees, ending at 12 o'clock.
        canvas.rotate(180, getCenterX(), getCenterY());
        canvas.drawArc(innerRect, 0, getInProgress() * 180 / maxProgress, false, innerProgressPaint);
        canvas.restore();
    }

    // 绘制外环
    public final void drawArcs(Canvas canvas) {
        //drawArc 参数  顺时针角度开始值 + 顺时针角度变化值 : 绘制角度转换
        // 灰色外环
        canvas.save();
        canvas.rotate(180, getCenterX(), getCenterY());
        // bgPaint's stroke is ringWidth + 2 * padding wide, so this grey band sticks out past the
        // coloured ring by padding on each side.
        canvas.drawArc(outerRect, 0, 180, false, bgPaint);
        // 浅饱和外环
        canvas.drawArc(outerRect, 0, 180, false, progressPaint);
        // 动画进度
        canvas.drawArc(outerRect, 0, getOutProgress() * 180 / maxProgress, false, outProgressPaint);
        canvas.restore();
    }

    // 绘制指针
    public final void drawPointer(Canvas canvas) {
        if (pointerDrawable == null) {
            return;
        }
        canvas.save();
        // Uses the same angle as the outer progress sweep. The drawable's bottom-right corner is
        // placed at (size + ringWidth / 2, size + ringWidth / 2) before rotation.
        canvas.rotate(getOutProgress() * 180 / maxProgress, getCenterX(), getCenterY());
        int pointerWidth = pointerDrawable.getIntrinsicWidth();
        int pointerHeight = pointerDrawable.getIntrinsicHeight();
        int pointerLeft = size + ringWidth / 2;
        int pointerRight = size + ringWidth / 2;
        pointerDrawable.setBounds(pointerLeft - pointerWidth, pointerRight - pointerHeight, pointerLeft, pointerRight);
        pointerDrawable.draw(canvas);
        canvas.restore();
    }

    public final void initAttrs(AttributeSet attrs) {
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.CreditSesameView);
        // Falls back to 300 px. size acts as the radius: the centre is at padding + size and the
        // measured width is 2 * (size + padding).
        size = (int) styledAttributes.getDimension(3, 300);

        outProgress = styledAttributes.getInteger(1, 0);
        inProgress = styledAttributes.getInteger(0, 0);
        if (styledAttributes.hasValue(2)) {
            pointerDrawable = styledAttributes.getDrawable(2);
        }
        // Uses the bundled pointer when the attribute is missing or gives no drawable.
        if (pointerDrawable == null) {
            pointerDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_circle_pointer, getContext().getTheme());
        }
        styledAttributes.recycle();
        // 抗锯齿过滤
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        int alpha = 255;
        // 初始化正式外环
        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#f7f7f7"));
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(ringWidth + padding * 2);

        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#0BD4AB"));
        // 255 * 23 / 100 truncates to 58, giving a faint tint.
        progressPaint.setAlpha(alpha * 23 / 100);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth - strokeMargin * 2);

        outProgressPaint = new Paint();
        // The colour ramps over the first half of the sweep and holds the second colour after
        // that. The gradient is centred at (size, size), not at getCenterX/Y.
        SweepGradient mShader = new SweepGradient(size, size, new int[]{0xff00c969, 0xff00e2b0}, new float[]{0, 0.5f});
        outProgressPaint.setShader(mShader);
        outProgressPaint.setStyle(Paint.Style.STROKE);
        outProgressPaint.setStrokeWidth(ringWidth);

        // Must run after size is read, because the gradient it may create is centred on size.
        initInnerPaint();

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(Color.WHITE);
        // 255 * 80 / 100 = 204.
        tickPaint.setAlpha(alpha * 80 / 100);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(tickWidth);
    }

    public final void initInnerPaint() {
        innerProgressPaint = new Paint();
        // Uses clamped values. A solid colour is used when the inner value is at least the outer
        // one, otherwise an orange gradient. setProgress calls this again, so the choice follows
        // the latest values.
        if (getInProgress() >= getOutProgress()) {
            innerProgressPaint.setColor(Color.parseColor("#9700ff"));
        } else {
            SweepGradient mShader = new SweepGradient(size, size, new int[]{0xffff422a, 0xffff9e73}, new float[]{0, 0.5f});
            innerProgressPaint.setShader(mShader);
        }
        innerProgressPaint.setStyle(Paint.Style.STROKE);
        innerProgressPaint.setStrokeWidth(innerStrokeWidth);
    }

    //中心店x 定义
    public int getCenterX() {
        return padding + size;
    }

    //中心点y 定义
    public int getCenterY() {
        return padding + size;
    }

    // 内环%数
    public int getInProgress() {
        // Clamps to [0, maxProgress], e.g. 120 becomes 100 and -5 becomes 0, so arc sweeps stay
        // within 0–180 degrees.
        return inProgress > maxProgress ? maxProgress : (inProgress < 0 ? 0 : inProgress);
    }

    // 外环%数
    public int getOutProgress() {
        return outProgress > maxProgress ? maxProgress : (outProgress < 0 ? 0 : outProgress);
    }

    public void setProgress(double out, double in) {
        // Scales 16 to 100 and truncates, e.g. 5.0 gives 31.25, then 31. Inputs above 16 give
        // values over 100, which the getters clamp.
        outProgress = (int) ((out / 16) * 100);
        inProgress = (int) ((in / 16) * 100);
        initInnerPaint();
        requestLayout();
        // postInvalidate can be called from a non-UI thread.
        postInvalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {

        //抗锯齿
        canvas.setDrawFilter(drawFilter);

        // The background arcs go first and the pointer and ticks last, so the ticks stay visible
        // on top of the ring.
        drawArcs(canvas);
        drawInnerProgress(canvas);

        drawPointer(canvas);
        drawTicks(canvas);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 计算总宽度和高度  + padding 即最终尺寸
        int totalWidth = (size + padding) * 2;
        // Only the upper half plus ringWidth / 2 below the centre is kept, so the lower half of
        // the circle falls outside the view. The parent's measure specs are ignored.
        int totalHeight = size + ringWidth / 2 + padding;
        // 设置最终尺寸

        setMeasuredDimension(totalWidth, totalHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 实例view的高度
        width = w;
        height = h;

        // This local shadows the field of the same name. Half the inner stroke is added to the
        // inset so the inner stroke's outer edge lands gap px inside the outer ring.
        int strokeMargin = innerStrokeWidth / 2;
        // Both rectangles are squares built from width alone. The outer one is inset by padding
        // plus half the ring width, so the ring's stroke sits just inside the padding.
        outerRect = new RectF(ringWidth / 2 + padding, ringWidth / 2 + padding, width - ringWidth / 2 - padding, width - ringWidth / 2 - padding);
        innerRect = new RectF(ringWidth + gap + strokeMargin + padding * 2, ringWidth + gap + strokeMargin + padding * 2, width - (ringWidth + gap + strokeMargin + padding * 2), width - (ringWidth + gap + strokeMargin + padding * 2));

    }
}
