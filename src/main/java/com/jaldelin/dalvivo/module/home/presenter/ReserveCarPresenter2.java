/*
 * Books a new order for one car page. reserveCar collects the car, the take parking, an optional
 * return parking, the cover flag and type, and the activity, and sends them to confirmOrder.
 * OrderNavigator opens the screen for the returned order state from activity. Unlike the
 * change-car presenter, it sends no old order id and no return parking name.
 */
package com.jaldelin.dalvivo.module.home.presenter;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.home.ReserveCarContract;
import com.jaldelin.dalvivo.module.home.activity.ReserveCarActivity;
import com.jaldelin.dalvivo.module.home.fragment.ReserveCarFragment;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;

import java.util.Map;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.base.BasePresenter;
import app.common.CommonParams;
import home.OrderNavigator;
import io.reactivex.Observable;

/**
 * Presenter of a car page of the reserve-car screen: books the page's car at its parking
 * (order/confirm.json) with the chosen return parking, insurance and activity; the booked order's
 * screen opens over the reserve screen.
 */
public class ReserveCarPresenter2 extends BasePresenter<ReserveCarContract.ReserveCarView> {

    public Fragment fragment;
    /**
     * The reserve-car activity OrderNavigator.navigate opens the booked order's screen from.
     */
    public ReserveCarActivity activity;
    public ReserveCarFragment.FragmentInteraction fragmentInteraction;
    public ReserveCarListEntity carEntity;

    public ReserveCarPresenter2(ReserveCarContract.ReserveCarView view, Fragment fragment, ReserveCarActivity activity,
                                ReserveCarFragment.FragmentInteraction fragmentInteraction, ReserveCarListEntity carEntity) {
        super(view);
        this.fragment = fragment;
        this.activity = activity;
        this.fragmentInteraction = fragmentInteraction;
        this.carEntity = carEntity;
    }

    /**
     * @param abatementFlag  "1" 购买不计免赔，"0" 不购买
     * @param transferSign   0 新订单
     * @param abatementType  0 基础保障，1 含车损保障
     */
    public void reserveCar(String carId, String takeParkingId, String returnParkingId, String abatementFlag,
                           String activityId, int transferSign, int abatementType) {
        // Shown before the request; onCompleted or onFailure hides it.
        view.showProgressDialog();
        Map<String, Object> params = new ArrayMap<>();
        params.put("carId", carId);
        params.put("takeParkingId", takeParkingId);
        // An empty or null return parking id leaves the key out altogether rather than sending it
        // blank.
        if (!TextUtils.isEmpty(returnParkingId)) {
            params.put("returnParkingId", returnParkingId);
        }
        params.put("abatement", abatementFlag);
        params.put("activityId", activityId);
        // Sent as text; the note gives 0 for a new order.
        params.put("transferSign", String.valueOf(transferSign));
        // abatementType goes out as insuranceFlag: 1 gives "1", the cover that includes car
        // damage, and 0 gives "0", basic cover.
        params.put("insuranceFlag", String.valueOf(abatementType));
        // Put last, so a common parameter with the same key as one above replaces it.
        params.putAll(CommonParams.getParams());
        Observable observable = ApiServiceHolder.getService().confirmOrder(CommonParams.getToken(), params)
                .map(new HttpResultParser<OrderStateRespBean>());
        addDisposable(observable, new SubscriberCallBack<OrderStateRespBean>(new ApiCallback<OrderStateRespBean>() {
            @Override
            public void onSuccess(OrderStateRespBean bean) {
                // A null result cannot be navigated by and is shown as a server data error.
                if (bean == null) {
                    view.showServerDataError();
                    return;
                }
                // OrderNavigator picks the screen that matches the returned order state.
                OrderNavigator.navigate(activity, bean);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            // Hides the dialog itself before showing the error.
            @Override
            public void onFailure(int code, String msg) {
                view.hideProgressDialog();
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }
        }));
    }
}
