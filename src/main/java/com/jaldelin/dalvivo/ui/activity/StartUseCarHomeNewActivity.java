/*
 * Shows a reserved car the user is about to pick up and keeps it in sync with the server. onResume
 * waits until a valid location exists, then calls getCurrentOrder. Its listener parses the
 * response into orderWaitEntity and the photo and face flags, then runs showOrderInfo.
 * showOrderInfo hands off to another screen unless the state is "01"; otherwise it draws the car
 * marker, fence polygon, entrance marker and walking route. refreshOrderTask repeats the request
 * every minute until onPause removes it. Walking routes arrive through onGetWalkingRouteResult.
 * The click handlers that read orderWaitEntity are only attached inside showOrderInfo, after the
 * first successful response.
 */
package com.jaldelin.dalvivo.ui.activity;

import com.analytics.agent.AnalyticsAgent;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.android.volley.Response;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DateUtil;
import com.dalvivo.framework.android.view.GlideCircleTransform;
import com.dalvivo.framework.android.view.MyCountTimer;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.appendplug.cancelorder.CancelOrderActivity;
import com.jaldelin.dalvivo.appendplug.carphoto.UseCarPhotoBeforeActivity;
import com.jaldelin.dalvivo.appendplug.chargemap.MapOverlayActivity;
import com.jaldelin.dalvivo.appendplug.image.BaiduArNavBean;
import com.jaldelin.dalvivo.appendplug.image.ImageZoomActivity;
import com.jaldelin.dalvivo.appendplug.image.ImageZoomBean;
import com.jaldelin.dalvivo.appendplug.main.overlay.OverlayBuilder;
import com.jaldelin.dalvivo.appendplug.main.holder.InfoWindowHolderFactory;
import com.jaldelin.dalvivo.appendplug.main.holder.NewDistanceHolder;
import com.jaldelin.dalvivo.appendplug.main.holder.OverlayHolder;
import com.jaldelin.dalvivo.api.OrderApi;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.CityEntity;
import com.jaldelin.dalvivo.entity.KeyClick;
import com.jaldelin.dalvivo.module.useCar.model.OrderWaitEntity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.model.carphoto.bean.CarPhotoBundleBean;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.IntentKeys;
import com.jaldelin.dalvivo.util.PrefUtil;
import com.jaldelin.dalvivo.util.overlay.RouteOverlay;
import com.tendcloud.tenddata.TCAgent;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, marker-click and route-plan listener; baiduMap and the map, location,
 * dialog and token helpers used below come from the superclass.
 */
public class StartUseCarHomeNewActivity extends MapOverlayActivity implements View.OnClickListener, BaiduMap.OnMarkerClickListener, OnGetRoutePlanResultListener {
    @BindView(R.id.feedback_tv)
    TextView feedbackTv;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.waiting_use_car_tip_iv)
    RelativeLayout waiting_use_car_tip_iv;
    @BindView(R.id.sch_img_carImg)
    ImageView schImgCarImg;
    @BindView(R.id.sch_img_enmileage)
    TextView schImgEnmileage;
    @BindView(R.id.sch_img_Parkinglot)
    ImageView schImgParkinglot;
    @BindView(R.id.sch_img_Charge)
    ImageView schImgCharge;
    @BindView(R.id.sch_tvReturn)
    TextView schTvReturn;
    @BindView(R.id.sch_layout_call_service)
    LinearLayout schLayoutCallService;
    @BindView(R.id.sch_btn_startUseCar)
    TextView schBtnStartUseCar;
    @BindView(R.id.sch_tvPickUp)
    TextView schTvPickUp;
    @BindView(R.id.sch_img_plateNum)
    TextView schImgPlateNum;
    @BindView(R.id.sch_layout_sound_find_car)
    LinearLayout schLayoutSoundFindCar;
    @BindView(R.id.user)
    ImageView user;
    @BindView(R.id.sch_layout_location)
    LinearLayout schLayoutLocation;
    @BindView(R.id.carInfo)
    RelativeLayout carInfo;
    @BindView(R.id.sch_tvFreeWaitLong)
    TextView schTvFreeWaitLong;
    @BindView(R.id.sch_imgFun)
    ImageView schImgFun;
    @BindView(R.id.sch_parking_layout)
    LinearLayout schParkingLayout;

    /**
     * Created while the activity is constructed on the main thread, so refreshOrderTask runs on
     * that thread and can touch views.
     */
    private Handler handler = new Handler();

    /**
     * Null until the first order response; each poll replaces it wholesale. Marker clicks and
     * several click cases read it.
     */
    private OrderWaitEntity orderWaitEntity;
    //充电中动画
    private AnimationDrawable chargeAnimation;
    private String orderId;
    private Marker carMarker;
    private OverlayBuilder overlayBuilder;
    private InfoWindowHolderFactory distanceHolderFactory;

    public String headImg;

    /**
     * Both flags are re-read from every order response and stay 0 until the first one;
     * takePictureSwitch chooses the photo screen, takePictureForce set to 1 hides its skip option.
     */
    private int takePictureSwitch;
    private int takePictureForce;
    private String carImageBeforeUrl;
    private String findCarPageUrl;
    /**
     * Assigned in onResume once a valid location exists; it supplies the request coordinates and
     * the walking route start.
     */
    public AMapLocation location;
    public AMapLocationClient mlocationClient;// 地位服务类
    public AMapLocationClientOption mLocationOption;

    /**
     * Counts down the free waiting time; each poll cancels the previous instance first so only one
     * timer writes into schTvFreeWaitLong.
     */
    private MyCountTimer freeWaitTimer;

    RouteLine routeLine = null;
    /**
     * Removed from the map before each new walking search so routes do not pile up.
     */
    private RouteOverlay walkingRouteOverlay;
    boolean hasRoute = false;
    private RoutePlanSearch routePlanSearch;
    RoutePlanSearch backupRoutePlanSearch = null;
    private OverlayHolder overlayHolder;

    private CityEntity cityEntity;
    /**
     * Together with isFacePass this gates the start button: value 1 with isFacePass 0 sends the
     * user to the face check first.
     */
    private int faceRecognitionSwitch;
    private int isFacePass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_car);
        ButterKnife.bind(this);
        initHolders();
        initMapView(map);
        initRoutePlanSearch();
        initData();
    }

    private void initRoutePlanSearch() {
        // Route results come back asynchronously to onGetWalkingRouteResult; the search object is
        // released in onDestroy.
        baiduMap.setOnMarkerClickListener(this);
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(this);
    }

    private void initHolders() {
        distanceHolderFactory = new InfoWindowHolderFactory(this);
        overlayBuilder = new OverlayBuilder();
        overlayHolder = new OverlayHolder(this);
    }

    private void initData() {
        // The "orderid" extra is sent with every order API call and forwarded to the next screens;
        // it is null if the extra is absent.
        orderId = getIntent().getStringExtra("orderid");
        headImg = PrefUtil.getString(this, PrefUtil.PrefKey.USER_HEAD_IMG, "");
        if (!CheckLogicUtil.isEmpty(headImg)) {
            Glide.with(this).load(headImg).transform(new GlideCircleTransform(this)).placeholder(R.drawable.icon_header_default).error(R.drawable.icon_header_default).into(user);
        }
        // The tip overlay defaults to visible (true) until a click on it or a back press stores
        // false.
        boolean isWaitingUseCartip = PrefUtil.getBoolean(this, PrefUtil.PrefKey.WAITING_USE_CAR_TIP, true);
        if (isWaitingUseCartip) {
            waiting_use_car_tip_iv.setVisibility(View.VISIBLE);
        } else {
            waiting_use_car_tip_iv.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after every successful poll, so setting the listeners again just replaces them with the
     * same one. The state hand-off comes before any view update so a finished screen does no map
     * work.
     */
    private void showOrderInfo() {
        schLayoutSoundFindCar.setOnClickListener(this);
        schLayoutCallService.setOnClickListener(this);
        feedbackTv.setOnClickListener(this);
        user.setOnClickListener(this);
        schImgParkinglot.setOnClickListener(this);
        schBtnStartUseCar.setOnClickListener(this);
        waiting_use_car_tip_iv.setOnClickListener(this);
        schLayoutLocation.setOnClickListener(this);
        schImgFun.setOnClickListener(this);

        schTvReturn.setText(orderWaitEntity.parkingAddress);
        Glide.with(this).load(orderWaitEntity.carImg).placeholder(R.drawable.icon_car_default).error(R.drawable.icon_car_default).into(schImgCarImg);
        schImgPlateNum.setText(orderWaitEntity.plateNum);
        schTvPickUp.setText(orderWaitEntity.parkingName);

        // State "02" opens the in-use screen and any state other than "01" opens the home screen.
        // This activity then finishes and stops here, so the target is started once.
        if (orderWaitEntity.state.equals("02")) {
            Intent intent = new Intent(StartUseCarHomeNewActivity.this, UsingCarActivityNew.class);
            intent.putExtra("orderid", orderId);
            startActivity(intent);
            finish();
            return;
        } else if (!orderWaitEntity.state.equals("01")) {
            startActivity(new Intent(StartUseCarHomeNewActivity.this, NormalHomeActivity.class));
            finish();
            return;
        }

        // A parking kind of 0 hides the rules icon and 1 shows it; any other value leaves its
        // visibility unchanged.
        if (orderWaitEntity.getParkingKind() == 0) {
            schImgFun.setVisibility(View.GONE);
        } else if (1 == orderWaitEntity.getParkingKind()) {
            schImgFun.setVisibility(View.VISIBLE);
        }

        //里程或者充电中
        if (orderWaitEntity.isCharging == 0) {
            schImgEnmileage.setText(orderWaitEntity.enmileage);
            // Thresholds pick the first level reached, e.g. battery 80 fails the 90 check and
            // passes 70, showing lv3; 44 falls through to lv1.
            if (orderWaitEntity.battery >= 90) {
                schImgCharge.setImageResource(R.drawable.icon_battery_lv4);
            } else if (orderWaitEntity.battery >= 70) {
                schImgCharge.setImageResource(R.drawable.icon_battery_lv3);
            } else if (orderWaitEntity.battery >= 45) {
                schImgCharge.setImageResource(R.drawable.icon_battery_lv2);
            } else {
                schImgCharge.setImageResource(R.drawable.icon_battery_lv1);
            }
        } else {
            // The drawable set here is an animation list, so the cast to AnimationDrawable holds;
            // each poll while charging starts it again.
            schImgCharge.setImageResource(R.drawable.charge_confirm_anim);
            chargeAnimation = (AnimationDrawable) schImgCharge.getDrawable();
            chargeAnimation.start();
        }
        //电子围栏
        final String electronicFenceUrl = orderWaitEntity.electronicFenceUrl;
        // Without a fence URL the parking image keeps whatever it showed before, and the click
        // case for it also does nothing.
        if (!CheckLogicUtil.isEmpty(electronicFenceUrl)) {
            Glide.with(StartUseCarHomeNewActivity.this).load(electronicFenceUrl).placeholder(R.drawable.img_entrance_default).error(R.drawable.img_entrance_default).into(schImgParkinglot);
        }
        // startRest is in seconds and the timer works in milliseconds, e.g. 90 becomes 90000 ms
        // ticking every 1000 ms. When it reaches zero the order is fetched again to pick up the
        // new state.
        if (!CheckLogicUtil.isEmpty(orderWaitEntity.startRest) && orderWaitEntity.startRest > 0) {
            //时长状态去执行
            Long startRest = new Long(orderWaitEntity.startRest * 1000L);
            schTvFreeWaitLong.setText(DateUtil.remainingTimeStr(startRest));
            if (freeWaitTimer != null) {
                freeWaitTimer.cancel();
            }
            freeWaitTimer = new MyCountTimer(startRest, 1000, schTvFreeWaitLong, true);
            freeWaitTimer.start();
            freeWaitTimer.setListener(new MyCountTimer.CountDownListener() {
                @Override
                public void finishCountDown() {
                    getCurrentOrder();
                }
            });
        }
        // Car coordinates set the marker position on both the first draw and later polls.
        LatLng point = new LatLng(orderWaitEntity.getCarLat(), orderWaitEntity.getCarLon());
        //构建Marker图标
        if (carMarker == null) {
            //取车界面的车辆位置气泡
            View markerView = getLayoutInflater().inflate(R.layout.return_marker_car_select, null);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(BitmapDescriptorFactory.fromView(markerView));
            //在地图上添加Marker，并显示
            carMarker = (Marker) baiduMap.addOverlay(option);
            // The entity is attached only when the marker is first created; later polls just move
            // the marker, so this bundle keeps the first response's data.
            Bundle bundle = new Bundle();
            bundle.putParcelable("curMarker", orderWaitEntity);
            carMarker.setExtraInfo(bundle);
        } else {
            // Reusing the marker keeps a single car marker instead of adding one per poll.
            carMarker.setPosition(point);
        }
        if (orderWaitEntity.state.equals("02")) {
            Intent intent = new Intent(StartUseCarHomeNewActivity.this, UsingCarActivityNew.class);
            intent.putExtra("orderid", orderId);
            startActivity(intent);
        } else if (!orderWaitEntity.state.equals("01")) {
            startActivity(new Intent(StartUseCarHomeNewActivity.this, NormalHomeActivity.class));
        }
        // The route is only planned when the order's city code matches the app's current city; a
        // null code counts as a mismatch.
        if (orderWaitEntity != null && isCurrentCity(orderWaitEntity.cityCode))
            refreshWalkingRoute(orderWaitEntity);

        // Each barrier entry is a map of "latitude" and "longitude" strings. A non-numeric value
        // makes Double.parseDouble throw, and a missing key passes null to it. The points form the
        // fence polygon with a 4-pixel stroke.
        if (!CheckLogicUtil.isEmpty(orderWaitEntity.barrier)) {
            List<LatLng> points = new ArrayList<>();
            for (int i = 0; i < orderWaitEntity.barrier.size(); i++) {
                points.add(new LatLng(Double.parseDouble(orderWaitEntity.barrier.get(i).get("latitude")),
                        Double.parseDouble(orderWaitEntity.barrier.get(i).get("longitude"))));
            }
            Stroke stroke = new Stroke(4, AndroidUtils.getColor(this, R.color.n0db95f));
            addPolygonOverlay(points, AndroidUtils.getColor(this, R.color.nD90DB95F), stroke);
        }
        // The entrance coordinates are boxed values, so both must be non-null before unboxing. The
        // map then animates to the entrance at zoom 17 and adds a marker built from the entrance
        // holder's view.
        if (orderWaitEntity.entranceLatitude != null && orderWaitEntity.entranceLongitude != null) {
            animateMapTo(orderWaitEntity.entranceLatitude, orderWaitEntity.entranceLongitude, 17);
            final double lat = orderWaitEntity.entranceLatitude;
            final double lng = orderWaitEntity.entranceLongitude;
            List<OverlayOptions> optionses = new ArrayList<>();
            OverlayOptions oop = overlayBuilder.createMarkerOptions(
                    getBitmapDescriptorFromCache(new Key() {
                        @Override
                        public void updateDiskCacheKey(MessageDigest messageDigest) {

                        }
                    }, overlayHolder.getEntranceHolder().getHolderView()), lat, lng, null);
            optionses.add(oop);
            baiduMap.addOverlays(optionses);
        }
    }

    /**
     * Compares by string equality with the city code held by the application instance.
     */
    private boolean isCurrentCity(String cityCode) {
        if (cityCode == null) return false;
        return cityCode.equals(DalviVoApp.getInstance().getCityCode());
    }

    private void refreshWalkingRoute(OrderWaitEntity info) {
        // The old route is removed even when no location is known yet, in which case no new search
        // is started.
        if (walkingRouteOverlay != null) walkingRouteOverlay.removeFromMap();
        if(location!=null)
            searchWalkingRoute(new LatLng(location.getLatitude(),location.getLongitude()),new LatLng(info.carLat,info.carLon));
    }

    /**
     * Starts an asynchronous walking search from the user to the car; the result is drawn in
     * onGetWalkingRouteResult.
     */
    private void searchWalkingRoute(LatLng mlatLngStart, LatLng mLatLngend) {
        PlanNode start = PlanNode.withLocation(mlatLngStart);
        PlanNode end = PlanNode.withLocation(mLatLngend);
        routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(start).to(end));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location updates start before the runnable below checks for a fix. The runnable retries
        // every second until one is available, then shows the progress dialog, fetches the order
        // and schedules the minute-long refresh.
        startLocatingWithFollow(true);
        getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getCurValidAndCityLocation() != null) {
                    location = getCurValidAndCityLocation();
                    getProgressDialog().show();
                    getCurrentOrder();
                    handler.postDelayed(refreshOrderTask, 60000);
                } else {
                    getThreadHandler().postDelayed(this, 1000);
                }

            }
        });
        // The avatar is reloaded on every resume so a change made in the user center shows on
        // return.
        headImg = PrefUtil.getString(this, PrefUtil.PrefKey.USER_HEAD_IMG, "");
        if (!CheckLogicUtil.isEmpty(headImg)) {
            Glide.with(this).load(headImg).transform(new GlideCircleTransform(this)).placeholder(R.drawable.icon_header_default).error(R.drawable.icon_header_default).into(user);
        }
    }

    /**
     * Reposts itself every 60000 ms; onPause removes it and onResume schedules it again after the
     * first fetch.
     */
    Runnable refreshOrderTask = new Runnable() {
        @Override
        public void run() {
            getCurrentOrder();
            handler.postDelayed(this, 1000 * 60);
        }
    };

    /**
     * Sends the latitude and longitude of the stored location as strings, so it relies on onResume
     * having set location first. The countdown timer also calls it when free waiting ends.
     */
    public void getCurrentOrder() {
        if (!lifeCycleIsDestroy()) DialogUtil2.showDialog(getProgressDialog());
        OrderApi.requestCurrentOrder(this, orderId, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), orderInfoListener, orderErrorListener);
    }

    /**
     * Find-car, cancel and open-door requests all reuse the orderId from the intent. Only cancel
     * has its own error listener, which treats code 1200 separately.
     */
    public void findCar(String orderId) {
        OrderApi.findCar(this, orderId, findCarListener, orderErrorListener);
    }

    public void cancelOrder(String orderId) {
        OrderApi.cancelOrder(this, orderId, cancelOrderListener, cancelOrderErrorListener);
    }

    public void openDoor(String orderId) {
        OrderApi.openDoor(this, orderId, openDoorListener, orderErrorListener);
    }

    /**
     * 获取当前订单信息的接口请求后的相应监听
     */
    private Response.Listener<ResponseEntity> orderInfoListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            DialogUtil2.dismissDialog(getProgressDialog());
            orderWaitEntity = JSON.parseObject(JSON.toJSONString(responseEntity.modelData), OrderWaitEntity.class);
            takePictureSwitch = Integer.valueOf(responseEntity.modelData.get("takePictureSwitch").toString());
            takePictureForce = Integer.valueOf(responseEntity.modelData.get("takePictureForce").toString());
            carImageBeforeUrl = responseEntity.modelData.get("carImageBeforeUrl").toString();
            findCarPageUrl = responseEntity.modelData.get("findCarPageUrl").toString();
            faceRecognitionSwitch = Integer.valueOf(responseEntity.modelData.get("facerecognitionswitch").toString());
            isFacePass = Integer.valueOf(responseEntity.modelData.get("isFacePass").toString());
            showOrderInfo();
        }
    };
    /**
     * Closes the progress dialog, then applies the shared token, message or network handling.
     */
    private ErrorListener orderErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError apiError) {
            DialogUtil2.dismissDialog(getProgressDialog());
            commonErrorListener.onError(apiError);
        }
    };
    /**
     * 发送寻车指令 接口请求后的相应监听
     */
    private Response.Listener<ResponseEntity> findCarListener = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity responseEntity) {
            // Only confirms that the command was sent; the order itself is not refreshed here.
            DialogUtil2.dismissDialog(getProgressDialog());
            DialogUtil2.showToast(StartUseCarHomeNewActivity.this, "寻车指令发送成功");
        }
    };

    /**
     * 取消订单 接口请求后的相应监听
     */
    private Response.Listener<ResponseEntity> cancelOrderListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            DialogUtil2.dismissDialog(getProgressDialog());

            // The home screen receives a refresh action so it can reload after the cancellation;
            // this activity is not finished here.
            Intent intent = new Intent(StartUseCarHomeNewActivity.this, NormalHomeActivity.class);
            intent.setAction("com.jaldelin.dalvivo.home_refresh_action");
            startActivity(intent);
        }
    };
    private ErrorListener cancelOrderErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError apiError) {
            DialogUtil2.dismissDialog(getProgressDialog());
            // Code 1200 shows the server's message as a toast; every other error goes through
            // commonErrorListener.
            if (1200 == apiError.code) {
                DialogUtil2.showToast(StartUseCarHomeNewActivity.this, apiError.message);
            } else {
                commonErrorListener.onError(apiError);
            }
        }
    };

    /**
     * 通用的请求错误相应监听
     */
    public ErrorListener commonErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError apiError) {
            if (apiError.hasResponse) {
                if (apiError.code == 1003) {
                    executeTokenFailure();
                } else {
                    DialogUtil2.showToast(StartUseCarHomeNewActivity.this, apiError.message);
                }
            } else {
                DialogUtil2.showToast(StartUseCarHomeNewActivity.this, getResources().getString(R.string.network_error));
            }
        }
    };
    /**
     * 立即开门 接口请求后的相应监听
     */
    private Response.Listener<ResponseEntity> openDoorListener = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity responseEntity) {
            // On success the in-use screen is opened with the same "orderid" extra that
            // showOrderInfo uses for state "02".
            Intent intent = new Intent(StartUseCarHomeNewActivity.this, UsingCarActivityNew.class);
            intent.putExtra("orderid", orderId);
            startActivity(intent);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user:
                startActivity(new Intent(StartUseCarHomeNewActivity.this, UserCenterActivity.class));
                break;
            case R.id.feedback_tv:
                // The server's limit is placed in the warning, e.g. a limitCount of 3 shows
                // "当日取消3次将无法再次用车". Confirming opens the cancel screen with orderId under
                // BUNDLE_DATA.
                String side_navText = "当日取消" + String.valueOf(orderWaitEntity.limitCount) + "次将无法再次用车";
                DialogUtil2.createConfirmDialog(this, side_navText, "确定", "取消").getBuilder().onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                        Intent intent = new Intent();
                        intent.setClass(StartUseCarHomeNewActivity.this, CancelOrderActivity.class);
                        intent.putExtra(IntentKeys.BUNDLE_DATA, orderId);
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.sch_img_Parkinglot:
                // Opens the fence image in the zoom screen. Navigation data is added only when the
                // user location is known, running from the user to the car's coordinates and
                // labelled with the parking name.
                if (!CheckLogicUtil.isEmpty(orderWaitEntity.electronicFenceUrl)) {
                    Intent intent = new Intent();
                    intent.setClass(StartUseCarHomeNewActivity.this, ImageZoomActivity.class);
                    Bundle bundle = new Bundle();
                    ArrayList<ImageZoomBean> lists = new ArrayList<>();
                    lists.add(new ImageZoomBean(orderWaitEntity.electronicFenceUrl));
                    if (location != null) {
                        LatLng startLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        LatLng endLatLng = new LatLng(orderWaitEntity.getCarLat(), orderWaitEntity.getCarLon());
                        BaiduArNavBean baiduArNavBean = new BaiduArNavBean();
                        baiduArNavBean.setStartLocation(startLatLng);
                        baiduArNavBean.setEndLocation(endLatLng);
                        baiduArNavBean.setStartName(getResources().getString(R.string.my_location));
                        baiduArNavBean.setEndName(orderWaitEntity.getParkingName());
                        bundle.putParcelable(IntentKeys.BUNDLE_NAV_DATA, baiduArNavBean);
                    }
                    bundle.putParcelableArrayList(IntentKeys.BUNDLE_DATA, lists);
                    intent.putExtras(bundle);
                    // On Lollipop and later the parking image is shared under the transition name
                    // "share_panorama"; older versions start the screen without the transition.
                    if (AndroidUtils.isSupportVersion(Build.VERSION_CODES.LOLLIPOP)) {
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(StartUseCarHomeNewActivity.this, new Pair<View, String>(schImgParkinglot, "share_panorama"));
                        startActivity(intent, options.toBundle());
                    } else {
                        startActivity(intent);
                    }
                }
                break;
            case R.id.sch_layout_sound_find_car://寻车请求
                // Each action here is reported to both analytics agents before the request or
                // dialog.
                AnalyticsAgent.onEvent(this, KeyClick.WAIT_SOUND_FIND_CAR.key);
                TCAgent.onEvent(this, KeyClick.WAIT_SOUND_FIND_CAR.key);
                getProgressDialog().show();
                findCar(orderId);
                break;
            case R.id.sch_layout_call_service:
                AnalyticsAgent.onEvent(this, KeyClick.WAIT_CALL_SERVICE.key);
                TCAgent.onEvent(this, KeyClick.WAIT_CALL_SERVICE.key);
                // The same number is shown in the dialog and dialled on confirmation.
                DialogUtil2.createConfirmDialog(this, "4000000000", "呼叫", "取消").getBuilder().onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                        stepToCallPhone("4000000000");
                    }
                }).show();
                break;
            case R.id.sch_btn_startUseCar:
                AnalyticsAgent.onEvent(this, KeyClick.WAIT_OPEN_DOOR.key);
                TCAgent.onEvent(this, KeyClick.WAIT_OPEN_DOOR.key);
                // The checks run in order: face verification first when the switch is 1 and the
                // user has not passed; then the photo screen when photos are on; otherwise a
                // warning dialog that opens the door on confirmation.
                if (faceRecognitionSwitch == 1 && isFacePass == 0) {
                    Intent intent1 = new Intent(StartUseCarHomeNewActivity.this, FaceIdCheckTipActivity.class);
                    intent1.putExtra("orderid", orderId);
                    intent1.putExtra("type", "StartUseCarHomeNewActivity");
                    startActivity(intent1);
                } else {
                    if (takePictureSwitch == IntentKeys.TakePictureSwitch.OPEN) {
                        Intent intent = new Intent(StartUseCarHomeNewActivity.this, UseCarPhotoBeforeActivity.class);
                        Bundle bundle = new Bundle();
                        CarPhotoBundleBean bundleBean = new CarPhotoBundleBean.Builder()
                                .withOrderID(orderId)
                                .withIsCommitDialog(true)
                                .withIsSkipDialog(true)
                                .withIsShowSkip(takePictureForce == 1 ? false : true)
                                .build();
                        bundle.putParcelable(IntentKeys.BUNDLE_DATA, bundleBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        DialogUtil2.createConfirmDialog(this, getString(R.string.before_use_car_warn), "确定", "取消").getBuilder().onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                                openDoor(orderId);
                            }
                        }).show();
                    }
                }
                break;
            case R.id.waiting_use_car_tip_iv:
                // Stores the dismissal so the tip stays hidden on later launches, as onBackPressed
                // also does.
                PrefUtil.putBoolean(this, PrefUtil.PrefKey.WAITING_USE_CAR_TIP, false);
                waiting_use_car_tip_iv.setVisibility(View.GONE);
                break;
            case R.id.sch_layout_location:
                // Recentres on the user and keeps the current zoom; nothing happens while no valid
                // location exists.
                AMapLocation maylocation = getCurValidAndCityLocation();
                if (maylocation != null) {
                    animateMapTo(maylocation.getLatitude(), maylocation.getLongitude(), baiduMap.getMapStatus().zoom);
                }
                break;
            case R.id.sch_imgFun:
                // Opens the rules page in the in-app web screen under the "url" extra.
                Intent intent = new Intent(StartUseCarHomeNewActivity.this, WebActivity.class);
                intent.putExtra("url", "https://h5.carsharing.example/app/rules/funRules/getCar.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        boolean isWaitingUseCartip = PrefUtil.getBoolean(this, PrefUtil.PrefKey.WAITING_USE_CAR_TIP, true);
        if (isWaitingUseCartip) {
            PrefUtil.putBoolean(this, PrefUtil.PrefKey.WAITING_USE_CAR_TIP, false);
            waiting_use_car_tip_iv.setVisibility(View.GONE);
        } else {
            DialogUtil2.createConfirmDialog(this, "是否退出" + getResources().getString(R.string.app_name), "确定", "取消").getBuilder().onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                    Intent intent = new Intent(StartUseCarHomeNewActivity.this, NormalHomeActivity.class);
                    intent.setAction("com.jaldelin.dalvivo.exit_action");
                    startActivity(intent);
                }
            }).show();
        }
    }

    /**
     * Builds a map status with the target and zoom and animates to it rather than jumping.
     */
    private void moveMapTo(double lat, double lon, float zoom) {
        LatLng carLatLng = new LatLng(lat, lon);
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(carLatLng).zoom(zoom).build());
        baiduMap.animateMapStatus(u);
    }

    /**
     * 拨打电话的方法
     */
    public void stepToCallPhone(String serverPhone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + serverPhone));
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        // Stops the polling and the charging animation while the screen is not visible; onResume
        // schedules the polling again.
        super.onPause();
        handler.removeCallbacks(refreshOrderTask);
        if (chargeAnimation != null)
            chargeAnimation.stop();
    }

    @Override
    protected void onDestroy() {
        // Releases the route search created in initRoutePlanSearch.
        super.onDestroy();
        if (routePlanSearch != null)
            routePlanSearch.destroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        showMarkerInfoWindow(marker,getString(R.string.marker_distance,orderWaitEntity.distanceDesc));
        return false;
    }

    /**
     * Takes the distance holder from the factory, sets its text and shows it as an info window
     * anchored to the clicked marker.
     */
    private void showMarkerInfoWindow(Marker marker,String distance){
        NewDistanceHolder holder = distanceHolderFactory.getDistanceHolder();
        holder.getDistance().setText(distance);
        InfoWindow infoWindow = createInfoWindow(marker,holder.getHolderView());
        getBaiduMap().showInfoWindow(infoWindow);
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            DialogUtil2.showToast(StartUseCarHomeNewActivity.this, "路径规划失败");
            return;
        }

        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                walkingRouteOverlay = new RouteOverlay(baiduMap);
                walkingRouteOverlay.setData((WalkingRouteLine) result.getRouteLines().get(0));
                walkingRouteOverlay.addToMap();//添加到地图
                walkingRouteOverlay.zoomToSpan();

        }

    }

    /**
     * Only walking searches are issued from this class, so the other route types have nothing to
     * handle.
     */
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.getAction() != null && intent.getAction().toString().equals("com.jaldelin.dalvivo.to_cemera_action")) {
            if (takePictureSwitch == IntentKeys.TakePictureSwitch.OPEN) {
                Intent intent1 = new Intent(StartUseCarHomeNewActivity.this, UseCarPhotoBeforeActivity.class);
                Bundle bundle = new Bundle();
                CarPhotoBundleBean bundleBean = new CarPhotoBundleBean.Builder()
                        .withOrderID(orderId)
                        .withIsCommitDialog(true)
                        .withIsSkipDialog(true)
                        .withIsShowSkip(takePictureForce == 1 ? false : true)
                        .build();
                bundle.putParcelable(IntentKeys.BUNDLE_DATA, bundleBean);
                intent1.putExtras(bundle);
                startActivity(intent1);
            } else {
                DialogUtil2.createConfirmDialog(this, getString(R.string.before_use_car_warn), "确定", "取消").getBuilder().onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                        getProgressDialog().show();
                        openDoor(orderId);
                    }
                }).show();
            }
        }
    }

}
