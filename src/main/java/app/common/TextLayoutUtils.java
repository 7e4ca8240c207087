/*
 * Measures how many lines a TextView's current text would take at a given width without laying out
 * the view. getLimitedLineCount subtracts compound padding from the width and builds a
 * StaticLayout that copies the view's paint, spacing, padding and ellipsize settings. It uses the
 * Builder on API 23 and above and the older constructor below that, then caps the line count at
 * the view's maxLines.
 */
package app.common;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

public class TextLayoutUtils {

    public static StaticLayout createStaticLayout(TextView textView, int width) {
        // The older constructor takes the ellipsized width as its last argument, here the same as
        // the layout width.
        StaticLayout dst = new StaticLayout(
                textView.getText(),
                0,
                textView.getText().length(),
                textView.getPaint(),
                width,
                Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(),
                textView.getIncludeFontPadding(),
                textView.getEllipsize(),
                width
        );
        return dst;
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public static StaticLayout createStaticLayoutApi23(TextView textView, int width) {
        // A maxLines of -1 (no limit set) becomes Integer.MAX_VALUE for the builder.
        StaticLayout.Builder builder =
                StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(), textView.getPaint(), width)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                        .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                        .setIncludePad(textView.getIncludeFontPadding())
                        .setBreakStrategy(textView.getBreakStrategy())
                        .setHyphenationFrequency(textView.getHyphenationFrequency())
                        .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.getJustificationMode());
        }
        // Ellipsizing is copied only for views without a KeyListener, that is, text that is not
        // editable.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            builder.setEllipsize(textView.getEllipsize())
                    .setEllipsizedWidth(width);
        }
        return builder.build();

    }

    public static int getLimitedLineCount(TextView textView, int maxWidth) {
        StaticLayout staticLayout;
        // Compound padding covers the view's padding plus any compound drawables, so what remains
        // is the width the text itself can use.
        int dstWidth = maxWidth - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            staticLayout = createStaticLayoutApi23(textView, dstWidth);
        } else {
            staticLayout = createStaticLayout(textView, dstWidth);
        }
        int lineCount = staticLayout.getLineCount();
        int expectedLines = textView.getMaxLines();
        // Returns the smaller of maxLines and the laid-out count, or the count when maxLines is
        // negative: maxLines 2 with 5 lines gives 2, maxLines 3 with 1 line gives 1, and -1 with 4
        // lines gives 4.
        return expectedLines > lineCount || expectedLines < 0 ? lineCount : expectedLines;
    }
}
