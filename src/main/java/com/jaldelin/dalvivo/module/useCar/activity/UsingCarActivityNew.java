/*
 * Runs the in-trip screen of a rental order. The map, trip bottom sheet, parking markers, fences
 * and return-car dialogs all read and write one UserCarDataModel. initData2 creates that model,
 * and initViews hands it, with the map, to the banner helper, the sheet helper and the presenter.
 * A one-minute Rx timer and onResume ask the presenter to reload the order. Its callbacks
 * (setCurrentOrderInfo, onBindView, setParkingData) either send a finished order to home or a
 * bill, or choose which parking to offer by testing the location against fences cached in the
 * local database. releaseResources undoes the map, network, dialog and broadcast setup before the
 * page ends.
 */
package com.jaldelin.dalvivo.module.useCar.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.MapResumeListener;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBeanDao;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.PointBean;
import com.jaldelin.dalvivo.database.bean.RangeVoBean;
import com.jaldelin.dalvivo.entity.FeeDetailsBean;
import com.jaldelin.dalvivo.entity.MapItem;
import com.jaldelin.dalvivo.entity.MedalBean;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.model.SettleBean;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.bill.ui.DailyEndRentBillActivity;
import com.jaldelin.dalvivo.module.camera.CameraAfterActivity;
import com.jaldelin.dalvivo.module.evaluation.CleanEvaluationDialog;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.helper.ServiceTitleBarManger;
import com.jaldelin.dalvivo.module.home.view.RentTimeCallback;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.medal.MedalDialog;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingEntity;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingListBean;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.lanlavia.view.BottomMapSelectDialog;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.satisfied.SatisfiedDialog;
import com.jaldelin.dalvivo.module.satisfied.model.SatisfiedBean;
import com.jaldelin.dalvivo.module.trip.activity.MyTripActivity;
import com.jaldelin.dalvivo.module.trip.activity.StrokeCompletedActivity;
import com.jaldelin.dalvivo.module.trip.model.AppStoreComment;
import com.jaldelin.dalvivo.module.useCar.dialog.ReturnCarDialog;
import com.jaldelin.dalvivo.module.useCar.dialog.SCEvaluateView;
import com.jaldelin.dalvivo.module.useCar.helper.UsingCarBottomSheetHelper;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;
import com.jaldelin.dalvivo.module.useCar.model.PriceItemInfo;
import com.jaldelin.dalvivo.module.useCar.model.TrafficRestrictionBean;
import com.jaldelin.dalvivo.module.useCar.model.UserCarDataModel;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.dialog.ParkingGuideDialog;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.rental.widget.FeeDetailsDialog;
import app.rental.widget.SpanUtils;

import app.map.listener.CameraChangeListener;

import app.route.DriveRoutePlanner;

import app.certification2.ReportEvents;

import app.contract.MainContract;

import callback.RequestCallback;

import listener.DataCallback;

import app.parkingmap.UsingCarPresenter;

import overlay.ParkingMarkerManager;
import car.door.UsingCarBannerHelper;

import app.common.AppPrefs;
import app.common.AudioPlayer;
import app.common.CustomerServiceHelper;
import app.common.DialogQueue;
import app.common.DisplayUtils;
import app.common.HttpRequester;
import app.common.MapAppFinder;
import app.common.OnCompleteListener;
import app.common.PlaybackState;
import app.common.RentalEventReporter;
import app.common.ResultCallback;
import app.common.SettleCallback2;
import common.SoundPlayer;
import app.common.SpeechHelper;
import common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.fastjson.JSON;

import timeutil.TimeUtils;

import com.yanzhenjie.permission.PermissionListener;

import wechat.WeChatConfig;

/**
 * Opened by the router for "inusedetail/:orderid" paths. As marker-click, map-click and camera
 * listener it receives the events that setupMap wires to this instance. As a screen tracker it
 * supplies the page name from getTrackProperties.
 */
@Router(value = {"inusedetail/:orderid",})
public class UsingCarActivityNew extends MapActivity<UsingCarPresenter> implements MapResumeListener, MainContract.MainView,
        AMap.OnMarkerClickListener, AMap.OnMapClickListener, CameraChangeListener, ScreenAutoTracker {

    // Shared singleton. Medal and traffic-restriction dialogs are enqueued here instead of being
    // shown directly, and onDestroy clears it.
    public final DialogQueue dialogManager = DialogQueue.getInstance(); // 弹窗队列 防止弹窗互相覆盖
    // orderId comes from the "orderid" extra in initData2. preferSettleType starts empty and is
    // overwritten from the order state in setCurrentOrderInfo, but only when the car-use card
    // state is not 1.
    public String orderId, preferSettleType = "";
    public UsingCarBottomSheetHelper bottomSheetHelper; // 行程卡片相关逻辑处理

    public ServiceTitleBarManger titleBarManager;
    public UserCarDataModel userCarData; // 用车中的订单及网点相关数据
    public IWXAPI wxApi; // 微信分享
    public ActionReceiver actionReceiver;
    // hasResumed lets onResume skip its reload on the first resume. isFirst and needShowSatisfied
    // are both seeded from the "bundle_data" extra. isFirst is cleared after the first clean
    // check, and needShowSatisfied once the rating dialog finishes or is skipped.
    public boolean hasResumed = false, isFirst, needShowSatisfied;
    // Non-null while a return-car dialog exists. Both dialog builders set it and their dismiss
    // listener nulls it, which is what lets showBottomDialog and showFailDialog refuse to build a
    // second dialog.
    public ReturnCarDialog returnCarDialog;
    // Read from the "scsm_enter" extra, defaulting to 0. showEvaluate only builds the evaluation
    // view when it equals 1.
    public int enterType;
    // Reused by handleReturnCarError while it is showing; releaseResources dismisses it if it is
    // still visible.
    public DarkDialog darkDialog;
    // Medal list taken from the latest order state in setCurrentOrderInfo; a non-empty list is
    // passed to showMedalDialog.
    public List<MedalBean> medalList;
    @BindView(R.id.tv_discountInfo)
    public TypefaceTextView tvDiscountInfo;//折扣信息
    @BindView(R.id.yuqi_layout)
    public View yuqi;//逾期
    @BindView(R.id.yuqi_tv)
    public TextView yuqiTv;//逾期
    @BindView(R.id.img_yuqi)
    public ImageView img_yuqi;
    @BindView(R.id.tv_title)
    public TypefaceTextView tvTitle;//标题信息

    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.bottom_sheet_layout)
    public View mBottomSheetLayout;

    @BindView(R.id.float_layout)
    public View mFloat;
    @BindView(R.id.float_btn)
    public ImageView float_btn;

    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.rl_root)
    public RelativeLayout mRlRoot;
    @BindView(R.id.vs_evaluate)
    public ViewStub mVsEvaluate;
    @BindView(R.id.lin_accident_rescue)
    public LinearLayout lin_accident_rescue;
    @BindView(R.id.lin_using_car_head)
    public View lin_using_car_head;

    @BindView(R.id.dialog_layer)
    public View dialogLayer;

    @BindView(R.id.rl_jiuyuan)
    public RelativeLayout rl_jiuyuan;
    @BindView(R.id.tv_jiuyuan)
    public TypefaceTextView tv_jiuyuan;
    // Built at most once by showEvaluate from the view stub; later calls return early while it is
    // non-null.
    public SCEvaluateView evaluateView;
    // Last customer-service list returned to showDynamicEnter, which also passes it to the title
    // bar with the GF004 type.
    public CustomerListBean customerListBean;
    @BindView(R.id.v_using_car_bg)
    public View mVUsingCarBg;

    // Creates the WeChat API on the application context and registers the app id. releaseWxApi
    // unregisters, detaches and nulls it again. Medal dialogs receive whatever this field holds
    // when they are built.
    public final void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(), WeChatConfig.getAppId(this), true);
        wxApi.registerApp(WeChatConfig.getAppId(this));
    }

    /**
     * 电子围栏相关
     **/
    public Circle fenceCircle;
    // Together with fenceCircle, holds the fence overlay drawn by showFence or drawTargetElcFence.
    // showFence removes both before drawing, while drawTargetElcFence only overwrites the field
    // for the shape it draws.
    public Polygon fencePolygon;
    /**
     * 地图
     **/
    public ParkingMarkerManager parkingMarkerHelper; // 停车点相关逻辑处理
    // Banner and drawer helper built in initViews on the content view, the map and the order
    // model. It is passed into both the sheet helper and the presenter, and released in
    // releaseResources.
    public UsingCarBannerHelper mapOverlayHelper;

    // Builds the helpers in dependency order around the same userCarData and aMap: banner helper
    // first, then the sheet helper (which takes the banner), then the presenter (which takes
    // both). It expects initData2 to have created userCarData already. The progress dialog is
    // shown before any load. Only daily rent (order type 1) loads the order here; other types rely
    // on refreshData, which the refresh timer runs on its first tick.
    @Override
    public void initViews() {
        mCoordinatorLayout.setVisibility(View.VISIBLE);
        mapOverlayHelper = new UsingCarBannerHelper(this, getWindow().findViewById(android.R.id.content), aMap, userCarData);
        bottomSheetHelper = new UsingCarBottomSheetHelper(this, mDrawerLayout, userCarData, mapOverlayHelper);
        presenter = new UsingCarPresenter(this, this, aMap, userCarData, mapOverlayHelper, bottomSheetHelper);
        // Route planner used by setRouteSearch; releaseMapResources clears its overlays.
        mapHelper = new DriveRoutePlanner(this, aMap, 0);

        showProgressDialog();
        if (userCarData.getOrderType() == 1) {//设置为日租时需先加载订单详情
            presenter.loadOrderInfo();
        }
    }

    // Skips the reload on the first resume and reloads the order on every later one. hasResumed is
    // set after the check, so the first pass only arms it.
    @Override
    public void onResume() {
        super.onResume();
        if (hasResumed) {
            presenter.loadOrderInfo();
        }
        hasResumed = true;

    }

    // Prepares the state initViews depends on. It closes the other open pages, reads the order
    // extras, and creates userCarData before the marker manager and title bar that take it. The
    // WeChat API and the local broadcast receiver registered here are released in
    // releaseResources.
    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);

        // 结束除首页、行程列表和本页以外的界面
        for (Activity activity : AppManager.getAppManager().getAllActivity()) {
            // The test is on the class, not on this object, so another instance of this page stays
            // open as well.
            if (!(activity instanceof UsingCarActivityNew) && !(activity instanceof HomeActivity)
                    && !(activity instanceof MyTripActivity) && null != activity) {
                activity.finish();
            }
        }

        orderId = getIntent().getStringExtra("orderid");
        // One boolean extra drives both the first-time clean check and whether the rating dialog
        // is offered.
        isFirst = getIntent().getBooleanExtra("bundle_data", false);
        needShowSatisfied = isFirst;

        // 初始化订单数据模型
        userCarData = new UserCarDataModel();
        userCarData.setOrderId(orderId);

        enterType = getIntent().getIntExtra("scsm_enter", 0);

        // 初始化地图标注模块
        parkingMarkerHelper = new ParkingMarkerManager(this, getMap(), userCarData);
        String title = ResourceUtils.getString(R.string.title_ourney);
        titleBarManager = new ServiceTitleBarManger(getWindow().findViewById(android.R.id.content), this, orderId, title);

        // 保存是长租还是短租
        userCarData.setOrderType(getIntent().getIntExtra("order_type", 0));
        initWxApi();
        registerActionReceiver();
        AppPrefs.setEnteredUsingCar(false);

    }

    /**
     * 启动刷新timer
     */
    public Disposable intervalDisposable;

    // Calls refreshData at once and then once a minute on the main thread. Any running timer is
    // cancelled first. Repeated calls from onBindData, onRestart, the login broadcast and result
    // code 110 therefore leave only one timer alive. The disposable is captured in doOnSubscribe
    // so cancelRefreshTimer can stop it.
    public final void startRefreshTimer() {
        cancelRefreshTimer();

        Observable.interval(0, 1, TimeUnit.MINUTES).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                intervalDisposable = disposable;
                            }
                        }
                ).subscribe(new Consumer<Long>() {

            @Override
            public void accept(Long aLong) throws Exception {
                refreshData();
            }

        });
    }

    /**
     * 关闭刷新timer
     */
    public final void cancelRefreshTimer() {
        // Does nothing when no timer has started yet or the current one is already disposed.
        // onStop and the return dialog's completion call it.
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
    }


    /**
     * 根据当前位置刷新还车点、附近网点和地图标注
     *
     * @param superStop
     */
    @Override
    public void onBindView(int superStop) {
        // Called with the super-stop flag when the presenter has new data. It first handles voice
        // prompts and the entrance guide for the return parking, then redraws every marker. Only
        // when the parking list type is not 0 does it go on to pick the parking the sheet shows.
        // Under forced return that is the fixed return parking; otherwise it is the result of
        // findNearestParking weighed against the return parking's fence.
        OrderState orderState = userCarData.getOrderState();
        if (orderState == null) {
            return;
        }
        // 在有还车点时，语音播报是否行驶入还车点
        if (!TextUtils.isEmpty(userCarData.getReturnParkingId()) && orderState.returnParkingLat > 0 && orderState.returnParkingLon > 0) {
            if (isInElectronicFence(userCarData.getReturnParkingId())) {
                // A returnParkingState of -1 (initial, or after resetNearValue) mutes the entry
                // announcement, so only a move from outside to inside is spoken. The state is
                // still set to inside below.
                if (returnParkingState != -1 && returnParkingState != IN_THE_RETURN_PARKING) {
                    if (PlaybackState.isActive()) {
                        long curr = System.currentTimeMillis();

                        // Prompts are throttled. A new one is spoken only if more than
                        // PlaybackState.getLevel() milliseconds have passed since lastToastTime,
                        // and entry and exit prompts share that timestamp.
                        if (curr - lastToastTime > PlaybackState.getLevel()) {
                            lastToastTime = curr;
                            SpeechHelper.getInstance().onResult("已进入畅行的环车网点");
                        }
                    }
                }
                returnParkingState = IN_THE_RETURN_PARKING;
            } else {
                // The exit prompt fires only when the previous check was inside. Coming from -1 or
                // from outside, the state is simply recorded as outside.
                if (returnParkingState == IN_THE_RETURN_PARKING) {
                    if (PlaybackState.isActive()) {
                        long curr = System.currentTimeMillis();

                        if (curr - lastToastTime > PlaybackState.getLevel()) {
                            lastToastTime = curr;
                            SpeechHelper.getInstance().onResult("已行驶出畅行的环车网点");
                        }
                    }
                }
                returnParkingState = NOT_IN_PARKING;
            }
            // Two radii give hysteresis: within MIN_DEX (100 m) the entrance guide opens, beyond
            // MIN_DEX + 1000 (1100 m) it closes, and in between nothing changes. For example, at
            // 80 m with nearParkingState 0 the guide opens and the state becomes 1. Walking out to
            // 600 m keeps it; at 1200 m it closes and the state returns to 0.
            boolean isNear = this.isNearParking(MIN_DEX, orderState.returnParkingLat, orderState.returnParkingLon);
            boolean fleaNear = this.isFarAwayParking(MIN_DEX + 1000, orderState.returnParkingLat, orderState.returnParkingLon);
            if (isNear) {
                // The guide only opens on a move from state 0. From the initial -1, the first near
                // reading records state 1 without showing anything.
                if (nearParkingState == 0) {
                    toggleReturnParkingGuide(true);
                }
                nearParkingState = 1;
            }
            if (fleaNear) {
                toggleReturnParkingGuide(false);
                nearParkingState = 0;
            }
        }
        List<ParkingListBean> parkingList = userCarData.getParkingList();
        userCarData.setSuperStop(superStop);
        // With true, the AMap clear keeps the my-location overlay and removes the other overlays,
        // so every bind redraws the markers from scratch.
        aMap.clear(true);
        if (null != parkingMarkerHelper) {
            parkingMarkerHelper.loadParkingMarkers();
            parkingMarkerHelper.addReturnMarker();
        }

        // With parking list type 0 the method stops once markers are drawn. The forced-return
        // branches of checkReturnParking and setCurrentOrderInfo set the type to 1.
        if (userCarData.getParkingListType() == 0) {
            return;
        }
        // 获取网点列表成功，勾画标注
        resetStartSetCarMarker();//标记取车点
        String takeParkingId = userCarData.getTakeParkingId();
        // userGoAway becomes true the first time a bind finds the user outside the pickup
        // parking's fence, and nothing in this class sets it back. It decides below whether
        // another in-fence parking may replace the return parking.
        if (!TextUtils.isEmpty(takeParkingId) && !isInElectronicFence(takeParkingId)) {
            userGoAway = true;//离开取车点
        }

        // Under forced return only the return parking is offered. Nothing is searched: the
        // presenter gets it with its fence state, marked as the return parking, and the sheet
        // shows it.
        if (userCarData.getIsNoReturn() == 1) {//不能还车，进入强制还车
            if (TextUtils.isEmpty(userCarData.getReturnParkingId()) || orderState.returnParkingLat <= 0 || orderState.returnParkingLon <= 0) {
                return;
            }
            boolean isInFence = !TextUtils.isEmpty(userCarData.getReturnParkingId()) ? isInElectronicFence(userCarData.getReturnParkingId()) : false;
            getPresenter().onSetParking(userCarData.getReturnParkingId(), isInFence ? IN_THE_RETURN_PARKING : NOT_IN_PARKING, true, true);
            setShowParking(userCarData.getReturnParkingId());
            return;
        }

        // The callback gets 1 when some listed parking's fence contains the user and 0 otherwise.
        // On 0 the near id may still have been filled by the fallback scan in findNearestParking.
        findNearestParking(parkingList, new OnCompleteListener() {
            @Override
            public void onComplete(int result) {
                if (TextUtils.isEmpty(userCarData.getNearParkingId())) {
                    //nearParkingId为空，不在电子围栏内
                    userCarData.setTypeParking(NONE_NEAR);
                } else {
                    // Only a real fence hit (result 1) sets type 1. A near id left by the fallback
                    // scan keeps NONE_NEAR.
                    userCarData.setTypeParking(result == 1 ? 1 : NONE_NEAR);
                }
                // No usable return parking. The near parking is offered only when the user is
                // inside its fence. It becomes the shown parking only once the user has left the
                // pickup point; before that, only the parking view is refreshed.
                if (TextUtils.isEmpty(userCarData.getReturnParkingId())
                        || orderState.returnParkingLat <= 0 || orderState.returnParkingLon <= 0) {
                    if (userCarData.getTypeParking() == 1 && !TextUtils.isEmpty(userCarData.getNearParkingId())) {
                        presenter.onSetParking(userCarData.getNearParkingId(), userCarData.getTypeParking(), false, true);

                        if (userGoAway) {//离开了取车点
                            setShowParking(userCarData.getNearParkingId());
                        } else {
                            bottomSheetHelper.updateParkingView(false);
                        }
                    } else {
                        bottomSheetHelper.updateParkingView(false);
                        userCarData.setNearParkingInfo(null);
                        setShowParking(null);
                    }
                } else {
                    // A non-empty return id yields IN_THE_RETURN_PARKING when its fence contains
                    // the user and NOT_IN_PARKING when it does not; an empty id also yields
                    // NOT_IN_PARKING.
                    int type = !TextUtils.isEmpty(userCarData.getReturnParkingId()) ? isInElectronicFence(userCarData.getReturnParkingId()) ? IN_THE_RETURN_PARKING : NOT_IN_PARKING : NOT_IN_PARKING;
                    // 不在还车点电子围栏内，另一个网点在电子围栏内，并且已经离开取车点
                    if (result == 1 && type == NOT_IN_PARKING
                            && !TextUtils.isEmpty(userCarData.getNearParkingId()) && userGoAway) {
                        getPresenter().onSetParking(userCarData.getNearParkingId(), userCarData.getTypeParking(), false, true);
                        setShowParking(userCarData.getNearParkingId());
                    } else {
                        getPresenter().onSetParking(userCarData.getReturnParkingId(), type, true, true);
                        setShowParking(userCarData.getReturnParkingId());
                    }
                }
            }
        });
    }


    // Centres on the first location fix, which also starts the return-parking check through
    // moveToCurrentLocation3.
    @Override
    public void onFirstLocationSuccess() {
        moveToCurrentLocation3(17.0F);
    }

    // Starts the refresh timer, whose first tick runs at once. The map moves to the user only if
    // the location manager already has a valid city code. A tap on the title bar refreshes the
    // balance in the banner.
    @Override
    public void onBindData() {
        startRefreshTimer();

        if (LocationManager.getInstance().isCityCodeValid()) {
            moveToCurrentLocation3(17.0F);
        }

        titleBarManager.setClickListener(new ServiceTitleBarManger.TitleClickListener() {
            @Override
            public void onClick() {
                mapOverlayHelper.refreshBalance();
            }
        });
    }

    /**
     * 点击地图调用
     *
     * @param latLng
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map only clears the highlighted parking popup when a marker click recorded
        // one.
        if (userCarData.getClickMarker() != null) {
            parkingMarkerHelper.clearClickMarker();
        }
    }


    /**
     * marker 点击方法回调
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every path returns true, so each marker tap counts as handled. A click sound plays
        // first, and markers without a Bundle stop there. Three cases follow: a return-switch
        // marker, a parking marker that may be picked for return, and a car marker whose car_tag
        // text opens the navigation chooser.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AudioPlayer.playRaw(R.raw.selecter_car);
            }
        });
        Bundle bundle = (Bundle) marker.getObject();
        if (bundle == null) {
            return true;
        }
        // A marker flagged with BUNDLE_DATA and carrying a parking switches the return parking.
        // This case returns before the car_tag check is reached.
        if (bundle.getBoolean(Constants.BUNDLE_DATA) && null != bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY)) {

            // 有超停加价时先弹框确认，否则直接切换还车网点
            Parcelable parcelable = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
            if (parcelable instanceof ParkingListBean) {
                // Analytics only. Any exception, for example from a missing location, is swallowed
                // so the switch still goes ahead.
                try {
                    ParkingDetailsInfoEntity parkingDetailsInfoEntity =
                            bundle.getParcelable(Constants.BUNDLE_DATA_EXT);
                    if (null != parkingDetailsInfoEntity) {
                        float distance = AMapUtils.calculateLineDistance(
                                LocationManager.getInstance().getCurLatLng(),
                                marker.getPosition());

                        int availableParkingCount = parkingDetailsInfoEntity.getFreeCarCount();
                        ReportEvents.reportParkingMarkerClick(userCarData.getOrderId(),
                                parkingDetailsInfoEntity.getSuperStop(),
                                parkingDetailsInfoEntity.getParkingId(), String.valueOf(distance),
                                parkingDetailsInfoEntity.superStopAmount,
                                availableParkingCount,
                                parkingDetailsInfoEntity.getFreeSuperCarCount());
                    }
                } catch (Exception e) {
                }

                final ParkingListBean parkingListBean = (ParkingListBean) parcelable;
                if (null != parkingMarkerHelper) {
                    String superStopAmount = parkingMarkerHelper.superStopAmount;
                    // A super-stop amount other than empty or "0" needs confirmation first. The
                    // switch then happens only in onPicked, and clearing the dialog does nothing.
                    if (!TextUtils.isEmpty(superStopAmount) && !TextUtils.equals(superStopAmount, "0")) {
                        mapOverlayHelper.showParkingChangeDialog(superStopAmount, new RentTimeCallback() {
                            @Override
                            public void onCleared() {
                            }

                            @Override
                            public void onPicked() {
                                presenter.onPaymentResult(false, parkingListBean.getParkingId(),
                                        parkingListBean.getParkingKind(), parkingListBean.getParkingName(),
                                        (bottomSheetHelper.hasDimmed && bottomSheetHelper.hasShownGuide) ? 1 : 0);
                            }
                        });
                    } else {
                        presenter.onPaymentResult(false, parkingListBean.getParkingId(),
                                parkingListBean.getParkingKind(), parkingListBean.getParkingName(),
                                (bottomSheetHelper.hasDimmed && bottomSheetHelper.hasShownGuide) ? 1 : 0);
                    }
                }
            }
            return true;
        }
        if (null != bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY)) {
            Parcelable parcelable = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
            if (parcelable instanceof ParkingListBean) {
                ParkingListBean parkingListBean = (ParkingListBean) parcelable;
                if (null != parkingListBean) {
                    if (null != parkingMarkerHelper) {
                        // The previous popup is cleared even when the newly tapped parking turns
                        // out not to be selectable.
                        parkingMarkerHelper.clearClickMarker();
                    }

                    // 标记点埋点
                    ReportEvents.reportUsingCarParkingClick(userCarData.getOrderId(),
                            parkingListBean.getParkingId(), userCarData.getSendState());
                    // Return state 3 cannot be picked. Kind 0 needs return state 1. Other kinds
                    // need returntTimeState 1 and, unless stopAtWill is 1, also return state 1. A
                    // selectable parking goes to the presenter with type -1 (IS_MARKER_CLICK), and
                    // the marker is recorded for the popup in setParkingData.
                    if (parkingListBean.getReturnState() == 3) {
                        //超区该点不能点击
                    } else {
                        if (parkingListBean.getParkingKind() == 0) {

                            if (parkingListBean.getReturnState() == 1) {
                                presenter.onSetParking(parkingListBean.getParkingId(), -1, false, true);
                                userCarData.setClickMarker(marker);
                                userCarData.setClickParkingListBean(parkingListBean);
                            }
                        } else {
                            int stopAtWill = parkingListBean.getStopAtWill();
                            if (stopAtWill == 1) { // 随意停
                                if (parkingListBean.getReturntTimeState() == 1) {
                                    presenter.onSetParking(parkingListBean.getParkingId(), -1, false, true);
                                    userCarData.setClickMarker(marker);
                                    userCarData.setClickParkingListBean(parkingListBean);
                                }
                            } else {
                                if (parkingListBean.getReturnState() == 1 && parkingListBean.getReturntTimeState() == 1) {
                                    presenter.onSetParking(parkingListBean.getParkingId(), -1, false, true);
                                    userCarData.setClickMarker(marker);
                                    userCarData.setClickParkingListBean(parkingListBean);
                                }
                            }
                        }
                    }
                }
            }
        }
        String carTagText = bundle.getString("car_tag");
        if (!TextUtils.isEmpty(carTagText)) {
            showMapSelectDialog();
        }
        return true;
    }

    // Opens the navigation-app chooser towards the car's position. It needs the order state and
    // its car info. When a location is known, it first reports the straight-line distance to the
    // car. With no map app installed it shows a toast instead. The dialog is shown only while the
    // activity is not finishing.
    public final void showMapSelectDialog() {
        OrderState orderState = userCarData.getOrderState();
        if (orderState == null) {
            return;
        }
        CarInfo carInfo = orderState.carInfo;
        if (carInfo == null) {
            return;
        }
        LatLng start = LocationManager.getInstance().getCurLatLng();
        float distance = 0;
        if (start != null) {
            distance = AMapUtils.calculateLineDistance(new LatLng(carInfo.lat,
                    carInfo.lon), LocationManager.getInstance().getCurLatLng());
            RentalEventReporter.getInstance().reportCarDistance(userCarData.getOrderId(), "" + distance, userCarData.getOrderType());
        }

        List<MapItem> mapItems = MapAppFinder.getInstalledMapItems();
        if (mapItems == null || mapItems.size() == 0) {
            showToast(getString(R.string.phone_no_map));
            return;
        }
        BottomMapSelectDialog dialog = new BottomMapSelectDialog.Builder(this)
                .setOrderId(userCarData.getOrderId())
                .setDailyRent(userCarData.getOrderType() != 0)
                .setFromType(5)
                .setTargetLatLng(new LatLng(carInfo.lat, carInfo.lon))
                .setTargetName(ResourceUtils.getString(R.string.car_position))
                .setShowParking(false)
                .setSendState(userCarData.getSendState())
                .setTakeParkingId(userCarData.getOrderInfo() == null || TextUtils.isEmpty(userCarData.getOrderInfo().takeParkingId) ? "" : userCarData.getOrderInfo().takeParkingId)
                .build();
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void closeDrawer() {
        mapOverlayHelper.closeDrawer(false);
    }

    /**
     * 更新附近网点信息
     *
     * @param type
     */
    @Override
    public void setParkingData(int type, boolean isUpdateAutoStop, boolean isRefreshState) {

        // With IS_MARKER_CLICK it only opens the popup for the marker recorded in onMarkerClick.
        // Any other type needs near parking info: it updates the sheet's cost view and, for
        // IN_THE_RETURN_PARKING only, reports entering that parking. Parking kind 1 is reported as
        // 2 and every other kind as 1. The service fee string is parsed as a double, empty meaning
        // 0, and any fee above 0 marks the parking as paid: "5.0" gives 5.0 and 1.
        ParkingDetailsInfoEntity parkingDetailsInfoEntity = userCarData.getNearParkingInfo();
        if (type == IS_MARKER_CLICK) {
            if (userCarData.getClickMarker() != null) {
                parkingMarkerHelper.showSelectedParkingPopup(userCarData.getClickMarker(),
                        userCarData.getClickParkingListBean());
            }
        } else {
            if (parkingDetailsInfoEntity == null) {
                return;
            }
            bottomSheetHelper.applyNearParkingCost(type, parkingDetailsInfoEntity,
                    userCarData.getReturnState(), isUpdateAutoStop, isRefreshState);
            int availableParkingSpace = parkingDetailsInfoEntity.freeSuperCarCount;

            double parkingServiceFee = 0;
            if (!TextUtils.isEmpty(parkingDetailsInfoEntity.getParkingServiceFee())) {
                parkingServiceFee = Double.parseDouble(parkingDetailsInfoEntity.getParkingServiceFee());
            }
            int isPaidService = (parkingServiceFee > 0 ? 1 : 0);
            int orderType = parkingDetailsInfoEntity.getParkingKind() == 1 ? 2 : 1;
            int availablePCount = parkingDetailsInfoEntity.freeCarCount;
            if (type == IN_THE_RETURN_PARKING) {
                ReportEvents.reportUsingCarEntryParking(parkingDetailsInfoEntity.getParkingId(),
                        userCarData.getOrderId(), orderType, isPaidService, parkingServiceFee,
                        availablePCount, availableParkingSpace);
            }
        }
    }

    // Reports a return attempt from the near parking's data, with the same kind and fee mapping as
    // setParkingData. Nothing is reported while no near parking is known.
    @Override
    public void reportReturnCarResult(String status, int code, String message) {

        ParkingDetailsInfoEntity parkingDetailsInfoEntity = userCarData.getNearParkingInfo();
        if (parkingDetailsInfoEntity != null) {
            int availableParkingSpace = parkingDetailsInfoEntity.freeSuperCarCount;

            double parkingServiceFee = 0;
            if (!TextUtils.isEmpty(parkingDetailsInfoEntity.getParkingServiceFee())) {
                parkingServiceFee = Double.parseDouble(parkingDetailsInfoEntity.getParkingServiceFee());
            }
            int isPaidService = (parkingServiceFee > 0 ? 1 : 0);

            int orderType = parkingDetailsInfoEntity.getParkingKind() == 1 ? 2 : 1;

            int availablePCount = parkingDetailsInfoEntity.getFreeCarCount();

            ReportEvents.reportUsingCarReturnClick(userCarData.getOrderId(), status, code, message, orderType,
                    isPaidService, parkingServiceFee, availablePCount,
                    availableParkingSpace, userCarData.getSendState());
        }
    }

    // Redraws the pickup-point marker only when the stored start-marker preference is on.
    public void resetStartSetCarMarker() {
        if (AppPrefs.isStartMarkerEnabled()) {
            parkingMarkerHelper.resetTakeCarMarker();
        }
    }

    /**
     * 还车结算后跳转账单页面
     *
     * @param settleBean 结算订单数据
     */
    public final void navigateAfterSettle(SettleBean settleBean) {
        // Leaves the trip after a settled return. In order, it stops sounds, clears the returning
        // flags, reports success, dismisses the return dialog, opens a bill page, releases
        // resources and finishes. Daily rent (type 1) with settle data opens the daily bill when
        // showBillState is 1 or the order state is not "07". It opens the trip-completed page only
        // for state "07" with showBillState other than 1. Every other case, including a null bean
        // from onSuccess, opens the regular bill with the take parking id.
        SoundPlayer.stop();
        AppPrefs.setReturningCar(false);
        AppPrefs.setReturnCarChecked(false);

        try {
            // The report reads the photo flag from the order state. The catch keeps a missing
            // order state from stopping the navigation.
            RentalEventReporter.getInstance().reportReturnCarAction("还车", userCarData.getOrderState().userCarAfterTakePicture == 1,
                    200, "成功", userCarData.getOrderId(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        returnCarDialog.dismiss();

        if (userCarData.getOrderType() == 1 && null != settleBean) {
            if (settleBean.showBillState == 1 || !TextUtils.equals(settleBean.orderState, "07")) {
                // 进入日租账单
                Intent billIntent = new Intent(getActivity(), DailyEndRentBillActivity.class);
                billIntent.putExtra("orderid", userCarData.getOrderId());
                billIntent.putExtra("address", userCarData.getMacAddress());
                startActivity(billIntent);
            } else {
                // 进入行程结束页面
                Intent billIntent = new Intent(getActivity(), StrokeCompletedActivity.class);
                billIntent.putExtra("orderid", userCarData.getOrderId());
                billIntent.putExtra("address", userCarData.getMacAddress());
                billIntent.putExtra("order_type", 1);
                startActivity(billIntent);
            }

        } else {
            Intent billIntent = new Intent(getActivity(), BillActivity.class);
            billIntent.putExtra("orderid", userCarData.getOrderId());
            billIntent.putExtra("address", userCarData.getMacAddress());
            billIntent.putExtra(Constants.BUNDLE_DATA_EXT, userCarData.getTakeParkingId());
            startActivity(billIntent);
        }
        releaseResources();
        finish();

        // 埋点还车完成
        ReportEvents.reportReturnCarSucceeded(userCarData.getOrderId(), 1, 1, 0, (!TextUtils.isEmpty(userCarData.getReturnParkingId()) ? userCarData.getReturnParkingId() : ""));
        RentalEventReporter.getInstance().reportReturnCarStatus(userCarData.getOrderId(), 1, -1, userCarData.getReturnParkingId());
    }

    // Tears down what this page holds: WeChat API, open dark and return dialogs, drawn overlays,
    // the banner helper, the loading dialog, marker icons, pending HTTP requests, the broadcast
    // receiver and the map cache. navigateAfterSettle and onDestroy both call it.
    public final void releaseResources() {
        releaseWxApi();

        if (darkDialog != null && darkDialog.isShowing()) {
            darkDialog.dismiss();
        }
        if (returnCarDialog != null && returnCarDialog.isShowing()) {
            returnCarDialog.dismiss();
        }
        MapDrawUtils.clearAllOverlays();
        mapOverlayHelper.release();

        // The loading dialog is only hidden while the page is still attached.
        if (isAttached()) {
            DialogUtil.hideIndeterminateProgress(getLoadingDialog());
        }
        if (null != parkingMarkerHelper) {
            parkingMarkerHelper.recycleIcons();
        }

        HttpRequester.cancelAll();

        if (actionReceiver != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(actionReceiver);
        }

        releaseMapResources();
    }

    // Unregisters and detaches the WeChat API, then nulls the field, so a second release skips
    // this step.
    public final void releaseWxApi() {
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
    }

    // Clears the overlays drawn through MapDrawUtils and by the route planner, then empties the
    // map and removes its cache.
    public final void releaseMapResources() {
        MapDrawUtils.clearAllOverlays();
        if (mapHelper != null) {
            mapHelper.clearOverlays();
        }
        if (aMap != null) {
            aMap.clear();
            aMap.removecache();
        }
    }

    // Back in the foreground: it recentres on the user, clears the stopped flag and restarts the
    // timer that onStop cancelled. It then refreshes the title bar's message indicator.
    @Override
    public void onRestart() {
        super.onRestart();
        changePositionAndZoom(LocationManager.getInstance().getAMapLat(),
                LocationManager.getInstance().getAMapLon(), getDefaultZoom());
        userCarData.setStop(false);
        // hasDimmed feeds the last argument of onPaymentResult. After a restart, a parking switch
        // therefore reports 0 until the sheet is dimmed again.
        bottomSheetHelper.hasDimmed = false;
        startRefreshTimer();
        if (null != titleBarManager) {
            titleBarManager.updateMessageVisibility();
        }
    }

    // Cancels the refresh timer and marks the model as stopped while the page is hidden, and
    // closes the sheet. onRestart undoes the first two steps.
    @Override
    public void onStop() {
        super.onStop();
        cancelRefreshTimer();
        userCarData.setStop(true);
        bottomSheetHelper.closeSheet();
    }


    // The shared dialog queue is cleared before resources are released, so dialogs still queued by
    // this page are dropped. super.onDestroy runs last.
    @Override
    public void onDestroy() {
        if (dialogManager != null) {
            dialogManager.clear();
        }
        releaseResources();
        CustomerServiceHelper.disposeAll();
        super.onDestroy();
    }

    /**
     * 刷新还车点状态
     */
    public void refreshData() {
        // Does a full load while no order info exists and a lighter reload once it does; either
        // way the presenter's refreshing flag is cleared. Without an order id nothing happens.
        if (!TextUtils.isEmpty(userCarData.getOrderId())) {
            if (userCarData.getOrderInfo() == null) {
                presenter.loadOrderInfo();
                presenter.setRefreshing(false);
            } else {
                presenter.reloadOrderInfo();
                presenter.setRefreshing(false);
            }
        }
    }

    // Resets both states to -1, which mutes the next entry prompt and the next guide opening in
    // onBindView.
    @Override
    public void resetNearValue() {
        nearParkingState = -1;
        returnParkingState = -1;
    }

    // Asks the presenter to return at the near parking found by the fence search, with true as the
    // first argument. It uses the same dim-and-guide flag as marker clicks. Without near parking
    // info nothing happens.
    public void retrunCar2OtherParking() {
        ParkingDetailsInfoEntity parkingDetailsInfoEntity = userCarData.getNearParkingInfo();
        if (parkingDetailsInfoEntity != null) {
            presenter.onPaymentResult(true, parkingDetailsInfoEntity.getParkingId(),
                    parkingDetailsInfoEntity.getParkingKind(),
                    parkingDetailsInfoEntity.getParkingName(),
                    (bottomSheetHelper.hasDimmed && bottomSheetHelper.hasShownGuide) ? 1 : 0);
        }
    }

    /**
     * 查找当前位置所在电子围栏内的网点
     *
     * @param list
     * @param listener
     */
    public final void findNearestParking(final List<ParkingListBean> list, final OnCompleteListener listener) {
        // Looks for a parking in the list whose cached fence contains the current location and
        // reports to the listener. It gives 1 on the first match. It gives 0 when the list is
        // empty, the fence DAO is missing, nothing matches or the stream fails. On a match, the
        // near parking id, coordinates and return state are written to userCarData.
        if (list == null || list.size() == 0) {
            if (listener != null) {
                listener.onComplete(0);//不在电子围栏内
            }
            return;
        }
        // Disposing the previous search keeps an older one from finishing later and overwriting
        // the near parking fields of a newer one.
        disposeNearParkingSubscription();
        // The location is read once, so every fence is tested against the same point.
        final LatLng curLatLng = LocationManager.getInstance().getCurLatLng();
        final EleFenceBeanDao eleFenceBeanDao = DalviVoApp.getDbInstance().getEleFenceDao();
        if (eleFenceBeanDao == null) {
            if (listener != null) {
                listener.onComplete(0);
            }
            return;
        }
        // Items are emitted in list order, so the first parking in the list whose fence matches
        // wins.
        Observable.fromIterable(list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<ParkingListBean>() {
                    @Override
                    public boolean test(ParkingListBean parkingListBean) throws Exception {
                        return parkingListBean != null;
                    }
                })
                .filter(new Predicate<ParkingListBean>() {
                    @Override
                    public boolean test(ParkingListBean parkingListBean) throws Exception {
                        //电子围栏缓存中查找
                        EleFenceBean fence = eleFenceBeanDao.queryBuilder().where(EleFenceBeanDao.Properties.ParkingId.eq(parkingListBean.getParkingId())).unique();
                        boolean isInElectronFence = false;
                        if (fence != null) {
                            RangeVoBean rangeVoBean = fence.getRangeVo();
                            if (rangeVoBean == null) {
                                return false;//不存在电子围栏
                            }
                            if (rangeVoBean.parkingShapeType == 1) {//圆形
                                PointBean pointBean = fence.centerPosition;
                                int radius = rangeVoBean.radius;
                                if (pointBean == null || radius <= 0) {
                                    return false;
                                }
                                // circleContain and polygonContain add and remove a hidden overlay
                                // on the map, so this filter runs on the main thread.
                                isInElectronFence = circleContain(radius, new LatLng(pointBean.getLatGCJ02(), pointBean.getLngGCJ02()), curLatLng);
                            } else {//多边形
                                List<PointBean> list = rangeVoBean.coordinateList;
                                // Fewer than three points cannot enclose an area, so such a fence
                                // never matches.
                                if (list == null || list.size() < 3) {
                                    return false;
                                }
                                List<LatLng> pointList = new ArrayList<LatLng>();
                                for (int i = 0; i < list.size(); i++) {
                                    pointList.add(new LatLng(list.get(i).getLatGCJ02(), list.get(i).getLngGCJ02()));
                                }
                                isInElectronFence = polygonContain(pointList, curLatLng);
                            }
                        }
                        return isInElectronFence;
                    }
                })
                .subscribe(new Observer<ParkingListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that onNext and any newer search can cancel this stream.
                        nearParkingDisposable = d;
                    }

                    @Override
                    public void onNext(ParkingListBean parkingListBean) {
                        userCarData.setNearParkingId(parkingListBean.getParkingId());
                        userCarData.setNearParkLat(parkingListBean.getLatitude());
                        userCarData.setNearParkLon(parkingListBean.getLongitude());
                        userCarData.setReturnState(parkingListBean.getReturnState());

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onComplete(1);
                                }
                            }
                        });
                        // Disposing after the first match stops the iteration. Later fences are
                        // not tested and the fallback in onComplete does not run.
                        disposeNearParkingSubscription();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error, such as a failing database query, ends the search as "not in
                        // any fence".
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onComplete(0);
                                }
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        // Fallback when no fence matched. The first non-null parking whose return
                        // state is neither 2 nor 3 becomes the near parking, yet 0 is still
                        // reported, and callers treat only 1 as a fence hit. If every entry is 2
                        // or 3, the previous near fields stay as they were.
                        for (int i = 0; i < list.size(); i++) {
                            ParkingListBean bean = list.get(i);
                            if (bean != null) {
                                if (bean.getReturnState() == 2 || bean.getReturnState() == 3) {
                                    continue;
                                }
                                userCarData.setNearParkingId(bean.getParkingId());
                                userCarData.setNearParkLat(bean.getLatitude());
                                userCarData.setNearParkLon(bean.getLongitude());
                                userCarData.setReturnState(bean.getReturnState());
                                break;
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onComplete(0);
                                }
                            }
                        });
                    }
                });

    }

    // Answers false to the view contract without looking at any fence.
    @Override
    public boolean userInParking() {
        return false;
    }

    // True only when order info has a return parking id and some non-null entry in the list
    // carries the same id. A missing order info, an empty list or an empty id gives false.
    public final boolean isReturnParkingInList(List<ParkingListBean> list) {
        OrderInfo orderInfo = userCarData.getOrderInfo();
        if (orderInfo == null) {
            return false;
        }

        if (list != null && list.size() > 0 && !TextUtils.isEmpty(orderInfo.returnParkingId)) {
            for (int i = 0; i < list.size(); i++) {
                ParkingListBean bean = list.get(i);
                if (bean != null && !TextUtils.isEmpty(bean.getParkingId())) {
                    if (orderInfo.returnParkingId.equals(bean.getParkingId())) {
                        return true;
                    }
                }
            }
            return false;
        }

        return false;
    }

    // Left empty; this page has no info window to hide.
    @Override
    public void hideInfoWindow() {
    }

    @Override
    public void hideNoCancelProgress() {
        hideNoCancelProgressDialog();
    }

    /**
     * 显示电子围栏UI
     */
    public void drawTargetElcFence(String parkingId) {
        // Draws one parking's fence from the local fence table: a circle (shape type 1) from its
        // centre and radius, otherwise a polygon from its coordinate list. Unlike showFence it
        // removes no fence drawn earlier. A missing DAO, fence row, range or centre leaves the map
        // unchanged.
        EleFenceBeanDao desDao = DalviVoApp.getDbInstance().getEleFenceDao();
        if (desDao != null) {
            EleFenceBean fence = desDao.queryBuilder().where(EleFenceBeanDao.Properties.ParkingId.eq(parkingId)).unique();
            if (fence != null) {
                RangeVoBean rangeVoBean = fence.getRangeVo();
                if (rangeVoBean == null) {
                    return;
                }
                if (rangeVoBean.parkingShapeType == 1) {//圆形
                    PointBean pointBean = fence.centerPosition;
                    if (pointBean == null) {
                        return;
                    }
                    fenceCircle = MapDrawUtils.drawCircleByRadius(aMap, pointBean.getLatGCJ02(), pointBean.getLngGCJ02(), "" + rangeVoBean.radius);
                } else {//多边形
                    List<PointBean> list = rangeVoBean.coordinateList;
                    fencePolygon = MapDrawUtils.drawPointBeanFence(aMap, list);
                }
            }
        }
    }


    /**
     * 判断当前位置是否在还车点或其他网点的电子围栏内
     *
     * @param callback
     */
    public void getUserInParking(final OnCompleteListener callback) {
        // Gives 1 when the return parking's fence contains the user, 2 when another listed
        // parking's fence does, and 0 otherwise. The return fence is checked synchronously and the
        // others through findNearestParking, so an answer of 2 or 0 may come later. It also stores
        // the search outcome in typeParking as 1 or NONE_NEAR.
        String parkingId = userCarData.getReturnParkingId();
        if (!TextUtils.isEmpty(parkingId)) {//还车点存在
            boolean isInCurElctFence = isInElectronicFence(parkingId);
            if (isInCurElctFence && callback != null) {
                callback.onComplete(1);//在电子围栏内
                return;
            }
        }

        List<ParkingListBean> list = userCarData.getParkingList();
        if (list != null && list.size() > 0) {
            findNearestParking(list, new OnCompleteListener() {
                @Override
                public void onComplete(int result) {
                    if (result == 1) {
                        userCarData.setTypeParking(1);
                    } else {
                        userCarData.setTypeParking(NONE_NEAR);
                    }
                    // A near id from the fallback scan is not enough; typeParking must also be 1
                    // for the answer 2.
                    if (!TextUtils.isEmpty(userCarData.getNearParkingId()) && userCarData.getTypeParking() == 1) {
                        if (callback != null) {
                            callback.onComplete(2);//在另一个电子围栏内
                        }
                    } else {
                        if (callback != null) {
                            callback.onComplete(0);//不在任何电子围栏内
                        }
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onComplete(0);//不在任何电子围栏内
            }
        }
    }


    // Time of the last spoken fence prompt. Entry and exit share it, so the throttle in onBindView
    // covers both.
    public long lastToastTime = 0L;
    // Set in onBindView once the user has been outside the pickup parking's fence.
    public boolean userGoAway = false;

    /**
     * 用户是否已经离开过取车点
     *
     * @return
     */
    public boolean isUserGoAway() {
        // Exposes userGoAway to other code, so it sees the same one-way flag onBindView uses.
        return userGoAway;
    }

    /**
     * 当前位置与网点的距离是否在半径范围内
     */
    public boolean isContainRound(PointBean pointBean, int radius) {
        // The distance is truncated to whole metres before the comparison. With radius 100, a
        // distance of 100.9 m becomes 100 and counts as inside.
        if (pointBean == null) {
            return false;
        }
        return (int) AMapUtils.calculateLineDistance(LocationManager.getInstance().getCurLatLng(),
                new LatLng(pointBean.getLatGCJ02(), pointBean.getLngGCJ02())) <= radius;
    }


    // ENTRY_PARKING and the constants below are type codes used with onSetParking, setParkingData
    // and typeParking. NONE_NEAR and NOT_IN_PARKING are both 0, and IN_THE_RETURN_PARKING shares 1
    // with ENTRY_PARKING, so the names describe the context, not distinct values.
    public static final int ENTRY_PARKING = 1;
    /**
     * 是否是点击marker
     */
    public static final int IS_MARKER_CLICK = -1;
    /**
     * 是否是附近没有网点
     */
    public static final int NONE_NEAR = 0;//不在电子围栏内
    /**
     * 是否是附还车网点
     */
    public static final int IN_THE_RETURN_PARKING = 1;
    /**
     * 是否是附另一个网点
     */
    public static final int IN_THE_OTHER_PARKING = 2;
    /**
     * 不在还车网点内
     */
    public static final int NOT_IN_PARKING = 0;


    // Radius in metres for opening the return entrance guide; onBindView closes the guide only
    // beyond this value plus 1000. The field is static and not final, so a change applies to every
    // instance.
    public static int MIN_DEX = 100;//100米

    // Shows or hides the return parking's entrance guide. It does nothing unless the return
    // parking info has at least one entrance image and a non-empty remark. The dialog is built
    // once, on the first show; later shows reuse it, so it keeps the content from that first
    // build. Hiding only dismisses it.
    public final void toggleReturnParkingGuide(boolean isShow) {
        if (userCarData == null || userCarData.getReturnParkingInfo() == null
                || userCarData.getReturnParkingInfo().getReturnEntranceImg() == null
                || userCarData.getReturnParkingInfo().getReturnEntranceImg().size() == 0
                || TextUtils.isEmpty(userCarData.getReturnParkingInfo().getReturnEntranceRemark())) {
            return;
        }
        if (isShow) {
            // Showing also needs PlaybackState to be active, the same condition that gates the
            // voice prompts.
            if (PlaybackState.isActive()) {
                if (parkingGuideDialog == null) {
                    ParkingDetailsInfoEntity entity = userCarData.getReturnParkingInfo();
                    // The entrance images and remark are copied into the entity's image and tip
                    // fields before the entity is handed to the guide dialog.
                    entity.setImageUrls(entity.getReturnEntranceImg());
                    entity.setTips(entity.getReturnEntranceRemark());
                    parkingGuideDialog = new ParkingGuideDialog.Builder(this).setParkingInfo(entity)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dia) {
                                }
                            })
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true).build();
                }
                if (parkingGuideDialog != null && !parkingGuideDialog.isShowing()) {
                    parkingGuideDialog.show();
                }
            }
        } else {
            if (parkingGuideDialog != null && parkingGuideDialog.isShowing()) {
                parkingGuideDialog.dismiss();
            }
        }
    }

    // -1 unknown, 0 after a reading beyond 1100 m, 1 after a reading within 100 m. resetNearValue
    // sets it back to -1.
    public int nearParkingState = -1;
    // -1 unknown, otherwise IN_THE_RETURN_PARKING or NOT_IN_PARKING from the latest onBindView. A
    // value of -1 mutes the next entry prompt.
    public int returnParkingState = -1;
    public ParkingGuideDialog parkingGuideDialog;
    // Id of the parking the sheet currently shows, set through setShowParking. It is empty before
    // the first bind and null when no parking is offered.
    public String showParking = "";

    // The price helper is created on first use and reused. The dialog layer is passed only when
    // isLong is true; otherwise null is passed.
    public void showMarginDetail(boolean isLong) {
        if (priceHelper == null) {
            priceHelper = ShowPriceHelper.create(this);
        }
        priceHelper.loadMargin(orderId, 2, isLong ? dialogLayer : null, "日租-行程中-费用预估");

    }

    /**
     * 判断点是否在圆形范围内
     *
     * @param d
     * @param takeParkLatLng
     * @param latLng
     * @return
     */
    public boolean circleContain(int d, LatLng takeParkLatLng, LatLng latLng) {
        // Tests containment by adding an invisible circle of radius d metres, asking whether it
        // contains the point, and removing it at once; without a map the answer is false. Example:
        // a 200 m fence and a point 150 m from its centre give true.
        if (getMap() == null) {
            return false;
        }
        CircleOptions circleOptions = new CircleOptions().center(takeParkLatLng).radius(d);
        circleOptions.visible(false);
        Circle boundary = getMap().addCircle(circleOptions);
        boolean isContain = boundary.contains(latLng);
        boundary.remove();
        return isContain;
    }

    /**
     * 构建多边形
     *
     * @param pointList
     * @param latLng
     * @return
     */
    public boolean polygonContain(List<LatLng> pointList, LatLng latLng) {
        // Same add-test-remove approach as circleContain, with an invisible polygon built from the
        // points in order. Without a map the answer is false.
        if (getMap() == null) {
            return false;
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng p : pointList) {
            polygonOptions.add(p);
        }
        polygonOptions.visible(false);
        Polygon polygon = getMap().addPolygon(polygonOptions);
        boolean contain = polygon.contains(latLng);
        polygon.remove();
        return contain;
    }

    /**
     * 判断是否在多边形内
     *
     * @param desLatLng
     * @param pointBeanList
     * @return
     */
    public boolean ptInPolygon(LatLng desLatLng, List<PointBean> pointBeanList) {
        // Ray casting by hand. For each edge, wrapping from the last point back to the first, it
        // counts a crossing when the edge spans the point's longitude (lower end inclusive, upper
        // end exclusive) and the edge's latitude at that longitude lies above the point. An odd
        // count means inside. Example: corners (lat,lng) (0,0),(0,2),(2,2),(2,0) and point (1,1).
        // The edges at lat 0 and lat 2 both span lng 1, only lat 2 is above, the count is 1, so
        // the point is inside.
        if (pointBeanList == null || pointBeanList.size() == 0) {
            return false;
        }
        int leftIndex = 0;
        for (int i = 0; i < pointBeanList.size(); i++) {
            PointBean pBegin = pointBeanList.get(i);
            PointBean pEnd = pointBeanList.get((i + 1) % pointBeanList.size());
            // Edges with equal longitudes at both ends are skipped; they could not be crossed this
            // way and would divide by zero below.
            if (pBegin.getLngGCJ02() == pEnd.getLngGCJ02()) {
                continue;
            }
            if (desLatLng.longitude < Math.min(pBegin.getLngGCJ02(), pEnd.getLngGCJ02())) {
                continue;
            }
            if (desLatLng.longitude >= Math.max(pBegin.getLngGCJ02(), pEnd.getLngGCJ02())) {
                continue;
            }

            // Linear interpolation of the edge's latitude at the point's longitude.
            double lat = (desLatLng.longitude - pBegin.getLngGCJ02()) * (pEnd.getLatGCJ02() - pBegin.getLatGCJ02()) / (pEnd.getLngGCJ02() - pBegin.getLngGCJ02()) + pBegin.getLatGCJ02();
            if (lat > desLatLng.latitude) {
                leftIndex++;
            }
        }
        return leftIndex % 2 == 1 ? true : false;
    }

    /**
     * 取消附近网点查询订阅
     */
    public Disposable nearParkingDisposable;

    // Cancels the running fence search, if any. It is called before each new search and after the
    // first match.
    public final void disposeNearParkingSubscription() {
        if (nearParkingDisposable != null && !nearParkingDisposable.isDisposed()) {
            nearParkingDisposable.dispose();
        }
    }

    // Handles the in-process broadcasts registered by registerActionReceiver, delivered on the
    // main thread by LocalBroadcastManager. The two message actions update the title bar's message
    // indicator. The login action also logs in the user-centre fragment and restarts the refresh
    // timer. The close-drawer action closes the drawer. The last registered action is accepted
    // without effect.
    public class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtil.e("======action======" + action);
            if ("action.refresh.info".equals(action) || "action.clear.info".equals(action)) {
                // 刷新标题栏信息
                if (titleBarManager != null) {
                    titleBarManager.updateMessageVisibility();
                }
            } else if (Constants.LOGIN_ACTION.equals(action)) {
                // 登录成功后刷新标题栏、用户中心并重新开始刷新
                if (titleBarManager != null) {
                    titleBarManager.updateMessageVisibility();
                }
                if (mapOverlayHelper.getUserCenterFragment() != null) {
                    mapOverlayHelper.getUserCenterFragment().login();
                }
                startRefreshTimer();
            } else if ("action.close_draw".equals(action)) {
                closeDrawer();
            } else if ("action.start.cut.one.knife".equals(action)) {
            }
        }
    }

    // Registers on the application-wide LocalBroadcastManager, so only broadcasts sent inside this
    // process arrive. releaseResources unregisters this same receiver instance.
    public final void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.refresh.info");
        filter.addAction("action.clear.info");
        filter.addAction("action.login");
        filter.addAction("action.close_draw");
        filter.addAction("action.start.cut.one.knife");
        actionReceiver = new ActionReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(actionReceiver, filter);
    }


    /**
     * 显示救援入口
     */
    @Override
    public void setFab(final String url, int params) {

        // The rescue entry is made visible on every call, and its click opens url in the web page.
        // params 1 or 2 add a badge with the confirmed or to-pay text; any other value, including
        // zero and negatives, hides the badge. The click also reports the rescue tap when both
        // order id and car id are present, and tags the view for analytics.
        lin_accident_rescue.setVisibility(View.VISIBLE);
        if (params > 0) {
            switch (params) {
                case 1:
                    rl_jiuyuan.setVisibility(View.VISIBLE);
                    tv_jiuyuan.setText(R.string.str_confirmed);
                    break;
                case 2:
                    rl_jiuyuan.setVisibility(View.VISIBLE);
                    tv_jiuyuan.setText(R.string.str_to_pay);
                    break;
                default:
                    rl_jiuyuan.setVisibility(View.GONE);
                    break;
            }
        } else {
            rl_jiuyuan.setVisibility(View.GONE);
        }
        lin_accident_rescue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UsingCarActivityNew.this, WebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                //救援上报
                if (userCarData != null) {
                    String sessionId = userCarData.getOrderId();
                    String info = userCarData.getCarId();
                    if (!TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(info)) {
                        ReportEvents.reportRescueClick(sessionId, info);
                    }
                }

                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_cxjy"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // Once the camera stops, a changed position at least 2000 m from the presenter's camera point
    // hands the reload to the presenter with status 0 and skips the marker reload. Otherwise,
    // including when either position is missing, only the markers reload. Example: a 2500 m pan
    // calls the presenter, while a 300 m pan just reloads markers.
    @Override
    public void onStatusChangeFinish(boolean change, boolean resourceMove, CameraPosition cameraPosition) {
        // 地图中心偏离上次加载位置 2000 米以上时重新加载附近网点
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (change) {
                    final LatLng curLatLng = getCenterLatLng();
                    LatLng latLng = presenter.getCameraLatLng();
                    if (curLatLng != null && latLng != null) {
                        float distance = AMapUtils.calculateLineDistance(latLng, curLatLng);
                        if (distance >= 2000) {
                            presenter.onSetStatus(0);
                            return;
                        }
                    }
                }
                if (null != parkingMarkerHelper) {
                    parkingMarkerHelper.loadParkingMarkers();
                }
            }
        });
    }


    @Override
    public void onFirstChange(CameraPosition cameraPosition) {
    }

    // Resumes the map view when the resume listener asks for it.
    @Override
    public void mapOnResume() {
        getMapView().onResume();
    }

    public void setShowEdit(boolean isShow) {
        bottomSheetHelper.setEditVisible(isShow);
    }


    public UsingCarBottomSheetHelper getBottomSheetHelper() {
        return bottomSheetHelper;
    }

    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    public String getShowParking() {
        return showParking;
    }

    public void setShowParking(String showParking) {
        this.showParking = showParking;
    }

    // An isComment of 0 opens the store page; any other value does nothing.
    @Override
    public void setAppComment(AppStoreComment data) {
        if (data.getIsComment() == 0) {
            openAppStore();
        }
    }

    /**
     * 打开应用市场
     */
    public final void openAppStore() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            DialogUtil.ToastMessage(getResources().getString(R.string.your_phone_android_plateFrom));
            e.printStackTrace();
        }
    }


    /**
     * 弹出还车弹框
     */
    @Override
    public void showBottomDialog() {
        // Opens the return-car dialog with parking selection. The sheet is collapsed first, even
        // when a dialog already exists, and no second dialog is built while returnCarDialog is
        // set. Picking a parking submits it to the presenter. Settlement or success leads to
        // navigateAfterSettle, failures go to handleReturnCarError, errors are only logged, and
        // closing restores the sheet. The order state must be loaded, because the car tag is read
        // from it.
        if (!isAttached()) {
            return;
        }
        bottomSheetHelper.collapseSheet(false);
        if (returnCarDialog != null) {
            return;
        }
        returnCarDialog = new ReturnCarDialog.ReturnCarDialogBuilder(this, userCarData.getOrderId(), userCarData.getMacAddress())
                .withProgressTexts(userCarData.getTips())
                .withUseOrderType(userCarData.getOrderType())
                .withBluetooth(0)
                .withCarType(userCarData.getOrderState().findCarTag)
                .withCarState(userCarData.getUserReturnCar())
                .withUserToken(userCarData.getCarId())
                .withParkingId(userCarData.getReturnParkingId())
                .withParkingAndRequester(userCarData.getUndergoundPakring(), new ResultCallback() {
                    @Override
                    public void onResult(String parkingId, String parkingName, String parkingKind, String superStop, String useType) {
                        presenter.submitParking(parkingId, parkingKind, superStop, useType);
                    }
                })
                .withCloseCallback(new SettleCallback2() {
                    @Override
                    public void onSettled(SettleBean bean) {
                        navigateAfterSettle(bean);
                    }

                    @Override
                    public void onComplete() {
                        cancelRefreshTimer();
                    }

                    @Override
                    public void onClose() {
                        bottomSheetHelper.restoreSheet();
                    }

                    @Override
                    public void onError(int code, String message) {
                        logReturnCarResult(code, message);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        handleReturnCarError(code, message);
                    }

                    @Override
                    public void onSuccess() {
                        navigateAfterSettle(null);
                    }
                })
                .withOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Nulling the field on dismiss is what lets the next showBottomDialog or
                        // showFailDialog build a new dialog.
                        returnCarDialog = null;
                    }
                })
                .create();
        if (returnCarDialog != null) {
            returnCarDialog.show();
        }
    }

    // Reports the failed attempt, then branches on the code. The listed codes show a blocking dark
    // dialog with the server message and one button that only dismisses it. Any other code goes to
    // presenter.orderError. Either way, the failure is reported to both analytics channels.
    public final void handleReturnCarError(int code, String message) {
        // The report reads the photo flag from the order state. The catch keeps a missing order
        // state from stopping the error handling.
        try {
            RentalEventReporter.getInstance().reportReturnCarAction("还车", userCarData.getOrderState().userCarAfterTakePicture == 1,
                    code, message, userCarData.getOrderId(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (code) {
            // 强制还车
            case 1716:
            case 1726:
            case 1324:
            case 1701:
            case 1702:
            case 1133:
            case 1704:
            case 1326:
                // The dark dialog is rebuilt unless it is showing, so each error shows its own
                // message.
                if (null == darkDialog || !darkDialog.isShowing()) {
                    darkDialog = new DarkDialog.Builder(getActivity())
                            .setSingleButton(true).setTitle(ResourceUtils.getString(R.string.return_car_error))
                            .setContent(message).setCancelable(false)
                            .setConfirmText(ResourceUtils.getString(R.string.return_using_car))
                            .setOnConfirmListener(dialog -> dismissDarkDialog(dialog))
                            .build();
                }
                if (null != darkDialog && isAttached() && !darkDialog.isShowing()) {
                    darkDialog.show();
                }
                break;
            default:
                presenter.orderError(code, message);
                break;
        }
        // The first report gets an empty string when there is no return parking id; the second
        // gets the id as it is.
        ReportEvents.reportReturnCarFailed(userCarData.getOrderId(), -1, 0, code, (!TextUtils.isEmpty(userCarData.getReturnParkingId()) ? userCarData.getReturnParkingId() : ""));
        RentalEventReporter.getInstance().reportReturnCarStatus(userCarData.getOrderId(), 0, code, userCarData.getReturnParkingId());
    }

    // Static confirm action for the dark dialog; it dismisses the instance it is given.
    public static void dismissDarkDialog(DarkDialog darkDialog) {
        darkDialog.dismiss();
    }


    // Same return-car dialog, callbacks and single-dialog guard as showBottomDialog. It is built
    // without the parking requester, so no parking is submitted from it.
    @Override
    public void showFailDialog() {
        if (!isAttached()) {
            return;
        }

        bottomSheetHelper.collapseSheet(false);
        if (returnCarDialog != null) {
            return;
        }
        returnCarDialog = new ReturnCarDialog.ReturnCarDialogBuilder(this, userCarData.getOrderId(),
                userCarData.getMacAddress())
                .withProgressTexts(userCarData.getTips())
                .withUseOrderType(userCarData.getOrderType())
                .withUserToken(userCarData.getCarId())
                .withBluetooth(0)
                .withCarType(userCarData.getOrderState().findCarTag)
                .withCarState(userCarData.getUserReturnCar())
                .withParkingId(userCarData.getReturnParkingId())
                .withCloseCallback(new SettleCallback2() {
                    @Override
                    public void onSettled(SettleBean bean) {
                        navigateAfterSettle(bean);
                    }

                    @Override
                    public void onComplete() {
                        cancelRefreshTimer();
                    }

                    @Override
                    public void onClose() {
                        bottomSheetHelper.restoreSheet();
                    }

                    @Override
                    public void onError(int code, String message) {
                        logReturnCarResult(code, message);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        handleReturnCarError(code, message);
                    }

                    @Override
                    public void onSuccess() {
                        navigateAfterSettle(null);
                    }
                })
                .withOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        returnCarDialog = null;
                    }
                })
                .create();
        if (null != returnCarDialog) {
            returnCarDialog.show();
        }
    }

    // Only reports a return-car error and changes nothing on screen. The dialogs route onError
    // here and onFail to handleReturnCarError.
    public final void logReturnCarResult(int code, String message) {
        try {
            RentalEventReporter.getInstance().reportReturnCarAction("还车", userCarData.getOrderState().userCarAfterTakePicture == 1,
                    code, message, userCarData.getOrderId(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // When the page was opened with the first-entry flag, it fetches the rating questions. The
    // rating dialog is shown only if they come back with parent nodes. Otherwise, or once the
    // dialog finishes, the flag is cleared, the car-clean check runs and the order is refreshed.
    // Without the flag it goes straight to the clean check, with no refresh. Any exception is only
    // printed.
    @Override
    public void showSatisfiedDialog() {
        try {
            //弹出订单评分
            if (needShowSatisfied) {
                final String orderId = userCarData.getOrderId();
                // 长租订单使用6表示
                final String satisfiedType = userCarData.getOrderType() != 0 ? "6" : "0";
                SatisfiedDialog.fetchSatisfiedInfo(orderId, 0, satisfiedType, new DataCallback<SatisfiedBean>() {
                    @Override
                    public void onResult(boolean success, SatisfiedBean result) {
                        if (success && result != null && !StringUtils.isEmpty(result.getParentNodes())) {
                            SatisfiedDialog sfDialog = new SatisfiedDialog(UsingCarActivityNew.this, orderId, 0, satisfiedType) {
                                @Override
                                public void onDialogFinished(boolean hasDislike, boolean isForbid) {
                                    needShowSatisfied = false;
                                    checkCarCleanSwitch();
                                    refreshData();
                                }
                            };
                            sfDialog.show();
                        } else {
                            needShowSatisfied = false;
                            checkCarCleanSwitch();
                            refreshData();
                        }
                    }
                });
            } else {
                checkCarCleanSwitch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查洗车开关状态 1弹出洗车评价弹框
     */
    public final void checkCarCleanSwitch() {
        // Acts only when the order's clean switch is 1. The first call after a first-entry open
        // passes true and clears isFirst; every later call passes false.
        if (userCarData.getOrderInfo().carCleanSwitch == 1) {
            if (isFirst) {
                getPresenter().checkCarClean(true);
                isFirst = false;
            } else {
                getPresenter().checkCarClean(false);
            }
        }
    }


    // Builds the medal dialog on the UI thread and queues it instead of showing it. On dismissal,
    // if the list holds a medal with code "04" and the app-store pending flag is set, the store
    // page opens and the flag is cleared. Later dismissals therefore do not open it again.
    public final void showMedalDialog(final List<MedalBean> medalList) {
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MedalDialog dialog = new MedalDialog.Builder(UsingCarActivityNew.this)
                        .setMedals(medalList)
                        .setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {

                                if (medalList != null && medalList.size() > 0) {
                                    for (MedalBean bean : medalList) {
                                        if (!TextUtils.isEmpty(bean.getMedalCode()) && bean.getMedalCode().equals("04")) {
                                            if (AppPrefs.isAppStoreCommentPending()) {
                                                openAppStore();
                                                AppPrefs.setAppStoreCommentPending(false);
                                            }
                                            break;
                                        }
                                    }
                                }

                            }
                        })
                        .setWxApi(wxApi)
                        .build();
                dialogManager.enqueue(dialog);
            }
        });
    }


    // Maps dim 0..1 to an overlay alpha of 0..51 (about 20% of 255) on two background views, and
    // fades the header the opposite way. Example: dim 0.5 gives alpha (int) 25.5 = 25 and header
    // alpha 0.5; dim 1 gives 51 and a fully transparent header.
    public void setDim(float dim) {
        int dimAlpha = (int) (51 * dim);
        mVUsingCarBg.setBackgroundColor(Color.argb(dimAlpha, 20, 30, 37));
        mRlRoot.setBackgroundColor(Color.argb(dimAlpha, 20, 30, 37));

        lin_using_car_head.setAlpha(1 - dim);
    }

    // Delegates to the route planner built in initViews, drawing a driving route from the current
    // location to the parking.
    public void setRouteSearch(LatLng currentLocation, LatLng parkingLocation) {
        mapHelper.searchRoute(currentLocation, parkingLocation);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setLightMode(this);
    }

    // Moves the camera to the last known location at getDefaultZoom(). When the move finishes it
    // runs checkReturnParking, so the parking lookup starts from the user's position.
    public void moveToCurrentLocation3(float zoom) {
        changePositionAndZoom(LocationManager.getInstance().getAMapLat(),
                LocationManager.getInstance().getAMapLon(),
                getDefaultZoom(), () -> checkReturnParking());
    }

    /**
     * 再次判断车辆是否存在于附近网点
     */
    private void checkReturnParking() {
        // Needs both order info and order state. Under forced return it builds a one-item list
        // holding only the return parking: returnable, take and return signs set, no free spaces.
        // It sets the list type to 1 so onBindView goes past its early return, and has the
        // presenter store the list. Otherwise the presenter loads nearby parkings with status 1.
        OrderInfo orderInfo = userCarData.getOrderInfo();
        if (orderInfo == null) {
            return;
        }

        OrderState orderState = userCarData.getOrderState();
        if (orderState == null) {
            return;
        }

        if (orderState.isNoReturn == 1) {
            List<ReturnParkingListBean> list = new ArrayList<>();
            ReturnParkingEntity entity = new ReturnParkingEntity();
                                    /*只需要添加还车点就可以了*/
            ReturnParkingListBean bean = new ReturnParkingListBean();
            bean.setParkingId(orderInfo.returnParkingId);
            if (!TextUtils.isEmpty(orderInfo.returnParkingKind)) {
                // An empty kind leaves the bean's default kind; a non-empty one must be a number
                // for parseInt.
                bean.setParkingKind(Integer.parseInt(orderInfo.returnParkingKind));
            }
            bean.setReturnState(1);
            bean.setTakeSign(1);
            bean.setReturnSign(1);
            bean.setAvailableParkingCount(0);
            list.add(bean);
            entity.setParkingList(list);
            userCarData.setParkingListType(1);

            presenter.loadParkingListToDb(entity);
        } else {
            //没有还车点,先查缓存，再调用接口
            presenter.onSetStatus(1);
        }
    }

    // Applies a newly loaded order state to the header and leaves this page when the order has
    // ended. With card state 1 the header shows the trip discount. Otherwise it uses the preferred
    // settle type for the early-return text and shows or hides the overdue banner. Then, split by
    // order source, end states open home or a bill and finish. Any other state refreshes the
    // sheet, loads parkings and queues medals.
    @Override
    public void setCurrentOrderInfo() {

        OrderState orderState = userCarData.getOrderState();
        if (orderState == null) {
            return;
        }

        OrderInfo orderInfo = userCarData.getOrderInfo();
        /**
         * 如果carUseCardState=1显示车辆途中折扣，carUseCardState不为1,
         * 且settleType=1，显示日租提前还车到账提示，
         * 且settleType！=1不显示
         */
        final int carUseCardState = orderState.useCarCardState;
        String carUseCardStateDesc = orderState.useCarCardDes;
        // Card state 1 wins. Neither the settle-type text nor the overdue banner is touched in
        // this branch, so both keep what an earlier call set.
        if (carUseCardState == 1) {
            if (!TextUtils.isEmpty(carUseCardStateDesc)) {
                tvDiscountInfo.setVisibility(View.VISIBLE);
                tvDiscountInfo.setText(carUseCardStateDesc);
            } else {
                tvDiscountInfo.setVisibility(View.GONE);
            }
        } else {
            preferSettleType = orderState.preferSettleType;
            if (!TextUtils.isEmpty(preferSettleType)) {
                if (null != bottomSheetHelper) {
                    bottomSheetHelper.setStatusText(preferSettleType);
                }
                if (preferSettleType.equals("1")) {

                    tvDiscountInfo.setVisibility(View.VISIBLE);
                    // Both times come from the same order state. Their difference is named seconds
                    // and divided by 60 for the toast below.
                    int preferExpectTime=orderState.preferExpectTime;
                    int curretTime=orderState.curretTime;
                    String expectTimeText=  TimeUtils.formatDateTime(preferExpectTime);
                    String expectDay=TimeUtils.formatDay(preferExpectTime);
                    List<String> dayList = TimeUtils.getDayList();
                    String dayText = expectTimeText;
                    if (dayList != null && dayList.size() > 0) {
                        for (int i = 0; i < dayList.size(); i++) {
                            String dList = dayList.get(i);
                            if (TextUtils.isEmpty(dList)) {
                                continue;
                            }
                            // The loop does not break, so if the day appears more than once the
                            // last match decides. Index 0 gets the today prefix and every other
                            // index the tomorrow prefix.
                            if (dList.equals(expectDay)) {//长租开始还车时间
                                dayText = i == 0 ? getString(R.string.daily_rent_today) + expectTimeText
                                        : getString(R.string.daily_rent_tomorrow) + expectTimeText;
                            }
                        }
                    }

                    // The title uses the bare time, while the discount line below uses dayText
                    // with its day prefix.
                    String text=String.format(ResourceUtils.getString(R.string.discount_back_car_send_text), expectTimeText);
                    tvTitle.setText(text);
                    if (curretTime > preferExpectTime) {
                        tvDiscountInfo.setText(getString(R.string.discount_not_back_car_text));
                    } else {
                        int seconds=preferExpectTime - curretTime;
                        // With under ten minutes left, a toast gives the whole minutes remaining:
                        // 450 seconds gives 7. When both times are equal, the toast shows 0 and
                        // the future-return text is still used.
                        if (seconds < 10*60) {
                            int minutes = seconds / 60;
                            showToast(String.format(ResourceUtils.getString(R.string.discount_using_car_tips), minutes));
                        }
                        String text2=String.format(ResourceUtils.getString(R.string.discount_back_car_send_text), dayText);
                        tvDiscountInfo.setText(text2);

                    }

                }

            }

            if (!TextUtils.isEmpty(orderState.overTimeDesc)) {
                yuqi.setVisibility(View.VISIBLE);
                yuqi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(UsingCarActivityNew.this, WebActivity.class);
                        intent.putExtra("url", orderState.overTimeUrl);
                        startActivity(intent);
                    }
                });
                yuqiTv.setText(orderState.overTimeDesc);
                // A non-empty overtime state becomes the title in the overdue colour; otherwise
                // the default trip title and colour are restored.
                if (!TextUtils.isEmpty(orderState.overTimeState)) {
                    tvTitle.setText(orderState.overTimeState);//已超时
                    tvTitle.setTextColor(ResourceUtils.getColor(R.color.nD61481));

                } else {
                    tvTitle.setText(ResourceUtils.getString(R.string.title_ourney));
                    tvTitle.setTextColor(ResourceUtils.getColor(R.color.n141E25));

                }

            } else {
                yuqi.setVisibility(View.GONE);
            }

        }


        // Order source 6 ends on state "07" (home) or "70", "71", "72" (daily bill). Other sources
        // end on "07" or "08" (home) or "10", "12" (bill). An empty state changes nothing at all.
        if (orderState.orderSource == 6) {//长租

            if (!TextUtils.isEmpty(orderState.orderState)) {
                if (orderState.orderState.equals("07")) {
                    // A non-empty report session id is cleared once the order is over, before
                    // going home.
                    if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                        AppPrefs.setDataReportSessionId("");
                        DalviVoApp.setSessionId();
                    }
                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                } else if (orderState.orderState.equals("70") || orderState.orderState.equals("71") || orderState.orderState.equals("72")) {
                    Intent billIntent = new Intent(this, DailyEndRentBillActivity.class);
                    billIntent.putExtra("orderid", userCarData.getOrderId());
                    billIntent.putExtra("daily_rent_return_car", true);
                    startActivity(billIntent);
                    finish();
                } else {
                    bottomSheetHelper.refreshOrderState();
                    if (orderState.isNoReturn == 1) {
                        List<ReturnParkingListBean> list = new ArrayList<>();
                        ReturnParkingEntity entity = new ReturnParkingEntity();
                                    /*只需要添加还车点就可以了*/
                        ReturnParkingListBean bean = new ReturnParkingListBean();
                        if (orderInfo != null) {
                            bean.setParkingId(orderInfo.returnParkingId);
                            if (!TextUtils.isEmpty(orderInfo.returnParkingKind)) {
                                bean.setParkingKind(Integer.parseInt(orderInfo.returnParkingKind));
                            }
                        }
                        bean.setReturnState(1);
                        bean.setTakeSign(1);
                        bean.setReturnSign(1);
                        bean.setAvailableParkingCount(0);
                        list.add(bean);
                        entity.setParkingList(list);
                        userCarData.setParkingListType(1);
                        presenter.loadParkingListToDb(entity);
                    } else {
                        // Nearby parkings load only when order info is present.
                        if (orderInfo != null) {//有订单信息时加载附近网点
                            presenter.onSetStatus(1);
                        }
                    }
                    medalList = orderState.medalInfo;
                    if (medalList != null && medalList.size() > 0) {
                        showMedalDialog(medalList);
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(orderState.orderState)) {
                if (orderState.orderState.equals("07") || orderState.orderState.equals("08")) {
                    if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                        AppPrefs.setDataReportSessionId("");
                        DalviVoApp.setSessionId();
                    }
                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                } else if (orderState.orderState.equals("10") || orderState.orderState.equals("12")) {
                    Intent billIntent = new Intent(this, BillActivity.class);
                    billIntent.putExtra("orderid", userCarData.getOrderId());
                    // State "12" opens the bill with type 0 and state "10" with type 1.
                    if (orderState.orderState.equals("12")) {
                        billIntent.putExtra("type", 0);
                    } else {
                        billIntent.putExtra("type", 1);
                    }
                    startActivity(billIntent);
                    finish();
                } else {
                    bottomSheetHelper.refreshOrderState();
                    if (orderState.isNoReturn == 1) {
                        List<ReturnParkingListBean> list = new ArrayList<>();
                        ReturnParkingEntity entity = new ReturnParkingEntity();
                                    /*只需要添加还车点就可以了*/
                        ReturnParkingListBean bean = new ReturnParkingListBean();
                        if (orderInfo != null) {
                            bean.setParkingId(orderInfo.returnParkingId);
                            if (!TextUtils.isEmpty(orderInfo.returnParkingKind)) {
                                bean.setParkingKind(Integer.parseInt(orderInfo.returnParkingKind));
                            }
                        }
                        bean.setReturnState(1);
                        bean.setTakeSign(1);
                        bean.setReturnSign(1);
                        bean.setAvailableParkingCount(0);
                        list.add(bean);
                        entity.setParkingList(list);
                        userCarData.setParkingListType(1);
                        presenter.loadParkingListToDb(entity);
                    } else {
                        if (orderInfo != null) {//有订单信息时加载附近网点
                            presenter.onSetStatus(1);
                        }
                    }
                    medalList = orderState.medalInfo;
                    if (medalList != null && medalList.size() > 0) {
                        showMedalDialog(medalList);
                    }
                }
            }
        }
    }

    /** 长短租费用明细 */
    public ShowPriceHelper priceHelper;

    // Fills one fee bean from the price info, then shows it in a fee dialog on the current top
    // activity. With isOther it takes the other-expenses nodes of tier "1003"; otherwise it takes
    // the amount-detail nodes of tier "1002". When no node matches, the dialog receives an empty
    // bean.
    public void showFeeDetailsChildDialog(boolean isOther) {
        if (userCarData == null) {
            return;
        }
        PriceInfoBean priceInfo = userCarData.getPriceInfo();
        PriceItemInfo amountDetails = priceInfo.getAmountDetails();
        PriceItemInfo otherExpenses = priceInfo.getOtherExpenses();
        List<PriceItemInfo.NodeEntity> node = amountDetails.getNode();
        List<PriceItemInfo.NodeEntity> node3 = otherExpenses.getNode();
        FeeDetailsBean feeDetailsBean = new FeeDetailsBean();
        if (isOther) {//其他费用 tier =1003
            if (node3 != null) {
                // Each node of the matching tier overwrites the same bean, so only the last such
                // node's fields reach the dialog.
                for (PriceItemInfo.NodeEntity entity : node3) {
                    boolean outFee = entity.getTier().equals("1003");
                    if (!outFee) {
                        continue;
                    }
                    feeDetailsBean.setName(entity.getName());
                    feeDetailsBean.setValue(entity.getValue());
                    feeDetailsBean.setPriceDesc(entity.getPriceDesc());
                    feeDetailsBean.setRemarkDesc(entity.getRemarkDesc());
                    feeDetailsBean.setSecondeNode(entity.getSecondeNode());
                }
            }

        } else {//租金 tier =1002
            if (node != null) {
                // Same overwrite rule as the other-expenses loop: the last node with tier "1002"
                // is the one shown.
                for (PriceItemInfo.NodeEntity entity : node) {
                    boolean isDepositFee = entity.getTier().equals("1002");
                    if (!isDepositFee) {
                        continue;
                    }
                    feeDetailsBean.setName(entity.getName());
                    feeDetailsBean.setValue(entity.getValue());
                    feeDetailsBean.setPriceDesc(entity.getPriceDesc());
                    feeDetailsBean.setRemarkDesc(entity.getRemarkDesc());
                    feeDetailsBean.setSecondeNode(entity.getSecondeNode());
                }
            }

        }
        FeeDetailsDialog.create(AppManager.getAppManager().currentActivity(), null, feeDetailsBean).show();
    }

    // After the base setup, the map's centre point moves to half the screen width and one third of
    // its height, so camera targets sit in the upper third. This activity then receives marker
    // clicks, map clicks and camera status changes.
    @Override
    public void setupMap() {
        super.setupMap();
        aMap.setPointToCenter(DisplayUtils.getScreenWidth() / 2, DisplayUtils.getScreenHeight() / 3);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        setOnMapStatusChangeListener(this);
    }

    // Branches on result and request codes. RESULT_OK (-1) only matters for request 3016, which
    // returns a chosen parking to switch to. Request 113 from toTakePhoto returning 114 starts the
    // return. Result codes 103, 101 and 110 reload the order, reload the card or restart the
    // timer. 1003 carries an uploaded video for requests 1001 and 1002, started from
    // onRequestPermissionsResult, or for 1003. 1004 passes task data to the sheet, and 1005 sets
    // the clean state to 1.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("onActivityResult");
        if (-1 == resultCode) {
            if (3016 == requestCode) {
                ParkingDetailsInfoEntity entity = data.getParcelableExtra(Constants.BUNDLE_PARKINGENTITY);
                if (entity != null && !TextUtils.isEmpty(entity.getParkingId())) {
                    presenter.onPaymentResult(false, entity.getParkingId(), entity.getParkingKind(),
                            entity.getParkingName(),
                            (bottomSheetHelper.hasDimmed && bottomSheetHelper.hasShownGuide) ? 1 : 0);
                }
            }
        } else if (requestCode == 113 && resultCode == 114) {
            presenter.requestReturnCar();
        } else if (resultCode == 103) {
            presenter.loadOrderInfo();
        } else if (resultCode == 101) {
            bottomSheetHelper.reloadCard();
        } else if (resultCode == 110) {
            startRefreshTimer();
        } else if (resultCode == 1003) {
            // Only a non-empty videoUrl is handled; the thumbnail URL is passed on as given.
            if (data != null && data.hasExtra("videoUrl") && !TextUtils.isEmpty(data.getStringExtra("videoUrl"))) {
                String videoUrl = data.getStringExtra("videoUrl");
                String thumbnailUrl = data.getStringExtra("thumbnailUrl");
                LogUtil.e("=======评价视频上传成功=========" + videoUrl);
                if (requestCode == 1001) {
                    getPresenter().uploadEvaluateVideo(thumbnailUrl, videoUrl);
                    CleanEvaluationDialog dialog = bottomSheetHelper.getCleanEvaluationDialog();
                    if (dialog != null) {
                        dialog.onVideoUploaded();
                    }
                } else if (requestCode == 1002) {
                    getPresenter().uploadSupplementVideo(thumbnailUrl, videoUrl);
                    CleanEvaluationDialog dialog = bottomSheetHelper.getCleanEvaluationDialog();
                    if (dialog != null) {
                        dialog.onVideoUploaded();
                    }
                } else if (requestCode == 1003) {
                    // A task-video upload may return a reward. When the JSON has
                    // balanceRewardDesc, the dialog shows it with balanceRewardType, or with a
                    // default success tip when that key is absent. Failures are ignored.
                    getPresenter().uploadTaskVideo(thumbnailUrl, videoUrl, userCarData.getTaskId(), new RequestCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            if (result != null) {
                                com.alibaba.fastjson.JSONObject json = JSON.parseObject(result.toString());
                                if (json.containsKey("balanceRewardDesc")) {
                                    String rewardDesc = json.getString("balanceRewardDesc");
                                    String rewardType = ResourceUtils.getString(R.string.clean_success_tips);
                                    if (json.containsKey("balanceRewardType")) {
                                        rewardType = json.getString("balanceRewardType");
                                    }
                                    CleanEvaluationDialog dialog = bottomSheetHelper.getCleanEvaluationDialog();
                                    if (dialog != null) {
                                        dialog.showRewardResult(rewardDesc, rewardType);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                        }
                    });
                }
            }
        } else if (resultCode == 1004) {
            String taskData = data.getStringExtra("bundle_data");
            bottomSheetHelper.onTaskResult(taskData);
        } else if (resultCode == 1005) {
            bottomSheetHelper.setCleanState(1);
        }
    }

    // Only the video request codes 1001 and 1002 are handled. With the three checked permissions
    // granted, it opens the video page under the same request code, so onActivityResult can tell
    // the two upload kinds apart. Any denial shows a toast pointing to the settings page.
    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001 || requestCode == 1002) {
            if (grantResults.length >= 1) {
                // 统计前三项权限中未授权的个数，0 表示已授权
                int deniedCount = 0;
                if (grantResults[0] != 0) {
                    deniedCount++;
                }
                if (grantResults[1] != 0) {
                    deniedCount++;
                }
                if (grantResults[2] != 0) {
                    deniedCount++;
                }
                if (deniedCount == 0) {
                    Intent intent = new Intent(this, TakeVideoActivity.class);
                    if (getBottomSheetHelper().getCleanEvaluationDialog() != null) {
                        Pair pair = getBottomSheetHelper().getCleanEvaluationDialog().getVideoParams();
                        intent.putExtra("orderid", userCarData.getOrderId());
                        if (pair != null) {
                            intent.putExtra("bundle_data", (String) pair.first);
                            intent.putExtra("type", (Serializable) pair.second);
                        }
                    }
                    startActivityForResult(intent, requestCode);
                } else {
                    showToast("请到设置-权限管理中开启");
                }
            }
        }
    }

    // After the camera permission check, opens the return photo page with plate, address, car id,
    // order type and order id. It uses request 113, which onActivityResult pairs with result 114
    // to continue the return. A denied permission does nothing.
    @Override
    public void toTakePhoto() {
        ViewUtil.checkCarmePermission(this, new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                Intent intent = new Intent(UsingCarActivityNew.this, CameraAfterActivity.class);
                intent.putExtra("bundle_data_ext", userCarData.getOrderState().carInfo.plateNum);
                intent.putExtra("address", userCarData.getMacAddress());
                intent.putExtra("carid", userCarData.getCarId());
                intent.putExtra("order_type", userCarData.getOrderType());
                intent.putExtra("orderid", userCarData.getOrderId());
                ViewUtil.startActivityWithTipForResult(UsingCarActivityNew.this, intent, ViewUtil.TipModel.PARKING, 113,
                        null);
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            }
        });
    }


    //是否在电子围栏内
    public final boolean isInElectronicFence(String parkingId) {
        // Synchronous fence test for one parking against the current location, reading the fence
        // row from the local database on each call. Circle fences (shape type 1) need a centre and
        // a positive radius, polygons at least three points. A missing piece, location or DAO
        // means outside. Like circleContain and polygonContain, it briefly adds a hidden overlay
        // to the map.
        LocationManager locationManager = LocationManager.getInstance();
        if (locationManager == null) {
            return false;
        }
        LatLng curLatLng = locationManager.getCurLatLng();
        boolean isInElectronFence = false;
        EleFenceBeanDao desDao = DalviVoApp.getDbInstance().getEleFenceDao();
        if (desDao != null && curLatLng != null) {
            EleFenceBean fence = desDao.queryBuilder().where(EleFenceBeanDao.Properties.ParkingId.eq(parkingId)).unique();
            if (fence != null) {
                RangeVoBean rangeVoBean = fence.getRangeVo();
                if (rangeVoBean == null) {
                    return false;
                }
                if (rangeVoBean.parkingShapeType == 1) {//圆形
                    PointBean pointBean = fence.centerPosition;
                    int radius = rangeVoBean.radius;
                    if (pointBean == null || radius <= 0) {
                        return false;
                    }
                    isInElectronFence = circleContain(radius, new LatLng(pointBean.getLatGCJ02(), pointBean.getLngGCJ02()), curLatLng);
                } else {//多边形
                    List<PointBean> list = rangeVoBean.coordinateList;
                    if (list == null || list.size() < 3) {
                        return false;
                    }
                    List<LatLng> pointList = new ArrayList<LatLng>();
                    for (int i = 0; i < list.size(); i++) {
                        pointList.add(new LatLng(list.get(i).getLatGCJ02(), list.get(i).getLngGCJ02()));
                    }
                    isInElectronFence = polygonContain(pointList, curLatLng);
                }
            }
        }
        return isInElectronFence;
    }

    /**
     * 当前位置距离网点是否超过指定距离
     *
     * @param d   米
     * @param lat
     * @param lon
     * @return
     */
    public boolean isFarAwayParking(int d, double lat, double lon) {
        // Only a distance strictly greater than d metres counts as far. An unknown location counts
        // as not far, so it never closes the guide in onBindView.
        LatLng curlatlng = LocationManager.getInstance().getCurLatLng();
        if (curlatlng == null) {
            return false;
        }
        float distance = AMapUtils.calculateLineDistance(curlatlng, new LatLng(lat, lon));
        if (distance > d) {
            return true;
        }
        return false;
    }

    /**
     * 当前位置距离网点是否在指定距离内
     *
     * @param d   米
     * @param lat
     * @param lon
     * @return
     */
    public boolean isNearParking(int d, double lat, double lon) {
        // Inclusive: exactly d metres counts as near, so with d = 100 a reading of 100.0 m opens
        // the guide. An unknown location is not near.
        LatLng curlatlng = LocationManager.getInstance().getCurLatLng();
        if (curlatlng == null) {
            return false;
        }
        float distance = AMapUtils.calculateLineDistance(curlatlng, new LatLng(lat, lon));
        if (distance <= d) {
            return true;
        }
        return false;
    }

    // Only for pages entered with enterType 1, and only once. The view is inflated from the stub
    // with the given tags and sends score and feedback to the presenter.
    @Override
    public void showEvaluate(List<String> data) {
        if (enterType != 1) {
            return;
        }
        if (evaluateView != null) {
            return;
        }
        SCEvaluateView.Builder builder = new SCEvaluateView.Builder(getActivity(), mVsEvaluate);
        evaluateView = builder.setTags(data)
                .setCallback(new SCEvaluateView.ResultCallback() {
                    @Override
                    public void onResult(int score, String feedback) {
                        presenter.submitEvaluation(score, feedback);
                    }
                })
                .build();
    }

    @Override
    public void showLimitInfo() {
        mapOverlayHelper.refreshKstsBanner();
    }

    // Opens the restriction's detail URL in the web page.
    private void openRestrictionDetail(final TrafficRestrictionBean bean, DarkDialog dialog) {
        Intent i = new Intent(this, WebActivity.class);
        i.putExtra("url", bean.getDailyLimitH5Url());
        startActivity(i);
    }

    // Tells the shared dialog queue that the restriction dialog has gone, once it is dismissed.
    private void onRestrictionDialogDismiss(DialogInterface dia) {
        dialogManager.onDialogDismissed();
    }

    // Builds a restriction notice whose content highlights the listed words, and queues it.
    // Confirm dismisses it, the detail link opens the web page, and dismissal notifies the queue.
    // A null bean shows nothing.
    @Override
    public void showTrafficRestriction(TrafficRestrictionBean bean) {

        if (bean == null) return;
        final TrafficRestrictionBean tl = bean;
        SpannableStringBuilder back = SpanUtils.buildHighlightSpans(bean.getDailyLimitContent(), bean.getDailyLimitLightList(), 0, R.color.n02D644);
        DarkDialog darkDialog = new DarkDialog.Builder(this)
                .setShowTopImage(true).setTitle(bean.getDailyLimitTitle())
                .setContent(back).setShowSubTitle(true)
                .setSubTitle(bean.getDailyLimitSubTitle())
                .setConfirmText(getString(R.string.know))
                .setCanceledOnTouchOutside(false).setShowCancel(false).setShowDetailLink(true)
                .setOnConfirmListener(Dialog::dismiss)
                .setOnDetailListener(dialog -> openRestrictionDetail(tl, dialog))
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onRestrictionDialogDismiss(dialog);
                    }
                }).build();
        dialogManager.enqueue(darkDialog);

    }

    // Customer-service entries of types GF004 and GF009 are fetched on every call, for the car,
    // the car type and the supplier company (empty when the order has no supplier). The title bar
    // then uses the GF004 entry. The floating button appears only when both icon and url are
    // non-empty.
    @Override
    public void showDynamicEnter(final String icon, final String url) {
        List<String> types = new ArrayList<>();
        types.add("GF004");
        types.add("GF009");
        CustomerServiceHelper.fetchCustomerList(
                userCarData.getCarId(), userCarData.getCarTypeId(),
                userCarData.getOrderInfo().supplier != null ? userCarData.getOrderInfo().supplier.getCompanyId() : "",
                types, new CustomerServiceHelper.CustomerListCallback() {
                    @Override
                    public void onResult(CustomerListBean bean) {
                        customerListBean = bean;
                        titleBarManager.setCustomer(bean, "GF004");
                    }
                });
        if (TextUtils.isEmpty(icon) || TextUtils.isEmpty(url)) return;
        mFloat.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(getActivity(), icon, float_btn);

        mFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "dalvivo" scheme goes through the in-app router; any other URL opens in the
                // web view.
                if ("dalvivo".equals(Uri.parse(url).getScheme())) {
                    Routers.open(getActivity(), Uri.parse(url), DalviVoApp.getInstance().provideRouterCallback());
                } else {
                    Intent intent = new Intent(UsingCarActivityNew.this, WebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    // Order type 0 maps to one page name and every other type to the second.
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName(userCarData.getOrderType() == 0 ? "dd_xcz_fs" : "dd_xcz_rz");
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_using_car_new;
    }

    // Replaces the highlighted fence. The previous circle and polygon are removed even when the
    // new id is empty or has no fence, so a blank id just clears them. With a fence row it also
    // clears every overlay drawn through MapDrawUtils before drawing the circle (shape type 1) or
    // the polygon.
    public void showFence(final String parkingId) {
        if (fenceCircle != null) {
            fenceCircle.remove();
        }
        if (fencePolygon != null) {
            fencePolygon.remove();
        }
        if (TextUtils.isEmpty(parkingId)) {
            return;
        }
        if (DalviVoApp.getDbInstance() == null) {
            return;
        }
        EleFenceBeanDao desDao = DalviVoApp.getDbInstance().getEleFenceDao();
        if (desDao == null) {
            return;
        }
        EleFenceBean fence = desDao.queryBuilder().where(EleFenceBeanDao.Properties.ParkingId.eq(parkingId)).unique();
        if (fence == null) {
            return;
        }
        MapDrawUtils.clearAllOverlays();
        RangeVoBean rangeVoBean = fence.getRangeVo();
        if (rangeVoBean == null) {
            return;
        }
        if (rangeVoBean.parkingShapeType == 1) {//圆形
            PointBean pointBean = fence.centerPosition;
            if (pointBean == null) {
                return;
            }
            fenceCircle = MapDrawUtils.drawCircleByRadius(aMap, pointBean.getLatGCJ02(), pointBean.getLngGCJ02(), "" + rangeVoBean.radius);
        } else {//多边形
            List<PointBean> list = rangeVoBean.coordinateList;
            if (list == null) {
                return;
            }
            fencePolygon = MapDrawUtils.drawPointBeanFence(aMap, list);
        }
    }
}
