/*
 * Business-area layer of the home map: OverlayTask builds one marker per ParkingMapListEntity
 * through this class and adds them all in one batch.
 */
package com.jaldelin.dalvivo.appendplug.main.task.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.jaldelin.dalvivo.appendplug.main.adapter.MarkerAdapter;
import com.jaldelin.dalvivo.appendplug.main.task.OverlayTask;
import com.jaldelin.dalvivo.appendplug.main.view.MainViewHelper;
import com.jaldelin.dalvivo.entity.ParkingMapListEntity;

import java.util.List;

/** The layer of the business areas. */
public class BusinessOverlayTask extends OverlayTask<ParkingMapListEntity> {

    public BusinessOverlayTask(MainViewHelper mainViewHelper, BaiduMap baiduMap, List<ParkingMapListEntity> items,
              MarkerAdapter markerAdapter, OverlayListener listener) {
        super(mainViewHelper, baiduMap, items, markerAdapter, listener);
    }

    @Override
    public OverlayOptions createOptions(ParkingMapListEntity item) {
        // A fresh holder view is built for each item, so a long list means as many view builds.
        return markerAdapter.createBusinessOptions(item);
    }
}
