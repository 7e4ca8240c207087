package com.jaldelin.dalvivo.util;

import android.app.Activity;

/**
 * The status bar of the full-screen camera pages: transparent with dark icons and a white
 * navigation bar, as app.common.StatusBarUtil2 sets it.
 */
public class StatusBarUtil2 {

    public static void setStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        app.common.StatusBarUtil2.setStatusBarWhite(activity, true);
    }
}
