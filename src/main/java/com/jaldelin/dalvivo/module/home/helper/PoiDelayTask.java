/*
 * Runs on the main thread once the map finishes, reloading home data for the found location or
 * otherwise falling back to loading parking data.
 */
package com.jaldelin.dalvivo.module.home.helper;

public class PoiDelayTask implements Runnable {

    public final PoiFinishCallback callback;

    public PoiDelayTask(PoiFinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // locationFound holds the constructor's mapReady value; poiItem is read only on this
        // branch.
        if (callback.locationFound) {
            HomeUiHelper.homeFragmentOf(callback.helper).getPresenter().refreshOnStart(2, 1);
            HomeUiHelper.homeFragmentOf(callback.helper).getPresenter().loadCityState(2, 1);


            HomeUiHelper.loadLocationDataOf(callback.helper, callback.poiItem.getLon(), callback.poiItem.getLat());
        } else {
            HomeUiHelper.homeFragmentOf(callback.helper).getPresenter().loadParkingData(false, false);
        }
    }
}
