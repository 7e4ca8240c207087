package shared.app.core.util;

import com.jaldelin.dalvivo.util.ClickUtil;

/**
 * The double-tap guard of ClickUtil (isNotFastClick by view id) under this name.
 */
public class ClickUtils extends ClickUtil {
}
