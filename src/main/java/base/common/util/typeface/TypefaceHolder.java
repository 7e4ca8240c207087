/*
 * Both fields are static and non-final, so one reassignment changes the typeface every later
 * reader gets.
 */
package base.common.util.typeface;

import android.graphics.Typeface;

/**
 * 输入框用的字体：空时显示提示文字用 hintTypeface，有输入时用 inputTypeface（粗体）
 */
public class TypefaceHolder {
    public static Typeface hintTypeface = Typeface.DEFAULT;
    public static Typeface inputTypeface = Typeface.DEFAULT_BOLD;
}
