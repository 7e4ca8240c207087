package app.map.route;

import com.amap.api.maps.model.Marker;
import com.jaldelin.dalvivo.module.charge.model.ChargeStationBean;

/**
 * Marker steps of the charging-station map: clearing and adding markers of a type, dropping the
 * selection, selecting a station and handling a click on a station's marker.
 */
public interface ChargeMarkerCallback {

    void clearAll(int markerType);

    void addMarker(Marker marker, int markerType);

    void clearSelection();

    void selectStation(ChargeStationBean station);

    void onStationClicked(Marker marker, ChargeStationBean station);
}
