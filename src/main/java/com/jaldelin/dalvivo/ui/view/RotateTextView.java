/*
 * Draws the text of an AppCompatTextView turned about the view's centre; setDegrees stores the
 * angle and asks for a redraw.
 */
package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is drawn turned by the given degrees round its centre.
 */
public class RotateTextView extends AppCompatTextView {

    private int degrees;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the drawing is turned, while the view's bounds, measured size and touch area stay
        // upright. Restore undoes the rotation so later drawing on the same canvas is not turned.
        // With the default of 0 degrees the text draws as usual.
        canvas.save();
        canvas.rotate(degrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
