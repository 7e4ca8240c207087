/*
 * Shows a map screen for a coupon's parking areas. A presenter loads a CouponParkingList, and
 * dataResult then draws one region icon per non-empty return or take group, collects every parking
 * point and animates the camera to fit the icons. After that first fit, onStatusChangeFinish swaps
 * between two layers: region icons at or below the recorded zoomLevel, and individual parking
 * markers above it. regionPending keeps the same layer from being redrawn. Tapping a parking
 * marker redraws it in its selected style and asks the presenter for details, which come back
 * through showCarAmountView into the bottom panel; tapping a region icon zooms one level in and
 * shows the parking markers.
 */
package com.jaldelin.dalvivo.module.coupons.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.coupon.contract.CouponContract;
import app.map.listener.CameraChangeListener;
import app.map.listener.MapFinishListener;
import app.route.RouteItemHolder;
import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.common.BitmapCache;
import app.common.DisplayUtils;
import parking.presenter.ParkingPresenter;
import coupon.CouponMarkerInfo;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.load.Key;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.coupons.marker.CouponHolder;
import com.jaldelin.dalvivo.module.coupons.model.CoordinateBean;
import com.jaldelin.dalvivo.module.coupons.model.CouponParkingList;
import com.jaldelin.dalvivo.module.coupons.model.ParkingCoordinatesBean;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as its own marker-click, map-click, info-window and
 * camera-change listener, so all map callbacks land in this one activity.
 */
public class H5CouponsDetailActivity extends MapActivity<ParkingPresenter> implements CouponContract.CouponView, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnMapClickListener, CameraChangeListener {

    @BindView(R.id.tv_parking_type)
    public TextView mTvParkingType;
    @BindView(R.id.tv_parking_name)
    public TextView mTvParkingName;
    @BindView(R.id.tv_parking_address)
    public TextView mTvParkingAddress;
    @BindView(R.id.tv_parking_time)
    public TextView mTvParkingTime;
    @BindView(R.id.parking_details)
    public RelativeLayout mParkingDetails;
    /**
     * Camera zoom recorded when the initial fit finishes; zoom at or below it shows region icons,
     * above it shows parking markers, and 0 (unset) disables that switching.
     */
    public float zoomLevel;
    /**
     * Last list delivered by dataResult; addRegionMarkers reads it again, so it must be set before
     * any zoom-driven redraw.
     */
    public CouponParkingList parkingList;
    /**
     * Holds only the latest hide task scheduled by getInfoWindow, so onDestroy can remove it from
     * the main-thread queue.
     */
    public Runnable hideInfoWindowTask;              // 延迟
    /**
     * False while region icons are on the map and true while parking markers are; addRegionMarkers
     * clears it and addParkingMarkers sets it once the initial fit is done.
     */
    public boolean regionPending=true;               // 是否需要添加region图标
    /**
     * Cleared only in the camera-fit callback in dataResult; until then camera changes are
     * ignored.
     */
    public boolean initialFitPending = true;         // 首次视野调整是否尚未完成
    /**
     * Return points first, then take points, rebuilt on every dataResult; each bean's select and
     * takeParking flags decide its icon.
     */
    public List<ParkingCoordinatesBean> parkingCoordinates;  // 停车点列表
    /**
     * Marker currently drawn in the selected style; its object is the bean, whose parkingID
     * detects a repeated tap.
     */
    public Marker selectedMarker;
    /**
     * Take-area region icon from dataResult; its info window is shown after the camera fit.
     */
    public Marker takeParkingMarker;

    @Override
    public void initViews() {
        // The presenter must exist before dataResult or showCarAmountView can be driven through
        // it.
        presenter = new ParkingPresenter(this);
        String data = getIntent().getStringExtra("bundle_data");
        // A non-empty bundle_data extra is handed to the presenter as a tip; an absent or empty
        // extra shows nothing.
        if (!TextUtils.isEmpty(data))
            presenter.showTip(data);
        isOpenMyLocation(false);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.h5_coupons_detail_layout;
    }

    public final RouteItemHolder<CouponMarkerInfo> createMarkerView(CouponMarkerInfo info) {
        // Builds the marker's view from the application context and binds the info, so the
        // holder's view already reflects the selected and take/return state.
        RouteItemHolder<CouponMarkerInfo> holder = new CouponHolder(DalviVoApp.getMyApplication());
        holder.bind(info);
        return holder;
    }

    public MarkerOptions createMarkerOptions(ParkingCoordinatesBean bean) {

        // Only the select and takeParking flags feed the icon, so toggling a bean's select and
        // calling this again yields the other icon style.
        CouponMarkerInfo.ParkingMarkerInfoBuilder builder = new CouponMarkerInfo.ParkingMarkerInfoBuilder();
        builder.setSelect(bean.isSelect());
        builder.setTakeParking(bean.isTakeParking());
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromView(createMarkerView(builder.build()).getView());

        MarkerOptions markerOptions = new MarkerOptions();
        if (bitmapDescriptor != null) {
            // The anchor 0.07, 0.93 pins the icon near its lower-left corner to the point, and the
            // title carries the parkingID that onMarkerClick reads back.
            markerOptions.icon(bitmapDescriptor)
                    .position(new LatLng(bean.getLatitude(), bean.getLongitude()))
                    .anchor(0.07f, 0.93f)
                    .title(bean.getParkingID())
                    .infoWindowEnable(false)
                    .zIndex(12);
            return markerOptions;
        }
        // Callers skip adding a marker when null is returned.
        return null;
    }

    public BitmapDescriptor createBitmapDescriptor(Key key, View view) {
        // Cache entries are tagged with this class's name, so the same key used from another class
        // yields a separate descriptor.
        return BitmapCache.getInstance().getOrCreateTagged(getClass().toString(), key, view);
    }

    /**
     * 添加region点
     */
    public final void addRegionMarkers() {

        // Only a group that has at least one parking point gets a region icon, matching the groups
        // dataResult drew.
        CouponParkingList.ReturnParkingBean returnParking = parkingList.getReturnParking();
        if (returnParking != null && returnParking.getParkingCoordinatesBeans() != null && returnParking.getParkingCoordinatesBeans().size() > 0) {
            CoordinateBean coordinate = returnParking.getCoordinate();
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_page_region02);
            MarkerOptions markerOptions = new MarkerOptions();
            if (bitmapDescriptor != null && coordinate != null) {
                markerOptions.icon(bitmapDescriptor)
                        .position(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()))
                        .anchor(0.5f, 0.5f)
                        .infoWindowEnable(false)
                        .zIndex(12);
                //noinspection ConstantConditions
                getMap().addMarker(markerOptions);
            }
        }

        CouponParkingList.TakeParkingBean takeParking = parkingList.getTakeParking();
        if (takeParking != null && takeParking.getParkingCoordinatesBeans() != null && takeParking.getParkingCoordinatesBeans().size() > 0) {
            CoordinateBean coordinate = takeParking.getCoordinate();
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_page_region01);
            MarkerOptions markerOptions = new MarkerOptions();
            if (bitmapDescriptor != null && coordinate != null) {
                markerOptions.icon(bitmapDescriptor)
                        .position(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()))
                        .anchor(0.5f, 0.5f)
                        .infoWindowEnable(false)
                        .zIndex(12);
                Marker marker = getMap().addMarker(markerOptions);
                // 显示infoWindow
                marker.showInfoWindow();

            }
        }

        // Marks the region layer as shown, so a further zoom-out does not redraw it; the next
        // zoom-in past zoomLevel switches back to parking markers.
        regionPending = false;
    }

    /**
     * 刷新添加marker
     */
    public final void addParkingMarkers(boolean afterMove) {
        // Each marker gets its bean as object, which is how onMarkerClick tells parking markers
        // from region icons.
        if (parkingCoordinates != null && parkingCoordinates.size() > 0) {
            for (ParkingCoordinatesBean bean : parkingCoordinates) {
                MarkerOptions markerOptions = createMarkerOptions(bean);
                if (markerOptions != null)
                    getMap().addMarker(markerOptions).setObject(bean);
            }
        }

        // Only after the initial fit does drawing parking markers mark the region layer as
        // pending, so that zooming back out redraws the regions.
        if (!initialFitPending)
            regionPending = true;
    }

    /**
     * 选中停车点
     */
    public final void selectMarker(Marker marker) {

        // 是否选择同一停车点
        if (selectedMarker != null) {
            Object object = selectedMarker.getObject();
            if (object instanceof ParkingCoordinatesBean) {
                String parkingID = ((ParkingCoordinatesBean) object).getParkingID();

                Object selectObject = marker.getObject();
                if (selectObject != null && selectObject instanceof ParkingCoordinatesBean) {
                    // Same parkingID as the current selection: nothing is redrawn, though
                    // onMarkerClick still requests the price.
                    if (((ParkingCoordinatesBean) selectObject).getParkingID().equals(parkingID)) {
                        return;
                    }
                }
            }
        }

        Object object = marker.getObject();
        if (object instanceof ParkingCoordinatesBean) {
            ParkingCoordinatesBean bean = (ParkingCoordinatesBean) object;
            // The tapped marker is replaced rather than restyled: the bean is flagged selected,
            // the old marker is removed, and a new one is built from the bean's flags.
            bean.setSelect(true);
            marker.remove();

            // clear未取消选择状态
            if (selectedMarker != null) {
                // Deselecting the previous marker redraws it in the normal style, so the earlier
                // choice loses its selected look.
                cancelSelectMarker();
            }

            MarkerOptions markerOptions = createMarkerOptions(bean);
            if (markerOptions != null) {
                selectedMarker = getMap().addMarker(markerOptions);
                selectedMarker.setObject(bean);
            }
        }
    }

    /**
     * 取消选中
     */
    public final void cancelSelectMarker() {
        // No-op when nothing is selected, so map taps and redraws can call it freely.
        if (selectedMarker == null)
            return;

        Object object = selectedMarker.getObject();
        if (object instanceof ParkingCoordinatesBean) {
            ParkingCoordinatesBean bean = (ParkingCoordinatesBean) object;
            bean.setSelect(false);
            // Removes the selected-style marker and adds an unselected one for the same bean,
            // keeping the bean attached as the marker object.
            selectedMarker.remove();
            selectedMarker = null;
            MarkerOptions markerOptions = createMarkerOptions(bean);
            if (markerOptions != null)
                getMap().addMarker(markerOptions).setObject(bean);
        }
    }

    @Override
    public void onBindData() {
        // Listeners are registered here, once the map exists; marker taps and camera callbacks
        // depend on them.
        getMap().setOnMarkerClickListener(this);
        getMap().setOnMapClickListener(this);
        setOnMapStatusChangeListener(this);
        aMap.setInfoWindowAdapter(this);

        // 上报用户点进Region详情页
        Intent intent = getIntent();
        // A missing fromId extra is reported as an empty string.
        ReportEvents.reportUserLineDetails(intent.getStringExtra("fromId") != null ? intent.getStringExtra("fromId") : "");
    }

    @Override
    public void dataResult(CouponParkingList parkingList) {

        // Stored so addRegionMarkers can redraw the region icons on later zoom-outs.
        this.parkingList = parkingList;

        LatLngBounds.Builder latLngBounds = LatLngBounds.builder();
        boolean hasBounds = false;
        CouponParkingList.ReturnParkingBean returnParking = parkingList.getReturnParking();
        // A fresh list replaces any earlier one, so a second result does not add points twice.
        parkingCoordinates = new ArrayList<>();
        if (returnParking != null && returnParking.getParkingCoordinatesBeans() != null && returnParking.getParkingCoordinatesBeans().size() > 0) {
            for (ParkingCoordinatesBean bean : returnParking.getParkingCoordinatesBeans()) {
                // Flags are reset on every result so that no point stays selected from an earlier
                // list; return points get takeParking false, and take points below get true.
                bean.setTakeParking(false);
                bean.setSelect(false);
                parkingCoordinates.add(bean);
            }
            CoordinateBean coordinate = returnParking.getCoordinate();
            if (coordinate != null) {
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_page_region02);
                MarkerOptions markerOptions = new MarkerOptions();
                if (bitmapDescriptor != null) {
                    markerOptions.icon(bitmapDescriptor)
                            .position(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()))
                            .anchor(0.5f, 0.5f)
                            .infoWindowEnable(false)
                            .zIndex(12);
                    getMap().addMarker(markerOptions);
                    // The return icon's position joins the bounds only when its icon was created;
                    // the take icon below is included whenever its coordinate exists.
                    latLngBounds.include(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
                    hasBounds = true;
                }
            }
        }

        CouponParkingList.TakeParkingBean takeParking = parkingList.getTakeParking();
        if (takeParking != null && takeParking.getParkingCoordinatesBeans() != null && takeParking.getParkingCoordinatesBeans().size() > 0) {
            for (ParkingCoordinatesBean bean : takeParking.getParkingCoordinatesBeans()) {
                bean.setTakeParking(true);
                bean.setSelect(false);
                parkingCoordinates.add(bean);
            }
            CoordinateBean coordinate = takeParking.getCoordinate();
            if (coordinate != null) {
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_page_region01);
                MarkerOptions markerOptions = new MarkerOptions();
                if (bitmapDescriptor != null) {
                    // The info window on the take icon is enabled only if the stored preference is
                    // set, and the preference is cleared right after, so it applies to one visit.
                    boolean getBackParkingLine = AppPrefs.isGetBackParkingLine();
                    markerOptions.icon(bitmapDescriptor)
                            .position(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()))
                            .anchor(0.5f, 0.5f)
                            .infoWindowEnable(getBackParkingLine)
                            .setInfoWindowOffset(20, 55)
                            .zIndex(12);
                    takeParkingMarker = getMap().addMarker(markerOptions);
                    AppPrefs.setGetBackParkingLine(false);
                }
                latLngBounds.include(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
                hasBounds = true;
            }
        }

        // With neither coordinate present the camera is not moved and initialFitPending stays
        // true, so camera changes never switch layers.
        if (!hasBounds)
            return;
        float screenWidth = DisplayUtils.getScreenWidth();
        float screenHeight = DisplayUtils.getScreenHeight();
        // Padding is a third of the screen width on the left and right and a sixth of the height
        // on the top and bottom: a 1080 by 1920 screen gives 360 and 320 pixels.
        int width = (int) (screenWidth / 3f);
        int height = (int) (screenHeight / 6f);
        // The animation runs for 300 ms; the rest of the setup waits for onFinish.
        getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds.build(), width, width, height, height), 300, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                CameraPosition position = getMap().getCameraPosition();
                if (takeParkingMarker != null)
                    takeParkingMarker.showInfoWindow();

                // Region icons are on the map and the fit is done, so later camera changes may
                // start swapping layers; the fitted zoom becomes the switching threshold.
                regionPending = false;
                initialFitPending = false;
                zoomLevel = position.zoom;
            }

            @Override
            public void onCancel() {

            }
        });

    }

    @Override
    public void onDestroy() {
        // Removes the pending hide before teardown so it does not run after the activity is
        // destroyed.
        if (hideInfoWindowTask != null)
            AsyncTaskUtils.removeMainThreadTask(hideInfoWindowTask);

        super.onDestroy();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Each call inflates a new view and schedules that marker's info window to hide after 3000
        // ms; the field keeps only the newest task.
        View view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.coupon_infowindow, null);
        AsyncTaskUtils.delayedRunOnMainThread(hideInfoWindowTask = new Runnable() {
            @Override
            public void run() {
                marker.hideInfoWindow();
            }
        }, 3000);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow already supplies the whole window, so no separate contents view is given.
        return null;
    }

    @Override
    public void onFirstLocationSuccess() {

    }

    @Override
    public void onFirstChange(CameraPosition cameraPosition) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker != null) {
            // Every tap is reported, whichever kind of marker it hits.
            ReportEvents.reportUserLineParkingClick();
            // 停车点点击
            if (marker.getObject() != null) {
                // Parking markers carry a bean as object and region icons do not, which decides
                // the branch.
                String parkingID = marker.getOptions().getTitle();
                selectMarker(marker);
                presenter.showPrice(parkingID);
            } else {
                // Region icon: zoom one level past the threshold, for example from 12 to 13,
                // centred on the icon, then replace everything with parking markers.
                changePositionAndZoom(marker.getPosition(), zoomLevel + 1, new MapFinishListener() {
                    @Override
                    public void onFinish() {
                        // Clearing first removes the region icons; cancelSelectMarker and
                        // addParkingMarkers then rebuild the parking layer, and the detail panel
                        // is hidden.
                        getMap().clear(true);
                        cancelSelectMarker();
                        mParkingDetails.setVisibility(View.GONE);
                        addParkingMarkers(true);
                    }
                });
            }
        }

        // Returning true consumes the tap, so the map's default marker-click handling does not
        // run.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // 点击地图空白处
        cancelSelectMarker();
        // Hides the detail panel together with the selection.
        mParkingDetails.setVisibility(View.GONE);
    }

    @Override
    public void onStatusChangeFinish(boolean isMove, boolean isGesture, CameraPosition cameraPosition) {

        // 首次屏幕移动之前不需处理
        if (initialFitPending) {
            return;
        }

        // 未设置初始缩放级别时不处理
        if (zoomLevel <= 0) {
            return;
        }

        // 当前的缩小了范围
        if (cameraPosition.zoom <= zoomLevel) {
            // Zoomed out to or below the threshold while parking markers are shown: redraw as
            // region icons. With zoomLevel 12, a zoom of 11.5 switches to regions and 12.5 to
            // parking markers.
            if (regionPending) {
                cancelSelectMarker();
                getMap().clear(true);
                addRegionMarkers();
            }
        } else {
            // 当前的放大了范围, 恢复后无论是否拖动都显示所有parking点
            if (!regionPending) {
                // Only switches when regions are currently shown, so panning at a high zoom does
                // not redraw the markers each time.
                getMap().clear(true);
                addParkingMarkers(isMove);
            }
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The back button closes the activity.
                finish();
                break;
        }
    }

    @Override
    public void showCarAmountView(ParkingDetailsInfoEntity parkingDetailsInfoEntity) {
        // A null result leaves the panel as it is.
        if (parkingDetailsInfoEntity == null) return;
        mParkingDetails.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.enter_bottom);
        mParkingDetails.setAnimation(anim);
        anim.start();
        // The official description is preferred; the parking address is shown only when it is
        // empty.
        mTvParkingAddress.setText(TextUtils.isEmpty(parkingDetailsInfoEntity.getOfficialDesc()) ? parkingDetailsInfoEntity.getParkingAddress() : parkingDetailsInfoEntity.getOfficialDesc());
        mTvParkingName.setText(parkingDetailsInfoEntity.getParkingName());
        // The type row is hidden when there is no form description.
        if (!TextUtils.isEmpty(parkingDetailsInfoEntity.getParkingFormDesc())) {
            mTvParkingType.setVisibility(View.VISIBLE);
            mTvParkingType.setText(parkingDetailsInfoEntity.getParkingFormDesc());
        } else {
            mTvParkingType.setVisibility(View.GONE);
        }
        // business_hours1 is formatted with the start and end times as its two arguments.
        mTvParkingTime.setText(String.format(getResources().getString(R.string.business_hours1), parkingDetailsInfoEntity.getServiceStartTime(), parkingDetailsInfoEntity.getServiceEndTime()));
    }
}
