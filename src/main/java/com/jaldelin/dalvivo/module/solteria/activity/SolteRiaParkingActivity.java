/*
 * Lets the user pick a pickup or return parking lot on an AMap map, or open navigation to it.
 * Intent extras are read in initData2, and the presenter loads lots into the model.
 * setBindParkingList draws them through SolteRiaMarkerOverlay on a background thread and picks one
 * lot. updateSelectedParking asks for that lot's details, and onParkingData fills the bottom card
 * from them. A search panel runs city-limited POI searches and keeps a saved history, and a chosen
 * result is centred on the map with its own marker. The confirm button either opens a map-app
 * chooser for the lot the caller passed in, or returns the chosen lot with result code 1001.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import app.map.listener.CameraChangeListener;
import app.map.listener.MapFinishListener;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.PointBean;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.entity.MapItem;
import com.jaldelin.dalvivo.entity.SearchHistoryBean;
import com.jaldelin.dalvivo.module.home.view.MarqueeTextView;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.TimeFrameTimeBean;
import com.jaldelin.dalvivo.module.parking.view.marker.SolteRiaMarkerOverlay;
import com.jaldelin.dalvivo.module.lanlavia.view.BottomMapSelectDialog;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaParkingModel;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.adapter.FlowTagAdpter;
import com.jaldelin.dalvivo.ui.adapter.SearchAdapter;
import com.jaldelin.dalvivo.ui.view.CircleBgAnimView;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.marqueeview.MarqueeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.solteria.contract.ParkingContract;

import app.presenter.ParkingDetailPresenter;

import app.certification2.ReportEvents;

import app.common.AudioPlayer;
import app.common.AppPrefs;
import app.common.DisplayUtils;
import app.common.MapAppFinder;
import common.SearchHistoryManager;
import common.StringUtils;

import app.common2.StringUtil;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves as the View2 side of ParkingContract and also handles marker taps, map taps and
 * camera-change callbacks for the map set up in setupMap.
 */
public class SolteRiaParkingActivity extends MapActivity<ParkingDetailPresenter> implements ParkingContract.View2, AMap.OnMarkerClickListener, AMap.OnMapClickListener, CameraChangeListener, View.OnClickListener {
    /**
     * Zoom used by showPoiOnMap when it centres the map on a chosen search result; it is wider
     * than the 17f used for parking lots.
     */
    public static final float SEARCH_ZOOM_LEVEL = 13.0f;
    /**
     * Last list loaded from SearchHistoryManager in showSearchHistory. The result-list click
     * handler scans it for duplicates and only adds history while it is non-null.
     */
    public List<SearchHistoryBean> searchHistory;
    public Context activityContext;
    /**
     * "1" selects the pickup texts and the "parkingid" result key; any other value selects the
     * return variants.
     */
    public String type = "";
    @BindView(R.id.img_searchPicture)
    public ImageView imgSearchPicture;
    @BindView(R.id.et_search)
    public TextView mTvSearch;
    @BindView(R.id.cv_title)
    public View mCvTitle;
    @BindView(R.id.return_et_search)
    public EditText mEtSearch;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.ll_deleteForSearch)
    public LinearLayout llDelete;
    @BindView(R.id.search_activity_layout)
    public LinearLayout searchActivityLayout;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;
    @BindView(R.id.dialog_layer)
    public View dialog_layer;
    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;
    @BindView(R.id.img_parking_details)
    public ImageView imgParkingDetails;
    @BindView(R.id.parking_details)
    public RelativeLayout parking_details;
    public int parkingDetailsWidth;
    /**
     * Snapshot of the overlay's markers, taken by refreshMarkers on the background thread.
     */
    public CopyOnWriteArrayList<Marker> markers;
    /**
     * Read inside the background runnable in refreshMarkers as well as on the UI thread, and
     * created lazily by getOrCreateMarkerManager or showParkingMarkers.
     */
    public volatile SolteRiaMarkerOverlay markerManager;
    @BindView(R.id.sh_layout)
    public LinearLayout sh_Layout;
    @BindView(R.id.sh_reyclerView)
    public NoScrollRecyclerview sh_reyclerView;
    @BindView(R.id.urp_tv_sure)
    public TypefaceTextView urpTvSure;
    @BindView(R.id.urp_tv_parking_name)
    public MarqueeTextView urpTvParkingName;
    @BindView(R.id.urp_tv_content)
    public TypefaceTextView urpTvContent;
    @BindView(R.id.urp_tv_Hours10)
    public TypefaceTextView urpTvHours10;
    @BindView(R.id.show_more_layout)
    public LinearLayout showMoreLayout;
    @BindView(R.id.transitionView)
    public CircleBgAnimView transitionView;
    public TranslateAnimation bottomAnimation;
    /**
     * Last refresh posted by showParkingMarkers, kept so that a newer data set can cancel a
     * pending one before it runs.
     */
    public Runnable refreshRunnable;
    public FlowTagAdpter flowTagAdapter;
    public List<SearchHistoryBean> shortSearchHistory = new ArrayList<>();
    /**
     * With more than this many history entries, only the first three are shown until "show more"
     * is tapped.
     */
    public final int  maxHistoryCount = 3;
    /**
     * True when the lot shown in the card is the one the caller passed in (initialParkingId); it
     * switches the confirm button between navigation and returning a result.
     */
    public boolean isTargetParking;
    /**
     * Coordinates of the selected lot, copied in updateSelectedParking. openMapSelectDialog only
     * acts when both are above zero, so it does nothing while they are still 0.
     */
    public double lat, lon;
    public ParkingListBean selectedParking;
    public SolteRiaParkingModel model;
    /**
     * Set by both search and history item clicks; showPoiOnMap only adds a search marker when it
     * is true.
     */
    public boolean fromSearchSelection;
    public Marker searchMarker;
    /**
     * Id of the lot to preselect and return. setMarkerSelect clears it to "", and
     * updateSelectedParking refills it from the selection after the first locate.
     */
    public String parkingId;
    public String orderId;//订单ID
    public String companyId = "";//公司ID
    public String selectedParkingId;//选中的停车场 ID
    public LatLng currentLatLng;//当前的坐标
    public String cityCode;
    /**
     * Mirrors whether the search box is empty, so late POI responses can be dropped after the user
     * clears the text.
     */
    public boolean isInputEmpty;
    /**
     * Stops the scroll listeners from cancelling focus more than once per scroll; onScrolled
     * resets it.
     */
    public boolean searchCancelled;
    public String searchCityCode;
    public String searchKeyword;
    public SearchAdapter searchAdapter;
    /**
     * Only the first marker refresh passes parkingId as preselected; later refreshes pass "".
     */
    public boolean isFirstLoad = true;
    /**
     * The first updateSelectedParking call moves the camera and leaves parkingId alone; later
     * calls copy the selected id instead.
     */
    public boolean isFirstLocate = true;
    public Marker selectedMarker;
    /**
     * Fixed copy of the caller's "parkingid" extra, because parkingId itself changes as the user
     * selects lots.
     */
    public String initialParkingId;
    public int takeCarType;
    /** 取/还车地点名称 */
    public String parkingName;
    /** 取车时间／还车时间 */
    public String pickupTime;
    public String endBackTime;
    public String carTypeId;
    public String distanceText; //去往停车场距离
    public String phone;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_parking;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        activityContext = this;
        model = new SolteRiaParkingModel();
        type = getIntent().getStringExtra("TYPE");
        companyId = getIntent().getStringExtra("companyId");
        orderId = getIntent().getStringExtra("orderId");
        parkingId = getIntent().getStringExtra("parkingid");
        searchCityCode = getIntent().getStringExtra("cityCode");
        takeCarType = getIntent().getIntExtra("takeCarType", 2);
        if (StringUtil.isEmpty(searchCityCode)) {
            searchCityCode = AppPrefs.getCityCodeSelect();
        }
        initialParkingId = getIntent().getStringExtra("parkingid");
        parkingName = getIntent().getStringExtra("parkingName");
        pickupTime = getIntent().getStringExtra("time");
        endBackTime = getIntent().getStringExtra("endBackTime");
        carTypeId = getIntent().getStringExtra("carTypeId");
        phone = getIntent().getStringExtra("phone");
        initView();
        initSearchList();
        ReportEvents.reportParkingPageView();
    }

    public final void initView() {
    }

    @Override
    public void setupMap() {
        super.setupMap();
        // Moves the map's centre point to the horizontal middle and one third down the screen, so
        // camera moves land targets there. On a 1080×2340 screen that point is (540, 780).
        aMap.setPointToCenter(DisplayUtils.getScreenWidth() / 2, DisplayUtils.getScreenHeight() / 3);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        setOnMapStatusChangeListener(this);
    }

    /**
     * Runs on a background thread from showParkingMarkers. It lets the overlay draw again and
     * preselects parkingId only on the very first load, so later redraws do not reselect the
     * intent's lot.
     */
    private void refreshMarkers() {
        markerManager.setCleared(false);
        markerManager.setSelectedParkingId(isFirstLoad ? parkingId : "");
        isFirstLoad = false;
        markers = markerManager.getMarkers();
    }

    /**
     * Creates the overlay without data on first use, so setMarkerSelect can add a marker before
     * any list has arrived.
     */
    public final SolteRiaMarkerOverlay getOrCreateMarkerManager() {
        if (markerManager == null) {
            markerManager = new SolteRiaMarkerOverlay(this, null, aMap);
        }
        return markerManager;
    }


    @SensorsDataInstrumented
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.rl_back, R.id.show_more_layout, R.id.cv_title, R.id.urp_tv_sure, R.id.img_parking_details, R.id.lin_back, R.id.ll_deleteForSearch, R.id.lin_top, R.id.to_map})
    @Override
    public void onClick(View v) {
        // Each branch adjusts the search panel, title bar or bottom card; the click is then passed
        // to analytics whichever branch ran.
        switch (v.getId()) {
            case R.id.rl_back:
                hideKeyboard();
                finish();
                break;
            case R.id.lin_back:
                finish();
                break;
            case R.id.lin_top:
            case R.id.cv_title:
                // Opening search from the title hides the title bar and stops any slide-in still
                // running on the bottom card.
                rl_title.setVisibility(View.GONE);
                ll_bottom.clearAnimation();
                showSearchPanel();
                hideKeyboard();
                break;
            case R.id.urp_tv_sure:
                // isTargetParking comes from the latest onParkingData: the caller's own lot opens
                // the map-app chooser, and any other lot is returned as the new choice.
                if (isTargetParking) {
                    openMapSelectDialog();
                } else {
                    returnToCaller();
                }
                break;
            case R.id.img_parking_details:
                // Needs details already loaded with a non-empty id; the id is appended to the H5
                // parking-detail URL.
                if (parkingDetails != null && !TextUtils.isEmpty(parkingDetails.getParkingId())) {
                    Intent intent = new Intent(SolteRiaParkingActivity.this, WebActivity.class);
                    intent.putExtra("url", Constants.H5.PARKING_DETAIL + parkingDetails.getParkingId());
                    startActivity(intent);
                }
                break;
            case R.id.ll_deleteForSearch:
                ll_bottom.clearAnimation();
                // Clears both the title text and the search box, then removes the search marker,
                // so the map no longer shows the old result.
                mTvSearch.setText("");
                showSearchPanel();
                mCvTitle.setVisibility(View.GONE);
                mEtSearch.setText("");
                if (searchMarker != null) {
                    searchMarker.remove();
                    searchMarker = null;
                }
                break;
            case R.id.to_map:
                hideSearchPanel();
                mCvTitle.setVisibility(View.VISIBLE);
                break;
            case R.id.show_more_layout:
                showSearchHistory(true);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * 返回调用页面
     */
    public final void returnToCaller() {
        // Puts the time fields and the lot name on the result, and puts the id under "parkingid"
        // for pickup or "returnParkingId" for return. endBackTime travels under the "TimeCount"
        // key.
        Intent intent = new Intent();
        intent.putExtra("time", pickupTime);
        intent.putExtra("TimeCount", endBackTime);
        intent.putExtra("parkingName", parkingName);
        if (TextUtils.equals(type, "1")) {
            intent.putExtra("parkingid", parkingId);
        } else {
            intent.putExtra("returnParkingId", parkingId);
        }
        setResult(1001, intent);
        finish();
    }
    public final void hideKeyboard() {
        // peekDecorView returns null if the window has no decor yet; in that case there is no
        // token and nothing to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onBindData() {
        locationMap();
    }

    @Override
    public void locationMap() {
        // With no located city code yet, nothing is requested here; onFirstLocationSuccess makes
        // the request once a location exists.
        if (!CheckLogicUtil.isEmpty(LocationManager.getInstance().getCityCode())) {
            requestNearbyParking(17f);
        }
    }

    @Override
    public void onFirstLocationSuccess() {
        requestNearbyParking(17f);
    }

    /**
     * 展示停车场标记
     */
    public final void showParkingMarkers(List<ParkingListBean> parkingLists) {
        // A null or empty list returns early, so the markers already drawn stay on the map.
        if (parkingLists == null || parkingLists.size() == 0) {
            return;
        }
        if (markerManager == null) {
            markerManager = new SolteRiaMarkerOverlay(this, parkingLists, aMap);
        } else {
            // Cancels a refresh that has not run yet, so two runnables cannot rebuild markers from
            // different lists.
            if (refreshRunnable != null) {
                AsyncTaskUtils.removeBackgroundThreadTask(refreshRunnable);
            }
            // The overlay is marked cleared before it gets new data; refreshMarkers sets it back
            // to false when it runs on the background thread.
            markerManager.setCleared(true);
            markerManager.setData(parkingLists);
        }
        AsyncTaskUtils.runOnBackgroundThread(refreshRunnable = new Runnable() {
            @Override
            public void run() {
                refreshMarkers();
            }
        });

    }

    /**
     * 记录当前的marker和bean实体
     */
    public void setCurrentMarker(Marker marker, ParkingListBean list) {
        // The list argument must be non-null, because its id is read straight away.
        selectedMarker = marker;
        selectedParking = list;
        selectedParkingId = list.getParkingId();
    }

    /**
     * marker点击
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Plays the selection sound on the UI thread, then handles the tap at once without waiting
        // for it.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AudioPlayer.playRaw(R.raw.selecter_car);
            }
        });

        // Every marker on this map is expected to carry a Bundle as its object. A marker without
        // one is ignored.
        Bundle bundle = (Bundle) marker.getObject();

        // A marker whose bundle has no ParkingListBean, or has no bundle, falls through and still
        // returns true, consuming the tap.
        if (bundle != null && bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY) != null) {
            Parcelable parcelable = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
            if (parcelable instanceof ParkingListBean) {
                ParkingListBean selectParkingEntity = (ParkingListBean) parcelable;
                if (selectedParking != null) {
                    if (selectedParking.getParkingId() != null) {
                        // A second tap on the lot that is already selected opens its H5 detail
                        // page with the fromSolteRia flag and returns false instead of
                        // reselecting.
                        if (selectedParking.getParkingId().equals(selectParkingEntity.getParkingId())) {
                            Intent intent = new Intent(SolteRiaParkingActivity.this, WebActivity.class);
                            intent.putExtra("url", Constants.H5.PARKING_DETAIL + selectedParking.getParkingId() + "&fromSolteRia=true");
                            startActivity(intent);
                            return false;
                        }
                    }
                    // Redraws the previous lot as unselected before the new one takes over, so
                    // only one marker looks selected.
                    setMarkerSelect(selectedParking, false);
                }

                selectedParking = selectParkingEntity;
                if (selectedParking != null) {
                    distanceText = calculateDistance(selectedParking.getLat(), selectedParking.getLon());
                    // The tapped marker is removed because setMarkerSelect adds a fresh animated
                    // marker for the same lot.
                    marker.remove();
                    selectedParking.setWorkTime(0);
                    // distanceText comes from String.valueOf on a float distance in metres, so
                    // parseFloat reads it back; for example "1234.5" becomes 1234.5f.
                    selectedParking.setDistance(Float.parseFloat(distanceText));
                    selectedMarker = setMarkerSelect(selectedParking, true);
                    updateSelectedParking(selectedParking);
                }
            }
        }

        return true;
    }

    @Override
    public void onStatusChangeFinish(boolean isGesture, boolean isAnimated, CameraPosition var3) {
    }


    @Override
    public void onFirstChange(CameraPosition var3) {

    }

    /**
     * Returns null when there is no overlay or it holds no marker list; getScreenParkings receives
     * it as passed.
     */
    public final CopyOnWriteArrayList<Marker> getMarkerList(){
        if(markerManager!=null&&markerManager.getMarkers()!=null)
        {
            return markerManager.getMarkers();
        }
        return null;
    }
    /**
     * marker 选中与取消选中效果
     * 单选功能。
     */
    public Marker setMarkerSelect(ParkingListBean parkingListBean, boolean isChoose) {
        // Removes the previously selected marker and clears parkingId, then asks the overlay for a
        // new marker in the requested state. If chosen, it shifts the camera so the marker is not
        // too low, then reports the straight-line distance from the current location when one
        // exists.
        Marker markerIsExist = null;
        if (selectedMarker != null) {
            selectedMarker.remove();
            selectedMarker = null;
            parkingId = "";
        }
        markerIsExist = getOrCreateMarkerManager().addAnimatedMarker(parkingListBean, isChoose);
        if (isChoose && markerIsExist != null) {
            final double offset = calculateMarkerOffset(markerIsExist.getPosition());
            // A positive offset means the marker sits below the 60% line of the visible area;
            // markers at or above it leave the camera still.
            if (offset > 0) {
                moveCameraWithOffset(offset, parkingListBean.getLon(), getCurZoom());
            }
        }
        AMapLocation location = LocationManager.getInstance().getCurLocation(); // 当前位置
        if (location != null) {
            float distance = AMapUtils.calculateLineDistance(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(parkingListBean.getLatitude(), parkingListBean.getLongitude()));
            ReportEvents.reportReturnParkingClick(distance, parkingListBean.getParkingId());
        }

        return markerIsExist;
    }

    /**
     * 移动镜头偏移距离
     */
    public final void moveCameraWithOffset(double offset, double longitude, float zoom) {
        // Moves the camera target south by the offset and uses the lot's longitude while keeping
        // the zoom, so the marker rises on screen by the same latitude span.
        double mLatitude = getMap().getCameraPosition().target.latitude - offset;
        changePositionAndZoom(mLatitude, longitude, zoom);
    }

    /**
     * 计算偏移距离
     */
    public final double calculateMarkerOffset(LatLng latLng) {
        final LatLngBounds bounds = getMap().getProjection().getVisibleRegion().latLngBounds;
        final double halfLatSize = bounds.northeast.latitude - bounds.southwest.latitude;
        return bounds.southwest.latitude + halfLatSize * 6 / 10 - latLng.latitude;
    }

    @Override
    public void initViews() {
        // The presenter shares aMap and the same model instance, and setBindParkingList later
        // reads that model. An intent-supplied id gets its details fetched straight away.
        presenter = new ParkingDetailPresenter(this,aMap,model);
        if(!TextUtils.isEmpty(parkingId)){
            presenter.requestParkingDetails(parkingId, searchCityCode, carTypeId, takeCarType);
        }
    }

    @Override
    public void setBindParkingList() {
        // Clears the map, then draws only the lots the model reports for the current screen. It
        // keeps the lot matching parkingId, falls back to the first lot when nothing is selected,
        // and then refreshes the card.
        final List<ParkingListBean> parkingList = this.model.getParkingList();
        if (parkingList != null && parkingList.size() > 0) {
            aMap.clear(true);
            showParkingMarkers(model.getScreenParkings(this, aMap, getMarkerList()));
            int parkingSize = parkingList.size();
            if(!TextUtils.isEmpty(parkingId)){
                for (int i = 0; i < parkingSize; i++) {
                    ParkingListBean parkingListBean = parkingList.get(i);
                    if(!TextUtils.isEmpty(parkingListBean.getParkingId())){
                        if (TextUtils.equals(parkingId,parkingListBean.getParkingId())) {
                            this.selectedParking = parkingListBean;
                            break;
                        }
                    }
                }
            }
            // An earlier selection that is still set is kept even when parkingId matched nothing.
            if(selectedParking==null){
                this.selectedParking = parkingList.get(0);
            }
        }
        updateSelectedParking(selectedParking);
    }

    /**
     * 计算距离
     * */
    public final String calculateDistance(double lat,double lon){
        // Starts from the live location when it is valid. Otherwise it uses the latitude and
        // longitude keys of the JSON saved in preferences, or (0, 0) if those are missing. The
        // result is a straight-line distance in metres, as a string.
        double endLatitude = 0;
        double endLongitude = 0;
        double startLatitude = 0;
        double startLongitude = 0;
        if (LocationManager.getInstance().isLocationValid()) {
            startLatitude = LocationManager.getInstance().getAMapLat();
            startLongitude = LocationManager.getInstance().getAMapLon();
        } else {
            String demo = AppPrefs.getShowParkingListVersion();
            if (!TextUtils.isEmpty(demo)) {
                JSONObject jsonObject = JSON.parseObject(demo);
                if (jsonObject != null) {
                    if (jsonObject.containsKey("latitude") && jsonObject.containsKey("longitude")) {
                        startLatitude = jsonObject.getDoubleValue("latitude");
                        startLongitude = jsonObject.getDoubleValue("longitude");
                    }
                }
            }
        }
        endLatitude =lat;
        endLongitude = lon;
        LatLng startPoint = new LatLng(startLatitude, startLongitude);
        LatLng endPoint = new LatLng(endLatitude, endLongitude);
        return String.valueOf(AMapUtils.calculateLineDistance(endPoint, startPoint));
    }

    /**
     * 停车场详情刷新bottomsheet
     */
    public final void updateSelectedParking(ParkingListBean info) {
        // The argument is only checked for null; every value shown comes from the selectedParking
        // field. The details request answers through onParkingData.
        if (info == null)
            return;
        if (selectedParking != null) {
            lat = selectedParking.getLat();
            lon = selectedParking.getLon();
            parkingName = selectedParking.getParkingName();
            if (!isFirstLocate) {
                parkingId = selectedParking.getParkingId();
            } else {
                isFirstLocate = false;
                // The first selection also centres the camera on the lot at zoom 17, and parkingId
                // keeps the intent's value that time.
                changePositionAndZoom(new LatLng(lat, lon), 17f, new MapFinishListener() {
                    @Override
                    public void onFinish() {
                    }
                });
            }
            // Stops any slide-in still running so that onParkingData can start a new one.
            ll_bottom.clearAnimation();
            if(!TextUtils.isEmpty(selectedParking.getParkingId())){
                presenter.requestParkingDetails(selectedParking.getParkingId(), searchCityCode, carTypeId, takeCarType);
            }
        }
    }

    public ParkingDetailsInfoEntity parkingDetails;

    @Override
    public void onParkingData(ParkingDetailsInfoEntity entity) {
        if (entity == null) {
            return;
        }
        this.parkingDetails = entity;

        String parkingId = entity.getParkingId();
        // Compares with the caller's original id, not the current parkingId, so the button text
        // reflects whether the lot on show is the lot the caller sent.
        if (TextUtils.equals(initialParkingId, parkingId)) {
            isTargetParking = true;
            if (TextUtils.equals(type, "1")) {//期望取车
                urpTvSure.setText(ResourceUtils.getString(R.string.to_get_parking_text));
            } else {//期望还车
                urpTvSure.setText(ResourceUtils.getString(R.string.to_return_parking_text));
            }
        } else {
            isTargetParking = false;
            if (TextUtils.equals(type, "1")) {//期望取车
                urpTvSure.setText(ResourceUtils.getString(R.string.select_the_get_point));
            } else {//期望还车
                urpTvSure.setText(ResourceUtils.getString(R.string.select_the_return_point_whole_rent));
            }
        }
        // Caches the card width on its next layout and then removes itself, so it runs once per
        // onParkingData call.
        parking_details.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                parkingDetailsWidth = parking_details.getWidth();
                parking_details.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // After 100 ms it measures the details icon unconstrained and caps the name's width to fit
        // beside it. For example, a 900 px card and a 60 px icon give 900 - 60 - 10 = 830 px.
        imgParkingDetails.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgParkingDetails.measure(0, 0);
                int imgParkingDetailsWidth = imgParkingDetails.getMeasuredWidth();
                int maxWidth = parkingDetailsWidth - imgParkingDetailsWidth;
                urpTvParkingName.setMaxWidth(maxWidth - 10);
            }
        }, 100);

        if (!TextUtils.isEmpty(entity.getParkingFormDesc())) {
            // When a form description exists, the name is shown as that description plus "停车场："
            // and the lot name.
            urpTvParkingName.setText(entity.getParkingFormDesc() + "停车场：" + entity.getParkingName());
        } else {
            urpTvParkingName.setText(entity.getParkingName());
        }

        if (!TextUtils.isEmpty(entity.getOfficialDesc())) {
            urpTvContent.setText(entity.getOfficialDesc());
        } else {
            urpTvContent.setText(entity.getParkingAddress());
        }

        // Each non-null business-hours frame is formatted and followed by two spaces. With no
        // frame list, the single service start and end pair is used instead.
        String businessHours10Str = "";
        List<TimeFrameTimeBean> closeTimeFrameBeanList = entity.businessHoursList;
        if (closeTimeFrameBeanList != null && closeTimeFrameBeanList.size() > 0) {
            for (TimeFrameTimeBean serviceTime : closeTimeFrameBeanList) {
                if (serviceTime != null) {
                    businessHours10Str = businessHours10Str + formatBusinessHours(serviceTime.getStartTime(), serviceTime.getEndTime()) + "  ";
                }
            }
        } else {
            String serviceStartTime = entity.getServiceStartTime();
            String serviceEndTime = entity.getServiceEndTime();
            businessHours10Str = formatBusinessHours(serviceStartTime, serviceEndTime);
        }
        if (businessHours10Str != null) {
            urpTvHours10.setTextColor(ResourceUtils.getColor(R.color.n272828));
            urpTvHours10.setText(businessHours10Str);
        }
        ll_bottom.setVisibility(View.VISIBLE);
        // The card slides up from its own current height; a height of 0 makes it appear without
        // moving.
        int height = ll_bottom.getHeight();
        bottomAnimation = new TranslateAnimation(0, 0, height, 0);
        bottomAnimation.setDuration(300);
        ll_bottom.setAnimation(bottomAnimation);
        ll_bottom.startAnimation(bottomAnimation);

        //tips
        MarqueeView confirmNewTip10Text = viewHolder.getView(R.id.confirm_new_tip_text);
        // The marquee starts with the tips text in every case; the tips card is only visible when
        // that text is non-empty.
        String tips = entity.getParkTips();
        confirmNewTip10Text.startWithText(tips);
        viewHolder.setVisible(R.id.confirm_new_tip_card, !StringUtils.isEmptyString(tips));

        //自助还车时间
        String selfReturnTip = entity.getSelfReturnCarTime();
        viewHolder.setText(R.id.self_return_time, selfReturnTip);
        viewHolder.setVisible(R.id.self_return_time_ll, !StringUtils.isEmptyString(selfReturnTip));

        //服务费
        String serviceFeeText = entity.getServiceFee();
        viewHolder.setText(R.id.service_fee, serviceFeeText);
        viewHolder.setVisible(R.id.service_fee_ll, !StringUtils.isEmptyString(serviceFeeText));

        if (entity.getRange() != null) {
            List<PointBean> pointBeans = entity.getRange().coordinateList;
            if (!StringUtils.isEmptyList(pointBeans)) {
                // Removes the old service-area polygon before drawing the new one, so the map
                // shows at most one fence from this method.
                if (rangePolygon != null) {
                    rangePolygon.remove();
                    rangePolygon = null;
                }
                rangePolygon = MapDrawUtils.drawPointBeanFence(aMap, pointBeans);
            }
        }
    }

    @Override
    public void setStatusBar() {
        // Oppo devices below Android M keep their default status bar; all others get light mode
        // and a white bar.
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

        } else {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, 0xffffffff);
        }
    }

    public Polygon rangePolygon;
    @Override
    public void onMapClick(LatLng latLng) {
    }

    public final void openMapSelectDialog() {
        // Lists the installed map apps and shows a toast when there are none; otherwise it builds
        // the chooser for the selected lot. The dialog is only shown while the activity is still
        // attached.
        if (lat > 0 && lon > 0) {
            List<MapItem> mapItemList = MapAppFinder.getInstalledMapItems();
            if (mapItemList == null || mapItemList.size() == 0) {
                showToast(ResourceUtils.getString(R.string.phone_no_map));
                return;
            }
            ReportEvents.reportMapSelectShow();
            BottomMapSelectDialog dialog = new BottomMapSelectDialog.Builder(activityContext)
                    .setShowWalk(false)
                    .setLatLng(new LatLng(lat, lon))
                    .setDestName(parkingName)
                    .setDriving(false)
                    .setSourceId(-1)
                    .setBizId(parkingId)
                    .build();
            if (isAttached()) {
                dialog.show();
            }
        }
    }

    /**
     * Hides the keyboard on the search action; returning false leaves the editor's normal handling
     * in place.
     */
    private boolean onEditorSearch(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                hideKeyboard();
                break;
            default:
                break;
        }
        return false;
    }

    @OnTextChanged(value = R.id.return_et_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Any non-empty text fires a new POI search on each change. Empty text hides the results
        // and shows the history again when there is any.
        if (mEtSearch.getText().toString().length() > 0) {
            imgSearchPicture.setVisibility(View.INVISIBLE);
            isInputEmpty = false;
            llDelete.setVisibility(View.VISIBLE);
            hideSearchHistory();
            searchPoi(mEtSearch.getText().toString());
        } else {
            imgSearchPicture.setVisibility(View.VISIBLE);
            isInputEmpty = true;
            llDelete.setVisibility(View.GONE);
            list.setVisibility(View.GONE);

            if (this.searchHistory != null && this.searchHistory.size() > 0) {
                showSearchHistory(false);
            }
        }
    }
    public final void searchPoi(final String keyword) {
        // Blank or whitespace-only keywords do nothing. The query is limited to searchCityCode
        // with up to 20 results.
        if (keyword == null || keyword.trim().length() == 0) {
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", searchCityCode);
        query.setPageSize(20);
        query.setCityLimit(true);//配了cityCode的话设置成true
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(this.getApplicationContext(), query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int errorCode) {
                    if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (poiResult != null && poiResult.getPois() != null) {
                            List<DalvivoPoiItem> dalvivoData = new ArrayList<DalvivoPoiItem>();
                            for (PoiItem poi : poiResult.getPois()) {
                                DalvivoPoiItem dalvivoPoiItem = new DalvivoPoiItem(poi);
                                dalvivoData.add(dalvivoPoiItem);
                            }
                            // Results are applied only if the box is not empty and still holds the
                            // same keyword. For example, a late response for "a" is dropped once
                            // the text reads "ab".
                            if (dalvivoData.size() > 0 && !isInputEmpty
                                    && keyword.equals(mEtSearch.getText().toString())) {
                                searchAdapter.setKeyword(keyword);
                                searchAdapter.replace(dalvivoData);
                                list.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initSearchList() {
        // The adapter starts with no data; searchPoi fills it.
        searchAdapter = new SearchAdapter(null);
        list.setAdapter(searchAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(layoutManager);
        searchAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<DalvivoPoiItem>() {
            @Override
            public void onItemClick(DalvivoPoiItem t, int position) {
                if (!CheckLogicUtil.isEmpty(mEtSearch.getText().toString().trim()) && t != null) {
                    SearchHistoryBean bean;
                    if (searchHistory != null) {
                        int i = 0;
                        // A linear scan by title: ending at i == size means no entry matched, so
                        // only new titles are saved to history.
                        while (i < searchHistory.size() && !TextUtils.equals(searchHistory.get(i).getTitle(), t.getTitle())) {
                            i++;
                        }
                        if (i == searchHistory.size()) {
                            bean = new SearchHistoryBean();
                            bean.setTitle(t.getTitle());
                            bean.setSnippet(t.getSnippet());
                            bean.setLat(t.getLat());
                            bean.setLon(t.getLon());
                            bean.setCityName(t.getCityName());
                            bean.setCityCode(t.getCityCode());
                            bean.setAdName(t.getAdName());
                            SearchHistoryManager.getInstance().addHistory(bean);
                        }
                    }
                    fromSearchSelection=true;
                    showPoiOnMap(1, t);
                }
            }
        });
        // The first scroll-state change hides the keyboard and sets searchCancelled; a later
        // onScrolled clears it so the next gesture can do it again.
        sh_reyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!searchCancelled) {
                    cancelSearchFocus();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                searchCancelled = false;
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!searchCancelled) {
                    cancelSearchFocus();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                searchCancelled = false;
            }
        });
        // Shows the history 100 ms later, after the views are set up, and starts the panel hidden
        // with the title card visible.
        transitionView.postDelayed(() -> showSearchHistoryDefault(), 100);
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> onEditorSearch(v, actionId, event));
        hideSearchPanel();
        mCvTitle.setVisibility(View.VISIBLE);
    }

    private void showSearchHistoryDefault() {
        showSearchHistory(false);
    }

    public final void cancelSearchFocus() {
        searchCancelled = true;
        mEtSearch.clearFocus();
        hideKeyboard();
    }
    public final void showSearchHistory(boolean showAll) {
        // Reloads history on every call and rebuilds the adapter, so the click listener below is
        // attached to the new adapter each time.
        this.searchHistory = SearchHistoryManager.getInstance().loadHistory();
        if (this.searchHistory != null && this.searchHistory.size() > 0) {
            ReportEvents.reportReturnParkingSearch(this.searchHistory.size());
            // The history layout is only shown while searchKeyword is empty.
            if (TextUtils.isEmpty(searchKeyword)) {
                sh_Layout.setVisibility(View.VISIBLE);
            } else {
                sh_Layout.setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            sh_reyclerView.setLayoutManager(layoutManager);
            flowTagAdapter = new FlowTagAdpter(null);
            sh_reyclerView.setAdapter(flowTagAdapter);
            // For example, 5 entries with showAll false shows the first 3 and the "show more" row.
            // Tapping that row calls this again with true and shows all 5.
            if (this.searchHistory.size() > maxHistoryCount && !showAll) {
                showMoreLayout.setVisibility(View.VISIBLE);
                shortSearchHistory.clear();
                for (int i = 0; i < maxHistoryCount; i++) {
                    shortSearchHistory.add(searchHistory.get(i));
                }
                flowTagAdapter.replace(shortSearchHistory);
            } else {
                showMoreLayout.setVisibility(View.GONE);
                flowTagAdapter.replace(this.searchHistory);
            }
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.enter_bottom_to_top);
            sh_reyclerView.setAnimation(animation);
            sh_reyclerView.startAnimation(animation);
            flowTagAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<SearchHistoryBean>() {
                @Override
                public void onItemClick(SearchHistoryBean t, int position) {

                    // History entries need a title and both coordinates; without them the tap does
                    // nothing.
                    if (!TextUtils.isEmpty(t.getTitle()) && t.getLat()!=null&& t.getLon()!=null) {
                        DalvivoPoiItem poiItem = new DalvivoPoiItem();
                        poiItem.setLat(t.getLat());
                        poiItem.setCityName(t.getCityName());
                        poiItem.setLon(t.getLon());
                        poiItem.setTitle(t.getTitle());
                        poiItem.setCityCode(t.getCityCode());
                        poiItem.setAdName(t.getAdName());
                        poiItem.setTitle(t.getTitle());
                        fromSearchSelection=true;
                        showPoiOnMap(1, poiItem);
                    }
                }
            });
        } else {
            hideSearchHistory();
        }
    }

    /**
     * 选择搜索回来的地点
     */
    public final void showPoiOnMap(int type, DalvivoPoiItem item) {
        hideSearchPanel();
        switch (type) {
            case 0:
                if (mCvTitle.getVisibility() == View.VISIBLE) {
                    mCvTitle.setVisibility(View.GONE);
                }
                return;
            default:
                if (item == null) {
                    return;
                }
                if (!TextUtils.isEmpty(item.getTitle())) {
                    mTvSearch.setText(item.getTitle());
                }
                mCvTitle.setVisibility(View.VISIBLE);
                rl_title.setVisibility(View.VISIBLE);
                if (searchMarker != null) {
                    // Removes the old marker from the map; addSearchMarker assigns the field
                    // again.
                    searchMarker.remove();
                }
                if(fromSearchSelection){
                    addSearchMarker(item);
                }
                if(item.getLat()!=null&&item.getLon()!=null){
                    changePositionAndZoom(item.getLat(),item.getLon(),SEARCH_ZOOM_LEVEL,new MapFinishListener() {
                        @Override
                        public void onFinish() {

                        }
                    });
                }
                break;
        }
    }
    /**
     * 地图添加搜索图标
     */
    public final void addSearchMarker(DalvivoPoiItem item) {
        // Renders the inflated layout, with the POI title, as the marker icon. The anchor puts the
        // point at the horizontal centre, 80% of the way down the view, and z-index 7 draws it
        // above markers with a lower z-index.
        View view = getLayoutInflater().inflate(R.layout.return_search_marker, null);
        TextView tvPoi = view.findViewById(R.id.tv_Poi);
        String poiAddr = item.getTitle();
        if (!TextUtils.isEmpty(poiAddr)) {
            tvPoi.setText(poiAddr);
        }
        LatLng latLng = new LatLng(item.getLat(), item.getLon());
        final MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .anchor((float) 0.5, (float) 0.8)
                .icon(BitmapDescriptorFactory.fromView(view))
                .zIndex(7.f);
        searchMarker = aMap.addMarker(markerOption);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the bottom-card slide when the activity stops, and drops the reference so a new
        // one is built next time.
        if (bottomAnimation != null) {
            bottomAnimation.cancel();
            bottomAnimation = null;
        }
    }


    public final void showSearchPanel() {
        searchActivityLayout.setVisibility(View.VISIBLE);
        mCvTitle.setVisibility(View.GONE);
        // Posts the keyboard request so it runs after the panel has become visible.
        searchActivityLayout.post(() -> showKeyboardDelayed());
    }
    private void showKeyboardDelayed() {
        showKeyboard();
    }

    /**
     * Hides the keyboard and the panel and brings back both title bars; it is the reverse of
     * showSearchPanel.
     */
    public final void hideSearchPanel() {
        hideKeyboard();
        searchActivityLayout.setVisibility(View.GONE);
        mCvTitle.setVisibility(View.VISIBLE);
        rl_title.setVisibility(View.VISIBLE);
    }
    public final void showKeyboard() {
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();
        mEtSearch.findFocus();
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // SHOW_FORCED asks the input method to show the keyboard even though it was not opened
            // by a direct tap on the field.
            inputManager.showSoftInput(mEtSearch, InputMethodManager.SHOW_FORCED);
        }
    }
    public final void hideSearchHistory() {
        sh_Layout.setVisibility(View.GONE);
    }

    @SuppressLint("StringFormatMatches")
    public final String formatBusinessHours(String startTime, String endTime) {
        String businessHoursStr = "";
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            if (startTime.startsWith("0") && startTime.length() > 1) {
                startTime = startTime.substring(1);
            }
            if (endTime.startsWith("0") && endTime.length() > 1) {
                endTime = endTime.substring(1);
            }
            //兼容 0点---0点
            if (endTime.equals("0:00")) {
                endTime = "24:00";
            }

            if (startTime.equals("0:00") && endTime.equals("24:00")) {
                businessHoursStr = getString(R.string.whole_day);
            } else {
                businessHoursStr = String.format(getString(R.string.business_hours1, startTime, endTime));
            }
        }
        return businessHoursStr;
    }

    public void stepToCallPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone)); // 需要执行的拨号动作的数据
            activityContext.startActivity(intent);
        }
    }

    public void requestNearbyParking(float zoomLevel) {
        // Stores the current location and its city code. The request itself uses companyId and
        // searchCityCode, not the located city code.
        AMapLocation location = LocationManager.getInstance().getCurLocation();
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        cityCode = location.getCityCode();
        presenter.requestParkingByCode(companyId,searchCityCode);
    }
}
