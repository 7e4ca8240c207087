/*
 * Declares only the view and presenter methods of the start screen. It holds no behaviour itself,
 * so the order of its steps comes from the classes that implement it.
 */
package contract;

import android.graphics.drawable.Drawable;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import com.amap.api.location.AMapLocation;
import com.jaldelin.dalvivo.entity.PrivacyProtocolBean;
import com.jaldelin.dalvivo.module.splash.model.SplashAdBean;
import com.jaldelin.dalvivo_ad.model.AdData;

/**
 * Start screen: privacy protocol, guide pages, saved login check, city and splash ad, then home.
 */
public interface SplashContract {

    interface SplashView extends PagingView {

        void showProtocol(PrivacyProtocolBean bean);

        void next();

        void intoHome();

        void showIntroduce();

        void showMSAd(String posId);

        void netWorkNotEnable(boolean showDialog);

        void initGTClientId();

        /**
         * canEnterMain and setEnterMain place the enter-main flag on the view, so the presenter
         * reaches that flag through the view.
         */
        boolean canEnterMain();

        void setEnterMain(boolean enterMain);

        void setAdBean(SplashAdBean adBean);

        void setAdData(AdData adData);

        void setAdDrawable(Drawable resource, int showBottom, int logoFlag);

        void showBottom(boolean showBottom, boolean showLogo);

        void setAdTime(int time);

        void setAdTime(int time, boolean skipFlag);

        void startSkip(boolean isBanner);

        void virtualLoginError(int code, String msg);
    }

    interface Presenter extends PresenterLifecycle {

        void loadPrivacyProtocol();

        void startInit();

        void startConfig();

        boolean needIntroduce();

        void cancelTimeout();

        void onLocation(AMapLocation location);

        void skipToNext();

        void startCountdown(int time);

        void enterHome();

        void onDestroy();
    }
}
