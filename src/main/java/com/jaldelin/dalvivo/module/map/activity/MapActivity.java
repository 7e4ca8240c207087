/*
 * Base screen for map pages built on an AMap MapView. It forwards the view's lifecycle, acts as
 * the map's LocationSource, and pushes fixes from the shared LocationManager singleton into the
 * my-location layer. Fixes arrive two ways, through the locationChanged callback and through local
 * broadcasts handled by LocationChangeReceiver; both rebuild the layer when needed and pass the
 * location to the listener AMap handed over in activate. onTouch records whether a touch is under
 * way, and the camera callbacks read that shared state (touchState, touchZoom, userGesture,
 * waitingFirstChange) to report first-change and finish events to a CameraChangeListener. Most map
 * methods dereference aMap, which only setupMap assigns, from initData2.
 */
package com.jaldelin.dalvivo.module.map.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import app.map.listener.CameraChangeListener;
import app.map.listener.MapFinishListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapStyleLoader;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import account.UserSession;

import app.route.RoutePlanner;

import app.base.PresenterLifecycle;

import app.ui.callback.ResultCallback;

import app.common.AppPrefs;
import app.common.ImageUploader2;
import app.common.LocalTipsManager;
import app.common.TextCallback;

import task.BackgroundTask;

import of.ScreenMetrics;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Subclasses must implement onFirstLocationSuccess and may override the empty hooks onTouchMap,
 * onCityChanged and onTouchUp, as well as getDefaultZoom and applyZoom.
 */
public abstract class MapActivity<P extends PresenterLifecycle> extends BaseActivity<P> implements
        AMap.OnCameraChangeListener, AMap.OnMapTouchListener, LocationSource, LocationManager.LocationChangeListener {

    /**
     * Returned by getDefaultZoom, and by getCurZoom when there is no camera position to read.
     */
    public static final float DEFAULT_ZOOM = 17f;
    public static final int AWAY_FROM_LOCATION = 3000;
    /**
     * Passed to MyLocationStyle.interval in createLocationStyle.
     */
    public static final int LOCATION_INTERVAL = 5000;
    public static float ZOOM_LEVEL = 17;

    public int locationInterval = LOCATION_INTERVAL;

    @BindView(R.id.map)
    public MapView mMapView;

    public AMap aMap;
    public MyLocationStyle locationStyle;

    /**
     * Set by AMap through activate and cleared by deactivate; both location paths drop the fix
     * while this is null.
     */
    public OnLocationChangedListener locationListener;

    public CameraChangeListener mapStatusListener;

    public MaterialDialog locationDialog;

    public RoutePlanner mapHelper;

    /**
     * Zoom of the last finished camera move; compared with touchZoom to tell the listener whether
     * the zoom changed.
     */
    public float finishZoom;

    /**
     * Zoom read from the camera at the last down, move or 261 event in onTouch.
     */
    public float touchZoom;

    /**
     * Avatar decoded in createLocationStyle; kept so onDestroy can recycle it.
     */
    public Bitmap headBitmap;

    public LocationChangeReceiver locationReceiver;
    /**
     * Handle returned by addLocationChangeListener; onDestroy passes it back to
     * removeLocationChangeListener.
     */
    private WeakReference<LocationManager.LocationChangeListener> locationListenerRef;
    /**
     * Makes locationChanged call onFirstLocationSuccess only once per activity instance.
     */
    public boolean firstLocationDone = false;
    /**
     * Login state the current location icon was built for; updateLocationLayer rebuilds the icon
     * when the session's login state no longer matches it.
     */
    public boolean hasCustomHead = UserSession.getInstance().isLoggedIn();
    /**
     * Value given to setMyLocationEnabled each time the layer is rebuilt; changed through
     * isOpenMyLocation.
     */
    public boolean locationEnabled = true;
    public BackgroundTask mapConfig;
    /**
     * True until the first onCameraChange of a touch-driven move has been reported;
     * onCameraChangeFinish sets it back to true.
     */
    public boolean waitingFirstChange = true;
    public boolean userGesture = false;

    /**
     * Called from locationChanged on the thread that delivers the callback, before the layer
     * update is posted to the UI thread.
     */
    public abstract void onFirstLocationSuccess();

    /**
     * Hook run on each ACTION_MOVE that strays more than 1 pixel on either axis from the down
     * point.
     */
    public void onTouchMap() {
    }

    public float getDefaultZoom() {
        return DEFAULT_ZOOM;
    }

    /**
     * mMapView.onCreate runs first because setupMap reads the map from the view. The listener is
     * registered before location is requested, so the first fix reaches locationChanged.
     */
    @Override
    public void initData2(Bundle instance) {
        mMapView.onCreate(instance);
        locationListenerRef = LocationManager.getInstance().addLocationChangeListener(this);
        setupMap();
        checkPermission();
    }

    /**
     * Returns without requesting anything when there is no activity. A null callback is replaced
     * by one whose only action, onFail, calls isCityCodeValid and ignores its result. This path
     * passes true to startLocation, while startLocationIfNeeded passes false.
     */
    public void checkPermission(ResultCallback callback) {
        if (getActivity() == null) {
            return;
        }
        if (callback == null) {
            callback = new ResultCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onDone() {
                }

                @Override
                public void onFail() {
                    if (getActivity() != null) {
                        LocationManager.getInstance().isCityCodeValid();
                    }
                }
            };
        }
        LocationManager.getInstance().startLocation(getActivity(), true, callback);
    }

    public void checkPermission() {
        checkPermission(null);
    }


    /**
     * Requests location only while LocationManager holds no valid fix. onResume calls it because
     * onPause stops location.
     */
    public final void startLocationIfNeeded() {

        if (getActivity() != null && !LocationManager.getInstance().isLocationValid()) {
            LocationManager.getInstance().startLocation(getActivity(), false, new ResultCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onDone() {

                }

                @Override
                public void onFail() {
                    if (getActivity() != null) {
                        LocationManager.getInstance().isCityCodeValid();
                    }
                }
            });
        }
    }

    public void disableMyLocation() {
        aMap.setMyLocationEnabled(false);
    }

    /**
     * Builds a new style each call and stores it in locationStyle. Stroke and fill colours have
     * alpha 0, so no accuracy circle is drawn. The head view's image depends on the session id
     * string. If it is empty, the default profile drawable is used. If it names an existing file,
     * that file is decoded into headBitmap. Otherwise the image from the layout stays.
     */
    public MyLocationStyle createLocationStyle() {
        locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(5);
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.interval(LOCATION_INTERVAL);
        View customHead = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.my_map_location, null);

        CircleImageView imageViewHead = (CircleImageView) customHead.findViewById(R.id.head);
        String sessionId = UserSession.getInstance().getSessionId();
        if (!TextUtils.isEmpty(sessionId)) {
            LogUtil.e("asd", sessionId);
            File file = new File(sessionId);
            if (file.exists()) {
                headBitmap = BitmapFactory.decodeFile(sessionId);
                imageViewHead.setImageBitmap(headBitmap);
                LogUtil.e("asd", "qu");
            }
        } else {
            imageViewHead.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_profile_default));
        }


        // fromView captures the inflated view as it is now, so the head image must already be set.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(customHead);
        locationStyle.myLocationIcon(bitmapDescriptor);
        return locationStyle;
    }

    /**
     * Also registers the broadcast receiver. setLocationSource makes AMap call activate and
     * deactivate on this activity. Gestures, zoom, scale and location-button controls are turned
     * off.
     */
    public void setupMap() {

        aMap = mMapView.getMap();
        aMap.setLocationSource(this);// 设置定位监听
        registerLocationReceiver();
        UiSettings uiSettings = aMap.getUiSettings();
        // Bottom margin is the screen height minus 70dp and left margin is the screen width minus
        // 90dp. At density 3 on a 1920-pixel-high screen, the bottom margin is 1920 − 210 = 1710
        // pixels.
        uiSettings.setLogoBottomMargin(ScreenMetrics.getScreenHeight(getContext()) - ScreenMetrics.dp2px(getContext(), 70));
        uiSettings.setLogoLeftMargin(ScreenMetrics.getScreenWidth(getContext()) - ScreenMetrics.dp2px(getContext(), 90));
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(false);// 控制比例尺控件是否显示
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapTouchListener(this::onTouch);

        MapStyleLoader.applyCustomMapStyle(this, aMap);

    }

    /**
     * Returns true when either argument is null, so only a known mismatch gives false. For
     * example, cityCode "A" against a location whose city code is "B" returns false.
     */
    public boolean isSameCity(AMapLocation aMapLocation, String cityCode) {
        if (cityCode != null && aMapLocation != null) {
            return cityCode.equals(aMapLocation.getCityCode());
        }
        return true;
    }

    /**
     * Does nothing without a current fix. Otherwise it animates to LocationManager's AMap
     * coordinates at the given zoom.
     */
    public void moveToCurrentLocation(float zoom) {
        if (LocationManager.getInstance().getCurLocation() == null) {
            return;
        }
        this.changePositionAndZoom(LocationManager.getInstance().getAMapLat(),
                LocationManager.getInstance().getAMapLon(), zoom);
    }

    /**
     * While the layer is off, it is switched on with locationEnabled and given a new style. Once
     * it is on, it is rebuilt only when the login state differs from hasCustomHead, and the field
     * is updated before the rebuild starts.
     */
    public void updateLocationLayer() {
        if (!aMap.isMyLocationEnabled()) {
            aMap.setMyLocationEnabled(locationEnabled);
            aMap.setMyLocationStyle(createLocationStyle());
        } else {
            if (hasCustomHead != UserSession.getInstance().isLoggedIn()) {
                hasCustomHead = UserSession.getInstance().isLoggedIn();
                updateCurLocationLayer();
            }
        }

    }

    /**
     * Registered with the app-wide LocalBroadcastManager for two actions; onDestroy unregisters
     * it.
     */
    public final void registerLocationReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOCATION_CHANGE");
        filter.addAction("action.city.changed");
        locationReceiver = new LocationChangeReceiver(this);
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(locationReceiver, filter);
    }

    public void onCityChanged() {

    }


    /**
     * Layer update and forwarding are posted to the UI thread, while the GPS tip is shown or
     * hidden on the calling thread. Forwarding uses LocationManager's current location and is
     * skipped if either that or the listener is null.
     */
    @Override
    public void locationChanged(boolean isEnabled) {
        if (!firstLocationDone) {
            onFirstLocationSuccess();
            firstLocationDone = true;
        }
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateLocationLayer();
                if (locationListener != null && LocationManager.getInstance().getCurLocation() != null) {
                    locationListener.onLocationChanged(LocationManager.getInstance().getCurLocation());
                }
            }
        });
        if (isEnabled) {
            LocalTipsManager.hideGpsTip(this);
        } else {
            LocalTipsManager.showGpsTip(this);
        }

    }

    /**
     * Holds the activity weakly, so a receiver that is still registered does not keep a destroyed
     * activity reachable. Broadcasts that arrive after the activity is collected are ignored.
     */
    public class LocationChangeReceiver extends BroadcastReceiver {

        public WeakReference<MapActivity> activityRef;

        public LocationChangeReceiver(MapActivity mapActivity) {
            this.activityRef = new WeakReference<>(mapActivity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets the analytics SDK record the received broadcast before any early return.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            final MapActivity mapActivity = activityRef.get();
            String action = intent.getAction();
            // The extra is read under the same key as the action, and only an AMapLocation is
            // used. Unlike locationChanged, this path forwards the broadcast's own location and
            // never calls onFirstLocationSuccess.
            if (!TextUtils.isEmpty(action) && "LOCATION_CHANGE".equals(action)) {
                Parcelable parcelableExtra = intent.getParcelableExtra("LOCATION_CHANGE");
                if (parcelableExtra != null && parcelableExtra instanceof AMapLocation) {
                    final AMapLocation location = (AMapLocation) parcelableExtra;
                    mapActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mapActivity.updateLocationLayer();
                            if (mapActivity.locationListener != null) {
                                mapActivity.locationListener.onLocationChanged(location);
                            }
                        }
                    });
                }
            } else if (TextUtils.equals(action, "action.city.changed")) {
                if (mapActivity != null) {
                    mapActivity.onCityChanged();
                }
            }

        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        locationListener = null;
    }

    public void clearMapAllView() {
        aMap.clear(true);
    }

    /**
     * Returns null when the map is not set up or has no camera position.
     */
    public LatLng getCenterLatLng() {
        if (aMap != null && aMap.getCameraPosition() != null) {
            CameraPosition cameraPosition = aMap.getCameraPosition();
            return cameraPosition.target;
        }

        return null;
    }

    public CameraPosition getCameraPosition() {
        if (aMap != null && aMap.getCameraPosition() != null) {
            return aMap.getCameraPosition();
        }
        return null;
    }


    /**
     * Falls back to DEFAULT_ZOOM rather than null when the camera cannot be read.
     */
    public float getCurZoom() {
        if (aMap != null && aMap.getCameraPosition() != null) {
            CameraPosition cameraPosition = aMap.getCameraPosition();
            return cameraPosition.zoom;
        } else {
            return DEFAULT_ZOOM;
        }

    }

    /**
     * Keeps the current zoom; aMap and its camera position must be non-null here.
     */
    public void changePositionAndZoom(double lat, double lon) {
        changePositionAndZoom(lat, lon, aMap.getCameraPosition().zoom);
    }

    public void changePositionAndZoom(double lat, double lon, float zoom) {
        changePositionAndZoom(lat, lon, zoom, null);
    }

    public void changePositionAndZoom(double lat, double lon, float zoom, MapFinishListener mapFinishListener) {
        changePositionAndZoom(new LatLng(lat, lon), zoom, mapFinishListener);
    }


    public void changePositionAndZoom(LatLng latLng, float zoom) {
        changePositionAndZoom(latLng, aMap.getCameraPosition().zoom, null);
    }

    /**
     * Posted with runOnUiThread so callers on any thread can move the camera.
     */
    public void changePositionAndZoom(LatLng latLng, float zoom, MapFinishListener mapFinishListener) {
        runOnUiThread(() -> animateToPosition(latLng, zoom, mapFinishListener));
    }

    private void animateToPosition(LatLng latLng, float zoom, MapFinishListener mapFinishListener) {
        // The posted runnable may run after the activity is destroyed, so it stops there.
        if (isDestroyed()) {
            return;
        }
        // Tilt and bearing are forced to 0 on every move.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,
                zoom, 0, 0));
        // Only onFinish notifies the caller; a cancelled animation leaves mapFinishListener
        // uncalled.
        aMap.animateCamera(cameraUpdate, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                if (mapFinishListener != null) {
                    mapFinishListener.onFinish();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Without a valid fix, nothing moves and mapFinishListener is never called.
     */
    public void changeToMyLocation(float zoom, MapFinishListener mapFinishListener) {

        if (LocationManager.getInstance().isLocationValid()) {
            changePositionAndZoom(LocationManager.getInstance().getCurLatLng(), zoom, mapFinishListener);
        }
    }

    /**
     * The dialog is built once and then reused. Its positive button opens the system location
     * settings, and it is shown only when not already visible.
     */
    public void showLocationSettingDialog() {
        if (locationDialog == null) {
            locationDialog = DialogUtil.creatBaseDialog(this, "定位失败", getString(R.string.openLocationService),
                    getString(R.string.permission_setting), getString(R.string.cancel)).getBuilder()
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    }).build();
        }
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }

    /**
     * Uses hide rather than dismiss, so the same dialog can be shown again; onDestroy dismisses
     * it.
     */
    public void hiddenLocationSettingDialog() {
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.hide();
        }
    }

    public AMap getMap() {
        return aMap;
    }

    public MapView getMapView() {
        return mMapView;
    }

    /**
     * Takes effect the next time the layer is rebuilt, not immediately.
     */
    public void isOpenMyLocation(boolean flag) {
        locationEnabled = flag;
    }

    /**
     * The map is cleared before mMapView.onDestroy, while aMap is still usable. The receiver and
     * listener registration are then removed, so no later fix or broadcast reaches this activity.
     */
    @Override
    public void onDestroy() {
        clearMapAllView();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (headBitmap != null) {
            headBitmap.recycle();
        }
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(locationReceiver);
        LocationManager.getInstance().removeLocationChangeListener(locationListenerRef);
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
        // Stops the shared location updates; onResume restarts them only when the fix is no longer
        // valid.
        LocationManager.getInstance().stopLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        startLocationIfNeeded();
    }


    /**
     * Reports only the first change after onTouch has set touchState to 0. Moves with no touch
     * since the last finish leave touchState at -1 and are skipped.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (touchState == -1 || !waitingFirstChange) {
            return;
        }
        if (mapStatusListener != null) {
            mapStatusListener.onFirstChange(cameraPosition);
        }
        waitingFirstChange = false;
    }

    /**
     * Sends userGesture and whether finishZoom differs from touchZoom; for example, a touch at
     * zoom 17 and a finish at 16 report true. It then resets all touch state so the next move
     * starts fresh.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        this.finishZoom = cameraPosition.zoom;
        if (mapStatusListener != null) {
            mapStatusListener.onStatusChangeFinish(userGesture, touchZoom != finishZoom, cameraPosition);
        }
        userGesture = false;
        touchState = -1;
        waitingFirstChange = true;
    }


    public void onTouchUp() {
    }

    public float touchDownX;
    public float touchDownY;

    public int touchState = -1;//0代表按下

    /**
     * getAction is compared unmasked, so values other than the plain constants fall through every
     * branch.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        CameraPosition cameraPosition = aMap.getCameraPosition();
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = motionEvent.getX();
            touchDownY = motionEvent.getY();
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            float moveX = motionEvent.getX();
            float moveY = motionEvent.getY();
            // The threshold is 1 pixel on either axis, measured from the last down point.
            if (Math.abs(moveX - touchDownX) > 1 || Math.abs(moveY - touchDownY) > 1) {
                onTouchMap();
            }
        }
        // 261: 第二根手指按下
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == 261) {
            touchState = 0;
            if (cameraPosition != null) {
                this.touchZoom = cameraPosition.zoom;
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (touchState == 0) {
                userGesture = true;
            } else {
                userGesture = false;
            }
        }
    }

    public void setOnMapStatusChangeListener(CameraChangeListener mapStatusListener) {
        this.mapStatusListener = mapStatusListener;
    }

    /**
     * When logged in with a stored avatar URL, Glide loads the bitmap and ImageUploader2 saves it.
     * A non-empty result is stored as the session id, which createLocationStyle reads as a file
     * path, and the layer is then rebuilt asynchronously. When logged in without a URL, nothing
     * changes. When logged out, the layer is rebuilt at once.
     */
    public void updateCurLocationLayer() {

        if (UserSession.getInstance().isLoggedIn()) {
            String userHeadImg = AppPrefs.getUserHeadImg();
            if (!TextUtils.isEmpty(userHeadImg)) {
                GlideUtils.with(DalviVoApp.getMyApplication()).asBitmap().load(userHeadImg).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ImageUploader2.saveBitmap(resource, "headImg", userHeadImg, new TextCallback() {
                            @Override
                            public void onResult(String resultUrl) {
                                if (TextUtils.isEmpty(resultUrl)) {
                                    return;
                                } else {
                                    LogUtil.e("asd", "cun");
                                    UserSession.getInstance().setSessionId(resultUrl);
                                    aMap.setMyLocationEnabled(locationEnabled);
                                    aMap.setMyLocationStyle(createLocationStyle());
                                }
                            }
                        });
                    }
                });
            }
        } else {
            aMap.setMyLocationEnabled(locationEnabled);
            aMap.setMyLocationStyle(createLocationStyle());
        }
    }



    // region Baidu map of the screens whose layout holds a com.baidu.mapapi.map.MapView under R.id.map

    public com.baidu.mapapi.map.BaiduMap baiduMap;

    /**
     * Posted by screens that wait for a valid city before loading; runs applyZoom.
     */
    public Runnable zoomTarget;

    /**
     * Taken from the Baidu MapView of the layout on first use; null when the layout has none.
     */
    public com.baidu.mapapi.map.BaiduMap getBaiduMap() {
        if (baiduMap == null) {
            View view = findViewById(R.id.map);
            if (view instanceof com.baidu.mapapi.map.MapView) {
                baiduMap = ((com.baidu.mapapi.map.MapView) view).getMap();
            }
        }
        return baiduMap;
    }

    /**
     * Run by ZoomTarget; by default moves the Baidu map to the user's position at the zoom.
     */
    public void applyZoom(float zoom) {
        zoomTo(zoom);
    }

    /**
     * Moves the Baidu map to the user's position at the given zoom. Does nothing without a fix.
     */
    public void zoomTo(float zoom) {
        if (LocationManager.getInstance().getCurLocation() == null) {
            return;
        }
        moveToLocation(LocationManager.getInstance().getAMapLat(), LocationManager.getInstance().getAMapLon(), zoom);
    }

    /**
     * getBaiduMap fills the baiduMap field on first use, so the field is non-null once this check
     * passes.
     */
    public void moveToLocation(double lat, double lon, float zoom) {
        if (getBaiduMap() == null) {
            return;
        }
        baiduMap.animateMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLngZoom(
                new com.baidu.mapapi.model.LatLng(lat, lon), zoom));
    }

    /**
     * Turns the Baidu my-location layer on or off; when on, it shows the current fix at once.
     */
    public void setLocationEnabled(boolean enabled) {
        if (getBaiduMap() == null) {
            return;
        }
        baiduMap.setMyLocationEnabled(enabled);
        AMapLocation location = LocationManager.getInstance().getCurLocation();
        if (enabled && location != null) {
            baiduMap.setMyLocationData(new com.baidu.mapapi.map.MyLocationData.Builder()
                    .accuracy(location.getAccuracy())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build());
        }
    }

    /**
     * Shows a text info window above the marker on the Baidu map, yOffset pixels up.
     */
    public void showInfoWindow(com.baidu.mapapi.map.Marker marker, String text, int yOffset) {
        if (marker == null || getBaiduMap() == null) {
            return;
        }
        android.widget.TextView textView = new android.widget.TextView(this);
        textView.setText(text);
        baiduMap.showInfoWindow(new com.baidu.mapapi.map.InfoWindow(textView, marker.getPosition(), yOffset));
    }

    /**
     * run calls applyZoom rather than zoomTo, so a subclass that overrides applyZoom changes what
     * a posted target does.
     */
    public class ZoomTarget implements Runnable {
        public final float zoom;

        public ZoomTarget(float zoom) {
            this.zoom = zoom;
        }

        @Override
        public void run() {
            applyZoom(zoom);
        }
    }

    // endregion

    /**
     * Moves the map to the user's position at the given zoom when run.
     */
    public class ZoomRunnable implements Runnable {
        public final float zoom;

        public ZoomRunnable(float zoom) {
            this.zoom = zoom;
        }

        @Override
        public void run() {
            // Goes through the AMap camera, so it is a no-op until LocationManager has a fix.
            moveToCurrentLocation(zoom);
        }
    }
}
