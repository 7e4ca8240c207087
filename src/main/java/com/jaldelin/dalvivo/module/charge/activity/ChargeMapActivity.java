/*
 * Shows charging stations on an AMap map and a detail card for the station tapped. initParams
 * reads the intent extras, initData2 builds the presenter, and initViews creates the marker
 * manager and UI helper over the same aMap. Station lists come back through onBindView into the
 * shared stationModel that the marker manager draws from. A marker tap records the distance and
 * asks the presenter for the detail, which getStationDetail hands to the UI helper. Nearby
 * searches start from the first location fix and later from the map centre on refresh.
 */
package com.jaldelin.dalvivo.module.charge.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.charge.helper.ChargeMapUiHelper;
import com.jaldelin.dalvivo.module.charge.model.ChargeStationBean;
import com.jaldelin.dalvivo.module.charge.model.ChargeStationModel;
import com.jaldelin.dalvivo.module.charge.model.StationDetailBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.util.AppConstants;

import app.charge.contract.ChargeStationContract;
import charge.presenter.ChargeStationPresenter;
import marker.ChargeStationMarkerManager;

/**
 * Map of charging stations around the user (or the map centre) during an order: the stations come
 * from the presenter and are drawn as markers; tapping one loads its detail into the bottom card
 * that {@link ChargeMapUiHelper} runs. Started with the order id ("orderId", or the order id as
 * the screen's data extra) and, optionally, the car type id.
 */
public class ChargeMapActivity extends MapActivity<ChargeStationPresenter>
        implements ChargeStationContract.ChargeStationView, AMap.OnMarkerClickListener {

    public TextView chargeName;
    public TextView chargeDistance;
    public View chargeNavDiv;
    public ImageView chargeMapIcon;
    public TextView chargeMapName;
    public TextView chargeMapQuick;
    public TextView chargeMapSlow;
    public TextView chargeMapPhone;
    public TextView chargeMapPartCost;
    public LinearLayout chargeMapAdHint;
    public LinearLayout chargeNavLlyt;
    public ImageView chargeMapMore;
    public LinearLayout chargeMapPanoramaLlyt;
    public ViewGroup chargeMapContent;
    public TextView chargeAddressDetail;
    public TextView chargePromptInfo;
    public ConstraintLayout chargeDetailMore;
    public LinearLayout chargePromptLlyt;
    public TextView chargeMapAdTxt;

    /**
     * Taken from the order-id extra, falling back to the generic data extra when that is null or
     * empty; it stays null if neither extra is set.
     */
    public String orderId;
    public String strCarTypeId;
    /** distance of the selected station, as the station list gives it */
    public float strDistance;

    public ChargeMapUiHelper uiHelper;
    public ChargeStationMarkerManager markerManager;
    /**
     * One instance for the activity's life, shared with the marker manager. onBindView swaps its
     * station list instead of replacing the object, so the manager's reference stays valid.
     */
    public final ChargeStationModel stationModel = new ChargeStationModel();

    @Override
    public void initParams() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra(AppConstants.EXTRA_ORDER_ID);
        if (TextUtils.isEmpty(orderId)) {
            orderId = intent.getStringExtra(AppConstants.EXTRA_DATA);
        }
        strCarTypeId = intent.getStringExtra(Constants.CAR_TYPE_ID);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_charge_map;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        presenter = new ChargeStationPresenter(this, aMap, this);
    }

    @Override
    public void initViews() {
        // The manager is given stationModel itself, which is why onBindView only has to update
        // that object and ask for a refresh.
        markerManager = new ChargeStationMarkerManager(this, aMap, stationModel);
        uiHelper = new ChargeMapUiHelper(this, getWindow().getDecorView(), aMap);
        aMap.setOnMarkerClickListener(this);
    }

    @Override
    public void onFirstLocationSuccess() {
        AMapLocation location = LocationManager.getInstance().getCurLocation();
        // Without a cached location, no city is set and no stations are requested.
        if (location == null) {
            return;
        }
        uiHelper.setCity(location.getCity(), location.getCityCode());
        presenter.requestNearbyStations(location.getLatitude(), location.getLongitude(), location.getCityCode());
    }

    @Override
    public void onBindView(ChargeStationModel model) {
        // Old markers are cleared first, then the new list is stored and redrawn, so stations from
        // an earlier search never stay on the map.
        markerManager.clearAll(0);
        stationModel.setChargeStation(model.getChargeStation());
        markerManager.refreshStations();
    }

    @Override
    public void getStationDetail(StationDetailBean stationDetailBean) {
        // A null detail is ignored, leaving the card as it was.
        if (stationDetailBean != null) {
            uiHelper.onStationDetail(stationDetailBean);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Object object = marker.getObject();
        // Markers without a Bundle holding a ChargeStationBean are not treated as station markers.
        // Returning false leaves the map's default marker handling in place.
        if (!(object instanceof Bundle)) {
            return false;
        }
        Parcelable parcelable = ((Bundle) object).getParcelable(Constants.BUNDLE_PARKINGENTITY);
        if (!(parcelable instanceof ChargeStationBean)) {
            return false;
        }
        ChargeStationBean station = (ChargeStationBean) parcelable;
        markerManager.onStationClicked(marker, station);
        // Kept on the activity because the detail request carries only the operator and station
        // ids, not the distance.
        strDistance = station.getDistance();
        presenter.requestStationDetail(station.getOperatorId(), station.getStationId());
        // Returning true consumes the tap, so the map does not also run its default marker
        // behaviour.
        return true;
    }

    public void clearSelected() {
        markerManager.clearSelection();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.charge_map_refresh) {
            LatLng center = getCenterLatLng();
            AMapLocation location = LocationManager.getInstance().getCurLocation();
            // Refresh searches around the map centre but takes the city code from the device
            // location, so it does nothing unless both are known.
            if (center != null && location != null) {
                presenter.requestNearbyStations(center.latitude, center.longitude, location.getCityCode());
            }
        } else if (id == R.id.charge_map_location) {
            AMapLocation location = LocationManager.getInstance().getCurLocation();
            if (location != null) {
                changePositionAndZoom(location.getLatitude(), location.getLongitude(), 17);
            }
        } else if (id == R.id.charge_map_ad_close) {
            chargeMapAdHint.setVisibility(View.GONE);
        } else if (id == R.id.charge_map_phone) {
            CharSequence phone = chargeMapPhone.getText();
            if (!TextUtils.isEmpty(phone)) {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed; an empty
                // number opens nothing.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        } else if (id == R.id.charge_map_search) {
            uiHelper.enterSearchMode();
        }
    }
}
