package app.common;

import com.jaldelin.dalvivo.util.ClickUtil;

/**
 * Guards against double taps, as ClickUtil: a click on a view id counts only when the last counted
 * click on it is long enough ago.
 */
public class ClickGuard extends ClickUtil {

    public static boolean shouldTrigger(int viewId) {
        return isValidClick(viewId);
    }
}
