/*
 * Declares the view side of the order and car-return screens that their presenters drive.
 */
package order.contract;

import com.jaldelin.dalvivo.model.SettleBean;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.quickReturn.model.EffectiveVehicle;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/*
 * 订单合同
 */

public interface OrderContract {

    /**
     * The order screen shows a tip, the order id, the current and system prices, the car number
     * and the payment result; its lifecycle hooks come from PresenterLifecycle.
     */
    interface OrderView extends PresenterLifecycle {

        void showTip(boolean visible, String text);

        void showOrderId(String orderId);

        void showPrice(String currentPrice, String systemPrice);

        void showCarNo(String carNo);

        void showPayResult(String orderId, String carId);
    }

    /**
     * The car-return screen is paged through PagingView and reports order errors, order state,
     * vehicle info, and either a successful return with settlement data or a failure.
     */
    interface ReturnCarView extends PagingView {

        void orderError(int resultCode, String orderId);

        void orderState(OrderState orderState);

        void getCarInfo(EffectiveVehicle effectiveVehicle);

        void returnCarsuccess(SettleBean settleBean);

        void returnCarFailure();
    }
}
