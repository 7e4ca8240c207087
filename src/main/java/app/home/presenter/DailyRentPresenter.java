/*
 * Loads the prices and car details shown on the order-confirmation screen: the daily-rental total
 * for a model and maxDays, the rent amount for a car over a time range, and the car information
 * for an order model. Each loader shows the progress dialog, registers its request with
 * addDisposable and hides the dialog in onCompleted. A null body is treated as a server data
 * error, except for the rent amount, where it is ignored. Failures with code 1354 pass their
 * payload to OrderBackDataController, and other codes go to showError.
 */
package app.home.presenter;

import android.view.View;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.DailyRental.model.Pirce;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.home.model.DailyRentPriceInfo;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;

import io.reactivex.Observable;

import app.base.BasePresenter;
import app.order.api.OrderApi;

import home.ConfirmOrderContract3;

public class DailyRentPresenter extends BasePresenter<ConfirmOrderContract3.ConfirmOrderView> implements ConfirmOrderContract3.DailyRentPresenterContract {

    public ConfirmOrderContract3.ConfirmOrderView mainView;
    public View contentView;
    public IMMConfirmOrderActivity activity;

    public DailyRentPresenter(ConfirmOrderContract3.ConfirmOrderView mainView, IMMConfirmOrderActivity activity,View contentView) {
        super(mainView);
        this.mainView = mainView;
        this.activity = activity;
        this.contentView = contentView;
    }

    /**
     * 加载日租金信息
     * @param model
     */
    @Override
    public void loadDailyPrice(IMMConfirmOrderModel model, int maxDays) {
        mainView.showProgressDialog();
        addDisposable(OrderApi.submitContinueRent(model, maxDays),
                new SubscriberCallBack<DailyRentPriceInfo>(new ApiCallback<DailyRentPriceInfo>() {
                    @Override
                    public void onSuccess(DailyRentPriceInfo dailyRentPriceInfo) {
                        // A null body is reported as a server data error, so bindDailySumPrice
                        // never receives null.
                        if (dailyRentPriceInfo == null){
                            mainView.showServerDataError();
                            return;
                        }
                        mainView.bindDailySumPrice(dailyRentPriceInfo);
                    }

                    @Override
                    public void onCompleted() {
                        mainView.hideProgressDialog();
                        // setPriceClick runs in onCompleted rather than onSuccess, so it does not
                        // depend on the body being non-null.
                        mainView.setPriceClick();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mainView.showError(code,msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object orderState) {
                        // Only 1354 reaches OrderBackDataController with the payload; the other
                        // two loaders handle failures the same way.
                        if (code == 1354) {
                            mainView.OrderBackDataController(code,msg,orderState);
                            return;
                        }
                        onFailure(code,msg);
                    }
                }));
    }

    /**
     * 加载车辆租金
     * @param carTypeId
     */
    @Override
    public void loadCarRentAmount(int rentalCarStatus, String carId, String reserveCarBeginTime, String reserveCarFinishTime, String carTypeId) {
        mainView.showProgressDialog();
        // The request is registered through addDisposable so it stops when the presenter is
        // released. The other two loaders are registered the same way.
        Observable<Pirce> observable = OrderApi.queryOrderEditPrice(rentalCarStatus, carId, reserveCarBeginTime, reserveCarFinishTime, carTypeId);
        addDisposable(observable,new SubscriberCallBack<Pirce>(new ApiCallback<Pirce>() {
            @Override
            public void onSuccess(Pirce pirce) {
                // Unlike the other loaders, a null price is ignored without telling the view.
                if(pirce!=null){
                    mainView.setCarRentAmount(pirce.getPrice(),pirce.getContent());
                }
            }

            @Override
            public void onCompleted() {
                mainView.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                mainView.showError(code,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                if (code == 1354) {
                    mainView.OrderBackDataController(code,msg,data);
                    return;
                }
                onFailure(code,msg);
            }
        }));
    }

    @Override
    public void loadCarInfo(IMMConfirmOrderModel model) {
        mainView.showProgressDialog();
        // The result of createConfirmOrder feeds bindCarInfo, whereas loadFsCarInfo in
        // ConfirmOrderPresenter feeds bindFSCarInfo.
        addDisposable(OrderApi.createConfirmOrder(model),
                new SubscriberCallBack<PlaceOrderCarInfo>(new ApiCallback<PlaceOrderCarInfo>() {
                    @Override
                    public void onSuccess(PlaceOrderCarInfo placeOrderCarInfo) {
                        // A null body goes to showServerDataError, so bindCarInfo never receives
                        // null.
                        if (placeOrderCarInfo == null){
                            mainView.showServerDataError();
                            return;
                        }
                        mainView.bindCarInfo(placeOrderCarInfo);
                    }

                    @Override
                    public void onCompleted() {
                        mainView.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mainView.showError(code,msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object orderState) {
                        if (code == 1354) {
                            mainView.OrderBackDataController(code,msg,orderState);
                            return;
                        }
                        onFailure(code,msg);
                    }
                }));
    }




}
