/*
 * Runs a turn-by-turn car navigation screen on the AMap navigation SDK and layers order, price and
 * parking-entrance information over it. Intent extras supply the order id, typeFlag and
 * destination. The presenter feeds parking details, prices and order states back through the view
 * callbacks, while a once-a-minute RxJava poll refreshes order data between onRestart and onStop.
 * Guidance callbacks drive the guidance card, traffic bar, speed badge, parallel-road switch and
 * intersection close-up, and near arrival they drive the parking entrance photo. Exit, back and
 * the animation flags share state so the exit panel is not toggled mid-animation, and
 * finishNavigation ends the screen with result 101.
 */
package com.jaldelin.dalvivo.module.navigation.activity;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.database.bean.EleFenceBeanDao;
import com.jaldelin.dalvivo.database.bean.PointBean;
import com.jaldelin.dalvivo.database.bean.RangeVoBean;
import com.jaldelin.dalvivo.entity.NotifyMessage;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.navigation.BaseNavigationActivity;
import com.jaldelin.dalvivo.module.navigation.view.BottomNavigationDialog;
import com.jaldelin.dalvivo.module.navigation.view.NavigationExitView;
import com.jaldelin.dalvivo.module.navigation.view.NextTurnTipView;
import com.jaldelin.dalvivo.module.navigation.view.TrafficProgressBar;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.dialog.ParkingGuideDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.jaldelin.dalvivo.module.map.MapDrawUtils;
import lib.mobile.app.module.navigation.NavigationContract;
import lib.mobile.app.module.navigation.callback.NaviSettingListener;
import lib.mobile.app.module.navigation.presenter.NavigationPresenter;
import lib.mobile.app.module.order.widget.FreeWaitCountDown;
import com.jaldelin.dalvivo.analytics.EventTracker;
import app.core.common.util.AnimationEndAdapter;
import lib.mobile.app.util.AppStateUtil;
import lib.mobile.app.util.ClickFilter;
import lib.mobile.app.util.DeviceUtil;
import com.jaldelin.dalvivo.util.DialogUtil2;
import lib.mobile.app.util.DistanceFormatUtil;
import com.jaldelin.dalvivo.util.NotificationUtil;
import lib.mobile.app.util.TimeFormatUtil;

import org.greenrobot.greendao.AbstractDao;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Besides the presenter's view contract callbacks, this activity receives AMap marker clicks on
 * the navigation map.
 */
public class NavigationActivity extends BaseNavigationActivity<NavigationPresenter> implements NavigationContract.NavigationView, AMap.OnMarkerClickListener {

    /**
     * Order id from the "orderid" extra. Empty means navigation without an order, which keeps
     * polling off and selects tracking code 0.
     */
    public String orderId;
    /**
     * Read from the "type" extra, default true. It selects which presenter load each poll tick
     * calls, whether the traffic bar, arrive time and speed badge show, and which entrance fields
     * of parkingDetails are used. It also selects tracking code 1 against 2.
     */
    public boolean typeFlag;
    /**
     * Destination parking id. When non-empty, parking info is loaded, its fence drawn and the
     * entrance photo flow enabled near arrival.
     */
    public String parkingId;
    /**
     * Set by onParkingInfo. The photo click and finishNavigation overwrite its tips and image URLs
     * before handing it to ParkingGuideDialog.
     */
    public ParkingDetailsInfoEntity parkingDetails;
    public boolean isNewDaily;
    /**
     * Passed unchanged to initNavigation; defaults to 0 when the extra is missing.
     */
    public int fromPagerId;
    /**
     * Set only when the "bundle_data" extra is a LatLng; addEntranceMarker draws nothing while it
     * is null.
     */
    public LatLng endLatLng;


    @BindView(R.id.myTrafficBar)
    public TrafficProgressBar mMyTrafficBar;
    @BindView(R.id.text_next_road_name)
    public TextView mTextNextRoadName;
    @BindView(R.id.text_next_road_distance)
    public TextView mTextNextRoadDistance;
    @BindView(R.id.cardView)
    public ShadowLayout mCardView;
    @BindView(R.id.tv_continue)
    public TypefaceTextView mTvContinue;
    @BindView(R.id.navigation_exit_view)
    public NavigationExitView mNavigationExitView;
    @BindView(R.id.tv_time)
    public TypefaceTextView mTvTime;
    @BindView(R.id.icon_next_turn_tip)
    public NextTurnTipView nextTurnTipView;
    @BindView(R.id.icon_next_turn_tip2)
    public NextTurnTipView mIconNextTurnTip2;
    @BindView(R.id.text_next_road_name2)
    public TypefaceTextView mTextNextRoadName2;
    @BindView(R.id.text_next_road_distance2)
    public TypefaceTextView mTextNextRoadDistance2;
    @BindView(R.id.myZoomInIntersectionView)
    public ZoomInIntersectionView mZoomInIntersectionView;
    @BindView(R.id.lin_ZoomInIntersectionView)
    public View mLinZoomInIntersectionView;
    @BindView(R.id.iv_switch)
    public ImageView mIvSwitch;
    @BindView(R.id.rl_switch)
    public RelativeLayout mRlSwitch;
    @BindView(R.id.lin_zoom)
    public LinearLayout mLinZoom;
    @BindView(R.id.tv_cancel_exit_navi_click)
    public TypefaceTextView mTvCancelExitNaviClick;
    @BindView(R.id.tv_exit_navi_click)
    public TypefaceTextView mTvExitNaviClick;
    @BindView(R.id.lin_exit_navi)
    public LinearLayout mLinExitNavi;
    @BindView(R.id.v_bar)
    public View mVBar;
    @BindView(R.id.tv_emulator)
    public TypefaceTextView mTvEmulator;
    @BindView(R.id.navi_sdk_autonavi_port_leftwidget)
    public LinearLayout mNaviSdkAutonaviPortLeftwidget;
    @BindView(R.id.iv_photo)
    public ImageView mIvPhoto;
    @BindView(R.id.rl_photo)
    public View mRlPhoto;
    @BindView(R.id.iv_price)
    public ImageView mIvPrice;
    @BindView(R.id.tv_price)
    public TypefaceTextView mTvPrice;
    @BindView(R.id.rl_price)
    public View mRlPrice;
    @BindView(R.id.tv_activity)
    public TypefaceTextView mTvActivity;
    @BindView(R.id.lin_yuan)
    public View mLinYuan;
    @BindView(R.id.lin_continue_navigation)
    public LinearLayout mLinContinueNavigation;
    @BindView(R.id.tv_current_speed_unit)
    public TypefaceTextView mTvCurrentSpeedUnit;
    @BindView(R.id.tv_current_speed)
    public TypefaceTextView mTvCurrentSpeed;
    @BindView(R.id.lin_current_speed)
    public View mLinCurrentSpeed;
    @BindView(R.id.lin_price)
    public View mLinPrice;
    @BindView(R.id.lin_exit_click)
    public RelativeLayout mLinExitClick;
    @BindView(R.id.rl_setting_click)
    public RelativeLayout mRlSettingClick;
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;
    @BindView(R.id.tv_arrive_time)
    public TypefaceTextView mTvArriveTime;
    @BindView(R.id.lin_photo_tips)
    public View mLinPhotoTips;
    public FreeWaitCountDown freeWaitCountDown;
    /**
     * Becomes true on the first non-null NaviInfo and is not reset in this class. onLockMap checks
     * it so the arrive-time label is not shown before any value was written into it.
     */
    public boolean hasNaviInfo = false;//是否有导航信息
    /**
     * One-shot latch for the 500 remaining-distance check in onNaviInfoUpdate.
     */
    public boolean entranceImageShown = false;
    /**
     * Latest location speed, compared with the facility speed limit in OnUpdateTrafficFacility.
     */
    public float currentSpeed;//当前汽车速度
    /**
     * Each showFence call draws at most one of these two overlays, and both are removed at the
     * start of the next call.
     */
    public Circle circleFence;
    public Polygon polygonFence;
    /**
     * 当前是否正在执行继续导航按钮收回动画（正在执行该动画时，会屏蔽返回事件)
     */
    public boolean continueAnimating = false;
    /**
     * 当前是否正在执行退出导航两个按钮的退出动画（正在执行该动画时，会屏蔽返回事件）
     */
    public boolean exitAnimating = false;
    public int parallelRoadState = 0;//0:为不显示按钮，1:显示切换主辅路按钮，2:显示切换高架路按钮
    public boolean hasEntranceTips = false;
    public boolean hasEntranceImage = false;
    public String entranceImageUrl = "";
    /**
     * Last runnable posted by finishNavigation, kept so onDestroy can remove it before it finishes
     * the activity or speaks after the screen is gone.
     */
    public Runnable delayedTask;
    /**
     * Subscription of the polling interval, captured in doOnSubscribe; cancelOrderPolling disposes
     * it.
     */
    public Disposable disposable;

    /**
     * interval(0, 1, MINUTES) emits at once and then every minute on the computation scheduler,
     * and each tick is handled on the main thread. Nothing starts without an order id. Each tick
     * loads a new-daily order or a plain order when typeFlag is true, and the order state
     * otherwise.
     */
    private void startOrderPolling() {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // Disposes any running interval first, so a second start, as from onRestart after
        // initPresenter, does not leave two polls running at once.
        cancelOrderPolling();
        //每分钟刷新一次订单信息
        Observable.interval(0L, 1L, TimeUnit.MINUTES).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Stores the subscription as soon as it exists, so cancelOrderPolling can stop the
                // poll even if onStop comes before the first tick is handled.
                NavigationActivity.this.disposable = disposable;
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // The field is read again on every tick rather than captured at start, so a
                // cleared id stops the loads without stopping the interval.
                if (!TextUtils.isEmpty(orderId)) {
                    if (typeFlag) {
                        if (isNewDaily) {
                            presenter.loadNewDailyOrder(orderId);
                        } else {
                            presenter.loadOrder(orderId);
                        }
                    } else {
                        presenter.loadOrderState(orderId);
                    }
                }
            }
        });

    }

    /**
     * Does nothing when no poll was started or it is already disposed; the disposed subscription
     * stays in the field until the next start replaces it.
     */
    private void cancelOrderPolling() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Reads the launch extras after the base class has handled its own. The destination and the
     * optional "way_point" go to setEndLat only when "bundle_data" is a LatLng. Entry tracking
     * uses 0 for no order, 1 when typeFlag is true and 2 otherwise, the same coding used by the
     * setting and exit clicks.
     */
    @Override
    public void initIntentData() {
        super.initIntentData();
        orderId = getIntent().getStringExtra("orderid");
        typeFlag = getIntent().getBooleanExtra("type", true);
        parkingId = getIntent().getStringExtra("parkingId");
        isNewDaily = getIntent().getBooleanExtra("isnewDaily", false);
        fromPagerId = getIntent().getIntExtra("fromPagerId", 0);

        Parcelable parcelableExtra = getIntent().getParcelableExtra("bundle_data");
        WayPoint way_point = getIntent().getParcelableExtra("way_point");
        if (parcelableExtra != null && parcelableExtra instanceof LatLng) {
            endLatLng = (LatLng) parcelableExtra;
            setEndLat(endLatLng, way_point);
        }
        if (TextUtils.isEmpty(orderId)) {
            EventTracker.trackEnterNavi(0);
        } else if (typeFlag) {
            EventTracker.trackEnterNavi(1);
        } else {
            EventTracker.trackEnterNavi(2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation;
    }


    @Override
    public void initViews(Bundle bundle) {
        // Sizes the status-bar spacer to the real status bar height so content starts below the
        // transparent bar set in setStatusBar.
        ViewGroup.LayoutParams layoutParams = mVBar.getLayoutParams();
        // The cast requires the spacer's parent to be a RelativeLayout; any other parent type
        // throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layoutParams;
        layoutParams1.height = StatusBarUtil.getStatusBarHeight(this);
        mVBar.setLayoutParams(layoutParams1);
        naviView = (AMapNaviView) findViewById(R.id.mapView);
        // The navi view receives the saved state through onCreate before the layout setup and
        // initNavigation use it.
        naviView.onCreate(bundle);
        applyTrafficLayout(typeFlag);

        initNavigation(typeFlag, fromPagerId);
        // Registered after initNavigation, so map must be non-null by this point.
        map.setOnMarkerClickListener(this);
    }

    /**
     * Both branches hand the intersection close-up view to the navi view. With traffic state, the
     * bar and settings button show and the exit button gets 70dip. Without it, the bar is removed,
     * the settings button is made INVISIBLE so it still holds a 30dip slot, and the exit button
     * widens to 80dip. New LinearLayout params replace the XML ones, so these views must sit in a
     * LinearLayout.
     */
    private void applyTrafficLayout(boolean hasTrafficState) {
        naviView.setLazyZoomInIntersectionView(mZoomInIntersectionView);

        if (hasTrafficState) {
            //显示交通进度条
            mMyTrafficBar.setVisibility(View.VISIBLE);
            mRlSettingClick.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) ResourceUtils.getDimension(R.dimen.dimen_70_dip), ViewGroup.LayoutParams.MATCH_PARENT);
            mLinExitClick.setLayoutParams(lp);
        } else {
            //隐藏交通进度条
            mMyTrafficBar.setVisibility(View.GONE);
            mRlSettingClick.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) ResourceUtils.getDimension(R.dimen.dimen_30_dip), ViewGroup.LayoutParams.MATCH_PARENT);
            mRlSettingClick.setLayoutParams(lp);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams((int) ResourceUtils.getDimension(R.dimen.dimen_80_dip), ViewGroup.LayoutParams.MATCH_PARENT);
            mLinExitClick.setLayoutParams(lp2);
        }
    }

    @Override
    public void initPresenter() {
        // The presenter must exist before startOrderPolling, because the first tick fires
        // immediately and calls into it.
        presenter = new NavigationPresenter(this);
        startOrderPolling();
        // Parking info and the fence are requested only when a parking id came with the intent.
        if (!TextUtils.isEmpty(parkingId)) {
            presenter.loadParkingInfo(parkingId);
            showFence(parkingId);
        }
    }

    /**
     * Draws the destination marker once both map and endLatLng exist. Without a parking id a plain
     * parking icon is used. With one, the guide icon is anchored at fractions x 0.0752 and y 1, so
     * that point of the image sits on endLatLng; it is titled "enter_guide" and has no info
     * window. zIndex 12 draws it over overlays with a lower z.
     */
    private void addEntranceMarker() {
        if (map != null && endLatLng != null) {
            if (TextUtils.isEmpty(parkingId)) {
                BitmapDescriptor end_picker = BitmapDescriptorFactory.fromResource(R.drawable.img_num_p_select);
                MarkerOptions end_markerOptions = new MarkerOptions();
                end_markerOptions.icon(end_picker).position(endLatLng).anchor(0.253f, 0.775f).zIndex(12);
                map.addMarker(end_markerOptions);
            } else {
                BitmapDescriptor end_picker = BitmapDescriptorFactory.fromResource(R.drawable.marker_navi_1);
                MarkerOptions end_markerOptions = new MarkerOptions();
                end_markerOptions.icon(end_picker).position(endLatLng).anchor(0.0752f, 1f).title("enter_guide").infoWindowEnable(false).zIndex(12);
                map.addMarker(end_markerOptions);
            }
        }
    }

    /**
     * Restarts polling when the activity comes back from stopped; together with onStop, this
     * confines the poll to the visible period.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        startOrderPolling();
    }


    @Override
    public void onStop() {
        super.onStop();
        cancelOrderPolling();
    }

    @OnClick({2131366697, 2131365212, 2131366681, 2131365273, 2131363583, 2131363582, 2131366467, 2131363735,
            2131366577, 2131365252, 2131363706})
    public void onClick(View view) {
        // Dispatches by view id. The settings, exit, cancel and photo branches act only when
        // ClickFilter.isValidClick, keyed by their own id, returns true.
        switch (view.getId()) {
            case R.id.iv_zoom_add:
                if (naviView == null) {
                    return;
                }
                naviView.zoomIn();
                break;
            case R.id.iv_zoom_depress:
                if (naviView == null) {
                    return;
                }
                naviView.zoomOut();
                break;
            case R.id.rl_setting_click:
                if (ClickFilter.isValidClick(R.id.rl_setting_click)) {
                    showNaviSettingDialog();
                    // Tracking codes: 0 without an order, 1 when typeFlag is true, 2 otherwise.
                    if (TextUtils.isEmpty(orderId)) {
                        EventTracker.trackSettingClick(0);
                    } else {
                        if (typeFlag) {
                            EventTracker.trackSettingClick(1);
                        } else {
                            EventTracker.trackSettingClick(2);
                        }
                    }
                }
                break;
            case R.id.lin_exit_click:
                if (ClickFilter.isValidClick(R.id.lin_exit_click)) {
                    // Ignored while the show animation runs; continueAnimating is cleared when the
                    // cancel button's in-animation ends.
                    if (!continueAnimating) {
                        mNavigationExitView.setVisibility(View.VISIBLE);
                        mLinExitNavi.setVisibility(View.VISIBLE);
                        showContinueButtonAnimation();
                        mNavigationExitView.show();
                    }
                }
                break;
            case R.id.tv_cancel_exit_navi_click:
                if (ClickFilter.isValidClick(R.id.tv_cancel_exit_navi_click)) {
                    if (!exitAnimating) {//正在动画中时屏蔽点击事件
                        hideExitButtons();
                        mNavigationExitView.hide();
                    }
                }
                break;
            case R.id.tv_exit_navi_click:
                if (TextUtils.isEmpty(orderId)) {
                    EventTracker.trackExitNavi(0);
                } else {
                    if (typeFlag) {
                        EventTracker.trackExitNavi(1);
                    } else {
                        EventTracker.trackExitNavi(2);
                    }
                }
                // Stops guidance and destroys the shared AMapNavi instance, then releases the navi
                // view before finishing.
                if (navi != null) {
                    navi.pauseNavi();
                    AMapNavi.destroy();
                }
                if (naviView != null) {
                    naviView.onDestroy();
                }
                finish();
                break;
            case R.id.tv_emulator:
                setEmulator(true);
                break;
            case R.id.tv_continue:
                if (naviView != null)
                    naviView.recoverLockMode();
                break;
            case R.id.rl_switch:
                // parallelRoadState, set in notifyParallelRoad, is passed straight to
                // switchParallelRoad: 1 for the main/side road button and 2 for the elevated
                // button. State 0 means no button is shown, and nothing happens.
                int currParallelRoadStatus = parallelRoadState;
                if (currParallelRoadStatus == 1) {
                    navi.switchParallelRoad(1);
                } else if (currParallelRoadStatus == 2) {
                    navi.switchParallelRoad(2);
                }
                break;
            case R.id.rl_photo:
                //判断是否有入口提示
                if (ClickFilter.isValidClick(R.id.rl_photo)) {
                    // The guide opens only when entrance tips exist and parking details have
                    // loaded. With typeFlag true it shows the return-entrance remark and images;
                    // otherwise it shows the entrance remark and the electronic-fence image list.
                    // setArrived is false here, while finishNavigation passes true.
                    if (hasEntranceTips && parkingDetails != null) {
                        if (typeFlag) {
                            parkingDetails.setTips(parkingDetails.getReturnEntranceRemark());
                            parkingDetails.setImageUrls(parkingDetails.getReturnEntranceImg());
                        } else {
                            parkingDetails.setTips(parkingDetails.getEntranceRemark());
                            parkingDetails.setImageUrls(parkingDetails.getElectronicFenceUrl());
                        }
                        new ParkingGuideDialog.Builder(this)
                                .setParkingInfo(parkingDetails)
                                .setArrived(false)
                                .setDialogLayer(mDialogLayer)
                                .build()
                                .show();
                    }
                }
                break;
        }
    }

    /**
     * Returns true for every marker, so the map treats each click as handled and skips its default
     * marker behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

    /**
     * Weak-GPS notices are ignored on this screen.
     */
    @Override
    public void onGpsSignalWeak(boolean isWeak) {
    }


    /**
     * Releases what this screen started before the base class tears down: the countdown, this
     * activity's parallel-road listener, the intersection bitmaps and any task pending from
     * finishNavigation. Without this, those could fire into a destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (freeWaitCountDown != null) {
            freeWaitCountDown.cancel();
        }

        if (navi != null) {
            navi.removeParallelRoadListener(this);
        }
        //销毁路口小窗相关资源
        if (mZoomInIntersectionView != null) {
            mZoomInIntersectionView.recycleResource();
        }
        if (delayedTask != null) {
            AsyncTaskUtils.removeMainThreadTask(delayedTask);
        }
        super.onDestroy();
    }

    /**
     * When locked, the remaining distance and time line shows, and the arrive time shows only when
     * typeFlag is set and a NaviInfo has already filled it in. When unlocked, both are hidden and
     * the continue button appears; its click calls recoverLockMode.
     */
    @Override
    public void onLockMap(boolean isLock) {
        // 锁地图状态发生变化时回调
        if (isLock) {
            mTvContinue.setVisibility(View.GONE);
            mTvTime.setVisibility(View.VISIBLE);//剩余时间
            if (typeFlag && hasNaviInfo) {
                mTvArriveTime.setVisibility(View.VISIBLE);//预计到达时间
            } else {
                mTvArriveTime.setVisibility(View.GONE);
            }

        } else {
            mTvContinue.setVisibility(View.VISIBLE);//显示继续导航
            mTvTime.setVisibility(View.GONE);//剩余时间
            mTvArriveTime.setVisibility(View.GONE);//预计到达时间
        }


    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        super.onLocationChange(aMapNaviLocation);
        // The speed is kept for the speed-limit check and shown as the raw float with a trailing
        // space, so 42.5 becomes "42.5 ".
        currentSpeed = aMapNaviLocation.getSpeed();
        mTvCurrentSpeed.setText(currentSpeed + " ");
    }

    /**
     * Null updates are dropped. Each update marks hasNaviInfo, shows the guidance card, and fills
     * the remaining text, traffic bar, turn icons and next-road labels. The first time the
     * remaining path is 500 or less, it starts the parking entrance photo flow.
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        if (naviInfo == null) {
            return;
        }
        hasNaviInfo = true;
        if (typeFlag) {
            mLinCurrentSpeed.setVisibility(View.VISIBLE);
            mTvArriveTime.setVisibility(View.VISIBLE);
        } else {
            mLinCurrentSpeed.setVisibility(View.GONE);
            mTvArriveTime.setVisibility(View.GONE);
        }
        mCardView.setVisibility(View.VISIBLE);
        int naviRemainderDistance = naviInfo.getPathRetainDistance();
        int naviRemainderTime = naviInfo.getPathRetainTime();
        // The arrival clock is now plus the remaining seconds; for example, 1,800 s remaining adds
        // 1,800,000 ms. The long cast happens before the multiply, so large remaining times cannot
        // overflow int.
        String arriveTime = TimeFormatUtil.formatClock(new Date(System.currentTimeMillis() + ((long) naviRemainderTime) * 1000L));
        if (typeFlag) {
            //预计到达时间
            mTvArriveTime.setText(String.format(getString(R.string.arrive_time), arriveTime));
        }
        //剩余多少公里，约多少分钟
        mTvTime.setText(String.format(ResourceUtils.getString(R.string.navi_time), presenter.formatRemainDistance(naviRemainderDistance), presenter.formatRemainTime(naviRemainderTime)));

        //更新交通进度条
        int pathLen = navi.getNaviPath().getAllLength();
        // The bar receives the total path length, the remaining distance and the statuses together
        // on every update.
        List<AMapTrafficStatus> allTrafficStatus = navi.getTrafficStatuses(0, 0);
        mMyTrafficBar.update(pathLen, naviInfo.getPathRetainDistance(), allTrafficStatus);


        /**
         * 更新转向图标
         */
        if (naviInfo.getIconBitmap() != null) {
            // A supplied turn bitmap takes precedence over the icon type code.
            nextTurnTipView.setIconBitmap(naviInfo.getIconBitmap());
        } else {
            nextTurnTipView.setIconType(naviInfo.getIconType());
        }
        // The second turn tip sits in the intersection panel, so it is refreshed only while
        // showCross has made that panel visible.
        if (mLinZoomInIntersectionView.getVisibility() == View.VISIBLE) {
            if (naviInfo.getIconBitmap() != null) {
                mIconNextTurnTip2.setIconBitmap(naviInfo.getIconBitmap());
            } else {
                mIconNextTurnTip2.setIconType(naviInfo.getIconType());
            }
        }

        String name = naviInfo.getNextRoadName();
        // The main card and the intersection panel always get the same road name and step
        // distance.
        mTextNextRoadName.setText(name);
        mTextNextRoadName2.setText(name);
        String distance = DistanceFormatUtil.format(naviInfo.getCurStepRetainDistance());
        mTextNextRoadDistance.setText(distance);
        mTextNextRoadDistance2.setText(distance);

        //当距离不超过500的时候显示入口图片
        if (naviRemainderDistance <= 500 && !entranceImageShown) {
            // Fires once. For example, updates at 520, 480 and 450 trigger only at 480. The latch
            // is set whether or not a parking id exists.
            if (!TextUtils.isEmpty(parkingId)) {
                calculateRoute();
            }
            entranceImageShown = true;
        }

    }

    /**
     * Maps the SDK flags to parallelRoadState and the switch button. Elevated flag 1 or 2 gives
     * state 2 with its icon. The parallel flag is checked afterwards, and 1 or 2 gives state 1, so
     * when both are set the main/side road button wins. Only when both flags are 0 is the button
     * hidden and the zoom buttons restored; other flag values leave the previous state.
     */
    @Override
    public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {
        /**
         * 在notifyParallelRoad回调中更改UI
         */
        if (aMapNaviParallelRoadStatus.getmElevatedRoadStatusFlag() == 1) {
            parallelRoadState = 2;
            mRlSwitch.setVisibility(View.VISIBLE);
            mLinZoom.setVisibility(View.GONE);
            mIvSwitch.setImageResource(R.drawable.navi_switch_to_qx);
            LogUtil.e("车标在高架上（车标所在道路有对应高架下）");
        } else if (aMapNaviParallelRoadStatus.getmElevatedRoadStatusFlag() == 2) {
            parallelRoadState = 2;
            mRlSwitch.setVisibility(View.VISIBLE);
            mLinZoom.setVisibility(View.GONE);
            mIvSwitch.setImageResource(R.drawable.navi_switch_to_qs);
            LogUtil.e("车标在高架下（车标所在道路有对应高架上）");
        }

        if (aMapNaviParallelRoadStatus.getmParallelRoadStatusFlag() == 1) {
            parallelRoadState = 1;
            mRlSwitch.setVisibility(View.VISIBLE);
            mLinZoom.setVisibility(View.GONE);
            LogUtil.e("车标在主路（车标所在道路旁有辅路）");
            mIvSwitch.setImageResource(R.drawable.navi_switch_to_fl);
        } else if (aMapNaviParallelRoadStatus.getmParallelRoadStatusFlag() == 2) {
            parallelRoadState = 1;
            mRlSwitch.setVisibility(View.VISIBLE);
            mLinZoom.setVisibility(View.GONE);
            mIvSwitch.setImageResource(R.drawable.navi_switch_to_zl);
            LogUtil.e("车标在辅路（车标所在道路旁有主路）");
        }
        if (aMapNaviParallelRoadStatus.getmParallelRoadStatusFlag() == 0 && aMapNaviParallelRoadStatus.getmElevatedRoadStatusFlag() == 0) {
            parallelRoadState = 0;
            mRlSwitch.setVisibility(View.GONE);
            mLinZoom.setVisibility(View.VISIBLE);
            LogUtil.e("车标在默认路线");
        }

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        // The car point is lowered through runOnUiThread, while the cross image and panel
        // visibility are set directly in this callback.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyDefaultMapCenter();
            }
        });


        mZoomInIntersectionView.setIntersectionBitMap(aMapNaviCross);
        mLinZoomInIntersectionView.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideCross() {
        // Restores the raised car position and hides the close-up panel; after this, the second
        // turn tip stops refreshing.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyRaisedMapCenter();
            }
        });

        mLinZoomInIntersectionView.setVisibility(View.GONE);
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infoList) {
        super.OnUpdateTrafficFacility(infoList);
        /**
         * 超过限速时速度显示为警示色
         */
        if (infoList != null && infoList.length > 0) {
            // Only the first facility is checked. A limit of 0 counts as no limit and gives the
            // normal colours. Otherwise, a speed strictly above the limit switches text and
            // background to the warning look: limit 60 with speed 65.5 warns, and 60.0 does not.
            // An empty list leaves the last colours in place.
            AMapNaviTrafficFacilityInfo info = infoList[0];
            if (info.getLimitSpeed() != 0 && currentSpeed > info.getLimitSpeed()) {
                //设置字体颜色
                mTvCurrentSpeed.setTextColor(ResourceUtils.getColor(R.color.nD61481));
                mTvCurrentSpeedUnit.setTextColor(ResourceUtils.getColor(R.color.nD61481));
                //设置背景色
                mLinCurrentSpeed.setBackgroundResource(R.drawable.navi_speed_2);
            } else {
                //设置字体颜色
                mTvCurrentSpeed.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                mTvCurrentSpeedUnit.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                //设置背景色
                mLinCurrentSpeed.setBackgroundResource(R.drawable.navi_speed_1);
            }
        }
    }

    /**
     * Stores the details and derives the entrance flags from the side selected by typeFlag:
     * return-entrance images and remark when true, electronic-fence URLs and entrance remark
     * otherwise. The first URL becomes entranceImageUrl, and tips count only when an image exists
     * too. Null input changes nothing, and nothing here resets the flags to false.
     */
    @Override
    public void onParkingInfo(ParkingDetailsInfoEntity parkingEntry) {
        if (parkingEntry != null) {
            parkingDetails = parkingEntry;
            if (typeFlag) {
                if (parkingEntry.getReturnEntranceImg() != null && parkingEntry.getReturnEntranceImg().size() > 0) {
                    hasEntranceImage = true;
                    entranceImageUrl = parkingEntry.getReturnEntranceImg().get(0);
                    if (!TextUtils.isEmpty(parkingEntry.getReturnEntranceRemark())) {
                        hasEntranceTips = true;
                    }
                }
            } else {
                if (parkingEntry.getElectronicFenceUrl() != null && parkingEntry.getElectronicFenceUrl().size() > 0) {
                    hasEntranceImage = true;
                    entranceImageUrl = parkingEntry.getElectronicFenceUrl().get(0);
                    if (!TextUtils.isEmpty(parkingEntry.getEntranceRemark())) {
                        hasEntranceTips = true;
                    }
                }
            }
        }
    }

    /**
     * Shows the parking entrance photo rather than computing a route. It needs the image flag and
     * a non-empty URL. It shows the photo container, and the tips badge when tips exist, then
     * loads the first image only while isAttached() returns true.
     */
    private void calculateRoute() {
        if (hasEntranceImage && !TextUtils.isEmpty(entranceImageUrl)) {
            if (hasEntranceImage) {
                mRlPhoto.setVisibility(View.VISIBLE);
            }

            if (hasEntranceTips) {
                mLinPhotoTips.setVisibility(View.VISIBLE);
            }

            if (isAttached()) {
                // The load uses the default entrance drawable as both placeholder and error image,
                // with GlideRoundTransform(2). Both listener callbacks return false, so Glide
                // still applies the result to the image view. On success the container is shown
                // again and the entrance animation plays.
                GlideUtils.with(this).load(entranceImageUrl)
                        .placeholder(R.drawable.img_entrance_default)
                        .transform(new GlideRoundTransform(2))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                mRlPhoto.setVisibility(View.VISIBLE);
                                showPhotoEntrance();
                                return false;
                            }
                        })

                        .error(R.drawable.img_entrance_default)
                        .into(mIvPhoto);
            }
        }

    }

    /**
     * 执行入口照片出现动画
     */
    private void showPhotoEntrance() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.navi_exit_in);
        mRlPhoto.startAnimation(anim);
        //执行动画
        float offset = ResourceUtils.getDimension(R.dimen.dimen_84_dip);
        // Slides the speed badge down from 84dip above its resting place over 300 ms, so it moves
        // together with the photo appearing.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -offset, 0);
        animation.setDuration(300L);
        mLinCurrentSpeed.startAnimation(animation);

    }

    /**
     * Ends navigation with result 101. When the app is in the background, typeFlag is set and
     * parking details with tips exist, it shows the arrived entrance guide instead and returns
     * early; that guide sets 101 and finishes on dismiss. In every other case the activity
     * finishes 5 s later. The posted runnable is kept in delayedTask so onDestroy can cancel it.
     */
    @Override
    public void finishNavigation() {
        if (AppStateUtil.isBackground() && typeFlag) {
            if (parkingDetails != null && hasEntranceTips) {
                // Switches the shared details to the return-entrance images and remark before the
                // dialog reads them.
                parkingDetails.setImageUrls(parkingDetails.getReturnEntranceImg());
                parkingDetails.setTips(parkingDetails.getReturnEntranceRemark());
                // Read once and captured by the runnable below. With notifications disabled, an
                // in-app message shows now and the spoken prompt plays 5 s later.
                boolean notificationEnabled = NotificationUtil.isNotificationEnabled(this);

                if (!notificationEnabled) {
                    NotifyMessage notifyMessage = new NotifyMessage();
                    notifyMessage.setTitle("温馨提示");
                    notifyMessage.setContent("您已接近还车网点入口，查看详细网点入口引导");
                    DialogUtil2.showNotifyMessage(this, notifyMessage);
                }
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (!notificationEnabled) {
                            LogUtil.e("==============您已接近环车网点入口，请到示例客户端查看详细网点入口引导===========");
                            navi.playTTS("您已接近环车网点入口，请到示例客户端查看详细网点入口引导", true);
                        }
                    }
                };
                delayedTask = runnable;
                AsyncTaskUtils.delayedRunOnMainThread(runnable, 5000L);
                // On this path the dialog's dismiss listener, not a timer, closes the screen.
                new ParkingGuideDialog.Builder(this)
                        .setParkingInfo(parkingDetails)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                setResult(101);
                                finish();
                            }
                        })
                        .setArrived(true)
                        .setDialogLayer(mDialogLayer)
                        .build()
                        .show();
                return;
            }
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                setResult(101);
                finish();
            }
        };
        delayedTask = runnable;
        AsyncTaskUtils.delayedRunOnMainThread(runnable, 5000L);

    }


    @Override
    public void updatePrice(PriceInfoBean priceInfoBean) {
        // Shows the total fare only when a non-empty total amount is given; otherwise the views
        // keep their previous state.
        if (priceInfoBean == null) return;
        if (!TextUtils.isEmpty(priceInfoBean.getTotalAmount())) {
            mLinYuan.setVisibility(View.VISIBLE);
            mRlPrice.setVisibility(View.VISIBLE);
            mTvPrice.setText(priceInfoBean.getTotalAmount() + " ");

            String activityName = priceInfoBean.getSelectedActivityName();
            String activityNameDesc = priceInfoBean.getSelectedActivityNameDesc();
            // The activity label is hidden only when both name and description are empty.
            if (CheckLogicUtil.isEmpty(activityName) && CheckLogicUtil.isEmpty(activityNameDesc)) {
                mTvActivity.setVisibility(View.GONE);
            } else {
                mTvActivity.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(activityName)) {
                // Name and description are joined by a full-width comma: name A and description B
                // give "A，B", and a description alone is shown by itself.
                mTvActivity.setText(activityName + (TextUtils.isEmpty(activityNameDesc) ? "" : "，" + activityNameDesc));
            } else {
                mTvActivity.setText(TextUtils.isEmpty(activityNameDesc) ? "" : activityNameDesc);
            }
            // measure(0, 0) passes UNSPECIFIED specs, so the price row reports its natural width,
            // which the background image then copies to fit the text.
            mLinPrice.measure(0, 0);
            int priceWidth = mLinPrice.getMeasuredWidth();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvPrice.getLayoutParams();
            layoutParams.width = priceWidth;
            mIvPrice.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void updateOrderInfo(OrderState orderState) {
        LogUtil.e("==========updateOrderInfo========");
        // Resets the price background to a fixed 103dip width, replacing any width set by
        // updatePrice, and hides the yuan label before branching.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvPrice.getLayoutParams();
        layoutParams.width = (int) ResourceUtils.getDimension(R.dimen.dimen_103_dip);
        mIvPrice.setLayoutParams(layoutParams);
        // The countdown object is created once and reused by every later update.
        if (freeWaitCountDown == null) {
            freeWaitCountDown = new FreeWaitCountDown();
        }
        mLinYuan.setVisibility(View.GONE);//默认隐藏
        if (orderState != null) {

            // Only states "01" and "02" reach updateOrderCountdown, and "02" only while
            // openDoorState is not 1. State "01" first sets the free-wait label text and colour.
            switch (orderState.orderState) {
                case "01":
                    mTvActivity.setText(R.string.free_cost_wait);
                    mTvActivity.setTextColor(Color.parseColor("#272828"));

                    updateOrderCountdown(orderState);
                    break;
                case "02":
                    if (orderState.openDoorState != 1) {
                        updateOrderCountdown(orderState);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 根据订单状态显示等待倒计时
     *
     * @param orderState 订单信息
     */
    private void updateOrderCountdown(OrderState orderState) {

        // For "01" with freeWaitState 1, the free-wait countdown runs while time remains and is
        // cancelled and hidden at zero or below. For "01" with any other freeWaitState, the price
        // is hidden. Any other state, which from updateOrderInfo means "02", tints the background
        // with naac1d7 and shows the end-order fee.
        long freeWaitTime = orderState.freeWaitTime;
        if ("01".equals(orderState.orderState) && orderState.freeWaitState == 1
                && freeWaitTime > 0) {
            LogUtil.e("==========0========");
            mRlPrice.setVisibility(View.VISIBLE);
            mTvPrice.setVisibility(View.VISIBLE);
            mTvActivity.setVisibility(View.VISIBLE);
            // When this countdown ends, loadOrderState is requested for the current order id.
            freeWaitCountDown
                    .setTime(freeWaitTime)
                    .setTextView(mTvPrice)
                    .setTextColor(ResourceUtils.getColor(R.color.n141E25))
                    .start(2, new FreeWaitCountDown.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            getPresenter().loadOrderState(orderId);
                        }
                    });
        } else if ("01".equals(orderState.orderState) && orderState.freeWaitState == 1
                && freeWaitTime <= 0) {
            freeWaitCountDown.cancel();
            mTvPrice.setVisibility(View.INVISIBLE);
            mTvActivity.setVisibility(View.INVISIBLE);
            mRlPrice.setVisibility(View.GONE);
            LogUtil.e("==========1========");
        } else if ("01".equals(orderState.orderState) && orderState.freeWaitState != 1) {
            mTvPrice.setVisibility(View.INVISIBLE);
            mRlPrice.setVisibility(View.GONE);
            mTvActivity.setVisibility(View.INVISIBLE);
        } else {
            LogUtil.e("==========2========");
            mRlPrice.setVisibility(View.VISIBLE);
            mIvPrice.setColorFilter(ResourceUtils.getColor(R.color.naac1d7), PorterDuff.Mode.SRC_ATOP);
            long endOrderTime = orderState.endOrderTime;

            // With endOrderState 1 and time left, a countdown runs with the fee text in the
            // warning colour and reloads the order state on finish; with no time left, everything
            // is cancelled and hidden. Any other endOrderState uses the second fee string and
            // startCounting with no listener, so no reload is requested from it.
            if (orderState.endOrderState == 1) {
                if (endOrderTime > 0) {
                    mTvPrice.setVisibility(View.VISIBLE);
                    mTvActivity.setVisibility(View.VISIBLE);
                    String waitPriceText = orderState.endOrderFee;
                    String waitHtml = String.format(getString(R.string.wait_time_cost), waitPriceText);
                    mTvActivity.setText(waitHtml);
                    mTvActivity.setTextColor(ResourceUtils.getColor(R.color.nD61481));
                    freeWaitCountDown
                            .setTime(endOrderTime).setTextView(mTvPrice)
                            .setTextColor(ResourceUtils.getColor(R.color.nD61481))
                            .start(2, new FreeWaitCountDown.OnFinishListener() {
                                @Override
                                public void onFinish() {
                                    getPresenter().loadOrderState(orderId);
                                }
                            });
                } else {
                    freeWaitCountDown.cancel();
                    mTvPrice.setVisibility(View.INVISIBLE);
                    mTvActivity.setVisibility(View.INVISIBLE);
                }
            } else {
                String waitPriceText = orderState.endOrderFee;
                String waitHtml = String.format(getString(R.string.wait_time_cost_), waitPriceText);
                mTvPrice.setVisibility(View.VISIBLE);
                mTvActivity.setVisibility(View.VISIBLE);
                mTvActivity.setText(waitHtml);
                mTvActivity.setTextColor(ResourceUtils.getColor(R.color.nD61481));
                freeWaitCountDown
                        .setTime(endOrderTime)
                        .setTextView(mTvPrice)
                        .setTextColor(ResourceUtils.getColor(R.color.nD61481))
                        .startCounting(2, (FreeWaitCountDown.CountListener) null);
            }
        }
    }


    @Override
    public void showNaviError(int errorCode) {
        // The default message covers every code not listed. Codes 2 and 15 map to the network
        // message, 4, 14 and 16 to the retry message, and 20 and 26 to the distance-too-long
        // message.
        String errorStr = ResourceUtils.getString(R.string.navi_please_use_third_navi);
        switch (errorCode) {
            case 2:
            case 15:
                errorStr = ResourceUtils.getString(R.string.navi_net_error);
                break;
            case 4:
            case 14:
            case 16:
                errorStr = ResourceUtils.getString(R.string.navi_retry);
                break;
            case 20:
            case 26:
                errorStr = ResourceUtils.getString(R.string.navi_distance_too_long);
                break;
        }

        // The dialog cannot be cancelled by back or outside touch, so its confirm button, which
        // finishes the activity, is the only way out.
        new DarkDialog.Builder(this)
                .setSingleButton(true)
                .setMessage(errorStr)
                .setButtonText(ResourceUtils.getString(R.string.know))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setOnConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        finish();
                    }
                })
                .build().show();

    }

    @Override
    public void setStatusBar() {
        // Makes the status bar fully transparent; the v_bar spacer sized in initViews fills that
        // area.
        StatusBarUtil.setStatusBarFullTransparentNoNavigationBar(this);
    }

    /**
     * 显示路口放大图时，让车标在屏幕中的位置下移
     **/
    private void applyDefaultMapCenter() {
        // Reads the current options and writes them back, so all other view options stay as they
        // were.
        AMapNaviViewOptions viewOptions = naviView.getViewOptions();
        //设置车标所在的点在屏幕的位置比例
        if (DeviceUtil.isTallScreen()) {
            // Uses larger y fractions than applyRaisedMapCenter, 0.77 on tall screens and 0.7
            // otherwise, so the car sits lower while the close-up is shown.
            viewOptions.setPointToCenter(0.5d, 0.77d);
        } else {
            viewOptions.setPointToCenter(0.5d, 0.7d);
        }
        naviView.setViewOptions(viewOptions);
    }

    /**
     * 隐藏路口放大图或切换导航视角后，让车标在屏幕中的位置上移
     **/
    private void applyRaisedMapCenter() {
        AMapNaviViewOptions viewOptions = naviView.getViewOptions();
        //设置车标所在的点在屏幕的位置比例
        if (DeviceUtil.isTallScreen()) {
            // The y fraction is 2/3 on tall screens and 0.6 otherwise, both smaller than the
            // close-up values, so the car sits higher.
            viewOptions.setPointToCenter(0.5d, 0.6666666666666666d);
        } else {
            viewOptions.setPointToCenter(0.5d, 0.6d);
        }
        naviView.setViewOptions(viewOptions);
    }

    private void showNaviSettingDialog() {
        // The listener applies mode and route-preference changes directly to the navi view and the
        // navigator, and each handler returns early if its target is null.
        BottomNavigationDialog naviSettingDialog = new BottomNavigationDialog(this, new NaviSettingListener() {
            @Override
            public void onNaviModeChanged(boolean isStandardMode) {
                if (naviView == null) {
                    return;
                }
                // Standard mode maps to 0 and any other to 1. The raised car point is then applied
                // again for the new view, and tracking records 0 or 2.
                if (isStandardMode) {
                    naviView.setNaviMode(0);
                } else {
                    naviView.setNaviMode(1);
                }
                applyRaisedMapCenter();
                EventTracker.trackNaviMode(isStandardMode ? 0 : 2);
            }

            @Override
            public void onRouteStrategyChanged(boolean hasNoHighWays, boolean hasNoBridges, boolean hasNoTolls, boolean hasNoFreeways) {
                if (navi == null) {
                    return;
                }
                // Builds a comma-joined preference list in fixed order: highways 0, tolls 1,
                // bridges 2, freeways 3. For example, no tolls and no freeways gives "1,3", and no
                // options gives an empty string. The string is used only for tracking.
                StringBuilder filedsBuilder = new StringBuilder();
                if (hasNoHighWays) {
                    filedsBuilder.append("0");
                }
                if (hasNoTolls) {
                    if (filedsBuilder.length() != 0) {
                        filedsBuilder.append(",");
                    }
                    filedsBuilder.append("1");
                }
                if (hasNoBridges) {
                    if (filedsBuilder.length() != 0) {
                        filedsBuilder.append(",");
                    }
                    filedsBuilder.append("2");
                }
                if (hasNoFreeways) {
                    if (filedsBuilder.length() != 0) {
                        filedsBuilder.append(",");
                    }
                    filedsBuilder.append("3");
                }
                String filedStrategyCar = filedsBuilder.toString();
                EventTracker.trackRoutePreference(filedStrategyCar);
                int currentStrategy = 0;
                try {
                    // strategyConvert takes tolls before bridges, an order different from the
                    // callback's parameters. If it throws, currentStrategy stays 0 and the route
                    // is still recalculated with it.
                    currentStrategy = navi.strategyConvert(hasNoHighWays, hasNoTolls, hasNoBridges, hasNoFreeways, true);
                    navi.setMultipleRouteNaviMode(true);
                } catch (Exception e) {
                }
                navi.reCalculateRoute(currentStrategy);
            }
        });
        naviSettingDialog.show();
    }

    /**
     * Slides the exit and cancel buttons in and fades the continue-navigation row from alpha 1 to
     * 0 over 300 ms. continueAnimating blocks back presses and the exit click until the cancel
     * button's in-animation ends; the fade itself is not tracked.
     */
    private void showContinueButtonAnimation() {
        continueAnimating = true;
        Animation exitIn = AnimationUtils.loadAnimation(this, R.anim.navi_exit_in);
        mTvExitNaviClick.startAnimation(exitIn);
        Animation cancelIn = AnimationUtils.loadAnimation(this, R.anim.navi_cancel_in);
        mTvCancelExitNaviClick.startAnimation(cancelIn);
        cancelIn.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                continueAnimating = false;
            }
        });

        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mLinContinueNavigation.setAlpha(value);
            }
        });
        animator.start();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly. It opens the exit panel when that panel is gone
        // and animates it away otherwise, and it is ignored while either animation flag is set;
        // leaving needs the exit button.
        if (!exitAnimating && !continueAnimating) {//正在动画中时屏蔽返回事件
            if (mNavigationExitView.getVisibility() == View.GONE) {
                mNavigationExitView.setVisibility(View.VISIBLE);
                mLinExitNavi.setVisibility(View.VISIBLE);
                showContinueButtonAnimation();
                mNavigationExitView.show();
            } else {
                hideExitButtons();
                mNavigationExitView.hide();
            }
        }
    }


    /**
     * Reverses showContinueButtonAnimation: the buttons animate out and the continue row fades
     * back to alpha 1. Only when the exit button's out-animation ends are the panel and buttons
     * set GONE and exitAnimating cleared.
     */
    private void hideExitButtons() {
        exitAnimating = true;
        Animation exitOut = AnimationUtils.loadAnimation(this, R.anim.navi_exit_exit);
        mTvExitNaviClick.startAnimation(exitOut);
        Animation cancelOut = AnimationUtils.loadAnimation(this, R.anim.navi_cancel_exit);
        mTvCancelExitNaviClick.startAnimation(cancelOut);
        exitOut.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mNavigationExitView.setVisibility(View.GONE);
                mLinExitNavi.setVisibility(View.GONE);
                exitAnimating = false;
            }
        });

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mLinContinueNavigation.setAlpha(value);
            }
        });
        animator.start();
    }

    /**
     * Removes the previous fence overlays first, so a call with an empty id just clears them. It
     * then looks up the stored fence for the parking id in the local greenDAO table; unique()
     * returns null when no row matches and throws when several do. Shape type 1 draws a circle
     * around the GCJ-02 centre, with the radius passed as text. Any other type draws a polygon
     * when a coordinate list exists.
     */
    public void showFence(String parkingId) {
        if (circleFence != null) {
            circleFence.remove();
        }
        if (polygonFence != null) {
            polygonFence.remove();
        }
        if (TextUtils.isEmpty(parkingId)) {
            return;
        }
        if (DalviVoApp.getDbInstance() == null) {
            return;
        }
        AbstractDao eleFenceBeanDao = DalviVoApp.getDbInstance().getEleFenceBeanDao();
        if (eleFenceBeanDao == null) {
            return;
        }

        EleFenceBean parkingShape = (EleFenceBean) eleFenceBeanDao.queryBuilder().where(EleFenceBeanDao.Properties.ParkingId.eq(parkingId)).unique();
        if (parkingShape == null) {
            return;
        }
        // MapDrawUtils overlays are cleared only after a fence record was found, so a missing
        // record leaves them in place.
        MapDrawUtils.clearAllOverlays();
        RangeVoBean rangeVoBean = parkingShape.getRangeVo();
        if (rangeVoBean == null) {
            return;
        }
        if (rangeVoBean.parkingShapeType == 1) {
            PointBean position = parkingShape.centerPosition;
            if (position == null) {
                return;
            }
            circleFence = MapDrawUtils.drawCircleByRadius(map, position.getLatGCJ02(), position.getLngGCJ02(), rangeVoBean.radius + "");
        } else {//多边形
            if (rangeVoBean.coordinateList != null) {
                polygonFence = MapDrawUtils.drawPointBeanFence(map, rangeVoBean.coordinateList);
            }
        }
    }


    /**
     * Opens the home screen and finishes this one. A non-empty state goes into "bundle_data", and
     * the remark is added as "bundle_data_ext1" only when the state equals the literal checked
     * below.
     */
    public void toHome(String orderState, String remark) {
        Intent mIntent = new Intent(this, HomeActivity.class);
        if (!TextUtils.isEmpty(orderState)) {
            mIntent.putExtra("bundle_data", orderState);
            if ("已取消".equals(orderState)) {
                mIntent.putExtra("bundle_data_ext1", remark);
            }
        }
        startActivity(mIntent);
        finish();
    }
}
