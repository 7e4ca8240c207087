/*
 * Runs two quiet lookups for the reserve-car screens, neither with a progress dialog.
 * checkReturnParking passes the server's answer to view.setReturnParkingState and shows any error.
 * loadCarInfo reduces the winter notice to either a model or null and stays silent when it fails.
 * context is only stored; the one-argument constructor leaves it null.
 */
package com.jaldelin.dalvivo.module.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.home.HomeContract;
import com.jaldelin.dalvivo.module.home.model.ReserveCarLimitRespBean;
import com.jaldelin.dalvivo.module.home.model.WinterModel;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.base.BasePresenter;
import app.common.CommonParams;
import io.reactivex.Observable;

/**
 * Presenter of the reserve-car screens: asks whether the chosen car may go back to the chosen
 * return parking (car/changeCarCard) and fetches the car's winter notice (getLifeRemind).
 */
public class ExchReserveCarPresenter extends BasePresenter<HomeContract.ExchReserveCarView> {

    /**
     * Set only by the two-argument constructor; with the other constructor it stays null.
     */
    public Context context;

    public ExchReserveCarPresenter(HomeContract.ExchReserveCarView view) {
        super(view);
    }

    public ExchReserveCarPresenter(Context context, HomeContract.ExchReserveCarView view) {
        super(view);
        this.context = context;
    }

    /**
     * No progress dialog is shown, so onCompleted has nothing to hide.
     */
    public void checkReturnParking(String carId, String returnParkingId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("carId", carId);
        params.put("returnParkingId", returnParkingId);
        Observable observable = ApiServiceHolder.getService().changeCarCard(CommonParams.getToken(), params)
                .map(new HttpResultParser<ReserveCarLimitRespBean>());
        addDisposable(observable, new SubscriberCallBack<ReserveCarLimitRespBean>(new ApiCallback<ReserveCarLimitRespBean>() {
            @Override
            public void onSuccess(ReserveCarLimitRespBean bean) {
                // The parsed result goes to the view as it is, without a null check.
                view.setReturnParkingState(bean);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only failures of this check reach the view; failures of the winter lookup below
                // do not.
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }
        }));
    }

    /**
     * The car's own parking goes under "parkingId", unlike the "returnParkingId" key of
     * checkReturnParking.
     */
    public void loadCarInfo(String carId, String parkingId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("carId", carId);
        params.put("parkingId", parkingId);
        Observable observable = ApiServiceHolder.getService().getLifeRemind(CommonParams.getToken(), params)
                .map(new HttpResultParser<WinterModel>());
        addDisposable(observable, new SubscriberCallBack<WinterModel>(new ApiCallback<WinterModel>() {
            @Override
            public void onSuccess(WinterModel winterModel) {
                // A null model, or isRemind exactly "false", means no notice and sets null.
                // Because TextUtils.equals is case-sensitive and null-aware, isRemind of "FALSE"
                // or null still shows the notice.
                if (winterModel == null || TextUtils.equals(winterModel.getIsRemind(), "false")) {
                    view.setWinterData(null);
                } else {
                    view.setWinterData(winterModel);
                }
            }

            @Override
            public void onCompleted() {
            }

            // Failures are dropped and setWinterData is not called at all, so whatever winter data
            // the view already holds stays as it was.
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
            }
        }));
    }
}
