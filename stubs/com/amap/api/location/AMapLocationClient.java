// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient (plain replacement written from the app's callers).
// There is no device: startLocation reports one fix, on the main looper, from a setting: the system property
// "amap.standin.location" ("latitude,longitude"), or by default Hangzhou's centre 30.2741,120.1551
// (城市 杭州市, cityCode 0571, adCode 330106), with errorCode 0.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInPlaces;

import java.util.List;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation lastKnown;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    /** The fix the stand-in reports: from the setting, with the address of the stand-in data's nearest place. */
    public static AMapLocation standInFix() {
        double[] fix = StandInPlaces.defaultFix();
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(fix[0]);
        location.setLongitude(fix[1]);
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        location.setCountry("中国");
        location.setProvince(StandInPlaces.PROVINCE);
        location.setCity(StandInPlaces.CITY);
        location.setCityCode(StandInPlaces.CITY_CODE);
        List<StandInPlaces.Place> near = StandInPlaces.nearest(fix[0], fix[1]);
        StandInPlaces.Place place = near.get(0);
        location.setDistrict(place.district);
        location.setAdCode(place.adCode);
        String street = place.address.startsWith(StandInPlaces.CITY)
                ? place.address.substring(StandInPlaces.CITY.length()) : place.address;
        location.setAddress(StandInPlaces.PROVINCE + StandInPlaces.CITY + street);
        location.setPoiName(place.name);
        location.setAoiName(place.name);
        return location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                AMapLocation fix = standInFix();
                lastKnown = fix;
                if (option.isOnceLocation()) started = false;
                if (listener != null) listener.onLocationChanged(fix);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
