/*
 * Keeps one enum instance that runs a single-shot location client, holds the latest accepted fix
 * and fans it out to other code. startLocation checks or requests the location permissions and
 * then calls initLocation, which registers this instance as the client's listener.
 * onLocationChanged filters each result and can overwrite it with a user-selected place. It then
 * stores the fix, writes region codes and coordinates into LocationInfoStore, sends local
 * broadcasts and notifies listeners held by weak reference. The getters all read curAMAPLocation
 * and return an empty string, null or 0.0 while there is no fix. After changeLocation, the nudged
 * location replaces fresh fixes.
 */
package com.jaldelin.dalvivo.module.map;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.client.core.listener.LocationStartListener;
import app.client.core.util.CityChangeState;
import app.common.CityLocationSaver;
import app.common.CommonParams;
import app.client.core.util.LocationInfoStore;
import app.client.core.util.UserPreferences;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.entity.SelectLocation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public enum MapLocation implements AMapLocationListener {
    LOCATION;
    private AMapLocationClient mlocationClient;
    /**
     * Null until a result is accepted, and reset to null by any rejected or null result. The
     * getters use it to tell whether there is a fix.
     */
    private AMapLocation curAMAPLocation;
    /**
     * Makes the parameter rebuild, city save and start-config fetch run only on the first accepted
     * fix after process start.
     */
    private boolean isFirst = true;
    /**
     * The last city code broadcast as a city change. It is null at first, so the first fix with a
     * city code triggers the broadcast.
     */
    private String currentCityCode;
    public boolean isInit = false;
    public boolean isSelectLocation = false;
    public boolean isChange = false;

    /**
     * City code of the first accepted fix. Later fixes from another city set CityChangeState to
     * changed.
     */
    private String startCityCode = "";
    /**
     * Listeners are held weakly, so registering does not keep them alive. A cleared reference
     * stays in the list and is skipped during callbacks.
     */
    private List<WeakReference<LocationChangeListener>> weakReferenceList = new ArrayList<>();

    public interface LocationChangeListener {
        void locationChanged(boolean locationSuccess);
    }

    /**
     * The returned reference is the handle to pass to removeLocationChangeListener, because
     * removal matches the reference object itself, not the listener. A null listener registers
     * nothing and returns null.
     */
    public WeakReference<LocationChangeListener> addLocationChangeListener(LocationChangeListener listener) {
        WeakReference<LocationChangeListener> wr = null;
        if (listener != null) {
            wr = new WeakReference<>(listener);
            weakReferenceList.add(wr);
        }
        return wr;
    }

    public void removeLocationChangeListener(WeakReference<LocationChangeListener> wr) {
        if (wr != null) {
            weakReferenceList.remove(wr);
        }
    }

    /**
     * Each listener still alive is called once on the thread that delivered the location result.
     */
    private void locationCallback(boolean locationSuccess) {
        if (weakReferenceList != null && weakReferenceList.size() > 0) {
            for (WeakReference<LocationChangeListener> wr : weakReferenceList) {
                LocationChangeListener listener = wr.get();
                if (listener != null) {
                    listener.locationChanged(locationSuccess);
                }
            }
        }
    }

    private SelectLocation selectLocation;

    public void setSelectLocation(SelectLocation selectLocation) {
        this.selectLocation = selectLocation;
    }

    /**
     * Once set, it holds the same object as curAMAPLocation at that moment, not a copy, so nudging
     * it also moves the fix that the getters return.
     */
    public AMapLocation changeMapLocation;


    /**
     * Needs a current fix the first time, since the nudged location starts from getCurLocation.
     * Type 0 raises latitude, 1 lowers it, 2 lowers longitude and 3 raises it, each by 0.0001
     * degrees; any other type only sets isChange. For example, two calls with type 0 move latitude
     * 30.0 to 30.0002.
     */
    public void changeLocation(int type) {
        isChange = true;
        if (changeMapLocation == null) {
            changeMapLocation = getCurLocation();
        }
        switch (type) {
            case 0:
                changeMapLocation.setLatitude(changeMapLocation.getLatitude() + 0.0001);
                break;
            case 1:
                changeMapLocation.setLatitude(changeMapLocation.getLatitude() - 0.0001);
                break;
            case 2:
                changeMapLocation.setLongitude(changeMapLocation.getLongitude() - 0.0001);
                break;
            case 3:
                changeMapLocation.setLongitude(changeMapLocation.getLongitude() + 0.0001);
                break;
            default:
                break;
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Listeners get false for a null result or any result that is not accepted. Accepted
        // fixes report true.
        boolean flag = true;
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0 && CheckLogicUtil.isValidLocation(aMapLocation)) {
                // Once a fix is held, results of location type 6 are dropped with no broadcast and
                // no listener call.
                if (curAMAPLocation != null && aMapLocation.getLocationType() == 6) {
                    return;
                }
                // With selection mode on and a place set, the fresh result keeps its accuracy and
                // time but takes the chosen place's city, codes, coordinates and address fields.
                if (isSelectLocation) {
                    if (selectLocation != null) {
                        aMapLocation.setCity(selectLocation.getCityName());
                        aMapLocation.setAdCode(selectLocation.getAdCode());
                        aMapLocation.setCityCode(selectLocation.getCityCode());
                        aMapLocation.setLongitude(selectLocation.getLon());
                        aMapLocation.setLatitude(selectLocation.getLat());
                        aMapLocation.setProvince(selectLocation.getProvince());
                        aMapLocation.setPoiName(selectLocation.getTitle());
                        aMapLocation.setAoiName(selectLocation.getTitle());
                        aMapLocation.setAddress(selectLocation.getAddress());
                    }
                }


                // The city code is saved from the fresh or overridden result, even when a nudged
                // location replaces it below.
                UserPreferences.saveLocationCityCode(aMapLocation.getCityCode());//保存定位成功的cityCode
                // LOCATION_SUCCESS is sent only while no fix is held. Because a rejected result
                // clears curAMAPLocation, the next accepted fix sends it again.
                if (curAMAPLocation == null) {
                    curAMAPLocation = aMapLocation;
                    Intent intent = new Intent();
                    intent.setAction("LOCATION_SUCCESS");
                    intent.putExtra("LOCATION_CHANGE", aMapLocation);
                    LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
                }
                // In change mode the nudged location wins over every fresh fix, so later real
                // positions do not move curAMAPLocation.
                if (isChange && changeMapLocation != null) {
                    curAMAPLocation = changeMapLocation;
                } else {
                    curAMAPLocation = aMapLocation;
                }
                if (TextUtils.isEmpty(startCityCode)) {
                    startCityCode = curAMAPLocation.getCityCode();
                } else {
                    if (!startCityCode.equals(curAMAPLocation.getCityCode())) {//首次定位的城市和当前定位的城市比较
                        CityChangeState.setChanged(true);
                    }
                }
                org.json.JSONObject locationEncode = new org.json.JSONObject();
                try {
                    // Reads the ad code of curAMAPLocation, which was just assigned above.
                    String adCode = getInstance().getAdCode();//高德位置编码
                    String encodeJsonStr = FileUtil.readTextFileFromAssets(DalviVoApp.getMyApplication(), "adcode_encode.json");
                    JSONObject encodeJson = com.alibaba.fastjson.JSON.parseObject(encodeJsonStr);
                    if (!TextUtils.isEmpty(adCode)) {
                        String province;
                        String city;
                        if (encodeJson.containsKey(adCode)) {
                            JSONObject encode = encodeJson.getJSONObject(adCode);
                            province = encode.getString("provinceId");
                            city = encode.getString("cityId");
                        } else {
                            // Codes missing from the assets table are padded by prefix: ad code
                            // 110105 gives province 110000 and city 110100. A code shorter than
                            // four characters throws here.
                            province = adCode.substring(0, 2) + "0000";
                            city = adCode.substring(0, 4) + "00";
                        }
                        locationEncode.put("adcode_1", province);
                        locationEncode.put("adcode_2", city);
                        locationEncode.put("adcode_3", adCode);
                    }

                    locationEncode.put("latitude", String.valueOf(curAMAPLocation.getLatitude()));
                    locationEncode.put("longitude", String.valueOf(curAMAPLocation.getLongitude()));
                    locationEncode.put("poiName", curAMAPLocation.getPoiName());
                    locationEncode.put("cityId", curAMAPLocation.getCityCode());
                    locationEncode.put("cityName", curAMAPLocation.getCity());

                    LocationInfoStore.getInstance().setLocationInfo(locationEncode);

                } catch (Exception e) {
                    // Any failure in building the codes, including a missing or unreadable assets
                    // file, is rethrown unchecked. The LOCATION_CHANGE broadcast and the listener
                    // callbacks are then skipped.
                    throw new RuntimeException(e);
                }
                Intent intent = new Intent();
                intent.setAction("LOCATION_CHANGE");
                intent.putExtra("LOCATION_CHANGE", curAMAPLocation);
                LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
                if (isFirst) {
                    CommonParams.buildParams();
                    CityLocationSaver.clear();
                    CityLocationSaver.save(curAMAPLocation.getCityCode());
                    isFirst = false;
                    Constants.getStartConfig();
                }
                // TextUtils.equals treats two nulls as equal, so a fix without a city code never
                // triggers the broadcast while currentCityCode is still null.
                if (!TextUtils.equals(curAMAPLocation.getCityCode(), currentCityCode)) {
                    cityCityChanged();
                    currentCityCode = curAMAPLocation.getCityCode();
                }
            } else {
                curAMAPLocation = null;
                flag = false;
            }

        } else {
            curAMAPLocation = null;
            flag = false;
        }
        locationCallback(flag);
    }

    public static MapLocation getInstance() {
        return LOCATION;
    }


    public boolean isLocationValid() {
        return curAMAPLocation != null;
    }

    /**
     * Removes every occurrence of the character 市 from the city name; a null city stays null.
     */
    public String getCityName() {
        String city = getCity();
        if (!TextUtils.isEmpty(city)) {
            if (city.contains("市"))
                city = city.replace("市", "");
        }
        return city;

    }

    public boolean isCityCodeValid() {
        if (isLocationValid() && !CheckLogicUtil.isEmpty(getCityCode())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads a stored record rather than the current fix, so it can be true while isLocationValid
     * is false.
     */
    public boolean hasLocationSuccess() {
        return !app.common2.StringUtil.isEmpty(UserPreferences.getLocationRecord());
    }


    /**
     * 获取cityCode（城市编码）
     */
    public String getCityCode() {

        if (curAMAPLocation == null) {
            return "";
        } else
            return curAMAPLocation.getCityCode();
    }

    /**
     * Unlike getCityCode, which gives an empty string, this returns null when there is no fix.
     */
    public String getAdCode() {

        if (curAMAPLocation == null) {
            return null;
        } else
            return curAMAPLocation.getAdCode();
    }

    public String getCity() {
        if (curAMAPLocation == null) {
            return null;
        } else
            return curAMAPLocation.getCity();
    }

    public AMapLocation getCurLocation() {
        return curAMAPLocation;
    }

    /**
     * Returns 0.0 without a fix, which is a real coordinate, so callers must check isLocationValid
     * to tell the two apart.
     */
    public double getAMapLon() {
        if (curAMAPLocation == null) {
            return 0.0;
        } else
            return curAMAPLocation.getLongitude();
    }

    public double getAMapLat() {
        if (curAMAPLocation == null) {
            return 0.0;
        } else
            return curAMAPLocation.getLatitude();
    }

    public LatLng getCurLatLng() {
        if (curAMAPLocation != null) {
            return new LatLng(curAMAPLocation.getLatitude(), curAMAPLocation.getLongitude());
        } else {
            return null;
        }
    }

    public LatLonPoint getCurLatLonPoint() {
        if (curAMAPLocation != null) {
            return new LatLonPoint(curAMAPLocation.getLatitude(), curAMAPLocation.getLongitude());
        } else {
            return null;
        }
    }

    /**
     * True only when both the coarse and the fine location permissions are granted.
     */
    public boolean checkPerMission(Context context) {
        return AndPermission.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    /***
     * 请求定位权限
     */
    public void requestPermission(Context context, LocationStartListener listener, PermissionListener callback) {
        if (listener != null)
            listener.onRequestPermission();
        // The rationale hook reports failure to the start listener on the UI thread. Whether the
        // permission was finally granted or denied is reported through the given callback.
        AndPermission.with(context).permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").rationale((requestCode, deniedPermissions) -> {
            callFail(listener, requestCode, deniedPermissions);
        }).callback(callback).start();

    }

    private void callFail(LocationStartListener listener, int requestCode, Rationale deniedPermissions) {
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * Runs once per client lifetime. The client is set to a single high-accuracy fix with active
     * Wi-Fi scan and mock locations disabled. isInit becomes true only if creating and starting
     * the client throws nothing, so callers read isInit right after calling it to decide between
     * success and failure.
     */
    public void initLocation(Application app) {
        if (isInit) {
            return;
        }
        try {
            mlocationClient = new AMapLocationClient(app);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(5000);
            mLocationOption.setOnceLocationLatest(true);//设置定位结果取相近时间内gps返回结果
            mLocationOption.setOnceLocation(true);
            mLocationOption.setWifiActiveScan(true);
            mLocationOption.setMockEnable(false);
            mlocationClient.setLocationListener(this);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
            isInit = true;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * isInit is reset afterwards, so startLocation builds a new client instead of reusing this
     * one.
     */
    public void destroyLocation() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        isInit = false;
    }

    public void stopLocation() {
        if (mlocationClient != null && mlocationClient.isStarted()) {
            mlocationClient.stopLocation();
        }
    }


    /**
     * With a client already set up, it only restarts the client if it is stopped and reports
     * success. Otherwise it initializes when permission is held. It fails at once when the stored
     * preference forbids asking. Only when setFillCache is true does it prompt the user, reporting
     * the result asynchronously.
     */
    public void startLocation(final Context context, boolean setFillCache,
                              final LocationStartListener listener) {
        if (isInit) {
            if (mlocationClient != null && !mlocationClient.isStarted()) {
                mlocationClient.startLocation();
            }
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        if (checkPerMission(context)) {
            initLocation(DalviVoApp.getMyApplication());
            if (listener != null) {
                if (isInit) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        } else if (!UserPreferences.canRequestLocationPermission()) {
            if (listener != null) {
                listener.onFail();
            }
        } else {
            if (setFillCache) {
                //申请定位权限
                requestPermission(context, listener, new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        initLocation(DalviVoApp.getMyApplication());
                        if (listener != null) {
                            if (isInit) {
                                listener.onSuccess();
                            } else {
                                listener.onFail();
                            }
                        }
                    }


                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        if (listener != null) {
                            listener.onFail();
                        }
                    }
                });
                return;
            }
            if (listener != null) {
                listener.onFail();
            }
        }
    }

    public void setSelectLocation(boolean isSelectLocation) {
        this.isSelectLocation = isSelectLocation;
    }


    /**
     * Sent when a fix's city code differs from the last one broadcast.
     */
    public void cityCityChanged() {
        Intent intent = new Intent();
        intent.setAction("action.city.changed");
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
    }

    /**
     * Returns the straight-line distance in meters as a decimal string, for example "1523.4".
     * Without a fix it measures from the last saved latitude and longitude; if neither is
     * available it measures from (0, 0).
     */
    public String getDistance(double lat, double lon) {
        String distance = "";
        double currentLat = 0;
        double currentLon = 0;
        if (isLocationValid()) {
            currentLat = getAMapLat();
            currentLon = getAMapLon();
        } else {
            String latlngjson = UserPreferences.getLastLatLngJson();
            if (!TextUtils.isEmpty(latlngjson)) {
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(latlngjson);
                if (json != null && json.containsKey("latitude") && json.containsKey("longitude")) {
                    currentLat = json.getDoubleValue("latitude");
                    currentLon = json.getDoubleValue("longitude");
                }
            }
        }
        distance = String.valueOf(AMapUtils.calculateLineDistance(new LatLng(lat, lon), new LatLng(currentLat, currentLon)));
        return distance;
    }
}
