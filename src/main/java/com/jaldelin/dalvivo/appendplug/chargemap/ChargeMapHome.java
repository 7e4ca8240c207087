/*
 * Shows charging stations on a Baidu map around the user and lets them pick one to see details,
 * call, navigate or start charging. Loading runs as a chain: a map stop or the refresh button
 * turns the map centre into an AMap reverse-geocode query, its result becomes a station request,
 * and the response is turned into markers on the thread handler. stubLocation, the centre of the
 * last request, stops reloads for small moves, and selectedMarker tracks the one highlighted
 * marker until the overlays are cleared. The first load waits for the app's location and city
 * code, retrying every half second.
 */
package com.jaldelin.dalvivo.appendplug.chargemap;

import com.jaldelin.dalvivo.module.charge.model.ChargeIconStatusEnum;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.android.volley.Response;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.dalvivo.framework.android.net.response.NetBeanWrapper;
import com.dalvivo.base_library.network.request.NetListBeanWrapper;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.appendplug.chargemap.adapter.ChargeOverlayAdapter;
import com.jaldelin.dalvivo.appendplug.chargemap.search.ChargeMapSearchActivity;
import com.jaldelin.dalvivo.appendplug.image.ImageZoomActivity;
import com.jaldelin.dalvivo.appendplug.image.ImageZoomBean;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.model.charge.bean.ChargeStubGroupReqBean;
import com.jaldelin.dalvivo.model.charge.bean.ChargeStubGroupRespBean;
import com.jaldelin.dalvivo.model.charge.bean.ChargeStubModelRespBean;
import com.jaldelin.dalvivo.ui.activity.NormalHomeActivity;
import com.jaldelin.dalvivo.module.charge.activity.ChargingScanActivity;
import com.jaldelin.dalvivo.util.IntentKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电桩地图主页
 */

public class ChargeMapHome extends MapLocationActivity implements GeocodeSearch.OnGeocodeSearchListener,
        BaiduMap.OnMapStatusChangeListener,BaiduMap.OnMarkerClickListener{
    /**
     * Request code matched against the search screen's result in onActivityResult.
     */
    private static final int REQUEST_SEARCH_CODE = 301;
    /**
     * Map moves shorter than this from the last queried point don't reload stations; for example a
     * 300 m pan keeps the markers, an 800 m pan reloads.
     */
    private static final int DISTANCE_THRESHOLD_M = 500;
    /**
     * Radius, in metres, handed to each reverse-geocode query.
     */
    private static final int SEARCH_RADIUS_M = 200;
    /**
     * Base retry delay; the location wait uses a sixth of it, 500 ms.
     */
    private static final int RETRY_DELAY_MS = 3000;

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.charge_map_search)
    LinearLayout chargeMapSearch;
    @BindView(R.id.charge_map_ad_hint)
    LinearLayout chargeMapAdHint;
    @BindView(R.id.charge_map_ad_txt)
    TextView chargeMapAdTxt;
    @BindView(R.id.charge_map_refresh)
    Button chargeMapRefresh;
    @BindView(R.id.charge_map_location)
    Button chargeMapLocation;
    @BindView(R.id.charge_detail_more)
    ConstraintLayout chargeDetailMore;
    @BindView(R.id.charge_map_content)
    ViewGroup chargeMapContent;
    @BindView(R.id.charge_map_icon)
    ImageView chargeMapIcon;
    @BindView(R.id.charge_map_name)
    TextView chargeMapName;
    @BindView(R.id.charge_map_slow)
    TextView chargeMapSlow;
    @BindView(R.id.charge_map_quick)
    TextView chargeMapQuick;
    @BindView(R.id.charge_map_more)
    ImageView chargeMapMore;
    @BindView(R.id.charge_name)
    TextView chargeName;
    @BindView(R.id.charge_distance)
    TextView chargeDistance;
    @BindView(R.id.charge_address_icon)
    ImageView chargeAddressIcon;
    @BindView(R.id.charge_address_detail)
    TextView chargeAddressDetail;
    @BindView(R.id.charge_map_part_cost)
    TextView chargeMapPartCost;
    @BindView(R.id.charge_map_part_cost_name)
    TextView chargeMapPartCostName;
    @BindView(R.id.charge_map_phone)
    TextView chargeMapPhone;
    @BindView(R.id.charge_map_phone_name)
    TextView chargeMapPhoneName;
    @BindView(R.id.charge_nav_icon)
    ImageView chargeNavIcon;
    @BindView(R.id.charge_nav_txt)
    TextView chargeNavTxt;
    @BindView(R.id.charge_nav_div)
    View chargeNavDiv;
    @BindView(R.id.charge_nav_llyt)
    LinearLayout chargeNavLlyt;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.bottom_blank)
    View bottomBlank;
    @BindView(R.id.charge_prompt_info)
    TextView chargePromptInfo;
    @BindView(R.id.charge_prompt_llyt)
    LinearLayout chargePromptLlyt;
    @BindView(R.id.charge_map_panorama_llyt)
    LinearLayout chargeMapPanoramaLlyt;

    /**
     * Becomes false once the user closes the hint, and from then on responses never show it again.
     */
    private boolean adHintVisible = true;
    private GeocodeSearch geocodeSearch;
    private ChargeOverlayAdapter overlayAdapter;

    /**
     * Centre of the last successful station request; null until the first one, which makes the
     * next map stop reload.
     */
    private LatLng stubLocation;
    private DalviVoApp app2;
    private String orderId;
    /**
     * The marker currently drawn as selected, or null; clearing the overlays removes it, so
     * clearSelection resets this too.
     */
    private Marker selectedMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_map_home);
        ButterKnife.bind(this);
        app2 = DalviVoApp.getInstance();
        orderId = getIntent().getStringExtra(IntentKeys.ORDER_ID);
        // Map setup must come before the listeners, which attach to getBaiduMap().
        initMapView(mapView);
        initMapListeners();
        orderId = getIntent().getStringExtra(IntentKeys.ORDER_ID);
    }

    /**
     * A failure creating GeocodeSearch is only printed, and geocodeSearch then stays null.
     */
    private void initMapListeners() {
        getBaiduMap().setOnMarkerClickListener(this);
        getBaiduMap().setOnMapStatusChangeListener(this);
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // One overlay view is shared for rendering marker icons; its check state is set before
        // each icon lookup.
        overlayAdapter = new ChargeOverlayAdapter(this, R.layout.activity_charge_map_overlay);

        // Starts the first load at zoom 15 once a location is known.
        getThreadHandler().post(new LocateAndLoadTask(15));
    }

    @OnClick({R.id.back, R.id.confirm, R.id.charge_map_search, R.id.charge_map_ad_close, R.id.charge_map_phone,
            R.id.charge_map_refresh, R.id.charge_map_location, R.id.charge_map_more,R.id.charge_nav_llyt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // The server's order state decides whether the scan screen opens or the user
                // returns home.
                checkOrderState(orderId);
                break;
            case R.id.charge_map_search:
                Intent intent = new Intent();
                intent.setClass(this, ChargeMapSearchActivity.class);
                startActivityForResult(intent, REQUEST_SEARCH_CODE);
                break;
            case R.id.charge_map_ad_close:
                chargeMapAdHint.setVisibility(View.GONE);
                adHintVisible = false;
                break;
            // Reloads around the current centre even when it lies within the 500 m threshold, and
            // drops the old markers and detail panel.
            case R.id.charge_map_refresh:
                reverseGeocode(getBaiduMap().getMapStatus().target);
                clearSelection();
                break;
            case R.id.charge_map_location:
                // Does nothing when the app has no location yet.
                AMapLocation aMapLocation = app2.getCurLocation();
                if (aMapLocation != null) {
                    animateMapToKeepZoom(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                }
                break;
            case R.id.charge_map_more:
                chargeDetailMore.setVisibility(View.VISIBLE);
                chargeMapMore.setVisibility(View.GONE);
                break;
            case R.id.charge_map_phone:
                // Dials whatever number the view shows, and only if some app can handle the call
                // intent.
                String phoneNumber = ((TextView) view).getText().toString();
                Intent intent1 = AndroidUtils.getTelIntent(phoneNumber);
                if (AndroidUtils.hasHandleIntentApp(this, intent1)) {
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed search result moves the map; a cancelled search leaves it as is.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_SEARCH_CODE:
                    DalvivoPoiItem dalvivoPoiItem = data.getExtras().getParcelable(Constants.BUNDLE_DATA);
                    // Old markers are dropped first; the move then ends in
                    // onMapStatusChangeFinish, which reloads if the new spot is 500 m or more from
                    // stubLocation.
                    clearSelection();
                    animateMapToKeepZoom(dalvivoPoiItem.getLat(), dalvivoPoiItem.getLon());
                    break;
            }
        }
    }

    /**
     * Fetches station groups for one point and city. On success it updates the city hint and the
     * charge button, records the point in stubLocation and hands the list to MarkerAddTask.
     */
    private void requestChargeStubs(@NonNull final ChargeStubGroupReqBean reqBean) {
        ApiClient.getChargeStubGroups(this,
                reqBean,
                new Response.Listener<NetBeanWrapper<ChargeStubModelRespBean>>() {
                    @Override
                    public void onResponse(NetBeanWrapper<ChargeStubModelRespBean> response) {
                        // The progress dialog is hidden before the outcome is checked, so it
                        // closes on both good and failed responses.
                        DialogUtil.hideIndeterminateProgress(getUploadImgProgressDialog());
                        if (!handleResponseError(response)) {
                            ChargeStubModelRespBean bean = response.getModelData();
                            if (bean != null) {
                                //城市接入与现状提示
                                if (adHintVisible && !CheckLogicUtil.isEmpty(bean.getCitySwitchVal())) {
                                    chargeMapAdHint.setVisibility(View.VISIBLE);
                                    chargeMapAdTxt.setText(bean.getCitySwitchVal());
                                } else {
                                    chargeMapAdHint.setVisibility(View.GONE);
                                }
                                //设置充电开关
                                confirm.setEnabled(bean.getChargeSwitch() == 1);
                                //存放最近一次查询的位置
                                stubLocation = new LatLng(reqBean.getLat(), reqBean.getLng());
                                // stubLocation is saved before this check, so even an empty result
                                // suppresses reloads for nearby map moves.
                                if (!CheckLogicUtil.isEmpty(response.getModelData().getList())) {
                                    getThreadHandler().post(new MarkerAddTask(response.getModelData().getList()));
                                } else {
                                    // With an empty list only a toast shows and no markers are
                                    // added.
                                    DialogUtil.ToastMessage(R.string.charge_map_no_list);
                                }
                            } else {
                                DialogUtil.ToastMessage(R.string.server_data_error);
                            }
                        }
                    }
                },
                getErrorListener()
        );
    }

    /**
     * Asks the server for the order's state; state 2 opens the charging scan screen with the order
     * id, any other state sends the user to the home screen with a refresh action and closes this
     * one. Other response codes show the server's description.
     */
    private void checkOrderState(final String orderId) {
        ApiClient.checkChargeOrderState(this, orderId, new Response.Listener<ResponseEntity>() {
            @Override
            public void onResponse(ResponseEntity result) {
                DialogUtil.hideIndeterminateProgress(getProgressDialog());
                if (result == null) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.server_error));
                } else if (result.code == ResponseEntity.SERVER_NO_EXCEPTION_CODE) {
                    // The value is converted through its string form, so it must print as a plain
                    // integer such as 2.
                    Integer orderState = Integer.valueOf(result.modelData.get("orderState").toString());
                    if (orderState == 2) {
                        Intent intent = new Intent(ChargeMapHome.this, ChargingScanActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ChargeMapHome.this, NormalHomeActivity.class);
                        intent.setAction("com.jaldelin.dalvivo.home_refresh_action");
                        startActivity(intent);
                        finish();
                    }
                } else {
                    DialogUtil.ToastMessage(result.desc.toString());
                }
            }
        }, getErrorListener());
    }

    /**
     * Loads the panorama image URLs for one station group and opens the zoom viewer with them, one
     * ImageZoomBean per URL in the order received.
     */
    private void showPanoramaImages(@NonNull final ChargeStubGroupRespBean chargeStubGroupRespBean) {
        ApiClient.getStubGroupPanorama(this, String.valueOf(chargeStubGroupRespBean.getId()),
                new Response.Listener<NetListBeanWrapper<String>>() {
                    @Override
                    public void onResponse(NetListBeanWrapper<String> response) {
                        DialogUtil.hideIndeterminateProgress(getUploadImgProgressDialog());
                        if (!handleResponseError(response)) {
                            if (response.isDataListOK()) {
                                Intent intent = new Intent();
                                intent.setClass(ChargeMapHome.this,ImageZoomActivity.class);
                                //跳转到详情
                                Bundle bundle = new Bundle();
                                List<String> imgList = response.getList();
                                ArrayList<ImageZoomBean> imageZoomBeanList = new ArrayList<>();
                                for ( String url : imgList){
                                    imageZoomBeanList.add(new ImageZoomBean(url));
                                }
                                bundle.putParcelableArrayList(Constants.BUNDLE_DATA,imageZoomBeanList);
                                intent.putExtras(bundle);
                                // On Lollipop and later the panorama row animates into the viewer
                                // as a shared element named share_panorama.
                                if(AndroidUtils.isSupportVersion(Build.VERSION_CODES.LOLLIPOP)){
                                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(ChargeMapHome.this,
                                            new Pair<View, String>(chargeMapPanoramaLlyt, "share_panorama"));

                                    startActivity(intent,optionsCompat.toBundle());
                                }else{
                                    startActivity(intent);
                                }
                            } else {
                                DialogUtil.ToastMessage(R.string.server_data_error);
                            }
                        }
                    }
                },
                getErrorListener()
        );
    }

    /**
     * Returns true only for station markers, whose extra info carries the group under BUNDLE_DATA.
     * Tapping the selected group again just redraws it as checked and leaves the panel; tapping
     * another unchecks the old marker, checks the new one and fills the panel.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        boolean handleOK = false;
        if (marker.getExtraInfo() != null && marker.getExtraInfo().containsKey(Constants.BUNDLE_DATA)) {
            handleOK = true;
            ChargeStubGroupRespBean chargeStubGroupRespBean = marker.getExtraInfo().getParcelable(Constants.BUNDLE_DATA);
            if (selectedMarker != null) {
                ChargeStubGroupRespBean preStubGroup =
                    selectedMarker.getExtraInfo().getParcelable(Constants.BUNDLE_DATA);
                // Groups are matched by id, not by marker object.
                if (preStubGroup.getId() == chargeStubGroupRespBean.getId()) {
                    setMarkerChecked(selectedMarker, true);
                    return true;
                } else {
                    setMarkerChecked(selectedMarker, false);
                }
            }
            selectedMarker = marker;
            setMarkerChecked(selectedMarker, true);
            showStubGroupDetail(chargeStubGroupRespBean);
        }
        return handleOK;
    }

    /**
     * The shared check view is set before the icon lookup, and the cache key carries the same
     * status, so selected and normal icons are cached under separate keys.
     */
    private void setMarkerChecked(Marker marker, boolean checked) {
        // 修改当前被选中的桩子背景图
        overlayAdapter.getCheckView().setChecked(checked ? true : false);
        marker.setIcon(getBitmapDescriptorFromCache(
                new ChargeIconKey(checked ? ChargeIconStatusEnum.SELECT_CHARGE_ICON : ChargeIconStatusEnum.NORMAL_CHARGE_ICON),
                overlayAdapter.getHolderView()));
    }

    /**
     * Fills the detail panel from one group; the click listeners are replaced on each call so they
     * act on the latest group.
     */
    private void showStubGroupDetail(ChargeStubGroupRespBean chargeStubGroupRespBean) {
        final ChargeStubGroupRespBean stubGroup = chargeStubGroupRespBean;
        chargeName.setText(stubGroup.getStubGroupName());
        chargeDistance.setText(stubGroup.getDistanceStr());
        chargeAddressDetail.setText(stubGroup.getStubGroupAddress());
        //充电桩品牌 LOGO
        Glide.with(this).load(stubGroup.getLogoImgUrl()).placeholder(R.drawable.icon_charge_map_brand).dontAnimate().error(R.drawable.icon_charge_map_brand).into
                (chargeMapIcon);
        chargeMapName.setText(stubGroup.getStubBrandName());
        // Slow and fast tags show only for a count above zero; the panorama row shows only when
        // getFieldMap is above zero.
        chargeMapSlow.setVisibility(stubGroup.getSlowStubCount() > 0 ? View.VISIBLE : View.GONE);
        chargeMapQuick.setVisibility(stubGroup.getFastStubCount() > 0 ? View.VISIBLE : View.GONE);
        chargeMapPanoramaLlyt.setVisibility(stubGroup.getFieldMap()>0 ? View.VISIBLE : View.GONE);
        chargeMapPanoramaLlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanoramaImages(stubGroup);
            }
        });
        //停车费
        int indexColor = CheckLogicUtil.isEmpty(stubGroup.getParkingFee()) ? 0 : stubGroup.getParkingFee().length();
        String strParkingFee = getString(R.string.charge_map_parking_fee_hint, stubGroup.getParkingFee());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strParkingFee);
        // Colour runs from the index equal to the fee's length to the end of the formatted hint;
        // with fee "10" it starts at index 2, and with an empty fee the whole hint is coloured.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AndroidUtils.getColor(this, R.color.c2)),
                indexColor, strParkingFee.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        chargeMapPartCost.setText(spannableStringBuilder);
        chargePromptInfo.setText(stubGroup.getPromptInfo());
        // The prompt row hides when its text is empty.
        chargePromptLlyt.setVisibility(CheckLogicUtil.isEmpty(stubGroup.getPromptInfo()) ? View.GONE : View.VISIBLE);
        //客服电话
        chargeMapPhone.setText(stubGroup.getServiceTelephone());
        //导航
        chargeNavLlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.jaldelin.dalvivo.util.NavigationUtil.startNavigation(ChargeMapHome.this,new com.amap.api.maps.model.LatLng(stubGroup.getLat(), stubGroup.getLng()),
                        1,
                        1,stubGroup.getStubGroupName()
                        );
            }
        });

        // Showing the panel also collapses the extra details and shows the expand arrow again, so
        // each new selection starts collapsed.
        chargeMapContent.setVisibility(View.VISIBLE);
        bottomBlank.setVisibility(View.VISIBLE);

        chargeMapMore.setVisibility(View.VISIBLE);
        chargeDetailMore.setVisibility(View.GONE);

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Uses the map's current target rather than the passed status. Reloads when there is no
     * earlier query or the centre is 500 m or more from it; the negated less-than also reloads if
     * the distance is not a number.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        LatLng mapTarget = getBaiduMap().getMapStatus().target;
        if (stubLocation == null || !(DistanceUtil.getDistance(stubLocation, mapTarget) < DISTANCE_THRESHOLD_M)) {
            reverseGeocode(mapTarget);
            clearSelection();
        }
    }

    /**
     * Removes every overlay, so the selected marker reference is dropped too, and hides the detail
     * panel and its spacer.
     */
    private void clearSelection() {
        clearOverlay();
        selectedMarker = null;
        chargeMapContent.setVisibility(View.GONE);
        bottomBlank.setVisibility(View.GONE);
    }

    /**
     * Failed or empty results are ignored, leaving the map as it was. The request uses the queried
     * point itself, not a point from the address, plus the address's city code and the order id.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }

        ChargeStubGroupReqBean chargeStubGroupReqBean = new ChargeStubGroupReqBean();

        LatLonPoint latLonPoint = regeocodeResult.getRegeocodeQuery().getPoint();
        chargeStubGroupReqBean.setLat(latLonPoint.getLatitude());
        chargeStubGroupReqBean.setLng(latLonPoint.getLongitude());
        chargeStubGroupReqBean.setStubCityCode(regeocodeResult.getRegeocodeAddress().getCityCode());
        chargeStubGroupReqBean.setOrderId(orderId);
        requestChargeStubs(chargeStubGroupReqBean);
    }

    /**
     * Forward geocode results are only logged.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        LogUtil.d(String.valueOf(geocodeResult));
    }

    /**
     * Asynchronous; the answer arrives in onRegeocodeSearched through the listener set in
     * initMapListeners. The map coordinates are passed through unchanged.
     */
    private void reverseGeocode(LatLng latLng) {
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude),
                (float) SEARCH_RADIUS_M, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * Builds one normal-state marker per group and adds them all in a single addOverlays call.
     * Each marker keeps its group in a Bundle so onMarkerClick can read it back.
     */
    private class MarkerAddTask implements Runnable {
        private List<ChargeStubGroupRespBean> stubGroups;

        public MarkerAddTask(List<ChargeStubGroupRespBean> stubGroups) {
            this.stubGroups = stubGroups;
        }

        @Override
        public void run() {

            List<OverlayOptions> buffer = new ArrayList<>();
            for(ChargeStubGroupRespBean chargeStubGroupRespBean : stubGroups){
                Bundle bundle = new Bundle();
                bundle.putParcelable(Constants.BUNDLE_DATA,chargeStubGroupRespBean);

                // Reset on each pass so every new marker gets the unchecked icon.
                overlayAdapter.getCheckView().setChecked(false);

                LatLng latLng = new LatLng(chargeStubGroupRespBean.getLat(),chargeStubGroupRespBean.getLng());
                OverlayOptions overlayOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(getBitmapDescriptorFromCache(new ChargeIconKey(ChargeIconStatusEnum.NORMAL_CHARGE_ICON),
                                overlayAdapter.getHolderView()))
                        .extraInfo(bundle);

                buffer.add(overlayOptions);
            }
            getBaiduMap().addOverlays(buffer);
        }
    }

    /**
     * Waits for the app's location and city code, then requests stations there and moves the map.
     * A zoom of 0 or less keeps the map's current zoom.
     */
    private class LocateAndLoadTask implements Runnable{
        private int zoomLevel;
        public LocateAndLoadTask(int zoomLevel){
            this.zoomLevel = zoomLevel;
        }
        @Override
        public void run() {
            AMapLocation aMapLocation = app2.getCurLocation();
            if(aMapLocation != null && !CheckLogicUtil.isEmpty(app2.getCityCode())){
                ChargeStubGroupReqBean chargeStubGroupReqBean = new ChargeStubGroupReqBean();
                chargeStubGroupReqBean.setLat(aMapLocation.getLatitude());
                chargeStubGroupReqBean.setLng(aMapLocation.getLongitude());
                chargeStubGroupReqBean.setStubCityCode(app2.getCityCode());
                chargeStubGroupReqBean.setOrderId(orderId);
                requestChargeStubs(chargeStubGroupReqBean);

                animateMapTo(aMapLocation.getLatitude(), aMapLocation.getLongitude(),
                        zoomLevel > 0 ? zoomLevel : getBaiduMap().getMapStatus().zoom);

                // After this one load the handler thread is stopped, so the task does not run
                // again.
                quitHandlerThread();

            }else{
                // Not ready yet: retry after 3000 / 6 = 500 ms, reposted on the UI handler rather
                // than the thread handler.
                getUiHandler().postDelayed(this,RETRY_DELAY_MS/6);
            }
        }
    }
}
