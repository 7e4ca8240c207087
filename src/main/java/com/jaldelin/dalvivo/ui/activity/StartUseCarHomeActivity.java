/*
 * Runs the home screen for an order that is waiting to be picked up: it shows the user and the
 * reserved car on a Baidu map, draws a walking route between them, and offers find-car, open-door,
 * cancel, navigation and call actions. The order data in orderEntity, together with the photo and
 * face-check flags, drives updateData, which fills the car panel, places the car marker, and may
 * leave for another screen depending on the order state. While the screen is resumed,
 * refreshRunnable asks for the current order again once a minute. Door, find-car, close-door and
 * cancel requests go through OrderApi, and each listener closes the shared progress dialog before
 * acting on the result.
 */
package com.jaldelin.dalvivo.ui.activity;

import com.analytics.agent.AnalyticsAgent;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.android.volley.Response;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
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
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.view.GlideCircleTransform;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.OrderApi;
import com.jaldelin.dalvivo.appendplug.cancelorder.CancelOrderActivity;
import com.jaldelin.dalvivo.appendplug.carphoto.UseCarPhotoBeforeActivity;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.KeyClick;
import com.jaldelin.dalvivo.module.useCar.model.OrderWaitEntity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.model.carphoto.bean.CarPhotoBundleBean;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.IntentKeys;
import com.jaldelin.dalvivo.util.NavigationUtil;
import com.jaldelin.dalvivo.util.PrefUtil;
import com.jaldelin.dalvivo.util.TimeUtil;
import com.jaldelin.dalvivo.util.overlay.DrivingOverlay;
import com.jaldelin.dalvivo.util.overlay.OverlayManager;
import com.jaldelin.dalvivo.util.overlay.RouteOverlay;
import com.tendcloud.tenddata.TCAgent;

public class StartUseCarHomeActivity extends HomeActivity implements View.OnClickListener, OnGetRoutePlanResultListener {

    private static final int REQUEST_CODE = 100;
    private ImageView headImageView;

    /**
     * Added once, either in onResume or on the first location success, and only moved after that,
     * so the map keeps a single user pin.
     */
    private Marker userMarker;
    /**
     * Created on the first updateData and only repositioned afterwards, so a refresh moves the car
     * pin rather than stacking new ones.
     */
    private Marker carMarker;
    private TextView parkingNameText;
    private TextView parkingAddressText;
    private TextView timeTipsText;
    private View timeTipsLayout;
    private ImageView carImage;
    private TextView plateNumText;
    private TextView mileageText;
    private ImageView batteryIcon;
    private ImageView chargeHelpIcon;
    private LinearLayout batteryTipLayout;
    /**
     * Created with the activity, so refreshRunnable runs on the thread that built it; onPause
     * removes every pending post of refreshRunnable from it.
     */
    private Handler handler = new Handler();
    /**
     * Stays null until order data has been parsed; cancel, navigation, marker clicks and
     * locationSuccess routing all skip their work while it is null.
     */
    private OrderWaitEntity orderEntity;
    /**
     * Read from the "orderid" intent extra in initData and passed unchanged to every order request
     * and follow-up screen.
     */
    private String orderId;

    private ImageView returnParkingCancelIcon;
    private RelativeLayout returnParkingHelpLayout;

    /**
     * Opened in WebActivity when the return-parking help layout is tapped; it is null until order
     * data has filled it.
     */
    private String findCarPageUrl;
    /**
     * Set only when the car is charging; onPause stops it, and it starts again only when
     * updateData runs on the charging branch.
     */
    private AnimationDrawable batteryAnimation;

    @Override
    protected void onResume() {
        super.onResume();
        // The order refresh and the one-minute polling start only when the app already has a
        // location fix; without one, onResume just reloads the avatar.
        AMapLocation location = DalviVoApp.getInstance().getCurLocation();
        if(location != null){
            getProgressDialog().show();
            getCurrentOrder();
            // 1000 * 60 * 1 = 60000 ms. This is posted on every resume and cancelled in onPause,
            // so each foreground period keeps a single polling chain instead of piling up several.
            handler.postDelayed(refreshRunnable,1000 * 60 * 1);//1分钟轮询刷新
            // Keeps the app-wide fix in the inherited location field, which updateData later uses
            // as the route's start point.
            this.location = location;
            if(this.location != null && userMarker == null) {
                LatLng direNavi = new LatLng(this.location.getLatitude(), this.location.getLongitude());
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_user_location);
                MarkerOptions option = new MarkerOptions().position(direNavi).icon(icon);
                userMarker = (Marker) mBaiduMap.addOverlay(option);
            }
        }
        // Reloaded on every resume so a head image changed in the user center appears here when
        // the user returns.
        headImg = PrefUtil.getString(this, PrefUtil.PrefKey.USER_HEAD_IMG, "");
        if (!CheckLogicUtil.isEmpty(headImg)) {
            Glide.with(this).load(headImg)
                    .transform(new GlideCircleTransform(this))
                    .placeholder(R.drawable.icon_header_default)
                    .error(R.drawable.icon_header_default)
                    .into(headImageView);
        }
    }

    private RelativeLayout waitingUseCarTipLayout;
    @Override
    protected void onPause() {
        super.onPause();
        // Without this, the one-minute refresh would keep running in the background, and the next
        // onResume would start a second chain beside it.
        handler.removeCallbacks(refreshRunnable);
        if(batteryAnimation != null){
            batteryAnimation.stop();;
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_home_start_user_car);
    }

    @Override
    public void findViewById() {
        mapView = (MapView) findViewById(R.id.map);
        initMap();
        headImageView = (ImageView) findViewById(R.id.user);
        parkingNameText = (TextView) findViewById(R.id.parkingName);
        parkingAddressText = (TextView) findViewById(R.id.parkingAddress);
        timeTipsText = (TextView) findViewById(R.id.timeTips_tv);
        timeTipsLayout = findViewById(R.id.timeTips_layout);
        carImage = (ImageView) findViewById(R.id.image);
        plateNumText = (TextView) findViewById(R.id.platenum);
        mileageText = (TextView) findViewById(R.id.mileage);
        batteryIcon = (ImageView) findViewById(R.id.battery);
        chargeHelpIcon = (ImageView) findViewById(R.id.charge_help_icon);
        batteryTipLayout = (LinearLayout) findViewById(R.id.battery_tip_layout);
        // The route search must exist before initListener registers this activity as its result
        // listener, and onDestroy releases it.
        routePlanSearch = RoutePlanSearch.newInstance();
        returnParkingCancelIcon = (ImageView) findViewById(R.id.return_parking_cancel_icon_iv);
        returnParkingHelpLayout = (RelativeLayout) findViewById(R.id.retrurn_parking_help_layout);
        navLayout = (LinearLayout) findViewById(R.id.nav_layout);
        waitingUseCarTipLayout = (RelativeLayout) findViewById(R.id.waiting_use_car_tip_iv);
        // The tip defaults to visible, and it stays visible until the user dismisses it by tapping
        // it or pressing back, which stores false.
        if (PrefUtil.getBoolean(this, PrefUtil.PrefKey.WAITING_USE_CAR_TIP, true)) {
            waitingUseCarTipLayout.setVisibility(View.VISIBLE);
        } else {
            waitingUseCarTipLayout.setVisibility(View.GONE);
        }
    }

    private LinearLayout navLayout;
    @Override
    public void initData() {
        // Reads the same "orderid" key that this screen passes on to UsingCarActivityNew and
        // FaceIdCheckTipActivity.
        orderId = getIntent().getStringExtra("orderid");
        headImg = PrefUtil.getString(this, PrefUtil.PrefKey.USER_HEAD_IMG, "");
        if (!CheckLogicUtil.isEmpty(headImg)) {
            Glide.with(this).load(headImg)
                    .transform(new GlideCircleTransform(this))
                    .placeholder(R.drawable.icon_header_default)
                    .error(R.drawable.icon_header_default)
                    .into(headImageView);
        }
    }

    @Override
    public void initListener() {
        // nav_layout is not registered here; updateData registers it, so navigation works only
        // after order data has loaded.
        findViewById(R.id.user).setOnClickListener(this);
        findViewById(R.id.waiting_use_car_tip_iv).setOnClickListener(this);
        findViewById(R.id.find).setOnClickListener(this);
        findViewById(R.id.use).setOnClickListener(this);
        findViewById(R.id.call).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.location).setOnClickListener(this);
        findViewById(R.id.charge_help_icon).setOnClickListener(this);
        findViewById(R.id.return_parking_cancel_icon_iv).setOnClickListener(this);
        findViewById(R.id.retrurn_parking_help_layout).setOnClickListener(this);
        routePlanSearch.setOnGetRoutePlanResultListener(this);
    }

    @Override
    public void locationSuccess() {
        // The user marker is added once and only moved on later location successes. The camera
        // moves to the user at zoom 15.
        LatLng direNavi = new LatLng(location.getLatitude(), location.getLongitude());
        if (userMarker == null) {
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_user_location);
            MarkerOptions option = new MarkerOptions().position(direNavi).icon(icon);
            userMarker = (Marker) mBaiduMap.addOverlay(option);
        } else {
            userMarker.setPosition(direNavi);
        }
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(direNavi).zoom(15f).build());
        mBaiduMap.animateMapStatus(u);
        // A new order request goes out on every location success, and the walking route below uses
        // whatever order was stored before this request.
        getProgressDialog().show();
        getCurrentOrder();
        if(orderEntity!= null){
            LatLng startLng = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng endLng = new LatLng(orderEntity.getCarLat(), orderEntity.getCarLon());
            PlanNode stNode = PlanNode.withLocation(startLng);
            PlanNode enNode = PlanNode.withLocation(endLng);
            routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode).to(enNode));
        }
    }

    @Override
    public void locationFail() {
    }

    @Override
    public void onBackPressed() {
        // With the tip showing, the first back press only hides it and stores false; later presses
        // ask whether to quit the app.
        if (PrefUtil.getBoolean(this, PrefUtil.PrefKey.WAITING_USE_CAR_TIP, true)) {
            PrefUtil.putBoolean(StartUseCarHomeActivity.this, PrefUtil.PrefKey.WAITING_USE_CAR_TIP, false);
            waitingUseCarTipLayout.setVisibility(View.GONE);
        } else {
            DialogUtil2.createDialog(this,
                    "是否退出" + getResources().getString(R.string.app_name),
                    "确定", "取消")
                    .getBuilder().onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                    // Quitting is handed to NormalHomeActivity with the exit action rather than
                    // finishing this screen directly.
                    Intent intent = new Intent(StartUseCarHomeActivity.this, NormalHomeActivity.class);
                    intent.setAction("com.jaldelin.dalvivo.exit_action");
                    startActivity(intent);
                }
            }).show();
        }
    }

    /**
     * The flags below default to 0 until order data sets them, so before that the door flow takes
     * the branch for a closed switch with no face check.
     */
    private int takePictureSwitch;
    private int takePictureForce;
    private String carImageBeforeUrl;
    private int faceRecognitionSwitch;
    private int isFacePass;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent with the camera action reuses this instance and starts the same
        // photo-or-confirm flow as the use button, without the face-check step.
        if(null!=intent.getAction()&&intent.getAction().toString().equals("com.jaldelin.dalvivo.to_cemera_action")){
           if(takePictureSwitch == IntentKeys.TakePictureSwitch.OPEN){
               Intent cameranbeforeIntent = new Intent(StartUseCarHomeActivity.this, UseCarPhotoBeforeActivity.class);
               Bundle cemeraBeforeBundle = new Bundle();
               // withIsShowSkip receives false only when takePictureForce is 1; for any other
               // value, such as 0, the skip option is shown.
               CarPhotoBundleBean usingCarBeforeBean = new CarPhotoBundleBean.Builder()
                       .withOrderID(orderId)
                       .withIsCommitDialog(true)
                       .withIsSkipDialog(true)
                       .withIsShowSkip(takePictureForce == 1 ? false : true)
                       .build();
               cemeraBeforeBundle.putParcelable(IntentKeys.BUNDLE_DATA,usingCarBeforeBean);
               cameranbeforeIntent.putExtras(cemeraBeforeBundle);
               startActivity(cameranbeforeIntent);
           }else {
               // With the photo switch not OPEN, the door opens only after the warning dialog is
               // confirmed, and openDoorListener then moves on to the using-car screen.
               DialogUtil2.createDialog(StartUseCarHomeActivity.this, getString(R.string.before_use_car_warn), "确定", "取消")
                       .getBuilder().onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                   @Override
                   public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                       getProgressDialog().show();
                       openDoor(orderId);
                   }
               }).show();
           }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user:
                Intent intent = new Intent(this, UserCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.location:
                // The button is ignored until a location has been stored; it then centers on the
                // app's latest fix at the current zoom and jumps there without animation.
                if(location != null){
                    AMapLocation location = DalviVoApp.getInstance().getCurLocation();
                    LatLng direNavi = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(direNavi).zoom(
                            mBaiduMap.getMapStatus().zoom).build());
                    mBaiduMap.setMapStatus(u);
                }
                break;
            // Tapping the tip persists the dismissal, so it never shows again on later launches.
            case R.id.waiting_use_car_tip_iv:
                PrefUtil.putBoolean(StartUseCarHomeActivity.this, PrefUtil.PrefKey.WAITING_USE_CAR_TIP, false);
                waitingUseCarTipLayout.setVisibility(View.GONE);
                break;
            case R.id.cancel:
                // The cancel dialog needs limitCount from the order, so the button does nothing
                // until order data exists.
                if (orderEntity == null) {
                    break;
                }
                DialogUtil2.createDialog(this,
                        "当日取消"+String.valueOf(orderEntity.limitCount)+"次将无法再次用车", "确定", "取消")
                        .getBuilder().onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                        // Cancelling itself happens in CancelOrderActivity, which receives only
                        // the order id under BUNDLE_DATA.
                        Intent intent = new Intent();
                        intent.setClass(StartUseCarHomeActivity.this, CancelOrderActivity.class);
                        intent.putExtra(IntentKeys.BUNDLE_DATA,orderId);
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.retrurn_parking_help_layout:
                Intent returnParkingIntent = new Intent(this, WebActivity.class);
                // Passes findCarPageUrl as is under the "url" extra.
                returnParkingIntent.putExtra("url", findCarPageUrl);
                startActivity(returnParkingIntent);
                break;
            case R.id.return_parking_cancel_icon_iv:
                // This only hides the layout for the current screen; nothing is stored, so it
                // shows again when the layout is rebuilt.
                returnParkingHelpLayout.setVisibility(View.GONE);
                break;
            case R.id.find:
                AnalyticsAgent.onEvent(this, KeyClick.WAIT_SOUND_FIND_CAR.key);
                TCAgent.onEvent(this, KeyClick.WAIT_SOUND_FIND_CAR.key);
                // The progress dialog stays up until findCarListener or requestErrorListener
                // dismisses it.
                getProgressDialog().show();
                findCar(orderId);
                break;
            case R.id.nav_layout:
              if(orderEntity != null){
                  AnalyticsAgent.onEvent(this, KeyClick.WAIT_NAV.key);
                  TCAgent.onEvent(this, KeyClick.WAIT_NAV.key);
                  // Navigation goes to the car's coordinates, wrapped as an AMap LatLng because
                  // NavigationUtil takes that type rather than the Baidu one.
                  NavigationUtil.startNavigation(this, new com.amap.api.maps.model.LatLng(orderEntity.getCarLat(),orderEntity.getCarLon()), 2, 1,"车辆位置");
              }
                break;
            case R.id.use:
                AnalyticsAgent.onEvent(this, KeyClick.WAIT_OPEN_DOOR.key);
                TCAgent.onEvent(this, KeyClick.WAIT_OPEN_DOOR.key);
                // The face check comes first only when the switch is 1 and isFacePass is 0; for
                // example, switch 1 with pass 1 goes straight to the photo or confirm step.
                if(faceRecognitionSwitch == 1 && isFacePass ==0){
                    Intent faceIdIntent = new Intent(StartUseCarHomeActivity.this, FaceIdCheckTipActivity.class);
                    faceIdIntent.putExtra("orderid", orderId);
                    faceIdIntent.putExtra("type", "StartUseCarHomeNewActivity");
                    startActivity(faceIdIntent);
                }else {
                    // With photos switched on, the door is not opened here; the flow moves to
                    // UseCarPhotoBeforeActivity with the order id and the skip rules.
                    if (takePictureSwitch == IntentKeys.TakePictureSwitch.OPEN) {
                        Intent cameranbeforeIntent = new Intent(StartUseCarHomeActivity.this, UseCarPhotoBeforeActivity.class);
                        Bundle cemeraBeforeBundle = new Bundle();
                        CarPhotoBundleBean usingCarBeforeBean = new CarPhotoBundleBean.Builder()
                                .withOrderID(orderId)
                                .withIsCommitDialog(true)
                                .withIsSkipDialog(true)
                                .withIsShowSkip(takePictureForce == 1 ? false : true)
                                .build();
                        cemeraBeforeBundle.putParcelable(IntentKeys.BUNDLE_DATA, usingCarBeforeBean);
                        cameranbeforeIntent.putExtras(cemeraBeforeBundle);
                        startActivity(cameranbeforeIntent);
                    } else {
                        DialogUtil2.createDialog(StartUseCarHomeActivity.this, getString(R.string.before_use_car_warn), "确定", "取消")
                                .getBuilder().onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                                getProgressDialog().show();
                                openDoor(orderId);
                            }
                        }).show();

                    }
                }
                break;
            case R.id.call:
                AnalyticsAgent.onEvent(this, KeyClick.WAIT_CALL_SERVICE.key);
                TCAgent.onEvent(this, KeyClick.WAIT_CALL_SERVICE.key);
                // The same number is shown in the dialog and dialed on confirm, so change both
                // together.
                DialogUtil2.createDialog(this, "4000000000", "呼叫", "取消")
                        .getBuilder().onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                        stepToCallPhone("4000000000");
                    }
                }).show();
                break;
            case R.id.charge_help_icon:
                // isShown also takes the visibility of parent views into account, so a tip under a
                // hidden parent counts as hidden and the tap makes it visible.
                if (batteryTipLayout.isShown()) {
                    batteryTipLayout.setVisibility(View.GONE);
                } else {
                    batteryTipLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Used to draw driving results; the start and end pins appear only while hasRoute is true,
     * otherwise both getters return null.
     */
    private class DrivingRouteOverlay extends DrivingOverlay {
        public DrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }
        @Override
        public BitmapDescriptor getStartMarker() {
            if (hasRoute) {
                return BitmapDescriptorFactory
                        .fromResource(R.drawable.amap_start_end_default);
            }
            return null;
        }
        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (hasRoute) {
                return BitmapDescriptorFactory
                        .fromResource(R.drawable.amap_start_end_default);
            }
            return null;
        }
    }

    /**
     * Used when the car is in another city, so the map shows the car instead of a route.
     */
    private void animateToLocation(double latitude, double longitude,
                                   float zoomLevel) {
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(zoomLevel).build());
        mBaiduMap.animateMapStatus(u);
    }

    private void zoomToFitBounds() {
        LatLng startPt = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng endPt = new LatLng(orderEntity.getCarLat(), orderEntity.getCarLon());

        // 计算包含两个点的边界
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(startPt)
                .include(endPt)
                .build();
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(bounds);
        mBaiduMap.setMapStatus(u);
    }


    /**
     * Reschedules itself after each run, so a single post from onResume keeps refreshing every
     * 60000 ms until onPause removes it.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            getCurrentOrder();
            handler.postDelayed(this, 1000 * 60 * 1);
        }
    };


    /**
     * Holds the avatar URL read from preferences; an empty value leaves the layout's default image
     * in place.
     */
    public String headImg;

    /**
     * Needs orderEntity to be non-null, and in the same-city branch it also needs the inherited
     * location to be set.
     */
    public void updateData() {
        // Registering here rather than in initListener keeps the navigation button inert until an
        // order exists; the repeated registrations simply replace the same listener.
        findViewById(R.id.nav_layout).setOnClickListener(this);
        findViewById(R.id.find).setOnClickListener(this);
        findViewById(R.id.use).setOnClickListener(this);
        findViewById(R.id.call).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.location).setOnClickListener(this);
        parkingAddressText.setText(orderEntity.parkingAddress);
        parkingNameText.setText(orderEntity.parkingName);
        plateNumText.setText(orderEntity.plateNum);

        Glide.with(this).load(orderEntity.carImg)
                .placeholder(R.drawable.icon_car_default)
                .error(R.drawable.icon_car_default)
                .into(carImage);
        // When isCharging is 0, the panel shows the range text and a static battery icon;
        // otherwise it shows the battery percentage with an animated charging icon.
        if(orderEntity.isCharging.intValue () == 0){
            mileageText.setText(orderEntity.enmileage);
            chargeHelpIcon.setVisibility(View.GONE);
            // Battery bands: 90 and above use icon_battery_2, 50 to 89 use icon_battery_1, and
            // anything below 50 uses icon_battery_0. For example, 72 gives icon_battery_1.
            if(orderEntity.battery >= 90){
                batteryIcon.setImageResource(R.drawable.icon_battery_2);
            }else if(orderEntity.battery >= 50){
                batteryIcon.setImageResource(R.drawable.icon_battery_1);
            }else{
                batteryIcon.setImageResource(R.drawable.icon_battery_0);
            }
        }else{
            chargeHelpIcon.setVisibility(View.VISIBLE);
            // While charging, the mileage field shows the battery level instead, for example 64
            // becomes "64%".
            mileageText.setText(orderEntity.battery+"%");
            batteryIcon.setImageResource(R.drawable.charge_confirm_anim);
            // The drawable set just before is an animation list, so it is cast here and started;
            // onPause stops it again.
            batteryAnimation = (AnimationDrawable) batteryIcon.getDrawable();
            batteryAnimation.start();
        }
        timeTipsText.setText(TimeUtil.formatTime(orderEntity.startRest));
        LatLng direNavi = new LatLng(orderEntity.getCarLat(), orderEntity.getCarLon());
        // The first load builds the car pin from a layout and attaches the order as "curMarker"
        // extra info; later loads only move it.
        if(carMarker == null) {
            View view = getLayoutInflater().inflate(R.layout.return_marker_car_select, null);
            MarkerOptions option = new MarkerOptions().position(direNavi).icon(BitmapDescriptorFactory.fromView(view));
            Marker marker = (Marker) mBaiduMap.addOverlay(option);
            Bundle bundle = new Bundle();
            bundle.putParcelable("curMarker", orderEntity);
            marker.setExtraInfo(bundle);
            carMarker = marker;
        }else{
            carMarker.setPosition(direNavi);
        }
        // State "02" hands over to the using-car screen and "01" stays here; any other state
        // returns to the normal home screen. This screen is not finished in either case.
        if(orderEntity.state.equals("02")){
            Intent t = new Intent(this, UsingCarActivityNew.class);
            t.putExtra("orderid", orderId);
            startActivity(t);
        }else if(!orderEntity.state.equals("01")){
            startActivity(new Intent(this, NormalHomeActivity.class));
        }
        if(orderEntity != null) {
            // A walking route is requested only when the order's city matches the app's current
            // city; otherwise the map animates to the car at zoom 15.
            if (isSameCity(orderEntity.cityCode)) {
                LatLng startLng = new LatLng(location.getLatitude(), location.getLongitude());
                LatLng endLng = new LatLng(orderEntity.getCarLat(), orderEntity.getCarLon());
                PlanNode stNode = PlanNode.withLocation(startLng);
                PlanNode enNode = PlanNode.withLocation(endLng);
                routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode).to(enNode));
            } else {
                animateToLocation(orderEntity.getCarLat(), orderEntity.getCarLon(), 15f);
            }
        }
    }

    public void getCurrentOrder(){

    }

    private Response.Listener<ResponseEntity> orderInfoListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity entityResponse) {
            DialogUtil2.dismissDialog(getProgressDialog());
            orderEntity = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(entityResponse.modelData), OrderWaitEntity.class);
            takePictureSwitch = Integer.valueOf(entityResponse.modelData.get("takePictureSwitch").toString());
            takePictureForce = Integer.valueOf(entityResponse.modelData.get("takePictureForce").toString());
            carImageBeforeUrl =entityResponse.modelData.get("carImageBeforeUrl").toString();
            findCarPageUrl =entityResponse.modelData.get("findCarPageUrl").toString();
            faceRecognitionSwitch = Integer.valueOf(entityResponse.modelData.get("facerecognitionswitch").toString());
            isFacePass = Integer.valueOf(entityResponse.modelData.get("isFacePass").toString());

            updateData();
        }
    };

    /**
     * The progress dialog shown around this request is dismissed by cancelOrderListener or
     * cancelOrderErrorListener.
     */
    public void cancelOrder(String orderid){
        OrderApi.cancelOrder(this, orderid, cancelOrderListener, cancelOrderErrorListener);
    }

    private Response.Listener<ResponseEntity> cancelOrderListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity entityResponse) {
            DialogUtil2.dismissDialog(getProgressDialog());
            // After a successful cancel, the home screen is asked to refresh and this screen is
            // finished, so back does not return to a cancelled order.
            Intent intent = new Intent(StartUseCarHomeActivity.this, NormalHomeActivity.class);
            intent.setAction("com.jaldelin.dalvivo.home_refresh_action");
            startActivity(intent);
            finish();
        }
    };
    private ErrorListener cancelOrderErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getProgressDialog());
            // Error code 1200 shows the server's own message as it is; every other error goes to
            // the shared handler.
            if(1200 == error.code){
                DialogUtil2.showMessage(StartUseCarHomeActivity.this, error.message);
            }else{
                commonErrorListener.onError(error);
            }
        }
    };

    /**
     * Shared by find-car, open-door and close-door; it dismisses the progress dialog before
     * passing the error to the common handler.
     */
    private ErrorListener requestErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getProgressDialog());
            commonErrorListener.onError(error);
        }
    };

    /**
     * Sends the find-car command for the given order; on success the user only sees a confirmation
     * message.
     */
    public void findCar(String orderId){
        OrderApi.findCar(this, orderId, findCarListener, requestErrorListener);
    }

    private Response.Listener<ResponseEntity> findCarListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity entityResponse) {
            DialogUtil2.dismissDialog(getProgressDialog());
             DialogUtil2.showMessage(StartUseCarHomeActivity.this, "寻车指令发送成功");
        }
    };

    public void openDoor(String orderId){
        OrderApi.openDoor(this, orderId, openDoorListener, requestErrorListener);
    }

    private Response.Listener<ResponseEntity> openDoorListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity entityResponse) {
            DialogUtil2.dismissDialog(getProgressDialog());
            // Once the door opens, the order continues on the using-car screen with the same order
            // id, and this screen finishes.
            Intent intent = new Intent(StartUseCarHomeActivity.this, UsingCarActivityNew.class);
            intent.putExtra("orderid", orderId);
            startActivity(intent);
            finish();
        }
    };

    /**
     * Its success listener only shows a message; the screen and the order state stay as they are.
     */
    public void closeDoor(String orderId){
        OrderApi.closeDoor(this, orderId, closeDoorListener, requestErrorListener);
    }

    private Response.Listener<ResponseEntity> closeDoorListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity entityResponse) {
            DialogUtil2.dismissDialog(getProgressDialog());
            DialogUtil2.showMessage(StartUseCarHomeActivity.this, "关门指令发送成功");
        }
    };




    /**
     * A null city code counts as a different city, so updateData then centers on the car instead
     * of planning a route.
     */
    private boolean isSameCity(String cityCode) {
        if (cityCode == null) {
            return false;
        }
        return cityCode.equals(getMyApplication().getCityCode());
    }



    /**
     * Replaces the tapped marker's icon with a view showing the order's plate number.
     */
    protected void updateMarkerIcon(Marker marker, OrderWaitEntity entity) {
        View view = getLayoutInflater().inflate(R.layout.marker_select, null);
        TextView plate = (TextView) view.findViewById(R.id.platenum);
        plate.setText(entity.plateNum);
        marker.setIcon(BitmapDescriptorFactory.fromView(view));
    }

    /**
     * The overlay currently on the map; each new route result removes it first, so at most one
     * route is drawn at a time.
     */
    OverlayManager routeOverlay;
    RouteLine routeLine = null;
    /**
     * Both overlay classes show their start and end pins only while this is true.
     */
    boolean hasRoute = false;
    RoutePlanSearch routePlanSearch = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search that was created in findViewById.
        routePlanSearch.destroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Marker clicks change an icon only after order data exists, and returning false leaves
        // the click to the map's normal handling.
        if(orderEntity != null) {
            updateMarkerIcon(marker, orderEntity);
        }
        return false;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        // The old overlay is removed before the result is checked, so a failed search also leaves
        // the map without a route.
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
        }
        // A null result or any error code ends here with the failure message.
        if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            DialogUtil2.showMessage(this, "路径规划失败");
            return;
        }
        if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 出发点或终点有歧义，需要选择具体的城市列表或地址列表
            return;
        }
        if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is stored and drawn, and zoomToSpan then fits the map
            // around it.
            routeLine = walkingRouteResult.getRouteLines().get(0);
            RouteOverlay overlay = new WalkingRouteOverlay(mBaiduMap);
            routeOverlay = overlay;
            overlay.setData(walkingRouteResult.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    /**
     * Walking counterpart of DrivingRouteOverlay, with the same rule for the start and end pins.
     */
    private class WalkingRouteOverlay extends RouteOverlay {
        public WalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }
        @Override
        public BitmapDescriptor getStartMarker() {
            if (hasRoute) {
                return BitmapDescriptorFactory
                        .fromResource(R.drawable.amap_start_end_default);
            }
            return null;
        }
        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (hasRoute) {
                return BitmapDescriptorFactory
                        .fromResource(R.drawable.amap_start_end_default);
            }
            return null;
        }
    }

    /**
     * Transit, mass-transit, indoor and biking results are ignored here; only walking and driving
     * results draw a route.
     */
    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // Follows the same steps as the walking handler, but draws the route with
        // DrivingRouteOverlay.
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
        }
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            DialogUtil2.showMessage(this, "路径规划失败");
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 出发点或终点有歧义，需要选择具体的城市列表或地址列表
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            routeLine = drivingRouteResult.getRouteLines().get(0);
            DrivingOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
            routeOverlay = overlay;
            overlay.setData(drivingRouteResult.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }


    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
}
