/*
 * Thin wrappers over the ImmersionBar builder that set status and navigation bar appearance for an
 * activity. Each call builds a fresh configuration and applies it with init. The boolean
 * parameters choose dark status-bar text, and several methods fix the navigation bar to white.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class StatusBarUtil2 {
    public static void setStatusBarWhite(Activity activity, boolean status) {
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(status)
                .navigationBarColor(android.R.color.white)
                .init();
    }

    public static void hideNavigationBar(Activity activity, boolean status) {
        ImmersionBar.with(activity)
                .statusBarDarkFont(status)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    /**
     * Returns 0 for a null context instead of asking the library.
     */
    public static int getStatusBarHeight(Context context) {
        if (context != null) {
            return ImmersionBar.getStatusBarHeight(context);
        }
        return 0;
    }

    /**
     * statusBarLightMode true selects dark status-bar text, for light backgrounds.
     */
    public static void setStatusBarColor(Activity activity, int statusBarColor, int navigationBarColor, boolean statusBarLightMode) {
        ImmersionBar.with(activity)
                .statusBarDarkFont(statusBarLightMode)
                .statusBarColor(statusBarColor)
                .navigationBarColor(navigationBarColor)
                .init();
    }

    public static void setStatusBarColorDefault(Activity activity, int statusBarColor, boolean statusBarLightMode) {
        setStatusBarColor(activity, statusBarColor, android.R.color.white, statusBarLightMode);
    }

    /**
     * The given view stands in for the status bar area and is colored white, for layouts that draw
     * under the bar.
     */
    public static void setStatusBarWithView(Activity activity, View view){
        ImmersionBar.with(activity)
           .statusBarView(view)
           .statusBarColor(android.R.color.white)
           .statusBarDarkFont(true)
           .navigationBarColor(android.R.color.white)
           .init();
    }

    public static void initStatusBarView(Activity activity, View view){
        ImmersionBar.with(activity)
           .statusBarView(view)
           .init();
    }
}
