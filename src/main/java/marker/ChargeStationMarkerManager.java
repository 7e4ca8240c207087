/*
 * Keeps charging-station markers on an AMap map in step with the stations held by
 * ChargeStationModel. Each marker added here gets a Bundle holding its ChargeStationBean under
 * BUNDLE_PARKINGENTITY plus the bean's selected flag; that Bundle is how clicks, deselection and
 * viewport filtering find the station. Selection is shared state in the model (selected marker and
 * selected station): selecting adds a selected-style marker and retires the plain one, and
 * clearSelection does the reverse. refreshStations removes tracked markers that left the screen
 * and adds animated markers for on-screen stations not yet shown, with styles built by
 * MarkerHolderFactory.
 */
package marker;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.PointBean;
import com.jaldelin.dalvivo.database.bean.RangeVoBean;
import com.jaldelin.dalvivo.module.charge.model.ChargeStationBean;
import com.jaldelin.dalvivo.module.charge.model.ChargeStationModel;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;

import app.map.route.ChargeMarkerCallback;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 充电桩Marker管理类
 */
public class ChargeStationMarkerManager implements ChargeMarkerCallback {

    /**
     * Every marker added through addMarker. A copy-on-write list lets removeMarker delete entries
     * while filterVisibleStations and onStationClicked iterate over it, because each iterator
     * walks a snapshot.
     */
    public volatile CopyOnWriteArrayList<Marker> markers = new CopyOnWriteArrayList<>();
    /**
     * Replaced on every addAnimatedMarker call, so it holds only the most recent marker's
     * animation.
     */
    public AnimationSet markerAnimation;
    /**
     * Duration in milliseconds for every appear and disappear animation here.
     */
    public static long animationDuration = 200;
    /**
     * The off-screen removal loop in filterVisibleStations runs only while this is true. Each call
     * starts it at false and sets it true just before the loop.
     */
    public boolean filtering = false;
    public ChargeStationModel stationModel;
    public final MarkerHolderFactory markerFactory;
    public float zoom;
    public AMap map;
    public Activity activity;
    /**
     * One instance shared by every addAppearMarker call. It fades in while scaling width from 0.2
     * to full, with height unchanged.
     */
    public final AnimationSet appearAnimation;

    public Disposable disposable;

    public ChargeStationMarkerManager(Activity activity, AMap map, ChargeStationModel stationModel) {
        this.map = map;
        this.activity = activity;
        this.stationModel = stationModel;
        markerFactory = new MarkerHolderFactory(activity);
        appearAnimation = new AnimationSet(false);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1, 1, 1); //初始化放缩动画
        appearAnimation.addAnimation(new AlphaAnimation(0, 1));
        appearAnimation.addAnimation(scaleAnimation);
        appearAnimation.setDuration(animationDuration);
        appearAnimation.setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public synchronized void clearAll(int markerType) {
        // Deselection comes first so that the selected bean's flag and the model's selection are
        // reset. The normal marker it adds is then wiped by map.clear, and the list is emptied to
        // match.
        clearSelection();
        map.clear(true);
        markers.clear();
    }

    /**
     * 添加指定marker
     */
    @Override
    public void addMarker(Marker marker, int markerType) {
        // Only records the marker for later removal and filtering; the caller has already put it
        // on the map.
        markers.add(marker);
    }

    /**
     * 清除选中状态动画
     */
    @Override
    public void clearSelection() {
        // Restores the selected station to a normal marker and retires the selected one. If the
        // selected marker carries no Bundle or no station entry, it returns with the model's
        // selection still set.
        if (stationModel.getSelectedMarker() != null) {
            final Marker selected = stationModel.getSelectedMarker();
            if (selected == null) {
                return;
            }
            Bundle b = (Bundle) selected.getObject();
            if (b == null)
                return;
            if (!b.containsKey(Constants.BUNDLE_PARKINGENTITY))
                return;
            stationModel.setSelectedMarker(null);
            stationModel.setSelectedParking(null);
            Parcelable parcelable = b.getParcelable(Constants.BUNDLE_PARKINGENTITY);
            if (parcelable instanceof ChargeStationBean) {
                ChargeStationBean stationInfo = (ChargeStationBean) parcelable;
                // The flag must be false before createMarkerOptions runs, so that the replacement
                // is built in the normal style rather than the selected one.
                stationInfo.setSelect(false);
                addAnimatedMarker(createMarkerOptions(stationInfo), stationInfo);
            }
            // Shrinks the old marker's width to zero while fading it out. It stays on the map
            // until the animation ends.
            AnimationSet animationSet = new AnimationSet(true);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 1); //缩放动画
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setDuration(animationDuration);
            animationSet.setInterpolator(new DecelerateInterpolator());
            selected.setAnimation(animationSet);
            selected.startAnimation();
            selected.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                    // removeMarker recycles its icon bitmap, takes it off the map and drops it
                    // from markers.
                    removeMarker(selected);
                }
            });
        }
    }


    /**
     * 添加选中状态动画
     */
    @Override
    public void selectStation(ChargeStationBean station) {
        // The flag is set before createMarkerOptions so the selected style is built. The marker
        // stored in the model is null if the map or options were missing.
        station.setSelect(true);
        stationModel.setSelectedParking(station);
        Marker selectMarker = addAnimatedMarker(createMarkerOptions(station), station);
        stationModel.setSelectedMarker(selectMarker);
    }

    /**
     * Marker点击事件，处理Marker动画
     */
    @Override
    public void onStationClicked(Marker m, ChargeStationBean station) {
        // A null marker means selection by station data alone. The current selection is cleared,
        // every tracked marker with the same stationId is removed at once without animation, and a
        // selected marker is added. With a marker, the tap path below runs.
        if (m == null) {
            if (station == null || markers == null) {
                return;
            }
            clearSelection();
            for (final Marker marker : markers) {
                Bundle bundle = (Bundle) marker.getObject();
                if (bundle == null)
                    continue;
                Parcelable parcelable = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                if (parcelable == null) {
                    continue;
                }
                if (parcelable instanceof ChargeStationBean) {
                    ChargeStationBean stationInfo = (ChargeStationBean) parcelable;
                    if (stationInfo.getStationId().equals(station.getStationId())) {
                        removeMarker(marker);
                    }
                }
            }
            selectStation(station);
        } else {
            final Marker marker = m;
            Bundle b = (Bundle) marker.getObject();
            if (b == null)
                return;
            if (!b.containsKey(Constants.BUNDLE_PARKINGENTITY))
                return;
            Parcelable parcelable = b.getParcelable(Constants.BUNDLE_PARKINGENTITY);
            if (parcelable instanceof ChargeStationBean) {
                ChargeStationBean station_ = (ChargeStationBean) parcelable;
                // Tapping the marker that is already selected does nothing.
                if (station_.isSelect()) {
                    return;
                }
                clearSelection();
                station_.setSelect(true);
                stationModel.setSelectedParking(station_);
                // The selected marker appears with the shared width-only animation, while the
                // tapped one fades out below and is removed when its animation ends.
                Marker selectedMarker = addAppearMarker(createMarkerOptions(station_), station_);
                stationModel.setSelectedMarker(selectedMarker);

                // 隐藏被点击的旧marker
                AnimationSet animationSet = new AnimationSet(true);
                ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 1); //缩放动画
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                animationSet.addAnimation(scaleAnimation);
                animationSet.addAnimation(alphaAnimation);
                animationSet.setDuration(animationDuration);
                animationSet.setInterpolator(new DecelerateInterpolator());
                marker.setAnimation(animationSet);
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
     * 添加带放缩动画的充电站marker
     */
    public Marker addAnimatedMarker(MarkerOptions c, ChargeStationBean station) {
        // Returns null and adds nothing when the map, station or options are missing, for example
        // when createMarkerOptions returned null.
        if (map != null && station != null && c != null) {
            Marker m = map.addMarker(c); //针对新增marker进行放缩动画处理
            markerAnimation = new AnimationSet(false);
            // Grows both width and height from 0.2 to full size while fading in.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1, 0.2f, 1); //初始化放缩动画
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            markerAnimation.addAnimation(scaleAnimation);
            markerAnimation.addAnimation(alphaAnimation);
            markerAnimation.setDuration(animationDuration);
            markerAnimation.setInterpolator(new DecelerateInterpolator());
            m.setAnimation(markerAnimation);
            m.startAnimation();

            Bundle b = new Bundle();
            b.putParcelable(Constants.BUNDLE_PARKINGENTITY, station);
            // The stored flag is a copy of isSelect at creation time; the clicks and filters here
            // read isSelect from the bean itself.
            b.putBoolean(Constants.BUNDLE_DATA, station.isSelect());

            m.setObject(b);
            addMarker(m, 2);
            return m;
        }
        return null;
    }

    /**
     * Returns the stations inside the visible area that have no marker on screen yet. As a side
     * effect, it removes tracked markers that are off screen unless they are selected. Returns
     * null for null input or on any exception, and returns the input unchanged when the map has no
     * projection.
     */
    public final List<ChargeStationBean> filterVisibleStations(List<ChargeStationBean> stations) {
        if (stations == null) {
            return null;
        }
        try {
            filtering = false;
            WindowManager wm = activity.getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            // The box is the whole display size in pixels, projected from the top-left corner (0,
            // 0) to the bottom-right corner (width, height).
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int width = outMetrics.widthPixels;
            int height = outMetrics.heightPixels;
            //屏幕左上角
            Point point = new Point();
            point.x = 0;
            point.y = 0;
            Projection projection = map.getProjection();
            if (projection == null) {
                return stations;
            }
            LatLng topLeftLl = projection.fromScreenLocation(point); //获取左上角坐标
            Point point2 = new Point();
            point2.x = width;
            point2.y = height;
            LatLng bottomRightLl = projection.fromScreenLocation(point2); //获取右下角坐标
            //移除规范区域其余停车点
            if (markers != null && markers.size() > 0) {
                Iterator iterator = markers.iterator();
                filtering = true;
                while (iterator.hasNext() && filtering) {
                    Marker mk = (Marker) iterator.next();
                    LatLng latLng = mk.getOptions().getPosition();

                    // A marker is outside when it lies south of the bottom edge, north of the top,
                    // west of the left or east of the right. A marker exactly on an edge is kept.
                    if ((bottomRightLl.latitude > latLng.latitude) || (latLng.latitude > topLeftLl.latitude)
                            || (topLeftLl.longitude > latLng.longitude) || (latLng.longitude > bottomRightLl.longitude)) {
                        Bundle bundle = (Bundle) mk.getObject();
                        if (bundle == null)
                            continue;
                        if (!bundle.containsKey(Constants.BUNDLE_PARKINGENTITY))
                            continue;
                        Parcelable parcelable = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                        if (parcelable instanceof ChargeStationBean) {
                            ChargeStationBean station = (ChargeStationBean) parcelable;
                            // The selected marker is never removed here, even when it is off
                            // screen.
                            if (!station.isSelect()) {
                                removeMarker(mk);
                            }
                        }
                    }
                }
            }
            List<ChargeStationBean> availableStationList = new ArrayList<>();
            for (ChargeStationBean stationInfo : stations) {
                // The comparisons are strict, so a station exactly on an edge is not returned.
                // With top-left (31.0, 121.0) and bottom-right (30.0, 122.0), a station at (30.5,
                // 121.5) is kept and one at (31.2, 121.5) is not.
                if (bottomRightLl.latitude < stationInfo.getStationLat() && stationInfo.getStationLat() < topLeftLl.latitude
                        && topLeftLl.longitude < stationInfo.getStationLng() && stationInfo.getStationLng() < bottomRightLl.longitude) {
                    availableStationList.add(stationInfo);
                }
            }
            // 去掉屏幕上已有marker的充电站
            List<Marker> mapScreenMarkers = map.getMapScreenMarkers();
            if (mapScreenMarkers != null && mapScreenMarkers.size() > 0) {
                for (Marker mapMarker : mapScreenMarkers) {
                    Bundle bundle = (Bundle) mapMarker.getObject();
                    if (bundle == null) {
                        continue;
                    }
                    if (!(bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY) instanceof ChargeStationBean)) {
                        continue;
                    }
                    ChargeStationBean station = (ChargeStationBean) bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                    if (station == null) {
                        continue;
                    }
                    // Drops every remaining entry with the same stationId, so duplicates in the
                    // input are all removed.
                    Iterator<ChargeStationBean> stationIterator = availableStationList.iterator();
                    while (stationIterator.hasNext()) {
                        ChargeStationBean stationBean = stationIterator.next();
                        if (stationBean.getStationId().equals(station.getStationId())) {
                            stationIterator.remove();
                        }
                    }
                }
            }

            return availableStationList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 新建点击选中marker
     */
    public final Marker addAppearMarker(MarkerOptions c, ChargeStationBean station) {
        // Like addAnimatedMarker, but reuses the shared appearAnimation instead of building a new
        // set; the tap path in onStationClicked uses it.
        if (map != null && station != null && c != null) {
            Marker m = map.addMarker(c); //针对新增marker进行放缩动画处理
            m.setAnimation(appearAnimation);
            m.startAnimation();

            Bundle b = new Bundle();
            b.putParcelable(Constants.BUNDLE_PARKINGENTITY, station);
            b.putBoolean(Constants.BUNDLE_DATA, station.isSelect());

            m.setObject(b);
            addMarker(m, 2);
            return m;
        }
        return null;
    }

    public void clearOverlay() {
        MapDrawUtils.clearAllOverlays();
    }

    /**
     * Does nothing when the model has no stations; otherwise each station that
     * filterVisibleStations returns gets a new animated marker.
     */
    public void refreshStations() {
        List<ChargeStationBean> stationInfoList = stationModel.getChargeStation();
        if (stationInfoList != null && stationInfoList.size() > 0) {
            List<ChargeStationBean> stationListNeeded = filterVisibleStations(stationInfoList);
            if (stationListNeeded != null && stationListNeeded.size() > 0) {
                for (ChargeStationBean stationInfo : stationListNeeded) {
                    addAnimatedMarker(createMarkerOptions(stationInfo), stationInfo);
                }
            }
        }
    }

    public MarkerOptions createMarkerOptions(ChargeStationBean station) {
        // May return null, in which case addAnimatedMarker and addAppearMarker add nothing.
        return markerFactory.buildMarkerOptions(station);
    }

    /**
     * Frees the bitmap behind the marker's icon only if it exists and is not yet recycled, then
     * clears the icon from the options.
     */
    public final void recycleMarkerIcon(Marker marker) {
        MarkerOptions options = marker.getOptions();
        if (options != null && options.getIcon() != null
                && options.getIcon().getBitmap() != null
                && !options.getIcon().getBitmap().isRecycled()) {
            options.getIcon().getBitmap().recycle();
            options.icon(null);
        }
    }

    /**
     * Takes each non-null, not yet removed marker off the map. Unlike removeMarker, it leaves the
     * markers list and the icon bitmaps untouched.
     */
    public final void removeMarkers(List<Marker> tempMarkers) {
        for (Marker marker : tempMarkers) {
            if (marker == null) {
                continue;
            }
            if (!marker.isRemoved()) {
                marker.remove();
            }
        }
    }

    /**
     * Frees the icon bitmap first, then removes the marker from the map, then drops it from
     * markers.
     */
    public final void removeMarker(Marker marker) {
        recycleMarkerIcon(marker);
        marker.remove();
        markers.remove(marker);
    }

    /**
     * Does nothing without a fence or its range. Shape type 1 draws a circle of the range's
     * radius, passed as a string, around centerPosition in GCJ-02 coordinates; any other value
     * draws a polygon through coordinateList.
     */
    public void drawFence(EleFenceBean ele) {
        if (ele == null) {
            return;
        }
        RangeVoBean rangeVo = ele.getRangeVo();
        if (rangeVo == null) {
            return;
        }
        int parkingShapeType = rangeVo.parkingShapeType;
        //取电子围栏中心点用于绘制圆形
        if (parkingShapeType == 1) {
            PointBean centerPoint = ele.centerPosition;
            MapDrawUtils.drawCircleByRadius(map, centerPoint.getLatGCJ02(), centerPoint.getLngGCJ02(), "" + rangeVo.radius);
        } else {
            //多边形处理
            List<PointBean> coordinateList = rangeVo.coordinateList;
            MapDrawUtils.drawPointBeanFence(map, coordinateList);
        }
    }
}
