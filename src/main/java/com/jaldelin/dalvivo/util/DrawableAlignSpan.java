/*
 * Draws an image inside text, and in centre mode positions the image itself on the text's middle.
 */
package com.jaldelin.dalvivo.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image in a line of text, aligned as ImageSpan's verticalAlignment says; with 2 (centre) it
 * is drawn centred on the line's text.
 */
public class DrawableAlignSpan extends ImageSpan {

    private static final int ALIGN_CENTER = 2;
    private final int alignment;

    public DrawableAlignSpan(Drawable drawable, int verticalAlignment) {
        // The superclass gets ALIGN_BOTTOM for centre mode, so its sizing still works while draw()
        // below does the centring.
        super(drawable, verticalAlignment == ALIGN_CENTER ? ALIGN_BOTTOM : verticalAlignment);
        this.alignment = verticalAlignment;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        if (alignment != ALIGN_CENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Example: with y=100, ascent -40 and descent 10 the centre is 85; for bounds 0..30,
        // transY is 70, so the image spans 70..100.
        int textCenter = y + (metrics.descent + metrics.ascent) / 2;
        int transY = textCenter - (drawable.getBounds().bottom + drawable.getBounds().top) / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
