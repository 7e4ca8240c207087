/*
 * Declares the parking screen contract. ParkingPresenter lists the actions the screen can request,
 * such as finding, returning and renaming the car and paying the parking fee. Two view interfaces
 * receive the results: ParkingView stands alone, while ParkingPageView extends PagingView and adds
 * callbacks for permissions, notifications, car-finding outcomes and the move to home.
 */
package contracts;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface ParkingContract {
    /**
     * Does not extend PagingView, so it carries no inherited view methods. It shares several
     * callbacks by name with ParkingPageView.
     */
    interface ParkingView {
        void startUnlock();

        void hideLoading();

        void refreshParkingEntrance();

        void setStatus(int status);

        void showCarFound();

        void setDistance(float distance);

        void onDataResult();

        void onParkingData();

        void setluckyAwarde(String gift, String orderId, String desc);

        void showTipsView();

        void startUse();

        void updateCarNameSuccess(String carName, String orderId);
    }

    interface ParkingPresenter extends PresenterLifecycle {

        void queryUseProgress();

        void updateCarName(String name);

        void cancelOrder(String url);

        void loadParkingData();

        void refreshOrderState(boolean isStart);

        void findCar();

        void loadPageData();

        void getLuckyAward(String orderId);

        void returnCar();

        void queryOrderInfo();

        void submitParkingFee(String useBalance, int payChannel, String seriesId);

    }

    interface ParkingPageView extends PagingView {
        void permissionDialog(String action, String bleMac, boolean isOpen);

        void onParkingData();

        void setluckyAwarde(String gift, String orderId, String desc);

        void updateCarNameSuccess(String carName, String orderId);

        void setCustomNotification(String carState);

        void startUse();

        void findCarSuccess();

        void findCarFail();

        void toHome(String orderId, String mileage);

        void showTipsView();

        void updateChange();

        void updateOrder();

        void onParkingChange();

        void showReturnParking();

        void gotoSettingDialog();

        void onDataResult();
    }
}
