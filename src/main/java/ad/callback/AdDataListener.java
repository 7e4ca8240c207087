package ad.callback;

import com.jaldelin.dalvivo_ad.model.AdData;

/**
 * Told the ad data once it has been loaded.
 */
public interface AdDataListener {

    void onAdData(AdData adData);
}
