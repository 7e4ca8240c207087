package com.jaldelin.dalvivo.module.exchange.helper;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.exchange.fragment.LanlaViaFragment;
import com.jaldelin.dalvivo.module.lanlavia.model.CarPosition;
import com.jaldelin.dalvivo.module.lanlavia.model.LanlaViaDataModel;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivity;

import java.util.concurrent.TimeUnit;

import app.route.WalkRoutePlanner;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The map side of the pick-car step of an exchange (换车后取车): the new car's marker and the walking
 * route to it, the distance to the car, and the move on to using the car once the order starts.
 */
public class ExchangeCarPresenter {

    /** Display mode of the walking route, as on the pick-car screen. */
    private static final int ROUTE_MODE = 5;

    private final LanlaViaFragment fragment;
    private final View rootView;
    private final AMap map;
    private final LanlaViaDataModel dataModel;

    private WalkRoutePlanner routePlanner;
    private Marker carMarker;
    private Disposable locationWait;
    /** The exchange step handed over by the host (bundle_data). */
    private int bundleData;
    private String distanceText;

    public ExchangeCarPresenter(LanlaViaFragment fragment, View rootView, AMap map, LanlaViaDataModel dataModel) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.map = map;
        this.dataModel = dataModel;
    }

    /**
     * Shows the car of the order: once the user has a location (checked every 100 ms), the car's
     * marker and the walking route from the user to it are drawn, and the check stops.
     */
    public void showParkingState() {
        final OrderInfo orderInfo = dataModel.getOrderInfo();
        if (orderInfo == null || orderInfo.carPosition == null) {
            return;
        }
        disposeLocationWait();
        Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> locationWait = disposable)
                .subscribe(tick -> {
                    LatLng start = LocationManager.getInstance().getCurLatLng();
                    if (start != null) {
                        drawCarAndRoute(start, orderInfo.carPosition);
                        disposeLocationWait();
                    }
                });
    }

    private void drawCarAndRoute(LatLng start, CarPosition position) {
        if (fragment.getActivity() == null || map == null) {
            return;
        }
        LatLng carLatLng = new LatLng(position.lat, position.lon);
        clearRoute();
        routePlanner = new WalkRoutePlanner(fragment.getActivity(), map, ROUTE_MODE);
        routePlanner.searchRoute(start, carLatLng);
        if (carMarker != null) {
            carMarker.remove();
        }
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(
                LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.my_car_location, null));
        carMarker = map.addMarker(new MarkerOptions().icon(icon).position(carLatLng).anchor(0.5f, 0.5f));
        if (distanceText != null) {
            carMarker.setTitle(distanceText);
        }
    }

    /** The parking details arrived: the car is shown again with them. */
    public void showParkingData() {
        showParkingState();
    }

    /** Keeps the exchange step the host passed on after the order state changed. */
    public void updateBundle(int bundle) {
        this.bundleData = bundle;
    }

    public int getBundleData() {
        return bundleData;
    }

    /** The order has started: the using-car screen takes over this order. */
    public void startUseCar() {
        fragment.hideProgressDialog();
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), UsingCarActivity.class);
        intent.putExtra("orderid", dataModel.getOrderId());
        fragment.startActivity(intent);
        fragment.finish();
    }

    /** The user's straight-line distance to the car, in metres. */
    public void updateDistance(float meter) {
        distanceText = dataModel.getDistance(meter);
        if (carMarker != null && !carMarker.isRemoved()) {
            carMarker.setTitle(distanceText);
        }
    }

    /** The user came within reach of the car. */
    public void showNearby() {
        showToast(ResourceUtils.getString(R.string.near_car_find_car));
    }

    public void showToast(String msg) {
        DialogUtil.ToastMessage(msg);
    }

    /** Finding the car by horn and lights failed; the waiting dialog closes. */
    public void showFindCarFail() {
        fragment.hideProgressDialog();
    }

    /** The screen is back: the car and route are drawn again. */
    public void refresh() {
        showParkingState();
    }

    /** The screen is no longer shown: the wait for a location stops. */
    public void pause() {
        disposeLocationWait();
    }

    public void destroy() {
        disposeLocationWait();
        clearRoute();
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
    }

    private void clearRoute() {
        if (routePlanner != null) {
            routePlanner.clearOverlays();
            routePlanner = null;
        }
    }

    private void disposeLocationWait() {
        if (locationWait != null && !locationWait.isDisposed()) {
            locationWait.dispose();
        }
        locationWait = null;
    }
}
