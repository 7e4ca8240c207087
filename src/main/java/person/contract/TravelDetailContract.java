/*
 * Pairs a presenter that loads or cancels a travel order by id with a view told of the loaded
 * TravelDetailBean and of a successful cancel.
 */
package person.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.person.model.TravelDetailBean;

public interface TravelDetailContract {

    interface TravelDetailPresenter extends PresenterLifecycle{

        void loadTravelDetail(String orderId);

        void cancelTravel(String orderId);
    }

    interface TravelDetailView  extends PagingView {

        void getDataSuccess(TravelDetailBean detailBean);

        void cancelSuccess();

    }
}
