/*
 * Provides the abstract base for the map home screens, which show a Baidu MapView from the home
 * layout. findViewById looks up the MapView and configures it through initMap, and the lifecycle
 * callbacks forward resume, pause and destroy to it. AMap location fixes arrive in
 * onLocationChanged, which sorts each fix into success or failure and calls the subclass's
 * locationSuccess or locationFail. A valid fix is kept in location and also pushed to the
 * application object.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.util.DialogUtil2;

import java.io.File;

public abstract class HomeActivity extends BaseActivity implements AMapLocationListener, BaiduMap.OnMarkerClickListener {

    public MapView mapView;


    /**
     * 用户位置信息
     */
    public AMapLocation location;

    public AMapLocationClient mlocationClient;

    public AMapLocationClientOption mLocationOption;

    public Marker userMarker;

    //百度地图
    public BaiduMap mBaiduMap;

    /**
     * The AMap of the AMap-based home screens (TestNormalHomeActivity) and the downloaded parking
     * marker backgrounds (normal, selected) they draw with; null in the Baidu screens, which
     * neither set nor read them.
     */
    public AMap aMap;
    public File parkingFile;
    public File parkingSelectedFile;

    @Override
    public void setContentView() {
        this.setContentView(R.layout.home);
    }


    @Override
    public void findViewById() {
        mapView = (MapView) findViewById(R.id.map);

        // initMap dereferences mapView, so it must come after the lookup above.
        initMap();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Removes overlays and markers the subclasses added to the map.
        mBaiduMap.clear();
        mapView = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The progress dialog is dismissed first, so it closes even when the fix is ignored or
        // fails.
        DialogUtil2.dismissDialog(getProgressDialog());
        if (context != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0 && CheckLogicUtil.isValidLocation(amapLocation)) {
                this.location = amapLocation;
                // locationSuccess runs before the application's location is updated, so a subclass
                // reading the application's location here still sees the previous fix.
                locationSuccess();
                getMyApplication().setLocation(this.location);
            } else {
                // Error code 12 goes to locationFail only if the application holds no earlier fix.
                // With an earlier fix, code 12 falls through to the message and log like any other
                // error code.
                if (amapLocation.getErrorCode() == 12 && getMyApplication().getCurLocation() == null) {
                    locationFail();
                } else {
                    DialogUtil2.showMessage(this, "定位失败");
                    Log.e("AmapErr", "定位失败," +
                            amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
                }
            }
        }
    }


    /**
     * 定位成功
     */
    public abstract void locationSuccess();

    /**
     * A click on a Baidu map marker; not consumed unless the screen handles it
     * (NormalHomeNewActivity does).
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Leaving the home screen with the back key: closes it, unless the screen asks first
     * (TestNormalHomeActivity).
     */
    protected void showExitDialog() {
        finish();
    }

    /**
     * 定位失败
     */
    public abstract void locationFail();


    public void initMap() {
        mBaiduMap = mapView.getMap();
        // Turns off rotate and overlook (tilt) gestures so the map stays flat and north-up.
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

    }
}
