/*
 * Serves two screens through two constructors: the exchange host receives only loadOrderState's
 * answer, while most other methods need the in-exchange constructor, since they use exchangeView,
 * exchangeModel or fragment. The loaders store their answer in InExchangeModel before calling the
 * matching view method. Car commands (door, return, horn, cancel) are requests whose answer is
 * only success or failure. A return or cancel reloads the order state, and orderError turns
 * order-ending codes into a trip home. The onOrderState methods map states to the settlement step
 * or the home screen through the fragment's activity.
 */
package com.jaldelin.dalvivo.module.exchange.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBeanDao;
import com.jaldelin.dalvivo.module.exchange.activity.BaseChangeActivity;
import com.jaldelin.dalvivo.module.exchange.contract.ExchangeContract;
import com.jaldelin.dalvivo.module.exchange.contract.InExchangeContract;
import com.jaldelin.dalvivo.module.exchange.fragment.InExchangeFragment;
import com.jaldelin.dalvivo.module.exchange.model.InExchangeModel;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.UndergroundParkingResp;
import com.jaldelin.dalvivo.module.useCar.model.OrderCarLocationBean;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.base.BasePresenter;
import app.base.view.PagingView;
import app.ble.BleState;
import app.common.AppPrefs;
import app.common.CommonParams;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;

/**
 * Loads the state of the order being exchanged for the exchange host screen. Built with the
 * in-exchange screen (换车中), it also loads the order, price, change parking and car positions
 * into the InExchangeModel and sends the old car's door and return commands to the server.
 */
public class ExchangePresenter extends BasePresenter<PagingView> implements ExchangeContract.ExchangePresenter {

    /** The host screen, when built with it; null for the in-exchange screen. */
    public ExchangeContract.ExchangeView hostView;
    /** The in-exchange screen, when built with it. */
    public InExchangeContract.ExchangeView exchangeView;
    /**
     * Used to start the home screen and to reach BaseChangeActivity for steps; null with the host
     * constructor.
     */
    public InExchangeFragment fragment;
    /**
     * Holds each answer of the in-exchange loaders for the view to read; null with the host
     * constructor.
     */
    public InExchangeModel exchangeModel;

    /**
     * Host constructor: exchangeView, fragment and exchangeModel stay null, so only methods that
     * do not need them, such as loadOrderState, may be called.
     */
    public ExchangePresenter(ExchangeContract.ExchangeView view) {
        super(view);
        this.hostView = view;
    }

    public ExchangePresenter(InExchangeContract.ExchangeView view, InExchangeFragment fragment, InExchangeModel exchangeModel) {
        super(view);
        this.exchangeView = view;
        this.fragment = fragment;
        this.exchangeModel = exchangeModel;
    }

    @Override
    public void loadOrderState(String orderId) {
        // The host gets the state even when it is null; the in-exchange screen ignores a null
        // state and reacts only once the model holds the new one.
        addDisposable(OrderApi.getOrderById(orderId), new SubscriberCallBack<OrderState>(new ApiCallback<OrderState>() {
            @Override
            public void onSuccess(@Nullable OrderState orderState) {
                if (hostView != null) {
                    hostView.onOrderState(orderState);
                } else if (orderState != null) {
                    exchangeModel.setOrderState(orderState);
                    exchangeView.onOrderStateChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // view is the PagingView passed to super, so errors reach whichever screen built
                // this presenter.
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /** A request of the in-exchange screen whose answer is only success or failure. */
    private abstract class ResultCallback implements ApiCallback<Object> {
        /**
         * The three-argument failure and an empty onCompleted are shared here, so each command
         * writes only onSuccess and the two-argument onFailure; the Object answer is never read.
         */
        @Override
        public void onFailure(int code, String msg, @Nullable Object data) {
            onFailure(code, msg);
        }

        @Override
        public void onCompleted() {
        }
    }

    /** 订单详情：旧车信息和蓝牙 */
    public void loadOrderInfo(String orderId) {
        addDisposable(OrderApi.getOrderDetail2(orderId), new SubscriberCallBack<>(new ApiCallback<OrderInfo>() {
            @Override
            public void onSuccess(@Nullable OrderInfo orderInfo) {
                if (orderInfo == null) {
                    return;
                }
                CarInfo carInfo = orderInfo.carInfo;
                // Without car info the order is still stored and shown, but the old MAC and old
                // car keep their previous values.
                if (carInfo != null) {
                    // The car box's UUIDs are kept per MAC for the Bluetooth commands to the old car.
                    BleState.setCharacteristicUuid(carInfo.blemac, carInfo.getCharacterUUID());
                    BleState.setServiceUuid(carInfo.blemac, carInfo.getServiceUUID());
                    exchangeModel.setOldMacAddress(carInfo.blemac);
                    exchangeModel.setOldCarInfo(carInfo);
                }
                exchangeModel.setOrderInfo(orderInfo);
                exchangeView.showCarInfo();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures go through orderError, so an order that has left the exchange sends the
                // user home.
                orderError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /** 应付金额 */
    public void loadPriceInfo(String orderId) {
        addDisposable(OrderApi.queryOrderFee2(orderId), new SubscriberCallBack<>(new ApiCallback<PriceInfoBean>() {
            @Override
            public void onSuccess(@Nullable PriceInfoBean priceInfo) {
                // Stored even when null; a failure keeps the last price shown.
                exchangeModel.setPriceInfoBean(priceInfo);
                exchangeView.showPriceInfo();
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /** 开门 */
    public void openDoor(String orderId) {
        addDisposable(OrderApi.queryOrderFee(orderId), new SubscriberCallBack<>(new ResultCallback() {
            @Override
            public void onSuccess(@Nullable Object result) {
                // Only success matters: the view learns the door opened; failures go to
                // onControlError with the server's code and text.
                exchangeView.onOpenDoorSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                exchangeView.onControlError(code, msg);
            }
        }));
    }

    /** 关门 */
    public void closeDoor(String orderId) {
        addDisposable(OrderApi.getOrderDetail(orderId), new SubscriberCallBack<>(new ResultCallback() {
            @Override
            public void onSuccess(@Nullable Object result) {
                exchangeView.onCloseDoorSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Closing has its own error method on the view, separate from onControlError.
                exchangeView.onCloseDoorError(code, msg);
            }
        }));
    }

    /** 还旧车：熄火关门，然后按订单状态进入下一步 */
    public void returnCar(final String orderId) {
        addDisposable(OrderApi.getOrderDeposit(orderId), new SubscriberCallBack<>(new ResultCallback() {
            @Override
            public void onSuccess(@Nullable Object result) {
                // The loading is dismissed first, and the next step follows from the reloaded
                // order state rather than from this answer.
                exchangeView.onLoadingDismiss();
                loadOrderState(orderId);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed return also goes through orderError, so order-ending codes send the
                // user home.
                exchangeView.onLoadingDismiss();
                orderError(code, msg);
            }
        }));
    }

    /** 免费还车，然后按订单状态进入下一步 */
    public void freeReturnCar(final String orderId) {
        addDisposable(OrderApi2.freeReturnCarInfo(orderId), new SubscriberCallBack<>(new ResultCallback() {
            @Override
            public void onSuccess(@Nullable Object result) {
                exchangeView.onLoadingDismiss();
                loadOrderState(orderId);
            }

            @Override
            public void onFailure(int code, String msg) {
                exchangeView.onLoadingDismiss();
                orderError(code, msg);
            }
        }));
    }

    /** 鸣笛找车（新车） */
    public void findCar(String orderId) {
        addDisposable(OrderApi.queryOrderFee3(orderId), new SubscriberCallBack<>(new ResultCallback() {
            @Override
            public void onSuccess(@Nullable Object result) {
                // Only the failure path dismisses the loading here.
                exchangeView.showFindCarSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                exchangeView.onLoadingDismiss();
                exchangeView.showError(code, msg);
            }
        }));
    }

    /** 取消换车：newOrderId is the order of the car changed to; the state is read again after. */
    public void cancelChangeCar(String newOrderId) {
        // The map goes to the service as it is, with the token passed separately.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderId", newOrderId);
        params.putAll(CommonParams.getParams());
        exchangeView.showProgressDialog();
        addDisposable(ApiServiceHolder.getService().cancelChangeCar(CommonParams.getToken(), params).map(new HttpResultParser<>()),
                new SubscriberCallBack<>(new ResultCallback() {
                    @Override
                    public void onSuccess(@Nullable Object result) {
                        exchangeView.hideProgressDialog();
                        // The state is reloaded for the model's order id, not for newOrderId, so
                        // the screen follows the order being exchanged.
                        loadOrderState(exchangeModel.getOrderId());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        exchangeView.hideProgressDialog();
                        orderError(code, msg);
                    }
                }));
    }

    /** The old car has been returned: its bill is settled on the settlement step. */
    public void onOrderState07() {
        showStep(2);
    }

    /** The old order waits for payment: the settlement step. */
    public void onOrderState10() {
        showStep(2);
    }

    /** The order was cancelled: the user goes home. */
    public void onOrderState08() {
        // A detached fragment does nothing; fragment must be set, so this needs the in-exchange
        // constructor.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.startActivity(new Intent(fragment.getActivity(), HomeActivity.class));
        fragment.finish();
    }

    /**
     * Steps show only when the fragment's activity is a BaseChangeActivity; a detached fragment or
     * another activity does nothing.
     */
    private void showStep(int step) {
        if (fragment.getActivity() instanceof BaseChangeActivity) {
            ((BaseChangeActivity) fragment.getActivity()).showProgress(step, new Bundle(), false);
        }
    }

    /** 换车停车场详情 */
    public void loadParkingInfo(String parkingId) {
        addDisposable(OrderApi.queryParkingOptionsDefault(parkingId, ""), new SubscriberCallBack<>(new ApiCallback<ParkingDetailsBean>() {
            @Override
            public void onSuccess(@Nullable ParkingDetailsBean details) {
                // Only a full answer updates the model; null details, missing parking info or a
                // failure keep the last parking shown.
                if (details != null && details.parkingInfo != null) {
                    exchangeModel.setChangeParkingInfo(details.parkingInfo);
                    exchangeModel.setChangeParkingName(details.parkingInfo.parkingName);
                    exchangeView.showParkingInfo();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /** 换车停车场的电子围栏，从本地围栏表读取 */
    public void loadFence(String parkingId) {
        // The same local lookup as on the map screen: synchronous, and nothing changes when the
        // id, the DAO or the fence is missing.
        if (TextUtils.isEmpty(parkingId)) {
            return;
        }
        EleFenceBeanDao dao = DalviVoApp.getDbInstance().getEleFenceBeanDao();
        if (dao == null) {
            return;
        }
        EleFenceBean fence = dao.queryBuilder().where(EleFenceBeanDao.Properties.ParkingId.eq(parkingId)).unique();
        if (fence != null) {
            exchangeModel.setChangeFenceEntity(fence);
            exchangeView.setFence();
        }
    }

    /** 新车位置 */
    public void loadChangeCarPosition(String carId) {
        // The new car's position replaces the one in the model and the view redraws it; empty
        // answers and failures are ignored by CarPositionCallback.
        addDisposable(OrderApi.getCarLocation(carId), new SubscriberCallBack<>(new CarPositionCallback() {
            @Override
            void onPosition(LatLng position) {
                exchangeModel.setChangeCarPosition(position);
                exchangeView.showChangeCarPosition();
            }
        }));
    }

    /** 旧车位置 */
    public void loadOldCarPosition(String carId) {
        if (TextUtils.isEmpty(carId)) {
            return;
        }
        addDisposable(OrderApi.getCarLocation(carId), new SubscriberCallBack<>(new CarPositionCallback() {
            @Override
            void onPosition(LatLng position) {
                exchangeModel.setOldCarPosition(position);
                exchangeView.showOldCarPosition();
            }
        }));
    }

    /**
     * Turns a location answer into a LatLng from its lat and lon, and calls onPosition only when
     * both the bean and its position exist; failures stay silent.
     */
    private abstract static class CarPositionCallback implements ApiCallback<OrderCarLocationBean> {
        abstract void onPosition(LatLng position);

        @Override
        public void onSuccess(@Nullable OrderCarLocationBean bean) {
            if (bean != null && bean.getCarPosition() != null) {
                onPosition(new LatLng(bean.getCarPosition().getLat(), bean.getCarPosition().getLon()));
            }
        }

        @Override
        public void onFailure(int code, String msg) {
        }

        @Override
        public void onFailure(int code, String msg, @Nullable Object data) {
            onFailure(code, msg);
        }

        @Override
        public void onCompleted() {
        }
    }

    /**
     * The return parking is in a building or underground (parking forms "0" and "2"): where the
     * old car stands there is loaded, then the parking info is shown again.
     */
    public void checkReturnParkingForm() {
        // Needs the old car id in the model; without it no request is made.
        String carId = exchangeModel.getOldCarId();
        if (TextUtils.isEmpty(carId)) {
            return;
        }
        addDisposable(OrderApi.getCarInfo(carId), new SubscriberCallBack<>(new ApiCallback<UndergroundParkingResp>() {
            @Override
            public void onSuccess(@Nullable UndergroundParkingResp resp) {
                // The underground info reuses showParkingInfo to redraw the parking line.
                if (resp != null && resp.underParkingInfo != null) {
                    exchangeModel.setUndergroundParking(resp.underParkingInfo);
                    exchangeView.showParkingInfo();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailure(int code, String msg, @Nullable Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /** The change parking's line: its name, then its form (e.g. underground) when it has one. */
    public String getParkingInfoText(ParkingDetailsInfoEntity parkingInfo) {
        // Example: name "A" with form "B" gives "A · B"; only the form gives "B"; only the name
        // gives "A"; neither gives "".
        if (parkingInfo == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(parkingInfo.parkingName)) {
            text.append(parkingInfo.parkingName);
        }
        if (!TextUtils.isEmpty(parkingInfo.parkingFormDesc)) {
            if (text.length() > 0) {
                text.append(" · ");
            }
            text.append(parkingInfo.parkingFormDesc);
        }
        return text.toString();
    }

    /**
     * 1200, 1230 and 1231 mean the order is no longer in exchange: the data-report session is
     * renewed and the user goes home. 1232 and 1238 only show the text.
     */
    public void orderError(int code, String msg) {
        // Codes not listed fall through to showError on the base view.
        switch (code) {
            case 1200:
            case 1230:
            case 1231:
                // The stored session id is cleared, and DalviVoApp.setSessionId called, only when
                // one is set.
                if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                    AppPrefs.setDataReportSessionId("");
                    DalviVoApp.setSessionId();
                }
                // With the host constructor fragment is null, so these codes only reset the
                // session.
                if (fragment != null && fragment.getActivity() != null) {
                    fragment.startActivity(new Intent(fragment.getActivity(), HomeActivity.class));
                    fragment.finish();
                }
                break;
            case 1232:
            case 1238:
                DialogUtil.ToastMessage(msg);
                break;
            default:
                view.showError(code, msg);
                break;
        }
    }
}
