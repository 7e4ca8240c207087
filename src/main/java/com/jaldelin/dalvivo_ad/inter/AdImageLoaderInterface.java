/*
 * Declares a Serializable loader that shows an AdData item's image in a View of type T, reporting
 * through an AdListener.
 */
package com.jaldelin.dalvivo_ad.inter;

import android.content.Context;
import android.view.View;

import ag.AdListener;

import com.jaldelin.dalvivo_ad.model.AdData;

import java.io.Serializable;

public interface AdImageLoaderInterface<T extends View>  extends Serializable {
    void cancel();
    void displayImage(Context context, AdData item, T imgView, AdListener listener);
}
