/*
 * Declares the three roles for paying a daily rent's end bill. The presenter loads the pay info,
 * submits the rent check or order, pays and asks for the order status. The view shows the bill,
 * the pay types and the results. The host screen gets paySuccess, getCarTypeId and
 * orderStatusChange.
 */
package app.pay.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.module.home.model.RecPay;
import com.jaldelin.dalvivo.module.order.model.DailyRentPreBillBean;

import java.util.List;

/**
 * Presenter, view and host callback for paying the end bill of a daily rent.
 */
public interface DailyRentPayContract {

    interface DailyRentPayPresenter extends PresenterLifecycle {

        void requestPayInfo(String orderNo);

        void submitPay(String orderNo, int payType);

        /**
         * useBalance, useCoupon and isInvoice are int flags here, not booleans.
         */
        void submitRentCheck(boolean isClean, String orderNo, String favourableCode, int useBalance, int useCoupon, int isInvoice);

        /**
         * Seven of these arguments are adjacent Strings, so swapping two of them still compiles;
         * callers must keep this exact order.
         */
        void submitDailyRentOrder(String cid, String startDate, String endDate, String alterEndTime, String couponCode,
                                  int payType, String lastTripCity, String orderId, int isBalance, int isInvoice);

        void requestOrderStatus(String orderNo);
    }

    interface DailyRentPayView extends PagingView {

        void cancelOrderSuccess();

        void hideNoCancelProgress();

        void hidePayDialog();

        /**
         * Carries the error code and the order id.
         */
        void orderOverTime(int errorCode, String orderID);

        void orderStatusChange();

        void paySuccess();

        void setType(int payType);

        void showDailyRentBill(DailyRentPreBillBean preBill);

        void showLoading();

        void showPayTypes(List<PayTypeEntity> listPayList);

        void showRecPay(RecPay recPay);

        void waitingResult();
    }

    /** Implemented by the screen hosting the end bill. */
    interface DailyRentCallback {

        /**
         * Takes only the order id, with no needWaitCar flag.
         */
        void paySuccess(String orderId);

        void getCarTypeId(String carTypeId);

        void orderStatusChange();
    }
}
