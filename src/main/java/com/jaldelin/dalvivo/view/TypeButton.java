/*
 * Draws one of two round icons at a fixed pixel size: TYPE_ARROW, a translucent light-grey disc
 * with a black curved arrow, or TYPE_CHECK, a white disc with a green check outline. All geometry
 * is precomputed from size in the three-argument constructor, and onDraw reuses the shared Paint
 * and Path. A type other than these two draws nothing.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class TypeButton extends View {

    public static final int TYPE_ARROW = 1;
    public static final int TYPE_CHECK = 2;

    public int type;
    public int size;
    public float radius;
    public float centerX;
    public float centerY;
    public Paint paint;
    public Path path;
    public float strokeWidth;
    public float unit;
    public RectF oval;

    public TypeButton(Context context) {
        super(context);
    }

    public TypeButton(Context context, int type, int size) {
        super(context);
        this.type = type;
        this.size = size;

        radius = size / 2f;
        centerX = radius;
        centerY = radius;
        paint = new Paint();
        path = new Path();
        strokeWidth = size / 50f;
        // unit is a twelfth of size; for a size of 120, radius is 60, strokeWidth is 2.4, unit is
        // 10 and oval spans (60,50) to (80,70), a square two units wide centred one unit to the
        // right of the centre.
        unit = this.size / 12f;
        oval = new RectF(centerX, centerY - unit, centerX + unit * 2, centerY + unit);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (type == TYPE_ARROW) {
            paint.setAntiAlias(true);
            paint.setColor(0xEEDCDCDC);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);
            paint.setColor(0xFF000000);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);

            // The stroke runs right along y = centre + unit, arcs 180 degrees counter-clockwise
            // around the oval's right half up to y = centre - unit, and then runs left to x =
            // centre - unit.
            path.moveTo(centerX - unit / 7f, centerY + unit);
            path.lineTo(centerX + unit, centerY + unit);
            path.arcTo(oval, 90, -180);
            path.lineTo(centerX - unit, centerY - unit);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // A filled triangle at the left end of the upper line forms the arrowhead, with its
            // tip at centre - 1.6 units.
            path.moveTo(centerX - unit, (float) (centerY - unit * 1.5));
            path.lineTo(centerX - unit, (float) (centerY - unit / 2.3));
            path.lineTo((float) (centerX - unit * 1.6), centerY - unit);
            path.close();
            canvas.drawPath(path, paint);
        }

        if (type == TYPE_CHECK) {
            paint.setAntiAlias(true);
            paint.setColor(0xFFFFFFFF);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF00CC00);
            paint.setStrokeWidth(strokeWidth);
            path.reset();
            // The check is a closed outline: two strokes go out to the tip, and the outline
            // returns through an inner point just above the lower vertex.
            path.moveTo(centerX - size / 6f, centerY);
            path.lineTo(centerX - size / 21.2f, centerY + size / 7.7f);
            path.lineTo(centerX + size / 4f, centerY - size / 8.5f);
            path.lineTo(centerX - size / 21.2f, centerY + size / 9.4f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is always size by size, whatever the parent's measure specs allow.
        setMeasuredDimension(size, size);
    }
}
