/*
 * Runs the daily-rent order form: it turns the launching intent into one shared RentalOrderState,
 * lets the user pick a pick-up time and a number of days, and submits the booking through
 * DailyRentPlaceOrderPresenter. initData2 reads extras into orderParams, converts the start to
 * seconds, decides delivery type 1 or 2 and whether a car must still be chosen, then builds the UI
 * helper on that same state object. initViews depends on that state and on dialogLayer, so it
 * builds the dialog controller and presenter, binds or reloads car info, registers a login and
 * logout receiver, and loads winter data. The presenter answers through the ContractView
 * callbacks, which write back into orderParams, show dialogs or call the presenter again.
 * onNewIntent repeats most of initData2 and rebuilds the UI helper.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentalPayActivity;
import com.jaldelin.dalvivo.module.DailyRental.model.PriceBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.home.helper.DailyRentPlaceOrderUiHelper;
import com.jaldelin.dalvivo.module.home.model.BookLimitEntity;
import com.jaldelin.dalvivo.module.home.model.ContractEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentOrderJustBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentPriceInfo;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.WinterModel;
import com.jaldelin.dalvivo.module.home.view.RentTimePickerHelper;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmResult;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.PriceCalendarDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.order.api.OrderApi;
import app.common.AppPrefs;
import common.StringUtils;
import home.ConfigManager;
import home.DailyRentPlaceOrderContract;
import home.OrderNavigator;
import dateutil.TimeUtils;
import app.login.OneKeyLoginController;
import app.error.OrderDialogController;
import app.home.presenter.DailyRentPlaceOrderPresenter;
import app.mall.RentTimeState;
import app.mall.RentalOrderState;
import app.certification2.ReportEvents;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The generic base ties the activity to DailyRentPlaceOrderPresenter, ContractView is the set of
 * callbacks the presenter drives, and ScreenAutoTracker supplies the page properties returned by
 * getTrackProperties and getScreenUrl.
 */
public class DailyRentPlaceOrderActivity extends BaseActivity<DailyRentPlaceOrderPresenter> implements DailyRentPlaceOrderContract.ContractView, ScreenAutoTracker {

    /**
     * Set to this in initData2; the dialogs and intents below use it, so nothing that shows a
     * dialog may run before initData2.
     */
    public Context context;

    /**
     * Built by initUiHelper from orderParams and the content view, and replaced on every new
     * intent. This class reads rentType, selectedFeeType, contractNames, orderTypeCode,
     * customerList and minEditDays and maxEditDays from it, so it must exist before any presenter
     * call.
     */
    public DailyRentPlaceOrderUiHelper uiHelper;

    /**
     * The one mutable order state shared with uiHelper. Field names do not match their contents:
     * cityName holds the take-parking id, phone the car type id, deposit the car id, coupon the
     * return-parking id, priceText the order id, and serviceFee the formatted end time.
     * timestampStart and timestampEnd are kept in seconds once initData2 finishes.
     */
    public RentalOrderState orderParams;

    /**
     * Receives every request code that OrderBackDataController does not handle itself. Its
     * listener sends order events back into this activity's dialogs.
     */
    public OrderDialogController dialogHelper;

    /**
     * The source page name from the intent. When it equals "TimeDivisionPlaceOrderActivity",
     * initView reloads car info instead of binding the car info that came in the parcel.
     */
    public String timeDivisionFrom = "";

    /**
     * It is replaced by the checkbox tag when the appointment dialog is confirmed, and it is sent
     * to submitBooking as the string "0" or "1".
     */
    public int checkedState = 0;             //初始为0-不勾选 1-勾选

    /**
     * A new picker is made on each onSubScribeTimeData call, bound to the current rentTimeState.
     */
    public RentTimePickerHelper takeCarTimePicker;   //选择取车时间

    //按照每天24小时时分秒填充每日价格时间
    public int daySeconds = 86400;

    /**
     * Registered in initViews and unregistered in onDestroy with the same LocalBroadcastManager.
     */
    public UpdateUIBroadcastReceiver updateReceiver;

    /**
     * Comes from the intent and falls back to the stored city code only when that code is
     * non-empty. It is sent only with loadDailySumPrice.
     */
    public String selectCityCode;

    /**
     * The latitude as a string from the intent. It is sent to loadCarInfo and loadDailySumPrice
     * and is separate from the float orderParams.latitude.
     */
    public String latitudePoint;

    /**
     * The string longitude, used together with latitudePoint in the same presenter calls.
     */
    public String longitudePoint;

    /**
     * True for delivery type 2 when carNo is "2", or for type 1 when no car id arrived. It is
     * copied into orderParams.expressDelivery and chooses the tracking page name, whether picked
     * days trigger a price reload, and whether a type-1 time pick reloads car info.
     */
    public boolean needCarSelect;

    /**
     * Hour unit text that replaceTimeUnits turns into a colon.
     */
    public String hourText = ResourceUtils.getString(R.string.daily_rent_hour_text);

    /**
     * Minute unit text that replaceTimeUnits removes.
     */
    public String minText = ResourceUtils.getString(R.string.daily_rent_min_text);

    public String takeParkingAddress;

    /**
     * Starts at 1, but initData2 overwrites it from the intent with a default of 0, and a picked
     * time overwrites it again. For delivery type 2 its string form is the carNo sent to
     * loadCarInfo.
     */
    public int carUseKind = 1;

    /**
     * The car info parceled by the caller. initView binds it directly only when no reload is
     * needed.
     */
    public PlaceOrderCarInfo carInfo;

    /**
     * Set by setCarRentAmount and passed to the price calendar dialog.
     */
    public String rentAmountText;
    /**
     * Set to 2 only when the source page is "TabSCSMFragment". It decides the refresh broadcast
     * action, the back behaviour, isScsm, and whether carUseKind or the intent carNo is sent as
     * carNo.
     */
    public int orderDeliveryType = 1; //1-到店自取2-上门送车
    /**
     * Looked up in initData2 and used as the top view of every DarkDialog here. initDialogHelper
     * and the presenter receive it, so initData2 must run first.
     */
    public View dialogLayer;

    /**
     * The order matters. The dialog helper and presenter come first because initView may call
     * refreshCarInfo, which uses the presenter. The winter data load comes last and needs the ids
     * in orderParams.
     */
    @Override
    public void initViews() {
        // Reads orderParams.expressDelivery and dialogLayer, which are both set in initData2.
        initDialogHelper();
        this.presenter = new DailyRentPlaceOrderPresenter(this,this,dialogLayer);
        // Can call presenter.loadCarInfo through refreshCarInfo, so it needs the presenter built
        // just above and the uiHelper built in initData2.
        initView();
        registerUpdateReceiver();
        // Sends the delivery type, car type id, car id, take-parking id and order id. The result
        // comes back through setWinterData.
        presenter.loadWinterData(orderDeliveryType,orderParams.phone,orderParams.deposit,orderParams.cityName,orderParams.priceText);
    }

    /**
     * Copies the launch extras into a new RentalOrderState, then derives the start and end times,
     * the delivery type, the booking-fee flag and the return store, and finally builds uiHelper.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        context = this;
        orderParams = new RentalOrderState();
        // Each extra key is stored in a field with a different name: the take-parking id goes into
        // cityName, the car type id into phone, the car id into deposit, and the return-parking id
        // into coupon.
        orderParams.cityName = getIntent().getStringExtra("takeParkingId");
        orderParams.phone = getIntent().getStringExtra(Constants.CAR_TYPE_ID);
        orderParams.deposit = getIntent().getStringExtra("carId");
        orderParams.coupon = getIntent().getStringExtra("returnParkingId");
        // Float extras default to -1 when absent, and PRE_MILLEAGE and PRE_MINUTES are read as
        // latitude and longitude.
        orderParams.latitude = getIntent().getFloatExtra(Constants.PRE_MILLEAGE, -1);
        orderParams.longitude = getIntent().getFloatExtra(Constants.PRE_MINUTES, -1);
        orderParams.carNo = getIntent().getStringExtra(Constants.NOW_APPOINTMENT_KIND);
        // This overrides the field's initial 1. A missing extra gives 0.
        carUseKind = getIntent().getIntExtra(Constants.NOW_APPOINTMENT_KIND_SC, 0);
        orderParams.carModel = getIntent().getStringExtra(Constants.DAILY_RENT_TIME_DIVISION_TYPE);
        timeDivisionFrom = getIntent().getStringExtra(Constants.TIME_DIVISION_TO_DAILY_RENT_TYPE);
        // The continue-rent flag. It defaults to false, changes how the start time is converted
        // below, and makes initView reload car info.
        orderParams.checked = getIntent().getBooleanExtra(Constants.IS_CONTINUE_DAILY_RENT, false);
        orderParams.priceText = getIntent().getStringExtra("orderid");
        // The last expected end time as an int. When continuing it becomes the start, already in
        // seconds.
        orderParams.insuranceIndex = getIntent().getIntExtra("lastExpectEndTime", 0);
        orderParams.remark = getIntent().getStringExtra(Constants.carCompanyId);
        takeParkingAddress = getIntent().getStringExtra("SCSM_ADDRESS");
        latitudePoint = getIntent().getStringExtra("latitude");
        longitudePoint = getIntent().getStringExtra("longitude");
        carInfo = getIntent().getParcelableExtra(Constants.PLACE_ORDER);
        selectCityCode = getIntent().getStringExtra("selectCityCode");
        // A missing or empty city code falls back to the stored one, but only when the stored
        // value is non-empty; otherwise it stays as received.
        if (StringUtils.isEmptyString(selectCityCode)) {
            if (!StringUtils.isEmptyString(AppPrefs.getCityCodeSelect())) {
                selectCityCode = AppPrefs.getCityCodeSelect();
            }
        }
        // A continued rental starts at the previous expected end time. Because checked is true,
        // the division by 1000 further down is skipped, so this value is taken as seconds.
        if (orderParams.checked) {
            if (orderParams.insuranceIndex != 0) {
                orderParams.timestampStart = orderParams.insuranceIndex;
            }
        }
        // The serialized RentTimeState carries the time the user already picked on the previous
        // page.
        if (getIntent().getSerializableExtra("modelData") != null) {
            RentTimeState rentTimeState = (RentTimeState) getIntent().getSerializableExtra("modelData");
            if (rentTimeState != null) {
                // With a show time, the state is kept, userTime ("yyyy-MM-dd HH:mm:ss") is parsed
                // to milliseconds, and a positive selected pick-up time then replaces the parsed
                // value. A parse failure only prints the stack trace and keeps the earlier start.
                if (!TextUtils.isEmpty(rentTimeState.getShowTime())) {
                    orderParams.rentTimeState = rentTimeState;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date date = simpleDateFormat.parse(rentTimeState.getUserTime());
                        // This value is in milliseconds. The conversion block below divides it by
                        // 1000 unless this is a continued rental.
                        orderParams.timestampStart = date.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The selected pick-up time is in milliseconds too (onSelected passes it to
                    // Date.setTime), so it can replace the parsed value directly.
                    if (rentTimeState.getSelectedPickUpCarTime() > 0) {
                        orderParams.timestampStart = rentTimeState.getSelectedPickUpCarTime();
                    }
                } else {
                    // Without a show time, the state is kept only when a pick-up time exists.
                    // Otherwise rentTimeState stays null and onSubScribeTimeData returns at once.
                    if (rentTimeState.getSelectedPickUpCarTime() > 0) {
                        orderParams.rentTimeState = rentTimeState;
                        orderParams.timestampStart = rentTimeState.getSelectedPickUpCarTime();
                    }
                }
            }
        }
        // Example: source "TabSCSMFragment" with carNo "2" gives type 2 with car selection; type 2
        // with any other carNo gives no selection. Any other source gives type 1, and car
        // selection is needed only when the car id extra is empty.
        if (TextUtils.equals(getIntent().getStringExtra(Constants.TIME_DIVISION_TO_DAILY_RENT_TYPE), "TabSCSMFragment")) {
            orderDeliveryType = 2;
            if (TextUtils.equals(orderParams.carNo, "2")) {

                needCarSelect = true;
                orderParams.expressDelivery = true;

            } else {
                needCarSelect = false;
                orderParams.expressDelivery = false;
            }
        } else {
            orderDeliveryType = 1;
            if (TextUtils.isEmpty(orderParams.deposit)) {
                needCarSelect = true;
                orderParams.expressDelivery = true;
            } else {
                needCarSelect = false;
                orderParams.expressDelivery = false;
            }
        }

        // The time state records door-to-door delivery exactly when the delivery type is 2.
        if (orderParams.rentTimeState != null) {
            if (orderDeliveryType == 2) {
                orderParams.rentTimeState.setSendCarToUser(true);
            } else {
                orderParams.rentTimeState.setSendCarToUser(false);
            }
        }
        // The booking fee is used only when a return-parking id exists and the config value equals
        // 1; every other case leaves it false.
        orderParams.useYudingFee = false;
        if (!TextUtils.isEmpty(orderParams.coupon)) {
            if (ConfigManager.getInstance().getQuerenYudingFeeYugu() == 1) {
                orderParams.useYudingFee = true;
            }
        }
        // Example: a start of 1700000000000 ms, not continuing, becomes 1700000000 s. The end
        // becomes 1700000000 + 86400 = 1700086400. serviceFee and pickUpTime are the formatted
        // texts of end*1000 and start*1000. A start of 0 leaves all four untouched.
        if (orderParams.timestampStart != 0) {
            if (!orderParams.checked) {
                orderParams.timestampStart = orderParams.timestampStart / 1000;
            }
            orderParams.timestampEnd = orderParams.timestampStart + daySeconds;
            orderParams.serviceFee = TimeUtils.formatDateTime(orderParams.timestampEnd * 1000);
            orderParams.pickUpTime = TimeUtils.formatDateTime(orderParams.timestampStart * 1000);
        }

        // The return store takes the stored city code whenever it is non-null, even if empty.
        if(AppPrefs.getCityCodeSelect()!=null){
            orderParams.returnStore=AppPrefs.getCityCodeSelect();
        }
        // This is the only value assigned to needDelivery in this file, so the certification
        // intents send needjisu "04".
        orderParams.needDelivery = true;
        dialogLayer = findViewById(R.id.dialog_layer);
        // Must come last: the helper is constructed on the finished orderParams.
        initUiHelper();
    }


    /**
     * Routes presenter results by request code to a toast, a dialog or navigation. Codes that
     * require a non-null obj (1238, 1211, 1212, 7301, 2310) fail their test when obj is null and
     * fall through to dialogHelper.handleEvent, like any other unlisted code.
     */
    @Override
    public void OrderBackDataController(int requestCode, String rspDesc, Object obj) {
        // 1232 always shows a toast; 1238 shows one only when a payload came back.
        if (requestCode == 1232 || (requestCode == 1238 && obj != null)) {
            DialogUtil.ToastMessage(rspDesc);
        } else if (requestCode == 1354) {
            DialogUtil.ToastMessage(rspDesc);
            AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                @Override
                public void run() {

                    finish();
                }
            }, 2000L);
        } else if (requestCode == 1211 && obj != null) {
            DialogUtil.ToastMessage(rspDesc);
        } else if (requestCode == 1212 && obj != null) {
            DialogUtil.ToastMessage(rspDesc);
        } else if (requestCode == 7301 && obj != null) {
            // A response bean hands navigation to OrderNavigator; any other payload type only
            // shows the message.
            if (obj instanceof OrderStateRespBean) {
                OrderNavigator.navigate(this, (OrderStateRespBean) obj);
            } else {
                DialogUtil.ToastMessage(rspDesc);
            }
        } else if (requestCode == 2310 && obj != null) {
            if (obj instanceof OrderStateRespBean) {
                final OrderStateRespBean orderStateRespBean = (OrderStateRespBean) obj;
                // The purchase dialog appears only with a non-null URL. On confirm the URL must
                // also be non-empty, otherwise the click neither opens WebActivity nor dismisses
                // the dialog.
                if (orderStateRespBean.getUrl() != null) {
                    DarkDialog dialog = new DarkDialog.Builder(context)
                            .setMessage("去购买")
                            .setCancelVisible(true)
                            .setCancelText(context.getResources().getString(R.string.cancel))
                            .setCloseVisible(false)
                            .setTitle(context.getResources().getString(R.string.dalvivo_tips))

                            .setTopView(dialogLayer).setContent(orderStateRespBean.content).setConfirmListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    if (!TextUtils.isEmpty(orderStateRespBean.getUrl())) {
                                        Intent intent = new Intent(context, WebActivity.class);
                                        intent.putExtra("url", orderStateRespBean.getUrl());
                                        context.startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }
                            }).setCancelListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).build();
                    dialog.show();
                }
            }
        } else if (requestCode == 7102) {
            // Asks the user to complete their documents. Confirm opens CertificationActivityNew at
            // position 1 with buquan true, started without a result code, unlike the dialogs in
            // showCerticationDialog.
            ReportEvents.reportPageView00251();
            DarkDialog dialog = new DarkDialog.Builder(context).setMessage("去完善").setTitle("补全证件·即可用车").setTitleVisible(true)
                    .setCancelVisible(true)
                    .setCancelText(context.getResources().getString(R.string.cancel))
                    .setCloseVisible(false)
                    .setContent(Html.fromHtml("<body>\n" +
                            "\n" +
                            "<font color='#9A000000'>" + "为了用车安全，需补全证件才可用车" + "</font>\n" +
                            "\n" +
                            "<font color='#02D644'>" + "秒审核·不等待！" + "</font>\n" +
                            "\n" +
                            "\n" +
                            "</body>"))
                    .setTopView(dialogLayer).setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                            ReportEvents.reportPageView00252();
                            Intent intent = new Intent(context, CertificationActivityNew.class);
                            intent.putExtra("position", 1);
                            intent.putExtra("frompageid", "002");
                            intent.putExtra("parkingid", orderParams.cityName);
                            intent.putExtra("carTypeId", orderParams.phone);
                            intent.putExtra("carId", orderParams.deposit);
                            intent.putExtra("buquan", true);
                            // "04" when needDelivery is true, "01" otherwise.
                            intent.putExtra("needjisu", orderParams.needDelivery ? "04" : "01");
                            context.startActivity(intent);
                        }
                    }).setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                        }
                    }).build();
            dialog.show();

        } else if (requestCode == 2007 || requestCode == 1005) {
            // Codes 2007 and 1005 reuse the certification dialogs with pageFlag 3 and control 0,
            // which selects the deposit branch of showCerticationDialog.
            showCerticationDialog(3, 0, null, rspDesc);

        } else if (requestCode == 1204) {
            // A one-button notice that only dismisses.
            new DarkDialog.Builder(context)
                    .setMessage(context.getString(R.string.confirm_ok))
                    .setContent(rspDesc)
                    .setTopView(dialogLayer).setConfirmListener(dialog -> dialog.dismiss()).build().show();
        } else if (requestCode == 2311 || requestCode == 2312 || requestCode == 2313) {
            // Codes 2311 to 2313 share one titled notice built with cancel visibility false;
            // confirm only dismisses.
            DarkDialog.Builder builder = new DarkDialog.Builder(context)
                    .setTitle(context.getString(R.string.Warm_prompt))
                    .setMessage(context.getString(R.string.confirm_ok)).setContent(rspDesc)
                    .setCardMargin(1).setCancelVisible(false).setCancelText(context.getResources().getString(R.string.cancel))
                    .setTopView(dialogLayer).setConfirmListener(dialog -> dialog.dismiss());
           builder.setCancelListener(new DarkDialog.ButtonClickListener() {
                @Override
                public void onClick(DarkDialog dialog) {
                    dialog.dismiss();

                }
            })
                    .build()
                    .show();
        } else {
            // Passes the helper's customer list along with the code, message and payload.
            dialogHelper.handleEvent(requestCode, rspDesc, obj, uiHelper.customerList);
        }

    }

    /**
     * Does nothing when no order state exists. Times are sent as second-based strings, the fee as
     * the string of dailyAppointmentFee, and the agreement flag as checkedState, with a fixed "0".
     * It makes the same submitBooking call as setDailyRentPreApply.
     */
    public final void submitOrder() {
        if (orderParams == null) {
            return;
        }
        String serviceFee = String.valueOf(orderParams.dailyAppointmentFee);
        String payType = orderParams.payType;
        presenter.submitBooking(orderParams.phone, orderParams.cityName, String.valueOf(orderParams.timestampStart), String.valueOf(orderParams.timestampEnd), uiHelper.rentType, orderParams.startDate, payType, serviceFee, orderParams.count, String.valueOf(checkedState), "0", orderParams.remark, uiHelper.selectedFeeType, uiHelper.contractNames);
    }

    /**
     * Listens for both login actions on the app-wide local broadcast manager, the same one
     * onDestroy uses to unregister.
     */
    public final void registerUpdateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.logout");
        intentFilter.addAction("action.login");
        updateReceiver = new UpdateUIBroadcastReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(updateReceiver, intentFilter);
    }

    /**
     * expressDelivery is reset from needCarSelect before the helper sees the state, and each call
     * replaces the previous helper.
     */
    public final void initUiHelper() {
        orderParams.expressDelivery = needCarSelect;
        uiHelper = new DailyRentPlaceOrderUiHelper(this, orderParams, getWindow().findViewById(android.R.id.content));
    }

    /**
     * Request code 11 is passed as given. expressDelivery is read when the controller is built,
     * but the listener reads it again on every callback.
     */
    public final void initDialogHelper() {
        dialogHelper = new OrderDialogController(this, 11, dialogLayer, orderParams.expressDelivery);
        dialogHelper.setOrderActionListener(new OrderDialogController.OrderActionListener() {
            @Override
            public void onPlaceOrderStateChanged(String orderDeliveryType, boolean isIntercity) {
                if (orderParams.expressDelivery) {
                    showCreditScoreAppointment(orderDeliveryType);
                } else {
                    showCreditScore(orderDeliveryType);
                }
            }

            @Override
            public void onOrderFailed(String rspDesc) {
                // A failed order shows the price-change dialog, whose confirm reloads car info.
                priceChangeRefresh(rspDesc);
            }

            @Override
            public void onOrderStateUpdated(int pageFlag, int pageType, OrderStateRespBean osRespBean, String rspDesc) {
                showCerticationDialog(pageFlag, pageType, osRespBean, rspDesc);
            }

            @Override
            public void onSolteRiaConfirmed(int pageFlag, int pageType, SolteRiaConfirmResult solteRiaConfirmResult, String rspDesc) {

            }

            @Override
            public void onExtraResult(String rspDesc, Object obj) {

            }
        });
    }

    /**
     * Delivery type 2 broadcasts to the door-delivery tab action and type 1 to the place-order
     * page action; either way the current rentTimeState rides along under MODELDATA_TIME.
     */
    public final void sendRefreshBroadcast() {
        Intent intent = new Intent();
        if (orderDeliveryType == 2) {
            intent.setAction("com.jaldelin.dalvivo.module.hometab.scsm.TabSCSMFragment");
        } else {
            intent.setAction("com.jaldelin.dalvivo.module.home.activity.PlaceOrderActivity");
        }
        intent.putExtra(Constants.MODELDATA_TIME,orderParams.rentTimeState);
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
    }


    /**
     * Example: a time written as "09", hourText, "30", minText becomes "09:30". Text without those
     * units comes back unchanged.
     */
    public final String replaceTimeUnits(String time) {
        return time.replace(hourText, ":").replace(minText, "");
    }

    @Override
    public void bindCarInfo(PlaceOrderCarInfo placeOrderCarInfo) {
        uiHelper.bindCarInfo(placeOrderCarInfo);
    }

    /**
     * The helper receives the bean even when it is null, but the stored sum price changes only
     * when it is non-null.
     */
    @Override
    public void bindDailySumPrice(DailyRentPriceInfo dailyRentSumPriceBean) {
        uiHelper.bindDailySumPrice(dailyRentSumPriceBean);
        if (dailyRentSumPriceBean != null) {
            orderParams.dailySumPrice = dailyRentSumPriceBean.getDailySumPrice();
        }
    }

    /**
     * Recomputes the end for a number of days and reloads the total price; 0 is ignored. Example:
     * start 1700000000 and no = 3 give an end of 1700000000 + 259200 = 1700259200. With no start,
     * orderDuration is used instead. daySeconds * no is int arithmetic, so it is exact only while
     * no is at most 24855.
     */
    public void dailySumPrice(int no) {
        if (no != 0) {
            // The day count is stored so that a later time pick and setCarRentAmount reuse it.
            orderParams.stepIndex = no;
            long serviceTimeStart = orderParams.timestampStart;
            if (serviceTimeStart == 0) {
                serviceTimeStart = orderParams.orderDuration;
            }
            orderParams.timestampEnd = serviceTimeStart + daySeconds * no;
            orderParams.serviceFee = TimeUtils.formatDateTime(orderParams.timestampEnd * 1000);
            presenter.loadDailySumPrice(selectCityCode, orderDeliveryType, orderParams.priceText, latitudePoint, longitudePoint,
                    orderParams.cityName, orderParams.phone, orderParams.deposit, serviceTimeStart,
                    orderParams.timestampEnd, orderParams.remark, orderParams.payType, String.valueOf(orderParams.count), uiHelper.selectedFeeType);
        }
    }

    /**
     * The order id is sent only for a continued rental that has one; every other case sends an
     * empty string.
     */
    public void getCalendarInfo() {
        if (!orderParams.checked || TextUtils.isEmpty(orderParams.priceText)) {
            presenter.loadCarRentPrice(orderDeliveryType, "", orderParams.phone, orderParams.cityName, orderParams.remark);
        } else {
            presenter.loadCarRentPrice(orderDeliveryType, orderParams.priceText, orderParams.phone, orderParams.cityName, orderParams.remark);
        }
    }

    /**
     * Loads the contract on an IO thread and handles the result on the main thread. A non-null
     * result opens its file URL in WebActivity, and either failure form ends in showError.
     */
    public void getContractUrl(int contractType, String cityCode, String orderId) {
        OrderApi.getContractInfo(contractType, cityCode, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<ContractEntity>(new ApiCallback<ContractEntity>() {
                    @Override
                    public void onSuccess(ContractEntity model) {
                        if (model != null) {
                            Intent intent = new Intent(DailyRentPlaceOrderActivity.this, WebActivity.class);
                            intent.putExtra("url", model.getContract().getFileUrl());
                            DailyRentPlaceOrderActivity.this.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object originalData) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Two page names, picked by whether a car still has to be chosen.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName(needCarSelect ? "xd_rz_yyyc" : "xd_rz_ljyc");
    }

    /**
     * && binds tighter than ||, so the check is (source page is the time-division page) or
     * (continuing). Either case reloads car info from the server; otherwise the parceled car info
     * is bound when present.
     */
    public final void initView() {
        if (!TextUtils.isEmpty(timeDivisionFrom) && timeDivisionFrom.equals("TimeDivisionPlaceOrderActivity")
                || orderParams.checked) {
            refreshCarInfo();
        } else {
            if (carInfo != null) {
                uiHelper.bindCarInfo(carInfo);
            }
        }
    }

    public boolean isScsm() {
        return orderDeliveryType == 2;
    }

    /**
     * Type 2 returns the time state to the caller with RESULT_OK. A continued rental opens
     * UsingCarActivityNew for the order id with order_type 1. Any other case finishes after the
     * transition. super.onBackPressed still runs after each branch.
     */
    @Override
    public void onBackPressed() {
        if (orderDeliveryType == 2) {
            Intent intent1 = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constants.MODELDATA_TIME, orderParams.rentTimeState);
            intent1.putExtras(bundle);
            setResult(RESULT_OK, intent1);
            finish();
        } else {
            if (orderParams.checked) {
                Intent intent = new Intent(this, UsingCarActivityNew.class);
                intent.putExtra("orderid", orderParams.priceText);
                intent.putExtra("order_type", 1);
                startActivity(intent);
                finish();
            } else {
                ActivityCompat.finishAfterTransition(this);
            }
        }
        super.onBackPressed();
    }

    /**
     * The receiver is null only if initViews never registered it.
     */
    @Override
    public void onDestroy() {
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(updateReceiver);
        }
        super.onDestroy();
    }

    /**
     * Re-reads a subset of the extras read in initData2: carUseKind, remark, the address, the
     * string coordinates and the city code keep their old values. The pick-up time is handled
     * differently from initData2, as commented below.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            orderParams.cityName = intent.getStringExtra("takeParkingId");
            orderParams.phone = intent.getStringExtra(Constants.CAR_TYPE_ID);
            orderParams.deposit = intent.getStringExtra("carId");
            orderParams.coupon = intent.getStringExtra("returnParkingId");
            orderParams.latitude = intent.getFloatExtra(Constants.PRE_MILLEAGE, -1);
            orderParams.longitude = intent.getFloatExtra(Constants.PRE_MINUTES, -1);
            orderParams.carNo = intent.getStringExtra(Constants.NOW_APPOINTMENT_KIND);
            orderParams.carModel = intent.getStringExtra(Constants.DAILY_RENT_TIME_DIVISION_TYPE);
            timeDivisionFrom = intent.getStringExtra(Constants.TIME_DIVISION_TO_DAILY_RENT_TYPE);
            orderParams.checked = intent.getBooleanExtra(Constants.IS_CONTINUE_DAILY_RENT, false);
            orderParams.priceText = intent.getStringExtra("orderid");
            orderParams.insuranceIndex = intent.getIntExtra("lastExpectEndTime", 0);
            carInfo = intent.getParcelableExtra(Constants.PLACE_ORDER);
        }
        // Same continuation rule as initData2: the previous expected end, in seconds, becomes the
        // start.
        if (orderParams.checked) {
            if (orderParams.insuranceIndex != 0) {
                orderParams.timestampStart = orderParams.insuranceIndex;
            }
        }
        // The time state is kept only with a show time, but userTime is parsed whenever modelData
        // exists, and the selected pick-up time is not consulted here.
        if (intent != null && intent.getSerializableExtra("modelData") != null) {
            RentTimeState rentTimeState = (RentTimeState) intent.getSerializableExtra("modelData");
            if (rentTimeState != null) {
                if (!TextUtils.isEmpty(rentTimeState.getShowTime())) {
                    orderParams.rentTimeState = rentTimeState;
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = simpleDateFormat.parse(rentTimeState.getUserTime());
                    orderParams.timestampStart = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The source page is read from getIntent(), not from the new intent. The delivery type
            // and car-selection flags are recomputed only when modelData came in; otherwise the
            // earlier values remain.
            if (TextUtils.equals(getIntent().getStringExtra(Constants.TIME_DIVISION_TO_DAILY_RENT_TYPE), "TabSCSMFragment")) {
                orderDeliveryType = 2;
                if (TextUtils.equals(orderParams.carNo, "2")) {

                    needCarSelect = true;
                    orderParams.expressDelivery = true;

                } else {
                    needCarSelect = false;
                    orderParams.expressDelivery = false;
                }
            } else {
                orderDeliveryType = 1;
                if (TextUtils.isEmpty(orderParams.deposit)) {
                    needCarSelect = true;
                    orderParams.expressDelivery = true;
                } else {
                    needCarSelect = false;
                    orderParams.expressDelivery = false;
                }
            }

            if (orderParams.rentTimeState != null) {
                if (orderDeliveryType == 2) {
                    orderParams.rentTimeState.setSendCarToUser(true);
                } else {
                    orderParams.rentTimeState.setSendCarToUser(false);
                }
            }
        }
        // Same booking-fee rule as initData2, applied to the new return-parking id.
        orderParams.useYudingFee = false;
        if (!TextUtils.isEmpty(orderParams.coupon)) {
            if (ConfigManager.getInstance().getQuerenYudingFeeYugu() == 1) {
                orderParams.useYudingFee = true;
            }
        }
        // Same seconds conversion and one-day default end as initData2.
        if (orderParams.timestampStart != 0) {
            if (!orderParams.checked) {
                orderParams.timestampStart = orderParams.timestampStart / 1000;
            }
            orderParams.timestampEnd = orderParams.timestampStart + daySeconds;
            orderParams.serviceFee = TimeUtils.formatDateTime(orderParams.timestampEnd * 1000);
            orderParams.pickUpTime = TimeUtils.formatDateTime(orderParams.timestampStart * 1000);
        }
        if(AppPrefs.getCityCodeSelect()!=null){
            orderParams.returnStore=AppPrefs.getCityCodeSelect();
        }
        orderParams.needDelivery = true;
        // The helper is rebuilt on the updated state before initView binds or reloads car info.
        initUiHelper();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the car-details timer that uiHelper.endCarDetailsTimer ends in onStop.
        SensorsDataAPI.sharedInstance().trackTimerStart("timeDivisionDailyRentCarDetails");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Assumes initData2 already built uiHelper.
        uiHelper.endCarDetailsTimer();
    }


    /**
     * 选取车时间
     */
    @Override
    public void onSubScribeTimeData(DailyRentTakeCarTimeBean dailyRentTakeCarTimeBean) {

        // Needs rentTimeState. It is only set when the intent carried modelData with
        // a show time or a pick-up time.
        if (orderParams.rentTimeState == null) {
            return;
        }
        // The picker and the pages that read rentTimeState see this source page name and
        // appointment type 4.
        takeCarTimePicker = new RentTimePickerHelper(DailyRentPlaceOrderActivity.this, orderParams.rentTimeState);
        orderParams.rentTimeState.setCurrentFromPage("DailyRentManager");
        orderParams.rentTimeState.setAppointmentType(4);


        // The latest reservation offset moves the stored start forward from the picked date.
        // Example: with an offset of 2, dateEnd is the picked MM-dd plus 3 days at the picked
        // HH:mm.
        int latestTime = dailyRentTakeCarTimeBean.getLatestReservationTime();
        takeCarTimePicker.showTimePicker(dailyRentTakeCarTimeBean);
        takeCarTimePicker.setListener(new RentTimePickerHelper.TimeSelectListener() {
            @Override
            public void onSelected(RentTimeState rentTime) {
                // MM-dd feeds the date arithmetic, MM月dd日 is compared with TimeUtils date labels,
                // and HH:mm carries the time of day.
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
                SimpleDateFormat sdfy = new SimpleDateFormat("MM月dd日");
                SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm");
                Date date = new Date();
                date.setTime(rentTime.getSelectedPickUpCarTime());
                String dateStartY = sdfy.format(date);
                String dateStartS = sdfs.format(date);
                String dateStart = sdf.format(date);
                carUseKind = rentTime.getCarUseKind();

                String dateEnd = TimeUtils.plusDays(dateStart, latestTime + 1) + " " + dateStartS;
                List<String> dateList = TimeUtils.getDateLabels();
                // A label match at index 0 turns the date into the "today" text and a match at
                // index 1 into "tomorrow"; any other date keeps its month-day form.
                for (int i = 0; i < dateList.size(); i++) {
                    if (dateList.get(i).equals(dateStartY)) {
                        if (i == 0) {
                            dateStartY = ResourceUtils.getString(R.string.daily_rent_today);
                        }
                    }
                    if (dateList.get(i).equals(dateStartY)) {
                        if (i == 1) {
                            dateStartY = ResourceUtils.getString(R.string.daily_rent_tomorrow);
                        }
                    }
                }

                // pickUpStore holds display text, the day label followed by the time, and not a
                // store.
                orderParams.pickUpStore = "";
                orderParams.pickUpStore = dateStartY + replaceTimeUnits(dateStartS).trim();
                // ":00" makes the text a full yyyy-MM-dd HH:mm:ss-style time for
                // rentTimeState.userTime.
                orderParams.pickUpTime = dateEnd + ":00";
                orderParams.timestampStart = TimeUtils.parseDateTimeMillis(dateEnd) / 1000;
                // The end keeps the currently chosen number of days. If stepIndex is still 0, the
                // end equals the start.
                orderParams.timestampEnd = orderParams.timestampStart + daySeconds * orderParams.stepIndex;
                orderParams.serviceFee = TimeUtils.formatDateTime(orderParams.timestampEnd * 1000);
                // The start in milliseconds as a string. Concatenation never yields an empty
                // string, so the upload time is always written.
                String timeTmp = TimeUtils.parseDateTimeMillis(dateEnd) + "";
                if (!TextUtils.isEmpty(timeTmp)) {
                    orderParams.rentTimeState.setTimeUpLoad(timeTmp);
                }

                if (!TextUtils.isEmpty(orderParams.pickUpTime)) {
                    orderParams.rentTimeState.setUserTime(orderParams.pickUpTime);
                }

                // The formatted pick-up text is both shown and saved as the show time, so a later
                // initData2 or onNewIntent keeps this state.
                String realText = String.format(ResourceUtils.getString(R.string.daily_rent_get_car2), orderParams.pickUpStore);
                uiHelper.setPickDateText(realText);
                orderParams.rentTimeState.setShowTime(realText);

                // Type 2 sends the car use kind the picker just returned; type 1 keeps the carNo
                // from the intent.
                String carNo = orderDeliveryType == 2 ? carUseKind + "" : orderParams.carNo;
                // Type 2 always reloads car info. Type 1 reloads only when a car must still be
                // chosen and a start exists. useType is sent where refreshCarInfo sends payType.
                if (orderDeliveryType == 2) {
                    presenter.loadCarInfo(orderDeliveryType, latitudePoint, longitudePoint, orderParams.cityName, orderParams.coupon,
                            orderParams.phone, orderParams.deposit,
                            orderParams.timestampStart, orderParams.timestampEnd,
                            orderParams.latitude, orderParams.longitude,
                            orderParams.useType, orderParams.count + "", carNo, orderParams.carModel,
                            orderParams.priceText, orderParams.remark,uiHelper.selectedFeeType);
                } else {
                    if (needCarSelect) {
                        if (orderParams.timestampStart != 0) {
                            presenter.loadCarInfo(orderDeliveryType, latitudePoint, longitudePoint, orderParams.cityName, orderParams.coupon,
                                    orderParams.phone, orderParams.deposit,
                                    orderParams.timestampStart, orderParams.timestampEnd,
                                    orderParams.latitude, orderParams.longitude,
                                    orderParams.useType, orderParams.count + "", carNo,
                                    orderParams.carModel, orderParams.priceText, orderParams.remark,uiHelper.selectedFeeType);
                        }

                    }

                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Confirming reloads car info with the current times before the dialog closes.
     */
    @Override
    public void priceChangeRefresh(String rspDesc) {
        new DarkDialog.Builder(context).setMessage(context.getResources().getString(R.string.know_2))
                .setCancelVisible(false)
                .setTitleVisible(true)
                .setCloseVisible(false)
                .setContent(rspDesc).setTopView(dialogLayer).setTitle(
                        context.getString(R.string.Warm_prompt)).setConfirmListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                refreshCarInfo();
                                dialog.dismiss();
                            }
                        }).build().show();

    }

    /**
     * Example: with no times yet and orderDuration 1700000000, it loads 1700000000 to 1700086400,
     * a one-day window. Each missing bound falls back on its own.
     */
    @Override
    public void refreshCarInfo() {

        long isWhole = orderParams.timestampStart;
        if (isWhole == 0) {
            isWhole = orderParams.orderDuration;

        }

        long isWholeEnd = orderParams.timestampEnd;
        if (isWholeEnd == 0) {
            isWholeEnd = orderParams.orderDuration + daySeconds;
        }
        String carNo = orderDeliveryType == 2 ? carUseKind + "" : orderParams.carNo;
        String payType = orderParams.payType;
        presenter.loadCarInfo(orderDeliveryType, latitudePoint, longitudePoint, orderParams.cityName, orderParams.coupon, orderParams.phone, orderParams.deposit,
                isWhole, isWholeEnd, orderParams.latitude, orderParams.longitude,
                payType, orderParams.count + "", carNo, orderParams.carModel, orderParams.priceText, orderParams.remark,uiHelper.selectedFeeType);

    }

    /**
     * The pay type set here is sent by submitOrder, dailySumPrice and refreshCarInfo.
     */
    public void setAbatement(String payType) {
        orderParams.payType = payType;
    }

    /**
     * Opens the price calendar for the current range. Missing time texts are rebuilt from
     * orderDuration and stepIndex days. Both times are then truncated to the day through yyyyMMdd.
     * The dialog does not appear when either date is null or either text is empty; a parse failure
     * only prints the trace.
     */
    @Override
    public void setCarRentAmount(List<PriceBean> dateList, String rentAmount) {
        if (dateList != null) {
            try {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                if (orderParams.pickUpTime == null || orderParams.serviceFee == null) {
                    long starteTime = orderParams.orderDuration;
                    long endTime = orderParams.stepIndex * daySeconds + starteTime;
                    orderParams.pickUpTime = TimeUtils.formatDateTime(starteTime * 1000);
                    orderParams.serviceFee = TimeUtils.formatDateTime(endTime * 1000);
                }
                Date startDate = TimeUtils.parseDateWithFormat(orderParams.pickUpTime, "yyyy-MM-dd HH:mm");
                Date endDate = TimeUtils.parseDateWithFormat(orderParams.serviceFee, "yyyy-MM-dd HH:mm");

                rentAmountText = rentAmount;

                if (!TextUtils.isEmpty(orderParams.pickUpTime) && !TextUtils.isEmpty(orderParams.serviceFee)) {
                    if (orderParams.checked) {
                        // A continued rental starts at the previous expected end, in seconds, and
                        // ends stepIndex days later. stepIndex * 24 * 60 * 60 * 1000 is int
                        // arithmetic, so it is exact only up to 24 days.
                        if (orderParams.insuranceIndex > 0) {
                            startDate = new Date(orderParams.insuranceIndex * 1000L);
                            long endTime_long = startDate.getTime() + (orderParams.stepIndex * 24 * 60 * 60 * 1000);
                            endDate = new Date(endTime_long);
                        }
                    }
                    if (startDate == null || endDate == null) {
                        return;
                    }
                    startDate = sdf.parse(sdf.format(startDate));
                    endDate = sdf.parse(sdf.format(endDate));
                    DailyRentPlaceOrderActivity activity = this;
                    // Days picked in the calendar come back through onDaysSelected.
                    PriceCalendarDialog dialog = new PriceCalendarDialog(this, dateList, startDate, endDate, orderParams.depositTip, rentAmountText, uiHelper.minEditDays, uiHelper.maxEditDays,
                            needCarSelect, (startAt, endAt, stepIndex) -> activity.onDaysSelected(startAt, endAt, stepIndex));
                    dialog.show();
                }
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Picked days change the price only when no car selection is pending; dailySumPrice then
     * ignores a count of 0.
     */
    private void onDaysSelected(Date startAt, Date endAt, int stepIndex) {
        if (!needCarSelect) {
            orderParams.stepIndex = stepIndex;
            dailySumPrice(stepIndex);
        }
    }

    /**
     * Checks availability before booking. Order type "1" needs at least one car; other types stop
     * when the slot is full or the parking does not accept bookings. A missing take-parking id
     * stops with a toast. Each stop returns without submitting.
     */
    @Override
    public void setDailyRentPreApply(DailyRentOrderJustBean dailyRentOrderJustBean) {
        if (dailyRentOrderJustBean == null) {
            return;
        }
        orderParams.dailyRentOrder = dailyRentOrderJustBean;
        int data = dailyRentOrderJustBean.getCarCount();
        int full = dailyRentOrderJustBean.getFull();
        int isBook = dailyRentOrderJustBean.getIsCanBooked();

        if (uiHelper.orderTypeCode.equals("1")) {
            if (data <= 0) {
                showDialogInfo(ResourceUtils.getString(R.string.daily_rent_parking_now_no_car));
                return;
            }
        } else {
            if (full == 1) {
                showDialogInfo(ResourceUtils.getString(R.string.daily_rent_time_no_car));
                return;
            }
            if (isBook == 0) {
                showDialogInfo(ResourceUtils.getString(R.string.daily_rent_is_not_subscribe_parking));
                return;
            }
        }

        if (TextUtils.isEmpty(orderParams.cityName)) {
            DialogUtil.ToastMessage(ResourceUtils.getString(R.string.daily_rent_please_select_parking));
            return;
        }

        String serviceFee = String.valueOf(orderParams.dailyAppointmentFee);
        String payType = orderParams.payType;
        presenter.submitBooking(orderParams.phone, orderParams.cityName, String.valueOf(orderParams.timestampStart), String.valueOf(orderParams.timestampEnd), uiHelper.rentType, orderParams.startDate, payType, serviceFee, orderParams.count, String.valueOf(checkedState), "0", orderParams.remark, uiHelper.selectedFeeType, uiHelper.contractNames);

    }

    /**
     * The flag goes into count, which submitBooking, loadCarInfo and loadDailySumPrice receive.
     */
    public void setInsuranceFlag(int flag) {
        orderParams.count = flag;
    }


    @Override
    public void setLimitView(BookLimitEntity j) {
        uiHelper.setLimitView(j);
    }

    @Override
    public void setPriceClick() {
        // Set here only; this class never clears it.
        orderParams.rentEnabledFlag = true;
    }

    @Override
    public void setWinterData(WinterModel winterModel) {
        orderParams.winterModel = winterModel;
    }

    /**
     * A null response is ignored. Confirm opens DailyRentalPayActivity with the appointment and
     * order ids and closes this page; the text comes from dailyAppointmentFeeTip.
     */
    @Override
    public void showBookFeeDialog(final OrderStateRespBean osRespBean) {
        if (osRespBean == null) {
            return;
        }
        final String wz = orderParams.dailyAppointmentFeeTip;

        new DarkDialog.Builder(context).setTitleVisible(true).setContent(wz)
                .setMessage(getString(R.string.confrim_pay)).setCancelText(getString(R.string.cancel))
                .setCancelVisible(true).setTitle(getString(R.string.confirm_pay_book_fee))
                .setTopView(dialogLayer).setCancelListener(new DarkDialog.ButtonClickListener() {
            @Override
            public void onClick(DarkDialog dialog) {
                dialog.dismiss();
            }
        }).setConfirmListener(new DarkDialog.ButtonClickListener() {
            @Override
            public void onClick(DarkDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(context, DailyRentalPayActivity.class);
                intent.putExtra("appointmentId", osRespBean.getAppointmentId());
                intent.putExtra("orderid", osRespBean.getOrderId());
                startActivity(intent);
                finish();
            }
        }).build().show();

    }

    /**
     * jsonData is the certification page position and control the page type. control 1 shows the
     * rejected-documents dialog; otherwise jsonData 3 shows the deposit dialog, a
     * rapid-certification flag on aux shows the quick dialog, and anything else shows the
     * full-certification dialog. Every confirm starts CertificationActivityNew for result 101 with
     * the same ids.
     */
    public void showCerticationDialog(final int jsonData, final int control, OrderStateRespBean aux, String rspDesc) {
        // needDelivery is read once, when the dialog is built.
        final boolean finalNeedJisu = orderParams.needDelivery;
        if (control == 1) {
            ReportEvents.reportCertificationFailed();
            DarkDialog.Builder builder = new DarkDialog.Builder(this)
                    .setMessage("重新提交")
                    .setCancelText("我知道了")
                    .setCancelVisible(true)
                    .setTitle("证件审核未通过")
                    .setContent(rspDesc)
                    .setTopView(this.dialogLayer)
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                            ReportEvents.reportPageView00253();
                            Intent intent = new Intent(context, CertificationActivityNew.class);
                            intent.putExtra("position", jsonData);
                            intent.putExtra("frompageid", "002");
                            intent.putExtra("parkingid", orderParams.cityName);
                            intent.putExtra("carTypeId", orderParams.phone);
                            intent.putExtra("carId", orderParams.deposit);
                            intent.putExtra("needjisu", finalNeedJisu ? "04" : "01");
                            DailyRentPlaceOrderActivity.this.startActivityForResult(intent, 101);
                        }
                    });
            builder.setCancelListener(new DarkDialog.ButtonClickListener() {

                @Override
                public void onClick(DarkDialog dialog) {
                    dialog.dismiss();
                }
            }).build().show();

        } else if (jsonData == 3) {
            // The deposit text includes the number from AppPrefs.getRemitDepositNum().
            ReportEvents.reportPageView00258();
            new DarkDialog.Builder(this).setMessage("履约保证金").setCancelText("暂不").setCancelVisible(true).setTitle("用车就差一步").setContent("缴纳履约保证金·即可下单用车！芝麻信用" + AppPrefs.getRemitDepositNum() + "分享免基础车型保证金哦！").setTopView(DailyRentPlaceOrderActivity.this.dialogLayer).setConfirmListener(new DarkDialog.ButtonClickListener() {
                public void onClick(DarkDialog dialog) {
                    dialog.dismiss();
                    ReportEvents.reportPageView00259();
                    Intent intent = new Intent(context, CertificationActivityNew.class);
                    intent.putExtra("position", jsonData);
                    intent.putExtra("frompageid", "002");
                    intent.putExtra("parkingid", orderParams.cityName);
                    intent.putExtra("carTypeId", orderParams.phone);
                    intent.putExtra("carId", orderParams.deposit);
                    intent.putExtra("needjisu", finalNeedJisu ? "04" : "01");
                    DailyRentPlaceOrderActivity.this.startActivityForResult(intent, 101);
                }
            }).setCancelListener(new DarkDialog.ButtonClickListener() {
                public void onClick(DarkDialog dialog) {
                    dialog.dismiss();
                }
            }).build().show();
        } else {
            // A null aux always leads to the full-certification dialog.
            if (aux != null && aux.rapidCertification) {
                ReportEvents.reportPageView00247();
                new DarkDialog.Builder(this).setMessage("极速认证").setCancelText("暂不").setCancelVisible(true).setTitle("需先完成认证·即可用车").setContent(Html.fromHtml("<body>\n\n<font color='#9A000000'>" + "首次用车免驾驶证上传，先用车后补全" + "</font>\n\n<font color='#02D644'>" + "秒审核·不等待！" + "</font>\n\n\n</body>")).setTopView(this.dialogLayer).setConfirmListener(new DarkDialog.ButtonClickListener() {
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                        ReportEvents.reportPageView00248();
                        Intent intent = new Intent(context, CertificationActivityNew.class);
                        intent.putExtra("position", jsonData);
                        intent.putExtra("frompageid", "002");
                        intent.putExtra("parkingid", orderParams.cityName);
                        intent.putExtra("carTypeId", orderParams.phone);
                        intent.putExtra("carId", orderParams.deposit);
                        intent.putExtra("needjisu", finalNeedJisu ? "04" : "01");
                        DailyRentPlaceOrderActivity.this.startActivityForResult(intent, 101);
                    }
                }).setCancelListener(new DarkDialog.ButtonClickListener() {
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
            } else {
                ReportEvents.reportPageView00250();
                new DarkDialog.Builder(this).setMessage("去认证").setCancelText("暂不").setCancelVisible(true).setTitle("需先完成认证·即可用车").setContent(Html.fromHtml("<body>\n\n<font color='#9A000000'>" + "需上传身份证+驾驶证完成用车资格认证" + "</font>\n\n<font color='#02D644'>" + "秒审核·不等待！" + "</font>\n\n\n</body>")).setTopView(this.dialogLayer).setConfirmListener(new DarkDialog.ButtonClickListener() {
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                        ReportEvents.reportPageView00257();
                        Intent intent = new Intent(context, CertificationActivityNew.class);
                        intent.putExtra("position", jsonData);
                        intent.putExtra("frompageid", "002");
                        intent.putExtra("parkingid", orderParams.cityName);
                        intent.putExtra("carTypeId", orderParams.phone);
                        intent.putExtra("carId", orderParams.deposit);
                        intent.putExtra("needjisu", finalNeedJisu ? "04" : "01");
                        DailyRentPlaceOrderActivity.this.startActivityForResult(intent, 101);
                    }
                }).setCancelListener(new DarkDialog.ButtonClickListener() {
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
            }
        }
    }

    /**
     * Passes the tip text straight to the helper.
     */
    public void showCreditScore(String orderDeliveryType) {
        uiHelper.showCreditScore(orderDeliveryType);
    }

    /**
     * The checkbox state lives in the row's tag, which starts as checkedState. Each click flips it
     * between 0 and 1 and swaps the image. Only confirm copies the tag into checkedState before
     * submitting; cancel leaves checkedState as it was.
     */
    public void showCreditScoreAppointment(String orderDeliveryType) {
        View mScoreView = LayoutInflater.from(this).inflate(R.layout.dialog_content_view, null);
        RelativeLayout rl_selectTips = mScoreView.findViewById(R.id.rl_selectTips);
        ImageView img_select = mScoreView.findViewById(R.id.img_select);
        TypefaceTextView tv_textScoreTips = mScoreView.findViewById(R.id.tv_textScoreTips);
        tv_textScoreTips.setText(TextUtils.isEmpty(orderDeliveryType) ? "" : orderDeliveryType);
        rl_selectTips.setTag(checkedState);
        rl_selectTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = 0;
                // The tag only ever holds an Integer, set from checkedState or from state, so this
                // cast holds.
                if ((int) v.getTag() == 0) {
                    state = 1;
                    img_select.setImageResource(R.drawable.img_checkbox2_select);
                } else {
                    state = 0;
                    img_select.setImageResource(R.drawable.img_checkbox2);

                }
                v.setTag(state);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        DarkDialog darkDialog = new DarkDialog.Builder(context)
                .setTitle(getString(R.string.Warm_prompt))
                .setMessage(getString(R.string.cancel_order_continue))
                .setCancelText(getString(R.string.cancel))
                .setCancelVisible(true)
                .setCustomView(mScoreView)
                .setContentLeftMargin((int) ResourceUtils.getDimension(R.dimen.dimen_29_dip))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        // Confirming takes checkedState from the checkbox tag.
                        checkedState = (int) rl_selectTips.getTag();
                        submitOrder();
                        dialog.dismiss();
                    }
                }).setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                }).build();
        darkDialog.show();
    }

    /**
     * One-button notice used by the availability checks.
     */
    public final void showDialogInfo(String value) {
        DarkDialog dialog = new DarkDialog.Builder(context)
                .setMessage(ResourceUtils.getString(R.string.know)).setContent(value)
                .setTopView(dialogLayer).setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        }).setConfirmListener(new DarkDialog.ButtonClickListener() {
            @Override
            public void onClick(DarkDialog dialog) {
                dialog.dismiss();
            }
        }).build();
        dialog.show();
    }

    @Override
    public void toLogin() {
        // Starts the one-key login with an empty string and no callback.
        OneKeyLoginController.getInstance().startLogin("",null);
    }

    /**
     * The two-argument overload only shows the message, whatever the code.
     */
    @Override
    public void OrderBackDataController(int requestCode, String rspDesc) {
        DialogUtil.ToastMessage(rspDesc);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.daily_rent_place_order_layout;
    }

    /**
     * Both login and logout reload car info, since prices and eligibility may depend on the user.
     * The uiHelper check matters because refreshCarInfo reads uiHelper.selectedFeeType.
     */
    public class UpdateUIBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if ("action.logout".equals(action)) {
                if (uiHelper != null) {
                    refreshCarInfo();
                }
            } else if ("action.login".equals(action)) {
                if (uiHelper != null) {
                    refreshCarInfo();
                }
            }
        }
    }

    @Override
    public String getScreenUrl() {
        // Returns null; the page name reaches tracking through getTrackProperties.
        return null;
    }
}
