/*
 * Tracks the device's current location using the AMap location client. It passes each result to
 * weakly held listeners and to local broadcasts. startLocation checks permission and privacy
 * state, then either restarts an already initialised client, calls initLocation directly, or asks
 * for permission first. initLocation registers this enum as the client's listener, so results
 * arrive in onLocationChanged. That method drops invalid fixes, can swap in a user-selected place
 * or the nudged changeMapLocation, and stores the outcome in curAMAPLocation. It then reports the
 * fix, broadcasts it and notifies listeners, and every getter reads that one shared field.
 */
package com.jaldelin.dalvivo.module.map;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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

import app.ui.callback.ResultCallback;
import app.common2.StringUtil;
import app.common.AppPrefs;
import app.common.CommonParams;
import app.common.NewUserChecker;
import app.common.CityLocationSaver;
import app.common.RentalEventReporter;
import com.alibaba.fastjson.JSON;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The single constant is the process-wide instance, so every field below is state shared by all
 * callers.
 */
public enum LocationManager implements AMapLocationListener {
    LOCATION;

    /**
     * Listeners are held weakly so that registering does not keep them alive; entries whose
     * referent was collected stay in the list and are skipped when notifying.
     */
    private List<WeakReference<LocationChangeListener>> weakReferenceList = new ArrayList<>();
    private AMapLocationClient mlocationClient;
    /**
     * Last accepted fix; null until a successful, valid result arrives, and set back to null by
     * any failed or invalid result.
     */
    private AMapLocation curAMAPLocation;

    /**
     * Stays true until the first accepted fix has run the one-time setup in onLocationChanged.
     */
    private boolean isFirst = true;

    /**
     * Set only at the end of a successful initLocation and cleared by destroyLocation;
     * startLocation uses it to decide whether to rebuild the client.
     */
    public boolean isInit = false;

    /**
     * City code of the last city-change broadcast; starts null, so the first fix with a non-null
     * city code triggers cityCityChanged.
     */
    private String currentCityCode;
    /**
     * Only when this flag is true and selectLocation is non-null does onLocationChanged overwrite
     * incoming fixes with the selected place.
     */
    public boolean isSelectLocation = false;
    private SelectLocation selectLocation;
    /**
     * When true and changeMapLocation is non-null, every accepted fix is replaced by
     * changeMapLocation.
     */
    public boolean isChange = false;
    public AMapLocation changeMapLocation;

    /**
     * City code of the first accepted fix in this process; a later fix with a different code marks
     * the user as new.
     */
    private String startCityCode = "";

    public static LocationManager getInstance() {


        return LOCATION;
    }

    /**
     * Notifies live listeners in registration order; a listener must not add or remove listeners
     * inside locationChanged, because the list is iterated directly.
     */
    private void locationCallback(boolean success) {
        if (weakReferenceList != null && weakReferenceList.size() > 0) {
            for (WeakReference<LocationChangeListener> listener : weakReferenceList) {
                LocationChangeListener changeListener = listener.get();
                if (changeListener != null) {
                    changeListener.locationChanged(success);
                }
            }
        }
    }

    /**
     * Keep the returned wrapper: removeLocationChangeListener matches by that exact reference, not
     * by the listener. A null listener adds nothing and returns null.
     */
    public WeakReference<LocationChangeListener> addLocationChangeListener(LocationChangeListener listener) {
        if (listener != null) {
            WeakReference<LocationChangeListener> weakReference = new WeakReference<>(listener);
            weakReferenceList.add(weakReference);
            return weakReference;
        }
        return null;
    }

    /**
     * If changeMapLocation is null, it takes the current fix object itself, so the first nudge
     * also moves curAMAPLocation; with no fix yet this dereferences null. Example: type 0 at
     * latitude 30.0000 gives 30.0001. Types outside 0–3 only set isChange.
     */
    public void changeLocation(int type) {
        isChange = true;
        if (changeMapLocation == null)
            changeMapLocation = getCurLocation();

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
        }
    }

    /**
     * True only when both coarse and fine location permissions are granted.
     */
    public boolean checkPerMission(Context context) {
        return AndPermission.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * Sends a local broadcast with action "action.city.changed" and no extras; onLocationChanged
     * calls it when the city code differs from currentCityCode.
     */
    public void cityCityChanged() {
        Intent intent = new Intent();
        intent.setAction("action.city.changed");

        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
    }

    /**
     * No-op when no client exists; otherwise stops and destroys it and clears isInit, so the next
     * startLocation builds a new client.
     */
    public void destroyLocation() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
            isInit = false;
        }
    }

    /**
     * Returns 0 with no fix, which callers cannot tell apart from a real coordinate; check
     * isLocationValid first.
     */
    public double getAMapLat() {
        return curAMAPLocation == null ? 0 : curAMAPLocation.getLatitude();
    }

    public double getAMapLon() {
        return curAMAPLocation == null ? 0 : curAMAPLocation.getLongitude();
    }


    /**
     * 获取当前定位区域城市的区域代码
     */
    public String getAdCode() {
        return curAMAPLocation == null ? null : curAMAPLocation.getAdCode();
    }

    public String getCity() {
        return curAMAPLocation == null ? null : curAMAPLocation.getCity();
    }
    public String getCityCode() {
        return curAMAPLocation == null ? "" : curAMAPLocation.getCityCode();
    }

    /**
     * Removes every "市" character, e.g. "苏州市" becomes "苏州"; null or empty input is returned
     * unchanged.
     */
    public String getCityName() {
        String city = getCity();
        if (!TextUtils.isEmpty(city) && city.contains("市")) {
            city = city.replace("市", "");
        }
        return city;
    }

    /**
     * Null until a fix exists; the same applies to getCurLatLonPoint.
     */
    public LatLng getCurLatLng() {
        LatLng latLng = null;
        if (curAMAPLocation != null) {
            latLng = new LatLng(curAMAPLocation.getLatitude(), curAMAPLocation.getLongitude());
        }
        return latLng;
    }

    public LatLonPoint getCurLatLonPoint() {
        LatLonPoint point = null;
        if (curAMAPLocation != null) {
            point = new LatLonPoint(curAMAPLocation.getLatitude(), curAMAPLocation.getLongitude());
        }
        return point;
    }

    public AMapLocation getCurLocation() {
        return curAMAPLocation;
    }

    /**
     * Returns the straight-line distance in metres as a float string, such as "1523.4". The origin
     * is the current fix, or else the latitude and longitude in the JSON string from
     * AppPrefs.getShowParkingListVersion.
     */
    public String getDistance(final double desLatitude, final double desLongitude) {
        double latitude = 0;
        double longitude = 0;
        if (isLocationValid()) {
            latitude = getAMapLat();
            longitude = getAMapLon();
        } else {
            String result = AppPrefs.getShowParkingListVersion();
            if (!TextUtils.isEmpty(result)) {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject != null
                        && jsonObject.containsKey("latitude")
                        && jsonObject.containsKey("longitude")
                ) {
                    latitude = jsonObject.getDoubleValue("latitude");
                    longitude = jsonObject.getDoubleValue("longitude");
                }
            }
        }
        // If neither source gives coordinates, the origin stays at 0,0 and the distance is
        // measured from there.
        float distance = AMapUtils.calculateLineDistance(new LatLng(desLatitude, desLongitude), new LatLng(latitude, longitude));
        return String.valueOf(distance);
    }

    /**
     * Reads the city code that onLocationChanged saves through AppPrefs, not curAMAPLocation, so
     * it can be true while no current fix is held.
     */
    public boolean hasLocationSuccess() {
        return !StringUtil.isEmpty(AppPrefs.getCityCodeSelect());
    }

    /**
     * Runs at most once until destroyLocation; isInit is set only after startLocation succeeds, so an exception leaves
     * it false and a later call retries.
     */
    public void initLocation(Application application) {
        if (isInit)
            return;
        try {
            // Both privacy calls must come before the client is built; the constructor throws
            // without privacy agreement, and the catch below leaves isInit false.
            AMapLocationClient.updatePrivacyShow(application,true,true);
            AMapLocationClient.updatePrivacyAgree(application, AppPrefs.isAcceptPrivacyProtocol());
            mlocationClient = new AMapLocationClient(application);
            //初始化定位参数
            AMapLocationClientOption option = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒(5s)
            option.setInterval(5 * 1000);
            option.setOnceLocationLatest(true);
            //设置只定位一次
            option.setOnceLocation(true);
            //设置强制刷新WIFI
            option.setWifiActiveScan(true);
            //不允许模拟位置
            option.setMockEnable(false);

            //设置定位监听
            mlocationClient.setLocationListener(this);

            mlocationClient.setLocationOption(option);
            // In single-shot mode each startLocation yields one result; startLocation and
            // stopLocation later restart or halt this same client.
            mlocationClient.startLocation();
            isInit = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 坐标及城市编码是否有效
     *
     * @return {@link boolean}
     */
    public boolean isCityCodeValid() {
        return isLocationValid() && !CheckLogicUtil.isEmpty(getCityCode());
    }

    /**
     * 坐标是否有效
     *
     * @return {@link boolean}
     */
    public boolean isLocationValid() {
        return curAMAPLocation != null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Listeners receive false only for a null result or error code 12; other errors and
        // invalid coordinates clear the fix but still report true.
        boolean success = true;
        if (location != null) {

            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // 坐标为无效值
                if (!CheckLogicUtil.isValidLocation(location)) {
                    // Invalid coordinates skip all broadcasts and reporting, then fall through to
                    // locationCallback(true) with curAMAPLocation null.
                    curAMAPLocation = null;
                } else {
                    // 已有定位数据时，忽略定位类型为6的结果
                    if (curAMAPLocation != null
                            && location.getLocationType() == 6
                    ) {
                        // Returns without notifying listeners, so a type 6 result is ignored
                        // entirely once a fix exists.
                        return;
                    }
                    // Overwrites the incoming object's fields in place, so everything downstream
                    // sees the selected place instead of the measured one.
                    if (isSelectLocation && selectLocation != null) {
                        location.setCity(selectLocation.getCityName());
                        location.setAdCode(selectLocation.getAdCode());
                        location.setCityCode(selectLocation.getCityCode());
                        location.setLongitude(selectLocation.getLon());
                        location.setLatitude(selectLocation.getLat());
                        location.setProvince(selectLocation.getProvince());
                        location.setPoiName(selectLocation.getTitle());
                        location.setAoiName(selectLocation.getTitle());
                        location.setAddress(selectLocation.getAddress());
                    }
                    // The city code is saved before curAMAPLocation changes; it is the incoming
                    // code even when changeMapLocation replaces the fix below.
                    AppPrefs.setCityCodeSelect(location.getCityCode());
                    // LOCATION_SUCCESS is sent only when no fix was held, which covers the first
                    // fix and the first one after a failure cleared it.
                    if (curAMAPLocation == null) {
                        curAMAPLocation = location;
                        Intent intent = new Intent();
                        intent.setAction("LOCATION_SUCCESS");
                        intent.putExtra("LOCATION_CHANGE", curAMAPLocation);

                        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);

                    }
                    // The nudged location wins over the incoming fix, so later real fixes do not
                    // move curAMAPLocation while isChange stays true.
                    if (isChange && changeMapLocation != null)
                        curAMAPLocation = changeMapLocation;
                    else
                        curAMAPLocation = location;

                    // The first fix records its city code; each later fix is compared with it.
                    if (TextUtils.isEmpty(startCityCode)) {
                        startCityCode = curAMAPLocation.getCityCode();
                    } else {
                        if (!startCityCode.equals(curAMAPLocation.getCityCode())) {
                            NewUserChecker.setNewUser(true);
                        }
                    }

                    JSONObject jsonObject = new JSONObject();
                    try {

                        // getAdCode reads curAMAPLocation, which was just assigned above.
                        String adCode = getInstance().getAdCode();
                        String adJson = FileUtil.readTextFileFromAssets(DalviVoApp.getMyApplication(), "adcode_encode.json");
                        com.alibaba.fastjson.JSONObject jsonObject1 = JSON.parseObject(adJson);
                        String first = null;
                        String senond = null;
                        if (!TextUtils.isEmpty(adCode)) {
                            if (jsonObject1.containsKey(adCode)) {
                                com.alibaba.fastjson.JSONObject jsonObject2 = jsonObject1.getJSONObject(adCode);
                                first = jsonObject2.getString("provinceId");
                                senond = jsonObject2.getString("cityId");
                            } else {
                                // Without an asset entry, the ids come from prefixes: adCode
                                // "330106" gives "330000" and "330100". An adCode shorter than
                                // four characters throws here.
                                first = adCode.substring(0, 2) + "0000";
                                senond = adCode.substring(0, 4) + "00";
                            }
                            jsonObject.put("adcode_1", first);
                            jsonObject.put("adcode_2", senond);
                            jsonObject.put("adcode_3", adCode);
                        }
                        jsonObject.put("latitude", String.valueOf(curAMAPLocation.getLatitude()));
                        jsonObject.put("longitude", String.valueOf(curAMAPLocation.getLongitude()));
                        jsonObject.put("poiName", curAMAPLocation.getPoiName());
                        jsonObject.put("cityId", curAMAPLocation.getCityCode());
                        jsonObject.put("cityName", curAMAPLocation.getCity());
                        RentalEventReporter.getInstance().reportJson(jsonObject);
                    } catch (Exception e) {
                        // Any failure in this block is rethrown, such as a missing asset, a
                        // substring error or a JSON error, so the LOCATION_CHANGE broadcast and
                        // listener calls below do not run.
                        throw new RuntimeException(e);
                    }

                    // Sent for every accepted fix, unlike LOCATION_SUCCESS; the extra carries the
                    // possibly nudged curAMAPLocation.
                    Intent intent = new Intent();
                    intent.setAction("LOCATION_CHANGE");
                    intent.putExtra("LOCATION_CHANGE", curAMAPLocation);
                    LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);

                    // One-time setup after the first accepted fix in this process; isFirst is
                    // never set back to true.
                    if (isFirst) {
                        CommonParams.buildParams();
                        CityLocationSaver.clear();
                        CityLocationSaver.save(curAMAPLocation.getCityCode());
                        isFirst = false;
                        Constants.getStartConfig();
                    }

                    // TextUtils.equals treats two nulls as equal, so a null city code never
                    // triggers a city change.
                    if(!TextUtils.equals(curAMAPLocation.getCityCode(),currentCityCode)){
                        cityCityChanged();
                        currentCityCode = curAMAPLocation.getCityCode();
                    }

                    locationCallback(success);
                    return;
                }
            } else if (location.getErrorCode() == 12) {
                // Error code 12 is the only error code that clears the fix and reports failure.
                curAMAPLocation = null;
                success = false;
            } else {
                curAMAPLocation = null;
            }

        } else {
            success = false;
            curAMAPLocation = null;
        }

        locationCallback(success);

    }

    /**
     * Removal compares wrapper references, so it needs the object returned by
     * addLocationChangeListener.
     */
    public void removeLocationChangeListener(WeakReference<LocationChangeListener> weakReference) {
        if (weakReference != null)
            weakReferenceList.remove(weakReference);
    }

    public void requestPermission(final Context context, final ResultCallback callback, PermissionListener permissionCallback) {

        // onDone fires before the request starts, not after it finishes.
        if (callback != null)
            callback.onDone();
        // The permission outcome goes only to permissionCallback; the rationale hook just reports
        // onFail on the UI thread.
        AndPermission.with(context)
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .rationale((requestCode, permissions) -> {
                    AsyncTaskUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null)
                                callback.onFail();
                        }
                    });

                })
                .callback(permissionCallback).start();
    }

    /**
     * Both this flag and the SelectLocation overload must be set before the selected place
     * replaces fixes.
     */
    public void setSelectLocation(boolean isSelect){
        isSelectLocation = isSelect;
    }

    public void setSelectLocation(SelectLocation selectLocation) {
        this.selectLocation = selectLocation;
    }

    /**
     * 启动定位，逻辑如下：
     * 1、已初始化时，直接启动定位
     * 2、有权限，直接初始化定位
     * 3、未同意隐私协议，返回定位失败
     * 4、不允许申请权限，返回定位失败
     * 5、否则申请定位权限，成功后初始化定位
     *
     * @param allowRequest 是否允许申请权限
     */
    public void startLocation(Context context, boolean allowRequest, ResultCallback callback) {
        // Already initialised: restarts the client if it is stopped and reports success at once,
        // before any fix arrives.
        if (isInit) {
            if (mlocationClient != null && !mlocationClient.isStarted())
                mlocationClient.startLocation();
            if (callback != null)
                callback.onSuccess();
            return;
        }
        // Success here means the client started, not that a fix was obtained; fixes arrive later
        // through listeners and broadcasts.
        if (checkPerMission(context)) {
            initLocation(DalviVoApp.getMyApplication());
            if (callback != null) {
                if (isInit)
                    callback.onSuccess();
                else
                    callback.onFail();
            }
        } else {
            // 未同意,定位会失败
            if (!AppPrefs.isAcceptPrivacyProtocol()) {

                if (callback != null)
                    callback.onFail();
                return;
            }
            if (!allowRequest) {
                if (callback != null)
                    callback.onFail();
                return;
            }

            requestPermission(context, callback, new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                    // The client is built only after the grant; isInit then tells whether
                    // initLocation succeeded.
                    initLocation(DalviVoApp.getMyApplication());
                    if (callback != null) {
                        if (isInit)
                            callback.onSuccess();
                        else
                            callback.onFail();
                    }
                }

                @Override
                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    if (callback != null)
                        callback.onFail();
                }
            });

        }


    }

    /**
     * Stops without destroying the client, so isInit stays true and the next startLocation
     * restarts the same client.
     */
    public void stopLocation() {

        if (mlocationClient != null && mlocationClient.isStarted())
            mlocationClient.stopLocation();
    }


    /**
     * isSuccess is false only for a null result or error code 12.
     */
    public interface LocationChangeListener {
        void locationChanged(boolean isSuccess);
    }
}
