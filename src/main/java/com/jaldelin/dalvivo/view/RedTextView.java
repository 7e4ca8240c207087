/*
 * Text view that paints a filled four-sided shape behind its text, its top edge starting 20dp in
 * from the left so the left side slants. The fill color comes from the first attribute of the
 * DialogTextView styleable, defaulting to n02D644, and setiColor replaces it and redraws.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

import app.common.DisplayUtils;
import app.common.TypefaceHolder;

public class RedTextView extends AppCompatTextView {

    public int fillColor;

    public RedTextView(Context context) {
        this(context, null);
    }

    public RedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);

    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        setTypeface(TypefaceHolder.fzLtThjw);
        // Index 0 is the first attribute declared in the DialogTextView styleable; recycle must
        // follow the read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DialogTextView);
        fillColor = typedArray.getColor(0, ResourceUtils.getColor(R.color.n02D644));
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The shape is drawn before super.onDraw so the text lands on top of the fill; its corners
        // are (20dp,0), (width,0), (width,height) and (0,height).
        Paint paint = new Paint();
        Path path = new Path();
        path.moveTo(DisplayUtils.dpToPxInt(20), 0);
        path.lineTo(getMeasuredWidth(), 0);
        path.lineTo(getMeasuredWidth(), getMeasuredHeight());
        path.lineTo(0, getMeasuredHeight());
        path.close();
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);

        super.onDraw(canvas);
    }

    public void setiColor(int iColor) {
        this.fillColor = iColor;
        invalidate();
    }
}
