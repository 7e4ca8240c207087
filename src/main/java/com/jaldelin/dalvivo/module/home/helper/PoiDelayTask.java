package com.jaldelin.dalvivo.module.home.helper;

public class PoiDelayTask implements Runnable {

    public final PoiFinishCallback callback;

    public PoiDelayTask(PoiFinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Chooses by the flag captured when the callback was made, not by the state at run time.
        if (callback.locationFound) {
            // Nearby data and markers are both reloaded with the same two arguments, so they stay
            // in step.
            HomeUiHelper.getHomeView(callback.helper).getPresenter().loadNearbyData(2, 1);
            HomeUiHelper.getHomeView(callback.helper).getPresenter().loadNearbyMarkers(2, 1);


            // Reads poiItem, so when locationFound is true the callback must have been built with
            // a non-null item.
            HomeUiHelper.moveMapToLocation(callback.helper, callback.poiItem.getLat(), callback.poiItem.getLon());
        } else {
            HomeUiHelper.getHomeView(callback.helper).getPresenter().reloadHomeData(false, false);
        }
    }
}
