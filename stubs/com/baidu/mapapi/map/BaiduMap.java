// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BaiduMap (plain replacement written from the app's callers).
// Nothing is drawn: the map keeps the overlays, info window, my-location data and status the app sets and gives them
// back, and calls the app's status listener after the app's own status changes. Tests may use clickMarker/clickMap.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the Baidu SDK, which renders tiles and reacts to gestures, this stub has no gestures, so
 * the status listener never hears of pans or zooms made by the user.
 */
public class BaiduMap {
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new LatLng(30.2741, 120.1551), 12f, 0f, 0f, null);
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    /** Made by the map view stand-in. */
    BaiduMap(View view) {
        this.view = view;
    }

    private int width() {
        if (view.getWidth() > 0) return view.getWidth();
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        return dm.widthPixels > 0 ? dm.widthPixels : 1080;
    }

    private int height() {
        if (view.getHeight() > 0) return view.getHeight();
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        return dm.heightPixels > 0 ? dm.heightPixels : 1920;
    }

    private static double worldX(double lng) {
        return (lng + 180.0) / 360.0 * 256;
    }

    private static double worldY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256;
    }

    MapStatus fitBounds(LatLngBounds bounds, MapStatus current) {
        if (bounds == null) return current;
        double dx = Math.max(1e-9, worldX(bounds.northeast.longitude) - worldX(bounds.southwest.longitude));
        double dy = Math.max(1e-9, worldY(bounds.southwest.latitude) - worldY(bounds.northeast.latitude));
        float zoom = (float) Math.min(Math.log(width() / dx) / Math.log(2), Math.log(height() / dy) / Math.log(2));
        zoom = Math.max(4f, Math.min(21f, zoom));
        return new MapStatus(bounds.getCenter(), zoom, current.rotate, current.overlook, null);
    }

    private void change(MapStatusUpdate update) {
        if (update == null) return;
        final MapStatus next = update.change.apply(status, this);
        if (next == null) return;
        // a change to the status the map already has changes nothing, and the listener hears nothing
        final boolean changed = next.zoom != status.zoom || next.rotate != status.rotate
                || (next.target == null ? status.target != null : !next.target.equals(status.target));
        status = next;
        // All three listener calls come at once in one posted task, where the Baidu SDK calls
        // onMapStatusChange again and again while an animation or gesture runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = statusChangeListener;
                if (l != null && changed) {
                    MapStatus shown = getMapStatus();
                    l.onMapStatusChangeStart(shown);
                    l.onMapStatusChange(shown);
                    l.onMapStatusChangeFinish(shown);
                }
            }
        });
    }

    public void setMapStatus(MapStatusUpdate update) {
        change(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        change(update);
    }

    /**
     * The duration is ignored and the status jumps at once, where the Baidu SDK animates the
     * change over that many milliseconds.
     */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        change(update);
    }

    /** The status, with the bounds of the part of the map the view shows (flat Web-Mercator, no rotation). */
    public MapStatus getMapStatus() {
        if (status.target == null) return status;
        double scale = Math.pow(2, status.zoom);
        double cx = worldX(status.target.longitude) * scale;
        double cy = worldY(status.target.latitude) * scale;
        double size = 256 * scale;
        LatLng northeast = fromWorld(cx + width() / 2.0, cy - height() / 2.0, size);
        LatLng southwest = fromWorld(cx - width() / 2.0, cy + height() / 2.0, size);
        LatLngBounds bound = new LatLngBounds.Builder().include(northeast).include(southwest).build();
        return new MapStatus(status.target, status.zoom, status.rotate, status.overlook, bound);
    }

    private static LatLng fromWorld(double x, double y, double size) {
        double lng = x / size * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), lng);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay overlay = options.makeOverlay();
        overlay.owner = overlays;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        if (options == null) return added;
        for (OverlayOptions o : options) {
            Overlay overlay = addOverlay(o);
            if (overlay != null) added.add(overlay);
        }
        return added;
    }

    /** The overlays the app has added and not removed (stand-in only, for tests). */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void clear() {
        for (Overlay o : new ArrayList<>(overlays)) o.remove();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    /** The shown info window (stand-in only, for tests). */
    public InfoWindow getShownInfoWindow() {
        return infoWindow;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return myLocationConfiguration;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    /** Plays a user's tap on a marker (stand-in only, for tests). */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && marker != null && markerClickListener.onMarkerClick(marker);
    }

    /** Plays a user's tap on the map (stand-in only, for tests). */
    public void clickMap(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
