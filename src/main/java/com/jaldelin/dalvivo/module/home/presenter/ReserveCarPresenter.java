/*
 * Confirms moving a running order to another car. reserveCar collects the new car, the take and
 * return parkings, the cover choices, the activity and the old order id, and sends them to
 * confirmOrderTransfer. OrderNavigator then opens the screen for the returned order state, using
 * activity as its starting point. The progress dialog is shown before the request and hidden on
 * completion or failure.
 */
package com.jaldelin.dalvivo.module.home.presenter;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.exchange.activity.BaseChangeActivity;
import com.jaldelin.dalvivo.module.home.contract.ReserveCarView;
import com.jaldelin.dalvivo.module.home.fragment.ExchReserveCarFragment;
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
 * Presenter of a car page of the change-car reserve screen: moves the running order to the page's
 * car (order/transferConfirm.json) with the chosen return parking, insurance and activity; the
 * changed order's screen opens.
 */
public class ReserveCarPresenter extends BasePresenter<ReserveCarView> {

    public Fragment fragment;
    /**
     * The screen OrderNavigator.navigate opens the next page from once the transfer succeeds.
     */
    public BaseChangeActivity activity;
    public ExchReserveCarFragment.ReturnParkingListener returnParkingListener;
    public ReserveCarListEntity carEntity;

    public ReserveCarPresenter(ReserveCarView view, Fragment fragment, BaseChangeActivity activity,
                               ExchReserveCarFragment.ReturnParkingListener returnParkingListener, ReserveCarListEntity carEntity) {
        super(view);
        this.fragment = fragment;
        this.activity = activity;
        this.returnParkingListener = returnParkingListener;
        this.carEntity = carEntity;
    }

    /**
     * @param noBuyFlag         "1" 购买不计免赔，"0" 不购买
     * @param transferSign      1 换车
     * @param orderId           换车前的订单
     * @param damageSelection   0不购买，1购买
     */
    public void reserveCar(String carId, String takeParkingId, String returnParkingId, String noBuyFlag, String activityId,
                           int transferSign, String orderId, String returnParkingName, int damageSelection) {
        // Shown before the request is built; onCompleted or onFailure hides it.
        view.showProgressDialog();
        Map<String, String> params = new ArrayMap<>();
        params.put("carId", carId);
        params.put("takeParkingId", takeParkingId);
        // The return parking's id and name are sent together, and only when an id is chosen. An
        // empty or null id drops both keys, so a name is never sent without its id.
        if (!TextUtils.isEmpty(returnParkingId)) {
            params.put("returnParkingId", returnParkingId);
            params.put("returnParkingName", returnParkingName);
        }
        // noBuyFlag goes out under "abatement" ("1" buys the cover, "0" does not), as the
        // parameter note says.
        params.put("abatement", noBuyFlag);
        params.put("activityId", activityId);
        // The int sign is sent as text; for this change-car path the note gives 1.
        params.put("transferSign", String.valueOf(transferSign));
        params.put("orderId", orderId);
        // damageSelection 0 or 1 becomes insuranceFlag "0" or "1".
        params.put("insuranceFlag", String.valueOf(damageSelection));
        // Common parameters are put last here, so any common value sharing a key with the ones
        // above replaces it. ConfirmBookingPresenter uses the opposite order.
        params.putAll(CommonParams.getParams());
        Observable observable = ApiServiceHolder.getService().confirmOrderTransfer(CommonParams.getToken(), params)
                .map(new HttpResultParser<OrderStateRespBean>());
        addDisposable(observable, new SubscriberCallBack<OrderStateRespBean>(new ApiCallback<OrderStateRespBean>() {
            @Override
            public void onSuccess(OrderStateRespBean bean) {
                // A null result has nothing to navigate by, so it is shown as a server data error
                // instead.
                if (bean == null) {
                    view.showServerDataError();
                    return;
                }
                // The screen opened depends on the returned order state; OrderNavigator chooses
                // it.
                OrderNavigator.navigate(activity, bean);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            // Hides the dialog before the error, so the failure path does not rely on onCompleted.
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
