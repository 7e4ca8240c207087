/*
 * City layer of the home map: OverlayTask turns each CityEntity into a marker through
 * createOptions and adds the whole list to the map at once.
 */
package com.jaldelin.dalvivo.appendplug.main.task.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.jaldelin.dalvivo.appendplug.main.adapter.MarkerAdapter;
import com.jaldelin.dalvivo.appendplug.main.task.OverlayTask;
import com.jaldelin.dalvivo.appendplug.main.view.MainViewHelper;
import com.jaldelin.dalvivo.entity.CityEntity;

import java.util.List;

/** The layer of the cities. */
public class CityOverlayTask extends OverlayTask<CityEntity> {

    public CityOverlayTask(MainViewHelper mainViewHelper, BaiduMap baiduMap, List<CityEntity> items,
              MarkerAdapter markerAdapter, OverlayListener listener) {
        super(mainViewHelper, baiduMap, items, markerAdapter, listener);
    }

    @Override
    public OverlayOptions createOptions(CityEntity item) {
        // Each city marker carries its CityEntity under IntentKeys.CITY.
        return markerAdapter.createCityOptions(item);
    }
}
