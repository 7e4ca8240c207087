/*
 * Lets the user pick a location on a map and hands it back to the caller as an activity result.
 * Each keystroke in returnEtSearch runs a city-limited AMap POI search whose results fill the
 * list. Picking a result or a history entry stores its coordinates in latitude and longitude and
 * computes the straight-line distance from the current fix. It also starts an async reverse
 * geocode and drops a titled marker that the camera moves to. The geocode callback fills the info
 * card along with selectedAddress and startTitle. The confirm button returns those fields together
 * with the coordinates.
 */
package com.jaldelin.dalvivo.module.discountsCar.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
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
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.entity.SearchHistoryBean;
import com.jaldelin.dalvivo.module.map.LatLngConverter;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.ui.adapter.FlowTagAdpter;
import com.jaldelin.dalvivo.ui.adapter.SearchAdapter;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import common.PayManager;
import common.SearchHistoryManager;

import app.lanrafen.discount.CarListPresenter;

import lormeza.CarRentalContract;

/**
 * 取还车—选择位置
 */
public class DiscountChoseLocationActivity extends MapActivity<CarListPresenter> implements CarRentalContract.CarRentalView, PoiSearch.OnPoiSearchListener {
    /**
     * ButterKnife binds these views, so they are null until binding has run; initData2 and every
     * handler below dereference them without checks.
     */
    @BindView(R.id.tv_parkingNameInfo)
    public TypefaceTextView tvParkingNameInfo;
    @BindView(R.id.tv_distanceAndAddress)
    public TypefaceTextView tvDistanceAndAddress;
    @BindView(R.id.urp_tv_sure)
    public TypefaceTextView urpTvSure;
    /**
     * Holds the POI search results; it stays hidden until a non-empty, still-current result set
     * arrives.
     */
    @BindView(R.id.list)
    public RecyclerView list;
    /**
     * Search panel: ll_showParkingName opens it, and it is hidden again after any pick or a tap on
     * to_map.
     */
    @BindView(R.id.rl_SearchBody)
    public RelativeLayout rlSearchBody;
    @BindView(R.id.modify_parking_search_layout)
    public LinearLayout modifyParkingSearchLayout;
    @BindView(R.id.show_more_layout)
    public LinearLayout showMoreLayout;
    /**
     * Read-only display of the picked place's title, written by getSelectAddress; the typed query
     * lives in returnEtSearch.
     */
    @BindView(R.id.et_search)
    public TextView etSearch;
    /**
     * Editable query field: its text drives onTextChanged, and the POI callback compares against
     * it to drop stale responses.
     */
    @BindView(R.id.return_et_search)
    public EditText returnEtSearch;
    @BindView(R.id.sh_layout)
    public LinearLayout sh_Layout;
    @BindView(R.id.ll_deleteForSearch)
    public LinearLayout llDeleteForSearch;
    @BindView(R.id.sh_reyclerView)
    public NoScrollRecyclerview sh_reyclerView;
    /**
     * Info card for the current pick: it is hidden at the start of each pick and shown again only
     * from setSelectAddress.
     */
    @BindView(R.id.ll_searchCardShow)
    public RelativeLayout llSearchCardShow;

    /**
     * Value 1 reports click scene "5" and value 2 reports "6"; any other value, including the
     * default 0, tracks nothing.
     */
    public int searchType;//搜索场景类型，用于埋点
    /**
     * Empty or null means searchPoi and locateCurrentCity fall back to the city code of the
     * current location fix.
     */
    public String cityCode = "";
    /**
     * Written by updateDistanceText and read later by setSelectAddress; it keeps its previous
     * value when there is no location fix.
     */
    public String distanceText = "";
    public SearchAdapter searchAdapter;
    public static final float DEFAULT_ZOOM3 = 14;
    /**
     * At most one selection marker is kept; each pick removes the old one before addMarker
     * replaces this reference.
     */
    public Marker locationMarker;

    /**
     * Defaults of 0 pass through to the result Intent if nothing was picked, and moveCameraTo
     * ignores them because it requires positive values.
     */
    public double latitude = 0;
    public double longitude = 0;//选择的位置经纬度

    /**
     * Stays null until showHistory loads it; while it is null, tapping a search result is not
     * recorded in history.
     */
    public List<SearchHistoryBean> searchHistory;
    public String selectedTitle = "";

    @Override
    public int getLayoutId2() {
        return R.layout.activity_discount_chose;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        Intent intent = getIntent();
        cityCode = intent.getStringExtra(Constants.USER_PICK_CITY_CODE);
        searchType = intent.getIntExtra("type", 0);
        // The adapter starts with no data; searchPoi later swaps in results with replace.
        searchAdapter = new SearchAdapter(null);
        list.setAdapter(searchAdapter);
        LinearLayoutManager parkingLayoutManager = new LinearLayoutManager(this);
        parkingLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(parkingLayoutManager);
        searchAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<DalvivoPoiItem>() {
            @Override
            public void onItemClick(DalvivoPoiItem data, int position) {
                if (data != null) {
                    llSearchCardShow.setVisibility(View.GONE);
                    // The history is scanned linearly by title to avoid duplicates. With titles
                    // [A, B], tapping B stops at i = 1 and nothing is added, while tapping C runs
                    // i to 2, which equals the size, so C is appended.
                    if (searchHistory != null) {
                        int i = 0;
                        while (i < searchHistory.size() && !TextUtils.equals(searchHistory.get(i).getTitle(), data.getTitle())) {
                            i++;
                        }
                        if (i == searchHistory.size()) {
                            SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                            searchHistoryBean.setTitle(data.getTitle());
                            searchHistoryBean.setSnippet(data.getSnippet());
                            searchHistoryBean.setLat(data.getLat());
                            searchHistoryBean.setLon(data.getLon());
                            searchHistoryBean.setCityName(data.getCityName());
                            searchHistoryBean.setCityCode(data.getCityCode());
                            searchHistoryBean.setAdName(data.getAdName());
                            SearchHistoryManager.getInstance().addHistory(searchHistoryBean);
                        }
                    }

                    // The fields are set and distance computed before getSelectAddress because its
                    // async callback reads distanceText. addMarker also centres on these fields,
                    // not on data's own coordinates.
                    double lat = data.getLat();
                    double lon = data.getLon();
                    String title = data.getTitle();
                    latitude = lat;
                    longitude = lon;
                    selectedTitle = title;
                    updateDistanceText(latitude, longitude);
                    getSelectAddress(latitude, longitude, title);
                    rlSearchBody.setVisibility(View.GONE);
                    if (locationMarker != null) {
                        locationMarker.remove();
                    }
                    addMarker(data);
                    hideKeyboard();
                }

            }
        });
        // Reports the opening search scene to analytics once per initData2 call.
        if (searchType == 1) {
            PayManager.getInstance().trackEventWithProperty("clickSearch", "click_scene", "5");
        } else if (searchType == 2) {
            PayManager.getInstance().trackEventWithProperty("clickSearch", "click_scene", "6");
        }
    }

    /*
     *隐藏键盘
     */
    public final void hideKeyboard() {
        // peekDecorView returns null if the window's decor view has not been created, so the
        // keyboard call is skipped instead of failing.
        View localView = getWindow().peekDecorView();
        if (null != localView) {
            InputMethodManager imm = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
            }
        }
    }

    /**
     * 隐藏搜索历史card
     */
    public final void hideHistoryCard() {
        sh_Layout.setVisibility(View.GONE);
    }

    /**
     * Reused buffer that showHistory fills with the first maxHistoryShow entries when the list is
     * collapsed.
     */
    public List<SearchHistoryBean> visibleHistory = new ArrayList<>();
    public final int maxHistoryShow = 3;

    /**
     * Only fills cityCode when none came in the Intent and a location fix exists; the camera is
     * not moved here.
     */
    public void locateCurrentCity(float zoom) {
        AMapLocation location = LocationManager.getInstance().getCurLocation();
        if (TextUtils.isEmpty(cityCode) && location != null) {
            cityCode = location.getCityCode();
        }
    }

    /**
     * The field is made focusable and given focus first, because showSoftInput only opens the
     * keyboard for the view that has focus.
     */
    public final void showKeyboard() {
        returnEtSearch.setFocusable(true);
        returnEtSearch.setFocusableInTouchMode(true);
        returnEtSearch.requestFocus();
        returnEtSearch.findFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(returnEtSearch, 2);
        }
    }

    /**
     * 通过坐标搜索信息
     */
    public void getSelectAddress(double lat, double lon, String title) {
        // An empty title keeps etSearch's current text, but the reverse geocode still runs for the
        // coordinates.
        if (!TextUtils.isEmpty(title)) {
            etSearch.setText(title);
        }
        LatLng point = new LatLng(lat, lon);
        try {
            // Creating GeocodeSearch can throw AMapException; it is only printed, so the info card
            // is then never shown for this pick.
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    // A null result or missing address ends the callback silently, and rCode is
                    // not examined.
                    if (regeocodeResult != null) {
                        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                        if (address == null) {
                            return;
                        }
                        String formatAddress = address.getFormatAddress();
                        setSelectAddress(title, formatAddress);
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
            // Reverse-geocodes within a 200 metre radius using AMap coordinates; the result
            // arrives later on onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(LatLngConverter.toLatLonPoint(point), 200.0f, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 地址关键字搜索
     */
    public final void searchPoi(String keyWord) {
        // A null or whitespace-only keyword does nothing, and the previous results stay on screen.
        if (keyWord != null && keyWord.trim().length() != 0) {
            if (TextUtils.isEmpty(cityCode)) {
                AMapLocation location = LocationManager.getInstance().getCurLocation();
                // With neither an Intent city code nor a location fix, the search is skipped
                // without any feedback.
                if (location == null)
                    return;
                cityCode = location.getCityCode();
            }
            PoiSearch.Query query = new PoiSearch.Query(keyWord, "", cityCode);
            query.setPageSize(20);// 设置每页最多返回多少条poiitem
            query.setCityLimit(true);// 限定在当前城市内搜索
            try {
                PoiSearch poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int rCode) {
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            if (poiResult != null && poiResult.getPois() != null) {
                                List<DalvivoPoiItem> pois = new ArrayList<>();
                                for (PoiItem poiItem : poiResult.getPois()) {
                                    pois.add(new DalvivoPoiItem(poiItem));
                                }
                                // Results are applied only if non-empty and the keyword still
                                // equals the field text. A slower response for "sta" that arrives
                                // after "stat" was typed is dropped, and an empty result set
                                // leaves the old list in place.
                                if (pois.size() > 0
                                        && keyWord.equals(returnEtSearch.getText().toString())) {
                                    searchAdapter.replace(pois);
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
    }


    /**
     * Fires on every edit and starts one search per change. Empty text, such as after
     * ll_deleteForSearch clears the field, triggers nothing.
     */
    @OnTextChanged(value = R.id.return_et_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (returnEtSearch.getText().toString().length() > 0) {
            hideHistoryCard();
            searchAdapter.setKeyword(returnEtSearch.getText().toString());
            searchPoi(returnEtSearch.getText().toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the keyboard on the main thread 500 ms after every resume, so it reopens each time
        // the screen returns to the foreground.
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 500);
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    /**
     * The first location fix supplies cityCode if the Intent did not provide one.
     */
    @Override
    public void onFirstLocationSuccess() {
        locateCurrentCity(17.0f);
    }

    @OnClick({R.id.to_map, R.id.ll_showParkingName, R.id.lin_back, R.id.urp_tv_sure, R.id.show_more_layout, R.id.ll_deleteForSearch, R.id.rl_searchBack, R.id.img_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_searchBack:
                hideKeyboard();
                finish();
                break;
            case R.id.ll_showParkingName:
                rlSearchBody.setVisibility(View.VISIBLE);
                showKeyboard();
                break;
            case R.id.lin_back:
                hideKeyboard();
                finish();
                break;
            // Returns startAddr and startTitle as set by the reverse-geocode callback, so
            // confirming before it completes returns empty strings or values from an earlier pick.
            case R.id.urp_tv_sure:
                Intent intent = new Intent();
                intent.putExtra("startAddr", selectedAddress);
                intent.putExtra("startTitle", startTitle);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.show_more_layout:
                hideKeyboard();
                break;
            case R.id.ll_deleteForSearch:
                // Setting empty text invokes onTextChanged, which ignores it, so the result list
                // is not cleared.
                returnEtSearch.setText("");
                break;
            case R.id.to_map:
                rlSearchBody.setVisibility(View.GONE);
                hideKeyboard();
                break;
            case R.id.img_navigation:
                // Recentres on the current pick; the move is skipped while latitude or longitude
                // is still 0.
                moveCameraTo(latitude, longitude);
                break;
        }
    }

    public String selectedAddress = "";
    public String startTitle = "";

    /**
     * An empty title or address keeps the previous label and field value. For example,
     * distanceText "850m" with address "X Road" shows "850m | X Road". The card is shown even when
     * both are empty.
     */
    public void setSelectAddress(String title, String addr) {
        if (!TextUtils.isEmpty(title)) {
            tvParkingNameInfo.setText(title);
            startTitle = title;
        }
        if (!TextUtils.isEmpty(addr)) {
            tvDistanceAndAddress.setText(distanceText + " | " + addr);
            selectedAddress = addr;
        }
        showSearchCard();
    }

    /**
     * 显示搜索card
     */
    public final void showSearchCard() {
        // After 100 ms the card is made visible and its translationY animates from 0 to 1 pixel
        // over 300 ms.
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                llSearchCardShow.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(llSearchCardShow, "translationY", 0f, 1f);
                animator.setDuration(300);
                animator.start();
            }
        }, 100);
    }

    /**
     * These interface methods stay empty; searchPoi registers its own anonymous listener instead
     * of this activity.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 点击搜索列表有的定位显示距离
     */
    public final void updateDistanceText(double latitude, double longitude) {
        // Without a location fix, distanceText keeps its old value. The distance is truncated to
        // whole metres up to 1000, so 850.7 gives "850m" and exactly 1000 gives "1000m". Above
        // that it is formatted to one decimal in km, so 1234 gives "1.2km".
        AMapLocation location = LocationManager.getInstance().getCurLocation();
        if (location != null) {
            LatLng curPoint = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng endPoint = new LatLng(latitude, longitude);
            //直线距离
            float distance = AMapUtils.calculateLineDistance(curPoint, endPoint);
            if (distance <= 1000) {
                distanceText = (int) distance + "m";
            } else {
                distanceText = new DecimalFormat("0.0").format(distance / 1000.0f) + "km";
            }
        }
    }

    /**
     * 地图移动到相应坐标
     */
    public final void moveCameraTo(double latitude, double longitude) {
        // The camera moves only when LocationManager reports a valid city code and both
        // coordinates are strictly positive, so any point with a zero or negative latitude or
        // longitude is never centred.
        if (LocationManager.getInstance().isCityCodeValid()) {
            if (latitude > 0 && longitude > 0) {
                changePositionAndZoom(latitude, longitude, DEFAULT_ZOOM3, () -> {
                    onLocationReady();
                });
            }
        }
    }

    /**
     * Empty completion callback passed to changePositionAndZoom.
     */
    public static void onLocationReady() {
    }

    /**
     * 显示历史
     */
    public final void showHistory(boolean showAll) {
        // Reloads history and creates a new adapter and click listener on every call.
        searchHistory = SearchHistoryManager.getInstance().loadHistory();
        if (searchHistory != null && searchHistory.size() > 0) {
            sh_Layout.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            sh_reyclerView.setLayoutManager(linearLayoutManager);
            historyAdapter = new FlowTagAdpter(null);
            sh_reyclerView.setAdapter(historyAdapter);
            // With 5 entries and showAll false, the first 3 are shown and the "more" row appears.
            // With showAll true or 3 or fewer entries, all are shown and the row is hidden.
            if (searchHistory.size() > maxHistoryShow && !showAll) {
                showMoreLayout.setVisibility(View.VISIBLE);
                visibleHistory.clear();
                for (int i = 0; i < maxHistoryShow; i++) {
                    visibleHistory.add(searchHistory.get(i));
                }
                historyAdapter.replace(visibleHistory);
            } else {
                showMoreLayout.setVisibility(View.GONE);
                historyAdapter.replace(searchHistory);
            }
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.enter_bottom_to_top);
            sh_reyclerView.setAnimation(animation);
            sh_reyclerView.startAnimation(animation);
            historyAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<SearchHistoryBean>() {
                @Override
                public void onItemClick(SearchHistoryBean data, int position) {
                    // Entries without a title or with null boxed coordinates are ignored, because
                    // unboxing below would fail on null.
                    if (TextUtils.isEmpty(data.getTitle()) || data.getLat() == null || data.getLon() == null) {
                        return;
                    }
                    llSearchCardShow.setVisibility(View.GONE);
                    double lat = data.getLat();
                    double lon = data.getLon();
                    String title = data.getTitle();
                    latitude = lat;
                    longitude = lon;
                    selectedTitle = title;
                    updateDistanceText(latitude, longitude);
                    getSelectAddress(latitude, longitude, title);
                    rlSearchBody.setVisibility(View.GONE);
                    if (locationMarker != null) {
                        locationMarker.remove();
                    }
                    // The history entry is converted for addMarker only; it is not added back to
                    // history, and no snippet is copied.
                    DalvivoPoiItem dalvivoPoiItem = new DalvivoPoiItem();
                    dalvivoPoiItem.setLat(data.getLat());
                    dalvivoPoiItem.setCityName(data.getCityName());
                    dalvivoPoiItem.setLon(data.getLon());
                    dalvivoPoiItem.setTitle(data.getTitle());
                    dalvivoPoiItem.setCityCode(data.getCityCode());
                    dalvivoPoiItem.setAdName(data.getAdName());
                    dalvivoPoiItem.setTitle(data.getTitle());
                    addMarker(dalvivoPoiItem);
                    hideKeyboard();
                }
            });
        } else {
            hideHistoryCard();
        }
    }

    public FlowTagAdpter historyAdapter;

    /**
     * 增加地图marker
     */
    public final void addMarker(DalvivoPoiItem data) {
        // The inflated layout is turned into the marker bitmap by fromView. The anchor (0.5, 0.8)
        // places the point at the horizontal centre, 80% of the way down the image.
        View inflate = getLayoutInflater().inflate(R.layout.return_search_marker, null);
        TextView textView = inflate.findViewById(R.id.tv_Poi);
        String title = data.getTitle();
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
        LatLng latLng = new LatLng(data.getLat(), data.getLon());
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.8f)
                .icon(BitmapDescriptorFactory.fromView(inflate))
                .zIndex(7);
        locationMarker = aMap.addMarker(markerOptions);
        // Centres on the latitude and longitude fields rather than on data's coordinates, so
        // callers must set those fields first, as both click handlers do.
        moveCameraTo(latitude, longitude);
    }

}
