/*
 * Fetches the parking list for one district on the io scheduler and delivers the result on the
 * Android main thread. loadParkingList shows a progress dialog before subscribing. The callback
 * then sends a null response to showServerDataError, a non-empty list to showParking, and either
 * kind of failure to showError. onCompleted hides the dialog.
 */
package com.jaldelin.dalvivo.module.location;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.home.model.ParkingLocalList;

import app.base.BasePresenter;
import app.order.api.OrderApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LocationPresenterImpl extends BasePresenter<LocationContract.LocationView> implements LocationContract.LocationPresenter {

    public LocationPresenterImpl(LocationContract.LocationView view) {
        super(view);
    }

    @Override
    public void loadParkingList(String districtId) {
        // This dialog is hidden only by hideProgressDialog in onCompleted below.
        view.showProgressDialog();
        OrderApi.getCarCityList(districtId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<ParkingLocalList>() {

                    @Override
                    public void onSuccess(ParkingLocalList parkingLocalList) {
                        if (parkingLocalList == null) {
                            view.showServerDataError();
                            return;
                        }
                        // A missing or empty list calls nothing on the view, so whatever the view
                        // already shows stays as it is.
                        if (parkingLocalList.getParkingList() != null && parkingLocalList.getParkingList().size() > 0) {
                            view.showParking(parkingLocalList.getParkingList());
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        view.showError(errCode, msg);
                    }

                    @Override
                    public void onFailure(int i, String s, Object data) {
                        // The three-argument failure drops the extra data object and reuses the
                        // two-argument path, so both failures reach showError.
                        onFailure(i, s);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                }));
    }


}
