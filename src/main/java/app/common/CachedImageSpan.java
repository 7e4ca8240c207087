/*
 * An image span that keeps its drawable behind a weak reference and reuses it across draws until
 * the collector clears it. It draws the drawable aligned to the line by its bottom, its baseline
 * or its centre.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class CachedImageSpan extends ImageSpan {

    /**
     * Replaced with a fresh getDrawable() result whenever it is unset or has been cleared by the
     * collector.
     */
    public WeakReference<Drawable> drawableRef;
    public static final int centerAlignment = 2;

    public CachedImageSpan(@NonNull Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public CachedImageSpan(@NonNull Context context, @NonNull Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = drawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            drawableRef = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // 获得要显示的Drawable
        Drawable drawable = getCachedDrawable();

        // The translate below is undone by restore, so later drawing on the canvas keeps its own
        // origin.
        canvas.save();

        //计算drawable和行的起始坐标
        int transY = 0;
        // Any alignment other than bottom or baseline, including the value of centerAlignment,
        // takes the centring branch.
        if (mVerticalAlignment == ALIGN_BOTTOM) {
            //底部对齐
            transY = bottom - drawable.getBounds().bottom;
        } else if (mVerticalAlignment == ALIGN_BASELINE) {
            //基线对齐
            transY = bottom - drawable.getBounds().bottom - paint.getFontMetricsInt().descent;
        } else {
            //居中对齐
            Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
            // Puts the drawable's middle at the midpoint of y+ascent and y+descent. For example,
            // y=40, ascent=-30, descent=10 and a bounds bottom of 20 give (-30+40+40+10)/2 - 20/2
            // = 20.
            int value = (metricsInt.ascent + y + y + metricsInt.descent) / 2 - drawable.getBounds().bottom / 2;
            transY = value;
        }
        canvas.translate(x, transY);
        drawable.draw(canvas);

        canvas.restore();
    }
}
