/*
 * Sends the using-car screen's network requests: each public method starts one request through
 * addDisposable with a SubscriberCallBack around a Callback, and the success handler hands the
 * result to usingCarView, while failures go to the inherited view's showError unless a method
 * overrides onFailure. Two pieces of state are shared across calls: returnParkingId, updated by
 * order detail, order state and a successful return-parking change, which decides whether a
 * parking card is type 1 or 2; and requestLatLng, recorded only after a parking list request
 * succeeds. The car-control calls (open and close door, find car, return and free return) hide the
 * car-control dialog on completion instead of the progress dialog. Return and free return both end
 * by calling getOrderState, so the screen learns the next step from the refreshed state.
 */
package com.jaldelin.dalvivo.module.useCar.presenter;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.module.home.model.FilterModel;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsBean;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingEntity;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingListBean;
import com.jaldelin.dalvivo.module.useCar.UsingCarContract;
import com.jaldelin.dalvivo.module.useCar.model.CheckFaceEntity;
import com.jaldelin.dalvivo.module.useCar.model.OrderCarLocationBean;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;

import java.util.ArrayList;
import java.util.List;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.base.BasePresenter;
import app.common.CommonParams;
import app.common.HttpRequester;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import home.BaseContract;

/**
 * Presenter of the using-car screen (UsingCarActivity). It asks the order trigger and order
 * services through OrderApi/OrderApi2 the way the newer using-car presenter does, and reports the
 * results to the screen through UsingCarContract.View.
 */
public class UsingCarPresenter extends BasePresenter<BaseContract.BaseView> implements UsingCarContract.Presenter {

    /**
     * Receives the screen's results, while the inherited view gets progress dialogs and errors.
     */
    private final UsingCarContract.View usingCarView;
    /**
     * May be null; getParkingList then falls back to the user's location even in map-center mode.
     */
    private final AMap aMap;
    /** Where the last parking list was asked for; the screen asks again when the map moves far. */
    private LatLng requestLatLng;
    /**
     * Stays null until order detail or order state arrives; until then getBaseParkingInfo treats
     * every parking as type 2.
     */
    private String returnParkingId;

    /**
     * homeModel is the screen's own fence holder; the screen reads it itself, the presenter does
     * not use it.
     */
    public UsingCarPresenter(BaseContract.BaseView view, UsingCarContract.View usingCarView, AMap aMap, FilterModel homeModel) {
        super(view);
        this.usingCarView = usingCarView;
        this.aMap = aMap;
    }

    /**
     * Base of the callbacks below: a failure shows the server's message, completion hides the
     * progress dialog.
     */
    private abstract class Callback<T> implements ApiCallback<T> {
        @Override
        public void onFailure(int code, String msg) {
            view.showError(code, msg);
        }

        @Override
        public void onFailure(int code, String msg, Object data) {
            // Drops the data and routes to the two-argument form, so an override of that form also
            // catches these failures.
            onFailure(code, msg);
        }

        @Override
        public void onCompleted() {
            // Subclasses that override this stop hiding the progress dialog.
            view.hideProgressDialog();
        }
    }

    /**
     * 人脸识别结果：结果为空时隐藏横幅
     */
    @Override
    public void checkFace(String orderId) {
        // A failure overrides the default below, so the banner is hidden and no error is shown.
        addDisposable(OrderApi.queryOrderPrice(orderId), new SubscriberCallBack<>(new Callback<CheckFaceEntity>() {
            @Override
            public void onSuccess(CheckFaceEntity entity) {
                if (entity != null && !TextUtils.isEmpty(entity.getResult())) {
                    usingCarView.showBanner(entity);
                } else {
                    usingCarView.hideBanner();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                usingCarView.hideBanner();
            }
        }));
    }

    /**
     * 重新发起车内人脸识别（identity/innerRecognition.json），然后刷新识别结果
     */
    @Override
    public void requestFace(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        // Common params go in after orderId, so a common key of the same name would replace it.
        params.putAll(CommonParams.getParams());
        // The token travels as its own argument; HttpResultParser unwraps the reply before the
        // subscriber sees it.
        addDisposable(ApiServiceHolder.getService().getInnerRecognition(CommonParams.getToken(), params)
                .map(new HttpResultParser<>()), new SubscriberCallBack<>(new Callback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // The reply body is ignored; success only tells the screen to show the face step.
                usingCarView.showFace();
            }
        }));
    }

    @Override
    public void getOrderBaseInfo(String orderId) {
        // Passes no parking, so no parking detail is loaded afterwards.
        getOrderBaseInfoWithParking(orderId, null);
    }

    /**
     * 订单基本信息；给了停车场时，随后加载该停车场的详情
     */
    @Override
    public void getOrderBaseInfoWithParking(String orderId, final String parkingId) {
        HttpRequester.setCurrentOrderId(orderId);
        addDisposable(OrderApi.getOrderDetail2(orderId), new SubscriberCallBack<>(new Callback<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo bean) {
                // A null body leaves returnParkingId unchanged.
                if (bean == null) {
                    view.showServerDataError();
                    return;
                }
                // Taken as is, null or empty included, unlike getOrderState, which only accepts a
                // non-empty id.
                returnParkingId = bean.returnParkingId;
                usingCarView.OrderBaseInfo(bean);
                if (!TextUtils.isEmpty(parkingId)) {
                    // Mode 1 and no return-car flag, the same values for every caller of this
                    // path.
                    getParkingDetail(parkingId, 1, false);
                }
            }
        }));
    }

    @Override
    public void getPriceInfo(String orderId) {
        addDisposable(OrderApi.queryOrderFee2(orderId), new SubscriberCallBack<>(new Callback<PriceInfoBean>() {
            @Override
            public void onSuccess(PriceInfoBean bean) {
                // No null check here, so setPriceInfo receives a null bean when one arrives.
                usingCarView.setPriceInfo(bean);
            }
        }));
    }

    /**
     * 订单动态信息（order/dynamicInfo.json）
     */
    @Override
    public void getOrderState(String orderId, boolean isFirst) {
        addDisposable(OrderApi.getOrderById(orderId), new SubscriberCallBack<>(new Callback<OrderState>() {
            @Override
            public void onSuccess(OrderState bean) {
                if (bean == null) {
                    return;
                }
                // A state without a return parking keeps the id learned earlier.
                if (!TextUtils.isEmpty(bean.returnParkingId)) {
                    returnParkingId = bean.returnParkingId;
                }
                usingCarView.setCurrentOrderInfo(bean);
            }
        }));
    }

    @Override
    public LatLng getRequestLatLng() {
        return requestLatLng;
    }

    /**
     * 还车点列表。列表类型 0 以地图中心查询，其他以用户位置查询；没有定位时不查询。
     */
    @Override
    public void getParkingList(boolean isShowLoading, String carId, final int nearbyParkingMode, String takeParkingId, String returnParkingId) {
        // No valid fix means no request and no progress dialog, and the screen's list is left as
        // it was.
        LatLng location = LocationManager.getInstance().isLocationValid() ? LocationManager.getInstance().getCurLatLng() : null;
        if (location == null) {
            return;
        }
        LatLng target = location;
        // Only mode 0 uses the camera target, and only when the map and its camera position exist;
        // for example mode 0 with a null map, or mode 1, both search around the user.
        if (nearbyParkingMode == 0 && aMap != null && aMap.getCameraPosition() != null) {
            target = aMap.getCameraPosition().target;
        }
        // A final copy is needed so the callback can record the exact point that was sent.
        final LatLng requestTarget = target;
        if (isShowLoading) {
            view.showProgressDialog();
        }
        // The mode is sent as the nearby mode, with fixed empty or zero values for the remaining
        // arguments.
        addDisposable(OrderApi.createRentOrder(carId, nearbyParkingMode, takeParkingId, returnParkingId,
                requestTarget.latitude, requestTarget.longitude, "", usingCarView.getOrderId(), 0, 0, ""),
                new SubscriberCallBack<>(new Callback<ReturnParkingEntity>() {
                    @Override
                    public void onSuccess(ReturnParkingEntity bean) {
                        if (bean == null) {
                            view.showServerDataError();
                            return;
                        }
                        // Set only on a non-null success, so a failed request keeps the previous
                        // point for the screen's distance check.
                        requestLatLng = requestTarget;
                        usingCarView.setParkingListType(nearbyParkingMode);
                        // Passes false for markers, so list refreshes from the network always bind
                        // without a marker flag.
                        handleReturnParkingList(bean, false);
                    }
                }));
    }

    @Override
    public void getRecommendParking(boolean isShowLoading, String carId, int nearbyParkingMode, String takeParkingId, String returnParkingId) {
        // Sends exactly the same request as getParkingList.
        getParkingList(isShowLoading, carId, nearbyParkingMode, takeParkingId, returnParkingId);
    }

    /**
     * The server's return states are written onto the parkings cached in the local table; parkings
     * the table does not know are left out. The entity's overstop flag is the nearby mode.
     */
    @Override
    public void handleReturnParkingList(ReturnParkingEntity entity, boolean isHaveMarker) {
        // The view is not called in these cases, so whatever it shows stays.
        if (entity == null || entity.getParkingList() == null) {
            return;
        }
        // Without the local table nothing can be merged, so the list is dropped.
        ParkingListBeanDao dao = DalviVoApp.getDbInstance().getParkingListBeanDao();
        if (dao == null) {
            return;
        }
        List<ParkingListBean> list = new ArrayList<>();
        for (ReturnParkingListBean model : entity.getParkingList()) {
            if (model == null || TextUtils.isEmpty(model.getParkingId())) {
                continue;
            }
            // One table query per parking; greenDAO's unique() returns null when no row matches,
            // and such parkings are skipped.
            ParkingListBean parking = dao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(model.getParkingId())).unique();
            if (parking == null) {
                continue;
            }
            // Only the server's state fields are copied; the rest, such as the position the marker
            // manager reads, comes from the cached row.
            parking.setSuperStop(model.getSuperStop());
            parking.setAvailableParkingCount(model.getAvailableParkingCount());
            parking.setParkingKind(model.getParkingKind());
            parking.setReturnState(model.getReturnState());
            parking.setTakeSign(model.getTakeSign());
            parking.setReturnSign(model.getReturnSign());
            parking.setStopAtWill(model.getStopAtWill());
            parking.setReturntTimeState(model.getReturntTimeState());
            list.add(parking);
        }
        // The list keeps the server's order; for example three parkings with one unknown to the
        // table give a list of two.
        usingCarView.onBindView(list, entity.getSuperStop(), isHaveMarker);
    }

    /**
     * 修改还车点（order/updateOrderReturnParking.json）
     */
    @Override
    public void changeReturnParking(final boolean isToUsingCar, String orderId, final String parkingId, int parkingKind, String parkingName) {
        // Callback.onCompleted hides this dialog whether the change succeeds or fails.
        view.showProgressDialog();
        HttpRequester.setCurrentOrderId(orderId);
        addDisposable(OrderApi2.changeReturnParking(orderId, parkingId, parkingKind, parkingName, true, 0),
                new SubscriberCallBack<>(new Callback<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        // From now on getBaseParkingInfo reports this parking as type 1.
                        returnParkingId = parkingId;
                        // The info window is closed before the screen switches to the new parking.
                        usingCarView.onhideInfowindow();
                        usingCarView.setUpdateNewParking(isToUsingCar, parkingId);
                    }
                }));
    }

    /**
     * 停车场详情（parking/parkingInfo.json）
     */
    @Override
    public void getParkingDetail(String parkingId, final int mode, final boolean isNeedReturnCar) {
        addDisposable(OrderApi.getParkingInfo(parkingId), new SubscriberCallBack<>(new Callback<ParkingDetailsBean>() {
            @Override
            public void onSuccess(ParkingDetailsBean bean) {
                // A null body or missing info is dropped without telling the screen.
                if (bean == null || bean.getParkingInfo() == null) {
                    return;
                }
                usingCarView.setParkingData(bean.getParkingInfo(), mode, isNeedReturnCar);
            }
        }));
    }

    /**
     * 停车卡片的停车场信息：订单的还车点为类型 1，其他（附近的）停车场为类型 2
     */
    @Override
    public void getBaseParkingInfo(final String parkingId, boolean isHaveMarker) {
        // For example with returnParkingId "A", parking "A" loads as type 1 and parking "B" as
        // type 2.
        loadParkingInfo(parkingId, TextUtils.equals(parkingId, returnParkingId) ? 1 : 2);
    }

    @Override
    public void checkParkingLevel(String parkingId, int level) {
        // The level is passed straight through as the card type.
        loadParkingInfo(parkingId, level);
    }

    private void loadParkingInfo(String parkingId, final int parkingType) {
        // An empty id sends no request.
        if (TextUtils.isEmpty(parkingId)) {
            return;
        }
        addDisposable(OrderApi.getParkingInfo(parkingId), new SubscriberCallBack<>(new Callback<ParkingDetailsBean>() {
            @Override
            public void onSuccess(ParkingDetailsBean bean) {
                if (bean == null || bean.getParkingInfo() == null) {
                    return;
                }
                usingCarView.setBaseParkingInfo(bean.getParkingInfo(), parkingType);
            }
        }));
    }

    /**
     * 网络开门（orderTrigger/openDoor.json）
     */
    @Override
    public void openDoor(String orderId) {
        HttpRequester.setCurrentOrderId(orderId);
        // The failure goes to onOpenDoorFailure instead of the generic error display.
        addDisposable(OrderApi.queryOrderFee(orderId), new SubscriberCallBack<>(new Callback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                usingCarView.onOpenDoorSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                usingCarView.onOpenDoorFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                // Replaces the progress-dialog hiding of the base callback.
                usingCarView.hideCarControlDialog();
            }
        }));
    }

    /**
     * 网络关门（orderTrigger/closeDoor.json）
     */
    @Override
    public void closeDoor(String orderId) {
        HttpRequester.setCurrentOrderId(orderId);
        addDisposable(OrderApi.getOrderDetail(orderId), new SubscriberCallBack<>(new Callback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                usingCarView.onCloseDoorSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                usingCarView.onCloseDoorFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                usingCarView.hideCarControlDialog();
            }
        }));
    }

    /**
     * 鸣笛找车（orderTrigger/findCar.json）
     */
    @Override
    public void findCar(String orderId) {
        // No failure override, so a failed horn call shows the generic error.
        addDisposable(OrderApi.queryOrderFee3(orderId), new SubscriberCallBack<>(new Callback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                usingCarView.findCarSuccess();
            }

            @Override
            public void onCompleted() {
                usingCarView.hideCarControlDialog();
            }
        }));
    }

    /**
     * 关门还车（orderTrigger/closeDoorPay.json）；成功后刷新订单状态，由状态决定去支付
     */
    @Override
    public void returnCar(final String orderId, final String returnParkingId) {
        HttpRequester.setCurrentOrderId(orderId);
        addDisposable(OrderApi.getOrderDeposit(orderId), new SubscriberCallBack<>(new Callback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // Success is reported with 1 and an empty code, then the state refresh decides
                // what the screen does next.
                usingCarView.reportReturnCarResult(orderId, returnParkingId, 1, "");
                getOrderState(orderId, false);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure is reported with 0 and the code as text, then the screen is told and the
                // error is shown.
                usingCarView.reportReturnCarResult(orderId, returnParkingId, 0, String.valueOf(code));
                usingCarView.onReturnCarFial(code);
                view.showError(code, msg);
            }

            @Override
            public void onCompleted() {
                usingCarView.hideCarControlDialog();
            }
        }));
    }

    /**
     * 免费还车（orderTrigger/freePay.json）
     */
    @Override
    public void freeReturnCar(final String orderId) {
        HttpRequester.setCurrentOrderId(orderId);
        addDisposable(OrderApi2.freeReturnCarInfo(orderId), new SubscriberCallBack<>(new Callback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // No direct screen call on success; the refreshed order state carries the result.
                getOrderState(orderId, false);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The screen is told first, then the server's message is shown.
                usingCarView.onFreeReturnCarFial();
                view.showError(code, msg);
            }

            @Override
            public void onCompleted() {
                usingCarView.hideCarControlDialog();
            }
        }));
    }

    /**
     * 暂停用车时车辆的位置（car/carPosition.json）
     */
    @Override
    public void queryCarStatus(String carId) {
        addDisposable(OrderApi.getCarLocation(carId), new SubscriberCallBack<>(new Callback<OrderCarLocationBean>() {
            @Override
            public void onSuccess(OrderCarLocationBean bean) {
                // A null reply is skipped, but a null car position inside it is passed on to
                // setCarMarker.
                if (bean != null) {
                    usingCarView.setCarMarker(bean.getCarPosition());
                }
            }
        }));
    }

    @Override
    public void submitCleanEvaluate(String orderId, String evaluate) {
        // Success needs no action; failures still show the error and completion hides the progress
        // dialog.
        addDisposable(OrderApi.submitCleanFlag(orderId, evaluate), new SubscriberCallBack<>(new Callback<Object>() {
            @Override
            public void onSuccess(Object bean) {
            }
        }));
    }

    @Override
    public void submitReportVerify(String reportId, String verify) {
        // Same pattern as the clean evaluation: nothing on success, the base callback handles
        // failure and completion.
        addDisposable(OrderApi.submitVerifyResult(reportId, verify), new SubscriberCallBack<>(new Callback<Object>() {
            @Override
            public void onSuccess(Object bean) {
            }
        }));
    }
}
