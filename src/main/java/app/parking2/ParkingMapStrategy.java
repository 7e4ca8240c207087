/*
 * Draws the city fence that contains the take-parking point on the map and styles it by camera
 * zoom. refreshFence and refreshFenceStyle read the zoom through getZoomLevel. They pick the fence
 * with getFencePoints, which tests each outline with isPointInFence, and pass its vertices to
 * MapDrawUtils with a highlight flag. The padding and zoom threshold are read from AppPrefs once,
 * in the constructor, and the MapMarkerCallback methods have empty bodies.
 */
package app.parking2;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.home.model.FenceListBean;
import com.jaldelin.dalvivo.module.home.model.PointListBean;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.parking.viewModel.ParkingDataModel;

import app.map.route.MapMarkerCallback;

import app.common.AppPrefs;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ParkingMapStrategy implements MapMarkerCallback {
    @Override
    public synchronized void onMarkerCountChanged(int count) {
    }

    @Override
    public void onMarkerInfo(Marker marker, ParkingListBean bean) {


    }

    @Override
    public void onParkingSelected(ParkingListBean tempBean) {
    }

    @Override
    public void onMapClear() {


    }

    @Override
    public void onMarkerClicked(Marker marker, int type) {

    }

    /**
     * Copy-on-write, so it can be iterated while markers are added or removed on other threads
     * without a ConcurrentModificationException.
     */
    public volatile CopyOnWriteArrayList<Marker> markers = new CopyOnWriteArrayList<>();

    public AMap aMap;
    public ParkingActivity activity;
    public ParkingDataModel dataModel;
    public ParkingBundleParams bundleParams;
    public int topPadding;
    public int bottomPadding;
    public Disposable disposable;
    /**
     * Zoom threshold: a camera zoom from 5 up to just below this value draws the fence
     * highlighted, and a zoom at or above it draws the fence plain.
     */
    public int maxZoom;
    /**
     * Fallback that getZoomLevel returns until the camera first reports a position.
     */
    public float zoomLevel = 17;
    public float fenceZoomRatio;

    public static int FENCE_MIN_ZOOM = 2;
    public static int FENCE_MAX_ZOOM = 2;

    public ParkingMapStrategy(ParkingActivity activity, AMap map, ParkingDataModel dataModel, ParkingBundleParams bundleParams) {
        this.aMap = map;
        this.activity = activity;
        this.dataModel = dataModel;
        this.bundleParams = bundleParams;

        topPadding = AppPrefs.getCityDot();
        bottomPadding = AppPrefs.getTypeRegion();
        maxZoom = AppPrefs.getTypeRegionSecond();

    }

    /** Stops a marker load still in progress: its subscription is disposed. */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Returns the vertices of the first fence, in list order, that has at least three points and
     * contains the take-parking location, else null. Example: fence A with 2 points, B with 5
     * points not holding the point and C with 4 points holding it gives C's four LatLngs, and so
     * does the order C, B.
     */
    public List<LatLng> getFencePoints() {
        List<LatLng> latLngs = null;
        if (dataModel == null || dataModel.getCityFenceBeans() == null || bundleParams == null
                || bundleParams.getTakeParkingLatLng() == null) {
            return latLngs;
        }
        LatLng latLng = bundleParams.getTakeParkingLatLng();
        if (latLng == null) {
            return latLngs;
        }
        List<FenceListBean> fenceListBeans = dataModel.getCityFenceBeans();
        if (fenceListBeans.size() == 1) {
            List<PointListBean> fencePoints = fenceListBeans.get(0).getPointList();
            if (fencePoints != null && fencePoints.size() > 2) {
                latLngs = new ArrayList<>();
                for (int i = 0; i < fencePoints.size(); i++) {
                    latLngs.add(new LatLng(fencePoints.get(i).getLatitude(), fencePoints.get(i).getLongitude()));
                }
                if (!isPointInFence(latLngs, latLng)) {
                    latLngs = null;
                }
            }
        } else if (fenceListBeans.size() > 1) {
            for (int k = 0; k < fenceListBeans.size(); k++) {
                List<PointListBean> fencePoints = fenceListBeans.get(k).getPointList();
                if (fencePoints != null && fencePoints.size() > 2) {
                    latLngs = new ArrayList<>();
                    for (int i = 0; i < fencePoints.size(); i++) {
                        latLngs.add(new LatLng(fencePoints.get(i).getLatitude(), fencePoints.get(i).getLongitude()));
                    }
                    // Reset to null on a miss, so a trailing fence that does not match never
                    // returns an outline that does not hold the point.
                    if (isPointInFence(latLngs, latLng)) {
                        break;
                    } else {
                        latLngs = null;
                    }
                }
            }
        }

        return latLngs;
    }

    /**
     * Caches the live camera zoom; when getCameraPosition returns null, the previous value is
     * returned.
     */
    public final float getZoomLevel() {
        CameraPosition cameraPosition = aMap.getCameraPosition();
        if (cameraPosition != null) {
            zoomLevel = cameraPosition.zoom;
        }
        return zoomLevel;
    }

    public void refreshFence() {
        // Clears the map before redrawing, so an early return below leaves no fence on screen.
        aMap.clear(true);
        float zoom = getZoomLevel();
        boolean highlight;
        // Example with maxZoom 12: zoom 4 draws nothing, zoom 10 draws the fence highlighted and
        // zoom 14 draws it plain.
        if (zoom < maxZoom) {
            if (zoom < 5) {
                return;
            }
            highlight = true;
        } else {
            highlight = false;
        }

        List<LatLng> latLngs = getFencePoints();
        if (latLngs == null || latLngs.size() <= 2) {
            return;
        }

        MapDrawUtils.drawHighlightPolygon(aMap, latLngs, highlight);
    }

    /**
     * Relies on the map SDK's Polygon.contains: an invisible polygon is added, tested and removed
     * at once, so test polygons do not pile up on the map. Returns false when aMap is null.
     */
    public boolean isPointInFence(List<LatLng> latLngs, LatLng latLng) {
        if (aMap == null) {
            return false;
        }
        PolygonOptions tempPolygonOptions = new PolygonOptions();
        for (LatLng temp : latLngs) {
            tempPolygonOptions.add(temp);
        }

        tempPolygonOptions.visible(false);

        Polygon tempPolygon = aMap.addPolygon(tempPolygonOptions);

        boolean result = tempPolygon.contains(latLng);

        tempPolygon.remove();

        return result;
    }

    /**
     * Skips null markers and markers already removed. The list itself is not emptied, so callers
     * still hold the removed entries.
     */
    public final void removeMarkers(List<Marker> markerList) {
        for (Marker marker : markerList) {
            if (null != marker) {
                if (marker.isRemoved()) {
                    continue;
                }
                marker.remove();
            }
        }

    }

    /**
     * Same zoom rules and fence choice as refreshFence, but MapDrawUtils.clearPlainPolygons runs
     * first instead of aMap.clear, so this method does not remove markers itself.
     */
    public void refreshFenceStyle() {
        MapDrawUtils.clearPlainPolygons();

        boolean highlight;
        float zoom = getZoomLevel();
        if (zoom < maxZoom) {
            if (zoom < 5) {
                return;
            }
            highlight = true;
        } else {
            highlight = false;
        }
        List<LatLng> latLngs = getFencePoints();
        if (latLngs == null || latLngs.size() <= 2) {
            return;
        }

        MapDrawUtils.drawHighlightPolygon(aMap, latLngs, highlight);
    }
}
