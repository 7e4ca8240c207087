/*
 * Presenter behind the daily-rent place-order screen. Each public method sends one OrderApi or
 * TakeCarTimeApi request and turns the reply into calls on placeOrderView. createSendCarOrder,
 * continueRentOrder and submitBooking hand their reply to a separate callback class that stores
 * every argument, so dialog actions in those classes can call back into the same method and
 * resubmit. The other requests use inline callbacks, four of which send error 1354 with its
 * payload to OrderBackDataController and other errors to showError. Only loadWinterData keeps
 * state between calls, in subscription, to prevent overlapping requests.
 */
package app.home.presenter;

import android.text.TextUtils;
import android.view.View;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.DailyRental.model.Pirce;
import com.jaldelin.dalvivo.module.home.activity.DailyRentPlaceOrderActivity;
import com.jaldelin.dalvivo.module.home.model.BookLimitEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentOrderJustBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentPriceInfo;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBeanForSendCar;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.WinterModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.base.BasePresenter;

import app.common.AppPrefs;
import app.common.RentalEventReporter;

import home.DailyRentPlaceOrderContract;

import app.order.api.OrderApi;
import app.order.api.TakeCarTimeApi;

/**
 * Six of the request methods register their request with BasePresenter.addDisposable.
 * loadBookLimit, loadWinterData, loadDailySumPrice and loadCarInfo instead set the io and
 * main-thread schedulers themselves and subscribe directly.
 */
public class DailyRentPlaceOrderPresenter extends BasePresenter<DailyRentPlaceOrderContract.ContractView> implements DailyRentPlaceOrderContract.ContractPresenter {

    /**
     * The same view object passed to super. It is held in a public field so the callback and
     * listener classes can reach it.
     */
    public DailyRentPlaceOrderContract.ContractView placeOrderView;

    /**
     * Assigned in loadWinterData's doOnSubscribe and disposed in its onCompleted. While it is
     * live, new winter requests are refused.
     */
    public Disposable subscription;

    /**
     * The callback classes use it as the Context for intents and dialogs. The continue and booking
     * callbacks finish it after a successful order.
     */
    public DailyRentPlaceOrderActivity activity;
    /**
     * Passed to DarkDialog.Builder.setTopView by the upgrade, retry and missing-documents dialogs.
     */
    public View rootView;

    public DailyRentPlaceOrderPresenter(DailyRentPlaceOrderContract.ContractView view, DailyRentPlaceOrderActivity activity, View rootView) {
        super(view);
        this.placeOrderView = view;
        this.activity = activity;
        this.rootView = rootView;
    }

    /**
     * 提交短租预定
     */
    @Override
    public void submitDailyRentOrder(final String carId, String carIfId, String carKind, int kilometers, String cityLat, String contactPhone) {
        // Registered through addDisposable, so this request is tracked by the presenter's
        // disposables.
        addDisposable(OrderApi.createAppointment(carId, carIfId, carKind, kilometers, cityLat, contactPhone),
                new SubscriberCallBack<DailyRentOrderJustBean>(new ApiCallback<DailyRentOrderJustBean>() {

                    @Override
                    public void onSuccess(DailyRentOrderJustBean model) {
                        // A null model is reported as a server data error and is not tracked.
                        if (model == null) {
                            placeOrderView.showServerDataError();
                            return;
                        }
                        placeOrderView.setDailyRentPreApply(model);

                        // Tracked with order id "-1" and the pair 1, -1. The three-argument
                        // failure path tracks 0 and the error code instead.
                        RentalEventReporter.getInstance().trackOrderBegin("-1",carId,1,-1);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // The two-argument failure shows the error directly. It neither tracks an
                        // event nor checks for price codes.
                        placeOrderView.showError(i, s);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object data) {
                        //上报报单事件
                        RentalEventReporter.getInstance().trackOrderBegin("-1",carId,0,errCode);

                        // The event above is tracked for every three-argument failure, whatever
                        // the code. Codes 2311, 2312 and 2313 then ask the view to refresh prices
                        // with errMsg; any other code goes to showError through the two-argument
                        // overload.
                        if (errCode == 2311 || errCode == 2312 || errCode == 2313) {
                            placeOrderView.priceChangeRefresh(errMsg);
                        } else {
                            onFailure(errCode, errMsg);
                        }
                    }

                    // Empty. This method opens no progress dialog, so there is none to close.
                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * 预约用车限制
     */
    @Override
    public void loadBookLimit(int orderType, String useType, String from, String to, String kind, String carId) {

        // Subscribed directly rather than through addDisposable, and the Disposable returned by
        // subscribeWith is not kept.
        OrderApi.createAppointment(orderType, useType, from, to, kind, carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<BookLimitEntity>(new ApiCallback<BookLimitEntity>() {
                    @Override
                    public void onSuccess(BookLimitEntity limit) {
                        // A null entity is reported as a server data error and never passed to
                        // setLimitView.
                        if (limit == null) {
                            placeOrderView.showServerDataError();
                        } else {
                            placeOrderView.setLimitView(limit);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        placeOrderView.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        placeOrderView.showError(i, s);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        // The payload is dropped, so every three-argument failure ends in
                        // showError.
                        onFailure(i, s);
                    }

                }));
    }

    /**
     * 冬季防冻数据
     */
    @Override
    public void loadWinterData(int isRisk, String supportWorkingTime, String carIfId, String carId, String mCarKind) {
        // Allows only one winter request at a time: while the stored Disposable is not yet
        // disposed, further calls return at once and send nothing.
        if (subscription != null && !subscription.isDisposed()) {
            return;
        }

        OrderApi.submitCarOrder(isRisk, supportWorkingTime, carIfId, carId, mCarKind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe runs when subscribeWith subscribes, before any reply
                        // arrives, so the guard above treats the request as in flight immediately.
                        setSubscription(DailyRentPlaceOrderPresenter.this, disposable);
                    }
                })
                .subscribeWith(new SubscriberCallBack<WinterModel>(new ApiCallback<WinterModel>() {
                    @Override
                    public void onSuccess(WinterModel winterModel) {
                        // For example, isRemind "false" leads to setWinterData(null). "true" or a
                        // null isRemind passes the model, because TextUtils.equals(null, "false")
                        // is false.
                        if (winterModel == null || TextUtils.equals(winterModel.getIsRemind(), "false")) {
                            placeOrderView.setWinterData(null);
                        } else {
                            placeOrderView.setWinterData(winterModel);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Disposing on completion marks the stored Disposable as disposed, which
                        // lets the next loadWinterData call past the guard.
                        if (getSubscription(DailyRentPlaceOrderPresenter.this) != null) {
                            getSubscription(DailyRentPlaceOrderPresenter.this).dispose();
                        }
                    }

                    // No message is shown for a failed winter request, and setWinterData is not
                    // called.
                    @Override
                    public void onFailure(int i, String s) {

                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        // The three-argument failure also reduces to the empty overload above.
                        onFailure(i, s);
                    }

                }));
    }

    @Override
    public void createSendCarOrder(String goCity,
                                   int kilometres,
                                   String goAddress,
                                   String halfWayCity,
                                   String halfWayAddress,
                                   long goTime,
                                   long backTime,
                                   int apply,
                                   String destination,
                                   int useType,
                                   String chargeNo,
                                   String couponId,
                                   String rentCarId,
                                   String goCityCode,
                                   String halfWayCityCode,
                                   String kind,
                                   String message) {

        // All seventeen arguments go to OrderApi.getPriceEstimate. SendCarOrderCallback stores
        // them again so its dialogs can resend the identical request.
        Observable observable = OrderApi.getPriceEstimate(
                goCity,
                kilometres,
                goAddress,
                halfWayCity,
                halfWayAddress,
                goTime,
                backTime,
                apply,
                destination,
                useType,
                chargeNo,
                couponId,
                rentCarId,
                goCityCode,
                halfWayCityCode,
                kind,
                message
        );
        // A new callback per call, so each attempt, including retries, handles its own reply and
        // dialogs.
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<OrderStateRespBeanForSendCar>(new SendCarOrderCallback(
                this,
                goCity,
                kilometres,
                goAddress,
                halfWayCity,
                halfWayAddress,
                goTime,
                backTime,
                apply,
                destination,
                useType,
                chargeNo,
                couponId,
                rentCarId,
                goCityCode,
                halfWayCityCode,
                kind,
                message
        ));
        addDisposable(observable, subscriberCallBack);
    }

    @Override
    public void continueRentOrder(String kind,
                                  String carId,
                                  String cityCode,
                                  String carIfId,
                                  String addrNameFrom,
                                  String addrNameTo,
                                  int lmt,
                                  int useType,
                                  String startTime,
                                  int payType,
                                  String extraInfo,
                                  String oldOrderId,
                                  String checkRiskFlag,
                                  String insuranceId,
                                  String couponId,
                                  String sourcePage,
                                  boolean isFromContinue,
                                  String continueOrderId,
                                  String oneStepRegisterType,
                                  String oneStepRegisterId) {
        // checkRiskFlag is sent with this request but not stored in ContinueRentCallback, whose
        // resubmissions always pass "1". isFromContinue is the reverse: it is not sent here, only
        // stored for the pre-bill screen.
        Observable observable2 = OrderApi.createDailyOrder(
                kind,
                carId,
                cityCode,
                carIfId,
                addrNameFrom,
                addrNameTo,
                lmt,
                useType,
                startTime,
                payType,
                extraInfo,
                oldOrderId,
                checkRiskFlag,
                insuranceId,
                couponId,
                sourcePage,
                continueOrderId,
                oneStepRegisterType,
                oneStepRegisterId,null);

        // A fresh callback per call. A retry started from a dialog therefore handles its reply
        // independently of the attempt that failed.
        SubscriberCallBack subscriberCallBack2 = new SubscriberCallBack<OrderStateRespBean>(new ContinueRentCallback(
                this,
                continueOrderId,
                isFromContinue,
                carId,
                kind,
                cityCode,
                carIfId,
                addrNameFrom,
                addrNameTo,
                lmt,
                useType,
                startTime,
                payType,
                extraInfo,
                oldOrderId,
                insuranceId,
                couponId,
                sourcePage,
                oneStepRegisterType,
                oneStepRegisterId
        ));

        addDisposable(observable2, subscriberCallBack2);
    }

    @Override
    public void loadDailySumPrice(String carKind,
                                  int kilometers,
                                  String carIfId,
                                  String totalAmount,
                                  String rentMinutes,
                                  String insuranceId,
                                  String extra,
                                  String priceDetailType,
                                  long startMillis,
                                  long endMillis,
                                  String cityCode,
                                  String extAddrName,
                                  String oldOrderId,
                                  String takeCarInfo) {
        // Opened before the request and closed in onCompleted, which also calls setPriceClick.
        placeOrderView.showProgressDialog();
        OrderApi.queryDailySumPrice(carKind, kilometers, carIfId, totalAmount, rentMinutes, insuranceId, extra, priceDetailType, startMillis, endMillis, cityCode, extAddrName, oldOrderId, takeCarInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<DailyRentPriceInfo>(new ApiCallback<DailyRentPriceInfo>() {

                    @Override
                    public void onSuccess(DailyRentPriceInfo AssumePricemodel) {
                        // A null price reply counts as a server data error, and bindDailySumPrice
                        // is skipped.
                        if (AssumePricemodel == null) {
                            placeOrderView.showServerDataError();
                            return;
                        }
                        placeOrderView.bindDailySumPrice(AssumePricemodel);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        placeOrderView.showError(i, s);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object data) {
                        // Error 1354 is forwarded with its payload to OrderBackDataController.
                        // Every other code reaches showError without the payload.
                        if (errCode == 1354) {
                            placeOrderView.OrderBackDataController(errCode, errMsg, data);
                            return;
                        }

                        onFailure(errCode, errMsg);
                    }

                    @Override
                    public void onCompleted() {
                        placeOrderView.hideProgressDialog();
                        placeOrderView.setPriceClick();
                    }
                }));
    }

    @Override
    public void loadCarInfo(int kilometers,
                            String carId,
                            String carKind,
                            String ifId,
                            String useCarTime,
                            String returnTime,
                            String goCityCode,
                            long useCarTimeMillis,
                            long returnTimeMillis,
                            float fitAmount,
                            float fitDistance,
                            String halftAddrText,
                            String chargNo,
                            String addrDartText,
                            String sourcePage,
                            String oneStepRegisteredType,
                            String removeToCharge,
                            String oneStepRegisteredId) {
        // The reply is bound with bindCarInfo. This request neither opens nor closes a progress
        // dialog.
        OrderApi.createOrder(kilometers,
                carId,
                carKind,
                ifId,
                useCarTime,
                returnTime,
                goCityCode,
                useCarTimeMillis,
                returnTimeMillis,
                fitAmount,
                fitDistance,
                halftAddrText,
                chargNo,
                addrDartText,
                sourcePage,
                oneStepRegisteredType,
                removeToCharge,
                oneStepRegisteredId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<PlaceOrderCarInfo>(new ApiCallback<PlaceOrderCarInfo>() {


                    @Override
                    public void onSuccess(PlaceOrderCarInfo carInfoModel) {
                        // A null reply is reported as a server data error rather than bound.
                        if (carInfoModel == null) {
                            placeOrderView.showServerDataError();
                            return;
                        }
                        placeOrderView.bindCarInfo(carInfoModel);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        placeOrderView.showError(i, s);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        // Same routing as loadDailySumPrice: 1354 with its payload goes to
                        // OrderBackDataController, and anything else goes to showError.
                        if (i == 1354) {
                            placeOrderView.OrderBackDataController(i, s, o);
                            return;
                        }
                        onFailure(i, s);
                    }

                    @Override
                    public void onCompleted() {

                    }

                }));
    }

    @Override
    public void loadCarRentPrice(int kilometers, String useCarTime, String goCityCode, String carId, String dailyId) {
        // Shown here and hidden in onCompleted.
        placeOrderView.showProgressDialog();
        addDisposable(OrderApi.queryOrderEditPrice(kilometers, useCarTime, goCityCode, carId, dailyId),
                new SubscriberCallBack<Pirce>(new ApiCallback<Pirce>() {
                    @Override
                    public void onSuccess(Pirce pirce) {
                        // A null price is ignored without any message, unlike loadCarInfo and
                        // loadDailySumPrice, which report showServerDataError.
                        if (pirce != null) {
                            placeOrderView.setCarRentAmount(pirce.getPrice(), pirce.getContent());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        placeOrderView.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        placeOrderView.showError(i, s);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object data) {
                        // 1354 goes to OrderBackDataController with its data; other codes fall
                        // back to showError.
                        if (errCode == 1354) {
                            placeOrderView.OrderBackDataController(errCode, errMsg, data);
                            return;
                        }

                        onFailure(errCode, errMsg);
                    }

                }));
    }


    /**
     * 获取接送车时段数据
     */
    @Override
    public void loadTakeCarTime(int orderFrom, String useCarTime, String returnTime, String goCityCode, String addrDartLat, String addrDartLon) {
        // Besides goCityCode, the city code stored in AppPrefs.getCityCodeSelect() is sent, so the
        // result also depends on that saved selection.
        addDisposable(TakeCarTimeApi.queryParkingByKind(orderFrom, useCarTime, returnTime, goCityCode, AppPrefs.getCityCodeSelect(), addrDartLat, addrDartLon),
                new SubscriberCallBack<DailyRentTakeCarTimeBean>(new ApiCallback<DailyRentTakeCarTimeBean>() {
                    @Override
                    public void onSuccess(DailyRentTakeCarTimeBean model) {
                        // A null reply leaves the view untouched.
                        if (model != null) {
                            placeOrderView.onSubScribeTimeData(model);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        placeOrderView.showError(i, s);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        // 1354 keeps its payload for OrderBackDataController; any other code goes
                        // to showError.
                        if (i == 1354) {
                            placeOrderView.OrderBackDataController(i, s, o);
                            return;
                        }

                        onFailure(i, s);
                    }

                    @Override
                    public void onCompleted() {
                    }

                }));
    }


    /**
     * 预约下单接口
     */
    @Override
    public void submitBooking(String carKind,
                              String kilometres,
                              String useCarTime,
                              String returnTime,
                              int halfWay,
                              String rentCarId,
                              String reservedPhone,
                              String cityCode,
                              int payType,
                              String couponId,
                              String checkRiskFlag,
                              String pickUpType,
                              String extraParams,
                              String carRentId) {
        // Progress is shown here and hidden by RentOrderStateCallback.onCompleted.
        placeOrderView.showProgressDialog();
        Observable observable = OrderApi.submitAppointmentOrder(
                carKind,
                kilometres,
                useCarTime,
                returnTime,
                halfWay,
                rentCarId,
                reservedPhone,
                cityCode,
                payType,
                couponId,
                checkRiskFlag,
                pickUpType,
                extraParams,
                carRentId);
        // The callback keeps every argument except checkRiskFlag. Its upgrade path resubmits
        // through submitBooking with "1".
        SubscriberCallBack subscriberCallBack = new SubscriberCallBack<OrderStateRespBean>(new RentOrderStateCallback(this,
                carKind,
                kilometres,
                useCarTime,
                returnTime,
                halfWay,
                rentCarId,
                reservedPhone,
                cityCode,
                payType,
                couponId,
                pickUpType,
                extraParams,
                carRentId
        ));
        addDisposable(observable, subscriberCallBack);
    }

    /**
     * Static accessors for subscription, used by the anonymous classes in loadWinterData.
     */
    public static Disposable getSubscription(DailyRentPlaceOrderPresenter p) {
        return p.subscription;
    }

    /**
     * Stores b in the presenter and returns it unchanged.
     */
    public static Disposable setSubscription(DailyRentPlaceOrderPresenter p, Disposable b) {
        p.subscription = b;
        return b;
    }
}
