/*
 * Runs the tab's network requests and hands each reply to the view. Fence, car type and pickup
 * time lookups go through addDisposable. The price lookup behind navigateToPlaceOrder is
 * subscribed directly and, on success, opens the daily rent order screen for a result. Two public
 * fields hold shared state: the latest car type subscription, which each new query cancels, and
 * the in-flight price subscriber, which only its own request may clear.
 */
package com.jaldelin.dalvivo.module.hometab.scsm;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import app.base.BasePresenter;
import app.mall.RentTimeState;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.entity.SCSMEleFenceList;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeList;
import com.jaldelin.dalvivo.module.home.activity.DailyRentPlaceOrderActivity;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ScsmPresenter extends BasePresenter<ScsmContract.View2> implements ScsmContract.Presenter{
    /**
     * Subscription of the most recent car type request, captured in doOnSubscribe, so the next
     * queryCarTypes call can cancel it.
     */
    public Disposable disposable;
    /**
     * Subscriber of the current price request, or null once that request has completed.
     */
    public SubscriberCallBack placeOrderSubscriber;

    public ScsmPresenter(ScsmContract.View2 view) {
        super(view);
    }

    @Override
    public void queryEleFences(String cityCode) {
        addDisposable(OrderApi.getCityPriceInfo(cityCode),
                new SubscriberCallBack<>(new ApiCallback<SCSMEleFenceList>() {
                    @Override
                    public void onFailure(int i, String msg, Object o) {
                        // Delegates to the two-argument overload, which is empty, so a failed
                        // fence query leaves the view untouched.
                        onFailure(i, msg);
                    }

                    @Override
                    public void onSuccess(SCSMEleFenceList response) {
                        view.onEleFenceList(response);
                    }

                    @Override
                    public void onFailure(int i, String msg) {
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void queryCarTypes(String selectCityCode, int appointmentKind, String returnParkingId, double latitude, double longitude, String startTime) {
        // Cancelling the earlier request keeps a slower, stale reply from overwriting the list for
        // the newest query.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        SubscriberCallBack<CarTypeList> subscriberCallBack = new SubscriberCallBack<CarTypeList>(new ApiCallback<CarTypeList>() {
            @Override
            public void onSuccess(CarTypeList response) {
                view.onCarTypeList(response);
            }

            @Override
            public void onFailure(int i, String msg, Object o) {
                // Any failure collapses into onNoCarType, so the view shows the empty-state path
                // whatever the error code is.
                onFailure(i, msg);
            }

            @Override
            public void onFailure(int i, String msg) {
                view.onNoCarType();
            }

            @Override
            public void onCompleted() {

            }
        });
        // Subscribed through addDisposable, and the disposable field above also tracks this
        // request.
        addDisposable(OrderApi.searchRentCars(selectCityCode, appointmentKind, returnParkingId, latitude, longitude, startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs at subscription time, so the field holds this request before any
                        // reply can arrive.
                        ScsmPresenter.this.disposable = disposable;
                    }
                }), subscriberCallBack);
    }

    public void navigateToPlaceOrder(String carTypeId,
                                     long starTime,
                                     long endTime,
                                     String returnParkingId,
                                     final ImageView mIvFrom,
                                     final ImageView mIvTo,
                                     RentTimeState rentTimeState,
                                     String carCompanyId,
                                     int appointmentKind,
                                     double latitude,
                                     double longitude,
                                     String selectCityCode) {
        // Paired with hideProgressDialog in onCompleted.
        view.showProgressDialog();
        // The callback is built before its subscriber exists, so this one-slot array lets the
        // callback learn later which subscriber is its own.
        final SubscriberCallBack<?>[] ownSubscriber = new SubscriberCallBack<?>[1];
        ApiCallback<PlaceOrderCarInfo> placeOrderCallback = new ApiCallback<PlaceOrderCarInfo>() {
            @Override
            public void onSuccess(final PlaceOrderCarInfo response) {
                // A successful call with no body is reported as a server data error, and no screen
                // is opened.
                if (response == null) {
                    view.showServerDataError();
                } else {
                    Intent intent = new Intent(view.getHomeActivity(), DailyRentPlaceOrderActivity.class);
                    intent.putExtra(Constants.TIME_DIVISION_TO_DAILY_RENT_TYPE, "TabSCSMFragment");
                    intent.putExtra(Constants.CAR_TYPE_ID, carTypeId);
                    intent.putExtra("selectCityCode", selectCityCode);
                    // Coordinates travel as strings in the extras.
                    intent.putExtra("latitude", String.valueOf(latitude));
                    intent.putExtra("longitude", String.valueOf(longitude));
                    // The address extra is added only when the view has a selected address.
                    if (view.getAddress() != null){
                        intent.putExtra("SCSM_ADDRESS", view.getAddress().getAddress());
                    }
                    intent.putExtra("returnParkingId", returnParkingId);
                    intent.putExtra(Constants.SRATE_TIME, starTime);
                    intent.putExtra(Constants.PLACE_ORDER, response);
                    intent.putExtra(Constants.NOW_APPOINTMENT_KIND_SC, appointmentKind);
                    intent.putExtra(Constants.DAILY_RENT_TIME_DIVISION_TYPE, "2");
                    intent.putExtra(Constants.carCompanyId, carCompanyId);
                    if (rentTimeState != null) {
                        intent.putExtra(Constants.MODELDATA_TIME, rentTimeState);
                    }
                    // Shared element animation needs API 21 and both image views. Otherwise the
                    // activity starts plainly, and both branches use request code 3043 so the
                    // result arrives the same way.
                    if (Build.VERSION.SDK_INT >= 21 && mIvFrom != null && mIvTo != null) {
                        Pair<View, String> pair1 = new Pair<>(mIvFrom,
                                ViewCompat.getTransitionName(mIvFrom));
                        Pair<View, String> pair2 = new Pair<>(mIvTo,
                                ViewCompat.getTransitionName(mIvTo));
                        ActivityOptionsCompat activityOptions =
                                ActivityOptionsCompat.makeSceneTransitionAnimation(view.getHomeActivity(),pair1,pair2);
                        ActivityCompat.startActivityForResult(view.getHomeActivity(), intent, 3043, activityOptions.toBundle());
                    } else {
                        view.getHomeActivity().startActivityForResult(intent,3043);
                    }
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
                // The check stops an older request from clearing a newer one. For example, call A
                // then call B leaves the field holding B. When A completes, its own subscriber A
                // is not B, so B stays tracked.
                if (placeOrderSubscriber == ownSubscriber[0] && !placeOrderSubscriber.isDisposed()) {
                    placeOrderSubscriber.dispose();
                    placeOrderSubscriber = null;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 1354 shows only a toast with the server message. Every other code goes
                // through the view's standard error display.
                if (code == 1354) {
                    DialogUtil.ToastMessage(msg);
                } else {
                    view.showError(code, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                onFailure(code, msg);
            }
        };
        // The field and the array slot are set before subscribing, so onCompleted can compare them
        // as soon as a reply comes in.
        placeOrderSubscriber = new SubscriberCallBack<>(placeOrderCallback);
        ownSubscriber[0] = placeOrderSubscriber;
        // The price request is subscribed directly with subscribeWith, so the placeOrderSubscriber
        // field is its only handle here.
        OrderApi.getOneWayPrice(returnParkingId, carTypeId, starTime, endTime, String.valueOf(appointmentKind), carCompanyId, latitude, longitude, selectCityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(placeOrderSubscriber);
    }

    /**
     * 查询预约时间表
     */
    @Override
    public void querySubscribeTime(String parkingId, int type, String selectCity, String startTime, String endTime, String startPlanRepairTime, String endPlanRepairTime) {
        // The arguments are reordered for queryParkingList: the second parameter first, then the
        // third, fourth and fifth, then the first, then the sixth and seventh.
        Observable<DailyRentTakeCarTimeBean> flowable = OrderApi2.queryParkingList(type, selectCity, startTime, endTime, parkingId, startPlanRepairTime,endPlanRepairTime);
        SubscriberCallBack<DailyRentTakeCarTimeBean> subscriberCallback = new SubscriberCallBack<>(new ApiCallback<DailyRentTakeCarTimeBean>() {
            @Override
            public void onFailure(int i, String message, Object o) {
                onFailure(i, message);
            }

            @Override
            public void onSuccess(DailyRentTakeCarTimeBean response) {
                // A null reply produces no view callback at all.
                if (response != null){
                    view.onSubScribeTimeData(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures go straight to the view's error display.
                view.showError(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        });
        addDisposable(flowable, subscriberCallback);
    }
}
