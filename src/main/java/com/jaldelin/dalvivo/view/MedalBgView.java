package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Coloured header background of the medal, trip and whole-rent pages. It fills its full height
 * with a curved bottom edge while the page is at the top (percent 1) and shrinks to the title bar
 * height as the page scrolls (percent 0). Faint medal rings are drawn at the right unless turned
 * off.
 */
public class MedalBgView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint medalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float percent = 1f;
    private float titleHeight;
    private boolean showMedal = true;
    private boolean showTitle = true;
    private final float curve;

    public MedalBgView(Context context) {
        this(context, null);
    }

    public MedalBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MedalBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        curve = 24 * density;
        medalPaint.setStyle(Paint.Style.STROKE);
        medalPaint.setStrokeWidth(10 * density);
        medalPaint.setColor(Color.argb(28, 255, 255, 255));
    }

    /**
     * 1 shows the whole background, 0 only the title bar part; values outside are clamped.
     */
    public void setPercent(float percent) {
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    public void setTitleHeight(float titleHeight) {
        this.titleHeight = titleHeight;
        invalidate();
    }

    public void setShowMedal(boolean showMedal) {
        this.showMedal = showMedal;
        invalidate();
    }

    /**
     * Without the title part nothing is left once the background is fully collapsed.
     */
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bgPaint.setShader(new LinearGradient(0, 0, w, h, Color.parseColor("#7B3BFF"), Color.parseColor("#6417FF"), Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float minHeight = showTitle ? Math.min(titleHeight, getHeight()) : 0f;
        float height = minHeight + (getHeight() - minHeight) * percent;
        if (width <= 0 || height <= 0) {
            return;
        }
        float bend = curve * percent;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height - bend);
        path.quadTo(width / 2f, height + bend, 0, height - bend);
        path.close();
        canvas.drawPath(path, bgPaint);
        if (showMedal && percent > 0) {
            int alpha = (int) (28 * percent);
            medalPaint.setAlpha(alpha);
            float radius = Math.min(width, getHeight()) / 4f;
            canvas.drawCircle(width - radius * 0.6f, radius * 1.2f, radius, medalPaint);
            canvas.drawCircle(width - radius * 0.6f, radius * 1.2f, radius * 0.6f, medalPaint);
        }
    }
}
