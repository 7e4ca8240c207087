/*
 * Lets the user pick a place on a map, either by typing a keyword into a POI search or by panning
 * the map, and hands the chosen coordinates and address back to the caller as the activity result.
 * Typing triggers an async POI search whose hits fill the list. Picking a hit drops a marker,
 * moves the camera there and draws a circle of radius searchRadius. When the camera stops, parking
 * markers and a reverse geocode of the map centre are refreshed. The confirm button sets
 * confirmSelection and reverse-geocodes the centre; only that flag lets the geocode callback set
 * the result and finish.
 */
package com.jaldelin.dalvivo.module.carReminder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.module.map.LatLngConverter;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.ui.adapter.SearchAdapter;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import marker.ParkingMarkerManager;

import app.map.listener.CameraChangeListener;

import app.ui.presenter.ParkingPresenterImpl;

import parking.station.ParkingMapContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.RentalEventReporter;

/**
 * 选择地址
 */

public class ReminderChooseLocationActivity extends MapActivity<ParkingPresenterImpl> implements ParkingMapContract.ParkingMapView, CameraChangeListener, PoiSearch.OnPoiSearchListener, AMap.OnMarkerClickListener, ScreenAutoTracker {

    @BindView(R.id.modify_parking_search_layout)
    public LinearLayout modifyParkingSearchLayout;

    /**
     * 搜索页面输入框右侧删除按钮
     */
    @BindView(R.id.ll_deleteForSearch)
    public LinearLayout llDeleteForSearch;

    /**
     * 搜索页面输入框
     */
    @BindView(R.id.return_et_search)
    public EditText returnEtSearch;

    /**
     * 历史搜索页面布局
     */
    @BindView(R.id.sh_layout)
    public LinearLayout sh_Layout;

    /**
     * 历史搜索页面历史记录布局
     */
    @BindView(R.id.sh_reyclerView)
    public NoScrollRecyclerview sh_reyclerView;

    /**
     * 选择的地址
     */
    @BindView(R.id.et_search)
    public TextView etSearch;

    /**
     * Clicking this layout only hides the soft keyboard; see onViewClicked.
     */
    @BindView(R.id.show_more_layout)
    public LinearLayout showMoreLayout;

    /**
     * 确定
     */
    @BindView(R.id.urp_tv_sure)
    public TypefaceTextView urpTvSure;

    /**
     * 搜索页面布局
     */
    @BindView(R.id.rl_SearchBody)
    public RelativeLayout rlSearchBody;

    @BindView(R.id.ll_searchCardShow)
    public RelativeLayout llSearchCardShow;

    /**
     * 地址搜索列表
     */
    @BindView(R.id.list)
    public RecyclerView list;

    /**
     *默认的缩放比例
     */
    public static final float defaultZoom=14;


    /**
     * Set by the navigation button just before the camera is moved to the user's location, and
     * cleared in onStatusChangeFinish, which then refreshes through the presenter instead of
     * comparing distances.
     */
    public boolean recenterPending;
    /**
     * Once true, it stays true, so the next reverse-geocode callback from any caller sets
     * RESULT_OK and finishes the activity.
     */
    public boolean confirmSelection;
    /**
     * Empty means unknown. It is filled lazily from the current location by searchPoi,
     * onFirstLocationSuccess and updateDistanceText, and can also come from the launching intent.
     */
    public String cityCode = "";


    /**
     * Written only by updateDistanceText, for example "2km" or "800m".
     */
    public String distanceText="";

    /**
     * Stays null until the first onDataResult, and onStatusChangeFinish skips reloading markers
     * while it is null.
     */
    public List<ParkingListBean> parkingList;
    public SearchAdapter searchAdapter;
    /**
     * The marker for the last picked search hit. The previous one is removed before a new one is
     * added.
     */
    public Marker selectedMarker;
    public ParkingMarkerManager parkingMarkerManager;

    /**
     * Written from the clicked search item before addSelectedMarker reads them to move the camera,
     * so that order in onItemClick matters.
     */
    public double selectedLatitude = 0;
    public double selectedLongitude = 0;
    public String selectedTitle = "";
    public String placeholderText = "";
    public String pendingText = "";
    /**
     * Radius in metres, taken from the intent extra "distance" (default 1000). It is used both as
     * the fence circle radius and as the radius passed to the parking marker loader.
     */
    public int searchRadius = 1000;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_remind_choose;
    }

    @Override
    public void initViews() {
        presenter = new ParkingPresenterImpl(this, this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Runs before the view setup below, which uses aMap for the parking marker manager and the
        // click listener.
        super.initData2(savedInstanceState);
        cityCode = getIntent().getStringExtra(Constants.USER_PICK_CITY_CODE);
        searchRadius = getIntent().getIntExtra("distance", 1000);
        // The adapter starts with no data; rows arrive through replace() in searchPoi.
        searchAdapter = new SearchAdapter(null);
        list.setAdapter(searchAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(layoutManager);
        parkingMarkerManager = new ParkingMarkerManager(this, aMap);
        // The handler always returns true, so map marker taps are consumed and do nothing else.
        getMap().setOnMarkerClickListener(this::onMarkerClick);
        setOnMapStatusChangeListener(this);
        searchAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<DalvivoPoiItem>() {
            @Override
            public void onItemClick(DalvivoPoiItem data, int position) {
                if(data==null){
                    return;
                }
                // Refreshes parking data through the presenter in the same step that the picked
                // place is applied.
                presenter.refreshMap();
                double lat = data.getLat();
                double lon = data.getLon();
                String address = data.getTitle();
                selectedLatitude = lat;
                selectedLongitude = lon;
                selectedTitle = address;
                // Passes the item title so the address label shows it immediately, then starts a
                // reverse geocode that finishes the activity only if confirmSelection is already
                // set.
                getSelectAddress(lat, lon, address);
                // Hides the search panel so the map with the new marker is visible.
                rlSearchBody.setVisibility(View.GONE);
                if (selectedMarker != null) {
                    selectedMarker.remove();
                }
                addSelectedMarker(data);
                hideKeyboard();
            }
        });
    }

    public final void hideKeyboard() {
        // peekDecorView can return null before the window is set up; in that case nothing is done.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public final void hideSearchLayout() {
        sh_Layout.setVisibility(View.GONE);
    }

    public final void showSearchKeyboard() {
        // Makes the field focusable and focused before asking the input method to show, since
        // showSoftInput acts on the focused view.
        returnEtSearch.setFocusable(true);
        returnEtSearch.setFocusableInTouchMode(true);
        returnEtSearch.requestFocus();
        returnEtSearch.findFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(returnEtSearch, InputMethodManager.SHOW_FORCED);
        }
    }

    public final void searchPoi(String KEY) {
        // Blank or whitespace-only keywords start no search.
        if (KEY == null || KEY.trim().length() == 0) {
            return;
        }
        // Without a city code, the current location supplies one. If there is no location yet, the
        // search is skipped.
        if (TextUtils.isEmpty(cityCode)) {
            AMapLocation aMapLocation = LocationManager.getInstance().getCurLocation();
            if (aMapLocation == null) {
                return;
            }
            cityCode = aMapLocation.getCityCode();
        }
        PoiSearch.Query query = new PoiSearch.Query(KEY, "", cityCode);
        query.setPageSize(20);
        // Results are limited to cityCode and capped at 20 per page.
        query.setCityLimit(true);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rcode) {
                    // Failed searches and null results leave the list unchanged.
                    if (rcode == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
                        List<DalvivoPoiItem> poiItems = new ArrayList<>();
                        for (PoiItem item : poiResult.getPois()) {
                            poiItems.add(new DalvivoPoiItem(item));
                        }
                        // Hits are dropped when empty, or when the field text has changed since
                        // the query began. For example, late results for "ab" arriving after the
                        // user typed "abc" are ignored.
                        if (poiItems.size() > 0
                                && KEY.equals(returnEtSearch.getText().toString())) {
                            searchAdapter.replace(poiItems);
                            list.setVisibility(View.VISIBLE);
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

    public final void updateDistanceText(double lat, double lon) {
        AMapLocation aMapLocation = LocationManager.getInstance().getCurLocation();
        // Does nothing without a current location. Otherwise it also overwrites cityCode with the
        // location's code.
        if (aMapLocation != null) {
            cityCode = aMapLocation.getCityCode();
            LatLng startPoint = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            LatLng targetPoint = new LatLng(lat, lon);
            float distance = AMapUtils.calculateLineDistance(startPoint, targetPoint);
            // Distances above 1000 m are shown in whole km, truncated. For example, 2500 m gives
            // "2km", exactly 1000 m gives "1000m", and 800.7 m gives "800m".
            if (distance > 1000) {
                int distanceKm = (int) (distance / 1000);
                distanceText = String.valueOf(distanceKm);
                distanceText = distanceKm + "km";
            } else {
                distanceText = (int) distance + "m";
            }
        }
    }

    @Override
    public String getCityCode() {
        // May be empty until a code is received from the intent or the location.
        return cityCode;
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Supplies the analytics page properties for this screen.
        return PageNameApi.getPageName("sy_yctx_ghcfdd");
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * The address argument only updates the label when non-empty. Map-driven callers pass "" so
     * the label keeps its text.
     */
    public void getSelectAddress(double lat, double lon, String address) {
        if(!TextUtils.isEmpty(address)){
            etSearch.setText(address);
        }
        LatLng target = new LatLng(lat, lon);
        try {
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    if (result != null) {
                        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                        if (regeocodeAddress == null) {
                            return;
                        }
                        String address = regeocodeAddress.getFormatAddress();
                        // The street number is fetched but its value is not used.
                        regeocodeAddress.getStreetNumber();
                        // Defaults to the geocoder's building text, replaced below by the title of
                        // the first nearby POI that has a non-empty snippet.
                        String building = "" + regeocodeAddress.getBuilding();
                        List<PoiItem> poiItems = regeocodeAddress.getPois();
                        // 取第一个带描述的兴趣点作为地址名称
                        if (poiItems != null && poiItems.size() > 0) {
                            for (PoiItem item : poiItems) {
                                if (!TextUtils.isEmpty(item.getSnippet())) {
                                    building = item.getTitle();
                                    break;
                                }
                            }
                        }
                        // This local variable shadows the field, so the field keeps its value; the
                        // code only goes into the result intent.
                        String cityCode = regeocodeAddress.getCityCode();
                        if (confirmSelection) {
                            Intent intent = new Intent();
                            // The result carries the requested coordinates, not any point returned
                            // by the geocoder.
                            intent.putExtra("lat", lat);
                            intent.putExtra("lon", lon);
                            intent.putExtra("cityCode", cityCode);
                            intent.putExtra("startAddr",building);
                            intent.putExtra("startAddrInfo",address);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
            // Searches within 200 m of the target using the AMap coordinate system.
            RegeocodeQuery query = new RegeocodeQuery(LatLngConverter.toLatLonPoint(target), 200, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public final void moveCameraToPoint(double lat, double lon) {
        // The camera stays put while the location manager reports no valid city code.
        if (!LocationManager.getInstance().isCityCodeValid()) {
            return;
        }
        // Only strictly positive latitude and longitude move the camera. For example, (0, 0) from
        // an empty location is ignored.
        if (!(lat > 0 && lon > 0)) {
            return;
        }
        // Zooms to defaultZoom (14) and passes an empty completion callback.
        changePositionAndZoom(lat, lon, ReminderChooseLocationActivity.defaultZoom, ReminderChooseLocationActivity::onPositionSettled);
    }


    /**
     * Intentionally empty completion callback for changePositionAndZoom.
     */
    public static void onPositionSettled() {

    }


    public final void addSelectedMarker(DalvivoPoiItem item) {
        // clear() removes every overlay, including the old fence and parking markers, so the fence
        // is redrawn below.
        aMap.clear();
        View view = getLayoutInflater().inflate(R.layout.remind_search_marker, null);
        LatLng latLng = new LatLng(item.getLat(), item.getLon());
        // The anchor at 80% height places the point near the bottom of the inflated marker view.
        // The zIndex reuses the value of defaultZoom.
        MarkerOptions oo = new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.80f)
                .icon(BitmapDescriptorFactory.fromView(view))
                .zIndex(defaultZoom);
        selectedMarker = aMap.addMarker(oo);
        // Reads the selected fields rather than the item, so callers must set them first.
        moveCameraToPoint(selectedLatitude, selectedLongitude);
        setFence(latLng, searchRadius);
    }

    @Override
    public void onDataResult(List<ParkingListBean> list) {
        // Kept so later small camera moves can redraw markers without reloading.
        this.parkingList = list;
        RentalEventReporter.getInstance().uploadParkingList(list,8,
                this,aMap.getProjection(),presenter.getCameraCenter());
        // Draws the parking markers within searchRadius of the data just received.
        parkingMarkerManager.loadParkingsAsync(list,searchRadius,null);
        // Reverse-geocodes the map centre. If confirm has been pressed, this call can also finish
        // the activity.
        getSelectAddress(getCenterLatLng().latitude,getCenterLatLng().longitude,"");

    }

    @Override
    public void onFirstLocationSuccess() {
        AMapLocation location= LocationManager.getInstance().getCurLocation();
        // Only fills cityCode when empty, so a code passed in the intent takes precedence.
        if(TextUtils.isEmpty(cityCode)&&location!=null){
            cityCode=location.getCityCode();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps the keyboard from staying open after the screen is no longer visible.
        hideKeyboard();
    }

    @OnTextChanged(value = R.id.return_et_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than the callback arguments. A non-empty text hides the
        // history panel, highlights the keyword and starts a search.
        if (returnEtSearch.getText().toString().length() > 0) {
            hideSearchLayout();
            searchAdapter.setKeyword(returnEtSearch.getText().toString());
            searchPoi(returnEtSearch.getText().toString());
            llDeleteForSearch.setVisibility(View.VISIBLE);
        } else {
            llDeleteForSearch.setVisibility(View.GONE);
            // Clearing the text empties the results but leaves the list's visibility unchanged.
            searchAdapter.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reopens the keyboard on the search field after a 500 ms delay.
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                showSearchKeyboard();
            }
        }, 500);
    }

    @OnClick({R.id.rl_searchBack, R.id.to_map, R.id.ll_deleteForSearch, R.id.urp_tv_sure, R.id.img_navigation, R.id.ll_showParkingName, R.id.ll_deleteForSearchResult, R.id.show_more_layout,R.id.lin_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_searchBack:
            case R.id.lin_back:
                hideKeyboard();
                finish();
                break;
            case R.id.to_map:
                rlSearchBody.setVisibility(View.GONE);
                hideKeyboard();
                break;
            case R.id.ll_deleteForSearch:
                // Setting empty text fires onTextChanged, which hides this button and clears the
                // results.
                returnEtSearch.setText("");
                break;
            case R.id.img_navigation:
                LatLng location=LocationManager.getInstance().getCurLatLng();
                if(location!=null){
                    // Must be set before the camera move so the resulting onStatusChangeFinish
                    // triggers a refresh.
                    recenterPending=true;
                    moveCameraToPoint(location.latitude,location.longitude);
                }
                break;
            case R.id.ll_deleteForSearchResult:
                // Reopens the search panel with a cleared field and the keyboard shown.
                returnEtSearch.setText("");
                rlSearchBody.setVisibility(View.VISIBLE);
                showSearchKeyboard();
                break;
            case R.id.ll_showParkingName:
                rlSearchBody.setVisibility(View.VISIBLE);
                showSearchKeyboard();
                break;
            case R.id.show_more_layout:
                hideKeyboard();
                break;
            case R.id.urp_tv_sure:
                // The flag is set before the geocode starts, so its callback returns the result
                // and finishes.
                confirmSelection=true;
                getSelectAddress(getCenterLatLng().latitude,getCenterLatLng().longitude,"");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFirstChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onStatusChangeFinish(boolean cameraMove, boolean hasZoomChange, CameraPosition cameraPosition) {
        // The map centre after the move, compared below with the presenter's stored centre.
        LatLng cameraCenter=getCenterLatLng();
        if(recenterPending){
            presenter.refreshMap();
            recenterPending=false;
            return;
        }
        LatLng centerLatLng=presenter.getCameraCenter();
        // If either centre is missing, nothing is refreshed.
        if(centerLatLng!=null&&cameraCenter!=null){
            // A move of 2000 m or more, such as 2500 m, triggers a presenter refresh. Shorter
            // moves only redraw the cached parking markers and re-geocode the centre.
            float moveDistance= AMapUtils.calculateLineDistance(centerLatLng,cameraCenter);
            if(moveDistance>=2000){
                presenter.refreshMap();
            }else {
                if(parkingList!=null){
                    parkingMarkerManager.loadParkingsAsync(parkingList,searchRadius,null);
                    getSelectAddress(getCenterLatLng().latitude,getCenterLatLng().longitude,"");
                }
            }
        }
    }

    public void setFence(LatLng latLng, int distance) {
        if (latLng != null) {
            // Does nothing for a null centre. The radius is passed to the drawing helper as text,
            // for example "1000".
            MapDrawUtils.drawCircleByRadius(aMap, latLng.latitude, latLng.longitude, "" + distance);
        }
    }

}
