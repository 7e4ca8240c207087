/*
 * Lets the user pick a place on a map and save it as the app's custom selected location. A place
 * can be chosen in two ways. A map tap runs reverseGeocode, whose reply in onRegeocodeSearched
 * fills selectedLocation from the address. A keyword search fills the result list, and tapping a
 * row moves the camera and then calls getSelectAddress, which fills selectedLocation with the
 * POI's own title. selectedLocation, selectedPoint and locationMarker are the state these paths
 * share. The confirm button writes the selection to AppPrefs and offers to exit the app, while the
 * parking button loads parking spots for the selected or current city and showParking draws them
 * as a dot overlay.
 */
package com.jaldelin.dalvivo.module.location;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppNavigator;
import app.common.AppPrefs;
import app.map.listener.CameraChangeListener;
import app.map.listener.MapFinishListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.SelectLocation;
import com.jaldelin.dalvivo.module.map.LatLngConverter;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.afollestad.materialdialogs.DialogAction;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationActivity extends MapActivity<LocationPresenterImpl> implements CameraChangeListener, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener, LocationContract.LocationView {

    /**
     * The single pin for the current choice; showMarker removes the old one before adding a new
     * one.
     */
    public Marker locationMarker;
    /**
     * Point of the last map tap. The reverse-geocode reply reads this field rather than its query,
     * so a later tap before the reply arrives changes which point is stored.
     */
    public LatLonPoint selectedPoint;
    /**
     * Null until a reverse-geocode reply succeeds. The confirm button requires it, and its city
     * code takes precedence for the parking lookup.
     */
    public SelectLocation selectedLocation;
    public LocationAdapter adapter;
    /**
     * Set by showParking and destroyed in onDestroy.
     */
    public MultiPointOverlay parkingOverlay;
    @BindView(R.id.rl_back)
    public ImageView mRlBack;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.tv_search_click)
    public TextView mTvSearchClick;
    @BindView(R.id.lin_1)
    public LinearLayout mLin1;
    @BindView(R.id.rl_1)
    public RelativeLayout mRl1;
    @BindView(R.id.rv_search)
    public RecyclerView mRvSearch;
    @BindView(R.id.tv_location)
    public TextView mTvLocation;


    @Override
    public int getLayoutId2() {
        return R.layout.layout_select_location;
    }

    @Override
    public void initViews() {
        // The presenter must exist before the parking button can be used.
        presenter = new LocationPresenterImpl(this);
        aMap.setOnMapClickListener(this);
        setOnMapStatusChangeListener(this);
        // Without a valid fix the camera stays put here, and onFirstLocationSuccess moves it
        // later.
        if (LocationManager.getInstance().isLocationValid()) {
            moveToCurrentLocation2(17);
        }
    }

    public final void hideSoftKeyboard() {
        // peekDecorView returns null if the window has no decor view yet, in which case there is
        // no keyboard to hide.
        View view = getWindow().peekDecorView();
        if (null != view) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (null != inputManager) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void moveToCurrentLocation2(float zoom) {
        changePositionAndZoom(LocationManager.getInstance().getCurLatLng(), zoom);
    }

    public final void searchPoi(final String keyword) {
        // A null or all-blank keyword returns without searching and leaves the list as it was.
        if (keyword == null || keyword.trim().length() == 0) {
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        // One request of up to 20 results; no further pages are asked for.
        query.setPageSize(20);
        query.setCityLimit(true);

        try {
            PoiSearch poiSearch = new PoiSearch(getApplicationContext(), query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rcode) {
                    // Failed or empty replies return quietly, so the previous results stay in the
                    // list.
                    if (rcode != AMapException.CODE_AMAP_SUCCESS) {
                        return;
                    }

                    if (poiResult == null || poiResult.getPois() == null) {
                        return;
                    }

                    ArrayList<PoiItem> poiResultList = poiResult.getPois();
                    if (poiResultList.size() > 0) {
                        mRvSearch.setVisibility(View.VISIBLE);
                        // The keyword is set before the data is replaced so the newly bound rows
                        // are coloured against this search.
                        adapter.setKeyword(keyword);
                        adapter.replace(poiResultList);
                    }

                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rcode) {

                }
            });
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reverseGeocode(double lat, double lon) {
        final double latitude = lat;
        final double longitude = lon;
        // Hidden again in onRegeocodeSearched, whatever its result code.
        showNoCancelProgressDialog();
        selectedPoint = new LatLonPoint(latitude, longitude);

        GeocodeSearch geocodeSearch;
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
            // Looks for an address within 200 metres, using AMap coordinates.
            RegeocodeQuery query = new RegeocodeQuery(selectedPoint, 200,
                    GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public final void showMarker(LatLng latLng) {
        if (locationMarker != null) {
            locationMarker.remove();
        }

        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(
                R.drawable.icon_map_pin);
        if (null != icon) {

            // Anchor (0.5, 0.95) puts the pin's bottom tip on the point; zIndex 15 lifts it above
            // lower-ranked overlays.
            locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.95f)
                    .position(latLng).zIndex(15).icon(icon));
        }
    }

    /**
     * 逆地理编码，设置模拟位置
     *
     * @param lat   将要跳转到的位置的纬度
     * @param lon   将要跳转到的位置的经度
     * @param title 位置标题
     */
    public void getSelectAddress(final double lat, final double lon, String title) {
        // Unlike reverseGeocode, this shows no progress dialog, leaves selectedPoint alone, keeps
        // the caller's title instead of one built from the address, and checks only that the
        // result is not null, not its code.
        final double latitude = lat;
        final double longitude = lon;
        LatLng point = new LatLng(latitude, longitude);

        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
            geocodeSearch
                    .setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult result,
                                                        int rCode) {
                            // 逆地理编码回调
                            if (result != null) {
                                RegeocodeAddress address = result.getRegeocodeAddress();
                                if (address == null) {
                                    return;
                                }

                                // For a search result, selectedLocation is created here, once an
                                // address has come, so a failed lookup leaves no empty selection.
                                if (getSelectedLocation(SelectLocationActivity.this) == null) {
                                    setSelectedLocation(SelectLocationActivity.this, new SelectLocation());
                                }
                                getSelectedLocation(SelectLocationActivity.this).setAdCode(address.getAdCode());
                                getSelectedLocation(SelectLocationActivity.this).setCityCode(address.getCityCode());
                                getSelectedLocation(SelectLocationActivity.this).setCityName(address.getCity());
                                getSelectedLocation(SelectLocationActivity.this).setProvince(address.getProvince());
                                getSelectedLocation(SelectLocationActivity.this).setLat(latitude);
                                getSelectedLocation(SelectLocationActivity.this).setLon(longitude);
                                // The POI title passed in, not one built from the address as in
                                // onRegeocodeSearched.
                                getSelectedLocation(SelectLocationActivity.this).setTitle(title);
                                String laityAddress = address.getFormatAddress();
                                getSelectedLocation(SelectLocationActivity.this).setAddress(laityAddress);

                                // The pin appears only once the address has come back.
                                showMarkerAt(SelectLocationActivity.this, new LatLng(latitude, longitude));
                            }
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult,
                                                      int rCode) {
                            // 地理编码回调
                        }
                    });
            RegeocodeQuery query = new RegeocodeQuery(LatLngConverter.toLatLonPoint(point), 200,
                    GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求

        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBindData() {
        adapter = new LocationAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvSearch.setAdapter(adapter);
        mRvSearch.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<PoiItem>() {
            @Override
            public void onItemClick(final PoiItem item, int pos) {
                if (item != null) {
                    String locationFormatAddress = item.getTitle();
                    // The label shows the POI title at once, before the address lookup has
                    // finished.
                    mTvLocation.setText("选取位置: " + item.getTitle());
                    mRvSearch.setVisibility(View.GONE);
                    hideKeyboard(SelectLocationActivity.this);
                    // The lookup starts from the finish callback, so selectedLocation changes only
                    // after the camera has reached the POI at zoom 17.
                    changePositionAndZoom(item.getLatLonPoint().getLatitude()
                            , item.getLatLonPoint().getLongitude()
                            , 17
                            , new MapFinishListener() {
                                @Override
                                public void onFinish() {
                                    getSelectAddress(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(), item.getTitle());
                                }
                            });

                }
            }
        });
    }


    @OnClick({R.id.rl_back, R.id.tv_select_location_click, R.id.tv_search_click, R.id.iv_clear, R.id.tv_look_parking,R.id.tv_clear_location})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_select_location_click:
                // Without a choice the user gets a toast, and nothing is saved.
                if (selectedLocation == null) {
                    showToast("请选择需要模拟的位置");
                    break;
                }
                // Both preferences are written before the dialog appears, so they are kept even if
                // the dialog is never confirmed.
                AppPrefs.setCustomSelectLocationSwitch(true);
                AppPrefs.setCustomSelectLocation(selectedLocation);
                //退出app 重新进入
                DialogUtil.creatBaseDialog(SelectLocationActivity.this,"温馨提示","需要重启APP")
                        .getBuilder()
                        .canceledOnTouchOutside(false)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                AppNavigator.exitApp(SelectLocationActivity.this);
                            }
                        })
                        .show();
                break;
            case R.id.tv_clear_location:
                //清除自定义位置
                AppPrefs.setCustomSelectLocationSwitch(false);
                AppPrefs.clearPrefs("custom_select_location");
                //退出app 并提示
                DialogUtil.creatBaseDialog(SelectLocationActivity.this,"温馨提示","需要重启APP")
                        .getBuilder()
                        .canceledOnTouchOutside(false)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                AppNavigator.exitApp(SelectLocationActivity.this);
                            }
                        })
                        .show();
                break;
            case R.id.tv_search_click:
                searchPoi(mEtSearch.getText().toString());
                break;
            case R.id.iv_clear:
                mEtSearch.setText("");
                mRvSearch.setVisibility(View.GONE);
                break;
            case R.id.tv_look_parking:

                // Starts with the current location's city code and uses the selected place's code
                // instead once a place has been chosen.
                String cityCode = LocationManager.getInstance().getCityCode();
                if (selectedLocation != null) {
                    cityCode = selectedLocation.getCityCode();
                }
                presenter.loadParkingList(cityCode);

                break;

        }
        // Runs after every case, including the confirm case when no place was chosen.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        // Clears the map's overlays, keeping the my-location layer because the argument is true,
        // and destroys the parking overlay before the base class tears down.
        aMap.clear(true);
        if (parkingOverlay != null) {
            parkingOverlay.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStatusChangeFinish(boolean hasGesture, boolean resetMultiPointOverlay, CameraPosition cameraPosition) {

    }

    @Override
    public void onFirstChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onFirstLocationSuccess() {
        // Covers the case where initViews had no valid fix yet.
        moveToCurrentLocation2(17);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        reverseGeocode(latLng.latitude, latLng.longitude);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Hidden first, so a failed lookup does not leave the dialog showing.
        hideNoCancelProgressDialog();
        // Any other code leaves the previous selection untouched.
        if (AMapException.CODE_AMAP_SUCCESS == rCode) {//通过地址解析位置
            if (selectedPoint != null) {
                RegeocodeAddress address = result.getRegeocodeAddress();
                String province = address.getProvince();
                String cityName = address.getCity();
                String adCode = address.getAdCode();
                String cityCode = address.getCityCode();

                if (selectedLocation == null) {
                    selectedLocation = new SelectLocation();
                }
                selectedLocation.setAdCode(adCode);
                selectedLocation.setCityCode(cityCode);
                selectedLocation.setCityName(cityName);
                selectedLocation.setProvince(province);
                selectedLocation.setLat(selectedPoint.getLatitude());
                selectedLocation.setLon(selectedPoint.getLongitude());

                String laityAddress = address.getFormatAddress();
                selectedLocation.setAddress(laityAddress);
                // The title is the address with the province and city names removed, e.g. "P
                // Province C City D District 1 Road" becomes "D District 1 Road".
                String title = laityAddress.replace(province, "").replace(cityName, "");
                selectedLocation.setTitle(title);
                showMarker(new LatLng(selectedPoint.getLatitude(), selectedPoint.getLongitude()));

                mTvLocation.setText("选取位置: " + address.getFormatAddress());
                mRvSearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showParking(List<ParkingListBean> parkingListBeans) {
        // Clearing the map also removes the pin, so it is redrawn for the current choice before
        // the dots are added.
        aMap.clear(true);
        if (selectedLocation != null) {
            showMarker(new LatLng(selectedLocation.getLat(), selectedLocation.getLon()));
        }
        MultiPointOverlayOptions options = new MultiPointOverlayOptions();
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.img_dot_get));
        options.anchor(0.5f, 0.5f);
        // A new overlay is made on each call; the reference to the previous one is replaced.
        parkingOverlay = aMap.addMultiPointOverlay(options);
        List<MultiPointItem> points = new ArrayList<>();
        // Drops unusable beans, turns each remaining one into a point item and collects them into
        // points. The overlay gets the whole list in one call only when the stream completes, on
        // an io-scheduler thread. An error does nothing, so no dots are shown.
        Observable.fromIterable(parkingListBeans).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).filter(new Predicate<ParkingListBean>() {
            @Override
            public boolean test(ParkingListBean parkingListBean) throws Exception {
                // Null beans are dropped, as is any point whose latitude or longitude is zero or
                // below.
                if (parkingListBean != null && parkingListBean.getLat() > 0 && parkingListBean.getLon() > 0) {
                    return true;
                }
                return false;
            }
        }).flatMap(new Function<ParkingListBean, ObservableSource<MultiPointItem>>() {
            @Override
            public ObservableSource<MultiPointItem> apply(ParkingListBean parkingListBean) throws Exception {
                return Observable.just(new MultiPointItem(new LatLng(parkingListBean.getLat(), parkingListBean.getLon())));
            }
        }).subscribe(new Observer<MultiPointItem>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MultiPointItem multiPointItem) {
                points.add(multiPointItem);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Reads the field, which holds the overlay created above unless a later call has
                // replaced it.
                getParkingOverlay(SelectLocationActivity.this).setItems(points);
            }
        });

    }

    /**
     * Static helpers that take the activity; the anonymous listeners above use them to reach its
     * members.
     */
    public static void hideKeyboard(SelectLocationActivity activity) {
        activity.hideSoftKeyboard();
    }

    public static SelectLocation getSelectedLocation(SelectLocationActivity activity) {
        return activity.selectedLocation;
    }

    public static SelectLocation setSelectedLocation(SelectLocationActivity activity, SelectLocation selectedLocation) {
        // Returns the value just assigned.
        return activity.selectedLocation = selectedLocation;
    }

    public static void showMarkerAt(SelectLocationActivity activity, LatLng latLng) {
        activity.showMarker(latLng);
    }

    public static LocationAdapter getAdapter(SelectLocationActivity activity) {
        return activity.adapter;
    }

    public static MultiPointOverlay getParkingOverlay(SelectLocationActivity activity) {
        return activity.parkingOverlay;
    }
}
