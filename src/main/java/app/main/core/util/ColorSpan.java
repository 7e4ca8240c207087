package app.main.core.util;

import android.text.style.ForegroundColorSpan;

/**
 * Colours a stretch of text with one of the ColorRes colours.
 */
public class ColorSpan extends ForegroundColorSpan {

    public ColorSpan(int color) {
        super(color);
    }
}
