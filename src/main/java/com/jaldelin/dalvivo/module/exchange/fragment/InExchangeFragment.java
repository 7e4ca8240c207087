/*
 * Drives the screen shown while an order is swapping cars: a map with the change car, its parking
 * spot and route, plus controls for the order's current car. A one-minute timer asks
 * ExchangePresenter to reload order info, state and price into the shared InExchangeModel. The
 * presenter answers through the view methods here, above all onOrderStateChanged, which decides on
 * dialogs, countdowns, fence checks and leaving for UsingCarActivity. Door, return and free-return
 * commands go over Bluetooth when the model holds a MAC address, and a five-second server fallback
 * races the Bluetooth result. Timers, delayed runnables and the handler are released in onStop,
 * onHiddenChanged, onDestroyView and onDestroy.
 */
package com.jaldelin.dalvivo.module.exchange.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dalvivo.ble.callback.BleCallback;
import com.dalvivo.framework.EventReporter;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.ExchangeCallback;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.database.bean.PointBean;
import com.jaldelin.dalvivo.database.bean.RangeVoBean;
import com.jaldelin.dalvivo.entity.Settlement;
import com.jaldelin.dalvivo.module.base.fragment.MapFragment;
import com.jaldelin.dalvivo.module.charge.activity.ChargeMapActivity;
import com.jaldelin.dalvivo.module.exchange.ExchangeTimeHelper;
import com.jaldelin.dalvivo.module.exchange.activity.BaseChangeActivity;
import com.jaldelin.dalvivo.module.exchange.contract.InExchangeContract;
import com.jaldelin.dalvivo.module.exchange.model.InExchangeModel;
import com.jaldelin.dalvivo.module.exchange.presenter.ExchangePresenter;
import com.jaldelin.dalvivo.module.exchange.view.PriceDialog;
import com.jaldelin.dalvivo.module.home.HomeConfig;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.map.route.RouteHelper;
import com.jaldelin.dalvivo.module.parking.activity.ParkingDetailsActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.lanlavia.view.NavigationDialog;
import com.jaldelin.dalvivo.module.lanlavia.view.LanlaViaDialog;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivity;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.util.ActionCallback;
import com.jaldelin.dalvivo.util.AnimationEndListener;
import com.jaldelin.dalvivo.util.AppConstants;
import com.jaldelin.dalvivo.util.BatteryViewUtil;
import com.jaldelin.dalvivo.util.BleAddressUtil;
import com.jaldelin.dalvivo.util.BleCommandUtil;
import com.jaldelin.dalvivo.util.BleControlTask;
import com.jaldelin.dalvivo.util.BleCtrlCallback;
import com.jaldelin.dalvivo.util.ClickUtil;
import com.jaldelin.dalvivo.util.CountdownUtil;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.jaldelin.dalvivo.util.LoginChecker;
import com.jaldelin.dalvivo.util.MapAppUtil;
import com.jaldelin.dalvivo.util.ReleaseUtil;
import com.jaldelin.dalvivo.util.ResourceUtil;
import com.jaldelin.dalvivo.util.SettlementCallback;
import com.jaldelin.dalvivo.util.SoundUtil;
import com.jaldelin.dalvivo.util.SpUtil;
import com.jaldelin.dalvivo.util.ThreadUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 换车中Fragment
 */
public class InExchangeFragment extends MapFragment<ExchangePresenter> implements AMap.InfoWindowAdapter,AMap.OnMapClickListener, ExchangeCallback, InExchangeContract.ExchangeView {

    /**
     * Handler，释放Activity
     */
    public static class ActivityHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep a destroyed activity reachable;
         * handleMessage resolves it before each run.
         */
        WeakReference<Activity> activityRef;

        /**
         * Bound to the given looper, which initHandler sets to the application's main looper, so
         * posted runnables run on the UI thread.
         */
        public ActivityHandler(Activity activity, Looper mainLooper) {
            super(mainLooper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Posted runnables too go through handleMessage, which runs them only while the
            // activity is alive.
            handleMessage(msg);
        }

        /**
         * Runs only the message's Runnable, and only while the activity is still referenced and
         * not destroyed. Messages without a callback reach Handler's empty default and do nothing.
         * A fallback queued for 5000 ms is therefore dropped if the activity dies first.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null && !activity.isDestroyed()) {
                    if (msg.getCallback() != null) {
                        msg.getCallback().run();
                    }
                }
            }
        }
    }

    /**
     * 车牌号
     */
    @BindView(R.id.tv_plate_number)
    TextView mTvPlateNumber;
    /**
     * 换车弹层
     */
    @BindView(R.id.dialog_layer)
    View mDialogLayer;
    /**
     * 车辆续航
     */
    @BindView(R.id.tv_Rrnewal)
    TextView mTvRrnewal;
    /**
     * 根据续航显示的电量
     */
    @BindView(R.id.img_renewal)
    ImageView mImgRenewal;
    @BindView(R.id.lin_renewal)
    LinearLayout mLinRenewal;
    /**
     * 车辆图片
     */
    @BindView(R.id.img_car_color)
    ImageView mImgCarColor;
    /**
     * 车辆能源
     */
    @BindView(R.id.img_energy)
    ImageView mImgEnergy;
    /**
     * 车位距离
     */
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    /**
     * 车位类型
     */
    @BindView(R.id.tv_parkingRoadType)
    TextView tv_parkingRoadType;
    /**
     * 车位提示文字
     */
    @BindView(R.id.tv_parking_name_text)
    TextView tv_parking_name_text;
    /**
     * 车位名字
     */
    @BindView(R.id.tv_parking_name)
    TextView mTvParkingName;
    /**
     * 换车中地址
     */
    @BindView(R.id.tv_parkingInfo)
    TextView mTvParkingInfo;
    /**
     * 换车中计费
     */
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    /**
     * 套餐描述
     */
    @BindView(R.id.tv_choosePackageDate)
    TextView mTvChoosePackageDate;
    /**
     * 车辆套餐消息
     */
    @BindView(R.id.tv_choosePackage)
    TextView mTvChoosePackage;
    /**
     * 开车提示词
     */
    @BindView(R.id.tv_drive)
    TextView mTvDrive;
    /**
     * 车费点击消息
     */
    @BindView(R.id.lin_cost)
    LinearLayout mLinCost;
    /**
     * 故障上报按钮
     */
    @BindView(R.id.lin_fix)
    LinearLayout mLinFix;
    /**
     * 充电按钮
     */
    @BindView(R.id.lin_charge)
    LinearLayout mLinCharge;
    @BindView(R.id.rela_click3)
    RelativeLayout mRelaClick3;
    @BindView(R.id.sl_1)
    ShadowLayout mSl1;
    @BindView(R.id.sl_2)
    ShadowLayout mSl2;
    /**
     * sl_3 opens the change-car dialog and sl_4 starts a return or offers free return; both are
     * routed through onViewClicked.
     */
    @BindView(R.id.sl_3)
    ShadowLayout mSl3;
    @BindView(R.id.sl_4)
    ShadowLayout mSl4;
    /**
     * 打开车门
     */
    @BindView(R.id.img_open_door)
    LinearLayout mImgOpenDoor;
    /**
     * 关闭车门
     */
    @BindView(R.id.img_close_door)
    LinearLayout mImgCloseDoor;
    /**
     * 找车鸣笛
     */
    @BindView(R.id.img_whistle)
    LinearLayout mImgWhistle;
    /**
     * 停车位置
     */
    @BindView(R.id.lin_parking_name) LinearLayout mLinParkingName;
    /**
     * 换车数据
     */
    InExchangeModel exchangeModel;
    /**
     * Main-looper handler that holds the five-second Bluetooth fallbacks; created once in
     * initHandler and emptied in onDestroy.
     */
    private ActivityHandler messageHandler;
    /**
     * Subscription of the remaining-time countdown started from onOrderStateChanged; disposed
     * before each restart and when the fragment stops, hides or loses its view.
     */
    private Disposable countdownDisposable;
    /**
     * Shared progress dialog for door and find-car commands. It is set to null whenever it is
     * dismissed, so the next showLoadingDialog builds a fresh one and picks the door or find-car
     * views again.
     */
    private MaterialDialog loadingDialog;
    private String reportProblemUrl;
    private LinearLayout loadingLayout;
    private TextView loadingTitle;
    private LottieAnimationView loadingAnimation;
    /**
     * Latest BleControlTask from startBleTask, kept so onDestroy can cancel it.
     */
    private BleControlTask bleController;
    /**
     * Polling timer that waits for a location fix before the parking distance can be shown; null
     * when not running.
     */
    private CountDownTimer distanceTimer;
    private Disposable minuteTimerDisposable;
    /**
     * Marker added without an info window by showOldCarPosition; removed when the door opens and
     * before it is redrawn.
     */
    private Marker carMarker;
    /**
     * Built once in onOrderStateChanged when the new order reaches state "08" with a cancel source
     * other than 3; dismissing it leaves for UsingCarActivity.
     */
    LanlaViaDialog changeCarDialog;
    private LanlaViaDialog changeTimeoutDialog;
    /**
     * Drives the time text inside the car info window; replaced and released each time
     * getInfoWindow renders, and released in onDestroyView.
     */
    private ExchangeTimeHelper timeHelper;
    /**
     * Most recent delayed route-drawing task, kept so onDestroy can remove it from ThreadUtil.
     */
    private Runnable locateRunnable;
    /**
     * Mirrors freeReturnCarState == 1 from the last order state. It decides whether sl_4 returns
     * the car at once or opens the free-return dialog, and it is checked again when that dialog is
     * confirmed.
     */
    public boolean freeReturnCarEnabled = false;
    private Runnable openDoorDismissRunnable;
    private Runnable closeDoorDismissRunnable;
    private Runnable findCarDismissRunnable;
    private Disposable driveTipDisposable;
    private LanlaViaDialog freeReturnDialog;
    /**
     * Value formatted into the free-return dialog text, copied from sysFreeReturnCarTime on each
     * order state update that gets that far.
     */
    private int freeReturnCarTime;
    // 车辆控制标志位
    private boolean callbackCancelled = false;
    // 开门Runnable
    private Runnable openRetryTask = new Runnable() {
        // dispatchCarAction posts this 5000 ms after starting a Bluetooth open and clears
        // callbackCancelled. If a Bluetooth callback arrives first, it removes this task; if this
        // fires first, it asks the server to open the door and sets callbackCancelled so any later
        // Bluetooth result returns early. Example: connect at 0 ms, no reply by 5000 ms, this
        // sends the server request, and a Bluetooth reply at 6000 ms is ignored.
        @Override
        public void run() {
            // With no order id nothing is sent and callbackCancelled stays false, so a late
            // Bluetooth callback is still handled.
            if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                getPresenter().openDoor(exchangeModel.getOrderId());
                callbackCancelled=true;
            }
        }
    };
    // 关门Runnable
    private Runnable closeRetryTask = new Runnable() {
        // Same race as openRetryTask, for closing: the server close request replaces a Bluetooth
        // close that has not answered within 5000 ms.
        @Override
        public void run() {
            if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                getPresenter().closeDoor(exchangeModel.getOrderId());
                callbackCancelled=true;
            }
        }
    };
    // 熄火Runnable
    private Runnable stopEngineRetryTask= new Runnable() {
        // Timed fallback queued by returnCarAction; it sends the server return request for the
        // order.
        @Override
        public void run() {
            if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                getPresenter().returnCar(exchangeModel.getOrderId());
                callbackCancelled=true;
            }
        }
    };
    /**
     * This is the timed fallback for free return (action 4). It is removed in the action-4
     * result and connect-fail callbacks, never by removeRetryTask.
     */
    private Runnable lockRetryTask = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                getPresenter().freeReturnCar(exchangeModel.getOrderId());
                callbackCancelled=true;
            }
        }
    };
    /**
     * Last value emitted by the remaining-time countdown. It is read when tracking a cancelled
     * change and when seeding the info-window timer, and stays 0 until the first order state
     * update starts a countdown.
     */
    private long countdownSeconds = 0;
    /**
     * Intent of the latest navigation started from onViewClicked; reset to null at the start of
     * each click.
     */
    private Intent pendingIntent;

    /**
     * Creates the model, the handler and the app map listener, then copies an optional "orderid"
     * argument into the model. The timer ticks and most car commands below check that id and do
     * nothing while it is empty.
     */
    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        //初始化距离
        if(getActivity()!=null){
            // Placeholder distance text until a location fix lets updateDistanceText replace it.
            tv_distance.setText(getString(R.string.distance_count_text));
        }
        exchangeModel = new InExchangeModel();
        initHandler();
        DalviVoApp.addMapListener(this::mapOnResume);
        if (getArguments() != null) {
            String orderid = getArguments().getString("orderid");
            if (!TextUtils.isEmpty(orderid)) {
                exchangeModel.setOrderId(orderid);
            }
        }
    }

    @Override
    public void mapOnResume() {
        getMapView().onResume();
    }

    @Override
    public void initPresenter() {
        presenter = new ExchangePresenter(this, this, exchangeModel);
    }

    /**
     * Hooks map clicks and the custom info window, centres on the last known location when
     * LocationManager reports a valid city code, and builds the RouteHelper that
     * followCurrentLocation uses. The fault-report button is hidden when no report URL is
     * configured, and the one-minute order poll starts here.
     */
    @Override
    public void initMap() {
        super.initMap();
        getMap().setOnMapClickListener(this);
        mMap.setInfoWindowAdapter(this);
        // 设置获取初始地图位置
        if (LocationManager.getInstance().isCityCodeValid()) {
            changePositionAndZoom(LocationManager.getInstance().getAMapLat(), LocationManager.getInstance().getAMapLon(), getDefaultZoom(), () -> {
            });
        }
        routeHelper = new RouteHelper(getActivity(), mMap, 4);

        reportProblemUrl = HomeConfig.getInstance().getReportProblemUrl();
        if (TextUtils.isEmpty(reportProblemUrl)) {
            mLinFix.setVisibility(View.GONE);
        }
        // 开启每分钟更新订单信息
        startMinuteTimer();
    }

    /**
     * Recentres on the current location and restarts the order poll; startMinuteTimer disposes the
     * old subscription first, so timers do not stack.
     */
    @Override
    public void refreshLocation() {
        super.refreshLocation();
        // 设置获取初始地图位置
        changePositionAndZoom(LocationManager.getInstance().getAMapLat(), LocationManager.getInstance().getAMapLon(), getDefaultZoom());
        startMinuteTimer();
    }

    /**
     * 每分钟执行一次
     */
    private void startMinuteTimer() {
        // Disposing first keeps a single poll alive however often this is called from initMap,
        // refreshLocation or onHiddenChanged.
        disposeMinuteTimer();
        // An initial delay of 0 loads right away, then once a minute, with results on the main
        // thread. doOnSubscribe stores the Disposable, since the value returned by subscribe is
        // not kept.
        Observable.interval(0,1, TimeUnit.MINUTES).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Object o) -> {
                    minuteTimerDisposable =(Disposable)o;
                })
                .subscribe((Long aLong)->{
                    if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                        // Order info is fetched only while the model has none; state and price are
                        // fetched on every tick.
                        if (exchangeModel.getOrderInfo() == null) {
                            presenter.loadOrderInfo(exchangeModel.getOrderId());
                            presenter.loadOrderState(exchangeModel.getOrderId());
                            presenter.loadPriceInfo(exchangeModel.getOrderId());
                        } else {
                            presenter.loadOrderState(exchangeModel.getOrderId());
                            presenter.loadPriceInfo(exchangeModel.getOrderId());
                        }
                    }
                });
    }

    /**
     * 开车提示
     */
    private void showDriveTip() {
        // Grows the tip from zero to 110% around a pivot at 80% of its width and its bottom edge
        // while fading it in over 500 ms. When that ends and CountdownUtil.countdown(5) completes,
        // a 500 ms fade-out runs and the view is hidden.
        mTvDrive.setVisibility(View.VISIBLE);
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scale = new ScaleAnimation(0, 1.1f, 0, 1.1f, Animation.RELATIVE_TO_SELF, 0.8f, Animation.RELATIVE_TO_SELF, 1f);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        set.addAnimation(scale);
        set.addAnimation(alpha);
        set.setDuration(500);
        mTvDrive.startAnimation(set);

        set.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The Disposable is kept in driveTipDisposable so onDestroyView can stop a pending
                // fade-out.
                CountdownUtil.countdown(5).doOnSubscribe((Object o)->{
                    driveTipDisposable=(Disposable) o;
                }).subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        AlphaAnimation animation = new AlphaAnimation(1, 0);
                        animation.setDuration(500);
                        animation.setAnimationListener(new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                mTvDrive.setVisibility(View.GONE);
                            }
                        });
                        mTvDrive.startAnimation(animation);
                    }
                });
            }
        });
    }

    /**
     * 取消每分钟更新订单信息
     */
    public void disposeMinuteTimer() {
        if (minuteTimerDisposable != null && !minuteTimerDisposable.isDisposed()) {
            minuteTimerDisposable.dispose();
        }
    }

    /**
     * Creates the handler only once, bound to the host activity at that moment and to the
     * application's main looper.
     */
    public void initHandler() {
        if (messageHandler == null) {
            messageHandler = new ActivityHandler(getActivity(), DalviVoApp.getMyApplication().getMainLooper());
        }
    }

    /**
     * Stops the order poll, the remaining-time countdown and distance polling. The poll restarts
     * from onHiddenChanged or refreshLocation, the countdown from the next order state, and
     * distance polling from checkParkingArea.
     */
    @Override
    public void onStop() {
        super.onStop();
            disposeMinuteTimer();
            disposeCountdown();
        if (distanceTimer != null) {
            distanceTimer.cancel();
            distanceTimer = null;
        }
    }

    /**
     * Releases what is tied to the view, including the info-window timer and the drive-tip
     * countdown, before the superclass tears the view down.
     */
    @Override
    public void onDestroyView() {
        disposeMinuteTimer();
        disposeCountdown();
        if (timeHelper != null) {
            timeHelper.release();
        }
        if (distanceTimer != null) {
            distanceTimer.cancel();
            distanceTimer = null;
        }

        if (driveTipDisposable != null && !driveTipDisposable.isDisposed()) {
            driveTipDisposable.dispose();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.img_car_color, R.id.sl_3, R.id.sl_4, R.id.lin_location, R.id.lin_parking_name, R.id.lin_cost
            , R.id.lin_fix, R.id.lin_charge, R.id.img_open_door, R.id.img_close_door, R.id.img_whistle, R.id.using_car_navigation,R.id.iv_service,R.id.iv_menu,R.id.tv_drive})
    public void onViewClicked(View view) {
        // Cleared first, so pendingIntent holds only the intent of this click, or null.
        pendingIntent=null;
        switch (view.getId()) {
            // 车辆颜色
            case R.id.img_car_color:
            case R.id.tv_drive:
                // The car image and the drive tip pass the same id to ClickUtil.isClickable and
                // open the same car-type page, which needs a car type id from showCarInfo.
                if(ClickUtil.isClickable(R.id.img_car_color)){
                    if (!TextUtils.isEmpty(exchangeModel.getCarTypeId())) {
                        startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url", AppConstants.CAR_TYPE_URL + "?carTypeId=" + exchangeModel.getCarTypeId()));
                    }
                }
                break;
            // 换车
            case R.id.sl_3:
                // Not throttled; showChangeCarDialog builds a new dialog on every call and returns
                // early while no order info is loaded.
                showChangeCarDialog();
                break;
            case R.id.sl_4:
                // Throttled under the tv_return_car id. Without free return, a progress dialog is
                // shown and action 3 starts the Bluetooth-or-server return; with free return, the
                // user first confirms in the free-return dialog.
                if(ClickUtil.isClickable(R.id.tv_return_car)){
                if (!freeReturnCarEnabled) {
                    // 还车
                    showProgressDialog();
                    dispatchCarAction(3);
                }else{
                    // 免费还车弹窗
                    showFreeReturnDialog(freeReturnCarTime);
                }
                }
                break;
            case R.id.img_close_door:
                if(ClickUtil.isClickable(R.id.img_close_door)){
                    // Flag 0 selects the door-command views of the loading dialog before action 2,
                    // closing, is sent.
                    showLoadingDialog(0);
                    dispatchCarAction(2);
                }
                break;
            case R.id.img_open_door:
                if(ClickUtil.isClickable(R.id.img_open_door)){
                    showLoadingDialog(0);
                    dispatchCarAction(1);
                }
                break;
            case R.id.iv_menu:
                if(getActivity()!=null){
                    getChangeActivity().openDrawer();
                }
                break;
            case R.id.iv_service:
                if(ClickUtil.isClickable(R.id.iv_service)){
                    // With a service URL, the order id is added to the query; otherwise
                    // LoginChecker runs the callback, which opens the service URL without the
                    // order id.
                    if(!TextUtils.isEmpty(SpUtil.getServiceUrl())){
                        pendingIntent=new Intent(getActivity(), WebActivity.class);
                        pendingIntent.putExtra("url",SpUtil.getServiceUrl()+"?itemUseScenes=QUESTION_SCENE_DOING&mDataModel.getOrderId()="+exchangeModel.getOrderId());
                        startActivity(pendingIntent);
                    }else{
                        new LoginChecker(new ActionCallback() {
                            @Override
                            public void onAction() {
                                pendingIntent=new Intent(getActivity(), WebActivity.class);
                                pendingIntent.putExtra("url",SpUtil.getServiceUrl()+"?itemUseScenes=QUESTION_SCENE_DOING");
                                startActivity(pendingIntent);
                            }
                        });
                    }
                }
                break;
            // 使用车的导航
            case R.id.using_car_navigation:
                if(ClickUtil.isClickable(R.id.using_car_navigation)){
                    navigateToCar();
                }
                break;
            // 鸣笛找车
            case R.id.img_whistle:
                if(ClickUtil.isClickable(R.id.img_whistle)){
                    // Whistle targets the current order id, while the info-window find-car button
                    // uses the new order id.
                    if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                        // 显示加载框
                        showLoadingDialog(1);
                        getPresenter().findCar(exchangeModel.getOrderId());
                    }
                }
                break;
            case R.id.lin_location:
                // 点击定位跟踪
                LatLng curCarPosition = exchangeModel.getChangeCarPosition();
                if (curCarPosition == null) {
                    return;
                }
                followCurrentLocation(curCarPosition);
                break;
            case R.id.lin_parking_name:
                // Opens parking details only after an order state update has supplied a parking
                // id.
                if (!TextUtils.isEmpty(exchangeModel.getChangeParkingId())) {
                    pendingIntent = new Intent(getActivity(),
                            ParkingDetailsActivity.class);
                    pendingIntent.putExtra("bundle_data", exchangeModel.getChangeParkingId()); //车位id
                    pendingIntent.putExtra("orderid",exchangeModel.getOrderId());// 订单id
                    pendingIntent.putExtra("fromPagerId", "011");
                    startActivity(pendingIntent);
                }
                break;
            case R.id.lin_fix:
                if (!TextUtils.isEmpty(reportProblemUrl)) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", reportProblemUrl);
                    startActivity(intent);
                }
                break;
            // 车费
            case R.id.lin_cost:
               if(ClickUtil.isClickable(R.id.lin_cost)){
                   // Needs a loaded price bean; before the first price response the tap does
                   // nothing.
                   if (exchangeModel.getPriceInfoBean() != null) {
                       showPriceDialog(exchangeModel.getPriceInfoBean());
                   }
               }
                break;
            case R.id.lin_charge:
                if(ClickUtil.isClickable(R.id.lin_charge)){
                    pendingIntent=new Intent(getActivity(), ChargeMapActivity.class);
                    pendingIntent.putExtra(AppConstants.EXTRA_ORDER_ID, exchangeModel.getOrderId());
                    startActivity(pendingIntent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the dim layer and a dialog whose content is formatted with time. The dialog is built
     * on the first call only; later calls reuse it with its first text and show it again unless it
     * is already showing.
     */
    private void showFreeReturnDialog(int time) {
        mDialogLayer.setVisibility(View.VISIBLE);
        if (freeReturnDialog == null) {
            freeReturnDialog = new LanlaViaDialog
                    .LanlaViaDialogBuilder(getActivity())
                    .setContent((CharSequence) String.format(getString(R.string.five_minutes_free_of_charge),String.valueOf(time)))
                    .setTitle(getString(R.string.inquiry_free_return))
                    .setConfirmText(getString(R.string.free_return_car))
                    .setButtonStyle(1)
                    .setCancelText(getString(R.string.continue_use)).setShowCancel(true)
                    .setConfirmListener(new LanlaViaDialog.DialogButtonListener() {
                        @Override
                        public void onClick(LanlaViaDialog dialog) {
                            // Checked again because an order state update may have turned free
                            // return off while the dialog was open; in that case confirming just
                            // closes it.
                            if (freeReturnCarEnabled) {
                                showProgressDialog();
                                dispatchCarAction(4);
                            }
                            dialog.dismiss();
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Every way the dialog closes, confirm or continue, hides the dim
                            // layer here.
                            mDialogLayer.setVisibility(View.GONE);
                        }
                    })
                    .setCancelListener(new LanlaViaDialog.DialogButtonListener() {
                        @Override
                        public void onClick(LanlaViaDialog changeCarDialog) {
                            changeCarDialog.dismiss();
                        }
                    })
                    .build();
        }
        if (freeReturnDialog != null && !freeReturnDialog.isShowing()) {
            freeReturnDialog.show();
        }
    }
    /**
     * Called when free return turns off and before the timeout dialog, so the two dialogs never
     * overlap.
     */
    private void dismissFreeReturnDialog() {
        if (freeReturnDialog != null && freeReturnDialog.isShowing()) {
            freeReturnDialog.dismiss();
        }
    }
    /*
    * 展示换车弹窗
    * */
    private void showChangeCarDialog() {
        // Needs order info for the remaining change count; without it neither the dialog nor the
        // dim layer appears.
        if (exchangeModel == null|| exchangeModel.getOrderInfo()==null) {
            return;
        }
        mDialogLayer.setVisibility(View.VISIBLE);
        LanlaViaDialog changeCarDialog = new LanlaViaDialog
                .LanlaViaDialogBuilder(getActivity())
                .setContent((CharSequence) getString(R.string.change_count, exchangeModel.getOrderInfo().surplusChangeCarCount))
                .setShowTitle(false)
                .setContentCentered(true)
                .setShowCancel(true)
                .setConfirmText(getString(R.string.cancel_change_car))
                .setCancelText(getString(R.string.contiune_change))
                .setCancelable(false)
                .setConfirmListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        // The cancel event is tracked only when the change car's position is
                        // known, with the current countdownSeconds and the straight-line distance
                        // in metres from the user to that car.
                        if (exchangeModel.getChangeCarPosition() != null) {
                            float dis = AMapUtils.calculateLineDistance(LocationManager.getInstance().getCurLatLng(), exchangeModel.getChangeCarPosition());
                            EventTracker.trackCancelChange(countdownSeconds, dis);
                        }
                        // Cancellation is sent for the new order id, not the current one.
                        getPresenter().cancelChangeCar(exchangeModel.getNewOrderId());
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog changeCarDialog) {
                        changeCarDialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mDialogLayer.setVisibility(View.GONE);
                    }
                })
                .build();
        changeCarDialog.show();
    }
    /*
    * 换车超时
    * */
    private void showChangeTimeoutDialog() {
        // Needs the order state for sysChangeCarTime, which fills the message.
        if (exchangeModel.getOrderState() == null) {
            return;
        }
        dismissFreeReturnDialog();
        mDialogLayer.setVisibility(View.VISIBLE);
        String minute = String.valueOf(exchangeModel.getOrderState().sysChangeCarTime);
        // Built and shown only while the field is null, so this dialog appears at most once per
        // fragment instance.
        if (changeTimeoutDialog == null) {
            changeTimeoutDialog = new LanlaViaDialog
                    .LanlaViaDialogBuilder(getActivity())
                    .setContent((CharSequence) getString(R.string.change_time_out,minute))
                    .setShowTitle(false)
                    .setContentCentered(true)
                    .setShowCancel(false)
                    .setConfirmText(getString(R.string.know))
                    .setCancelable(false)
                    .setConfirmListener(new LanlaViaDialog.DialogButtonListener() {
                        @Override
                        public void onClick(LanlaViaDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mDialogLayer.setVisibility(View.GONE);

                            // Dismissing the dialog hands the current order to UsingCarActivity
                            // and finishes this screen.
                            Intent intent = new Intent(getActivity(), UsingCarActivity.class);
                            intent.putExtra("orderid",exchangeModel.getOrderId());
                            startActivity(intent);

                            finish();
                        }
                    })
                    .build();
            changeTimeoutDialog.show();
        }
    }

    /**
     * 导航
     */
    private void navigateToCar() {
        // Needs the change car's position as the destination. With no map app installed a toast is
        // shown; otherwise NavigationDialog gets the order id, that position and the parking name.
        if (exchangeModel == null || exchangeModel.getChangeCarPosition() == null) {
            return;
        }
        List<String> packageName = MapAppUtil.getInstalledMapApps();
        if (packageName == null || packageName.size() == 0) {
            showToast(getString(R.string.phone_no_map));
        } else {
            LogUtil.e("======navigation=====" + exchangeModel.getChangeCarPosition() + "===" + exchangeModel.getChangeParkingName());
            NavigationDialog navigationDialog = new NavigationDialog(getActivity(),exchangeModel.getOrderId(), true);
            navigationDialog.setDestination(exchangeModel.getChangeCarPosition(), exchangeModel.getChangeParkingName(), true);
            // Guarded so a finishing activity does not get a new window.
            if (!getActivity().isFinishing() && !navigationDialog.isShowing()) {
                navigationDialog.show();
            }
        }
    }

    /**
     * 页面不可见时停止定时器
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment resumes the map view and the order poll; hiding it stops the poll
        // and the countdown, which the next order state restarts.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mMapView != null) {
                mMapView.onResume();
            }
            // 开启每分钟查询订单信息计时器
            startMinuteTimer();
        } else {
            disposeMinuteTimer();
            disposeCountdown();
        }
    }

    /**
     * Casts the host activity to BaseChangeActivity; returns null when detached.
     */
    public BaseChangeActivity getChangeActivity() {
        if (getActivity() != null) {
            return ((BaseChangeActivity) getActivity());
        }
        return null;
    }

    // 显示加载框
    private void showLoadingDialog(int flag) {
        // Does nothing unless the host activity reports itself attached.
        if (getChangeActivity() != null && getChangeActivity().isAttached()) {
            // flag matters only when a new dialog is built: 0 binds the door-command title and
            // layout, any other value the find-car ones. A dialog that is still showing keeps the
            // views chosen when it was created.
            if (loadingDialog == null) {
                loadingDialog = new MaterialDialog.Builder(getActivity()).cancelable(false).customView(R.layout.open_door_dialog, false).build();
                loadingAnimation  = (LottieAnimationView)loadingDialog.getCustomView().findViewById(R.id.ivRefresh);
                if (flag == 0) {
                    loadingTitle = (TextView) loadingDialog.getCustomView().findViewById(R.id.tv_car_ctrl);
                    loadingLayout = (LinearLayout) loadingDialog.getCustomView().findViewById(R.id.lin_open_door_loading);
                } else {
                    loadingTitle = (TextView) loadingDialog.getCustomView().findViewById(R.id.tv_find_car);
                    loadingLayout = (LinearLayout) loadingDialog.getCustomView().findViewById(R.id.find_car_oading);
                }
            }
            // 让矩形部分的颜色透明
            if(loadingDialog.getWindow() != null) {
                // A transparent background leaves only the custom layout visible; show is skipped
                // when the dialog has no window.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                loadingDialog.show();
            }
        }
    }

    /**
     * Nulling the field after dismissal makes the next showLoadingDialog rebuild the dialog.
     */
    public void dismissLoadingDialog() {
        if (getChangeActivity() != null && getChangeActivity().isAttached()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    // 上报
    private void reportBluetoothCtrl(int type,int action,int connect,int state){
        // Sends one "bluetooth_car_ctrl" event with the four integers as type, actions,
        // ConnectSuccess and state. Here type is 1 in the Bluetooth callbacks and 0 in the door
        // result methods; ConnectSuccess is 1 only after a Bluetooth connection; state is 1 for
        // success, 0 for fallback or failure, and 3 where a specific error code is toasted.
        JSONObject obj=new JSONObject();
        try {
            obj.put("type", type);
            obj.put("actions", action);
            obj.put("ConnectSuccess", connect);
            obj.put("state", state);
            EventReporter.getInstance().onEvent("bluetooth_car_ctrl",obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    // 控车
    private void dispatchCarAction(int action) {
        // Actions are 1 open door, 2 close door, 3 return car through returnCarAction and 4 free
        // return. With a stored MAC address the timed fallback is queued before the Bluetooth
        // attempt; without one the server request is sent at once. Other values do nothing.
        switch (action) {
            case 1:
                // 判断蓝牙地址是否为空
                if (!TextUtils.isEmpty(exchangeModel.getOldMacAddress())) {
                    // The fallback is queued before the connection starts, so the five-second
                    // window covers both connecting and the command.
                    if (getMessageHandler() != null) {
                        getMessageHandler().postDelayed(openRetryTask, 5000);
                    }
                    // Reset here so a flag left set by an earlier fallback does not make this
                    // attempt's callbacks return early.
                    callbackCancelled = false;
                    executeBleAction(action);
                } else {
                    // 申请开门
                    if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                        getPresenter().openDoor(exchangeModel.getOrderId());
                    }
                }
                break;
            case 2:
                // 判断蓝牙地址是否为空
                if (!CheckLogicUtil.isEmpty(exchangeModel.getOldMacAddress())) {
                    if (getMessageHandler() != null) {
                        getMessageHandler().postDelayed(closeRetryTask, 5000);
                    }
                    callbackCancelled = false;
                    executeBleAction(action);
                } else {
                    // 申请关门
                    if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                        getPresenter().closeDoor(exchangeModel.getOrderId());
                    }
                }
                break;
            case 3:
                returnCarAction();
                break;
            case 4:
                // 判断蓝牙地址是否为空
                if (!CheckLogicUtil.isEmpty(exchangeModel.getOldMacAddress())) {
                    if (getMessageHandler() != null) {
                        getMessageHandler().postDelayed(lockRetryTask, 5000);
                    }
                    callbackCancelled = false;
                    executeBleAction(action);
                } else {
                    if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                        getPresenter().freeReturnCar(exchangeModel.getOrderId());
                    }
                }
                break;
        }
    }
    /**
     * 还车流程
     */
    private void returnCarAction() {
        // Same shape as the door actions, with stopEngineRetryTask as the fallback and action 3 on
        // the Bluetooth path.
        if (!CheckLogicUtil.isEmpty(exchangeModel.getOldMacAddress())) {
            if (getMessageHandler() != null) {
                getMessageHandler().postDelayed(stopEngineRetryTask, 5000);
            }
            callbackCancelled = false;
            executeBleAction(3);
        } else {
            if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                getPresenter().returnCar(exchangeModel.getOrderId());
            }
        }
    }


    // 执行蓝牙操作
    private void executeBleAction(int action) {
        // The stored address is normalised by BleAddressUtil before connecting; every callback
        // below shares the callbackCancelled race with the queued fallback.
        String carBleMac = BleAddressUtil.formatMac(exchangeModel.getOldMacAddress());
        BleCommandUtil.connect(carBleMac, new BleCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleException ex) {
                // A fallback already sent the server request, so a late failure must not send a
                // second one.
                if (callbackCancelled) {
                    return;
                }
                // Drops all four fallbacks, lockRetryTask included, because the server request is
                // sent right here.
                if (getMessageHandler() != null) {
                    removeRetryTask();
                    getMessageHandler().removeCallbacks(lockRetryTask);
                }
                callbackCancelled = false;
                // Each action maps to its own server request, and the failure is reported with
                // ConnectSuccess 0.
                switch (action) {
                    case 1:
                        if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                            getPresenter().openDoor(exchangeModel.getOrderId());
                        }
                        reportBluetoothCtrl(1,1,0,0);
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                            getPresenter().closeDoor(exchangeModel.getOrderId());
                        }
                        reportBluetoothCtrl(1,2,0,0);
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                            getPresenter().returnCar(exchangeModel.getOrderId());
                        }
                        reportBluetoothCtrl(1,3,0,0);
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                            getPresenter().freeReturnCar(exchangeModel.getOrderId());
                        }
                        reportBluetoothCtrl(1,4,0,0);
                        break;
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                // Once connected, the matching Bluetooth command is sent; its result, not the
                // connection, decides between success handling and the server fallback.
                switch (action) {
                    case 1:
                        BleCommandUtil.openDoor(exchangeModel.getOrderId(),new BleCtrlCallback() {
                            @Override
                            public void onResult(boolean isSuccess, byte errorCode) {
                                if (callbackCancelled) {
                                    return;
                                }
                                if (getMessageHandler() != null) {
                                    removeRetryTask();
                                }
                                callbackCancelled = false;
                                // Error code 0x03 is handled the same whether or not isSuccess is
                                // set: the loading dialog closes and R.string.not_flameout is
                                // toasted, with no server request. Any other code follows
                                // isSuccess.
                                if (isSuccess) {
                                    if (errorCode == 0x03) {
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                            loadingDialog = null;
                                        }
                                        DialogUtil.ToastMessage(R.string.not_flameout);
                                        reportBluetoothCtrl(1,1,1,3);
                                    } else {
                                        onOpenDoorSuccess();
                                        reportBluetoothCtrl(1,1,1,1);
                                    }
                                } else {
                                    if (errorCode == 0x03) {
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                            loadingDialog = null;
                                        }
                                        DialogUtil.ToastMessage(R.string.not_flameout);
                                        reportBluetoothCtrl(1,1,1,3);
                                    } else {
                                        // A plain failure falls back to the server open request,
                                        // whose outcome arrives through onOpenDoorSuccess or
                                        // onControlError.
                                        if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                                            getPresenter().openDoor(exchangeModel.getOrderId());
                                        }
                                        reportBluetoothCtrl(1,1,1,0);
                                    }
                                }
                            }
                        });
                        break;
                    case 2:
                        BleCommandUtil.closeDoor(exchangeModel.getOrderId(),new BleCtrlCallback() {
                            @Override
                            public void onResult(boolean isSuccess, byte errorCode) {
                                if (callbackCancelled) {
                                    return;
                                }
                                if (getMessageHandler() != null) {
                                    removeRetryTask();
                                }
                                callbackCancelled = false;
                                // For closing, the codes 0x03, 0x05 and 0x0E are checked before
                                // isSuccess, and each ends the attempt with its own toast; only
                                // other codes go on to success handling or the server fallback.
                                if (errorCode == 0x03) {
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                        loadingDialog = null;
                                    }
                                    DialogUtil.ToastMessage(R.string.retry_retry);
                                    reportBluetoothCtrl(1,2,1,3);
                                } else if (errorCode == 0x05) {
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                        loadingDialog = null;
                                    }
                                    DialogUtil.ToastMessage(R.string.no_closed_door);
                                    reportBluetoothCtrl(1,2,1,3);
                                } else if (errorCode == 0x0E) {
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                        loadingDialog = null;
                                    }
                                    DialogUtil.ToastMessage(R.string.non_turn_off_lamp);
                                    reportBluetoothCtrl(1,2,1,3);
                                } else {
                                    if (!isSuccess) {
                                        if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                                            getPresenter().closeDoor(exchangeModel.getOrderId());
                                        }
                                        reportBluetoothCtrl(1,2,1,0);
                                    } else {
                                        onCloseDoorSuccess();
                                        reportBluetoothCtrl(1,2,1,1);
                                    }
                                }
                            }
                        });
                        break;
                    case 3:
                        BleCommandUtil.returnCar(exchangeModel.getOrderId(),new BleCtrlCallback() {
                            @Override
                            public void onResult(boolean isSuccess, byte errorCode) {
                                if (callbackCancelled) {
                                    return;
                                }
                                if (getMessageHandler() != null) {
                                    removeRetryTask();
                                }
                                callbackCancelled = false;
                                // The Bluetooth result is not inspected here: success or failure,
                                // the server return request follows.
                                if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                                    getPresenter().returnCar(exchangeModel.getOrderId());
                                }
                                reportBluetoothCtrl(1,4,1,1);
                            }
                        });
                        break;
                    case 4:
                        // Free return sends the same Bluetooth return command as action 3, then
                        // the server free-return request whatever the result.
                        BleCommandUtil.returnCar(exchangeModel.getOrderId(),new BleCtrlCallback() {
                            @Override
                            public void onResult(boolean isSuccess, byte errorCode) {
                                if (callbackCancelled) {
                                    return;
                                }
                                if (getMessageHandler() != null) {
                                    removeRetryTask();
                                    getMessageHandler().removeCallbacks(lockRetryTask);
                                }
                                callbackCancelled = false;
                                if (!TextUtils.isEmpty(exchangeModel.getOrderId())) {
                                    getPresenter().freeReturnCar(exchangeModel.getOrderId());
                                }
                                reportBluetoothCtrl(1,4,1,1);
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * 规划当前位置到车辆的路线
     */
    private void followCurrentLocation(LatLng carPosition) {
        // Overwrites locateRunnable on each call, so onDestroy can remove only the latest pending
        // draw.
        locateRunnable = new Runnable() {
            @Override
            public void run() {
                // Read when the task runs, 500 ms later, so the newest fix is used; without a fix
                // or a RouteHelper nothing is drawn.
                final LatLng curLatLng = LocationManager.getInstance().getCurLatLng();
                if (curLatLng == null || routeHelper == null) {
                    return;
                }
                // Clearing first keeps a single route on the map, since each order state update
                // can trigger this again.
                routeHelper.clear();
                routeHelper.drawRoute(curLatLng, carPosition);
            }
        };
        ThreadUtil.postDelayed(locateRunnable, 500);
    }

    /**
     * Adds a marker built from the my_car_location layout, rotated -45 degrees and centred on the
     * position. With isInfoWindow the marker is tagged "car" so getInfoWindow builds the custom
     * window, and that window opens at once; otherwise the marker becomes carMarker.
     */
    public void setCarPosition(LatLng latLng, boolean isInfoWindow) {
        LogUtil.e("======setCarPosition======" + latLng.toString());

        LayoutInflater inflater = LayoutInflater.from(DalviVoApp.getMyApplication());
        View carLocationView = inflater.inflate(R.layout.my_car_location, null);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(carLocationView);

        MarkerOptions options = new MarkerOptions();
        options.icon(bitmapDescriptor).position(latLng)
                .infoWindowEnable(true)
                .rotateAngle(-45).setInfoWindowOffset(22, 55)
                .anchor(0.5f, 0.5f)
                .zIndex(12);
        Marker marker = getMap().addMarker(options);
        if (isInfoWindow) {
            marker.setObject("car");
            marker.showInfoWindow();
        } else {
            carMarker = marker;
        }
    }

    // 车的费用
    private void showPriceDialog(PriceInfoBean priceInfo) {
        mDialogLayer.setVisibility(View.VISIBLE);

        // Each tap builds a new PriceDialog from the current price bean; its dismissal hides the
        // dim layer.
        PriceDialog priceDialog = new PriceDialog(getActivity(), priceInfo, "");
        priceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialogLayer.setVisibility(View.GONE);
            }
        });
        priceDialog.show();
    }

    // 显示车辆信息
    @Override
    public void showCarInfo() {
        // Fills the car card from order info: image (skipped once the fragment is dead), range and
        // plate, and keeps the old car id and car type id in the model for later loads and clicks.
        final OrderInfo orderInfo = exchangeModel.getOrderInfo();
        if (orderInfo == null) {
            return;
        }
        // 车辆信息
        if (orderInfo.carInfo != null) {

            if (!isDead()) {
                // 加载车辆彩图
                ImageLoader.with(getActivity()).load(orderInfo.carInfo.carImg).into(mImgCarColor);
            }
            exchangeModel.setOldCarId(orderInfo.carId);
            // 显示车辆续航
            mTvRrnewal.setText(orderInfo.carInfo.remainMileage);
            // 车辆的车牌号
            mTvPlateNumber.setText(orderInfo.carInfo.plateNum);
            // 车类型
            exchangeModel.setCarTypeId(orderInfo.carTypeId);
            int energy = orderInfo.carInfo.energy;
            int battery = orderInfo.carInfo.battery;
            BatteryViewUtil.setBatteryIcon(mImgRenewal, energy, battery);
            // Energy 1 shows the electric icon and the charge button, 2 the gasoline icon with the
            // button hidden; any other value leaves both as they were.
            if (energy == 1) {
                mImgEnergy.setBackgroundResource(R.drawable.icon_electric_homepage);
                mLinCharge.setVisibility(View.VISIBLE);
            } else if (energy == 2) {
                mImgEnergy.setBackgroundResource(R.drawable.icon_gasoline_homepage);
                mLinCharge.setVisibility(View.GONE);
            }
            // The drive tip plays each time car info is shown; the minute poll reloads order info
            // only while the model has none.
            showDriveTip();
        }
    }

    @Override
    public void showPriceInfo() {
        // Shows the total and the selected package name and description; a null or empty text
        // hides its view.
        PriceInfoBean bean = exchangeModel.getPriceInfoBean();
        if (bean == null) {
            return;
        }
        mTvAmount.setText(bean.getTotalAmount());

        String combName = bean.getSelectedActivityName();//套餐
        if (combName != null && !TextUtils.isEmpty(combName)) {
            mTvChoosePackage.setText(combName);
            mTvChoosePackage.setVisibility(View.VISIBLE);
        } else {
            mTvChoosePackage.setVisibility(View.GONE);
        }

        String time = bean.getSelectedActivityNameDesc();//时间
        if (time != null && !TextUtils.isEmpty(time)) {
            mTvChoosePackageDate.setText(time);
            mTvChoosePackageDate.setVisibility(View.VISIBLE);
        } else {
            mTvChoosePackageDate.setVisibility(View.GONE);
        }
    }

    // 订单状态变化
    @Override
    public void onOrderStateChanged() {
        // Runs after each order state load. Order states "07", "10" and "08" go to the presenter
        // and nothing else runs. Otherwise the change-car fields are copied into the model, and
        // the new order's state decides: "08" ends the swap with a dialog, any other value
        // refreshes the countdown, parking, fence, car position, free return and return-parking
        // checks.
        if (getChangeActivity() == null) {
            return;
        }
        final OrderState orderState = exchangeModel.getOrderState();
        if (orderState == null) {
            return;
        }

        if ("07".equals(orderState.orderState)) {
            presenter.onOrderState07();
            return;
        }
        if ("10".equals(orderState.orderState)) {
            presenter.onOrderState10();
            return;
        }
        if ("08".equals(orderState.orderState)) {
            presenter.onOrderState08();
            return;
        }
        // Later loads, clicks and the info window read these fields, so they are refreshed on
        // every update that gets this far.
        exchangeModel.setChangeCarId(orderState.changeCarId);
        exchangeModel.setChangeCarPlateNum(orderState.changeCarPlateNum);
        exchangeModel.setChangeParkingId(orderState.changeParkingId);
        exchangeModel.setNewOrderId(orderState.newOrderId);

        // The parking position comes from the local parking table and is looked up only while it
        // is unknown; if the id is not in the table the position stays null and the distance and
        // area checks below are skipped.
        if (!TextUtils.isEmpty(exchangeModel.getChangeParkingId()) && exchangeModel.getChangeParkingPosition() == null) {
            ParkingListBeanDao parkingListBeanDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
            if (parkingListBeanDao != null) {
                ParkingListBean parkingListBean = parkingListBeanDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(exchangeModel.getChangeParkingId())).unique();
                if (parkingListBean != null) {
                    exchangeModel.setChangeParkingPosition(new LatLng(parkingListBean.getLat(), parkingListBean.getLon()));
                    // Tracked only on the lookup that first sets the position, with the
                    // straight-line distance in metres from the user.
                    float dis = AMapUtils.calculateLineDistance(LocationManager.getInstance().getCurLatLng(), exchangeModel.getChangeParkingPosition());
                    EventTracker.trackChangeParking(exchangeModel.getChangeParkingId(), exchangeModel.getChangeCarId(), dis);
                }
            }
        }
        // The host activity receives the new order id on every update that reaches this point.
        getChangeActivity().setNewOrderId(orderState.newOrderId);
        // A new order in state "08" leaves this screen: cancel source 3 shows the timeout dialog,
        // any other source the order-change dialog; both open UsingCarActivity when dismissed.
        if ("08".equals(orderState.newOrderState)) {
            if (orderState.cancelChangeSource == 3) {
                showChangeTimeoutDialog();
            } else {
                showDialogLayer();
                if (changeCarDialog == null) {
                    changeCarDialog = new LanlaViaDialog
                            .LanlaViaDialogBuilder(getActivity())
                            .setCancelable(false)
                            .setShowCancel(false)
                            .setCanceledOnTouchOutside(false)
                            .setShowTitle(true)
                            .setTitle(ResourceUtil.getString(R.string.dalvivo_tips))
                            .setContent((CharSequence) ResourceUtil.getString(R.string.order_change))
                            .setConfirmText(ResourceUtil.getString(R.string.ok))
                            .setConfirmListener(new LanlaViaDialog.DialogButtonListener() {
                                @Override
                                public void onClick(LanlaViaDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    hideDialogLayer();
                                    if (getActivity() != null) {
                                        Intent intent = new Intent(getActivity(), UsingCarActivity.class);
                                        intent.putExtra("orderid",exchangeModel.getOrderId());
                                        getActivity().startActivity(intent);
                                        finish();
                                    }
                                }
                            })
                            .build();
                }
                // Shown only when it is not already up, the activity is not finishing and this
                // fragment is visible; otherwise a later state update tries again.
                if (changeCarDialog != null && !changeCarDialog.isShowing() && getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                    changeCarDialog.show();
                }
            }
            return;
        }

        freeReturnCarTime = orderState.sysFreeReturnCarTime;
        // surplusChargeTime is cast to int and restarts the countdown, whose values feed
        // countdownSeconds.
        startCountdown((int) orderState.surplusChargeTime);
        if (!TextUtils.isEmpty(exchangeModel.getChangeParkingId())) {
            // Parking info and fence are each loaded until present; the presenter answers through
            // showParkingInfo and setFence.
            if (exchangeModel.getChangeParkingInfo() == null) {
                getPresenter().loadParkingInfo(exchangeModel.getChangeParkingId());
            }
            if (exchangeModel.getChangeFenceEntity() == null) {
                getPresenter().loadFence(exchangeModel.getChangeParkingId());
            }
        }

        // When the change car id is set but its position is unknown, the position is requested and
        // showChangeCarPosition later draws it with a route. Once known, the route is redrawn on
        // each update. With no change car id and no position the method returns here, and the
        // flags and checks below keep their old values.
        if (!TextUtils.isEmpty(exchangeModel.getChangeCarId()) && exchangeModel.getChangeCarPosition() == null) {
            getPresenter().loadChangeCarPosition(orderState.changeCarId);
        } else {
            LatLng curCarPosition = exchangeModel.getChangeCarPosition();
            if (curCarPosition == null) {
                return;
            }
            followCurrentLocation(curCarPosition);
        }
        // Turning free return off also closes its dialog if open.
        if (orderState.freeReturnCarState == 1) {
            freeReturnCarEnabled = true;
        } else {
            freeReturnCarEnabled = false;
            dismissFreeReturnDialog();
        }
        LatLng changeParkingPosition = exchangeModel.getChangeParkingPosition();
        if (changeParkingPosition != null ) {
            checkParkingArea(changeParkingPosition);
        }
        // A return parking form of "0" or "2" asks the presenter for a further check; other
        // values, null or empty skip it.
        if (exchangeModel!=null&&exchangeModel.getOrderState().returnParkingForm!= null
                &&!TextUtils.isEmpty(exchangeModel.getOrderState().returnParkingForm) &&
                (exchangeModel.getOrderState().returnParkingForm.equals("0")||
                        exchangeModel.getOrderState().returnParkingForm.equals("2"))){
            presenter.checkReturnParkingForm();
        }
    }

    /**
     * Shows the distance now if a fix exists, or polls for one with startDistanceCountdown. The
     * state is 1 inside the drawn circle or polygon, otherwise 2 within 1000 m of the parking
     * position and 0 beyond. Example: 600 m away outside the fence gives 2, and 1500 m gives 0.
     * Without a fix the label is left as it was.
     */
    private void checkParkingArea(LatLng parkingPosition) {
        LatLng curLatLng = LocationManager.getInstance().getCurLatLng();
        if (curLatLng != null) {
            updateDistanceText(parkingPosition.latitude, parkingPosition.longitude);
        }else{
            startDistanceCountdown(parkingPosition);
        }
        if (curLatLng != null) {
            int parkingState = 0;
            boolean inParkingArea = false;
            // When both shapes exist, the polygon's answer replaces the circle's.
            if (exchangeModel.getCircle() != null || exchangeModel.getPolygon() != null) {
                if (exchangeModel.getCircle() != null) {
                    inParkingArea = exchangeModel.getCircle().contains(curLatLng);
                }
                if (exchangeModel.getPolygon() != null) {
                    inParkingArea = exchangeModel.getPolygon().contains(curLatLng);
                }
                if (inParkingArea) {
                    parkingState = 1;
                }
            }
            if (!inParkingArea) {
                float dis = AMapUtils.calculateLineDistance(curLatLng, parkingPosition);
                parkingState = dis <= 1000 ? 2 : 0;
            }
            updateParkingInfo(parkingState);
        }
    }

    /**
     * Needs parking info, otherwise does nothing. Sets the parking type text when present and
     * picks the label before the parking name by state.
     */
    private void updateParkingInfo(int flag) {
        final ParkingDetailsInfoEntity changeParkingInfo = exchangeModel.getChangeParkingInfo();
        if (changeParkingInfo == null) {
            return;
        }
        String parkingFormDesc = changeParkingInfo.getParkingFormDesc();
        if (!TextUtils.isEmpty(parkingFormDesc)) {
            tv_parkingRoadType.setText(parkingFormDesc);
        }

        switch (flag) {
            case 0:
                tv_parking_name_text.setText(String.format(getString(R.string.change_place), ""));
                mTvParkingName.setText(changeParkingInfo.getParkingName());
                break;
            case 1:
                // The first three characters of the arrival text are coloured; the empty format
                // argument inserts no name.
                String parkingText = String.format(getString(R.string.arrive_parking), "");
                SpannableStringBuilder ssb = new SpannableStringBuilder(parkingText);
                ssb.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.n14DB4D)),
                        0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                tv_parking_name_text.setText(ssb);
                mTvParkingName.setText(changeParkingInfo.getParkingName());
                break;
            case 2:
                tv_parking_name_text.setText(getString(R.string.change_place_near, ""));
                mTvParkingName.setText(changeParkingInfo.getParkingName());
                break;
        }
    }


    /**
     * 开启倒计时
     *
     * @param seconds
     */
    private void startCountdown(int seconds) {
        // Disposes any previous countdown so only one writes countdownSeconds.
        disposeCountdown();
        CountdownUtil.countdown(seconds).doOnSubscribe((Object o)->{
            countdownDisposable=(Disposable)o;
        }).subscribe((Object o)->{
            // Each emitted value is kept; the info window's ExchangeTimeHelper starts from it when
            // the window is built.
            countdownSeconds=(Integer)o;
        });
    }
    /**
     * 释放倒计时
     */
    public void disposeCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        // No content view is ever supplied; the car window comes from getInfoWindow.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Builds a view only for markers tagged "car" by setCarPosition; any other marker gets
        // null.
        View contentView = null;
        if (marker.getObject() instanceof String && "car".equals((String) marker.getObject())) {
            contentView = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.change_infowindow, null);

            TextView carFloorTv = contentView.findViewById(R.id.car_floor_tv);
            TextView carAreaTv = contentView.findViewById(R.id.car_area_tv);
            TextView carNumTv = contentView.findViewById(R.id.car_num_tv);

            LinearLayout carAreaLayout = contentView.findViewById(R.id.car_area_layout);
            LinearLayout carNumLayout = contentView.findViewById(R.id.car_num_layout);
            LinearLayout infowindow_layout=(LinearLayout)contentView.findViewById(R.id.infowindow_layout);
            // The floor, zone and number block appears only if the model has underground parking
            // data with at least one non-empty field, and then each non-empty field's row is made
            // visible.
            if(exchangeModel!=null&&exchangeModel.getUndergroundParking()!=null){
                if((exchangeModel.getUndergroundParking().parkingFloor!=null&&!TextUtils.isEmpty(exchangeModel.getUndergroundParking().parkingFloor))||
                        (exchangeModel.getUndergroundParking().parkingZone!=null&&!TextUtils.isEmpty(exchangeModel.getUndergroundParking().parkingZone))||
                        (exchangeModel.getUndergroundParking().parkingNo!=null&&!TextUtils.isEmpty(exchangeModel.getUndergroundParking().parkingNo)))
                {
                    infowindow_layout.setVisibility(View.VISIBLE);
                    if(exchangeModel.getUndergroundParking().parkingFloor!=null&&!TextUtils.isEmpty(exchangeModel.getUndergroundParking().parkingFloor))
                    {
                        carFloorTv.setVisibility(View.VISIBLE);
                        carFloorTv.setText(exchangeModel.getUndergroundParking().parkingFloor);
                    }
                    if(exchangeModel.getUndergroundParking().parkingZone!=null&&!TextUtils.isEmpty(exchangeModel.getUndergroundParking().parkingZone))
                    {
                        carAreaLayout.setVisibility(View.VISIBLE);
                        carAreaTv.setText(exchangeModel.getUndergroundParking().parkingZone);
                    }
                    if(exchangeModel.getUndergroundParking().parkingNo!=null&&!TextUtils.isEmpty(exchangeModel.getUndergroundParking().parkingNo)) {
                        carNumLayout.setVisibility(View.VISIBLE);
                        carNumTv.setText(exchangeModel.getUndergroundParking().parkingNo);
                    }
                }else
                {
                    infowindow_layout.setVisibility(View.GONE);
                }
            }else{
                infowindow_layout.setVisibility(View.GONE);
            }

            TextView car_plate_number = contentView.findViewById(R.id.tv_parking_name);
            String plate_number = exchangeModel.getChangeCarPlateNum();
            TextView time_TV = contentView.findViewById(R.id.tv_time);

            car_plate_number.setText(plate_number);

            LinearLayout findcar_layout=contentView.findViewById(R.id.findcar_layout);
            // Find car in the window targets the new order id and uses the find-car loading views
            // (flag 1).
            findcar_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtil.isClickable(R.id.findcar_layout)){
                        if (!TextUtils.isEmpty(exchangeModel.getNewOrderId())) {
                            // 显示加载框
                            showLoadingDialog(1);
                            getPresenter().findCar(exchangeModel.getNewOrderId());
                        }
                    }
                }
            });
            // Each rendering releases the old helper and makes a new one, so a single helper
            // updates the window's time text; it starts from countdownSeconds and reloads the
            // order state on timeout.
            if (timeHelper != null) {
                timeHelper.release();
            }
            timeHelper = new ExchangeTimeHelper();
            timeHelper.setTimeView(time_TV);
            timeHelper.setTime(countdownSeconds);
            timeHelper.setTimeoutCallback(new ExchangeTimeHelper.TimeoutCallback() {
                @Override
                public void onTimeout() {
                    getPresenter().loadOrderState(exchangeModel.getOrderId());
                }
            });
        }
        return contentView;
    }


    /**
     * 开启车位距离倒计时
     *
     * @param parkingPosition
     */
    public void startDistanceCountdown(LatLng parkingPosition) {
       // Polls once a second for 20 s. The first tick with a fix calls updateDistanceText, which
       // cancels this timer; if no fix comes, the timer simply ends.
       distanceTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LatLng curLatLng = LocationManager.getInstance().getCurLatLng();
                if(curLatLng!=null){
                    updateDistanceText(parkingPosition.latitude, parkingPosition.longitude);
                }
            }
            @Override
            public void onFinish() {
            }
        }.start();
    }

    public void showDialogLayer() {
        if (mDialogLayer.getVisibility() != View.VISIBLE) {
            mDialogLayer.setVisibility(View.VISIBLE);
        }
    }

    public void hideDialogLayer() {
        if (mDialogLayer.getVisibility() != View.GONE) {
            mDialogLayer.setVisibility(View.GONE);
        }
    }
    /**
     * 更新距离显示
     * @param latitude
     * @param longitude
     */
    public void updateDistanceText(double latitude, double longitude) {
        // Any running distance poll is stopped, since the text is being set now.
        if(distanceTimer!=null){
            distanceTimer.cancel();
            distanceTimer=null;
        }
        LatLng curLatLng = LocationManager.getInstance().getCurLatLng();
        float distanceToDestination = AMapUtils.calculateLineDistance(curLatLng, new LatLng(latitude, longitude));
        String distanceTxt;
        // From 1000 m the distance is shown in kilometres with one decimal, e.g. 1534 m gives 1.5
        // plus the kilometre unit; below that, whole metres with the fraction dropped, e.g. 850.7
        // m gives 850.
        if (distanceToDestination >= 1000) {
            DecimalFormat df = new DecimalFormat("#.0");
            String kilometreTxt = df.format(distanceToDestination / 1000) + ResourceUtil.getString(R.string.mile_kilometre);
            distanceTxt = kilometreTxt;
        } else {
            distanceTxt = (int) distanceToDestination + ResourceUtil.getString(R.string.mile_metre);
        }
        tv_distance.setText(String.format(getString(R.string.marker_distance), distanceTxt));
    }

    @Override
    public void onOpenDoorSuccess() {
        if (carMarker!=null) {
            carMarker.remove();
            carMarker=null;
        }
        SoundUtil.play(R.raw.open_door);
        if (!isDead()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingAnimation .m();
                loadingAnimation .setVisibility(View.GONE);
                loadingLayout .setVisibility(View.VISIBLE);
                loadingTitle .setText(R.string.open_car_success);
                openDoorDismissRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                };
                // Posted through ThreadUtil and removed in onDestroy through
                // openDoorDismissRunnable.
                ThreadUtil.postDelayed(openDoorDismissRunnable, 1000);
            }
        }
        reportBluetoothCtrl(0,1,0,1);
    }

    /**
     * Closes the loading dialog; error code 1323 only shows the message, and any other code starts
     * a BleControlTask for opening.
     */
    @Override
    public void onControlError(int errorCode, String msg) {
        if (!isDead()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        if(errorCode==1323)
        {
            showToast(msg);
        }else
        {
            startBleTask(1);
        }
        reportBluetoothCtrl(0,1,0,0);
    }

    @Override
    public void onCloseDoorSuccess() {
        SoundUtil.play(R.raw.close_door);
        if (!isDead()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingAnimation .m();
                loadingAnimation .setVisibility(View.GONE);
                loadingLayout .setVisibility(View.VISIBLE);
                loadingTitle .setText(R.string.close_car_success);
                closeDoorDismissRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                };
                ThreadUtil.postDelayed(closeDoorDismissRunnable, 1000);
            }
        }
        reportBluetoothCtrl(0,2,0,1);
        presenter.loadOldCarPosition(exchangeModel.getOldCarId());
    }

    @Override
    public void onCloseDoorError(int errorCode, String msg) {
        if (!isDead()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        if(errorCode==1323 ||errorCode==1328 ||errorCode==1329)
        {
            showToast(msg);
        }else
        {
            startBleTask(2);
        }
        reportBluetoothCtrl(0,2,0,0);
    }

    /**
     * 显示车位信息
     */
    @Override
    public void showParkingInfo() {
        // State 0 gives the default label until checkParkingArea can tell arrival or nearness; the
        // address text comes from the presenter.
        ParkingDetailsInfoEntity parkingInfo = exchangeModel.getChangeParkingInfo();
        if (parkingInfo == null) {
            return;
        }
        updateParkingInfo(0);
        mTvParkingInfo.setText(getPresenter().getParkingInfoText(parkingInfo));
    }
    /**
     * Shows the dim layer and hands the action and stored MAC address to a new BleControlTask. Its
     * onToggled hides the layer, onFail goes to presenter.orderError, and the settlement and
     * selection callbacks are empty.
     */
    public void startBleTask(int action) {
        mDialogLayer.setVisibility(View.VISIBLE);
        bleController = new BleControlTask(getActivity(), exchangeModel.getOrderId(), exchangeModel.getOldMacAddress(), action, null, new SettlementCallback() {
            @Override
            public void onSettled(int option, Settlement settlement) {
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                getPresenter().orderError(errorCode, errorMsg);
            }

            @Override
            public void onToggled(boolean isShow) {
                mDialogLayer.setVisibility(View.GONE);
            }

            @Override
            public void onSelected(int position) {
            }
        });
    }
    @Override
    public void onDestroy() {
        // Cancels the Bluetooth task, drops every queued fallback, clears map overlays and removes
        // each delayed UI runnable before the superclass destroys the fragment.
        if (bleController != null) {
            bleController.cancel();
        }
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        ThreadUtil.cancel(pendingTask);
        clearMap();
        ReleaseUtil.release();

        if (locateRunnable != null) {
            ThreadUtil.removeCallbacks(locateRunnable);
        }

        if (openDoorDismissRunnable != null) {
            ThreadUtil.removeCallbacks(openDoorDismissRunnable);
        }

        if (closeDoorDismissRunnable != null) {
            ThreadUtil.removeCallbacks(closeDoorDismissRunnable);
        }

        if (findCarDismissRunnable != null) {
            ThreadUtil.removeCallbacks(findCarDismissRunnable);
        }
        super.onDestroy();
    }

    /**
     * Removes drawn fences, the route and all map objects, then the map cache.
     */
    private void clearMap() {
        MapDrawUtils.clearAllOverlays();
        if (routeHelper != null) {
            routeHelper.clear();
        }
        if (mMap != null) {
            mMap.clear();
            mMap.removecache();
        }
    }
    @Override
    public void setFence() {
        // Clearing first keeps repeated fence loads from stacking. parkingShapeType 1 draws a
        // circle at the GCJ-02 centre with the radius passed as a string; any other type draws a
        // polygon from the coordinate list. The shape is stored in the model for the containment
        // test in checkParkingArea.
        MapDrawUtils.clearAllOverlays();
        EleFenceBean eleFenceBean = exchangeModel.getChangeFenceEntity();
        LogUtil.e("==setFence==="+eleFenceBean);
        if (eleFenceBean == null) {
            return;
        }
        RangeVoBean rangeVo = eleFenceBean.getRangeVo();
        if (rangeVo == null) {
            return;
        }
        if (rangeVo.parkingShapeType == 1) {
            PointBean parkingCenterPosition = eleFenceBean.centerPosition;
            Circle circle = MapDrawUtils.drawCircleByRadius(mMap, parkingCenterPosition.getLatGCJ02(), parkingCenterPosition.getLngGCJ02(), "" + rangeVo.radius);
            exchangeModel.setCircle(circle);
        } else {
            List<PointBean> coordinateList = rangeVo.coordinateList;
            Polygon polygon = MapDrawUtils.drawPointBeanFence(mMap, coordinateList);
            exchangeModel.setPolygon(polygon);
        }
    }
    @Override
    public void showChangeCarPosition() {
        LatLng curCarPosition = exchangeModel.getChangeCarPosition();
        if (curCarPosition == null) {
            return;
        }
        setCarPosition(curCarPosition, true);
        followCurrentLocation(curCarPosition);
    }

    @Override
    public void showOldCarPosition() {
        LatLng curCarPosition = exchangeModel.getOldCarPosition();
        if (curCarPosition == null) {
            return;
        }
        if (carMarker != null && !carMarker.isRemoved()) {
            carMarker.remove();
        }
        setCarPosition(curCarPosition, false);
    }

    @Override
    public void showFindCarSuccess() {
        showCarFoundStatus(ResourceUtil.getString(R.string.findCarSuccess));
    }

    @Override
    public void onLoadingDismiss() {
        dismissLoadingDialog();
    }

    /**
     * Cancels the open, close and stop-engine fallbacks; callers check that the handler exists
     * first.
     */
    private void removeRetryTask() {
        getMessageHandler().removeCallbacks(openRetryTask);
        getMessageHandler().removeCallbacks(closeRetryTask);
        getMessageHandler().removeCallbacks(stopEngineRetryTask);
    }
    /**
     * Same pattern as the door success handlers: the text goes on the open loading dialog, which
     * closes after one second. The delayed task checks again that the activity is attached before
     * dismissing.
     */
    public void showCarFoundStatus(String statusTxt) {
        if (getChangeActivity().isAttached()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingAnimation.m();
                loadingAnimation.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingTitle.setText(statusTxt);
                findCarDismissRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (getChangeActivity().isAttached() && loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                };
                ThreadUtil.postDelayed(findCarDismissRunnable, 1000);
            }
        }
    }
    /**
     * Null until initHandler runs; the callers in this class check before posting or removing.
     */
    public InExchangeFragment.ActivityHandler getMessageHandler() {
        return messageHandler;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_in_exchange;
    }

    /**
     * Registered in initMap; map clicks are ignored.
     */
    @Override
    public void onMapClick(LatLng latLng) {

    }
}
