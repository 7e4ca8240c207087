/*
 * Pairs a presenter that submits a record for a parking id with a paging view that adds no
 * methods.
 */
package app.parking.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public class ParkingRecordContract {
    public interface ParkingRecordPresenter extends PresenterLifecycle{
        void submitRecord(String parkingId);
    }

    public interface ParkingRecordView extends PagingView {

    }
}
