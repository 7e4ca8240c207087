/*
 * A span that swaps the paint's typeface for a given one and can also set a text size. It applies
 * the same change for drawing and for measuring, so layout matches rendering.
 */
package app.common;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;
    public int textSize;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    public CustomTypefaceSpan(Typeface typeface, int textSize) {
        this.typeface = typeface;
        this.textSize = textSize;
    }

    public final void applyToPaint(Paint p) {
        // Zero, as left by the one-argument constructor, keeps the paint's current size.
        if (textSize != 0){
            p.setTextSize(textSize);
        }
        Typeface oldTypeface = p.getTypeface();
        int oldStyle = oldTypeface != null ? oldTypeface.getStyle() : 0;
        // These are the style bits the old paint had but the new typeface lacks. For example, a
        // BOLD|ITALIC paint with a plain typeface yields both, which are then faked with a bold
        // flag and a skew.
        int fake = oldStyle & ~typeface.getStyle();

        if ((fake & Typeface.BOLD) != 0) {
            p.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            p.setTextSkewX(-0.25f);
        }

        p.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyToPaint(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyToPaint(textPaint);
    }
}
