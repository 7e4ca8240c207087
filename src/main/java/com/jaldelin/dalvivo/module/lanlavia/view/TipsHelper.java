/*
 * Shows and hides one shared top banner across activities through static state. showTips inflates
 * the banner view once with the application context and reuses it. It also sets the activity
 * window to fullscreen, except for the splash, intro, home, LanlaVia and car-use screens. hideTips
 * clears fullscreen for every activity except splash and intro, then dismisses and drops the
 * overlay. tipsShown keeps repeated calls from stacking banners.
 */
package com.jaldelin.dalvivo.module.lanlavia.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.map.TopBannerOverlay;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.splash.activity.SplashActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.ui.activity.IntroActivity;

public class TipsHelper {
    /**
     * Inflated with no parent and kept after hiding, so later showTips calls reuse the same view.
     */
    public static View tipsView = null;
    public static boolean tipsShown = false;
    public static TopBannerOverlay tipsWindow;

    public static void hideTips(AppCompatActivity context) {
        if (!tipsShown) {
            return;
        }

        // The exclusion list is shorter than in showTips, so home and the other excluded screens
        // also get FLAG_FULLSCREEN cleared here.
        if (!(context instanceof SplashActivity) && !(context instanceof IntroActivity) && tipsShown) {
            LogUtil.e("bb");
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // tipsShown is reset only when an overlay exists; the overlay is dropped so the next show
        // creates a fresh one.
        if (tipsShown && tipsWindow != null) {
            tipsWindow.dismiss();
            tipsShown = false;
            tipsWindow = null;
        }
    }

    public static void showTips(AppCompatActivity context) {
        if (tipsShown) {
            return;
        }
        if (tipsView == null) {
            tipsView = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.local_tips_user_dialog, null);
        }
        // Marked as shown before the overlay is created, so a repeated call returns early.
        tipsShown = true;

        if (!(context instanceof SplashActivity)
                && !(context instanceof IntroActivity)
                && !(context instanceof HomeActivity)
                && !(context instanceof LanlaViaActivity)
                && !(context instanceof UsingCarActivityNew)
        ) {
            LogUtil.e("aa");

            context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (tipsWindow == null) {
            tipsWindow = new TopBannerOverlay();
        }
        tipsWindow.show(tipsView);
    }
}
