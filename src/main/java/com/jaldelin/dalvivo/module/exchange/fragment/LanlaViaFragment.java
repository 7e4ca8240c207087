/*
 * Map screen for an order's car. It reads launch arguments into one LanlaViaDataModel, and both
 * LanlaViaPresenter and ExchangeCarPresenter are built on that same model, so order data loaded
 * through one is what the other draws. Most LanlaViaView callbacks are forwarded straight to
 * ExchangeCarPresenter. While the screen is visible, a one-minute RxJava timer refreshes the
 * order: it starts in onBindData and onRestart and is disposed in onStop. Location updates measure
 * the distance from the user to the car, and a failed camera permission request leads to a dialog
 * or the settings screen.
 */
package com.jaldelin.dalvivo.module.exchange.fragment;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.module.base.fragment.MapFragment;
import com.jaldelin.dalvivo.module.exchange.activity.BaseChangeActivity;
import com.jaldelin.dalvivo.module.exchange.helper.ExchangeCarPresenter;
import com.jaldelin.dalvivo.module.exchange.presenter.LanlaViaPresenter;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.lanlavia.contract.LanlaViaContract.LanlaViaView;
import com.jaldelin.dalvivo.module.lanlavia.helper.MapScaleHelper;
import com.jaldelin.dalvivo.module.lanlavia.model.CarPosition;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.LanlaViaDataModel;
import com.jaldelin.dalvivo.util.ResourceUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 取车
 */
public class LanlaViaFragment extends MapFragment<LanlaViaPresenter> implements AMap.OnMyLocationChangeListener, LanlaViaView {

    /**
     * 换电Presenter
     */
    public ExchangeCarPresenter exchangePresenter;

    /**
     * Built once on the first call to permissionDialog and then reused, so later calls show the
     * first title and text.
     */
    private MaterialDialog settingDialog;

    /**
     * Shared by reference with both presenters; it is filled here from the arguments and read back
     * in toHome, onDataResult and onMyLocationChange.
     */
    private LanlaViaDataModel dataModel;

    /**
     * Page id sent with the tracking event; it defaults to "001" when the argument is missing or
     * empty.
     */
    private String fromPagerId;

    /**
     * Subscription of the order refresh timer, captured in doOnSubscribe so disposeOrderTimer can
     * cancel it.
     */
    private Disposable orderDisposable;

    /**
     * Passed to ExchangeCarPresenter.updateBundle; set from the "bundle_data" argument or by
     * setBundleData.
     */
    private int bundleData;

    /**
     * true-->未通知
     * false-->已通知
     */
    private boolean nearbyNotified = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pick_car;
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        // The base setup runs first, before the model and ExchangeCarPresenter are built.
        super.onCreateImpl(savedInstanceState);
        initArguments();
    }


    /**
     * With null arguments the model keeps its defaults and fromPagerId stays null, but
     * ExchangeCarPresenter is still created.
     */
    private void initArguments() {
        dataModel = new LanlaViaDataModel();
        Bundle arguments = getArguments();
        if (arguments != null) {
            dataModel.setType(arguments.getInt("type", 0));
            arguments.getInt("type", 0);
            String orderId = arguments.getString("orderid");
            bundleData = arguments.getInt("bundle_data", 0);
            // An empty order id is not written, so the model keeps whatever id it already had.
            if (!TextUtils.isEmpty(orderId)) {
                dataModel.setOrderId(orderId);
            }

            fromPagerId = arguments.getString("fromPagerId");
            if (TextUtils.isEmpty(fromPagerId)) {
                fromPagerId = "001";
            }
        }
        // mMap is passed as it stands at this point, so the map must already be set up by the time
        // super.initData returns.
        exchangePresenter = new ExchangeCarPresenter(this, getRootView().findViewById(R.id.rl_root), mMap, dataModel);
    }

    @Override
    public void initPresenter() {
        presenter = new LanlaViaPresenter(this, this, dataModel);
    }

    @Override
    public void onBindData() {

        EventTracker.trackLanlaVia(dataModel.getOrderId(), fromPagerId);

        // The map is centred on the last located point only when LocationManager reports a valid
        // city code; the completion callback does nothing.
        if (LocationManager.getInstance().isCityCodeValid()) {
            changePositionAndZoom(LocationManager.getInstance().getAMapLat(), LocationManager.getInstance().getAMapLon(), getDefaultZoom(),
                    () -> {
                    });
        }

        // The order is loaded, the refresh timer starts, and the listener is registered; the host
        // activity must be a BaseChangeActivity, or the cast below throws ClassCastException.
        presenter.loadData();
        updateOrder();
        mMap.setOnMyLocationChangeListener(this);
        ((BaseChangeActivity) getActivity()).remove();

    }

    // 定时去刷新订单状态
    @Override
    public void updateOrder() {
        // Any running timer is disposed first, so repeated calls (bind, restart, presenter) never
        // stack timers.
        disposeOrderTimer();
        // Fires at once, then every minute; ticks come on a computation thread and are handled on
        // the main thread.
        Observable.interval(0, 1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                orderDisposable = disposable;
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // The argument false is passed on every tick, including the immediate first one.
                presenter.refreshOrder(false);
            }
        });


    }


    @Override
    public void toHome(String desc, String cause) {
        Intent i1 = new Intent(getActivity(), HomeActivity.class);
        // Extras are added only for a non-empty desc; HomeActivity is always started and this
        // screen finished.
        if (!TextUtils.isEmpty(desc)) {
            i1.putExtra("bundle_data", desc);
            if ("已取消".equals(desc)) {
                i1.putExtra("bundle_data_ext1", cause);
                OrderInfo orderInfo = dataModel.getOrderInfo();
                if (orderInfo != null) {
                    int surplusCancelCount = orderInfo.surplusCancelCount;
                    if (surplusCancelCount == 0) {
                        i1.putExtra("bundle_data_ext", "0");
                    } else {
                        // For example, surplusCancelCount 3 gives "2"; 0 gives "0" rather than
                        // "-1".
                        i1.putExtra("bundle_data_ext", String.valueOf(surplusCancelCount - 1));
                    }
                }
            }
        }
        startActivity(i1);
        finish();
    }


    private void disposeOrderTimer() {
        if (orderDisposable != null && !orderDisposable.isDisposed()) {
            orderDisposable.dispose();
        }
    }


    @Override
    public void onRestart() {
        super.onRestart();
        LogUtil.e("=======onRestart======");
        // Mirrors onStop: the presenter is resumed and the timer restarted, since onStop disposed
        // it.
        exchangePresenter.refresh();
        updateOrder();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.e("=======onStop======");
        exchangePresenter.pause();
        disposeOrderTimer();
    }

    @Override
    public void onDestroy() {
        exchangePresenter.destroy();
        // Teardown runs in order: the presenter, then the map overlays, location and cache, then
        // the base fragment.
        releaseMap();
        super.onDestroy();
    }

    private void releaseMap() {
        MapDrawUtils.clearAllOverlays();
        if (LocationManager.getInstance() != null) {
            LocationManager.getInstance().stopLocation();
        }
        if (mMap != null) {
            mMap.clear();
            mMap.removecache();
        }
    }

    @Override
    public void onDataResult() {

        // Order info is shown only when parkingForm is "2" or "0"; a missing order, a null or
        // empty parkingForm, or any other value shows the parking state instead.
        if (dataModel != null && dataModel.getOrderInfo() != null) {
            OrderInfo orderInfo = dataModel.getOrderInfo();
            if (orderInfo != null && orderInfo.parkingForm != null && !TextUtils.isEmpty(orderInfo.parkingForm)) {
                String parkingForm = dataModel.getOrderInfo().parkingForm;
                if (parkingForm.equals("2")) {
                    presenter.showOrderInfo();
                } else if (parkingForm.equals("0")) {
                    presenter.showOrderInfo();
                } else {
                    exchangePresenter.showParkingState();
                }
            } else {
                exchangePresenter.showParkingState();
            }
        } else {
            exchangePresenter.showParkingState();
        }
    }

    @Override
    public void onParkingChange() {
        exchangePresenter.showParkingState();
    }

    @Override
    public void updateChange() {
        // Uses the current bundleData, so a setBundleData call made earlier changes what is
        // passed.
        exchangePresenter.updateBundle(bundleData);
    }

    @Override
    public void onParkingData() {
        exchangePresenter.showParkingData();
    }

    @Override
    public void startUse() {
        exchangePresenter.startUseCar();
    }

    @Override
    public void onCameraChange(CameraPosition postion) {
        super.onCameraChange(postion);
        // Copies the map's scale into a static field after each camera change, so MapScaleHelper
        // holds the latest zoom's value.
        MapScaleHelper.scalePerPixel = mMap.getScalePerPixel();
    }

    public void setBundleData(int bundle) {
        this.bundleData = bundle;
    }

    // 距离车辆500米内时提醒一次
    @Override
    public void onMyLocationChange(Location location) {

        // Returns early until the order and its car position are known.
        OrderInfo orderInfo = dataModel.getOrderInfo();
        if (orderInfo == null) {
            return;
        }

        CarPosition carPosition = orderInfo.carPosition;
        if (carPosition == null) {
            return;
        }

        LatLng bleLatLng = new LatLng(carPosition.lat, carPosition.lon);

        LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // A straight-line distance in metres between the user and the car.
        float dis = AMapUtils.calculateLineDistance(userLatLng, bleLatLng);
        // The distance is only pushed to the presenter for fixes that report a speed.
        if (location.hasSpeed() ) {
            exchangePresenter.updateDistance(dis);
        }
        // nearbyNotified is never set back to true, so the prompt shows at most once per fragment
        // instance; for example, 480 m shows it, and a later 300 m does not.
        if (dis <= 500 && nearbyNotified) {
            exchangePresenter.showNearby();
            nearbyNotified = false;
        }
    }

    public void requestCameraPermission() {
        // The rationale is resumed at once without asking the user; success does nothing.
        AndPermission.with(this).permission(new String[]{"android.permission.CAMERA"}).rationale((requestCode, rationale) -> rationale.resume()).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                // A permanently denied permission gets the explanatory dialog; any other denial
                // opens the settings dialog directly.
                if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                    permissionDialog(ResourceUtil.getString(R.string.please_allow),
                            ResourceUtil.getString(R.string.need_camera_premission), true);
                } else {
                    gotoSettingDialog();
                }
            }
        }).start();
    }

    @Override
    public void permissionDialog(String title, String desc, boolean isshow) {
        // Does nothing once the fragment is detached, so no dialog is built without an activity.
        if (!isAttached()) {
            return;
        }
        if (isshow) {
            if (settingDialog == null) {
                // The positive button opens the settings dialog; the negative one cancels and
                // closes this screen.
                settingDialog = new MaterialDialog.Builder(getActivity())
                        .title(title).content(desc + getResources().getString(R.string.app_name))
                        .positiveColor(AndroidUtils.getColor(R.color.n0db95f))
                        .positiveText(R.string.ok)
                        .negativeColor(AndroidUtils.getColor(R.color.nb4b4b4)).negativeText(R.string.cancel)
                        .onPositive((dialog, which) -> gotoSettingDialog())
                        .onNegative((dialog, which) -> {
                            dialog.cancel();
                            finish();
                        }).show();
            }
            if (!settingDialog.isShowing())
                settingDialog.show();
        } else {
            // With isshow false the dialog is only dismissed, and only if it exists and is
            // showing.
            if (settingDialog != null && settingDialog.isShowing())
                settingDialog.dismiss();
        }
    }


    @Override
    public void gotoSettingDialog() {
        // Request code 400 identifies the return from the settings screen.
        AndPermission.defaultSettingDialog(this, 400).show();
    }

    @Override
    public void findCarSuccess() {
        exchangePresenter.showToast(getString(R.string.findCarSuccess));
    }

    @Override
    public void findCarFail() {
        exchangePresenter.showFindCarFail();
    }

    /**
     * An empty result is ignored.
     */
    @Override
    public void onDataEmpty() {

    }


}
