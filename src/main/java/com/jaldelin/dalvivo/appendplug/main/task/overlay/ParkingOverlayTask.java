/*
 * Parking layer of the home map: OverlayTask calls createOptions for every ParkingEntity and adds
 * the resulting markers together.
 */
package com.jaldelin.dalvivo.appendplug.main.task.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.jaldelin.dalvivo.appendplug.main.adapter.MarkerAdapter;
import com.jaldelin.dalvivo.appendplug.main.task.OverlayTask;
import com.jaldelin.dalvivo.appendplug.main.view.MainViewHelper;
import com.jaldelin.dalvivo.entity.ParkingEntity;

import java.util.List;

/** The layer of the parkings. */
public class ParkingOverlayTask extends OverlayTask<ParkingEntity> {

    public ParkingOverlayTask(MainViewHelper mainViewHelper, BaiduMap baiduMap, List<ParkingEntity> items,
              MarkerAdapter markerAdapter, OverlayListener listener) {
        super(mainViewHelper, baiduMap, items, markerAdapter, listener);
    }

    @Override
    public OverlayOptions createOptions(ParkingEntity item) {
        // The look, including isSelect, is fixed into the icon bitmap when the options are built;
        // a later change to the entity does not alter this marker.
        return markerAdapter.createParkingOptions(item);
    }
}
