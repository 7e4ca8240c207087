// Stand-in for the AMap 3D map SDK's com.amap.api.maps.AMap (plain replacement written from the app's callers).
// Nothing is drawn: the map keeps the markers, overlays, info window and camera the app sets and gives them back,
// and calls the app's listeners where the app's own calls imply it (camera moves, map loaded, my-location fixes).
// A touch on the map view reaches the app's listeners as on the real map (onTouch): a tap on a
// marker goes to the marker listener, elsewhere to the map-click listener;
// getShownInfoWindowView gives back the info window view the app's adapter made.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Text> texts = new ArrayList<>();
    private final List<MultiPointOverlay> multiPointOverlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();

    private CameraPosition camera;
    private float maxZoom = 20f;
    private float minZoom = 3f;
    private int centerX = -1;
    private int centerY = -1;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;
    private LocationSource locationSource;

    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapTouchListener mapTouchListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindowView;
    private boolean loaded;

    /** Made by the map view stand-in. */
    public AMap(View view) {
        this.view = view;
        AMapLocation fix = AMapLocationClient.standInFix();
        camera = new CameraPosition(new LatLng(fix.getLatitude(), fix.getLongitude()), 10f, 0f, 0f);
    }

    // ---- screen and camera ----

    int screenWidth() {
        if (view != null && view.getWidth() > 0) return view.getWidth();
        DisplayMetrics dm = view == null ? null : view.getResources().getDisplayMetrics();
        return dm == null || dm.widthPixels <= 0 ? 1080 : dm.widthPixels;
    }

    int screenHeight() {
        if (view != null && view.getHeight() > 0) return view.getHeight();
        DisplayMetrics dm = view == null ? null : view.getResources().getDisplayMetrics();
        return dm == null || dm.heightPixels <= 0 ? 1920 : dm.heightPixels;
    }

    private float anchorX() {
        return centerX >= 0 ? centerX : screenWidth() / 2f;
    }

    private float anchorY() {
        return centerY >= 0 ? centerY : screenHeight() / 2f;
    }

    static double metresPerPixel(CameraPosition camera) {
        double lat = camera.target == null ? 0 : camera.target.latitude;
        return 2 * Math.PI * AMapUtils.EARTH_RADIUS * Math.cos(Math.toRadians(lat)) / Projection.worldSize(camera.zoom);
    }

    CameraPosition fitBounds(LatLngBounds bounds, int left, int right, int top, int bottom, CameraPosition current) {
        if (bounds == null || bounds.southwest == null || bounds.northeast == null) return current;
        double x1 = Projection.worldX(bounds.southwest.longitude, 256);
        double x2 = Projection.worldX(bounds.northeast.longitude, 256);
        double y1 = Projection.worldY(bounds.northeast.latitude, 256);
        double y2 = Projection.worldY(bounds.southwest.latitude, 256);
        double aw = Math.max(1, screenWidth() - left - right);
        double ah = Math.max(1, screenHeight() - top - bottom);
        double dx = Math.max(1e-9, x2 - x1);
        double dy = Math.max(1e-9, y2 - y1);
        float zoom = (float) Math.min(Math.log(aw / dx) / Math.log(2), Math.log(ah / dy) / Math.log(2));
        zoom = clampZoom(zoom);
        double size = Projection.worldSize(zoom);
        double scale = size / 256;
        double bx = (x1 + x2) / 2 * scale;
        double by = (y1 + y2) / 2 * scale;
        double rectX = left + aw / 2;
        double rectY = top + ah / 2;
        LatLng target = Projection.fromWorld(bx - (rectX - anchorX()), by - (rectY - anchorY()), size);
        return new CameraPosition(target, zoom, current.tilt, current.bearing);
    }

    private float clampZoom(float zoom) {
        return Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    private void changeCamera(CameraUpdate update, final CancelableCallback callback) {
        if (update == null) return;
        CameraPosition next = update.apply(camera, this);
        if (next == null || next.target == null) next = new CameraPosition(camera.target, next == null ? camera.zoom : next.zoom, 0, 0);
        final CameraPosition moved = new CameraPosition(next.target, clampZoom(next.zoom), next.tilt, next.bearing);
        // a move to where the camera already is changes nothing, and the camera listener hears nothing
        final boolean changed = !moved.equals(camera);
        camera = moved;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener l = cameraChangeListener;
                if (l != null && changed) {
                    l.onCameraChange(moved);
                    l.onCameraChangeFinish(moved);
                }
                if (callback != null) callback.onFinish();
            }
        });
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, screenWidth(), screenHeight(), anchorX(), anchorY());
    }

    public float getScalePerPixel() {
        return (float) metresPerPixel(camera);
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
    }

    public void setPointToCenter(int x, int y) {
        centerX = x;
        centerY = y;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void removecache() {
    }

    public void runOnDrawFrame() {
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, m -> {
            // the app's adapter makes the info window's view, as the real map asks it when a window shows
            infoWindowMarker = m;
            infoWindowView = null;
            if (infoWindowAdapter != null) {
                infoWindowView = infoWindowAdapter.getInfoWindow(m);
                if (infoWindowView == null) infoWindowView = infoWindowAdapter.getInfoContents(m);
            }
        });
        markers.add(marker);
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        if (options == null) return added;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (MarkerOptions o : options) {
            added.add(addMarker(o));
            if (o != null) builder.include(o.getPosition());
        }
        if (moveToCenter && !added.isEmpty()) {
            try {
                moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
            } catch (IllegalStateException e) {
                // no positions to fit
            }
        }
        return added;
    }

    /** The markers whose position lies in the visible part of the map. */
    public List<Marker> getMapScreenMarkers() {
        LatLngBounds visible = getProjection().getVisibleRegion().latLngBounds;
        List<Marker> onScreen = new ArrayList<>();
        for (Marker m : new ArrayList<>(markers)) {
            if (m.getPosition() != null && visible.contains(m.getPosition())) onScreen.add(m);
        }
        return onScreen;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(options, polylines);
        polylines.add(p);
        return p;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon p = new Polygon(options, polygons);
        polygons.add(p);
        return p;
    }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(options, circles);
        circles.add(c);
        return c;
    }

    public Text addText(TextOptions options) {
        Text t = new Text(options, texts);
        texts.add(t);
        return t;
    }

    public MultiPointOverlay addMultiPointOverlay(MultiPointOverlayOptions options) {
        MultiPointOverlay o = new MultiPointOverlay(options, multiPointOverlays);
        multiPointOverlays.add(o);
        return o;
    }

    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
        for (Polyline p : new ArrayList<>(polylines)) p.remove();
        for (Polygon p : new ArrayList<>(polygons)) p.remove();
        for (Circle c : new ArrayList<>(circles)) c.remove();
        for (Text t : new ArrayList<>(texts)) t.remove();
        for (MultiPointOverlay o : new ArrayList<>(multiPointOverlays)) o.remove();
    }

    public void clear(boolean isKeepMyLocationOverlay) {
        clear();
    }

    // ---- info window ----

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** The view the app's adapter made for the info window now shown, or null (stand-in only, for tests). */
    public View getShownInfoWindowView() {
        if (infoWindowMarker == null || !infoWindowMarker.isInfoWindowShown()) return null;
        return infoWindowView;
    }

    // ---- listeners ----

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mapLoadedListener == listener) {
                    loaded = true;
                    listener.onMapLoaded();
                }
            }
        });
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /**
     * A touch on the map view: the touch listener hears each event; a tap (its up) on a shown
     * marker (the nearest within 24dp of its point) goes to the marker listener, and unless that
     * consumes it the info window shows; a tap elsewhere goes to the map-click listener.
     */
    boolean onTouch(MotionEvent event) {
        if (mapTouchListener != null) mapTouchListener.onTouch(event);
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
        Point tap = new Point((int) event.getX(), (int) event.getY());
        double reach = 24 * view.getResources().getDisplayMetrics().density;
        Marker hit = null;
        for (Marker m : markers) {
            if (m.isRemoved() || !m.isVisible() || m.getPosition() == null) continue;
            Point at = getProjection().toScreenLocation(m.getPosition());
            double d = Math.hypot(at.x - tap.x, at.y - tap.y);
            if (d <= reach) {
                reach = d;
                hit = m;
            }
        }
        if (hit == null) {
            if (mapClickListener != null) mapClickListener.onMapClick(getProjection().fromScreenLocation(tap));
        } else if (markerClickListener == null || !markerClickListener.onMarkerClick(hit)) {
            hit.showInfoWindow();
        }
        return true;
    }

    // ---- my location ----

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && locationSource != source && myLocationEnabled) locationSource.deactivate();
        locationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (!enabled) {
            if (locationSource != null) locationSource.deactivate();
            return;
        }
        if (locationSource != null) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    setMyLocation(location);
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (myLocationEnabled) setMyLocation(AMapLocationClient.standInFix());
                }
            });
        }
    }

    private void setMyLocation(Location location) {
        if (!myLocationEnabled || location == null) return;
        boolean first = myLocation == null;
        myLocation = location;
        // the location types 1-4 (locate, follow, map rotate, location rotate; 4 when no style is set) centre the
        // camera on the fix, "locate" only on the first one
        int type = myLocationStyle == null ? MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE
                : myLocationStyle.getMyLocationType();
        if ((type == MyLocationStyle.LOCATION_TYPE_LOCATE && first)
                || (type >= MyLocationStyle.LOCATION_TYPE_FOLLOW && type <= MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE)) {
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
    }

    // ---- listener types ----

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
