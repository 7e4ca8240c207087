/*
 * Declares the three roles of the daily-rent pre-bill. The presenter is tied to a lifecycle
 * through PresenterLifecycle, the view builds on PagingView, and the host screen gets paySuccess,
 * getCarTypeId and orderStatusChange.
 */
package app.pay.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.module.home.model.RecPay;
import com.jaldelin.dalvivo.module.order.model.DailyRentPreBillBean;

import java.util.List;

/**
 * Presenter, view and host callback for the daily-rent pre-bill: cancelling, paying a cancelled
 * or overtime order, continuing an order.
 */
public interface CancelOrderContract {

    interface CancelOrderPresenter extends PresenterLifecycle {

        void requestCancelInfo(String orderNo);

        void requestRefund(String orderNo, boolean toAccount, String bankCardId);

        void checkOrderState(String orderNo, boolean isCheck);

        void requestCancelConfirm(boolean isConfirm, String orderId);

        void requestContinueOrderInfo(boolean isFirst, String orderNo, int type, boolean useNewCard);

        /**
         * The payment choices come as separate arguments: isBalance, payType and isInvoice are
         * ints, while isCoupon is a boolean.
         */
        void requestContinueOrder(String cid, String status, int isBalance, String couponCode, boolean isCoupon,
                                  int payType, String orderId, int isInvoice);

        /**
         * This takes the same payment arguments as requestContinueOrder, plus isClean, carId,
         * useTime and status, but in a different order. A call written for one signature will not
         * fit the other.
         */
        void requestOverTimeOrder(boolean isClean, String carId, String useTime, int status, String couponCode,
                                  boolean isCoupon, int isBalance, int payType, String orderId, int isInvoice);
    }

    interface CancelOrderView extends PagingView {

        void cancelOrderSuccess();

        void continueOrderOverTime(String msg);

        void hideNoCancelProgress();

        void hidePayDialog();

        /**
         * Unlike DailyRentPayView.orderOverTime, this takes no error code or order id.
         */
        void orderOverTime();

        void orderStatusChange();

        void paySuccess();

        void setType(int type);

        void showDailyRentBill(DailyRentPreBillBean billBean);

        void showLoading();

        void showPayTypeList(List<PayTypeEntity> list);

        void showRecPay(RecPay recPay);

        void waitingResult();
    }

    /** Implemented by the screen hosting the pre-bill. */
    interface CancelOrderCallback {

        /**
         * Unlike DailyRentCallback.paySuccess and PayListener.paySuccess, this also passes
         * needWaitCar.
         */
        void paySuccess(String orderId, boolean needWaitCar);

        void getCarTypeId(String carTypeId);

        void orderStatusChange();
    }
}
