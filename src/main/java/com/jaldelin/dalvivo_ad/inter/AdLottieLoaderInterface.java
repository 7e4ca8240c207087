package com.jaldelin.dalvivo_ad.inter;

import android.content.Context;
import android.widget.RelativeLayout;

import ag.AdListener;

import com.jaldelin.dalvivo_ad.model.AdData;

import java.io.Serializable;

/**
 * Serializable like the image loader; displayLottie renders the item's animation into the given
 * RelativeLayout and reports through the AdListener.
 */
public interface AdLottieLoaderInterface extends Serializable {
    void cancel();
    void displayLottie(Context context, AdData item, RelativeLayout rl, AdListener listener);
}
