package ad.callback;

import com.jaldelin.dalvivo_ad.model.AdData;

/**
 * Follows a shown ad: loaded (and whether it was requested now), its bottom bar shown, each
 * second of its countdown, and its end.
 */
public interface AdStateListener {

    void onAdLoaded(AdData adInfo, boolean requested);

    void onBottomShown(boolean logoShow, boolean adTabShown);

    void onTick(int seconds);

    void onComplete();
}
