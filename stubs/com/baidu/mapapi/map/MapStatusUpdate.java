// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapStatusUpdate (plain replacement written from the app's callers).
package com.baidu.mapapi.map;

/** A change of map status that the map stand-in applies to its current status. */
public final class MapStatusUpdate {
    interface Change {
        MapStatus apply(MapStatus current, BaiduMap map);
    }

    final Change change;

    MapStatusUpdate(Change change) {
        this.change = change;
    }
}
