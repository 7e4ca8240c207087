/*
 * Places parking markers on an AMap map for a location-picking screen, together with a search
 * marker and a radius circle around the map centre, and reuses on-screen markers whose data has
 * not changed. loadParkingsAsync is the entry point. It clears the map through removeFromMap, then
 * on a background thread filters the input with filterParkingsInView and adds one animated marker
 * per remaining entry with addParkingMarker. Each marker carries a Bundle holding its
 * ParkingListBean, and the filter reads that entry back to compare old and new data. These steps
 * and threads share the markers list, the static currentState and the volatile running flag.
 */
package app.map.route;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.carReminder.activity.ReminderChooseLocationActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ParkingMarkerManager implements MapMarkerCallback {
    /**
     * State value for the normal parking view. recordMarker keeps only markers tagged with it, and
     * removeFromMap empties the markers list only while currentState holds it.
     */
    private static final int STATE_DEFAULT = 2;
    /**
     * Static, so every instance shares it. loadParkingsAsync resets it to STATE_DEFAULT, and its
     * marker loop stops as soon as it holds anything else.
     */
    public static int currentState = STATE_DEFAULT;
    public static int markerType = 2;
    /**
     * Length in milliseconds of each new marker's grow-and-fade-in animation.
     */
    public static long ANIMATION_DURATION = 200;
    /**
     * Builds the MarkerOptions for each parking entry; createMarkerOptions delegates to it.
     */
    public final MarkerFactory optionsFactory;
    public AMap map;
    public ReminderChooseLocationActivity activity;
    /**
     * Markers added by addParkingMarker. The copy-on-write list lets filterParkingsInView iterate
     * it on a background thread without failing when markers are added at the same time.
     */
    public volatile CopyOnWriteArrayList<Marker> markers = new CopyOnWriteArrayList<>();
    /**
     * Stop flag for filterParkingsInView. It sets the flag to true before walking the markers and
     * returns null as soon as another thread sets it to false.
     */
    public volatile boolean running = false;
    /**
     * Replaced with a fresh set for each marker added, so it only refers to the most recent one.
     */
    public AnimationSet animationSet;
    /**
     * Completion observer saved by loadParkingsAsync and notified after its marker loop.
     */
    public CompleteObserver callback;

    public ParkingMarkerManager(ReminderChooseLocationActivity activity, AMap map) {
        this.map = map;
        this.activity = activity;
        optionsFactory = new MarkerFactory(activity, 0, null);
    }

    @Override
    public synchronized void removeFromMap(int action) {
        LogUtil.e("===removeFromMap====");
        onMarkersCleared();
        if (currentState != STATE_DEFAULT) {
            map.clear(true);
        } else {
            markers.clear();
            map.clear(true);
        }
    }


    @Override
    public void recordMarker(Marker marker, int type) {
        if (type == STATE_DEFAULT) {
            markers.add(marker);
        }

    }

    @Override
    public void onMarkersCleared() {
    }

    @Override
    public void onParkingUpdated(ParkingListBean ParkingEntity) {

    }

    @Override
    public void onMarkerBound(Marker marker, ParkingListBean entity) {
    }

    /**
     * Returns null without touching the map when the map, the entry or the options are missing.
     * Animation errors are only printed, so the marker is still tagged, recorded and returned.
     */
    public final Marker addParkingMarker(MarkerOptions markerOptions, ParkingListBean entity) {
        if (map == null || entity == null || markerOptions == null) {
            return null;
        }
        Marker marker = map.addMarker(markerOptions);
        try {
            // The two animations run together: the marker grows from 20% to 110% of its size while
            // fading from transparent to opaque over ANIMATION_DURATION, slowing toward the end.
            animationSet = new AnimationSet(false);
            ScaleAnimation scale = new ScaleAnimation(0.2f, 1.1f, 0.2f, 1.1f);
            AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
            animationSet.addAnimation(scale);
            animationSet.addAnimation(alpha);
            animationSet.setDuration(ANIMATION_DURATION);
            animationSet.setInterpolator(new DecelerateInterpolator());
            marker.setAnimation(animationSet);
            marker.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bundle stores the entry and its selected flag. filterParkingsInView reads the entry
        // back to decide whether to keep, replace or remove this marker.
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, entity);
        bundle.putBoolean(Constants.BUNDLE_DATA, entity.isSelect());
        marker.setObject(bundle);
        recordMarker(marker, STATE_DEFAULT);
        return marker;
    }

    /**
     * Returns the entries of allList that lie inside the visible map area and still need a marker,
     * and removes off-screen markers along the way. Returns null when allList is null, when
     * another thread clears running mid-pass, or on any exception. Returns allList unchanged when
     * the map has no projection. Being synchronized, only one pass runs at a time.
     */
    public final synchronized List<ParkingListBean> filterParkingsInView(List<ParkingListBean> allList) {
        if (allList == null) {
            return null;
        }
        try {
            // The full display size in pixels is taken as the visible area, so the corners (0,0)
            // and (width,height) are mapped to coordinates below.
            WindowManager wm = activity.getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int width = outMetrics.widthPixels;
            int height = outMetrics.heightPixels;

            Point topLeftP = new Point();
            topLeftP.x = 0;
            topLeftP.y = 0;
            Projection projection = map.getProjection();
            if (projection == null) {
                return allList;
            }
            LatLng topLeftPoint = projection.fromScreenLocation(topLeftP);
            Point rightBottomP = new Point();
            rightBottomP.x = width;
            rightBottomP.y = height;
            final LatLng rightBottomPoint = projection.fromScreenLocation(rightBottomP);
            if (markers != null) {
                Iterator<Marker> markerIterator = markers.iterator();
                running = true;

                while (markerIterator.hasNext()) {
                    if (!running) {
                        return null;
                    }
                    Marker oldMarker = markerIterator.next();

                    LatLng position = oldMarker.getOptions().getPosition();
                    // A marker is off screen when it lies south of the bottom edge, north of the
                    // top, west of the left or east of the right edge. Selected entries are kept
                    // even off screen; others have their icon bitmap freed and are removed from
                    // the map.
                    if (rightBottomPoint != null && position != null)
                        if (rightBottomPoint.latitude > position.latitude ||
                                position.latitude > topLeftPoint.latitude ||
                                topLeftPoint.longitude > position.longitude ||
                                position.longitude > rightBottomPoint.longitude) {
                            Bundle bundle = (Bundle) oldMarker.getObject();
                            if (bundle != null && bundle.containsKey(Constants.BUNDLE_PARKINGENTITY)) {
                                Parcelable parcelable = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                                if (parcelable instanceof ParkingListBean) {
                                    if (!((ParkingListBean) parcelable).isSelect()) {
                                        recycleMarkerIcon(oldMarker);
                                        oldMarker.remove();
                                    }
                                }
                            }
                        }
                }
            }

            // 以下处理查询 结果过滤出边距内的数据
            List<ParkingListBean> filterList = new ArrayList<>();
            // Strict comparisons, so an entry lying exactly on an edge counts as outside and is
            // dropped.
            for (ParkingListBean entity : allList) {
                if (rightBottomPoint != null && entity != null && rightBottomPoint.latitude < entity.getLat() && entity.getLat() < topLeftPoint.latitude
                        && topLeftPoint.longitude < entity.getLon() && entity.getLon() < rightBottomPoint.longitude) {
                    filterList.add(entity);
                }
            }
            // Markers now on screen are compared with the new entries, so unchanged ones are
            // reused instead of redrawn.
            List<Marker> existMarkers = map.getMapScreenMarkers();

            //              只过滤 地图上存在的Marker
            if (existMarkers != null && existMarkers.size() > 0) {
                for (Marker existMarker : existMarkers) {
                    Bundle bundle = (Bundle) existMarker.getObject();
                    if (bundle != null && (bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY) instanceof ParkingListBean)) {
                        ParkingListBean oldEntity = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                        if (oldEntity == null) {
                            continue;
                        }
                        LatLng markerPos = existMarker.getPosition();
                        // Distance is measured from the map centre, then from the device location.
                        // If neither is known, the marker's own position is used, which gives a
                        // distance of 0 and so counts as near.
                        LatLng locLatLng = activity.getCenterLatLng();
                        if (locLatLng == null && LocationManager.getInstance() != null)
                            locLatLng = LocationManager.getInstance().getCurLatLng();
                        if (locLatLng == null)
                            locLatLng = markerPos;
                        double distance = AMapUtils.calculateLineDistance(locLatLng, markerPos);

                        // isNearChange is true when the marker has crossed the HOW_MILE_WITHIN
                        // limit relative to its entry's stored isWinthIn flag.
                        boolean nearBy = distance <= Constants.HOW_MILE_WITHIN;
                        boolean locNearByStatus = oldEntity.isWinthIn();
                        boolean isNearChange = locNearByStatus == nearBy ? false : true;
                        for (Iterator<ParkingListBean> iterator = filterList.iterator(); iterator.hasNext(); ) {
                            ParkingListBean entity = iterator.next();
                            // A null parkingId on a new entry throws here, and the catch below
                            // then makes the whole call return null.
                            if (entity.getParkingId().equals(oldEntity.getParkingId())) {
                                boolean isInfoChange = false; //数据变化标记
                                // A change in car count or in either image id means the marker's
                                // look must be redrawn.
                                if (entity.getCarCount() != oldEntity.getCarCount() ||
                                        !TextUtils.equals(entity.getBgImgId(), oldEntity.getBgImgId()) ||
                                        !TextUtils.equals(entity.getTopImgId(), oldEntity.getTopImgId())) {
                                    isInfoChange = true;
                                }
                                // Counts above 5 are capped in the label: 7 gives "5+", while 3
                                // gives "3".
                                if (entity.getCarCount() > 5) {
                                    entity.setCarCountStr("5+");
                                } else {
                                    entity.setCarCountStr(String.valueOf(entity.getCarCount()));
                                }
                                // An unchanged entry is dropped from the result so no duplicate
                                // marker is added, and its existing marker stays. A changed entry
                                // stays in the result and its old marker is removed so that a
                                // fresh one replaces it.
                                if (!isInfoChange && !isNearChange) {
                                    iterator.remove();
                                }
                                if (!isNearChange && !isInfoChange) { // 未变化 直接跳过
                                    continue;
                                }
                                existMarker.remove();
                            }
                        }
                    }

                }
            }
            return filterList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void resetMapState() {
        // Clearing is delegated to MapDrawUtils; this manager's markers list is not touched.
        MapDrawUtils.clearAllOverlays();
    }

    public final MarkerOptions createMarkerOptions(ParkingListBean entity) {
        return optionsFactory.createMarkerOptions(entity);
    }

    /**
     * Tests containment by adding an invisible polygon built from lats to the map, asking whether
     * p lies inside, then removing the polygon. Returns false when there is no map.
     */
    public boolean isPointInPolygon(List<LatLng> lats, LatLng p) {
        if (map == null) {
            return false;
        }

        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng lat : lats) {
            polygonOptions.add(lat);
        }
        polygonOptions.visible(false);
        Polygon polygon = map.addPolygon(polygonOptions);
        boolean isInPolygon = polygon.contains(p);
        polygon.remove();
        return isInPolygon;
    }


    /**
     * Frees the icon bitmap and drops the icon from the options. The isRecycled check makes a
     * second call do nothing. Called just before an off-screen marker is removed.
     */
    public final void recycleMarkerIcon(Marker marker) {
        MarkerOptions options = marker.getOptions();
        if (options != null) {
            if (options.getIcon() != null && options.getIcon().getBitmap() != null && !options.getIcon().getBitmap().isRecycled()) {
                options.getIcon().getBitmap().recycle();
                options.icon(null);
            }
        }
    }

    /**
     * Removes each marker still on the map, skipping nulls and markers already removed.
     */
    public final void removeMarkers(List<Marker> marks) {
        for (Marker marker : marks) {
            if (marker != null && !marker.isRemoved()) {
                marker.remove();
            }
        }
    }

    /**
     * Draws the search-radius circle around point, passing the radius to MapDrawUtils as a string.
     * Does nothing for a null point.
     */
    public void queryNearby(LatLng point, int searchRadius) {
        if (point == null) {
            return;
        }
        MapDrawUtils.drawCircleByRadius(map, point.latitude, point.longitude, searchRadius + "");
    }

    public final void addSearchMarker(LatLng searchLatLng) {
        View markerView = activity.getLayoutInflater().inflate(R.layout.remind_search_marker, null);
        // The inflated layout becomes the icon. Anchor (0.5, 0.8) places the point at the
        // horizontal centre, 80% of the way down the image, and z-index 14 draws it above overlays
        // with a lower z-index.
        MarkerOptions options = new MarkerOptions().position(searchLatLng).
                anchor(0.5f, 0.8f)
                .icon(BitmapDescriptorFactory.fromView(markerView))
                .zIndex(14);
        map.addMarker(options);
    }

    /**
     * Resets state and clears the map on the calling thread, then builds the markers on a
     * background thread. The observer is notified only after the marker loop. A null or empty list
     * returns early, so the observer is not called.
     */
    public void loadParkingsAsync(final List<ParkingListBean> entities, final int searchRadius, final CompleteObserver callback) {
        this.callback = callback;
        currentState = STATE_DEFAULT;
        removeFromMap(1);
        AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // The search centre is the activity's map centre, or the device location when that
                // is unknown.
                LatLng locLatLng = activity.getCenterLatLng();
                if (locLatLng == null && LocationManager.getInstance() != null)
                    locLatLng = LocationManager.getInstance().getCurLatLng();
                List<ParkingListBean> filterList;
                addSearchMarker(locLatLng);
                queryNearby(locLatLng, searchRadius); // 绘制 定位的中心点 半径范围


                if (entities == null || entities.size() <= 0) { // 数据为空 直接返回
                    return;
                }
                // Clearing running tells a filter pass still looping on another thread to return
                // early and release the lock this call is about to take.
                running = false;
                filterList = filterParkingsInView(entities);
                if (filterList != null && filterList.size() > 0) {

                    for (ParkingListBean entity : filterList) {
                        // isWinthIn records whether the entry lies within searchRadius of the
                        // centre; filterParkingsInView later compares it to see whether a marker
                        // has crossed the limit. With no centre, the first entry becomes the
                        // centre and gets distance 0.
                        LatLng parkingLatlng = new LatLng(entity.getLat(), entity.getLon());
                        if (locLatLng == null) {
                            locLatLng = parkingLatlng;
                        }
                        double distance = AMapUtils.calculateLineDistance(locLatLng, parkingLatlng);
                        entity.setWinthIn(distance <= searchRadius);
                        // If currentState changes while this loop runs, marker creation stops but
                        // the observer is still notified.
                        if (currentState != STATE_DEFAULT) {
                            break;
                        }
                        // Each entry is marked bookable before its marker is built.
                        entity.setIsCanBooked(1);
                        if (entity.getCarCount() > 5) {
                            entity.setCarCountStr("5+");
                        } else {
                            entity.setCarCountStr(String.valueOf(entity.getCarCount()));
                        }
                        addParkingMarker(createMarkerOptions(entity), entity);

                    }
                }
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });


    }

}
