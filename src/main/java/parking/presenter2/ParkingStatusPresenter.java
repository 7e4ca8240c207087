/*
 * Binds a parking record view to the base presenter; the constructor only forwards the view to the
 * superclass.
 */
package parking.presenter2;

import app.base.BasePresenter;
import app.parking.contract.ParkingRecordContract;

public class ParkingStatusPresenter extends BasePresenter<ParkingRecordContract.ParkingRecordView> implements ParkingRecordContract.ParkingRecordPresenter {

    public ParkingStatusPresenter(ParkingRecordContract.ParkingRecordView view) {
        super(view);
    }

    @Override
    public void submitRecord(String recordId) {
    }
}
