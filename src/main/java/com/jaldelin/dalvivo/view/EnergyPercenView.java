/*
 * Fills a horizontal bar up to percent of its width and paints the rest in a second colour, with a
 * slanted edge between the two. The top of that edge reaches h / 2 further right than the bottom.
 * percent is a fraction of the width (1 = full), and setPercent stores it and redraws.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

/**
 * 利用Path路径 来实现斜边遮盖效果
 */
public class EnergyPercenView extends View {
    public Paint fillPaint, emptyPaint;
    public float percent = 1F;//设置绘制所占整个长度的百分比

    public EnergyPercenView(Context context) {
        this(context, null);
    }

    public EnergyPercenView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnergyPercenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1f);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(ResourceUtils.getColor(R.color.n02D644));
        emptyPaint = new Paint();
        emptyPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setStrokeWidth(1f);
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(ResourceUtils.getColor(R.color.nE4ECF2));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float fillX = percent * w;
        float emptyX = fillX;
        // With w = 200 and h = 20: percent 0.5 gives a bottom edge at 100 and a top edge at 110.
        // Percent 0.96 gives 192 + 10 ≥ 200, so the whole bar is filled with a straight edge.
        if (fillX + 0.5f * h < w) {
            //为矩形增加斜度
            fillX += 0.5f * h;
        } else {
            emptyX = w;
            fillX = w;
        }

        Path fillPath = new Path();
        fillPath.moveTo(0, 0);
        fillPath.lineTo(fillX, 0);
        fillPath.lineTo(emptyX, h);
        fillPath.lineTo(0, h);
        fillPath.close();
        canvas.drawPath(fillPath, fillPaint);

        // The part right of the slanted edge. For a full bar it collapses to zero width at x = w.
        Path emptyPath = new Path();
        emptyPath.moveTo(fillX, 0);
        emptyPath.lineTo(w, 0);
        emptyPath.lineTo(w, h);
        emptyPath.lineTo(emptyX, h);
        emptyPath.close();
        canvas.drawPath(emptyPath, emptyPaint);

    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }
}
