/*
 * Runs the overlay UI of the home map screen. It binds the search bar, city selector, filter
 * button, location button, feedback views and entry views through ButterKnife. It also handles
 * callbacks from the home view, the presenter and the marker layer. Most map moves follow one
 * pattern: pick a zoom, call the activity's changePositionAndZoom, then update the city name or
 * call loadParkingList from the AnimationEndCallback. The visibility of the no-car, not-open-city
 * and filter panels is shared state that gates other steps: whether the filter button appears,
 * whether onReset fades the car icon in, and whether isReady lets the bottom bar animate.
 * Subclasses supply onMapLocate, onHomeResume, onSearchClick and onRefreshTab.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.framework.android.util.OnAnimationEnd;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.Analytics;
import com.jaldelin.dalvivo.banner.Banner;
import com.jaldelin.dalvivo.banner.BannerStyle;
import com.jaldelin.dalvivo.banner.listener.ItemClickListener;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.module.home.HomeBottomSheetManager;
import com.jaldelin.dalvivo.module.home.HomeConfig;
import com.jaldelin.dalvivo.module.home.HomeView;
import com.jaldelin.dalvivo.module.home.TabManager;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.anim.ProblemReportAnimator;
import com.jaldelin.dalvivo.module.home.anim.ViewAnimHelper;
import app.home.presenter.HomePresenter;
import com.jaldelin.dalvivo.module.home.model.AdBean;
import com.jaldelin.dalvivo.module.home.model.BIDataBean;
import com.jaldelin.dalvivo.module.home.model.BusinessGroupListBean;
import com.jaldelin.dalvivo.module.home.model.BusinessListBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.model.HomeDataModel;
import com.jaldelin.dalvivo.module.home.model.OverLayEntity;
import com.jaldelin.dalvivo.module.home.model.ParkingNewListRespBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.home.view.BannerDialog;
import com.jaldelin.dalvivo.module.home.view.UpdateCallback;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.MapUtil;
import com.jaldelin.dalvivo.module.map.callback.AnimationEndCallback;
import com.jaldelin.dalvivo.module.map.config.MapHelper;
import com.jaldelin.dalvivo.module.lanlavia.view.LanlaViaDialog;
import com.jaldelin.dalvivo.ui.activity.CityListActivity;
import com.jaldelin.dalvivo.ui.activity.SearchReturnActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.ActionCallback;
import com.jaldelin.dalvivo.util.AnimationEndListener;
import com.jaldelin.dalvivo.util.CarStateUtil;
import com.jaldelin.dalvivo.util.ClickUtil;
import com.jaldelin.dalvivo.util.ConfirmDialog;
import com.jaldelin.dalvivo.util.HandlerUtil;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.jaldelin.dalvivo.util.LoginChecker;
import com.jaldelin.dalvivo.util.NotifyPermissionUtil;
import com.jaldelin.dalvivo.util.ResUtil;
import com.jaldelin.dalvivo.util.SoundUtil;
import com.jaldelin.dalvivo.util.TimerUtil;
import com.jaldelin.dalvivo.util.UpdateChecker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Abstract controller for the map tab. The constructors pass the activity, map, presenter, root
 * view and model up to TabManager, and the class implements HomeViewCallback so the home view can
 * push events into it.
 */
public abstract class MapUiManager extends TabManager implements HomeView.HomeViewCallback {
    public LatLng centerLatLng;

    /**
     * Used as the shared element named top_head when openSearchPage starts the search page on
     * Lollipop and later.
     */
    @BindView(R.id.transitionView)
    View transitionView;

    /**
     * Hidden while a search result is shown in the result bar. It comes back on back press, and
     * 500 ms after the title bar swap animation ends.
     */
    @BindView(R.id.iv_SearchAddr)
    View search;
    @BindView(R.id.cv_title)
    View mCvTitle;//搜索返回框
    /**
     * Shows the title of the selected search result, and its text is sent as the address extra
     * when search is reopened with content.
     */
    @BindView(R.id.et_search)
    TextView tv_SearchAddr;
    @BindView(R.id.tv_SelectCity)
    TextView tv_SelectCity;
    @BindView(R.id.tv_cancel)
    TextView tv_Searchcancel;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    /**
     * Several dialogs show this layer before opening and hide it in their dismiss listeners;
     * showCancelOrderDialog hands it to the dialog builder instead.
     */
    @BindView(R.id.dialog_layer)
    View mDialogLayer;//用于弹窗下底层遮盖使用
    /**
     * Shown by onEnter unless the not-open-city panel is visible, and hidden by onExit and by
     * not-open mode. Its background swaps while loading.
     */
    @BindView(R.id.main_function_filter)
    View mFilterBtn;
    @BindView(R.id.main_filter_iv)
    ImageView mFilterIv;
    /**
     * Its visibility is what isReady reports. While it is visible, onReset fades the car icon out.
     */
    @BindView(R.id.main_bottom_filter_layout)
    View mFilterLayout;//筛选类型
    /**
     * Spins while the menu is shown. Its image swaps between the refresh icon and the locate icon
     * on focus change.
     */
    @BindView(R.id.iv_location_icon)
    ImageView mIvLocationIcon;//定位按钮
    @BindView(R.id.ll_UserReort)
    RelativeLayout ll_UserReort;//问题反馈
    @BindView(R.id.img_problemReportOne)
    ImageView img_problemReportOne;
    @BindView(R.id.img_problemReward)
    ImageView img_problemReward;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout mRlBottomLayout;
    /**
     * Shown by onBannerToggle(true). Hiding it through onBannerToggle(false) triggers onReset so
     * the car icon can return.
     */
    @BindView(R.id.ll_no_car)
    View mLlNoCar;//无车
    /**
     * rl_go and rl_goTrucks are the go buttons for tab 0 and tab 2. switchTabAnimation cross-fades
     * between them, and at most one is meant to be visible.
     */
    @BindView(R.id.rl_go)
    RelativeLayout rl_go;
    @BindView(R.id.rl_goTrucks)
    RelativeLayout rl_goTrucks;
    @BindView(R.id.tv_problem_report)
    TextView tv_problem_report;
    /**
     * Reminder bubble over the feedback entry. onRelease shows it once and hides it again after a
     * 3-unit countdown.
     */
    @BindView(R.id.rl_UserReortRemind)
    RelativeLayout rl_UserReortRemind;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    /**
     * When this panel is visible, onEnter and the filter click both return early, so filtering is
     * off in a city that is not open.
     */
    @BindView(R.id.ll_no_open_city)
    View mLlNoOpenCity;//业务不开通界面
    @BindView(R.id.no_open_tv)
    TextView mNoOpenTv;


    /**
     * Built lazily on the first show request and reused after that, so later calls only show or
     * dismiss the same instance.
     */
    MaterialDialog locationDialog2;//定位dialog
    public static boolean isInitialized;
    /**
     * Created on the first filter click, so it is null before that. Every use outside the filter
     * click checks it for null.
     */
    public FilterManager filterManager;
    /**
     * Host activity, kept with its HomeActivity type for calls such as getCurZoom,
     * changePositionAndZoom and getPresenter. It is null-checked before dialogs are shown and
     * before entries are rebuilt.
     */
    private HomeActivity activity;

    /**
     * Holds the running countdown subscription so a new countdown, or the countdown's own
     * completion, can dispose it.
     */
    private Disposable disposable;//倒计时
    /**
     * Loaded from rotate_anim on the first menu show and reused on every later show.
     */
    private Animation locationIconAnimation;//定位图标旋转动画
    /**
     * Snapshot taken in onResumeTab and read later, when the bottom bar animation ends.
     */
    private ReserveCarRespBean reserveCarResp;
    private BannerDialog bannerDialog;
    private ProblemReportAnimator problemReportAnimator;//问题反馈动画
    /**
     * Read once in initView. An empty value hides the feedback entry, and a non-empty value is the
     * base of the feedback page URL.
     */
    private String reportProblemUrl;
    /**
     * Loaded once; onAnimationEnd2 replaces its listener on every call.
     */
    private Animation mainBottomAnimation;

    /**
     * Prepares the views, rebuilds the activity entries from stored data and sets the message
     * badge before calling the onInit hook, so onInit in a subclass sees views already prepared.
     */
    public MapUiManager(HomeActivity activity, View root, AMap aMap, HomeDataModel homeModel, HomePresenter homePresenter) {
        super(activity, aMap, homePresenter, root, homeModel);
        this.activity = activity;
        initView();
        refreshEntryViews();
        updateMenuMsgVisibility();
        onInit();
    }

    /**
     * Empty hook for subclasses. Only the first constructor calls it, as its last step.
     */
    public void onInit() {
    }

    /**
     * Puts the screen into its default map state: map, bottom bar and entry container shown,
     * mLinRoot hidden, not-open panel hidden, go buttons hidden.
     */
    private void initView() {
        homeActivity.getMapView().setVisibility(View.VISIBLE);
        mMainBottom.setVisibility(View.VISIBLE);
        ll_containerView.setVisibility(View.VISIBLE);
        mLinRoot.setVisibility(View.GONE);
        mBottomSheetLayout.setVisibility(View.VISIBLE);
        // With hasContent false, switchMode only hides the not-open panel, and it does so on the
        // UI thread.
        switchMode(false, false);
        // 3 is neither tab 0 nor tab 2, so both go buttons end up hidden whichever branch
        // switchTabAnimation takes.
        switchTabAnimation(3);
        problemReportAnimator = new ProblemReportAnimator(img_problemReportOne, img_problemReward);
        mainBottomAnimation = AnimationUtils.loadAnimation(activity, R.anim.tanslate_y);
        reportProblemUrl = HomeConfig.getInstance().getReportProblemUrl();
        // Hiding the entry when the URL is empty also blocks the reminder in onRelease, which
        // requires the entry to be visible.
        if (TextUtils.isEmpty(reportProblemUrl)) {
            ll_UserReort.setVisibility(View.GONE);
        }
        if (!CarStateUtil.isHomeShown()) {
            CarStateUtil.setHomeShown(true);
        }
    }

    @Override
    public void onRelease() {
        //问题反馈
        String title = HomeConfig.getInstance().getReportProblemTitle();
        // The reminder bubble needs a title, a visible feedback entry and no earlier reminder. The
        // shown flag is saved before the countdown starts, so it appears at most once across calls
        // until that flag is reset.
        if (!TextUtils.isEmpty(title) && ll_UserReort.getVisibility() == View.VISIBLE && !CarStateUtil.isReportRemindShown()) {
            tv_problem_report.setText(title);
            rl_UserReortRemind.setVisibility(View.VISIBLE);
            CarStateUtil.setReportRemindShown(true);
            // The bubble hides itself when this countdown completes. Meanwhile the animator plays
            // on the feedback icons.
            subscribeTimer(3);
            problemReportAnimator.start();
        }
    }

    /**
     * Counts down through TimerUtil for time units and hides the reminder bubble on completion.
     * Ticks and errors are not handled; only completion hides the bubble.
     */
    private void subscribeTimer(int time) {

        // Disposes any countdown still running, so an earlier timer cannot hide the bubble before
        // the new one finishes.
        if (disposable != null && (!disposable.isDisposed())) {
            disposable.dispose();
        }
        TimerUtil.countdown(time)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is stored as soon as it starts. That is what lets the
                        // next subscribeTimer call, or onComplete, dispose it.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Integer aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        rl_UserReortRemind.setVisibility(View.GONE);
                        if (disposable != null && (!disposable.isDisposed())) {
                            disposable.dispose();
                        }
                    }
                });
    }

    /**
     * Returns the activity's bottomSheetManager as it is. It can be null, and several methods here
     * check for that before use.
     */
    public HomeBottomSheetManager getBottomSheetManager() {
        return homeActivity.bottomSheetManager;
    }

    /**
     * Subclass hook run when the location button is tapped.
     */
    public abstract void onMapLocate();

    /**
     * Subclass hook run when either go button is tapped.
     */
    public abstract void onHomeResume();

    @Override
    public void showLocationDialog(boolean isShow) {
        // With no network, only a toast appears and the dialog is left as it is, even when the
        // call asks to hide it.
        if (!EnvUtil.isNetworkEnable()) {
            showToast(getString(R.string.network_not_enable));
            return;
        }
        // A hide request before any dialog exists has nothing to dismiss, so it returns without
        // building one.
        if (locationDialog2 == null && !isShow) {
            return;
        }
        if (locationDialog2 == null) {
            locationDialog2 = DialogUtil.creatBaseDialog(
                    activity,
                    ResUtil.getString(R.string.dialog_title),
                    ResUtil.getString(R.string.need_location),
                    getString(R.string.permission_setting),
                    getString(R.string.permission_cancel)).getBuilder()
                    .onPositive((dialog, which) -> {
                        // The positive button opens the system location source settings; the
                        // negative button only closes the dialog.
                        openLocationSettings2();
                    })
                    .build();

        }
        if (locationDialog2 != null) {
            if (isShow) {
                // Show and dismiss run only while the activity reports that it is attached, and
                // only when the dialog is not already in the target state.
                if (!locationDialog2.isShowing() && activity != null && activity.isAttached()) {
                    locationDialog2.show();
                }
            } else {
                if (locationDialog2.isShowing() && activity != null && activity.isAttached()) {
                    locationDialog2.dismiss();
                }
            }
        }
    }

    private void openLocationSettings2() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startIntent(intent);
    }

    /**
     * 周边停车点加载完成
     */
    @Override
    public void onParkingListLoaded(ParkingNewListRespBean body) {
        if (body != null) {//停车点总数量
            List<OverLayEntity> parkingList = body.getParkingMapVoList();
            int totalParking = 0;
            if (parkingList != null) {
                totalParking = parkingList.size();
            }
        }
    }

    /**
     * Same setup as the first constructor, but it also passes type to TabManager and does not call
     * onInit.
     */
    public MapUiManager(HomeActivity activity, View root, AMap aMap, HomeDataModel homeModel, HomePresenter homePresenter, int type) {
        super(activity, aMap, homePresenter, root, homeModel, type);
        this.activity = activity;
        initView();
        refreshEntryViews();
        updateMenuMsgVisibility();
    }

    /**
     * Opens the search page for a result. With haveContent, the selected city's code, the city
     * label and the current search text are added, so the page can open prefilled. These extras
     * are skipped when no city is selected.
     */
    private void openSearchPage(boolean haveContent) {
        Analytics.trackSearchClick();
        Intent intent = new Intent(activity, SearchReturnActivity.class);
        intent.putExtra("activity", "HomeActivity");
        if (haveContent) {
            CityEntity cityEntity = homeModel.getSelectedCity();
            String address = tv_SearchAddr.getText().toString();
            String name = tv_SelectCity.getText().toString();
            if (cityEntity != null) {
                intent.putExtra("cityCode", cityEntity.getCityCode());
                intent.putExtra("cityName", name);
                intent.putExtra("address", address);
            }
        }
        // On Lollipop and later the search bar moves across as the top_head shared element; older
        // versions start without a transition. Both branches use request code 3017, so the result
        // comes back under the same code either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions optionsCompat =
                    ActivityOptions.makeSceneTransitionAnimation(activity, transitionView, "top_head");
            ActivityCompat.startActivityForResult(activity, intent, 3017, optionsCompat.toBundle());
        } else {
            activity.startActivityForResult(intent, 3017);
        }
    }

    @Override
    public void onBackPressed() {
        // Restores the search icon. Then, only with a valid location, moves the camera back to the
        // user's position and reloads parking at the model's query point once the move ends.
        search.setVisibility(View.VISIBLE);
        if (LocationManager.getInstance().isLocationValid()) {
            float curZoom = activity.getCurZoom();
            // Zoom mode 2 keeps the current zoom; any other mode snaps back to the default zoom.
            float zoom = MapHelper.zoomMode == 2 ? activity.getCurZoom() : MapHelper.defaultZoom;
            setCityName(LocationManager.getInstance().getCity());
            activity.changePositionAndZoom(LocationManager.getInstance().getCurLatLng(), zoom, new AnimationEndCallback() {
                @Override
                public void onEnd() {
                    activity.getPresenter().loadParkingList(homeModel.getQueryLat(),
                            homeModel.getQueryLon(), homeModel.getQueryCityCode(), true,
                            homeModel.getQueryFilter());
                }
            });
        }
    }

    @Override
    public void onPreStart(Intent intent) {
        if (null == intent) return;
        final String bundleData = intent.getStringExtra("bundle_data");

        // Calling equals on the literal lets a missing extra fall through every branch without an
        // exception.
        if ("已取消".equals(bundleData)) {
            handleOrderIntent(intent);
        } else if ("已支付".equals(bundleData)) {
            showToast(getString(R.string.back_in_the_car_success));
        } else if ("REQ_ORDER".equals(bundleData)) {
            homeActivity.reqOrder = true;
        } else if ("免费还车".equals(bundleData)) {
            handleOrderIntent(intent);
        } else if ("已预订".equals(bundleData)) {
            if (isActive()) {
                activity.onMapClick(null);
            }
        } else if ("order_remote_settlement".equals(bundleData)) {
            showToast(getString(R.string.remote_settlement));
        }
    }

    /**
     * Reads the status and two extra fields and forwards them to onOrderStatus as the violation
     * count and the feedback URL. The status is checked again here, so only the two order statuses
     * reach the dialog.
     */
    private void handleOrderIntent(Intent intent) {
        String orderStatus = intent.getStringExtra("bundle_data");
        String orderExt = intent.getStringExtra("bundle_data_ext");
        String orderExt1 = intent.getStringExtra("bundle_data_ext1");
        if (TextUtils.isEmpty(orderStatus)) return;
        switch (orderStatus) {
            case "已取消":
            case "免费还车":
                onOrderStatus(orderStatus, orderExt, orderExt1);
                break;
            default:
                break;
        }
    }

    protected void locateAndZoom(LatLng center) {
        // Needs a current fix; without one nothing happens.
        AMapLocation location = LocationManager.getInstance().getCurLocation();
        if (location == null) return;

        float zoom = MapHelper.defaultZoom;

        // Reference comparison. Only when center is the same object the activity returns as its
        // center is the camera left still and parking reloaded at once. An equal but separate
        // LatLng takes the move branch.
        if (activity.getCenterLatLng() == center) {
            Analytics.trackLocate(0, 1);
            activity.getPresenter().loadParkingList(homeModel.getQueryLat(),
                    homeModel.getQueryLon(), homeModel.getQueryCityCode(), false,
                    homeModel.getQueryFilter());
        } else {
            // Flies to the fix at default zoom. On arrival it sets the city name, then either
            // refreshes the city (city not open, isCityBack set to 2) or reloads parking, and in
            // both cases tells the presenter it has located.
            activity.changePositionAndZoom(location.getLatitude(), location.getLongitude(), zoom, new AnimationEndCallback() {
                @Override
                public void onEnd() {
                    String cityName = location.getCity();
                    setCityName(cityName);
                    if (!homeModel.isCityOpen()) {
                        homeActivity.isCityBack = 2;
                        activity.getPresenter().refreshCity();
                        // The second analytics argument is 1 when the city is not open, and also
                        // when the camera was not moved; it is 0 when parking loads after a move.
                        Analytics.trackLocate(0, 1);
                    } else {
                        Analytics.trackLocate(0, 0);
                        activity.getPresenter().loadParkingList(homeModel.getQueryLat(),
                                homeModel.getQueryLon(), homeModel.getQueryCityCode(), false,
                                homeModel.getQueryFilter());
                    }
                    homePresenter.onLocated();
                }
            });
        }
    }

    @Override
    public void onReset() {
        String cityCode = LocationManager.getInstance().getCityCode();
        // The car icon fades in only when every check passes: valid location, a city code equal to
        // the activity's, nearby mode, display mode 2, no selected overlay, and neither the no-car
        // panel nor the filter layout visible. Any failed check fades it out; for example, opening
        // the filter layout makes the next onReset hide the icon.
        if (LocationManager.getInstance().isLocationValid() && !TextUtils.isEmpty(cityCode)
                && cityCode.equals(activity.getCityCode()) && homeModel.isNearbyMode()
                && MapHelper.displayMode == 2 && homeModel.getSelectedOverlay() == null && mLlNoCar.getVisibility() != View.VISIBLE && mFilterLayout.getVisibility() != View.VISIBLE) {

            fadeInCarIcon();
        } else {
            fadeOutCarIcon();
        }
    }

    @Override
    public void onTabHidden() {
        // Collapses the sheet when the tab is hidden, if the activity has a sheet manager.
        if (homeActivity.bottomSheetManager != null) {
            homeActivity.bottomSheetManager.collapseSheet();
        }
    }

    private void fadeInCarIcon() {
        // Runs on the UI thread and acts only for tab 0 (the null view) or tab 2 (the go view);
        // other tabs leave both views alone. A view that is already visible is skipped, so
        // repeated calls do not restart the 500 ms fade.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int carState = CarStateUtil.getCurrentTab();
                if (carState == 0) {
                    if (getNullView().getVisibility() != View.VISIBLE) {
                        // The view is made visible before the alpha starts at 0, so it fades up
                        // from transparent instead of popping in.
                        getNullView().setVisibility(View.VISIBLE);
                        //添加渐变动画
                        if (fadeInAnimation == null) {
                            // Created on first use and reused after that; the 500 ms duration is
                            // set only here.
                            fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                            fadeInAnimation.setDuration(500);
                        }
                        getNullView().setAnimation(fadeInAnimation);
                        getNullView().startAnimation(fadeInAnimation);
                    }
                } else if (carState == 2) {
                    if (getGoView().getVisibility() != View.VISIBLE) {
                        getGoView().setVisibility(View.VISIBLE);
                        if (fadeInAlternateAnimation == null) {
                            fadeInAlternateAnimation = new AlphaAnimation(0.0f, 1.0f);
                            fadeInAlternateAnimation.setDuration(500);
                        }
                        getGoView().setAnimation(fadeInAlternateAnimation);
                        getGoView().startAnimation(fadeInAlternateAnimation);
                    }
                }
            }
        });
    }

    public void fadeOutCarIcon() {
        // Mirror of fadeInCarIcon with a 300 ms fade. The view is set GONE only in the end
        // listener, so it stays VISIBLE while it fades. A second call during the fade therefore
        // passes the check and restarts the animation.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int carState = CarStateUtil.getCurrentTab();
                if (carState == 0) {
                    if (getNullView().getVisibility() != View.GONE) {
                        if (fadeOutAnimation == null) {
                            fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
                            fadeOutAnimation.setDuration(300);
                            // The listener is attached once, at creation, because the same
                            // animation object is reused for every fade-out of this view.
                            fadeOutAnimation.setAnimationListener(new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    getNullView().setVisibility(View.GONE);
                                }
                            });
                        }
                        getNullView().setAnimation(fadeOutAnimation);
                        getNullView().startAnimation(fadeOutAnimation);
                    }
                } else if (carState == 2) {
                    if (getGoView().getVisibility() != View.GONE) {
                        if (fadeOutAlternateAnimation == null) {
                            fadeOutAlternateAnimation = new AlphaAnimation(1.0f, 0.0f);
                            fadeOutAlternateAnimation.setDuration(300);
                            fadeOutAlternateAnimation.setAnimationListener(new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    getGoView().setVisibility(View.GONE);
                                }
                            });
                        }
                        getGoView().setAnimation(fadeOutAlternateAnimation);
                        getGoView().startAnimation(fadeOutAlternateAnimation);
                    }
                }
            }
        });
    }

    /**
     * Cached fades, one in/out pair per tab view, each built on first use.
     */
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    private AlphaAnimation fadeInAlternateAnimation;
    private AlphaAnimation fadeOutAlternateAnimation;

    @Override
    public void onEnter() {
        // The filter button stays hidden while the not-open-city panel is showing.
        if (mLlNoOpenCity.getVisibility() == View.VISIBLE) {
            return;
        }
        mFilterBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExit() {
        mFilterBtn.setVisibility(View.GONE);
    }

    @Override
    public void onStateToggle(boolean isShow) {
        // Forwards to markerManager.refresh with the given flag. onBusinessGroupMarker calls this
        // with true after zooming in.
        markerManager.refresh(isShow, false, null);
    }

    @Override
    public void onParkingMarker(Marker marker, ParkingListBean parking) {
        // The selection sound plays on the handler, so the rest of this method runs first.
        HandlerUtil.post(new Runnable() {
            @Override
            public void run() {
                SoundUtil.play(R.raw.selecter_car);
            }
        });
        // MapHelper selects the parking first; after that the model's previously selected marker
        // is reset and cleared, and the parking name and form description go into the sheet.
        getMapHelper().selectParking(marker, parking);

        MapUtil.resetMarker(homeModel.getSelectedMarker());
        homeModel.setSelectedMarker((Marker) null);

        homeActivity.bottomSheetManager.setParkingAddress(parking.getParkingName(), parking.getParkingFormDesc());
    }

    @Override
    public void onBusinessGroupMarker(Marker marker, BusinessGroupListBean businessGroupList) {
        // Uses the default zoom when the model has no business groups (null or empty) and the
        // group zoom otherwise, then refreshes markers through onStateToggle(true) once the camera
        // arrives.
        float curZoom = MapHelper.groupZoom;
        float zoom = curZoom;
        if (homeModel.getBusinessGroups() == null || homeModel.getBusinessGroups().size() <= 0) {
            zoom = MapHelper.defaultZoom;
        } else {
            zoom = MapHelper.groupZoom;
        }
        activity.changePositionAndZoom(businessGroupList.getLat(), businessGroupList.getLon(), zoom, new AnimationEndCallback() {
            @Override
            public void onEnd() {
                onStateToggle(true);
            }
        });
    }


    @Override
    public void onBusinessMarker(Marker marker, BusinessListBean business) {
        // Centers on the business at default zoom, then loads parking for the model's query point.
        activity.changePositionAndZoom(business.getLat(), business.getLon(), MapHelper.defaultZoom, () -> {
            activity.getPresenter().loadParkingList(homeModel.getQueryLat(), homeModel.getQueryLon(), homeModel.getQueryCityCode(), false,
                    homeModel.getQueryFilter());
        });
    }

    @Override
    public void onCityMarker(Marker marker, CityEntity entity) {
        // Stores the city as the selected one and then runs onVisibilityChange(true), which flies
        // to that city and loads parking.
        homeModel.setSelectedCity(entity);
        onVisibilityChange(true);
    }

    @Override
    public void onResumeTab() {
        // The reservation response is read from the model now. Tracking, showing reserved cars and
        // wiring the sheet actions all wait until onAnimationEnd2 calls back.
        reserveCarResp = homeModel.getReserveCarResp();
        onAnimationEnd2(new OnAnimationEnd() {
            @Override
            public void onAnimationEnd() {
                Analytics.trackReserveCar(homeModel.getSelectedParking(), reserveCarResp);
                homeActivity.bottomSheetManager.showReserveCars(reserveCarResp);
                homeActivity.bottomSheetManager.setOnSheetActionListener(new HomeBottomSheetManager.OnSheetActionListener() {
                    @Override
                    public void onParkingAction() {
                        // Both sheet actions send a user without a token to the login screen
                        // instead of acting.
                        if (TextUtils.isEmpty(CarStateUtil.getToken())) {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            startIntent(intent);
                            return;
                        }
                        // Opens a remind for the selected parking; nothing happens when no parking
                        // is selected.
                        ParkingListBean parking = homeModel.getSelectedParking();
                        if (parking != null) {
                            activity.getPresenter().openRemind(parking.getParkingId());
                        }
                    }

                    @Override
                    public void onCancelAction() {
                        if (TextUtils.isEmpty(CarStateUtil.getToken())) {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            startIntent(intent);
                        } else {
                            showCancelOrderDialog();
                        }
                    }
                });
            }
        });
    }

    private void showCancelOrderDialog() {
        // Confirmation dialog drawn over the mask layer. The positive button, labelled with
        // btn_cancel, cancels the remind for the selected parking; the negative button only closes
        // the dialog.
        new LanlaViaDialog.Builder(activity)
                .setMaskView(mDialogLayer)
                .setTitle(ResUtil.getString(R.string.dialog_title))
                .setShowTitle(true)
                .setCancelable(true)
                .setButtonMode(1)
                .setMessage(ResUtil.getString(R.string.close_remind_message))
                .setPositiveText(ResUtil.getString(R.string.btn_cancel))
                .setNegativeText(ResUtil.getString(R.string.no_cancel))
                .setPositiveListener(new LanlaViaDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        dialog.dismiss();
                        ParkingListBean parking = homeModel.getSelectedParking();
                        if (parking != null) {
                            activity.getPresenter().cancelRemind(parking.getParkingId());
                        }
                    }
                })
                .setNegativeListener(new LanlaViaDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    private void showLocationPermissionDialog() {
        // Shown from onTitleChange when notifications are disabled. The positive button opens the
        // settings details screen for this app's package; the negative button only closes the
        // dialog.
        new LanlaViaDialog.Builder(activity)
                .setMaskView(mDialogLayer)
                .setTitle(ResUtil.getString(R.string.dialog_title))
                .setShowTitle(true)
                .setCancelable(true)
                .setButtonMode(1)
                .setMessage(ResUtil.getString(R.string.remind_not_open))
                .setPositiveText(ResUtil.getString(R.string.open_remind))
                .setNegativeText(ResUtil.getString(R.string.temporarily_open))
                .setPositiveListener(new LanlaViaDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        dialog.dismiss();
                        Uri packageURI = Uri.parse("package:" + DalviVoApp.getMyApplication().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startIntent(intent);
                    }
                })
                .setNegativeListener(new LanlaViaDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    @Override
    public void onMenuToggle(final boolean isShown) {
        // Posted to the handler. While the menu is shown, the location icon spins with rotate_anim
        // at a constant rate from the linear interpolator. On hide, the animation is cleared.
        HandlerUtil.post(new Runnable() {
            @Override
            public void run() {
                if (isShown) {
                    if (locationIconAnimation == null) {
                        locationIconAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim);
                        LinearInterpolator lin = new LinearInterpolator();
                        locationIconAnimation.setInterpolator(lin);
                    }
                    mIvLocationIcon.startAnimation(locationIconAnimation);
                } else {
                    mIvLocationIcon.clearAnimation();
                }
            }
        });
    }

    @Override
    public void onFocusChange(boolean isTop) {
        // At the top, the location button shows the refresh icon; otherwise it shows the locate
        // icon.
        HandlerUtil.post(() -> {
            if (isTop) {
                mIvLocationIcon.setImageResource(R.drawable.icon_renovate_homepage);
            } else {
                mIvLocationIcon.setImageResource(R.drawable.icon_location_homepage);
            }
        });
    }

    public void updateTitleBar(final boolean hide) {
        // hide=true hides the banner and the entry container at once, with no animation.
        if (hide) {
            banner.setVisibility(View.GONE);
            ll_containerView.setVisibility(View.GONE);
        } else {
            ll_containerView.setVisibility(View.VISIBLE);

            // Only when the result bar is showing: the bar animates out and is set GONE, then
            // home_head animates in, and 500 ms after that the search icon returns. With the bar
            // already hidden, only the container is shown.
            if (mCvTitle.getVisibility() == View.VISIBLE) {

                Animation menuInAnim = AnimationUtils.loadAnimation(activity, R.anim.exit_top_out);
                menuInAnim.setAnimationListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mCvTitle.setVisibility(View.GONE);
                        home_head.setVisibility(View.VISIBLE);

                        Animation menuInAnim = AnimationUtils.loadAnimation(activity, R.anim.exit_top_in);
                        menuInAnim.setAnimationListener(new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                HandlerUtil.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Null check, because this runs 500 ms later from a posted
                                        // runnable.
                                        if (null != search) search.setVisibility(View.VISIBLE);
                                    }
                                }, 500);
                            }
                        });

                        home_head.setAnimation(menuInAnim);
                        home_head.startAnimation(menuInAnim);
                    }
                });

                mCvTitle.setAnimation(menuInAnim);
                mCvTitle.startAnimation(menuInAnim);
            }
        }
    }

    @Override
    public void onTitleChange(String title) {
        // Tells the sheet that a remind was added, using title. If notifications are disabled, it
        // prompts the user to open settings.
        if (homeActivity.bottomSheetManager != null) {
            homeActivity.bottomSheetManager.onRemindAdded(title);
        }
        if (!NotifyPermissionUtil.isNotificationEnabled()) {
            showLocationPermissionDialog();
        }
    }

    @Override
    public void onCityChanged(String city) {
        // Passes city to the sheet as the text for a cancelled remind.
        if (homeActivity.bottomSheetManager != null) {
            homeActivity.bottomSheetManager.onRemindCanceled(city);
        }
    }

    @Override
    public void onLoadingChange(boolean isLoading) {
        // The filter button shows its hover background while loading and its normal background
        // otherwise.
        if (isLoading) {
            mFilterBtn.setBackgroundResource(R.drawable.icon_bg_hover_home);
        } else {
            mFilterBtn.setBackgroundResource(R.drawable.icon_bg_home_page);
        }

    }

    @Override
    public void onRefresh() {
        DalvivoPoiItem dalvivoPoiItem = homeModel.getPoiItem();
        // Without a stored search result nothing changes. Otherwise the result bar replaces
        // home_head and the search icon.
        if (null == dalvivoPoiItem) return;
        mCvTitle.setVisibility(View.VISIBLE);//切换搜索回显搜索框
        home_head.setVisibility(View.INVISIBLE);
        search.setVisibility(View.GONE);
        String cityName = dalvivoPoiItem.getCityName();
        if (!TextUtils.isEmpty(cityName)) {
            tv_SelectCity.setText(cityName);
        }
        String title = dalvivoPoiItem.getTitle();
        if (!TextUtils.isEmpty(title)) {
            tv_SearchAddr.setText(title);
            // The clear button appears only when the result has a title.
            ll_delete.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(cityName)) {
            setCityName(cityName);
        }
        // Marks the screen blocked and hides the title bar. The cancel button later sets blocked
        // back to false and restores it.
        blocked = true;
        updateTitleBar(blocked);

        float zoom = MapHelper.defaultZoom;
        // Flies to the search result at default zoom and then calls loadParkingList(2).
        activity.changePositionAndZoom(dalvivoPoiItem.getLat(), dalvivoPoiItem.getLon(), zoom, new AnimationEndCallback() {
            @Override
            public void onEnd() {
                activity.getPresenter().loadParkingList(2);
            }
        });

    }

    @Override
    public void onVisibilityChange(boolean isShow) {
        // The go buttons are re-evaluated for the current tab on every call, before either branch
        // runs.
        switchTabAnimation(CarStateUtil.getCurrentTab());
        if (isShow) {
            if (filterManager != null) {
                // Tells the filter manager the city changed, if one has been created.
                filterManager.cityChanged = true;
            }
            CityEntity cityEntity = homeModel.getSelectedCity();
            if (cityEntity != null) {
                setCityName(cityEntity.cityName);
                float curZoom = activity.getCurZoom();
                // Keeps the current zoom and calls loadParkingList(1) on arrival. With no selected
                // city, the camera does not move.
                activity.changePositionAndZoom(cityEntity.lat, cityEntity.lon, curZoom, new AnimationEndCallback() {
                    @Override
                    public void onEnd() {
                        activity.getPresenter().loadParkingList(1);
                    }
                });
            }
        } else {
            float zoom;

            AMapLocation location = LocationManager.getInstance().getCurLocation();
            // Without a current fix, the return-to-location branch does nothing after the go
            // buttons are updated.
            if (location == null) return;
            float curZoom = activity.getCurZoom();
            // Display mode 2 keeps the current zoom; any other mode resets it, so a user zoomed
            // out in mode 1 snaps back to the default zoom.
            if (MapHelper.displayMode != 2) {
                zoom = MapHelper.defaultZoom;
            } else {
                zoom = curZoom;
            }
            activity.changePositionAndZoom(location.getLatitude(), location.getLongitude(), zoom, new AnimationEndCallback() {
                @Override
                public void onEnd() {
                    String city = location.getCity();
                    setCityName(city);
                }
            });
        }
    }

    @Override
    public void onAnimationEnd2(OnAnimationEnd onAnimationEnd) {
        // Posted to the handler. When isReady, the bottom bar plays mainBottomAnimation, and the
        // filter refresh, the callback and onReset all wait for it to end. Otherwise the callback
        // and onReset run at once and the filter refresh is skipped.
        HandlerUtil.post(new Runnable() {
            @Override
            public void run() {
                if (isReady()) {
                    // The listener is replaced on every call, so when calls overlap only the
                    // listener set last fires at the animation's end.
                    mainBottomAnimation.setAnimationListener(new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (filterManager != null) {
                                filterManager.refresh();
                            }
                            if (onAnimationEnd != null) {
                                onAnimationEnd.onAnimationEnd();
                            }
                            onReset();
                        }
                    });
                    mMainBottom.startAnimation(mainBottomAnimation);
                } else {
                    if (onAnimationEnd != null) {
                        onAnimationEnd.onAnimationEnd();
                    }
                    onReset();
                }
            }
        });
    }


    @Override
    public void onPause() {
        // A new banner dialog is built on each call unless the previous one is still showing,
        // replacing the field. It is shown only when the activity is not finishing and is attached.
        if (bannerDialog != null && bannerDialog.isShowing()) {
            return;
        }
        bannerDialog = new BannerDialog.Builder(activity)
                .setData(homeModel.getAdList())
                .setStyle(BannerStyle.DEFAULT)
                .setOnBannerClickListener(new BannerDialog.OnBannerClickListener() {
                    @Override
                    public void onClick() {

                    }
                })
                .setOnItemClickListener((ItemClickListener<AdBean>) (position, entity) -> {
                    // Null items and empty URLs do nothing.
                    if (null == entity) return;
                    Analytics.trackBannerClick(entity.id, position);
                    String url = entity.actionUrl;
                    if (!TextUtils.isEmpty(url)) {
                        // App router URLs open through Routers with the app's callback, tel: URLs
                        // open the dialer in a new task, alipays: URLs are parsed as intent URIs,
                        // and anything else opens in WebActivity.
                        if (EnvUtil.isDalvivoRouter(url)) {
                            Routers.open(activity, Uri.parse(url), DalviVoApp.getMyApplication().provideRouterCallback());
                        } else if (url.startsWith("tel:")) {
                            Intent intentTel = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                            intentTel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startIntent(intentTel);
                        } else if (url.startsWith("alipays:")) {
                            // Any exception from parsing or starting the intent is caught and
                            // ignored, so the tap has no visible effect.
                            try {
                                Intent alipay = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                alipay.addCategory(Intent.CATEGORY_BROWSABLE);
                                // The category is added and the component cleared, so the intent
                                // resolves through browsable activities rather than a component
                                // named inside the URI.
                                alipay.setComponent(null);
                                startIntent(alipay);
                            } catch (Exception ignored) {
                            }
                        } else {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("url", url);
                            startIntent(intent);
                        }
                    }
                }).build();
        // The dialog is shown only while the activity is attached and not finishing.
        if (!activity.isFinishing() && bannerDialog != null && !bannerDialog.isShowing() && activity.isAttached()) {
            bannerDialog.show();
        }
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        // Order matters here. reqOrder is cleared first, so onPreStart may set it to true for
        // "REQ_ORDER" before onPostStart handles a parkingId jump.
        homeActivity.reqOrder = false;
        onPreStart(intent);
        onPostStart(intent);
    }

    @Override
    public void onSlideOffset(float slideOffset) {
        // Needs a current location; without one this does nothing.
        if (LocationManager.getInstance() == null || LocationManager.getInstance().getCurLocation() == null)
            return;
        // Returns the view to the user's position, hides the location dialog and refreshes the
        // city before moving the camera, with slideOffset passed as the zoom argument.
        onVisibilityChange(false);
        showLocationDialog(false);
        homePresenter.refreshCity();
        homeActivity.changePositionAndZoom(LocationManager.getInstance().getAMapLat(), LocationManager.getInstance().getAMapLon(),
                slideOffset, () -> {
                    // Once the camera arrives, runs the update check. Only on success does it load
                    // the user's order, passing the reqOrder flag that onPreStart may have set.
                    new UpdateChecker(homeActivity).check("UPDATE_TAG", "", "", "", new UpdateCallback() {
                        @Override
                        public void onSuccess() {
                            homePresenter.loadUserOrder(homeActivity.reqOrder);
                        }
                    });
                });
    }

    @Override
    public void onStop() {
        // Restarts the banner's autoplay only while the banner dialog is showing.
        if (bannerDialog != null && bannerDialog.isShowing()) {
            Banner banner = bannerDialog.getBanner();
            if (banner != null) {
                banner.startAutoPlay();
            }
        }
        // Refreshes the selected parking in the sheet with the flag false, but only when the sheet
        // manager exists, the sheet is shown, and the selected parking has a non-empty id.
        if (homeActivity.bottomSheetManager != null) {
            if (homeModel != null && homeModel.getSelectedParking() != null) {
                if (!TextUtils.isEmpty(homeModel.getSelectedParking().getParkingId())) {
                    if (homeActivity.bottomSheetManager.isSheetShown()) {
                        homeActivity.bottomSheetManager.refreshParking(homeModel.getSelectedParking().getParkingId(), false);
                    }
                }
            }
        }
    }

    @OnClick({R.id.tv_SelectCity, R.id.ll_UserReort, R.id.iv_service, R.id.cv_title, R.id.iv_SearchAddr,
            R.id.ll_delete, R.id.main_function_filter, R.id.main_function_location, R.id.rl_go, R.id.rl_goTrucks,
            R.id.main_city_name_layout, R.id.tv_cancel, 2131297671})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_title:
                // Reopens search prefilled with the current result and swaps the result bar back
                // to home_head.
                openSearchPage(true);
                mCvTitle.setVisibility(View.GONE);
                home_head.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_SearchAddr:
            // Both the search icon and the clear button open an empty search and drop the stored
            // result, so onRefresh has nothing to re-apply until a new result arrives.
            case R.id.ll_delete:
                openSearchPage(false);
                homeModel.setPoiItem((DalvivoPoiItem) null);
                mCvTitle.setVisibility(View.GONE);
                home_head.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_service:
                // Acts only when ClickUtil accepts the click for this id.
                if (ClickUtil.isValidClick(R.id.iv_service)) {
                    // With a service URL, opens it with the home question scene appended. Without
                    // one, it builds a LoginChecker with the same action, which reads the URL from
                    // CarStateUtil again when it runs.
                    if (!TextUtils.isEmpty(CarStateUtil.getServiceUrl())) {
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("url", CarStateUtil.getServiceUrl() + "?itemUseScenes=QUESTION_SCENE_HOME");
                        startIntent(intent);
                    } else {
                        new LoginChecker(new ActionCallback() {
                            @Override
                            public void onAction() {
                                Intent intent = new Intent(activity, WebActivity.class);
                                intent.putExtra("url", CarStateUtil.getServiceUrl() + "?itemUseScenes=QUESTION_SCENE_HOME");
                                startIntent(intent);
                            }
                        });
                    }
                }
                break;
            case R.id.ll_UserReort://问题反馈
                // Appends the feedback source to reportProblemUrl. The entry is hidden when that
                // URL is empty, so this case is only reached with a URL.
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", reportProblemUrl + "?feedbackSource=CUSTOMERSERVICE_REPORT_TEMPLATE_E_F");
                startIntent(intent);
                break;
            case R.id.main_city_name_layout://切换城市
                if (ClickUtil.isValidClick(R.id.main_city_name_layout)) {
                    // Opens the city list for result 3032 after setting isFirst. Analytics is sent
                    // only when both a map center and a located city code exist.
                    Intent cityIntent = new Intent(activity, CityListActivity.class);
                    homeActivity.isFirst = true;
                    activity.startActivityForResult(cityIntent, 3032);
                    LatLng latLng = activity.getCenterLatLng();
                    String cityCode = LocationManager.getInstance().getCityCode();
                    if (latLng != null && !TextUtils.isEmpty(cityCode)) {
                        Analytics.trackCityClick(cityCode, latLng.latitude, latLng.longitude);
                    }
                }
                break;
            case R.id.main_function_filter://车型筛选按钮
                // Applies the current filter params, collapses the sheet, cancels marker selection
                // and hides the no-car panel. In not-open-city mode it stops there.
                activity.getPresenter().applyFilter(activity.getPresenter().getFilterParams());
                onClear();
                activity.cancelSelectMarker();
                onBannerToggle(false);
                if (mLlNoOpenCity.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (filterManager == null) {
                    filterManager = new FilterManager(activity, mFilterLayout, homeModel);
                }
                // The toggle runs 500 ms later. Each click replaces filterRunnable, and release
                // removes the pending one.
                filterRunnable = new Runnable() {
                    @Override
                    public void run() {
                        int status = filterManager.toggle();
                        // Status 1 plays the show animation on the bottom bar, status 0 runs
                        // onAnimationEnd2(null), and any other value only reaches onReset, which
                        // runs in every case.
                        if (status == 1) {
                            ViewAnimHelper.playShowAnimation(mMainBottom);
                        } else if (status == 0) {
                            onAnimationEnd2(null);
                        }
                        onReset();
                    }
                };
                HandlerUtil.postDelayed(filterRunnable, 500);
                break;
            case R.id.main_function_location://定位相关
                onMapLocate();
                break;
            case R.id.rl_go:
            case R.id.rl_goTrucks:
                onHomeResume();
                break;
            case R.id.tv_cancel:
                // Unblocks, drops the stored result, restores the title bar and then returns to
                // the user's location through onBackPressed.
                blocked = false;
                homeModel.setPoiItem((DalvivoPoiItem) null);
                updateTitleBar(blocked);
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Latest pending filter toggle, kept so release can take it off the handler.
     */
    private Runnable filterRunnable;

    @Override
    public void postDelayedHide() {
        // After the parent hide, the feedback animation restarts only if the reminder has already
        // been shown once.
        super.postDelayedHide();
        if (CarStateUtil.isReportRemindShown()) {
            problemReportAnimator.start();
        }
    }

    //清理资源
    @Override
    public void onCleanup() {
        // Stops the banner autoplay if its dialog is showing, cancels the sheet countdown, and
        // stops the feedback animation.
        if (bannerDialog != null && bannerDialog.isShowing()) {
            Banner banner = bannerDialog.getBanner();
            if (banner != null) {
                banner.stopAutoPlay();
            }
        }
        if (homeActivity.bottomSheetManager != null) {
            homeActivity.bottomSheetManager.cancelCountDown();
        }
        problemReportAnimator.stop();
    }

    @Override
    public void switchMode(boolean hasContent, boolean isBusiness) {
        // Runs on the UI thread. hasContent=true enters not-open mode once: it hides the no-car
        // panel, the filter layout and the filter button, shows the panel, collapses the sheet and
        // hides both go buttons.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (hasContent) {
                    // While the panel is already visible, repeated calls change nothing, even when
                    // isBusiness differs from the first call, so the message stays as first set.
                    if (mLlNoOpenCity.getVisibility() != View.VISIBLE) {
                        mLlNoCar.setVisibility(View.GONE);
                        mFilterLayout.setVisibility(View.GONE);
                        mLlNoOpenCity.setVisibility(View.VISIBLE);
                        mFilterBtn.setVisibility(View.GONE);
                        onClear();
                        switchTabAnimation(3);
                        if (isBusiness) {
                            mNoOpenTv.setText("您所在的城市暂未开通分时业务");
                        } else {
                            mNoOpenTv.setText("您所在的城市暂未开通");
                        }
                    }
                } else {
                    // hasContent=false only hides the panel; the filter button waits for onEnter
                    // to come back.
                    if (mLlNoOpenCity.getVisibility() != View.GONE) {
                        mLlNoOpenCity.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onBannerToggle(boolean isShow) {
        // Runs on the UI thread. Showing puts up the no-car panel with its show animation and
        // hides the filter layout, the not-open panel and both go buttons.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    mFilterLayout.setVisibility(View.GONE);
                    mLlNoCar.setVisibility(View.VISIBLE);
                    mLlNoOpenCity.setVisibility(View.GONE);
                    ViewAnimHelper.playShowAnimation(mLlNoCar);
                    switchTabAnimation(3);
                } else {
                    // Hiding acts only if the panel is visible, and then calls onReset so the car
                    // icon can fade back in.
                    if (mLlNoCar.getVisibility() != View.GONE) {
                        mLlNoCar.setVisibility(View.GONE);
                        onReset();
                    }
                }
            }
        });
    }

    public abstract void onSearchClick();

    public abstract void onRefreshTab();

    @Override
    public void onOrderStatus(String orderStatus, String violationCount, String freeReturnCarUrl) {
        String orderStatusText = "";
        String orderStatusTextContent = "";
        // Picks the title and the content format by status; any other status leaves both texts
        // empty.
        switch (orderStatus) {
            case "已取消":
                orderStatusText = getString(R.string.already_cancel_order_title);
                orderStatusTextContent = getString(R.string.already_cancel_order_content);
                break;
            case "免费还车":
                orderStatusText = getString(R.string.already_retrun_car);
                orderStatusTextContent = getString(R.string.already_cancel_order_content);
                break;
            default:
                break;
        }
        // The mask layer is shown before the dialog opens and hidden by its dismiss listener.
        mDialogLayer.setVisibility(View.VISIBLE);
        String count = violationCount;
        // An empty or null violation count becomes "0" before being formatted into the content, so
        // the placeholder is always filled.
        if (TextUtils.isEmpty(count)) {
            count = "0";
        }
        new LanlaViaDialog.Builder(activity)
                .setMessage((CharSequence) String.format(orderStatusTextContent, count))
                .setTitle(orderStatusText)
                .setPositiveText(getString(R.string.know))
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setNegativeText(getString(R.string.go_to_feedback))
                .setButtonMode(1)
                .setPositiveListener(new LanlaViaDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setNegativeListener(dialog -> {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", freeReturnCarUrl);
                    startIntent(intent);
                    dialog.dismiss();
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialogLayer.setVisibility(View.GONE);

            }
        }).build().show();
    }

    @Override
    public void onClear() {
        // Collapses the sheet. Filtering, not-open mode and the parking jump in onPostStart call
        // this.
        homeActivity.bottomSheetManager.collapseSheet();
    }

    @Override
    public boolean isReady() {
        // Ready means the filter layout is visible; onAnimationEnd2 uses this to decide whether to
        // animate the bottom bar.
        return mFilterLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isActive() {
        // Active means the sheet is shown; onPreStart checks this for the 已预订 status.
        return homeActivity.bottomSheetManager.isSheetShown();
    }

    @Override
    public View getFilterView() {
        return mFilterBtn;
    }

    @Override
    public View getView() {
        // Returns the location button field from TabManager.
        return mLocationBtn;
    }

    @Override
    public void onMapIdle() {
        // Shows the notice dialog that asks to open notifications over the mask layer. Both
        // buttons save "no" for the open-notice setting; the positive button also opens this app's
        // settings details first.
        mDialogLayer.setVisibility(View.VISIBLE);
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.open_notice))
                .setMessage(getString(R.string.open_notice_message))
                .setPositiveText(getString(R.string.go_open))
                .setNegativeText(getString(R.string.temporarily_open))
                .setNegativeListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        dialog.dismiss();
                        CarStateUtil.setOpenNotice("no");
                    }
                })
                .setPositiveListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        Uri packageURI = Uri.parse("package:" + DalviVoApp.getMyApplication().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startIntent(intent);
                        CarStateUtil.setOpenNotice("no");
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mDialogLayer.setVisibility(View.GONE);
                    }
                }).setImageRes(R.drawable.img_popup02).setCancelable(false).setCanceledOnTouchOutside(true).build().show();
    }

    @Override
    public void release() {
        // After the parent release, removes any pending filter toggle, stops the feedback
        // animation, and cancels the entry swing animation.
        super.release();
        if (filterRunnable != null) {
            HandlerUtil.remove(filterRunnable);
        }
        problemReportAnimator.stop();
        cancelRotateAnimation();
    }

    /**
     * Picks the go button for a tab: tab 0 shows rl_go and tab 2 shows rl_goTrucks. Any other
     * value hides both, which is why 3 is passed to clear them.
     */
    public void switchTabAnimation(int carState) {
        String cityCodeX = LocationManager.getInstance().getCityCode();
        // When the located city code differs from the activity's, both buttons hide. A null code
        // on either side skips this check.
        if (cityCodeX != null && homeActivity.getCityCode() != null && (!homeActivity.getCityCode().equals(cityCodeX))) {
            rl_goTrucks.setVisibility(View.GONE);
            rl_go.setVisibility(View.GONE);
            return;
        }
        if (carState == 0) {
            // Coming from tab 2, rl_goTrucks is shown and faded with home_tab_alpha. On its end it
            // is hidden, and rl_go is shown and played with home_tab_alpha1.
            if (homeActivity.lastTab == 2) {
                rl_go.setVisibility(View.GONE);
                rl_goTrucks.setVisibility(View.VISIBLE);
                Animation menuInAnim = AnimationUtils.loadAnimation(activity, R.anim.home_tab_alpha);
                menuInAnim.setAnimationListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rl_goTrucks.setVisibility(View.GONE);
                        rl_go.setVisibility(View.VISIBLE);

                        Animation menuInAnim1 = AnimationUtils.loadAnimation(activity, R.anim.home_tab_alpha1);
                        menuInAnim1.setAnimationListener(new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                rl_go.setVisibility(View.VISIBLE);
                            }
                        });
                        rl_go.setAnimation(menuInAnim1);
                        rl_go.startAnimation(menuInAnim1);
                    }
                });
                rl_goTrucks.setAnimation(menuInAnim);
                rl_goTrucks.startAnimation(menuInAnim);
            } else {
                // From any other tab there is no cross-fade: after 1.5 s, rl_go is shown unless
                // the not-open panel is visible, and rl_goTrucks is hidden.
                HandlerUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rl_go != null && mLlNoOpenCity.getVisibility() != View.VISIBLE) {
                            rl_go.setVisibility(View.VISIBLE);
                        }
                        if (rl_goTrucks != null) {
                            rl_goTrucks.setVisibility(View.GONE);
                        }
                    }
                }, 1500);
            }
        } else if (carState == 2) {
            // Mirror of the tab 0 path with the two buttons swapped. The delayed path here does
            // not check the not-open panel.
            if (homeActivity.lastTab == 0) {
                rl_goTrucks.setVisibility(View.GONE);
                rl_go.setVisibility(View.VISIBLE);
                Animation menuInAnim = AnimationUtils.loadAnimation(activity, R.anim.home_tab_alpha);
                menuInAnim.setAnimationListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rl_go.setVisibility(View.GONE);
                        rl_goTrucks.setVisibility(View.VISIBLE);

                        Animation menuInAnim1 = AnimationUtils.loadAnimation(activity, R.anim.home_tab_alpha1);
                        menuInAnim1.setAnimationListener(new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                rl_goTrucks.setVisibility(View.VISIBLE);
                            }
                        });
                        rl_goTrucks.setAnimation(menuInAnim1);
                        rl_goTrucks.startAnimation(menuInAnim1);

                    }
                });
                rl_go.setAnimation(menuInAnim);
                rl_go.startAnimation(menuInAnim);
            } else {
                HandlerUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rl_goTrucks != null) {
                            rl_goTrucks.setVisibility(View.VISIBLE);
                        }
                        if (rl_go != null) {
                            rl_go.setVisibility(View.GONE);
                        }
                    }
                }, 1500);
            }
        } else {
            rl_goTrucks.setVisibility(View.GONE);
            rl_go.setVisibility(View.GONE);
        }
    }

    /**
     * 根据本地保存的活动入口数据生成首页入口
     */
    @Override
    public void refreshEntryViews() {
        // Rebuilds the entry row from the stored JSON. Each entry with a picture URL inflates one
        // item, and a second picture URL adds a swinging alarm icon. Entries without a picture URL
        // are skipped.
        if (activity == null) return;
        // Cleared before any early return, so empty or unparsable data leaves the row empty
        // instead of showing old entries.
        ll_containerView.removeAllViews();
        String biData = CarStateUtil.getBIData();
        if (TextUtils.isEmpty(biData)) return;
        BIDataBean data = null;
        if (!TextUtils.isEmpty(biData)) {
            data = parseBIData(biData);
        }
        if (data == null) return;
        List<BIDataBean.EntryListBean> entryList = data.getEntryList();
        if (entryList == null) return;
        for (int i = 0; i < entryList.size(); i++) {
            BIDataBean.EntryListBean bean = entryList.get(i);
            String picUrl = bean.getPicUrl();
            String iconImgUrl = "";
            if (bean.getSedPicUrl() != null) {
                iconImgUrl = bean.getSedPicUrl();
            }
            if (!TextUtils.isEmpty(picUrl)) {
                View inflate = activity.getLayoutInflater().inflate(R.layout.item_home_activity_layout, null);
                ImageView blockChainImg = (ImageView) inflate.findViewById(R.id.blockchain_iv);
                RelativeLayout rl_blockchain = (RelativeLayout) inflate.findViewById(R.id.rl_blockchain);
                ImageView mall_alarm_icon = (ImageView) inflate.findViewById(R.id.mall_alarm_icon);
                if (!TextUtils.isEmpty(iconImgUrl)) {
                    ImageLoader.with(activity).load(iconImgUrl).into(mall_alarm_icon);
                    // Every alarm icon gets its own new animation, but the field keeps only the
                    // most recent, so cancelRotateAnimation reaches that one only.
                    Animation rotateAnimation = createRotateAnimation();
                    mall_alarm_icon.setAnimation(rotateAnimation);
                    mall_alarm_icon.setVisibility(View.VISIBLE);
                } else {
                    mall_alarm_icon.clearAnimation();
                    mall_alarm_icon.setVisibility(View.GONE);
                }
                ImageLoader.with(activity).load(picUrl).into(blockChainImg);
                // The entry bean is stored as the view tag and read back in the click handler.
                rl_blockchain.setTag(bean);
                rl_blockchain.setOnClickListener(new View.OnClickListener() {
                    @Instrumented
                    @Override
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        BIDataBean.EntryListBean tag = (BIDataBean.EntryListBean) view.getTag();
                        if (tag == null) return;
                        String jumpUrl = tag.getJumpUrl();
                        String id = tag.getId();
                        String sedPicUrl = tag.getSedPicUrl();
                        // Entries without a jump URL ignore the click, so no analytics is sent for
                        // them either.
                        if (TextUtils.isEmpty(jumpUrl)) return;
                        Analytics.trackEntryClick();

                        // Without a token the user goes to login; otherwise the jump URL opens in
                        // WebActivity. Analytics records 1 when the entry has a second picture and
                        // 0 when it does not.
                        if (TextUtils.isEmpty(CarStateUtil.getToken())) {
                            //未登录则跳转到登录
                            Intent intent = new Intent(activity, LoginActivity.class);
                            startIntent(intent);
                        } else {
                            //已登录
                            Intent webIntent = new Intent(activity, WebActivity.class);
                            webIntent.putExtra("url", jumpUrl);
                            startIntent(webIntent);

                            if (!TextUtils.isEmpty(sedPicUrl)) {
                                Analytics.trackEntryJump(id, 1);
                            } else {
                                Analytics.trackEntryJump(id, 0);
                            }
                        }
                    }
                });
                ll_containerView.addView(inflate);
            }
        }

    }

    /**
     * Most recent swing animation made by createRotateAnimation; release cancels it and sets it to
     * null.
     */
    private Animation rotateAnimation;

    private Animation createRotateAnimation() {
        // Rotates about the view center. CycleInterpolator(2) turns each 1000 ms run into two full
        // swings between -20 and 20 degrees, and the run repeats forever.
        rotateAnimation = new RotateAnimation(0f, 20f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new CycleInterpolator(2));
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000);
        return rotateAnimation;
    }

    private void cancelRotateAnimation() {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
    }

    public BIDataBean parseBIData(final String msg) {
        // Parses the JSON with fastjson into BIDataBean. Any exception is printed and null is
        // returned, which refreshEntryViews treats as having no entries.
        try {
            JSONObject data = JSONObject.parseObject(msg);
            BIDataBean bean = JSON.toJavaObject(data, BIDataBean.class);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostStart(Intent intent) {
        // Acts only for bundle_data parkingId with a non-null parkingId extra. It looks the
        // parking up in the local database and does nothing if no row matches.
        if ("parkingId".equals(intent.getStringExtra("bundle_data"))) {
            String parkingId = intent.getStringExtra("parkingId");
            if (null != parkingId) {
                ParkingListBeanDao dao = DalviVoApp.getDbInstance().getParkingListBeanDao();
                if (null != dao) {
                    ParkingListBean parking = dao.queryBuilder()
                            .where(ParkingListBeanDao.Properties.ParkingId.eq(parkingId))
                            .unique();
                    if (parking != null) {
                        // Clears map helper state, all map views, the sheet and the current
                        // selection before selecting the stored parking with no marker, so no
                        // earlier selection remains.
                        getMapHelper().clear();
                        homeActivity.clearMapAllView();
                        onClear();
                        homeActivity.cancelSelectMarker();
                        homeActivity.selectMarker(null, parking);
                    }
                }
            }
        }
    }

    private void updateMenuMsgVisibility() {
        // The badge uses INVISIBLE rather than GONE, so the layout keeps its space whether or not
        // there is a new message.
        if (CarStateUtil.hasNewMessage()) {
            menuMsg.setVisibility(View.VISIBLE);
        } else {
            menuMsg.setVisibility(View.INVISIBLE);
        }
    }
}
