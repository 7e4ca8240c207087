/*
 * Shows a reserved car order on a map while it waits for pickup, and leads the user from there to
 * unlocking the car. Order status is fetched through the presenter when the map zoom is applied,
 * every 60 seconds by a task that reposts itself, and when the free-wait countdown ends. Each
 * result goes to onBindView, which stores it in orderInfo, may leave for the in-use or home
 * screen, and redraws markers, route, fence polygon and countdown. Door opening tries Bluetooth
 * first when the order carries Bluetooth info, under a five-second timeout that switches to the
 * server request; the doorTimedOut flag makes sure only one of the two paths acts.
 */
package com.jaldelin.dalvivo.module.useCar.activity;

import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.ble.callback.BleDoorCallback;
import com.dalvivo.framework.android.net.response.RouterConstants;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DateUtil;
import com.dalvivo.framework.android.view.MyCountTimer;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.appendplug.cancelorder.CancelOrderActivity;
import com.jaldelin.dalvivo.appendplug.image.BaiduArNavBean;
import com.jaldelin.dalvivo.appendplug.image.ImageZoomActivity;
import com.jaldelin.dalvivo.appendplug.image.ImageZoomBean;
import com.jaldelin.dalvivo.datareport.DataReportManager;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapPolylineUtil;
import com.jaldelin.dalvivo.module.map.helper.MapHelper;
import com.jaldelin.dalvivo.module.useCar.contract.CarPresenter;
import com.jaldelin.dalvivo.module.useCar.contract.WaitingCarView;
import com.jaldelin.dalvivo.module.useCar.entity.CarOrderInfo;
import com.jaldelin.dalvivo.module.useCar.model.EntranceModel;
import com.jaldelin.dalvivo.module.useCar.overlay.CarMarkerOverlay;
import com.jaldelin.dalvivo.module.useCar.marker.EntranceMarkerFactory;
import com.jaldelin.dalvivo.module.useCar.view.dialog.FindCarDialog;
import com.jaldelin.dalvivo.module.useCar.presenter.WaitingCarPresenter;
import com.jaldelin.dalvivo.ui.activity.UserCenterActivity;
import com.jaldelin.dalvivo.ui.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.AppConstants;
import com.jaldelin.dalvivo.util.AvatarTarget;
import com.jaldelin.dalvivo.util.BleDoorHelper;
import com.jaldelin.dalvivo.util.DialogUtil;
import com.jaldelin.dalvivo.util.DoorOpenCallback;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.jaldelin.dalvivo.util.MainThreadHelper;
import com.jaldelin.dalvivo.util.OrderStatusUtil;
import com.jaldelin.dalvivo.util.UserPrefs;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Route pattern for this screen; the code reads the order id back as the "orderid" intent extra in
 * initOrderData.
 */
@Router("waituse/:orderid")
public class WaitingCarActivity extends MapActivity<CarPresenter> implements BaiduMap.OnMarkerClickListener,
        WaitingCarView {

    /**
     * Status polling interval, 60 * 1000 = 60000 ms, used both for the first delayed refresh and
     * for each repost by OrderRefreshTask.
     */
    private static final int ORDER_REFRESH_MS = 60 * 1000;
    /**
     * How long a Bluetooth door attempt may run, 5 * 1000 = 5000 ms, before DoorTimeoutTask takes
     * over with the server request.
     */
    private static final int DOOR_TIMEOUT_MS = 5 * 1000;
    /**
     * Tick length passed to MyCountTimer, so the free-wait text updates once per second.
     */
    private static final int TICK_MS = 1000;

    /**
     * Created once in initOrderData; keeping these instances lets removeCallbacks find exactly the
     * Runnables that were posted.
     */
    private OrderRefreshTask refreshTask;
    private DoorTimeoutTask doorTimeoutTask;

    @BindView(R.id.carInfo)
    RelativeLayout carInfo;
    @BindView(R.id.feedback_tv)
    TextView feedbackTv;

    /**
     * Order id from the launching intent; unlike orderInfo it is not cleared in onPause, so the
     * status fetch, the Bluetooth open call and the timeout fallback can always use it.
     */
    private
    String orderId;
    /**
     * Built in initOrderData from the route prefix plus orderId and sent with every status fetch.
     */
    private String routerUrl;
    private String avatarUrl;

    /**
     * Both markers are created on the first bind that reaches them and are only moved on later
     * binds.
     */
    private Marker carMarker;
    private Marker entranceMarker;
    private MapHelper mapHelper;

    /**
     * Current free-wait countdown; replaced on every bind and set to null on pause.
     */
    private MyCountTimer waitCountDownTimer;

    /**
     * Latest order from onBindView; it is null before the first result and after onPause, which is
     * why click handlers check it first.
     */
    private CarOrderInfo orderInfo;
    @BindView(R.id.sch_btn_startUseCar)
    TextView schBtnStartUseCar;
    @BindView(R.id.sch_car_item_charge)
    RelativeLayout schCarItemCharge;
    @BindView(R.id.sch_img_enmileage)
    TextView schImgEnmileage;
    @BindView(R.id.sch_imgFun)
    ImageView schImgFun;
    @BindView(R.id.sch_img_plateNum)
    TextView schImgPlateNum;
    @BindView(R.id.sch_img_Parkinglot)
    ImageView schImgParkinglot;
    @BindView(R.id.sch_layout_sound_find_car)
    LinearLayout schLayoutSoundFindCar;
    @BindView(R.id.sch_layout_call_service)
    LinearLayout schLayoutCallService;
    @BindView(R.id.sch_layout_location)
    LinearLayout schLayoutLocation;
    @BindView(R.id.sch_tvPickUp)
    TextView schTvPickUp;
    @BindView(R.id.sch_tvReturn)
    TextView schTvReturn;
    @BindView(R.id.sch_tvFreeWaitLong)
    TextView schTvFreeWaitLong;
    @BindView(R.id.sch_parking_layout)
    LinearLayout schParkingLayout;
    /**
     * Compared with TO_OPEN_DOOR in onNewIntent to choose between the camera page and the
     * door-open dialog.
     */
    private int status;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.user)
    ImageView user;
    //蓝牙开门流程
    private FindCarDialog findCarDialog;
    @BindView(R.id.waiting_use_car_tip_iv)
    RelativeLayout waiting_use_car_tip_iv;
    /**
     * Set to true by DoorTimeoutTask; the Bluetooth callbacks act only while it is false, so a
     * late Bluetooth result after the timeout is ignored. It is reset to false before each
     * Bluetooth attempt.
     */
    private boolean doorTimedOut = false;

    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // Order id, route URL, the two tasks and the tip overlay are set up after the base class
        // has done its own setup.
        initOrderData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a valid city code, the zoom is applied now, and that also loads the status and
        // starts polling; otherwise a ZoomTarget for zoom 17 is posted to the main thread.
        if (LocationManager.getInstance().isCityCodeValid()) {
            applyZoom(17.0F);
        } else {
            zoomTarget = new ZoomTarget(17.0F);
            MainThreadHelper.post(zoomTarget);
        }

        // The avatar is reloaded from the stored URL on every resume.
        loadUserAvatar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling and the countdown stop while the screen is hidden; in the valid-city case
        // applyZoom starts them again on resume.
        cancelOrderRefresh();
        cancelWaitCountDown();

        // Clearing orderInfo turns clicks and marker taps into no-ops until the next status result
        // binds a new order.
        orderInfo = null;
    }

    @Override
    public void onBackPressed() {
        // While the tip is showing, back only hides it and stores that it was seen; once it is
        // gone, back asks whether to exit.
        if (UserPrefs.isShowWaitingCarTip()) {
            UserPrefs.setShowWaitingCarTip(false);
            waiting_use_car_tip_iv.setVisibility(View.GONE);
        } else {
            DialogUtil.createDialog(WaitingCarActivity.this, getResources().getString(R.string.exit) +
                    getResources().getString(R.string.app_name), getResources().getString(R.string.ok), getResources().getString(R.string
                    .cancel)).getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction
                        action) {
                    // Exit is requested by starting HomeActivity with the exit action string, not
                    // by finishing this activity.
                    Intent intent = new Intent(WaitingCarActivity.this, HomeActivity.class);
                    intent.setAction("com.jaldelin.dalvivo.exit_action");
                    startActivity(intent);
                }
            }).show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Acts only for the camera action and only once an order is bound; any other new intent is
        // ignored.
        if (orderInfo != null && intent.getAction() != null && intent.getAction().toString().equals("com.jaldelin.dalvivo.to_cemera_action")) {
            // In the TO_OPEN_DOOR state the camera web page opens, with order id and camera URL;
            // in any other state the pre-use warning and door-open flow runs instead.
            if (status == AppConstants.OrderState.TO_OPEN_DOOR) {
                if (AndPermission.hasPermission(this, new String[]{"android.permission.CAMERA"})) {
                    Intent intent1 = new Intent(this, WebActivity.class);
                    intent1.putExtra("url", orderInfo.getCameraUrl());
                    intent1.putExtra("orderId", orderInfo.getOrderId());
                    startActivity(intent1);
                } else {
                    // Without CAMERA permission only the permission request is sent, and this call
                    // does not open the page.
                    AndPermission.with(this).requestCode(4002).permission(new String[]{"android.permission.CAMERA"}).send();
                }
            } else {
                DialogUtil.createDialog(WaitingCarActivity.this, getString(R.string.before_use_car_warn), "确定", "取消").getBuilder()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                    @NonNull
                                            DialogAction action) {
                                // A new FindCarDialog replaces any earlier one, and the later
                                // success, failure and status callbacks act on this instance.
                                findCarDialog = new FindCarDialog(WaitingCarActivity.this);
                                // Retry checks that Bluetooth is switched on before trying it; if
                                // Bluetooth is off or the order has no Bluetooth info, it goes
                                // straight to the server request.
                                findCarDialog.setRetryListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (findCarDialog != null) {
                                            // The dialog shows loading before the new attempt,
                                            // whichever path that attempt takes.
                                            findCarDialog.showLoading();
                                        }
                                        if (OrderStatusUtil.isBluetoothEnabled()) { //蓝牙相关
                                            if (!CheckLogicUtil.isEmpty(orderInfo.getBleInfo())) {
                                                // The timeout is armed before connecting, so the
                                                // server fallback still runs if no Bluetooth
                                                // callback ever arrives.
                                                scheduleDoorTimeout();
                                                doorTimedOut =  false;
                                                connectBleAndOpen(OrderStatusUtil.getMacAddress(orderInfo.getBleInfo()));  //蓝牙建立连接
                                            } else {
                                                openDoor();
                                            }
                                        } else {
                                            openDoor();
                                        }
                                    }
                                }).getDialog().show();
                                // As in startUseCar, this path arms the timeout and resets
                                // doorTimedOut only before a Bluetooth attempt.

                                if (!CheckLogicUtil.isEmpty(orderInfo.getBleInfo())) {
                                    // The first attempt after confirming depends only on whether
                                    // Bluetooth info exists, not on the Bluetooth switch state.
                                    scheduleDoorTimeout();
                                    doorTimedOut =  false;
                                    connectBleAndOpen(OrderStatusUtil.getMacAddress(orderInfo.getBleInfo()));  //蓝牙建立连接
                                } else {
                                    openDoor();
                                }
                            }
                        }).show();
            }
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_waiting_car;
    }

    @Override
    public void initViews() {
        // Set here, so loadOrderStatus, findCar and openDoor rely on initViews having run first.
        presenter = new WaitingCarPresenter(this);
    }

    @Override
    public void setupMap() {
        super.setupMap();
        // Routes taps on every marker on this map, car and entrance alike, to onMarkerClick.
        getBaiduMap().setOnMarkerClickListener(this);
        // Created after the base map setup, because it needs baiduMap; drawRoute uses it.
        mapHelper = new MapHelper(this, baiduMap);
    }

    private void initOrderData() {
        // The tasks are created once per instance, so the same Runnable objects are posted and
        // removed for this activity.
        if (refreshTask == null) {
            // Only created when missing, so a second call keeps the instances that may already be
            // posted.
            refreshTask = new OrderRefreshTask();
        }
        if (doorTimeoutTask == null) {
            doorTimeoutTask = new DoorTimeoutTask();
        }

        orderId = getIntent().getStringExtra("orderid");
        // routerUrl is whatever getRouterUrlNoColon returns for the route pattern, with the order
        // id appended.
        routerUrl = RouterConstants.getRouterUrlNoColon("waituse/:") + this.orderId;

        // The tip overlay follows the stored preference each time order data is initialised.
        if (UserPrefs.isShowWaitingCarTip()) {
            waiting_use_car_tip_iv.setVisibility(View.VISIBLE);
        } else {
            waiting_use_car_tip_iv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFirstLocationSuccess() {
        // The location layer is switched on as soon as the first fix arrives.
        setLocationEnabled(true);
    }

    @Override
    public void applyZoom(float zoom) {
        zoomTo(zoom);
        setLocationEnabled(true);

        // Each applyZoom call loads the status at once and schedules the next refresh 60 s later,
        // and OrderRefreshTask keeps the cycle going from there.
        loadOrderStatus();
        scheduleOrderRefresh();
    }

    /**
     * 获取订单状态
     */
    private void loadOrderStatus() {
        // Sends both the order id and the route URL built in initOrderData.
        presenter.fetchOrderStatus(orderId, routerUrl);
    }

    private void loadUserAvatar() {
        avatarUrl = UserPrefs.getAvatarUrl();
        // With no stored URL, the avatar view keeps whatever it already shows.
        if (!CheckLogicUtil.isEmpty(avatarUrl)) {
            ImageLoader
                    .with(this)
                    .load(avatarUrl)
                    .transform(new
                            AvatarTarget(
                            this))
                    .placeholder(R.drawable.icon_header_default)
                    .error(R.drawable.icon_header_default)
                    .into(user);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Any marker tapped shows the same distance text from the bound order, with a 0 offset;
        // returning false leaves the event unconsumed.
        if (orderInfo != null) {
            showInfoWindow(marker, getString(R.string.marker_distance, orderInfo.getDistance()), 0);
        }
        return false;
    }

    @OnClick({R.id.feedback_tv, R.id.sch_layout_sound_find_car, R.id.sch_layout_call_service, R.id
            .sch_layout_location, R.id.sch_btn_startUseCar, R.id.sch_imgFun, R.id.user, R.id
            .sch_img_Parkinglot, R.id.waiting_use_car_tip_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_tv://取消订单
                cancelOrder();
                break;
            case R.id.sch_layout_sound_find_car: //找车
                // Find-car needs a bound order; the loading dialog is shown before the request is
                // made.
                if (orderInfo != null) {
                    getLoadingDialog().show();
                    requestFindCar();
                }
                break;
            case R.id.sch_layout_call_service: //拨打客服
                callServiceCenter();
                break;
            case R.id.sch_layout_location: //回到用户当前位置
                // Keeps the current zoom level rather than a fixed one.
                zoomTo(baiduMap.getMapStatus().zoom);
                break;
            case R.id.sch_btn_startUseCar: //去开门
                startUseCar();
                break;
            case R.id.sch_imgFun:   //fun币使用规则
                Intent intent = new Intent(this, WebActivity.class);
                // Opens the fixed rules page in WebActivity.
                intent.putExtra("url", "https://h5.carshare.example/app/rules/funRules/getCar.html");
                startActivity(intent);
                break;
            case R.id.user:  //编辑个人信息
                startActivity(new Intent(this, UserCenterActivity.class));
                break;
            case R.id.sch_img_Parkinglot:
                openParkingPanorama();
                break;
            case R.id.waiting_use_car_tip_iv:
                // Tapping the tip hides it for good, the same as the first back press.
                UserPrefs.setShowWaitingCarTip(false);
                waiting_use_car_tip_iv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 语音找车
     */
    private void requestFindCar() {
        // Uses the bound order's id; the only caller checks that orderInfo is not null.
        presenter.findCar(orderInfo.getOrderId());
    }

    private void callServiceCenter() {
        // The service number is used as the dialog title, and confirming opens the dialer with
        // that same number.
        DialogUtil.createDialog(WaitingCarActivity.this, "4001234567", getResources
                ().getString(R.string
                .callService), getResources().getString(R.string
                .cancel)).getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog,
                    @NonNull DialogAction action) {
                stepToCallPhone("4001234567");
            }
        }).show();
    }

    private void cancelOrder() {
        // Cancelling needs a bound order; the id and the order's cancel info are passed on as
        // extras.
        if (orderInfo != null) {
            DataReportManager.reportCancelOrder(orderInfo.getOrderId());
            Intent intent = new Intent();
            intent.setClass(this, CancelOrderActivity.class);
            intent.putExtra(AppConstants.BUNDLE_DATA, orderInfo.getOrderId());
            intent.putExtra(AppConstants.BUNDLE_EXTRA, orderInfo.getCancelInfo());
            startActivity(intent);
        }
    }

    private void openParkingPanorama() {
        // The panorama opens only when the order has a parking image URL.
        if (orderInfo != null && !CheckLogicUtil.isEmpty(orderInfo.getParkingImageUrl())) {
            DataReportManager.reportParkingImage(orderInfo.getOrderId());
            Intent intent = new Intent();
            intent.setClass(WaitingCarActivity.this, ImageZoomActivity.class);
            Bundle bundle = new Bundle();
            List<Parcelable> imgUrl = new ArrayList<>();
            imgUrl.add(new ImageZoomBean(orderInfo.getParkingImageUrl()));
            //添加开启AR导航需要的起始点和终点信息
            if (LocationManager.getInstance().isLocationValid()) {
                // The start comes from the current location fix and the end from the car's
                // coordinates in the order.
                LatLng startLatLng = new LatLng(LocationManager.getInstance().getAMapLat(),
                        LocationManager.getInstance().getAMapLon());
                LatLng endLatLng = new LatLng(orderInfo.getCarLatitude(), orderInfo.getCarLongitude());
                BaiduArNavBean arNavBean = new BaiduArNavBean();
                arNavBean.setStartLocation(startLatLng);
                arNavBean.setEndLocation(endLatLng);
                arNavBean.setStartName(getResources().getString(R.string.my_location));
                arNavBean.setEndName(orderInfo.getPickUpParkingName());
                bundle.putParcelable(AppConstants.BUNDLE_EXTRA,
                        arNavBean);
            }
            //添加用车说明模块的图片轮播数据类
            bundle.putParcelableArrayList(AppConstants.BUNDLE_DATA, (ArrayList<? extends Parcelable>)
                    imgUrl);
            intent.putExtras(bundle);
            // From API 21 on, the parking image animates as a shared element; the name
            // "share_panorama" must match the transition name of the view in ImageZoomActivity.
            if (AndroidUtils.isSupportVersion(21)) {
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(WaitingCarActivity.this,
                        new Pair<View, String>(schImgParkinglot, "share_panorama")).toBundle());
            } else {
                startActivity(intent);
            }
        }
    }

    /**
     * 直接开门
     */
    private void startUseCar() {
        // Needs a bound order with a route URL, and that URL picks one of three door-opening ways.
        if (orderInfo != null && !CheckLogicUtil.isEmpty(orderInfo.getRouterUrl())) {
            // The in-use-detail route shows the pre-use warning; confirming opens a FindCarDialog
            // and tries Bluetooth or the server.
            if (RouterConstants.isEqualInUseDetail(orderInfo.getRouterUrl())) { //蓝牙开门
                // Reported before the dialog, so the report is sent even if the user cancels.
                DataReportManager.reportStartUseCar(orderInfo.getOrderId());
                DialogUtil.createDialog(WaitingCarActivity.this, getString(R.string.before_use_car_warn), "确定", "取消").getBuilder()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                    @NonNull
                                            DialogAction action) {
                                findCarDialog = new FindCarDialog(WaitingCarActivity.this);
                                findCarDialog.setRetryListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (findCarDialog != null) {
                                            findCarDialog.showLoading();
                                        }
                                        if (OrderStatusUtil.isBluetoothEnabled()) { //蓝牙相关
                                            if (!CheckLogicUtil.isEmpty(orderInfo.getBleInfo())) {
                                                // Same order of steps as the retry in onNewIntent:
                                                // timeout armed, flag reset, then connect.
                                                scheduleDoorTimeout();
                                                doorTimedOut =  false;
                                                connectBleAndOpen(OrderStatusUtil.getMacAddress(orderInfo.getBleInfo()));  //蓝牙建立连接
                                            } else {
                                                openDoor();
                                            }
                                        } else {
                                            openDoor();
                                        }
                                    }
                                }).getDialog().show();

                                if (!CheckLogicUtil.isEmpty(orderInfo.getBleInfo())) {
                                    scheduleDoorTimeout();
                                    doorTimedOut =  false;
                                    connectBleAndOpen(OrderStatusUtil.getMacAddress(orderInfo.getBleInfo()));  //蓝牙建立连接
                                } else {
                                    openDoor();
                                }
                            }
                        }).show();
            } else if (RouterConstants.isEqualBeforeUseCarImg(orderInfo.getRouterUrl())) { //解析h5开启相机
                if (AndPermission.hasPermission(this, new String[]{"android.permission.CAMERA"})) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("url", orderInfo.getCameraUrl());
                    intent.putExtra("orderId", orderInfo.getOrderId());
                    startActivity(intent);
                } else {
                    AndPermission.with(this).requestCode(4002).permission(new String[]{"android.permission.CAMERA"}).send();
                }
            } else { //使用后台其他指令开门
                // Any other route URL is handed to the router library together with the app's
                // callback.
                Routers.open(this, orderInfo.getRouterUrl(), DalviVoApp.getInstance().provideRouterCallback());
            }
        } else {
            DialogUtil.showMessage(WaitingCarActivity.this, "请求参数为空,请稍后重试");
        }
    }


    private void connectBleAndOpen(String BleMacAddress) {

        // Connect, then a Bluetooth open request; every outcome ends in using-car navigation or
        // the server request, unless the timeout has already fired.
        BleDoorHelper.connect(WaitingCarActivity.this, BleMacAddress, new BleDoorCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleException bleException) {
                //连接失败时走接口开门
                if (!doorTimedOut) {
                    cancelDoorTimeout();
                    doorTimedOut =  false;
                    openDoor();
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {

                //连接成功后调用http开门，失败也走
                BleDoorHelper.openDoor(orderId, new DoorOpenCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (!doorTimedOut) {
                            cancelDoorTimeout();
                            doorTimedOut =  false;
                            if (!success) {
                                openDoor();
                            } else {
                                navigateToUsingCar();
                            }
                        }
                    }
                });

            }

            @Override
            public void onDisConnected(boolean b, BleDevice bleDevice, BluetoothGatt gatt, int status) {

            }
        });
    }

    public void stepToCallPhone(String phoneNum) {
        Intent intent = new Intent();
        // ACTION_DIAL only fills in the number in the dialer, so no call permission is needed.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    public void openDoor() {
        // Server door request keyed by the bound order's id.
        presenter.openDoor(orderInfo.getOrderId());
    }

    @Override
    public void onBindView(CarOrderInfo carOrderInfo) {
        orderInfo = carOrderInfo;

        // handleOrderStatus may start another activity and finish this one, but the binding steps
        // below still run on this instance.
        handleOrderStatus(orderInfo);
        bindCarInfo(orderInfo);
        bindParkingInfo(orderInfo);
        placeEntranceMarker(orderInfo);
        placeCarMarker(orderInfo);
        drawRoute(orderInfo);
        drawPathLine(orderInfo);
        startWaitCountDown(orderInfo);
        // The Bluetooth info of each bound order is saved to preferences.
        UserPrefs.saveBleInfo(orderInfo.getBleInfo());
    }


    @Override
    public void showFindCarSuccess() {
        showToast(getResources().getString(R.string.findCarSuccess));
    }

    @Override
    public void showOpenDoorSuccess() {
        // Server success takes the same route as Bluetooth success.
        navigateToUsingCar();
    }

    private void navigateToUsingCar() {
        // The success state stays on screen for 1000 ms before the dialog is dismissed and the
        // using-car screen opens.
        if (findCarDialog != null) {
            findCarDialog.showSuccess();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (findCarDialog != null) {
                    findCarDialog.getDialog().dismiss();  //弹框显示控制
                }
                Intent intent_use = new Intent(WaitingCarActivity.this, UsingCarActivityNew.class);
                // orderInfo is read when the delayed task runs, not when it is posted.
                intent_use.putExtra("orderid", orderInfo.getOrderId());
                startActivity(intent_use);
            }
        }, 1000);
    }

    @Override
    public void showOpenDoorRequestTimeOut() {
        // Failure is shown in every case except Bluetooth door enabled, no auto-sleep and
        // Bluetooth info present; in that case the dialog offers the Bluetooth option.
        if (OrderStatusUtil.isBleDoorEnabled()) {
            if (OrderStatusUtil.hasAutoSleep()) { //后台有自动休眠功能，不可见，失败处理(直接跳车控界面、延时界面)
                if (findCarDialog != null) {
                    findCarDialog.showFailure();
                }
            } else if (CheckLogicUtil.isEmpty(orderInfo.getBleInfo())) {  //后台无自动休眠功能，但是没有蓝牙信息
                if (findCarDialog != null) {
                    findCarDialog.showFailure();
                }
            } else { //后台无自动休眠功能，有蓝牙信息
                if (findCarDialog != null) {
                    findCarDialog.showBleOption();
                }
            }
        } else {//单纯调用接口连接失败
            if (findCarDialog != null) {
                findCarDialog.showFailure();
            }
        }
    }

    private void handleOrderStatus(CarOrderInfo orderInfo) {

        // In use: go to the using-car screen. Not waiting: go home. Waiting: stay. Any open
        // find-car dialog is dismissed in every case, so each polling result also closes it.
        if (orderInfo.isInUse()) {
            if (findCarDialog != null) {
                findCarDialog.getDialog().dismiss();
            }
            Intent intent = new Intent(this, UsingCarActivityNew.class);
            intent.putExtra("orderid", orderInfo.getOrderId());
            startActivity(intent);
            finish();
        } else {
            if (findCarDialog != null) {
                findCarDialog.getDialog().dismiss();  //弹框显示控制
            }
            if (!orderInfo.isWaiting()) {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }
        }
    }

    /**
     * 显示车辆相关信息
     */
    private void bindCarInfo(CarOrderInfo orderInfo) {
        schTvReturn.setText(orderInfo.getReturnParkingName());
        schImgPlateNum.setText(orderInfo.getPlateNum());
        schTvPickUp.setText(orderInfo.getPickUpParkingName());
        // funFlag 0 hides the fun icon, 1 shows it, and any other value leaves it unchanged.
        if (orderInfo.getFunFlag() == 0) {
            schImgFun.setVisibility(View.GONE);
        } else if (1 == orderInfo.getFunFlag()) {
            schImgFun.setVisibility(View.VISIBLE);
        }
        schImgEnmileage.setText(orderInfo.getEnduranceMileage());
        // Only positive values are shown; for example 900 s becomes 900000 ms, which goes to
        // remainingTimeStr.
        if (!CheckLogicUtil.isEmpty(Integer.valueOf(orderInfo.getFreeWaitSeconds())) && orderInfo.getFreeWaitSeconds() > 0) {
            Long time = new Long(orderInfo.getFreeWaitSeconds() * 1000L);
            schTvFreeWaitLong.setText(DateUtil.remainingTimeStr(time));
        }
    }

    /**
     * 显示停车场信息
     */
    private void bindParkingInfo(CarOrderInfo orderInfo) {
        // The background resource comes straight from the order.
        schCarItemCharge.setBackgroundResource(orderInfo.getChargeBackgroundRes());
        String parkImgUrl = orderInfo.getParkingImageUrl();
        // With no parking image URL, the view keeps its current image.
        if (!CheckLogicUtil.isEmpty(parkImgUrl)) {
            ImageLoader.with(this)
                    .load(parkImgUrl)
                    .placeholder(R.drawable.img_entrance_default)
                    .error(R.drawable.img_entrance_default)
                    .into(schImgParkinglot);
        }
    }

    /**
     * 用户位置和停车位置，规划路径
     */
    private void drawRoute(CarOrderInfo orderInfo) {
        // A route is drawn only with a valid location fix and when the fix is in the order's city.
        if (orderInfo == null || !LocationManager.getInstance().isLocationValid()) {
            return;
        }
        AMapLocation location = LocationManager.getInstance().getCurLocation();
        LatLng fromLatlng = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng toLatlng = new LatLng(orderInfo.getCarLatitude(), orderInfo.getCarLongitude());
        //城市code是否一致
        if (isSameCity(location, orderInfo.getCityCode())) {
            mapHelper.drawRoute(fromLatlng, toLatlng);
        }
    }

    /**
     * 显示汽车当前位置
     */
    private void placeCarMarker(CarOrderInfo orderInfo) {
        // The car marker is created once; later binds only move it to the new coordinates.
        if (carMarker == null) {
            carMarker = (Marker) new CarMarkerOverlay(this, orderInfo, baiduMap).addToMap(orderInfo);
        } else {
            LatLng latLng = new LatLng(orderInfo.getCarLatitude(), orderInfo.getCarLongitude());
            carMarker.setPosition(latLng);
        }
    }

    private void drawPathLine(CarOrderInfo orderInfo) {
        // Each fence point is a map with string "latitude" and "longitude" values, parsed to
        // doubles and drawn as a filled polygon with a 4-wide stroke.
        if (!CheckLogicUtil.isEmpty(orderInfo.getFencePoints())) {
            List<LatLng> latlngs = new ArrayList<LatLng>();
            for (int i = 0; i < orderInfo.getFencePoints().size(); i++) {
                latlngs.add(new LatLng(Double.parseDouble((String) ((Map) orderInfo.getFencePoints().get(i)).get("latitude")),
                        Double.parseDouble((String) ((Map) orderInfo.getFencePoints().get(i)).get("longitude"))));
            }
            MapPolylineUtil.drawPolygon(baiduMap,
                    latlngs,
                    AndroidUtils.getColor(this, R.color.nD90DB95F),
                    new Stroke(4, AndroidUtils.getColor(this, R.color.n0db95f)));
        }
    }

    private void placeEntranceMarker(CarOrderInfo orderInfo) {
        // Skipped if either entrance coordinate is null; otherwise the map moves to the entrance
        // at zoom 17 on every bind.
        if (orderInfo.getEntranceLatitude() == null || orderInfo.getEntranceLongitude() == null) {
            return;
        }
        moveToLocation(orderInfo.getEntranceLatitude().doubleValue(), orderInfo.getEntranceLongitude().doubleValue(), 17.0F);
        if (entranceMarker == null) {
            EntranceModel entranceModel = new EntranceModel(orderInfo.getEntranceLatitude(), orderInfo.getEntranceLongitude());
            entranceMarker = (Marker) new EntranceMarkerFactory(this, entranceModel, baiduMap).addMarker(entranceModel);
        } else {
            LatLng latLng = new LatLng(orderInfo.getEntranceLatitude(), orderInfo.getEntranceLongitude());
            entranceMarker.setPosition(latLng);
        }
    }

    private void startWaitCountDown(CarOrderInfo orderInfo) {
        // The previous timer is cancelled first, so only one timer writes to schTvFreeWaitLong.
        cancelWaitCountDown();
        // For example, 120 free seconds gives 120000 ms, counted down in 1000 ms ticks; when it
        // ends, the status is fetched again.
        Long time = new Long(orderInfo.getFreeWaitSeconds() * 1000L);
        waitCountDownTimer = new MyCountTimer(time.longValue(), TICK_MS, schTvFreeWaitLong, true);
        waitCountDownTimer.start();
        waitCountDownTimer.setListener(new MyCountTimer.CountDownListener() {
            @Override
            public void finishCountDown() {
                loadOrderStatus();
            }
        });
    }

    private void cancelWaitCountDown() {
        if (waitCountDownTimer != null) {
            waitCountDownTimer.cancel();
        }
        // Set to null even when there was nothing to cancel, so startWaitCountDown always begins
        // from a clean state.
        waitCountDownTimer = null;
    }

    private void scheduleOrderRefresh() {
        // Only the first delay is posted here; OrderRefreshTask reposts itself.
        MainThreadHelper.postDelayed(refreshTask, ORDER_REFRESH_MS);
    }

    private void cancelOrderRefresh() {
        // Removes the pending post, which ends the polling chain until it is scheduled again.
        MainThreadHelper.removeCallbacks(refreshTask);
    }

    private void scheduleDoorTimeout() {
        MainThreadHelper.postDelayed(doorTimeoutTask, DOOR_TIMEOUT_MS);
    }

    private void cancelDoorTimeout() {
        // Called only from the Bluetooth callbacks, before they act, so the fallback does not also
        // run.
        MainThreadHelper.removeCallbacks(doorTimeoutTask);
    }

    /**
     * Marks the Bluetooth attempt as timed out so its late callbacks are ignored, then sends the
     * server door request.
     */
    private class DoorTimeoutTask implements Runnable {
        @Override
        public void run() {
            doorTimedOut =  true;
            // orderInfo may be cleared by onPause; the intent's orderId names the same order.
            presenter.openDoor(orderId);
        }
    }

    /**
     * Loads the status and posts itself again after 60 s, so polling runs until cancelOrderRefresh
     * removes it.
     */
    private class OrderRefreshTask implements Runnable {
        @Override
        public void run() {
            loadOrderStatus();
            MainThreadHelper.postDelayed(this, ORDER_REFRESH_MS);
        }
    }
}
