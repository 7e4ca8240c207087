/*
 * Builds SpannableStringBuilder text in which given labels get their own size, color and typeface
 * style through TextAppearanceSpan. indexOfText and offsetAfter turn a label into the span range
 * of its first occurrence. buildSpans takes per-label settings from TimeInfo items, highlightAll
 * applies one setting to several labels, and highlightFirst styles a single label. All three map
 * textStyle 0 to 3 to a TypefaceHolder typeface, treat any other value as 0, and pass that
 * typeface's style flags to the span.
 */
package app.common;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import app.mall.TimeInfo;

import com.dalvivo.framework.android.util.AndroidUtils;

import java.util.List;

public class TextHighlighter {

    /**
     * Exclusive end of a label found at index; for example, index 6 and label "12" give 8. A
     * missing label (-1) gives 0.
     */
    public static int offsetAfter(int index, String label) {
        return index != -1 ? index + label.length() : 0;

    }

    public static int indexOfText(String text, String label) {
        // Finds only the first occurrence; String.valueOf turns a null label into the text "null".
        return text.indexOf(String.valueOf(label));
    }

    public static SpannableStringBuilder buildSpans(String text, List<TimeInfo> labels) {
        // Returns null, not an unstyled copy, when there is nothing to style.
        if (TextUtils.isEmpty(text) || labels == null || labels.size() == 0) {
            return null;
        }

        SpannableStringBuilder spans = new SpannableStringBuilder(text);
        try {
            for (TimeInfo item : labels) {
                if (item == null) {
                    continue;
                }

                final String label = item.getLabel();
                // The TimeInfo getters carry the settings: getIndex is the text size in pixels,
                // getCount the color value passed to AndroidUtils.getColor, and getTotal the style
                // 0 to 3.
                final int textSize = item.getIndex();
                final int textColor = item.getCount();
                final int textStyle = item.getTotal();

                // Only the first occurrence of each label is styled; a label that appears twice in
                // the text gets one span.
                if (!TextUtils.isEmpty(label) && text.contains(label)) {
                    int start = indexOfText(text, label);
                    int end = offsetAfter(start, label);
                    ColorStateList csl = ColorStateList.valueOf(AndroidUtils.getColor(textColor));
                    Typeface typeface;

                    switch (textStyle) {
                        case 0:
                        default:
                            typeface = TypefaceHolder.fzLtHjw;
                            break;
                        case 1:
                            typeface = TypefaceHolder.fzLtChjw;
                            break;
                        case 2:
                            typeface = TypefaceHolder.fzLtThjw;
                            break;
                        case 3:
                            typeface = TypefaceHolder.markBlackItalic;
                            break;
                    }

                    // A null family leaves the font family unchanged, so the span sets size, color
                    // and the bold/italic style bits; for example, text "Total 12 items" with
                    // label "12" styles characters 6 to 8.
                    spans.setSpan(new TextAppearanceSpan(null, typeface.getStyle(), textSize, csl, null), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception ignore) {
        }
        // Any exception while styling is swallowed, so the result may carry spans only for the
        // labels handled before it.
        return spans;
    }

    public static SpannableStringBuilder highlightAll(String text, List<String> labels, int textSize, int textColor, int textStyle) {
        if (TextUtils.isEmpty(text) || labels == null || labels.size() == 0) {
            return null;
        }

        SpannableStringBuilder spans = new SpannableStringBuilder(text);
        try {
            for (String label : labels) {
                if (!TextUtils.isEmpty(label) && text.contains(label)) {
                    int start = indexOfText(text, label);
                    int end = offsetAfter(start, label);
                    // All labels share one size, color and style.
                    ColorStateList csl = ColorStateList.valueOf(AndroidUtils.getColor(textColor));
                    Typeface typeface;

                    switch (textStyle) {
                        case 0:
                        default:
                            typeface = TypefaceHolder.fzLtHjw;
                            break;
                        case 1:
                            typeface = TypefaceHolder.fzLtChjw;
                            break;
                        case 2:
                            typeface = TypefaceHolder.fzLtThjw;
                            break;
                        case 3:
                            typeface = TypefaceHolder.markBlackItalic;
                            break;
                    }

                    spans.setSpan(new TextAppearanceSpan(null, typeface.getStyle(), textSize, csl, null), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception ignore) {
        }
        return spans;
    }

    public static SpannableStringBuilder highlightFirst(String text, String label, int textSize, int textColor, int textStyle) {
        // Unlike highlightAll, a label missing from the text yields null, and exceptions here are
        // not caught.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(label)) {
            return null;
        }
        if (!text.contains(label)) {
            return null;
        }

        SpannableStringBuilder spans;
        int start = indexOfText(text, label);
        int end = offsetAfter(start, label);

        spans = new SpannableStringBuilder(text);
        ColorStateList csl = ColorStateList.valueOf(AndroidUtils.getColor(textColor));
        Typeface typeface;
        switch (textStyle) {
            case 0:
            default:
                typeface = TypefaceHolder.fzLtHjw;
                break;
            case 1:
                typeface = TypefaceHolder.fzLtChjw;
                break;
            case 2:
                typeface = TypefaceHolder.fzLtThjw;
                break;
            case 3:
                typeface = TypefaceHolder.markBlackItalic;
                break;
        }

        spans.setSpan(new TextAppearanceSpan(null, typeface.getStyle(), textSize, csl, null), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spans;
    }
}
