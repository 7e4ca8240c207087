/*
 * Drives a map screen where the user picks a spot for a rental car to be delivered to, plus a
 * return parking and a pick-up time. When the camera stops moving, the map center is
 * reverse-geocoded into `address` (unless a way point was just chosen), car types are queried for
 * it, and the center is tested against the electronic-fence polygons. If the set of fences
 * containing the center changes, the chosen return parking is cleared. The presenter answers
 * through `onEleFenceList`, `onCarTypeList`, `onNoCarType` and `onSubScribeTimeData`. Picker
 * activities return through `onActivityResult` with request codes 3041 (pick-up point), 3042
 * (return parking) and 3043 (time).
 */
package com.jaldelin.dalvivo.module.hometab.scsm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.jaldelin.dalvivo.module.base.fragment.MapFragment;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.SelectWayPointActivity;
import com.jaldelin.dalvivo.module.home.adapter.BottomSheetYuyueAdapter;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.view.DailyRentTimePicker;
import com.jaldelin.dalvivo.module.home.view.dailyview.utils.OptionsPickerView;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.view.StrokeTextView;

import app.mall.RentTimeState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.map.listener.CameraChangeListener;
import app.common.AppPrefs;
import app.common.DeepCopyUtil;
import app.common.DisplayUtils;
import app.common.RentalEventReporter;
import app.common.ThrottleGuard;
import timeutil.TimeUtils;

/**
 * Serves both as the presenter's view and as the map camera listener; `onCreateImpl` registers it
 * for map status changes.
 */
public class TabSCSMFragment extends MapFragment<ScsmPresenter> implements ScsmContract.View2 ,CameraChangeListener{

    /**
     * Center marker state; `startMoving` checks for the loading state before switching it to
     * moving.
     */
    private mapcenter.MapCenterState mStatus;

    @BindView(R.id.lottie_map_center)
    public LottieAnimationView mLottieMapCenter;

    @BindView(R.id.iv_location_icon)
    public LottieAnimationView mIvLocationIcon;

    @BindView(R.id.tv_select_tips)
    public ImageView mTvSelectTips;

    @BindView(R.id.bottom_sheet_layout)
    public RelativeLayout mBottomSheetLayout;

    @BindView(R.id.iv_change_default)
    public View mIvChangeDefault;

    @BindView(R.id.v_bg)
    public View mVBg;

    @BindView(R.id.rv_car_list)
    public RecyclerView mRvCarList;

    @BindView(R.id.tv_return_address)
    public TextView mTvReturnAddress;

    @BindView(R.id.main_function_location)
    public LinearLayout mMainFunctionLocation;

    @BindView(R.id.lin_return_address_click)
    public LinearLayout mLinReturnAddressClick;

    @BindView(R.id.lin_take_location_click)
    public LinearLayout mLinTakeLocationClick;

    @BindView(R.id.take_parking_address)
    public TextView mTakeParkingAddress;

    @BindView(R.id.tv_time_str)
    public TextView mTvTimeStr;

    @BindView(R.id.rl_time_click)
    public RelativeLayout mRlTimeClick;

    @BindView(R.id.tv_time_icon)
    public ImageView mTvTimeIcon;

    @BindView(R.id.tv_find_your_location)
    public TextView mTvFindYourLocation;

    @BindView(R.id.tv_select_name)
    public StrokeTextView mTvSelectName;

    @BindView(R.id.lin_parkingInfo)
    public LinearLayout mLinParkingInfo;

    @BindView(R.id.rl_center_view)
    public RelativeLayout mRlCenterView;

    @BindView(R.id.return_icon)
    public ImageView mReturnIcon;

    @BindView(R.id.tak_icon)
    public ImageView mTakIcon;

    @BindView(R.id.v_center_view1)
    public View mVCenterView1;

    @BindView(R.id.lottieView)
    public LottieAnimationView mLottieView;

    @BindView(R.id.v_expend)
    public View v_expend;

    /**
     * Created in `onBindData` from `mBottomSheetLayout`; `onCarTypeList` relies on it to set the
     * peek height and collapse the sheet.
     */
    private BottomSheetBehavior<RelativeLayout> mBottomSheetBehavior;

    private HomeActivity homeActivity;

    /**
     * Chosen return parking, or null when none; it changes only through `setChangeData`, and its
     * id feeds car-type queries, the parking picker and order placement.
     */
    public ParkingDetailsInfoEntity returnParking;
    /**
     * Car list adapter; `onCarTypeList` replaces its items and `onNoCarType` clears them.
     */
    private BottomSheetYuyueAdapter adapter;

    /**
     * Last non-empty fence list received; `noEleFence` treats null here as "never loaded" and
     * marks the fence state as failed.
     */
    private List<List<SCSMEleFenceList.EleFenceListBean>> eleFenceList;
    /**
     * Sent as a string with the subscribe-time query.
     */
    public int appointmentType=1;
    private String carCompanyId="";
    /**
     * Delivery type passed to `presenter.querySubscribeTime`.
     */
    public int orderDeliveryType=2;
    /**
     * One-shot flag: when true, the next `checkInEleFence` reports a delivery home page view and
     * then resets it.
     */
    private boolean isReport=false;
    /**
     * Re-queries fences for the saved city code and re-arms the page-view report;
     * `setUserVisibleHint` removes it from the main-thread queue once the fragment is hidden.
     */
    private Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            String DefaultCityCodeString = AppPrefs.getCityCodeSelect();
            presenter.queryEleFences(DefaultCityCodeString);
            isReport=true;
        }
    };
    /**
     * City code taken from preferences in `locationSuccess`; used for fence retries, the time
     * query and order placement.
     */
    private String selectCityCode;
    /**
     * City handed in through arguments; `locationCenter` prefers its coordinates over the device
     * location until the location button clears it.
     */
    private CityEntity cityEntity;
    /**
     * Company ids from the latest car-type response, passed to the parking picker; null after an
     * empty response.
     */
    private List<String> companyIdList;


    /**
     * Time picker built in `onSubScribeTimeData`.
     */
    public OptionsPickerView pvStyleOptions;
    /**
     * Time string sent with car-type queries: replaced with the current time on every query while
     * `carUseKind` is 1, otherwise the picked time with ":00" appended.
     */
    private String selectTime="";
    /**
     * Tab index from arguments; 1 triggers an immediate fence query in `onBindData` and arms the
     * page-view report.
     */
    private int selectTab;

    @Override
    public void initPresenter() {
        presenter = new ScsmPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scsm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept so click handlers can start picker activities for results that come back through
        // `onActivityResult`.
        homeActivity = (HomeActivity) getActivity();
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments leave `selectTab` at 0 and `cityEntity` null.
            selectTab = args.getInt("bundle_data_ext", 0);
            if (selectTab==1){
                isReport= true;
            }
            Parcelable parcelable = args.getParcelable("bundle_data_ext2");
            if (parcelable != null) {
                cityEntity = (CityEntity) parcelable;
            }
        }
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        setOnMapStatusChangeListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A picker result sets `isChangeData` and already re-queries car types, so the next resume
        // skips the reload once; resetting the flag makes later resumes reload again.
        if (!isChangeData){
            getCarTypeList();
        }
        isChangeData=false;
    }

    /**
     * 取车时间，默认当前时间(单位秒)
     */
    public long startTime = System.currentTimeMillis() / 1000;

    /**
     * 还车时间，默认取车时间起24小时
     */
    public long endTime = startTime + 3600 * 24;

    /**
     * Rental time state passed to the time picker and to order placement; replaced by the picker's
     * state and by results from request 3043.
     */
    private RentTimeState mModelData = new RentTimeState();


    /**
     * 汽车使用时间类别
     */
    public int carUseKind = 1;

    /**
     * 计算时间
     */
    private int rentTimeUnit = 3600 * 24;
    /**
     * 当前小时
     */
    private String currentHourText = ResourceUtils.getString(R.string.daily_rent_hour_text);

    /**
     * 当前分钟
     */
    private String currentMinText = ResourceUtils.getString(R.string.daily_rent_min_text);

    @Override
    public HomeActivity getHomeActivity() {
        // Returns null once the fragment is detached, so callers must handle null.
        if (getActivity() != null) {
            return (HomeActivity) getActivity();
        }
        return null;
    }

    /**
     * Marks which fence polygons contain the point, clears the return parking when that set
     * changes, shows the out-of-fence tip, and stores the set for the next call.
     */
    private void checkInEleFence(LatLng currentLatLng) {
        // After a failed fence load it only retries the query; the test runs again once
        // `onEleFenceList` succeeds.
        if (eleFenceError) {
            presenter.queryEleFences(selectCityCode);
            return;
        }
        containsId = new ArrayList<>();
        containsId.clear();
        // Indexes refer to `polygons`, so they are valid only for the current fence load.
        if (polygons!=null&&polygons.size()>0) {
            for (int i = 0; i < polygons.size(); i++) {
                if (polygons.get(i).contains(currentLatLng)) {
                    containsId.add(i);
                }
            }
        }
        //说明当前中心点不在电子围栏内，如果之前在电子围栏内，需要清除还车点
        if (containsId.size() == 0) {
            if (containsIdLast!=null&&containsIdLast.size()>0) {
                clearReturnParking();
            }
        }else{
            //containsId.size()>0
            if(containsIdLast ==null||containsIdLast.size()==0){
                clearReturnParking();
            }else{
                if (containsId.size()!=containsIdLast.size()){
                    clearReturnParking();
                }else{
                    boolean chang=false;
                    for (Integer integer:containsId){
                        if(!containsIdLast.contains(integer)){
                            chang=true;
                        }
                    }
                    if (chang){
                        clearReturnParking();
                    }
                }
            }
        }
        // Hides the tip inside a fence; outside, it shows the "not in range" image with a shake
        // animation.
        boolean showParking = containsId.size() > 0;//true：当前点在电子围栏内，false：当前点在电子围栏外
        if (showParking) {
            mTvSelectTips.setVisibility(View.INVISIBLE);
        } else {
            setSelectTipsAnimation();
            mTvSelectTips.setImageResource(R.drawable.scsm_tips_no);
        }

        if (isReport){
            // Coordinates fall back to 0 and the address to an empty string when no address is
            // known yet.
            RentalEventReporter.getInstance().reportCarDeliveryHomePageView(address != null ? address.getLat() : 0, address != null ? address.getLon() : 0, address != null ? address.getAddress() : "", showParking);
            isReport=false;
        }
        // An empty result empties (or creates) the stored list; otherwise a deep copy is stored.
        // If the copy throws, the exception is only printed and the previous list stays.
        try {
            if (containsId!=null){
                if (containsId.size()==0){
                    if (containsIdLast != null) {
                        containsIdLast.clear();
                    }else{
                        containsIdLast = new ArrayList<>();
                    }
                }else{
                    containsIdLast = DeepCopyUtil.deepCopy(containsId);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Passing null resets the return-address label to its placeholder text and grey colour.
     */
    private void clearReturnParking(){
        setChangeData(null);
    }

    //包含当前中心点的电子围栏下标
    private List<Integer> containsId;
    /**
     * Fence indexes from the previous `checkInEleFence` call, used to detect a change of fence.
     */
    public List<Integer> containsIdLast = null;
    /**
     * Set by `noEleFence` only while no fence list has ever loaded, and cleared by a successful
     * load; while true, `checkInEleFence` re-queries instead of testing.
     */
    public boolean eleFenceError = false;

    /**
     * 当前第一次进入标记
     */
    public boolean isFirst = true;

    /**
     * Pick-up point from reverse geocoding or from the way-point picker; null until one is found,
     * in which case queries and reports send 0 coordinates.
     */
    public SelectAddress address = null;

    /**
     * Zoom used by `locationCenter`.
     */
    public float zoom = 17;

    @OnClick({2131366253, 2131364761, 2131364849, 2131365242, 2131365205})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_function_location:
                // A city passed in that differs from the device's current city is dropped and the
                // press ends without moving, so the next press centers on the device. If it is the
                // same city, it is dropped and the fence query and centering go ahead.
                if (cityEntity!=null){
                    //说明不是同一个城市
                    if (!TextUtils.equals(cityEntity.cityCode, LocationManager.getInstance().getCityCode())) {
                        cityEntity = null;
                        return;
                    }
                    cityEntity = null;
                }
                String DefaultCityCodeString = AppPrefs.getCityCodeSelect();
                presenter.queryEleFences(DefaultCityCodeString);
                locationCenter();
                break;
            case R.id.lin_return_address_click://固定还车点
                // Return parking can only be chosen while the center lies inside at least one
                // fence.
                if (containsId == null || containsId.size() == 0) {
                    return;
                }
                selectReturnParking();
                break;
            case R.id.lin_find_your_location:
                Intent intent = new Intent(homeActivity, SelectWayPointActivity.class);
                intent.putExtra("bundle_data", 1);
                intent.putExtra("bundle_data_ext", 1);
                intent.putExtra("type", 7);
                // The chosen way point comes back through `onActivityResult` with request code
                // 3041.
                homeActivity.startActivityForResult(intent, 3041);
                break;
            case R.id.rl_time_click:
                // Repeated taps within the throttle window are ignored.
                if (!ThrottleGuard.shouldTrigger(R.id.rl_time_click)) {
                    return;
                }
                // Without an address, empty strings are sent for the coordinates.
                String lat="";
                String lon="";
                if (address != null) {
                    lat=String.valueOf(address.getLat());
                    lon=String.valueOf(address.getLon());
                }
                presenter.querySubscribeTime(selectCityCode,orderDeliveryType,lat,lon,"",String.valueOf(appointmentType),carCompanyId);
                break;

        }
    }

    public void locationCenter() {
        // Does nothing when there is no passed city and no device location yet.
        if (cityEntity != null) {
            changePositionAndZoom(cityEntity.getLat(), cityEntity.getLon(), zoom);
        } else {
            if (LocationManager.getInstance() != null && LocationManager.getInstance().getCurLocation() != null) {
                changePositionAndZoom(LocationManager.getInstance().getAMapLat(), LocationManager.getInstance().getAMapLon(), zoom);
            }
        }
    }

    /**
     * 定位成功
     */
    public  void locationSuccess(float zoom) {
        locationCenter();
        selectCityCode =AppPrefs.getCityCodeSelect();
        //获取电子围栏
        presenter.queryEleFences(selectCityCode);
    }

    public void setChangeData(ParkingDetailsInfoEntity entity) {
        this.returnParking = entity;
        if (returnParking!=null){
            // A chosen parking shows its name in the dark colour; null shows the prompt in grey.
            mTvReturnAddress.setTextColor(ResourceUtils.getColor(R.color.n141E25));
            mTvReturnAddress.setText(returnParking.getParkingName());
        }else{
            mTvReturnAddress.setTextColor(ResourceUtils.getColor(R.color.n778690));
            mTvReturnAddress.setText(ResourceUtils.getString(R.string.please_select_return_parking));
        }

    }

    @Override
    public void onEleFenceList(SCSMEleFenceList carTypeList) {
        // A null or empty response leaves the current polygons and fence state untouched.
        if (carTypeList != null && carTypeList.getEleFenceList() != null && carTypeList.getEleFenceList().size() != 0) {
            // The map and polygons are cleared before redrawing, so only indexes from this load
            // stay in the list.
            mMap.clear(true);
            polygons.clear();
            eleFenceList = carTypeList.getEleFenceList();
            for (int i = 0; i < carTypeList.getEleFenceList().size(); i++) {
                List<SCSMEleFenceList.EleFenceListBean> eleFenceListBean = carTypeList.getEleFenceList().get(i);
                // A ring needs at least three points; shorter or null rings are skipped, so a
                // `polygons` index can differ from its `eleFenceList` index.
                if (eleFenceListBean!=null&&eleFenceListBean.size() > 2) {
                    com.amap.api.maps.model.Polygon polygon = MapDrawUtils.drawEleFencePolygon(mMap, eleFenceListBean);
                    polygons.add(polygon);
                }
            }
            eleFenceError = false;
            // Re-tests the current center against the freshly drawn polygons.
            checkInEleFence(this.getCenterLatLng());
        }
    }

    public List<Polygon> polygons = new ArrayList<>();


    @Override
    public void onBindData() {
        super.onBindData();
        if (getActivity() == null) {
            return;
        }
        mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetLayout);
        adapter = new BottomSheetYuyueAdapter(null, 1);
        mRvCarList.setAdapter(adapter);
        mRvCarList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if (selectTab == 1) {
            String DefaultCityCodeString = AppPrefs.getCityCodeSelect();
            presenter.queryEleFences(DefaultCityCodeString);
            if (LocationManager.getInstance().isCityCodeValid()){
                locationCenter();
            }
        }else if (LocationManager.getInstance().isCityCodeValid()){
            locationCenter();
        }

        adapter.setOnItemViewClickListener(new MyBaseAdapterRecyclerView.OnItemViewClickListener<CarTypeListBean>() {
            @Override
            public void onItemClick(CarTypeListBean carTypeListBean, int position, View view) {
                // An order is attempted only for a non-null item of a type other than 1, past the
                // throttle, not full, not limited by booking rules, and only once an address
                // exists; any pending order request is disposed first.
                if (carTypeListBean == null) {
                    return;
                }
                int itemViewType = adapter.getItemViewType(position);
                if (itemViewType == 1) {//说明是1点击无效
                    return;
                }
                if (!ThrottleGuard.shouldTrigger(R.id.select_car_item_layout)) {
                    return;
                }
                if (presenter.placeOrderSubscriber != null && !presenter.placeOrderSubscriber.isDisposed()) {
                    presenter.placeOrderSubscriber.dispose();
                }
                if (carTypeListBean.getFull() == 1) {//有车不可约
                    DialogUtil.ToastMessage("换一辆车试试~~");
                    return;
                }
                if (carTypeListBean.getIsConformRules() == 1) {//预约规则限制
                    DialogUtil.ToastMessage("换一辆车试试~~");
                    return;
                }
                if (address != null) {
                    //预约时间点，时间戳(单位秒)
                    long subscribeTimeStamp = System.currentTimeMillis() / 1000;
                    // Sends an empty parking id when no return parking is chosen.
                    presenter.navigateToPlaceOrder(carTypeListBean.getCarTypeId(), startTime, endTime, returnParking != null ? returnParking.getParkingId() : "", null, null, mModelData, carTypeListBean.getCompanyId(), carUseKind,address.getLat(),address.getLon(), selectCityCode);
                }
            }
        });

        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {
                // bottomSheet 向下移动 slideOffset = 0 到 1 表示向上移动
                // 移动过程一直回调
                int argb = Color.argb((int) (51 * v), 20, 30, 37);
                mVBg.setBackgroundColor(argb);
                HomeActivity activity = getHomeActivity();
            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {

            }
        });
    }

    /**
     * 拖动地图时标记可隐藏提示
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        super.onTouch(motionEvent);
        if (motionEvent.getAction() == motionEvent.ACTION_MOVE){
            canAlpha = true;
        }
    }

    //拖动中是否隐藏提示和地址
    public boolean canAlpha = false;

    @Override
    public void onStatusChangeFinish(boolean isS, boolean isR, CameraPosition cameraPosition) {
        canAlpha = false;
        LatLng latLng = this.getCenterLatLng();
        if (latLng == null) {
            return;
        }
        // The flag is reset right after, so only the move caused by choosing a way point skips
        // geocoding.
        if (!isSelectTakeParking) {
            getAddressByLatLng(latLng);
        }
        isSelectTakeParking = false;
        //移动结束后
        movingFinish();
        checkInEleFence(latLng);
    }

    //选择取车点后移动地图时，不再根据中心点查询地址
    public boolean isSelectTakeParking = false;

    /**
     * Set by picker results so that the following `onResume` skips its car-type reload.
     */
    public boolean isChangeData = false;

    public void movingFinish() {
        // Runs on the UI thread; sets the marker animation's max frame to 95 and jumps to frame
        // 60, the point where `startMoving` caps it.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLottieMapCenter.setMaxFrame(95);
                mLottieMapCenter.setFrame(60);
                mLottieMapCenter.H();
            }
        });
    }


    /**
     * 根据经纬度获取地址
     *
     * @param latLng 经纬度
     */
    private void getAddressByLatLng(LatLng latLng) {
        if (getActivity() == null) {
            return;
        }
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        try {
            GeocodeSearch geocoderSearch = new GeocodeSearch(getActivity());
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

                    if (1000 == rCode) {
                        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                        if (regeocodeAddress == null) {
                            return;
                        }

                        // Cleared first, so if neither an AOI nor a formatted address qualifies,
                        // `address` ends up null and the labels are left as they were.
                        address = null;
                        // 兴趣点
                        List<AoiItem> surroundingAois = regeocodeAddress.getAois();
                        if (surroundingAois != null && surroundingAois.size() > 0) {
                            AoiItem aoiItem = surroundingAois.get(0);
                            if (aoiItem != null) {
                                // 兴趣点中心点
                                LatLonPoint poiPoint = aoiItem.getAoiCenterPoint();

                                if (poiPoint != null) {
                                    LatLng aoiLatLng = new LatLng(poiPoint.getLatitude(), poiPoint.getLongitude());
                                    // The first AOI is used only when its center lies within 50 m
                                    // of the map center; the stored coordinates are still the map
                                    // center's, with the AOI name as the text.
                                    if (AMapUtils.calculateLineDistance(aoiLatLng, latLng) <= 50) {
                                        address = new SelectAddress();
                                        address.setLat(latLng.latitude);
                                        address.setLon(latLng.longitude);
                                        address.setAddress(aoiItem.getAoiName());
                                    }
                                }
                            }
                        }

                        // 当兴趣点不存在时返回街道地址
                        if (address == null && !TextUtils.isEmpty(regeocodeAddress.getFormatAddress())) {
                            address = new SelectAddress();
                            String addressString = regeocodeAddress.getFormatAddress();
                            String town = regeocodeAddress.getProvince();
                            String district = regeocodeAddress.getDistrict();
                            String city = regeocodeAddress.getCity();

                            // Strips the leading region from the street address: with province
                            // "P", city "C" and formatted address "PCD Road 5", "PC" is removed to
                            // leave "D Road 5". Province plus district is tried only when province
                            // plus city does not occur.
                            String ct = town + city;
                            String ad = town + district;

                            if (addressString.contains(ct)) {
                                addressString = addressString.replace(ct, "");
                            } else if (addressString.contains(ad)) {
                                addressString = addressString.replace(ad, "");
                            }

                            address.setAddress(addressString);
                            address.setLon(latLng.longitude);
                            address.setLat(latLng.latitude);

                        }
                        if (address!=null){
                            mTvSelectName.setVisibility(View.VISIBLE);
                            mTvSelectName.setText(address.getAddress());
                            // A new address re-queries car types and swaps the "find your
                            // location" prompt for the pick-up row.
                            getCarTypeList();
                            mTvFindYourLocation.setVisibility(View.GONE);
                            mLinTakeLocationClick.setVisibility(View.VISIBLE);
                            mTakeParkingAddress.setText(address.getAddress());
                        }

                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }

            });

            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);

            String requestKey = "all";

            query.setPoiType(requestKey);

            geocoderSearch.getFromLocationAsyn(query);
        } catch (AMapException e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取车型列表
     */
    private void getCarTypeList() {
        // Uses the city code from preferences rather than `selectCityCode`, sends 0 coordinates
        // without an address, and sends a null parking id without a return parking.
        String returnParkingId = null;
        if (returnParking!=null){
            returnParkingId = returnParking.getParkingId();
        }
        if (carUseKind==1){
            selectTime = TimeUtils.formatDateTime(System.currentTimeMillis());
        }
        presenter.queryCarTypes(AppPrefs.getCityCodeSelect(), carUseKind, selectTime, address != null ? address.getLat() : 0, address != null ? address.getLon() : 0,returnParkingId);
    }

    /**
     * 选择还车
     */
    private void selectReturnParking() {
        // Opens the parking picker with request code 3042, passing the company ids from the last
        // car-type response, the pick-up coordinates, and the current return parking's id and
        // GCJ-02 center.
        Intent intent = new Intent(homeActivity, ParkingActivity.class);
        intent.putExtra("activity", "SCSM");
        intent.putExtra("BACK_TYPE", 0);
        intent.putExtra("IS_SUBSCRIBE", "2");
        ParkingBundleParams params = new ParkingBundleParams();
        params.setType("scsm");
        params.setCompanyIdList(companyIdList);
        if (address != null) {
            params.setLat(address.getLat());
            params.setLon(address.getLon());
        }
        if (returnParking!=null){
            params.setReturnParkingId(returnParking.getParkingId());
            if (returnParking.getCenterPosition()!=null){
                params.setTakeParkingLatLng(new LatLng(returnParking.getCenterPosition().getLatGCJ02(),returnParking.getCenterPosition().getLngGCJ02()));
            }
        }
        intent.putExtra(Constants.BUNDLE_DATA, params);
        homeActivity.startActivityForResult(intent, 3042);
    }

    @Override
    public void noEleFence() {
        // Marks the fence state as failed only if no fence list has ever loaded; a failure after a
        // successful load keeps the old fences.
        if (eleFenceList == null) {
            eleFenceError = true;
        }
    }

    @Override
    public SelectAddress getAddress() {
        return address;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3042) {
            if (data == null) {
                return;
            }
            // Set before the entity check, so even a result without a parking suppresses the next
            // resume reload.
            isChangeData=true;
            ParkingDetailsInfoEntity parkingDetailsInfoEntity = data.getParcelableExtra(Constants.BUNDLE_PARKINGENTITY);
            if (parkingDetailsInfoEntity != null) {
                setChangeData(parkingDetailsInfoEntity);
                getCarTypeList();
            }
        } else if (requestCode == 3043) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            RentTimeState serializableExtra = (RentTimeState) bundle.getSerializable(Constants.MODELDATA_TIME);
            if (serializableExtra != null) {
                setSelectTimeForView(serializableExtra);
            }
        }else if (requestCode == 3041) {
            //选择取车点回调
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            isChangeData=true;
            WayPoint wayPoint = bundle.getParcelable("bundle_data_ext");
            if (wayPoint != null) {
                // Stops the camera move below from reverse-geocoding over the chosen address; the
                // existing `address` object is reused if present, and the current zoom is kept.
                isSelectTakeParking=true;
                if (address==null){
                    address=new SelectAddress();
                }
                address.setLat(wayPoint.getLat());
                address.setLon(wayPoint.getLon());
                address.setAddress(wayPoint.getAddress());
                changePositionAndZoom(wayPoint.getLat(), wayPoint.getLon(), getCurZoom());
                mTvSelectName.setVisibility(View.VISIBLE);
                mTvSelectName.setText(address.getAddress());
                getCarTypeList();
                mTvFindYourLocation.setVisibility(View.GONE);
                mLinTakeLocationClick.setVisibility(View.VISIBLE);
                mTakeParkingAddress.setText(address.getAddress());
            }
        }
    }

    @Override
    public void cityChanged(String selectCityCode) {

    }

    @Override
    public void onLocationStart() {

    }

    @Override
    public void onLocationDone() {

    }

    @Override
    public void onFirstLocationSuccess() {
        // Centers at zoom 17 and starts the fence query.
        locationSuccess(17);
    }

    /**
     * 首次进来地图拉到定位
     */
    @Override
    public void onFirstChange(CameraPosition mapLocation) {
        startMoving();
    }

    //移动地址请求之前
    public void startMoving() {
        // Runs on the UI thread and caps the marker animation at frame 60 for the moving phase;
        // `movingFinish` later plays frames 60 to 95.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mStatus== mapcenter.MapCenterState.loading){
                    mLottieMapCenter.k();
                }
                mStatus= mapcenter.MapCenterState.moving;
                mLottieMapCenter.setMaxFrame(60);
                mLottieMapCenter.y();
            }
        });
    }

    /**
     * 显示所选时间
     */
    public void setSelectTimeForView(RentTimeState serializableExtra) {
        // The local `selectTime` shadows the field, so this updates only `mModelData`,
        // `carUseKind` and the label, not the time sent with car-type queries. Times of six
        // characters or fewer give an empty display time; kind 1 shows the "now" text instead.
        if (serializableExtra != null) {
            mModelData = serializableExtra;
            String selectDate = serializableExtra.getStartDateHome();
            String selectTime = serializableExtra.getStartTimeTempHome();
            String showTimeStr = "";
            if (selectTime.length() > 6) {
                String timeOne = selectDate + setTimeHourChange(selectTime).trim();
                showTimeStr = timeOne;
            }
            String carUseT = String.format(ResourceUtils.getString(R.string.daily_rent_scsm), showTimeStr);
            carUseKind = serializableExtra.getCarUseKind();
            if (serializableExtra.getCarUseKind() == 1) {
                mTvTimeStr.setText(ResourceUtils.getString(R.string.now_scsm));
            } else {
                if (!TextUtils.isEmpty(carUseT)) {
                    mTvTimeStr.setText(carUseT);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Drops a pending fence reload while the tab is hidden.
        if (!isVisibleToUser){
            //暂时不加载了
            AsyncTaskUtils.removeMainThreadTask(LOAD_DATA);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        super.onCameraChange(cameraPosition);
        // Hides the tip and the address name only while a user drag is under way.
        if (canAlpha){
            mTvSelectTips.setVisibility(View.INVISIBLE);
            mTvSelectName.setVisibility(View.INVISIBLE);
        }
    }

    private void setSelectTipsAnimation() {
        if (getActivity() == null) {
            return;
        }
        mTvSelectTips.setVisibility(View.VISIBLE);
        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.scsm_select_tips_anim);
        // Replays the shake animation each time the center is found outside every fence.
        mTvSelectTips.setAnimation(shake);
    }

    @Override
    public void onCarTypeList(CarTypeList carTypeList) {
        // Null or empty lists take the no-car path, which reports the choice as unavailable.
        if (carTypeList == null || carTypeList.getCarTypeList() == null || carTypeList.getCarTypeList().size() == 0) {
            onNoCarType();
            return;
        }
        List<String> carTypeNameList = new ArrayList<>();
        for (CarTypeListBean carTypeListBean : carTypeList.getCarTypeList()) {
            // Each report entry is brand, series, a middle dot and the seat count with the seat
            // label.
            carTypeNameList.add(carTypeListBean.getBrand() + carTypeListBean.getSeries() + "·" + carTypeListBean.getSeats() + ResourceUtils.getString(R.string.seat_text));
        }
        RentalEventReporter.getInstance().reportCarDeliveryLocationChoose(address != null ? address.getLat() : 0, address != null ? address.getLon() : 0, address != null ? address.getAddress() : "", true, carTypeNameList);
        v_expend.setVisibility(View.VISIBLE);
        companyIdList=carTypeList.getCompanyIdList();
        mIvChangeDefault.setVisibility(View.GONE);
        adapter.setTravelCard(carTypeList.getUocUserCardBanner());
        adapter.replace(carTypeList.getCarTypeList());
        // Shows the sheet collapsed at a 305 dp peek height so the list is partly visible.
        int peekHeight = DisplayUtils.dpToPxInt(305);
        mBottomSheetBehavior.setPeekHeight(peekHeight);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }

    @Override
    public void onNoCarType() {
        RentalEventReporter.getInstance().reportCarDeliveryLocationChoose(address != null ? address.getLat() : 0, address != null ? address.getLon() : 0, address != null ? address.getAddress() : "", false, null);
        mIvChangeDefault.setVisibility(View.VISIBLE);
        adapter.setTravelCard(null);
        adapter.clear();
        // Cleared so the parking picker then gets no company filter.
        companyIdList=null;
        v_expend.setVisibility(View.GONE);
    }

    private String setTimeHourChange(String selectTime) {
        // Turns picker text like "10<hour>30<min>" into "10:30" by replacing the hour label with a
        // colon and dropping the minute label.
        return selectTime.replace(currentHourText, ":").replace(currentMinText, "");
    }

    @Override
    public void onSubScribeTimeData(DailyRentTakeCarTimeBean data) {

        if (getActivity() == null){
            return;
        }
        mModelData.setSendCarToUser(true);
        timeViewDialog = new DailyRentTimePicker(getActivity(), mModelData);
        //日租
        mModelData.setCurrentFromPage("DailyRentManager");
        //最晚预约时间，即为 最晚取车时间
        int latestReservationTime = data.getLatestReservationTime();
        pvStyleOptions = timeViewDialog.buildPicker(data);
        timeViewDialog.setCallback(new DailyRentTimePicker.PickerCallback() {
            @Override
            public void onPicked(RentTimeState modeldata) {
                String selectDate = modeldata.getStartDateHome();
                String selectTime = modeldata.getStartTimeTempHome();
                String startTimeStr = modeldata.getmStartTime();
                carUseKind = modeldata.getCarUseKind();
                String YMStr = TimeUtils.getDateString(startTimeStr, latestReservationTime + 1);

                String timeOne = YMStr + " " + setTimeHourChange(selectTime);
                List<String> lastMonth = TimeUtils.getDateList();

                // The first two entries of the date list are shown as "today" and "tomorrow";
                // other dates stay as they are.
                for (int i = 0; i < lastMonth.size(); i++) {
                    String s = lastMonth.get(i);
                    if (s.equals(selectDate) && i == 0) {
                        selectDate = ResourceUtils.getString(R.string.daily_rent_today);
                    }
                    if (s.equals(selectDate) && i == 1) {
                        selectDate = ResourceUtils.getString(R.string.daily_rent_tomorrow);
                    }
                }
                String showTimeStr = "";
                if (selectTime.length() > 6) {
                    showTimeStr = selectDate + setTimeHourChange(selectTime).trim();
                }
                // Adds seconds to "date HH:mm", and the result becomes the time sent with car-type
                // queries.
                String timeSave = timeOne + ":00";
                TabSCSMFragment.this.selectTime=timeSave;
                //去保存时间
                startTime = TimeUtils.parseDateTimeMillis(timeOne) / 1000;
                endTime = startTime + rentTimeUnit * 1;
                // Milliseconds, stored as a string in the time state for upload.
                long storeTimeLong = TimeUtils.parseDateTimeMillis(timeOne);
                String storeTimeStr = storeTimeLong + "";
                //赋值给实体
                if (!TextUtils.isEmpty(storeTimeStr)) {
                    mModelData.setTimeUpLoad(storeTimeStr);
                }
                if (!TextUtils.isEmpty(timeSave)) {
                    mModelData.setUserTime(timeSave);
                }

                String carUseT = String.format(ResourceUtils.getString(R.string.daily_rent_scsm), showTimeStr);
                if (carUseKind == 1) {
                    mTvTimeStr.setText(ResourceUtils.getString(R.string.now_scsm));
                } else {
                    if (!TextUtils.isEmpty(carUseT)) {
                        mTvTimeStr.setText(carUseT);
                    }
                }
                mModelData.setShowTime(carUseT);
                getCarTypeList();
            }

            @Override
            public void onCancel() {

            }
        });
        // Replaces the field with the picker's own state, so the pick callback writes into the
        // object the picker holds.
        mModelData = timeViewDialog.getRentState();
    }

    private DailyRentTimePicker timeViewDialog;

    /**
     * Pauses and destroys the map view, so the map must not be used afterwards.
     */
    public void destroyMap() {
        if (mMap != null) {
            mMap.removecache();
        }
        if (mMapView != null) {
            mMapView.onPause();
            mMapView.onDestroy();
        }
    }

}
