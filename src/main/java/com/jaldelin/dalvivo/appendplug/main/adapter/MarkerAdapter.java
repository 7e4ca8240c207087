/*
 * Turns home-map entities into Baidu marker options. Each create method inflates a view, fills its
 * text and renders the view into a bitmap icon. It also packs the entity into a Bundle as the
 * marker's extra info. Parking markers pick one of seven layouts from car count, kind, night type
 * and selection, while business and city markers have one look each. The layer tasks call the
 * create methods and add the options in bulk; addParkingMarker builds a single parking marker and
 * adds it at once to the map given to the constructor.
 */
package com.jaldelin.dalvivo.appendplug.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.appendplug.main.holder.InfoWindowHolderFactory;
import com.jaldelin.dalvivo.appendplug.main.holder.NewBussinessHolder;
import com.jaldelin.dalvivo.entity.CityEntity;
import com.jaldelin.dalvivo.entity.ParkingEntity;
import com.jaldelin.dalvivo.entity.ParkingMapListEntity;
import com.jaldelin.dalvivo.util.IntentKeys;

/**
 * Puts the markers of the legacy home map on the Baidu map: parkings (with their free car count,
 * selected / night / fun variants), business areas and cities. Each marker carries its entity in
 * its extra info, under the key the home screen's click handler reads.
 */
public class MarkerAdapter {

    public final Context context;
    public final BaiduMap baiduMap;
    public final InfoWindowHolderFactory holderFactory;

    public MarkerAdapter(Context context, BaiduMap baiduMap, InfoWindowHolderFactory holderFactory) {
        this.context = context;
        this.baiduMap = baiduMap;
        this.holderFactory = holderFactory;
    }

    /** The parking marker; a selected parking is also flagged as SELECTED_PARKING. */
    public Overlay addParkingMarker(ParkingEntity parking) {
        return baiduMap.addOverlay(createParkingOptions(parking));
    }

    public MarkerOptions createParkingOptions(ParkingEntity parking) {
        // A parking counts as empty only when carCount is null or exactly "0"; any other string,
        // such as "00", is shown as a count.
        boolean noCar = parking.carCount == null || "0".equals(parking.carCount);
        // Both flags unbox an Integer only after the null check, so a missing value reads as false
        // instead of throwing.
        boolean night = parking.parkingNightType != null && parking.parkingNightType == 1;
        boolean fun = parking.parkingKind != null && parking.parkingKind == 1;
        int layout;
        // Order decides the look: no cars beats fun, fun beats night, and selection only picks the
        // _sel variant. For example, carCount "2", parkingKind 1, parkingNightType 1 and isSelect
        // true give marker_new_normal_fun_car_sel, while carCount "0" gives marker_no_car whatever
        // the other fields hold.
        if (noCar) {
            layout = R.layout.marker_no_car;
        } else if (fun) {
            layout = parking.isSelect ? R.layout.marker_new_normal_fun_car_sel : R.layout.marker_new_normal_fun_car;
        } else if (night) {
            layout = parking.isSelect ? R.layout.marker_new_night_car_sel : R.layout.marker_new_night_car;
        } else {
            layout = parking.isSelect ? R.layout.marker_new_normal_car_sel : R.layout.marker_new_normal_car;
        }
        View view = LayoutInflater.from(context).inflate(layout, null);
        // The no-car layout and the others name their count label differently, so the id follows
        // the same noCar test as the layout.
        TextView count = view.findViewById(noCar ? R.id.tv_car_count : R.id.new_marker_normal_car_text);
        // A layout without that label is left as inflated rather than failing.
        if (count != null) {
            count.setText(noCar ? "0" : parking.carCount);
        }
        Bundle extra = new Bundle();
        extra.putParcelable(IntentKeys.PARKING, parking);
        extra.putBoolean(IntentKeys.SELECTED_PARKING, parking.isSelect);
        // A selected marker gets z-index 10 against 5 for the rest, so it is drawn over
        // overlapping neighbours.
        return new MarkerOptions()
                .position(new LatLng(parking.getParkingLat(), parking.getParkingLon()))
                .icon(BitmapDescriptorFactory.fromView(view))
                .zIndex(parking.isSelect ? 10 : 5)
                .extraInfo(extra);
    }

    /** A business area with its name and car count. */
    public MarkerOptions createBusinessOptions(ParkingMapListEntity business) {
        // The business icon comes from a holder view rather than a layout inflated here, and a new
        // holder is built for every marker.
        NewBussinessHolder holder = new NewBussinessHolder(context);
        holder.getBussinessName().setText(business.entityName);
        holder.getBussinessCarCount().setText(business.carCount);
        Bundle extra = new Bundle();
        extra.putParcelable(IntentKeys.PARKING_MAP_LIST, business);
        return new MarkerOptions()
                .position(new LatLng(business.lat, business.lon))
                .icon(BitmapDescriptorFactory.fromView(holder.getHolderView()))
                .extraInfo(extra);
    }

    /** A city with its name. */
    public MarkerOptions createCityOptions(CityEntity city) {
        // Inflated without a parent because the view is only rendered into the icon bitmap, never
        // attached.
        View view = LayoutInflater.from(context).inflate(R.layout.marker_city, null);
        TextView name = view.findViewById(R.id.tv_name);
        if (name != null) {
            name.setText(city.cityName);
        }
        Bundle extra = new Bundle();
        extra.putParcelable(IntentKeys.CITY, city);
        return new MarkerOptions()
                .position(new LatLng(city.lat, city.lon))
                .icon(BitmapDescriptorFactory.fromView(view))
                .extraInfo(extra);
    }
}
