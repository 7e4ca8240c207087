/*
 * Loads dynamic info for one car by carId for the view's bindCarInfo, while orderCancelTips hands
 * the view a message string for an order-cancel notice.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDynmicInfo;

public interface DynamicInfoContract {
    interface DynamicInfoView extends PagingView {
        void bindCarInfo(SolteRiaDynmicInfo dynmicInfo);

        void orderCancelTips(String message);
    }

    interface DynamicInfoPresenter extends PresenterLifecycle {
        void loadDynamicInfo(String carId);
    }
}
