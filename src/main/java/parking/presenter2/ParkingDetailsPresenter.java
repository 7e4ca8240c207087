/*
 * Loads one parking point's details for the parking info screen and hands its parkingInfo to the
 * view. The request goes through OrderApi with an empty take parking id and is registered with the
 * base presenter through addDisposable. Success hides the progress dialog and then sets the info.
 * Failure passes the code and message to showError.
 */
package parking.presenter2;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.parking.contract.ParkingInfoContract;

public class ParkingDetailsPresenter extends BasePresenter<ParkingInfoContract.ParkingInfoView> implements ParkingInfoContract.ParkingInfoPresenter {

    public ParkingDetailsPresenter(ParkingInfoContract.ParkingInfoView view) {
        super(view);
    }

    @Override
    public void loadParkingDetail(String parkingId) {
        /*
         * parkingId:车点id
         * takeParkingId : 取车车点ID（无可为""）
         */
        addDisposable(OrderApi.queryParkingOptionsDefault(parkingId, ""), new SubscriberCallBack<>(new ApiCallback<ParkingDetailsBean>() {
            @Override
            public void onSuccess(final ParkingDetailsBean data) {
                view.hideProgressDialog();
                //车辆概况
                final ParkingDetailsInfoEntity parkingInfo = data.parkingInfo;
                // A response without parkingInfo leaves the view unchanged, although the progress
                // dialog has already been hidden.
                if (parkingInfo != null) {
                    view.setParkingInfo(parkingInfo);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // The extra data is dropped and the two-argument path is reused, so showError runs
                // once per failure.
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
