/*
 * A base for map screens that hosts an AMap MapView, forwards the fragment lifecycle to it, and
 * feeds the map's my-location layer with fixes from LocationManager. Fixes arrive on two paths:
 * the LocationChangeListener callback locationChanged, and a local broadcast caught by
 * LocationReceiver. Both paths post openCurLocationLayer to the main thread and pass the fix to
 * the listener the map handed over in activate. onTouch records touchMode, startZoom and isDrag,
 * which onCameraChange and onCameraChangeFinish read to report drags and zoom changes to the two
 * status listeners. onCreateImpl needs mMapView already bound, since it calls onCreate and initMap
 * on it.
 */
package com.jaldelin.dalvivo.module.base.fragment;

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
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapStyleLoader;
import com.jaldelin.dalvivo.module.map.callback.MapStatusListener;
import com.jaldelin.dalvivo.module.map.route.BaseRouteManager;
import com.jaldelin.dalvivo.module.map.route.RouteHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import account.UserSession;

import app.route.RoutePlanner;

import java.io.File;
import java.lang.ref.WeakReference;

import app.base.PresenterLifecycle;

import of.ScreenMetrics;

import app.common.LocalTipsManager;
import app.common.ImageUploader2;
import app.common.TextCallback;
import app.common.AppPrefs;

import app.ui.callback.ResultCallback;

/**
 * P is the presenter type handed to BaseMvpFragment. Implementing LocationSource lets the map
 * attach and detach its location listener through activate and deactivate.
 */
public abstract class MapFragment<P extends PresenterLifecycle> extends BaseMvpFragment<P> implements LocationManager.LocationChangeListener, AMap.OnCameraChangeListener, AMap.OnMapTouchListener, LocationSource {

    /**
     * Returned by getCurZoom when no camera position exists, and the start value of mZoomLevel.
     */
    public static final float MAP_ZOOM_DEFAULT = 17.0f;
    @BindView(R.id.map)
    public MapView mMapView;
    public RoutePlanner routePlan;
    /** The route a screen draws with RouteHelper (driving route between two points). */
    public RouteHelper routeHelper;
    /** The route a screen draws and searches with a route manager. */
    public BaseRouteManager routeManager;
    /** A delayed task of the screen, cancelled when the screen is destroyed. */
    public Runnable pendingTask;
    public int refreshDistance = 2000;

    public float getDefaultZoom() {
        return MAP_ZOOM_DEFAULT;
    }

    public AMap mMap;
    /**
     * Passed as the interval of the my-location style built in getMyLocationConfig.
     */
    private static final int TIME_SPAN = 5000;
    /**
     * Set by activate and cleared by deactivate; while it is null, incoming fixes are not passed
     * to the map.
     */
    private LocationSource.OnLocationChangedListener mOnLocationChangedListener;
    /**
     * Created in registerLocationReceiver during initMap and unregistered in onDestroyView.
     */
    private MapFragment<P>.LocationReceiver localBroadcast;
    /**
     * The handle LocationManager returns on registration; onDestroyView gives it back to
     * removeLocationChangeListener.
     */
    private WeakReference<LocationManager.LocationChangeListener> locationListenerRef;
    public MyLocationStyle myLocationStyle;

    private CameraChangeListener mapStatusChange;

    private MapStatusListener mapStatusListener;

    /**
     * 用来判断是不是第一次进来
     */
    public boolean isFirst = true;

    /**
     * 是否已经定位成功过
     */
    public boolean hasLocation = false;

    /**
     * Limits onLocationFail to the first failure seen by either checkPermission's default callback
     * or checkLocation, while showLocationFail runs on every failure that finds no valid city
     * code.
     */
    public boolean isFirstLocationFail = true;


    /**
     * Touch-down point; onTouch compares later move positions against it.
     */
    public float startX;

    public float startY;
    /**
     * Login state at creation or at the last comparison in openCurLocationLayer; a difference
     * triggers updateCurLocationLayer so the icon is rebuilt.
     */
    private boolean loginStatus = UserSession.getInstance().isLoggedIn();


    /**
     * Static, so one value is shared by every instance; nothing in this class changes it.
     */
    public static float mZoomLevel = MAP_ZOOM_DEFAULT;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        // The MapView must receive onCreate before initMap reads the AMap from it.
        mMapView.onCreate(savedInstanceState);
        initMap();
        //注册
        locationListenerRef = LocationManager.getInstance().addLocationChangeListener(this);
    }

    public void checkPermission() {
        checkPermission(null);
    }

    /**
     * Starts a location request with true as the second argument, where checkLocation passes
     * false. With no callback given, it builds a default one. In that callback, success and
     * failure both end with onLocationDone, and onDone reports onLocationStart. A failure is shown
     * only when LocationManager holds no valid city code.
     */
    public void checkPermission(ResultCallback call) {
        if (getActivity() == null) {
            return;
        }
        if (call == null) {
            call = new ResultCallback() {
                @Override
                public void onSuccess() {
                    onLocationDone();
                }

                @Override
                public void onDone() {
                    MapFragment.this.onLocationStart();
                }

                @Override
                public void onFail() {
                    onLocationDone();
                    if (getActivity() != null) {
                        //此处判断是否有已经定位的地址城市，有就不show了
                        if (!LocationManager.getInstance().isCityCodeValid()) {
                            showLocationFail();
                            if (isFirstLocationFail) {
                                onLocationFail();
                                isFirstLocationFail = false;
                            }
                        }
                    }
                }

            };
        }
        LocationManager.getInstance().startLocation(getActivity(), true, call);
    }

    /**
     * Requests a fix only when LocationManager's current one is not valid. It handles failures
     * alone, with the same city-code check and one-time onLocationFail as checkPermission's
     * default callback.
     */
    private void checkLocation() {
        if (getActivity() != null && !LocationManager.getInstance().isLocationValid()) {
            LocationManager.getInstance().startLocation(getActivity(), false, new ResultCallback() {
                @Override
                public void onFail() {
                    if (getActivity() != null && !LocationManager.getInstance().isCityCodeValid()) {
                        showLocationFail();
                        if (isFirstLocationFail) {
                            onLocationFail();
                            isFirstLocationFail = false;
                        }
                    }
                }

                @Override
                public void onDone() {

                }

                @Override
                public void onSuccess() {

                }
            });
        }
    }

    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean fromVisibleHint) {
        super.onVisibilityChangedToUser(isVisibleToUser, fromVisibleHint);
        // The work runs 1000 ms later on the main thread. The first run calls checkPermission
        // regardless of visibility. Later visible runs call checkLocation instead, and hidden runs
        // stop location updates. For example, a first visible call skips checkLocation because
        // isFirst is still true, runs checkPermission, then sets isFirst to false. A first hidden
        // call stops location and then starts a request through checkPermission.
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (isVisibleToUser) {
                    if (!isFirst) {
                        checkLocation();
                    }
                } else {
                    LocationManager.getInstance().stopLocation();
                }
                if (isFirst) {
                    checkPermission();
                    isFirst = false;
                }
            }
        }, 1000L);
    }

    public void onLocationStart() {
    }

    public void showLocationFail() {

    }


    public void onLocationFail() {
    }


    /**
     * Passing true asks AMap to keep the my-location overlay while removing the other overlays.
     */
    public void clearMapAllView() {
        //关闭所有图层
        mMap.clear(true);
    }

    /**
     * 将生命周期同步给MapView
     */

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {

        // Overlays are cleared and both listeners unregistered before super, and the MapView is
        // destroyed last. mMap is used unchecked, so initMap must have run.
        clearMapAllView();

        //取消注册
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(localBroadcast);
        LocationManager.getInstance().removeLocationChangeListener(locationListenerRef);
        super.onDestroyView();

        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        // The MapView is paused and resumed after the fragment's own handling, and only when it is
        // still bound.
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }


    /**
     * Hides the my-location layer; the next fix passed to openCurLocationLayer turns it back on
     * with a fresh style.
     */
    public void closeCurLocationLayer() {
        mMap.setMyLocationEnabled(false);
    }

    /**
     * Handles two local actions: LOCATION_CHANGE, which carries an AMapLocation extra under the
     * same key, and SELECT_CITY_CODE_CHANGE, whose cityCode extra goes to cityChanged. It holds
     * the fragment weakly and returns once the fragment has been collected.
     */
    public class LocationReceiver extends BroadcastReceiver {
        public WeakReference<MapFragment> fragmentRef;

        public LocationReceiver(MapFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands the broadcast to the analytics tracking helper before any handling.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            if (TextUtils.equals(intent.getAction(), "LOCATION_CHANGE")) {//定位成功


                if (fragmentRef == null || fragmentRef.get() == null) {
                    return;
                }

                final MapFragment fragment = fragmentRef.get();

                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    if ("LOCATION_CHANGE".equals(intent.getAction())) {
                        // A missing extra, or one that is not an AMapLocation, is ignored.
                        final Parcelable parcelable = intent.getParcelableExtra("LOCATION_CHANGE");
                        if (parcelable instanceof AMapLocation) {
                            final AMapLocation location = (AMapLocation) parcelable;
                            // Posted to the UI thread, the same path locationChanged uses for the
                            // layer and the listener.
                            AsyncTaskUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fragment.openCurLocationLayer();
                                    if (fragment.mOnLocationChangedListener != null) {
                                        fragment.mOnLocationChangedListener.onLocationChanged(location);
                                    }
                                }
                            });

                        }
                    }
                }
            } else if (TextUtils.equals(intent.getAction(), "SELECT_CITY_CODE_CHANGE")) {//城市code变化
                if (fragmentRef == null || fragmentRef.get() == null) {
                    return;
                }

                fragmentRef.get().cityChanged(intent.getStringExtra("cityCode"));
            }
        }

    }

    /**
     * Hook for SELECT_CITY_CODE_CHANGE broadcasts; cityCodeOrig is null when the intent carries no
     * cityCode extra.
     */
    public void cityChanged(String cityCodeOrig) {

    }


    /**
     * 初始化MAP
     */
    public void initMap() {
        // The location source must be set so that the map calls activate and hands over the
        // listener that fixes are fed to.
        mMap = mMapView.getMap();
        //设置定位源
        mMap.setLocationSource(this);
        // 添加本地广播监听，监听当前定位是否有变化
        registerLocationReceiver();

        UiSettings uiSettings = mMap.getUiSettings();
        // The logo is pushed toward the bottom-right corner. The margins are the screen height
        // less 70 dp and the screen width less 90 dp, each converted to px.
        uiSettings.setLogoBottomMargin(ScreenMetrics.getScreenHeight(requireContext()) - ScreenMetrics.dp2px(requireContext(), 70));
        uiSettings.setLogoLeftMargin(ScreenMetrics.getScreenWidth(requireContext()) - ScreenMetrics.dp2px(requireContext(), 90));
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        mMap.setOnCameraChangeListener(this);
        // Touch events drive the gesture state read by the camera callbacks; the load event
        // reaches the onMapLoaded hook.
        mMap.setOnMapTouchListener(this::onTouch);
        mMap.setOnMapLoadedListener(this::onMapLoaded);

        // The custom style needs an activity, so a detached fragment keeps the default style.
        if (getActivity() != null) {
            MapStyleLoader.applyCustomMapStyle(getActivity(), mMap);
        }
    }

    public AMap getMap() {
        return mMap;
    }

    public MapView getMapView() {
        return mMapView;
    }

    /**
     * Registers on the application's LocalBroadcastManager, the same instance onDestroyView
     * unregisters from.
     */
    private void registerLocationReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LOCATION_CHANGE");
        intentFilter.addAction("SELECT_CITY_CODE_CHANGE");
        localBroadcast = new LocationReceiver(MapFragment.this);
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(localBroadcast, intentFilter);
    }

    /**
     * Zoom recorded on down, move and second-pointer events; onCameraChangeFinish compares it with
     * finishZoom to tell whether the gesture zoomed.
     */
    private float startZoom;

    /**
     * 拖动状态
     */
    private boolean firstMove = true;
    /**
     * isDrag is true after an up that follows a down or move. touchMode is -1 until a touch
     * arrives after the last settled change, and 0 after it. Both are reset in
     * onCameraChangeFinish.
     */
    private boolean isDrag = false;
    private int touchMode = -1;

    /**
     * Every camera change, gesture or animation, calls onLocationDone. onFirstChange is reported
     * only when a touch started the change, and only once until onCameraChangeFinish resets
     * firstMove.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        //相机变化时通知定位结束
        onLocationDone();

        if (touchMode != -1) {//正常拖动或缩放
            if (firstMove) {//只回调一次，代表第一次变动
                if (mapStatusChange != null) {
                    mapStatusChange.onFirstChange(cameraPosition);
                }
                firstMove = false;
            }
        }

    }

    private float finishZoom;


    /**
     * The zoomed flag is an exact float comparison: a pan that starts at 17.0 and ends at 17.0
     * reports false. startZoom is only set by touches, so a programmatic move compares against the
     * last gesture's zoom.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        finishZoom = cameraPosition.zoom;
        if (mapStatusChange != null) {
            mapStatusChange.onStatusChangeFinish(isDrag, startZoom != finishZoom, cameraPosition);
        }
        if (mapStatusListener != null) {
            // The move is reported finished on every settled change; hasGesture tells whether a
            // touch moved the camera.
            mapStatusListener.onStatusChangeFinish(true, isDrag, cameraPosition);
        }
        // Resetting here makes the next gesture report its first change and drag state afresh.
        isDrag = false;
        touchMode = -1;
        //重置
        firstMove = true;
    }

    /**
     * Hook called for each move event more than 1 px from the touch-down point on either axis.
     */
    public void onTouchMap() {

    }


    /**
     * Runs for every touch on the map, before the camera callbacks that read the state it sets.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        CameraPosition cameraPosition = mMap.getCameraPosition();
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {//点下
            startX = motionEvent.getX();
            startY = motionEvent.getY();

        }

        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {//点下不放,拖动
            float endX = motionEvent.getX();
            float endY = motionEvent.getY();
            float dX = Math.abs(endX - startX);
            float dY = Math.abs(endY - startY);

            // For example, a start of (100, 100) and a move to (101.5, 100) give dX 1.5, which
            // exceeds 1, so onTouchMap runs.
            if (dX > 1 || dY > 1) {
                //移动
                onTouchMap();
            }
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE ||
                motionEvent.getAction() == MotionEvent.ACTION_POINTER_2_DOWN) {
            touchMode = 0;
            if (cameraPosition != null) {
                startZoom = cameraPosition.zoom;
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Any down or move since the last settled change leaves touchMode at 0, so the up that
            // follows marks a drag.
            if (touchMode == 0) {
                isDrag = true;
            } else {
                isDrag = false;
            }
        }
    }

    /**
     * The first call runs onFirstLocationSuccess even when success is false. The host activity
     * must be a SuperBaseActivity, because it is cast to one for the GPS tip.
     */
    @Override
    public void locationChanged(final boolean success) {
        if (!hasLocation) {
            onFirstLocationSuccess();
            hasLocation = true;
        }


        if (getActivity() != null) {
            AsyncTaskUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openCurLocationLayer();
                    if (mOnLocationChangedListener != null) {
                        // Skipped when LocationManager holds no current fix.
                        if (LocationManager.getInstance().getCurLocation() != null) {
                            mOnLocationChangedListener.onLocationChanged(LocationManager.getInstance().getCurLocation());
                        }
                    }
                }
            });
            if (success) {
                LocalTipsManager.hideGpsTip((SuperBaseActivity) getActivity());
            } else {
                LocalTipsManager.showGpsTip((SuperBaseActivity) getActivity());
            }
        }
    }

    public void onFirstLocationSuccess() {
    }

    public void onLocationDone() {
    }


    /**
     * The map calls this when the location source is attached, and deactivate when it is removed.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mOnLocationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mOnLocationChangedListener = null;
    }

    /**
     * Falls back to MAP_ZOOM_DEFAULT when there is no map or camera position yet. getCenterLatLng
     * and getCameraPosition return null in the same case.
     */
    public float getCurZoom() {
        if (mMap != null && mMap.getCameraPosition() != null) {
            return mMap.getCameraPosition().zoom;
        }
        return MAP_ZOOM_DEFAULT;
    }

    public LatLng getCenterLatLng() {
        if (mMap != null && mMap.getCameraPosition() != null) {
            return mMap.getCameraPosition().target;
        }
        return null;
    }

    public CameraPosition getCameraPosition() {
        if (mMap != null && mMap.getCameraPosition() != null) {
            return mMap.getCameraPosition();
        }
        return null;
    }

    public void changePositionAndZoom(double latitude, double longitude, float zoom) {
        changePositionAndZoom(latitude, longitude, zoom, null);
    }

    public void changePositionAndZoom(double latitude, double longitude, float zoom, MapFinishListener finishListener) {
        changePositionAndZoom(new LatLng(latitude, longitude), zoom, finishListener);
    }

    /**
     * Runs on the UI thread and is skipped once the activity is destroyed; a detached fragment
     * with a null activity still proceeds. The camera is built with tilt and bearing 0.
     * finishListener is called only when the animation finishes, not when it is cancelled.
     */
    public void changePositionAndZoom(LatLng latLng, float zoom, MapFinishListener finishListener) {
        AsyncTaskUtils.runOnUiThread(() -> {
            if (getActivity() != null && getActivity().isDestroyed()) {
                return;
            }
            CameraPosition mCameraPosition = new CameraPosition(latLng, zoom, 0, 0);
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(mCameraPosition);
            mMap.animateCamera(mCameraUpdate, new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        });
    }


    public void changePositionAndZoom(double latitude, double longitude) {
        // Keeps the current zoom, so mMap and its camera position must already exist.
        changePositionAndZoom(latitude, longitude, mMap.getCameraPosition().zoom);
    }


    private MaterialDialog openLocationSettingDialog;

    public void showLocationSettingDialog() {
        if (getActivity() == null) {
            return;
        }
        // Built once and reused; show is skipped while the dialog is already visible.
        if (openLocationSettingDialog == null) {

            String contentText = getString(R.string.openLocationService);
            String positiveText = getString(R.string.permission_setting);
            String negativeText = getString(R.string.cancel);

            openLocationSettingDialog = DialogUtil.creatBaseDialog(getActivity(), "定位失败", contentText, positiveText, negativeText)
                    .getBuilder().onPositive((dialog, which) -> {
                        // Opens the system location settings screen.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }).build();

        }
        if (!openLocationSettingDialog.isShowing()) {
            openLocationSettingDialog.show();
        }
    }

    /**
     * Assigned nowhere else in this class, so updateCurLocationLayer always passes true.
     */
    private boolean isOpenLocation = true;

    private Bitmap myLocaationBitmap;

    /**
     * 更新定位图标
     */
    public void updateCurLocationLayer() {
        if (UserSession.getInstance().isLoggedIn()) {
            String headImg = AppPrefs.getUserHeadImg();
            if (!TextUtils.isEmpty(headImg)) {
                GlideUtils.with(DalviVoApp.getMyApplication()).asBitmap().load(headImg).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ImageUploader2.saveBitmap(resource, "headImg", headImg, new TextCallback() {
                            @Override
                            public void onResult(String result) {
                                if (TextUtils.isEmpty(result)) {
                                    return;
                                }
                                LogUtil.e("asd", "cun");
                                // getMyLocationConfig reads this stored value back as the file
                                // path of the icon image, so it must be set before the style is
                                // built.
                                UserSession.getInstance().setSessionId(result);
                                //此处，只有会员图标出现才表示缓存头像完成了。
                                mMap.setMyLocationEnabled(isOpenLocation);
                                mMap.setMyLocationStyle(getMyLocationConfig());
                            }
                        });
                    }
                });
            }
        } else {
            mMap.setMyLocationEnabled(isOpenLocation);
            mMap.setMyLocationStyle(getMyLocationConfig());
        }

    }

    /**
     * 自定义定位图标
     */
    public MyLocationStyle getMyLocationConfig() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.interval(TIME_SPAN);//设置定位间隔
        myLocationStyle.anchor(0.5f, 0.5f);
        // 自定义系统定位蓝点
        View view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.my_map_location, null);
        CircleImageView headImg = view.findViewById(R.id.head);

        String headImgStr = UserSession.getInstance().getSessionId();

        if (!TextUtils.isEmpty(headImgStr)) {
            LogUtil.e("asd", headImgStr);
            File file = new File(headImgStr);
            if (file.exists()) {
                myLocaationBitmap = BitmapFactory.decodeFile(headImgStr);
                headImg.setImageBitmap(myLocaationBitmap);
                LogUtil.e("asd", "qu");
            }
        } else {
            headImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_profile_default));
        }
        // fromView renders the inflated layout into the bitmap the map draws as the location icon.
        BitmapDescriptor pinBitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        myLocationStyle.myLocationIcon(pinBitmapDescriptor);

        return myLocationStyle;

    }

    /**
     * When the layer is off, it is enabled with a fresh style. When it is already on, the icon is
     * rebuilt only if login state changed since the last check. For example, after a login,
     * loginStatus false against true triggers updateCurLocationLayer.
     */
    public void openCurLocationLayer() {
        if (!mMap.isMyLocationEnabled()) {
            mMap.setMyLocationEnabled(true);
            MyLocationStyle myLocationStyle = MapFragment.this.getMyLocationConfig();
            mMap.setMyLocationStyle(myLocationStyle);
        } else {
            if (loginStatus != UserSession.getInstance().isLoggedIn()) {
                loginStatus = UserSession.getInstance().isLoggedIn();
                updateCurLocationLayer();
            }
        }
    }


    /**
     * Each setter keeps one listener, replacing the previous one; null stops that kind of report.
     */
    public void setOnMapStatusChangeListener(CameraChangeListener mapStatusChange) {
        this.mapStatusChange = mapStatusChange;
    }

    public void setOnMapStatusListener(MapStatusListener mapStatusListener) {
        this.mapStatusListener = mapStatusListener;
    }

    /**
     * Called once the map has loaded its tiles; screens start their first camera move here.
     */
    protected void onMapLoaded() {
    }

    /**
     * Moves the map to the user's position at the given zoom; does nothing while no fix exists.
     */
    protected void moveToCurrentLocation(float zoom) {
        if (LocationManager.getInstance().getCurLocation() == null) {
            return;
        }
        // The move goes through changePositionAndZoom, so it animates on the main thread at the
        // given zoom.
        changePositionAndZoom(LocationManager.getInstance().getAMapLat(),
                LocationManager.getInstance().getAMapLon(), zoom);
    }

    /**
     * Locates the user again (quietly, as on a later visit) so the map shows a fresh position.
     */
    public void refreshLocation() {
        // No request is made while LocationManager's current fix is still valid.
        checkLocation();
    }

    /**
     * The back button of a map screen: the host handles it as its own back press.
     */
    public void goBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }


    /**
     * Moves the map to the user's position at the given zoom (the move itself runs on the main
     * thread), so it can be handed to a worker.
     */
    public class LocateRunnable implements Runnable {
        public final float zoom;

        public LocateRunnable(float zoom) {
            this.zoom = zoom;
        }

        @Override
        public void run() {
            // Checked when run, not when constructed, so a fix that arrives in between is used.
            if (LocationManager.getInstance().getCurLocation() == null) {
                return;
            }
            changePositionAndZoom(LocationManager.getInstance().getAMapLat(),
                    LocationManager.getInstance().getAMapLon(), zoom);
        }
    }
}
