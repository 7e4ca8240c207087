/*
 * Listener whose onFinish schedules a PoiDelayTask, carrying this callback's helper, flag and
 * poiItem, on the main thread 300 ms later.
 */
package com.jaldelin.dalvivo.module.home.helper;

import app.map.listener.MapFinishListener;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;

public class PoiFinishCallback implements MapFinishListener {

    public final boolean locationFound;
    public final DalvivoPoiItem poiItem;
    public final HomeUiHelper helper;

    public PoiFinishCallback(HomeUiHelper homeUiHelper, boolean mapReady, DalvivoPoiItem poiItem) {
        this.helper = homeUiHelper;
        this.locationFound = mapReady;
        this.poiItem = poiItem;
    }

    @Override
    public void onFinish() {
        // The task reads these final fields only when it runs, so they cannot change in the
        // meantime.
        AsyncTaskUtils.delayedRunOnMainThread(new PoiDelayTask(this), 300L);
    }
}
