/*
 * Response model that pairs the station list with a selected station and an AMap Marker; all three
 * are plain references with getters and setters.
 */
package com.jaldelin.dalvivo.module.charge.model;

import com.amap.api.maps.model.Marker;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class ChargeStationModel extends BaseRespBean {
    private List<ChargeStationBean> chargeStation;
    private ChargeStationBean selectedParking;
    /**
     * Set independently of selectedParking and the list; this class does not keep the three
     * consistent with each other.
     */
    private Marker selectedMarker;

    public List<ChargeStationBean> getChargeStation() {
        return chargeStation;
    }

    public Marker getSelectedMarker() {
        return selectedMarker;
    }

    public ChargeStationBean getSelectedParking() {
        return selectedParking;
    }

    public void setChargeStation(List<ChargeStationBean> chargeStation) {
        this.chargeStation = chargeStation;
    }

    public void setSelectedMarker(Marker selectedMarker) {
        this.selectedMarker = selectedMarker;
    }

    public void setSelectedParking(ChargeStationBean selectedParking) {
        this.selectedParking = selectedParking;
    }
}
