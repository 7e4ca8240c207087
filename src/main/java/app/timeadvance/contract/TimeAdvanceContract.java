/*
 * Contract between a time-advance screen and its presenter. The presenter starts, updates and
 * settles an order identified by its total order number and billing type. The view receives the
 * entity data, a failure message or the settlement result.
 */
package app.timeadvance.contract;

import com.jaldelin.dalvivo.entity.TimeAdvanceEntity;
import com.jaldelin.dalvivo.module.timeadvance.model.SettleResult;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface TimeAdvanceContract {

    interface TimeAdvancePresenter extends PresenterLifecycle {
        void startTimeAdvance(String totalOrderNo, int billingType, int prolong, int pageIndex);

        /**
         * Takes the same arguments as startTimeAdvance plus an isDelay flag.
         */
        void updateTimeAdvance(String totalOrderNo, int billingType, int prolong, boolean isDelay, int pageIndex);

        void settleOrder(String totalOrderNo, int billingType);
    }

    interface TimeAdvanceView extends PagingView {
        void onDataResult(TimeAdvanceEntity timeAdvance);

        /**
         * Failures are reported as a message only, with no error code.
         */
        void onFail(String msg);

        /**
         * 结算成功后的结果回调
         */
        void onSettleResult(SettleResult settleResult);

        /**
         * 是否已取消预约车
         */
        void alreadyCancelOrder(boolean subordinate);

        /**
         * 确认取车
         */
        void onLanlaVia();
    }
}
