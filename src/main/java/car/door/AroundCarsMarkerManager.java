/*
 * Keeps the parking markers on an AMap map in step with the parking list held by the data model,
 * and handles selecting and deselecting one of them. loadMarkers and refreshMarkers read the list
 * on a background thread, build options through the marker factory and add each marker with a
 * grow-and-fade-in animation. refreshMarkers first cuts the list down to what is on screen through
 * filterVisible. Each parking marker carries a Bundle holding its ParkingListBean, and the
 * selection methods read it back to add a marker in the new style, then fade out and remove the
 * old one. The markers list, the data model's selected marker and parking, and the isLoading flag
 * are shared between background passes and selection calls; fence drawing clears the map and
 * outlines the city fence that holds the map centre.
 */
package car.door;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.jaldelin.dalvivo.module.home.model.BusinessGroupListBean;
import com.jaldelin.dalvivo.module.home.model.BusinessListBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.model.FenceListBean;
import com.jaldelin.dalvivo.module.home.model.PointListBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.useCar.AroundCarsActivity;
import com.jaldelin.dalvivo.module.useCar.viewModel.AroundCarsDataModel;

import app.common.AppPrefs;
import app.map.route.CompleteObserver;
import app.map.route.MapMarkerCallback;
import app.map.route.MarkerFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the MapMarkerCallback calls for this screen and owns every parking marker it adds to
 * the map.
 */
public class AroundCarsMarkerManager implements MapMarkerCallback {
    private AMap map;
    private AroundCarsActivity activity;
    /**
     * Holds only markers added with type 2, so business and city markers are not in it. Being
     * copy-on-write, iterators work on a snapshot, which lets filterVisible remove entries while
     * it iterates and lets background passes add markers while another thread reads the list.
     */
    private volatile CopyOnWriteArrayList<Marker> markers = new CopyOnWriteArrayList<>();

    /**
     * refreshMarkers disposes this before starting a new pass whenever it is still active.
     */
    private Disposable pendingDisposable;

    // 标记类型
    public static final int PARKING_MARKER = 2;

    /**
     * Animation sets are rebuilt on every add or remove, so each field only holds the one built
     * most recently.
     */
    private AnimationSet removeAnimation;
    private AnimationSet insertAnimation;
    private AnimationSet addAnimation;

    /**
     * 20 * 10 = 200, the duration in milliseconds of every add, insert and remove animation here.
     */
    private static long animationDuration = 20 * 10;
    /**
     * Holds the observer passed to the most recent loadMarkers or refreshMarkers call.
     */
    private CompleteObserver callback;
    private AroundCarsDataModel dataModel;
    /**
     * Built once with the data model's type at construction time; setFactoryEnabled toggles its
     * refreshEnabled flag.
     */
    public MarkerFactory markerFactory;

    /**
     * Last zoom read by getZoom; it stays at 17 until a camera position has been read.
     */
    private float zoomLevel = 17f;
    /**
     * Set at the start of each refresh pass to whether the model type is 0, so the pass can tell
     * if the type changed while it was adding markers.
     */
    private boolean typeMatched = true;
    /**
     * filterVisible sets this to true while it scans tracked markers. refreshMarkers sets it back
     * to false as it starts, so an earlier scan still in progress sees false and abandons its
     * result by returning null.
     */
    private volatile boolean isLoading = false;

    /**
     * The marker factory gets a null third argument and the type the model reports at this moment.
     */
    public AroundCarsMarkerManager(AroundCarsActivity activity, AMap map, AroundCarsDataModel dataModel) {
        this.map = map;
        this.activity = activity;
        this.dataModel = dataModel;
        markerFactory = new MarkerFactory(activity, dataModel.getType(), null);
    }

    /**
     * Removes each non-null marker not already removed from the map; it neither recycles icons nor
     * touches the markers list.
     */
    private void removeMarkers(List<Marker> markersToRemove) {
        for (Marker marker : markersToRemove) {
            if (marker != null && !marker.isRemoved()) {
                marker.remove();
            }
        }
    }

    /**
     * Recycles the icon bitmap while the marker's options are still read, then takes the marker
     * off the map and out of the tracked list so later scans do not visit it.
     */
    private void removeMarker(Marker marker) {
        recycleIcon(marker);
        marker.remove();
        markers.remove(marker);
    }


    /**
     * Does nothing for a null bean or one with no range. A shape type of 1 draws a circle around
     * centerPosition; any other type draws the polygon given by coordinateList.
     */
    public void showFence(EleFenceBean curEleFenceBean) {
        if (curEleFenceBean != null) {
            RangeVoBean rangeVoBean = curEleFenceBean.getRangeVo();
            if (rangeVoBean == null) {
                return;
            }
            List<PointBean> pointList = rangeVoBean.coordinateList;
            if (rangeVoBean.parkingShapeType == 1) {
                PointBean pointBean = curEleFenceBean.centerPosition;
                // The radius is passed as text, built by appending an empty string to the number.
                MapDrawUtils.drawCircleByRadius(map, pointBean.getLatGCJ02(), pointBean.getLngGCJ02(), rangeVoBean.radius + "");
            } else {
                MapDrawUtils.drawPointBeanFence(map, pointList);
            }
        }
    }

    public void setFactoryEnabled(boolean b) {
        markerFactory.refreshEnabled = b;
    }

    /**
     * Works only on a marker whose Bundle holds a ParkingListBean; any other marker is left alone.
     * The count text and selected flag are always written into the bean. When enabled, the marker
     * is rebuilt only if the bookable flag flips: with count 3 and isCanBooked 0 the flag becomes
     * 1 and a new selected marker replaces the old one, while with count 3 and isCanBooked already
     * 1 nothing is redrawn. When not enabled, the marker is always rebuilt.
     */
    public void updateMarkerInfo(Marker marker, String carCountStr, boolean enabled, int count) {
        if (marker == null)
            return;
        Bundle bundle = (Bundle) marker.getObject();
        if (bundle == null) {
            return;
        }
        if (!bundle.containsKey(Constants.BUNDLE_PARKINGENTITY))
            return;
        Parcelable parcelable = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
        if (parcelable instanceof ParkingListBean) {
            ParkingListBean parkingListBean = (ParkingListBean) parcelable;
            parkingListBean.setCarCountStr(carCountStr);
            parkingListBean.setSelect(true);
            if (enabled) {
                if (count > 0) {
                    if (parkingListBean.getIsCanBooked() != 1) {
                        parkingListBean.setIsCanBooked(1);
                        // The old marker goes first so the list never holds two markers for the
                        // same parking; the new one then becomes the model's selection.
                        removeMarker(marker);
                        dataModel.setSelectedParking(parkingListBean);
                        dataModel.setSelectedMarker(addSelectedMarker(buildMarkerOptions(parkingListBean), parkingListBean));
                    }
                } else {
                    if (parkingListBean.getIsCanBooked() != 0) {
                        parkingListBean.setIsCanBooked(0);
                        removeMarker(marker);
                        dataModel.setSelectedParking(parkingListBean);
                        dataModel.setSelectedMarker(addSelectedMarker(buildMarkerOptions(parkingListBean), parkingListBean));
                    }
                }
            } else {
                // With refresh disabled the marker is redrawn every time, so the new count text
                // shows at once.
                removeMarker(marker);
                dataModel.setSelectedParking(parkingListBean);
                dataModel.setSelectedMarker(addSelectedMarker(buildMarkerOptions(parkingListBean), parkingListBean));
            }
        }
    }

    /**
     * Adds one marker for every bean in the model's list, with no viewport check and no count-text
     * capping, unlike refreshMarkers.
     */
    public void loadMarkers(CompleteObserver observer) {
        callback = observer;
        AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                List<ParkingListBean> parkingListBeans = dataModel.getParkingListBeans();
                if (parkingListBeans != null && parkingListBeans.size() > 0) {
                    List<ParkingListBean> validBeans = parkingListBeans;
                    if (validBeans != null && validBeans.size() > 0) {
                        for (ParkingListBean parkingListBean : parkingListBeans) {
                            LatLng carLatlng = new LatLng(parkingListBean.getLat(), parkingListBean.getLon());
                            // The centre falls back from the screen centre to the current location
                            // and then to the car's own position, so it is never null past this
                            // point.
                            LatLng centerPoint = activity.getCenterLatLng();
                            if (centerPoint == null) {
                                if (LocationManager.getInstance() != null) {
                                    centerPoint = LocationManager.getInstance().getCurLatLng();
                                }
                            }
                            if (centerPoint == null) {
                                centerPoint = carLatlng;
                            }

                            AMapUtils.calculateLineDistance(centerPoint, carLatlng);
                            // Every bean in this pass is marked as within range.
                            parkingListBean.setWinthIn(true);
                            addParkingMarker(buildMarkerOptions(parkingListBean), parkingListBean);
                        }
                    }
                }
                // The observer is called once the pass ends, even when the list is empty or null.
                if (observer != null)
                    observer.onComplete();
            }
        });
    }

    /**
     * Reads the model's list in the background, keeps only beans that need a new on-screen marker
     * and adds them. Unlike loadMarkers, the observer is called only when the model's list is
     * non-empty.
     */
    public void refreshMarkers(CompleteObserver observer) {
        callback = observer;
        if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
            pendingDisposable.dispose();
        }
        AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                List<ParkingListBean> parkingListBeans = dataModel.getParkingListBeans();
                // Snapshot of the type at the start of the pass, compared on every bean below.
                typeMatched = dataModel.getType() == 0;
                if (parkingListBeans != null && parkingListBeans.size() > 0) {
                    // Cancels any earlier filterVisible scan before this pass starts its own.
                    isLoading = false;
                    // Null here means the scan was abandoned or failed, and then no marker is
                    // added in this pass.
                    List<ParkingListBean> validBeans = filterVisible(parkingListBeans);
                    if (validBeans != null && validBeans.size() > 0) {
                        for (ParkingListBean parkingListBean : validBeans) {
                            LatLng carLatlng = new LatLng(parkingListBean.getLat(), parkingListBean.getLon());
                            LatLng centerPoint = activity.getCenterLatLng();
                            if (centerPoint == null) {
                                if (LocationManager.getInstance() != null) {
                                    centerPoint = LocationManager.getInstance().getCurLatLng();
                                }
                            }
                            // Each added bean is marked as within range.
                            parkingListBean.setWinthIn(true);

                            boolean isDefaultType = dataModel.getType() == 0;
                            // If the model type changed since the pass began, the remaining beans
                            // are skipped; the observer is still called below.
                            if (typeMatched != isDefaultType) {
                                break;
                            }

                            // The count label is capped: a count of 7 shows "5+", a count of 3
                            // shows "3".
                            if (parkingListBean.getCarCount() > 5) {
                                parkingListBean.setCarCountStr("5+");
                            } else {
                                parkingListBean.setCarCountStr(String.valueOf(parkingListBean.getCarCount()));
                            }
                            addParkingMarker(buildMarkerOptions(parkingListBean), parkingListBean);
                        }
                    }
                    // Reached even when filtering left nothing to add, as long as the model's list
                    // was non-empty.
                    if (observer != null)
                        observer.onComplete();
                }
            }
        });
    }

    /**
     * Deselection runs first, while the model still points at the selected marker. The list is
     * then emptied and drawFence clears the map, which is what takes the markers off it.
     */
    @Override
    public synchronized void clearAll(int type) {
        LogUtil.e("===removeFromMap====");
        deselectMarker();
        markers.clear();
        drawFence(false);
    }

    /**
     * Only PARKING_MARKER (2) markers are tracked; business (0) and city (-1) markers stay on the
     * map but are skipped by filterVisible and updateMarker.
     */
    @Override
    public void addMarkerToList(Marker marker, int type) {
        if (type == 2) {
            markers.add(marker);
        }
    }


    /**
     * Needs a selected marker whose Bundle holds a ParkingListBean. It adds a plain marker for the
     * same parking, then shrinks and fades the old one over 200 ms and removes it when the
     * animation ends.
     */
    @Override
    public void deselectMarker() {
        if (dataModel.getSelectedMarker() != null) {
            Marker marker = dataModel.getSelectedMarker();
            if (marker == null)
                return;
            Bundle bundle = (Bundle) marker.getObject();
            if (bundle == null) {
                return;
            }
            if (!bundle.containsKey(Constants.BUNDLE_PARKINGENTITY))
                return;
            // The model's selection is cleared before the plain marker is added, and
            // setSelect(false) below stops addParkingMarker from making that marker the selection
            // again.
            dataModel.setSelectedMarker(null);
            dataModel.setSelectedParking(null);
            Parcelable parcelable = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
            if (parcelable instanceof ParkingListBean) {
                ParkingListBean parkingListBean = (ParkingListBean) parcelable;

                LatLng carLatlng = new LatLng(parkingListBean.getLat(), parkingListBean.getLon());
                LatLng centerPoint = activity.getCenterLatLng();
                if (centerPoint == null) {
                    if (LocationManager.getInstance() != null) {
                        centerPoint = LocationManager.getInstance().getCurLatLng();
                    }
                }
                parkingListBean.setWinthIn(true);
                parkingListBean.setSelect(false);
                addParkingMarker(buildMarkerOptions(parkingListBean), parkingListBean);
            }

            removeAnimation = new AnimationSet(true);
            // Scale runs 1 to 0 on the x axis only, with y held at 1, so the marker collapses
            // sideways while it fades.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 1f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
            removeAnimation.addAnimation(scaleAnimation);
            removeAnimation.addAnimation(alphaAnimation);
            removeAnimation.setDuration(animationDuration);
            removeAnimation.setInterpolator(new DecelerateInterpolator());
            marker.setAnimation(removeAnimation);
            marker.startAnimation();
            marker.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    // Until here the old marker is still on the map and in the tracked list.
                    removeMarker(marker);
                }
            });
        }
    }

    /**
     * With no marker given, every tracked marker for the same parking id is taken off the map and
     * the bean is selected through selectParking; a null bean then does nothing. With a marker
     * given, that marker's parking becomes the selection, and the old marker fades out once its
     * selected replacement is on the map.
     */
    @Override
    public void updateMarker(Marker newSlectedMarker, ParkingListBean parkingListBean) {
        if (newSlectedMarker == null) {
            if (parkingListBean != null) {
                if (markers != null) {
                    for (Marker m : markers) {
                        Bundle bundle = (Bundle) m.getObject();
                        if (bundle != null) {
                            Parcelable parcelable = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                            if (parcelable != null) {
                                if (parcelable instanceof ParkingListBean) {
                                    ParkingListBean compareParking = (ParkingListBean) parcelable;
                                    // Markers are matched by parking id, not by instance, so every
                                    // marker for that parking is removed.
                                    if (compareParking.getParkingId().equals(parkingListBean.getParkingId())) {
                                        recycleIcon(m);
                                        m.remove();
                                    }
                                }
                            }
                        }
                    }
                    selectParking(parkingListBean);
                }
            }
        } else {
            Marker marker = newSlectedMarker;
            Bundle bundle = (Bundle) marker.getObject();
            if (bundle == null) {
                return;
            }
            if (!bundle.containsKey(Constants.BUNDLE_PARKINGENTITY))
                return;
            Parcelable parcelable = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
            if (parcelable instanceof ParkingListBean) {
                ParkingListBean parkingListBean1 = (ParkingListBean) parcelable;

                // Tapping the marker that is already selected changes nothing.
                if (parkingListBean1.isSelect()) {
                    return;
                }

                // The previous selection is turned back into a plain marker before the new one is
                // stored in the model.
                deselectMarker();
                parkingListBean1.setSelect(true);
                dataModel.setSelectedParking(parkingListBean1);
                dataModel.setSelectedMarker(addSelectedMarker(buildMarkerOptions(parkingListBean1), parkingListBean1));
                removeAnimation = new AnimationSet(true);
                ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 1f);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                removeAnimation.addAnimation(scaleAnimation);
                removeAnimation.addAnimation(alphaAnimation);
                removeAnimation.addAnimation(alphaAnimation);
                removeAnimation.setDuration(animationDuration);
                removeAnimation.setInterpolator(new DecelerateInterpolator());
                marker.setAnimation(removeAnimation);
                marker.startAnimation();
                marker.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart() {
                    }

                    @Override
                    public void onAnimationEnd() {
                        removeMarker(marker);
                    }
                });
            }
        }
    }

    /**
     * Adds the marker with the grow animation of addParkingMarker rather than the insert
     * animation; because the bean is marked selected first, addParkingMarker also stores it as the
     * model's selection.
     */
    @Override
    public void selectParking(ParkingListBean parkingListBean) {
        parkingListBean.setSelect(true);
        dataModel.setSelectedParking(parkingListBean);
        dataModel.setSelectedMarker(addParkingMarker(buildMarkerOptions(parkingListBean), parkingListBean));
    }

    /**
     * Returns null when the map, bean or options are missing. Otherwise it adds the marker,
     * animates it from 0.2 to 1.1 scale while fading in, and attaches a Bundle with the bean and
     * its selected flag. It tracks the marker and makes it the selection if the bean is selected.
     */
    private Marker addParkingMarker(MarkerOptions optionsToUpdate, ParkingListBean parkingListBean) {
        if (map == null || parkingListBean == null || optionsToUpdate == null) {
            return null;
        }
        // The info window is turned on, raised by the dimen_115_dip offset, unless the first-use
        // flag is set.
        if (!AppPrefs.isPropFirstUseHome()) {
            optionsToUpdate.infoWindowEnable(true);
            int yOffset = (int) ResourceUtils.getDimension(R.dimen.dimen_115_dip);
            optionsToUpdate.setInfoWindowOffset(0, yOffset);
        }
        Marker addedMarker = map.addMarker(optionsToUpdate);
        // An animation failure is only printed, so the marker still gets its Bundle and is
        // tracked.
        try {
            addAnimation = new AnimationSet(false);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.1f, 0.2f, 1.1f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            addAnimation.addAnimation(scaleAnimation);
            addAnimation.addAnimation(alphaAnimation);
            addAnimation.setDuration(animationDuration);
            addAnimation.setInterpolator(new DecelerateInterpolator());
            addedMarker.setAnimation(addAnimation);
            addedMarker.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, parkingListBean);
        // The selected flag is stored under BUNDLE_DATA at creation time and is not updated when
        // the bean changes later.
        bundle.putBoolean(Constants.BUNDLE_DATA, parkingListBean.isSelect());
        addedMarker.setObject(bundle);
        addMarkerToList(addedMarker, PARKING_MARKER);
        if (parkingListBean.isSelect()) {
            dataModel.setSelectedMarker(addedMarker);
            dataModel.setSelectedParking(parkingListBean);
        }
        return addedMarker;
    }

    /**
     * Same add-and-animate pattern for a business entry. Type 0 keeps it out of the tracked list,
     * and the returned marker is not made the selection.
     */
    private Marker addBusinessMarker(MarkerOptions optionsToUpdate, BusinessListBean businessListBean) {
        if (map == null || businessListBean == null || optionsToUpdate == null) {
            return null;
        }
        Marker addedMarker = map.addMarker(optionsToUpdate);
        try {
            addAnimation = new AnimationSet(false);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.1f, 0.2f, 1.1f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            addAnimation.addAnimation(scaleAnimation);
            addAnimation.addAnimation(alphaAnimation);
            addAnimation.setDuration(animationDuration);
            addAnimation.setInterpolator(new DecelerateInterpolator());
            addedMarker.setAnimation(addAnimation);
            addedMarker.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, businessListBean);
        addedMarker.setObject(bundle);
        addMarkerToList(addedMarker, 0);
        return addedMarker;
    }

    /**
     * Same pattern for a business group; nothing is returned and the marker is not tracked.
     */
    private void addBusinessGroupMarker(MarkerOptions optionsToUpdate, BusinessGroupListBean businessGroupListBean) {
        if (map == null || businessGroupListBean == null || optionsToUpdate == null) {
            return;
        }
        Marker addedMarker = map.addMarker(optionsToUpdate);
        try {
            addAnimation = new AnimationSet(false);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.1f, 0.2f, 1.1f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            addAnimation.addAnimation(scaleAnimation);
            addAnimation.addAnimation(alphaAnimation);
            addAnimation.setDuration(animationDuration);
            addAnimation.setInterpolator(new DecelerateInterpolator());
            addedMarker.setAnimation(addAnimation);
            addedMarker.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, businessGroupListBean);
        addedMarker.setObject(bundle);
        addMarkerToList(addedMarker, 0);
    }

    /**
     * Same pattern for a city; type -1 keeps it out of the tracked list.
     */
    private void addCityMarker(MarkerOptions optionsToUpdate, CityEntity cityEntity) {
        if (map == null || cityEntity == null || optionsToUpdate == null) {
            return;
        }
        Marker addedMarker = map.addMarker(optionsToUpdate);
        try {
            addAnimation = new AnimationSet(false);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.1f, 0.2f, 1.1f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            addAnimation.addAnimation(scaleAnimation);
            addAnimation.addAnimation(alphaAnimation);
            addAnimation.setDuration(animationDuration);
            addAnimation.setInterpolator(new DecelerateInterpolator());
            addedMarker.setAnimation(addAnimation);
            addedMarker.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, cityEntity);
        addedMarker.setObject(bundle);
        addMarkerToList(addedMarker, -1);
    }

    /**
     * Works out the screen's corner coordinates and takes unselected tracked markers outside them
     * off the map. It then keeps the beans inside the screen and drops those whose on-screen
     * marker already matches. The result lists only beans that need a new marker. It returns null
     * if a newer refresh resets isLoading or anything throws, and the whole input list if the map
     * has no projection.
     */
    private synchronized List<ParkingListBean> filterVisible(List<ParkingListBean> parkingListBeans) {
        if (parkingListBeans == null) {
            return null;
        }
        try {
            List<ParkingListBean> parkingFilteredListBeans = new ArrayList<>();
            WindowManager wm = activity.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            // The box uses the full display size from (0, 0) to (width, height), not the map
            // view's size.
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            Point topLeft = new Point();
            topLeft.x = 0;
            topLeft.y = 0;
            Projection proj = map.getProjection();
            if (proj == null) {
                // Without a projection nothing is removed and every bean is returned.
                return parkingListBeans;
            }
            LatLng topLeftLatLng = proj.fromScreenLocation(topLeft);
            Point downRight = new Point();
            downRight.x = width;
            downRight.y = height;
            LatLng downRightLatLng = proj.fromScreenLocation(downRight);

            if (markers != null) {
                // The snapshot iterator lets markers.remove below run without disturbing this
                // loop.
                Iterator<Marker> iterator = markers.iterator();
                // From here on, refreshMarkers setting this to false makes the loop below return
                // null.
                isLoading = true;
                while (iterator.hasNext()) {

                    // 新的刷新开始后中止本次过滤
                    if (!isLoading) {
                        return null;
                    }
                    Marker marker = iterator.next();
                    LatLng l = marker.getOptions().getPosition();
                    // Markers with no position are skipped and left on the map.
                    if (downRightLatLng == null || l == null) {
                        continue;
                    }
                    // Example: top-left at 31.25, 121.45 and bottom-right at 31.20, 121.50. A
                    // marker at 31.22, 121.47 is inside; one at 31.26 lies above the top edge and
                    // counts as not visible. A point exactly on an edge is not counted as outside
                    // here.
                    boolean isNotVisible = downRightLatLng.latitude > l.latitude || l.latitude > topLeftLatLng.latitude || topLeftLatLng.longitude > l.longitude || l.longitude > downRightLatLng.longitude;
                    if (isNotVisible) {
                        Bundle bundle = (Bundle) marker.getObject();
                        if (bundle == null)
                            continue;
                        if (!bundle.containsKey(Constants.BUNDLE_PARKINGENTITY))
                            continue;
                        Parcelable parcelable = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                        if (parcelable instanceof ParkingListBean) {
                            ParkingListBean parkingListBean = (ParkingListBean) parcelable;
                            // The selected marker is kept even when it has scrolled off screen.
                            if (!parkingListBean.isSelect()) {
                                recycleIcon(marker);
                                marker.remove();
                                markers.remove(marker);
                            }
                        }
                    }
                }
            }

            for (ParkingListBean p : parkingListBeans) {
                // A null bean, or an unknown corner, counts as not visible. The comparisons are
                // strict, so a bean exactly on an edge is left out.
                boolean isVisible = downRightLatLng == null || p == null ? false : downRightLatLng.latitude < p.getLat() && p.getLat() < topLeftLatLng.latitude && topLeftLatLng.longitude < p.getLon() && p.getLon() < downRightLatLng.longitude;
                if (isVisible) {
                    parkingFilteredListBeans.add(p);
                }
            }
            // Markers the map reports as on screen, tracked or not; only those holding a
            // ParkingListBean are compared below.
            List<Marker> existingMarkers = map.getMapScreenMarkers();
            if (existingMarkers != null && existingMarkers.size() > 0) {
                for (Marker m : existingMarkers) {
                    Bundle bundle = (Bundle) m.getObject();
                    if (bundle == null)
                        continue;
                    if (!(bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY) instanceof ParkingListBean))
                        continue;
                    ParkingListBean parkingListBean = (ParkingListBean) bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                    if (parkingListBean != null) {

                        LatLng markerLatlng = m.getPosition();

                        LatLng carLatlng = markerLatlng;
                        LatLng centerPoint = activity.getCenterLatLng();
                        if (centerPoint == null) {
                            if (LocationManager.getInstance() != null) {
                                centerPoint = LocationManager.getInstance().getCurLatLng();
                            }
                        }
                        for (Iterator<ParkingListBean> it = parkingFilteredListBeans.iterator(); it.hasNext(); ) {
                            ParkingListBean item = it.next();
                            // Matching is by parking id. Example: the old marker has count 3 and
                            // the new bean has count 3 and the same images, so the bean is dropped
                            // and the old marker stays. With a new count of 4, the old marker is
                            // removed and the bean stays, so refreshMarkers adds a fresh one.
                            if (item.getParkingId().equals(parkingListBean.getParkingId())) {
                                boolean isChanged = true;
                                boolean isDefaultType = dataModel.getType() == 0;
                                if (isDefaultType) {
                                    // A marker counts as changed when its car count, bgImgId or
                                    // topImgId differs from the new bean.
                                    isChanged = (item.getCarCount() != parkingListBean.getCarCount()) || (!TextUtils.equals(item.getBgImgId(), parkingListBean.getBgImgId())) || (!TextUtils.equals(item.getTopImgId(), parkingListBean.getTopImgId()));
                                } else {
                                    isChanged = (item.getCarCount() != parkingListBean.getCarCount()) || (!TextUtils.equals(item.getBgImgId(), parkingListBean.getBgImgId())) || (!TextUtils.equals(item.getTopImgId(), parkingListBean.getTopImgId()));
                                }
                                // The capped count label is written onto the new bean whether or
                                // not it stays in the result.
                                if (item.getCarCount() > 5) {
                                    item.setCarCountStr("5+");
                                } else {
                                    item.setCarCountStr(String.valueOf(item.getCarCount()));
                                }
                                if (!isChanged) {
                                    // Removing through the iterator is required here, since the
                                    // result list is a plain ArrayList.
                                    it.remove();
                                }
                                if (isChanged) {
                                    m.remove();
                                    markers.remove(m);
                                }
                            }
                        }
                    }
                }
            }
            return parkingFilteredListBeans;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like addParkingMarker, but it grows the marker on the x axis only, from 0.2 to 1 with y held
     * at 1, while it fades in. It always tracks the marker and does not set the model's selection
     * itself; callers store the returned marker.
     */
    private Marker addSelectedMarker(MarkerOptions optionsToUpdate, ParkingListBean parkingListBean) {
        if (map == null || parkingListBean == null || optionsToUpdate == null) {
            return null;
        }
        if (!AppPrefs.isPropFirstUseHome()) {
            optionsToUpdate.infoWindowEnable(true);
            int yOffset = (int) ResourceUtils.getDimension(R.dimen.dimen_115_dip);
            optionsToUpdate.setInfoWindowOffset(0, yOffset);
        }
        Marker addedMarker = map.addMarker(optionsToUpdate);
        try {
            insertAnimation = new AnimationSet(false);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.0f, 1f, 1f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);

            insertAnimation.addAnimation(alphaAnimation);
            insertAnimation.addAnimation(scaleAnimation);

            insertAnimation.setDuration(animationDuration);
            insertAnimation.setInterpolator(new DecelerateInterpolator());
            addedMarker.setAnimation(insertAnimation);
            addedMarker.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, parkingListBean);
        bundle.putBoolean(Constants.BUNDLE_DATA, parkingListBean.isSelect());
        addedMarker.setObject(bundle);
        addMarkerToList(addedMarker, 2);
        return addedMarker;
    }


    /**
     * Clears the overlays through MapDrawUtils; nothing is redrawn here.
     */
    public void refreshFence() {
        MapDrawUtils.clearAllOverlays();
    }

    /**
     * The marker's look is decided entirely by the factory from the bean's current state, so beans
     * are updated before this is called.
     */
    private MarkerOptions buildMarkerOptions(ParkingListBean parkingListBean) {
        return markerFactory.createMarkerOptions(parkingListBean);
    }

    /**
     * Returns null when there is no model, no fence list or no screen centre. Each fence with at
     * least three points becomes a LatLng list, and the first one in list order whose polygon
     * contains the centre is returned. Example: if fence 0 has two points and fence 1 contains the
     * centre, fence 1 is returned; if none contains it, the result is null.
     */
    public List<LatLng> getCityFencePoints() {
        if (dataModel == null) {
            return null;
        }

        if (dataModel.getCityFenceBeans() == null) {
            return null;
        }

        LatLng cp = activity.getCenterLatLng();
        if (cp == null) {
            return null;
        }

        List<FenceListBean> cityFenceBeans = dataModel.getCityFenceBeans();
        if (cityFenceBeans.size() == 1) {
            List<PointListBean> pointList = cityFenceBeans.get(0).getPointList();
            if (pointList != null && pointList.size() > 2) {
                List<LatLng> fencePoints = new ArrayList<>();
                for (int i = 0; i < pointList.size(); i++) {
                    fencePoints.add(new LatLng(pointList.get(i).getLatitude(), pointList.get(i).getLongitude()));
                }
                // A single fence is returned only when it holds the centre, the same rule as the
                // loop below.
                if (containsPoint(fencePoints, cp)) {
                    return fencePoints;
                }
            }
        } else if (cityFenceBeans.size() > 1) {
            for (int i = 0; i < cityFenceBeans.size(); i++) {
                List<PointListBean> pointList = cityFenceBeans.get(i).getPointList();
                if (pointList != null && pointList.size() > 2) {
                    List<LatLng> fencePoints = new ArrayList<>();
                    for (int j = 0; j < pointList.size(); j++) {
                        fencePoints.add(new LatLng(pointList.get(j).getLatitude(), pointList.get(j).getLongitude()));
                    }
                    if (containsPoint(fencePoints, cp)) {
                        return fencePoints;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Reads the current camera zoom; when there is no camera position, the last known value, 17 at
     * first, is returned.
     */
    private float getZoom() {
        CameraPosition cameraPosition = map.getCameraPosition();
        if (cameraPosition != null) {
            zoomLevel = cameraPosition.zoom;
        }
        return zoomLevel;
    }


    /**
     * The map is cleared first, which removes every marker drawn here along with other overlays.
     * The highlight polygon is drawn only when a fence holding the screen centre has at least
     * three points.
     */
    public void drawFence(boolean visible) {
        map.clear(true);
        List<LatLng> latLngPoints = getCityFencePoints();
        if (latLngPoints != null && latLngPoints.size() > 2) {
            MapDrawUtils.drawHighlightPolygon(map, latLngPoints, visible);
        }
    }


    /**
     * Returns false with no map. The test adds an invisible polygon to the map, asks it whether it
     * holds the point, then removes it, so each call briefly adds and removes one overlay.
     */
    public boolean containsPoint(List<LatLng> points, LatLng point) {
        if (map == null) {
            return false;
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng p : points) {
            polygonOptions.add(p);
        }
        polygonOptions.visible(false);
        Polygon polygon = map.addPolygon(polygonOptions);
        boolean contains = polygon.contains(point);
        polygon.remove();
        return contains;
    }


    /**
     * Recycles the marker icon's bitmap once and clears the icon from the options; a missing or
     * already recycled bitmap is left alone. A recycled bitmap cannot be drawn again, so this is
     * only called when the marker is being removed.
     */
    private void recycleIcon(Marker m) {
        MarkerOptions mo = m.getOptions();
        if (mo != null) {
            if (mo.getIcon() != null) {
                if (mo.getIcon().getBitmap() != null) {
                    if (!mo.getIcon().getBitmap().isRecycled()) {
                        mo.getIcon().getBitmap().recycle();
                        mo.icon(null);
                    }
                }
            }
        }
    }
}
