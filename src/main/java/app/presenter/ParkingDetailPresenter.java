/*
 * Requests parking details and parking lists found by code through OrderApi and passes them on.
 * requestParkingDetails sends the detail straight to onParkingData after copying the notice time
 * into it. requestParkingByCode stores its list in the model first and then asks the view to
 * rebind, so the view reads the list from the model rather than receiving it.
 */
package app.presenter;

import com.amap.api.maps.AMap;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaParkingEntity;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaParkingModel;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.ParkingContract;

/**
 * Presenter for parking details and for the parking list found by code. Results go into the shared
 * SolteRiaParkingModel.
 */
public class ParkingDetailPresenter extends BasePresenter<ParkingContract.View2> implements ParkingContract.Presenter {

    /**
     * Stored from the constructor; none of the methods here read it.
     */
    public AMap map;
    /**
     * requestParkingByCode replaces its parking list wholesale.
     */
    public SolteRiaParkingModel model;

    public ParkingDetailPresenter(ParkingContract.View2 view, AMap map, SolteRiaParkingModel model) {
        super(view);
        this.map = map;
        this.model = model;
    }


    @Override
    public void requestParkingDetails(String parkingId, String longitude, String latitude,
                                      int type) {
        // The empty second argument is passed as is, and type is forwarded without checks.
        addDisposable(OrderApi.queryParkingOptions(parkingId, "", longitude, latitude, type),
                new SubscriberCallBack<>(new ApiCallback<ParkingDetailsBean>() {
                    // No progress dialog is shown or hidden for this request.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(ParkingDetailsBean detail) {
                        ParkingDetailsInfoEntity parkingInfo = detail.parkingInfo;
                        if (parkingInfo != null) {
                            // The notice time sits on the outer detail, so it is copied onto
                            // parkingInfo before the view gets it; a null parkingInfo means the
                            // view hears nothing.
                            parkingInfo.setTimeNotice(detail.getTimeNotice());
                            view.onParkingData(parkingInfo);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.showError(errorCode, message);
                    }

                    @Override public void onFailure(int errorCode, String message, Object data) {
                        onFailure(errorCode,message);
                    }
                }));
    }

    @Override public void requestParkingByCode(String code, String cityCode) {

        // This subscription is passed to addDisposable, like the other requests, which runs the
        // request on io and delivers results on the main thread.
        addDisposable(OrderApi.queryCarCompanyCars(code, cityCode),
                new SubscriberCallBack<>(new ApiCallback<SolteRiaParkingEntity>() {
                    @Override
                    public void onCompleted() {
                        // Hides the progress dialog even though this method does not show one.
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(SolteRiaParkingEntity solteRiaParkingEntity) {
                        if (solteRiaParkingEntity == null) {
                            view.showServerDataError();
                            return;
                        }
                        // The model is set before setBindParkingList so the view finds the new
                        // list when it rebinds.
                        model.setParkingList(solteRiaParkingEntity.getParkingList());
                        view.setBindParkingList();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.showError(errorCode, message);
                    }

                    @Override public void onFailure(int errorCode, String message, Object data) {
                        // Data is dropped, and the two-argument handler reports the error.
                        onFailure(errorCode,message);
                    }
                }));
    }

}
