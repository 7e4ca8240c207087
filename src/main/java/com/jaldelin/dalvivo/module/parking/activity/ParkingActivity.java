/*
 * Runs a map screen where the user picks a parking lot to return a car to. The user can search for
 * a place, tap a lot's marker or pick a recommended lot, and the chosen lot's details are returned
 * to the caller. The presenter, built in initViews on the shared ParkingDataModel, calls back into
 * this view through onBindView (draw markers), showCarAmountView or getJuheParkingInfo (fill the
 * detail panel), setRecommendList and setFence. Marker taps, recommendation clicks and search
 * results all end in the same selection state: selectedParking, selectedMarker, tempMarker,
 * currentParkingId and searchPoiItem. setCurrentParkingState must fill the return flags
 * (isReturnFull, isReturnSuspended, canReturnCar, isReturnTimeLimited, canShowTimeFrame) before
 * the detail response arrives, because the panel renderers only read them. bundleParams is read
 * from the intent in initData2 and is also handed to the presenter and the UI helper.
 */
package com.jaldelin.dalvivo.module.parking.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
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
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import app.map.listener.CameraChangeListener;
import app.map.listener.MapFinishListener;

import com.airbnb.lottie.LottieAnimationView;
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
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.database.bean.PointBean;
import com.jaldelin.dalvivo.database.bean.RangeVoBean;
import com.jaldelin.dalvivo.database.bean.RplBean;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.entity.SearchHistoryBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.view.DailyRentPickerHelper;
import com.jaldelin.dalvivo.module.home.view.FlowLayout;
import com.jaldelin.dalvivo.module.home.view.MarqueeTextView;
import com.jaldelin.dalvivo.module.home.view.RentTimeCallback;
import com.jaldelin.dalvivo.module.map.LatLngConverter;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.map.view.GetRouteDistance;
import com.jaldelin.dalvivo.module.parking.adapter.TimeFramePriceAdapater;
import com.jaldelin.dalvivo.module.parking.helper.ParkingUiHelper;
import com.jaldelin.dalvivo.module.parking.model.CenterPosition;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.ParkingInfoBean;
import com.jaldelin.dalvivo.module.parking.model.TimeFrameRulesBean;
import com.jaldelin.dalvivo.module.parking.model.TimeFrameTimeBean;
import com.jaldelin.dalvivo.module.parking.view.marker.ParkingMarkerOverlay;
import com.jaldelin.dalvivo.module.parking.viewModel.ParkingDataModel;
import com.jaldelin.dalvivo.ui.activity.CityListActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.adapter.CommonReturnParkingAdapter;
import com.jaldelin.dalvivo.ui.adapter.FlowTagAdpter;
import com.jaldelin.dalvivo.ui.adapter.SearchAdapter;
import com.jaldelin.dalvivo.ui.view.CircleBgAnimView;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.route.WalkRoutePlanner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.parking.contract.ParkingMapContract;

import app.common.TypefaceHolder;
import app.common.CustomTypefaceSpan;
import app.common.PlaybackState;
import app.common.AudioPlayer;
import app.common.ThrottleGuard;
import app.common.AppPrefs;
import app.common.AnimationListenerAdapter;
import common.SearchHistoryManager;
import app.common.RentalEventReporter;

import parking.presenter2.ParkingMapPresenter;

import app.certification2.ReportEvents;
import app.common2.StringUtil;
import com.alibaba.fastjson.JSON;

/**
 * Registers itself as the map's marker-tap, map-tap and camera-status listener in setupMap, so the
 * map SDK calls onMarkerClick, onMapClick, onCameraChange and onStatusChangeFinish. The
 * ScreenAutoTracker methods supply the analytics page name and a null screen URL.
 */
public class ParkingActivity extends MapActivity<ParkingMapPresenter> implements ParkingMapContract.ParkingMapView, AMap.OnMarkerClickListener,
        AMap.OnMapClickListener, CameraChangeListener, ScreenAutoTracker {

    /**
     * ZOOM_DEFAULT is used when centering on the user, the return location or the take location.
     * ZOOM_POI is one level lower, so a searched place opens with a wider view and more nearby
     * lots fall on screen.
     */
    public static final float ZOOM_DEFAULT = 14F;
    public static final float ZOOM_POI = 13F;
    /**
     * Distance in meters that a finished camera move must cover, measured as a straight line from
     * the presenter's last location to the new map center, before onStatusChangeFinish starts a
     * nearby refresh. For example, a 2500 m pan qualifies and a 1500 m pan does not.
     */
    public int refreshDistance = 2000;
    /**
     * isReturnFull, canReturnCar and isReturnTimeLimited are written by setCurrentParkingState
     * from the tapped lot's list entry. The V10/V20 renderers and showSuperParkingInfo read them
     * later to decide the panel text and whether the confirm button is enabled.
     */
    public boolean isReturnFull;
    public boolean canReturnCar;
    /**
     * Also set by updateTimeFrameFeeHint when the time-frame adapter reports a blocked period.
     * onMarkerClick clears it for each new tap, and submitReturnParking shows a "forbidden" toast
     * while it is true.
     */
    public boolean isReturnTimeLimited;
    public String cityName;
    public TimeFramePriceAdapater timeFramePriceAdapter;
    /**
     * Id of the lot whose marker is currently drawn as selected. setMarkerSelect sets it to ""
     * whenever it removes the old selected marker, so each caller sets it again afterwards. A
     * second tap on the same marker uses it to open the web detail page.
     */
    public String currentParkingId;
    public String address;
    public String orderId;
    public FlowTagAdpter mFlowTagAdpter;
    public SearchAdapter searchAdapter;
    public int detailsWidth;
    public CommonReturnParkingAdapter commonReturnAdapter;
    public float touchDownY2;
    public ValueAnimator rotateAnimator;
    public float touchMoveY;
    public ValueAnimator fadeAnimator;
    /**
     * The list entry behind the highlighted marker. Before a new selection replaces it, it is
     * passed to setMarkerSelect(..., false) so the old lot is redrawn unselected.
     */
    public ParkingListBean selectedParking;
    public List<SearchHistoryBean> searchHistoryList;
    public Marker poiMarker;
    /**
     * The marker the overlay added for the selected lot. setMarkerSelect removes it before adding
     * another, so at most one selected marker exists at a time.
     */
    public Marker selectedMarker;
    public AlphaAnimation fadeAnimation;
    /**
     * The plain marker that was removed when its lot was redrawn as selected. restoreMarkerState
     * uses its Bundle to redraw that lot unselected and then sets this field back to null.
     */
    public Marker tempMarker;
    public ParkingBundleParams bundleParams;
    /**
     * Declared volatile because refreshSelectedParking reads it on a background thread, while the
     * main thread creates and replaces it in showParkingMarkers and getMarkerManager.
     */
    public volatile ParkingMarkerOverlay markerManager;
    /**
     * Makes a list scroll hide the keyboard only once. onSearchFocusLost sets it to true, and the
     * next onScrolled call sets it back to false. A scroll-state change therefore clears focus
     * only after some actual movement has happened since the last time.
     */
    public boolean searchCancelled;
    public TranslateAnimation returnPointAnim;
    /**
     * True while the search box is empty. searchPoi drops any late response while it is true, so
     * clearing the box is not undone by results from an earlier keystroke.
     */
    public boolean searchEmpty;
    public TranslateAnimation hideBottomAnim;
    public String carId;
    public TranslateAnimation showBottomAnim;
    public TranslateAnimation hideOftenAnim;
    /**
     * Read from the "BACK_TYPE" extra, with -1 when the extra is absent. The value 0 makes the
     * screen open straight into the search layout, focus the input after the circle animation, and
     * make Back return to search instead of finishing.
     */
    public int backType;
    public TranslateAnimation showOftenAnim;
    /**
     * Set to true when the user picks a search result or a history item, and to false for a
     * recommended lot. onBindView draws the labeled search-point marker only when this flag is
     * true.
     */
    public boolean showSearchPoiMarker;
    public TranslateAnimation bottomOutAnim;
    public WalkRoutePlanner routePlanner;
    /**
     * A snapshot of the overlay's marker list, taken in refreshSelectedParking. It is used to find
     * the marker of a lot that must be swapped for a selected one.
     */
    public CopyOnWriteArrayList<Marker> parkingMarkers;
    public List<ParkingListBean> nearbyParkings;
    @BindView(R.id.rl_back)
    public RelativeLayout back;
    public String cityCode;
    @BindView(R.id.common_return_parking_layout)
    public LinearLayout commonReturnParkingLayout;
    /**
     * takeSign is true when the lot's takeSign equals 1. In the V10 panel, a kind-0 lot with no
     * free spaces and no super-stop is shown as full unless this flag is set.
     */
    public boolean takeSign;
    /**
     * Comes from the "parkingfull" extra. When it is true, showCarAmountView shows the coupon
     * reward line for lots other than the current return lot.
     */
    public boolean isParkingFullIntent;
    public ParkingListBeanDao parkingDao;
    public ParkingUiHelper uiHelper;
    /**
     * Amount shown in the super-stop hint. The confirm click opens the real-time change dialog
     * only when this is non-empty and not "0". showCarAmountView resets it to "" for every lot.
     */
    public String discountAmount;
    @BindView(R.id.img_parking_details)
    public ImageView imgParkingDetails;
    @BindView(R.id.img_searchPicture)
    public ImageView imgSearchPicture;
    @BindView(R.id.imgSuperTips)
    public ImageView imgSuperTips;
    @BindView(R.id.iv_img_rotate)
    public ImageView iv_img_rotate;
    @BindView(R.id.iv_location_icon)
    public ImageView iv_location_icon;
    public ParkingDataModel parkingDataModel;
    @BindView(R.id.linr_lot_bottom)
    public View linLotBotton;
    @BindView(R.id.lin_often_head)
    public View linOftenHead;
    @BindView(R.id.lin_parking_lot)
    public View linParkingLot;
    @BindView(R.id.lin_address)
    public LinearLayout lin_address;
    @BindView(R.id.lin_amount_count_hint_v10)
    public LinearLayout lin_amount_count_hint;
    @BindView(R.id.lin_arrow)
    public LinearLayout lin_arrow;
    @BindView(R.id.lin_bottom)
    public LinearLayout lin_bottom;
    @BindView(R.id.lin_parking_lot_state)
    public LinearLayout lin_parking_lot_state;
    @BindView(R.id.lin_history_label_ns)
    public LinearLayout lin_search_head;
    @BindView(R.id.lin_state2)
    public LinearLayout lintate2;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.ll_deleteForSearch)
    public LinearLayout llDelete;
    @BindView(R.id.ll_SelectCity)
    public LinearLayout ll_SelectCity;
    @BindView(R.id.ll_deleteForSearch_poi)
    public LinearLayout ll_deleteForSearch_poi;
    @BindView(R.id.ll_normal_errMsg)
    public LinearLayout ll_normal_errMsg;
    @BindView(R.id.ll_super_errmsg)
    public LinearLayout ll_super_errmsg;
    public RplBean selectedReturnParking;
    public String companyId;
    @BindView(R.id.cv_title)
    public View mCvTitle;
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;
    @BindView(R.id.return_et_search)
    public EditText mEtSearch;
    @BindView(R.id.flow_businessDate)
    public FlowLayout mFlowLayout;
    @BindView(R.id.icon_hint)
    public ImageView mIconHint;
    @BindView(R.id.iv_arrow)
    public LottieAnimationView mIvArrow;
    @BindView(R.id.lin_parking_1)
    public LinearLayout mLinParking1;
    @BindView(R.id.lin_parking_2)
    public LinearLayout mLinParking2;
    @BindView(R.id.lin_parking_3)
    public LinearLayout mLinParking3;
    @BindView(R.id.lin_top)
    public LinearLayout mLinTop;
    @BindView(R.id.parking_lot)
    public View mParkingLot;
    @BindView(R.id.tv_parking_1)
    public TextView mTvParking1;
    @BindView(R.id.tv_parking_2)
    public TextView mTvParking2;
    @BindView(R.id.tv_parking_3)
    public TextView mTvParking3;
    @BindView(R.id.et_search)
    public TextView mTvSearch;
    /**
     * Keeps the last Runnable handed to the background runner in showParkingMarkers.
     */
    public Runnable pendingRunnable;
    public Marker geoFenceMarker;
    @BindView(R.id.often_go_layout)
    public LinearLayout often_go_layout;
    public Animation rotateAnimation;
    @BindView(R.id.parking_details)
    public RelativeLayout parking_details;
    @BindView(R.id.rc_super_time_frame_date)
    public RecyclerView rc_SuperTimeFrame;
    @BindView(R.id.rl_SearchBody)
    public RelativeLayout rl_SearchBody;
    @BindView(R.id.return_rl_bg_title)
    public RelativeLayout rl_bg_title;
    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;
    /**
     * Recommended return lots from setRecommendList. Rows 1 to 3 of the bottom panel and the list
     * in the search page both index into this list.
     */
    public List<RplBean> recommendedParkings;
    @BindView(R.id.search_activity_layout)
    public LinearLayout searchActivityLayout;
    @BindView(R.id.sh_layout)
    public LinearLayout sh_Layout;
    @BindView(R.id.sh_reyclerView)
    public NoScrollRecyclerview sh_reyclerView;
    @BindView(R.id.show_more_layout)
    public LinearLayout showMoreLayout;
    @BindView(R.id.super_parking_10view)
    public LinearLayout super_parking_10view;
    @BindView(R.id.super_parking_layout)
    public LinearLayout super_parking_layout;
    /**
     * Details of the lot shown in the panel. Either the presenter's entity, or a minimal entity
     * built in getJuheParkingInfo. submitReturnParking returns it to the caller.
     */
    public ParkingDetailsInfoEntity parkingDetails;
    @BindView(R.id.transitionView)
    public CircleBgAnimView transitionView;
    @BindView(R.id.tv_AnyWhereBusinessDate)
    public TextView tv_AnyWhereBusinessDate;
    @BindView(R.id.normal_parking_error_msg)
    public TextView tv_NormalErrorMsg;
    @BindView(R.id.tv_SelectCity)
    public TextView tv_SelectCity;
    @BindView(R.id.super_parking_error_msg)
    public TextView tv_SuperErrorMsg;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.tv_parking_lot_title1)
    public TextView tv_parking_lot_title1;
    @BindView(R.id.tv_parking_lot_title2)
    public TextView tv_parking_lot_title2;
    public DalvivoPoiItem searchPoiItem;
    @BindView(R.id.urp_tv_amount_count)
    public TextView urpTvAmountCount;
    @BindView(R.id.urp_tv_amount_count2)
    public TextView urpTvAmountCount2;
    @BindView(R.id.urp_tv_amount_count_hint)
    public TextView urpTvAmountCountHint;
    @BindView(R.id.urp_tv_amount_count_v10)
    public TextView urpTvAmountCountV10;
    @BindView(R.id.urp_tv_content)
    public TextView urpTvContent;
    @BindView(R.id.urp_tv_customary_amount)
    public TextView urpTvCustomaryAmount;
    @BindView(R.id.urp_tv_Hours)
    public TextView urpTvHours;
    @BindView(R.id.urp_tv_Hours10)
    public TextView urpTvHours10;
    @BindView(R.id.urp_tv_parking_name)
    public MarqueeTextView urpTvParkingName;
    @BindView(R.id.urp_tv_sure)
    public TextView urpTvSure;
    @BindView(R.id.urp_tv_juhe_business_hours)
    public TypefaceTextView urp_tv_juhe_business_hours;
    @BindView(R.id.urp_tv_reward)
    public TypefaceTextView urp_tv_reward;
    @BindView(R.id.use_return_point)
    public View useReturnPointView;
    @BindView(R.id.usually_reyclerView)
    public NoScrollRecyclerview usuallyReyclerView;
    /**
     * distanceText is the calcDistance result for the last tapped marker, kept as a String in
     * meters. distanceValue is the parsed number; if parsing fails, it keeps its previous value.
     */
    public String distanceText;
    @BindView(R.id.virtual_parking_layout)
    public LinearLayout virtual_parking_layout;
    public double distanceValue;
    /**
     * Set to 1 when the panel shows a super-stop price or time frames, and to 0 otherwise. It is
     * reported along with the confirm event.
     */
    public int superStopMode;
    public int freeCarCount;
    /**
     * Set by setCurrentParkingState when returnState is 2. It is cleared by
     * reloadViewHideReturnPoint and by each new marker tap.
     */
    public boolean isReturnSuspended;
    /**
     * Set after a search result or history item is picked. showParkingMarkers uses it once to
     * auto-select the nearest eligible lot around searchPoiItem, then clears it.
     */
    public boolean isPoiSelected = false;
    public boolean isParkingFound = false;
    /**
     * Pixel distance used by the bottom panel's slide animations. updateOftenGoLayoutState
     * recomputes it from the number of recommendation rows.
     */
    public int detailsHeight = 0;
    public boolean isInitialSelect = true;
    /**
     * Set in onStatusChangeFinish after a long pan. The next showParkingMarkers call then re-finds
     * the selected lot's marker after a 300 ms delay and clears the flag.
     */
    public boolean needRefreshNearby = false;
    /**
     * True until the first marker pass has handled the return lot given by the bundle. After that,
     * the overlay no longer preselects that id.
     */
    public boolean isFirstBind = true;
    /**
     * onCameraChange compares the live zoom with defaultZoom. cameraMoved becomes true when the
     * difference exceeds 0.000001.
     */
    public float defaultZoom = ZOOM_DEFAULT;
    public boolean cameraMoved = false;
    /**
     * Cleared by setCurrentParkingState for returnState 2 and reset to true by each marker tap.
     * For time-frame lots, showSuperParkingInfo shows the "full" text and disables the button when
     * it is false.
     */
    public boolean canShowTimeFrame = true;
    public List<SearchHistoryBean> showMoreHistory = new ArrayList<>();
    public String fromActivity = "";
    public int parkingType = 0;
    public final int maxHistoryCount = 3;
    /**
     * Counts walking-distance callbacks in computeRoutes. The nearest lot is chosen only when the
     * count reaches the number of requests.
     */
    public int routeCount = 0;
    public String subscribeFlag = "";
    public int orderSource = 0; //订单来源
    public String storeId = "";
    public String storeName = "";
    /**
     * These Runnables are posted to views so the time-frame list, business dates and fee hint are
     * built after the layout pass. onDestroy removes them and sets them to null.
     */
    public Runnable scrollSuperRunnable = () -> showTimeFrames(parkingDetails);
    public Runnable scrollVirtualRunnable = () -> showBusinessDates(parkingDetails);
    public Runnable scrollTimeFrameRunnable = () -> updateTimeFrameFeeHint();

    private void updateTimeFrameFeeHint() {
        // Runs as scrollTimeFrameRunnable, posted from showTimeFrames after the adapter is
        // attached. If the adapter flags a return-blocked period, the fee title becomes the
        // "forbidden" text and isReturnTimeLimited is set. Otherwise the fee title is shown.
        // Nothing in this method sets the flag back to false.
        TimeFramePriceAdapater adapter = timeFramePriceAdapter;
        if (adapter == null) {
            return;
        }
        if (adapter.hasReturnCar) {
            urpTvAmountCount2.setText(ResourceUtils.getString(R.string.current_time_forbidden_return_car));
            isReturnTimeLimited = true;
        } else {
            urpTvAmountCount2.setText(getString(R.string.return_time_frame_fee));
        }
    }

    @Override
    public void reloadViewWhenRefresh() {
        // A presenter refresh collapses the detail panel through the same path as a map tap,
        // without changing the selection.
        reloadViewHideReturnPoint();
    }

    @Override
    public void initViews() {
        // Every view callback reads the same ParkingDataModel that the presenter and the UI helper
        // write into. The order id for the presenter comes from the "orderid" extra here, not from
        // bundleParams.
        parkingDataModel = new ParkingDataModel();
        String orderId = getIntent().getStringExtra("orderid");
        presenter = new ParkingMapPresenter(this, bundleParams, aMap, parkingDataModel, orderId);
        uiHelper = new ParkingUiHelper(this, getWindow().findViewById(android.R.id.content), aMap, parkingDataModel, bundleParams);
        // Walking-route planner. It draws the route to a selected lot and is cleared on each new
        // tap or deselection.
        routePlanner = new WalkRoutePlanner(this, aMap, 5);
    }

    public final void initSearchViewAndList() {
        // The text is set inside post() so it is applied after the EditText is laid out. The
        // cursor is then placed at the end of the trimmed text. Setting the text also triggers
        // onTextChanged, which starts a POI search for the passed address.
        if (!TextUtils.isEmpty(address)) {
            mEtSearch.post(new Runnable() {
                @Override
                public void run() {
                    mEtSearch.setText(address.trim());
                    mEtSearch.setSelection(mEtSearch.getText().toString().trim().length());
                }
            });
        }
        initSearchList();
    }

    // 在后台绘制停车场点，完成后回到主线程处理指定的还车点
    private void refreshSelectedParking() {
        // Runs on a background thread, started from showParkingMarkers. It clears the overlay's
        // cleared flag and takes the marker list. refreshNearby is then called on the UI thread
        // only when there are markers, because it looks up the recommended lot among them.
        markerManager.setCleared(false);
        parkingMarkers = markerManager.getMarkers();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CopyOnWriteArrayList<Marker> markerList = getMarkerList();
                if (markerList != null && markerList.size() > 0) {
                    refreshNearby();
                }
            }
        });
    }

    private boolean isSameParking(String specifiedParkingId, Marker marker) throws Exception {
        // Filter step of refreshNearby. The marker's object must be a Bundle that holds the
        // ParkingListBean. A match also sets isParkingFound, which onComplete checks to decide
        // whether to report the lot as closed.
        Parcelable parcelable = ((Bundle) marker.getObject()).getParcelable(Constants.BUNDLE_PARKINGENTITY);
        if (parcelable instanceof ParkingListBean && specifiedParkingId.equals(((ParkingListBean) parcelable).getParkingId())) {
            isParkingFound = true;
            return true;
        }
        return false;
    }

    @Override
    public void setupMap() {
        // The base map is configured first. Then this activity takes over marker taps, map taps
        // and camera-status changes, and installs the swipe handlers on the bottom panel.
        super.setupMap();
        aMap.setOnMarkerClickListener(this);//点击响应事件
        aMap.setOnMapClickListener(this);//点击地图（不在mark上）之后
        setOnMapStatusChangeListener(this);
        initTouchListeners();
    }

    public final void refreshNearby() {
        // Only acts when a recommended lot has been chosen (selectedReturnParking) and markers
        // exist. A lot missing from the local database counts as closed: a toast is shown and car
        // info is reloaded. Otherwise the on-screen markers are streamed and the one with the same
        // id is swapped for a selected marker.
        CopyOnWriteArrayList<Marker> markerList = getMarkerList();
        if (selectedReturnParking != null && markerList != null && markerList.size() > 0) {
            String returnParkingId = selectedReturnParking.getReturnParkingId();
            if (TextUtils.isEmpty(returnParkingId)) {
                return;
            }
            if (this.parkingDao == null) {
                return;
            }
            if (this.parkingDao.queryBuilder()
                    .where(ParkingListBeanDao.Properties.ParkingId.eq(returnParkingId)).unique() == null) {
                showToast(ResourceUtils.getString(R.string.parking_closed));
                presenter.showCarInfo(cityCode);
                return;
            }
            // Reset before scanning, so onComplete reports "closed" only when this scan found no
            // marker for the lot.
            isParkingFound = false;
            // subscribeOn moves the emission onto a new thread. observeOn comes before the filter,
            // so the filter and all Observer callbacks run on the main thread, which is where
            // markers may be touched.
            Observable.fromIterable(getMarkerList()).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(marker -> isSameParking(returnParkingId, marker))
                    .subscribe(new Observer<Marker>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(final Marker marker) {
                            // The marker's Bundle is read again, because the selection is applied
                            // only after the recommendation rows have slid out.
                            Bundle tag = (Bundle) marker.getObject();
                            if (tag == null) {
                                return;
                            }
                            final ParkingListBean bean = tag.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                            if (bean == null) {
                                return;
                            }
                            animateBottomOut(new AnimationListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    lin_bottom.clearAnimation();
                                    mLinParking1.setVisibility(View.GONE);
                                    mLinParking2.setVisibility(View.GONE);
                                    mLinParking3.setVisibility(View.GONE);
                                    often_go_layout.setVisibility(View.GONE);
                                    // The previous lot is redrawn unselected before the tapped
                                    // marker is removed. Otherwise two highlighted markers would
                                    // stay on the map.
                                    if (selectedParking != null) {
                                        setMarkerSelect(selectedParking, false);
                                    }
                                    marker.remove();
                                    selectedParking = bean;
                                    searchPoiItem = null;
                                    // The return flags must be set before the detail request,
                                    // because the detail callback renders the panel from them.
                                    setCurrentParkingState(selectedParking);
                                    selectedParking.setWorkTime(0);
                                    // The lot's distance is replaced by the straight-line distance
                                    // from calcDistance's origin, parsed from its String result.
                                    selectedParking.setDistance(Float.parseFloat(calcDistance(selectedParking.getLatitude(), selectedParking.getLongitude())));
                                    selectedMarker = setMarkerSelect(selectedParking, true);
                                    currentParkingId = selectedParking.getParkingId();
                                    // The fence is fetched only above zoom 15 and outside JuHe
                                    // state 1. The detail request goes to the JuHe endpoint when
                                    // the state is 1, and to the normal one otherwise.
                                    if (getCurZoom() > 15 && bundleParams.getJuHeState() != 1) {
                                        presenter.requestParkingFence(selectedParking.getParkingId());
                                    }
                                    if (bundleParams.getJuHeState() != 1) {
                                        presenter.requestParkingDetail(selectedParking.getParkingId());
                                    } else {
                                        presenter.requestJuheParkingInfo(selectedParking.getParkingId());
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // For states other than JuHe 1, the recommended lot is cleared after
                            // one scan, so later marker passes do not select it again. The closed
                            // toast appears only when no marker matched.
                            if (bundleParams.getJuHeState() != 1) {//推荐的停车场不在屏幕数据中时，重新请求
                                selectedReturnParking = null;
                                if (!isParkingFound) {
                                    showToast(ResourceUtils.getString(R.string.parking_closed));
                                    presenter.showCarInfo(cityCode);
                                }
                            }
                        }
                    });
        }
    }

    public final void moveToCurrentLocation() {
        // Does nothing without a location fix. The presenter refreshes only after the camera has
        // finished moving, so the refresh uses the new center.
        AMapLocation aMapLocation = LocationManager.getInstance().getCurLocation();
        if (aMapLocation != null) {
            changePositionAndZoom(aMapLocation.getLatitude(), aMapLocation.getLongitude(), ZOOM_DEFAULT, new MapFinishListener() {
                @Override
                public void onFinish() {
                    presenter.refresh();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The marker overlay is cleared and any pending marker-drawing task is cancelled and
        // removed from the background queue. Posted Runnables are removed from their views before
        // the fields are set to null, so none of them runs on a destroyed screen.
        if (markerManager != null) {
            markerManager.clear();
        }
        if (this.mapConfig != null) {
            this.mapConfig.cancel();
            AsyncTaskUtils.removeBackgroundThreadTask(this.mapConfig);
        }
        if (scrollVirtualRunnable != null) {
            virtual_parking_layout.removeCallbacks(scrollVirtualRunnable);
            scrollVirtualRunnable = null;
        }
        if (scrollSuperRunnable != null) {
            super_parking_layout.removeCallbacks(scrollSuperRunnable);
            scrollSuperRunnable = null;
        }
        if (scrollTimeFrameRunnable != null) {
            rc_SuperTimeFrame.removeCallbacks(scrollTimeFrameRunnable);
            scrollTimeFrameRunnable = null;
        }
        super.onDestroy();
    }

    public void moveToReturnLocation(float zoom) {
        // Needs both a location fix and bundleParams. The target is chosen in this order: the
        // bundle's center point, then the take-lot position filled in initData2, then the user's
        // location. After the camera settles, the presenter gets the city code and
        // setFavorite(TRUE).
        if (LocationManager.getInstance().getCurLocation() == null || bundleParams == null) {
            return;
        }
        if (bundleParams.getCenterLatLng() != null) {
            changePositionAndZoom(bundleParams.getCenterLatLng().latitude, bundleParams.getCenterLatLng().longitude, ZOOM_DEFAULT, () -> {
                presenter.cityCode = cityCode;
                presenter.setFavorite(Boolean.TRUE);
            });
        } else if (bundleParams.getTakeParkingLatLng() != null) {
            changePositionAndZoom(bundleParams.getTakeParkingLatLng(), ZOOM_DEFAULT, () -> {
                presenter.cityCode = cityCode;
                presenter.setFavorite(Boolean.TRUE);
            });
        } else {
            changePositionAndZoom(LocationManager.getInstance().getCurLatLng(), ZOOM_DEFAULT, () -> {
                presenter.cityCode = cityCode;
                presenter.setFavorite(Boolean.TRUE);
            });
        }
    }

    public final void initSearchList() {
        // When backType is 0, the search input is focused only after the circle expand animation
        // ends, so the keyboard does not pop over a half-drawn panel.
        transitionView.setOnAnimEndListener(new CircleBgAnimView.OnAnimEndListener() {
            @Override
            //搜索框展开动画结束
            public void onAnimEnd() {
                if (backType == 0) {
                    focusSearchInput();
                }
            }
        });
        // The adapter starts with null data. searchPoi fills it with replace() when a response
        // matches the current text.
        searchAdapter = new SearchAdapter(null);
        list.setAdapter(searchAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(linearLayoutManager);

        searchAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<DalvivoPoiItem>() {
            @Override
            public void onItemClick(DalvivoPoiItem object, int pos) {
                // A late click after the box was cleared is ignored.
                if (CheckLogicUtil.isEmpty(mEtSearch.getText().toString().trim())) {//搜索框没字了 就不再跳转了
                    return;
                }
                if (object != null) {
                    // History is written only when the history list has already been loaded by
                    // showSearchHistory. If it is still null, nothing is saved.
                    if (null != searchHistoryList) {
                        if (searchHistoryList.size() > 0) {
                            for (int i = 0; i < searchHistoryList.size(); i++) {
                                if (!TextUtils.equals(searchHistoryList.get(i).getTitle(), object.getTitle())) {
                                    SearchHistoryBean bean = new SearchHistoryBean();
                                    bean.setTitle(object.getTitle());
                                    bean.setSnippet(object.getSnippet());
                                    bean.setLat(object.getLat());
                                    bean.setLon(object.getLon());
                                    bean.setCityName(object.getCityName());
                                    bean.setCityCode(object.getCityCode());
                                    bean.setAdName(object.getAdName());
                                    SearchHistoryManager.getInstance().saveHistory(bean);
                                }
                            }
                        } else {
                            SearchHistoryBean bean = new SearchHistoryBean();
                            bean.setTitle(object.getTitle());
                            bean.setSnippet(object.getSnippet());
                            bean.setLat(object.getLat());
                            bean.setLon(object.getLon());
                            bean.setCityName(object.getCityName());
                            bean.setCityCode(object.getCityCode());
                            bean.setAdName(object.getAdName());
                            SearchHistoryManager.getInstance().saveHistory(bean);
                        }
                    }
                    // The "activity" extra chooses the analytics event: "HomeActivity" uses the
                    // home-page variant.
                    if (fromActivity != null && fromActivity.equals("HomeActivity")) {
                        ReportEvents.onHomeSearchResultClick(object.getAdName(), object.getLat(), object.getLon());
                    } else {
                        ReportEvents.onSearchResultClick(object.getAdName(), object.getLat(), object.getLon());
                    }
                    String inputText = mEtSearch.getText().toString();
                    String numberKey = "";
                    if (!TextUtils.isEmpty(object.getTitle())) {
                        numberKey = object.getTitle();
                    }
                    RentalEventReporter.getInstance().trackSearchItemClick(subscribeFlag, inputText, String.valueOf(pos), numberKey);

                    // showSearchPoiMarker makes onBindView draw the labeled point. isPoiSelected
                    // makes the next marker pass auto-select the nearest eligible lot around it.
                    showSearchPoiMarker = true;
                    showPoiPanel(1, object);
                    isPoiSelected = true;
                }
            }
        });

        //滑动列表时收起软键盘
        sh_reyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!searchCancelled) {
                    onSearchFocusLost();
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
                    onSearchFocusLost();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                searchCancelled = false;
            }
        });
        // Delayed 100 ms so the history and recommended lists are filled after the search layout
        // has been shown.
        transitionView.postDelayed(() -> resetSearchPanel(), 100);
        // The search key only hides the keyboard. Returning false lets the default editor action
        // still run. The actual search runs from onTextChanged on every edit.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
            }
            return false;
        });
    }

    public final void onSearchFocusLost() {
        // Setting searchCancelled first stops the scroll listeners from calling this again until
        // the next actual scroll.
        searchCancelled = true;
        mEtSearch.clearFocus();
        hideKeyboard();
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened for search (backType 0) and is showing the map, Back returns
        // to the search page: it drops the POI marker and the selection. Any other case finishes
        // the activity.
        if (backType == 0 && !isSearchLayoutVisible()) {//隐藏标题
            mCvTitle.setVisibility(View.GONE);
            if (poiMarker != null) {
                poiMarker.remove();
                poiMarker = null;
            }
            clearMapSelection();
            showSearchLayout();
        } else {
            finish();
        }
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // bundleParams may be null. The code below falls back to intent extras and the location
        // fix for the car, order and city fields.
        bundleParams = (ParkingBundleParams) getIntent().getParcelableExtra(Constants.BUNDLE_DATA);
        String ParkingId;//停车场相关参数
        if (bundleParams != null) {
            ParkingId = bundleParams.getTakeParkingId();         //得到停车场的ID
            carId = bundleParams.getCarId();                    //得到车的ID
            cityCode = bundleParams.getCityCode();              //得到城市代码
            cityName = bundleParams.getCityName();
            if (!TextUtils.isEmpty(bundleParams.getOrderId())) {
                orderId = bundleParams.getOrderId();
            }
        } else {
            ParkingId = "";
        }
        // Read from a separate extra, independently of bundleParams.
        backType = getIntent().getIntExtra("BACK_TYPE", -1);//用来判断地图是从哪个activty跳转过来的

        // A non-empty "bundle_data" extra replaces the car id taken from bundleParams.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("bundle_data"))) {
            carId = getIntent().getStringExtra("bundle_data");          //得到车的ID
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("IS_SUBSCRIBE"))) {
            subscribeFlag = getIntent().getStringExtra("IS_SUBSCRIBE");
        }
        orderSource = getIntent().getIntExtra("orderSource", 0);
        address = getIntent().getStringExtra("address");    //搜索框内容
        // The plain "orderid" extra is assigned last, so it replaces any order id taken from
        // bundleParams.
        orderId = getIntent().getStringExtra("orderid");    //订单ID
        fromActivity = getIntent().getStringExtra("activity");
        parkingType = getIntent().getIntExtra("type", 0);
        companyId = getIntent().getStringExtra("companyId");
        isParkingFullIntent = getIntent().getBooleanExtra("parkingfull", false);
        parkingDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
        AMapLocation aMapLocation = LocationManager.getInstance().getCurLocation();
        // When neither the bundle nor the extras gave a city code, the current fix supplies both
        // the city name and the city code.
        if (TextUtils.isEmpty(cityCode) && aMapLocation != null) {
            cityName = aMapLocation.getCity();
            cityCode = aMapLocation.getCityCode();      //城市代码
        }
        initSearchViewAndList();
        // With a take-lot id, the lot's coordinates come from the local database and are stored in
        // bundleParams for moveToReturnLocation. A reverse-geocode search within 200 m then sets
        // the city name asynchronously. If the DAO is null, the method returns here, before the
        // time-frame list setup and the search/title choice below.
        if (!TextUtils.isEmpty(ParkingId)) {
            if (this.parkingDao == null) {
                return;
            }
            ParkingListBean parkingListBean = this.parkingDao.queryBuilder()//查询对应数据库是否有数据
                    .where(ParkingListBeanDao.Properties.ParkingId.eq(ParkingId))
                    .unique();
            if (parkingListBean != null) {
                LatLng latLng = new LatLng(parkingListBean.getLat(), parkingListBean.getLon());
                bundleParams.setTakeParkingLatLng(latLng);
                try {
                    GeocodeSearch geocoderSearch = new GeocodeSearch(this);
                    geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                            if (regeocodeResult != null) {
                                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                                if (regeocodeAddress == null) return;
                                cityCode = regeocodeAddress.getCityCode();      //城市代码
                                cityName = regeocodeAddress.getCity();           //城市名称
                                setCityName(cityName);
                            }
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                        }
                    });
                    geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(LatLngConverter.toLatLonPoint(latLng), 200F, GeocodeSearch.AMAP));
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            } else {
                setCityName(cityName);
            }
        } else {
            setCityName(cityName);
        }
        // The time-frame list is a horizontal row that cannot be scrolled sideways, and nested
        // scrolling is off, so touches on it do not move the bottom sheet.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;//禁止左右滑动
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_SuperTimeFrame.setLayoutManager(linearLayoutManager);
        rc_SuperTimeFrame.setNestedScrollingEnabled(false);
        // backType 0 opens directly on the search page. Any other value starts on the map with the
        // title bar shown.
        if (backType == 0) {//直接进入到搜索界面
            showSearchLayout();
        } else {
            resetSearchView();
        }
    }

    public final void resetSearchView() {
        // Hides the keyboard and the search page, and shows the map title bar and its search row.
        hideKeyboard();
        searchActivityLayout.setVisibility(View.GONE);
        mCvTitle.setVisibility(View.VISIBLE);
        rl_title.setVisibility(View.VISIBLE);
    }

    public final void hideSearchHistory() {
        sh_Layout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.modify_parking;
    }

    public final void reloadViewHideReturnPoint() {
        // measure(0, 0) gives the panel's natural height even when it has not been laid out. The
        // bottom bar slides down by that height in 200 ms, then the detail panel is hidden and the
        // recommendation list is expanded. When the detail panel is already gone, the
        // recommendation list is only collapsed.
        if (useReturnPointView.getVisibility() != View.GONE) {
            useReturnPointView.measure(0, 0);
            int height = useReturnPointView.getMeasuredHeight();
            returnPointAnim = new TranslateAnimation(0, 0, 0, height);//滑动
            returnPointAnim.setDuration(200);
            lin_bottom.setAnimation(returnPointAnim);
            lin_bottom.startAnimation(returnPointAnim);
            returnPointAnim.setAnimationListener(new AnimationListenerAdapter() {//滑动结束监听
                @Override
                public void onAnimationEnd(Animation animation) {
                    lin_bottom.clearAnimation();
                    useReturnPointView.setVisibility(View.GONE);
                    setRecommendPanelVisible(true);
                }

            });
        } else {//只是简单的收起
            setRecommendPanelVisible(false);
        }
        // Both flags are cleared, so a later lot does not inherit the "full" or "suspended" state
        // of this one.
        isReturnSuspended = false;
        isReturnFull = false;
    }

    @Override
    public void onFirstChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChange(final CameraPosition cameraPosition) {
        // The callback may arrive off the main thread, so the flag is updated on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                float curZoom = cameraPosition.zoom;
                float offset = Math.abs(defaultZoom - curZoom);
                cameraMoved = offset > 0.000001;
            }
        });

    }

    // 选中点距可视区域下方 6/10 处的纬度差
    public final double calcLatitudeOffset(LatLng target) {
        LatLngBounds latLngBounds = getMap().getProjection().getVisibleRegion().latLngBounds;
        double northLatitude = latLngBounds.northeast.latitude;
        double southLatitude = latLngBounds.southwest.latitude;
        return (northLatitude - southLatitude) * 6.0 / 10.0 + southLatitude - target.latitude;
    }

    public final void moveCameraBy(double latitudeSpan, double lon, float zoom) {
        // The camera center moves south by latitudeSpan, and the longitude is replaced by lon.
        // Continuing the example: the center drops by 0.4, the view spans 29.6 to 30.6, and the
        // 60% line lands at 30.2, exactly on the target.
        changePositionAndZoom(getMap().getCameraPosition().target.latitude - latitudeSpan, lon, zoom);
    }

    public final void restoreMarkerState(Marker marker) {
        // Works from the tempMarker field, and every caller passes that same field. The lot is
        // redrawn unselected, and tempMarker is cleared only when its Bundle holds a
        // ParkingListBean.
        Bundle tag = (Bundle) tempMarker.getObject();
        if (tag.getParcelable(Constants.BUNDLE_PARKINGENTITY) != null) {
            Parcelable markerBundle = tag.getParcelable(Constants.BUNDLE_PARKINGENTITY);
            if (markerBundle instanceof ParkingListBean) {
                setMarkerSelect((ParkingListBean) markerBundle, false);
                tempMarker = null;
            }
        }
    }

    public final void focusSearchInput() {
        // The view is made focusable in touch mode before requesting focus. SHOW_FORCED keeps the
        // keyboard open even though no touch started the focus.
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();
        mEtSearch.findFocus();
        InputMethodManager keyBoard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyBoard != null) {
            keyBoard.showSoftInput(mEtSearch, InputMethodManager.SHOW_FORCED);
        }
    }

    public final void searchPoi(final String keyword) {//查询兴趣点
        // Blank or null keywords are ignored. The query is limited to the current city code and to
        // 20 items per page.
        if (null != keyword && 0 != keyword.trim().length()) {
            PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityCode);
            query.setPageSize(20);// 设置每页最多返回多少条poiitem
            query.setCityLimit(true);
            try {
                PoiSearch poiSearch = new PoiSearch(getApplicationContext(), query);
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int rCode) {
                        boolean hasResult = false;
                        if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
                            List<DalvivoPoiItem> poiItems = new ArrayList<>();
                            for (PoiItem poiItem : poiResult.getPois()) {
                                poiItems.add(new DalvivoPoiItem(poiItem));
                            }
                            // A response is applied only if it has items, the box is not empty,
                            // and the keyword still equals the box text. So a late answer for "a"
                            // that arrives after the user typed "ab" is discarded.
                            if (poiItems.size() > 0 && !searchEmpty
                                    && keyword.equals(mEtSearch.getText().toString())) {
                                searchAdapter.setKeyword(keyword);
                                searchAdapter.replace(poiItems);
                                list.setVisibility(View.VISIBLE);
                            }

                            if (fromActivity != null && fromActivity.equals("HomeActivity")) {
                                ReportEvents.onHomeSearchResult(keyword, poiResult.getPois().size());
                            } else {
                                ReportEvents.onSearchResult(keyword, poiResult.getPois().size());
                            }
                        }
                        // hasResult is derived from the raw response, apart from the success check
                        // above, so an empty or failed search is reported as false.
                        if (poiResult != null) {
                            ArrayList<PoiItem> pois = poiResult.getPois();
                            if (pois != null && pois.size() != 0) {
                                hasResult = true;
                            }
                        }
                        RentalEventReporter.getInstance().trackSearchResult(subscribeFlag, hasResult, keyword);

                        // parkingType is changed by onBindView (0 becomes 3, 1 becomes 6), so
                        // these entry events see whatever value it holds when the response
                        // arrives.
                        if (parkingType == 1) {
                            RentalEventReporter.getInstance().trackUseCarEntry("立即用车", "1");
                        } else if (parkingType == 2) {
                            RentalEventReporter.getInstance().trackUseCarEntry("立即用车", "2");
                        }
                        if ("SCSM".equals(fromActivity)) {
                            RentalEventReporter.getInstance().trackUseCarEntry("预约用车", "8");
                        }

                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

                    }
                });
                poiSearch.searchPOIAsyn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void animateBottomOut(AnimationListenerAdapter listener) {
        // When the recommendation list is showing, the bottom bar slides down by detailsHeight in
        // 200 ms and the listener runs when the slide ends. Otherwise the listener is called at
        // once with a null Animation, so listeners must not use their argument.
        if (often_go_layout.getVisibility() != View.GONE) {
            bottomOutAnim = new TranslateAnimation(0, 0, 0, detailsHeight);//滑动
            bottomOutAnim.setDuration(200);
            lin_bottom.setAnimation(bottomOutAnim);
            lin_bottom.startAnimation(bottomOutAnim);
            bottomOutAnim.setAnimationListener(listener);
        } else {
            listener.onAnimationEnd(null);
        }
    }

    private void resetSearchPanel() {
        // The history list is shown collapsed to three items, and the recommended list is rebuilt
        // from recommendedParkings.
        showSearchHistory(false);
        showCommonReturnParking();
    }

    public final boolean isSearchLayoutVisible() {
        return searchActivityLayout.getVisibility() == View.VISIBLE;
    }

    public final void showSearchLayout() {
        // Focus is requested in post() so it happens after the layout becomes visible. Focusing a
        // view that is still hidden would not show the keyboard.
        searchActivityLayout.setVisibility(View.VISIBLE);
        mCvTitle.setVisibility(View.GONE);
        searchActivityLayout.post(this::focusSearchInput);
    }

    /**
     * 0:默认搜索状态
     * 1:点击搜索结果，设置地图Panel和标题
     */
    public final void showPoiPanel(int type, DalvivoPoiItem selectedItem) {
        // Type 0 only returns to the map and hides the title. Every other type continues below.
        // The camera moves to the item at ZOOM_POI, and only when the move finishes does it set
        // searchPoiItem and ask the presenter for the lots at that point. Those lots are then
        // drawn by onBindView.
        resetSearchView();// 搜索界面切换
        switch (type) {
            case 0:
                if (mCvTitle.getVisibility() == View.VISIBLE) {
                    mCvTitle.setVisibility(View.GONE);
                }
                return;
            case 1:
                break;
        }
        if (selectedItem == null) return;
        isInitialSelect = false;
        mCvTitle.setVisibility(View.VISIBLE);
        rl_title.setVisibility(View.VISIBLE);
        often_go_layout.setVisibility(View.GONE);
        mParkingLot.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(selectedItem.getTitle())) {
            mTvSearch.setText(selectedItem.getTitle());
            ll_deleteForSearch_poi.setVisibility(View.VISIBLE);
            ll_SelectCity.setVisibility(View.VISIBLE);
        } else {
            ll_deleteForSearch_poi.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(selectedItem.getCityName())) {
            tv_city.setText(selectedItem.getCityName());
            tv_SelectCity.setText(selectedItem.getCityName());
        } else {
            AMapLocation aMapLocation = LocationManager.getInstance().getCurLocation();
            if (aMapLocation != null) {
                tv_city.setText(aMapLocation.getCity());
                tv_SelectCity.setText(aMapLocation.getCity());
            }
        }
        // The old search marker is taken off the map here. poiMarker is replaced when onBindView
        // draws the new one.
        if (poiMarker != null) {
            poiMarker.remove();
        }
        // Latitude and longitude can be null, for example for history entries saved without
        // coordinates. Then there is no camera move and no lot request.
        if (selectedItem.getLat() != null && selectedItem.getLon() != null) {
            changePositionAndZoom(selectedItem.getLat(), selectedItem.getLon(), ZOOM_POI, new MapFinishListener() {
                @Override
                public void onFinish() {
                    searchPoiItem = selectedItem;
                    presenter.requestParkingsAt(selectedItem.getLat(), selectedItem.getLon());
                }
            });
        }
    }

    /**
     * 根据搜索条目绘制坐标点
     */
    public final void showSearchMarker(DalvivoPoiItem selectedItem) {
        // The inflated label view is turned into a bitmap icon. The anchor at 80% of the height
        // puts the pin tip on the point, and zIndex 7 draws it above markers with a lower z.
        // poiMarker keeps the handle so Back, delete and the next search can remove it.
        View markerView = getLayoutInflater().inflate(R.layout.return_search_marker, null);
        TextView tv_Poi = markerView.findViewById(R.id.tv_Poi);
        String poi = selectedItem.getTitle();
        if (!TextUtils.isEmpty(poi)) {
            tv_Poi.setText(poi);
        }
        LatLng latLng = new LatLng(selectedItem.getLat(), selectedItem.getLon());
        final MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .anchor(0.5F, 0.8F)
                .icon(BitmapDescriptorFactory.fromView(markerView))
                .zIndex(7.0F);
        poiMarker = aMap.addMarker(options);
    }

    /**
     * 展示搜索历史
     */
    public final void showSearchHistory(boolean showMore) {
        // History is read again on every call. With more than three entries and showMore false,
        // only the first three are shown along with the "show more" row. For example, 5 entries
        // show entries 0 to 2. The history section is shown only when no address was passed in the
        // intent.
        searchHistoryList = SearchHistoryManager.getInstance().getHistoryList();
        if (null != searchHistoryList && 0 < searchHistoryList.size()) {
            ReportEvents.onHistoryShow(searchHistoryList.size());
            if (TextUtils.isEmpty(address)) {//传入的地址为空时才显示历史记录
                sh_Layout.setVisibility(View.VISIBLE);
            } else {
                sh_Layout.setVisibility(View.GONE);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            sh_reyclerView.setLayoutManager(linearLayoutManager);
            mFlowTagAdpter = new FlowTagAdpter(null);
            sh_reyclerView.setAdapter(mFlowTagAdpter);

            if (searchHistoryList.size() > 3 && !showMore) {
                showMoreLayout.setVisibility(View.VISIBLE);
                showMoreHistory.clear();
                for (int i = 0; i < 3; i++) {
                    showMoreHistory.add(searchHistoryList.get(i));
                }
                mFlowTagAdpter.replace(showMoreHistory);
            } else {
                showMoreLayout.setVisibility(View.GONE);
                mFlowTagAdpter.replace(searchHistoryList);
            }
            Animation enter_bottom_to_top = AnimationUtils.loadAnimation(this, R.anim.enter_bottom_to_top);
            sh_reyclerView.setAnimation(enter_bottom_to_top);
            sh_reyclerView.startAnimation(enter_bottom_to_top);
            mFlowTagAdpter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<SearchHistoryBean>() {

                @Override
                public void onItemClick(SearchHistoryBean object, int pos) {
                    // Only entries with a title and both coordinates can be reopened. The entry
                    // becomes a DalvivoPoiItem and goes through the same showPoiPanel path as a
                    // fresh search result.
                    if (!TextUtils.isEmpty(object.getTitle()) && object.getLat() != null && object.getLon() != null) {

                        if (fromActivity != null && fromActivity.equals("HomeActivity")) {
                            ReportEvents.onHomeHistoryClick(object.getTitle(), object.getLat(), object.getLon());
                        } else {
                            ReportEvents.onHistoryClick(object.getTitle(), object.getLat(), object.getLon());
                        }
                        getIntent();
                        DalvivoPoiItem selectedItem = new DalvivoPoiItem();
                        selectedItem.setLat(object.getLat());
                        selectedItem.setCityName(object.getCityName());
                        selectedItem.setLon(object.getLon());
                        selectedItem.setTitle(object.getTitle());
                        selectedItem.setCityCode(object.getCityCode());
                        selectedItem.setAdName(object.getAdName());
                        selectedItem.setTitle(object.getTitle());
                        showSearchPoiMarker = true;
                        showPoiPanel(1, selectedItem);
                        isPoiSelected = true;
                    }
                }
            });
        } else {
            ReportEvents.onHistoryShow(0);
            hideSearchHistory();
        }
    }

    public final void showParkingMarkers(List<ParkingListBean> parkingEntities) {
        // A null or empty list leaves the existing markers untouched.
        if (null == parkingEntities || 0 == parkingEntities.size()) {
            return;
        }
        // The first call creates the overlay. Later calls cancel any unfinished drawing task, mark
        // the overlay as cleared, and hand it the new list, so markers from two passes are not
        // mixed.
        if (markerManager == null) {
            markerManager = new ParkingMarkerOverlay(this, parkingEntities, aMap);
        } else {
            if (mapConfig != null) {
                mapConfig.cancel();
                AsyncTaskUtils.removeBackgroundThreadTask(mapConfig);
            }
            markerManager.setCleared(true);
            markerManager.setData(parkingEntities);
        }
        // Only the first pass preselects the bundle's return lot. Its detail is requested once and
        // isFirstBind is cleared. Later passes pass "" so no lot is forced to be selected.
        markerManager.setSelectedParkingId(isFirstBind ? bundleParams.getReturnParkingId() : "");
        if (isFirstBind && !StringUtil.isEmpty(bundleParams.getReturnParkingId())) {
            if (bundleParams.getJuHeState() != 1) {
                presenter.requestParkingDetail(bundleParams.getReturnParkingId());
            } else {
                presenter.requestJuheParkingInfo(bundleParams.getReturnParkingId());
            }
            isFirstBind = false;
        }
        // The selected lot is reconciled on a background thread. See refreshSelectedParking and
        // refreshNearby.
        AsyncTaskUtils.runOnBackgroundThread(pendingRunnable = this::refreshSelectedParking);
        // Right after a search point is picked, lots within 3000 m are filtered for eligibility.
        // Return state 3 is excluded. Kind 0 needs return state 1. Other kinds need time state 1
        // when stopAtWill is 1, and otherwise need both return state 1 and time state 1. The check
        // on parkingCounter fires only on the last element, so the follow-up runs once.
        if (isPoiSelected && searchPoiItem != null && searchPoiItem.getLat() > 0 && searchPoiItem.getLon() > 0) {
            isPoiSelected = false;
            int parkingCounter = 0;
            List<ParkingListBean> newList = new ArrayList<>();
            for (int i = 0; i < parkingEntities.size(); i++) {
                parkingCounter++;
                ParkingListBean bean = parkingEntities.get(i);
                if (bean.getDistance() <= 3000) {
                    if (bean.getReturnState() != 3) {
                        if (bean.getParkingKind() == 0) {//普通停车场
                            if (bean.getReturnState() == 1) {//正常状态是可以还车的
                                newList.add(bean);
                            }
                        } else {//经营时间停车场
                            if (bean.getStopAtWill() == 1) {//营业中可以随时停车
                                if (bean.getReturntTimeState() == 1) {//在营业时间内
                                    newList.add(bean);
                                }
                            } else {
                                if (bean.getReturnState() == 1 && bean.getReturntTimeState() == 1) {//在营业时间内并且在可以还车的状态
                                    newList.add(bean);
                                }
                            }
                        }
                    }
                }
                // Eligible lots go on to walking-distance ranking. If none qualify,
                // showNearbyPrompt tries the 3000 to 5000 m ring.
                if (parkingCounter == parkingEntities.size()) {//遍历结束后，有满足条件的停车场就展示最近的一个
                    if (newList.size() > 0) {
                        computeRoutes(newList);
                    } else {
                        showNearbyPrompt(parkingEntities, newList);
                    }
                }
            }
        } else {
            // After a long pan (needRefreshNearby), the previously selected lot is re-highlighted
            // 300 ms later. Its distance is recomputed, a walking route is drawn only within 3000
            // m, and its plain marker in parkingMarkers is swapped for a selected one. Its detail
            // is also requested again.
            if (needRefreshNearby) {
                needRefreshNearby = false;
                AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (selectedParking != null) {
                            LatLng latLng = new LatLng(selectedParking.getLat(), selectedParking.getLon());
                            selectedParking.setWorkTime(1);
                            String distance = calcDistance(latLng.latitude, latLng.longitude);
                            selectedParking.setDistance(Float.parseFloat(distance));
                            if (Float.parseFloat(distance) <= 3000) {
                                routePlanner.searchRoute(LocationManager.getInstance().getCurLatLng(), latLng);
                            }
                            if (parkingMarkers != null && parkingMarkers.size() > 0) {
                                for (Marker marker : parkingMarkers) {
                                    Bundle tag = (Bundle) marker.getObject();
                                    if (tag.getParcelable(Constants.BUNDLE_PARKINGENTITY) != null) {
                                        Parcelable parcelable = tag.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                                        if (parcelable instanceof ParkingListBean) {
                                            if (TextUtils.equals(((ParkingListBean) parcelable).getParkingId(), selectedParking.getParkingId())) {
                                                tempMarker = marker;
                                                marker.remove();
                                                selectedMarker = setMarkerSelect(selectedParking, true);
                                                if (bundleParams.getJuHeState() != 1) {
                                                    presenter.requestParkingDetail(selectedParking.getParkingId());
                                                } else {
                                                    presenter.requestJuheParkingInfo(selectedParking.getParkingId());
                                                }
                                                currentParkingId = selectedParking.getParkingId();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }, 300);

            }
        }
    }

    /**
     * Returns null when no overlay exists yet or the overlay has no list, so callers check for
     * null before reading the size.
     */
    public final CopyOnWriteArrayList<Marker> getMarkerList() {
        if (markerManager != null && markerManager.getMarkers() != null) {
            return markerManager.getMarkers();
        }
        return null;
    }

    public final void computeRoutes(final List<ParkingListBean> list) {
        // One walking-distance request per lot, measured from the searched point. A result of -1
        // falls back to the straight-line distance. Callbacks may arrive in any order. With 3
        // lots, the third callback (routeCount == 3) calls pickNearestParking with all three. The
        // method needs searchPoiItem to be non-null.
        nearbyParkings = new ArrayList<>();
        final LatLng latLng = new LatLng(searchPoiItem.getLat(), searchPoiItem.getLon());
        final int total = list.size();
        routeCount = 0;
        for (int i = 0; i < list.size(); i++) {
            final ParkingListBean bean = list.get(i);
            final GetRouteDistance d = new GetRouteDistance(this, bean);
            final LatLng latLng2 = new LatLng(list.get(i).getLat(), list.get(i).getLon());
            d.setListener(new GetRouteDistance.DistanceListener() {
                @Override
                public void onDistanceResult(int distance, ParkingListBean object) {
                    routeCount++;
                    object.setDistance(distance != -1 ? distance : AMapUtils.calculateLineDistance(latLng, latLng2));
                    nearbyParkings.add(object);
                    if (routeCount == total) {
                        pickNearestParking(nearbyParkings, latLng);
                    }
                }
            });
            d.calculateWalkDistance(latLng, latLng2);
        }
    }

    public final void pickNearestParking(List<ParkingListBean> list, LatLng latLng1) {
        // The strict < keeps the earlier lot on ties. For distances 800, 500 and 500, the first
        // 500 entry wins.
        if (list.size() > 0) {
            ParkingListBean nearestBean = list.get(0);
            if (nearestBean == null) return;
            float firstKm = nearestBean.getDistance();
            for (ParkingListBean bean : list) {
                if (bean == null) return;
                if (bean.getDistance() < firstKm) {
                    firstKm = bean.getDistance();
                    nearestBean = bean;
                }
            }
            if (nearestBean != null) {

                // The previous route is cleared, and a new one is drawn from the searched point to
                // the chosen lot. The lot's distance is then replaced by calcDistance's
                // straight-line value, which is measured from searchPoiItem while it is set.
                if (null != routePlanner) {
                    routePlanner.clearOverlays();
                    LatLng latLng2 = new LatLng(nearestBean.getLat(), nearestBean.getLon());
                    routePlanner.searchRoute(latLng1, latLng2);
                    nearestBean.setWorkTime(1);
                    nearestBean.setDistance(Float.parseFloat(calcDistance(latLng2.latitude, latLng2.longitude)));
                    if (parkingMarkers != null && parkingMarkers.size() > 0) {
                        for (Marker marker : parkingMarkers) {
                            Bundle tag = (Bundle) marker.getObject();
                            if (tag.getParcelable(Constants.BUNDLE_PARKINGENTITY) != null) {
                                Parcelable parcelable = tag.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                                if (parcelable instanceof ParkingListBean) {
                                    // The chosen lot's plain marker is kept in tempMarker and
                                    // removed, then redrawn as selected. Return flags are set
                                    // first so the detail panel can use them. The fence and detail
                                    // requests follow the same zoom and JuHe rules as
                                    // refreshNearby.
                                    if (TextUtils.equals(((ParkingListBean) parcelable).getParkingId(), nearestBean.getParkingId())) {
                                        tempMarker = marker;
                                        marker.remove();
                                        setCurrentParkingState(nearestBean);
                                        selectedMarker = setMarkerSelect(nearestBean, true);
                                        if (getCurZoom() > 15 && bundleParams.getJuHeState() != 1) {
                                            presenter.requestParkingFence(nearestBean.getParkingId());
                                        }
                                        if (bundleParams.getJuHeState() == 1) {
                                            presenter.requestJuheParkingInfo(nearestBean.getParkingId());
                                        } else {
                                            presenter.requestParkingDetail(nearestBean.getParkingId());
                                        }
                                        currentParkingId = nearestBean.getParkingId();
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    public final void showNearbyPrompt(List<ParkingListBean> list, List<ParkingListBean> newList) {
        // Second pass over the same list, for lots more than 3000 m and up to 5000 m away, with
        // the same eligibility rules as showParkingMarkers. For example, a lot at 4200 m with
        // return state 1 and kind 0 qualifies. If none qualify, a toast says no cars are nearby.
        if (newList.size() == 0) {
            int parkingCounter = 0;
            for (int i = 0; i < list.size(); i++) {
                parkingCounter++;
                ParkingListBean bean = list.get(i);
                if (bean.getDistance() > 3000 && bean.getDistance() <= 5000) {
                    if (bean.getReturnState() != 3) {
                        if (bean.getParkingKind() == 0) {//普通停车场
                            if (bean.getReturnState() == 1) {//正常状态是可以还车的
                                newList.add(bean);
                            }
                        } else {//经营时间停车场
                            if (bean.getStopAtWill() == 1) {//营业中可以随时停车
                                if (bean.getReturntTimeState() == 1) {//在营业时间内
                                    newList.add(bean);
                                }
                            } else {
                                if (bean.getReturnState() == 1 && bean.getReturntTimeState() == 1) {//在营业时间内并且在可以还车的状态
                                    newList.add(bean);
                                }
                            }
                        }
                    }
                }
                if (parkingCounter == list.size()) {
                    if (newList.size() > 0) {
                        computeRoutes(newList);
                    } else {
                        showToast(ResourceUtils.getString(R.string.nearly_no_car_5));
                    }
                }

            }
        }
    }

    public final void showTimeFrames(final ParkingDetailsInfoEntity entity) {
        // A kind-0 lot without a return fee gets one synthetic rule: 0 yuan from 00:00 to 24:00,
        // already selected, with the hours text set to "whole day". Other lots copy their
        // businessRulesList, which must not be null here.
        if (entity == null) return;
        final List<TimeFrameRulesBean> businessRulesList = new ArrayList<>();
        if (entity.haveRetrunFee == 0 && entity.parkingKind == 0) {//普通停车场且无还车费用时，全天0元
            TimeFrameRulesBean bean = new TimeFrameRulesBean();
            bean.setCostAmountStr("0");
            bean.setStartTime("00:00");
            bean.setEndTime("24:00");
            bean.setReturnCarTime(1);
            businessRulesList.add(bean);
            urpTvHours.setTextColor(ResourceUtils.getColor(R.color.n272828));//还车时间颜色
            urpTvHours.setBackgroundColor(ResourceUtils.getColor(R.color.no_color));//还车时间背景
            urpTvHours.setText(ResourceUtils.getString(R.string.whole_day));
        } else {
            businessRulesList.addAll(entity.businessRulesList);
        }
        timeFramePriceAdapter = new TimeFramePriceAdapater(this, businessRulesList);
        rc_SuperTimeFrame.setAdapter(timeFramePriceAdapter);
        // The fee hint is posted to run after the new adapter is attached. A full lot keeps its
        // full message.
        if (!isReturnFull) {
            rc_SuperTimeFrame.post(scrollTimeFrameRunnable);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initTouchListeners() {
        // Both handles work the same way. A vertical drag of more than 25 px between down and up
        // toggles the recommendation rows: they open if row 1 is hidden and close if it is
        // visible. For example, down at 100 and last move at 130 gives 30, so the rows toggle. The
        // move position is updated only by MOVE events, so a tap with no movement gives 0 and
        // nothing toggles. Returning true consumes every event.
        linLotBotton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY2 = event.getY();
                        touchMoveY = touchDownY2;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(touchMoveY - touchDownY2) > 25) {
                            setRecommendPanelVisible(mLinParking1.getVisibility() != View.VISIBLE);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        touchMoveY = event.getY(); // 记录移动位置
                        break;
                    }
                }
                return true;
            }
        });
        lin_arrow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY2 = event.getY();
                        touchMoveY = touchDownY2;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(touchMoveY - touchDownY2) > 25) {
                            setRecommendPanelVisible(mLinParking1.getVisibility() != View.VISIBLE);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        touchMoveY = event.getY(); // 记录移动位置
                        break;
                    }
                }
                return true;
            }
        });
    }

    public final void setRecommendPanelVisible(boolean force) {
        // runOnUiThread runs the update immediately when already on the main thread, and posts it
        // otherwise. The flag is passed through as showArrow.
        runOnUiThread(new RecommendPanelRunnable(this, force));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In effect, only a 3032 result (the city picker started from onClick) with RESULT_OK and
        // data is handled. A new city replaces the name and code, and the search box and results
        // are cleared so old results from the previous city do not remain.
        if ((3017 != requestCode || RESULT_OK != resultCode) && requestCode == 3032 && resultCode == RESULT_OK && data != null) {
            CityEntity cityEntity = (CityEntity) data.getParcelableExtra("cityEntity");
            if (cityEntity != null && !TextUtils.isEmpty(cityEntity.cityName)) {
                cityName = cityEntity.cityName;
                cityCode = cityEntity.cityCode;
                setCityName(cityName);
            }
            mEtSearch.setText("");
            searchAdapter.clear();
        }
    }

    @OnClick({2131362731, 2131364899, 2131364676, 2131363520, 2131363555, 2131368618, 2131364681, 2131365602,
            2131364811, 2131364821, 2131364822, 2131364823, 2131363362, 2131368622, 2131365995, 2131365061, 2131365063,
            2131365894, 2131364999, 2131367220, 2131366589, 2131366405})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_title:
            case R.id.lin_top:
                // The title and the search row both reopen the search page, hiding the detail
                // panel and the title bar.
                if (useReturnPointView.getVisibility() == View.VISIBLE) {
                    useReturnPointView.setVisibility(View.GONE);
                }
                rl_title.setVisibility(View.GONE);
                showSearchLayout();
                hideKeyboard();
                break;
            case R.id.img_navigation:
                ReportEvents.onNavigationClick(getCenterLatLng().latitude, getCenterLatLng().longitude);
                moveToCurrentLocation();
                break;
            case R.id.img_refresh:
                // ThrottleGuard limits repeated taps. When allowed, the refresh icon spins, the
                // presenter reloads, and the current selection is dropped.
                if (ThrottleGuard.shouldTrigger(R.id.img_refresh)) {
                    if (rotateAnimation == null) {
                        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
                        LinearInterpolator lin = new LinearInterpolator();
                        rotateAnimation.setInterpolator(lin);
                    }
                    iv_img_rotate.startAnimation(rotateAnimation);
                    refresh();
                    if (selectedParking != null) {
                        selectedParking = null;
                    }
                }
                break;
            case R.id.lin_back:
                finish();
                break;
            // Each recommendation row picks the entry at its index and only needs the list to be
            // long enough. goToReturnParking moves the map there, and refreshNearby selects the
            // marker after the next marker pass.
            case R.id.lin_parking_1:
                if (ThrottleGuard.shouldTrigger(R.id.lin_parking_1)) {
                    if (recommendedParkings != null && recommendedParkings.size() > 0) {
                        isInitialSelect = false;
                        selectedReturnParking = recommendedParkings.get(0);
                        goToReturnParking();
                    }
                }
                break;
            case R.id.lin_parking_2:
                if (ThrottleGuard.shouldTrigger(R.id.lin_parking_1)) {
                    if (recommendedParkings != null && recommendedParkings.size() > 1) {
                        isInitialSelect = false;
                        selectedReturnParking = recommendedParkings.get(1);
                        goToReturnParking();
                    }
                }
                break;
            case R.id.lin_parking_3:
                if (ThrottleGuard.shouldTrigger(R.id.lin_parking_1)) {
                    if (recommendedParkings != null && recommendedParkings.size() > 2) {
                        isInitialSelect = false;
                        selectedReturnParking = recommendedParkings.get(2);
                        goToReturnParking();
                    }
                }
                break;
            // Opens the city picker with request code 3032. onActivityResult applies the city it
            // returns.
            case R.id.ll_SelectCity:
            case R.id.return_ll_SelectCity:
                hideKeyboard();
                Intent intent = new Intent(this, CityListActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("bundle_data", carId);
                intent.putExtra("cityCode", cityCode);
                startActivityForResult(intent, 3032);
                if (fromActivity != null && fromActivity.equals("HomeActivity")) {
                    ReportEvents.onHomeSelectCityClick(cityCode);
                } else {
                    ReportEvents.onSelectCityClick(cityCode);
                }
                break;
            // Clears both search texts, drops the search point and its marker, and clears the map
            // selection, returning to the search page.
            case R.id.ll_deleteForSearch:
            case R.id.ll_deleteForSearch_poi:
                mTvSearch.setText("");
                showSearchLayout();
                mCvTitle.setVisibility(View.GONE);
                mEtSearch.setText("");
                if (searchPoiItem != null) {
                    searchPoiItem = null;
                }
                if (poiMarker != null) {
                    poiMarker.remove();
                    poiMarker = null;
                }
                clearMapSelection();
                break;
            case R.id.parking_details:
                // Opens the web detail page for the lot's id, but not in JuHe state 1.
                if (parkingDetails != null && !TextUtils.isEmpty(parkingDetails.getParkingId()) && bundleParams.getJuHeState() != 1) {
                    Intent in1 = new Intent(this, WebActivity.class);
                    in1.putExtra("url", Constants.H5.PARKING_DETAIL + parkingDetails.getParkingId());
                    startActivity(in1);
                }
                break;
            case R.id.rl_back:
                hideKeyboard();
                finish();
                break;
            case R.id.show_more_layout:
                showSearchHistory(true);
                break;
            case R.id.to_map:
                resetSearchView();
                mCvTitle.setVisibility(View.VISIBLE);
                break;
            case R.id.urp_tv_sure:
                // A non-zero discount amount, together with PlaybackState being enabled, first
                // shows the real-time change dialog, and only its onPicked callback submits.
                // Without those conditions, the click submits at once.
                if (!TextUtils.isEmpty(discountAmount) && !TextUtils.equals(discountAmount, "0") && PlaybackState.isEnabled()) {
                    uiHelper.showRealTimeChangeDialog(discountAmount, new RentTimeCallback() {
                        @Override
                        public void onPicked() {
                            submitReturnParking();
                        }

                        @Override
                        public void onCleared() {
                            DailyRentPickerHelper.bindRentState(this);
                        }
                    });
                    break;
                }
                submitReturnParking();
                break;
            default:
                break;
        }
    }

    public final void submitReturnParking() {
        // The "forbidden" toast does not stop the submission. The code below still runs and
        // finishes the screen.
        if (timeFramePriceAdapter != null && timeFramePriceAdapter.hasReturnCar || isReturnTimeLimited) {
            showToast(ResourceUtils.getString(R.string.current_time_forbidden_return_car));
        }
        if (parkingDetails != null) {
            RentalEventReporter.getInstance().trackReturnConfirm(subscribeFlag, parkingDetails.getParkingId(), parkingDetails.getParkingAddress(), parkingDetails.getAvailableCarCount(), distanceValue);
        }
        ReportEvents.onReturnPointConfirm(AppPrefs.getUserId(), cityCode);
        if (parkingDetails != null & bundleParams.getJuHeState() != 1) {
            ReportEvents.onSuperStopConfirm(superStopMode, parkingDetails.parkingId, distanceText, parkingDetails.getSuperStopAmount(), freeCarCount, parkingDetails.getFreeSuperCarCount());
        }
        urpTvSure.setBackground(getResources().getDrawable(R.drawable.bg_gray_bottom_btn));
        // The caller receives parkingDetails under Constants.BUNDLE_PARKINGENTITY with RESULT_OK.
        // The slide transition is set after finish().
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, parkingDetails);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        this.overridePendingTransition(R.anim.slide_in_left, android.R.anim.slide_out_right);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Animations and the map touch listener are released only when the screen is finishing. A
        // plain stop, such as another activity opening on top, keeps them so the panel state
        // survives.
        if (isFinishing()) {
            getMap().setOnMapTouchListener(null);
            if (returnPointAnim != null) {
                returnPointAnim.cancel();
                returnPointAnim = null;
            }
            if (hideBottomAnim != null) {
                hideBottomAnim.cancel();
                hideBottomAnim = null;
            }
            if (showBottomAnim != null) {
                showBottomAnim.cancel();
                showBottomAnim = null;
            }
            if (hideOftenAnim != null) {
                hideOftenAnim.cancel();
                hideOftenAnim = null;
            }
            if (showOftenAnim != null) {
                showOftenAnim.cancel();
                showOftenAnim = null;
            }
            if (bottomOutAnim != null) {
                bottomOutAnim.cancel();
                bottomOutAnim = null;
            }
            if (mIvArrow.isAnimating()) {
                mIvArrow.cancelAnimation();
            }
        }

        if (isFinishing()) {
            if (fadeAnimator != null) {
                if (fadeAnimator.isRunning()) {
                    fadeAnimator.cancel();
                }
                fadeAnimator = null;
            }
            if (rotateAnimator != null) {
                if (rotateAnimator.isRunning()) {
                    rotateAnimator.cancel();
                }
                rotateAnimator = null;
            }
            if (fadeAnimation != null) {
                fadeAnimation.cancel();
                fadeAnimation = null;
            }
        }
    }

    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = 2131365891)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //输入框不为空时显示搜索结果，否则显示历史记录和常去地点
        if (mEtSearch.getText().toString().length() > 0) {
            imgSearchPicture.setVisibility(View.GONE);
            searchEmpty = false;
            llDelete.setVisibility(View.VISIBLE);
            hideSearchHistory();
            hideCommonReturnParking();
            searchPoi(mEtSearch.getText().toString());
        } else {
            imgSearchPicture.setVisibility(View.VISIBLE);
            searchEmpty = true;
            llDelete.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
            if (null != searchHistoryList && 0 < searchHistoryList.size()) {
                showSearchHistory(false);
            }
            showCommonReturnParking();
        }
    }

    @Override
    public void locationMap() {
        // Only a fix with a valid city code is used. The location is reported with source tag
        // "003" before the camera moves.
        if (LocationManager.getInstance().isCityCodeValid()) {
            LatLng latLng = LocationManager.getInstance().getCurLatLng();
            Objects.requireNonNull(latLng);
            ReportEvents.onLocate(latLng.latitude, LocationManager.getInstance().getCurLatLng().longitude, LocationManager.getInstance().getCityCode(), "003");
            moveToReturnLocation(ZOOM_DEFAULT);
        }
    }

    public final void hideKeyboard() {
        // The decor view's window token is used, so the keyboard closes whichever view holds
        // focus. If the decor view does not exist yet, nothing happens.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager keyBoard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyBoard != null) {
                keyBoard.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onFirstLocationSuccess() {
        // The first location fix centers the map the same way locationMap does, but without the
        // city-code check.
        moveToReturnLocation(ZOOM_DEFAULT);
    }

    @Override
    public void onBindData() {
        // Moves the camera to the return location, then asks for car info for the city unless JuHe
        // state is 1.
        locationMap();
        if (bundleParams == null || bundleParams.getJuHeState() != 1) {
            presenter.showCarInfo(cityCode);
        }
    }

    @Override
    public void onBindView() {
        // Stops the refresh icon's spin and cancels the helper's marker loader. When the presenter
        // has produced no parking list, nothing is drawn.
        iv_img_rotate.clearAnimation();
        if (parkingDataModel.getParkingList() != null) {
            uiHelper.getMarkerLoader().cancel();
            // The search-point marker is drawn before the lots, only when the point came from
            // search or history.
            if (searchPoiItem != null && showSearchPoiMarker) {//点击搜索结果之后显示地图上的搜索点标记
                showSearchMarker(searchPoiItem);
            }
            showParkingMarkers(parkingDataModel.getScreenParkings(this, aMap, getMarkerList()));
            // When no search point is set, a fence is fetched above zoom 15 for the return lot, or
            // for the take lot if there is no return lot.
            if (bundleParams != null && searchPoiItem == null) {
                if (!TextUtils.isEmpty(bundleParams.getReturnParkingId())) {
                    if (getCurZoom() > 15 && bundleParams.getJuHeState() != 1) {
                        presenter.requestParkingFence(bundleParams.getReturnParkingId());
                    }
                } else {
                    if (!TextUtils.isEmpty(bundleParams.getTakeParkingId())) {
                        if (getCurZoom() > 15 && bundleParams.getJuHeState() != 1) {
                            presenter.requestParkingFence(bundleParams.getTakeParkingId());
                        }
                    }
                }

                // When showParkingMarkers has already handled a first pass with a return id,
                // isFirstBind is false here, so the detail is not requested twice. This branch
                // fires when that call returned early on an empty list. Without a return id, the
                // first pass opens the recommendation panel instead.
                if (!TextUtils.isEmpty(bundleParams.getReturnParkingId()) && isFirstBind) {
                    if (bundleParams.getJuHeState() != 1) {
                        presenter.requestParkingDetail(bundleParams.getReturnParkingId());
                    }
                } else if (isFirstBind && TextUtils.isEmpty(bundleParams.getReturnParkingId())) {//第一次进入还车界面的时候没指定还车地址
                    setRecommendPanelVisible(true);
                    isFirstBind = false;
                }
            }
            // The type is remapped for exposure tracking (0 to 3, 1 to 6), and the new value stays
            // in the field.
            if (parkingType == 0) {
                parkingType = 3;
            } else if (parkingType == 1) {
                parkingType = 6;
            }
            RentalEventReporter.getInstance().trackParkingExposure(parkingDataModel.getParkingList(), parkingType, this, aMap.getProjection(), presenter.getLocation());
        } else {
            uiHelper.getMarkerLoader().cancel();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Each tap resets the time-frame and time-limit flags and removes any route. The
        // previously swapped-out marker is restored unless this is the same selected marker.
        canShowTimeFrame = true;
        isReturnTimeLimited = false;
        if (routePlanner != null) {
            routePlanner.clearOverlays();
        }

        if (tempMarker != null && !marker.equals(selectedMarker)) {
            restoreMarkerState(tempMarker);
        }

        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AudioPlayer.playRaw(R.raw.selecter_car);
            }
        });
        Bundle tag = (Bundle) marker.getObject();
        // Tapping an unselected lot marker first lets the recommendation rows slide out. Then it
        // hides the panels, clears the overlays and the full/suspended flags, deselects the old
        // lot, and swaps this marker for a selected one.
        if (!marker.equals(selectedMarker) && tag != null) {
            if (tag.getParcelable(Constants.BUNDLE_PARKINGENTITY) != null) {
                Parcelable markerBundle = tag.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                if (markerBundle instanceof ParkingListBean) {
                    ParkingListBean mBean = (ParkingListBean) markerBundle;
                    animateBottomOut(new AnimationListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            lin_bottom.clearAnimation();
                            mLinParking1.setVisibility(View.GONE);
                            mLinParking2.setVisibility(View.GONE);
                            mLinParking3.setVisibility(View.GONE);
                            often_go_layout.setVisibility(View.GONE);
                            useReturnPointView.setVisibility(View.GONE);
                            MapDrawUtils.clearAllOverlays();
                            isReturnFull = false;
                            isReturnSuspended = false;
                            if (selectedParking != null) {
                                setMarkerSelect(selectedParking, false);
                            }
                            selectedParking = (ParkingListBean) markerBundle;
                            if (selectedParking != null) {
                                final LatLng latLng = new LatLng(selectedParking.getLat(), selectedParking.getLon());
                                distanceText = calcDistance(latLng.latitude, latLng.longitude);
                                // The distance String from calcDistance is parsed. If parsing
                                // fails, distanceValue keeps its previous value.
                                try {
                                    distanceValue = Double.valueOf(distanceText);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                setCurrentParkingState(selectedParking);
                                marker.remove();
                                // workTime is 1 when a search point is active and 0 otherwise. A
                                // walking route is drawn only for lots within 3000 m.
                                if (searchPoiItem != null) {
                                    selectedParking.setWorkTime(1);
                                } else {
                                    selectedParking.setWorkTime(0);
                                }
                                selectedParking.setDistance(Float.parseFloat(distanceText));
                                if (Float.parseFloat(distanceText) <= 3000) {
                                    routePlanner.searchRoute(LocationManager.getInstance().getCurLatLng(), latLng);
                                }
                                selectedMarker = setMarkerSelect(selectedParking, true);
                                currentParkingId = selectedParking.getParkingId();
                                mParkingLot.setVisibility(View.GONE);
                                // Lots with preferParking 9 use the JuHe info request. Others get
                                // the normal detail, plus a fence above zoom 15 when the lot is
                                // not full (return state 3) and not in JuHe state 1.
                                if (mBean.getPreferParking() == 9) {
                                    presenter.requestJuheParkingInfo(selectedParking.getParkingId());
                                } else {
                                    presenter.requestParkingDetail(selectedParking.getParkingId());
                                    if (getCurZoom() > 15 && selectedParking.getReturnState() != 3 && bundleParams.getJuHeState() != 1) {
                                        presenter.requestParkingFence(selectedParking.getParkingId());
                                    }
                                }
                            }

                        }
                    });
                }
            }
            return true;
        }
        // Tapping the selected marker again, or a marker with no Bundle, opens the web detail page
        // for the current lot. Returning true tells the map the tap is handled.
        if (!TextUtils.isEmpty(currentParkingId) && bundleParams.getJuHeState() != 1) {
            Intent in1 = new Intent(this, WebActivity.class);
            in1.putExtra("url", Constants.H5.PARKING_DETAIL + currentParkingId);
            startActivity(in1);
        }
        return true;
    }

    public Marker setMarkerSelect(ParkingListBean bean, boolean selected) {
        // The old selected marker is always removed, and currentParkingId is blanked, even when
        // deselecting. Callers that select must set currentParkingId again.
        if (selectedMarker != null) {
            selectedMarker.remove();
            selectedMarker = null;
            currentParkingId = "";
        }
        final Marker marker = getMarkerManager().addAnimatedMarker(bean, selected);
        // Only a newly selected non-JuHe marker that sits below the 60% line makes the camera
        // shift north. See calcLatitudeOffset and moveCameraBy.
        if (selected && marker != null && bundleParams.getJuHeState() != 1) {
            double offset = calcLatitudeOffset(marker.getPosition());
            if (offset > 0) {
                moveCameraBy(offset, bean.getLon(), getCurZoom());
            }
        }
        // The reported distance is a straight line from the live fix to the lot, and it is skipped
        // when there is no fix.
        AMapLocation aMapLocation = LocationManager.getInstance().getCurLocation();
        if (aMapLocation != null) {
            ReportEvents.onMarkerSelect(AMapUtils.calculateLineDistance(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()),
                    new LatLng(bean.getLatitude(), bean.getLongitude())), bean.getParkingId());
        }
        return marker;
    }

    public final ParkingMarkerOverlay getMarkerManager() {
        // Creates an overlay with no data when a marker is needed before any lot list has arrived.
        if (markerManager == null) {
            markerManager = new ParkingMarkerOverlay(this, null, aMap);
        }
        return markerManager;
    }

    @Override
    public void onStatusChangeFinish(boolean changed, final boolean showLoad, final CameraPosition cameraPosition) {//地图移动结束
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the new center is at least refreshDistance from the presenter's location,
                // the panel is hidden, setFavorite(FALSE) is called and needRefreshNearby is set.
                // Then it returns without calling the helper. When the center is unknown, the
                // visible lots are redrawn from the model. Otherwise only the helper is told that
                // the map moved.
                if (changed) {
                    LatLng centerLatLng = getCenterLatLng();
                    LatLng lastLatLng = presenter.getLocation();
                    if (centerLatLng != null) {
                        if (lastLatLng != null && AMapUtils.calculateLineDistance(lastLatLng, centerLatLng) >= refreshDistance) {
                            if (useReturnPointView.getVisibility() == View.VISIBLE) {
                                useReturnPointView.setVisibility(View.GONE);
                            }
                            presenter.setFavorite(Boolean.FALSE);
                            needRefreshNearby = true;
                            return;
                        }
                    } else {
                        CopyOnWriteArrayList<Marker> markerList = getMarkerList();
                        if (markerList != null && markerList.size() > 0) {
                            showParkingMarkers(parkingDataModel.getScreenParkings(ParkingActivity.this, aMap, getMarkerList()));
                        }
                    }
                }
                uiHelper.onMapStatusChanged();
            }
        });
    }

    @Override
    public void getJuheParkingInfo(ParkingInfoBean parkingInfoBean) {
        // When this store is already the return lot, the button reads "is the return point" and is
        // disabled. Any other store enables it.
        if (bundleParams != null && bundleParams.getReturnParkingId() != null
                && parkingInfoBean.getId().equals(bundleParams.getReturnParkingId())) {
            urpTvSure.setText(R.string.is_the_return_point);
            urpTvSure.setBackground(getResources().getDrawable(R.drawable.bg_gray_bottom_btn));
            urpTvSure.setEnabled(false);
        } else {
            urpTvSure.setText(R.string.select_the_return_point);
            urpTvSure.setBackground(getResources().getDrawable(R.drawable.button_confirm_select));
            urpTvSure.setEnabled(true);
        }
        imgParkingDetails.setVisibility(View.GONE);
        storeId = parkingInfoBean.getId();
        useReturnPointView.setVisibility(View.VISIBLE);
        // The panel slides in from its last laid-out height. If it was never laid out, the height
        // is 0 and the slide has no travel.
        int height = useReturnPointView.getHeight();
        showBottomAnim = new TranslateAnimation(0, 0, height, 0);//滑动
        showBottomAnim.setDuration(300);
        lin_bottom.setAnimation(showBottomAnim);
        lin_bottom.startAnimation(showBottomAnim);
        storeName = parkingInfoBean.getStoreName();
        urpTvParkingName.setText(TextUtils.isEmpty(parkingInfoBean.getStoreName()) ? "" : String.format(ResourceUtils.getString(R.string.store_parking_name), parkingInfoBean.getStoreName()));//聚合名字
        urpTvContent.setText(TextUtils.isEmpty(parkingInfoBean.getAddress()) ? "" : String.format(ResourceUtils.getString(R.string.store_parking_address), parkingInfoBean.getAddress()));//聚合地址
        // Opening and closing times are joined with " - ". For example, "09:00" and "21:00" give
        // "09:00 - 21:00". Only a closing time gives " - 21:00".
        String juheBusinessHours = "";
        if (!TextUtils.isEmpty(parkingInfoBean.getOpeningTime())) {
            juheBusinessHours = parkingInfoBean.getOpeningTime();
        }
        if (!TextUtils.isEmpty(parkingInfoBean.getClosingTime())) {
            juheBusinessHours += " - " + parkingInfoBean.getClosingTime();
        }
        urp_tv_juhe_business_hours.setVisibility(View.VISIBLE);
        urp_tv_juhe_business_hours.setText(String.format(ResourceUtils.getString(R.string.business_hours), juheBusinessHours));

        // A minimal details entity is built from the store info, so submitReturnParking has an id,
        // name, address, position and adcode to return.
        parkingDetails = new ParkingDetailsInfoEntity();
        parkingDetails.setParkingId(parkingInfoBean.getId());
        parkingDetails.setParkingName(parkingInfoBean.getStoreName());
        parkingDetails.setParkingAddress(parkingInfoBean.getAddress());
        CenterPosition position = new CenterPosition();
        position.setLatGCJ02(parkingInfoBean.getLatitude());
        position.setLngGCJ02(parkingInfoBean.getLongitude());
        parkingDetails.setCenterPosition(position);
        parkingDetails.setAdcode(parkingInfoBean.getAdcode());
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Analytics page name for this screen.
        return PageNameApi.getPageName("sy_xzhcd");
    }

    @Override
    public String getCarCompaynId() {
        return companyId;
    }

    @SuppressLint("StringFormatMatches")
    public final void showReturnHours(String startTime, String endTime) {
        // Formats the hours and shows them in the normal text color.
        formatBusinessHours(startTime, endTime);
        urpTvHours.setTextColor(ResourceUtils.getColor(R.color.n272828));
        urpTvHours.setText(formatBusinessHours(startTime, endTime));
    }

    @SuppressLint("StringFormatMatches")
    public final String formatBusinessHours(String startTime, String endTime) {
        // Both times are required, otherwise the result is "". One leading zero is removed and an
        // end of "0:00" becomes "24:00". For example, "08:00" to "20:00" gives "8:00" to "20:00".
        // "00:00" to "00:00" becomes "0:00" to "24:00" and is shown as "whole day". The result is
        // never null.
        String businessHours = "";
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            if (startTime.startsWith("0") && startTime.length() > 1) {
                startTime = startTime.substring(1);
            }
            if (endTime.startsWith("0") && endTime.length() > 1) {
                endTime = endTime.substring(1);
            }
            if (endTime.equals("0:00")) {
                endTime = "24:00";
            }
            if (startTime.equals("0:00") && endTime.equals("24:00")) {
                businessHours = getString(R.string.whole_day);
            } else {
                businessHours = String.format(getString(R.string.business_hours1, startTime, endTime));
            }
            return businessHours;
        }
        return businessHours;
    }

    public final void showFullParkingMessage(ParkingDetailsInfoEntity parkingInfo) {
        // The first matching state decides the message: full, then suspended, then "cannot return
        // now". The panel is then switched to the red full view.
        if (parkingInfo == null) {
            return;
        }
        if (isReturnFull) {
            urpTvAmountCountV10.setText(R.string.return_car_parking_lot_full_change1);
        } else if (isReturnSuspended) {
            urpTvAmountCountV10.setText(R.string.parking_full);
        } else if (!canReturnCar) {
            urpTvAmountCountV10.setText(ResourceUtils.getString(R.string.current_time_cannot_return_car));
        }
        showSuperParkingFull(parkingInfo, true);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void showCarAmountView(final ParkingDetailsInfoEntity parkingInfo) {
        // Each detail response resets the discount, hides the recommendation panels and drops the
        // time-frame adapter, so nothing from the previous lot carries over.
        discountAmount = "";
        often_go_layout.setVisibility(View.GONE);
        mParkingLot.setVisibility(View.GONE);
        timeFramePriceAdapter = null;
        if (parkingInfo == null) {
            return;
        }
        ll_super_errmsg.setVisibility(View.GONE);
        ll_normal_errMsg.setVisibility(View.GONE);
        urpTvAmountCount.setTextSize(17);
        parkingDetails = parkingInfo;
        useReturnPointView.setVisibility(View.VISIBLE);
        urp_tv_juhe_business_hours.setVisibility(View.GONE);
        // The coupon reward is shown only when the screen was opened for a full lot, a coupon
        // exists, and this lot is not the current return lot.
        if (isParkingFullIntent && !TextUtils.isEmpty(parkingInfo.getCouponName()) && !TextUtils.equals(parkingInfo.getParkingId(), bundleParams.getReturnParkingId())) {
            urp_tv_reward.setVisibility(View.VISIBLE);
            urp_tv_reward.setText(buildRewardSpan(parkingInfo.getCouponName()));
        } else {
            urp_tv_reward.setVisibility(View.GONE);
        }
        int height = useReturnPointView.getHeight();
        showBottomAnim = new TranslateAnimation(0, 0, height, 0);//滑动
        showBottomAnim.setDuration(300);
        lin_bottom.setAnimation(showBottomAnim);
        lin_bottom.startAnimation(showBottomAnim);

        // The detail row's width is recorded once after its next layout, and the listener then
        // removes itself.
        parking_details.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                detailsWidth = parking_details.getWidth();
                parking_details.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // 100 ms later, the name's maximum width is set to the row width minus the icon width
        // minus 10 px. For example, 600 - 48 - 10 gives 542 px, which keeps the marquee name clear
        // of the icon.
        imgParkingDetails.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgParkingDetails.measure(0, 0);
                int measuredWidth = imgParkingDetails.getMeasuredWidth();
                int maxwidth = detailsWidth - measuredWidth;
                urpTvParkingName.setMaxWidth(maxwidth - 10);

            }
        }, 100);

        // A form description prefixes the name with the "停车场：" label. The official description,
        // when present, replaces the address line.
        if (!TextUtils.isEmpty(parkingInfo.getParkingFormDesc())) {
            urpTvParkingName.setText(parkingInfo.getParkingFormDesc() + "停车场：" + parkingInfo.getParkingName());
        } else {
            urpTvParkingName.setText(parkingInfo.getParkingName());
        }
        if (!TextUtils.isEmpty(parkingInfo.getOfficialDesc())) {//后台返回的描述
            urpTvContent.setText(parkingInfo.getOfficialDesc());
        } else {//为空时显示停车场地址
            urpTvContent.setText(parkingInfo.getParkingAddress());
        }
        String str = formatBusinessHours(parkingInfo.getServiceStartTime(), parkingInfo.getServiceEndTime());
        if (str != null) {
            urpTvHours10.setTextColor(ResourceUtils.getColor(R.color.n272828));
            urpTvHours10.setText(str);
        }
        urpTvSure.setBackground(getResources().getDrawable(R.drawable.button_select));
        urpTvSure.setEnabled(true);
        // citySuperStop 2 selects the 2.0 layout. Any other value uses the 1.0 layout.
        if (parkingInfo.citySuperStop != 2) {
            super_parking_10view.setVisibility(View.VISIBLE);
            super_parking_layout.setVisibility(View.GONE);
            virtual_parking_layout.setVisibility(View.GONE);
            showSuperParkViewV10(parkingInfo);
        } else {//2.0UI
            super_parking_10view.setVisibility(View.GONE);
            showSuperParkViewV20(parkingInfo);
        }
        uploadParkingStat(parkingInfo);
    }

    public final void uploadParkingStat(ParkingDetailsInfoEntity entity) {
        // The distance comes from the lot's coordinates in the local database when the lot is
        // there. Otherwise the last tapped marker's distanceText is used. Without a DAO, nothing
        // is reported.
        String parkingId = entity.getParkingId();
        String parkingKind = String.valueOf(entity.getParkingKind());
        int freeCarCount = entity.getFreeCarCount();
        int freeSuperCarCount = entity.getFreeSuperCarCount();
        int superStop = entity.getSuperStop();
        String superStopAmount = entity.getSuperStopAmount();
        if (this.parkingDao == null) {
            return;
        }
        ParkingListBean bean = this.parkingDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(parkingId)).unique();
        if (bean != null) {
            ReportEvents.onParkingDetailShow(parkingId, parkingKind, freeCarCount, freeSuperCarCount, superStop, superStopAmount,
                    calcDistance(bean.getLatitude(), bean.getLongitude()));
        } else {
            ReportEvents.onParkingDetailShow(parkingId, parkingKind, freeCarCount, freeSuperCarCount, superStop, superStopAmount, distanceText);
        }
    }

    public void showSuperParkViewV10(ParkingDetailsInfoEntity parkingInfo) {
        often_go_layout.setVisibility(View.GONE);
        mParkingLot.setVisibility(View.GONE);
        // Hint size, color and margin are reset first, because the branches below change them per
        // lot.
        urpTvAmountCountHint.setTextSize(11);
        urpTvAmountCountHint.setTextColor(ResourceUtils.getColor(R.color.n818b94));
        urpTvAmountCountV10.setTextSize(12);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lin_amount_count_hint.getLayoutParams();
        layoutParams.topMargin = (int) ResourceUtils.getDimension(R.dimen.dimen_3_dip);
        lin_amount_count_hint.setLayoutParams(layoutParams);
        if (parkingInfo == null) {
            return;
        }
        // Kind-0 lots are rendered here. Other kinds fall through to showSuperParkingInfo. In the
        // only call shown, parkingDetails already equals parkingInfo, because showCarAmountView
        // assigns it before calling.
        if (parkingInfo.getParkingKind() == 0) {
            if (isReturnFull || isReturnSuspended) {
                showFullParkingMessage(parkingInfo);
                uploadParkingStat(parkingInfo);
                return;
            }
            // With free spaces, the count text is split into three spans at the count and at the
            // unit string. For example, if the formatted text were "A12B" with unit "B", the spans
            // would be [0,1) plain, [1,3) bold italic and [3,4) plain.
            int count = parkingInfo.getFreeCarCount();
            freeCarCount = count;
            if (count > 0) {
                String priceRate = String.format(getString(R.string.entity_parking_rate1_v10), "" + count);
                int countIndex = priceRate.indexOf("" + count);
                int unitIndex = priceRate.indexOf(getString(R.string.individual));
                SpannableString spanString = new SpannableString(priceRate);
                urpTvAmountCountV10.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
                urpTvAmountCountV10.setTextSize(19);
                spanString.setSpan(new TextAppearanceSpan(this, R.style.style0), 0, countIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), countIndex, unitIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new TextAppearanceSpan(this, R.style.style0), unitIndex, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                urpTvAmountCountV10.setText(spanString, TextView.BufferType.SPANNABLE);
                lin_amount_count_hint.setVisibility(View.GONE);
                // For super-stop lots, the hint shows the discounted description when discountRate
                // is "1", and otherwise the new super-stop amount. That value is also saved as
                // discountAmount, which makes the confirm click show the change dialog.
                if (parkingDetails.getSuperStop() == 1) {
                    superStopMode = 1;
                    String hintText;
                    int amountIndex;
                    if (!TextUtils.isEmpty(parkingInfo.getDiscountRate()) && parkingInfo.getDiscountRate().equals("1")) {
                        hintText = String.format(getString(R.string.entity_parking_rate_hint), parkingInfo.getDiscountAmountDesc());
                        amountIndex = hintText.indexOf(parkingInfo.getDiscountAmountDesc());
                        discountAmount = parkingInfo.getDiscountAmountDesc();
                    } else {
                        hintText = String.format(getString(R.string.entity_parking_rate_hint), parkingInfo.getNewSuperStopAmount());
                        amountIndex = hintText.indexOf(parkingInfo.getNewSuperStopAmount());
                        discountAmount = parkingInfo.getNewSuperStopAmount();
                    }
                    int yuanIndex = hintText.indexOf(getString(R.string.yuan));
                    SpannableString spannableString = new SpannableString(hintText);
                    spannableString.setSpan(new TextAppearanceSpan(this, R.style.style9), 0, amountIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), amountIndex, yuanIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new TextAppearanceSpan(this, R.style.style9), yuanIndex, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    urpTvAmountCountHint.setTextSize(19);
                    urpTvAmountCountHint.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
                    urpTvAmountCountHint.setText(spannableString, TextView.BufferType.SPANNABLE);
                    layoutParams.topMargin = (int) -ResourceUtils.getDimension(R.dimen.dimen_5_dip);
                    lin_amount_count_hint.setVisibility(View.VISIBLE);
                    lin_amount_count_hint.setLayoutParams(layoutParams);
                    lin_amount_count_hint.setVisibility(View.VISIBLE);
                    mIconHint.setVisibility(View.GONE);
                } else {
                    superStopMode = 0;
                    lin_amount_count_hint.setVisibility(View.VISIBLE);
                    mIconHint.setVisibility(View.GONE);
                    if (parkingInfo.citySuperStop == 0) {
                        urpTvAmountCountHint.setText(ResourceUtils.getString(R.string.entity_parking_select_hint));
                    } else {
                        urpTvAmountCountHint.setText(ResourceUtils.getString(R.string.entity_parking_rate_hint_V10));
                    }
                }
                imgSuperTips.setVisibility(View.GONE);
                // The struck-through original price appears only with an active discount and a
                // non-zero original amount.
                if (!TextUtils.isEmpty(parkingInfo.getDiscountRate()) && parkingInfo.getDiscountRate().equals("1")
                        && !TextUtils.isEmpty(parkingInfo.getNewSuperStopAmount()) && !parkingInfo.getNewSuperStopAmount().equals("0")) {
                    urpTvCustomaryAmount.setVisibility(View.VISIBLE);
                    urpTvCustomaryAmount.setText(String.format(getString(R.string.customary_amount), parkingInfo.getNewSuperStopAmount()));
                    urpTvCustomaryAmount.setTextColor(getResources().getColor(R.color.n818b94));
                    urpTvCustomaryAmount.setTextSize(11);
                    urpTvCustomaryAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 设置中划线
                    urpTvCustomaryAmount.getPaint().setAntiAlias(true);// 设置反锯齿
                } else {
                    urpTvCustomaryAmount.setVisibility(View.GONE);
                }
            } else if (parkingDetails.getSuperStop() == 1) {
                //是超停不能提示车位满 显示0
                String priceRate = String.format(getString(R.string.entity_parking_rate1_v10), "0");
                int countIndex = priceRate.indexOf("0");
                int unitIndex = priceRate.indexOf(getString(R.string.individual));
                urpTvAmountCountV10.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
                urpTvAmountCountV10.setTextSize(19);
                SpannableString spanString = new SpannableString(priceRate);
                spanString.setSpan(new TextAppearanceSpan(this, R.style.style8), 0, countIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), countIndex, unitIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new TextAppearanceSpan(this, R.style.style8), unitIndex, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                urpTvAmountCountV10.setText(spanString, TextView.BufferType.SPANNABLE);
                superStopMode = 1;
                String hintText;
                int amountIndex;
                if (!TextUtils.isEmpty(parkingInfo.getDiscountRate()) && parkingInfo.getDiscountRate().equals("1")) {
                    hintText = String.format(getString(R.string.entity_parking_rate2), parkingInfo.getDiscountAmountDesc());
                    amountIndex = hintText.indexOf(parkingInfo.getDiscountAmountDesc());
                    discountAmount = parkingInfo.getDiscountAmountDesc();
                } else {
                    hintText = String.format(getString(R.string.entity_parking_rate2), parkingInfo.getNewSuperStopAmount());
                    amountIndex = hintText.indexOf(parkingInfo.getNewSuperStopAmount());
                    discountAmount = parkingInfo.getNewSuperStopAmount();
                }
                int yuanIndex = hintText.indexOf(getString(R.string.yuan));
                SpannableString spannableString = new SpannableString(hintText);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style10), 0, amountIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), amountIndex, yuanIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style10), yuanIndex, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                urpTvAmountCountHint.setTextSize(19);
                urpTvAmountCountHint.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
                urpTvAmountCountHint.setText(spannableString);
                layoutParams.topMargin = (int) -ResourceUtils.getDimension(R.dimen.dimen_5_dip);
                lin_amount_count_hint.setVisibility(View.VISIBLE);
                lin_amount_count_hint.setLayoutParams(layoutParams);
                mIconHint.setVisibility(View.GONE);
                imgSuperTips.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(parkingInfo.getDiscountRate()) && parkingInfo.getDiscountRate().equals("1")) {
                    urpTvCustomaryAmount.setVisibility(View.VISIBLE);
                    urpTvCustomaryAmount.setText(String.format(getString(R.string.customary_amount), parkingInfo.getNewSuperStopAmount()));
                    urpTvCustomaryAmount.setTextColor(getResources().getColor(R.color.nFF272828));
                    urpTvCustomaryAmount.setTextSize(12);
                    urpTvCustomaryAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 设置中划线
                    urpTvCustomaryAmount.getPaint().setAntiAlias(true);// 设置反锯齿
                } else {
                    urpTvCustomaryAmount.setVisibility(View.GONE);
                }
            } else {
                // With no free space and no super-stop, the lot is shown as full unless takeSign
                // is set. With takeSign set, the count shows 0 and the button stays enabled.
                if (!takeSign) {
                    urpTvAmountCountV10.setText(getString(R.string.parking_full));
                    showSuperParkingFull(parkingInfo, true);
                    return;
                }
                String priceRate = String.format(getString(R.string.entity_parking_rate1_v10), "0");
                int countIndex = priceRate.indexOf("0");
                int unitIndex = priceRate.indexOf(getString(R.string.individual));
                SpannableString spanString = new SpannableString(priceRate);
                spanString.setSpan(new TextAppearanceSpan(this, R.style.style8), 0, countIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new TextAppearanceSpan(this, R.style.style1), countIndex, unitIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new TextAppearanceSpan(this, R.style.style8), unitIndex, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                urpTvAmountCountV10.setText(spanString, TextView.BufferType.SPANNABLE);
                superStopMode = 0;
                lin_amount_count_hint.setVisibility(View.VISIBLE);
                mIconHint.setVisibility(View.GONE);
                if (parkingInfo.citySuperStop == 0) {
                    urpTvAmountCountHint.setText(ResourceUtils.getString(R.string.entity_parking_select_hint));
                } else {
                    urpTvAmountCountHint.setText(ResourceUtils.getString(R.string.entity_parking_rate_hint_V10));
                }
            }

            // Every branch that did not return early enables the button and sets the helper's
            // panel mode to 0.
            updateSubmitButton(parkingInfo, true);
            uiHelper.updateParkingPanel(parkingInfo, 0);
        } else {
            super_parking_10view.setVisibility(View.GONE);
            showSuperParkingInfo(parkingInfo);
        }
    }

    @SuppressLint("StringFormatMatches")
    public void showSuperParkViewV20(ParkingDetailsInfoEntity parkingInfo) {
        often_go_layout.setVisibility(View.GONE);
        mParkingLot.setVisibility(View.GONE);
        urpTvAmountCount2.setTextColor(ResourceUtils.getColor(R.color.n272828));
        urpTvAmountCount2.setTextSize(15);
        // Kind-0 lots use the super-stop layout. Full lots show the red error and a disabled
        // button. Super-stop lots show the time-frame list built by the posted
        // scrollSuperRunnable, and the button follows canReturnCar. Otherwise the free-space count
        // is shown, or the full view when the count is 0.
        if (parkingInfo.getParkingKind() == 0) {
            virtual_parking_layout.setVisibility(View.GONE);
            super_parking_layout.setVisibility(View.VISIBLE);
            super_parking_10view.setVisibility(View.GONE);
            showReturnHours(parkingInfo.getServiceStartTime(), parkingInfo.getServiceEndTime());
            if (isReturnFull) {
                ll_super_errmsg.setVisibility(View.VISIBLE);
                urpTvAmountCount2.setText(ResourceUtils.getString(R.string.return_parking_info));
                tv_SuperErrorMsg.setTextColor(getResources().getColor(R.color.nA1216C));
                tv_SuperErrorMsg.setText(ResourceUtils.getString(R.string.return_car_parking_lot_full_change1));
                rc_SuperTimeFrame.setVisibility(View.GONE);
                updateSubmitButton(parkingInfo, false);
                uiHelper.updateParkingPanel(parkingInfo, 0);
                return;
            }
            if (parkingDetails.getSuperStop() == 1) {
                superStopMode = 1;
                urpTvAmountCount2.setTextColor(getResources().getColor(R.color.n272828));//还车时间费率颜色
                urpTvAmountCount2.setText(getString(R.string.return_time_frame_fee));
                rc_SuperTimeFrame.setVisibility(View.VISIBLE);
                List<TimeFrameTimeBean> list = parkingInfo.businessHoursList;
                if (null != list && list.size() > 0) {
                    TimeFrameTimeBean bean = parkingInfo.businessHoursList.get(0);
                    if (null != bean) {
                        showReturnHours(bean.getStartTime(), bean.getEndTime());
                    }
                }
                rc_SuperTimeFrame.post(scrollSuperRunnable);
                updateSubmitButton(parkingInfo, canReturnCar);
                uiHelper.updateParkingPanel(parkingInfo, 1);
                return;
            }
            int count = parkingInfo.getFreeCarCount();
            freeCarCount = count;
            if (count > 0) {
                String priceRate = String.format(getString(R.string.entity_parking_rate1), "" + count);
                SpannableString spanString = new SpannableString(priceRate);
                int countIndex = priceRate.indexOf("" + count);
                int unitIndex = priceRate.indexOf(getString(R.string.individual));
                spanString.setSpan(new TextAppearanceSpan(this, R.style.style_size_2728_15), 0, countIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), countIndex, unitIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new TextAppearanceSpan(this, R.style.style_size_2728_15), unitIndex, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                urpTvAmountCount2.setTextSize(24);
                urpTvAmountCount2.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
                urpTvAmountCount2.setText(spanString, TextView.BufferType.SPANNABLE);
                rc_SuperTimeFrame.setVisibility(View.GONE);
                updateSubmitButton(parkingInfo, true);
                uiHelper.updateParkingPanel(parkingInfo, 1);
            } else {
                superStopMode = 0;
                rc_SuperTimeFrame.setVisibility(View.GONE);
                urpTvAmountCountV10.setText(getString(R.string.parking_full));
                showSuperParkingFull(parkingInfo, true);
            }
        } else {
            showSuperParkingInfo(parkingInfo);
        }
    }

    public final void updateOftenGoLayoutState(boolean showArrow) {
        // Starts from the collapsed header height, which is also the slide distance used when the
        // header first appears collapsed.
        detailsHeight = (int) ResourceUtils.getDimension(R.dimen.dimen_38_dip);
        // Nothing changes without recommendations or without a login token. An empty list hides
        // the panel and shows the generic lot view, except in JuHe state 1.
        if (recommendedParkings != null && recommendedParkings.size() != 0) {
            if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
                mParkingLot.setVisibility(View.GONE);
                // Expanding applies only when the panel or its rows are hidden. The ids are
                // reported comma-joined, for example "a,b,c". Rows 1 to 3 are filled from the
                // first three entries, so a fourth entry is never shown.
                if (showArrow) {
                    boolean packageUp;//之前是否已经展开
                    if (often_go_layout.getVisibility() == View.VISIBLE) {
                        packageUp = true;
                    } else {
                        packageUp = false;
                    }
                    if (often_go_layout.getVisibility() != View.VISIBLE || mLinParking1.getVisibility() != View.VISIBLE) {
                        String ids = "";
                        for (int i = 0; i < recommendedParkings.size(); i++) {
                            RplBean bean = recommendedParkings.get(i);
                            if (i == recommendedParkings.size() - 1) {
                                if (bean != null) {
                                    ids += bean.getReturnParkingId();
                                }
                            } else {
                                if (bean != null) {
                                    ids += bean.getReturnParkingId() + ",";
                                }
                            }
                        }
                        ReportEvents.onRecommendShow(ids);//还车推荐（常去地点）弹出
                        // The slide distance counts the rows and adds the header when the panel
                        // was hidden. For example, 2 lots with the panel hidden give 38dip + 2 x
                        // 42dip, and with the header already visible give 2 x 42dip.
                        if (recommendedParkings.size() == 1) {
                            if (packageUp) {
                                detailsHeight = (int) ResourceUtils.getDimension(R.dimen.dimen_42_dip);
                            } else {
                                detailsHeight = (int) (ResourceUtils.getDimension(R.dimen.dimen_38_dip) + ResourceUtils.getDimension(R.dimen.dimen_42_dip));
                            }
                            mLinParking1.setVisibility(View.VISIBLE);
                            mLinParking2.setVisibility(View.GONE);
                            mLinParking3.setVisibility(View.GONE);
                            RplBean b = recommendedParkings.get(0);
                            if (b != null) {
                                mTvParking1.setText(b.getParkingName());
                            }
                        } else if (recommendedParkings.size() == 2) {
                            if (packageUp) {
                                detailsHeight = (int) (ResourceUtils.getDimension(R.dimen.dimen_42_dip) * 2);
                            } else {
                                detailsHeight = (int) (ResourceUtils.getDimension(R.dimen.dimen_38_dip) + ResourceUtils.getDimension(R.dimen.dimen_42_dip) * 2);
                            }
                            mLinParking1.setVisibility(View.VISIBLE);
                            mLinParking2.setVisibility(View.VISIBLE);
                            mLinParking3.setVisibility(View.GONE);
                            RplBean b = recommendedParkings.get(0);
                            if (b != null) {
                                mTvParking1.setText(b.getParkingName());
                            }
                            RplBean b2 = recommendedParkings.get(1);
                            if (b2 != null) {
                                mTvParking2.setText(b2.getParkingName());
                            }
                        } else {
                            if (packageUp) {
                                detailsHeight = (int) (ResourceUtils.getDimension(R.dimen.dimen_42_dip) * 3);
                            } else {
                                detailsHeight = (int) (ResourceUtils.getDimension(R.dimen.dimen_38_dip) + ResourceUtils.getDimension(R.dimen.dimen_42_dip) * 3);
                            }
                            mLinParking1.setVisibility(View.VISIBLE);
                            mLinParking2.setVisibility(View.VISIBLE);
                            mLinParking3.setVisibility(View.VISIBLE);
                            RplBean b = recommendedParkings.get(0);
                            if (b != null) {
                                mTvParking1.setText(b.getParkingName());
                            }

                            RplBean b2 = recommendedParkings.get(1);
                            if (b2 != null) {
                                mTvParking2.setText(b2.getParkingName());
                            }
                            RplBean b3 = recommendedParkings.get(2);
                            if (b3 != null) {
                                mTvParking3.setText(b3.getParkingName());
                            }
                        }
                        if (often_go_layout.getVisibility() != View.VISIBLE) {
                            often_go_layout.setVisibility(View.VISIBLE);
                        }
                        // Fixed padding and the expanded background mark the open state. The arrow
                        // plays its "down" animation.
                        often_go_layout.setPadding(40, 40, 40, 40);
                        linOftenHead.setPadding(40, 40, 40, 40);
                        linOftenHead.setBackground(getResources().getDrawable(R.drawable.return_parking_bg));
                        mIvArrow.setAnimation("carlist_arrow_down.json");
                        mIvArrow.playAnimation();
                        showBottomAnim = new TranslateAnimation(0, 0, detailsHeight, 0);
                        showBottomAnim.setDuration(300);
                        lin_bottom.setAnimation(showBottomAnim);
                        lin_bottom.startAnimation(showBottomAnim);
                    }
                } else if (often_go_layout.getVisibility() != View.VISIBLE || mLinParking1.getVisibility() == View.VISIBLE) {
                    if (mLinParking1.getVisibility() == View.VISIBLE) {//展开状态下收起
                        if (mLinParking3.getVisibility() == View.VISIBLE) {
                            detailsHeight = (int) (ResourceUtils.getDimension(R.dimen.dimen_42_dip) * 3);
                        } else if (mLinParking2.getVisibility() == View.VISIBLE) {
                            detailsHeight = (int) (ResourceUtils.getDimension(R.dimen.dimen_42_dip) * 2);
                        } else {
                            detailsHeight = (int) (ResourceUtils.getDimension(R.dimen.dimen_42_dip) * 1);
                        }
                        mIvArrow.setAnimation("carlist_arrow_up.json");
                        mIvArrow.playAnimation();
                        hideOftenAnim = new TranslateAnimation(0, 0, 0, detailsHeight);
                        hideOftenAnim.setDuration(200);
                        lin_bottom.setAnimation(hideOftenAnim);
                        lin_bottom.startAnimation(hideOftenAnim);
                        hideOftenAnim.setAnimationListener(new AnimationListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                lin_bottom.clearAnimation();
                                mLinParking1.setVisibility(View.GONE);
                                mLinParking2.setVisibility(View.GONE);
                                mLinParking3.setVisibility(View.GONE);
                                often_go_layout.setPadding(40, 40, 40, 0);
                                linOftenHead.setPadding(40, 40, 40, 40);
                                linOftenHead.setBackground(getResources().getDrawable(R.drawable.return_parking_bg2));
                                mIvArrow.setAnimation("carlist_arrow_up.json");
                                mIvArrow.playAnimation();
                            }
                        });
                    } else if (often_go_layout.getVisibility() != View.VISIBLE) {//未显示时以收起状态显示
                        often_go_layout.setVisibility(View.VISIBLE);
                        often_go_layout.setPadding(40, 40, 40, 0);
                        linOftenHead.setPadding(40, 40, 40, 40);
                        linOftenHead.setBackground(getResources().getDrawable(R.drawable.return_parking_bg2));
                        mIvArrow.setAnimation("carlist_arrow_up.json");
                        mIvArrow.playAnimation();
                        showOftenAnim = new TranslateAnimation(0, 0, detailsHeight, 0);
                        showOftenAnim.setDuration(300);
                        lin_bottom.setAnimation(showOftenAnim);
                        lin_bottom.startAnimation(showOftenAnim);
                    }
                }
            }
        } else {
            often_go_layout.setVisibility(View.GONE);
            if (bundleParams.getJuHeState() != 1) {
                mParkingLot.setVisibility(View.VISIBLE);
            } else {
                mParkingLot.setVisibility(View.GONE);
            }
        }
    }

    public final void showSuperParkingInfo(ParkingDetailsInfoEntity parkingInfo) {
        if (parkingInfo == null) {
            return;
        }
        // Handles lots that are not kind 0 in both layouts. timeInterval 0 shows business-date
        // chips (built by the posted scrollVirtualRunnable) and the button follows canReturnCar.
        // Any other value shows time frames.
        superStopMode = 1;
        urpTvAmountCount.setTextColor(getResources().getColor(R.color.n272828));
        ll_normal_errMsg.setVisibility(View.GONE);
        ll_super_errmsg.setVisibility(View.GONE);
        if (parkingInfo.timeInterval == 0) {
            super_parking_layout.setVisibility(View.GONE);
            rc_SuperTimeFrame.setVisibility(View.GONE);
            virtual_parking_layout.setVisibility(View.VISIBLE);
            virtual_parking_layout.post(scrollVirtualRunnable);
            if (isReturnFull) {
                urpTvAmountCount.setText(ResourceUtils.getString(R.string.return_parking_info));
                ll_normal_errMsg.setVisibility(View.VISIBLE);
                tv_NormalErrorMsg.setText(ResourceUtils.getString(R.string.return_car_parking_lot_full_change1));
                tv_NormalErrorMsg.setTextColor(getResources().getColor(R.color.nA1216C));
                updateSubmitButton(parkingInfo, false);
                uiHelper.updateParkingPanel(parkingInfo, 0);
                return;
            }
            updateSubmitButton(parkingInfo, canReturnCar);
            uiHelper.updateParkingPanel(parkingInfo, 1);
        } else {
            virtual_parking_layout.setVisibility(View.GONE);//超停时间段
            super_parking_layout.setVisibility(View.VISIBLE);//超停查看费率
            // The return hours come from the first business-hours entry, if there is one.
            List<TimeFrameTimeBean> list = parkingInfo.businessHoursList;
            if (null != list && list.size() > 0) {
                TimeFrameTimeBean bean = parkingInfo.businessHoursList.get(0);
                if (null != bean) {
                    showReturnHours(bean.getStartTime(), bean.getEndTime());
                }
            }

            if (isReturnFull) {
                ll_super_errmsg.setVisibility(View.VISIBLE);
                urpTvAmountCount2.setText(ResourceUtils.getString(R.string.return_parking_info));
                tv_SuperErrorMsg.setTextColor(getResources().getColor(R.color.nA1216C));
                tv_SuperErrorMsg.setText(ResourceUtils.getString(R.string.return_car_parking_lot_full_change1));
                rc_SuperTimeFrame.setVisibility(View.GONE);
                updateSubmitButton(parkingInfo, false);
                uiHelper.updateParkingPanel(parkingInfo, 0);
                return;
            }
            // When time frames may be shown, the list is built after layout and the button is
            // enabled. Otherwise, as for a suspended lot, the "full" text is shown and the button
            // is disabled.
            if (canShowTimeFrame) {
                rc_SuperTimeFrame.setVisibility(View.VISIBLE);
                super_parking_layout.post(scrollSuperRunnable);
                urpTvAmountCount2.setTextColor(getResources().getColor(R.color.n272828));
                urpTvAmountCount2.setText(getString(R.string.return_time_frame_fee));
                updateSubmitButton(parkingInfo, true);
                uiHelper.updateParkingPanel(parkingInfo, 1);
            } else {
                rc_SuperTimeFrame.setVisibility(View.GONE);
                String fullText = getString(R.string.parking_num_is_full);
                urpTvAmountCount2.setText(fullText);
                updateSubmitButton(parkingInfo, false);
                uiHelper.updateParkingPanel(parkingInfo, 1);
            }
        }
    }

    public final void showSuperParkingFull(ParkingDetailsInfoEntity parkingInfo, boolean full) {
        // full switches to the red V10 view and disables the button. false only enables the
        // button. Both cases set the helper's panel mode to 0.
        if (full) {
            super_parking_10view.setVisibility(View.VISIBLE);
            super_parking_layout.setVisibility(View.GONE);
            virtual_parking_layout.setVisibility(View.GONE);
            urpTvAmountCountV10.setTextColor(getResources().getColor(R.color.nA1216C));
            imgSuperTips.setVisibility(View.GONE);
            lin_amount_count_hint.setVisibility(View.GONE);
            updateSubmitButton(parkingInfo, false);
        } else {
            updateSubmitButton(parkingInfo, true);
        }

        uiHelper.updateParkingPanel(parkingInfo, 0);
    }

    public final void updateSubmitButton(ParkingDetailsInfoEntity parkingInfo, boolean isEnable) {
        // The lot that is already the return lot always shows "is the return point" and stays
        // disabled, even when enabling is requested. With bundleParams null, an enable request
        // changes nothing, while a disable request still sets the gray background.
        if (isEnable) {
            if (bundleParams != null) {
                if (!TextUtils.isEmpty(bundleParams.getReturnParkingId())) {
                    if (bundleParams.getReturnParkingId().equals(parkingInfo.getParkingId())) {
                        urpTvSure.setText(R.string.is_the_return_point);
                        urpTvSure.setBackground(getResources().getDrawable(R.drawable.bg_gray_bottom_btn));
                        urpTvSure.setEnabled(false);
                    } else {
                        urpTvSure.setText(R.string.select_the_return_point);
                        urpTvSure.setBackground(getResources().getDrawable(R.drawable.button_confirm_select));
                        urpTvSure.setEnabled(true);
                    }
                } else {
                    urpTvSure.setText(R.string.select_the_return_point);
                    urpTvSure.setBackground(getResources().getDrawable(R.drawable.button_confirm_select));
                    urpTvSure.setEnabled(true);
                }
            }
        } else {
            if (bundleParams != null) {
                if (!TextUtils.isEmpty(bundleParams.getReturnParkingId())) {
                    if (bundleParams.getReturnParkingId().equals(parkingInfo.getParkingId())) {
                        urpTvSure.setText(R.string.is_the_return_point);
                        urpTvSure.setEnabled(false);
                    } else {
                        urpTvSure.setText(R.string.select_the_return_point);
                        urpTvSure.setEnabled(false);
                    }
                } else {
                    urpTvSure.setText(R.string.select_the_return_point);
                    urpTvSure.setEnabled(false);
                }
            }
            urpTvSure.setBackground(getResources().getDrawable(R.drawable.bg_gray_bottom_btn));

        }

    }

    public final void showBusinessDates(ParkingDetailsInfoEntity detailsInfoEntity) {
        // Builds one chip for each rule. The selected rule (returnCarTime 1) supplies the price
        // text. Times are normalized the same way as in formatBusinessHours. A rule with an empty
        // time is skipped before its chip is added.
        if (detailsInfoEntity == null) return;
        final List<TimeFrameRulesBean> businessRulesList = detailsInfoEntity.businessRulesList;
        if (!isReturnFull) {
            urpTvAmountCount.setText("");
        }
        boolean returnButtonChange1 = false;
        if (businessRulesList != null && businessRulesList.size() > 0) {
            mFlowLayout.removeAllViews();//清空

            for (int i = 0; i < businessRulesList.size(); i++) {
                final TimeFrameRulesBean rulesBean = businessRulesList.get(i);
                if (rulesBean != null) {
                    View view = View.inflate(this, R.layout.normal_park_business_date_item, null);
                    TextView textView = view.findViewById(R.id.tv_data);
                    if (businessRulesList.size() == 1) {
                        textView.setTextColor(ResourceUtils.getColor(R.color.n272828));//还车时间颜色
                        textView.setBackgroundColor(ResourceUtils.getColor(R.color.no_color));//还车时间背景
                    }
                    if (rulesBean.getReturnCarTime() == 1) {//可还车的时间段
                        textView.setSelected(true);
                        SpannableString s = buildPriceSpan(rulesBean.getCostAmountStr());//费用数字
                        if (s != null && !isReturnFull) {
                            urpTvAmountCount.setTextSize(29);
                            urpTvAmountCount.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
                            urpTvAmountCount.setText(s);
                        }
                        returnButtonChange1 = true;
                    }
                    String st = rulesBean.getStartTime();
                    String et = rulesBean.getEndTime();
                    if (!TextUtils.isEmpty(st) && st.startsWith("0") && st.length() > 1) {
                        st = st.substring(1);
                    }
                    if (!TextUtils.isEmpty(et)) {
                        if (et.startsWith("0") && et.length() > 1) {
                            et = et.substring(1);
                        }
                        if (et.equals("0:00")) {
                            et = "24:00";
                        }
                    }
                    if (TextUtils.isEmpty(st) || TextUtils.isEmpty(et)) {
                        continue;
                    }
                    String content;
                    // A whole-day rule hides its chip and shows the "any time" label instead.
                    if (st.equals("0:00") && et.equals("24:00")) {
                        content = ResourceUtils.getString(R.string.whole_day);
                        tv_AnyWhereBusinessDate.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                    } else {
                        content = st + "-" + et;
                        tv_AnyWhereBusinessDate.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                    }
                    textView.setText(content);
                    // Tapping a chip marks only that rule as selected, in the entity's own list,
                    // and redraws all chips. The choice therefore stays on the entity.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            for (int j = 0; j < businessRulesList.size(); j++) {
                                businessRulesList.get(j).setReturnCarTime(0);
                            }
                            rulesBean.setReturnCarTime(1);
                            showBusinessDates(detailsInfoEntity);
                        }
                    });
                    mFlowLayout.addView(view);
                }
            }
        }
        // When no rule is selected and the lot is not full, the "cannot return now" text replaces
        // the price.
        if (!returnButtonChange1 && !isReturnFull) {
            urpTvAmountCount.setText(getString(R.string.current_time_cannot_return_car));
        }
    }

    public final SpannableString buildPriceSpan(String s) {
        // The amount is located inside the formatted text. Text before it is plain, the amount up
        // to the "yuan" string is bold italic, and the rest is plain.
        String priceRateOne = String.valueOf(s);
        String thePriceRate = String.format(getString(R.string.fun_parking_rate), priceRateOne);
        int priceRateTwoIndex = thePriceRate.indexOf(priceRateOne);
        int priceRateThreeIndex = thePriceRate.indexOf(getString(R.string.yuan));
        SpannableString spanString = new SpannableString(thePriceRate);
        spanString.setSpan(new TextAppearanceSpan(this, R.style.style_size_2728_15), 0, priceRateTwoIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(TypefaceHolder.markBlackItalic);
        spanString.setSpan(typefaceSpan, priceRateTwoIndex, priceRateThreeIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan(this, R.style.style_size_2728_15), priceRateThreeIndex, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public final SpannableString buildRewardSpan(String s) {
        // The reward text is split where the coupon name starts. Text before it uses the small
        // style, and the name and everything after it use the highlight style.
        String priceRateOne = String.valueOf(s);
        String rewardString = String.format(getString(R.string.car_return_reward), priceRateOne);
        int priceRateTwoIndex = rewardString.indexOf(priceRateOne);
        SpannableString spanString = new SpannableString(rewardString);
        spanString.setSpan(new TextAppearanceSpan(this, R.style.style_size12), 0, priceRateTwoIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan(this, R.style.style17_1), priceRateTwoIndex, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public final void goToReturnParking() {
        // Collapses the recommendation panel, then moves the camera to 0.001 degree of latitude
        // (about 111 m) south of the lot, which puts the lot above the center. After the move,
        // lots are requested at the lot's exact position. The next marker pass calls
        // refreshNearby, which finds and selects its marker.
        if (selectedReturnParking == null) {
            return;
        }
        animateBottomOut(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                lin_bottom.clearAnimation();
                mLinParking1.setVisibility(View.GONE);
                mLinParking2.setVisibility(View.GONE);
                mLinParking3.setVisibility(View.GONE);
                often_go_layout.setVisibility(View.GONE);
            }
        });
        changePositionAndZoom(
                selectedReturnParking.getLatitude() - 0.001, selectedReturnParking.getLongitude(),
                MapActivity.ZOOM_LEVEL, new MapFinishListener() {
                    @Override
                    public void onFinish() {
                        presenter.requestParkingsAt(selectedReturnParking.getLatitude(),
                                selectedReturnParking.getLongitude());
                    }
                });
    }

    @Override
    public void setRecommendList(List<RplBean> list) {
        // New recommendations refresh the search page lists and open the bottom panel expanded.
        recommendedParkings = list;
        showCommonReturnParking();
        showSearchHistory(false);
        setRecommendPanelVisible(true);
    }

    @Override
    public void showRefresh(boolean type) {
        // Only loads the rotation animation when type is true and none exists yet. The refresh
        // click handler starts it.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type && rotateAnimation == null) {
                    rotateAnimation = AnimationUtils.loadAnimation(ParkingActivity.this, R.anim.rotate_anim);
                    LinearInterpolator lin = new LinearInterpolator();
                    rotateAnimation.setInterpolator(lin);
                }
            }
        });
    }

    public void setCityName(String cityName) {
        // Every "市" character is removed before display, so a name ending in "市" is shown without
        // it. An empty name leaves the labels unchanged.
        if (!TextUtils.isEmpty(cityName)) {
            if (cityName.contains("市")) {
                cityName = cityName.replace("市", "");
            }
            tv_city.setText(cityName);
            tv_SelectCity.setText(cityName);
        }
    }

    public void setCurrentMarker(Marker marker, ParkingListBean bean) {
        // Sets the marker, the lot and the id together. bean must not be null.
        selectedMarker = marker;
        selectedParking = bean;
        currentParkingId = bean.getParkingId();
    }

    @Override
    public void setFence() {
        // Shape type 1 draws a circle around the fence center with the given radius. Any other
        // type draws a polygon from the coordinate list. Without fence data or a range, nothing is
        // drawn.
        EleFenceBean fenceEntity = parkingDataModel.getFenceEntity();
        if (fenceEntity != null) {
            RangeVoBean rangeVo = fenceEntity.getRangeVo();
            if (rangeVo == null) {
                return;
            }
            if (rangeVo.parkingShapeType == 1) {//圆形围栏
                PointBean centerPosition = fenceEntity.centerPosition;
                MapDrawUtils.drawCircleByRadius(aMap, centerPosition.getLatGCJ02(), centerPosition.getLngGCJ02(), "" + rangeVo.radius);
            } else {
                List<PointBean> coordinateList = rangeVo.coordinateList;
                MapDrawUtils.drawPointBeanFence(aMap, coordinateList);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map clears the selection and the panel.
        clearMapSelection();
    }

    public final void clearMapSelection() {
        // Order matters here. The overlays and the panel go first. setMarkerSelect(..., false)
        // removes the selected marker and redraws the lot unselected. The next removal therefore
        // only runs when no lot was selected but a selected marker still exists. The swapped-out
        // marker is then restored and the route is cleared.
        MapDrawUtils.removeMarker(geoFenceMarker);
        MapDrawUtils.clearAllOverlays();
        reloadViewHideReturnPoint();
        if (selectedParking != null) {
            setMarkerSelect(selectedParking, false);
            selectedParking = null;
        }
        if (selectedMarker != null) {
            selectedMarker.remove();
            selectedMarker = null;
            currentParkingId = "";
        }
        if (tempMarker != null) {//上次修改过数据的点，恢复原状
            restoreMarkerState(tempMarker);
        }
        if (routePlanner != null) {
            routePlanner.clearOverlays();
        }
        selectedParking = null;
    }

    public final String calcDistance(double latto, double lonto) {
        // The origin is chosen in this order: the searched point, the live fix, then coordinates
        // cached as JSON with "latitude"/"longitude" keys. If none exist, it is 0/0. The result is
        // the straight-line distance in meters as a String, for example "1234.5", and callers
        // parse it with Float.parseFloat.
        double latfrom = 0;
        double lonfrom;
        if (searchPoiItem != null) {
            latfrom = searchPoiItem.getLat();
            lonfrom = searchPoiItem.getLon();
        } else if (LocationManager.getInstance().isLocationValid()) {
            latfrom = LocationManager.getInstance().getAMapLat();
            lonfrom = LocationManager.getInstance().getAMapLon();
        } else {
            String result = AppPrefs.getShowParkingListVersion();
            if (!TextUtils.isEmpty(result)) {
                com.alibaba.fastjson.JSONObject jsobject = JSON.parseObject(result);
                if (jsobject != null && jsobject.containsKey("latitude") && jsobject.containsKey("longitude")) {
                    latfrom = jsobject.getDoubleValue("latitude");
                    lonfrom = jsobject.getDoubleValue("longitude");
                } else {
                    lonfrom = 0;
                }
            } else {
                lonfrom = 0;
            }
        }
        return String.valueOf(AMapUtils.calculateLineDistance(new LatLng(latto, lonto), new LatLng(latfrom, lonfrom)));
    }

    public final void setCurrentParkingState(ParkingListBean nearestBean) {
        if (nearestBean == null) return;
        // Return state 3 marks the lot full. Kind 0 can return only in state 1. Other kinds with
        // stopAtWill 1 can always return, but are time-limited when the time state is 0. Otherwise
        // both states must be 1. For example, kind 1, stopAtWill 0, return state 1 and time state
        // 0 give canReturnCar false.
        takeSign = nearestBean.getTakeSign() == 1;
        if (nearestBean.getReturnState() == 3) {
            isReturnFull = true;
            canReturnCar = false;
        } else {
            if (nearestBean.getParkingKind() == 0) {//普通停车场
                canReturnCar = nearestBean.getReturnState() == 1;
            } else {//判断经营时间停车场是否符合还车条件
                if (nearestBean.getStopAtWill() == 1) {//营业中可以随时停车
                    canReturnCar = true;
                    isReturnTimeLimited = nearestBean.getReturntTimeState() == 0;
                } else {
                    canReturnCar = nearestBean.getReturnState() == 1 && nearestBean.getReturntTimeState() == 1;
                }
            }
        }
        // Return state 2 marks the lot suspended and hides its time frames. Neither flag is
        // cleared here; other code does that (see the field comments).
        if (nearestBean.getReturnState() == 2) {
            isReturnSuspended = true;
        }
        if (nearestBean.getReturnState() == 2) {
            canShowTimeFrame = false;
        }

    }

    /**
     * 显示常去地点的信息
     */
    public final void showCommonReturnParking() {
        // The adapter is rebuilt from recommendedParkings on each call.
        if (recommendedParkings != null && recommendedParkings.size() > 0) {
            commonReturnParkingLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            usuallyReyclerView.setLayoutManager(linearLayoutManager);
            commonReturnAdapter = new CommonReturnParkingAdapter(null);
            usuallyReyclerView.setAdapter(commonReturnAdapter);
            commonReturnAdapter.replace(recommendedParkings);
            // 设置每个Item的点击监听
            commonReturnAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<RplBean>() {
                @Override
                public void onItemClick(final RplBean object, int position) {
                    // A recommended lot becomes a search point without a labeled marker, and is
                    // also stored as selectedReturnParking. After the camera move and the marker
                    // pass, refreshNearby selects its marker.
                    if (object != null) {
                        getIntent();
                        DalvivoPoiItem selectedItem = new DalvivoPoiItem();
                        selectedItem.setLat(object.getLatitude());
                        selectedItem.setCityName(cityName);
                        selectedItem.setLon(object.getLongitude());
                        selectedItem.setTitle(object.getParkingName());
                        selectedItem.setCityCode(object.getCityCode());
                        showSearchPoiMarker = false;
                        showPoiPanel(1, selectedItem);
                        selectedReturnParking = object;
                    }
                }
            });

        } else {
            hideCommonReturnParking();
        }

    }

    public final void hideCommonReturnParking() {
        commonReturnParkingLayout.setVisibility(View.GONE);
    }

    public void refresh() {
        // Reports the map center and whether a lot is selected (1) or not (0) before asking the
        // presenter to reload.
        ReportEvents.onRefreshClick(getCenterLatLng().latitude, getCenterLatLng().longitude, selectedParking == null ? 0 : 1);
        presenter.refresh();
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Carries the flag to updateOftenGoLayoutState when setRecommendPanelVisible posts to the UI
     * thread.
     */
    private static class RecommendPanelRunnable implements Runnable {
        private final ParkingActivity activity;
        private final boolean show;

        RecommendPanelRunnable(ParkingActivity activity, boolean show) {
            this.activity = activity;
            this.show = show;
        }

        @Override
        public void run() {
            activity.updateOftenGoLayoutState(show);
        }
    }
}
