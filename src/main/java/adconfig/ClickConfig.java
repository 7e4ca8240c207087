package adconfig;

import com.jaldelin.dalvivo_ad.view.splash.AdSplashView;

/**
 * What a tap on a shown splash ad does; the splash view hands the tapped ad's data to it.
 */
public interface ClickConfig extends AdSplashView.OnAdClickListener {
}
