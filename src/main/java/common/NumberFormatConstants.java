package common;

import android.graphics.Typeface;

import app.common.TypefaceHolder;

/**
 * How amounts are drawn: in the DIN digits font.
 */
public class NumberFormatConstants {

    /** Read at use, after TypefaceHolder.loadTypefaces() ran at start-up. */
    public static Typeface NUMBER_TYPEFACE = TypefaceHolder.dinAlternateBold;
}
