package app.map.route;

import com.amap.api.maps.model.Marker;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;

/**
 * Marker events of the map's marker managers: clearing the markers of a mode, adding a marker to
 * a group, dropping the selection, selecting a marker and selecting a parking. Each manager names
 * these steps in its own words, so every form is here with an empty default, and a manager
 * overrides the ones it handles.
 */
public interface MapMarkerCallback {

    // clearing
    default void clearAll(int type) {
    }

    default void clearMarkersForMode(int mode) {
    }

    default void removeFromMap(int action) {
    }

    default void onMarkerCountChanged(int count) {
    }

    default void onStatusChanged(int status) {
    }

    default void onMarkersCleared() {
    }

    default void onMapClear() {
    }

    // adding a marker to a group
    default void addMarkerToList(Marker marker, int type) {
    }

    default void addMarkerToGroup(Marker marker, int groupId) {
    }

    default void recordMarker(Marker marker, int type) {
    }

    default void trackMarker(Marker marker, int source) {
    }

    default void onMarkerClicked(Marker marker, int type) {
    }

    // dropping the selection
    default void deselectMarker() {
    }

    default void hideSelectedMarker() {
    }

    default void clearClickMarker() {
    }

    // selecting a marker
    default void updateMarker(Marker marker, ParkingListBean parking) {
    }

    default void selectMarker(Marker marker, ParkingListBean parking) {
    }

    default void onMarkerBound(Marker marker, ParkingListBean parking) {
    }

    default void onMarkerInfo(Marker marker, ParkingListBean parking) {
    }

    default void showSelectedParkingPopup(Marker marker, ParkingListBean parking) {
    }

    // selecting a parking
    default void selectParking(ParkingListBean parking) {
    }

    default void showSelectedParking(ParkingListBean parking) {
    }

    default void onParkingUpdated(ParkingListBean parking) {
    }

    default void onParkingSelected(ParkingListBean parking) {
    }
}
