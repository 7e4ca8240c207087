/*
 * Lets the user drag the map's center pin to pick a door-delivery address, then lists the car
 * types available there and starts an order for the chosen one. The city's electronic fences are
 * fetched through the presenter and drawn as polygons. Each time the camera stops, the center is
 * reverse-geocoded into selectAddress and tested against those polygons, which decides the
 * coverage tip and whether the chosen return parking is dropped. A resolved address triggers
 * queryCarList, whose reply arrives in onCarTypeList or onNoCarType and fills the bottom sheet.
 * Results from the search page, the return-parking page and the time picker feed the same shared
 * fields (selectAddress, returnParking, carUseKind, startTimeStr, startTime/endTime), which are
 * read when a car item is tapped.
 */
package com.jaldelin.dalvivo.module.appointment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.SCSMEleFenceList;
import com.jaldelin.dalvivo.entity.SelectAddress;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeList;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeListBean;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.home.activity.SelectWayPointActivity;
import com.jaldelin.dalvivo.module.home.adapter.BottomSheetYuyueAdapter;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.view.DailyRentTimePicker;
import com.jaldelin.dalvivo.module.home.view.dailyview.utils.OptionsPickerView;
import com.jaldelin.dalvivo.module.hometab.scsm.ScsmContract;
import com.jaldelin.dalvivo.module.hometab.scsm.ScsmPresenter;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.view.StrokeTextView;

import app.map.listener.CameraChangeListener;
import app.mall.RentTimeState;
import mapcenter.MapCenterState;
import timeutil.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.common.DeepCopyUtil;
import app.common.DisplayUtils;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.ThrottleGuard;

/**
 * 送车上门
 */
@Router("sendCar")
public class OnDoorActivity extends MapActivity<ScsmPresenter> implements ScsmContract.View2, CameraChangeListener {

    /**
     * Shown when no car type is available and hidden once a non-empty list arrives.
     */
    @BindView(R.id.iv_change_default)
    public View mIvChangeDefault;
    /**
     * Rebuilt from scratch every time subscribe-time data arrives.
     */
    public DailyRentTimePicker timePickerView;
    @BindView(R.id.rv_car_list)
    public RecyclerView mRvCarList;
    /**
     * Sent as a string with the subscribe-time query; nothing in this class changes it.
     */
    public int appointmentType = 1;
    public String remark = "";
    /**
     * Start position from the launching intent; a zero in either coordinate means no start
     * position, and locationCenter then falls back to the current location.
     */
    public double initLat = 0, initLon = 0;
    @BindView(R.id.bottom_sheet_layout)
    public RelativeLayout mBottomSheetLayout;
    /**
     * Delivery type passed to querySubscribeTime.
     */
    public int orderDeliveryType = 2;
    public BottomSheetYuyueAdapter yuyueAdapter;
    public BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
    public OptionsPickerView pvStyleOptions;
    public RentTimeState rentTimeParams = new RentTimeState();
    public String startTimeStr = "";
    /**
     * Last non-empty fence list received; noEleFence only checks it for null, so a later empty
     * reply does not set the no-fence flag once fences have loaded.
     */
    public List<List<SCSMEleFenceList.EleFenceListBean>> eleFenceLists;
    /**
     * Set by a touch ACTION_MOVE and cleared when the camera stops, so the address labels hide
     * only during a user drag.
     */
    public boolean cameraMovedByUser = false;
    public boolean firstLoad = true;
    /**
     * Indexes into fencePolygons of every fence containing the current map center, rebuilt on each
     * camera stop.
     */
    public List<Integer> selectedFenceIndexes;
    /**
     * The previous center's fence indexes, compared with selectedFenceIndexes to tell whether the
     * user moved into a different set of fences.
     */
    public List<Integer> selectedIndexes = null;
    /**
     * Null until a reverse geocode or search result supplies an address; while null, queries send
     * 0 coordinates or empty strings.
     */
    public SelectAddress selectAddress = null;
    public float zoomLevel = 17f;
    /**
     * Company ids from the last car-type reply, handed to the return-parking page; reset to null
     * when no car type is available.
     */
    public List<String> companyIds;

    @BindView(R.id.take_parking_address)
    public TextView mTakeParkingAddress;
    @BindView(R.id.lottie_map_center)
    public LottieAnimationView mLottieMapCenter;

    @BindView(R.id.v_bg)
    public View mVBg;
    @BindView(R.id.tv_time_str)
    public TextView mTvTimeStr;
    @BindView(R.id.v_expend)
    public View v_expend;
    @BindView(R.id.tv_return_address)
    public TextView mTvReturnAddress;
    @BindView(R.id.lin_take_location_click)
    public LinearLayout mLinTakeLocationClick;
    @BindView(R.id.tv_find_your_location)
    public TextView mTvFindYourLocation;
    @BindView(R.id.tv_select_tips)
    public ImageView mTvSelectTips;
    @BindView(R.id.tv_select_name)
    public StrokeTextView mTvSelectName;


    /**
     * City code from the intent, passed to every presenter query.
     */
    public String cityCode;
    /**
     * 1 means use the car now; queryCarList then refreshes startTimeStr to the current time on
     * each call.
     */
    public int carUseKind = 1;//用车类型
    /**
     * 24 * 60 * 60 = 86400 seconds; endTime is always startTime plus this.
     */
    public int rentDurationSeconds = 24*60*60;//用车时长
    /**
     * Epoch seconds at creation; replaced only when the picker reports a chosen time.
     */
    public long startTime = System.currentTimeMillis() / 1000;
    public long endTime = startTime + rentDurationSeconds;
    /**
     * Chosen return parking; null gives a null nearParkingId in car queries and an empty parking
     * id when ordering.
     */
    public ParkingDetailsInfoEntity returnParking;
    /**
     * Localized hour and minute unit strings that trimTimeUnits strips from picker time text.
     */
    public String hourText = ResourceUtils.getString(R.string.daily_rent_hour_text);
    public String minText = ResourceUtils.getString(R.string.daily_rent_min_text);
    /**
     * 地图上绘制的多边形集合
     */
    public List<Polygon> fencePolygons = new ArrayList<>();
    public MapCenterState mapCenterState;
    /**
     * True after a fence query returned nothing before any fence list loaded; updateSelectedFences
     * then refetches fences instead of testing the center.
     */
    public boolean noEleFence = false;
    //从搜索页返回的数据标记
    public boolean fromSearchResult = false;
    /**
     * Set when a started page returns data, so the next onResume skips its car query once;
     * onActivityResult runs before onResume.
     */
    public boolean returnedFromPage = false;

    @Override
    public void initViews() {
        // The presenter is created here, and every later query and the item click handler depend
        // on it.
        presenter = new ScsmPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so cityCode and initLat/initLon are already set
        // when the inherited setup runs.
        Intent intent = getIntent();
        if (intent != null) {
            cityCode = intent.getStringExtra("cityCode");
            initLat = intent.getDoubleExtra("lat", 0);
            initLon = intent.getDoubleExtra("lon", 0);
            // 经纬度可能以字符串形式传入
            if (initLat == 0 || initLon == 0) {
                initLat = StringUtils.parseDouble(intent.getStringExtra("lat"));
                initLon = StringUtils.parseDouble(intent.getStringExtra("lon"));
            }
        }
        super.onCreate(savedInstanceState);
    }

    @OnClick({2131366253, R.id.lin_return_address_click, R.id.lin_find_your_location, R.id.rl_time_click, R.id.rl_back, R.id.main_function_location})
    public void onViewClicked(View view) {
        // The listed views share this handler and are dispatched by view id.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.lin_return_address_click:
                // The return-parking page opens only while the map center lies inside at least one
                // fence.
                if (selectedFenceIndexes == null || selectedFenceIndexes.size() == 0) {
                    return;
                }
                openReturnParkingPage();
                break;
            case R.id.lin_find_your_location:
                // The search result comes back to onActivityResult under request code 3041.
                Intent searchIntent = new Intent(OnDoorActivity.this, SelectWayPointActivity.class);
                searchIntent.putExtra("bundle_data", 1);
                searchIntent.putExtra("bundle_data_ext", 1);
                searchIntent.putExtra("type", 7);
                startActivityForResult(searchIntent, 3041);
                break;

            case R.id.rl_time_click:
                // ThrottleGuard is keyed by the view id to drop repeated taps; without an address
                // yet, lat and lng go out as empty strings.
                if (ThrottleGuard.shouldTrigger(R.id.rl_time_click)) {
                    String lat = "";
                    String lng = "";
                    if (selectAddress != null) {
                        lat = String.valueOf(selectAddress.getLat());
                        lng = String.valueOf(selectAddress.getLon());
                    }
                    //预约时间
                    presenter.querySubscribeTime(
                            cityCode, orderDeliveryType, lat, lng, "", String.valueOf(appointmentType), remark);
                }
                break;
            case R.id.main_function_location:
                // Fences are refetched, then the map recentres on the start position or the
                // current location.
                presenter.queryEleFences(cityCode);
                locationCenter();
                break;
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_scsm;
    }

    @Override
    public SuperBaseActivity getHomeActivity() {
        return this;
    }

    @Override
    public void onFirstLocationSuccess() {
        // Centres the map on the first location fix, then loads the fences for that city.
        locationCenter();
        //获取城市的电子围栏
        presenter.queryEleFences(cityCode);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        setOnMapStatusChangeListener(this);
        // The map is centred on the intent position only when both coordinates are nonzero.
        if (initLat != 0 && initLon != 0) {
            changePositionAndZoom(initLat, initLon, zoomLevel);//初始化地图中心点
        }
    }

    @Override
    public void onStatusChangeFinish(boolean b, boolean b1, CameraPosition cameraPosition) {
        // Called when the camera stops; clears the drag flag, then geocodes, ends the pin
        // animation and retests fence membership for the new center.
        cameraMovedByUser = false;
        //获取中心点经纬度
        LatLng centerLatLng = getCenterLatLng();
        if (centerLatLng == null) {
            return;
        }
        // After a search result the address already holds the chosen place's name, so the geocode
        // is skipped once and the flag is cleared for the next move.
        if (!fromSearchResult) {
            reverseGeocodeCenter(centerLatLng);
        }
        fromSearchResult = false;
        movingFinish();
        updateSelectedFences(centerLatLng);
    }

    @Override
    public void onFirstChange(CameraPosition cameraPosition) {
        startMoving();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        super.onCameraChange(cameraPosition);
        if (cameraMovedByUser) {
            mTvSelectTips.setVisibility(View.INVISIBLE);
            mTvSelectName.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        super.onTouch(motionEvent);
        // Only a move event counts as a user drag; a tap without movement leaves the labels
        // visible.
        int actionMasked = motionEvent.getAction();
        if (actionMasked == MotionEvent.ACTION_MOVE) {
            cameraMovedByUser = true;
        }
    }

    /**
     * 根据中心点位置判断所处的电子围栏，所处围栏变化时清空已选的还车点，并上报页面浏览
     */
    public final void updateSelectedFences(LatLng center) {
        //没有电子围栏时重新拉取城市的电子围栏
        if (noEleFence) {
            presenter.queryEleFences(cityCode);
            return;
        }
        // The list is rebuilt on every call, so stale indexes never remain.
        selectedFenceIndexes = new ArrayList<>();
        selectedFenceIndexes.clear();
        if (fencePolygons != null && fencePolygons.size() > 0) {
            // Collects every containing polygon; with three polygons and the center inside the
            // first and third, the list becomes [0, 2].
            for (int i = 0; i < fencePolygons.size(); i++) {
                if (fencePolygons.get(i).contains(center)) {
                    selectedFenceIndexes.add(i);
                }
            }
        }
        // The return parking is cleared whenever the set of containing fences differs from the
        // previous one: previous [0, 2] and now [0] clears by size, now [0, 2] keeps it, and both
        // empty keeps it.
        if (selectedFenceIndexes.size() == 0) {
            if (selectedIndexes != null && selectedIndexes.size() > 0) {
                clearReturnParking();
            }
        } else {
            if (selectedIndexes == null || selectedIndexes.size() == 0) {
                clearReturnParking();
            } else if (selectedFenceIndexes.size() != selectedIndexes.size()) {
                clearReturnParking();
            } else {
                // With equal sizes and distinct indexes, finding every new index in the old list
                // means the two sets are the same.
                boolean ischanged = false;
                for (Integer index : selectedFenceIndexes) {
                    if (!selectedIndexes.contains(index)) {
                        ischanged = true;
                    }
                }
                if (ischanged) {
                    clearReturnParking();
                }
            }
        }

        // hasRange records whether the center is inside any fence and goes into the page-view
        // report.
        boolean hasRange = false;
        if (selectedFenceIndexes.size() > 0) {
            mTvSelectTips.setVisibility(View.INVISIBLE);
            hasRange = true;
        } else {
            // Outside every fence, the tip is animated in with the out-of-range image.
            showSelectTipsAnimation();
            mTvSelectTips.setImageResource(R.drawable.scsm_tips_no);
        }
        RentalEventReporter.getInstance().reportCarDeliveryHomePageView(
                selectAddress != null ? selectAddress.getLat() : 0,
                selectAddress != null ? selectAddress.getLon() : 0,
                selectAddress != null ? selectAddress.getAddress() : "", hasRange);
        // Stores the current indexes as the previous ones for the next comparison; if DeepCopyUtil
        // throws, the error is printed and selectedIndexes keeps its old value.
        try {
            if (selectedFenceIndexes != null) {
                if (selectedFenceIndexes.size() == 0) {
                    if (selectedIndexes != null) {
                        selectedIndexes.clear();
                    } else {
                        selectedIndexes = new ArrayList<>();
                    }
                } else {
                    selectedIndexes = DeepCopyUtil.deepCopy(selectedFenceIndexes);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting a null parking resets the return label to its placeholder and drops the parking id
     * used by later queries and orders.
     */
    public final void clearReturnParking() {
        setChangeData(null);
    }

    /**
     * 根据中心点逆地理编码获取地址信息
     */
    public final void reverseGeocodeCenter(LatLng latLng) {
        // Resolves the center to a display address asynchronously; the listener writes
        // selectAddress, updates the labels and queries car types.
        if (getActivity() == null) {
            return;
        }
        final LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        GeocodeSearch geocoderSearch = null;
        try {
            geocoderSearch = new GeocodeSearch(getActivity());
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    // Any other result code leaves selectAddress and the labels as they were.
                    if (1000 == rCode) {
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        if (regeocodeAddress == null) {
                            return;
                        }
                        // Cleared first so that the formatted-address fallback below runs when no
                        // nearby AOI qualifies.
                        selectAddress = null;
                        final List<AoiItem> aoiItems = regeocodeAddress.getAois();
                        if (aoiItems != null && aoiItems.size() > 0) {
                            AoiItem aoiItem = aoiItems.get(0);
                            if (aoiItem != null) {
                                LatLonPoint centerPoint = aoiItem.getAoiCenterPoint();
                                if (centerPoint != null) {
                                    // The first AOI's name is used only when its center is within
                                    // 50 metres of the map center: 30 metres uses the AOI name,
                                    // 120 metres falls through to the formatted address.
                                    if (AMapUtils.calculateLineDistance(new LatLng(centerPoint.getLatitude(), centerPoint.getLongitude()), latLng) <= 50) {
                                        selectAddress = new SelectAddress();
                                        selectAddress.setLat(latLng.latitude);
                                        selectAddress.setLon(latLng.longitude);
                                        selectAddress.setAddress(aoiItem.getAoiName());
                                    }
                                }
                            }
                        }
                        // The formatted address is shortened by removing province+city, or failing
                        // that province+district; for a formatted address of province, city and
                        // then street, only the street part is kept.
                        if (selectAddress == null && !TextUtils.isEmpty(regeocodeAddress.getFormatAddress())) {
                            selectAddress = new SelectAddress();
                            String thoroughfare = regeocodeAddress.getFormatAddress();
                            String streetPrefix = regeocodeAddress.getProvince() + regeocodeAddress.getDistrict();
                            String cityStreetPrefix = regeocodeAddress.getProvince() + regeocodeAddress.getCity();
                            if (thoroughfare.contains(cityStreetPrefix)) {
                                thoroughfare = thoroughfare.replace(cityStreetPrefix, "");
                            } else if (thoroughfare.contains(streetPrefix)) {
                                thoroughfare = thoroughfare.replace(streetPrefix, "");
                            }
                            selectAddress.setAddress(thoroughfare);
                            selectAddress.setLon(latLng.longitude);
                            selectAddress.setLat(latLng.latitude);
                        }
                        // No address leaves the previous labels and car list as they were.
                        if (selectAddress != null) {
                            mTvSelectName.setVisibility(View.VISIBLE);
                            mTvSelectName.setText(selectAddress.getAddress());
                            queryCarList();
                            mTvFindYourLocation.setVisibility(View.GONE);
                            mLinTakeLocationClick.setVisibility(View.VISIBLE);
                            mTakeParkingAddress.setText(selectAddress.getAddress());
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });

            // Searches within 200 metres of the point using AMap coordinates, with all POI types.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            query.setPoiType("all");
            geocoderSearch.getFromLocationAsyn(query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用于获取可用车型列表
     */
    public final void queryCarList() {
        // Sends the chosen return parking's id, or null, so the server can take the parking into
        // account.
        String nearParkingId = returnParking != null ? returnParking.getParkingId() : null;
        // For use-now the start time is always the moment of the query; otherwise the picker's
        // startTimeStr is sent unchanged.
        if (carUseKind == 1) {//现在用车
            startTimeStr = TimeUtils.formatTime(System.currentTimeMillis());
        }
        presenter.queryCarTypes(
                cityCode, carUseKind, startTimeStr, selectAddress != null ? selectAddress.getLat() : 0, selectAddress != null ? selectAddress.getLon() : 0, nearParkingId);
    }


    @Override
    public void onCarTypeList(CarTypeList carTypeList) {
        // A null reply, a null list or an empty list are all handled as no car type.
        if (carTypeList == null || carTypeList.getCarTypeList() == null || carTypeList.getCarTypeList().size() == 0) {
            onNoCarType();
        } else {
            List<String> cartType = new ArrayList<>();
            for (CarTypeListBean carTypeListBean : carTypeList.getCarTypeList()) {
                // Each report label is brand + series + "·" + seat count + the seat text.
                cartType.add(carTypeListBean.getBrand() + carTypeListBean.getSeries() + "·" + carTypeListBean.getSeats() + ResourceUtils.getString(R.string.seat_text));
            }
            RentalEventReporter.getInstance().reportCarDeliveryLocationChoose(
                    selectAddress != null ? selectAddress.getLat() : 0,
                    selectAddress != null ? selectAddress.getLon() : 0,
                    selectAddress != null ? selectAddress.getAddress() : "", true, cartType);
            v_expend.setVisibility(View.VISIBLE);
            // Company ids are kept for the return-parking page before the adapter is refilled.
            companyIds = carTypeList.getCompanyIdList();
            mIvChangeDefault.setVisibility(View.GONE);
            yuyueAdapter.setTravelCard(carTypeList.getUocUserCardBanner());
            yuyueAdapter.replace(carTypeList.getCarTypeList());
            // Peek height is 305 dp, and the sheet collapses to that height to show the list.
            int height = DisplayUtils.dpToPxInt(305);
            bottomSheetBehavior.setPeekHeight(height);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onNoCarType() {
        // Reports the location choice with no car types, shows the empty-state view and empties
        // the adapter and company ids.
        RentalEventReporter.getInstance().reportCarDeliveryLocationChoose(
                selectAddress != null ? selectAddress.getLat() : 0,
                selectAddress != null ? selectAddress.getLon() : 0,
                selectAddress != null ? selectAddress.getAddress() : "", false, null);
        mIvChangeDefault.setVisibility(View.VISIBLE);
        yuyueAdapter.setTravelCard(null);
        yuyueAdapter.clear();
        companyIds = null;
        v_expend.setVisibility(View.GONE);
    }

    /**
     * 组装还车点列表页的跳转参数
     */
    public final void openReturnParkingPage() {
        // Opens the return-parking list with request code 3042, passing the company ids, the
        // delivery coordinates and any current return parking.
        Intent intent = new Intent(this, ParkingActivity.class);
        intent.putExtra("activity", "SCSM");
        intent.putExtra("BACK_TYPE", 0);
        intent.putExtra("IS_SUBSCRIBE", "2");
        ParkingBundleParams paramsData = new ParkingBundleParams();
        paramsData.setType("scsm");
        paramsData.setCompanyIdList(companyIds);
        if (selectAddress != null) {
            paramsData.setLat(selectAddress.getLat());
            paramsData.setLon(selectAddress.getLon());
        }
        if (returnParking != null) {
            paramsData.setReturnParkingId(returnParking.getParkingId());
            if (returnParking.getCenterPosition() != null) {
                // The current return parking's GCJ-02 center is passed as a LatLng when it has
                // one.
                paramsData.setTakeParkingLatLng(new LatLng(returnParking.getCenterPosition().getLatGCJ02(), returnParking.getCenterPosition().getLngGCJ02()));
            }
        }
        intent.putExtra(Constants.BUNDLE_DATA, paramsData);
        startActivityForResult(intent, 3042);
    }

    /**
     * 底部提示显示动画
     */
    public final void showSelectTipsAnimation() {
        // Shows the tip image and plays the tip animation; a detached fragment context stops it
        // early.
        if (getActivity() == null) {
            return;
        }
        mTvSelectTips.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scsm_select_tips_anim);
        mTvSelectTips.setAnimation(animation);
    }

    @Override
    public void noEleFence() {
        // An empty fence reply sets the flag only if no fences were ever loaded; otherwise the
        // fences already drawn stay in use.
        if (eleFenceLists == null) {
            noEleFence = true;
        }
    }

    @Override
    public void onEleFenceList(SCSMEleFenceList data) {
        // An empty or null reply is ignored here, so earlier polygons stay drawn.
        if (data != null && data.getEleFenceList() != null && data.getEleFenceList().size() != 0) {
            // Map overlays and the polygon list are cleared before redrawing, so repeated loads do
            // not duplicate fences.
            aMap.clear(true);
            fencePolygons.clear();
            eleFenceLists = data.getEleFenceList();
            for (int i = 0; i < data.getEleFenceList().size(); i++) {
                // Fences with fewer than three points cannot form a polygon and are skipped, so
                // polygon indexes may differ from fence-list indexes.
                if (data.getEleFenceList().get(i) != null && data.getEleFenceList().get(i).size() > 2) {
                    Polygon polygon = MapDrawUtils.drawEleFencePolygon(
                            aMap, data.getEleFenceList().get(i));
                    // fencePolygons is cleared above, so a repeated load rebuilds it from scratch.
                    fencePolygons.add(polygon);
                }
            }
            // Membership is rechecked at once so the tip and return parking match the newly drawn
            // fences.
            noEleFence = false;
            updateSelectedFences(getCenterLatLng());
        }
    }

    /**
     * Turns picker time text into clock form: the hour unit becomes a colon and the minute unit is
     * removed, so "10", hour unit, "30", minute unit gives "10:30".
     */
    public final String trimTimeUnits(String startTime) {
        startTime = startTime.replace(hourText, ":");
        startTime = startTime.replace(minText, "");
        return startTime;
    }

    @Override
    public void onSubScribeTimeData(DailyRentTakeCarTimeBean subscribeTimeData) {
        if (getActivity() == null) {
            return;
        }
        rentTimeParams.setSendCarToUser(true);
        timePickerView = new DailyRentTimePicker(getActivity(), rentTimeParams);
        // Captured as final for the callback, where latestReservationTime + 1 is used to build the
        // date part of the start time.
        final int latestReservationTime = subscribeTimeData.getLatestReservationTime();
        pvStyleOptions = timePickerView.buildPicker(subscribeTimeData);//构建时间选择器
        // 时间选择器callback
        timePickerView.setCallback(new DailyRentTimePicker.PickerCallback() {
            @Override
            public void onPicked(RentTimeState rentState) {
                String startDate = rentState.getStartDateHome();
                String startTimeTemp = rentState.getStartTimeTempHome();
                String mSelectedHour = rentState.getmStartTime();
                carUseKind = rentState.getCarUseKind();

                String hour = TimeUtils.getDateString(mSelectedHour, latestReservationTime + 1);
                // hourAndMin is "date HH:mm", the form handed to parseTimeMillis below.
                String hourAndMin = hour + " " + trimTimeUnits(startTimeTemp);

                List<String> timeArr = TimeUtils.getDateList();
                // Only the first two entries of the date list are renamed, to today and tomorrow;
                // any other date keeps its own text.
                for (int i = 0; i < timeArr.size(); i++) {
                    String curTime = timeArr.get(i);
                    if (curTime.equals(startDate) && i == 0) {
                        startDate = ResourceUtils.getString(R.string.daily_rent_today);
                    }

                    if (curTime.equals(startDate) && i == 1) {
                        startDate = ResourceUtils.getString(R.string.daily_rent_tomorrow);
                    }
                }

                String result = "";

                // The label gets the date and time only when the raw time text is longer than six
                // characters; otherwise an empty string is formatted into the template.
                if (startTimeTemp.length() > 6) {
                    result = startDate + trimTimeUnits(startTimeTemp).trim();
                }

                // The query start string gets ":00" seconds appended, while startTime stays in
                // epoch seconds and endTime is startTime plus 86400.
                String hourAndMinSend = hourAndMin + ":00";
                startTimeStr = hourAndMinSend;
                startTime = TimeUtils.parseTimeMillis(hourAndMin) / 1000;
                endTime = startTime + rentDurationSeconds * 1;

                String s1 = TimeUtils.parseTimeMillis(hourAndMin) + "";//出发时间
                if (!TextUtils.isEmpty(s1)) {
                    rentTimeParams.setTimeUpLoad(s1);
                }
                if (!TextUtils.isEmpty(hourAndMinSend)) {
                    rentTimeParams.setUserTime(hourAndMinSend);
                }

                result = String.format(ResourceUtils.getString(R.string.daily_rent_scsm), result);
                // Use-now always shows the fixed "now" label; a scheduled time shows the formatted
                // result.
                if (carUseKind == 1) {
                    mTvTimeStr.setText(ResourceUtils.getString(R.string.now_scsm));
                } else {
                    if (!TextUtils.isEmpty(result)) {
                        mTvTimeStr.setText(result);
                    }
                }
                rentTimeParams.setShowTime(result);
                // Car types are requeried with the new start time and use kind.
                queryCarList();
            }

            @Override
            public void onCancel() {
            }
        });
        // rentTimeParams becomes the picker's own state object, which later picks update.
        rentTimeParams = timePickerView.getRentState();
    }

    @Override
    public SelectAddress getAddress() {
        return selectAddress;
    }

    /**
     * 地图中心移到初始位置，没有初始位置时移到当前定位
     */
    public void locationCenter() {
        // Prefers the intent start position; otherwise uses the current location only when the
        // location manager has one, and does nothing when neither exists.
        if (initLat != 0 && initLon != 0) {
            changePositionAndZoom(initLat, initLon, zoomLevel);//初始化地图中心点
        } else {
            if (LocationManager.getInstance() != null && LocationManager.getInstance().getCurLocation() != null) {
                changePositionAndZoom(
                        LocationManager.getInstance().getAMapLat(),
                        LocationManager.getInstance().getAMapLon(),
                        zoomLevel);
            }
        }
    }

    /**
     * 地图开始移动动画
     */
    public void startMoving() {
        // Runs on the UI thread and marks the center pin as moving, limiting the animation to
        // frame 60.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mapCenterState == MapCenterState.loading) {
                    mLottieMapCenter.k();
                }
                mapCenterState = MapCenterState.moving;
                mLottieMapCenter.setMaxFrame(60);
                mLottieMapCenter.y();
            }
        });
    }

    /**
     * 地图移动停止动画
     */
    public void movingFinish() {
        // Runs on the UI thread and plays frames 60 to 95 of the center pin animation when the
        // camera stops.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLottieMapCenter.setMaxFrame(95);
                mLottieMapCenter.setFrame(60);
                mLottieMapCenter.H();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3041 is the search page; the chosen way point becomes the delivery address and
        // the map moves to it at the current zoom.
        if (requestCode == 3041) {
            //选择的地点
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // Set before the way point check, so even an empty result makes the next onResume skip
            // its query.
            returnedFromPage = true;
            WayPoint wp = (WayPoint) extras.getParcelable("bundle_data_ext");
            if (wp != null) {
                // The camera move started below would otherwise reverse-geocode and overwrite the
                // searched place's name.
                fromSearchResult = true;
                if (selectAddress == null) {
                    selectAddress = new SelectAddress();
                }
                selectAddress.setLat(wp.getLat());
                selectAddress.setLon(wp.getLon());
                selectAddress.setAddress(wp.getAddress());//取车点地址;
                changePositionAndZoom(wp.getLat(), wp.getLon(), getCurZoom());
                mTvSelectName.setVisibility(View.VISIBLE);

                mTvSelectName.setText(selectAddress.getAddress());
                queryCarList();
                mTvFindYourLocation.setVisibility(View.GONE);
                mLinTakeLocationClick.setVisibility(View.VISIBLE);
                mTakeParkingAddress.setText(selectAddress.getAddress());
            }
        } else if (requestCode == 3042) {
            if (data == null) {
                return;
            }
            returnedFromPage = true;
            ParkingDetailsInfoEntity parking = data.getParcelableExtra(Constants.BUNDLE_PARKINGENTITY);
            if (parking != null) {
                setChangeData(parking);
                queryCarList();
            }
        } else if (3043 == requestCode) {
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            RentTimeState timeState = (RentTimeState) extras.getSerializable(Constants.MODELDATA_TIME);
            if (timeState != null) {
                setSelectTimeForView(timeState);
            }
        }
    }

    /**
     * Adopts the given state as rentTimeParams and refreshes the time label, using the same
     * length-over-six rule as the picker callback.
     */
    public void setSelectTimeForView(RentTimeState rentState) {
        if (rentState != null) {
            this.rentTimeParams = rentState;
            String startDate = rentState.getStartDateHome();
            String startTime = rentState.getStartTimeTempHome();

            String result = "";
            if (startTime.length() > 6) {
                result = startDate + trimTimeUnits(startTime).trim();
            }
            result = String.format(ResourceUtils.getString(R.string.daily_rent_scsm), result);
            carUseKind = rentState.getCarUseKind();
            if (rentState.getCarUseKind() == 1) {
                mTvTimeStr.setText(ResourceUtils.getString(R.string.now_scsm));
            } else if (!TextUtils.isEmpty(result)) {
                mTvTimeStr.setText(result);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!returnedFromPage) {
            queryCarList();
        }
        returnedFromPage = false;
    }

    /**
     * 设置还车点
     */
    public void setChangeData(ParkingDetailsInfoEntity parking) {
        returnParking = parking;
        if (returnParking != null) {
            mTvReturnAddress.setTextColor(ResourceUtils.getColor(R.color.n141E25));
            mTvReturnAddress.setText(returnParking.getParkingName());
        } else {
            mTvReturnAddress.setTextColor(ResourceUtils.getColor(R.color.n778690));
            mTvReturnAddress.setText(ResourceUtils.getString(R.string.please_select_return_parking));
        }
    }

    @Override
    public void onBindData() {
        super.onBindData();
        if (getActivity() == null) {
            return;
        }
        bottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetLayout);
        //车辆列表适配器
        yuyueAdapter = new BottomSheetYuyueAdapter(null, 1);
        mRvCarList.setAdapter(yuyueAdapter);
        mRvCarList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //获取城市的电子围栏
        presenter.queryEleFences(cityCode);
        if (LocationManager.getInstance().isCityCodeValid()) {
            //地图中心移到指定位置
            locationCenter();
        }

        yuyueAdapter.setOnItemViewClickListener(new MyBaseAdapterRecyclerView.OnItemViewClickListener<CarTypeListBean>() {
            @Override
            public void onItemClick(CarTypeListBean carBean, int position, View view) {
                if (carBean == null) {
                    return;
                }
                // Items of view type 1 are not car entries and do nothing on click.
                int viewType = yuyueAdapter.getItemViewType(position);
                if (viewType == 1) {
                    return;
                }
                if (ThrottleGuard.shouldTrigger(R.id.select_car_item_layout)) {
                    // Any order request still pending is disposed before a new one may start.
                    if (presenter.placeOrderSubscriber != null && !presenter.placeOrderSubscriber.isDisposed()) {
                        presenter.placeOrderSubscriber.dispose();
                    }
                    // A full car type or one with getIsConformRules() equal to 1 only shows a
                    // toast.
                    if (carBean.getFull() == 1) {
                        DialogUtil.ToastMessage("换一辆车试试~~");
                    } else {
                        if (carBean.getIsConformRules() == 1) {
                            DialogUtil.ToastMessage("换一辆车试试~~");
                        } else {
                            // An order starts only after an address exists, using the shared
                            // start/end times, return parking, time state and use kind.
                            if (selectAddress != null) {
                                long currentTime = System.currentTimeMillis() / 1000;
                                presenter.navigateToPlaceOrder(carBean.getCarTypeId(),
                                        startTime, endTime,
                                        returnParking != null ? returnParking.getParkingId() : "",
                                        null, null, rentTimeParams, carBean.getCompanyId()
                                        , carUseKind, selectAddress.getLat(), selectAddress.getLon(), cityCode);
                            }
                        }
                    }
                }
            }
        });
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // 开始和结束时候的透明度
                int alpha = (int) (51f * slideOffset);
                int color = Color.argb(alpha, 20, 30, 37);
                mVBg.setBackgroundColor(color);
                getHomeActivity();
            }
        });
    }

    /**
     * Clears the map cache, then pauses and destroys the map view; each step runs only if its
     * object exists.
     */
    public void destroyMap() {
        if (aMap != null) {
            aMap.removecache();
        }
        if (mMapView != null) {
            mMapView.onPause();
            mMapView.onDestroy();
        }
    }
}
