/*
 * Fills the view's bounds with a four-sided shape that has one corner cut off diagonally. The fill
 * color and which corner is cut come from XML attributes read in init, and setColor or setMode
 * change them later and redraw. onDraw rebuilds the path from the current width and height on each
 * draw, so the shape follows size changes.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

public class BevelShape extends View {
    public Paint paint;
    public int color;

    public int mode = 1;

    public BevelShape(Context context) {
        this(context,null);
    }
    /**
     * Every constructor chains to the three-argument one, which calls this, so paint is set before
     * any onDraw.
     */
    public final void init(Context context, @Nullable AttributeSet attrs) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);
        // 去取自定义属性的参数
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BevelShape);
        // Attributes are read by position in the BevelShape styleable array: index 1 as mode
        // (default 1, top-left) and index 0 as color.
        mode = a.getInt(1,1);
        color = a.getColor(0, ResourceUtils.getColor(R.color.n02D644));
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        int width = getWidth();
        int height = getHeight();

        //斜角水平偏移
        float l = 0.4364f*height;

        Path newPath = new Path();
        // Each case drops one corner point and replaces it with a point l along the top or bottom
        // edge. For example, with mode 3, width 200 and height 100, the top edge stops at x=156.36
        // and then slants down to (200,100).
        switch (mode){
            case 1://左上角
                newPath.moveTo(l,0);
                newPath.lineTo(width,0);
                newPath.lineTo(width,height);
                newPath.lineTo(0,height);
                newPath.close();
                break;
            case 2://左下角
                newPath.moveTo(0,0);
                newPath.lineTo(width,0);
                newPath.lineTo(width,height);
                newPath.lineTo(l,height);
                newPath.close();
                break;
            case 3://右上角
                newPath.moveTo(0,0);
                newPath.lineTo(width-l,0);
                newPath.lineTo(width,height);
                newPath.lineTo(0,height);
                newPath.close();
                break;
            case 4://右下角
                newPath.moveTo(0,0);
                newPath.lineTo(width,0);
                newPath.lineTo(width-l,height);
                newPath.lineTo(0,height);
                newPath.close();
                break;
            // Any mode outside 1 to 4 draws the same top-left cut as case 1.
            default:
                newPath.moveTo(l,0);
                newPath.lineTo(width,0);
                newPath.lineTo(width,height);
                newPath.lineTo(0,height);
                newPath.close();
                break;
        }
        canvas.drawPath(newPath,paint);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * Stores the enum's int, which must match the cases in onDraw's switch.
     */
    public void setMode(Corner angleMode) {
        this.mode = angleMode.getValue();
        invalidate();
    }

    public BevelShape(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BevelShape(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * The values 1 to 4 line up with the cases in onDraw's switch and with the mode read from XML.
     */
    public enum Corner {
         LEFT_TOP(1),//左上角
         LEFT_BOTTOM(2), //左下角
         RIGHT_TOP(3), //右上角
         RIGHT_BOTTOM(4); //右下角

        public int value;

        Corner(int i) {
            this.value = i;
        }

        public int getValue() {
            return value;
        }
    }
}
