/*
 * Callback pair for an ad request: a failure signal, or the loaded ad list.
 */
package app.ad;

import com.jaldelin.dalvivo_ad.model.AdData;

import java.util.List;

public interface AdLoadListener {
    void onFail();

    void onLoaded(List<AdData> adData);
}
