/*
 * Shows a map of nearby parking spots that hold cars, reloads their markers whenever the camera
 * settles, and lets the user pick a spot to see its car cards in a bottom sheet. Tapping a marker
 * runs selectMarker, which measures the distance, plans a driving route when the spot is within
 * 3000 m, and then calls onCarSelected and asks the presenter for the spot's fence. One
 * AroundCarsDataModel instance holds the shared state: selection, filter flags, car info, fence
 * and recommendation. It is created in initParams and handed to the presenter and the marker
 * manager, so it must exist before initViews and initData2 run. The filter dialog sends its
 * criteria to the presenter, which reports back through setCarCount, setFilterCount and
 * showFilterViewEd.
 */
package com.jaldelin.dalvivo.module.useCar;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.api.MapResumeListener;
import app.common.AnimationListenerAdapter;
import app.common.AppPrefs;
import app.common.AudioPlayer;
import app.common.ThrottleGuard;
import app.error.ViewTranslateAnimations;
import app.map.listener.CameraChangeListener;
import app.map.listener.MapFinishListener;
import app.map.route.CompleteObserver;
import app.map.route.DistanceCallback;
import app.map.route.MapMarkerManager;
import app.certification2.ReportEvents;
import app.parkingmap.UseCarPresenter;
import app.route.DriveRoutePlanner;
import app.ui.callback.TrackingSink;
import car.door.AroundCarsMarkerManager;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.OnAnimationEnd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.home.adapter.BottomSheetAdapter;
import com.jaldelin.dalvivo.module.home.helper.AroundCarFilterDialog;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import com.jaldelin.dalvivo.module.useCar.viewModel.AroundCarsDataModel;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Acts as the presenter's view and registers itself in initListener for camera-settle, marker-tap
 * and blank-map-tap callbacks, so map gestures drive the marker reloads and the clearing of the
 * selection.
 */
public class AroundCarsActivity extends MapActivity<UseCarPresenter> implements
        AroundCarsContract.AroundCarsView, MapResumeListener,
        CameraChangeListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener {

    /**
     * Shared with the presenter and the marker manager, so anything either of them writes, such as
     * the selected parking or the car info, is what this activity reads back.
     */
    public AroundCarsDataModel dataModel;
    /**
     * Built in initData2; onStatusChangeFinish checks it for null before use, while the other
     * methods call it directly.
     */
    public AroundCarsMarkerManager markerManager;

    /**
     * Read from the "type" intent extra and copied into the data model; it stays 0 when the extra
     * is absent.
     */
    public int carType = 0;
    /** Centre drift in metres, while zooming, after which the selection is dropped. */
    public int reloadDistance = 2000;

    /**
     * Created empty in onBindData; setCarInfo clears it and refills it with the selected spot's
     * car cards.
     */
    public BottomSheetAdapter bottomSheetAdapter;
    /**
     * The first onDataResult only schedules a marker load; later results that carry data also
     * recenter the map and auto-select the recommended spot.
     */
    public boolean firstLoad = true;

    /**
     * Built lazily on the first show and then reused, so the filter list it holds is the one in
     * the data model at that first build.
     */
    public AroundCarFilterDialog filterDialog;

    @BindView(R.id.iv_location_icon)
    public LottieAnimationView mIvLocationIcon;

    @BindView(R.id.bottom_sheet_layout)
    public RelativeLayout mBottomSheetLayout;

    @BindView(R.id.rv_car_list)
    public RecyclerView mRvCarList;

    /**
     * Starts hidden; every move into the hidden state runs cancelSelectMarker through the callback
     * registered in onBindData.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.lin_filter)
    public RelativeLayout mLinFilter;//筛选

    @BindView(R.id.bottom_sheet_bottom)
    public RelativeLayout mBottomSheetBottom;

    @BindView(R.id.lin_head)
    public LinearLayout mLinHead;

    @BindView(R.id.ll_no_car)
    public RelativeLayout mLlNoCar;

    @BindView(R.id.tv_reset)
    public TypefaceTextView mTvReset;

    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.bottom_musk_lottie)
    public LottieAnimationView mBottomMuskLottie;

    @BindView(R.id.bottom_musk)
    public View mBottomMusk;

    @BindView(R.id.rl_bottom_layout)
    public RelativeLayout mRlBottomLayout;
    @BindView(R.id.lin_bottom_content)
    public View mLinBottomContent;

    @BindView(R.id.nc_iv_icon)
    public ImageView mNcIvIcon;
    @BindView(R.id.lin_no_car)
    public LinearLayout mLinNoCar;//筛选后无车

    @BindView(R.id.iv_back)
    public ImageView mIvBack;

    @BindView(R.id.lin_left_button)
    public LinearLayout mLinLeftButton;
    @BindView(R.id.main_function_location)
    public LinearLayout mMainFunctionLocation;
    @BindView(R.id.main_bottom)
    public RelativeLayout mMainBottom;

    @BindView(R.id.lottieView)
    public LottieAnimationView mLottieView;

    @BindView(R.id.tv_filter_num)
    public TypefaceTextView mTvFilterNum;
    @BindView(R.id.tv_filter_add)
    public ImageView mTvFilterAdd;
    @BindView(R.id.main_filter_iv)
    public ImageView mMainFilterIv;
    /**
     * Loaded on the first refreshData(true) call and reused for every later spin of the location
     * icon.
     */
    public Animation rotateAnimation;


    @Override
    public void initParams() {
        super.initParams();
        // Must be created here, before initViews passes it to the presenter and initData2 passes
        // it to the marker manager.
        dataModel = new AroundCarsDataModel();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_around_cars;
    }

    @Override
    public void initViews() {
        // The presenter receives this view and the same data model instance that the marker
        // manager gets later.
        presenter = new UseCarPresenter(this, dataModel);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The marker manager draws on aMap and reads the shared data model; mapHelper draws the
        // driving routes that clearRoute removes.
        markerManager = new AroundCarsMarkerManager(this, aMap, dataModel);
        mapHelper = new DriveRoutePlanner(this, aMap, 3);
        carType = getIntent().getIntExtra("type", 0);

        dataModel.setType(carType);

        // Without these listeners, panning would not reload markers, and taps on markers or on the
        // empty map would be ignored.
        initListener();
    }


    public final void initListener() {
        setOnMapStatusChangeListener(this);
        getMap().setOnMarkerClickListener(this);
        getMap().setOnMapClickListener(this);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        bottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetLayout);
        // Hideable with skipCollapsed means a sheet that was expanded goes straight to hidden when
        // dismissed; setCarInfo still opens it in the collapsed state.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetAdapter = new BottomSheetAdapter(null);
        mRvCarList.setAdapter(bottomSheetAdapter);
        mRvCarList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Turning off change animations stops refreshed card rows from cross-fading when the
        // adapter contents change.
        if (mRvCarList.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRvCarList.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRvCarList.setHasFixedSize(false);
        // If a location fix already exists, the camera moves now; otherwise onFirstLocationSuccess
        // does it once the first fix arrives.
        if (LocationManager.getInstance().isLocationValid()) {
            moveToMyLocation(getDefaultZoom());
        }
        // Both values are in pixels; the buttons' bottom margin slides between marginBase, when
        // the sheet is hidden, and marginBase plus marginRange, when it is collapsed.
        final float marginRange = ResourceUtils.getDimension(R.dimen.dimen_90_dip);
        final float marginBase = ResourceUtils.getDimension(R.dimen.dimen_55_dip);
        final RelativeLayout.LayoutParams leftButtonParams = (RelativeLayout.LayoutParams) mLinLeftButton.getLayoutParams();
        final RelativeLayout.LayoutParams locationParams = (RelativeLayout.LayoutParams) mMainFunctionLocation.getLayoutParams();
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                LogUtil.e("===========slideOffset========" + slideOffset);
                if (slideOffset > 0) {
                    // 展开时背景逐渐变暗，底部栏和头部逐渐隐藏
                    int color = Color.argb((int) (51.0F * slideOffset), 20, 30, 37);
                    mLinBottomContent.setBackgroundColor(color);
                    mLottieView.setAlpha(slideOffset);
                    float alpha = 1.0F - slideOffset;
                    mBottomSheetBottom.setAlpha(alpha);
                    mLinHead.setAlpha(alpha);
                } else {
                    // 收起时左侧按钮和定位按钮跟随底部栏下移
                    mBottomSheetBottom.setAlpha(1.0F - Math.abs(slideOffset));
                    float progress = 1.0F - Math.abs(slideOffset);
                    // For example, an offset of -0.5 gives progress 0.5 and a margin of half of
                    // marginRange plus marginBase.
                    int bottomMargin = (int) (marginRange * progress + marginBase);
                    locationParams.bottomMargin = bottomMargin;
                    // The same params objects captured above are changed and set again, because
                    // setLayoutParams is what triggers the relayout.
                    mMainFunctionLocation.setLayoutParams(locationParams);
                    leftButtonParams.bottomMargin = bottomMargin;
                    mLinLeftButton.setLayoutParams(leftButtonParams);
                }
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // cancelSelectMarker only sets the state when the sheet is not already hidden,
                    // so this call does not loop back into this callback.
                    cancelSelectMarker();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_location_icon, R.id.lin_filter})
    @SensorsDataInstrumented
    public void onClick(@NonNull View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_location_icon:
                hideFilterNoCar();
                relocate();
                break;
            case R.id.lin_filter:
                // The filter button can be GONE when the data model says filtering is off; taps
                // are ignored unless it is VISIBLE.
                if (mLinFilter.getVisibility() != View.VISIBLE) {
                    break;
                }
                // Opening the dialog also depends on ThrottleGuard.shouldTrigger returning true
                // for this view id.
                if (ThrottleGuard.shouldTrigger(R.id.lin_filter)) {
                    toggleFilterDialog(true, null);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onStatusChangeFinish(boolean isZoomChanged, boolean isMove, CameraPosition cameraPosition) {
        if (markerManager == null) return;

        aMap.removecache();

        if (isZoomChanged || dataModel.getSelectedMarker() == null) {
            LatLng curCenter = getCenterLatLng();

            // For example, zooming in targetMode 2 after the centre has drifted 2500 m from the
            // last centre clears the selection and returns without reloading; a drift of 1500 m
            // falls through to loadMarkers.
            if (isZoomChanged && MapMarkerManager.targetMode == 2) {
                LatLng lastCenter = dataModel.getLastCenter();

                // If either centre is unknown, the drift check is skipped and the markers reload
                // as usual.
                if (curCenter != null && lastCenter != null) {
                    float distance = AMapUtils.calculateLineDistance(lastCenter, curCenter);
                    if (distance >= reloadDistance) {
                        cancelSelectMarker();
                        presenter.setFilterEnabled(false);
                        return;
                    }
                }

            }
            markerManager.loadMarkers(null);
        }
    }

    @Override
    public void onFirstChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onFirstLocationSuccess() {
        /**
         * 首次定位成功，移动地图视野，并加载车辆列表
         */
        moveToMyLocation(17.0F);
    }

    /**
     * The camera moves to the given zoom, and cars are loaded at the same time without waiting
     * for the move.
     */
    public void moveToMyLocation(float zoomLevel) {
        changeToMyLocation(zoomLevel, null);
        presenter.loadCars();
        presenter.setRefreshing(false);
    }

    /**
     * Closes the filter dialog first and does nothing without a current fix; with a selection it
     * only reloads the data in place, and without one it animates to the fix before reloading.
     */
    public final void relocate() {
        toggleFilterDialog(false, null);
        LatLng target = LocationManager.getInstance().getCurLatLng();
        if (target == null) return;

        if (dataModel.getSelectedMarker() != null) {
            if (dataModel.isFilterData()) {
                // A filtered view reloads parking markers with 1 for city data and 0 otherwise; an
                // unfiltered view turns filtering off instead.
                presenter.loadParkingMarkers(dataModel.isCityData() ? 1 : 0, false);
            } else {
                presenter.setFilterEnabled(false);
            }
        } else {
            onSelectionChanged(true);
            AMapLocation aMapLocation = LocationManager.getInstance().getCurLocation();

            if (null == aMapLocation) return;

            // Relocating without a selection always uses the maximum marker zoom, whatever the
            // current zoom is.
            float targetZoom = MapMarkerManager.zoomLevelMax;
            LatLng curCenter = getCenterLatLng();
            if (curCenter == target) {
                if (dataModel.isFilterData()) {
                    presenter.loadParkingMarkers(dataModel.isCityData() ? 1 : 0, false);
                } else {
                    presenter.setFilterEnabled(false);
                }
                return;
            }

            changePositionAndZoom(
                    aMapLocation.getLatitude(),
                    aMapLocation.getLongitude(),
                    targetZoom,
                    new MapFinishListener() {
                        @Override
                        public void onFinish() {
                            // Runs only after the camera animation finishes, so the reload below
                            // uses the new centre.
                            ReportEvents.reportHomeMyLocationClick(0, 0);
                            if (dataModel.isFilterData()) {
                                presenter.loadParkingMarkers(dataModel.isCityData() ? 1 : 0, false);
                            } else {
                                presenter.setFilterEnabled(false);
                            }
                            presenter.setRefreshing(false);
                        }
                    });
        }

    }


    /**
     * Keeps the current zoom and only moves the camera to the target.
     */
    public void changePositionAndZoom(LatLng target, MapFinishListener onFinishListener) {
        changePositionAndZoom(target, getCurZoom(), onFinishListener);
    }

    /**
     * Clears all overlays, plays the selection sound on the UI thread, updates the marker's look,
     * and asks the presenter for the spot's message; a null parking skips only the message.
     */
    public final void onCarSelected(final ParkingListBean parking, final Marker marker) {
        MapDrawUtils.clearAllOverlays();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AudioPlayer.playRaw(R.raw.selecter_car);
            }
        });
        markerManager.updateMarker(marker, parking);
        if (null != parking) {
            presenter.showMessage(parking.getParkingId());
        }
    }


    @Override
    public void onDataResult(boolean hasData) {
        // Every result first clears the map overlays before any markers are redrawn.
        clearMapAllView();
        // For example, the first result, with or without data, only loads markers after 100 ms; a
        // later result with data recenters on the user, reloads markers, and then selects the
        // recommended spot with a null marker.
        if (hasData && !firstLoad) {
            changeToMyLocation(getDefaultZoom(), new MapFinishListener() {
                @Override
                public void onFinish() {
                    LogUtil.e("=======onFinish=====");
                    markerManager.loadMarkers(new CompleteObserver() {
                        @Override
                        public void onComplete() {
                            if (dataModel.getRecommendParking() != null) {
                                selectMarker(null, dataModel.getRecommendParking());
                            }
                        }
                    });
                }
            });
        } else {
            AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                @Override
                public void run() {
                    markerManager.loadMarkers(null);//加载标记点图标
                }
            }, 100);
        }
        // Cleared after the first result, so every later result with data takes the recenter
        // branch.
        firstLoad = false;
    }

    /**
     * Measured in metres as a straight line, from the map centre instead of the user when no fix
     * exists; the route callbacks read it rather than the routed distance they receive.
     */
    public float selectedDistance;//选中点与当前位置的距离

    /**
     * Hides the sheet, resets the map state, deselects the marker, refreshes the fence and removes
     * the route, in that order; it runs on sheet hide, on an empty card list, on map taps and when
     * the filter opens.
     */
    public final void cancelSelectMarker() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        resetMapState();
        markerManager.deselectMarker();
        markerManager.refreshFence();
        clearRoute();
    }

    @Override
    public void setCarInfo() {
        // Needs car info with a non-empty card list; for example, a null list or a list of zero
        // cards clears the selection, which hides the sheet.
        if (bottomSheetAdapter != null && dataModel.getCarInfo() != null && dataModel.getCarInfo().getCarCardList() != null && dataModel.getCarInfo().getCarCardList().size() > 0) {
            bottomSheetAdapter.clear();
            bottomSheetAdapter.add(dataModel.getCarInfo().getCarCardList());
            // The sheet opens collapsed only from hidden, so a sheet that is already showing keeps
            // its state when the cards refresh.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        } else {
            cancelSelectMarker();
        }
    }


    /**
     * The marker can be null, as when onDataResult selects the recommended spot; the parking
     * supplies the coordinates used for every distance here.
     */
    public void selectMarker(final Marker marker, ParkingListBean parking) {
        showNearNoCar(false);
        markerManager.refreshFence();
        final ParkingListBean finalParking = parking;
        presenter.cancelReserve();
        final LatLng start = LocationManager.getInstance().getCurLatLng();
        // Without a fix the start is the map centre, or the parking itself if the centre is also
        // unknown, which gives a distance of 0.
        if (start == null) {//当获取不到经纬度和显示不了当前位置时用地图中心点和标记
            LatLng curCenter = getCenterLatLng();
            if (null == curCenter) {
                curCenter = new LatLng(parking.getLat(), parking.getLon());
            }
            LatLng target = new LatLng(parking.getLat(), parking.getLon());
            selectedDistance = AMapUtils.calculateLineDistance(curCenter, target);
            clearRoute();
            // For example, 2999 m plans a route and waits for the distance callback before
            // selecting and loading the fence; 3500 m selects at once, pans to the spot at the
            // current zoom, and loads no fence here.
            if (selectedDistance <= 3000) {
                mapHelper.searchRoute(curCenter, target);
                ((DriveRoutePlanner) mapHelper).setInfoListener(new DistanceCallback() {
                    @Override
                    public void onDistance(float distance, float duration) {
                        finalParking.setDistanceDesc(dataModel.getDistance(selectedDistance));
                        finalParking.setWorkTime(0);
                        onCarSelected(finalParking, marker);
                        presenter.loadFenceEntity(finalParking.getParkingId());
                    }
                });
            } else {//当距离大于3公里用直线距离
                finalParking.setDistanceDesc(dataModel.getDistance(selectedDistance));
                onCarSelected(parking, marker);
                finalParking.setWorkTime(0);
                changePositionAndZoom(finalParking.getLat(), finalParking.getLon(), getCurZoom());
            }

        } else {
            final LatLng finalStart = start;
            LatLng end = new LatLng(parking.getLat(), parking.getLon());
            selectedDistance = AMapUtils.calculateLineDistance(finalStart, end);
            clearRoute();
            // Same split as the no-fix branch, but measured from the user's current position.
            if (selectedDistance <= 3000) {
                mapHelper.searchRoute(finalStart, end);
                ((DriveRoutePlanner) mapHelper).setInfoListener(new DistanceCallback() {
                    @Override
                    public void onDistance(float distance, float duration) {//只有3000以内才请求计划路线
                        finalParking.setDistanceDesc(dataModel.getDistance(selectedDistance));
                        finalParking.setWorkTime(0);
                        onCarSelected(finalParking, marker);

                        //请求停车位详情
                        presenter.loadFenceEntity(finalParking.getParkingId());
                    }
                });
            } else {//当距离大于3公里用直线距离
                finalParking.setDistanceDesc(dataModel.getDistance(selectedDistance));
                onCarSelected(parking, marker);
                finalParking.setWorkTime(0);
                changePositionAndZoom(finalParking.getLat(), finalParking.getLon(), getCurZoom());
            }
        }

    }

    public final void clearRoute() {
        // mapHelper is only assigned in initData2, so calls made before that skip the clear.
        if (mapHelper != null) {
            mapHelper.clearOverlays();
        }
    }

    //region 筛选框弹出动画
    public final void toggleFilterDialog(boolean show, OnAnimationEnd onEnd) {
        if (show) {
            presenter.cancelReserve();
            clearFilterState();
            cancelSelectMarker();
            showNearNoCar(false);
            if (filterDialog == null) {
                filterDialog = new AroundCarFilterDialog.Builder(AroundCarsActivity.this)
                        .setFilterList(dataModel.getFilterData())
                        .setCallback(new TrackingSink() {
                            @Override
                            public void sendPrimaryEvent(int distance, String carType, String grade, String power, String sequence) {
                                // Counts use the map centre, or the last location fix when the
                                // centre is unknown.
                                double mLatitude;
                                double mLongitude;
                                if (getCenterLatLng() == null) {
                                    mLatitude = LocationManager.getInstance().getAMapLat();
                                    mLongitude = LocationManager.getInstance().getAMapLon();
                                } else {
                                    mLatitude = getCenterLatLng().latitude;
                                    mLongitude = getCenterLatLng().longitude;
                                }

                                LatLng CurrentCenter = new LatLng(mLatitude, mLongitude);

                                showProgressDialog();
                                // The distance is converted from kilometres to metres as text; for
                                // example, 3 becomes "3000".
                                presenter.loadCarCount(carType, grade, power, String.valueOf(distance * 1000), 1, CurrentCenter, sequence, false);
                            }

                            @Override
                            public void sendSecondaryEvent(int distance, String carType, String grade, String power, String sequence) {
                                // The second callback applies the criteria themselves, where the
                                // first one only asks for a car count.
                                presenter.applyFilter(distance, carType, grade, power, sequence);
                            }
                        })
                        .build();
            }
            if (!filterDialog.isShowing()) {
                filterDialog.show();
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (filterDialog == null || !filterDialog.isShowing()) {
                        if (onEnd != null) {
                            onEnd.onAnimationEnd();
                        }
                    } else {
                        filterDialog.dismiss();
                        filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                if (onEnd != null) {
                                    onEnd.onAnimationEnd();
                                }
                            }
                        });
                    }
                }
            });
        }
    }
    //endregion

    @Override
    public void setFence() {
        // Draws the fence that the presenter stored in the data model after loadFenceEntity.
        EleFenceBean fenceEntity = dataModel.getFenceEntity();
        markerManager.showFence(fenceEntity);
    }

    @Override
    public void hideFilterButton() {
        // Fades the button out over 250 ms and only then sets it to GONE, so it stays VISIBLE, and
        // tappable, during the fade.
        if (mLinFilter.getVisibility() != View.GONE) {
            fadeOutView(mLinFilter, new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    mLinFilter.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void showFilterButton() {
        // The data model decides whether the button is shown; a button that is already visible is
        // not faded in again.
        if (dataModel.isShowFilter()) {
            if (mLinFilter.getVisibility() != View.VISIBLE) {
                mLinFilter.setVisibility(View.VISIBLE);
                showAnimation(mLinFilter, null);
            }
        } else {
            hideFilterButton();
        }
    }

    @Override
    public void hideFilterView() {
        toggleFilterDialog(false, null);
    }

    public void showFilterView() {
    }

    @Override
    public void showFilterNoCar() {
    }

    @Override
    public void hideFilterNoCar() {
    }

    @Override
    public void showFilterViewRefresh() {
    }

    @Override
    public void showFilterViewEd(boolean isFiltered) {
        // When unfiltered, the icon is reset and both count badges are hidden; when filtered, the
        // badges keep whatever setFilterCount last set.
        if (!isFiltered) {
            mMainFilterIv.setImageResource(R.drawable.icon_screen_homepage);
            hideFilterNoCar();
            dataModel.setFilterData(false);
            mTvFilterAdd.setVisibility(View.GONE);
            mTvFilterNum.setVisibility(View.GONE);
        } else {
            mMainFilterIv.setImageResource(R.drawable.icon_screen_homepage2);
            dataModel.setFilterData(true);

        }
    }

    public final void resetMapState() {
    }

    public final void clearFilterState() {
    }

    public final void onSelectionChanged(boolean isLocating) {
    }

    @Override
    public void showNearNoCar(final boolean show) {
        // Posted to the UI thread so the presenter can call it from any thread; hiding only
        // touches the visibility when the banner is not already GONE.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    mLlNoCar.setVisibility(View.VISIBLE);
                    ViewTranslateAnimations.animateOut(mLlNoCar);
                } else {
                    if (mLlNoCar.getVisibility() != View.GONE) {
                        mLlNoCar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void showAnimation(View view, final AnimationListenerAdapter animationListener) {
        // Fades the view in from transparent over 250 ms; the caller sets it VISIBLE first.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(250);
        view.startAnimation(alphaAnimation);
        if (animationListener != null) {
            alphaAnimation.setAnimationListener(animationListener);
        }
    }

    public final void fadeOutView(View view2, final AnimationListenerAdapter animationListener) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(250);
        view2.startAnimation(alphaAnimation);
        if (animationListener != null) {
            alphaAnimation.setAnimationListener(animationListener);
        }
    }

    @Override
    public void setCarCount(int carCount) {
        // The count is shown only while the activity is attached and the dialog is open; for
        // example, 120 shows "99+" and 99 shows "99".
        if (isAttached() && filterDialog != null && filterDialog.isShowing()) {
            String countText = String.valueOf(carCount);
            if (carCount > 99) {
                countText = "99+";
            }
            filterDialog.updateConfirmText(countText);
        }
    }

    @Override
    public void setFilterCount(int filterCount) {
        // For example, 150 shows "99" together with the extra plus icon, while 5 shows "5" and
        // hides that icon.
        mTvFilterNum.setVisibility(View.VISIBLE);
        if (filterCount > 99) {
            mTvFilterAdd.setVisibility(View.VISIBLE);
            mTvFilterNum.setText("99");
        } else {
            mTvFilterAdd.setVisibility(View.GONE);
            mTvFilterNum.setText(String.valueOf(filterCount));
        }
    }


    @Override
    public void mapOnResume() {
        // Resumes the map view when the presenter signals that the map should come back.
        getMapView().onResume();
    }


    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map cancels the reservation, hides the progress dialog, clears the
        // selection and closes the filter dialog.
        presenter.cancelReserve();
        hideProgressDialog();//隐藏附近车辆计算框
        clearFilterState();
        cancelSelectMarker();
        hideFilterNoCar();
        onSelectionChanged(false);
        toggleFilterDialog(false, null);
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        showNearNoCar(false);
        if (null != marker.getObject()) {
            Bundle bundle = (Bundle) marker.getObject();
            if (!bundle.containsKey(Constants.BUNDLE_PARKINGENTITY)) {
                return true;
            }
            Parcelable object = bundle.getParcelable(Constants.BUNDLE_PARKINGENTITY);
            if (null == object) {
                return true;
            }
            if (object instanceof ParkingListBean) {
                final ParkingListBean parking = (ParkingListBean) object;
                // Tapping the spot that is already selected opens its detail web page only when it
                // is flagged as selected, and never selects it again.
                if (dataModel.getSelectedParking() != null && dataModel.getSelectedParking().getParkingId().equals(parking.getParkingId())) {
                    if (parking.getIsSelect()) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", Constants.H5.PARKING_DETAIL + parking.getParkingId());
                        startActivity(intent);
                    }
                    return true;
                }
                LogUtil.e("=======getSelectedParking=======" + parking);
                // Spots with no cars are ignored, so tapping them changes nothing.
                if (parking.getCarCount() > 0) {
                    selectMarker(marker, parking);
                }
            }
        }
        return true;
    }

    @Override
    public void refreshData(final boolean refreshing) {
        // Runs on the UI thread; true spins the location icon at a constant speed using the linear
        // interpolator, and false stops it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (refreshing) {
                    onSelectionChanged(true);
                    if (rotateAnimation == null) {
                        rotateAnimation = AnimationUtils.loadAnimation(AroundCarsActivity.this, R.anim.rotate_anim);
                        LinearInterpolator lin = new LinearInterpolator();
                        rotateAnimation.setInterpolator(lin);
                    }
                    mIvLocationIcon.y();
                    mIvLocationIcon.startAnimation(rotateAnimation);
                } else {
                    mIvLocationIcon.clearAnimation();
                }
            }
        });
    }

    @Override
    public String getCityCode() {//从定位拿到的城市或者缓存中保存的城市中找到对应的code,如果都找不到再用默认值：北京
        String cityCode;
        if (LocationManager.getInstance().isLocationValid()) {//从定位信息中获取到城市code
            cityCode = LocationManager.getInstance().getCityCode();
        } else {
            String cityItem = AppPrefs.getShowParkingListVersion();
            if (!TextUtils.isEmpty(cityItem)) {//从缓存中获取到城市code
                JSONObject jsonObject = JSON.parseObject(cityItem);
                if (jsonObject != null && jsonObject.containsKey("cityCode")) {
                    cityCode = jsonObject.getString("cityCode");
                } else {//如果定位信息中和本地缓存中都找不到默认用北京
                    cityCode = "010";// 北京
                }
            } else {//如果定位信息中和本地缓存中都找不到默认用北京
                cityCode = "010";// 北京
            }

        }
        return cityCode;
    }

    @Override
    public float getCurrentZoom() {
        return getCurZoom();
    }

}
