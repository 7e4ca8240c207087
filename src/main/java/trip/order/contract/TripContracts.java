/*
 * Pairs a trip presenter, which cancels or pays an order, loads the list of reportable problems
 * and reports one for an order, with a trip detail view. The view receives the detail entity, the
 * problem list, a door-close success signal and an app-store comment object. It also shows and
 * hides its own loading state.
 */
package trip.order.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import com.jaldelin.dalvivo.entity.TripRewardList;
import com.jaldelin.dalvivo.module.trip.model.AppStoreComment;
import com.jaldelin.dalvivo.module.trip.model.EvaluateBean;

import java.util.List;

public class TripContracts {
    public interface TripPresenter extends PresenterLifecycle {

        void cancelOrder(String orderId);

        void loadOrderProblem();

        void reportProblem(String orderId,String problem);

        void payOrder(String orderId);
    }

    public interface TripDetailView extends PagingView {

        void onBindView(TripRewardList orderDetail);

        void closeDoorSuccess();

        void getOrderProblem(List<EvaluateBean> orderProblem);

        void setAppComment(AppStoreComment appStoreComment);

        void showLoading();
        void hideLoading();

    }
}
