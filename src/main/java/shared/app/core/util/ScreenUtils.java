package shared.app.core.util;

import com.jaldelin.dalvivo.util.ScreenUtil;

/**
 * The screen size in pixels, as ScreenUtil gives it.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return ScreenUtil.getScreenWidth();
    }
}
