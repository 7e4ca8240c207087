/*
 * Outlined text: a second TextView, never added to the view tree, draws the same text with a white
 * stroked paint, and this view then draws its own text over it. onMeasure copies the current text
 * into that view, and onLayout and setLayoutParams pass layout on, so both keep the same content
 * and bounds.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;

public class StrokeTextView extends TypefaceTextView {

    public TextView strokeView = null;

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Built from the same attributes and style, so it gets the same XML text settings before
        // initStrokePaint changes its paint.
        strokeView = new TextView(context, attrs, defStyle);
        initStrokePaint();

    }


    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeView = new TextView(context, attrs);
        initStrokePaint();
    }

    public StrokeTextView(Context context) {
        super(context);
        strokeView = new TextView(context);
        initStrokePaint();
    }

    public void initStrokePaint() {
        TextPaint paint = strokeView.getPaint();
        // Stroke width 5 pixels; with STROKE style the glyphs render as outlines that show around
        // the text drawn by super.onDraw.
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        strokeView.setTextColor(getResources().getColor(R.color.white));
        // Gravity is copied once here; a later setGravity on this view does not reach the stroke
        // view.
        strokeView.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Outline drawn first so this view's text sits on top of it.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence sequence = strokeView.getText();
        // Text is synced here rather than in setText: after setText("A") the next measure copies
        // "A" and requests a redraw.
        if (sequence == null || !sequence.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured with the same specs so the outline lines up with this view's text.
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeView.setLayoutParams(params);
    }
}
