/*
 * Loads an order list for a distributor, given an open id string and an int customer id, with view
 * callbacks for the list (onDataResult) and for failure (onFail, which carries no details).
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.entity.WholeFXOrderList;

public interface FxOrderListContract {
    interface FxOrderListView extends PagingView {
        void onDataResult(WholeFXOrderList orderList);

        void onFail();
    }

    interface FxOrderListPresenter extends PresenterLifecycle {
        void loadFxOrderList(String distributorOpenId, int distributorCustomerId);
    }
}
