package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class StatusBarUtil2 {
    /**
     * ImmersionBar calls end with b1, which applies the settings; status sets the light-mode flag.
     */
    public static void setStatusBarWhite(Activity activity, boolean status) {
        ImmersionBar.with(activity)
                .m3()
                .U2(status)
                .v1(android.R.color.white)
                .b1();
    }

    public static void hideNavigationBar(Activity activity, boolean status) {
        ImmersionBar.with(activity)
                .U2(status)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .b1();
    }

    public static int getStatusBarHeight(Context context) {
        if (context != null) {
            // Null context gives height 0.
            return ImmersionBar.K0(context);
        }
        return 0;
    }

    public static void setStatusBarColor(Activity activity, int statusBarColor, int navigationBarColor, boolean statusBarLightMode) {
        ImmersionBar.with(activity)
                .U2(statusBarLightMode)
                .H2(statusBarColor)
                .v1(navigationBarColor)
                .b1();
    }

    public static void setStatusBarColorDefault(Activity activity, int statusBarColor, boolean statusBarLightMode) {
        // Uses white as the navigation bar colour.
        setStatusBarColor(activity, statusBarColor, android.R.color.white, statusBarLightMode);
    }

    /**
     * Uses view as the status bar placeholder, with white bars and light mode on.
     */
    public static void setStatusBarWithView(Activity activity, View view){
        ImmersionBar.with(activity)
           .Y2(view)
           .H2(android.R.color.white)
           .U2(true)
           .v1(android.R.color.white)
           .b1();
    }

    public static void initStatusBarView(Activity activity, View view){
        ImmersionBar.with(activity)
           .Y2(view)
           .b1();
    }
}
