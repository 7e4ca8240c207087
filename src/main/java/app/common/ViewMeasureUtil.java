package app.common;

import android.view.View;

/**
 * Measures a view that is not laid out yet at its wrap-content size, so getMeasuredWidth and
 * getMeasuredHeight can be read.
 */
public class ViewMeasureUtil {

    public static void measure(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
