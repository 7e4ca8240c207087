/*
 * Clips an image view to a rounded rectangle. onDraw builds a path the full size of the view,
 * using the per-corner radii in cornerRadii, and clips the canvas to that path before the
 * inherited drawing runs, so everything the superclass draws stays inside the rounded shape.
 */
package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

// 全角的
public class AllRoundedImageView extends AppCompatImageView {
    /**
     * Eight values in pixels, an x and y radius for each corner in the order Path.addRoundRect
     * reads them: top-left, top-right, bottom-right, bottom-left. The four-argument constructor
     * stores the caller's array itself, so later changes to that array show on the next draw.
     */
    public float[] cornerRadii = new float[]{25, 25, 25, 25, 25, 25, 25, 25};

    public AllRoundedImageView(Context context) {
        super(context);
    }

    public AllRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AllRoundedImageView(Context context, float[] cornerRadii) {
        super(context);
        this.cornerRadii = cornerRadii;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        RectF rectF = new RectF(0, 0, w, h);
        path.addRoundRect(rectF, cornerRadii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);//注意super的调用要在clipPath之后，不然没效果
    }
}
