/*
 * Home map screen of a car-rental app. Once the device location is known, it fetches a layered
 * parking response. It draws the layer whose zoom range fits the current map zoom: city,
 * business-area or parking markers. The user can then pick a parking, see a walking route, choose
 * a car and place an order. Data goes from requestParkingList into parkingListResp; updateOverlay
 * picks an OverLayEntity and drawOverlay posts a drawing task to the background handler, and
 * finished zoom or pan changes rerun that choice. Selection state is shared by marker taps, map
 * taps, refreshes and the bottom panel. Ordering runs bottom button, then order-state check, then
 * confirm dialog, then confirmOrderCallback.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.android.volley.Response;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.dalvivo.framework.android.net.response.NetBaseWrapper;
import com.dalvivo.framework.android.net.response.NetBeanWrapper;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.base_library.util.EnvUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.appendplug.chargemap.MapLocationActivity;
import com.jaldelin.dalvivo.appendplug.main.MainActionCallback;
import com.jaldelin.dalvivo.appendplug.main.MainDialogHelper;
import com.jaldelin.dalvivo.appendplug.main.adapter.MarkerAdapter;
import com.jaldelin.dalvivo.appendplug.main.holder.InfoWindowHolderFactory;
import com.jaldelin.dalvivo.appendplug.main.holder.NewDistanceHolder;
import com.jaldelin.dalvivo.appendplug.main.task.OverlayTask;
import com.jaldelin.dalvivo.appendplug.main.task.overlay.BusinessOverlayTask;
import com.jaldelin.dalvivo.appendplug.main.task.overlay.CityOverlayTask;
import com.jaldelin.dalvivo.appendplug.main.task.overlay.ParkingOverlayTask;
import com.jaldelin.dalvivo.appendplug.main.task.title.CityTitleTask;
import com.jaldelin.dalvivo.appendplug.main.view.MainViewHelper;
import com.jaldelin.dalvivo.entity.AppAdEntity;
import com.jaldelin.dalvivo.entity.CityEntity;
import com.jaldelin.dalvivo.entity.OverLayEntity;
import com.jaldelin.dalvivo.entity.ParkingEntity;
import com.jaldelin.dalvivo.entity.ParkingMapListEntity;
import com.jaldelin.dalvivo.model.main.ActivityListRespBean;
import com.jaldelin.dalvivo.module.home.model.CarInfoRespBean;
import com.jaldelin.dalvivo.model.main.ConfirmOrderRespBean;
import com.jaldelin.dalvivo.model.main.OrderStateRespBean;
import com.jaldelin.dalvivo.model.main.ParkingNewListReqBean;
import com.jaldelin.dalvivo.model.main.ParkingNewListRespBean;
import com.jaldelin.dalvivo.model.main.SelectCarInfoRespBean;
import com.jaldelin.dalvivo.receiver.GTIntentService;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.IntentKeys;
import com.jaldelin.dalvivo.util.NetworkUtil;
import com.jaldelin.dalvivo.util.PageJumpUtil;
import com.jaldelin.dalvivo.util.PrefUtil;
import com.jaldelin.dalvivo.util.StartupTask;
import com.jaldelin.dalvivo.util.overlay.RouteOverlay;
import com.taobao.sophix.SophixManager;

import java.util.List;

/**
 * The activity is its own listener for map taps, finished map moves, marker taps and route search
 * results. Only the walking-route callback does work; the other route-result callbacks are empty.
 */
public class NormalHomeActivity extends MapLocationActivity implements BaiduMap.OnMapClickListener,
        BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener, OnGetRoutePlanResultListener {
    /**
     * Injected by ButterKnife.bind in onCreate, so the bind call must come before initMapView
     * receives this view.
     */
    @BindView(R.id.baidumap)
    MapView baidumapView;
    /**
     * Adds single parking markers when a selection changes, and is also handed to every overlay
     * task, so per-marker swaps and full redraws go through the same adapter.
     */
    private MarkerAdapter markerAdapter;
    /**
     * The zoom layer currently drawn. It is null until the first response is drawn. It is compared
     * by reference in updateOverlay and onMapStatusChangeFinish to decide whether the map needs
     * redrawing.
     */
    private OverLayEntity overlayEntity;
    /**
     * Last successful parking response, or null before one arrives. updateOverlay, showNightRule
     * and confirmNightOrder read it directly, so a response must be in place before they run.
     */
    private ParkingNewListRespBean parkingListResp;
    /**
     * Marker drawn in selected style for selectedParking. Selection changes remove and re-add
     * markers rather than restyling them, so this reference is replaced each time. drawOverlay's
     * listener may also set it after a redraw.
     */
    private Marker selectedMarker;
    /**
     * The parking picked for pickup. Where possible it is the instance inside parkingListResp, so
     * setSelect on it changes the flag that redraws see.
     */
    private ParkingEntity selectedParking;
    /**
     * Walking route for the current selection. planRouteToParking, clearSelection and onMapClick
     * remove it from the map before it is replaced or dropped.
     */
    private RouteOverlay routeOverlay;
    private CityEntity city;                // 用户当前查询的城市（用户所在城市默认为空）
    private ParkingEntity returnParking;    // 还车网点
    private MainViewHelper mainViewHelper;
    private InfoWindowHolderFactory infoWindowHolderFactory;
    private MainDialogHelper mainDialogHelper;   // 对话框统一管理类
    /**
     * Car choice returned by loadCarSelect for the selected parking. The bottom order buttons do
     * nothing while it is null, and every panel reset sets it back to null.
     */
    private SelectCarInfoRespBean selectCarInfo;

    // 刷新网点
    private static final int REFRESH_INTERVAL_MS = 600000;
    /**
     * A single instance is kept so that removeCallbacks in stopRefreshTimer matches the Runnable
     * that was posted.
     */
    private RefreshTask refreshTask = new RefreshTask();

    /**
     * Stays true until the first walking route is shown. That route zooms the map to fit it; later
     * routes keep the zoom. The marker offset moves in onHandleClick and onMarkerClick are skipped
     * while it is true.
     */
    private boolean firstRoute = true;

    /**
     * Kept so onDestroy unregisters the same receiver instance that registerUpdateReceiver
     * registered.
     */
    private UpdateReceiver updateReceiver;
    /**
     * Action string the UpdateReceiver filter matches. It is public so senders elsewhere can build
     * a matching broadcast.
     */
    public static final String ACTION_UPDATEUI = "action.updateUI";
    /**
     * Created in initMap with this activity as the result listener, and destroyed in onDestroy.
     */
    private RoutePlanSearch routePlanSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_home);
        // Views must be bound here, before initMapView, because initMapView is given the injected
        // baidumapView.
        ButterKnife.bind(this);
        // 加载补丁包
        loadPatch();
        // 初始化地图
        initMapView(baidumapView);
        // 地图设置
        initMap();
        // 初始化辅助类
        initHelpers();
        // 用户头像
        refreshUserHead();
        // 启动定位
        startLocating();
        // 注册更新UI的广播接收器
        registerUpdateReceiver();
    }

    /**
     * Registers UpdateReceiver for ACTION_UPDATEUI and starts GTIntentService. The registration is
     * paired with unregisterReceiver in onDestroy.
     */
    private void registerUpdateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPDATEUI);
        updateReceiver = new UpdateReceiver();
        registerReceiver(updateReceiver, filter);
        Intent intent = new Intent(this, GTIntentService.class);
        startService(intent);
    }

    /**
     * Picks the navigation logo from the two EnvUtil checks; if neither matches, the logo is left
     * as it is. It then passes the stored head image preference to mainViewHelper. It writes
     * through mainViewHelper, so onCreate calls it only after initHelpers.
     */
    private void refreshUserHead() {
        if (EnvUtil.isDalvivo(this)) {
            mainViewHelper.setLogo(R.drawable.img_index_nav_logo);
        } else if (EnvUtil.isChuanjiao(this)) {
            mainViewHelper.setLogo(R.drawable.img_index_nav_logo_chuanjiao);
        }

        String prop = PrefUtil.getString(this, PrefUtil.PrefKey.USER_HEAD_IMG, "");
        mainViewHelper.setUserHead(prop);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        String prop = PrefUtil.getString(this, PrefUtil.PrefKey.USER_HEAD_IMG, "");
        mainViewHelper.setUserHead(prop);
    }

    /**
     * Registers the three map listeners and creates the route search. Walking results from
     * planWalkRoute then arrive at onGetWalkingRouteResult.
     */
    private void initMap() {
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setOnMapClickListener(this);

        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * markerAdapter and showMarkerInfo share one InfoWindowHolderFactory. MainViewHelper receives
     * the content root so it can look up views of the new_home layout.
     */
    private void initHelpers() {
        mainDialogHelper = new MainDialogHelper();
        infoWindowHolderFactory = new InfoWindowHolderFactory(this);
        markerAdapter = new MarkerAdapter(this, baiduMap, infoWindowHolderFactory);
        View contentView = getWindow().findViewById(android.R.id.content);
        mainViewHelper = new MainViewHelper(this, contentView);
    }

    /**
     * Asks SophixManager to look for a newer hot-fix patch and load it.
     */
    private void loadPatch() {
        // 检查补丁包
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    private void startLocating() {
        new StartupTask(this).start();
        quitHandlerThread();

        // This Runnable polls on the background handler. While no location with a city is
        // available, it reposts itself one second later. The first time a location exists, it
        // loads the order or ads, loads parkings, centres the map and updates the title, and then
        // stops.
        getThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getCurValidAndCityLocation() != null) {
                    // Users with a stored token get the order-state check first, which shows ads
                    // afterwards. Users without a token see the ad list straight away.
                    String token = PrefUtil.getString(NormalHomeActivity.this, PrefUtil.PrefKey.USER_TOKEN, "");
                    if (!CheckLogicUtil.isEmpty(token)) {
                        getCurrentOrderForInit();
                    } else {
                        getAdList();
                    }

                    AMapLocation location = getCurValidAndCityLocation();
                    // requestParkingList takes longitude before latitude, matching the argument
                    // order here.
                    requestParkingList(location.getLongitude(), location.getLatitude(),
                            location.getCityCode());

                    // Centres the map on the user at zoom 17. The resulting map-status callback
                    // then chooses the overlay layer for that zoom.
                    MapStatus newStatus = new MapStatus.Builder()
                            .target(new LatLng(location.getLatitude(), location.getLongitude()))
                            .zoom(17)
                            .build();
                    MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(newStatus);
                    baiduMap.animateMapStatus(update);
                    // 更新标题栏
                    getUiHandler().post(new CityTitleTask(mainViewHelper, location.getCity()));
                } else {
                    // Retry in 1000 ms. The loop has no limit and ends only when a location with a
                    // city becomes available.
                    getThreadHandler().postDelayed(this, 1000);
                }
            }
        });
    }

    /**
     * The first automatic refresh runs a full ten minutes after resume, not immediately.
     * RefreshTask then keeps reposting itself.
     */
    private void startRefreshTimer() {
        getUiHandler().postDelayed(refreshTask, REFRESH_INTERVAL_MS);
    }

    private void stopRefreshTimer() {
        getUiHandler().removeCallbacks(refreshTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with stopRefreshTimer in onPause, so only one RefreshTask chain is posted while
        // the screen is visible.
        startRefreshTimer();
        mainViewHelper.updateUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the route search and the receiver that onCreate set up. Walking results stop
        // arriving after this.
        routePlanSearch.destroy();
        unregisterReceiver(updateReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the pending RefreshTask so no reload runs while the screen is hidden, and so the
        // next onResume does not add a second chain.
        stopRefreshTimer();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Two custom actions are handled. The exit action leaves the app; the home refresh action
        // reloads parkings. Intents with a null action or any other action are ignored.
        if (intent.getAction() != null && intent.getAction().toString().equals("com.jaldelin.dalvivo.exit_action")) {
            PageJumpUtil.exitApp(this);
        } else if (intent.getAction() != null && intent.getAction().toString().equals("com.jaldelin.dalvivo.home_refresh_action")) {
            refreshParking();
            // Hint dialog type 1 is shown only when the network is unavailable and the
            // PROP_FIRST_LOGIN preference equals "yes".
            String prop = PrefUtil.getString(this, PrefUtil.PrefKey.PROP_FIRST_LOGIN, "");
            if (!NetworkUtil.isAvailable(this) && prop.equals("yes")) {
                mainDialogHelper.showHintDialog(this, 1);
            }
        }
    }

    @OnClick({R.id.user, R.id.main_city_name_layout, R.id.lin_message, R.id.main_bottom_btn_reserve,
            R.id.main_bottom_btn_night, R.id.main_select_car_no_pay_checkbox, R.id.main_select_car_h5,
            R.id.main_no_car_llyt, R.id.main_function_refresh, R.id.main_function_location,
            R.id.main_function_btn, R.id.main_bottom_layout, R.id.main_function_recommend,
            R.id.main_selct_car_funopen, R.id.main_selct_return_car_funopen, R.id.main_no_select_car_llyt})
    public void onHandleClick(final View view) {
        // One ButterKnife handler for every bound click, dispatched by view id.
        switch (view.getId()) {
            case R.id.user:
                PageJumpUtil.jumpTo(NormalHomeActivity.this, UserCenterActivity.class, 0, null);
                break;
            case R.id.main_city_name_layout:
                Intent intent = new Intent(this, CityListActivity.class);
                // Request code 3032 is matched in onActivityResult to apply the chosen city.
                startActivityForResult(intent, 3032);
                break;
            case R.id.lin_message:
                PageJumpUtil.jumpTo(NormalHomeActivity.this, MessageActivity.class, 3, null);
                break;
            case R.id.main_bottom_layout:
            case R.id.main_bottom_btn_reserve:
            case R.id.main_bottom_btn_night: {
                // 是否已经登陆
                String token = PrefUtil.getString(NormalHomeActivity.this, PrefUtil.PrefKey.USER_TOKEN, "");
                // Without a token, the user is sent to login and no order is attempted.
                if (CheckLogicUtil.isEmpty(token)) {
                    PageJumpUtil.toLogin(this, 4, null);// 进入登录页面
                    break;
                }

                // A non-null selectCarInfo means loadCarSelect has succeeded for the current
                // parking. If no car is selected in the helper, nothing happens either.
                if (selectCarInfo != null) {
                    boolean noPayStatus = mainViewHelper.isNoPayChecked();
                    Log.e("testCheck", noPayStatus + "");
                    // The id of the chosen return parking, or null when none has been set by
                    // updateParkingPanel or onActivityResult.
                    String prop = returnParking != null ? returnParking.getParkingId() : null;

                    CarInfoRespBean bean = mainViewHelper.getSelectedCar();
                    if (bean != null) {
                        // The night button turns the order into a night order. The pay-option
                        // checkbox state and the return parking id are carried through the
                        // order-state check to the confirm request.
                        getCurrentOrdderForCommit(view.getId() == R.id.main_bottom_btn_night, bean.getCarId(), selectCarInfo.getAutoSettleDesc(), noPayStatus, prop);
                    }
                }
            }
            break;
            case R.id.main_select_car_h5: {
                Intent intent5 = new Intent(this, WebActivity.class);
                intent5.putExtra("url", "https://img.carshare.example/EcrAppService/document/AbatementDesc.html");
                startActivity(intent5);
            }
            break;
            case R.id.main_select_car_no_pay_checkbox: {
                // The click has already toggled the box, so an unchecked state here means the user
                // just turned the option off, and the tip dialog explains it.
                if (!((CheckBox) view).isChecked()) {
                    // 弹出说明
                    mainDialogHelper.showNoPayTipDialog(this);
                }
            }
            break;
            case R.id.main_selct_car_funopen:
            case R.id.main_selct_return_car_funopen:
                // Both feature entries open WebActivity with the same url extra.
                Intent intents = new Intent(this, WebActivity.class);
                intents.putExtra("url", "");
                startActivity(intents);
                break;
            case R.id.main_no_select_car_llyt:
            case R.id.main_return_car_llyt:
                // The return parking can be changed only when the selected parking's kind is 1 or
                // its return type is 1. The choice comes back through request code 3016.
                if (selectedParking.getParkingKind() == 1 || selectedParking.getParkingReturnType() == 1) {
                    Intent intent6 = new Intent(this, ModifyParkingActivity.class);
                    intent6.putExtra("LatLon", new LatLng(selectedParking.getParkingLat(), selectedParking.getParkingLon()));
                    // Uses the city code of the picked city, or the current location's city code
                    // when no city is picked.
                    intent6.putExtra("cityCode", city != null ? city.getCityCode() : getCurValidAndCityLocation().getCityCode());
                    intent6.putExtra("takeParkingId", selectedParking.parkingId);
                    intent6.putExtra("type", "NormalHomeActivity");
                    startActivityForResult(intent6, 3016);
                }
                break;
            case R.id.main_no_car_llyt:
                mainDialogHelper.showNoCarDialog(this, new MainActionCallback() {
                    @Override
                    public void onAction() {
                        // The dialog's action checks login at the moment the user confirms, not
                        // when the dialog opens. A logged-out user goes to login; otherwise a car
                        // notice is requested for the selected parking.
                        String token = PrefUtil.getString(NormalHomeActivity.this, PrefUtil.PrefKey.USER_TOKEN, "");
                        if (CheckLogicUtil.isEmpty(token)) {
                            // 跳转到登录页
                            PageJumpUtil.toLogin(NormalHomeActivity.this, -1, null);
                        } else {
                            ApiClient.requestCarNotice(NormalHomeActivity.this, selectedParking.getParkingId(), new Response.Listener<NetBaseWrapper>() {
                                @Override
                                public void onResponse(NetBaseWrapper bean) {
                                    // After a response without error, a message is shown, and hint
                                    // dialog type 2 is added when the network is unavailable.
                                    if (!handleResponseError(bean)) {
                                        DialogUtil2.showMessage(NormalHomeActivity.this, "");
                                        if (!NetworkUtil.isAvailable(NormalHomeActivity.this)) {
                                            mainDialogHelper.showHintDialog(NormalHomeActivity.this, 2);
                                        }
                                    }
                                }
                            }, getErrorListener());

                        }
                    }
                });
                break;
            case R.id.main_function_recommend:
                // Opens recommendations only when a valid location exists, and records
                // PROP_FIRST_RECOMMEND as true before leaving.
                if (getCurValidLocation() != null) {
                    PrefUtil.putBoolean(this, PrefUtil.PrefKey.PROP_FIRST_RECOMMEND, true);
                    PageJumpUtil.jumpTo(NormalHomeActivity.this, RecommendSearchActivity.class, 2, null);
                }
                break;
            case R.id.main_function_refresh:
                refreshParking();
                break;
            case R.id.main_function_location:
                // 回到定位地点
                AMapLocation aMapLocation = getCurValidAndCityLocation();
                if (aMapLocation != null) {
                    animateMapToKeepZoom(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    // 异地回城
                    if (!isSameCity(aMapLocation, city)) {
                        // Clearing city and the global CITY_CODE makes later isSameCity checks
                        // pass again. Parkings are then reloaded for the location's own city code.
                        city = null;
                        IntentKeys.CITY_CODE = "";
                        mainViewHelper.setCityName(aMapLocation.getCity());
                        requestParkingList(aMapLocation.getLongitude(), aMapLocation.getLatitude(),
                                aMapLocation.getCityCode());
                    }
                }
                break;
            case R.id.main_function_btn:
                // Selects the parking that the response itself names through getParkingId. Without
                // a loaded response the button does nothing.
                if (parkingListResp != null) {
                    AMapLocation aMapLocation1 = getCurValidLocation();
                    // 异地不响应
                    if (city != null && !isSameCity(aMapLocation1, city)) {
                        break;
                    }

                    // Only the parking layer, the first overlay with type 1, is searched for that
                    // id.
                    ParkingEntity parking = findParkingInOverlays(parkingListResp.getParkingMapVoList(), parkingListResp.getParkingId());
                    if (parking == null) {
                        DialogUtil.ToastMessage("您附近暂无可用车网点");
                        break;
                    }

                    // On the parking layer, the marker is swapped and a route is drawn. On any
                    // other layer, the parking is only marked as selected and the map zooms in.
                    if (overlayEntity.type == 1) {
                        // If that parking is already selected, the map is only recentred on the
                        // user.
                        if (selectedParking != null && parking.getParkingId().equals(selectedParking.getParkingId())) {
                            animateMapToKeepZoom(aMapLocation1.getLatitude(), aMapLocation1.getLongitude());
                        } else {
                            if (selectedParking != null) {
                                // The old selected marker is removed before a selected-style
                                // marker for the new parking is added.
                                selectedMarker.remove();
                            }

                            selectedParking = parking;
                            selectedParking.setSelect(true);
                            selectedMarker = (Marker) markerAdapter.addParkingMarker(selectedParking);

                            // Redraws the current layer so the other markers reflect the new
                            // selection flag.
                            clearOverlay();
                            drawOverlay(overlayEntity);

                            animateMapToKeepZoom(aMapLocation1.getLatitude(), aMapLocation1.getLongitude());

                            planRouteToParking(selectedParking);
                            showMarkerInfo(selectedMarker, getString(R.string.marker_distance, selectedParking.getDistanceDesc()));
                        }
                    } else {

                        // On a city or business layer there are no parking markers.
                        // calcOverlayZoom picks a zoom inside the parking layer, and the
                        // map-status callback that follows redraws the layer.
                        if (selectedParking != null) {
                            selectedParking.setSelect(false);
                        }

                        parking.setSelect(true);
                        selectedParking = parking;
                        animateMapTo(aMapLocation1.getLatitude(), aMapLocation1.getLongitude(),
                                calcOverlayZoom(parkingListResp.getParkingMapVoList()));
                    }

                    showNightRule(parking);
                    showFunRule(parking);
                    updateParkingPanel(parking);
                    // A parking without cars stops after the panel update. No car list is
                    // requested and no map offset is applied.
                    if (isNoCarParking(parking)) {
                        break;
                    } else {
                        loadCarSelect(parking);
                    }

                    // 屏幕中心往下移
                    if (selectedMarker != null) {
                        // Shifts the map so the selected marker sits at 70% of the map height. See
                        // distanceToMarkerOffset for a worked example.
                        double offset = distanceToMarkerOffset(selectedMarker.getPosition());
                        if (offset > 0 && !firstRoute) {
                            moveMapBy(offset, parking.getParkingLon());
                        }
                    }
                }
                break;

        }
    }

    /**
     * Clears the selection, the panels and the map, then requests parkings around the user's own
     * coordinates. The city code comes from the picked city, or from the location when none is
     * picked. It does nothing while there is no location with a city. It is synchronized because
     * the timer, onNewIntent and dialog callbacks all call it.
     */
    private synchronized void refreshParking() {
        AMapLocation location = getCurValidAndCityLocation();
        if (location != null) {
            returnParking = null;
            selectCarInfo = null;
            mainViewHelper.resetBottomPanel();
            clearSelection();
            clearOverlay();
            String cityCode = city == null ? location.getCityCode() : city.getCityCode();
            requestParkingList(location.getLongitude(), location.getLatitude(), cityCode);
        }
    }

    /**
     * Resets selection and panels like refreshParking, but redraws from the stored response
     * instead of sending a request. updateOverlay reads parkingListResp directly, so a response
     * must already be loaded.
     */
    private void refreshAll() {
        if (getCurValidAndCityLocation() != null) {

            returnParking = null;
            selectCarInfo = null;
            mainViewHelper.resetBottomPanel();
            clearSelection();
            clearOverlay();
            updateOverlay();

        }
    }

    /**
     * Drops the selection flag, the route and the selection references. It leaves markers and
     * panels to the caller, which is why callers follow it with clearOverlay, updateOverlay or
     * panel resets.
     */
    private void clearSelection() {
        if (selectedParking != null) {
            selectedParking.setSelect(false);
        }

        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
        }
        selectedParking = null;
        selectedMarker = null;
        returnParking = null;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Runs after every pan or zoom. The selection is cleared and the map redrawn only when the
        // zoom now falls into a different layer entity. For example, zooming from 12 to 15 across
        // a layer boundary redraws, while a pan within 15 does not.
        if (parkingListResp != null) {
            OverLayEntity overlay = findOverlayAtZoom(parkingListResp.getParkingMapVoList());
            if (overlay != null && overlayEntity != overlay) {
                clearSelection();
                updateOverlay();
            }
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // A null result or any error code shows a toast and leaves the map without a route.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            DialogUtil.ToastMessage("");
        } else {
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Each success creates a new overlay and draws only the first route line. The
                // previous overlay was already removed by planRouteToParking before the search.
                routeOverlay = new RouteOverlay(baiduMap);
                routeOverlay.setData(result.getRouteLines().get(0));
                routeOverlay.addToMap();
                // Only the first route zooms the map to fit it. Clearing the flag here is what
                // enables the marker offset moves afterwards.
                if (firstRoute) {
                    routeOverlay.zoomToSpan();
                    firstRoute = false;
                }
            }
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Tapping the selected marker again, or any marker without extra info, returns false so
        // the map handles the tap itself. Other taps are handled by bundle key and consumed by
        // returning true.
        if (selectedMarker != marker && marker.getExtraInfo() != null) {
            Bundle bundle = marker.getExtraInfo();
            if (bundle.containsKey(IntentKeys.PARKING)) {
                // 取车网点
                returnParking = null;
                selectedMarker = switchMarker(marker);

                // 更新选中网点
                selectedParking = findParkingById(((ParkingEntity) selectedMarker.getExtraInfo().getParcelable(IntentKeys.PARKING)).getParkingId());
                planRouteToParking(selectedParking);
                updateParkingPanel(selectedParking);

                // 请求可租车辆
                if (!isNoCarParking(selectedParking)) {
                    showNightRule(selectedParking);
                    showFunRule(selectedParking);
                    loadCarSelect(selectedParking);
                    double offset = distanceToMarkerOffset(marker.getPosition());
                    if (offset > 0 && !firstRoute) {
                        moveMapBy(offset, marker.getPosition().longitude);
                    }
                }

                // 显示距离
                showMarkerInfo(selectedMarker, getString(R.string.marker_distance, selectedParking.getDistanceDesc()));
            } else if (bundle.containsKey(IntentKeys.PARKING_MAP_LIST)) {
                // Tapping a grouped-parking marker zooms to the latitude, longitude and zoom it
                // carries, which can move the map into the parking layer.
                ParkingMapListEntity parkListEnt = bundle.getParcelable(IntentKeys.PARKING_MAP_LIST);
                animateMapTo(parkListEnt.lat, parkListEnt.lon, parkListEnt.zoom);
            } else if (bundle.containsKey(IntentKeys.CITY)) {
                // Tapping a city marker zooms to that city's stored centre and zoom.
                CityEntity city = bundle.getParcelable(IntentKeys.CITY);
                animateMapTo(city.lat, city.lon, city.zoom);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the night rule at most once per city. It needs both the parking's night type and the
     * response's popup flag to equal 1. The preference key adds the city code, so city code 0571
     * gives night_rule_city0571. A key that was never stored reads as true, so the first visit
     * shows the dialog and stores false.
     */
    private void showNightRule(ParkingEntity parking) {
        // 夜间规则需要弹出
        if (parking.parkingNightType == 1 && parkingListResp.getIsPopupNightRule() == 1) {
            PrefUtil.PrefEntry prefEntry = new PrefUtil.PrefEntry("props", "night_rule_city" + parking.getCityCode());
            if (PrefUtil.getBoolean(NormalHomeActivity.this, prefEntry, true)) {
                mainDialogHelper.showNightRuleDialog(NormalHomeActivity.this, parkingListResp.getNightDescUrl());
                PrefUtil.putBoolean(NormalHomeActivity.this, prefEntry, false);
            }
        }
    }

    /**
     * Shows the rule for kind-1 parkings once in total. Unlike the night rule, the key
     * fun_rule_city does not include a city code, so one showing covers all cities.
     */
    private void showFunRule(ParkingEntity parking) {
        // 首次选择Fun网点时弹出规则
        if (parking.parkingKind == 1) {
            PrefUtil.PrefEntry prefEntry = new PrefUtil.PrefEntry("props", "fun_rule_city");
            if (PrefUtil.getBoolean(NormalHomeActivity.this, prefEntry, true)) {
                mainDialogHelper.showFunRuleDialog(NormalHomeActivity.this);
                PrefUtil.putBoolean(NormalHomeActivity.this, prefEntry, false);
            }
        }
    }

    /**
     * Replaces both markers. The previous selection is redrawn unselected from the entity in its
     * own bundle, and the tapped marker is removed and redrawn selected. The new selected marker
     * is returned, because the tapped marker no longer exists on the map.
     */
    private Marker switchMarker(Marker marker) {
        // 恢复之前的网点
        if (selectedMarker != null) {
            selectedMarker.remove();
            ParkingEntity realSelectedParking = selectedMarker.getExtraInfo().getParcelable(IntentKeys.PARKING);
            realSelectedParking.setSelect(false);
            markerAdapter.addParkingMarker(realSelectedParking);
        }

        ParkingEntity parkingEnt = marker.getExtraInfo().getParcelable(IntentKeys.PARKING);
        marker.remove();
        parkingEnt.setSelect(true);
        return (Marker) markerAdapter.addParkingMarker(parkingEnt);
    }

    private void planRouteToParking(ParkingEntity parkingEnt) {
        // The old route is removed even when no new search follows.
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
        }

        // The route always starts at the user's current location.
        AMapLocation location = getCurValidLocation();
        LatLng ptFrom = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng ptTo = new LatLng(parkingEnt.getParkingLat(), parkingEnt.getParkingLon());
        // A walking search runs only when the user is in the picked city, or when no city is
        // picked. Otherwise the parking stays without a route.
        if (isSameCity(location, city)) {
            planWalkRoute(ptFrom, ptTo);
        }
    }

    /**
     * Rebuilds the bottom panel for one parking. It first clears selectCarInfo and returnParking,
     * then resets and hides the parts that depend on the car list. The car list is shown again
     * later by loadCarSelect.
     */
    private void updateParkingPanel(ParkingEntity parkingEnt) {
        selectCarInfo = null;
        returnParking = null;
        // 恢复默认
        mainViewHelper.resetParkingPanel();
        mainViewHelper.hideParkingTip();
        mainViewHelper.showParkingInfo();
        mainViewHelper.hideReturnFunTag();
        // 隐藏
        mainViewHelper.hideCarSelect();
        mainViewHelper.setParkingName(parkingEnt.getParkingName());


        // A parking without cars shows only the no-car layout and hides both order buttons, so no
        // order can start from it.
        if (isNoCarParking(parkingEnt)) {
            // 无车选择面板
            mainViewHelper.showNoCarLayout();
            mainViewHelper.hideCarLayout();
            mainViewHelper.hideNoSelectCarLayout();
            mainViewHelper.hideNightButton();
            mainViewHelper.hideReserveButton();
            mainViewHelper.hideReturnCarLayout();
        } else {
            mainViewHelper.showCarLayout();
            mainViewHelper.hideNoCarLayout();

            // Return type 0 makes the pickup parking the return parking by default. Any other
            // value asks the user to choose one through the no-select layout.
            if (parkingEnt.getParkingReturnType() == 0) {
                returnParking = parkingEnt;
                mainViewHelper.setReturnParkingName(parkingEnt.getParkingName());
                mainViewHelper.showReturnCarLayout();
                mainViewHelper.hideNoSelectCarLayout();
            } else {
                mainViewHelper.showNoSelectCarLayout();
                mainViewHelper.hideReturnCarLayout();
            }

            if (parkingEnt.getParkingKind() == 1) {
                mainViewHelper.showFunTag();
            } else {
                mainViewHelper.hideFunTag();
            }

            // Night type 1 shows the night button instead of the reserve button, which makes the
            // order a night order in onHandleClick.
            if (parkingEnt.parkingNightType == 1) {
                mainViewHelper.hideReserveButton();
                mainViewHelper.showNightButton();
            } else {
                mainViewHelper.showReserveButton();
                mainViewHelper.hideNightButton();
            }
        }
    }

    private boolean isNoCarParking(ParkingEntity parkingEnt) {
        // The car count is a string. Null or empty, as judged by CheckLogicUtil, or exactly "0"
        // counts as no cars; "3" counts as having cars, and so does "00".
        return CheckLogicUtil.isEmpty(parkingEnt.getCarCount()) || "0".equals(parkingEnt.getCarCount());
    }

    /**
     * Checks for an ongoing order at start-up. An error response, or a response with an empty
     * state or order id, goes straight to the ad list. Otherwise the order-state dialog is shown,
     * and the ads follow once its action fires.
     */
    public void getCurrentOrderForInit() {
        ApiClient.requestOrderState(this, new Response.Listener<NetBeanWrapper<OrderStateRespBean>>() {
            @Override
            public void onResponse(NetBeanWrapper<OrderStateRespBean> bean) {
                if (handleResponseError(bean)) {
                    getAdList();
                } else {
                    OrderStateRespBean orderStateEntity = bean.getModelData();
                    if (CheckLogicUtil.isEmpty(orderStateEntity.getState())
                            || CheckLogicUtil.isEmpty(orderStateEntity.getOrderId())) {
                        getAdList();
                    } else {
                        mainDialogHelper.showOrderStateDialog(NormalHomeActivity.this, orderStateEntity.getState(), orderStateEntity.getOrderId(), new MainActionCallback() {
                            @Override
                            public void onAction() {
                                getAdList();
                            }
                        });
                    }
                }
            }
        }, getErrorListener());
    }

    /**
     * Checks the order state again just before ordering. Only an empty state or order id lets the
     * confirm dialog open, as a night or normal order. An existing order shows its state dialog
     * instead, and that dialog's action only dismisses it. Error responses stop here.
     */
    public void getCurrentOrdderForCommit(final boolean isNightOrder, final String carId, final String autoSettleDesc, final boolean noPayStatus, final String overStationId) {
        ApiClient.requestOrderState(this, new Response.Listener<NetBeanWrapper<OrderStateRespBean>>() {
            @Override
            public void onResponse(NetBeanWrapper<OrderStateRespBean> bean) {
                if (!handleResponseError(bean)) {
                    OrderStateRespBean orderStateEntity = bean.getModelData();
                    if (CheckLogicUtil.isEmpty(orderStateEntity.getState()) || CheckLogicUtil.isEmpty(orderStateEntity.getOrderId())) {
                        if (isNightOrder) {
                            confirmNightOrder(carId, autoSettleDesc, noPayStatus, overStationId);
                        } else {
                            confirmCommitOrder(carId, autoSettleDesc, noPayStatus, overStationId);
                        }
                    } else {
                        mainDialogHelper.showOrderStateDialog(NormalHomeActivity.this, orderStateEntity.getState(), orderStateEntity.getOrderId(), new MainActionCallback() {
                            @Override
                            public void onAction() {
                                mainDialogHelper.dismissDialog();
                            }
                        });
                    }
                }
            }
        }, getErrorListener());
    }

    public void getAdList() {
        // The ad request is sent only with a valid location, and the ad dialog opens only for a
        // non-empty list.
        if (getCurValidLocation() != null) {
            ApiClient.requestAdList(this, new Response.Listener<NetBeanWrapper<ActivityListRespBean<AppAdEntity>>>() {
                @Override
                public void onResponse(NetBeanWrapper<ActivityListRespBean<AppAdEntity>> bean) {
                    if (!handleResponseError(bean) && !CheckLogicUtil.isEmpty(bean.getModelData().getActivityList())) {
                        mainDialogHelper.showAdDialog(NormalHomeActivity.this, bean.getModelData().getActivityList());
                    }
                }
            }, getErrorListener());
        }
    }

    /**
     * Coordinates are sent as decimal strings, together with the city code used for the search.
     */
    private void requestParkingList(double longitude, double latitude, String cityCode) {
        ParkingNewListReqBean param = new ParkingNewListReqBean();
        param.setPositionLat(String.valueOf(latitude));
        param.setPositionLon(String.valueOf(longitude));
        param.setUserPickCityCode(cityCode);
        requestParkingList(param);
    }

    private void requestParkingList(ParkingNewListReqBean param) {
        ApiClient.requestParkingList(this, param, new Response.Listener<NetBeanWrapper<ParkingNewListRespBean>>() {
            @Override
            public void onResponse(NetBeanWrapper<ParkingNewListRespBean> bean) {
                if (!handleResponseError(bean)) {
                    // A response without error always replaces parkingListResp, but the map is
                    // redrawn only when its layer list is non-empty.
                    NormalHomeActivity.this.parkingListResp = bean.getModelData();
                    // 填充地图
                    if (!CheckLogicUtil.isEmpty(NormalHomeActivity.this.parkingListResp.getParkingMapVoList())) {
                        updateOverlay();
                    }
                }
            }
        }, getErrorListener());
    }

    // 根据当前缩放等级更新覆盖物
    private void updateOverlay() {
        // 先更新网点信息
        if (selectedParking != null) {
            // Rebinds the selection to the entity with the same id in the new list and redraws its
            // route, so the selection flag lives on the object that the next drawing reads. If the
            // id is absent from the new list, the old selectedParking object is kept.
            ParkingEntity parking = findParkingInOverlays(parkingListResp.getParkingMapVoList(), selectedParking.getParkingId());
            if (parking != null) {
                parking.setSelect(true);
                selectedParking = parking;
                planRouteToParking(selectedParking);
            }
        }

        // If no layer range covers the current zoom, nothing is redrawn and the old overlayEntity
        // remains.
        OverLayEntity overlay = findOverlayAtZoom(parkingListResp.getParkingMapVoList());
        // The check is by reference, so a layer entity taken from a different response object
        // counts as a change even when its contents match.
        if (overlay != null && overlayEntity != overlay) {
            overlayEntity = overlay;
            // 更新底部面板
            updateOverlayPanel(overlayEntity);
            // Existing overlays are cleared before the new layer is drawn, so markers from two
            // layers never mix.
            clearOverlay();

            showOverlayInfo(overlayEntity);
            drawOverlay(overlay);
        }
    }

    private void loadCarSelect(ParkingEntity parkingEnt) {
        // 查询可选车辆
        ApiClient.requestSelectCarInfo(NormalHomeActivity.this, parkingEnt.getParkingId(), parkingEnt.getParkingId(), new Response.Listener<NetBeanWrapper<SelectCarInfoRespBean>>() {
            @Override
            public void onResponse(NetBeanWrapper<SelectCarInfoRespBean> bean) {
                if (!handleResponseError(bean)) {
                    // Storing the car info here is what lets the bottom order buttons proceed.
                    selectCarInfo = bean.getModelData();
                    mainViewHelper.showCarSelect();
                    // The helper receives the car list together with the response's night
                    // description URL.
                    mainViewHelper.setCarList(bean.getModelData().getSearchList(), parkingListResp.getNightDescUrl());
                    mainViewHelper.setNoPayText(getString(R.string.using_car_select_no_pay, selectCarInfo.getAbatement()));
                    // An empty car list opens a dialog whose action reloads all parkings through
                    // refreshParking.
                    if (CheckLogicUtil.isEmpty(bean.getModelData().getSearchList())) {
                        mainDialogHelper.showNoCarSelectDialog(NormalHomeActivity.this, new MainActionCallback() {
                            @Override
                            public void onAction() {
                                refreshParking();
                            }
                        });
                    }
                }
            }
        }, getErrorListener());
    }

    /**
     * The tip line is shown only on the parking layer. The rest of the bottom panel is reset and
     * the parking info is hidden, because a layer change leaves no parking selected.
     */
    private void updateOverlayPanel(OverLayEntity overlayEntity) {
        // 更新底部面板
        if (overlayEntity.type == 1) {
            mainViewHelper.showParkingTip();
        } else {
            mainViewHelper.hideParkingTip();
        }
        mainViewHelper.resetBottomPanel();
        mainViewHelper.hideParkingInfo();
    }

    /**
     * Marks the response's own parking as selected on the parking layer, and unselects it on any
     * other layer, before drawOverlay draws the markers.
     */
    private void showOverlayInfo(OverLayEntity overlayEntity) {
        // 显示overlay信息
        setParkingSelected(parkingListResp.getParkingId(), overlayEntity.type == 1);
    }

    /**
     * Returns one level above the minimum zoom of the first type-1 layer. For example, a parking
     * layer with min 14 gives 15. It returns 17 when the list is empty or has no parking layer.
     */
    private float calcOverlayZoom(List<OverLayEntity> overlayList) {
        float minZoom = 17;
        if (!CheckLogicUtil.isEmpty(overlayList)) {
            // 查找到最低缩放作为当前缩放等级
            for (OverLayEntity o : overlayList) {
                if (o.type == 1) {
                    minZoom = o.min + 1f;
                    break;
                }
            }
        }

        return minZoom;
    }

    /**
     * Searches only the first overlay of type 1 and returns that overlay's result, even when it is
     * null. It returns null when the list is empty or has no such overlay.
     */
    private ParkingEntity findParkingInOverlays(List<OverLayEntity> overlayList, String parkingId) {
        if (!CheckLogicUtil.isEmpty(overlayList)) {
            for (OverLayEntity o : overlayList) {
                if (o.type == 1) {
                    return findParkingInList(o.parkingList, parkingId);
                }
            }
        }

        return null;
    }

    /**
     * Searches the stored response, and returns null when there is no response or its layer list
     * is empty.
     */
    private ParkingEntity findParkingById(String parkingId) {
        if (parkingListResp != null && !CheckLogicUtil.isEmpty(parkingListResp.getParkingMapVoList())) {
            return findParkingInOverlays(parkingListResp.getParkingMapVoList(), parkingId);
        } else {
            return null;
        }
    }

    /**
     * An unknown id is ignored.
     */
    private void setParkingSelected(String parkingId, boolean selected) {
        ParkingEntity parking = findParkingById(parkingId);
        if (parking != null) {
            parking.setSelect(selected);
        }
    }

    /**
     * Returns the first entity whose id equals parkingId, or null for an empty list or no match.
     */
    private ParkingEntity findParkingInList(List<ParkingEntity> parkingList, String parkingId) {
        if (!CheckLogicUtil.isEmpty(parkingList)) {
            for (ParkingEntity p : parkingList) {
                if (p.getParkingId().equals(parkingId)) {
                    return p;
                }
            }
        }
        return null;
    }


    /**
     * Type 0 draws business areas and type -1 draws cities. Every other type draws parking
     * markers.
     */
    private void drawOverlay(OverLayEntity overlayEnt) {
        if (overlayEnt == null) {
            return;
        }

        OverlayTask overlayTask;
        if (overlayEnt.type == 0) {
            overlayTask = new BusinessOverlayTask(mainViewHelper, getBaiduMap(), overlayEnt.businessList, markerAdapter, null);
        } else if (overlayEnt.type == -1) {
            overlayTask = new CityOverlayTask(mainViewHelper, getBaiduMap(), overlayEnt.cityList, markerAdapter, null);
        } else {
            overlayTask = new ParkingOverlayTask(mainViewHelper, getBaiduMap(), overlayEnt.parkingList, markerAdapter, new OverlayTask.OverlayListener() {
                @Override
                public void onOverlaysAdded(List<Overlay> overlays) {
                    if (!CheckLogicUtil.isEmpty(overlays)) {
                        for (Overlay o : overlays) {
                            // After the parking markers are added, the one flagged as selected in
                            // its extra info becomes selectedMarker. When several are flagged, the
                            // last one wins.
                            if (o.getExtraInfo().getBoolean(IntentKeys.SELECTED_PARKING, false)) {
                                selectedMarker = (Marker) o;
                            }
                        }
                    }
                }
            });
        }

        // Posting to the background handler means the markers appear after this method returns.
        // selectedMarker is therefore set later, by the listener above.
        getThreadHandler().post(overlayTask);
    }

    /**
     * Returns the first layer whose range contains the current zoom, with both ends included. With
     * layers 3–9, 10–14 and 15–20, zoom 14 picks the second one. Where ranges overlap, the earlier
     * layer wins, and null is returned when none fits.
     */
    private OverLayEntity findOverlayAtZoom(List<OverLayEntity> overlayList) {
        OverLayEntity overlayEntity = null;
        for (int i = 0; i < overlayList.size(); i++) {
            if (getZoomLevel() <= overlayList.get(i).max && getZoomLevel() >= overlayList.get(i).min) {
                overlayEntity = overlayList.get(i);
                break;
            }
        }
        return overlayEntity;
    }

    private boolean isSameCity(AMapLocation location, CityEntity cityEntity) {
        // Returns true when no city is picked or the location is missing. Only two known,
        // different city codes count as different cities.
        return cityEntity == null || location == null || cityEntity.cityCode.equals(location.getCityCode());
    }

    /**
     * The search is asynchronous; the route is drawn later in onGetWalkingRouteResult.
     */
    private void planWalkRoute(LatLng ptFrom, LatLng ptTo) {
        PlanNode nodeFrom = PlanNode.withLocation(ptFrom);
        PlanNode nodeTo = PlanNode.withLocation(ptTo);
        routePlanSearch
                .walkingSearch((new WalkingRoutePlanOption())
                        .from(nodeFrom)
                        .to(nodeTo));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored for both request codes.
        if (Activity.RESULT_OK == resultCode) {
            if (3016 == requestCode) {
                // 修改还车网点
                ParkingEntity modifyParkingEnt = data.getParcelableExtra(IntentKeys.SELECTED_PARKING);
                if (modifyParkingEnt != null) {
                    returnParking = modifyParkingEnt;
                    mainViewHelper.showReturnCarLayout();
                    mainViewHelper.setReturnParkingName(modifyParkingEnt.getParkingName());
                    mainViewHelper.hideNoSelectCarLayout();
                    mainViewHelper.hideNoCarLayout();
                    if (modifyParkingEnt.getParkingKind() == 1) {
                        mainViewHelper.showReturnFunTag();
                    } else {
                        mainViewHelper.hideReturnFunTag();
                    }
                }
            } else if (3032 == requestCode) {
                // A null city only clears the city name shown. Parkings are not reloaded and
                // CITY_CODE keeps its value.
                city = data.getParcelableExtra("cityEntity");

                if (city == null) {
                    mainViewHelper.setCityName(null);
                } else {
                    // The chosen code is also written to the global IntentKeys.CITY_CODE, which
                    // main_function_location clears again on returning to the home city.
                    IntentKeys.CITY_CODE = city.getCityCode();
                    // 修改城市
                    mainViewHelper.setCityName(city.getCityName());

                    AMapLocation location = getCurValidLocation();
                    if (location != null) {
                        clearSelection();
                        animateMapToKeepZoom(city.getLat(), city.getLon());
                        clearOverlay();

                        // The map moves to the city's centre, but the request still sends the
                        // user's own coordinates, together with the chosen city's code.
                        requestParkingList(location.getLongitude(), location.getLatitude(),
                                city.getCityCode());
                    }
                }
            }
        }
    }

    /**
     * Shows the confirm dialog with the auto-settle text. Only when the user confirms is a
     * non-cancelable progress dialog shown and the order sent. The pay-option flag becomes "1" or
     * "0", and confirmOrderCallback handles the reply.
     */
    private void confirmCommitOrder(final String lanlaViaId, String msg, final boolean noPayStatus, final String overStationId) {
        // 确认订单
        mainDialogHelper.showConfirmOrderDialog(NormalHomeActivity.this, msg, new MainActionCallback() {
            @Override
            public void onAction() {
                NormalHomeActivity.this.getNoCancelProgressDialog().show();
                Log.e("testCheck confirm", noPayStatus + "");
                ApiClient.confirmOrder(NormalHomeActivity.this, lanlaViaId, noPayStatus ? "1" : "0",
                        overStationId, confirmOrderCallback, getDialogErrorListener());
            }
        });
    }

    private void confirmNightOrder(final String lanlaViaId, String msg, final boolean noPayStatus, final String overStationId) {
        // Night orders show the night description URL from the stored response instead of msg, and
        // go through ApiClient.confirmNightOrder.
        mainDialogHelper.showNightOrderDialog(NormalHomeActivity.this, parkingListResp.getNightDescUrl(), new MainActionCallback() {
            @Override
            public void onAction() {
                NormalHomeActivity.this.getNoCancelProgressDialog().show();
                ApiClient.confirmNightOrder(NormalHomeActivity.this, lanlaViaId, noPayStatus ? "1" : "0",
                        overStationId, confirmOrderCallback, getDialogErrorListener());
            }
        });
    }

    /**
     * Uses the ordinary confirm dialog with msg, but sends through ApiClient.confirmNightOrder.
     */
    private void confirmFunOrder(final String lanlaViaId, String msg, final boolean noPayStatus, final String overStationId) {
        // 确认订单
        mainDialogHelper.showConfirmOrderDialog(NormalHomeActivity.this, msg, new MainActionCallback() {
            @Override
            public void onAction() {
                NormalHomeActivity.this.getNoCancelProgressDialog().show();
                ApiClient.confirmNightOrder(NormalHomeActivity.this, lanlaViaId, noPayStatus ? "1" : "0",
                        overStationId, confirmOrderCallback, getDialogErrorListener());
            }
        });
    }

    /**
     * Shared by all confirm requests. It dispatches on the response code: known codes get a screen
     * or dialog of their own, and everything else goes through handleResponseError.
     */
    private Response.Listener<NetBeanWrapper<ConfirmOrderRespBean>> confirmOrderCallback = new Response.Listener<NetBeanWrapper<ConfirmOrderRespBean>>() {
        @Override
        public void onResponse(NetBeanWrapper<ConfirmOrderRespBean> confirmRet) {
            // The progress dialog is hidden first, so it closes whichever branch runs below.
            NormalHomeActivity.this.hidenMaterialDialog(NormalHomeActivity.this.getNoCancelProgressDialog());
            // Codes 1129 to 1132 and 1514 all open UserCheckStateActivity. Codes 1513, 1205, 1206,
            // 1211 and 1212 open order tip dialogs, and 1200 shows a toast.
            if (1129 == confirmRet.getCode()
                    || 1130 == confirmRet.getCode()
                    || 1131 == confirmRet.getCode()
                    || 1132 == confirmRet.getCode()) {
                Intent intent = new Intent(NormalHomeActivity.this, UserCheckStateActivity.class);
                startActivity(intent);
            } else if (1513 == confirmRet.getCode()) {
                mainDialogHelper.showOrderTipDialog(NormalHomeActivity.this, "refunding", "", confirmRet.getDesc());
            } else if (1514 == confirmRet.getCode()) {
                Intent intent = new Intent(NormalHomeActivity.this, UserCheckStateActivity.class);
                startActivity(intent);
            } else if (1211 == confirmRet.getCode()) {
                mainDialogHelper.showOrderTipDialog(NormalHomeActivity.this, "AlreadyReserved",
                        confirmRet.getModelData().getOrderId(), confirmRet.getDesc());
            } else if (1212 == confirmRet.getCode()) {
                mainDialogHelper.showOrderTipDialog(NormalHomeActivity.this, "Conducting",
                        confirmRet.getModelData().getOrderId(), confirmRet.getDesc());
            } else if (1200 == confirmRet.getCode()) {
                DialogUtil.ToastMessage(confirmRet.getDesc());
            } else if (1205 == confirmRet.getCode()) {
                mainDialogHelper.showOrderTipDialog(NormalHomeActivity.this, "unpay", "", confirmRet.getDesc());
            } else if (1206 == confirmRet.getCode()) {
                mainDialogHelper.showOrderTipDialog(NormalHomeActivity.this, "calmetec", "", confirmRet.getDesc());
            } else if (!handleResponseError(confirmRet)) {
                String orderId = confirmRet.getModelData().getOrderId();
                Intent intent = new Intent(NormalHomeActivity.this, StartUseCarHomeNewActivity.class);
                intent.putExtra("orderid", orderId);
                NormalHomeActivity.this.startActivity(intent);
            }
        }
    };

    private void showMarkerInfo(Marker marker, String distance) {
        // Reuses the distance holder from the factory. The text is set before the info window is
        // created around that holder's view.
        NewDistanceHolder realHolder = infoWindowHolderFactory.getDistanceHolder();
        realHolder.getDistance().setText(distance);
        InfoWindow infoWindow = createInfoWindow(marker, realHolder.getHolderView());
        getBaiduMap().showInfoWindow(infoWindow);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Taps on empty map have an effect only on the parking layer. The selected marker is
        // redrawn unselected, the route and info window are removed, and all selection state is
        // cleared.
        if (overlayEntity != null && overlayEntity.type == 1) {
            // 清除选择，更新底部面板
            mainViewHelper.showParkingTip();
            mainViewHelper.resetBottomPanel();
            mainViewHelper.hideParkingInfo();
            if (selectedParking != null) {
                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();
                }
                if (selectedMarker != null) {
                    selectedMarker.remove();
                }
                selectedParking.setSelect(false);
                // Re-adds the parking as an unselected marker, so it stays visible after its
                // selected marker was removed.
                markerAdapter.addParkingMarker(selectedParking);
                getBaiduMap().hideInfoWindow();
            }

            selectedParking = null;
            returnParking = null;
            selectCarInfo = null;
            selectedMarker = null;
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returning false leaves POI taps to the map's default handling.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation. The positive button exits the whole app through PageJumpUtil
        // instead of just finishing this screen.
        DialogUtil2.createDialog(this, "" + getResources().getString(R.string.app_name),
                "", "")
                .getBuilder()
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        PageJumpUtil.exitApp(NormalHomeActivity.this);
                    }
                })
                .show();
    }

    /**
     * marker相对地图下方70%处的纬度偏移
     */
    private double distanceToMarkerOffset(LatLng position) {
        LatLngBounds bounds = getBaiduMap().getMapStatus().bound;
        double latDis = (bounds.northeast.latitude - bounds.southwest.latitude) * 7d / 10d;
        double curDis = bounds.southwest.latitude + latDis - position.latitude;

        return curDis;
    }

    private void moveMapBy(double latitude, double longitude) {
        // Moves the centre south by the given latitude distance and aligns its longitude with the
        // marker. In the 0.05 example, the marker at 30.02 then sits on the 70% line.
        animateMapToKeepZoom(getBaiduMap().getMapStatus().target.latitude - latitude, longitude);
    }

    /**
     * Reloads parkings, then reposts itself with the same delay, so it repeats every ten minutes
     * until stopRefreshTimer removes it.
     */
    private class RefreshTask implements Runnable {
        @Override
        public void run() {
            refreshParking();
            getUiHandler().postDelayed(this, REFRESH_INTERVAL_MS);
        }
    }

    /**
     * Any broadcast with ACTION_UPDATEUI makes the view helper refresh its UI. The intent contents
     * are not read.
     */
    private class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mainViewHelper.updateUi();
        }
    }
}
