/*
 * Lets the user pick a parking location on a map and hands the chosen ParkingEntity back to the
 * caller as the activity result. At startup the activity reads the car or pickup-parking id from
 * the intent and starts locating. A background loop waits for a valid location, then asks the
 * server for parking locations, and the response draws one unselected marker per entry. Tapping a
 * marker redraws it in the selected style through setMarkerSelect, which also fills the bottom
 * panel and records returnTypeValue; for some orders a fee request then shows an info window above
 * it. A result from the address search screen drops a pin there and loads parkings near it, and
 * either confirm view ends the activity with selectedParking.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.android.volley.Response;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.OrderApi;
import com.jaldelin.dalvivo.appendplug.chargemap.MapLocationActivity;
import com.jaldelin.dalvivo.appendplug.main.holder.InfoWindowHolderFactory;
import com.jaldelin.dalvivo.appendplug.main.holder.NewDistanceHolder;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.AppSetting;
import com.jaldelin.dalvivo.entity.ChargeStubImgInfo;
import com.jaldelin.dalvivo.entity.ChargeStubInfo;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.entity.ParkingEntity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.ui.adapter.ChargeStubAdapter;
import com.jaldelin.dalvivo.ui.view.ImageCycleView;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.IntentKeys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModifyParkingActivity extends MapLocationActivity implements View.OnClickListener, BaiduMap.OnMarkerClickListener {

    private ImageButton backButton;
    private RelativeLayout searchLayout;
    private TextView searchEditText;
    /**
     * Read from the "type" extra; getParkingList compares it with "UsingCarNewActivity" to choose
     * between the two car-based list endpoints.
     */
    private String type;

    //搜索结果布局
    private RelativeLayout resultSearchLayout;
    private TextView searchParkingNameView;
    private TextView searchParkingAddressView;
    private TextView saveTimeView;
    //免服务费
    private TextView parkingFreeView;
    private TextView saveTimeLastView;
    private TextView saveTimeTextView;

    private LinearLayout noVirtualLayout;
    private LinearLayout virtualLayout;
    private TextView parkingTrueNameView;
    private TextView selectedView;
    /**
     * Pin for the last address returned by the search screen; onActivityResult removes the old one
     * first, so at most one is kept.
     */
    private Marker returnSearchMarker;

    private RelativeLayout chargeListLayout;
    private LinearLayout refreshButton;
    private LinearLayout navigationButton;
    private TextView backSelectedView;

    /**
     * Built over chargeStubList itself, so the charge-list callback refills that list in place and
     * only needs to notify the adapter.
     */
    private ChargeStubAdapter chargeAdapter;
    /**
     * Supplies the reusable distance view that showReturnCarFee writes the fee text into.
     */
    private com.jaldelin.dalvivo.appendplug.main.holder.InfoWindowHolderFactory markerHolder;
    /**
     * Stays null until waitForLocationThenLoad sees a usable location; afterwards it supplies the
     * city code passed to the search screen.
     */
    private AMapLocation currentLocation;

    /**
     * carId takes priority over takeParkingId in every request method; exactly one of them decides
     * which API is called.
     */
    private String carId;
    private String takeParkingId;
    private String carLat;
    private String carLon;
    /**
     * Holds the kind of the selected parking: 0 or 1 copied from parkingKind, or 3 for a parking
     * whose parkingReturnType is 2. The img_tips help page opens only on 1 and img_ture_tips only
     * on 0, so the starting value 3 opens neither before a selection.
     */
    private int returnTypeValue = 3;
    /**
     * Taken from the "LatLon" extra; when present the map is centred there before any location
     * arrives.
     */
    private LatLng initialLatLng;


    //提示
    private ImageView tipsIcon;
    private ImageView saveTimeTipsIcon;
    private ImageView searchIcon;

    //无场站
    private LinearLayout noParkingLayout;
    private TextView noParkingNameView;
    private TextView noParkingTipsView;

    private ArrayList<Marker> markers = new ArrayList<Marker>();
    /**
     * Replaced with each list or search response before its markers are drawn.
     */
    private List<ParkingEntity> parkingList = new ArrayList<ParkingEntity>();
    /**
     * Its size decides the layout of the charge dialog: exactly one image uses a plain view, any
     * other count uses the carousel.
     */
    private List<ChargeStubImgInfo> chargeImgList = new ArrayList<ChargeStubImgInfo>();
    private List<ChargeStubInfo> chargeStubList = new ArrayList<ChargeStubInfo>();
    private ArrayList<String> imgUrls = new ArrayList<String>();
    private ImageView chargeBigImageView;
    private ListView chargeListView;
    /**
     * Created lazily on the first showChargeDialog call and reused after that.
     */
    private MaterialDialog chargeAlertDialog;
    /**
     * Marker currently drawn in the selected style. onMarkerClick ignores taps on it, and
     * setMarkerSelect removes it before drawing a replacement.
     */
    private Marker selectedMarker;
    private Marker previousMarker;
    /**
     * Overwritten both by list responses and by marker taps, so it holds whichever of the two
     * happened last.
     */
    private String parkingId;
    private ParkingEntity parkingEntity;
    /**
     * Returned to the caller under IntentKeys.KEY_PARKING by both confirm views; it is null if no
     * parking marker was tapped.
     */
    private ParkingEntity selectedParking;
    private ParkingEntity lastParking;
    /**
     * String flag from the parking-list response: "1" shows the reservation time in the panel, "0"
     * allows the remote-return fee lookup.
     */
    private String appointmentSwitch;
    private String returnType;
    private String returnCarDescUrl;
    private String appointmentTime;
    private AppSetting appSetting;
    private Button unusedButton;
    private ImageView unusedImageView;
    private ImageView spareImageView;
    private RelativeLayout spareLayout;
    private Marker unusedMarker;

    //查询异地还车费
    private Response.Listener<ResponseEntity> chargeSuccessListener = new Response.Listener<ResponseEntity>() {
        // Hides the plain progress dialog that reserveParking showed.
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil.hideIndeterminateProgress(getProgressDialog());
            // The amount is compared as text, so only a value that reads exactly "0" suppresses
            // the window; for example "15" shows "异地还车费：15元".
            if (!response.modelData.get("returnCarAmount").toString().equals("0")) {
                // Anchors the window to selectedMarker as it is when the response arrives.
                showReturnCarFee(selectedMarker, "异地还车费：" + response.modelData.get("returnCarAmount").toString() + "元");
            }
        }
    };
    private ErrorListener chargeErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            // This hides the progress dialog that the fee request was shown with.
            DialogUtil.hideIndeterminateProgress(getProgressDialog());
            commonErrorListener.onError(error);
        }
    };
    private Response.Listener<ResponseEntity> chargeListSuccessListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            // Matches the no-cancel dialog shown by setChargeStubInfoList.
            DialogUtil.hideIndeterminateProgress(getNoCancelProgressDialog());
            if (response.modelData.get("stubVolist") != null) {
                // The untyped model value is serialised back to JSON and parsed again to get a
                // typed list.
                String responseStr = JSON.toJSONString(response.modelData.get("stubVolist"));
                List<ChargeStubInfo> list = JSON.parseArray(responseStr, ChargeStubInfo.class);
                // Refilled in place rather than replaced, because the adapter was constructed with
                // this exact list.
                chargeStubList.clear();
                chargeStubList.addAll(list);
                // An empty stub list hides the whole charge list layout. A response without the
                // "stubVolist" key leaves both the list and the layout unchanged.
                if (chargeStubList != null && chargeStubList.size() > 0) {
                    chargeAdapter.notifyDataSetChanged();
                } else {
                    chargeListLayout.setVisibility(View.GONE);
                }

            }

            if (response.modelData.get("parkingStubImgList") != null) {
                chargeImgList.clear();
                String responseStr = JSON.toJSONString(response.modelData.get("parkingStubImgList"));
                List<ChargeStubImgInfo> list = JSON.parseArray(responseStr, ChargeStubImgInfo.class);
                chargeImgList.addAll(list);
                // A non-empty image list shows the big image button, which opens showChargeDialog.
                if (chargeImgList != null && chargeImgList.size() > 0) {//有图片
                    chargeBigImageView.setVisibility(View.VISIBLE);
                } else {//无图片
                    chargeBigImageView.setVisibility(View.GONE);

                }
            }
        }
    };
    private ErrorListener chargeListErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil.hideIndeterminateProgress(getNoCancelProgressDialog());
            commonErrorListener.onError(error);
        }
    };

    //网络请求成功的回调
    private Response.Listener<ResponseEntity> searchParkingListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil.hideIndeterminateProgress(getProgressDialog());
            // Only parkingId and the description URL are updated here, so appointmentSwitch and
            // appointmentTime keep the values from the last full list load.
            parkingId = response.modelData.get("parkingId").toString();
            returnCarDescUrl = response.modelData.get("returnCarDescPageUrl").toString();
            String parkingListStr = JSON.toJSONString(response.modelData.get("searchParkingList"));
            List<ParkingEntity> list = JSON.parseArray(parkingListStr, ParkingEntity.class);
            parkingList.clear();
            // An empty result clears every overlay, including the search pin and the selected
            // marker. A non-empty result adds markers on top of whatever is already drawn.
            if (list == null || list.isEmpty()) {
                baiduMap.clear();
            } else {
                parkingList.addAll(list);
                if (parkingList != null && parkingList.size() > 0) {
                    for (int i = 0; i < parkingList.size(); i++) {
                        createParkingMarker(parkingList.get(i));
                    }
                }
            }
        }
    };

    //网络请求成功的回调
    private Response.Listener<ResponseEntity> parkingListListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil.hideIndeterminateProgress(getProgressDialog());
            Log.e("zhangwei", response.toString() + "");
            // Each of these keys must be present: get would return null and toString would throw.
            parkingId = response.modelData.get("parkingId").toString();
            appointmentSwitch = response.modelData.get("appointmentSwitch").toString();
            appointmentTime = response.modelData.get("appointmentTime").toString();
            returnCarDescUrl = response.modelData.get("returnCarDescPageUrl").toString();
            String parkingListStr = JSON.toJSONString(response.modelData.get("parkingList"));
            List<ParkingEntity> list = JSON.parseArray(parkingListStr, ParkingEntity.class);
            parkingList.clear();
            if (list == null || list.isEmpty()) {
                baiduMap.clear();
            } else {
                parkingList.addAll(list);
                if (parkingList != null && parkingList.size() > 0) {
                    for (int i = 0; i < parkingList.size(); i++) {
                        createParkingMarker(parkingList.get(i));
                    }
                }
            }
        }
    };

    //网络请求失败的回调
    private ErrorListener parkingListErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil.hideIndeterminateProgress(getProgressDialog());
            commonErrorListener.onError(error);
        }
    };

    public ErrorListener commonErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            // Server error code 1003 sends the user to login. Any other server error shows the
            // server's message, and a non-server error shows the generic network-error string.
            if (error.isServerError) {
                if (error.code == 1003) {
                    toLogin();
                } else {
                    DialogUtil2.showMessage(ModifyParkingActivity.this, error.message);

                }

            } else {
                DialogUtil2.showMessage(ModifyParkingActivity.this, getResources().getString(R.string.network_error));
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and the map must be bound before initData, because initData may already move the
        // map.
        setContentView();
        findViewById();
        initData();
        initListener();
        // Locating starts before the wait loop so that the loop has a location to find.
        startLocatingWithFollow(true);
        waitForLocationThenLoad();

    }

    // 等到定位可用后再加载网点，否则每秒重试
    private void waitForLocationThenLoad() {
        // Polls on the worker thread once a second until a valid location exists. The list request
        // is then posted to the UI thread, and the loop stops rescheduling itself.
        getThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getCurValidAndCityLocation() != null)//这里判断的是起步定位
                {
                    // Captured once; later location updates are not copied into this field.
                    currentLocation = getCurValidAndCityLocation();

                    getUiHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            //初始化列表
                            getParkingList();

                        }
                    });
                } else {
                    getThreadHandler().postDelayed(this, 1000);
                }
            }
        });
    }

    public void setContentView() {
        setContentView(R.layout.modify_parking);
    }

    public void findViewById() {
        appSetting = DalviVoApp.getInstance().getAppSetting();
        // initMapView must run first, because the next lines use baiduMap to register the marker
        // click listener.
        initMapView((MapView) findViewById(R.id.map));
        searchEditText = (TextView) findViewById(R.id.search_et);
        searchLayout = (RelativeLayout) findViewById(R.id.modify_parking_search_layout);
        backButton = (ImageButton) findViewById(R.id.back);
        baiduMap.setOnMarkerClickListener(this);
        resultSearchLayout = (RelativeLayout) findViewById(R.id.result_search_layout);
        searchParkingNameView = (TextView) findViewById(R.id.search_parking_name);
        searchParkingAddressView = (TextView) findViewById(R.id.search_parking_address);
        backSelectedView = (TextView) findViewById(R.id.tv_back_selected);
        saveTimeView = (TextView) findViewById(R.id.tv_save_time);
        parkingTrueNameView = (TextView) findViewById(R.id.search_parking_ture_name);
        noVirtualLayout = (LinearLayout) findViewById(R.id.ll_for_no_viro);
        virtualLayout = (LinearLayout) findViewById(R.id.ll_for_viro);
        selectedView = (TextView) findViewById(R.id.tv_selected);
        tipsIcon = (ImageView) findViewById(R.id.img_tips);
        parkingFreeView = (TextView) findViewById(R.id.tv_parking_free);
        saveTimeLastView = (TextView) findViewById(R.id.tv_save_time_text_last);
        saveTimeTextView = (TextView) findViewById(R.id.tv_save_time_text);
        noParkingLayout = (LinearLayout) findViewById(R.id.ll_no_parking);
        noParkingNameView = (TextView) findViewById(R.id.search_no_parking_name);
        noParkingTipsView = (TextView) findViewById(R.id.tv_no_parking_tips);
        searchIcon = (ImageView) findViewById(R.id.img_ture_tips);
        saveTimeTipsIcon = (ImageView) findViewById(R.id.tv_save_time_tips_icon);
        chargeListLayout = (RelativeLayout) findViewById(R.id.main_charge_list_layout);
        chargeBigImageView = (ImageView) findViewById(R.id.show_charge_big_iv);
        refreshButton = (LinearLayout) findViewById(R.id.img_refresh);
        navigationButton = (LinearLayout) findViewById(R.id.img_navigation);
        chargeListView = (ListView) findViewById(R.id.main_charge_list);
        // The adapter shares chargeStubList, so updating that list updates the ListView.
        chargeAdapter = new ChargeStubAdapter(this, chargeStubList);
        chargeListView.setAdapter(chargeAdapter);
        ((ImageView)findViewById(R.id.img_tag_fundot2)).setOnClickListener(this);
        initMarkerHolder();
    }

    public void initData() {
        // Only the first non-empty extra in this chain is read: with carId present, takeParkingId,
        // carLat and carLon are all ignored. type is also read after the chain, so it is available
        // alongside carId. The same carId-then-takeParkingId priority
        // decides which API call getParkingList and getSearchParkingList make.
        if (getIntent().getStringExtra("carId") != null && !CheckLogicUtil.isEmpty(getIntent().getStringExtra("carId"))) {
            carId = getIntent().getStringExtra("carId");
        } else if (getIntent().getStringExtra("takeParkingId") != null && !CheckLogicUtil.isEmpty(getIntent().getStringExtra("takeParkingId"))) {
            takeParkingId = getIntent().getStringExtra("takeParkingId");
        } else if (getIntent().getStringExtra("type") != null && !CheckLogicUtil.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        } else if (getIntent().getStringExtra("carLat") != null && !CheckLogicUtil.isEmpty(getIntent().getStringExtra("carLat"))) {
            carLat = getIntent().getStringExtra("carLat");
        } else if (getIntent().getStringExtra("carLon") != null && !CheckLogicUtil.isEmpty(getIntent().getStringExtra("carLon"))) {
            carLon = getIntent().getStringExtra("carLon");
        }
        type = getIntent().getStringExtra("type");
        // A "LatLon" parcelable centres the map on that point.
        if(getIntent().getParcelableExtra("LatLon") != null) {
            initialLatLng = getIntent().getParcelableExtra("LatLon");
            animateMapToKeepZoom(initialLatLng.latitude, initialLatLng.longitude);
        }
    }

    public void initListener() {
        refreshButton.setOnClickListener(this);
        navigationButton.setOnClickListener(this);
        backSelectedView.setOnClickListener(this);
        selectedView.setOnClickListener(this);

        searchIcon.setOnClickListener(this);
        saveTimeTipsIcon.setOnClickListener(this);
        tipsIcon.setOnClickListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到搜索页面，获取选择地址
                Intent intent = new Intent(ModifyParkingActivity.this, SearchReturnActivity.class);
                intent.putExtra("activity", "ModifyParkingActivity");
                // The city code is added only once a location is known; before that, the search
                // screen opens without it.
                if (currentLocation != null) {
                    intent.putExtra("cityCode", currentLocation.getCityCode());
                }
                // Request code 3017 must match the check in onActivityResult, or the chosen
                // address is ignored.
                startActivityForResult(intent, 3017);
            }
        });

        chargeBigImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChargeDialog();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_tag_fundot2:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "https://h5.carshare.example/app/rules/funRules/getCar.html");
                startActivity(intent);
                break;
            case R.id.img_navigation://定位到当前位置
                // Does nothing until a valid location exists, and keeps the current zoom level.
                if (getCurValidAndCityLocation() != null) {
                    AMapLocation m = getCurValidAndCityLocation();
                    moveMapTo(m.getLatitude(), m.getLongitude(), baiduMap.getMapStatus().zoom);
                }
                break;
            case R.id.img_refresh://刷新当前停车点
                // Clearing the map removes every marker and the search pin before the list is
                // fetched again and all result panels are hidden.
                baiduMap.clear();
                getParkingList();
                resultSearchLayout.setVisibility(View.GONE);
                noParkingLayout.setVisibility(View.GONE);
                virtualLayout.setVisibility(View.GONE);
                noVirtualLayout.setVisibility(View.GONE);
                break;
            case R.id.img_tips:
                // Opens this help page only when the selected parking has kind 1.
                if (returnTypeValue == 1) {
                    Intent intent1 = new Intent(this, WebActivity.class);
                    intent1.putExtra("url", "https://h5.carshare.example/app/rules/funRules/back.html");
                    startActivity(intent1);
                }
                break;
            // Both confirm views return the same result: selectedParking under
            // IntentKeys.KEY_PARKING.
            case R.id.tv_selected:
                Intent backIntent = new Intent();
                Bundle back = new Bundle();
                back.putParcelable(IntentKeys.KEY_PARKING, selectedParking);
                backIntent.putExtras(back);
                setResult(RESULT_OK, backIntent);
                finish();
                break;
            case R.id.tv_save_time_tips_icon:
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("url", "https://h5.carshare.example/app/rules/funRules/remote.html");
                startActivity(intent1);
                break;
            case R.id.img_ture_tips:
                if (returnTypeValue == 0) {
                    Intent intent11 = new Intent(this, WebActivity.class);
                    intent11.putExtra("url", "https://h5.carshare.example/app/rules/funRules/stop.html");
                    startActivity(intent11);
                }
                break;
            case R.id.tv_back_selected:
                Intent intent2 = new Intent();
                Bundle back1 = new Bundle();
                back1.putParcelable(IntentKeys.KEY_PARKING, selectedParking);
                intent2.putExtras(back1);
                setResult(RESULT_OK, intent2);
                finish();
                break;
            default:
                break;
        }
    }

    protected void showChargeDialog() {
        // The dialog and its image content are built only on the first call; later calls reuse it
        // as it is.
        if (chargeAlertDialog == null) {
            chargeAlertDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.activity_charge_alert_dialog, false)
                    .build();
            ImageView chargeImg = (ImageView) chargeAlertDialog.getCustomView().findViewById(R.id.main_charge_alert_dialog_iv);
            ImageCycleView chargeCycleImgs = (ImageCycleView) chargeAlertDialog.getCustomView().findViewById(R.id.main_charge_alert_dialog_icv);
            // With three images, for example, imgUrls gets three URLs and the carousel is shown. A
            // list with zero images also takes the carousel branch.
            if (chargeImgList.size() == 1) {
                chargeImg.setVisibility(View.VISIBLE);
                chargeCycleImgs.setVisibility(View.GONE);
                Glide.with(this).load(chargeImgList.get(0).md5Url).placeholder(R.drawable.main_alert_dialog_default_bg).error(R.drawable.main_alert_dialog_default_bg).into(chargeImg);
            } else {
                chargeImg.setVisibility(View.GONE);
                chargeCycleImgs.setVisibility(View.VISIBLE);
                imgUrls.clear();
                for (ChargeStubImgInfo item : chargeImgList) {
                    imgUrls.add(item.md5Url);
                }
                // Auto cycling is off, and tapping any image closes the dialog.
                chargeCycleImgs.setAutoCycle(false);
                chargeCycleImgs.setImageUrls(imgUrls, new ImageCycleView.OnImageClickListener() {
                    @Override
                    public void onImageClick(int position, View imageView) {
                        chargeAlertDialog.dismiss();
                    }
                });
            }

            chargeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chargeAlertDialog.dismiss();
                }
            });
        }
        if (chargeAlertDialog.getWindow() != null) {
            // A transparent background lets the custom layout show without the dialog's default
            // frame.
            chargeAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Prevents calling show on a dialog that is already visible.
        if (!chargeAlertDialog.isShowing()) {
            chargeAlertDialog.show();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (3017 == requestCode && RESULT_OK == resultCode) {
            // With RESULT_OK the search screen is expected to return an "address" parcelable in
            // the extras.
            Bundle bundle = data.getExtras();
            DalvivoPoiItem item = bundle.getParcelable("address");
            if (returnSearchMarker != null) {
                returnSearchMarker.remove();
            }

            View markerView = getLayoutInflater().inflate(R.layout.return_search_marker, null);
            LatLng markerLatLng = new LatLng(item.getLat(), item.getLon());
            MarkerOptions markerOverlay = new MarkerOptions().position(markerLatLng).icon(BitmapDescriptorFactory.fromView(markerView));
            returnSearchMarker = (Marker) baiduMap.addOverlay(markerOverlay);
            //添加覆盖物之后将地图移到中心点
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(markerLatLng).zoom(
                    baiduMap.getMapStatus().zoom).build());
            baiduMap.animateMapStatus(mapStatusUpdate);

            // Loads the parkings near the picked address; searchParkingListener draws them.
            getSearchParkingList(item);

        }
    }

    //点击地址结果搜索网点
    public void getSearchParkingList(DalvivoPoiItem addressBean) {
        // The progress dialog is hidden by searchParkingListener or parkingListErrorListener.
        getProgressDialog().show();
        if (carId != null && !CheckLogicUtil.isEmpty(carId)) {
            OrderApi.searchParkingByCar(this, carId, addressBean.getLat(), addressBean.getLon(),
                    searchParkingListener, parkingListErrorListener);
        } else if (takeParkingId != null && !CheckLogicUtil.isEmpty(takeParkingId)) {
            OrderApi.searchParkingByTakeParking(this, takeParkingId, addressBean.getLat(), addressBean.getLon(),
                    searchParkingListener, parkingListErrorListener);
        }
    }

    //获取网点列表
    public void getParkingList() {
        if (carId != null && !CheckLogicUtil.isEmpty(carId)) {
            // With a carId, type "UsingCarNewActivity" selects the using-car list and any other
            // type selects the return list. takeParkingId is used only when carId is empty, and
            // with neither id no request is sent.
            if (type != null && !CheckLogicUtil.isEmpty(type) && type.equals
                    ("UsingCarNewActivity")) {
                OrderApi.getUsingCarParkingList(this, carId, parkingListListener, parkingListErrorListener);
            } else {
                OrderApi.getReturnParkingList(this, carId, parkingListListener, parkingListErrorListener);
            }

        } else if (takeParkingId != null && !CheckLogicUtil.isEmpty(takeParkingId)) {
            Log.e("zhangwei", takeParkingId + "");
            OrderApi.getParkingListByTakeParking(this, takeParkingId, parkingListListener, parkingListErrorListener);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns true, consuming the tap, only for a marker other than selectedMarker that has
        // extra info. Taps on the search pin or on the selected marker return false.
        boolean result = false;
        if (selectedMarker != marker && marker.getExtraInfo() != null) {
            result = true;
            if (marker.getExtraInfo().getSerializable("curMarker") != null) {
                Serializable obj = marker.getExtraInfo().getSerializable("curMarker");
                if (obj instanceof ParkingEntity) {
                    resultSearchLayout.setVisibility(View.VISIBLE);
                    // Redraws the old selection in the unselected style before the new one is
                    // chosen.
                    if (selectedParking != null) {
                        previousMarker = setMarkerSelect(selectedParking, false);
                    }

                    // The tapped unselected marker is removed and redrawn in the selected style at
                    // the same position.
                    marker.remove();
                    selectedParking = (ParkingEntity) obj;
                    parkingId = selectedParking.parkingId;
                    selectedMarker = setMarkerSelect(selectedParking, true);
                    // The fee is queried only for a car order and for a parking with kind 0.
                    if (!CheckLogicUtil.isEmpty(carId) && selectedParking.parkingKind == 0) {
                        // appointmentSwitch is assigned only by the parking-list response, so no
                        // fee is queried before that response has arrived.
                        if ("0".equals(appointmentSwitch)) {
                            reserveParking(carId, selectedParking.parkingId);
                        }
                    }
                }
            }
        }
        return result;
    }

    //查询该网点的异地还车费
    private void reserveParking(String orderId, String parkingId) {
        // The orderId passed here is the carId; chargeSuccessListener or chargeErrorListener hides
        // the dialog.
        DialogUtil2.showProgress(getProgressDialog());
        OrderApi.getReturnCarAmount(this, orderId, parkingId, chargeSuccessListener, chargeErrorListener);
    }

    //加载网点的 充电桩信息
    public void setChargeStubInfoList(String parkingId) {
        // This dialog cannot be cancelled by the user and is hidden only by the charge-list
        // listeners.
        getNoCancelProgressDialog().show();
        getParkingChargeList(parkingId);
    }

    //停车位 获取收费桩信息
    public void getParkingChargeList(String parkingStubId) {

        OrderApi.getParkingChargeStubs(this, parkingStubId, chargeListSuccessListener, chargeListErrorListener);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the progress dialog so it is not left showing after the activity finishes.
        DialogUtil.hideIndeterminateProgress(getProgressDialog());
    }

    //设置 所有点的 marker
    public Marker createParkingMarker(ParkingEntity entity) {
        // The background is chosen in two passes, and the second overrides the first for every
        // entity with return type 2 or kind 0 or 1. For example, return type 1, kind 1 and charge
        // type 1 end with bg_dot_charger and img_fun visible.
        View parkingView;
        parkingView = getLayoutInflater().inflate(R.layout.return_marker_unselect, null);
        LinearLayout layout = (LinearLayout) parkingView.findViewById(R.id.marker_bg_layout);
        ImageView imageView = (ImageView) parkingView.findViewById(R.id.img_fun);
        if (entity.parkingReturnType == 2) {
            if (entity.parkingChargeType == 1) {
                layout.setBackgroundResource(R.drawable.return_marker_charge_full_unselect);
            } else {
                layout.setBackgroundResource(R.drawable.return_maker_bg_full_unselected);
            }
        } else {
            if (entity.parkingChargeType == 1) {
                layout.setBackgroundResource(R.drawable.marker_charge_unselect);
            } else {
                layout.setBackgroundResource(R.drawable.return_maker_bg_unselected);
            }
        }

        // Return type 2 always ends with the disabled background. Kind 0 hides img_fun, while kind
        // 1 keeps it visible.
        if (entity.parkingReturnType == 2) {
            layout.setBackgroundResource(R.drawable.bg_dot_return_disable);
            imageView.setVisibility(View.GONE);

        } else {
            if (entity.parkingKind == 0) {
                layout.setBackgroundResource(R.drawable.bg_dot_return);
                imageView.setVisibility(View.GONE);
                if (entity.parkingChargeType == 1) {
                    layout.setBackgroundResource(R.drawable.bg_dot_charger);
                }

            }

            if (entity.parkingKind == 1) {
                layout.setBackgroundResource(R.drawable.bg_dot_return);
                if (entity.parkingChargeType == 1) {
                    layout.setBackgroundResource(R.drawable.bg_dot_charger);
                }
            }

        }


        LatLng markerLatLng = new LatLng(entity.getParkingLat(), entity.getParkingLon());
        MarkerOptions markerOverlay = new MarkerOptions().position(markerLatLng).icon(BitmapDescriptorFactory.fromView(parkingView));
        Marker newMarker = (Marker) baiduMap.addOverlay(markerOverlay);
        //给marker绑定网点信息
        Bundle bundle = new Bundle();
        bundle.putSerializable("curMarker", entity);
        newMarker.setExtraInfo(bundle);
        return newMarker;
    }

    //切换网点 marker 的选中状态
    public Marker setMarkerSelect(ParkingEntity entity, boolean isSelected) {
        // Whatever state is requested, the current selectedMarker is removed first; the caller
        // stores the marker this method returns.
        if (selectedMarker != null) {
            selectedMarker.remove();
        }
        LinearLayout layout;
        View parkingView;
        ImageView imageView;
        if (isSelected) {
            parkingView = getLayoutInflater().inflate(R.layout.return_marker_select, null);
            layout = (LinearLayout) parkingView.findViewById(R.id.marker_bg_layout);
            imageView = (ImageView) parkingView.findViewById(R.id.img_fun);
            // A parking with return type 2 gets the disabled background with either charge type.
            // It shows only the no-parking panel and sets returnTypeValue to 3.
            if (entity.parkingReturnType == 2) {
                if (entity.parkingChargeType == 1) {  //选中充电桩 禁用
                    layout.setBackgroundResource(R.drawable.bg_dot_return_disable);
                } else {

                    layout.setBackgroundResource(R.drawable.bg_dot_return_disable);
                }
                noParkingNameView.setText(entity.parkingAddress);
                resultSearchLayout.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                noParkingNameView.setText(entity.parkingName);
                noParkingLayout.setVisibility(View.VISIBLE);
                virtualLayout.setVisibility(View.GONE);
                noVirtualLayout.setVisibility(View.GONE);
                returnTypeValue = 3;
            } else {
                if (entity.parkingChargeType == 1) {
                    layout.setBackgroundResource(R.drawable.bg_dot_charger);
                    if (entity.parkingKind == 0) {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    layout.setBackgroundResource(R.drawable.bg_dot_return);
                    if (entity.parkingKind == 0) {
                        imageView.setVisibility(View.GONE);
                    }
                }

                searchParkingNameView.setText(entity.parkingName);
                searchParkingAddressView.setText(entity.parkingAddress);
                resultSearchLayout.setVisibility(View.VISIBLE);
                // The service fee is shown with the 元 suffix; for example, a fee of 5 reads "5元".
                parkingFreeView.setText(entity.getParkingServiceFee() + "元");
                // Kind 0 sets the appointment texts from appointmentSwitch. Any value other than
                // "1" or "0", including an empty one, leaves those views as they were.
                if (entity.parkingKind == 0) {
                    noVirtualLayout.setVisibility(View.VISIBLE);
                    returnTypeValue = entity.parkingKind;
                    parkingTrueNameView.setText(entity.parkingName);
                    if(!CheckLogicUtil.isEmpty(appointmentSwitch) && appointmentSwitch.equals("1")){
                        saveTimeView.setVisibility(View.VISIBLE);
                        saveTimeView.setText(" "+appointmentTime);
                        saveTimeLastView.setVisibility(View.VISIBLE);
                        saveTimeTextView.setText("预约车位将为你保留");
                    }else if(!CheckLogicUtil.isEmpty(appointmentSwitch) && appointmentSwitch.equals("0")){
                        saveTimeView.setVisibility(View.GONE);
                        saveTimeLastView.setVisibility(View.GONE);
                        saveTimeTextView.setText("该车位将为你保留");
                        searchIcon.setVisibility(View.GONE);
                    }

                } else {
                    noVirtualLayout.setVisibility(View.GONE);
                }

                // Kind 1 replaces the address line with the service time, for example
                // "服务时间：08:00~20:00" from the start and end descriptions.
                if (entity.parkingKind == 1) {
                    returnTypeValue = entity.parkingKind;
                    searchParkingNameView.setText(entity.parkingName);
                    searchParkingAddressView.setText("服务时间：" + entity.returnTimeStartDesc + "~" + entity.returnTimeEndDesc);
                    virtualLayout.setVisibility(View.VISIBLE);

                } else {
                    virtualLayout.setVisibility(View.GONE);
                }
                noParkingLayout.setVisibility(View.GONE);
            }
        } else {
            // The unselected style mirrors createParkingMarker, but a return type 2 entity also
            // resets returnTypeValue to 3. The call for the selected style that follows in
            // onMarkerClick sets it again.
            parkingView = getLayoutInflater().inflate(R.layout.return_marker_unselect, null);
            layout = (LinearLayout) parkingView.findViewById(R.id.marker_bg_layout);
            imageView = (ImageView) parkingView.findViewById(R.id.img_fun);
            if (entity.parkingReturnType == 2) {
                if (entity.parkingChargeType == 1) {  //选中充电桩 禁用
                    layout.setBackgroundResource(R.drawable.bg_dot_return_disable);
                } else {

                    layout.setBackgroundResource(R.drawable.bg_dot_return_disable);
                }
                imageView.setVisibility(View.GONE);

                returnTypeValue = 3;
            } else {
                if (entity.parkingChargeType == 1) {
                    layout.setBackgroundResource(R.drawable.bg_dot_charger);
                    if (entity.parkingKind == 0) {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    layout.setBackgroundResource(R.drawable.bg_dot_return);
                }

                if (entity.parkingKind == 0) {
                    imageView.setVisibility(View.GONE);
                }
            }
        }


        LatLng markerLatLng = new LatLng(entity.getParkingLat(), entity.getParkingLon());
        MarkerOptions markerOverlay = new MarkerOptions().position(markerLatLng).icon(BitmapDescriptorFactory.fromView(parkingView));
        Marker newMarker = (Marker) baiduMap.addOverlay(markerOverlay);
        // Raises the redrawn marker above any overlapping markers.
        newMarker.setToTop();
        //给marker绑定网点信息
        Bundle bundle = new Bundle();
        bundle.putSerializable("curMarker", entity);
        newMarker.setExtraInfo(bundle);
        return newMarker;
    }

    //将地图移动到指定坐标点
    private void moveMapTo(double latitude, double longitude, float zoom) {
        LatLng position = new LatLng(latitude, longitude);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(position).zoom(zoom).build());
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    private void initMarkerHolder() {
        markerHolder = new InfoWindowHolderFactory(this);
    }

    private void showReturnCarFee(Marker marker, String availableDistance) {
        // Reuses the one distance holder from markerHolder, writing the new fee text into it
        // before the window is built.
        NewDistanceHolder distanceHolder = markerHolder.getDistanceHolder();
        distanceHolder.getDistance().setText(availableDistance);
        InfoWindow returnCarMarkerWindow = createInfoWindow(marker, distanceHolder.getHolderView());
        getBaiduMap().showInfoWindow(returnCarMarkerWindow);
    }

    @Override
    protected InfoWindow createInfoWindow(Marker marker, View infoWindowView) {
        // The negative offset places the window above the marker by three quarters of the icon
        // height. With integer division, an 80 px icon gives -60 and a 50 px icon gives -37.
        InfoWindow infoWindow = new InfoWindow(infoWindowView, marker.getPosition(), -marker.getIcon().getBitmap().getHeight() * 3 / 4);
        return infoWindow;
    }

    @Override
    public BaiduMap getBaiduMap() {
        // Exposes the activity's map so showReturnCarFee can show info windows on it.
        return baiduMap;
    }
}
