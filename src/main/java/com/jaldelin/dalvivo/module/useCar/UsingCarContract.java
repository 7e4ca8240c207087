/*
 * Declares the three interfaces that link the using-car screen, its presenter and a bottom UI
 * helper. Presenter holds the requests, most of them keyed by an order id, a parking id or a car
 * id. View holds the calls the presenter makes back to the screen. UiView takes the results the
 * screen passes on to its helper. All methods return nothing except View.getOrderId and
 * Presenter.getRequestLatLng, so nearly every result arrives through a later callback rather than
 * a return value.
 */
package com.jaldelin.dalvivo.module.useCar;

import com.amap.api.maps.model.LatLng;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingEntity;
import com.jaldelin.dalvivo.module.useCar.model.CheckFaceEntity;
import com.jaldelin.dalvivo.module.useCar.model.OrderCarLocationBean;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;

import java.util.List;

import app.base.PresenterLifecycle;

/**
 * The using-car screen (UsingCarActivity): what its presenter asks of the server, what it reports
 * back to the screen, and what the screen hands on to its bottom UI helper.
 */
public interface UsingCarContract {

    /**
     * The screen as the presenter reports to it.
     */
    interface View {

        /**
         * Hands the screen a parking list together with the nearby-parking mode and a flag telling
         * whether markers are present.
         */
        void onBindView(List<ParkingListBean> listBeen, int nearbyParkingMode, boolean isHaveMarker);

        void OrderBaseInfo(OrderInfo orderInfo);

        void setFence(boolean isChangeCenter);

        void setPriceInfo(PriceInfoBean info);

        void setCarMarker(OrderCarLocationBean.CarPositionBean carLoc);

        void onOpenDoorSuccess();

        /**
         * The door failure callbacks carry a numeric code and a message; the success callbacks
         * carry nothing.
         */
        void onOpenDoorFailure(int errCode, String errMsg);

        void onCloseDoorSuccess();

        void onCloseDoorFailure(int errCode, String errMsg);

        void findCarSuccess();

        void hideCarControlDialog();

        void setParkingListType(int t);

        void setCurrentOrderInfo(OrderState info);

        void setParkingData(ParkingDetailsInfoEntity bean, int mode, boolean isNeedReturnCar);

        void setUpdateNewParking(boolean isToUsingCar, String parkingId);

        void onhideInfowindow();

        void onFreeReturnCarFial();

        void onReturnCarFial(int statusCode);

        /**
         * The one View method that returns a value, so the presenter can ask the screen for the
         * current order id.
         */
        String getOrderId();

        void showFace();

        void showBanner(CheckFaceEntity data);

        void hideBanner();

        void reportReturnCarResult(String orderId, String returnParkingId, int success, String eventId);

        /**
         * Receives the parking details together with an int parking type.
         */
        void setBaseParkingInfo(ParkingDetailsInfoEntity parking, int parkingType);

        void setParkingReturnState(int s);

        void mapOnResume();
    }

    /**
     * The bottom UI helper as the screen hands the presenter's results on to it.
     */
    interface UiView {

        /**
         * UiView takes whole objects (order info, price info, order state) rather than the single
         * fields the screen displays.
         */
        void showOrderInfo(OrderInfo orderInfo);

        void showPriceInfo(PriceInfoBean priceInfoBean);

        void updateOrderState(OrderState state);

        void resetReturnCarState();

        void dismissLoading();

        /**
         * Two error methods here share the same int-and-String signature; callers pick one by
         * name.
         */
        void onDoorActionError(int errorCode, String errorDesc);

        void onOpenDoorSuccess();

        void onCloseDoorSuccess();

        void onFindCarSuccess();

        void onDoorActionFailed(int errorCode, String errorDesc);
    }

    /**
     * Lifecycle methods come from PresenterLifecycle; only the screen's requests are declared
     * here.
     */
    interface Presenter extends PresenterLifecycle {

        void checkFace(String orderId);

        void requestFace(String orderId);

        void getOrderBaseInfo(String orderId);

        void getOrderBaseInfoWithParking(String orderId, String parkingId);

        void getPriceInfo(String orderId);

        void getOrderState(String orderId, boolean isFirst);

        /**
         * The only Presenter method that returns a value.
         */
        LatLng getRequestLatLng();

        /**
         * getParkingList and getRecommendParking take the same five arguments.
         */
        void getParkingList(boolean isShowLoading, String carId, int nearbyParkingMode, String takeParkingId, String returnParkingId);

        /**
         * Unlike most requests here, it takes an already fetched ReturnParkingEntity instead of an
         * id.
         */
        void handleReturnParkingList(ReturnParkingEntity entity, boolean isHaveMarker);

        /**
         * Takes the parking kind and name along with its id, and a flag telling whether the change
         * was made on the way to using the car.
         */
        void changeReturnParking(boolean isToUsingCar, String orderId, String parkingId, int parkingKind, String parkingName);

        void getParkingDetail(String parkingId, int mode, boolean isNeedReturnCar);

        void getBaseParkingInfo(String parkingId, boolean isHaveMarker);

        void getRecommendParking(boolean isShowLoading, String carId, int nearbyParkingMode, String takeParkingId, String returnParkingId);

        void checkParkingLevel(String parkingId, int level);

        void openDoor(String orderId);

        void closeDoor(String orderId);

        void findCar(String orderId);

        /**
         * returnCar needs a return parking id, while freeReturnCar below takes only the order id.
         */
        void returnCar(String orderId, String returnParkingId);

        void freeReturnCar(String orderId);

        void queryCarStatus(String carId);

        void submitCleanEvaluate(String orderId, String evaluate);

        /**
         * Keyed by a report id instead of an order id.
         */
        void submitReportVerify(String reportId, String verify);
    }
}
