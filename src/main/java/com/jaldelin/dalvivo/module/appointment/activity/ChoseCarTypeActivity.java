/*
 * Lets the user pick a parking spot and car type on a map. It loads the parking spots for the
 * pickup city, the chosen times and the car-type filter, draws them as markers and lists them in a
 * draggable bottom sheet. preChoseBean, read from the launching intent, is the shared source of
 * cities, coordinates and times; the date dialog writes into it and then calls loadParkingData
 * again, and the filter panel does the same through carTypeBeans. A marker tap or a list-row tap
 * moves the single selectedParking, which the list always shows first. Cars for a parking are
 * fetched when the adapter asks for them and cached per parking id, and choosing a car opens one
 * of two order screens depending on the parking's source.
 */
package com.jaldelin.dalvivo.module.appointment.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.map.listener.CameraChangeListener;
import app.map.listener.MapFinishListener;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DateUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.model.JuHeCardBean;
import com.jaldelin.dalvivo.module.appointment.adapter.GetCarBottomAdapter;
import com.jaldelin.dalvivo.module.appointment.helper.ChoseCarTypeFilterHelper;
import com.jaldelin.dalvivo.module.appointment.model.AppointParkingModel;
import com.jaldelin.dalvivo.module.appointment.model.CarListBean;
import com.jaldelin.dalvivo.module.appointment.model.CarTypeBean;
import com.jaldelin.dalvivo.module.appointment.model.CarTypeListBean;
import com.jaldelin.dalvivo.module.appointment.model.NewParkingListBean;
import com.jaldelin.dalvivo.module.appointment.model.ParkMarkBean;
import com.jaldelin.dalvivo.module.appointment.model.ParkingBean;
import com.jaldelin.dalvivo.module.appointment.model.PreChoseBean;
import com.jaldelin.dalvivo.module.appointment.view.ChoseDateDialog;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.view.CustomBottomScrollView;
import com.jaldelin.dalvivo.module.home.view.MyRecyclerView;
import com.jaldelin.dalvivo.module.jiheyongche.confirm.JuheActivity;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaConfirmNewActivity;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;
import com.jaldelin.dalvivo.view.guide.core.GuideView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.appointment.bean.CarTypeData;
import app.appointment.contract.ParkingMapContract;
import app.appointment.presenter.ParkingPresenter;
import guidelistener.GuideListener;
import of.GuideManager;
import app.mall.RentTimeState;
import app.parking.marker.AtmParkingMarkerManager;
import app.rental.adapter.ParkMarkAdapter;
import app.common.AudioPlayer;
import app.common.DisplayUtils;
import app.common.RentalEventReporter;
import app.common.StringUtils;
import app.common.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves as the presenter's map view and as its own listener for marker, map, camera and button
 * clicks; several of these callbacks are left empty.
 */
public class ChoseCarTypeActivity extends MapActivity<ParkingPresenter> implements ParkingMapContract.ParkingMapView, AMap.OnMarkerClickListener
        , AMap.OnMapClickListener, CameraChangeListener, View.OnClickListener {
    @BindView(R.id.dialog_layer)
    public View dialogLayer;
    public GetCarBottomAdapter carBottomAdapter;
    @BindView(R.id.parking_list)
    public MyRecyclerView parkingListView;
    @BindView(R.id.to_store_bottom)
    public CustomBottomScrollView toStoreBottom;
    @BindView(R.id.left_icon_list)
    public RecyclerView iconList;
    /**
     * Cars keyed by parking id. onGetParkingCarSuccess fills it and the adapter's getChildCars
     * reads it; it is cleared whenever a new parking list is bound, so cars never outlive the list
     * they were fetched for.
     */
    public Map<String, List<CarListBean>> carListsByParkingId = new HashMap<>();
    public AppointParkingModel<NewParkingListBean> parkingModel;

    /**
     * Holds the pickup and return cities, coordinates and times. It is read from the intent extra
     * "data" in initData2 and updated in place by the date dialog, so every later request uses its
     * current values.
     */
    public PreChoseBean preChoseBean;

    public ParkMarkAdapter iconAdapter;
    public CarTypeListBean carTypeListBean;
    public ChoseCarTypeFilterHelper filterHelper;
    /**
     * Car types chosen in the filter panel, replaced on each filter submit; carTypeIds is rebuilt
     * from this list before every request.
     */
    public List<CarTypeBean> carTypeBeans = new ArrayList<>();
    public List<String> carTypeIds = new ArrayList<>();
    /**
     * The one parking currently expanded and highlighted; it stays null until a list with at least
     * one entry is bound.
     */
    public NewParkingListBean selectedParking;
    /**
     * One-element lists sent as the selected and return parkings in the car request; both are
     * emptied at the start of each queryCarsForParking call.
     */
    public List<NewParkingListBean> selectedParkings = new ArrayList<>();
    public List<NewParkingListBean> returnParkings = new ArrayList<>();
    public volatile AtmParkingMarkerManager markerManager; // 异步线程使用
    /**
     * The last marker-drawing task posted to the background thread by showParkingMarkers.
     */
    public Runnable markerTask;
    /**
     * Built on first use by showPriceCalendar and reused after that.
     */
    public ShowPriceHelper priceHelper;
    /**
     * Built on first use by showDatePicker and reused after that.
     */
    public ChoseDateDialog dateDialog;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_get_car;
    }

    /**
     * Creates the presenter and sends the first two requests: the parking list, and a request
     * keyed on the pickup city code and area code. preChoseBean must already be set by initData2;
     * if it is null, the getGetCarCity call throws.
     */
    @Override
    public void initViews() {
        this.presenter = new ParkingPresenter(this);
        loadParkingData();
        this.presenter.requestParkingCar(this.preChoseBean.getGetCarCity().cityCode, this.preChoseBean.getGetCarCity().areaCode);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        this.parkingModel = new AppointParkingModel<>();
        // Everything below and every later request reads this bean, so it has to be assigned
        // before the camera move, initView and refreshDateTexts.
        this.preChoseBean = this.getIntent().getParcelableExtra("data");
        this.isOpenMyLocation(false);
        (this.filterHelper = new ChoseCarTypeFilterHelper(this, this.viewHolder) {
            // Replaces the selected car types with the submitted ones (a null submission clears
            // the filter) and reloads the parking list under the new filter.
            @Override
            public void onSubmit(List<CarTypeBean> carTypeBeans) {
                ChoseCarTypeActivity.this.carTypeBeans.clear();
                if (carTypeBeans != null) {
                    ChoseCarTypeActivity.this.carTypeBeans.addAll(carTypeBeans);
                }

                ChoseCarTypeActivity.this.loadParkingData();
            }
        }).hideRightPanel();

        // Opens the map on the search coordinates at zoom 11, the same view the location button
        // returns to.
        this.moveCameraTo(this.preChoseBean.getLat(), this.preChoseBean.getLon());
        this.initView();
        this.refreshDateTexts();
        this.setupGuide();
    }

    @Override
    public void onBindData() {

    }

    @Override
    public void setupMap() {
        super.setupMap();
        // Places the map's anchor point at the horizontal centre and one third down the screen, so
        // camera targets land above the bottom sheet, whose peek height initView sets to 55% of
        // the screen.
        this.aMap.setPointToCenter(DisplayUtils.getScreenWidth() / 2, DisplayUtils.getScreenHeight() / 3);
        this.aMap.setOnMarkerClickListener(this);
        this.aMap.setOnMapClickListener(this);
        this.setOnMapStatusChangeListener(this);
    }

    /**
     * Runs on a background thread, posted by showParkingMarkers. It resets the cleared flag that
     * showParkingMarkers sets on a reused manager, and the search-location marker is added after
     * the parking markers.
     */
    private void showMarkersTask() {
        this.markerManager.setCleared(false);
        // 执行显示
        this.markerManager.getMarkers();
        // 再显示自己
        this.addLocationMarker();
    }

    @Override
    public void onFirstChange(CameraPosition position) {

    }

    @Override
    public void onFirstLocationSuccess() {

    }

    @Override
    public void onStatusChangeFinish(boolean changed, boolean byUser, CameraPosition position) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Animates to the given point at a fixed zoom of 11; the finish callback does nothing.
     */
    public final void moveCameraTo(double lat, double lon) {
        this.changePositionAndZoom(new LatLng(lat, lon), 11.0F, new MapFinishListener() {
            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Picks the first parking with a positive car count and falls back to the first entry when
     * none has cars. For example, counts "0", "3", "5" select the second entry, and "0", "0"
     * select the first. The chosen parking is expanded and made current, and the camera recentres
     * on it at the current zoom. A null or empty list leaves selectedParking unchanged.
     */
    public final void selectInitialParking(List<NewParkingListBean> parkingList) {
        if (StringUtils.isEmptyList(parkingList)) {
            return;
        }
        // 若第一个停车场车辆为0则选择下一个，若都是0车则选择第一个
        NewParkingListBean targetParking = null;
        for (NewParkingListBean parking : parkingList) {
            int carCount = StringUtils.parseIntSafe(parking.getCarTypeCount());
            if (carCount > 0) {
                targetParking = parking;
                break;
            }
        }
        if (targetParking == null) {
            targetParking = parkingList.get(0);
        }
        // 展开选中的网点
        targetParking.setViewStats(1);
        this.setSelectedParking(targetParking);
        this.changePositionAndZoom(this.selectedParking.getLatitude(), this.selectedParking.getLongitude(), this.getCurZoom());
    }

    /**
     * Keeps one marker manager across reloads. When a manager already exists, any pending map
     * configuration task is cancelled and removed from the background queue, and the manager is
     * flagged cleared before the new data is set. Drawing is then posted to a background thread.
     * Null or empty lists return before the manager is touched.
     */
    public final void showParkingMarkers(List<NewParkingListBean> parkingList) {
        if (parkingList == null || parkingList.size() == 0) {
            return;
        }

        if (this.markerManager == null) {
            this.markerManager = this.getMarkerManager();
        } else {
            if (this.mapConfig != null) {
                this.mapConfig.cancel();
                AsyncTaskUtils.removeBackgroundThreadTask(this.mapConfig);
            }

            this.markerManager.setCleared(true);
        }

        this.markerManager.setData(parkingList);
        this.markerTask = this::showMarkersTask;
        AsyncTaskUtils.runOnBackgroundThread(this.markerTask);
    }

    /**
     * Sends the car request for a single parking. The three shared lists are emptied first, even
     * when parkingBean is null. carTypeIds is then rebuilt from the filter, and the parking goes
     * into both the selected and return lists. The parking id is passed alongside the params, and
     * onGetParkingCarSuccess stores cars under the id string it receives.
     */
    public final void queryCarsForParking(final NewParkingListBean parkingBean) {
        carTypeIds.clear();
        selectedParkings.clear();
        returnParkings.clear();

        if (parkingBean == null) {
            return;
        }
        MyHashMap params = new MyHashMap();
        CityEntity getCall = preChoseBean.getGetCarCity();
        CityEntity returnCall = preChoseBean.getReturnCarCity();
        String getDate = preChoseBean.getGetCarTime();
        String returnDate = preChoseBean.getReturnCarTime();
        for (int i = 0; i < carTypeBeans.size(); i++) {
            carTypeIds.add(carTypeBeans.get(i).getCarTypeId());
        }

        String returnAdCode = getCall.getAreaCode();

        selectedParkings.add(parkingBean);
        returnParkings.add(parkingBean);

        params.put("lon", parkingBean.getLongitude());
        params.put("lat", parkingBean.getLatitude());
        params.put("adminCityCode", getCall.getCityCode());
        params.put("adminAdCode", getCall.getAreaCode());
        params.put("lanlaViaTime", TimeUtils.toSecondsString(getDate));
        params.put("returnCarTime", TimeUtils.toSecondsString(returnDate));
        params.put("returnAdCode", returnAdCode);
        params.put("carTypeList", carTypeIds);
        params.put("selectParkingIds", selectedParkings);
        params.put("returnParkingIds", returnParkings);

        presenter.requestParkingCarInfo(params, parkingBean.getParkingId());
    }

    /**
     * Returns null when no manager exists yet or the manager has no marker list, so callers must
     * accept null.
     */
    public final CopyOnWriteArrayList<Marker> getParkingMarkers() {
        if (this.markerManager != null && this.markerManager.getMarkers() != null) {
            return this.markerManager.getMarkers();
        }
        return null;
    }

    /**
     * Requests the parking list for the current preChoseBean and filter. It runs at start, after
     * each filter submit and after each date change. It first drops the sheet back to half height
     * and rebuilds carTypeIds, so an empty carTypeBeans sends an empty car type list.
     */
    public final void loadParkingData() {
        if (toStoreBottom != null) {
            toStoreBottom.expandToHalf();
        }
        carTypeIds.clear();
        for (int i = 0; i < carTypeBeans.size(); i++) {
            carTypeIds.add(carTypeBeans.get(i).getCarTypeId());
        }

        CityEntity getCall = this.preChoseBean.getGetCarCity();
        CityEntity returnCall = this.preChoseBean.getReturnCarCity();
        MyHashMap params = MyHashMap.build();
        params.put("adminCityCode", getCall.getCityCode());
        params.put("adminAdCode", getCall.getAreaCode());
        params.put("returnAdCode", returnCall.getAreaCode());
        params.put("lon", this.preChoseBean.getLon());
        params.put("lat", this.preChoseBean.getLat());
        params.put("carTypeList", this.carTypeIds);
        params.put("lanlaViaTime", TimeUtils.toSecondsString(this.preChoseBean.getGetCarTime()));
        params.put("returnCarTime", TimeUtils.toSecondsString(this.preChoseBean.getReturnCarTime()));
        double lon = this.preChoseBean.getLon();
        double lat = this.preChoseBean.getLat();
        // The distance fields carry the same search coordinates as lon and lat.
        params.put("lonDistance", lon);
        params.put("latDistance", lat);
        this.presenter.requestParkingList(params);
    }

    public final void initView() {
        setTipVisible(false);

        this.parkingListView.setLayoutManager(new LinearLayoutManager(this));
        CityEntity getCall = this.preChoseBean.getGetCarCity();
        // The adapter pulls its data through these overrides. Child cars come from the per-parking
        // cache, clicks are routed to ordering, the price calendar or selection, and getItemData
        // reorders rows so the selected parking comes first.
        carBottomAdapter = new GetCarBottomAdapter(this) {
            @Override
            public List<CarListBean> getChildCars(NewParkingListBean bean) {
                // Returns cached cars, or null on a miss after sending a request. Once the
                // response is cached and the adapter is notified, the next call finds it. Until
                // then, each call for the same parking sends another request, and a parking whose
                // response is empty is never cached, so it is requested again on each call.
                String parkingId = bean.getParkingId();
                if (carListsByParkingId.containsKey(parkingId)) {
                    // 已经有
                    return carListsByParkingId.get(parkingId);
                }
                // 请求
                queryCarsForParking(bean);
                return null;
            }

            @Override
            public void onChildCarClick(NewParkingListBean parkingBean, CarListBean car) {
                navigateToOrder(parkingBean, car);
            }

            @Override
            public void onChildCarDetailClick(NewParkingListBean parkingBean, CarListBean car) {
                showPriceCalendar(parkingBean, car);
            }

            @Override
            public void onParkingClick(NewParkingListBean parkingBean) {
                // Ignores a tap on the parking that is already selected, and does nothing while no
                // parking is selected.
                if (selectedParking == null || selectedParking.getParkingId().equals(parkingBean.getParkingId())) {
                    return;
                }

                // The old parking's marker is redrawn unselected before the selection moves. The
                // new one is then drawn selected and the camera moves to it, and the list scrolls
                // to the top, where getItemData now puts the new selection.
                setMarkerSelect(selectedParking, false);
                setSelectedParking(parkingBean);
                setMarkerSelect(selectedParking, true);
                ViewUtil.scrollToPosition(parkingListView, 0);
                toStoreBottom.expandToHalf();
                this.notifyDataSetChanged();
                trackEvent("列表门店选择", parkingBean, null);
            }

            @Override
            public void onParkingDetailClick(NewParkingListBean bean) {
                trackEvent("网点详情", bean, null);
            }

            @Override
            public NewParkingListBean getItemData(int position) {
                // Moves the selected parking to row 0 and shifts the rows before its old index
                // down by one. For example, with data A, B, C, D and C selected at index 2,
                // position 0 gives C, 1 gives A, 2 gives B and 3 gives D. Without a selection, or
                // when the selection is not in the data, positions map straight through.
                if (selectedParking == null || !this.mDatas.contains(selectedParking)) {
                    // 没有选中网点或者展示的数据中没有选中的网点
                    return super.getItemData(position);
                }
                int selectedIndex = this.mDatas.indexOf(selectedParking);
                if (position == 0) {
                    // 第一个为当前选中的
                    return selectedParking;
                }
                if (position <= selectedIndex) {
                    position--;
                }
                return super.getItemData(position);
            }
        };
        this.parkingListView.setScrollView(toStoreBottom);
        this.parkingListView.setAdapter(carBottomAdapter);

        this.toStoreBottom.setOnViewScrollListener(new CustomBottomScrollView.ScrollListener() {
            @Override
            public void onScrolled(float listViewTop, float top, float offset, float percent) {
                // The list header stays visible until the sheet is 95% expanded.
                ChoseCarTypeActivity.this.viewHolder.setVisible(R.id.parking_list_top, percent < 0.95);
                // The screen height taken up by the sheet. For example, a 2000 px screen with a 60
                // px status bar and the sheet top at 1000 gives 940. The tip's bottom padding and
                // the location button's bottom margin use this value, so both stay just above the
                // sheet as it moves.
                int height = (int) (DisplayUtils.getScreenHeight() - StatusBarUtil.getStatusBarHeight(ChoseCarTypeActivity.this) - listViewTop);
                View placeHolder = ChoseCarTypeActivity.this.viewHolder.getView(R.id.get_car_no_tip_fl);
                placeHolder.setPadding(0, 0, 0, height);
                View loc = ChoseCarTypeActivity.this.viewHolder.getView(R.id.main_function_location);
                FrameLayout.LayoutParams f = (FrameLayout.LayoutParams) loc.getLayoutParams();
                f.bottomMargin = height;
                loc.setLayoutParams(f);
            }

            @Override
            public void onStateChanged(CustomBottomScrollView.ScrollState state) {
                // Any other state leaves the header visibility as onScrolled last set it.
                switch (state) {
                    case half:
                        ChoseCarTypeActivity.this.viewHolder.setVisible(R.id.parking_list_top, true);
                        return;
                    case all:
                        ChoseCarTypeActivity.this.viewHolder.setVisible(R.id.parking_list_top, false);
                        break;
                }
            }
        });
        // The sheet cannot be hidden; it peeks at 55% of the screen height and has an out height
        // of 56 dp.
        this.toStoreBottom.setCanHide(false);
        this.toStoreBottom.setPeekHeight((int) (0.55 * DisplayUtils.getScreenHeight()));
        this.toStoreBottom.setOutHeight(ViewUtil.dp2px(56));
        // Repeats the half expansion 200 ms later, posted on the sheet's own message queue.
        this.toStoreBottom.postDelayed(new Runnable() {
            @Override
            public void run() {
                toStoreBottom.expandToHalf();
            }
        }, 200);

        // The icon list starts empty; setBindParkingList fills it with the mark list from each
        // response.
        this.iconAdapter = new ParkMarkAdapter(this, null);
        this.iconList.setLayoutManager(new LinearLayoutManager(this));
        this.iconList.setAdapter(this.iconAdapter);
        // The location button is shown only when the device's located city matches the pickup
        // city.
        this.viewHolder.setVisible(R.id.main_function_location, this.isCurrentCityLocated());
    }

    /**
     * True only when a valid location exists and its city code equals the pickup city code. A null
     * preChoseBean or any exception gives false.
     */
    public final boolean isCurrentCityLocated() {
        try {
            LocationManager locationManager = LocationManager.getInstance();
            if (this.preChoseBean != null) {
                String targetCityCode = this.preChoseBean.getGetCarCity().getCityCode();
                return locationManager.isLocationValid() && locationManager.getCityCode().equals(targetCityCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setBindParkingList(ParkingBean parkingBean) {
        // Binds a new parking list. The car cache is cleared because its cars belong to the
        // previous list. The initial selection is made before the adapter gets the list, so
        // getItemData puts it first from the first bind. When there are no parkings, the sheet is
        // hidden and the map is left as it is.
        List<ParkMarkBean> parkMarks = parkingBean.getParkMarkList();
        // The left icon is shown only when the response has marks.
        this.viewHolder.setVisible(R.id.left_icon, !StringUtils.isEmptyList(parkMarks));
        this.iconAdapter.replaceAll(parkMarks);
        this.carListsByParkingId.clear();
        List<NewParkingListBean> parkingList = parkingBean.getParkingList();
        this.parkingModel.setParkingList(parkingList);
        this.selectInitialParking(parkingList);
        if (parkingList != null && parkingList.size() > 0) {
            this.viewHolder.setVisible(R.id.to_store_bottom, true);
            // Clears the map's overlays before drawing. getScreenParkings then receives the
            // current marker list, or null if no manager exists yet.
            this.aMap.clear(true);
            this.showParkingMarkers(this.parkingModel.getScreenParkings(this, this.aMap, this.getParkingMarkers()));
        } else {
            this.viewHolder.setVisible(R.id.to_store_bottom, false);
        }

        // Tracking is best effort. Any exception, including one from a null selectedParking when
        // nothing was selected, is printed and swallowed so the adapter still receives the list.
        try {
            RentalEventReporter.getInstance().trackCarTypeShow(this.preChoseBean, this.selectedParking.getParkingName(), parkingList);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        this.carBottomAdapter.replaceAll(parkingList);
    }

    @Override
    public void onGetParkingCarSuccess(CarTypeData carTypeData, String targetParking) {
        // Caches the cars under the given parking id string and refreshes the list, so
        // getChildCars now finds them. An empty or null car list is not cached.
        List<CarListBean> carTypeList = carTypeData.getCarTypeList();
        if (!StringUtils.isEmptyList(carTypeList)) {
            carListsByParkingId.put(targetParking, carTypeList);
            carBottomAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setCarTypeList(CarTypeListBean body) {
        // Keeps the response and passes its tags and full car-type list to the filter panel.
        this.carTypeListBean = body;
        if (filterHelper != null) {
            filterHelper.setData(body.getCarTypeTag(),
                    this.carTypeListBean.getAllCarType());
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The selection sound plays on the UI thread for every marker tap, including taps on the
        // location marker.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AudioPlayer.playRaw(R.raw.selecter_car);
            }
        });
        Bundle bundle = (Bundle) marker.getObject();
        // 我的位置标记没有附带数据
        if (bundle != null && bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY) != null) {
            Parcelable p = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
            // Only parking markers carry a NewParkingListBean; any other parcelable falls through,
            // and the tap is still reported as handled.
            if (p instanceof NewParkingListBean) {
                NewParkingListBean parking = (NewParkingListBean) p;
                if (this.selectedParking != null) {
                    // 清除上次选中的
                    if (selectedParking.getParkingId() != null && selectedParking.getParkingId().equals(parking.getParkingId())) {
                        // 跟上次是同一个
                        return false;
                    }
                    // Redraws the previous parking's marker unselected before the selection
                    // switches.
                    this.setMarkerSelect(selectedParking, false);
                }
                this.trackEvent("地图门店选择", parking, null);
                this.setSelectedParking(parking);
                if (this.selectedParking != null) {
                    // The tapped marker is removed, and setMarkerSelect adds a replacement drawn
                    // as selected and moves the camera to it.
                    marker.remove();
                    this.setMarkerSelect(selectedParking, true);
                }
                this.carBottomAdapter.notifyDataSetChanged();
            }
        }

        // Returning true marks the tap as handled here; the earlier false for the already-selected
        // parking leaves that tap to the map's default handling.
        return true;
    }

    public final void setSelectedParking(NewParkingListBean parking) {
        if (selectedParking != null) {
            // The old parking collapses to view state 0, and the new one is marked current with
            // view state 1. Markers are not touched here; callers pair this with setMarkerSelect
            // or a camera move.
            selectedParking.setViewStats(0);
        }
        selectedParking = parking;
        selectedParking.setCurrentParking(true);
        if (selectedParking != null) {
            selectedParking.setViewStats(1);
        }
    }

    @Override
    public void setStatusBar() {
        // Sets a light status bar with a white colour, skipped only on OPPO ROMs below Android 6.0
        // (API 23).
        if(!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, 0xffffffff);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void setTipVisible(boolean visible) {
        viewHolder.setVisible(R.id.get_car_no_tip_fl, visible);
    }

    @Override
    public void showNotUseTip(String label) {
        // An empty or null label hides the tip; the label text is set either way.
        setTipVisible(!StringUtils.isEmptyString(label));
        viewHolder.setText(R.id.get_car_no_tip, label);
    }

    public final void refreshDateTexts() {
        // Fills the pickup and return dates, weekdays and times, and the rental duration from
        // preChoseBean. If either time cannot be converted, the dates show empty and the duration
        // keeps its default text.
        String getTime = TimeUtils.toMillisString(this.preChoseBean.getGetCarTime());
        String returnTime = TimeUtils.toMillisString(this.preChoseBean.getReturnCarTime());
        String start = getTime != null ? TimeUtils.formatWithPatternString(getTime, "MM月dd日") : "";
        String end = returnTime != null ? TimeUtils.formatWithPatternString(returnTime, "MM月dd日") : "";
        this.viewHolder.setText(R.id.start_date, start);
        this.viewHolder.setText(R.id.end_date, end);
        String dateFormatContent = "00天";
        if (null != getTime && null != returnTime) {
            dateFormatContent = "";
            // Treats the gap as hours and splits it into 30-day months of 720 hours, then days and
            // hours. For example, 800 hours gives 1 month with 80 left over, which is 3 days and 8
            // hours. Zero parts are left out, and when nothing remains, such as for a 0-hour gap,
            // the text falls back to the default.
            int gapInMinute = DateUtil.getGapCountInHour(getTime, returnTime);
            int month = gapInMinute / 720;
            int remains = gapInMinute % 720;
            int day = remains / 24;
            int hour = remains % 24;
            if (month > 0) {
                dateFormatContent = this.getContext().getString(R.string.duration_time_mount, month);
            }

            if (day > 0) {
                dateFormatContent = dateFormatContent + this.getContext().getString(R.string.duration_time_day, day);
            }

            if (hour > 0) {
                dateFormatContent = dateFormatContent + this.getContext().getString(R.string.duration_time_hour, hour);
            }

            if (StringUtils.isEmptyString(dateFormatContent)) {
                dateFormatContent = "00天";
            }
        }

        this.viewHolder.setText(R.id.time_duration, dateFormatContent);
        // Each time label is the weekday text followed by the HH:mm time.
        String startTime = TimeUtils.formatWeekdayFromMillis(getTime) + TimeUtils.formatWithPatternString(getTime, "HH:mm");
        String returnTimeTime = TimeUtils.formatWeekdayFromMillis(returnTime) + TimeUtils.formatWithPatternString(returnTime, "HH:mm");
        this.viewHolder.setText(R.id.start_time, startTime);
        this.viewHolder.setText(R.id.end_time, returnTimeTime);
    }

    @RequiresApi(
            api = Build.VERSION_CODES.LOLLIPOP
    )
    @OnClick({R.id.center_ll, R.id.rl_back, R.id.get_car_no_tip_close, R.id.main_function_location, R.id.right_icon})
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every branch ends with the analytics click call below, including the back button.
        switch (view.getId()) {
            case R.id.center_ll:
                // 时间
                this.filterHelper.hideRightPanel();
                // The filter panel is closed before the date dialog opens.
                this.showDatePicker();
                this.trackEvent("时间控件", null, null);
                break;
            case R.id.get_car_no_tip_close:
                this.setTipVisible(false);
                break;
            case R.id.main_function_location:
                // 我的位置
                this.moveCameraTo(this.preChoseBean.getLat(), this.preChoseBean.getLon());
                break;
            case R.id.right_icon:
                // 筛选
                if (this.filterHelper.isExpanded()) {
                    this.filterHelper.hideWithAnimation();
                } else {
                    this.filterHelper.showPanel(this.carTypeBeans);
                }
                this.trackEvent("列表门店选择", null, null);
                break;
            case R.id.rl_back:
                this.finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void showDatePicker() {
        // The dialog is built once and reused; each opening reloads it with the current times from
        // preChoseBean, so it starts at the last confirmed choice. Confirming writes the times
        // back, refreshes the header, reloads the parking list and reports the change.
        if (this.dateDialog == null) {
            this.dateDialog = new ChoseDateDialog(this.getContext()) {
                @Override
                public void onDateTimeConfirmed(String getTime, String returnTime) {
                    ChoseCarTypeActivity.this.preChoseBean.setGetCarTime(getTime);
                    ChoseCarTypeActivity.this.preChoseBean.setReturnCarTime(returnTime);
                    ChoseCarTypeActivity.this.refreshDateTexts();
                    ChoseCarTypeActivity.this.loadParkingData();
                    RentalEventReporter.getInstance().reportChangeUseCarInfoClick(ChoseCarTypeActivity.this.preChoseBean);
                }
            };
        }
        long miniDate = DateUtil.getMiniDate();
        String returnTimeDefault = this.preChoseBean.getReturnCarTime();
        String getTimeDefault = this.preChoseBean.getGetCarTime();
        this.dateDialog.setupData(miniDate, 365, 1, 365, getTimeDefault, returnTimeDefault);
        this.dateDialog.show();
    }

    public final void navigateToOrder(NewParkingListBean parkingBean, CarListBean car) {
        // Routes by parking source. Source "1" opens SolteRiaConfirmNewActivity with the car,
        // company, city and raw time strings. Any other source builds a RentTimeState holding the
        // times as millisecond longs, and a JuHeCardBean that uses this parking as both pickup and
        // return store and the pickup city for both city codes, then opens JuheActivity.
        trackEvent("车型选择", parkingBean, car);

        CityEntity getCall = this.preChoseBean.getGetCarCity();
        String getDate = this.preChoseBean.getGetCarTime();
        String returnDate = this.preChoseBean.getReturnCarTime();
        if (parkingBean.getParkingSource().equals("1")) {
            SolteRiaConfirmNewActivity.startCompat(this, car.getCarTypeId(), car.getCompanyId(),
                    car.getCityCode(), getDate, returnDate, null, parkingBean.getParkingId());
        } else {
            RentTimeState rentTimeState = new RentTimeState();
            rentTimeState.setSelectedPickUpCarTime(StringUtils.parseLongSafe(TimeUtils.toMillisString(getDate)));
            rentTimeState.setSelectedReturnCarTime(StringUtils.parseLongSafe(TimeUtils.toMillisString(returnDate)));
            JuHeCardBean card = new JuHeCardBean();
            card.setCompanyId(car.getCompanyId());
            card.setVehicleCode(car.getCarTypeId());
            card.setPickupStoreId(parkingBean.getParkingId());
            card.setReturnStoreId(parkingBean.getParkingId());
            card.setJhCityCode(getCall.getCityCode());
            card.setJhReturnCityCode(getCall.getCityCode());
            JuheActivity.startCompat(this, rentTimeState, card, null);
        }
    }

    public final void showPriceCalendar(NewParkingListBean bean, CarListBean car) {
        // Creates the price helper once and asks it for this car's price calendar at this parking
        // over the current pickup and return times.
        if (priceHelper == null) {
            priceHelper = ShowPriceHelper.create(this);
        }
        priceHelper.loadPriceCalendar(car.getCarTypeId(), car.getCompanyId(),
                preChoseBean.getGetCarCity().getCityCode(), preChoseBean.getGetCarTime(),
                preChoseBean.getReturnCarTime(), bean.getParkingSource(), bean.getParkingId());
        trackEvent("价格日历", bean, car);
    }

    public final void trackEvent(String eventContent, NewParkingListBean parkingBean, CarListBean car) {
        // Reports a click together with the current list and preChoseBean. Any exception is
        // printed and swallowed, so a reporting failure does not stop the click handling.
        try {
            RentalEventReporter.getInstance().trackCarTypeClick(eventContent, parkingBean,
                    car, this.preChoseBean, carBottomAdapter.getDatas());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupGuide() {
        // Shows the guide only the first time for its key. The status bar turns white while the
        // guide is shown and switches to black_70 when it is dismissed.
        if (GuideManager.getInstance().isFirstTime("guideTypeAtmGetCarType")) {
            GuideManager.getInstance().showAtmGuide(this, new GuideListener() {
                @Override
                public void onGuideShow(GuideView guideView) {
                    StatusBarUtil.setColor(ChoseCarTypeActivity.this,
                            ResourceUtils.getColor(R.color.white), 0);
                }

                @Override
                public void onGuideDismiss(GuideView guideView) {
                    StatusBarUtil.setColor(ChoseCarTypeActivity.this,
                            ResourceUtils.getColor(R.color.black_70), 0);
                }
            });
        }
    }

    /**
     * 添加我的位置
     */
    public final void addLocationMarker() {
        // Marks the search coordinates with a marker view whose label is empty, anchored at (0.5,
        // 0.8) of the view and drawn at z-index 7.
        if (this.preChoseBean == null) {
            return;
        }
        LayoutInflater inflater = this.getLayoutInflater();
        View markerView = inflater.inflate(R.layout.return_search_marker, null);
        TextView poiText = markerView.findViewById(R.id.tv_Poi);
        poiText.setText("");
        LatLng position = new LatLng(preChoseBean.getLat(), preChoseBean.getLon());
        MarkerOptions options = new MarkerOptions().position(position).anchor(0.5F, 0.8F).icon(BitmapDescriptorFactory.fromView(markerView)).zIndex(7.0F);
        this.aMap.addMarker(options);
    }

    /**
     * 切换网点标记的选中状态
     */
    public void setMarkerSelect(NewParkingListBean parkingBean, boolean select) {
        // Drops the parking's current marker and its reference before asking the manager to add a
        // new one asynchronously in the requested state. Only selecting moves the camera, at the
        // current zoom.
        parkingBean.setCurrentParking(select);
        Marker previousMarker = parkingBean.getMarker();
        if (previousMarker != null) {
            previousMarker.remove();
            parkingBean.setMarker(null);
        }

        // Goes through getMarkerManager, so a manager is created here if none exists yet.
        this.getMarkerManager().addMarkerAsync(parkingBean, select);

        if (select) {
            this.changePositionAndZoom(parkingBean.getLatitude(), parkingBean.getLongitude(), this.getCurZoom());
        }
    }

    public final AtmParkingMarkerManager getMarkerManager() {
        // Creates the manager lazily and keeps it; its isPreSelected override returns false for
        // every bean.
        if (this.markerManager == null) {
            this.markerManager = new AtmParkingMarkerManager(this, null, this.aMap) {
                @Override
                public boolean isPreSelected(NewParkingListBean bean) {
                    return false;
                }
            };
        }
        return this.markerManager;
    }
}
