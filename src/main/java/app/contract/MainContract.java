/*
 * Pairs a presenter interface, which receives the user actions of the main screen, with a view
 * interface that the presenter drives to redraw it. Every presenter method returns void. Results
 * reach the screen through MainView calls or, for the methods that take a Callback2, through that
 * callback. The view side is mostly display commands, and its one query lets the presenter read
 * state that the view holds.
 */
package app.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import app.ui.callback.Callback2;
import com.jaldelin.dalvivo.module.trip.model.AppStoreComment;
import com.jaldelin.dalvivo.module.useCar.model.TrafficRestrictionBean;

import java.util.List;

public interface MainContract {

    interface MainPresenter extends PresenterLifecycle {
        void onOpenElectricDoor();

        void onShowTip(String msg);

        void onQueryCarLocation();

        void onCollect();

        /**
         * Search results come back through the given Callback2, not through a MainView method.
         * onAddress, onLoadBadComment and onLoadCommentOptions use the same pattern.
         */
        void onSearchAddress(String key, String city, String cityId, Callback2 callBack);

        void onSaveNote(String orderNumber, String editText);

        void onRemind();

        void onAddress(Callback2 callBack);

        void onSubmitReturn(String nud ,String orderNum, String carLicense, String intent, String intentLatitude, String intentLongitude, String carHeat);

        void onRetry();

        void onSetParking(String amountId, int amount, boolean isNight, boolean isCollect);

        void onStopTimer();

        void onLoadBadComment(Callback2 callBack);

        void onPaymentResult(boolean isPostpaid, String orderNum, int billingState, String carLicense, int errerCode);

        void onContinueRent();

        void onLoadAppComment();

        void onSelect(String id);

        void onConfirmComment();

        void onToggleBanner(boolean showBanner);

        void onSetStatus(int status);

        void submitParking(String orderId, String cgParkId, String thirdParkId, String mainTagetId);

        void onArrive();

        void onSwitch();

        void onSelectTab(int i);

        void onQueryCar(String orderNum, String vehicleNo);

        void onDisplayNote(String noteContent);

        void onCallPhone(String title, String phone);

        void onLoadCommentInfo(boolean show);

        void onOpenUrl(String url);

        void onCheck();

        void onLoadCommentOptions(Callback2 callBack);

        void onPay();

        void onRefresh();

        void onInput(String driverPlateNumber);

        void onReturnFailed(int statusCode, String msg);
    }

    interface MainView extends PagingView {

        void onBindView(int status);

        void resetNearValue();

        void setFab(String label, int status);

        /**
         * This is the only MainView member that returns a value, so the presenter can ask the view
         * whether the user is in parking before it acts.
         */
        boolean userInParking();

        void toTakePhoto();

        void hideInfoWindow();

        void showSatisfiedDialog();

        void showFailDialog();

        void showLimitInfo();

        void setParkingData(int amount, boolean isCgPark, boolean isNight);

        /**
         * The number, error code and order number all arrive together, so the view can show a
         * return-car outcome for one specific order.
         */
        void reportReturnCarResult(String number, int errorCode, String orderNum);

        void setCurrentOrderInfo();

        void showEvaluate(List<String> tags);

        void setAppComment(AppStoreComment appStoreComment);

        void showTrafficRestriction(TrafficRestrictionBean trafficRestrictionBean);

        void showBottomDialog();

        void showDynamicEnter(String url, String orderNum);

        void hideNoCancelProgress();

    }
}
