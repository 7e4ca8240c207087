package adconfig;

import com.jaldelin.dalvivo_ad.model.AdData;

/**
 * Told the result of a splash ad load: the ad's data, or that there is none to show.
 */
public interface AdPreloadCallback {

    void onLoaded(AdData data);

    void onNoData();
}
