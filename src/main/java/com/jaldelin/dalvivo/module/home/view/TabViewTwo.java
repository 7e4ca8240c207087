/*
 * Draws a second tab over an AppCompatTextView: a filled shape out to a slanted right edge, a
 * nine-patch shadow over its right part when unchecked, and the fixed label "预约". The constructor
 * reads colors and text size from the MyPre styleable, as TabView does. onMeasure keeps the
 * TextView's own measurement unless a size is exact. setChange only stores the state and redraws,
 * with no animation.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.jaldelin.dalvivo.R;

import app.common.DisplayUtils;
import app.common.TypefaceHolder;

public class TabViewTwo extends AppCompatTextView {
    public Paint paint;
    public Rect textBounds;
    public String label;
    public int checkedColor = Color.RED;// 背景色
    public int uncheckedColor = Color.GREEN;
    public int spacing = 20;// 间距
    public int textSize = 30;// 字体大小
    public boolean checked;//是否选中
    public int offset = 0;

    public TabViewTwo(Context context) {
        this(context, null);
    }

    public TabViewTwo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabViewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyPre, defStyleAttr, 0);
        // Only attributes set in XML or a style are visited, and positions 0, 1, 2 and 5 of MyPre
        // are read; any other index is skipped.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0://间距
                    spacing = typedArray.getInt(attr, 40);
                    break;
                case 1: // 字体大小
                    // Falls back to 16sp in pixels for the current display, e.g. 32 px at a scaled
                    // density of 2; onDraw applies this size to the field paint, not to the
                    // TextView's own text.
                    textSize = typedArray.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                    break;
                case 2: //选中颜色
                    checkedColor = typedArray.getColor(attr, Color.RED);
                    break;
                case 5: //未选中颜色
                    uncheckedColor = typedArray.getColor(attr, Color.GREEN);
                    break;
            }
        }
        // Recycled once all values are copied out.
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5);

        textBounds = new Rect();
    }

    /**
     * Adds each character's width rounded up, e.g. 9.1 and 9.1 give 10 + 10 = 20; null or empty
     * text gives 0.
     */
    public static int measureText(Paint mPaint, String text) {
        // 测量字符串实际宽度
        int mTxtWidth = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            mPaint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                mTxtWidth += (int) Math.ceil(widths[j]);
            }
        }
        return mTxtWidth;
    }

    public boolean isTabSelected() {
        return checked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The TextView draws its own content first, and the shape and label below are painted
        // after it, so they appear on top.
        super.onDraw(canvas);
        // 绘制背景
        Path dPath = new Path();
        dPath.moveTo(0, 0);
        // The top edge ends at dpToPxInt(260) and the bottom edge at dpToPxInt(270), a fixed slant
        // because this class has no slide animation.
        dPath.lineTo(DisplayUtils.dpToPxInt(260), 0);
        dPath.lineTo(DisplayUtils.dpToPxInt(270), getMeasuredHeight());
        dPath.lineTo(0, getMeasuredHeight());
        dPath.close();
        paint.setColor(checked ? checkedColor : uncheckedColor);
        canvas.drawPath(dPath, paint);

        if (!checked) {
            // The resource must be a nine-patch or the cast throws; it is stretched from
            // dpToPxInt(115) to dpToPxInt(270) at full view height.
            NinePatchDrawable pd = (NinePatchDrawable) getResources().getDrawable(R.drawable.img_tabshadow_01);
            pd.setBounds(new Rect(DisplayUtils.dpToPxInt(115), 0, DisplayUtils.dpToPxInt(270), getHeight()));
            pd.draw(canvas);
        }

        // draw text
        paint.setColor(checked ? Color.parseColor("#FF141E25") : Color.parseColor("#FF778690"));
        paint.setTextSize(textSize);
        paint.setTypeface(TypefaceHolder.fzLtThjw);
        // Drawn with the shared paint after the color change, starting at x dpToPxInt(185) with
        // the baseline at dpToPxInt(29).
        canvas.drawText("预约", DisplayUtils.dpToPxInt(185), DisplayUtils.dpToPxInt(29), paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure has already stored the TextView's measurement, which the non-exact
        // branches read back through getMeasuredWidth and getMeasuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            // When the size is not exact, the width measured by the TextView (padding included) is
            // used.
            width = getMeasuredWidth();
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            height = getMeasuredHeight();
        }

        setMeasuredDimension(width, height);
    }

    /** Whether the tab is the selected one. */
    public boolean isChange() {
        return checked;
    }

    /**
     * Unlike TabView.setChange, redraws at once with no animation; only invalidate is called, so
     * the view is not measured again.
     */
    public void setChange(boolean checked) {
        this.checked = checked;
        invalidate();
    }
}
