/*
 * Starts ads from one ad SDK and initializes that SDK. Each load method takes the activity
 * currently on top from AppManager, builds the SDK loader for one ad format with a caller-supplied
 * callback, and starts loading. When no activity is current, nothing loads and the callback is
 * never called. initInApplication and initInSplash both stop unless the user has accepted the
 * privacy protocol, while initSdk itself has no such check. The three nested callback classes are
 * base listeners that only log readiness and errors and leave every other event empty.
 */
package app.common;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdListener;
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdLoader;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdListener;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;

import java.util.List;

public class AdLauncher {

    /**
     * 加载插页
     * @param adId
     * @param callback
     */
    public static void loadInterstitialAd(String adId, InterstitialAdCallback callback) {
        // The loader is bound to the foreground activity, not the application, so a call made
        // while no activity is tracked does nothing.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null) {
            InterstitialAdLoader adLoader = new InterstitialAdLoader(activity, adId,callback);
            adLoader.loadAd();
        }
    }

    /**
     * 加载列表
     * @param adId
     * @param adCount
     * @param width
     * @param height
     * @param callback
     */
    public static void loadRecyclerMixAd(String adId,Integer adCount,float width,float height,RecyclerAdCallback callback) {
        // Same activity lookup as the interstitial path; a null activity means no request and no
        // callback.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null) {
            // Width and height arrive in dp and are converted to pixels here, so callers pass
            // layout sizes such as 320 by 180 dp rather than pixel values.
            RecyclerMixAdLoader loader= new RecyclerMixAdLoader(
                    activity,
                    adId,
                    adCount,
                    callback,
                    ViewUtil.dp2px(width),ViewUtil.dp2px(height));
            loader.loadAd();
        }
    }

    /**
     * 加载开屏
     * @param adId
     * @param container
     * @param width
     * @param height
     * @param callback
     */
    public static void loadSplashAd(String adId, RelativeLayout container, int width, int height,SplashAdCallback callback) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null) {
            // The container is the layout the splash ad is drawn into; width and height go to
            // setAdSize unchanged, so unlike the list ad they are not converted from dp.
            SplashAdLoader loader = new SplashAdLoader(activity, container, adId,callback, 2000);
            loader.setAdSize(width, height);
            loader.loadAd();
        }
    }

    /**
     * 初始化
     */
    public static void initInApplication() {

        // Without privacy consent the SDK stays uninitialized, and later load calls get whatever
        // the SDK does when it has not been initialized.
        if (!AppPrefs.isAcceptPrivacyProtocol()) {
            return;
        }

        LogUtil.e("initMS in Application");

        initSdk();
    }

    public static void initInSplash() {

        // Same consent gate as initInApplication; only the log text differs, so the two entry
        // points can be told apart.
        if (!AppPrefs.isAcceptPrivacyProtocol()) {
            return;
        }

        LogUtil.e("initMS in Splash");

        initSdk();
    }

    public static void initSdk() {
        // Debug output follows the app-wide DALVIVO_DEBUG flag, and OAID collection is turned off
        // in the config.
        MSAdConfig msConfig = new MSAdConfig.Builder()
                .appId("YOUR_MS_APP_ID")
                .isTest(false)
                .enableDebug(DalviVoApp.DALVIVO_DEBUG)
                .downloadConfirm(1)
                .enableOaid(false)
                .customController(new MSAdConfig.CustomController() {
                    @Override
                    public String getOaid() {
                        // Returns the base controller's value unchanged.
                        return super.getOaid();
                    }
                })
                .build();
        // The application context is passed so the SDK holds nothing tied to one activity's
        // lifetime.
        AdSdk.init(DalviVoApp.getMyApplication(), msConfig);// Application的context
    }

    /**
     * Base splash listener; only onAdReady, onAdPlatformError and onAdRenderFail log, so a
     * subclass overrides the empty methods to react to load, skip, tick or close events.
     */
    public static class SplashAdCallback implements SplashAdListener {

        @Override
        public void onAdReady(ISplashAd ad) {
            try {
                // The chain ad.getData().getSdkName() may throw on a missing part; the catch
                // prints the trace instead of letting the exception leave the callback.
                LogUtil.e("onAdReady:" + ad.getData().getSdkName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdLoaded(ISplashAd ad) {

        }

        @Override
        public void onAdError() {

        }

        @Override
        public void onAdPresent(ISplashAd ad) {

        }

        @Override
        public void onAdSkip(ISplashAd ad) {

        }

        @Override
        public void onAdTimeOver(ISplashAd ad) {

        }

        @Override
        public void onAdTick(long millisUntilFinished) {

        }

        @Override
        public void onAdClosed() {

        }

        @Override
        public void onAdExposure() {

        }

        @Override
        public void onAdPlatformError(AdPlatformError error) {
            try {
                LogUtil.e("onAdPlatformError:" + error.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdRenderFail(String s, int s1) {
            // Only the message is logged; the int code in s1 is dropped.
            LogUtil.e("onAdRenderFail:" + s);
        }
    }

    /**
     * Base list-ad listener; onAdLoaded is empty, so a subclass must override it to receive the
     * loaded items.
     */
    public static class RecyclerAdCallback implements RecyclerMixAdListener {

        @Override
        public void onAdReady(List<RecyclerAdData> ads) {
            try {
                // Logs one line per ad; an empty list logs nothing, and a null list throws, which
                // the catch prints.
                for (RecyclerAdData ad : ads) {
                    LogUtil.e("onAdReady:" + ad.getPlatform());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdLoaded(List<RecyclerAdData> ads) {

        }

        @Override
        public void onAdError() {

        }

        @Override
        public void onAdExposure() {

        }

        @Override
        public void onAdClosed() {

        }

        @Override
        public void onAdPlatformError(AdPlatformError error) {
            try {
                LogUtil.e("onAdPlatformError:" + error.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdRenderFail(String s, int s1) {
            LogUtil.e("onAdRenderFail:" + s);
        }

    }

    /**
     * Base interstitial listener; showing the ad is left to a subclass, since onAdLoaded here does
     * nothing.
     */
    public static class InterstitialAdCallback implements InterstitialAdListener {

        @Override
        public void onAdReady(InterstitialAd ad) {
            try {
                LogUtil.e("onAdReady:" + ad.getSdkAd());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {

        }

        @Override
        public void onAdError() {

        }

        @Override
        public void onAdExposure() {

        }

        @Override
        public void onAdClosed() {

        }

        @Override
        public void onAdPlatformError(AdPlatformError error) {
            try {
                LogUtil.e("onAdPlatformError:" + error.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdRenderFail(String s, int s1) {
            LogUtil.e("onAdRenderFail:" + s);
        }
    }
}
