package contract;

import android.graphics.drawable.Drawable;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import com.jaldelin.dalvivo.module.splash.model.SplashAdBean;
import com.jaldelin.dalvivo_ad.model.AdData;
import com.jaldelin.dalvivo_ad.view.splash.AdSplashView;

/**
 * Stand-alone ad screen shown when the app comes back to the front: an SDK ad or the cached boot
 * image, with its countdown, then back.
 */
public interface SplashAdContract {

    interface SplashAdView extends PagingView {

        AdSplashView getAdSplashView();

        void setAdBean(SplashAdBean adBean);

        void setAdData(AdData adData);

        void setAdDrawable(Drawable drawable, int isShowBottom, int isShowLogo);

        void showBottom(boolean isShowBottom, boolean isShowLogo);

        void setAdTime(int adTime);

        void setAdTime(int adTime, boolean isShowView);

        void startSkip(boolean isClick);
    }

    interface Presenter extends PresenterLifecycle {

        void loadSplashAd();

        void startCountdown(int time);

        void onDestroy();
    }
}
