/*
 * Runs a map screen for picking a place, either by typing a keyword for results in the current
 * city or by moving the map and choosing from places near its center. The chosen place goes back
 * to the caller as a JSON string in the result intent, and then the activity finishes. Intent
 * extras can set a starting center, and a reverse geocode of that center fills in the city label
 * and code or, in mode 1, a fixed address panel. Camera callbacks run the center pin animation and
 * start a nearby search each time the map settles. The handlers share centerCity, cityCode,
 * inputEmpty and searchPicked.
 */
package com.jaldelin.dalvivo.module.map;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.ui.activity.CityListActivity;
import com.jaldelin.dalvivo.ui.adapter.SearchAdapter;

import app.map.listener.CameraChangeListener;
import app.common2.StringUtil;
import mapcenter.MapCenterState;
import com.afollestad.materialdialogs.DialogAction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc : poi搜索
 */

public class MapSearchActivity extends MapActivity implements CameraChangeListener {
    /**
     * 搜索框的x图标
     */
    @BindView(R.id.ll_deleteForSearch)
    public LinearLayout llDelete;
    /**
     * 搜索关键词
     */
    @BindView(R.id.return_et_search)
    public EditText mEtSearch;
    /**
     * 城市名称
     */
    @BindView(R.id.tv_city)
    public TextView tv_city;
    /**
     * Bottom panel that mode 1 shows in place of the search UI.
     */
    @BindView(R.id.bottom)
    public View bottom;
    /**
     * Title of the first nearby place found by the reverse geocode in mode 1.
     */
    @BindView(R.id.txt_name)
    public TextView name;
    /**
     * Address of that place, built from its district name and snippet.
     */
    @BindView(R.id.txt_content)
    public TextView content;

    /**
     * 标题
     */
    @BindView(R.id.layout_title)
    public View title;
    /**
     * Title text, set only in mode 1.
     */
    @BindView(R.id.tv_Title)
    public TextView tvTitle;
    /**
     * 在地图上动效图片
     */
    @BindView(R.id.lottie_map_center)
    public LottieAnimationView mLottieMapCenter;

    /**
     * 地图中心标识
     */
    @BindView(R.id.rl_center_view)
    public View datouzhen;
    /**
     * 中心点
     */
    public CityEntity centerCity;
    /**
     * 地图状态
     */
    public MapCenterState centerState;
    /**
     * Holds the places near the map center from searchPoisAround; clicking one returns it to the
     * caller.
     */
    public SearchAdapter poiAdapter;
    /**
     * Holds the keyword results from searchPois; clicking one moves the map there instead of
     * returning.
     */
    public SearchAdapter suggestAdapter;
    public String cityName;
    /**
     * Limits keyword searches to one city. The intent, the reverse geocode, the device location or
     * the city picker can overwrite it.
     */
    public String cityCode;
    /**
     * True right after a suggestion is picked, and cleared by every text change; while true,
     * keyword results that arrive are dropped.
     */
    public boolean searchPicked = false;
    /**
     * poi 列表
     */
    @BindView(R.id.list_bottom)
    public RecyclerView listView;
    /**
     * 搜索提示列表
     */
    @BindView(R.id.list)
    public RecyclerView list;
    /**
     * 地图放大比例
     */
    public float zoomLevel = 17f;
    /**
     * 是否输入为空字符串
     */
    public boolean inputEmpty;
    /**
     * 是否改变城市( true 可以修改城市,false 不可以修改 )
     */
    public boolean canChangeCity = false;
    /**
     * 页面启动模式。0:默认模式，1：取车地址选择
     */
    public int mode;
    /**
     * 搜索顶部搜索框父布局
     */
    @BindView(R.id.rl_SearchBody)
    public View searchTop;
    /**
     * Search icon, hidden while the field has text.
     */
    @BindView(R.id.img_searchPicture)
    public ImageView imgSearchPicture;
    /**
     * 定位按钮
     */
    @BindView(R.id.main_function_location)
    public View locationView;

    /**
     * Read from the bundle JSON and sent back unchanged as "bundle_data_ext1" in the result.
     */
    public String funName;

    @Override
    public void onFirstLocationSuccess() {
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_map_search;
    }

    @Override
    public void initViews() {
        // Reads the intent extras first and the bundle JSON second, so coordinates in the bundle
        // override the coordinate extras.
        String bundle = getIntent().getStringExtra("bundle_data");
        mode = getIntent().getIntExtra("bundle_data_ext", 0);
        // Defaults to true when the extra is absent, so the city selector and location button show
        // unless the caller turns them off.
        canChangeCity = getIntent().getBooleanExtra("canChangeCity", true);
        viewHolder.setVisible(R.id.return_ll_SelectCity, canChangeCity);
        viewHolder.setVisible(R.id.main_function_location, canChangeCity);
        cityCode = getIntent().getStringExtra("cityCode");
        if (!StringUtil.isEmpty(cityCode)) {
            double lat = getIntent().getDoubleExtra("latitude", 0);
            double lon = getIntent().getDoubleExtra("longitude", 0);
            // A missing extra gives 0, so this test leaves centerCity null. Any zero or negative
            // coordinate is skipped the same way.
            if (lat > 0 && lon > 0) {
                centerCity = new CityEntity();
                centerCity.setLat(lat);
                centerCity.setLon(lon);
            }
        }
        if (!TextUtils.isEmpty(bundle)) {
            try {
                JSONObject jsonObject = new JSONObject(bundle);
                double lat = jsonObject.optDouble("latitude");
                double lon = jsonObject.optDouble("longitude");
                funName = jsonObject.optString("funName");
                // optDouble returns NaN for a missing key, and NaN > 0 is false, so an incomplete
                // bundle leaves centerCity unchanged.
                if (lat > 0 && lon > 0) {
                    centerCity = new CityEntity();
                    centerCity.setLat(lat);
                    centerCity.setLon(lon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Registers the camera listener before locationCenter moves the camera.
        setOnMapStatusChangeListener(this);
        locationCenter();
        // Without a valid location it shows a dialog that can't be dismissed by canceling; its
        // positive button opens the system location settings.
        if (!LocationManager.getInstance().isLocationValid()) {
            MaterialDialog dialog = DialogUtil.creatBaseDialog(this, ResourceUtils.getString(R.string.dialog_title), ResourceUtils.getString(R.string.need_location), getString(R.string.permission_setting), getString(R.string.permission_cancel)).getBuilder().onPositive(this::onLocationDialogPositive).cancelable(false).build();
            dialog.show();
        }
        // With a known center, reverse-geocodes it asynchronously with a 200 m radius; the UI
        // changes happen in the callback.
        if (centerCity != null) {
            try {
                GeocodeSearch geocodeSearch = new GeocodeSearch(this);
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                        if (regeocodeResult != null) {
                            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                            if (regeocodeAddress == null) {
                                return;
                            }
                            // Mode 1 turns the screen into a read-only view: the search bar,
                            // nearby list, location button and center pin are hidden, and the
                            // title, the bottom panel and a marker at the center are shown.
                            if (mode == 1) {
                                isOpenMyLocation(false);
                                datouzhen.setVisibility(View.GONE);
                                locationView.setVisibility(View.GONE);
                                searchTop.setVisibility(View.GONE);
                                listView.setVisibility(View.GONE);
                                title.setVisibility(View.VISIBLE);
                                tvTitle.setText("取还车地址");
                                bottom.setVisibility(View.VISIBLE);
                                List<com.amap.api.services.core.PoiItem> piopiItems = regeocodeAddress.getPois();
                                if (piopiItems != null && piopiItems.size() > 0) {
                                    com.amap.api.services.core.PoiItem poiItem = piopiItems.get(0);
                                    if (poiItem != null) {
                                        name.setText(poiItem.getTitle());
                                        String add = "";
                                        // Prevents a doubled district. With adName "X District",
                                        // the snippet "X District Main St 1" is used as is, while
                                        // "Main St 1" becomes "X DistrictMain St 1".
                                        if (!TextUtils.isEmpty(poiItem.getSnippet()) && !TextUtils.isEmpty(poiItem.getAdName()) && poiItem.getSnippet().startsWith(poiItem.getAdName())) {
                                            add = poiItem.getSnippet();
                                        } else {
                                            add = poiItem.getAdName() + poiItem.getSnippet();
                                        }
                                        content.setText(add);
                                    }
                                }
                                showPoi();
                            } else {
                                // In the default mode, the geocoded city replaces the label and
                                // also the cityCode passed in the intent.
                                setCityName(regeocodeAddress.getCity());
                                cityCode = regeocodeAddress.getCityCode();
                            }
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    }
                });
                RegeocodeQuery query = new RegeocodeQuery(LatLngConverter.toLatLonPoint(new LatLng(centerCity.lat, centerCity.lon)), 200, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            } catch (AMapException e) {
                e.printStackTrace();
            }
        } else {
            // With no center given, the city comes from the device location.
            setCityName(LocationManager.getInstance().getCity());
            cityCode = LocationManager.getInstance().getCityCode();
        }
        poiAdapter = new SearchAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(poiAdapter);
        // Picking a nearby place ends the screen: its fields go into a JSON string under
        // "bundle_data", and funName goes under "bundle_data_ext1".
        poiAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<DalvivoPoiItem>() {
            @Override
            public void onItemClick(DalvivoPoiItem data, int position) {
                if (data != null) {
                    Intent intent = new Intent();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("latitude", data.getLat());
                        jsonObject.put("longitude", data.getLon());
                        jsonObject.put("poiAddress", data.getSnippet());
                        jsonObject.put("poiName", data.getTitle());
                        jsonObject.put("cityName", data.getCityName());
                        jsonObject.put("cityCode", data.getCityCode());
                        jsonObject.put("adCode", data.getAdCode());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("bundle_data", jsonObject.toString());
                    intent.putExtra("bundle_data_ext1", funName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        suggestAdapter = new SearchAdapter(null);
        list.setAdapter(suggestAdapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(linearLayoutManager2);
        suggestAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<DalvivoPoiItem>() {
            @Override
            public void onItemClick(DalvivoPoiItem data, int position) {
                if (data != null) {
                    // Set after setText, because setText fires onTextChanged, which clears the flag
                    // and starts a new keyword search; the flag keeps that search from reopening
                    // the suggestion list.
                    mEtSearch.setText(data.getTitle());
                    searchPicked = true;
                    suggestAdapter.clear();
                    hideSoftInput();
                    // Recenters the map on the picked suggestion, so the nearby list refreshes
                    // once the camera settles and onStatusChangeFinish runs.
                    centerCity = new CityEntity();
                    centerCity.setLat(data.getLat());
                    centerCity.setLon(data.getLon());
                    locationCenter();
                }
            }
        });
    }

    /**
     * Uses the decor view's window token to close the keyboard. peekDecorView returns null before
     * the decor exists, and then nothing is done.
     */
    public final void hideSoftInput() {
        // 隐藏键盘
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputmanger != null) {
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 周边搜索
     */
    public final void searchPoisAround(LatLng aMapCenter) {
        // Skips the search when getActivity returns null.
        if (getActivity() == null) {
            return;
        }
        LatLonPoint latLonPoint = new LatLonPoint(aMapCenter.latitude, aMapCenter.longitude);
        PoiSearch.Query query = new PoiSearch.Query("", "");
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        try {
            PoiSearch poiSearch = new PoiSearch(this.getApplicationContext(), query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // Only result code 1000 with a non-null list is used; anything else leaves the
                    // current list unchanged.
                    if (1000 == i && null != poiResult && poiResult.getPois() != null) {
                        List<DalvivoPoiItem> poiItemList = new ArrayList<>();
                        for (com.amap.api.services.core.PoiItem poiItem : poiResult.getPois()) {
                            DalvivoPoiItem dalvivoPoiItem = new DalvivoPoiItem(poiItem);
                            poiItemList.add(dalvivoPoiItem);
                        }
                        // Replaces the list, so results from an earlier center are dropped.
                        poiAdapter.replace(poiItemList);
                    }
                }

                @Override
                public void onPoiItemSearched(com.amap.api.services.core.PoiItem poiItem, int i) {

                }
            });
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 500));
            poiSearch.searchPOIAsyn();//异步搜索
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Distances of 1000 m or more are shown in kilometres with one decimal, so 1234 becomes "1.2"
     * plus the unit and 1000 becomes "1.0". Shorter distances are truncated to whole metres, so
     * 999.9 becomes 999.
     */
    public final String formatDistance(float distanceMetre) {
        String distanceText;
        if (distanceMetre >= 1000) {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            distanceText = decimalFormat.format(distanceMetre / 1000) + ResourceUtils.getString(R.string.mile_kilometre);
        } else {
            distanceText = (int) distanceMetre + ResourceUtils.getString(R.string.mile_metre);
        }
        return distanceText;
    }

    /**
     * Positive-button handler of the location dialog; dialog and which are ignored.
     */
    private void onLocationDialogPositive(MaterialDialog dialog, DialogAction which) {
        openLocationSettings();
    }

    public final void openLocationSettings() {
        Intent permissionIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(permissionIntent);
    }

    /**
     * Makes the field focusable in touch mode, focuses it and forces the keyboard open.
     */
    public final void showSearchKeyboard() {
        //获得焦点
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();
        mEtSearch.findFocus();
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null) {
            inputMgr.showSoftInput(mEtSearch, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Searches the keyword in cityCode only, because setCityLimit excludes places outside that
     * city; a null or blank query sends nothing.
     */
    public final void searchPois(String query) {
        if (query == null || query.trim().length() == 0) {
            return;
        }
        PoiSearch.Query poiQuery = new PoiSearch.Query(query, "", cityCode);
        poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        poiQuery.setCityLimit(true);
        try {
            PoiSearch poiSearch = new PoiSearch(this.getApplicationContext(), poiQuery);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    if (1000 == i && null != poiResult && poiResult.getPois() != null) {
                        List<DalvivoPoiItem> poiItemList = new ArrayList<>();
                        for (com.amap.api.services.core.PoiItem poiItem : poiResult.getPois()) {
                            DalvivoPoiItem dalvivoPoiItem = new DalvivoPoiItem(poiItem);
                            poiItemList.add(dalvivoPoiItem);
                        }
                        // Drops stale or unwanted responses. Typing "a" and then "ab" sends two
                        // searches, and if the "a" response arrives last, the field no longer
                        // equals "a", so it is ignored. Empty results, a cleared field and a
                        // just-picked suggestion are dropped the same way.
                        if (poiItemList.size() > 0 && !inputEmpty && !searchPicked
                                && query.equals(mEtSearch.getText().toString())) {
                            searchPicked = false;
                            suggestAdapter.setKeyword(query);
                            suggestAdapter.replace(poiItemList);
                            list.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(com.amap.api.services.core.PoiItem poiItem, int i) {

                }
            });
            poiSearch.searchPOIAsyn();//异步搜索.
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 3032 is the city picker started from onViewClicked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3032:
                //城市选择
                if (resultCode == RESULT_OK && data != null) {
                    CityEntity cityEntity = data.getParcelableExtra("cityEntity");
                    // The city is only switched when the picker returns a non-empty name; the name
                    // and code are replaced together.
                    if (cityEntity != null && !TextUtils.isEmpty(cityEntity.cityName)) {
                        cityName = cityEntity.cityName;
                        cityCode = cityEntity.cityCode;
                        setCityName(cityName);
                    }
                    // Clearing the text runs onTextChanged's empty branch, which hides the
                    // suggestion list; the adapter is then emptied so no results from the old city
                    // remain.
                    mEtSearch.setText("");
                    suggestAdapter.clear();
                }
                break;
            default:
                break;
        }
    }


    /**
     * The back buttons close the keyboard before finishing. The delete button clears the text,
     * which hides the suggestions through onTextChanged.
     */
    @OnClick({R.id.rl_back, R.id.ll_deleteForSearch, R.id.main_function_location, R.id.return_ll_SelectCity, R.id.rl_back_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.rl_back_search:
                hideSoftInput();
                finish();
                break;
            case R.id.ll_deleteForSearch:
                mEtSearch.setText("");
                break;
            case R.id.main_function_location:
                // Clearing centerCity makes locationCenter use the device location instead of the
                // passed or picked point.
                centerCity = null;
                locationCenter();
                break;
            case R.id.return_ll_SelectCity:
                //选择城市
                hideSoftInput();
                // Opens the city picker with type 1 and the current cityCode; the answer comes
                // back in onActivityResult.
                Intent intentFilter = new Intent(this, CityListActivity.class);
                intentFilter.putExtra("type", 1);
                intentFilter.putExtra("cityCode", cityCode);
                startActivityForResult(intentFilter, 3032);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every change to the field, including setText calls from code, so each keystroke and
     * each programmatic change starts its own keyword search.
     */
    @OnTextChanged(value = R.id.return_et_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        searchPicked = false;
        if (mEtSearch.getText().toString().length() > 0) {
            imgSearchPicture.setVisibility(View.GONE);
            inputEmpty = false;
            llDelete.setVisibility(View.VISIBLE);
            searchPois(mEtSearch.getText().toString());
        } else {
            imgSearchPicture.setVisibility(View.VISIBLE);
            // Marks the field empty so keyword results still on the way are dropped in searchPois.
            inputEmpty = true;
            llDelete.setVisibility(View.GONE);
            //隐藏搜索提示列表
            list.setVisibility(View.GONE);
        }
    }

    /**
     * Removes every "市" from the name before showing it, so "杭州市" becomes "杭州". A null or empty
     * name leaves the label as it was.
     */
    public void setCityName(String cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            if (cityName.contains("市")) {
                cityName = cityName.replace("市", "");
            }
            tv_city.setText(cityName);
        }
    }

    /**
     * A set centerCity takes priority. Otherwise the device location is used and it also resets
     * the city name and code. With neither, the camera does not move.
     */
    public void locationCenter() {
        if (centerCity != null) {
            //有传递，以传递为准
            changePositionAndZoom(centerCity.lat, centerCity.lon, zoomLevel);
        } else {
            if (LocationManager.getInstance() != null && LocationManager.getInstance().getCurLocation() != null) {
                changePositionAndZoom(LocationManager.getInstance().getAMapLat(), LocationManager.getInstance().getAMapLon(), zoomLevel);
                cityName = LocationManager.getInstance().getCity();
                cityCode = LocationManager.getInstance().getCityCode();
                setCityName(cityName);
            }
        }
    }

    /**
     * The first camera change of a move starts the pin animation.
     */
    @Override
    public void onFirstChange(CameraPosition cameraPosition) {
        startMoving();
    }

    /**
     * When the camera settles, finishes the pin animation and searches for places near the new
     * center; without a center it does neither.
     */
    @Override
    public void onStatusChangeFinish(boolean needMove, boolean stationMapFlag, CameraPosition mapCenterCameraPosition) {
        LatLng aMapCenter = getCenterLatLng();
        if (aMapCenter == null) {
            return;
        }
        movingFinish();
        searchPoisAround(aMapCenter);
    }

    /**
     * Starts at frame 60, where startMoving's range ends, capped at 95; it runs on the UI thread
     * because camera callbacks may not.
     */
    public void movingFinish() {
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
     * Calls k only in the loading state, then records the moving state and caps playback at frame
     * 60 on the UI thread.
     */
    public void startMoving() {
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (centerState == MapCenterState.loading) {
                    mLottieMapCenter.k();
                }
                centerState = MapCenterState.moving;
                mLottieMapCenter.setMaxFrame(60);
                mLottieMapCenter.y();
            }
        });
    }

    /**
     * Draws the inflated marker layout as a bitmap at centerCity, with z-index 6; without a center
     * nothing is added.
     */
    public void showPoi() {
        if (centerCity != null) {
            View view = getLayoutInflater().inflate(R.layout.return_search_marker, null);
            TextView tvPoi = view.findViewById(R.id.tv_Poi);
            LatLng latLng = new LatLng(centerCity.getLat(), centerCity.getLon());
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(view)).zIndex(6.0f);
            aMap.addMarker(markerOptions);
        }
    }
}
