/*
 * Builds SpannableStringBuilders that restyle the first occurrence of one or more keywords with a
 * TextAppearanceSpan carrying a text size and colour. indexOf and computeEnd give the span's
 * range, with -1 meaning not found. Every builder skips the span in that case, so the text stays
 * unstyled. highLightStyle is passed as the span's text size in pixels, and defaultColor goes
 * through AndroidUtils.getColor.
 */
package app.rental.widget;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import com.dalvivo.framework.android.util.AndroidUtils;

import java.util.List;

import app.common.TypefaceHolder;

public class SpanUtils {
    /**
     * Returns 0 when the key was not found. Otherwise it returns the exclusive end, e.g. start 3
     * with key "ab" gives 5.
     */
    public static int computeEnd(int start, String key) {
        int end = 0;
        if (start != -1) {
            end = start + key.length();
        }
        return end;
    }

    public static int indexOf(String highlightText, String key) {
        // Finds only the first occurrence. String.valueOf turns a null key into the text "null".
        return highlightText.indexOf(String.valueOf(key));
    }

    /**
     * Returns null for empty input or when there are no keywords. Empty keywords are skipped. Each
     * remaining keyword styles only its first occurrence, and spans of different keywords may
     * overlap.
     */
    public static SpannableStringBuilder buildHighlightSpans(String input, List<String> keywords, int highLightStyle, int defaultColor) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        if (keywords == null || keywords.size() == 0) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(input);
        for (String item : keywords) {
            if (!TextUtils.isEmpty(item)) {
                int start = SpanUtils.indexOf(input, item);
                int end = SpanUtils.computeEnd(start, item);
                ColorStateList fontColor = ColorStateList.valueOf(AndroidUtils.getColor(defaultColor));
                // Only the typeface's style flags reach the span; the font family argument is
                // null.
                Typeface typeface = TypefaceHolder.fzLtHjw;
                // keyword not found: leave the text unstyled
                if (start != -1) {
                    builder.setSpan(new TextAppearanceSpan(null,
                                    typeface.getStyle(), highLightStyle, fontColor, null),
                            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }

    public static SpannableStringBuilder highlight(String input, String keyword, int highLightStyle, int defaultColor) {
        int start = indexOf(input, keyword);
        int end = computeEnd(start, keyword);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder = new SpannableStringBuilder(input);
        ColorStateList locationColor = ColorStateList.valueOf(AndroidUtils.getColor(defaultColor));
        Typeface typeface = TypefaceHolder.fzLtHjw;
        // keyword not found: leave the text unstyled
        if (start != -1) {
            builder.setSpan(new TextAppearanceSpan(null, typeface.getStyle(), highLightStyle, locationColor, null), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder highlightWithStyle(String input, String keyword, int highLightStyle, int defaultColor, int type) {
        int start = indexOf(input, keyword);
        int end = computeEnd(start, keyword);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder = new SpannableStringBuilder(input);
        ColorStateList locationColor = ColorStateList.valueOf(AndroidUtils.getColor(defaultColor));
        Typeface typeface;
        // type 0 and 1 pick specific typefaces, and any other value falls back to the third; only
        // the style flags are used.
        if (type == 0) {
            typeface = TypefaceHolder.fzLtHjw;
        } else if (type == 1) {
            typeface = TypefaceHolder.fzLtChjw;
        } else {
            typeface = TypefaceHolder.fzLtThjw;
        }
        // keyword not found: leave the text unstyled
        if (start != -1) {
            builder.setSpan(new TextAppearanceSpan(null, typeface.getStyle(), highLightStyle, locationColor, null), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

}
