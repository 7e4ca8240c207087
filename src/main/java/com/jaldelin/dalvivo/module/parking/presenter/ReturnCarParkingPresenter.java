package com.jaldelin.dalvivo.module.parking.presenter;

import com.dalvivo.framework.android.util.FormatUtil;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.parking.contract.ReturnCarParkingView;
import com.jaldelin.dalvivo.module.parking.model.LookOverReParkingBean;
import com.jaldelin.dalvivo.module.parking.model.LookOverReParkingEntity;

import app.base.BasePresenter;

/**
 * Loads what the return-parking screen shows for the parking lot it was opened with. The backend
 * names no request for a lot's entrance and fence, so the data is the lot itself from the bean:
 * its position and the distance from the user's current location.
 */
public class ReturnCarParkingPresenter extends BasePresenter<ReturnCarParkingView> {

    private final LookOverReParkingBean parkingBean;

    public ReturnCarParkingPresenter(ReturnCarParkingView view, LookOverReParkingBean parkingBean) {
        super(view);
        this.parkingBean = parkingBean;
    }

    public void loadData() {
        LookOverReParkingEntity entity = new LookOverReParkingEntity();
        if (parkingBean != null && parkingBean.parkingLat != null && parkingBean.parkingLon != null) {
            entity.parkingLatitude = parkingBean.parkingLat;
            entity.parkingLongitude = parkingBean.parkingLon;
            if (LocationManager.getInstance().isLocationValid()) {
                String meters = LocationManager.getInstance().getDistance(parkingBean.parkingLat, parkingBean.parkingLon);
                entity.distance = meters;
                entity.distanceDesc = FormatUtil.formatMeter((int) Float.parseFloat(meters));
            }
        }
        view.hideProgressDialog();
        view.onBindView(entity);
    }
}
