/*
 * Pairs a presenter that loads parking details for a parking id with a paging view that receives
 * the resulting ParkingDetailsInfoEntity.
 */
package app.parking.contract;

import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public class ParkingInfoContract {
    public interface ParkingInfoPresenter extends PresenterLifecycle{
        void loadParkingDetail(String parkingId);
    }
    public interface ParkingInfoView extends PagingView {
        void setParkingInfo(ParkingDetailsInfoEntity entity);
    }
}
