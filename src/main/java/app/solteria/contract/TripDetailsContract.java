/*
 * Declares a trip details screen. The presenter deletes a trip by rent id or a trip record by rent
 * and car id, and the view shows trip info, delete success or an error message.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.solteria.model.TripDetailsModel;

public interface TripDetailsContract {
    interface TripDetailsView extends PagingView {

        void setTripInfo(TripDetailsModel model);

        void showDeleteSuccess();

        void showDeleteError(String msg);
    }

    interface TripDetailsPresenter extends PresenterLifecycle {

        void deleteTrip(String rentId);

        void deleteTripRecord(String rentId,String carId);
    }
}
