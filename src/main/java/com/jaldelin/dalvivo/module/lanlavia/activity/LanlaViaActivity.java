/*
 * Runs the map page for picking up the car of one order: it reads the order from the launching
 * Intent, polls the order state, tracks the user's distance to the car and routes presenter
 * callbacks to the UI helper. During setup, initData2 registers a local broadcast receiver, fills
 * a fresh LanlaViaDataModel from Intent extras, and builds the UI helper and the title bar manager
 * on the window's content view. After that, onBindData reports the page visit, centres the map,
 * asks the presenter for order and page data, and starts a one-minute polling timer. The timer,
 * the receiver and the map resources live as long as the activity: the timer is disposed on stop
 * unless the continue flag is set, and everything is released in onDestroy.
 */
package com.jaldelin.dalvivo.module.lanlavia.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.helper.ServiceTitleBarManger;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.lanlavia.helper.LanlaViaUiHelper;
import com.jaldelin.dalvivo.module.lanlavia.model.CarPosition;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.LanlaViaDataModel;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.lanlavia.LanlaViaPresenter;

import contracts.ParkingContract;

import app.certification2.ReportEvents;

import app.common.AppPrefs;
import app.common.BluetoothUtil;
import app.common.CustomerServiceHelper;
import app.common.ShareHelper;

import trail.CarTrailAnimator;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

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
 * 接车页面，拆弹页面
 */
@Router("waituse/:orderid")
public class LanlaViaActivity extends MapActivity<LanlaViaPresenter> implements ParkingContract.ParkingPageView, AMap.OnMyLocationChangeListener, ScreenAutoTracker {

    public static final String PAGE_ID = "005";

    /**
     * Created in initIntentData, and nearly every presenter callback below is forwarded to it, so
     * it must exist before the presenter reports anything.
     */
    public LanlaViaUiHelper uiHelper;
    public LanlaViaDataModel dataModel;
    /**
     * Read from the "bundle_data" extra (the "type" extra goes into dataModel instead), and handed
     * to uiHelper.setStatus in updateChange.
     */
    public int type;
    // 定时任务
    public Disposable timerDisposable;
    // 从哪里进入调单的
    public String fromPagerId;
    /**
     * Registered on the application-wide LocalBroadcastManager, so it has to be unregistered in
     * onDestroy or it would keep a reference to this activity after it is gone.
     */
    public LocalActionReceiver actionReceiver;
    // 顶部提示
    public ServiceTitleBarManger titleBarManager;
    // 提示框
    public MaterialDialog permissionMaterialDialog;
    // 联系客服
    public CustomerListBean customerListBean;

    /**
     * While true, onStop keeps the polling timer running; onResume and any non-OK activity result
     * set it back to false.
     */
    public boolean continueFlag = false;
    // 首次靠近车辆时只提示一次
    public boolean firstNearbyCheck = true;

    @Override
    public void initViews() {

        // The presenter keeps the dataModel reference held at this moment.
        presenter = new LanlaViaPresenter(this, this, dataModel);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {

        super.initData2(savedInstanceState);

        registerActionReceiver();

        initIntentData();

        requestBluetoothPermissions();
    }

    /**
     * Clears the helper's overlays first, then the map and its cache; the null checks let this run
     * even if the map was never set up.
     */
    public final void clearMapResources() {
        if (mapHelper != null) {
            mapHelper.clearOverlays();
        }
        if (aMap != null) {
            aMap.clear();
            aMap.removecache();
        }
    }

    /**
     * The four actions are handled in LocalActionReceiver.onReceive.
     */
    public final void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refresh.info");
        intentFilter.addAction("action.clear.info");
        intentFilter.addAction("action.close_draw");
        intentFilter.addAction("action.start.cut.one.knife");

        actionReceiver = new LocalActionReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(actionReceiver, intentFilter);
    }

    /**
     * Only asks on Android 12 (API S) and above, where these Bluetooth runtime permissions exist.
     * Both callbacks are empty, so the result is ignored and a denial does not block the page.
     */
    public final void requestBluetoothPermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            ViewUtil.checkPermission(this, new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                }

                @Override
                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                }
            }, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT");
        }
    }

    /**
     * The order ID is stored only when non-empty. fromPagerId falls back to "001" when missing or
     * empty and is later reported in onBindData. Daily-rent mode defaults to false and order type
     * to 0.
     */
    public final void initIntentData() {
        dataModel = new LanlaViaDataModel();
        dataModel.setType(getIntent().getIntExtra("type", 0));
        getIntent().getIntExtra("type", 0);

        Intent intent = getIntent();
        if (intent != null) {
            // 订单信息
            String orderId = intent.getStringExtra("orderid");
            // 进入这个类型
            type = intent.getIntExtra("bundle_data", 0);
            if (!TextUtils.isEmpty(orderId)) {
                dataModel.setOrderId(orderId);
            }
            fromPagerId = intent.getStringExtra("fromPagerId");
            if (TextUtils.isEmpty(fromPagerId)) {
                fromPagerId = "001";
            }
            dataModel.setDailyRentMode(intent.getBooleanExtra("is_daily_rent", false));
            dataModel.setOrderType(intent.getIntExtra("order_type", 0));
        }

        // Both helpers attach to the window's content view; the title bar gets the order ID, which
        // stays unset if the Intent had no "orderid".
        uiHelper = new LanlaViaUiHelper(this, getWindow().findViewById(android.R.id.content), aMap, dataModel);

        String titleBar = ResourceUtils.getString(R.string.picking_car);
        titleBarManager = new ServiceTitleBarManger(getWindow().findViewById(android.R.id.content), this, dataModel.getOrderId(), titleBar);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_pick_car;
    }


    @Override
    public void setStatusBar() {
        // 保持默认状态栏
    }

    public void closeDrawer() {
        uiHelper.closeDrawer(false);
    }

    /**
     * Coming back from the background, this restarts the UI helper and the polling, because onStop
     * may have disposed the timer, and refreshes the message indicator.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        LogUtil.e("=======onRestart======");
        uiHelper.onStart();
        updateOrder();

        if (null != titleBarManager) {
            titleBarManager.updateMessageVisibility();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here means a later stop disposes the timer unless some caller sets the
        // flag again in between.
        setContinue(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.e("=======onStop======");
        uiHelper.onStop();

        if (!isContinue()) {
            disposeTimerSubscription();
        }
    }

    /**
     * Can be called any number of times; it does nothing when no timer exists or the timer is
     * already disposed.
     */
    public final void disposeTimerSubscription() {
        if (null != timerDisposable && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void findCarFail() {
        uiHelper.hideLoading();
    }

    @Override
    public void findCarSuccess() {

    }

    @Override
    public void startUse() {
        uiHelper.startUse();
    }

    @Override
    public void updateChange() {
        uiHelper.setStatus(type);
    }

    @Override
    public void showReturnParking() {
        uiHelper.setReturnParkingVisible(true);
    }

    public boolean isContinue() {
        return continueFlag;
    }

    public void setContinue(boolean aContinue) {
        continueFlag = aContinue;
    }

    /**
     * An order type of 0 selects the "dd_qcz_fs" page name; any other value selects "dd_qcz_rz".
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName(dataModel.getOrderType() == 0 ? "dd_qcz_fs" : "dd_qcz_rz");
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public void onFirstLocationSuccess() {
    }


    /**
     * Releases the UI helper, map, share helper, timer, receiver and pending customer-service
     * requests before super.onDestroy, while the map and views still exist.
     */
    @Override
    public void onDestroy() {
        uiHelper.onDestroy();
        clearMapResources();

        ShareHelper.getInstance().release();

        disposeTimerSubscription();

        //注销接收者
        if (actionReceiver != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(actionReceiver);
        }

        CustomerServiceHelper.disposeAll();

        super.onDestroy();
    }

    @Override
    public void onBindData() {
        // 进入订单详情统计
        ReportEvents.trackOrderPage(dataModel.getOrderId(), fromPagerId);
        // 设置zoom
        if (LocationManager.getInstance().isCityCodeValid()) {
            // Centres the map on the last known position only when the location manager holds a
            // valid city code; the completion callback is the no-op doNothing.
            changePositionAndZoom(LocationManager.getInstance().getAMapLat(),
                    LocationManager.getInstance().getAMapLon(), getDefaultZoom(), LanlaViaActivity::doNothing);
        }
        // 查询下一步订单信息
        presenter.queryOrderInfo();
        // The poll's first tick fires at once, so an order-state refresh follows right after
        // queryOrderInfo.
        updateOrder();

        presenter.loadPageData();

        aMap.setOnMyLocationChangeListener(this);

        // A tap on the title bar refreshes the user's balance through the UI helper.
        titleBarManager.setClickListener(new ServiceTitleBarManger.TitleClickListener() {
            @Override
            public void onClick() {
                uiHelper.refreshUserBalance();
            }
        });
    }

    @Override
    public void updateOrder() {
        // 轮询查询订单数据
        disposeTimerSubscription();

        // Any earlier timer is disposed first, so only one poll runs at a time. interval(0, 1,
        // MINUTES) emits 0 immediately, then 1, 2 and so on once a minute; the ticks are delivered
        // on the main thread, where the presenter touches the views.
        Observable.interval(0L, 1L, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The disposable is stored at subscription time, before the first tick, so
                        // disposeTimerSubscription can cancel even a timer that has not yet
                        // emitted.
                        timerDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // 查询地图订单数据
                        presenter.refreshOrderState(false);
                    }
                });
    }

    /**
     * Passed as the completion callback of changePositionAndZoom when nothing needs to happen
     * after the camera moves.
     */
    public static void doNothing() {

    }

    /**
     * As an inner class it reaches the activity's titleBarManager and closeDrawer. Refresh and
     * clear both just update the message indicator; the "start.cut.one.knife" action is accepted
     * but takes no action.
     */
    public class LocalActionReceiver extends BroadcastReceiver {
        public LocalActionReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets the analytics SDK record the broadcast before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            LogUtil.e("======action======" + action);

            if ("action.refresh.info".equals(action) || "action.clear.info".equals(action)) {
                if (null != titleBarManager) {
                    titleBarManager.updateMessageVisibility();
                }
            } else if ("action.close_draw".equals(action)) {
                closeDrawer();
            } else if ("action.start.cut.one.knife".equals(action)) {
            }
        }
    }

    /**
     * Does nothing unless the activity is attached. With monitoring true, it builds the dialog on
     * first use and reuses it afterwards, so the title and text from the first call stay even if
     * later calls pass different ones; with monitoring false, it only dismisses a dialog that is
     * showing.
     */
    @Override
    public void permissionDialog(String description, String errorMsg, boolean monitoring) {
        if (isAttached()) {
            if (monitoring) {
                if (permissionMaterialDialog == null) {
                    permissionMaterialDialog = new MaterialDialog.Builder(LanlaViaActivity.this)
                            .title(description)
                            .content(errorMsg + getResources().getString(R.string.app_name))
                            .positiveColor(AndroidUtils.getColor(R.color.n0db95f))
                            .positiveText(R.string.ok)
                            .negativeColor(AndroidUtils.getColor(R.color.nb4b4b4))
                            .negativeText(R.string.cancel)
                            .onPositive(this::onGotoSettingClick)
                            .onNegative(this::onCancelClick)
                            .build();
                }
                if (!permissionMaterialDialog.isShowing()) {
                    permissionMaterialDialog.show();
                }
            } else {
                if (permissionMaterialDialog != null && permissionMaterialDialog.isShowing()) {
                    permissionMaterialDialog.dismiss();
                }
            }
        }
    }

    private void onGotoSettingClick(MaterialDialog dialog, DialogAction which) {
        gotoSettingDialog();
    }

    /**
     * Declining the permission prompt closes the dialog and leaves the page.
     */
    private void onCancelClick(MaterialDialog dialog, DialogAction which) {
        dialog.cancel();
        finish();
    }

    @Override
    public void gotoSettingDialog() {
        // 400 is the request code used for the system settings screen.
        AndPermission.defaultSettingDialog(this, 400).show();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        super.onCameraChange(cameraPosition);
        // Each camera move stores the map's current scale per pixel in a static field that
        // CarTrailAnimator reads.
        CarTrailAnimator.scalePerPixel = aMap.getScalePerPixel();
    }

    @Override
    public void updateCarNameSuccess(String licenseNumber, String imgUrl) {
        uiHelper.updateCarNameSuccess(licenseNumber, imgUrl);
    }

    @Override
    public void onParkingData() {
        uiHelper.onParkingData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // The share helper sees every result first, whatever its code.
        ShareHelper.getInstance().onActivityResult(requestCode, resultCode, data);

        if (Activity.RESULT_OK == resultCode) {
            // 3037 with RESULT_OK carries the chosen parking spot, which is applied only when it
            // has a non-empty parking ID.
            if (3037 == requestCode) {
                // 更新停车点
                ParkingDetailsInfoEntity parkingDetailsInfoEntity = data.getParcelableExtra(Constants.BUNDLE_PARKINGENTITY);
                if (null != parkingDetailsInfoEntity && !TextUtils.isEmpty(parkingDetailsInfoEntity.getParkingId())) {
                    uiHelper.updateParking(parkingDetailsInfoEntity.getParkingId(), parkingDetailsInfoEntity.getParkingKind(), parkingDetailsInfoEntity.getParkingName());
                }
            }
        } else {
            // Any non-OK result, whatever its request code, refreshes the order state and clears
            // the continue flag.
            presenter.refreshOrderState(false);
            setContinue(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setCustomNotification(String customNotification) {
        uiHelper.setCustomNotification(customNotification);
    }

    /**
     * Returns early when there is no data model.
     */
    @Override
    public void onDataResult() {
        if (dataModel == null) {
            return;
        }

        String remitFaceDesc;
        // When the order's parkingForm is "2" or "0", parking data is loaded first instead of
        // building the UI directly; a missing or empty form, or any other value, goes straight to
        // uiHelper.onDataResult.
        if (dataModel.getOrderInfo() == null || dataModel.getOrderInfo().parkingForm == null || TextUtils.isEmpty(dataModel.getOrderInfo().parkingForm)) {
            uiHelper.onDataResult();
        } else {
            if (dataModel.getOrderInfo().parkingForm.equals("2") || dataModel.getOrderInfo().parkingForm.equals("0")) {
                presenter.loadParkingData();
            } else {
                uiHelper.onDataResult();
            }
        }

        if (dataModel.getCarInfo() != null) {
            // Requests customer-service entries for the codes "GF003" and "GF009"; the callback
            // stores the list and puts the "GF003" entry on the title bar.
            List<String> customerServiceList = new ArrayList<>();
            customerServiceList.add("GF003");
            customerServiceList.add("GF009");

            CustomerServiceHelper.fetchCustomerList(dataModel.getOrderInfo().carId,
                    dataModel.getOrderInfo().carTypeId,
                    dataModel.getOrderInfo().supplier != null ?
                            dataModel.getOrderInfo().supplier.getCompanyId() : "", customerServiceList, new CustomerServiceHelper.CustomerListCallback() {
                        @Override
                        public void onResult(CustomerListBean customerListBeanList) {
                            customerListBean = customerListBeanList;
                            titleBarManager.setCustomer(customerListBean, "GF003");
                        }
                    });

            // Copies the car's Bluetooth MAC address into the data model.
            String macAddress = dataModel.getCarInfo().blemac;
            dataModel.setMacAddress(macAddress);
        }

        if (dataModel.getOrderInfo() != null) {
            // A non-empty remitFaceDesc is shown as the custom notification and takes the place of
            // the Bluetooth tip.
            if (!TextUtils.isEmpty(dataModel.getOrderInfo().remitFaceDesc)) {
                remitFaceDesc = dataModel.getOrderInfo().remitFaceDesc;
                setCustomNotification(remitFaceDesc);
            } else {
                boolean blueToothEnable = BluetoothUtil.isBluetoothEnabled();
                String lastOrderId = AppPrefs.getPropFirstUseBlueTips();
                // The Bluetooth tip shows once per order while Bluetooth is off. For example,
                // order A with Bluetooth off shows the tip and stores A; later results for A skip
                // it; order B then shows it again.
                if (!blueToothEnable && !TextUtils.equals(lastOrderId, dataModel.getOrderId())) {
                    AppPrefs.setPropFirstUseBlueTips(dataModel.getOrderId());
                    uiHelper.showBluetoothTips();
                }
            }
        }
    }

    @Override
    public void onParkingChange() {
        uiHelper.onDataResult();
    }

    /**
     * Needs both the order and the car's position; without either, the location update is ignored.
     */
    @Override
    public void onMyLocationChange(Location location) {
        OrderInfo orderInfo = dataModel.getOrderInfo();
        if (null == orderInfo) {
            return;
        }
        CarPosition carPosition = orderInfo.carPosition;
        if (null == carPosition) {
            return;
        }

        LatLng start = new LatLng(carPosition.lat, carPosition.lon);
        LatLng end = new LatLng(location.getLatitude(), location.getLongitude());

        // 直线距离
        float dis = AMapUtils.calculateLineDistance(end, start);

        // The distance label is updated only for fixes that report a speed.
        if (location.hasSpeed()) {
            uiHelper.setDistance(dis);
        }

        // firstNearbyCheck makes this fire only once per activity instance. For example, a fix at
        // 480 m hides the tip and clears the flag, so a later fix at 300 m does nothing.
        if (dis <= 500 && firstNearbyCheck) {
            uiHelper.hideFindCarTipsNear();
            firstNearbyCheck = false;
        }
    }

    @Override
    public void setluckyAwarde(String id, String type, String share) {
        uiHelper.setluckyAwarde(id, type, share);
    }

    /**
     * A non-empty "from" opens the cancel-order page with the order's extras; if there is no order
     * info, that Intent carries none. An empty "from" goes to the home page. Either way this page
     * finishes and the order is marked inactive in preferences.
     */
    @Override
    public void toHome(String orderType, String from) {
        Intent intent;
        if (!TextUtils.isEmpty(from)) {
            intent = new Intent(this, CancelOrderActivity.class);

            OrderInfo orderInfo = dataModel.getOrderInfo();

            if (null != orderInfo) {
                intent.putExtra("bundle_cancel_order_type", orderType);
                intent.putExtra("orderid", orderInfo.orderId);
                intent.putExtra("bundle_cancel_order_type_from", from);

                // The count passed on is one less than surplusCancelCount but never below zero: 3
                // becomes "2", and 0 stays "0".
                if (orderInfo.surplusCancelCount == 0) {
                    intent.putExtra("bundle_cancel_order_count", "0");
                } else {
                    intent.putExtra("bundle_cancel_order_count", String.valueOf(orderInfo.surplusCancelCount - 1));
                }
            }
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        startActivity(intent);
        finish();
        AppPrefs.setOrderActive(false);
    }

    @Override
    public void showTipsView() {
        uiHelper.showTipsView();
    }
}
