/*
 * Declares the cancel screen for a whole order. The presenter loads cancel details by order id,
 * submits a reason and cancels the order, while the view shows data, tips, success or returns.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.entity.CancelWholeModel;

public interface CancelWholeContract {
    interface CancelWholeView extends PagingView {
        void returnLast();

        void cancelSuccess();

        void showData(CancelWholeModel cancelWholeModel);

        void orderCancelClickTips(String message);
    }

    interface CancelWholePresenter extends PresenterLifecycle {
        void loadCancelDetail(String orderId);

        /**
         * Takes only a button version string, separate from the five-field cancel call below.
         */
        void submitCancelReason(String buttonVersion);

        void submitCancelWholeOrder(String merchant_order_id, String cancel_reason, String cancel_reason_id, String pia_number, String license_plate);
    }
}
