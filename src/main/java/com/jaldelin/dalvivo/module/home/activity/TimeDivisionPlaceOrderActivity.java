/*
 * Drives the order screen for a time-division rental car. It reads the trip parameters from the
 * launching Intent into one shared ReserveCarModel, builds the TimeDivisionUiHelper and the
 * PlaceOrderPresenter, and asks the presenter for car info. The presenter answers through the
 * OrderContract.View callbacks, which update the model, bind the UI or open dialogs chosen by
 * result code. Prices are fetched again through presenter.queryPrice whenever the time, return
 * parking, login, coupon or card changes, and orders go out through presenter.placeOrder. Login
 * broadcasts and activity results write into the same model, so the model must exist before any
 * callback runs.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.app.SharedElementCallback;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentalPayActivity;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.certification.view.CertificationDarkDialog;
import com.jaldelin.dalvivo.module.home.AppStatusManager;
import com.jaldelin.dalvivo.module.home.helper.TimeDivisionUiHelper;
import com.jaldelin.dalvivo.module.home.model.AbatementEntity;
import com.jaldelin.dalvivo.module.home.model.BookLimitEntity;
import com.jaldelin.dalvivo.module.home.model.ContractEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentOrderJustBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentTimeModelData;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.WinterModel;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmResult;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.order.api.OrderApi;
import common.app.core.module.order.OrderContract;
import home.OrderNavigator;
import common.app.core.module.order.certification.CertificationHelper;
import common.app.core.module.order.model.ReserveCarModel;
import common.app.core.module.order.presenter.PlaceOrderPresenter;
import common.app.core.module.order.time.DailyRentTimeHelper;
import app.map.route.RouteResultCallback;
import app.map.route.RouteCalculator;
import com.jaldelin.dalvivo.analytics.EventTracker;
import common.app.core.util.DeviceUtil;
import common.kit.base.date.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view and as a Sensors Data screen tracker. Its fields are public and
 * mutable, and every price or order request reads them at call time, so a value set here takes
 * effect on the next request.
 */
public class TimeDivisionPlaceOrderActivity extends BaseActivity<PlaceOrderPresenter> implements OrderContract.View, ScreenAutoTracker {

    /**
     * Bound by ButterKnife. initData2 may swap its drawable and height, and setStatusBar makes the
     * status bar transparent over it.
     */
    @BindView(R.id.img_bg)
    public ImageView img_bg; //TAG：ImageView所在整个界面背景
    /**
     * These four views get new top margins or height in initData2 when the status bar is taller
     * than 70 pixels. Their layout params are cast to RelativeLayout.LayoutParams, so each must
     * sit inside a RelativeLayout.
     */
    @BindView(R.id.rl_CarEnergyState)
    public RelativeLayout rl_CarEnergyState;
    @BindView(R.id.fl_CarContent)
    public RelativeLayout fl_CarContent;
    @BindView(R.id.tv_carSeries)
    public TypefaceTextView tv_carSeries;
    /**
     * Created in registerLoginReceiver and unregistered in onDestroy when non-null.
     */
    public LoginReceiver loginReceiver;
    /**
     * Created in initUiHelper. Callbacks read its customerInfo, selectedFeeType, rentType,
     * contractNames and orderFlag, so it must exist before the presenter reports back.
     */
    public TimeDivisionUiHelper uiHelper;
    /**
     * The single mutable order state: ids from the Intent, times in seconds, coupon and insurance
     * choices, and route estimates. Every queryPrice and placeOrder call is built from its current
     * fields.
     */
    public ReserveCarModel reserveCarModel;
    public PlaceOrderCarInfo carInfo;
    /**
     * Both context and activity point to this activity once initData2 runs; anonymous listeners
     * use context to build dialogs and intents.
     */
    public Context context;//activity
    /**
     * Found in initData2 and handed to the certification helper, the presenter and most
     * DarkDialogs, so it must be looked up before loadData.
     */
    public View dialogLayer;

    /**
     * Holds 86400 and is used to add whole days to times held in seconds. For example, take time
     * 1000 with two rent days gives a return time of 173800.
     */
    public int secondsPerDay = 24 * 60 * 60;

    /**
     * Rebuilt each time onSubScribeTimeData delivers slot data from the server.
     */
    public DailyRentTimeHelper dailyRentTimeHelper;
    /**
     * Set from the take parking coordinates in goParkingSelect and used there as the map centre
     * fallback and the take parking position.
     */
    public LatLng location;

    /**
     * True when the Intent carried no carId. It gates the price refresh after a time is picked and
     * is kept equal to reserveCarModel.isAppointment.
     */
    public boolean isCarIdEmpty;//当前有无车辆的状态判断。
    /**
     * Keeps the shared-element callback to a single binding and enter animation.
     */
    public boolean transitionDone;//动画加载完成
    /**
     * Sent as the card id in most price queries. It is replaced by the CARD_ID_TRAVEL extra when
     * an activity result with code 110 arrives.
     */
    public String travelCardId = "0";//旅游卡权益ID
    public String monthText = ResourceUtils.getString(R.string.daily_rent_month);
    public String dayText = ResourceUtils.getString(R.string.daily_rent_day);
    /**
     * hourText and minuteText are the unit strings that formatTimeText removes from slot texts.
     */
    public String hourText = ResourceUtils.getString(R.string.daily_rent_hour_text);
    public String minuteText = ResourceUtils.getString(R.string.daily_rent_min_text);
    public Activity activity;
    /**
     * Sent with placeOrder as the string 0 or 1, and changed only when the credit score dialog is
     * confirmed.
     */
    public int checkboxTag = 0;//0:未选中 1:选中
    /**
     * Created in loadData. It receives the result codes that the switch in OrderBackDataController
     * does not handle itself.
     */
    public CertificationHelper certificationHelper;
    /**
     * Initialized when the activity object is constructed. onActivityResult uses it to look up the
     * chosen return parking's coordinates by id.
     */
    public ParkingListBeanDao parkingListDao = DalviVoApp.getDbInstance().getParkingListBeanDao();

    /**
     * Returns no URL. Page naming for tracking comes from getTrackProperties instead.
     */
    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.time_division_place_order_layout;
    }

    @Override
    public void initViews() {
        // Runs after initData2, once the model and the UI helper exist.
        loadData();
    }

    /**
     * Copies isCarIdEmpty into the model before construction, so the helper is built with the
     * final mode. It attaches to the window's content root view.
     */
    private void initUiHelper() {
        reserveCarModel.isAppointment = isCarIdEmpty;
        uiHelper = new TimeDivisionUiHelper(this, reserveCarModel, getWindow().findViewById(android.R.id.content));
    }

    /**
     * 动画
     */
    private void initView() {
        // On Lollipop and above, the Intent's car info is bound and the enter animation started
        // only when the shared-element transition ends; on older versions both happen at once.
        // carInfo is null when the Intent lacks PLACE_ORDER, and then only the animation runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setEnterSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onSharedElementEnd(List<String> names, List<View> sharedElements, List<View> sharedElementSnapshots) {
                    super.onSharedElementEnd(names, sharedElements, sharedElementSnapshots);
                    // The flag keeps binding and animation to the first call, even if the
                    // framework invokes this callback again.
                    if (!transitionDone) {
                        transitionDone = true;
                        if (carInfo != null) {
                            uiHelper.bindCarInfo(carInfo);
                        }
                        uiHelper.startEnterAnimation();
                    }
                }
            });
        } else {
            if (carInfo != null) {
                uiHelper.bindCarInfo(carInfo);
            }
            uiHelper.startEnterAnimation();
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // The certification helper is created before the presenter so that results routed to it
        // find it ready. Both use dialogLayer, which initData2 must already have found.
        // loadCarInfo sends the car type, car and take parking ids from the Intent; carId is empty
        // in appointment mode.
        initCertificationHelper();
        this.presenter = new PlaceOrderPresenter(this, this, dialogLayer);
        this.presenter.loadCarInfo(reserveCarModel.carTypeId, reserveCarModel.carId, reserveCarModel.takeParkingId);
    }

    private void initCertificationHelper() {
        // The appointment flag is passed by value at construction, so a later change to
        // reserveCarModel.isAppointment is not seen by this helper.
        certificationHelper = new CertificationHelper(this, 11, dialogLayer, reserveCarModel.isAppointment);
        certificationHelper.setListener(new CertificationHelper.OnResultListener() {
            @Override
            public void onCreditScore(String msg, boolean flag) {
                // Appointment mode shows the checkbox dialog, and confirming it places the order;
                // immediate mode lets the UI helper display the message.
                if (reserveCarModel.isAppointment) {
                    showCreditScoreAppointment(msg);
                } else {
                    showCreditScore(msg);
                }
            }

            @Override
            public void onCertification(int position, int isMortgageCert, OrderStateRespBean bean, String msg) {
                // Certification requests go to showCerticationDialog, which picks one of four
                // dialogs from isMortgageCert, position and the bean.
                showCerticationDialog(position, isMortgageCert, bean, msg);
            }

            @Override
            public void onPriceChange(String msg) {
                priceChangeRefresh(msg);
            }

            // SolteRia and generic message callbacks have empty handlers on this screen.
            @Override
            public void onSolteRiaCertification(int position, int isMortgageCert, SolteRiaConfirmResult result, String msg) {
            }

            @Override
            public void onMessage(String msg, Object data) {
            }
        });
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Reads the platform status_bar_height dimension. If the resource is missing, the height
        // stays 0 and the default layout is kept.
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Above 70 pixels, the car views move down, the background switches to the second drawable
        // at the dimen_197_dip height, and the series text gets a new margin.
        if(statusBarHeight > 70) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_CarEnergyState.getLayoutParams();
            layoutParams.topMargin = (int) ResourceUtils.getDimension(R.dimen.dimen_131_dip);
            rl_CarEnergyState.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) fl_CarContent.getLayoutParams();
            layoutParams2.topMargin = (int) ResourceUtils.getDimension(R.dimen.dimen_30_dip);
            fl_CarContent.setLayoutParams(layoutParams2);

            img_bg.setBackgroundResource(R.drawable.img_booking_topbg_time_division2);
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) img_bg.getLayoutParams();
            layoutParams3.height = (int) ResourceUtils.getDimension(R.dimen.dimen_197_dip);
            img_bg.setLayoutParams(layoutParams3);

            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) tv_carSeries.getLayoutParams();
            layoutParams4.topMargin = (int) ResourceUtils.getDimension(R.dimen.dimen_31_dip);
            tv_carSeries.setLayoutParams(layoutParams4);

        }
            // A fresh model is created on every initData2, so only values carried by the Intent
            // reach the new instance.
            reserveCarModel = new ReserveCarModel();
        context = this;
        activity = this;
        reserveCarModel.takeParkingId = getIntent().getStringExtra("takeParkingId");
        reserveCarModel.carTypeId = getIntent().getStringExtra(Constants.CAR_TYPE_ID);
        reserveCarModel.carId = getIntent().getStringExtra("carId");
        reserveCarModel.returnParkingId = getIntent().getStringExtra("returnParkingId");
        // Missing mileage and minute extras default to -1, the same value onActivityResult sets
        // when take and return parking coincide. pointTimeCount defaults to 0 and is later added
        // to route minutes.
        reserveCarModel.preMileage = getIntent().getFloatExtra(Constants.PRE_MILLEAGE, -1);
        reserveCarModel.preMinutes = getIntent().getFloatExtra(Constants.PRE_MINUTES, -1);
        reserveCarModel.appointmentKind = getIntent().getStringExtra(Constants.NOW_APPOINTMENT_KIND);
        reserveCarModel.timeDivisionType = getIntent().getStringExtra(Constants.DAILY_RENT_TIME_DIVISION_TYPE);
        reserveCarModel.pointTimeCount = getIntent().getFloatExtra(Constants.TIME_TRAVEL_POINT_TIME_COUNT, 0);

        reserveCarModel.companyId = getIntent().getStringExtra(Constants.carCompanyId);
        // May be null; the enter-transition code checks it before binding.
        carInfo = getIntent().getParcelableExtra(Constants.PLACE_ORDER);
        // The time model is kept only when its show time is non-empty, but its userTime is parsed
        // in every case. A ParseException leaves takeTime at 0.
        if (this.getIntent().getSerializableExtra("modelData") != null) {
            DailyRentTimeModelData destinationModelTime = (DailyRentTimeModelData) this.getIntent().getSerializableExtra("modelData");
            if (destinationModelTime != null) {//防空指针
                if (!TextUtils.isEmpty(destinationModelTime.getShowTime())) {//显示时间是不是为空，不为空把时间赋值进去
                    reserveCarModel.timeModelData = destinationModelTime;
                }
                // SimpleDateFormat parses in the device's default time zone, and getTime returns
                // milliseconds.
                SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date value = dateFmt.parse(destinationModelTime.getUserTime());
                    reserveCarModel.takeTime = value.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        //判断车辆ID是否为空，若为空。则进入预订状态。反则进入立即用车状态。
        if (TextUtils.isEmpty(reserveCarModel.carId)) {
            // isCarIdEmpty and the model flag are set together here and copied again in
            // initUiHelper, so they stay equal.
            isCarIdEmpty = true;
            reserveCarModel.isAppointment = true;
        } else {
            isCarIdEmpty = false;
            reserveCarModel.isAppointment = false;
        }

        // needEstimate is true only when a return parking id is present and
        // getQuerenYudingFeeYugu() returns 1. Any other value, or a missing return parking, gives
        // false.
        reserveCarModel.needEstimate = TextUtils.isEmpty(reserveCarModel.returnParkingId) || AppStatusManager.getInstance().getQuerenYudingFeeYugu() != 1 ? false : true;
        // Milliseconds become seconds and a one-day return is assumed: a parsed 5,000,000 ms gives
        // takeTime 5000 and returnTime 91400. With no parsed time both stay 0, and later queries
        // fall back to serverTime.
        if (reserveCarModel.takeTime != 0) {
            reserveCarModel.takeTime = reserveCarModel.takeTime / 1000;
            reserveCarModel.returnTime = reserveCarModel.takeTime + secondsPerDay;
        }
        // cityCode is left untouched when the device reports none.
        if (DeviceUtil.getCityCode() != null) {
            reserveCarModel.cityCode = DeviceUtil.getCityCode();
        }
        // Starts in non-rapid mode, so certification intents carry needjisu 01 unless isRapid is
        // set true later.
        reserveCarModel.isRapid = false;
        // initView needs uiHelper, so initUiHelper must run first. The login receiver is
        // registered last, after the model is filled.
        dialogLayer = findViewById(R.id.dialog_layer);
        initUiHelper();
        initView();
        registerLoginReceiver();
    }

    /**
     * 注册登陆之后的广播
     */
    private void registerLoginReceiver() {
        // Both LOGIN_ACTION and the literal action.login are accepted. Registration uses the
        // application-wide LocalBroadcastManager, so only in-process broadcasts arrive.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.LOGIN_ACTION);
        filter.addAction("action.login");
        loginReceiver = new LoginReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(loginReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a Sensors Data duration timer named for this screen's car details event.
        SensorsDataAPI.sharedInstance().trackTimerStart("timeDivisionDailyRentCarDetails");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Forwards onStop so the UI helper can react to the screen leaving view.
        uiHelper.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same application-context manager used at registration. The null
        // check covers an activity destroyed before registerLoginReceiver ran.
        if (loginReceiver != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(loginReceiver);
        }
    }


    @Override
    public void OrderBackDataController(int resultCodeData, String msg) {
        // This two-argument variant only toasts the message, whatever the code.
        DialogUtil.ToastMessage(msg);
    }

    /**
     * 车辆车辆详情业务清单数据逻辑判断
     */
    @Override
    public void OrderBackDataController(int resultCodeData, final String msg, Object data) {
        // Listed codes toast, open a dialog or navigate. Anything not listed goes to the
        // certification helper together with the UI helper's customer info, and several cases also
        // fall back to the helper when no payload is attached.
        switch (resultCodeData) {
            case 1232:
                DialogUtil.ToastMessage(msg);
                break;
            // For 1238, 1211 and 1212, a payload means the message is only toasted; without one,
            // the certification helper decides what to show.
            case 1238:
            case 1211:
                if (data != null) {
                    DialogUtil.ToastMessage(msg);
                } else {
                    certificationHelper.handleResult(resultCodeData, msg, data, uiHelper.customerInfo);
                }
                break;
            case 1212:
                if (data != null) {
                    DialogUtil.ToastMessage(msg);
                } else {
                    certificationHelper.handleResult(resultCodeData, msg, data, uiHelper.customerInfo);
                }
                break;
            case 1354:
                // Schedules finish() 2000 ms ahead and then toasts, so the message shows for about
                // two seconds before the screen closes.
                AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
                DialogUtil.ToastMessage(msg);
                break;
            case 7301:
                // An OrderStateRespBean payload is handed to OrderNavigator, any other payload
                // type is toasted, and a null payload goes to the certification helper.
                if (data != null) {
                    if (data instanceof OrderStateRespBean) {
                        OrderNavigator.navigate(this, (OrderStateRespBean) data);
                    } else {
                        DialogUtil.ToastMessage(msg);
                    }
                } else {
                    certificationHelper.handleResult(resultCodeData, msg, data, uiHelper.customerInfo);
                }
                break;
            //补全资料相关
            case 7102:
                // Shows the completion prompt. The positive button opens CertificationActivityNew
                // at position 1 with buquan true through startActivity, so nothing returns to
                // onActivityResult; cancel only dismisses.
                EventTracker.trackCompleteCertDialogShow();
                new DarkDialog.Builder(context)
                        .setPositiveText("去完善")
                        .setTitle("补全证件·即可用车")
                        .setTitleBold(true)
                        .setShowNegative(true)
                        .setNegativeText(context.getResources().getString(R.string.cancel))
                        .setCanceledOnTouchOutside(false)
                        .setContent(Html.fromHtml("<body>\n" +
                                "\n" +
                                "<font color='#9A000000'>为了用车安全，需补全证件才可用车</font>\n" +
                                "\n" +
                                "<font color='#02D644'>秒审核·不等待！</font>\n" +
                                "\n" +
                                "\n" +
                                "</body>"))
                        .setDialogLayer(dialogLayer)
                        .setPositiveListener(new DarkDialog.ButtonListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();
                                EventTracker.trackCompleteCertClick();
                                Intent intent = new Intent(context, CertificationActivityNew.class);
                                intent.putExtra("position", 1);
                                intent.putExtra("frompageid", "002");
                                intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                                intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                                intent.putExtra("carId", reserveCarModel.carId);
                                intent.putExtra("buquan", true);
                                // isRapid is read when the button is pressed, not when the dialog
                                // is built.
                                intent.putExtra("needjisu", reserveCarModel.isRapid ? "04" : "01");
                                context.startActivity(intent);
                            }
                        })
                        .setNegativeListener(new DarkDialog.ButtonListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();
                            }
                        }).build().show();
                break;
            case 2312:
            case 2313:
            case 2311:
                // These three codes share a notice built with setShowNegative(false); both
                // listeners only dismiss.
                new DarkDialog.Builder(context)
                        .setTitle(context.getString(R.string.Warm_prompt))
                        .setPositiveText(context.getString(R.string.confirm_ok))
                        .setContent(msg)
                        .setStyle(1)
                        .setShowNegative(false)
                        .setNegativeText(context.getResources().getString(R.string.cancel))
                        .setDialogLayer(dialogLayer).setPositiveListener(new DarkDialog.ButtonListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                }).setNegativeListener(new DarkDialog.ButtonListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
                break;
            case 2310:
                // With no payload, the helper handles the code. With an OrderStateRespBean whose
                // url is non-null, a purchase dialog opens; otherwise nothing is shown.
                if (data == null) {
                    certificationHelper.handleResult(resultCodeData, msg, data, uiHelper.customerInfo);
                } else if (data instanceof OrderStateRespBean) {
                    final OrderStateRespBean bean = (OrderStateRespBean) data;
                    if (bean.getUrl() != null) {
                        new DarkDialog.Builder(context)
                                .setPositiveText("去购买")
                                .setShowNegative(true)
                                .setNegativeText(context.getResources().getString(R.string.cancel))
                                .setCanceledOnTouchOutside(false)
                                .setTitle(context.getResources().getString(R.string.dalvivo_tips))
                                .setDialogLayer(dialogLayer)
                                .setContent(bean.content)
                                .setPositiveListener(new DarkDialog.ButtonListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        // dismiss runs only inside this check, so an empty url
                                        // leaves the dialog open after the tap.
                                        if (!TextUtils.isEmpty(bean.getUrl())) {
                                            Intent intent = new Intent(context,
                                                    WebActivity.class);
                                            intent.putExtra("url", bean.getUrl());
                                            context.startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setNegativeListener(new DarkDialog.ButtonListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();
                            }
                        }).build().show();
                    }
                }
                break;
            case 2007:
            case 1005:
                // Codes 2007 and 1005 pass isMortgageCert 0 and position 3, so the first branch of
                // showCerticationDialog is skipped and the deposit prompt is shown.
                showCerticationDialog(3, 0, null, msg);
                break;
            case 7402:
                new DarkDialog.Builder(context)
                        .setPositiveText(context.getString(R.string.confirm_ok))
                        .setContent(msg)
                        .setDialogLayer(dialogLayer)
                        .setPositiveListener((dialog) -> {
                            // Confirming fetches the price again with card id 0 instead of the
                            // stored travelCardId, then dismisses.
                            refreshCarInfo("0");
                            dialog.dismiss();
                        }).build()
                        .show();
                break;
            case 1204:
                new DarkDialog.Builder(context)
                        .setPositiveText(context.getString(R.string.confirm_ok))
                        .setContent(msg)
                        .setDialogLayer(dialogLayer)
                        .setPositiveListener((dialog) -> dialog.dismiss()).build().show();
                break;
            default:
                // Unlisted codes, including success paths, are resolved by the certification
                // helper, whose listener can call back into showCreditScore, showCerticationDialog
                // or priceChangeRefresh.
                certificationHelper.handleResult(resultCodeData, msg, data, uiHelper.customerInfo);
                break;
        }
    }

    @Override
    public void onSubScribeTimeData(DailyRentTakeCarTimeBean mDailyRentTimeBean) {
        // A new DailyRentTimeHelper is built from the current time model and the server's slot
        // data.
        dailyRentTimeHelper = new DailyRentTimeHelper(this, reserveCarModel.timeModelData);

        // reserveCarModel.timeModelData must be non-null here. initData2 sets it only when the
        // Intent's modelData has a non-empty show time.
        reserveCarModel.timeModelData.setCurrentFromPage("DailyRentManager");
        final int latestReservationTime = mDailyRentTimeBean.getLatestReservationTime();//最晚预定时间
        dailyRentTimeHelper.setTimeBean(mDailyRentTimeBean);
        //显示时间重新赋值
        dailyRentTimeHelper.setCallback(new DailyRentTimeHelper.Callback() {

            @Override
            public void onTimeSelected(DailyRentTimeModelData timeModelData) {

                String startDateHome = timeModelData.getStartDateHome();//用来判断是月日还是明天。
                String startTimeTempHome = timeModelData.getStartTimeTempHome();//获取时间的显示时间的全数据。
                // Builds the date part by passing the selection's start time and
                // latestReservationTime + 1 to DateUtils.getDateAfterDays. It then appends the
                // slot time, with the units rewritten by formatTimeText.
                String userTime = DateUtils.getDateAfterDays(timeModelData.getmStartTime(), latestReservationTime + 1) + " " + formatTimeText(startTimeTempHome);

                List<String> dateTime = DateUtils.getRecentDates();
                //前两天分别显示为今天、明天
                for (int i = 0; i < dateTime.size(); i++) {
                    // startDateHome is compared with the recent dates list: a match at index 0
                    // becomes the today label and a match at index 1 the tomorrow label. After a
                    // replacement the text no longer equals a date, so later entries do not match
                    // again; other dates stay as given.
                    String dateText = dateTime.get(i);
                    if (dateText.equals(startDateHome) && i == 0) {
                        startDateHome = ResourceUtils.getString(R.string.daily_rent_today);
                    }
                    if (dateText.equals(startDateHome) && i == 1) {
                        startDateHome = ResourceUtils.getString(R.string.daily_rent_tomorrow);
                    }
                }
                //获取用车时间
                reserveCarModel.takeTimeText = "";
                // A slot text of six characters or fewer leaves takeTimeText empty, and the show
                // time is then formatted with an empty string.
                if (startTimeTempHome.length() > 6) {
                    reserveCarModel.takeTimeText = startDateHome + formatTimeText(startTimeTempHome).trim();
                }
                //重新组合时间
                reserveCarModel.userTime = userTime + ":00";
                //换算成秒
                reserveCarModel.takeTime = DateUtils.parseTime(userTime) / 1000;
                //还车时间 = 取车时间 + 租期天数
                reserveCarModel.returnTime = reserveCarModel.takeTime + secondsPerDay * reserveCarModel.rentDays;
                // userTime gets :00 appended and is parsed to milliseconds, which become seconds;
                // returnTime adds rentDays whole days. For example, takeTime 1000 with rentDays 3
                // gives 260200. returnTimeText multiplies back to milliseconds for formatting.
                reserveCarModel.returnTimeText = DateUtils.formatTime(reserveCarModel.returnTime * 1000);

                // Stores the chosen time's millisecond value as text on the time model.
                String TimeUpLoad = "" + DateUtils.parseTime(userTime);
                if (!TextUtils.isEmpty(TimeUpLoad)) {
                    reserveCarModel.timeModelData.setTimeUpLoad(TimeUpLoad);
                }
                if (!TextUtils.isEmpty(reserveCarModel.userTime)) {
                    reserveCarModel.timeModelData.setUserTime(reserveCarModel.userTime);
                }

                final String showTime = String.format(ResourceUtils.getString(R.string.daily_rent_get_car2), reserveCarModel.takeTimeText);
                uiHelper.setPickDate(showTime);
                reserveCarModel.timeModelData.setShowTime(showTime);
                // Only appointment mode fetches a new price after a time is picked, and only once
                // a take time exists. The query sends the model's abatement and the current
                // travelCardId.
                if (isCarIdEmpty && reserveCarModel.takeTime != 0) {//重新选择时间的时候当前为预定车辆的状况的时候才会去更新价格。
                    presenter.queryPrice(reserveCarModel.takeParkingId,
                            reserveCarModel.returnParkingId,
                            reserveCarModel.carTypeId,
                            reserveCarModel.carId,
                            reserveCarModel.takeTime,
                            reserveCarModel.returnTime,
                            reserveCarModel.preMileage, reserveCarModel.preMinutes, reserveCarModel.abatement, String.valueOf(reserveCarModel.insuranceFlag), travelCardId, reserveCarModel.appointmentKind, reserveCarModel.timeDivisionType, reserveCarModel.companyId, uiHelper.selectedFeeType);
                }
                // After each selection that produced a show time, the updated time model is
                // broadcast locally.
                if (null != reserveCarModel.timeModelData && !TextUtils.isEmpty(reserveCarModel.timeModelData.getShowTime())) {//主动发送一次广播
                    sendPlaceOrderBroadcast();
                }
            }

            // Closing the picker without choosing changes nothing.
            @Override
            public void onCancel() {

            }
        });
        // The model's time data is replaced by whatever the helper returns, so later selections
        // and broadcasts use that object.
        reserveCarModel.timeModelData = dailyRentTimeHelper.getTimeModelData();
    }

    public void setInsuranceFlag(int insuranceFlag) {
        // Only stored. It takes effect on the next queryPrice or placeOrder, and refreshCarInfo
        // may override it from the coupon list.
        reserveCarModel.insuranceFlag = insuranceFlag;
    }


    @Override
    public void setOrderPreApply(DailyRentOrderJustBean mDailyRentOrderJustBean) {
        // A null pre-apply result is ignored. With orderFlag 1, a car count of 0 or less stops
        // with a notice; otherwise a full period or isCanBooked 0 stops. Each stop shows a dialog
        // and places nothing, and orderFlag must be non-null because equals is called on it.
        if (mDailyRentOrderJustBean == null) return;
        reserveCarModel.orderPreApply = mDailyRentOrderJustBean;
        int carCount = mDailyRentOrderJustBean.getCarCount();
        int full = mDailyRentOrderJustBean.getFull();
        int isCanBooked = mDailyRentOrderJustBean.getIsCanBooked();
        if (uiHelper.orderFlag.equals("1")) {
            if (carCount <= 0) {
                showNoticeDialog(ResourceUtils.getString(R.string.daily_rent_parking_now_no_car));
                return;
            }
        } else {
            if (full == 1) {//预订时间内无车
                showNoticeDialog(ResourceUtils.getString(R.string.daily_rent_time_no_car));
                return;
            }
            if (isCanBooked == 0) {//是否可预约
                showNoticeDialog(ResourceUtils.getString(R.string.daily_rent_is_not_subscribe_parking));
                return;
            }

        }

        // A missing take parking id ends with a toast. Otherwise the order goes out with the times
        // as second strings and checkboxTag as the string 0 or 1.
        if (TextUtils.isEmpty(reserveCarModel.takeParkingId)) {
            DialogUtil.ToastMessage(ResourceUtils.getString(R.string.daily_rent_please_select_parking));
            return;
        }
        presenter.placeOrder(reserveCarModel.carTypeId,
                reserveCarModel.takeParkingId,
                String.valueOf(reserveCarModel.takeTime),
                String.valueOf(reserveCarModel.returnTime),
                uiHelper.rentType,
                reserveCarModel.extraInfo, reserveCarModel.abatement, String.valueOf(reserveCarModel.ableCoupons), reserveCarModel.insuranceFlag, String.valueOf(checkboxTag), reserveCarModel.isRapid, "1"
                , reserveCarModel.companyId, uiHelper.selectedFeeType, uiHelper.contractNames);
    }

    /**
     * 绑定车辆信息
     */
    @Override
    public void bindCarInfo(PlaceOrderCarInfo carInfo) {
        // Fresh car info from the presenter goes straight to the UI helper, separate from the
        // Intent's carInfo that is bound during the enter transition.
        uiHelper.bindCarInfo(carInfo);
    }

    private void sendPlaceOrderBroadcast() {
        // Sends the current time model under MODELDATA_TIME, with an action string naming
        // PlaceOrderActivity, on the application LocalBroadcastManager. The model travels as the
        // same Serializable type read in initData2.
        Intent intent = new Intent();
        intent.setAction("com.jaldelin.dalvivo.module.home.activity.PlaceOrderActivity");
        intent.putExtra(Constants.MODELDATA_TIME, reserveCarModel.timeModelData);
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
    }

    /**
     * 将时间文案中的小时单位替换为冒号，并去掉分钟单位
     */
    private String formatTimeText(String textTime) {
        // The hour unit becomes a colon and the minute unit is dropped, so 10, the hour unit, 30
        // and the minute unit become 10:30. The caller must pass a non-null string.
        String replaceAll = textTime.replace(hourText, ":").replace(minuteText, "");
        return replaceAll;
    }

    @Override
    public void refreshCarInfo(String cardId) {

        // Sets the insurance flag from the car card's abatement list, then fetches the price with
        // the given card id. One entry named insuranceFlag sets insuranceFlag 1 and abatement 0;
        // one entry of any other name, or an empty list, clears the flag. A null list or two or
        // more entries leave both fields as they are.
        List<AbatementEntity> abatementList = null;
        if (reserveCarModel.mapTimeEntity != null && reserveCarModel.mapTimeEntity.getCarCard() != null) {
            abatementList = reserveCarModel.mapTimeEntity.getCarCard().abatementList;
        }
        if (abatementList != null) {
            if (abatementList.size() == 1) {
                if (TextUtils.equals(abatementList.get(0).getAbatementName(), "insuranceFlag")) {
                    reserveCarModel.insuranceFlag = 1;
                    reserveCarModel.abatement = "0";
                } else {
                    //其它优惠券
                    reserveCarModel.insuranceFlag = 0;
                }
            } else if (abatementList.size() == 0) {//优惠券没有了
                reserveCarModel.insuranceFlag = 0;
            }
        }

        // With no chosen time, the query uses serverTime and serverTime plus one day, so
        // serverTime 2000 gives 2000 and 88400. rentDays is not used here, unlike onActivityResult
        // and the login receiver.
        long takeTime = reserveCarModel.takeTime == 0 ? reserveCarModel.serverTime : reserveCarModel.takeTime;
        long returnTime = reserveCarModel.returnTime == 0 ? reserveCarModel.serverTime + secondsPerDay : reserveCarModel.returnTime;
        // ableCoupons is the abatement string, so the 0 set above for insuranceFlag is what gets
        // sent.
        String ableCoupons = reserveCarModel.abatement;
        presenter.queryPrice(reserveCarModel.takeParkingId,
                reserveCarModel.returnParkingId,
                reserveCarModel.carTypeId,
                reserveCarModel.carId,
                takeTime,
                returnTime,
                reserveCarModel.preMileage, reserveCarModel.preMinutes, ableCoupons,
                String.valueOf(reserveCarModel.insuranceFlag), cardId, reserveCarModel.appointmentKind, reserveCarModel.timeDivisionType, reserveCarModel.companyId, uiHelper.selectedFeeType);
    }

    @Override
    public void refreshCarInfo() {
        // Same coupon and time handling as the card-id variant, but it sends the stored
        // travelCardId. The price-change dialog, route results, valuation and the card result use
        // this one.
        List<AbatementEntity> abatementList = null;

        if (reserveCarModel.mapTimeEntity != null && reserveCarModel.mapTimeEntity.getCarCard() != null) {
            abatementList = reserveCarModel.mapTimeEntity.getCarCard().abatementList;
        }
        if (abatementList != null) {
            if (abatementList.size() == 1) {
                if (TextUtils.equals(abatementList.get(0).getAbatementName(), "insuranceFlag")) {
                    reserveCarModel.insuranceFlag = 1;
                    reserveCarModel.abatement = "0";
                } else {
                    //其它优惠券
                    reserveCarModel.insuranceFlag = 0;
                }

            } else if (abatementList.size() == 0) {//优惠券没有了
                reserveCarModel.insuranceFlag = 0;
            }
        }

        long takeTime = reserveCarModel.takeTime == 0 ? reserveCarModel.serverTime : reserveCarModel.takeTime;
        long returnTime = reserveCarModel.returnTime == 0 ? reserveCarModel.serverTime + secondsPerDay : reserveCarModel.returnTime;
        String ableCoupons = reserveCarModel.abatement;
        presenter.queryPrice(reserveCarModel.takeParkingId,
                reserveCarModel.returnParkingId,
                reserveCarModel.carTypeId,
                reserveCarModel.carId,
                takeTime,
                returnTime,
                reserveCarModel.preMileage, reserveCarModel.preMinutes, ableCoupons,
                String.valueOf(reserveCarModel.insuranceFlag), travelCardId, reserveCarModel.appointmentKind, reserveCarModel.timeDivisionType, reserveCarModel.companyId, uiHelper.selectedFeeType);
    }

    @Override
    public void setLimitView(BookLimitEntity bookLimitEntity) {
        // Booking limits are rendered entirely by the UI helper.
        uiHelper.setLimitView(bookLimitEntity);
    }

    public void setAbatement(String abatement) {
        // Stored for the next request; refreshCarInfo overwrites it with 0 when the card list
        // holds only insuranceFlag.
        reserveCarModel.abatement = abatement;
    }

    /**
     * 冬季相关数据
     */
    @Override
    public void setWinterData(WinterModel winterModel) {
        // Winter data is kept on the shared model only.
        reserveCarModel.winterModel = winterModel;
    }

    @Override
    public void setStatusBar() {
        // Sets dark status bar icons and a transparent bar over img_bg.
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this, img_bg);
    }


    @Override
    public void toLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Request code 1001 is matched in onActivityResult, which fetches the price again when the
        // login screen returns data.
        startActivityForResult(intent, 1001);
    }


    @Override
    public void onBackPressed() {
        // The UI helper sees the back press before the superclass handling runs.
        uiHelper.onBackPressed();
        super.onBackPressed();
    }

    /**
     * 身份认证弹窗
     */
    public void showCerticationDialog(final int position, final int isMortgageCert, final OrderStateRespBean data, final String msg) {
        // Four dialogs are chosen in order: isMortgageCert 1 wins over any position, then position
        // 3, then a bean with rapidCertification, then the plain certification prompt. Each
        // positive button opens CertificationActivityNew for the given position with request code
        // 0x65. isRapid is captured once here, so needjisu reflects the state when the dialog was
        // built.
        final boolean isJiSu = reserveCarModel.isRapid;
        if (isMortgageCert == 1) {
            EventTracker.trackCertRejectedDialogShow();
            new DarkDialog.Builder(this)
                    .setPositiveText("重新提交")
                    .setNegativeText("我知道了")
                    .setShowNegative(true)
                    .setTitle("证件审核未通过")
                    .setContent(msg)
                    .setDialogLayer(dialogLayer).setPositiveListener(new DarkDialog.ButtonListener() {
                @Override
                public void onClick(DarkDialog dialog) {
                    dialog.dismiss();
                    EventTracker.trackCertResubmitClick();
                    Intent intent = new Intent(context, CertificationActivityNew.class);
                    intent.putExtra("position", position);
                    intent.putExtra("frompageid", "002");
                    intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                    intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                    intent.putExtra("carId", reserveCarModel.carId);
                    intent.putExtra("needjisu", isJiSu ? "04" : "01");
                    startActivityForResult(intent, 0x65);
                }
            })
                    .setNegativeListener(new DarkDialog.ButtonListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .build().show();
        } else if (position == 3) {
            // Deposit prompt. For example, result code 2007 arrives here with position 3 and
            // isMortgageCert 0.
            EventTracker.trackDepositDialogShow();
            new DarkDialog.Builder(this)
                    .setPositiveText("履约保证金")
                    .setNegativeText("暂不")
                    .setShowNegative(true)
                    .setTitle("用车就差一步")
                    .setContent(msg)
                    .setDialogLayer(dialogLayer).setPositiveListener(new DarkDialog.ButtonListener() {
                @Override
                public void onClick(DarkDialog dialog) {
                    dialog.dismiss();
                    EventTracker.trackDepositClick();
                    Intent intent = new Intent(context, CertificationActivityNew.class);
                    intent.putExtra("position", position);
                    intent.putExtra("frompageid", "002");
                    intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                    intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                    intent.putExtra("carId", reserveCarModel.carId);
                    intent.putExtra("needjisu", isJiSu ? "04" : "01");
                    startActivityForResult(intent, 0x65);
                }
            }).setNegativeListener(dialog -> dialog.dismiss())
                    .build().show();
        } else {
            // A null bean or rapidCertification false selects the plain certification prompt in
            // the else branch.
            if (data != null && data.rapidCertification) {
                EventTracker.trackRapidCertDialogShow();
                new DarkDialog.Builder(this)
                        .setPositiveText("极速认证")
                        .setNegativeText("暂不")
                        .setShowNegative(true)
                        .setTitle("需先完成认证·即可用车")
                        .setContent(Html.fromHtml("<body>\n" +

                                "\n" +

                                "<font color='#9A000000'>首次用车免驾驶证上传，先用车后补全</font>\n" +

                                "\n" +

                                "<font color='#02D644'>秒审核·不等待！</font>\n" +

                                "\n" +

                                "\n" +

                                "</body>"))
                        .setDialogLayer(dialogLayer).setPositiveListener(new DarkDialog.ButtonListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                        EventTracker.trackRapidCertClick();
                        Intent intent = new Intent(context, CertificationActivityNew.class);
                        intent.putExtra("position", position);
                        intent.putExtra("frompageid", "002");
                        intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                        intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                        intent.putExtra("carId", reserveCarModel.carId);
                        intent.putExtra("needjisu", isJiSu ? "04" : "01");
                        startActivityForResult(intent, 0x65);
                    }
                })
                        .setNegativeListener(dialog -> dialog.dismiss())
                        .build().show();
            } else {
                // 去认证
                EventTracker.trackCertDialogShow();
                new DarkDialog.Builder(this)
                        .setPositiveText("去认证")
                        .setNegativeText("暂不")
                        .setShowNegative(true)
                        .setTitle("需先完成认证·即可用车")
                        .setContent(Html.fromHtml("<body>\n" +
                                "\n" +
                                "<font color='#9A000000'>需上传身份证+驾驶证完成用车资格认证</font>\n" +
                                "\n" +
                                "<font color='#02D644'>秒审核·不等待！</font>\n" +
                                "\n" +
                                "\n" +
                                "</body>"))
                        .setDialogLayer(dialogLayer).setPositiveListener(new DarkDialog.ButtonListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                        EventTracker.trackCertClick();
                        Intent intent = new Intent(context, CertificationActivityNew.class);
                        intent.putExtra("position", position);
                        intent.putExtra("frompageid", "002");
                        intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                        intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                        intent.putExtra("carId", reserveCarModel.carId);
                        intent.putExtra("needjisu", isJiSu ? "04" : "01");
                        startActivityForResult(intent, 0x65);
                    }
                }).setNegativeListener(dialog -> dialog.dismiss())
                        .build().show();
            }
        }
    }


    /**
     * 去支付预约金
     */
    @Override
    public void showBookFeeDialog(final OrderStateRespBean bean) {
        // Does nothing for a null bean. The body is the model's bookFeeText; paying opens
        // DailyRentalPayActivity with the bean's appointment and order ids and closes this screen,
        // while cancel keeps it open.
        if (bean == null) return;
        String payFee = reserveCarModel.bookFeeText;
        new DarkDialog.Builder(context)
                .setTitleBold(true)
                .setContent(payFee)
                .setPositiveText(getString(R.string.confrim_pay))
                .setNegativeText(getString(R.string.cancel))
                .setShowNegative(true)
                .setTitle(getString(R.string.confirm_pay_book_fee))
                .setDialogLayer(dialogLayer)
                .setNegativeListener(new DarkDialog.ButtonListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setPositiveListener(new DarkDialog.ButtonListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(context,
                                DailyRentalPayActivity.class);
                        intent.putExtra("appointmentId", bean.getAppointmentId());
                        intent.putExtra("orderid", bean.getOrderId());
                        startActivity(intent);
                        finish();
                    }
                }).build().show();
    }

    public void showCreditScore(String msg) {
        // Immediate mode shows the credit message through the UI helper rather than in a dialog.
        uiHelper.showCreditScore(msg);
    }

    /**
     * 信誉分弹窗
     */
    public void showCreditScoreAppointment(String msg) {
        // The checkbox row starts from the current checkboxTag, stored as its view tag; each tap
        // flips the tag between 0 and 1 and swaps the checkbox image.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_content_view, null);
        RelativeLayout rl_selectTips = (RelativeLayout) view.findViewById(R.id.rl_selectTips);
        final ImageView selectImage = (ImageView) view.findViewById(R.id.img_select);
        TypefaceTextView tv_textScoreTips = (TypefaceTextView) view.findViewById(R.id.tv_textScoreTips);
        // A null or empty message shows blank text.
        tv_textScoreTips.setText(TextUtils.isEmpty(msg) ? "" : msg);
        rl_selectTips.setTag(checkboxTag);

        rl_selectTips.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The tag is set to an Integer before any click can happen, so the unboxing cast
                // holds.
                int v_tag = (int) v.getTag();
                if (v_tag == 0) {
                    v.setTag(1);
                    selectImage.setImageResource(R.drawable.img_checkbox2_select);
                } else {
                    v.setTag(0);
                    selectImage.setImageResource(R.drawable.img_checkbox2);
                }
                // Reports the click to Sensors Data.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Cancel discards the toggled state, while continue copies it into checkboxTag and sends
        // the order.
        new DarkDialog.Builder(context)
                .setTitle(getString(R.string.Warm_prompt))
                .setPositiveText(getString(R.string.cancel_order_continue))
                .setNegativeText(getString(R.string.cancel))
                .setShowNegative(true)
                .setContentView(view)
                .setContentMarginTop((int) ResourceUtils.getDimension(R.dimen.dimen_29_dip))
                .setPositiveListener(new DarkDialog.ButtonListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        // Continuing sends the state the checkbox row shows as checkboxTag.
                        checkboxTag = (int) rl_selectTips.getTag();
                        requestPriceQuote();
                        dialog.dismiss();
                    }
                }).setNegativeListener(new DarkDialog.ButtonListener() {
            @Override
            public void onClick(DarkDialog dialog) {
                dialog.dismiss();
            }
        }).build().show();
    }

    private void requestPriceQuote() {
        // Submits the order through presenter.placeOrder with the same arguments as
        // setOrderPreApply, but without its availability and take-parking checks. A null model
        // does nothing.
        if (reserveCarModel == null) return;
        String ableCoupons = String.valueOf(reserveCarModel.ableCoupons);
        String ability = reserveCarModel.abatement;
        presenter.placeOrder(reserveCarModel.carTypeId,
                reserveCarModel.takeParkingId,
                String.valueOf(reserveCarModel.takeTime),
                String.valueOf(reserveCarModel.returnTime),
                uiHelper.rentType,
                reserveCarModel.extraInfo, ability, ableCoupons, reserveCarModel.insuranceFlag, String.valueOf(checkboxTag), reserveCarModel.isRapid, "1"
                , reserveCarModel.companyId, uiHelper.selectedFeeType, uiHelper.contractNames);
    }

    private void showNoticeDialog(String msg) {
        // Has a single acknowledge button and an empty dismiss listener, so closing it has no
        // further effect; callers return right after showing it.
        new DarkDialog.Builder(context)
                .setPositiveText(ResourceUtils.getString(R.string.know))
                .setContent(msg)
                .setDialogLayer(dialogLayer)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setPositiveListener(new DarkDialog.ButtonListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * 跳转日租下单页面
     */
    public void stepDailyRent() {
        // Hands the current model to DailyRentPlaceOrderActivity. takeTime goes in seconds under
        // SRATE_TIME, the division type is fixed to 2 and the source marker names this activity;
        // this screen stays open.
        Intent intent = new Intent(this, DailyRentPlaceOrderActivity.class);
        intent.putExtra("takeParkingId", reserveCarModel.takeParkingId);
        intent.putExtra("carId", reserveCarModel.carId);
        intent.putExtra(Constants.CAR_TYPE_ID, reserveCarModel.carTypeId);
        intent.putExtra("returnParkingId", reserveCarModel.returnParkingId);
        intent.putExtra(Constants.SRATE_TIME, reserveCarModel.takeTime);
        intent.putExtra(Constants.PLACE_ORDER, carInfo);
        intent.putExtra(Constants.PRE_MILLEAGE, reserveCarModel.preMileage);
        intent.putExtra(Constants.PRE_MINUTES, reserveCarModel.preMinutes);
        intent.putExtra(Constants.NOW_APPOINTMENT_KIND, reserveCarModel.appointmentKind);

        if (!TextUtils.isEmpty(reserveCarModel.appointmentKind)) {
            intent.putExtra(Constants.NOW_APPOINTMENT_KIND, reserveCarModel.appointmentKind);
        }
        intent.putExtra(Constants.DAILY_RENT_TIME_DIVISION_TYPE, "2");
        intent.putExtra(Constants.TIME_DIVISION_TO_DAILY_RENT_TYPE, "TimeDivisionPlaceOrderActivity");
        intent.putExtra(Constants.MODELDATA_TIME, reserveCarModel.timeModelData);
        startActivity(intent);
    }

    @Override
    public void priceChangeRefresh(String msg) {
        // Built with setCanceledOnTouchOutside(false) and no negative button. Acknowledging
        // fetches the price again with the stored card id before dismissing.
        new DarkDialog.Builder(context)
                .setPositiveText(context.getResources().getString(R.string.know_2))
                .setShowNegative(false)
                .setTitleBold(true)
                .setCanceledOnTouchOutside(false)
                .setContent(msg)
                .setDialogLayer(dialogLayer)
                .setTitle(context.getString(R.string.Warm_prompt))
                .setPositiveListener(new DarkDialog.ButtonListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        refreshCarInfo();
                        dialog.dismiss();
                    }
                }).build().show();
    }


    @Override
    public JSONObject getTrackProperties() throws JSONException {
        if (reserveCarModel != null) {
            // Appointment mode reports page xd_fs_yyyc and immediate mode xd_fs_ljyc; before the
            // model exists, no properties are returned.
            return PageNameApi.getPageName(reserveCarModel.isAppointment ? "xd_fs_yyyc" : "xd_fs_ljyc");
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an Intent is ignored, including the result-code branches such as 102
        // that read no extras.
        if (data == null) {
            return;
        }
        // Take time falls back to serverTime, and return time is take time plus rentDays days;
        // serverTime 3000 with rentDays 1 gives 89400.
        long takeTime = reserveCarModel.takeTime == 0 ? reserveCarModel.serverTime : reserveCarModel.takeTime;
        long returnTime = takeTime + reserveCarModel.rentDays * secondsPerDay;
        // Request codes are tested first. Result codes 101, 102 and 110 are checked only when the
        // request code is none of 1001, 1002 or 3040, for instance for a certification screen
        // started with 0x65.
        if (requestCode == 1001) {
            presenter.queryPrice(reserveCarModel.takeParkingId,
                    reserveCarModel.returnParkingId,
                    reserveCarModel.carTypeId,
                    reserveCarModel.carId,
                    takeTime,
                    returnTime,
                    reserveCarModel.preMileage, reserveCarModel.preMinutes, reserveCarModel.abatement, String.valueOf(reserveCarModel.insuranceFlag), travelCardId, reserveCarModel.appointmentKind, reserveCarModel.timeDivisionType, reserveCarModel.companyId, uiHelper.selectedFeeType);

        } else if (requestCode == 1002) {
            // skipPriceRefresh on the model suppresses the new price query for request 1002.
            if (!reserveCarModel.skipPriceRefresh) {
                presenter.queryPrice(reserveCarModel.takeParkingId,
                        reserveCarModel.returnParkingId,
                        reserveCarModel.carTypeId,
                        reserveCarModel.carId,
                        takeTime,
                        returnTime,
                        reserveCarModel.preMileage, reserveCarModel.preMinutes, reserveCarModel.abatement, String.valueOf(reserveCarModel.insuranceFlag), travelCardId, reserveCarModel.appointmentKind, reserveCarModel.timeDivisionType, reserveCarModel.companyId, uiHelper.selectedFeeType);
            }

        } else if (requestCode == 3040) {//切换还车网点
            // The chosen return parking replaces returnParkingId and sets needEstimate and
            // parkingChanged. Its coordinates come from the local parking table; if the id is not
            // stored there, returnLat and returnLon keep their previous values.
            ParkingDetailsInfoEntity detailsInfoEntity = (ParkingDetailsInfoEntity) data.getParcelableExtra(Constants.BUNDLE_PARKINGENTITY);
            if (detailsInfoEntity != null) {
                reserveCarModel.returnParkingId = detailsInfoEntity.parkingId;
                reserveCarModel.needEstimate = true;
                reserveCarModel.parkingChanged = true;//网点切换有关
                if (!TextUtils.isEmpty(reserveCarModel.returnParkingId)) {
                    ParkingListBean unique = parkingListDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(reserveCarModel.returnParkingId)).unique();
                    if (unique != null) {
                        reserveCarModel.returnLat = unique.getLat();
                        reserveCarModel.returnLon = unique.getLon();
                    }
                    // With a device way point, the route from take to return parking passes
                    // through it. Route distance becomes preMileage, and route time plus
                    // pointTimeCount becomes preMinutes, before the price is fetched; time 25 with
                    // pointTimeCount 10 gives 35.
                    WayPoint mWayPoint = DeviceUtil.getWayPoint();
                    LatLng reserveCarLatLng = new LatLng(reserveCarModel.takeLat, reserveCarModel.takeLon);//取车网点的
                    LatLng starReserveCarModellngLat = new LatLng(reserveCarModel.returnLat, reserveCarModel.returnLon);//还车网点的
                    if (mWayPoint != null) {
                        ArrayList<LatLonPoint> passedByPoints = new ArrayList<LatLonPoint>();
                        passedByPoints.add(new LatLonPoint(mWayPoint.getLat(), mWayPoint.getLon()));
                        new RouteCalculator().calculate(reserveCarLatLng, starReserveCarModellngLat, passedByPoints).getRouteInfo(new RouteResultCallback() {
                            @Override
                            public void onRouteResult(float keyDistance, float distance, float time) {
                                reserveCarModel.preMileage = distance;
                                reserveCarModel.preMinutes = time + reserveCarModel.pointTimeCount;
                                refreshCarInfo();
                            }
                        });
                    } else {
                        // Without a way point, when take and return parking are the same, no route
                        // is computed and mileage and minutes are reset to -1.
                        if (reserveCarModel.takeParkingId != null && reserveCarModel.returnParkingId != null && reserveCarModel.takeParkingId.equals(reserveCarModel.returnParkingId)) {
                            reserveCarModel.preMileage = -1;
                            reserveCarModel.preMinutes = -1;
                            refreshCarInfo();
                        } else {
                            // Different parkings without a way point get a direct route, and the
                            // price refresh waits for the route callback.
                            new RouteCalculator().calculate(reserveCarLatLng, starReserveCarModellngLat).getRouteInfo(new RouteResultCallback() {
                                @Override
                                public void onRouteResult(float keyDistance, float distance, float time) {
                                    reserveCarModel.preMileage = distance;
                                    reserveCarModel.preMinutes = time + reserveCarModel.pointTimeCount;
                                    refreshCarInfo();
                                }
                            });
                        }
                    }
                }
            }
        } else if (resultCode == 101) {
            if (data != null) {
                EventTracker.trackSupplementDialogShow();
                // The price extra becomes the dialog title. The left button only dismisses, and
                // the right one opens CertificationActivityNew at position 1 with buquan true
                // through startActivity.
                String refuseText = data.getStringExtra("price");
                new CertificationDarkDialog.Builder(this).setTitle(refuseText).setShowTwoButtons(true).setLeftText("先用车").setContent("24小时内补全驾驶资料").setLeftListener(new CertificationDarkDialog.ButtonListener() {
                    @Override
                    public void onClick(CertificationDarkDialog dialog) {
                        dialog.dismiss();
                        EventTracker.trackUseCarFirstClick();
                    }
                }).setRightText("去补全").setRightListener(new CertificationDarkDialog.ButtonListener() {
                    @Override
                    public void onClick(CertificationDarkDialog dialog) {
                        dialog.dismiss();
                        EventTracker.trackSupplementClick();
                        Intent intent = new Intent(context, CertificationActivityNew.class);
                        intent.putExtra("position", 1);
                        intent.putExtra("frompageid", "002");
                        intent.putExtra("parkingid", reserveCarModel.takeParkingId);
                        intent.putExtra("carTypeId", reserveCarModel.carTypeId);
                        intent.putExtra("carId", reserveCarModel.carId);
                        intent.putExtra("buquan", true);
                        startActivity(intent);
                    }
                }).build().show();
            }
        } else if (resultCode == 102) {
            EventTracker.trackWelcomeDialogShow();
            // Shows a one-button dialog whose listener only dismisses it.
            new CertificationDarkDialog.Builder(this)
                    .setTitle("#开启出行新时代")
                    .setContent("挑选心仪车辆即可下单！")
                    .setShowTwoButtons(false)
                    .setLeftListener(new CertificationDarkDialog.ButtonListener() {
                        @Override
                        public void onClick(CertificationDarkDialog dialog) {
                            dialog.dismiss();
                        }
                    }).build().show();

        } else if (resultCode == 110) {
            if (data != null) {
                // A missing CARD_ID_TRAVEL extra sets travelCardId to null, and the following
                // query sends that value.
                travelCardId = data.getStringExtra(Constants.CARD_ID_TRAVEL);
                refreshCarInfo();
            }
        }
    }

    /**
     * 估价
     */
    public void valuatAmount() {
        // Marks the model as a valuation before the new price query; isValuation is not reset
        // here.
        reserveCarModel.isValuation = true;
        refreshCarInfo();
    }

    /**
     * 选择还车网点
     */
    public void goParkingSelect() {
        // location always holds the take parking coordinates from this point on.
        location = new LatLng(reserveCarModel.takeLat, reserveCarModel.takeLon);
        Intent intent = new Intent(context, ParkingActivity.class);
        intent.putExtra("activity", "HomeActivity");
        intent.putExtra("companyId", reserveCarModel != null ? reserveCarModel.companyId : "");
        intent.putExtra("orderSource", 0);
        // BACK_TYPE is 0 when no return parking has been chosen and 1 otherwise.
        if (TextUtils.isEmpty(reserveCarModel.returnParkingId)) {
            intent.putExtra("BACK_TYPE", 0);
        } else {
            intent.putExtra("BACK_TYPE", 1);
        }
        intent.putExtra("IS_SUBSCRIBE", "1");
        ParkingBundleParams params = new ParkingBundleParams();
        params.setType("homeactivity");
        // The map centres on the return parking only when it is set and both coordinates are
        // positive; otherwise it centres on the take parking.
        if (!TextUtils.isEmpty(reserveCarModel.returnParkingId) && reserveCarModel.returnLat > 0 && reserveCarModel.returnLon > 0) {
            params.setCenterLatLng(new LatLng(reserveCarModel.returnLat, reserveCarModel.returnLon));
        } else if (location != null) {
            params.setCenterLatLng(location);
        }
        params.setTakeParkingId(reserveCarModel.takeParkingId);
        params.setReturnParkingId(reserveCarModel.returnParkingId);
        params.setCityCode(reserveCarModel.cityCode);
        params.setTakeParkingLatLng(location);
        intent.putExtra(Constants.BUNDLE_DATA, params);
        // Request code 3040 is read back in onActivityResult, which updates the return parking and
        // the route estimate.
        startActivityForResult(intent, 3040);
    }

    /**
     * 查看合同
     */
    public void getContractUrl(int contractType, String orderId, String contractCode) {
        // The contract request runs on the IO scheduler and delivers on the main thread. A
        // non-null entity opens its file URL in WebActivity, and both failure callbacks end in
        // showError with the code and message, dropping the payload.
        OrderApi.getContractInfo(contractType, orderId, contractCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberCallBack(new ApiCallback<ContractEntity>() {
                    @Override
                    public void onSuccess(ContractEntity entity) {
                        if (entity != null) {
                            Intent intent = new Intent(TimeDivisionPlaceOrderActivity.this, WebActivity.class);
                            intent.putExtra("url", entity.getContract().getFileUrl());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }


    /**
     * 监听登录广播
     */
    public class LoginReceiver extends BroadcastReceiver {
        public LoginReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Non-static so it can read this activity's model, presenter and uiHelper. On either
            // login action it fetches the price with take time falling back to serverTime and
            // return time set to take time plus rentDays days.
            String action = intent.getAction();
            if (Constants.LOGIN_ACTION.equals(action) || "action.login".equals(action)) {
                long takeTime = reserveCarModel.takeTime == 0 ? reserveCarModel.serverTime : reserveCarModel.takeTime;
                long returnTime = takeTime + reserveCarModel.rentDays * secondsPerDay;
                presenter.queryPrice(reserveCarModel.takeParkingId,
                        reserveCarModel.returnParkingId,
                        reserveCarModel.carTypeId,
                        reserveCarModel.carId,
                        takeTime,
                        returnTime,
                        reserveCarModel.preMileage, reserveCarModel.preMinutes, reserveCarModel.abatement, String.valueOf(reserveCarModel.insuranceFlag), travelCardId, reserveCarModel.appointmentKind, reserveCarModel.timeDivisionType, reserveCarModel.companyId, uiHelper.selectedFeeType);
            }
        }
    }

}
