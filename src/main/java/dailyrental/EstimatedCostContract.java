/*
 * Groups the presenter and view interfaces for the daily-rental cost screen. The presenter
 * requests a cost estimate, a cost breakdown and order submission; the view receives the
 * EstimatedCost result and shows or hides a dialog background.
 */
package dailyrental;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.DailyRental.model.EstimatedCost;

public class EstimatedCostContract {

    /**
     * Extends PresenterLifecycle, so implementations also take part in its lifecycle calls.
     */
    public interface EstimatedCostPresenter extends PresenterLifecycle {
        /**
         * 费用预估
         */
        void showEstimatedCost(String cityCode, String startTime, String endTime, String carTypeId, String couponId, String cpcn);

        /**
         * 费用明细
         */
        void showCostDetail(String cityCode, String startTime, String endTime, String carTypeId, String couponId);

        /**
         * 提交订单
         */
        void submitRentalOrder(String carTypeId, String couponId, String endTime, String pickupAddress, String returnAddress, int pickupType, int returnType, String returnPrice, String startTime, String carReturnCpcn, String name, String cpcn, String orderId);
    }

    /**
     * Extends PagingView, adding cost data binding and dialog-background toggling.
     */
    public interface EstimatedCostView extends PagingView {
        /**
         * 设置数据
         */
        void setDataList(EstimatedCost mCurrentCostBean);

        /**
         * 显示背景
         */
        void showDialogBg();

        /**
         * 隐藏背景
         */
        void hideDialogBg();
    }
}
