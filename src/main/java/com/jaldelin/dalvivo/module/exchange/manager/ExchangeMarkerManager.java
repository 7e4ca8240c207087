package com.jaldelin.dalvivo.module.exchange.manager;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jaldelin.dalvivo.appendplug.main.holder.NewParkingNorCarHolder;
import com.jaldelin.dalvivo.appendplug.main.holder.NewParkingNorCarSelHolder;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.parking.viewModel.ParkingDataModel;
import com.jaldelin.dalvivo.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The parking markers of the exchange map: one marker per parking of the data model, showing its
 * car count, with the tapped one drawn as selected. Each marker carries its parking in a Bundle
 * under Constants.KEY_PARKING_BEAN, which the map's marker click reads back.
 */
public class ExchangeMarkerManager {

    private final Activity activity;
    private final AMap map;
    private final ParkingDataModel parkingModel;
    private final List<Marker> markers = new ArrayList<>();

    public ExchangeMarkerManager(Activity activity, AMap map, ParkingDataModel parkingModel) {
        this.activity = activity;
        this.map = map;
        this.parkingModel = parkingModel;
    }

    /** The parkings around the user (nearby mode). */
    public void showNearbyMarkers() {
        drawMarkers(parkingModel.getScreenParkings(activity, map, markers));
    }

    /** The parkings along the route to the return parking (route mode). */
    public void showRouteMarkers() {
        drawMarkers(parkingModel.getParkingList());
    }

    private void drawMarkers(List<ParkingListBean> parkings) {
        removeMarkers();
        if (parkings == null) {
            return;
        }
        ParkingListBean selected = parkingModel.getSelectedParking();
        for (ParkingListBean parking : parkings) {
            boolean isSelected = selected != null && parking.getParkingId() != null
                    && parking.getParkingId().equals(selected.getParkingId());
            Marker marker = addMarker(parking, isSelected);
            if (isSelected) {
                parkingModel.setSelectedMarker(marker);
            }
        }
    }

    private Marker addMarker(ParkingListBean parking, boolean selected) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.KEY_PARKING_BEAN, parking);
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(parking.getLat(), parking.getLon()))
                .icon(createIcon(parking, selected))
                .anchor(0.5f, 1.0f);
        Marker marker = map.addMarker(options);
        marker.setObject(bundle);
        markers.add(marker);
        return marker;
    }

    private BitmapDescriptor createIcon(ParkingListBean parking, boolean selected) {
        if (selected) {
            NewParkingNorCarSelHolder holder = new NewParkingNorCarSelHolder(activity);
            holder.getCarCount().setText(parking.getCarCountStr());
            return BitmapDescriptorFactory.fromView(holder.getHolderView());
        }
        NewParkingNorCarHolder holder = new NewParkingNorCarHolder(activity);
        holder.getCarCount().setText(parking.getCarCountStr());
        return BitmapDescriptorFactory.fromView(holder.getHolderView());
    }

    /** The marker drawn for this parking (matched by parking id), or null. */
    public Marker findMarker(ParkingListBean parking) {
        if (parking == null || parking.getParkingId() == null) {
            return null;
        }
        for (Marker marker : markers) {
            ParkingListBean bean = parkingOf(marker);
            if (bean != null && parking.getParkingId().equals(bean.getParkingId())) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Draws the marker as selected and remembers it in the data model; the one selected before
     * goes back to normal. A parking without a marker gets one. The selected parking itself is
     * set by the presenter once its cars are asked for.
     */
    public Marker selectMarker(Marker marker, ParkingListBean parking) {
        clearSelectedMarker();
        if (marker == null || marker.isRemoved()) {
            marker = addMarker(parking, true);
        } else {
            marker.setIcon(createIcon(parking, true));
        }
        parking.setSelect(true);
        parkingModel.setSelectedMarker(marker);
        return marker;
    }

    /** Draws the selected marker as normal again and forgets the selection. */
    public void clearSelectedMarker() {
        Marker selectedMarker = parkingModel.getSelectedMarker();
        ParkingListBean selectedParking = parkingModel.getSelectedParking();
        if (selectedParking != null) {
            selectedParking.setSelect(false);
        }
        if (selectedMarker != null && !selectedMarker.isRemoved()) {
            ParkingListBean bean = parkingOf(selectedMarker);
            if (bean != null) {
                selectedMarker.setIcon(createIcon(bean, false));
            }
        }
        parkingModel.setSelectedMarker(null);
        parkingModel.setSelectedParking(null);
    }

    private void removeMarkers() {
        for (Marker marker : markers) {
            if (!marker.isRemoved()) {
                marker.remove();
            }
        }
        markers.clear();
    }

    private static ParkingListBean parkingOf(Marker marker) {
        Object object = marker.getObject();
        if (object instanceof Bundle) {
            Object parking = ((Bundle) object).getParcelable(Constants.KEY_PARKING_BEAN);
            if (parking instanceof ParkingListBean) {
                return (ParkingListBean) parking;
            }
        }
        return null;
    }
}
