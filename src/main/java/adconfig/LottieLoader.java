package adconfig;

import com.jaldelin.dalvivo_ad.inter.AdLottieLoaderInterface;

/**
 * Renders an ad's Lottie animation into the splash view.
 */
public interface LottieLoader extends AdLottieLoaderInterface {
}
