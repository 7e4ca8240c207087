/*
 * Declares the view and presenter pair for an order cancellation. The presenter submits the cancel
 * details and saves a chosen reason. The view shows a CancelOrderBean or reports success, and
 * inherits paging from PagingView.
 */
package contracts;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.lanlavia.model.CancelOrderBean;

public interface OrderCancelContract {
    interface CancelOrderView extends PagingView {
        void reportSuccess();

        void showData(CancelOrderBean bean);
    }

    interface CancelOrderPresenter extends PresenterLifecycle {
        void submitCancelOrder(String orderno, String reasonCode, String reasonName, String phone, String phone2, String remark, String imgUrl);

        void saveCancelReason(String code, String text);
    }
}
