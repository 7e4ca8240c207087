/*
 * Runs a map screen where the user finds a parking lot, checks its details and then either starts
 * a parking-fee flow or opens navigation to it. initData2 reads the order, parking, city and
 * company ids from the launching intent. Each camera move, located position, chosen place or
 * chosen city sends the new center to presenter.saveParkingFence. The View2 callbacks
 * setBindParkingList, setFence, onParkingData and showRefresh then draw the markers, the fence,
 * the bottom detail panel and the spinner. Marker taps, map taps and the search box all change the
 * same fields: selectedParking, selectedMarker, selectedParkingId, selectedPoi, poiMarker and
 * markerOverlay.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.PointBean;
import com.jaldelin.dalvivo.database.bean.RangeVoBean;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.entity.MapItem;
import com.jaldelin.dalvivo.entity.SearchHistoryBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.view.MarqueeTextView;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.view.marker.SolteRiaFeeMarkerOverlay;
import com.jaldelin.dalvivo.module.lanlavia.view.BottomMapSelectDialog;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaParkingModel;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaTimeModelData;
import com.jaldelin.dalvivo.ui.activity.CityListActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.adapter.FlowTagAdpter;
import com.jaldelin.dalvivo.ui.adapter.SearchAdapter;
import com.jaldelin.dalvivo.ui.view.CircleBgAnimView;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.solteria.contract.ParkingFenceContract;

import app.presenter.NearbyParkingPresenter;

import app.certification2.ReportEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AnimationListenerAdapter;
import app.common.AppPrefs;
import app.common.AudioPlayer;
import app.common.CustomTypefaceSpan;
import app.common.DisplayUtils;
import app.common.MapAppFinder;
import app.common.RentalEventReporter;
import common.SearchHistoryManager;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;

import com.alibaba.fastjson.JSON;

/**
 * Registers itself in setupMap as the marker-click, map-click and camera-status listener, and
 * handles the ButterKnife-bound buttons in onClick. Presenter results arrive through the
 * ParkingFenceContract.View2 methods.
 */
public class SolteRiaParkingFeeActivity extends MapActivity<NearbyParkingPresenter> implements ParkingFenceContract.View2, AMap.OnMarkerClickListener, AMap.OnMapClickListener, CameraChangeListener, View.OnClickListener, ScreenAutoTracker {

    /**
     * Created in initData2 and handed to the presenter in initViews, so it has to exist before
     * initViews runs. setBindParkingList reads the fetched list from it.
     */
    public SolteRiaParkingModel parkingModel;
    public SolteRiaTimeModelData timeModelData;

    @BindView(R.id.dialog_layer)
    public View dialog_layer;

    @BindView(R.id.parkingfee_info)
    public View parkingInfoView;

    @BindView(R.id.imgSuperTips)
    public ImageView imgSuperTips;

    @BindView(R.id.parking_details)
    public RelativeLayout parking_details;


    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;

    @BindView(R.id.jingting_time)
    public TextView jingtingTime;

    @BindView(R.id.urp_tv_parking_name)
    public MarqueeTextView urpTvParkingName;

    @BindView(R.id.urp_tv_content)
    public TypefaceTextView urpTvContent;

    @BindView(R.id.urp_tv_Hours10)
    public TypefaceTextView urpTvHours10;

    @BindView(R.id.urp_tv_amount_count_v10)
    public TypefaceTextView urpTvAmountCountV10;

    @BindView(R.id.urp_tv_sure)
    public TypefaceTextView urpTvSure;

    /**
     * Stays true until the first call to onParkingSelected. That first selection zooms the map
     * onto the parking instead of overwriting parkingId.
     */
    public boolean firstParkingSelect = true;

    @BindView(R.id.img_parking_details)
    public ImageView imgParkingDetails;

    @BindView(R.id.tingche_num_ll)
    public View tingcheLl;
    /**
     * Set to this in initData2 and used as the builder context for the map-app dialog.
     */
    public Context context;

    @BindView(R.id.img_searchPicture)
    public ImageView imgSearchPicture;

    /**
     * Slides the bottom panel in. onStop cancels it and sets it to null.
     */
    public TranslateAnimation showAnimation;
    /**
     * Slides the bottom panel out. onStop cancels it and sets it to null.
     */
    public TranslateAnimation hideAnimation;


    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;


    @BindView(R.id.search_activity_layout)
    public LinearLayout searchActivityLayout;

    @BindView(R.id.return_et_search)
    public EditText mEtSearch;

    @BindView(R.id.ll_SelectCity)
    public LinearLayout ll_SelectCity;

    @BindView(R.id.et_search)
    public TextView mTvSearch;

    @BindView(R.id.cv_title)
    public View mCvTitle;

    @BindView(R.id.transitionView)
    public CircleBgAnimView transitionView;
    @BindView(R.id.ll_deleteForSearch)
    public LinearLayout llDelete;
    //历史记录
    public List<SearchHistoryBean> historyList;
    public SearchAdapter searchAdapter;

    @BindView(R.id.list)
    public RecyclerView list;

    @BindView(R.id.tv_city)
    public TextView tv_city;

    @BindView(R.id.tv_SelectCity)
    public TextView tv_SelectCity;

    @BindView(R.id.sh_layout)
    public LinearLayout sh_Layout;

    @BindView(R.id.sh_reyclerView)
    public NoScrollRecyclerview sh_reyclerView;

    @BindView(R.id.show_more_layout)
    public LinearLayout showMoreLayout;

    @BindView(R.id.iv_img_rotate)
    public ImageView iv_img_rotate;

    public FlowTagAdpter historyAdapter;

    /**
     * Forwarded as the "orderid" extra when the parking-fee screen is opened.
     */
    public String orderId;
    public String cityName;
    public String cityCode;
    /**
     * Comes from the "parkingid" extra and is sent with every saveParkingFence call and as the
     * dialog's biz id. onParkingSelected overwrites it on every selection after the first.
     */
    public String parkingId;
    public String carId;
    /**
     * Set when a marker is selected and reset to "" by clearSelection.
     */
    public String selectedParkingId;
    public String companyId;

    /**
     * Read from the "parkingfee_type" extra, defaulting to 0. In onParkingData, 0 hides the action
     * button, 1 turns it into the start-fee button, and any other value switches to navigation
     * mode.
     */
    public int parkingFeeType;

    /**
     * Set together with destLon in onParkingSelected. openMapSelectDialog opens only when both
     * values are above zero, so the initial 0 blocks it until a parking is selected.
     */
    public double destLat;
    public double destLon;
    public String destName;
    /**
     * showSearchHistory shows the history block only while this value is empty.
     */
    public String searchText;
    /**
     * Holds the result of calcDistance as a decimal string. onMarkerClick parses it back into a
     * float for the parking's distance.
     */
    public String distanceText;

    /**
     * Zoom used when centering on a searched place.
     */
    public static final float ZOOM_SEARCH = 13;
    /**
     * Zoom used when centering on the user, a parking or a chosen city.
     */
    public static final float ZOOM_LOCATION = 14;

    /**
     * onTextChanged sets this to true when the box becomes empty. searchPoi then drops any POI
     * result that arrives afterwards.
     */
    public boolean queryEmpty;
    /**
     * Set by onParkingData from parkingFeeType. It decides whether the urp_tv_sure button opens
     * navigation or the parking-fee screen.
     */
    public boolean navigateMode;

    /**
     * dismissSearch sets this to true, and every onScrolled event sets it back to false. The next
     * scroll-state change then hides the keyboard once more.
     */
    public boolean keyboardDismissed;
    /**
     * 查找的搜索地点
     */
    public DalvivoPoiItem selectedPoi;
    /**
     * Marker for the chosen place. It is removed before a new one is added, and removed again when
     * the search text is deleted.
     */
    public Marker poiMarker;
    /**
     * Set to true when a place is picked from the results or from history. When true,
     * showSelectedPoi and setBindParkingList draw the place marker.
     */
    public boolean showPoiMarker;

    /**
     * 搜索历史按照不同状态的最大显示行数
     */
    public final int maxVisibleHistory = 3;
    public List<SearchHistoryBean> visibleHistory = new ArrayList<>();

    /**
     * moveToLocation moves the camera and reloads parkings only while this is true, and it clears
     * the flag on the first call.
     */
    public boolean firstLocationPending = true;

    /**
     * Read and written on both the UI thread and the background thread that runs resetMarkerState.
     * It is created lazily by getMarkerOverlay or showParkingMarkers.
     */
    public volatile SolteRiaFeeMarkerOverlay markerOverlay;
    public ParkingListBean selectedParking;
    public Marker selectedMarker;
    /**
     * The last marker task posted to the background thread. showParkingMarkers removes it from the
     * queue before posting a replacement.
     */
    public Runnable refreshMarkersTask;


    public LatLng currentLatLng;
    public ParkingDetailsInfoEntity parkingDetails;
    /**
     * Width of the details row, stored by a one-shot layout listener in onParkingData. The delayed
     * runnable uses it to cap the width of the parking name.
     */
    public int detailsWidth = 0;
    /**
     * Loaded once and shared by showRefresh and the refresh button. It uses a linear interpolator
     * so the spin turns at a steady rate.
     */
    public Animation rotateAnimation;


    /**
     * Redraws only when the model returns at least one parking. An empty or null list leaves the
     * existing markers and panel as they are. After the map is cleared, the place marker is added
     * again when it is enabled. The model then picks the parkings to draw, given the map and the
     * current marker list, and the detail panel is hidden.
     */
    @Override
    public void setBindParkingList() {
        List<ParkingListBean> resultParkingList = parkingModel.getParkingList();
        if (resultParkingList != null && resultParkingList.size() > 0) {
            aMap.clear(true);

            if (selectedPoi != null && showPoiMarker) {
                addPoiMarker(selectedPoi);
            }
            List<ParkingListBean> screenParkings = parkingModel.getScreenParkings(this, aMap, getMarkerList());
            showParkingMarkers(screenParkings);
            parkingInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when there is no overlay yet or the overlay has no marker list, which is what
     * getScreenParkings receives before the first draw.
     */
    public final CopyOnWriteArrayList<Marker> getMarkerList() {
        if (markerOverlay == null || markerOverlay.getMarkers3() == null) {
            return null;
        }
        return markerOverlay.getMarkers3();
    }


    @Override
    public void onFirstChange(CameraPosition cameraPosition) {

    }


    /**
     * Moves the work onto the UI thread, because the map can report camera changes from elsewhere.
     * A reload starts only after the camera has stopped.
     */
    @Override
    public void onStatusChangeFinish(boolean isFinish, boolean isChange, CameraPosition cameraPosition) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (isFinish) {
                    LatLng mCenterPoint = getCenterLatLng();
                    LatLng mCameraPoint = presenter.getCameraTarget();
                    // calculateLineDistance gives meters. The reload starts only when the new
                    // center lies at least the inherited locationInterval away from the
                    // presenter's last camera target, so small pans do not refetch.
                    if (mCenterPoint != null && mCameraPoint != null && AMapUtils.calculateLineDistance(mCameraPoint, mCenterPoint) >= locationInterval) {

                        presenter.saveParkingFence(parkingId, mCenterPoint.latitude, mCenterPoint.longitude, companyId, cityCode);
                    }
                }
            }
        });

    }


    /**
     * Cancels both panel animations so none keeps running after the screen is hidden. Setting them
     * to null lets the next show or hide create fresh ones.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (showAnimation != null) {
            showAnimation.cancel();
            showAnimation = null;
        }
        if (hideAnimation != null) {
            hideAnimation.cancel();
            hideAnimation = null;
        }

    }

    /**
     * Returns an empty string, not null, when either time is missing. Each time loses one leading
     * zero, and an end of "0:00" becomes "24:00". For example, "08:30" and "00:00" become "8:30"
     * and "24:00", which go into the business_hours1 text. "00:00" and "00:00" become "0:00" and
     * "24:00", which shows the whole-day text.
     */
    @SuppressLint("StringFormatMatches")
    public final String formatBusinessHours(String startTime, String endTime) {
        String businessHoursText = "";
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            String start = startTime;
            String end = endTime;
            if (start.startsWith("0") && start.length() > 1) {
                start = start.substring(1);
            }
            if (end.startsWith("0") && end.length() > 1) {
                end = end.substring(1);
            }
            if (end.equals("0:00")) {
                end = "24:00";
            }
            if (start.equals("0:00") && end.equals("24:00")) {
                businessHoursText = getString(R.string.whole_day);
            } else {
                businessHoursText = String.format(getString(R.string.business_hours1, start, end));
            }
        }
        return businessHoursText;
    }

    /**
     * 根据地图中心点纬度偏移量
     */
    public final double calcLatitudeOffset(LatLng clickLatLng) {
        LatLngBounds latLngBounds = getMap().getProjection().getVisibleRegion().latLngBounds;
        double boundRange = latLngBounds.northeast.latitude - latLngBounds.southwest.latitude;
        return boundRange * 6 / 10 + latLngBounds.southwest.latitude - clickLatLng.latitude;
    }

    /**
     * Measures the straight-line distance in meters to the given point. The starting point is the
     * chosen place if there is one, otherwise a valid current location, otherwise the latitude and
     * longitude stored in the preference JSON, and otherwise 0,0. The float comes back as text,
     * such as "1234.5", which onMarkerClick parses again.
     */
    public final String calcDistance(double lat, double lon) {
        double curLat = 0;
        double curLon = 0;
        if (selectedPoi != null) {
            curLat = selectedPoi.getLat();
            curLon = selectedPoi.getLon();
        } else {
            if (LocationManager.getInstance().isLocationValid()) {
                curLat = LocationManager.getInstance().getAMapLat();
                curLon = LocationManager.getInstance().getAMapLon();

            } else {
                final String showParkingListVersion = AppPrefs.getShowParkingListVersion();
                if (!TextUtils.isEmpty(showParkingListVersion)) {
                    final com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(showParkingListVersion);
                    if (jsonObject != null && jsonObject.containsKey("latitude")
                            && jsonObject.containsKey("longitude")) {
                        curLat = jsonObject.getDoubleValue("latitude");
                        curLon = jsonObject.getDoubleValue("longitude");
                    }
                }
            }
        }
        LatLng curLatLong = new LatLng(curLat, curLon);
        LatLng startLatLong = new LatLng(lat, lon);
        float distance = AMapUtils.calculateLineDistance(startLatLong, curLatLong);

        return String.valueOf(distance);
    }


    /**
     * Runs on the background thread posted by showParkingMarkers. It first lowers the cleared flag
     * raised for the new list, then calls getMarkers on the overlay.
     */
    private void resetMarkerState() {
        markerOverlay.setCleared(false);
        markerOverlay.getMarkers();

    }

    /**
     * Posts to the UI thread so the presenter may call it from any thread. true starts the shared
     * spin on the refresh icon and false stops it.
     */
    @Override
    public void showRefresh(boolean isRefreshing) {
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isRefreshing) {
                    if (rotateAnimation == null) {
                        rotateAnimation = AnimationUtils.loadAnimation(SolteRiaParkingFeeActivity.this, R.anim.rotate_anim);
                        LinearInterpolator lin = new LinearInterpolator();
                        rotateAnimation.setInterpolator(lin);
                    }

                    iv_img_rotate.startAnimation(rotateAnimation);
                } else {
                    iv_img_rotate.clearAnimation();
                }
            }
        });
    }

    /**
     * A null entity is ignored. Otherwise the bottom panel is filled, and parkingFeeType decides
     * three things: whether the stop-parking text shows, whether the action button shows, and
     * whether the button reads "start parking fee" (type 1) or "navigate" (any type other than 0
     * or 1).
     */
    @Override
    public void onParkingData(ParkingDetailsInfoEntity parkingDetails) {
        if (parkingDetails == null) {
            return;
        }
        parkingInfoView.setVisibility(View.VISIBLE);
        this.parkingDetails = parkingDetails;
        destName = parkingDetails.getParkingName();
        if (parkingFeeType == 0) {
            navigateMode = false;
            tingcheLl.setVisibility(View.GONE);
            urpTvSure.setVisibility(View.GONE);
            jingtingTime.setVisibility(View.VISIBLE);

        } else if (parkingFeeType == 1) {
            navigateMode = false;
            tingcheLl.setVisibility(View.VISIBLE);
            urpTvSure.setVisibility(View.VISIBLE);
            urpTvSure.setText(ResourceUtils.getString(R.string.startparkingfee));

            jingtingTime.setVisibility(View.VISIBLE);

        } else {
            navigateMode = true;
            tingcheLl.setVisibility(View.VISIBLE);
            urpTvSure.setVisibility(View.VISIBLE);
            urpTvSure.setText(ResourceUtils.getString(R.string.daohang));

            jingtingTime.setVisibility(View.GONE);
        }

        jingtingTime.setText(parkingDetails.getStopParkDesc());
        // The listener removes itself on its first layout pass, so detailsWidth is stored once for
        // each call of onParkingData.
        parking_details.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取RelativeLayout的宽度
                detailsWidth = parking_details.getWidth();

                // 移除监听器，避免重复调用
                parking_details.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        // Runs 100 ms later so the layout listener has a chance to store the width first.
        // measure(0, 0) measures the icon with no size limit. A details row of 900 px and an icon
        // of 60 px limit the name to 830 px. If the listener has not fired yet, the width stored
        // earlier is used.
        imgParkingDetails.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgParkingDetails.measure(0, 0);
                int measuredWidth = imgParkingDetails.getMeasuredWidth();

                int maxWidth = detailsWidth - measuredWidth;
                urpTvParkingName.setMaxWidth(maxWidth - 10);
            }
        }, 100);


        // When a form description exists, the name reads as that description, then "停车场：", then
        // the parking name.
        if (!TextUtils.isEmpty(parkingDetails.getParkingFormDesc())) {
            urpTvParkingName.setText(parkingDetails.getParkingFormDesc() + "停车场：" + parkingDetails.getParkingName());
        } else {
            urpTvParkingName.setText(parkingDetails.getParkingName());
        }
        if (!TextUtils.isEmpty(parkingDetails.getOfficialDesc())) {
            urpTvContent.setText(parkingDetails.getOfficialDesc());
        } else {
            urpTvContent.setText(parkingDetails.getParkingAddress());
        }

        String businessHours = formatBusinessHours(parkingDetails.getServiceStartTime(), parkingDetails.getServiceEndTime());
        if (businessHours != null) {
            urpTvHours10.setTextColor(ResourceUtils.getColor(R.color.n272828));
            urpTvHours10.setText(businessHours);
        }

        // With free spaces, the count text is styled in three parts. Everything before the first
        // occurrence of the number is bold. The span from the number up to the unit word uses the
        // italic typeface. The rest is bold again. With no free spaces, a smaller red "parking
        // full" text is shown instead.
        int freeCarCount = parkingDetails.getFreeCarCount();
        if (freeCarCount > 0) {
            String strContent = String.format(getString(R.string.entity_parking_rate), freeCarCount + "");
            int cIndex1 = strContent.indexOf(freeCarCount + "");
            int cIndex2 = strContent.indexOf(getString(R.string.individual));
            SpannableString spannable = new SpannableString(strContent);
            urpTvAmountCountV10.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
            urpTvAmountCountV10.setTextSize(19);
            spannable.setSpan(new TextAppearanceSpan(this, R.style.style_size_2728_15_bold), 0, cIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), cIndex1, cIndex2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TextAppearanceSpan(this, R.style.style_size_2728_15_bold), cIndex2, spannable.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            urpTvAmountCountV10.setText(spannable, TextView.BufferType.SPANNABLE);
            urpTvAmountCountV10.setVisibility(View.VISIBLE);

        } else {
            urpTvAmountCountV10.setTextColor(ResourceUtils.getColor(R.color.nD61481));
            urpTvAmountCountV10.setTextSize(13);
            urpTvAmountCountV10.setText(R.string.parking_full);
        }
        ll_bottom.setVisibility(View.VISIBLE);

        // The panel slides up from its own current height to its resting place over 300 ms. onStop
        // cancels this animation.
        int itemHeight = ll_bottom.getHeight();
        showAnimation = new TranslateAnimation(0, 0, itemHeight, 0);
        showAnimation.setDuration(300);
        ll_bottom.setAnimation(showAnimation);
        ll_bottom.startAnimation(showAnimation);
    }


    /**
     * Records the marker, the parking and its id together. parking must not be null.
     */
    public void setCurrentMarker(Marker marker, ParkingListBean parking) {
        selectedMarker = marker;
        selectedParking = parking;
        selectedParkingId = parking.getParkingId();
    }


    /**
     * String.replace removes every "市" character, so "杭州市" shows as "杭州". A null or empty name
     * leaves both labels unchanged.
     */
    public void setCityName(String tvCityName) {
        if (!TextUtils.isEmpty(tvCityName)) {
            String city;
            if (tvCityName.contains("市")) {
                city = tvCityName.replace("市", "");
            } else {
                city = tvCityName;
            }
            tv_city.setText(city);
            tv_SelectCity.setText(city);
        }
    }


    /**
     * A null fence or a fence without range data is ignored. Shape type 1 draws a circle of
     * rangeVo.radius around the GCJ-02 center point. Every other type draws a polygon from the
     * coordinate list.
     */
    @Override
    public void setFence(EleFenceBean eleFenceBean) {
        if (eleFenceBean == null) {
            return;
        }

        RangeVoBean rangeVo = eleFenceBean.getRangeVo();

        if (rangeVo == null) {
            return;
        }

        if (rangeVo.parkingShapeType == 1) {
            //围栏数据
            PointBean point = eleFenceBean.centerPosition;
            MapDrawUtils.drawCircleByRadius(aMap, point.getLatGCJ02(), point.getLngGCJ02(), rangeVo.radius + "");
        } else {
            List<PointBean> coordinateList = rangeVo.coordinateList;
            MapDrawUtils.drawPointBeanFence(aMap, coordinateList);

        }

    }


    /**
     * Removes the current selected marker first and sets the field to null, so the caller has to
     * store the returned marker. When state is true and the point lies below the 60% line, the
     * camera moves south by that offset and onto the parking's longitude.
     */
    public Marker setMarkerSelect(ParkingListBean parking, boolean state) {
        if (selectedMarker != null) {
            selectedMarker.remove();
            selectedMarker = null;
        }
        Marker marker = getMarkerOverlay().addAnimatedMarker(parking, state);
        if (state) {
            if (marker != null) {
                double distance = calcLatitudeOffset(marker.getPosition());
                if (distance > 0) {
                    moveCameraBy(distance, parking.getLon(), getCurZoom());
                }
            }
        }
        return marker;
    }

    /**
     * The argument is only checked for null; all the work reads selectedParking. The destination
     * for navigation comes from selectedParking. The first selection zooms onto it with an empty
     * finish callback, while later selections copy its id into parkingId. The fence is then
     * requested by id when the id is not empty.
     */
    public final void onParkingSelected(ParkingListBean parking) {
        if (parking != null && selectedParking != null) {
            destLat = selectedParking.getLat();
            destLon = selectedParking.getLon();
            if (!firstParkingSelect) {
                parkingId = selectedParking.getParkingId();
            } else {
                firstParkingSelect = false;
                changePositionAndZoom(new LatLng(destLat, destLon), ZOOM_LOCATION, new MapFinishListener() {
                    @Override
                    public void onFinish() {

                    }
                });

            }
            ll_bottom.clearAnimation();
            if (!TextUtils.isEmpty(selectedParking.getParkingId())) {
                presenter.queryFenceByCode(selectedParking.getParkingId());
            }
        }
    }

    /**
     * Created without a list when it is first needed, so setMarkerSelect can run before any
     * markers have been drawn.
     */
    public final SolteRiaFeeMarkerOverlay getMarkerOverlay() {
        if (markerOverlay == null) {
            markerOverlay = new SolteRiaFeeMarkerOverlay(this, null, aMap);
        }
        return markerOverlay;
    }

    /**
     * Removes the drawn fences and slides the panel out. The previous parking is drawn again in
     * its unselected state, and the selection fields are reset.
     */
    public final void clearSelection() {
        MapDrawUtils.clearAllOverlays();
        hideParkingInfo();
        if (selectedParking != null) {
            setMarkerSelect(selectedParking, false);
            selectedParking = null;
        }
        if (selectedMarker != null) {
            selectedMarker.remove();
            selectedMarker = null;
            selectedParkingId = "";
        }
    }

    /**
     * setPointToCenter puts the camera target at the horizontal middle and one third of the way
     * down the screen. This leaves the lower part free for the bottom panel. The calls are chained
     * so that camera changes reach onStatusChangeFinish.
     */
    @Override
    public void setupMap() {
        super.setupMap();
        aMap.setPointToCenter(DisplayUtils.getScreenWidth() / 2, DisplayUtils.getScreenHeight() / 3);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        setOnMapStatusChangeListener(this);

    }

    /**
     * The new latitude is the current target minus distance, and the longitude is replaced by lon.
     * With a target at 30.05 and a distance of 0.04, the camera goes to 30.01.
     */
    public final void moveCameraBy(double distance, double lon, float zoom) {
        LatLng target = getMap().getCameraPosition().target;
        changePositionAndZoom(target.latitude - distance, lon, zoom);
    }

    /**
     * Shows a toast and stops when no map app is installed. The dialog is shown only while
     * isAttached holds, to avoid showing it on a screen that has gone away.
     */
    public final void openMapSelectDialog() {
        if (destLat > 0 && destLon > 0) {
            List<MapItem> installedMapItems = MapAppFinder.getInstalledMapItems();
            if (installedMapItems == null || installedMapItems.size() == 0) {
                showToast(ResourceUtils.getString(R.string.phone_no_map));
                return;
            }
            ReportEvents.reportPageView11103();
            BottomMapSelectDialog build = new BottomMapSelectDialog.Builder(context)
                    .setShowWalk(false)
                    .setLatLng(new LatLng(destLat, destLon))
                    .setDestName(destName)
                    .setDriving(true)
                    .setSourceId(-1)
                    .setBizId(parkingId)
                    .build();
            if (isAttached()) {
                build.show();
            }
        }
    }

    private void showKeyboard() {
        showSoftInput();
    }

    /**
     * 输入法展示
     */
    public final void showSoftInput() {
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();
        mEtSearch.findFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(mEtSearch, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 搜索地点
     *
     * @param key
     */
    public final void searchPoi(final String key) {
        if (key == null || key.trim().length() == 0) {
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query(key, "", cityCode);
        query.setPageSize(20);
        query.setCityLimit(true);
        try {
            PoiSearch poiSearch = new PoiSearch(getApplicationContext(), query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (result != null && result.getPois() != null) {

                            List<DalvivoPoiItem> list = new ArrayList<>();
                            for (PoiItem p : result.getPois()) {
                                DalvivoPoiItem item = new DalvivoPoiItem(p);
                                list.add(item);
                            }
                            if (list.size() > 0 && !queryEmpty
                                    && key.equals(mEtSearch.getText().toString())) {
                                searchAdapter.setKeyword(key);
                                searchAdapter.replace(list);
                                SolteRiaParkingFeeActivity.this.list.setVisibility(View.VISIBLE);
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


    /**
     * Leaves search mode by hiding the keyboard and the search layout and showing the title bars
     * again.
     */
    public final void exitSearchMode() {
        hideKeyboard();
        searchActivityLayout.setVisibility(View.GONE);
        mCvTitle.setVisibility(View.VISIBLE);
        rl_title.setVisibility(View.VISIBLE);
    }


    /**
     * Uses the decor view's window token. When there is no decor view yet, nothing happens.
     */
    public final void hideKeyboard() {
        View v = getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }


    /**
     * A null or empty list returns early and leaves the current markers as they are.
     */
    public final void showParkingMarkers(List<ParkingListBean> parkingList) {
        if (parkingList == null || parkingList.size() == 0) {
            return;
        }
        // The first call builds the overlay with the list. Later calls reuse it, cancel any
        // pending marker task and flag the running draw as cleared (stopped) before swapping in the
        // new list.
        if (markerOverlay == null) {
            markerOverlay = new SolteRiaFeeMarkerOverlay(this, parkingList, aMap);
        } else {
            if (refreshMarkersTask != null) {
                AsyncTaskUtils.removeBackgroundThreadTask(refreshMarkersTask);
            }
            markerOverlay.setCleared(true);
            markerOverlay.setData(parkingList);
        }

        // Stored so that the next call can take this task off the background queue if it has not
        // run yet.
        refreshMarkersTask = () -> resetMarkerState();
        AsyncTaskUtils.runOnBackgroundThread(refreshMarkersTask);

    }


    /**
     * 展示用户选择的地点：显示标题栏和地点名称，
     * 按需添加地点Marker，并移动地图后刷新停车场信息
     *
     * @param showType 0 隐藏标题栏，不展示选定的地点
     *                 1 展示选定的地点给用户
     */
    public final void showSelectedPoi(int showType, final DalvivoPoiItem poi) {
        exitSearchMode();
        if (showType == 0) {
            if (mCvTitle.getVisibility() == View.VISIBLE) {
                mCvTitle.setVisibility(View.GONE);
            }

            return;
        }

        // The null check comes after the showType 0 branch, so hiding the title works even without
        // a place.
        if (poi == null) {
            return;
        }

        if (!TextUtils.isEmpty(poi.getTitle())) {
            mTvSearch.setText(poi.getTitle());
            ll_SelectCity.setVisibility(View.VISIBLE);
        }

        mCvTitle.setVisibility(View.VISIBLE);

        rl_title.setVisibility(View.VISIBLE);

        // The city label comes from the place, and falls back to the located city when the place
        // has none.
        if (!TextUtils.isEmpty(poi.getCityName())) {
            tv_city.setText(poi.getCityName());
            tv_SelectCity.setText(poi.getCityName());
        } else {
            AMapLocation curLocation = LocationManager.getInstance().getCurLocation();
            if (curLocation != null) {
                tv_city.setText(curLocation.getCity());
                tv_SelectCity.setText(curLocation.getCity());
            }
        }

        //删除当前已有的地点图标Marker
        if (poiMarker != null) {
            poiMarker.remove();
        }
        if (showPoiMarker) {
            addPoiMarker(poi);
        }
        //修改地图中心点位置
        if (poi.getLat() != null && poi.getLon() != null) {
            // selectedPoi is set only once the camera has arrived. Until then, calcDistance still
            // measures from the previous starting point. Parkings around the place are then
            // reloaded.
            changePositionAndZoom(poi.getLat(), poi.getLon(), ZOOM_SEARCH, new MapFinishListener() {
                @Override
                public void onFinish() {
                    selectedPoi = poi;
                    presenter.saveParkingFence(parkingId, poi.getLat(), poi.getLon(), companyId, cityCode);
                }
            });
        }
    }

    /**
     * The inflated layout becomes the marker bitmap. The 0.5/0.8 anchor puts the coordinate at the
     * horizontal middle and 80% down the view, and zIndex 7 draws it above lower layers. The new
     * marker replaces poiMarker without removing the old one, so callers remove the old marker
     * first.
     */
    public final void addPoiMarker(DalvivoPoiItem poi) {

        View v = getLayoutInflater().inflate(R.layout.return_search_marker, null);
        TextView tvPoi = v.findViewById(R.id.tv_Poi);
        String title = poi.getTitle();
        if (!TextUtils.isEmpty(title)) {
            tvPoi.setText(title);
        }


        LatLng latlng = new LatLng(poi.getLat(), poi.getLon());
        MarkerOptions options3 = new MarkerOptions().position(latlng).anchor(0.5f, 0.8f)
                .icon(BitmapDescriptorFactory.fromView(v)).zIndex(7);
        poiMarker = aMap.addMarker(options3);
    }


    /**
     * Plays the selection sound on the UI thread before the marker is looked at.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AudioPlayer.playRaw(R.raw.selecter_car);
            }
        });

        android.os.Bundle markerObj = (android.os.Bundle) marker.getObject();
        // A marker object is either a Bundle or absent. Only markers that carry a
        // ParkingListBean under BUNDLE_PARKINGENTITY are handled; any other marker falls through
        // and still consumes the click.
        if (markerObj != null && markerObj.getParcelable(Constants.BUNDLE_PARKINGENTITY) != null) {
            Parcelable par = markerObj.getParcelable(Constants.BUNDLE_PARKINGENTITY);
            if (par instanceof ParkingListBean) {
                ParkingListBean squareParking = (ParkingListBean) par;
                if (selectedParking != null) {
                    // Tapping the parking that is already selected opens its web detail page
                    // instead of selecting it again.
                    if (selectedParking.getParkingId() != null && selectedParking
                            .getParkingId().equals(squareParking.getParkingId())) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", Constants.H5.PARKING_DETAIL + selectedParking.getParkingId() + "&fromSolteRia=true");
                        startActivity(intent);
                        // Returning false hands this tap to the map's default marker handling.
                        return false;
                    }
                    // The previous selection is drawn again in its unselected state before the new
                    // one is taken.
                    setMarkerSelect(selectedParking, false);
                }

                MapDrawUtils.clearAllOverlays();
                presenter.loadFenceById(squareParking.getParkingId());

                selectedParking = squareParking;
                if (selectedParking != null) {
                    distanceText = calcDistance(selectedParking.getLat(), selectedParking.getLon());
                    // The tapped plain marker is removed because setMarkerSelect adds a selected
                    // version in its place.
                    marker.remove();
                    // Work time 1 marks a distance measured from a chosen place, and 0 marks a
                    // distance measured from the user or a stored position.
                    if (selectedPoi != null) {
                        selectedParking.setWorkTime(1);
                    } else {
                        selectedParking.setWorkTime(0);
                    }
                    // Parses the text from calcDistance, so "1234.5" becomes 1234.5f.
                    selectedParking.setDistance(Float.parseFloat(distanceText));
                    selectedMarker = setMarkerSelect(selectedParking, true);
                    onParkingSelected(selectedParking);
                }
            }
        }
        return true;
    }

    /**
     * A tap on the map itself clears any selection and hides the panel.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        clearSelection();
    }

    @Override
    public void onFirstLocationSuccess() {
        moveToLocation(ZOOM_LOCATION);
    }


    /**
     * Recenters only when the location manager already has a city code.
     */
    @Override
    public void locationMap() {
        if (!CheckLogicUtil.isEmpty(LocationManager.getInstance().getCityCode())) {
            moveToLocation(ZOOM_LOCATION);
        }
    }

    /**
     * 定位到当前的用户位置
     *
     * @param zoom
     */
    public void moveToLocation(float zoom) {
        AMapLocation amapLocation = LocationManager.getInstance().getCurLocation();
        currentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = amapLocation.getCityCode();
        }
        if (firstLocationPending) {
            firstLocationPending = false;
            changePositionAndZoom(currentLatLng, zoom, new MapFinishListener() {
                @Override
                public void onFinish() {
                    presenter.saveParkingFence(parkingId, currentLatLng.latitude, currentLatLng.longitude, companyId, cityCode);
                }
            });
        }

        setCityName(amapLocation.getCity());
    }


    /**
     * The flag stops the scroll listeners from hiding the keyboard again until another scroll
     * happens.
     */
    public final void dismissSearch() {
        keyboardDismissed = true;
        mEtSearch.clearFocus();//清除焦点


        hideKeyboard();
    }

    /**
     * 将定位到地图中心位置
     */
    public final void moveToCurrentLocation() {
        AMapLocation amapLocation = LocationManager.getInstance().getCurLocation();
        if (amapLocation != null) {
            changePositionAndZoom(amapLocation.getLatitude(), amapLocation.getLongitude(), ZOOM_LOCATION, new MapFinishListener() {
                @Override
                public void onFinish() {
                    presenter.saveParkingFence(parkingId, amapLocation.getLatitude(), amapLocation.getLongitude(), companyId, cityCode);
                }
            });
        }
    }

    public final void initView() {
    }

    /**
     * The presenter shares this screen's map and model.
     */
    @Override
    public void initViews() {
        presenter = new NearbyParkingPresenter(this, aMap, parkingModel);


    }


    /**
     * The model must be created before anything reads it. The search list and history setup need
     * the bound views. Reporting happens after the intent extras have been read, so the city, car
     * and type values are filled in.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        context = this;
        parkingModel = new SolteRiaParkingModel();


        parkingFeeType = getIntent().getIntExtra("parkingfee_type", 0);
        parkingId = getIntent().getStringExtra("parkingid");
        orderId = getIntent().getStringExtra("orderid");
        cityCode = getIntent().getStringExtra("cityCode");
        companyId = getIntent().getStringExtra("companyId");
        carId = getIntent().getStringExtra("carid");
        initView();
        initSearchList();

        RentalEventReporter.getInstance().reportDotMapShow(cityCode, carId, parkingFeeType);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_parkingfee;
    }

    /**
     * Every id here reaches trackViewOnClick at the end of onClick, including ids that have no
     * case in the switch.
     */
    @OnClick({R.id.lin_back, R.id.lin_top, R.id.rl_back, R.id.to_map,
            R.id.img_navigation,
            R.id.show_more_layout,
            R.id.ll_SelectCity,
            R.id.ll_deleteForSearch,
            R.id.img_parking_details,
            R.id.urp_tv_sure,
            R.id.return_ll_SelectCity,
            R.id.img_refresh,
            R.id.cv_title


    })
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                hideKeyboard();
                finish();
                break;

            // showSearchLayout posts showKeyboard to the message queue. The hideKeyboard below
            // therefore runs first, and the keyboard opens afterwards.
            case R.id.cv_title:
            case R.id.lin_top:
                rl_title.setVisibility(View.GONE);
                ll_bottom.clearAnimation();
                showSearchLayout();


                hideKeyboard();
                break;

            case R.id.lin_back:
                finish();
                break;
            case R.id.to_map:
                exitSearchMode();
                mCvTitle.setVisibility(View.VISIBLE);
                break;
            case R.id.urp_tv_sure:
                // In navigation mode, the button opens the map-app picker; otherwise it opens the
                // parking-fee screen for this order.
                if (navigateMode) {

                    RentalEventReporter.getInstance().reportDotMapNavigationClick(cityCode, carId);
                    //跳地图（导航）
                    openMapSelectDialog();


                } else {
                    RentalEventReporter.getInstance().reportDotMapParkingServiceOpenClick(cityCode, carId);
                    Intent intent = new Intent(this, WholeParkingFreeActivity.class);
                    intent.putExtra("orderid", orderId);
                    startActivity(intent);
                }


                break;
            case R.id.img_navigation:
                moveToCurrentLocation();
                break;

            // ThrottleGuard keeps repeated taps from starting several reloads. The spin starts at
            // once, parkings reload around the current center, and the selected parking reference
            // is dropped.
            case R.id.img_refresh:

                if (ThrottleGuard.shouldTrigger(R.id.img_refresh)) {
                    if (rotateAnimation == null) {
                        rotateAnimation = AnimationUtils.loadAnimation(SolteRiaParkingFeeActivity.this, R.anim.rotate_anim);
                        LinearInterpolator lin = new LinearInterpolator();
                        rotateAnimation.setInterpolator(lin);
                    }
                    iv_img_rotate.startAnimation(rotateAnimation);
                    LatLng mCenterPoint = getCenterLatLng();
                    if (mCenterPoint != null) {
                        presenter.saveParkingFence(parkingId, mCenterPoint.latitude, mCenterPoint.longitude, companyId, cityCode);
                    }

                    if (selectedParking != null) {
                        selectedParking = null;

                    }
                }
                break;

            // Returns to an empty search and forgets the chosen place, so calcDistance falls back
            // to the user's location. The place marker is removed as well.
            case R.id.ll_deleteForSearch:

                ll_bottom.clearAnimation();
                mTvSearch.setText("");

                showSearchLayout();

                mCvTitle.setVisibility(View.GONE);
                mEtSearch.setText("");
                if (selectedPoi != null) {
                    selectedPoi = null;
                }

                //删除当前已有的地点图标Marker
                if (poiMarker != null) {
                    poiMarker.remove();
                    poiMarker = null;
                }

                break;
            case R.id.img_parking_details:


                // The web detail page opens only when details have loaded and carry an id.
                if ((parkingDetails != null && !TextUtils.isEmpty(parkingDetails.getParkingId()))) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("url", Constants.H5.PARKING_DETAIL + parkingDetails.getParkingId());
                    startActivity(intent);
                }
                break;
            case R.id.show_more_layout:
                showSearchHistory(true);

                break;
            case R.id.return_ll_SelectCity:
            case R.id.ll_SelectCity:

                // Request code 3032 is matched in onActivityResult. Type 0 and the current
                // cityCode are passed to the picker.
                Intent mIntent = new Intent(this, CityListActivity.class);
                mIntent.putExtra("type", 0);
                mIntent.putExtra("cityCode", cityCode);
                startActivityForResult(mIntent, 3032);
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //展示搜索列表
    public final void showSearchLayout() {
        searchActivityLayout.setVisibility(View.VISIBLE);
        mCvTitle.setVisibility(View.GONE);
        // The keyboard is requested after the layout pass, once the search box is visible.
        searchActivityLayout.post(() -> showKeyboard());
    }

    /**
     * 结果返回初始化城市
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 3032) {
            if (resultCode == Activity.RESULT_OK) {

                if (data != null) {
                    CityEntity cityEntity = data.getParcelableExtra("cityEntity");
                    // The name and code are taken only when a name is present; otherwise the
                    // current city stays.
                    if (cityEntity != null && !TextUtils.isEmpty(cityEntity.cityName)) {
                        cityName = cityEntity.cityName;
                        cityCode = cityEntity.cityCode;
                        setCityName(cityName);
                    }

                    // Setting empty text also fires onTextChanged with an empty box. That marks
                    // the query as empty, hides the result list and may show the history.
                    mEtSearch.setText("");
                    searchAdapter.clear();

                    // The camera moves to the city whenever cityEntity is present, even without a
                    // name.
                    if (cityEntity == null) {
                        return;
                    }
                    final LatLng latLng = new LatLng(cityEntity.lat, cityEntity.lon);


                    // The city's coordinates become the new center, and parkings reload there once
                    // the camera has settled.
                    changePositionAndZoom(latLng, ZOOM_LOCATION, new MapFinishListener() {
                        @Override
                        public void onFinish() {
                            presenter.saveParkingFence(parkingId, latLng.latitude, latLng.longitude, companyId, cityCode);
                        }
                    });
                }


            }
        }
    }


    //设置文本框监听事件
    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = R.id.return_et_search)

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        if (mEtSearch.getText().toString().length() > 0) {
            queryEmpty = false;
            llDelete.setVisibility(View.VISIBLE);
            hideSearchHistory();
            String s = mEtSearch.getText().toString();
            searchPoi(s);
        } else {
            queryEmpty = true;
            llDelete.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
            if (historyList != null && historyList.size() > 0) {
                showSearchHistory(false);
            }


        }
    }

    /**
     * Hides the keyboard on the search action. It returns false, so the editor's default action
     * handling still takes place.
     */
    private boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
        }
        return false;
    }

    /**
     * Light status-bar icons on a white bar are applied except on Oppo devices running below
     * Android M.
     */
    @Override
    public void setStatusBar() {
        //判断是否是oppo系统,修改状态栏颜色
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        }
    }

    /**
     * Builds the result list, the scroll listeners and the editor action, then starts with search
     * mode closed and the title visible.
     */
    public final void initSearchList() {
        searchAdapter = new SearchAdapter(null);
        list.setAdapter(searchAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(linearLayoutManager);

        searchAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<DalvivoPoiItem>() {
            @Override
            public void onItemClick(DalvivoPoiItem poiItem, int position) {
                //跳转到界面,修改城市和中心点

                if (!CheckLogicUtil.isEmpty(mEtSearch.getText().toString().trim())) {

                    if (poiItem == null) {
                        return;
                    } else {

                        if (historyList != null) {
                            // A record is added once, and only if no history entry has the
                            // same title.
                            int i = 0;
                            while (i < historyList.size() && !TextUtils.equals(historyList.get(i).getTitle(), poiItem.getTitle())) {
                                i++;
                            }
                            if (i == historyList.size()) {
                                SearchHistoryBean historyBean = new SearchHistoryBean();
                                historyBean.setTitle(poiItem.getTitle());
                                historyBean.setSnippet(poiItem.getSnippet());
                                historyBean.setLat(poiItem.getLat());
                                historyBean.setLon(poiItem.getLon());
                                historyBean.setCityName(poiItem.getCityName());
                                historyBean.setCityCode(poiItem.getCityCode());
                                historyBean.setAdName(poiItem.getAdName());

                                SearchHistoryManager.getInstance().addHistory(historyBean);
                            }
                        }

                    }

                    // Turns on the place marker so that later redraws in setBindParkingList keep
                    // it.
                    showPoiMarker = true;
                    showSelectedPoi(1, poiItem);
                }
            }
        });
        // Scrolling the history list or the result list hides the keyboard, at most once per
        // scroll.
        sh_reyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!keyboardDismissed) {
                    dismissSearch();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                keyboardDismissed = false;//相反键盘不要收起
            }
        });

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!keyboardDismissed) {
                    dismissSearch();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                keyboardDismissed = false;//相反键盘不要收起
            }
        });

        // Shows the collapsed history 100 ms later, after the views have had time to lay out.
        transitionView.postDelayed(() -> showSearchHistoryCollapsed(), 100);

        mEtSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> onSearchEditorAction(textView, actionId, keyEvent));

        exitSearchMode();
        mCvTitle.setVisibility(View.VISIBLE);

    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("dd_cktcwd_zz");
    }


    //显示下搜索历史
    private void showSearchHistoryCollapsed() {
        showSearchHistory(false);
    }

    /**
     * Reloads the history from SearchHistoryManager and creates a new adapter on each call. When
     * more than maxVisibleHistory entries exist and showAll is false, only the first three are
     * shown along with "show more"; otherwise all are shown. With 5 entries, the "show more" row
     * calls this again with true and all 5 appear.
     */
    public final void showSearchHistory(boolean showAll) {
        historyList = SearchHistoryManager.getInstance().loadHistory();
        if (historyList != null && historyList.size() > 0) {

            ReportEvents.reportReturnParkingSearch(historyList.size());
            //加载历史记录
            if (TextUtils.isEmpty(searchText)) {
                sh_Layout.setVisibility(View.VISIBLE);
            } else {
                sh_Layout.setVisibility(View.GONE);
            }
            LinearLayoutManager manager = new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false);

            sh_reyclerView.setLayoutManager(manager);
            historyAdapter = new FlowTagAdpter(null);
            sh_reyclerView.setAdapter(historyAdapter);
            if (historyList.size() > maxVisibleHistory && !showAll) {
                showMoreLayout.setVisibility(View.VISIBLE);
                visibleHistory.clear();
                for (int i = 0; i < maxVisibleHistory; i++) {
                    visibleHistory.add(historyList.get(i));
                }
                historyAdapter.replace(visibleHistory);
            } else {
                showMoreLayout.setVisibility(View.GONE);
                historyAdapter.replace(historyList);
            }

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.enter_bottom_to_top);
            sh_reyclerView.setAnimation(animation);
            sh_reyclerView.startAnimation(animation);

            historyAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<SearchHistoryBean>() {
                @Override
                public void onItemClick(SearchHistoryBean item, int position) {
                    // Only entries with a title and both coordinates can be chosen. They become a
                    // place item and go through the same path as a search result.
                    if (!TextUtils.isEmpty(item.getTitle()) && item.getLat() != null && item.getLon() != null) {
                        DalvivoPoiItem itemBean = new DalvivoPoiItem();
                        itemBean.setLat(item.getLat());
                        itemBean.setCityName(item.getCityName());
                        itemBean.setLon(item.getLon());
                        itemBean.setTitle(item.getTitle());
                        itemBean.setCityCode(item.getCityCode());
                        itemBean.setAdName(item.getAdName());
                        itemBean.setTitle(item.getTitle());
                        showPoiMarker = true;
                        showSelectedPoi(1, itemBean);
                    }
                }
            });


        } else {
            hideSearchHistory();
        }
    }

    public final void hideSearchHistory() {
        sh_Layout.setVisibility(View.GONE);
    }

    /**
     * Slides the bottom panel down by the measured height of the info view over 200 ms. When the
     * slide ends, the info view is hidden and the animation is cleared so the panel does not keep
     * its offset.
     */
    public final void hideParkingInfo() {
        int height = parkingInfoView.getMeasuredHeight();
        hideAnimation = new TranslateAnimation(0, 0, 0, height);
        hideAnimation.setDuration(200);
        ll_bottom.setAnimation(hideAnimation);
        ll_bottom.startAnimation(hideAnimation);
        hideAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ll_bottom.clearAnimation();
                parkingInfoView.setVisibility(View.GONE);
            }
        });
    }


}
