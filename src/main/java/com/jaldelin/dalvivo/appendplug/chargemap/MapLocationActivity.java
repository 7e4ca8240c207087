/*
 * Polls the app-wide current location on the UI handler and shows it as the "my location" marker
 * on the Baidu map, rotated by the device orientation sensor. startLocating replaces any running
 * LocationRunnable with a new one. Each run reads app.getCurLocation(): error 12 with the location
 * service off shows a dialog, and an error-free valid fix is stored in curValidLocation and, when
 * following, drawn on the map. The run then reposts itself after intervalMs. The orientation
 * listener, registered in onResume and removed in onStop, redraws the marker with the new heading,
 * so heading and curValidLocation are shared by both paths.
 */
package com.jaldelin.dalvivo.appendplug.chargemap;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.EnvUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.util.DialogUtil2;

public class MapLocationActivity extends MapWithCacheActivity implements SensorEventListener {
    /**
     * With the default, a fresh app location is read about every 3 seconds.
     */
    private static final int DEFAULT_INTERVAL_MS = 3000;
    private LocationRunnable locationRunnable;

    private int intervalMs = DEFAULT_INTERVAL_MS;

    /**
     * Built lazily by initHandlers and then reused for each enable.
     */
    private MyLocationConfiguration locationConfiguration;

    /**
     * 是否跟随定位
     */
    private boolean followLocation = false;

    private DalviVoApp app;


    // 传感器
    private SensorManager sensorManager;
    // 传感器方向
    private float heading;
    // 上次传感器值
    private Double lastSensorValue = 0.0;
    /**
     * Written only by LocationRunnable, and only for error code 0 with a fix that passes
     * isValidLocation.
     */
    private AMapLocation curValidLocation;   //保存上一次有效的定位数据

    private MaterialDialog locationServiceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = DalviVoApp.getInstance();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    protected MyLocationConfiguration initHandlers() {
        if (locationConfiguration == null) {
            // The true flag turns on direction display, so the heading passed to applyLocationData
            // rotates the img_location marker.
            locationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.drawable.img_location));
        }
        return locationConfiguration;
    }

    /**
     * 以默认的3秒定位间隔开始定位，将定位结果放到界面上
     *
     * @param followLocation 是否跟随定位
     */
    protected void startLocatingWithFollow(boolean followLocation) {
        this.startLocating(DEFAULT_INTERVAL_MS, followLocation);
    }

    /**
     * Each call removes the previous runnable before posting a new one, so only one polling
     * loop runs at a time.
     */
    protected void startLocating(int intervalMs, boolean followLocation) {
        this.intervalMs = intervalMs;
        this.followLocation = followLocation;

        // 更新底图图标
        setLocationEnabled(followLocation);
        // Removes the old runnable's pending post first; without it two loops would each repost
        // themselves and the map would update twice as often.
        stopLocating();
        this.locationRunnable = new LocationRunnable();
        // Posted without delay, so the first read happens on the next pass of the UI loop and
        // later reads come every intervalMs.
        getUiHandler().post(this.locationRunnable);
    }

    protected void setLocationEnabled(boolean enableMyLocation) {
        if (enableMyLocation) {
            enableMyLocation();
            // If no valid fix has been seen yet, this passes null and nothing is drawn.
            updateMyLocation(getCurValidLocation());
        } else {
            disableMyLocation();
        }
    }

    protected void quitHandlerThread() {
        // Restarts polling at the default interval with following off, which also turns the
        // location layer off.
        startLocating(DEFAULT_INTERVAL_MS, false);
    }

    protected void stopLocating() {
        if (locationRunnable != null) {
            // Only pending posts are dropped; the reference stays, so calling this again is
            // harmless.
            getUiHandler().removeCallbacks(locationRunnable);
        }
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
        // Registered on every resume; onStop removes it, so a stopped screen receives no sensor
        // updates.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);

    }

    @Override
    protected void onStop() {
        //取消监听传感器
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (locationServiceDialog != null) {
            locationServiceDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // For this orientation sensor, the first value is the azimuth in degrees.
        double x = event.values[SensorManager.DATA_X];

        // Only changes above one degree redraw the marker: with a last value of 10.0, a reading of
        // 10.8 is ignored and 11.5 is applied, giving heading 11 because of the int cast.
        if (Math.abs(x - lastSensorValue) > 1.0) {
            heading = (int) x;
            // 实时更新地图方向
            AMapLocation curLocation = getCurValidLocation();

            // Runs whether or not followLocation is set; with no valid fix yet, applyLocationData
            // draws nothing.
            applyLocationData(getCurValidLocation(),heading);
            // Saved only when an update is applied, so slow drift still adds up to an update.
            this.lastSensorValue = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public AMapLocation getCurValidLocation() {
        return curValidLocation;
    }

    /**
     * 获取有效且包含cityCode的定位数据
     */
    public AMapLocation getCurValidAndCityLocation(){
        AMapLocation amapLocation = null;
        if (curValidLocation != null && !CheckLogicUtil.isEmpty(curValidLocation.getCityCode())){
            amapLocation = curValidLocation;
        }
        return amapLocation;
    }

    /**
     * 提示定位服务
     */
    protected void showLocationServiceDialog() {
        // The dialog is built once and reused; its positive button opens the system location
        // settings screen.
        if (locationServiceDialog == null) {
            locationServiceDialog = DialogUtil2.createDialogBuilder(this, "开启位置服务", "去设置", "取消")
                    .getBuilder()
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent locationService = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(locationService);
                        }
                    })
                    .build();
        }
        // Checked so repeated polls with error 12 do not show the dialog again while it is already
        // open.
        if (!locationServiceDialog.isShowing()) {
            locationServiceDialog.show();
        }
    }

    protected void hideLocationServiceDialog() {
        if (locationServiceDialog.isShowing()) {
            // hide keeps the dialog for reuse; it is dismissed only in onDestroy.
            locationServiceDialog.hide();
        }
    }

    /**
     * 如果使用跟随定位,高德定位数据返回时更新底图上的“我的位置“标记位置
     */
    protected void onAmapLocation(AMapLocation location) {
        if (this.followLocation) {
            // Without following, a new fix is stored but the marker moves only on the next sensor
            // update or the next enable.
            updateMyLocation((Location)location);
        }
    }

    protected void updateMyLocation(Location amapLocation) {
        applyLocationData(amapLocation,heading);
    }
    protected void applyLocationData(Location amapLocation,float heading){
        if (amapLocation != null) {
            // direction is set twice, and the later direction(heading) call replaces the bearing
            // from the fix, so the marker always points along the sensor heading.
            MyLocationData data = new MyLocationData.Builder()
                    .accuracy(amapLocation.getAccuracy())
                    .direction(amapLocation.getBearing())
                    .latitude(amapLocation.getLatitude())
                    // 跟随方向
                    .direction(heading)
                    .longitude(amapLocation.getLongitude())
                    .build();
            baiduMap.setMyLocationData(data);
        }
    }

    protected void enableMyLocation() {
        // The configuration is applied only when the layer goes from off to on.
        if (!baiduMap.isMyLocationEnabled()){
            baiduMap.setMyLocationEnabled(true);
            baiduMap.setMyLocationConfiguration(initHandlers());
        }

    }

    /**
     * 关闭定位图层
     */
    protected void disableMyLocation() {
        baiduMap.setMyLocationEnabled(false);
    }

    /**
     * Runs on the UI thread through getUiHandler and reschedules itself at the end of every run,
     * whatever the result, until stopLocating removes it.
     */
    private class LocationRunnable implements Runnable {
        @Override
        public void run() {
            AMapLocation location = app.getCurLocation();
            // A null location, or any other error code or invalid fix, leaves curValidLocation
            // unchanged, so the map keeps showing the last good fix.
            if (location != null) {
                if (location.getErrorCode() == 12
                        && !EnvUtil.getLocationService(MapLocationActivity.this)) {  //定位权限问题
                    showLocationServiceDialog();
                } else if (location.getErrorCode() == 0 && CheckLogicUtil.isValidLocation(location)) {
                    curValidLocation = location;
                    onAmapLocation(location);

                }
            }
            // intervalMs is read on each repost, so a new interval set by startLocating applies
            // from the next cycle.
            getUiHandler().postDelayed(this, intervalMs);
        }
    }

}
