/*
 * Groups three interfaces for the order flow: OrderPresenter receives commands keyed by order
 * numbers or ids, OrderView is the screen the presenter updates, and OrderListener is a separate
 * set of callbacks. Every presenter method returns void, so outcomes travel back through OrderView
 * calls such as showOrderInfo, showFailure or showErrorCode. OrderListener splits results into
 * data callbacks, two failure callbacks and bare stage signals that carry no arguments.
 */
package app.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.PayUndergoundPakring;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.useCar.model.CheckFaceEntity;
import com.jaldelin.dalvivo.module.useCar.model.OrderCarLocationBean;
import com.jaldelin.dalvivo.module.useCar.model.OrderProblemInfo;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;

import java.util.List;

public interface OrderContract {

    interface OrderPresenter extends PresenterLifecycle {
        void cancelOrder(String order);

        void setAutoPay(String order, boolean pause);

        void payParking(String order);

        void lockCar(String order);

        void openDoor(String order);

        void cancelRequest(String order);

        void checkFace(String orderId, String ocrNo);

        void submitOrderDetail(String orderNum, String orderCarInfoId, String cgCarInfoId, String contactUsername, String contactPhone, String serviceTimeStart, String serviceTimeEnd, String contactAddress, String carLicense);

        /**
         * Takes a step number along with the order, as submitReturn also does, so the caller
         * states which step it submits.
         */
        void submitCheck(boolean isCancelPost, String orderNum, int step, String id, String carNo);

        void saveOrder(String carLicense, String orderNum, String id, String intent, String date);

        void startTimer(String orderNum);

        void submitReturn(boolean isPost, String perOrderNo, String chargeOrderNum, int step, String carNo);

        void queryPrice(String id);

        void fetchDetail(String orderId);

        void uploadPhoto(String orderId, String filePath);

        void confirmPay(String orderId);


        void getStatus(String orderId);

        void reportProblem(String orderId, int reportProbelm);

        /**
         * The clickable flag here matches the isClickable parameter of showParkingDetail and the
         * flag of setButtonEnabled on the view.
         */
        void requestParking(String getThirdParkId, int amoutMark, boolean isClickable);

        void findCarByOrder(String orderNum, String carNo);

        void sendLocation(String plateNumber, String deviceWifiId);

        void toggleNotify(String orderNum, boolean discountNotice);

        void loadBanner(String id);

    }

    interface OrderView extends PagingView {
        /**
         * This is the only OrderView member that returns a value, so the presenter can read the
         * screen's current state as a String instead of tracking it itself.
         */
        String getCurrentState();

        void findCarSuccess();

        void showFailure(int status, String msg);

        void showOrderInfo(OrderInfo orderInfo);

        void showOrderState(OrderState orderState);

        void showMessage();

        void showHint();

        void showNoCancel();

        void setButtonEnabled(boolean clickable);

        void showStatus(boolean isPostpaid, String state);

        void showCheckFace(CheckFaceEntity checkFaceEntity);

        void hideNoCancelProgress();

        void showPrice(PriceInfoBean priceInfoBean);

        void showProblem(OrderProblemInfo problemInfo);

        void showCountdown(int max);

        void showRetry();

        void showCancelDialog();

        void showFinish();

        void hideBanner();

        void showStep(int position);

        void showPayInfo(String orderId, String payType, int payChannel, String wxInfo);

        void showCarPosition(OrderCarLocationBean.CarPositionBean carPositionBean);

        void showUndergroundPay(PayUndergoundPakring bean);

        /**
         * Each batch comes with the page count and a needClear flag, so a paging list can be
         * cleared or appended to.
         */
        void showParkingList(List<ParkingListBean> beanList, int totalPage, boolean needClear);

        void showParkingDetail(ParkingDetailsInfoEntity parkingDetailsInfoEntity, int totalPage, boolean isClickable);

        void showEmpty();

        void showParkingInfo(ParkingDetailsInfoEntity parkingDetailsInfoEntity, int totalPage);

        void showWaiting();

        void showPhotos(List<String> photos);

        void showProgressStep(int type);

        void showErrorCode(int state, String message);


    }

    /**
     * Unlike the other two interfaces, this one extends nothing, so any object can implement it.
     * Both onError and onFailure carry an int and a message.
     */
    interface OrderListener {
        void findCarSuccess();

        void openDoorSuccess();

        void onOrderInfo(OrderInfo bean);

        void onPriceInfo(PriceInfoBean bean);

        void onOrderState(OrderState bean);

        void onError(int errorCode, String message);

        void onFailure(int status, String msg);

        /**
         * onStart, onFinish, onPrepare, onReset and onClose carry no data and only signal a stage.
         */
        void onStart();

        void onFinish();

        void onPrepare();

        void onReset();

        void onClose();
    }
}
