/*
 * Replaces normal text rendering with one line drawn through a two-color linear gradient, centered
 * using the measured text bounds.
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

@SuppressLint("AppCompatCustomView")
public class GradientTextView extends TypefaceTextView {
    //TextPaint对象
    public Paint paint;
    //文本宽度
    public int measuredWidth = 0;
    //渐变对象
    public LinearGradient gradient;
    //文本边界
    public Rect textBounds = new Rect();

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * super.onDraw is not called, so only this drawText output appears. Text bounds and a new
     * gradient are computed on every draw. The gradient runs from the origin to (measured width,
     * 90px) and repeats beyond that, and it stays on the view's own paint afterwards.
     */
    @Override
    public void onDraw(Canvas canvas) {
        //获取文本的Paint对象
        measuredWidth = getMeasuredWidth();
        paint = getPaint();
        //获取文本字符串
        String text = getText().toString();
        //将字符串放进文本边界
        paint.getTextBounds(text, 0, text.length(), textBounds);
        //创建线性渐变
        gradient = new LinearGradient(0, 0, measuredWidth, 90, new int[]{-41717, -1}, null, Shader.TileMode.REPEAT);
        //将渐变效果赋给Paint对象
        paint.setShader(gradient);
        //绘制文字
        canvas.drawText(text, (getMeasuredWidth() / 2) - textBounds.width() / 2,
                getMeasuredHeight() / 2 + textBounds.height() / 2, paint);
    }
}
