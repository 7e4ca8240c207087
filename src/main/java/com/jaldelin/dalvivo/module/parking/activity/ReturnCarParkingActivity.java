/*
 * Shows a parking lot on a map for returning a car. The parking data arrives as an intent extra,
 * and a presenter loads further details once the first location fix is in. The loaded entity then
 * drives the info panel, the fence polygon, a route from the user's position and one endpoint
 * marker. The endpoint is the lot's entrance when the entity has both entrance coordinates, and
 * the lot itself otherwise; the route, the navigation button and the panorama screen all apply
 * that same choice. Clicks on the bound views go through one handler that recenters the map, opens
 * a web page or the entrance image, or starts navigation.
 */
package com.jaldelin.dalvivo.module.parking.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.appendplug.image.BaiduArNavBean;
import com.jaldelin.dalvivo.appendplug.image.ImageZoomActivity;
import com.jaldelin.dalvivo.appendplug.image.ImageZoomBean;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapPolylineUtil;
import com.jaldelin.dalvivo.module.map.route.RoutePlanner;
import com.jaldelin.dalvivo.module.parking.presenter.ReturnCarParkingPresenter;
import com.jaldelin.dalvivo.module.parking.contract.ReturnCarParkingView;
import com.jaldelin.dalvivo.module.parking.model.LookOverReParkingBean;
import com.jaldelin.dalvivo.module.parking.model.LookOverReParkingEntity;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingNoCarModel;
import com.jaldelin.dalvivo.module.parking.view.marker.ParkingMarkerFactory;
import com.jaldelin.dalvivo.module.useCar.marker.EntranceMarkerFactory;
import com.jaldelin.dalvivo.module.useCar.model.EntranceModel;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.AppConstants;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.jaldelin.dalvivo.util.MainThreadHelper;
import com.jaldelin.dalvivo.util.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the marker click listener, so tapping any marker on this map shows the distance text
 * from the loaded entity.
 */
public class ReturnCarParkingActivity extends MapActivity<ReturnCarParkingPresenter>
        implements BaiduMap.OnMarkerClickListener, ReturnCarParkingView {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.map)
    MapView baidumapView;

    @BindView(R.id.lookover_img_tag_fundot2)
    ImageView lookoverImgTagFundot2;
    @BindView(R.id.lookover_reparking_name)
    TextView lookoverReparkingName;
    @BindView(R.id.lookover_reparking_address)
    TextView lookoverReparkingAddress;
    @BindView(R.id.lookover_img_parking_in_iv)
    ImageView lookoverImgParkingInIv;
    @BindView(R.id.sch_parking_layout)
    RelativeLayout schParkingLayout;

    @BindView(R.id.carInfo)
    RelativeLayout carInfo;

    @BindView(R.id.lookover_nav_btn)
    TextView lookoverNavBtn;

    /**
     * Parking name, address, coordinates and tag flag, read from the launching intent. It is also
     * handed to the presenter, so it must be read before initPresenter runs.
     */
    private LookOverReParkingBean parkingBean;
    /**
     * Last entity passed to onBindView. It stays null until data loads, and while it is null the
     * navigation button and the panorama open do nothing.
     */
    private LookOverReParkingEntity parkingEntity;
    /**
     * Holds whichever single endpoint marker is on the map, entrance or parking. removeMarker
     * clears it before a new one is added, so a reload does not leave an old marker behind.
     */
    private Marker entranceMarker;
    /**
     * Created in setupMap; requestRoute relies on it being set by the time data arrives.
     */
    private RoutePlanner routePlanner;


    @Override
    public int getLayoutId2() {
        return R.layout.activity_lookover_reparking_car;
    }

    @Override
    public void initViews() {
        // Order matters: initView reads parkingBean from the intent, and initPresenter passes that
        // bean to the presenter constructor.
        initView(null);
        initPresenter();
    }

    protected void initPresenter() {
        presenter= new ReturnCarParkingPresenter(this, parkingBean);
    }

    @Override
    public void setupMap() {
        super.setupMap();
        // Marker taps go to onMarkerClick, and the planner is built on the same map so routes
        // appear alongside the markers.
        getBaiduMap().setOnMarkerClickListener(this);
        routePlanner = new RoutePlanner(this, baiduMap);
    }


    protected void initView(Bundle bundle) {
        readIntentData();

        updateTagVisibility();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void readIntentData() {
        parkingBean= getIntent().getParcelableExtra(AppConstants.BUNDLE_DATA);
    }

    private void updateTagVisibility() {
        // Shows the rules tag only when the bean's show flag is set. GONE also removes the tag
        // from the layout, so it takes no space.
        lookoverImgTagFundot2.setVisibility(parkingBean.isShow() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFirstLocationSuccess() {
        // With a valid city code the data load starts at once; otherwise a ZoomTarget for level 17
        // is posted to the main thread to run later.
        if (LocationManager.getInstance().isCityCodeValid()) {
            applyZoom(17f);
        } else {
            zoomTarget = new ZoomTarget(17f);
            MainThreadHelper.post(zoomTarget);
        }
    }

    @Override
    public void applyZoom(float zoom) {
        // The zoom argument is not read here. The call opens a progress dialog and starts the
        // presenter's data load; onBindView is the view callback that displays a loaded entity.
        showProgressDialog(true);
        presenter.loadData();
    }

    private void showEndpointMarker(LookOverReParkingEntity data) {
        // Drops the previous endpoint marker first. Example: an entity with the entrance latitude
        // set but the longitude null takes the parking branch, centred on the intent coordinates.
        removeMarker();

        if (data == null || data.entranceLatitude == null || data.entranceLongitude == null) {
            showParkingMarker(data);
        } else {
            showEntranceMarker(data);
        }
    }

    /***
     * 绘制障碍物
     */
    private void drawBarrier(LookOverReParkingEntity data) {
        // Nothing is drawn without data or a current location fix; the route also needs that fix
        // as its start point.
        if (data == null) {
            return;
        }
        if (LocationManager.getInstance().getCurLocation() == null) {
            return;
        }

        //绘制路线
        requestRoute(data);

        //绘制围栏
        if (!CheckLogicUtil.isEmpty(data.barrier)) {

            // Each barrier entry is a map holding latitude and longitude as strings. A missing or
            // non-numeric value makes Double.parseDouble throw, which aborts the draw and the rest
            // of onBindView.
            List<LatLng> polyline = new ArrayList<>();
            for (int i = 0; i < data.barrier.size(); i++) {
                polyline.add(new LatLng(
                        Double.parseDouble(data.barrier.get(i).get("latitude")),
                        Double.parseDouble(data.barrier.get(i).get("longitude"))));
            }

            // Closes the points into a filled polygon with a stroke of width 4, colored from two
            // color resources.
            MapPolylineUtil.addPolygon(baiduMap, polyline, AndroidUtils.getColor(ReturnCarParkingActivity.this, R.color.nD90DB95F),
                    new Stroke(4, AndroidUtils.getColor(ReturnCarParkingActivity.this, R.color.n0db95f)));
        }
    }

    private void removeMarker() {
        if (entranceMarker != null) {
            entranceMarker.remove();
            entranceMarker = null;
        }

    }


    private void showEntranceMarker(LookOverReParkingEntity data) {
        // Without both coordinates nothing is moved or added, and entranceMarker stays null.
        if (data.entranceLatitude != null && data.entranceLongitude != null) {
            moveToLocation(data.entranceLatitude,
                    data.entranceLongitude, 17f);

            EntranceModel entranceModel = new EntranceModel(data.entranceLatitude, data
                    .entranceLongitude);

            EntranceMarkerFactory factory = new EntranceMarkerFactory(this, entranceModel,
                    baiduMap);
            entranceMarker = (Marker) factory.addMarker(entranceModel);
        }
    }

    private void showParkingMarker(LookOverReParkingEntity data) {
        // Uses the intent bean's coordinates, not the entity, so this branch still works when the
        // loaded data is null.
        moveToLocation(parkingBean.parkingLat, parkingBean.parkingLon, 17f);

        ReturnParkingNoCarModel entranceModel = new ReturnParkingNoCarModel(parkingBean.parkingLat, parkingBean.parkingLon);
        ParkingMarkerFactory factory = new ParkingMarkerFactory(this, entranceModel, baiduMap);
        entranceMarker = (Marker) factory.addMarker(entranceModel);
    }

    @Override
    public void onBindView(LookOverReParkingEntity data) {
        // Stored for later clicks. The name and address shown below come from the intent bean, not
        // from the loaded entity.
        this.parkingEntity = data;

        lookoverReparkingName.setText(parkingBean.getParkingName());
        lookoverReparkingAddress.setText(parkingBean.getParkingAddress());

        //入场图
        if (parkingEntity != null) {
            // The entrance image shows the same default drawable while loading and on error.
            ImageLoader.with(this).load(parkingEntity.electronicFenceUrl).placeholder(R.drawable.img_entrance_default).error(R.drawable
                    .img_entrance_default).into(lookoverImgParkingInIv);
        }

        // Barrier and route are drawn first; the marker step then moves the map to the endpoint at
        // zoom 17.
        drawBarrier(data);

        showEndpointMarker(data);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        //点击mark显示距离
        String msg = getString(R.string.marker_distance, parkingEntity.distanceDesc);
        showInfoWindow(marker, msg, 0);

        return false;
    }

    @OnClick({R.id.back, R.id.lookover_function_location, R.id.lookover_img_tag_fundot2, R.id.lookover_img_parking_in_iv, R.id.lookover_nav_btn})
    public void onClick(final View view) {
        // Location is read once for every click. Only the location and panorama cases use it, and
        // either may receive null.
        AMapLocation location = LocationManager.getInstance().getCurLocation();
        switch (view.getId()) {
            case R.id.lookover_function_location: {
                if (location != null) {
                    // Recenters on the user while keeping the current zoom level.
                    moveToLocation(location.getLatitude(), location.getLongitude(), baiduMap.getMapStatus().zoom);
                }
            }
            break;
            case R.id.lookover_img_parking_in_iv: {
                openPanorama(location);
            }
            break;

            case R.id.lookover_img_tag_fundot2:
                Intent intent = new Intent(ReturnCarParkingActivity.this, WebActivity.class);
                intent.putExtra("url", "https://h5.carshare.example/app/rules/funRules/getCar.html");
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;

            case R.id.lookover_nav_btn:
                // Before data loads there is no entrance information, so the tap is ignored.
                if (parkingEntity == null) {
                    return;
                }
                // Same endpoint rule as the marker and the route: the entrance when both
                // coordinates exist, else the parking lot.
                if (parkingEntity.entranceLatitude != null && parkingEntity.entranceLongitude != null) {
                    NavigationHelper.startNavigation(ReturnCarParkingActivity.this, new LatLng(parkingEntity.entranceLatitude, parkingEntity.entranceLongitude), 1, 2, parkingBean
                            .getParkingName());
                } else {
                    NavigationHelper.startNavigation(ReturnCarParkingActivity.this, new LatLng(parkingBean.parkingLat, parkingBean.parkingLon), 1, 2, parkingBean
                            .getParkingName());
                }
                break;
        }
    }

    /***
     * 入场图
     */
    private void openPanorama(AMapLocation location) {
        // Nothing opens before data loads or when there is no image URL.
        if (parkingEntity == null || CheckLogicUtil.isEmpty(parkingEntity.electronicFenceUrl)) {
            return;
        }


        Intent intent = new Intent();
        intent.setClass(ReturnCarParkingActivity.this, ImageZoomActivity.class);

        Bundle bundle = new Bundle();
        ArrayList<ImageZoomBean> datas = new ArrayList<>();
        datas.add(new ImageZoomBean(parkingEntity.electronicFenceUrl));

        // The AR navigation data is attached only when a location is known; without it the zoom
        // screen gets just the one-image list.
        if (null != location) {
            BaiduArNavBean arNavBean = new BaiduArNavBean();
            LatLng startLocationGPS = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng endLocationGPS;
            if (parkingEntity.entranceLatitude != null && parkingEntity.entranceLongitude != null) {
                endLocationGPS = new LatLng(parkingEntity.entranceLatitude, parkingEntity.entranceLongitude);
            } else {
                endLocationGPS = new LatLng(parkingBean.parkingLat, parkingBean
                        .parkingLon);
            }

            arNavBean.setStartLocation(startLocationGPS);
            arNavBean.setEndLocation(endLocationGPS);

            arNavBean.setStartName(getResources().getString(R.string.my_location));
            arNavBean.setEndName(parkingBean.getParkingName());

            bundle.putParcelable(AppConstants.BUNDLE_AR_NAV, arNavBean);
        }


        bundle.putParcelableArrayList(AppConstants.BUNDLE_DATA, datas);

        intent.putExtras(bundle);

        // On API 21 and later the image view animates into the next screen as a shared element
        // named share_panorama.
        if (AndroidUtils.isSupportVersion(21)) {
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(ReturnCarParkingActivity
                    .this, new Pair<View, String>(lookoverImgParkingInIv,
                    "share_panorama")).toBundle());
        } else {
            startActivity(intent);
        }

    }

    private void requestRoute(LookOverReParkingEntity data) {
        // Without a valid location no route is requested. The start point is the current fix, and
        // the end follows the entrance-or-lot rule.
        if (LocationManager.getInstance().isLocationValid()) {
            AMapLocation location = LocationManager.getInstance().getCurLocation();
            LatLng startGPS = new LatLng(location.getLatitude(), location.getLongitude());
            //终点是入口点或停车场点
            LatLng endGPS;
            if (data.entranceLatitude != null && data.entranceLongitude != null) {
                endGPS = new LatLng(data.entranceLatitude, data.entranceLongitude);
            } else {
                endGPS = new LatLng(parkingBean.parkingLat, parkingBean
                        .parkingLon);
            }

            routePlanner.planRoute(startGPS, endGPS);
        }
    }


}
