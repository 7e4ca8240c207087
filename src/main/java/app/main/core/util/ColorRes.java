package app.main.core.util;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * The text styles of the price and order lines: the bold typeface of buttons and labels, and
 * the colours of highlighted figures, plain text and prices.
 */
public class ColorRes {

    public static final Typeface typeface = Typeface.DEFAULT_BOLD;

    public static final Typeface labelStyle = Typeface.DEFAULT_BOLD;

    public static final int highlight = Color.parseColor("#FF8100");

    public static final int normal = Color.parseColor("#333333");

    public static final int priceStyle = Color.parseColor("#FF8100");
}
