package com.jaldelin.dalvivo_ad.inter;

import android.content.Context;
import android.widget.RelativeLayout;

import c.o.b.b.d_2;

import com.jaldelin.dalvivo_ad.model.AdData;

import java.io.Serializable;

/**
 * Serializable like the image loader; displayLottie renders the item's animation into the given
 * RelativeLayout and reports through the d_2 listener.
 */
public interface AdLottieLoaderInterface extends Serializable {
    void cancel();
    void displayLottie(Context context, AdData item, RelativeLayout rl, d_2 listener);
}
