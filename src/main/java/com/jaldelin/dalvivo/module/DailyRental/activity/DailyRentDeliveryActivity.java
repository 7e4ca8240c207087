/*
 * Hosts the daily-rental delivery screen on a map and keeps the order's live state updated by
 * asking the presenter to reload it once a minute. initData2 registers a local broadcast receiver
 * and builds the model from the launching intent, then the UI helper and the title bar over the
 * content root. onBindData centres the map and starts the polling, and onRestart restarts it.
 * Presenter callbacks such as setCarDeliverState, onParkingData and toHome are forwarded to the
 * helper or open the home screen. onDestroy tears down the helper, map overlays, polling, receiver
 * and customer-service requests.
 */
package com.jaldelin.dalvivo.module.DailyRental.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.MapResumeListener;

import com.amap.api.maps.model.CameraPosition;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.DailyRental.DailyRentDeliveryUiHelper;
import com.jaldelin.dalvivo.module.DailyRental.DailyRentDeliveryContract;
import com.jaldelin.dalvivo.module.DailyRental.model.DailyRentDynamicInfo;
import com.jaldelin.dalvivo.module.DailyRental.model.DailyRentModel;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.helper.ServiceTitleBarManger;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.order.confirm.DailyRentDeliveryPresenter;
import app.common.CustomerServiceHelper;
import trail.CarTrailAnimator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日租-配送中
 */
public class DailyRentDeliveryActivity extends MapActivity<DailyRentDeliveryPresenter> implements MapResumeListener, DailyRentDeliveryContract.DeliveryPresenter ,ScreenAutoTracker{

    public DailyRentDeliveryUiHelper uiHelper;
    /**
     * This flag is returned by isContinue, and mapOnResume resets it to false.
     */
    public boolean continueState = false;
    public ServiceTitleBarManger titleBarManager;
    public DailyRentModel dailyRentModel;
    /**
     * Handle of the running one-minute poll. Each call to updateRentDynamicData replaces it.
     */
    public Disposable dynamicDisposable;
    public String appointmentId;
    public boolean needRefresh;
    /**
     * Defaults to "001" when the intent carries no value.
     */
    public String fromPagerId;
    /**
     * Starts empty and is overwritten by loadCustomerInfo when dynamic info exists. The callback
     * there reads this field again once the customer list arrives.
     */
    public String companyId = "";
    public ActionReceiver actionReceiver;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_daily_rent;
    }

    @Override
    public void initViews() {
        presenter = new DailyRentDeliveryPresenter(this, this, dailyRentModel);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The receiver is registered before initData creates titleBarManager, which is why its
        // callbacks null-check the title bar.
        registerDeliveryReceiver();
        initData();
    }

    /**
     * The map helper and the map may both be null if the map never came up, hence the guards.
     * Overlays are cleared first, then the map contents and its cache.
     */
    public final void releaseMap() {
        if (null != mapHelper) {
            mapHelper.clearOverlays();
        }
        if (null != aMap) {
            aMap.clear();
            aMap.removecache();
        }
    }

    public final void loadCustomerInfo() {
        String carId = dailyRentModel.getCarId();
        DailyRentDynamicInfo dailyRentDynamicInfo = dailyRentModel.getDailyRentDynamicInfo();
        // carTypeId stays empty when the dynamic info or its car type is missing, and companyId
        // then keeps its previous value.
        String carTypeId="";
        if (dailyRentDynamicInfo != null) {
           if (dailyRentDynamicInfo.getCarTypeInfo() != null)
                carTypeId = dailyRentDynamicInfo.getCarTypeInfo().getCarTypeId();
            companyId = dailyRentDynamicInfo.getCompanyId();
        }
        List<String> behaviorCodeList = new ArrayList<>();
        // Only behaviour code GF019 is requested, and the same code is passed back when the result
        // is applied to the title bar.
        behaviorCodeList.add("GF019");
        CustomerServiceHelper.fetchCustomerList(carId, carTypeId,companyId ,behaviorCodeList, new    CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean bean) {
                titleBarManager.setCustomerWithCompany(bean,"GF019", companyId);
            }
        });
    }

    public final void registerDeliveryReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refresh.info");
        intentFilter.addAction("action.clear.info");
        intentFilter.addAction("action.start.cut.one.knife");
        actionReceiver = new ActionReceiver();
        // The receiver is registered with the application-wide LocalBroadcastManager, so it
        // outlives this activity unless onDestroy unregisters it.
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(actionReceiver, intentFilter);
    }

    public final void   initData(){
     dailyRentModel = new DailyRentModel();
     dailyRentModel.setType(getIntent().getIntExtra("type",0));
     int type = getIntent().getIntExtra("type", 0);
    Intent intent = getIntent();
            if (intent != null) {
                appointmentId = intent.getStringExtra("appointmentId");
                if (!TextUtils.isEmpty(appointmentId)) {
                    dailyRentModel.setAppointmentId(appointmentId);
                }
                fromPagerId = intent.getStringExtra("fromPagerId");
                if (TextUtils.isEmpty(fromPagerId)){
                    fromPagerId = "001";
                }
                dailyRentModel.setAppointmentId(appointmentId);
            }
     // The helper and the title bar both search for their views under android.R.id.content, the
     // activity's content root.
     uiHelper = new DailyRentDeliveryUiHelper(this,  getWindow().findViewById(android.R.id.content), aMap, dailyRentModel);
     String titleBarName = ResourceUtils.getString(R.string.title_wait_deliver);
     titleBarManager = new ServiceTitleBarManger(getWindow().findViewById(android.R.id.content), this, appointmentId, titleBarName);
     // Tapping the title bar asks the helper to refresh the user balance.
     titleBarManager.setClickListener(new ServiceTitleBarManger.TitleClickListener() {
            @Override
            public void onClick() {
                uiHelper.refreshUserBalance();
            }
        });
    }

    public void closeDrawer() {
        uiHelper.closeDrawer(false);
    }


    public boolean isContinue() {
        return continueState;
    }

    @Override
    public void mapOnResume() {
        setContinue(false);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The map is moved only when the cached city code is valid. Polling starts either way.
        if (LocationManager.getInstance().isCityCodeValid()){
            changePositionAndZoom(LocationManager.getInstance().getAMapLat(), LocationManager.getInstance().getAMapLon(), getDefaultZoom(), () -> {});
        }
        updateRentDynamicData(appointmentId);
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        super.onCameraChange(cameraPosition);
        // Copies the map's current scale per pixel into a static field read by CarTrailAnimator,
        // refreshed on every camera change.
        CarTrailAnimator.scalePerPixel = aMap.getScalePerPixel();
    }

    @Override
    public void onDestroy() {
        // The helper, the map, the polling, the receiver and the customer requests are all
        // released before super.onDestroy.
        // The helper's onCreate is its release step (as in WaitCarActivity).
        uiHelper.onCreate();
        releaseMap();
        stopDaliyRentDynamic();
        if (null != actionReceiver) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(actionReceiver);
        }
        CustomerServiceHelper.disposeAll();
        super.onDestroy();
    }

    public void setContinue(boolean Continue) {
        continueState = Continue;
    }

    @Override
    public void onFirstLocationSuccess() {
        // A first location fix and new parking data both lead to the same helper refresh.
        uiHelper.onParkingData();
    }

    @Override
    public void onParkingData() {
        uiHelper.onParkingData();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Polling restarts with the model's appointment id. initData set it from the same intent
        // extra as the field.
        updateRentDynamicData(dailyRentModel.getAppointmentId());
        if (titleBarManager != null) {
            titleBarManager.updateMessageVisibility();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setCarDeliverState() {
        uiHelper.setCarDeliverState();
        // Customer-service info is fetched again each time the delivery state is set.
        loadCustomerInfo();
    }

    @Override
    public void toHome(String bundleId, String bundleData) {
        // Extras are attached only when bundleId is non-empty, and the order extras also need
        // loaded dynamic info; otherwise home opens with no extras. bundleId only acts as this
        // switch and is never put on the intent.
        Intent intent = new Intent(DailyRentDeliveryActivity.this, HomeActivity.class);
        if (!TextUtils.isEmpty(bundleId)) {
            intent.putExtra("bundle_data", bundleData);
            DailyRentDynamicInfo dailyRentDynamicInfo = dailyRentModel.getDailyRentDynamicInfo();
            if (dailyRentDynamicInfo != null) {
                intent.putExtra("bundle_data_ext", dailyRentDynamicInfo.getReserveFee());
                intent.putExtra("CouponInfo", dailyRentDynamicInfo.getComCouponInfo());
                // deliver_State is true when checkLate is 0, and is_daily_rent is true when
                // appointmentType is 1.
                intent.putExtra("deliver_State", dailyRentDynamicInfo.getCheckLate() == 0);
                intent.putExtra("book_form_state", dailyRentDynamicInfo.getBookingFormStatus());
                intent.putExtra("system_cancel_count", dailyRentDynamicInfo.getSysCancelCount());
                intent.putExtra("is_daily_rent", dailyRentDynamicInfo.getAppointmentType() == 1);
            }
        }
        startActivity(intent);
        // finish removes this screen, so pressing back on the home screen does not return here.
        finish();
    }

    public void stopDaliyRentDynamic() {
        if (dynamicDisposable != null && !dynamicDisposable.isDisposed()) {
            dynamicDisposable.dispose();
        }
    }

    @Override
    public void updateRentDynamicData(String appointmentId) {
        // Any earlier poll is disposed first, so repeated calls from onBindData and onRestart
        // never leave two timers running.
        stopDaliyRentDynamic();
        // interval(0, 1, MINUTES) fires at once and then every minute, at t = 0, 1, 2 minutes and
        // so on, until disposed. Each tick is moved to the main thread before the presenter is
        // called.
        Observable.interval(0,1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dynamicDisposable =disposable;
                    }
                }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Uses the appointmentId parameter captured when polling started, not the current
                // field.
                presenter.loadDailyRentDynamic(appointmentId);
            }
        });
    }


    public class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports the broadcast to the Sensors analytics SDK before handling it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Both message actions only refresh the title bar's message indicator.
            if ("action.refresh.info".equals(action) || "action.clear.info".equals(action)) {
                if (titleBarManager != null) {
                    titleBarManager.updateMessageVisibility();
                }
            } else if ("action.close_draw".equals(action)) {
                closeDrawer();
            } else if ("action.start.cut.one.knife".equals(action)) {

            }
        }
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Gives the analytics screen tracker this page's name under the code dd_ddps.
        return PageNameApi.getPageName("dd_ddps");
    }

    @Override
    public String getScreenUrl() {
        // No screen URL is reported to the tracker.
        return null;
    }
}
