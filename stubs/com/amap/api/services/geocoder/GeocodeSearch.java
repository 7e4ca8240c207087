// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.GeocodeSearch (plain replacement written from the app's callers):
// reverse geocoding answers from the stand-in's places (com.amap.api.services.core.StandInPlaces): the address of the
// nearest place, and the places within the query's radius; the *Asyn calls deliver on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    /**
     * The context is ignored and nothing here can throw, unlike the SDK, which keeps the context
     * to reach its reverse-geocoding service.
     */
    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        // The answer is built at once, on the calling thread, from the fixed places, and the
        // query's coordinate type and POI type are never read, unlike the SDK, which sends the
        // query to its service.
        final RegeocodeAddress address = query == null || query.getPoint() == null ? null
                : regeocode(query.getPoint(), query.getRadius());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l == null) return;
                if (address == null) {
                    l.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                } else {
                    l.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static RegeocodeAddress regeocode(LatLonPoint point, float radius) {
        double lat = point.getLatitude();
        double lng = point.getLongitude();
        List<StandInPlaces.Place> sorted = StandInPlaces.nearest(lat, lng);
        StandInPlaces.Place nearest = sorted.get(0);
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince(StandInPlaces.PROVINCE);
        address.setCity(StandInPlaces.CITY);
        address.setCityCode(StandInPlaces.CITY_CODE);
        address.setDistrict(nearest.district);
        address.setAdCode(nearest.adCode);
        String street = nearest.address.startsWith(StandInPlaces.CITY)
                ? nearest.address.substring(StandInPlaces.CITY.length()) : nearest.address;
        address.setFormatAddress(StandInPlaces.PROVINCE + StandInPlaces.CITY + street);
        List<PoiItem> pois = new ArrayList<>();
        List<AoiItem> aois = new ArrayList<>();
        for (StandInPlaces.Place p : sorted) {
            double d = StandInPlaces.distance(lat, lng, p.latitude, p.longitude);
            if (d <= Math.max(radius, 0)) {
                pois.add(PoiItem.of(p, lat, lng));
                if (aois.isEmpty()) {
                    // Every AOI here has an area of 0.
                    aois.add(new AoiItem(p.id, p.name, p.adCode, new LatLonPoint(p.latitude, p.longitude), 0f));
                }
            }
        }
        address.setPois(pois);
        address.setAois(aois);
        return address;
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
