/*
 * Declares the view that PayPresenter drives. It shows amounts with updateView, hands payments to
 * alipay, wxPayForOrder or afterZmAlipay, and reports results through paySuccess, waitingResult or
 * setPayText.
 */
package app.pay.contract;

import app.base.view.PagingView;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;

import java.util.List;

/**
 * View of the pay-type dialog that completes a rent payment.
 */
public interface RentCompleteContract {

    interface RentCompleteView extends PagingView {

        /**
         * PayPresenter passes null for both arguments when the load answer is null.
         */
        void updateView(String price, List<PayTypeEntity> payTypeList);

        void setPayText();

        void alipay();

        void wxPayForOrder();

        void afterZmAlipay();

        void toAlipaySesameCertification();

        void paySuccess();

        /**
         * PayPresenter calls this when the result check fails with code 1209.
         */
        void waitingResult();

        void tripComplete();

        void toDailyRent();

        void setBackAndRefreshSolteRia();

        void solteRiaClose(boolean isCancel);

        void returnHomeActivity();

        void hasOtherOrder(OrderStateRespBean orderBean);

        void showDialogInfo(String content);

        /**
         * PayPresenter shows this at the start of load and pay. It is hidden when a load or a
         * result check completes.
         */
        void showNoCancelDialog();

        void showNoCancelDialog(String msg);

        void hideNoCancelDialog();

        /**
         * PayPresenter calls this after showError when loading fails.
         */
        void onDataError();

        void orderOverTime(int code, String message);

        void continueOrderOverTime(String message);
    }
}
