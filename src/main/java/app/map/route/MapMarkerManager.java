/*
 * Keeps the markers on an AMap map in step with the camera zoom. A refresh compares the zoom with
 * the min, default and max zoom from HomeMapState and picks a display mode. It clears the overlays
 * of the old mode, then adds city, business-group, business or parking markers on a background
 * thread. Each marker carries a Bundle holding its entity under BUNDLE_PARKINGENTITY, and the
 * filtering, de-duplication and selection code reads it back from there. The selected parking is
 * shared with HomeMapState as centerParking and pickupMarker. The static volatile currentMode and
 * targetMode are shared by every instance, and the background loops re-read targetMode so a newer
 * refresh can stop an older one.
 */
package app.map.route;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.PointBean;
import com.jaldelin.dalvivo.database.bean.RangeVoBean;
import com.jaldelin.dalvivo.entity.CityList;
import com.jaldelin.dalvivo.module.home.model.BusinessGroupListBean;
import com.jaldelin.dalvivo.module.home.model.BusinessListBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.model.FenceListBean;
import com.jaldelin.dalvivo.module.home.model.HomeMapState;
import com.jaldelin.dalvivo.module.home.model.PointListBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.hometab.HomeLiJiFragment;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.common.AppPrefs;
import app.certification2.ReportEvents;

public class MapMarkerManager implements MapMarkerCallback {

    public static float zoomLevelLow = 5f;
    public static float zoomLevelMid = 8f;
    public static float zoomLevelHigh = 12f;
    public static float zoomLevelMax = 17f;
    /**
     * marker出入动画持续时间
     */
    public static long animationDuration = 200;
    /**
     * currentMode is the mode whose overlays are on the map. targetMode is the mode chosen by the
     * latest refresh, and the background runnables read it on each step to stop early once it
     * changes.
     */
    public static volatile int currentMode = 2;    //模式：-1 城市，0 BusinessGroup，1 Business，2 Parking
    public static volatile int targetMode = 2;


    public AMap aMap;
    public HomeLiJiFragment fragment;
    public HomeMapState homeData;
    /**
     * Each add or hide builds a fresh AnimationSet, so these fields only hold the set built most
     * recently.
     */
    public AnimationSet markerAnimation, hideAnimation, showAnimation;
    /**
     * Subscription of the business-marker stream (mode 1), kept so that a refresh choosing another
     * mode can dispose it and stop further business markers.
     */
    public Disposable disposable;
    /**
     * Builds the MarkerOptions for every marker kind; its refreshEnabled flag is toggled through
     * setRefreshEnabled.
     */
    public final MarkerFactory markerOptionsFactory;

    /**
     * Holds every marker added through addParkingMarker or addSelectedParkingMarker (group 2). A
     * CopyOnWriteArrayList iterates over a snapshot, so filterParkingInView and selectMarker can
     * remove entries while iterating without a ConcurrentModificationException.
     */
    public volatile CopyOnWriteArrayList<Marker> parkingMarkers = new CopyOnWriteArrayList<>();
    /**
     * Group 3 markers; only clearReserveCarMarkers takes them off the map.
     */
    public volatile CopyOnWriteArrayList<Marker> reserveCarMarkers = new CopyOnWriteArrayList<>();

    /**
     * Zoom last read from the camera; returned unchanged when the camera position is null.
     */
    public float cachedZoom = 17f;
    /**
     * Zoom used by the last refresh that got past the early return. It is used instead of the live
     * zoom when autoRefresh is false, and it starts at 0f.
     */
    public float lastZoom;
    /**
     * Cancels a running filter pass. refreshMarkersAtZoomLevel sets it false before calling
     * filterParkingInView, which is synchronized. A second caller therefore clears it before
     * waiting on the lock, and an earlier pass still in its removal loop sees false and returns
     * null.
     */
    public volatile boolean running = false;

    /**
     * The factory gets the hosting activity and the shared HomeMapState, so the fragment must be
     * attached when this runs.
     */
    public MapMarkerManager(HomeLiJiFragment fragment, AMap aMap, HomeMapState homeData) {
        this.aMap = aMap;
        this.fragment = fragment;
        this.homeData = homeData;
        this.markerOptionsFactory = new MarkerFactory(fragment.getActivity(), 0, homeData);
    }

    /**
     * Both notify helpers call fragment.changeStatus and are posted through runOnUiThread by the
     * refresh methods.
     */
    private void notifyStatusChangedOnUi() {
        fragment.changeStatus();
    }

    private void notifyStatusChangedOnMain() {
        fragment.changeStatus();
    }

    /**
     * Limits a parking list to the visible map area. The screen corners (0,0) and (width,height)
     * of the default display are turned into leftTop and rightBottom with the map projection.
     * Tracked markers that are off screen and not selected are dropped. Then only entities inside
     * the box are kept. Last, any parking whose on-screen marker is unchanged is taken out of the
     * result, so the caller redraws only new or changed ones. It returns null on cancellation or
     * on any exception.
     */
    public final synchronized List<ParkingListBean> filterParkingInView(List<ParkingListBean> list) {
        if (list == null) return null;
        try {
            WindowManager wm = fragment.getActivity().getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            Point p = new Point();
            p.x = 0;
            p.y = 0;
            Projection projection = aMap.getProjection();
            // Without a projection the bounds cannot be computed, so the list is returned
            // unfiltered.
            if (projection == null) return list;
            LatLng leftTop = projection.fromScreenLocation(p);

            Point p2 = new Point();
            p2.x = width;
            p2.y = height;
            LatLng rightBottom = projection.fromScreenLocation(p2);

            if (parkingMarkers != null) {
                Iterator<Marker> iterator = parkingMarkers.iterator();
                // Set true here so that only a later caller clearing it can cancel this pass.
                running = true;
                while (iterator.hasNext()) {
                    if (!running) return null;
                    Marker marker = iterator.next();
                    LatLng latLng = marker.getOptions().getPosition();
                    if (rightBottom == null || latLng == null) continue;
                    // On a north-up map leftTop has the larger latitude and the smaller longitude.
                    // Example: leftTop (31.3, 121.3) and rightBottom (31.1, 121.6). A marker at
                    // latitude 31.0 is below rightBottom.latitude, so it counts as outside.
                    if (rightBottom.latitude > latLng.latitude || latLng.latitude > leftTop.latitude || leftTop.longitude > latLng.longitude || latLng.longitude > rightBottom.longitude) {
                        Bundle bundle = (Bundle) marker.getObject();
                        if (bundle == null) continue;
                        if (!bundle.containsKey(Constants.BUNDLE_PARKINGENTITY)) continue;
                        Object object = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                        if (object instanceof ParkingListBean) {
                            ParkingListBean entity = (ParkingListBean) object;
                            // A selected marker is kept even off screen, so the pickup marker
                            // survives panning.
                            if (!entity.isSelect()) {
                                // The icon bitmap is recycled before the marker leaves the map,
                                // and the marker is dropped from the snapshot-backed list.
                                recycleMarkerIcon(marker);
                                marker.remove();
                                parkingMarkers.remove(marker);
                            }
                        }
                    }
                }
            }

            List<ParkingListBean> result = new ArrayList<>();
            for (ParkingListBean entity : list) {
                // The bounds are strict, so a parking exactly on an edge is left out; null
                // entities are skipped.
                if (rightBottom != null && null != entity && rightBottom.latitude < entity.getLat() && entity.getLat() < leftTop.latitude && leftTop.longitude < entity.getLon() && entity.getLon() < rightBottom.longitude) {
                    result.add(entity);
                } else {
                    continue;
                }
            }
            // This returns every marker on screen, including business, city and reserve-car ones.
            // Any whose Bundle holds no ParkingListBean is skipped below.
            List<Marker> markerList = aMap.getMapScreenMarkers();
            if (markerList != null && markerList.size() > 0) {
                for (Marker marker : markerList) {
                    Bundle bundle = (Bundle) marker.getObject();
                    if (bundle == null) continue;
                    if (!(bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY) instanceof ParkingListBean))
                        continue;
                    ParkingListBean entity = (ParkingListBean) bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                    if (entity != null) {
                        LatLng latLng = marker.getPosition();
                        // The centre falls back from the map centre to the device location and
                        // then to the marker itself. In that last case the distance is 0, which
                        // always counts as within.
                        LatLng center = fragment.getCenterLatLng();
                        if (center == null && LocationManager.getInstance() != null) {
                            center = LocationManager.getInstance().getCurLatLng();
                        }
                        if (center == null) {
                            center = latLng;
                        }
                        // True when the marker's stored within flag still matches the fresh
                        // distance test against Constants.HOW_MILE_WITHIN. Example: stored true
                        // and the distance still within gives true; stored true but now beyond
                        // gives false, so the marker must be redrawn.
                        boolean winthIn = entity.isWinthIn() == (AMapUtils.calculateLineDistance(center, latLng)
                                <= Constants.HOW_MILE_WITHIN);
                        Iterator<ParkingListBean> it = result.iterator();
                        while (it.hasNext()) {
                            ParkingListBean parkingListBean = it.next();
                            // A null parking id in the result throws here, and the catch makes the
                            // whole call return null.
                            if (parkingListBean.getParkingId().equals(entity.getParkingId())) {
                                // The marker is stale if the car count or either image id differs
                                // between the fresh entity and the one stored on the marker.
                                boolean needRefresh = parkingListBean.getCarCount() != entity.getCarCount()
                                        || !TextUtils.equals(parkingListBean.getBgImgId(), entity.getBgImgId())
                                        || !TextUtils.equals(parkingListBean.getTopImgId(), entity.getTopImgId());
                                // Counts up to 5 are shown exactly and larger ones as "5+".
                                // Example: 3 gives "3" and 8 gives "5+".
                                if (parkingListBean.getCarCount() <= 5) {
                                    parkingListBean.setCarCountStr(String.valueOf(parkingListBean.getCarCount()));
                                } else {
                                    parkingListBean.setCarCountStr("5+");
                                }
                                // When nothing changed, the fresh entity leaves the result and the
                                // existing marker stays, so it is not drawn twice.
                                if (!needRefresh && winthIn) {
                                    it.remove();
                                }
                                if (winthIn) {
                                    if (!needRefresh) {
                                        continue;
                                    }
                                }
                                // Otherwise the old marker leaves the map and the tracking list
                                // while the entity stays in the result, so the caller adds a fresh
                                // marker.
                                marker.remove();
                                parkingMarkers.remove(marker);
                            }
                        }
                    }
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers treat null like an empty list and draw nothing.
        return null;
    }

    /**
     * Removes the on-screen marker with the same parking id, then adds a fresh one.
     * addParkingMarker runs the same removal again, and each pass removes at most one match.
     */
    public void refreshParkingMarker(ParkingListBean entity) {
        removeDuplicateParkingMarker(entity);
        addParkingMarker(createParkingOptions(entity), entity);
    }


    /**
     * Each marker is taken off the map first, then the list is emptied, so no reference to a
     * removed marker stays behind.
     */
    public void clearReserveCarMarkers() {
        for (Marker marker : reserveCarMarkers) {
            marker.remove();
        }
        reserveCarMarkers.clear();
    }

    public void resetMapDrawing() {
        MapDrawUtils.clearAllOverlays();
    }

    /**
     * The option builders below all delegate to markerOptionsFactory, which decides how each
     * marker kind looks.
     */
    public final MarkerOptions createParkingOptions(ParkingListBean entity) {
        return markerOptionsFactory.createMarkerOptions(entity);
    }

    public final MarkerOptions createBusinessGroupOptions(BusinessGroupListBean entity) {
        return markerOptionsFactory.businessGroupOptions(entity);
    }

    public final MarkerOptions createBusinessOptions(BusinessListBean entity) {
        return markerOptionsFactory.businessOptions(entity);
    }

    public final MarkerOptions createCityOptions(CityEntity entity) {
        return markerOptionsFactory.cityOptions(entity);
    }

    public final MarkerOptions createReserveCarOptions(ReserveCarListEntity entity) {
        return markerOptionsFactory.reserveCarOptions(entity);
    }

    /**
     * Returns the vertices of the first fence, in list order, that has more than two points and
     * contains the current map centre. Otherwise it returns null, including when there is no
     * centre or no fence list. Example: fence A with 2 points is skipped; fence B with 4 points
     * around the centre is returned.
     */
    public List<LatLng> getFenceVertices() {
        if (homeData != null && homeData.getFenceList() != null) {
            LatLng center = fragment.getCenterLatLng();
            if (center == null) return null;
            List<FenceListBean> fenceListBeans = homeData.getFenceList();
            if (fenceListBeans.size() == 1) {
                List<PointListBean> pointListBeans = fenceListBeans.get(0).getPointList();
                if (pointListBeans != null && pointListBeans.size() > 2) {
                    List<LatLng> mLatLngs = new ArrayList<>();
                    for (int j = 0; j < pointListBeans.size(); j++) {
                        mLatLngs.add(new LatLng(pointListBeans.get(j).getLatitude(), pointListBeans.get(j).getLongitude()));
                    }
                    if (isInsideFence(mLatLngs, center)) {
                        return mLatLngs;
                    }
                }
            } else if (fenceListBeans.size() > 1) {
                for (int i = 0; i < fenceListBeans.size(); i++) {
                    List<PointListBean> pointListBeans = fenceListBeans.get(i).getPointList();
                    if (pointListBeans != null && pointListBeans.size() > 2) {
                        List<LatLng> mLatLngs = new ArrayList<>();
                        for (int j = 0; j < pointListBeans.size(); j++) {
                            mLatLngs.add(new LatLng(pointListBeans.get(j).getLatitude(), pointListBeans.get(j).getLongitude()));
                        }
                        if (isInsideFence(mLatLngs, center)) {
                            return mLatLngs;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Refreshes cachedZoom from the camera when a position is available, so later reads fall back
     * to the last known zoom.
     */
    public final float getCurrentZoom() {
        CameraPosition position = aMap.getCameraPosition();
        if (position != null) {
            cachedZoom = position.zoom;
        }
        return cachedZoom;
    }

    /**
     * The map clear also takes every marker off the map. That is why the parking branch of
     * clearMarkersForMode empties parkingMarkers before calling this. A highlight polygon is drawn
     * only when getFenceVertices finds a fence around the centre.
     */
    public void redrawFences(boolean showPolygon) {
        aMap.clear(true);
        List<LatLng> latLngs = getFenceVertices();
        if (latLngs != null && latLngs.size() > 2) {
            MapDrawUtils.drawHighlightPolygon(aMap, latLngs, showPolygon);
        }
    }

    /**
     * 是否在围栏内
     */
    public boolean isInsideFence(List<LatLng> vertexList, LatLng targetPoint) {
        if (aMap == null) {
            return false;
        }
        // The point-in-polygon test is left to AMap: a temporary invisible polygon is added,
        // queried and removed, so each call briefly adds an overlay. Callers pass at least three
        // vertices.
        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng latLng : vertexList) {
            polygonOptions.add(latLng);
        }
        polygonOptions.visible(false);
        Polygon polygon = aMap.addPolygon(polygonOptions);
        boolean isInsideFence = polygon.contains(targetPoint);
        polygon.remove();
        return isInsideFence;
    }

    /**
     * Frees the icon bitmap and clears the icon on the options. A bitmap that is already recycled
     * is skipped, so a second call does nothing.
     */
    public final void recycleMarkerIcon(Marker marker) {
        MarkerOptions options = marker.getOptions();
        if (options != null && options.getIcon() != null && options.getIcon().getBitmap() != null
                && !options.getIcon().getBitmap().isRecycled()) {
            options.getIcon().getBitmap().recycle();
            options.icon(null);
        }
    }

    /**
     * Only takes markers off the map; the tracking lists are left as they are. Null markers and
     * markers already removed are skipped.
     */
    public final void removeMarkers(List<Marker> markers) {
        for (Marker marker : markers) {
            if (marker == null || marker.isRemoved()) continue;
            marker.remove();
        }
    }

    /**
     * Order matters: the bitmap is recycled while the options still hold it, then the marker is
     * removed and untracked.
     */
    public final void removeParkingMarker(Marker marker) {
        recycleMarkerIcon(marker);
        marker.remove();
        parkingMarkers.remove(marker);
    }

    /**
     * Scans the on-screen markers from the end and removes the first one whose stored parking id
     * equals the entity's. At most one marker is removed, its icon is not recycled, and
     * parkingMarkers is left unchanged. TextUtils.equals treats two null ids as equal.
     */
    public final void removeDuplicateParkingMarker(ParkingListBean entity) {
        if (entity == null) return;
        if (aMap == null) return;
        List<Marker> markerList = aMap.getMapScreenMarkers();
        if (markerList != null && markerList.size() > 0) {
            for (int i = markerList.size() - 1; i >= 0; i--) {
                Marker marker = markerList.get(i);
                if (marker == null) continue;
                if (marker.getObject() == null) continue;
                Bundle bundle = (Bundle) marker.getObject();
                if (!(bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY) instanceof ParkingListBean)) {
                    continue;
                }
                ParkingListBean parkingListBean = (ParkingListBean) bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                if (parkingListBean == null) continue;
                if (TextUtils.equals(parkingListBean.getParkingId(), entity.getParkingId())) {
                    marker.remove();
                    break;
                }
            }
        }
    }

    public void drawEleFence(EleFenceBean entity) {
        if (entity == null) return;
        RangeVoBean bean = entity.getRangeVo();
        if (bean == null) return;
        // Shape type 1 draws a circle of the given radius, passed as a string, around the GCJ-02
        // centre. Any other type draws a polygon from coordinateList.
        if (bean.parkingShapeType == 1) {
            PointBean centerPos = entity.centerPosition;
            MapDrawUtils.drawCircleByRadius(aMap, centerPos.getLatGCJ02(), centerPos.getLngGCJ02(),
                    bean.radius + "");
        } else {
            List<PointBean> pointBeans = bean.coordinateList;
            MapDrawUtils.drawPointBeanFence(aMap, pointBeans);
        }
    }

    public void setRefreshEnabled(boolean enabled){
        this.markerOptionsFactory.refreshEnabled = enabled;
    }

    /**
     * Swaps a parking marker for its selected version. The count text is set and the entity marked
     * selected before the old marker is removed, so the new options are built from the updated
     * entity. The new marker then becomes the pickup marker and the entity the centre parking.
     */
    public void selectParkingMarker(Marker marker, String countStr, int index) {
        if (marker == null) return;
        Bundle bundle = (Bundle) marker.getObject();
        if (bundle == null) return;
        if (!bundle.containsKey(Constants.BUNDLE_PARKINGENTITY)) return;
        Object object = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
        if (object instanceof ParkingListBean) {
            ParkingListBean entity = (ParkingListBean) object;
            entity.setCarCountStr(countStr);
            entity.setSelect(true);
            removeParkingMarker(marker);
            homeData.setCenterParking(entity);
            Marker newMarker = addSelectedParkingMarker(createParkingOptions(entity), entity);
            homeData.setPickupMarker(newMarker);
        }
    }

    /**
     * Existing reserve-car markers are removed from the map, and the list that holds them is
     * emptied. New markers are drawn only when the reservation belongs to the current centre
     * parking, and cars without car info are skipped.
     */
    public void refreshReserveCarMarkers() {
        // Old markers go first, so stale cars are cleared even when no new ones are drawn.
        clearReserveCarMarkers();
        ParkingListBean parkingListBean = homeData.getCenterParking();
        ReserveCarRespBean carRespBean = homeData.getReserveCarResp();
        if (parkingListBean != null && carRespBean != null) {
            String parkingId = parkingListBean.getParkingId();
            if (carRespBean.getParkingId().equals(parkingId)) {
                List<ReserveCarListEntity> cars = carRespBean.getCarCardList();
                for (ReserveCarListEntity car : cars) {
                    if (car.getCarInfo() != null) {
                        // Each car marker joins group 3, so the next call removes it again.
                        addReserveCarMarker(markerOptionsFactory.reserveCarOptions(car), car);
                    }
                }
            }
        }
    }

    /** Redraws the markers for the current zoom without forcing a reload (refreshMarkersAtZoom). */
    public void refresh(boolean autoRefresh, boolean updateMode, CompleteObserver completeObserver) {
        refreshMarkersAtZoom(autoRefresh, updateMode, false, completeObserver);
    }

    /**
     * Picks a mode from the zoom using homeData's thresholds. Any zoom above the min zoom gives
     * parking mode 2, and zoom at or below it gives city mode -1. It then clears the old mode's
     * overlays if needed and draws the new markers on a background thread. Example with min 8,
     * default 12 and max 17: zoom 10 gives mode 2 here, while refreshMarkersAtZoomLevel would give
     * mode 0.
     */
    public void refreshMarkersAtZoom(boolean autoRefresh, boolean updateMode, boolean forceRefresh, CompleteObserver completeObserver) {
        float zoom;
        zoom = getCurrentZoom();
        if (autoRefresh) {
            zoom = getCurrentZoom();
        } else {
            // lastZoom starts at 0, so a non-auto call before any refresh compares 0 with the
            // thresholds.
            zoom = lastZoom;
        }
        if (zoom > homeData.getMaxZoom()) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            targetMode = 2;
        } else if (zoom <= homeData.getMaxZoom() && zoom > homeData.getDefaultZoom()) {
            targetMode = 2;
        } else if (zoom <= homeData.getDefaultZoom() && zoom > homeData.getMinZoom()) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            targetMode = 2;
        } else {
            // On leaving parking mode for the city view, the fragment's status is updated on the
            // UI thread.
            if (currentMode == 2 && fragment instanceof HomeLiJiFragment) {
                fragment.getActivity().runOnUiThread(()->notifyStatusChangedOnUi());
            }
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            targetMode = -1;
        }
        // A forced refresh always ends in parking mode, whatever the zoom.
        if (forceRefresh) {
            targetMode = 2;    //强制刷新
        }

        // With updateMode the current mode's overlays are always cleared. Without it they are
        // cleared only when the mode changes. When the mode stays the same and is not parking,
        // nothing is redrawn.
        if (updateMode) {
            clearMarkersForMode(currentMode);
            currentMode = targetMode;
        } else {
            if (currentMode != targetMode) {
                clearMarkersForMode(currentMode);
                currentMode = targetMode;
            } else {
                if (targetMode != 2) {
                    /** both of lastZoom/zoom  dont out zoomLevel-Range ,so return. **/
                    return;
                }
            }
        }

        // Stored only after the early return, so lastZoom tracks the last refresh that actually
        // drew.
        lastZoom = zoom;

        AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                switch (targetMode) {
                    case -1:
                        // Clearing this flag lets the next parking refresh draw again.
                        homeData.setNoCarShown(false);
                        CityList cityList = homeData.getCityList();
                        if (cityList != null && cityList.cityList != null && cityList.cityList.size() > 0) {
                            for (CityEntity entity : cityList.cityList) {
                                // A later refresh that changes targetMode stops this loop between
                                // markers.
                                if (targetMode != -1) {
                                    break;
                                }
                                addCityMarker(createCityOptions(entity), entity);
                            }
                        }
                        break;
                    case 2:
                        // NoCarShown works as a one-shot guard. Parking markers are drawn here
                        // only once until the city branch clears the flag.
                        if (homeData.isNoCarShown()) {
                            return;
                        }
                        homeData.setNoCarShown(true);
                        List<ParkingListBean> list = homeData.getNearbyParkings();
                        if (list != null && list.size() > 0) {
                            if (list.size() > 0) {
                                for (ParkingListBean entity : list) {
                                    LatLng latLng = new LatLng(entity.getLat(), entity.getLon());
                                    LatLng center = fragment.getCenterLatLng();
                                    if (center == null && LocationManager.getInstance() != null) {
                                        center = LocationManager.getInstance().getCurLatLng();
                                    }
                                    if (center == null) {
                                        center = latLng;
                                    }
                                    AMapUtils.calculateLineDistance(center, latLng);
                                    entity.setWinthIn(true);
                                    if (targetMode != 2) {
                                        break;
                                    }
                                    addParkingMarker(createParkingOptions(entity), entity);
                                }
                            }
                            // The observer is called only when the nearby list is non-empty; with
                            // no parkings it never hears back.
                            if (completeObserver != null) {
                                completeObserver.onComplete();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Chooses among all four modes. With no pickup marker and zoom at or below max: above default
     * gives business mode 1, above min gives business-group mode 0, and otherwise city mode -1. A
     * zoom above max, or any existing pickup marker, gives parking mode 2. Example with min 8,
     * default 12 and max 17: zoom 14 gives 1, zoom 10 gives 0, zoom 5 gives -1 and zoom 18 gives
     * 2.
     */
    public void refreshMarkersAtZoomLevel(boolean autoRefresh, boolean updateMode, boolean forceRefresh, CompleteObserver completeObserver) {
        float zoom = getCurrentZoom();
        if (autoRefresh) {
            zoom = getCurrentZoom();
        } else {
            zoom = lastZoom;
        }
        boolean hasPickupMarker = homeData.getPickupMarker() != null;
        if (zoom <= homeData.getMaxZoom() && !hasPickupMarker) {
            // Leaving parking mode for a non-forced mode updates the fragment's status on the UI
            // thread.
            if (currentMode == 2 && !forceRefresh && fragment instanceof HomeLiJiFragment) {
                fragment.getActivity().runOnUiThread(()->notifyStatusChangedOnMain());
            }
            if (!hasPickupMarker) {
                if (zoom > homeData.getDefaultZoom()) {
                    targetMode = 1;
                } else if (zoom <= homeData.getDefaultZoom() && zoom > homeData.getMinZoom()) {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    targetMode = 0;
                } else {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    targetMode = -1;
                }
            }
        } else {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            targetMode = 2;
        }
        if (forceRefresh) {
            targetMode = 2;    //强制刷新
        }

        if (updateMode) {
            clearMarkersForMode(currentMode);
            currentMode = targetMode;
        } else {
            if (currentMode != targetMode) {
                clearMarkersForMode(currentMode);
                currentMode = targetMode;
            } else {
                if (targetMode != 2) {
                    /** both of lastZoom/zoom  dont out zoomLevel-Range ,so return. **/
                    return;
                }
            }
        }

        lastZoom = zoom;

        AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                switch (targetMode) {
                    case 2:
                        List<ParkingListBean> list = homeData.getNearbyParkings();
                        if (list != null && list.size() > 0) {
                            // Clearing running cancels any earlier filterParkingInView pass that
                            // is still in its removal loop, before this one waits for the lock.
                            running = false;
                            list = filterParkingInView(list);
                            if (list != null && list.size() > 0) {
                                for (ParkingListBean entity : list) {
                                    // When the fresh list holds the current centre parking, the
                                    // old pickup reference is dropped and the fresh entity takes
                                    // its place as the centre parking.
                                    if (homeData.getCenterParking() != null &&
                                            TextUtils.equals(homeData.getCenterParking().getParkingId(), entity.getParkingId())) {
                                        homeData.setPickupMarker(null);
                                        homeData.setCenterParking(entity);
                                    }
                                    LatLng latLng = new LatLng(entity.getLat(), entity.getLon());
                                    LatLng center = fragment.getCenterLatLng();
                                    if (center == null && LocationManager.getInstance() != null) {
                                        center = LocationManager.getInstance().getCurLatLng();
                                    }
                                    if (center == null) {
                                        center = latLng;
                                    }
                                    // Each parking is flagged as within or beyond HOW_MILE_WITHIN
                                    // of the map centre, falling back to the device location and
                                    // then to the parking itself.
                                    boolean isWithin = AMapUtils.calculateLineDistance(center, latLng)
                                            <= Constants.HOW_MILE_WITHIN;
                                    entity.setWinthIn(isWithin);
                                    if (targetMode != 2) {
                                        break;
                                    }
                                    if (entity.getCarCount() <= 5) {
                                        entity.setCarCountStr(String.valueOf(entity.getCarCount()));
                                    } else {
                                        entity.setCarCountStr("5+");
                                    }
                                    // addParkingMarker removes any on-screen marker with the same
                                    // id first, so redrawn parkings are not doubled.
                                    addParkingMarker(createParkingOptions(entity), entity);
                                }
                            }
                            // The observer runs whenever the nearby list was non-empty, even if
                            // filtering left nothing to draw.
                            if (completeObserver != null) {
                                completeObserver.onComplete();
                            }
                        }
                        break;
                    case 1:
                        List<BusinessListBean> businessListBeans = homeData.getBusinessList();
                        if (businessListBeans != null && businessListBeans.size() > 0) {
                            // An earlier business stream is stopped first, so two streams never
                            // add business markers at the same time.
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                            // Items are emitted on the shared background looper. doOnSubscribe
                            // stores the subscription so other refresh paths and the mode check
                            // below can dispose it.
                            Observable.fromIterable(businessListBeans)
                                    .subscribeOn(AndroidSchedulers.from(AsyncTaskUtils.getBackgroundLooper()))
                                    .observeOn(AndroidSchedulers.from(AsyncTaskUtils.getBackgroundLooper()))
                                    .doOnSubscribe(new Consumer<Disposable>() {
                                        @Override
                                        public void accept(Disposable disposable1) throws Exception {
                                            disposable = disposable1;
                                        }
                                    })
                                    .subscribe(new Consumer<BusinessListBean>() {
                                        @Override
                                        public void accept(BusinessListBean businessListBean) throws Exception {
                                            // Once the mode has changed, the stream disposes
                                            // itself and drops the remaining items.
                                            if (targetMode != 1) {
                                                if (disposable != null && !disposable.isDisposed()) {
                                                    disposable.dispose();
                                                }
                                                return;
                                            }
                                            if (businessListBean != null) {
                                                addBusinessMarker(createBusinessOptions(businessListBean), businessListBean);
                                            }
                                            // showPoi is called after every business item while a
                                            // POI is set, not once per stream.
                                            if (homeData.getPoiItem() != null) {
                                                fragment.showPoi();
                                            }

                                        }
                                    });
                        }

                        break;
                    case 0:
                        List<BusinessGroupListBean> businessGroupListBeans = homeData.getBusinessGroups();
                        if (businessGroupListBeans != null && businessGroupListBeans.size() > 0) {
                            // Stops between markers once a later refresh changes targetMode.
                            for (BusinessGroupListBean entity : businessGroupListBeans) {
                                if (targetMode != 0) {
                                    break;
                                }
                                addBusinessGroupMarker(createBusinessGroupOptions(entity), entity);
                            }

                        }
                        break;
                    case -1:
                        CityList cityList = homeData.getCityList();
                        if (cityList != null && cityList.cityList != null && cityList.cityList.size() > 0) {
                            for (CityEntity entity : cityList.cityList) {
                                if (targetMode != -1) {
                                    break;
                                }
                                addCityMarker(createCityOptions(entity), entity);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 此方法用于根据地图缩放级别 进行三种地图覆盖物的清除操作
     */
    @Override
    public synchronized void clearMarkersForMode(int mode) {
        LogUtil.e("===removeFromMap====");
        try {
            // The selected parking is put back as a plain marker before overlays are cleared. The
            // branch is chosen by the static targetMode, which callers set before calling.
            hideSelectedMarker();
            switch (targetMode) {
                case 1:
                    redrawFences(false);
                    break;
                case 2:
                    // The parking list is emptied because the map clear in redrawFences removes
                    // the markers it refers to.
                    parkingMarkers.clear();
                    redrawFences(false);
                    break;
                default:
                    // In the city and group views the fence polygon is shown. fragment.isSign is
                    // set once a fence around the centre exists, and the user's city is reported.
                    redrawFences(true);
                    if (fragment.isSign == false) {
                        if (getFenceVertices() != null && getFenceVertices().size() > 0) {
                            fragment.isSign = true;
                        }
                    }
                    ReportEvents.reportUserCity1107(AppPrefs.getUserId(), fragment.getCityCode());
                    break;
            }
        } catch (Exception be) {
            // 忽略异常
        }
    }

    @Override
    public void addMarkerToGroup(Marker marker, int groupId) {
        // Only parking (2) and reserve-car (3) markers are tracked. Business, group and city
        // markers are dropped only by clearing the map.
        switch (groupId) {
            case 2:
                parkingMarkers.add(marker);
                break;
            case 3:
                reserveCarMarkers.add(marker);
                break;
            default:
                break;
        }
    }

    @Override
    public void hideSelectedMarker() {
        if (homeData.getPickupMarker() != null) {
            final Marker pickupMarker = homeData.getPickupMarker();
            if (pickupMarker == null) return;
            Bundle bundle = (Bundle) pickupMarker.getObject();
            if (bundle == null) return;
            if (!bundle.containsKey(Constants.BUNDLE_PARKINGENTITY)) return;
            homeData.setPickupMarker(null);
            homeData.setCenterParking(null);
            Object object = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
            if (object instanceof ParkingListBean) {
                ParkingListBean entity = (ParkingListBean) object;
                LatLng latLng = new LatLng(entity.getLat(), entity.getLon());
                LatLng center = fragment.getCenterLatLng();
                if (center == null && LocationManager.getInstance() != null) {
                    center = LocationManager.getInstance().getCurLatLng();
                }
                if (center == null) {
                    center = latLng;
                }
                boolean isWithin = AMapUtils.calculateLineDistance(center, latLng)
                        <= Constants.HOW_MILE_WITHIN;
                entity.setWinthIn(isWithin);
                entity.setSelect(false);
                addParkingMarker(createParkingOptions(entity), entity);
            }

            hideAnimation = new AnimationSet(true);//true就是共享同一个插补器
            // Only the horizontal scale goes from 1 to 0; the height stays at 1.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 1f);//缩小
            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f); //透明度动画
            hideAnimation.addAnimation(scaleAnimation);
            hideAnimation.addAnimation(alphaAnimation);
            hideAnimation.setDuration(animationDuration);
            hideAnimation.setInterpolator(new DecelerateInterpolator());
            pickupMarker.setAnimation(hideAnimation);
            pickupMarker.startAnimation();
            pickupMarker.setAnimationListener(new Animation.AnimationListener() {//动画的监听
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                    // Removal waits for the end of the animation, so the old marker stays visible
                    // while it fades.
                    removeParkingMarker(pickupMarker);
                }
            });
        }
    }

    @Override
    public void selectMarker(Marker marker, ParkingListBean parkingEntity) {
        if (marker == null) {
            if (parkingEntity != null) {
                if (parkingMarkers != null) {
                    for (Marker mk : parkingMarkers) {
                        Bundle bd = (Bundle) mk.getObject();
                        if (bd != null) {
                            Object obj = bd.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                            if (obj != null && obj instanceof ParkingListBean) {
                                ParkingListBean parkingListBean = (ParkingListBean) obj;
                                if (parkingListBean.getParkingId().equals(parkingEntity.getParkingId())) {
                                    recycleMarkerIcon(mk);
                                    mk.remove();
                                }
                            }
                        }
                    }
                }
                showSelectedParking(parkingEntity);
            }
            return;
        }
        Bundle bundle = (Bundle) marker.getObject();
        if (bundle == null) return;
        if (!bundle.containsKey(Constants.BUNDLE_PARKINGENTITY)) return;
        Object object = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
        if (object instanceof ParkingListBean) {
            ParkingListBean entity = (ParkingListBean) object;
            // Tapping the selected marker again does nothing, so it is not replaced by a copy of
            // itself.
            if (entity.isSelect()) return;
            // The previous selection is hidden before this one is marked, so only one parking is
            // selected at a time.
            hideSelectedMarker();
            entity.setSelect(true);
            homeData.setCenterParking(entity);
            Marker newMarker = addSelectedParkingMarker(createParkingOptions(entity), entity);
            homeData.setPickupMarker(newMarker);

            hideAnimation = new AnimationSet(true);//true就是共享同一个插补器
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 1f);//缩小
            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f); //透明度动画
            hideAnimation.addAnimation(scaleAnimation);
            hideAnimation.addAnimation(alphaAnimation);
            hideAnimation.addAnimation(alphaAnimation);
            hideAnimation.setDuration(animationDuration);
            hideAnimation.setInterpolator(new DecelerateInterpolator());
            marker.setAnimation(hideAnimation);
            marker.startAnimation();
            marker.setAnimationListener(new Animation.AnimationListener() {//动画的监听
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                    removeParkingMarker(marker);
                }
            });
        }
    }

    @Override
    public void showSelectedParking(ParkingListBean entity) {
        // The entity is marked selected before the marker is added, so addParkingMarker also
        // records it as pickup and centre.
        entity.setSelect(true);
        homeData.setCenterParking(entity);
        Marker newMarker = addParkingMarker(createParkingOptions(entity), entity);
        homeData.setPickupMarker(newMarker);
    }

    /**
     * Adds a parking marker that pops in, scaling from 0.2 to 1.1 while fading in. Unless the
     * first-use flag is set, the info window is enabled with a fixed vertical offset. The Bundle
     * keeps the entity and its selected flag, and the marker is tracked in group 2. A selected
     * entity also becomes the pickup marker and centre parking.
     */
    public final Marker addParkingMarker(MarkerOptions options, ParkingListBean entity) {
        if (aMap == null || entity == null || options == null) return null;
        if (!AppPrefs.isPropFirstUseHome()) {
            options.infoWindowEnable(true);
            options.setInfoWindowOffset(0, (int) ResourceUtils.getDimension(R.dimen.dimen_115_dip));
        }
        // One on-screen marker with the same parking id is removed first.
        removeDuplicateParkingMarker(entity);
        Marker marker = aMap.addMarker(options);
        try {
            // A failed animation is only logged; the marker is still tagged and tracked below.
            markerAnimation = new AnimationSet(false);//true就是共享同一个插补器
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.1f, 0.2f, 1.1f);//放大
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f); //透明度动画
            markerAnimation.addAnimation(scaleAnimation);
            markerAnimation.addAnimation(alphaAnimation);
            markerAnimation.setDuration(animationDuration);
            markerAnimation.setInterpolator(new DecelerateInterpolator());
            marker.setAnimation(markerAnimation);
            marker.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, entity);
        bundle.putBoolean(Constants.BUNDLE_DATA, entity.isSelect());
        marker.setObject(bundle);
        addMarkerToGroup(marker, 2);
        if (entity.isSelect()) {
            homeData.setPickupMarker(marker);
            homeData.setCenterParking(entity);
        }
        return marker;
    }

    /**
     * 地图上添加选中的stand
     *
     */
    public final Marker addSelectedParkingMarker(MarkerOptions options, ParkingListBean entity) {
        if (aMap == null || entity == null || options == null) return null;
        if (!AppPrefs.isPropFirstUseHome()) {
            options.infoWindowEnable(true);
            options.setInfoWindowOffset(0, (int) ResourceUtils.getDimension(R.dimen.dimen_115_dip));
        }
        removeDuplicateParkingMarker(entity);
        Marker marker = aMap.addMarker(options);
        try {
            showAnimation = new AnimationSet(false);//true就是共享同一个插补器
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1f, 1f, 1f);//放大
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f); //透明度动画
            showAnimation.addAnimation(alphaAnimation);
            showAnimation.addAnimation(scaleAnimation);
            showAnimation.setDuration(animationDuration);
            showAnimation.setInterpolator(new DecelerateInterpolator());
            marker.setAnimation(showAnimation);
            marker.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, entity);
        bundle.putBoolean(Constants.BUNDLE_DATA, entity.isSelect());
        marker.setObject(bundle);
        addMarkerToGroup(marker, 2);
        return marker;
    }

    /**
     * Business, group, city and reserve-car entities are also stored under BUNDLE_PARKINGENTITY.
     * That is why code reading parking markers checks instanceof ParkingListBean.
     */
    public final Marker addBusinessMarker(MarkerOptions options, BusinessListBean entity) {
        if (aMap == null || entity == null || options == null) return null;
        Marker marker = aMap.addMarker(options);
        try {
            markerAnimation = new AnimationSet(false);//true就是共享同一个插补器
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.1f, 0.2f, 1.1f);//放大
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f); //透明度动画
            markerAnimation.addAnimation(scaleAnimation);
            markerAnimation.addAnimation(alphaAnimation);
            markerAnimation.setDuration(animationDuration);
            markerAnimation.setInterpolator(new DecelerateInterpolator());
            marker.setAnimation(markerAnimation);
            marker.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, entity);
        marker.setObject(bundle);
        addMarkerToGroup(marker, 0);
        return marker;
    }

    /**
     * Reserve-car markers appear without animation and are tracked in group 3 for
     * clearReserveCarMarkers.
     */
    public final Marker addReserveCarMarker(MarkerOptions options, ReserveCarListEntity entity) {
        if (aMap == null || entity == null || options == null) return null;
        Marker marker = aMap.addMarker(options);
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, entity);
        marker.setObject(bundle);
        addMarkerToGroup(marker, 3);
        return marker;
    }

    /**
     * Group markers join group 0, which is not tracked, so they leave only when the map is
     * cleared.
     */
    public final void addBusinessGroupMarker(MarkerOptions options, BusinessGroupListBean entity) {
        if (aMap == null || entity == null || options == null) return;
        Marker marker = aMap.addMarker(options);
        try {
            markerAnimation = new AnimationSet(false);//true就是共享同一个插补器
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.1f, 0.2f, 1.1f);//放大
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f); //透明度动画
            markerAnimation.addAnimation(scaleAnimation);
            markerAnimation.addAnimation(alphaAnimation);
            markerAnimation.setDuration(animationDuration);
            markerAnimation.setInterpolator(new DecelerateInterpolator());
            marker.setAnimation(markerAnimation);
            marker.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, entity);
        marker.setObject(bundle);
        addMarkerToGroup(marker, 0);
    }

    /**
     * City markers pass group -1, which addMarkerToGroup ignores, so only a map clear removes
     * them.
     */
    public final void addCityMarker(MarkerOptions options, CityEntity entity) {
        if (aMap == null || entity == null || options == null) return;
        Marker marker = aMap.addMarker(options);
        try {
            markerAnimation = new AnimationSet(false);//true就是共享同一个插补器
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.1f, 0.2f, 1.1f);//放大
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f); //透明度动画
            markerAnimation.addAnimation(scaleAnimation);
            markerAnimation.addAnimation(alphaAnimation);
            markerAnimation.setDuration(animationDuration);
            markerAnimation.setInterpolator(new DecelerateInterpolator());
            marker.setAnimation(markerAnimation);
            marker.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, entity);
        marker.setObject(bundle);
        addMarkerToGroup(marker, -1);
    }

}
