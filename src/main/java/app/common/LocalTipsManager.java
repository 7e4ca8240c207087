/*
 * Shows a single top banner that warns about missing GPS or missing network, using one inflated
 * tip view and one TopBannerOverlay shared through static fields. Two flags record which tip is
 * up. Showing a tip rewrites the shared view's text and icon, so only one message is visible at a
 * time. The GPS path may switch some activities' windows to fullscreen, and the hide paths clear
 * that flag again; the network path posts its work to the UI thread.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.map.TopBannerOverlay;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.splash.activity.SplashActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.ui.activity.IntroActivity;

public class LocalTipsManager {
    public static boolean gpsTipShown = false;// GPS
    public static boolean networkTipShown = false;// 网络
    /**
     * Inflated once from the application context and reused by both tips, which only change its
     * text and image.
     */
    public static View tipView;
    /**
     * Created lazily when a tip is shown and set back to null on each dismiss, so the next show
     * builds a fresh overlay.
     */
    public static TopBannerOverlay mapCallback;

    public static boolean isGpsTipShown() {
        return gpsTipShown;
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setNetworkTipShown(boolean networkTipShown) {
        LocalTipsManager.networkTipShown = networkTipShown;
        return networkTipShown;
    }

    public static TopBannerOverlay getMapCallback() {
        return mapCallback;
    }

    public static TopBannerOverlay setMapCallback(TopBannerOverlay mapCallback) {
        LocalTipsManager.mapCallback = mapCallback;
        return mapCallback;
    }

    /**
     * 退出悬浮提示
     */
    public static void dismissTips() {
        // Nothing happens when a flag is set but the overlay is already null, so in that case the
        // flags stay set.
        if (isTipShown()) {
            if (getMapCallback() != null) {
                getMapCallback().dismiss();
                mapCallback = null;
                gpsTipShown = false;
                networkTipShown = false;
            }
        }
    }
    public static void hideGpsTip(final AppCompatActivity activity) {
        if(!gpsTipShown){
            return;
        }
        // The fullscreen flag is cleared for every activity except splash and intro, including the
        // home, LanlaVia and car screens where showGpsTip never set it.
        if (!(activity instanceof SplashActivity) && !(activity instanceof IntroActivity)) {
            if (gpsTipShown) {
                LogUtil.e("bb");
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        if (gpsTipShown) {
            if (getMapCallback() != null) {
                getMapCallback().dismiss();
                mapCallback = null;
            }
            // The GPS flag is cleared even when there is no overlay to dismiss.
            gpsTipShown = false;
        }
    }
    public static void hideNetworkTip(final AppCompatActivity activity) {
        if(!networkTipShown){
            return;
        }
        if (!(activity instanceof SplashActivity) && !(activity instanceof IntroActivity)) {
            if (networkTipShown) {
                LogUtil.e("b");
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        if (networkTipShown) {
            if (getMapCallback() != null) {
                getMapCallback().dismiss();
                // Unlike hideGpsTip, the network flag is cleared only when an overlay existed, so
                // with a null overlay networkTipShown stays true and later showNetworkTip calls
                // return early.
                networkTipShown = false;
                mapCallback = null;
            }
        }
    }

    public static boolean isTipShown() {
        return gpsTipShown || networkTipShown;
    }

    /**
     * 显示GPS提示
     * */
    public static void showGpsTip(final AppCompatActivity activity) {
        if(gpsTipShown){
            return;
        }
        if (tipView == null) {
            tipView = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(com.jaldelin.dalvivo.R.layout.local_tips_dialog, null);
        }
        TextView textview = tipView.findViewById(com.jaldelin.dalvivo.R.id.local_tips_info_tv);
        textview.setText(activity.getResources().getString(com.jaldelin.dalvivo.R.string.local_alert_nogps));
        ImageView image = tipView.findViewById(com.jaldelin.dalvivo.R.id.local_tips_type_iv);
        image.setImageResource(com.jaldelin.dalvivo.R.drawable.icon_err_gps);
        gpsTipShown = true;
        // Both tips share tipView, so showing GPS marks the network tip as replaced rather than
        // dismissing it separately.
        networkTipShown = false;
        if (!(activity instanceof SplashActivity) && !(activity instanceof IntroActivity)) {
            // Fullscreen is applied only to screens that are not splash, intro, home, LanlaVia or
            // UsingCarActivityNew.
            if (!(activity instanceof HomeActivity) && !(activity instanceof LanlaViaActivity) && !(activity instanceof UsingCarActivityNew)) {
                if(gpsTipShown) {
                    LogUtil.e("aa");
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }

        if (getMapCallback() == null) {
            setMapCallback(new TopBannerOverlay());
        }
        getMapCallback().show(tipView);
    }

    /**
     * 显示网络提示
     * */
    public static void showNetworkTip(final AppCompatActivity activity) {
        if(networkTipShown) {
            return;
        }
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(isGpsTipShown()){
                        // Hiding the GPS tip first dismisses and nulls the overlay, so the code
                        // below creates a new one.
                        hideGpsTip(activity);
                    }
                    if (tipView == null) {
                        tipView = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(com.jaldelin.dalvivo.R.layout.local_tips_dialog, null);
                    }
                    TextView textview = tipView.findViewById(com.jaldelin.dalvivo.R.id.local_tips_info_tv);
                    textview.setText(activity.getResources().getString(com.jaldelin.dalvivo.R.string.local_alert_nonetwork));
                    ImageView image = tipView.findViewById(com.jaldelin.dalvivo.R.id.local_tips_type_iv);
                    image.setImageResource(com.jaldelin.dalvivo.R.drawable.icon_signals_default);
                    LocalTipsManager.setNetworkTipShown(true);
                    // Only logs; unlike showGpsTip, the network tip never changes the window's
                    // fullscreen flag.
                    if (!(activity instanceof SplashActivity) && !(activity instanceof IntroActivity)) {
                        LogUtil.e("a");
                    }
                    if (LocalTipsManager.getMapCallback() == null) {
                        LocalTipsManager.setMapCallback(new TopBannerOverlay());
                    }
                    LocalTipsManager.getMapCallback().show(tipView);
                } catch (Exception e) {
                    // Any exception while building or showing the banner is printed, and the tip
                    // state stays as far as it got.
                    e.printStackTrace();
                }
            }
        });
    }
}
