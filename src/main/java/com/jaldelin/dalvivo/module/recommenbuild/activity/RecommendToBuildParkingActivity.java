/*
 * A map screen for recommending a parking spot. Once the user finishes dragging, it searches AMap
 * POIs for the keyword within 500 m of the map center. It gathers the results into parkingList and
 * has the helper resolve that point's address. State moves between methods through pendingSearch:
 * the touch listener sets it and onStatusChangeFinish reads it, so only touch-driven camera moves
 * start a search. The presenter loads the rule and point info and the available energy. When the
 * server already returns recommended points, the screen opens RecommendParkingDetailsActivity and
 * finishes. A successful submission reloads that info, which can lead to the same hand-off.
 */
package com.jaldelin.dalvivo.module.recommenbuild.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.WindowManager;

import app.map.listener.CameraChangeListener;
import app.recommend.presenter.RecommendSubmitPresenterImpl;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.github.mzule.activityrouter.annotation.Router;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.recommenbuild.adapter.RecommendSearchAdapter;
import com.jaldelin.dalvivo.module.recommenbuild.helper.RecommendToBuildHelper;
import com.jaldelin.dalvivo.module.recommenbuild.model.CenterPoint;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendEnergyUse;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendParking;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendSubmitResult;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointBean;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.recommend.contract.RecommendSubmitContract;

/**
 * 描述   推荐建站
 */
@Router("recommendedParking")
public class RecommendToBuildParkingActivity extends MapActivity<RecommendSubmitPresenterImpl> implements RecommendSubmitContract.RecommendBuildView, AMap.OnMarkerClickListener, AMap.OnMapClickListener, PoiSearch.OnPoiSearchListener, CameraChangeListener {

    public RecommendSearchAdapter searchAdapter;
    public RecommendToBuildHelper recommendHelper;
    /**
     * setPoiSearchInit builds its query before it fills this from the current location, so that
     * query carries whatever value cityCode had on entry.
     */
    public String cityCode = "";
    public static final float ZOOM_LEVEL = 16f;
    public PoiSearch poiSearch;
    public PoiSearch.Query query;
    public String searchKeyword = "停车场";
    public CenterPoint centerPoint = new CenterPoint();
    public List<RecommendParking> parkingList = new ArrayList<>();
    public String cityName = "";
    public String ruleUrl = "";
    /**
     * Stays true until the first touch-down, so the recommend tips are hidden only once.
     */
    public boolean needsPoiRefresh = true;
    /**
     * Only the touch listener sets this to true, and onStatusChangeFinish clears it. Camera moves
     * made in code, such as the initial centering, do not start a POI search.
     */
    public Boolean pendingSearch = false;

    @Override
    public int getLayoutId2() {
        // With adjust-pan, the window shifts instead of resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_recommend_to_build_parking;
    }


    @Override
    public void initViews() {
        //禁止通过手势缩放地图
        aMap.getUiSettings().setZoomGesturesEnabled(false);
        presenter = new RecommendSubmitPresenterImpl(this);
        // recommendHelper must be assigned before setPoiSearchInit runs, because that method can
        // call resolveAddress on it.
        recommendHelper = new RecommendToBuildHelper(this, getWindow().findViewById(android.R.id.content), aMap);
        setPoiSearchInit(null, true);
        recommendHelper.showRecommendTips();
        recommendHelper.setRuleUrl(ruleUrl);
        // Point info is fetched only when no rule URL arrived with the intent. Its callback may
        // close this screen.
        if (TextUtils.isEmpty(ruleUrl)) {
            presenter.loadRecommendBuildPointInfo();
        }

        //获取推荐建桩可获得的能量值
        presenter.loadSubmitPointEnergy();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        isOpenMyLocation(false);
        super.initData2(savedInstanceState);
        Intent intent = this.getIntent();
        // The extra is read only when present, so ruleUrl stays an empty string rather than null
        // and TextUtils.isEmpty keeps working.
        if (null != intent.getStringExtra("urlRule")) {
            ruleUrl = intent.getStringExtra("urlRule");
        }
    }

    @Override
    public void setupMap() {
        super.setupMap();
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        setOnMapStatusChangeListener(this);
        aMap.setOnCameraChangeListener(this);
    }


    @Override
    public void onBindData() {
        super.onBindData();
        // The camera is centered on the user only when LocationManager reports a valid city code;
        // otherwise it stays where the base class left it. No search follows from this move
        // because pendingSearch is untouched.
        if (LocationManager.getInstance().isCityCodeValid()) {
            changePositionAndZoom(LocationManager.getInstance().getAMapLat(),
                    LocationManager.getInstance().getAMapLon(),
                    ZOOM_LEVEL,
                    RecommendToBuildParkingActivity::onInitialMoveDone);
        }

        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // A drag ends in ACTION_MOVE and ACTION_UP, and both set pendingSearch, so the
                // next camera-settled callback searches at the new center. DOWN hides the bottom
                // layout and UP shows it again.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        pendingSearch = true;
                        break;

                    case MotionEvent.ACTION_DOWN:
                        if (needsPoiRefresh) {
                            recommendHelper.hideRecommendTips();
                            needsPoiRefresh = false;
                        }
                        recommendHelper.hideBottomLayout();
                        break;

                    case MotionEvent.ACTION_UP:
                        pendingSearch = true;
                        recommendHelper.showBottomLayout();
                }
            }
        });

    }


    /**
     * This reuses the existing poiSearch and its query and only changes the bound, a 500 m circle
     * around the item. A null item does nothing.
     */
    public void searchPoiParking(DalvivoPoiItem item) {
        if (item != null) {
            //设置范围
            PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint(item.getLat(), item.getLon()), 500);
            poiSearch.setBound(bound);
            poiSearch.searchPOIAsyn();//开始搜索
        }
    }

    /**
     * Each call builds a fresh query and PoiSearch with this activity as the listener. It searches
     * right away only when searchCurrentLocation is true, cityCode is still empty and a current
     * location exists. Otherwise it just prepares poiSearch for later searches. Exceptions thrown
     * while setting up are caught and printed.
     */
    public void setPoiSearchInit(DalvivoPoiItem item, boolean searchCurrentLocation) {
        query = new PoiSearch.Query(searchKeyword, cityCode);
        query.setCityLimit(true);
        try {
            poiSearch = new PoiSearch(this.getApplicationContext(), query);
            poiSearch.setOnPoiSearchListener(this);
            if (searchCurrentLocation) {
                AMapLocation aMapLocation = LocationManager.getInstance().getCurLocation();
                if (TextUtils.isEmpty(cityCode) && null != aMapLocation) {
                    // cityCode is filled only here. The query built above still holds the earlier
                    // value.
                    cityCode = aMapLocation.getCityCode();
                    aMapLocation.getAddress();
                    recommendHelper.resolveAddress(aMapLocation.getLatitude(), aMapLocation.getLongitude(), null);
                    //设置范围
                    PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 500);
                    poiSearch.setBound(bound);
                    poiSearch.searchPOIAsyn();//开始搜索
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the camera without setting pendingSearch, so this call does not trigger a search by
     * itself.
     */
    public void setLocationForSearch(double lat, double lon) {
        changePositionAndZoom(lat,
                lon, ZOOM_LEVEL,
                RecommendToBuildParkingActivity::onLocationMoveDone);
    }

    //移动地图完成后无需额外处理
    public static void onInitialMoveDone() {
    }

    public static void onLocationMoveDone() {
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int errorCode) {
        new DalvivoPoiItem(poiItem);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int errorCode) {
        // Only a successful result replaces parkingList. On an error code or a null POI list, the
        // previous entries stay.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getPois() != null) {
                parkingList.clear();
                for (PoiItem item : poiResult.getPois()) { //item是查询到的每一个对象
                    String pName = item.getSnippet();
                    String name = item.getTitle();
                    // POIs missing either a title or a snippet are skipped; the snippet is stored
                    // as the address.
                    if (!TextUtils.isEmpty(pName) && !TextUtils.isEmpty(name)) {
                        RecommendParking parking = new RecommendParking();
                        parking.setPoiId(item.getPoiId());
                        parking.setPoiName(item.getTitle());
                        // The parking type and the coordinates are stored as decimal strings made
                        // by concatenation. For example, a latitude of 31.2 becomes "31.2".
                        parking.setType(item.getParkingType() + "");
                        //纬度
                        String lat = item.getLatLonPoint().getLatitude() + "";
                        //经度
                        String lon = item.getLatLonPoint().getLongitude() + "";
                        parking.setLat(lat);
                        parking.setLon(lon);
                        // Entrance coordinates are set only when the POI has an entrance point;
                        // otherwise they keep RecommendParking's defaults.
                        if (item.getEnter() != null) {
                            String entrance_lat = item.getEnter().getLatitude() + "";
                            String entrance_lon = item.getEnter().getLongitude() + "";
                            parking.setEntrLat(entrance_lat);
                            parking.setEntrLon(entrance_lon);
                        }
                        parking.setAddress(item.getSnippet());
                        parking.setpCode(item.getProvinceCode());
                        parking.setpName(item.getProvinceName());
                        parking.setCityCode(item.getCityCode());
                        parking.setCityName(item.getCityName());
                        parking.setAdCode(item.getAdCode());
                        parking.setAdName(item.getAdName());
                        parkingList.add(parking);
                    }
                }
            }
        }
    }


    @Override
    public void recommendBuildPointInfo(RecommendBuildPointListBean bean) {
        // ruleUrl is updated even when the helper is not yet created. initViews passes the stored
        // value on later.
        ruleUrl = bean.getPointRuleH5Url();
        if (recommendHelper != null) {
            recommendHelper.setRuleUrl(ruleUrl);
        }

        List<RecommendBuildPointBean> recommendBuildPointList = bean.getRecommendLists();
        // A non-empty list opens the details screen with the list and any non-empty share and rule
        // URLs. The list itself must be Serializable for the cast to succeed. finish() removes
        // this screen, so going back skips it.
        if (recommendBuildPointList != null && recommendBuildPointList.size() > 0) {
            Intent intent = new Intent(getActivity(), RecommendParkingDetailsActivity.class);
            String urlShare = bean.getShareH5Url();
            String urlRule = bean.getPointRuleH5Url();
            Bundle bundle = new Bundle();
            bundle.putSerializable("recommendList", (Serializable) recommendBuildPointList);
            if (!TextUtils.isEmpty(urlShare)) {
                bundle.putString("urlShare", urlShare);
            }
            if (!TextUtils.isEmpty(urlRule)) {
                bundle.putString("urlRule", urlRule);
            }
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The energy value is reloaded on every resume, on top of the call in initViews.
        presenter.loadSubmitPointEnergy();
    }

    /**
     * 地图相机监听开始
     */
    @Override
    public void onFirstLocationSuccess() {

    }

    @Override
    public void onFirstChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onStatusChangeFinish(boolean zoomChanged, boolean targetChanged, CameraPosition cameraPosition) {
        // The search runs inside a Runnable posted through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag is cleared before searching, so several settle callbacks after one drag
                // give a single search. For example, a drag sets the flag; the first settle
                // searches at the new center and the next settle sees false. A null center still
                // clears the flag.
                if (pendingSearch) {
                    pendingSearch = false;
                    LatLng latLng = getCenterLatLng();
                    if (latLng != null) {
                        recommendHelper.resolveAddress(latLng.latitude, latLng.longitude, null);
                        //设置范围
                        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 500);
                        poiSearch.setBound(bound);
                        poiSearch.searchPOIAsyn();//开始搜索
                    }
                }
            }
        });


    }

    @Override
    public void showSubmitPointSuccess(RecommendSubmitResult result) {
        // After a successful add, point info is reloaded. If it now has recommended points,
        // recommendBuildPointInfo leaves for the details screen.
        if (result.isAddResult()) {
            //新增成功  调推荐停车位点
            presenter.loadRecommendBuildPointInfo();
        }
    }

    @Override
    public void showSubmitPointEnergy(RecommendEnergyUse result) {
        // The helper shows the energy the user can earn from a recommendation.
        recommendHelper.bindEnergyUse(result);
    }
}
