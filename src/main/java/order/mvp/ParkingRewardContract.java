/*
 * Declares a paging view that shows one ParkingReword or an empty state, and a presenter that
 * loads the reward for an order id.
 */
package order.mvp;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.entity.ParkingReword;

public interface ParkingRewardContract {

    interface ParkingRewardView extends PagingView {

        void complete();

        void showEmptyView();

        void hideEmptyView();

        void refreshData(ParkingReword parkingRewordBean);
    }

    interface ParkingRewardPresenter extends PresenterLifecycle {

        void loadParkingReward(String orderId);

    }
}
