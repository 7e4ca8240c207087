/*
 * Handles an order cancel screen. The presenter loads cancel status by order id, refreshes it and
 * cancels by a user car id, and the view binds SolteRiaDynmicInfo and shows tips, success and
 * refresh completion.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDynmicInfo;

public interface OrderCancelContract {
    interface OrderCancelView extends PagingView {
        void bindCarInfo(SolteRiaDynmicInfo dynmicInfo);

        void cancelSuccess();

        void orderCancelTips(String message);

        void orderCancelClickTips(String message);

        void refreshComplate();
    }

    interface OrderCancelPresenter extends PresenterLifecycle {
        void loadCancelStatus(String orderId);

        void refreshCancelInfo();

        void cancelOrderById(String usercarId);
        
    }
}
