/*
 * Provides a base activity that runs turn-by-turn driving or walking navigation on the AMap
 * navigation SDK. Subclasses supply the layout, the view setup, the presenter, and how errors and
 * the end of navigation are shown. A subclass assigns naviView, fills the destination through
 * setEndLat and calls initNavigation, which styles the view and registers this activity as a
 * listener on the shared AMapNavi instance. The SDK then drives the flow through callbacks:
 * initialization success calculates the route, a calculated route starts navigation, and arrival
 * or the end of emulation calls finishNavigation. The isDriveRoute flag selects both the view
 * styling and the route type, and onDestroy releases the view, the avatar bitmap and the shared
 * navigator.
 */
package com.jaldelin.dalvivo.module.navigation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;

import app.base.BasePresenter;
import lib.mobile.app.module.profile.cache.UserCache;
import lib.mobile.app.module.utils.AssetFileUtil;
import lib.mobile.app.helper.DeviceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the navigation, navigation-view and parallel-road listener interfaces itself, so one
 * instance receives every SDK callback; most are empty hooks that subclasses may override.
 */
public abstract class BaseNavigationActivity<P extends BasePresenter> extends CheckNavigationPermissionActivity<P>
        implements AMapNaviListener, AMapNaviViewListener, ParallelRoadListener {

    /**
     * Null until initNavigation obtains the instance, and it stays null if AMapNavi.getInstance
     * throws, which is why setEmulator and onDestroy check it.
     */
    public AMapNavi navi;
    /**
     * Never assigned here: a subclass must set it before initNavigation, onResume or onPause run,
     * since those dereference it without a check.
     */
    public AMapNaviView naviView;
    public AMap map;
    /**
     * True for driving, false for walking; it selects both the options built in setConfig and
     * whether calculateRoute asks for a drive or a walk route.
     */
    public boolean isDriveRoute;
    /**
     * Destinations for a drive route. setEndLat appends to it on every call, so calling it twice
     * with the same point adds that point twice.
     */
    public final List<NaviLatLng> endPoints = new ArrayList<>();
    /**
     * Latest end point given to setEndLat; a walk route is calculated to this single point, so it
     * must be set before initialization succeeds.
     */
    public NaviLatLng destination;
    public List<NaviLatLng> wayPoints = new ArrayList<>();
    public NaviLatLng defaultStart = new NaviLatLng(40.108975, 116.299772);
    public NaviLatLng defaultEnd = new NaviLatLng(39.950946, 116.464429);
    /**
     * Decoded from the avatar file only for walking routes, and kept so onDestroy can recycle it.
     */
    public Bitmap avatarBitmap;
    /**
     * Records the last request made to setEmulator, even one made while the navigator was not yet
     * available.
     */
    public boolean isEmulating = false;

    /**
     * Styles the view before obtaining the navigator, because setConfig needs naviView and
     * isDriveRoute, both set first. The listener registered on navi leads to onInitNaviSuccess or
     * onInitNaviFailure, which start route calculation or report the error.
     */
    public void initNavigation(boolean isDriveRoute, int orderType) {
        this.isDriveRoute = isDriveRoute;
        naviView.setAMapNaviViewListener(this);
        // The car-up setting picks view mode 0, otherwise 1; setConfig also reads it to place the
        // car lower on screen.
        if (DeviceUtil.isCarUpMode()) {
            naviView.setNaviMode(0);
        } else {
            naviView.setNaviMode(1);
        }
        map = naviView.getMap();
        UiSettings settings = map.getUiSettings();
        settings.setZoomControlsEnabled(false);
        setConfig(isDriveRoute, orderType);
        try {
            // AMapNavi is a process-wide instance created from the application context. If it
            // throws, navi stays unset and the failure goes to onInitNaviFailure.
            navi = AMapNavi.getInstance(getApplicationContext());

            navi.addAMapNaviListener(this);
            navi.setUseInnerVoice(true);
            navi.addParallelRoadListener(this);
            navi.setEmulatorNaviSpeed(160);
        } catch (AMapException e) {
            e.printStackTrace();
            onInitNaviFailure();
        }
    }

    /**
     * Runs from onInitNaviSuccess, so navi is non-null here. The route preferences are read at
     * call time, and endPoints or destination must already be filled by setEndLat.
     */
    private void calculateRoute() {
        int strategy = 0;
        try {
            // The local names differ from the getters they read. Going by the getters,
            // strategyConvert receives in order the avoid-congestion, avoid-highway, save-cost and
            // highway-first settings, then true to ask for several routes.
            boolean choiceWay = DeviceUtil.isAvoidCongestion();
            boolean highSpeed = DeviceUtil.isSaveCost();
            boolean cost = DeviceUtil.isAvoidHighway();
            boolean avoid_congestion = DeviceUtil.isHighwayFirst();
            //多路径
            strategy = navi.strategyConvert(choiceWay, cost, highSpeed, avoid_congestion, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        navi.setMultipleRouteNaviMode(true);
        // A drive route uses the endPoints list plus wayPoints; a walk route uses only destination
        // and ignores waypoints.
        if (isDriveRoute) {
            navi.calculateDriveRoute(endPoints, wayPoints, strategy);
        } else {
            navi.calculateWalkRoute(destination);
        }
    }

    /**
     * Builds every view option locally and applies them with a single setViewOptions call at the
     * end; naviView must already be assigned.
     */
    public void setConfig(boolean isDriveRoute, int orderType) {
        AMapNaviViewOptions options = new AMapNaviViewOptions();
        options.setCustomMapStylePath(AssetFileUtil.getAssetFilePath(this, "style.data"));
        BitmapDescriptor mEndBitMapDescriptor;
        options.setCompassEnabled(true);
        options.setAutoChangeZoom(true);
        options.setAutoNaviViewNightMode(true);
//        路径起终点的图标
        mEndBitMapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.img_num_p_select);
        // An orderType of 5 swaps the end marker to the car-position icon; every other value keeps
        // the default end icon.
        if (orderType == 5) {
            mEndBitMapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_carposition);
        }
        options.setEndPointBitmap(mEndBitMapDescriptor.getBitmap());
        options.setLayoutVisible(false);
        options.setLeaderLineEnabled(Color.RED);
        options.setNaviArrowVisible(true);
        options.setScreenAlwaysBright(true);
        options.setRouteListButtonShow(false);
        options.setSettingMenuEnabled(false);
        options.setTilt(40);
        options.setAutoDisplayOverview(false);

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.img_way_point);
        Bitmap bitmap = bitmapDescriptor.getBitmap();
        options.setWayPointBitmap(bitmap);
        RouteOverlayOptions overlayOptions = new RouteOverlayOptions();
        // In car-up mode the anchor sits at 2000/3000, about 0.667 of the view height, versus 0.6
        // otherwise, so the car is drawn further down.
        if (DeviceUtil.isCarUpMode()) {
            options.setPointToCenter(0.5d, 2000d / 3000D);
        } else {
            options.setPointToCenter(0.5d, 0.6d);
        }
        options.setAutoLockCar(true);
        // Driving shows traffic: one textured bitmap per traffic state, plus one for the part of
        // the route already passed.
        if (isDriveRoute) {
            options.setAfterRouteAutoGray(true);
            options.setCarBitmap(BitmapDescriptorFactory.fromResource(R.drawable.icon_carposition).getBitmap());
            options.setCameraInfoUpdateEnabled(true);
            options.setCameraBubbleShow(true);
            options.setLaneInfoShow(true);
            options.setRealCrossDisplayShow(false);
            options.setModeCrossDisplayShow(false);
            options.setTrafficBarEnabled(false);
            options.setTrafficInfoUpdateEnabled(true);
            options.setTrafficLayerEnabled(true);
            options.setTrafficLine(true);
            BitmapDescriptor smooth = BitmapDescriptorFactory.fromResource(R.drawable.navi_green);
            BitmapDescriptor unknown = BitmapDescriptorFactory.fromResource(R.drawable.navi_nomal);
            BitmapDescriptor slow = BitmapDescriptorFactory.fromResource(R.drawable.navi_slow);
            BitmapDescriptor jam = BitmapDescriptorFactory.fromResource(R.drawable.navi_bad);
            BitmapDescriptor veryJam = BitmapDescriptorFactory.fromResource(R.drawable.navi_very_bad);
            BitmapDescriptor pass = BitmapDescriptorFactory.fromResource(R.drawable.navi_pass);
            overlayOptions.setSmoothTraffic(smooth.getBitmap());
            overlayOptions.setUnknownTraffic(unknown.getBitmap());
            overlayOptions.setSlowTraffic(slow.getBitmap());
            overlayOptions.setJamTraffic(jam.getBitmap());
            overlayOptions.setVeryJamTraffic(veryJam.getBitmap());
            overlayOptions.setPassRoute(pass.getBitmap());
            overlayOptions.setTurnArrowIs3D(true);
            options.setRouteOverlayOptions(overlayOptions);
        } else {
            // Walking draws the user avatar inside an inflated marker layout, which fromView turns
            // into the car bitmap below, so the image must be set on it first.
            View view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.my_map_location, null);
            CircleImageView head_portrait = view.findViewById(R.id.head);
            String filePath = UserCache.getInstance().getAvatarPath();
            // An empty avatar path gets the default profile image. A non-empty path whose file is
            // missing leaves the layout's own image and keeps avatarBitmap null.
            if (!TextUtils.isEmpty(filePath)) {
                LogUtil.e("asd", filePath);
                File file = new File(filePath);
                if (file.exists()) {
                    avatarBitmap = BitmapFactory.decodeFile(filePath);
                    head_portrait.setImageBitmap(avatarBitmap);
                    LogUtil.e("asd", "qu");
                }
            } else {
                head_portrait.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_profile_default));
            }
//        设置小车样式
            options.setCarBitmap(BitmapDescriptorFactory.fromView(view).getBitmap());
            options.setSensorEnable(true);
            overlayOptions.setTurnArrowIs3D(true);
            //规划路线配置
            BitmapDescriptor normal = BitmapDescriptorFactory.fromResource(R.drawable.img_map_planning);
            overlayOptions.setLineWidth(ResourceUtils.getDimension(R.dimen.dimen_12_dip));
            overlayOptions.setNormalRoute(normal.getBitmap());
            options.setRouteOverlayOptions(overlayOptions);
        }
        naviView.setViewOptions(options);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private Bundle savedState;

    /**
     * 读取启动参数，在布局加载之后、视图初始化之前调用
     */
    public void initIntentData() {
    }

    public abstract int getLayoutId();

    public abstract void initViews(Bundle bundle);

    public abstract void initPresenter();

    @Override
    public int getLayoutId2() {
        return getLayoutId();
    }

    /**
     * The intent is read first, because the views are set up from its values; the presenter comes
     * last, once the map exists.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        // Kept in a field so that initViews, which takes no argument, can pass the state on to
        // initViews(Bundle).
        savedState = savedInstanceState;
        initIntentData();
    }

    @Override
    public void initViews() {
        initViews(savedState);
        initPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * 导航是否结束<br/>
     */
    public abstract void finishNavigation();

    public abstract void showNaviError(int errorCode);

    @Override
    public void onInitNaviFailure() {
        // -1000 is the fixed code used for a failed navigator setup; route failures pass their own
        // code through onCalculateRouteFailure(int).
        showNaviError(-1000);
    }

    /**
     * 初始化成功
     */
    @Override
    public void onInitNaviSuccess() {
        // The progress dialog opened next is closed by either onCalculateRouteSuccess or
        // onCalculateRouteFailure.
        calculateRoute();
//        启动时先计算路线，然后才有数据
        showNoCancelProgressDialog();
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo arg0) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] arg0) {
    }

    /**
     * 启动导航后回调函数
     */
    @Override
    public void onStartNavi(int arg0) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        hideNoCancelProgressDialog();
        // Navigation starts in mode 1 on every successful calculation, whatever isEmulating holds;
        // only setEmulator switches to mode 2.
        navi.startNavi(1);
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
        hideNoCancelProgressDialog();
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // A code of 0 shows no error, but the dialog is hidden in every case.
        if (errorInfo != 0)
            showNaviError(errorInfo);
        hideNoCancelProgressDialog();
    }

    /**
     * 到达目的地后回调函数
     */
    @Override
    public void onArriveDestination() {
        LogUtil.e("=====您已进入目的网点======");
        // Real arrival ends in finishNavigation, the same hook used when an emulated run stops.
        finishNavigation();
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    /**
     * 途径点到达后回调函数
     */
    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    /**
     * GPS开关状态回调函数
     */
    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    /**
     * 导航播报信息回调函数
     */
    @Override
    public void onGetNavigationText(int type, String text) {
    }

    /**
     * 模拟导航停止后回调函数
     */
    @Override
    public void onEndEmulatorNavi() {
        LogUtil.e("=====结束模拟导航======");
        // Ending emulation finishes navigation exactly as a real arrival does, so subclasses
        // cannot tell the two apart from this call alone.
        finishNavigation();
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] arg0) {
    }

    public void updateIntervalCameraInfo(AMapNaviCameraInfo arg0,
                                         AMapNaviCameraInfo arg1, int arg2) {
    }

    /****** 路口放大图相关回调（可基于高德地图SDK 进行二次渲染）  *****/
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] background_laneInfo, byte[] select_laneInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] arg0) {
    }

    /**
     * Empty hook for the parallel-road listener registered in initNavigation.
     */
    @Override
    public void notifyParallelRoad(int i) {
    }

    /**
     * 前方长时间拥堵重新规划路线
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    /**
     * 拥堵路段导航路线已展示给用户
     */
    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    /**
     * 发生偏航重新规划后
     */
    @Override
    public void onReCalculateRouteForYaw() {
    }

    /**
     * 模拟导航
     */
    public void setEmulator(boolean enable) {
        // The flag is stored before the null check, so a request made before the navigator exists
        // is still recorded.
        isEmulating = enable;
        if (navi == null) {
            return;
        }
        // When enabling, GPS is stopped; the current session is paused and stopped before
        // navigation restarts in mode 2 for emulation or mode 1 for real GPS navigation.
        if (enable) {
            navi.stopGPS();
        }
        navi.pauseNavi();
        navi.stopNavi();
        navi.startNavi(enable ? 2 : 1);
        // Voice guidance is restarted for either mode once navigation has been restarted.
        navi.startSpeak();
    }

    /**
     * 需要导航的终点经纬度
     */
    public void setEndLat(LatLng endPoint, WayPoint wayPoint) {
        // Either argument may be null and is then skipped. A non-null end point replaces
        // destination and is also appended to endPoints, while a waypoint is only appended to
        // wayPoints. The lists are read only when calculateRoute runs.
        if (endPoint != null) {
            destination = new NaviLatLng(endPoint.latitude, endPoint.longitude);
            endPoints.add(destination);
        }
        if (wayPoint != null) {
            NaviLatLng wayDestination = new NaviLatLng(wayPoint.getLat(), wayPoint.getLon());
            wayPoints.add(wayDestination);
        }
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfo) {
    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onNaviSetting() {
    }

    @Override
    public void onNaviCancel() {
        // Cancelling from the navigation view closes the activity, which leads to onDestroy
        // releasing the navigator.
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        // Returns false for every back click; no handling is done here.
        return false;
    }

    @Override
    public void onNaviMapMode(int i) {
    }

    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNextRoadClick() {
    }

    @Override
    public void onScanViewButtonClick() {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onNaviViewShowMode(int i) {
    }

    @Override
    public void onDestroy() {
        // Teardown runs in this order: the view is destroyed, the avatar bitmap recycled, the
        // session stopped, and the shared AMapNavi instance destroyed before the superclass runs.
        // The destroy call happens even when navi is null after a failed initialization.
        if (null != naviView) {
            naviView.onDestroy();
        }
        if (avatarBitmap != null) {
            avatarBitmap.recycle();
        }

        if (navi != null) {
            navi.stopNavi();
        }
        AMapNavi.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // naviView is used without a null check, so it must be assigned before the activity
        // resumes.
        naviView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the navigation view after the superclass has paused.
        naviView.onPause();
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }
}
