/*
 * Draws a filled trapezoid, or a rounded rectangle, behind the text of a text view and then lets
 * the parent draw the text on top. The constructor reads the colour, corner radius, slant side and
 * slant angle from XML attributes. It also creates one Paint and reusable Path and Point objects.
 * onDraw recomputes the four corners from the current width and height on every pass, and
 * setBgColor can change the fill later and trigger a redraw.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

import app.common2.StringUtil;

public class TrapezoidTextView extends TypefaceTextViewDefault {

    /**
     * 锥形图方向. 上边为基准方向定义.
     */
    public final int SIDE_TOP = 0;

    public final int SIDE_RIGHT = 1;

    public final int SIDE_BOTTOM = 2;

    public final int SIDE_LEFT = 3;

    /**
     * 背景色
     */
    public int bgColor;

    /**
     * 圆角半径
     */
    public float cornerRadius;

    /**
     * 倾斜方向. 斜角边
     */
    public int slantSide;

    /**
     * 斜角角度, 绘制时转为弧度
     */
    public int slantAngle;

    public Path path;

    public Point topLeft;

    public Point bottomLeft;

    public Point topRight;

    public Point bottomRight;

    public Paint paint;

    public TrapezoidTextView(Context context) {
        this(context, null);
    }

    public TrapezoidTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrapezoidTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TrapezoidTextView);
        // The slant side is read as a string at raw index 2 and parsed as an integer; a missing or
        // empty value leaves SIDE_TOP (0).
        String slantSideStr = typedArray.getString(2);
        bgColor = typedArray.getColor(R.styleable.TrapezoidTextView_layout_background, getResources().getColor(R.color.white));
        cornerRadius = typedArray.getDimension(R.styleable.TrapezoidTextView_layout_corner, 0);
        if (!StringUtil.isEmpty(slantSideStr)) {
            slantSide = Integer.parseInt(slantSideStr);
        } else {
            slantSide = 0;
        }
        // The angle defaults to 64 degrees, and negative values are clamped to 0, which onDraw
        // treats as no slant at all.
        slantAngle = typedArray.getInt(3, 64);
        if (slantAngle < 0) {
            slantAngle = 0;
        }


        path = new Path();
        topLeft = new Point();
        bottomLeft = new Point();
        topRight = new Point();
        bottomRight = new Point();

        paint = new Paint();
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public void setBgColorRes(int bgColorRes) {
        setBgColor(ResourceUtils.getColor(bgColorRes));
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        // While paint has not been created yet, only the field is stored and no redraw is
        // requested.
        if (paint != null) {
            paint.setColor(bgColor);
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // With a radius and no slant the background is a plain rounded rectangle; with neither a
        // radius nor a slant, this class draws no background.
        if (cornerRadius != 0 && slantAngle == 0) {
            //矩形
            path.reset();
            path.addRoundRect(0, 0, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }

        // Returning here also keeps the offset below from dividing by tan(0).
        if (slantAngle == 0) {
            super.onDraw(canvas);
            return;
        }

        //偏移量: 由高度和斜角求水平方向的长度
        int offset = (int) (height / Math.tan(Math.toRadians(slantAngle)));

        // Example: a height of 100 at the default 64 degrees gives offset (int)(100 / 2.05) = 48,
        // and only the corner chosen by slantSide moves by it.
        topLeft.x = (slantSide == SIDE_BOTTOM) ? offset : 0;
        topLeft.y = 0;

        bottomLeft.x = (slantSide == SIDE_TOP) ? offset : 0;
        bottomLeft.y = height;

        topRight.x = (slantSide == SIDE_LEFT) ? width - offset : width;
        topRight.y = 0;

        bottomRight.x = (slantSide == SIDE_RIGHT) ? width - offset : width;
        bottomRight.y = height;

        //圆角
        if (cornerRadius != 0) {
            // The corners away from the slant are rounded by drawing a rounded rectangle 2r wide
            // at that end and pulling those two polygon corners r inward, so the polygon edge
            // meets the rectangle at its middle; for SIDE_TOP and SIDE_BOTTOM that end is the
            // right one, otherwise the left one.
            if (slantSide == SIDE_BOTTOM || slantSide == SIDE_TOP) {
                float l = topRight.x - cornerRadius * 2;
                float t = topRight.y;
                path.reset();
                path.addRoundRect(l, t, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
                canvas.drawPath(path, paint);

                topRight.x -= cornerRadius;
                bottomRight.x -= cornerRadius;
            } else {
                float l = 0;
                float r = cornerRadius * 2;
                path.reset();
                path.addRoundRect(l, 0, r, height, cornerRadius, cornerRadius, Path.Direction.CW);
                canvas.drawPath(path, paint);

                topLeft.x += cornerRadius;
                bottomLeft.x += cornerRadius;
            }
        }

        path.reset();
        path.moveTo(topLeft.x, topLeft.y);
        path.lineTo(bottomLeft.x, bottomLeft.y);
        path.lineTo(bottomRight.x, bottomRight.y);
        path.lineTo(topRight.x, topRight.y);
        path.close();
        canvas.drawPath(path, paint);

        // The text is drawn after the background so that it stays on top.
        super.onDraw(canvas);
    }
}
