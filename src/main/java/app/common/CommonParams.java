/*
 * Builds and caches one shared map of request parameters describing the device, app build,
 * signed-in user and current location. getParams fills the map through buildParams on first use,
 * then on each call refreshes the location keys whenever the location manager reports a valid fix.
 * Both methods write into the same static map in place, so any caller holding the returned
 * reference sees later updates. Calling buildParams directly re-puts every device and account
 * field and advances the step counter.
 */
package app.common;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ContextHandler;
import com.dalvivo.base_library.util.EnvUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.util.DeviceIdHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommonParams {
    /**
     * Shared by both methods and mutated in place rather than replaced; volatile so other threads
     * see the assigned reference.
     */
    public static volatile Map<String, String> params;
    /**
     * Read and then incremented in buildParams, so each build records the value before the
     * increment, e.g. the first build stores stepId "0" and the second "1".
     */
    public static int stepCounter = 0;

    public static String getToken() {
        return AppPrefs.getUserToken();
    }

    /**
     * Returns the cached map; location keys are refreshed only when the manager exists and reports
     * a valid location, otherwise the last written values are returned unchanged.
     */
    public static Map<String, String> getParams() {
        if (params == null) {
            params = buildParams();
        }

        if (params != null) {
            LocationManager locationManager = LocationManager.getInstance();
            if (locationManager != null && locationManager.isLocationValid()) {
                params.put("cur_lat", String.valueOf(locationManager.getAMapLat()));
                params.put("cur_lon", String.valueOf(locationManager.getAMapLon()));
                // An empty located city code falls back to "000", matching buildParams.
                params.put("cityCode", TextUtils.isEmpty(locationManager.getCityCode()) ? "000" : locationManager.getCityCode());
                params.put("cityName", TextUtils.isEmpty(locationManager.getCity()) ? "" : locationManager.getCity());
                params.put("adCode", TextUtils.isEmpty(locationManager.getAdCode()) ? "" : locationManager.getAdCode());
                // Preference order is user-selected city code, then located city code, then "000";
                // e.g. an empty selection with located code "010" gives "010".
                params.put("selectCityCode", !TextUtils.isEmpty(AppPrefs.getCityCodeSelect()) ? AppPrefs.getCityCodeSelect() : (!TextUtils.isEmpty(locationManager.getCityCode()) ? locationManager.getCityCode() : "000"));
                AMapLocation aMapLocation = LocationManager.getInstance().getCurLocation();
                // Accuracy and fix time are written only when a location object exists; otherwise
                // their previous values stay in the map.
                if (aMapLocation != null) {
                    params.put("accuracy", String.valueOf(aMapLocation.getAccuracy()));
                    params.put("location_time", String.valueOf(aMapLocation.getTime()));
                }
                if (!TextUtils.isEmpty(DalviVoApp.getInstance().getDisExtActivityInfo())) {
                    params.put("disExtActivityInfo", DalviVoApp.getInstance().getDisExtActivityInfo());
                }
            }
        }

        return params;
    }

    /**
     * Reuses the existing map instead of creating a new one, so keys not written on this pass keep
     * their earlier values.
     */
    public static Map<String, String> buildParams() {
        ContextHandler.getApplication();
        if (params == null) {
            params = new ConcurrentHashMap<String, String>();
        }
        String os = "android";
        if (EnvUtil.isHarmonyOSa()) {
            os = "harmony";
        }
        params.put("os", os);
        params.put("deviceId", DeviceIdHelper.getDeviceId());
        params.put("deviceType", EnvUtil.getPhoneType());
        params.put("marketId", EnvUtil.getDalvivoChannelName());
        params.put("versionId", EnvUtil.getPhoneSysVersion());
        params.put("appVersion", EnvUtil.getAppVersionCode());
        params.put("versionName", EnvUtil.getAppVersionName());
        params.put("manufacturer", EnvUtil.getManufacturer());
        params.put("model", EnvUtil.getModel());
        params.put("sourceFor", EnvUtil.getSOURCE_FOR());
        params.put("cur_lat", String.valueOf(LocationManager.getInstance().getAMapLat()));
        params.put("cur_lon", String.valueOf(LocationManager.getInstance().getAMapLon()));
        params.put("GOFUNAUTHORIZATION", AppPrefs.getUserToken());
        // Post-increment stores the current counter value, then advances it for the next build.
        params.put("stepId", String.valueOf(stepCounter++));
        params.put("sourceType", EnvUtil.getSourceType());
        params.put("userId", AppPrefs.getUserId());
        params.put("AnonymousId", AppPrefs.getAnonymousId());
        //设置定位结果中的城市代码
        String cityCode = TextUtils.isEmpty(LocationManager.getInstance().getCityCode()) ? "000" : LocationManager.getInstance().getCityCode();
        String adCode = TextUtils.isEmpty(LocationManager.getInstance().getAdCode()) ? "" : LocationManager.getInstance().getAdCode();
        if (!CheckLogicUtil.isEmpty(cityCode)) {
            params.put("cityCode", cityCode);
            params.put("cityName", TextUtils.isEmpty(LocationManager.getInstance().getCity()) ? "" : LocationManager.getInstance().getCity());
            params.put("selectCityCode", !TextUtils.isEmpty(AppPrefs.getCityCodeSelect()) ? AppPrefs.getCityCodeSelect() : cityCode);

        }
        // Written on every build, as an empty string when no district code is known.
        params.put("adCode", adCode);
        //设置账户相关信息
        if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
            // Account keys are added only while a token exists; they are not removed here when the
            // token is empty.
            params.put("account", AppPrefs.getUserPhone());
            params.put("accountType", "0");
        }

        if (!TextUtils.isEmpty(DalviVoApp.getInstance().getDisExtActivityInfo())) {
            params.put("disExtActivityInfo", DalviVoApp.getInstance().getDisExtActivityInfo());
        }
        return params;
    }
}
