/*
 * Replaces TextView drawing with one line of text filled by a left-to-right gradient across the
 * view's measured width. super.onDraw is not called, so only this text is drawn.
 */
package com.jaldelin.dalvivo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class DrawableTextView extends TextView {
    public LinearGradient gradient;
    public Paint textPaint;
    public int textWidth = 0;
    public Rect textBounds = new Rect();

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        textWidth = getMeasuredWidth();
        textPaint = getPaint();
        String content = getText().toString();
        // The text's pixel bounds are needed to centre it by hand.
        textPaint.getTextBounds(content,0,content.length(),textBounds);
        //第一个颜色值是左侧颜色，第二个是右侧颜色
        gradient = new LinearGradient(0, 0,
                textWidth, 0,
                new int[]{0xff6eceff, 0xff6c3cff},
                null, Shader.TileMode.REPEAT);
        textPaint.setShader(gradient);
        // Centres by bounds. For example, width 200 and text width 80 give x = 60. The baseline is
        // half the text height below the middle.
        canvas.drawText(content, getMeasuredWidth() / 2 - textBounds.width() / 2, getMeasuredHeight() / 2 + textBounds.height() / 2, textPaint);
    }

}
