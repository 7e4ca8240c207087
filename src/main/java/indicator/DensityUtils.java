package indicator;

import android.content.Context;

/**
 * dp to pixels for the pager indicators.
 */
public class DensityUtils {

    public static int dipToPx(Context context, double dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
