/*
 * Base class for the home screen's tab controllers: it binds the home layout's views, keeps the
 * activity, presenter, data model and map, and offers no-op lifecycle and map callbacks for
 * subclasses to override. setupTabs builds the tab strip and pager from a TabBean, and resetToMap
 * undoes that view state. Tab changes are sent to the activity through resetTab. handleOrderState
 * reads the model's current order state and starts the matching order screen. Banner, delayed-hide
 * and location-dialog state live in fields, and release tears down the pending hide task, the
 * banner and the presenter.
 */
package com.jaldelin.dalvivo.module.home;

import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.StringRes;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.framework.android.util.OnAnimationEnd;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.Analytics;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.exchange.activity.BaseChangeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.adapter.TabListPagerAdapter;
import app.home.presenter.HomePresenter;
import app.map.route.MapMarkerManager;
import com.jaldelin.dalvivo.module.home.helper.BannerManger;
import com.jaldelin.dalvivo.module.home.model.BusinessGroupListBean;
import com.jaldelin.dalvivo.module.home.model.BusinessListBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.model.HomeDataModel;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.TabBean;
import com.jaldelin.dalvivo.module.home.model.TabBean.TabListBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.config.MapHelper;
import com.jaldelin.dalvivo.module.order.activity.OrderNoPayActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.CarStateUtil;
import com.jaldelin.dalvivo.util.HandlerUtil;
import com.jaldelin.dalvivo.util.ResUtil;
import com.jaldelin.dalvivo.view.smarttablayout.SmartTabLayout;
import com.jaldelin.dalvivo.view.smarttablayout.TabPagerHelper;

/**
 * Subclasses must implement onNewIntent and onSlideOffset. Every other hook is an empty or fixed
 * default, so a subclass overrides only the events it needs.
 */
public abstract class TabManager {
    @BindView(R.id.fl_center)
    FrameLayout mFlCenter;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.home_head)
    public View home_head;
    @BindView(R.id.blur_tab)
    ImageView blurTab;
    @BindView(R.id.tab_hs)
    SmartTabLayout tabLayout;
    @BindView(R.id.stubviepager)
    ViewPager stubPager;
    @BindView(R.id.v_menu_msg)
    public View menuMsg;
    @BindView(R.id.web_layout)
    public LinearLayout mLinRoot;
    @BindView(R.id.main_function_location)
    public View mLocationBtn;
    @BindView(R.id.rl_go)
    public RelativeLayout mRlGo;
    @BindView(R.id.bottom_sheet_layout)
    public RelativeLayout mBottomSheetLayout;
    @BindView(R.id.main_bottom)
    public View mMainBottom;
    @BindView(R.id.home_banner)
    public View banner;
    @BindView(R.id.ll_containerView)
    public LinearLayout ll_containerView;
    @BindView(R.id.rl_goTrucks)
    public RelativeLayout mRlTrucks;
    @BindView(R.id.shadow_tab)
    View shadow;

    /**
     * Opens the drawer first, then tells the user-center fragment the drawer opened, so that
     * fragment can refresh its content.
     */
    @OnClick(R.id.iv_menu)
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_menu) {
            homeActivity.openDrawer();
            homeActivity.getUserCenterFragment().onDrawerOpened();
        }
    }

    /**
     * One shared instance, so that release can cancel the same runnable that postDelayedHide
     * scheduled.
     */
    private Runnable delayedHideTask = new Runnable() {
        @Override
        public void run() {
            homePresenter.delayedHide();
        }
    };
    protected HomeActivity homeActivity;
    protected HomePresenter homePresenter;
    protected HomeDataModel homeModel;
    protected AMap aMap;
    protected MapHelper mapHelper;
    /** The markers of the home map (the map page's marker helper); null before the map page exists. */
    protected MapMarkerManager markerManager;
    /**
     * Only startBanner checks this flag; updateBanner shows the banner even when it is set.
     */
    public boolean blocked;
    /**
     * Created on the first updateBanner or startBanner call, then reused with new data.
     */
    private BannerManger bannerManager;
    private boolean pending = false;

    /**
     * Defaults report the tab as neither ready nor active until a subclass says otherwise.
     */
    public boolean isReady() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    public void onBackPressed() {
    }

    public void onClear() {
    }

    /**
     * Views must be bound before initListeners runs, because the listeners are attached to
     * tabLayout and reference blurTab.
     */
    public TabManager(HomeActivity homeActivity, AMap aMap, HomePresenter presenter, View view, HomeDataModel homeModel) {
        super();
        ButterKnife.bind(this, view);
        this.aMap = aMap;
        this.homeActivity = homeActivity;
        this.homePresenter = presenter;
        this.homeModel = homeModel;
        mapHelper = new MapHelper(homeActivity, aMap, homeModel);
        markerManager = homeActivity.getHomeUiHelper() == null ? null : homeActivity.getHomeUiHelper().getMarkerHelper();
        initListeners();
    }

    /**
     * Same as the other constructor, except that the map mode is passed on to MapHelper.
     */
    public TabManager(HomeActivity homeActivity, AMap aMap, HomePresenter presenter, View view, HomeDataModel homeModel, int MapMode) {
        super();
        ButterKnife.bind(this, view);
        this.aMap = aMap;
        this.homeActivity = homeActivity;
        this.homePresenter = presenter;
        this.homeModel = homeModel;
        mapHelper = new MapHelper(homeActivity, aMap, homeModel, MapMode);
        markerManager = homeActivity.getHomeUiHelper() == null ? null : homeActivity.getHomeUiHelper().getMarkerHelper();
        initListeners();
    }

    /**
     * Both listeners keep the blurTab overlay in step with whether the tab strip is scrolled to
     * its right end: hidden at the end, shown otherwise.
     */
    public void initListeners() {
        //tab栏监听，是否在尾部
        tabLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // The touch listener only works if the tab layout is a
                        // HorizontalScrollView, because it casts the view to one.
                        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) view;
                        View childAt = horizontalScrollView.getChildAt(0);
                        int measuredWidth = childAt.getMeasuredWidth();
                        //监控到拉到底时 blurTab隐藏
                        if ((measuredWidth <= (view.getScrollX() + view.getWidth()) + 2)) {
                            blurTab.setVisibility(View.INVISIBLE);
                        } else {
                            blurTab.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Returning false leaves the touch unconsumed, so the strip still scrolls
                // normally.
                return false;
            }
        });
        tabLayout.setOnScrollChangeListener(new SmartTabLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t) {
                // Takes the last child's right edge, minus the scroll offset, as its position on
                // screen. Example: right edge 1200 scrolled by 300 gives 900.
                int right = tabLayout.getChildAt(tabLayout.getChildCount() - 1).getRight() - l;
                int width = (int) (tabLayout.getWidth() - ResUtil.getDimension(R.dimen.dimen_7_dip));
                // The test needs an exact match with the width minus the dimen_7_dip inset, so it
                // is stricter than the 2-pixel tolerance in the touch listener.
                if (right == width) {
                    blurTab.setVisibility(View.INVISIBLE);
                } else {
                    blurTab.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    public View getView() {
        return null;
    }

    @Instrumented
    public abstract void onNewIntent(Intent intent);

    public void onReset() {
    }

    public void onRelease() {
    }

    protected String getString(@StringRes int resId) {
        return homeActivity.getString(resId);
    }

    protected void showToast(String msg) {
        DialogUtil.ToastMessage(msg);
    }

    public void startIntent(Intent intent) {
        homeActivity.startActivity(intent);
    }

    public void onFocusChange(boolean hasFocus) {

    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onStateToggle(boolean isShow) {

    }

    public void onBannerToggle(boolean isVisible) {

    }

    public void onLoadingChange(boolean isVisible) {

    }

    public void switchMode(boolean show, boolean animation) {

    }

    /**
     * Schedules homePresenter.delayedHide after a delay of 1500 through HandlerUtil.
     */
    public void postDelayedHide() {
        HandlerUtil.postDelayed(delayedHideTask, 1500);
    }

    /**
     * Cancels the pending hide first, so delayedHide cannot run on the presenter after it is
     * destroyed on the last line.
     */
    public void release() {
        if (delayedHideTask != null) {
            HandlerUtil.removeCallbacks(delayedHideTask);
        }
        if (bannerManager != null) {
            bannerManager.release();
        }
        homePresenter.destroy();
    }


    /**
     * Creates the banner manager on first use and only swaps the data after that. Unlike
     * startBanner, it ignores the blocked flag.
     */
    public void updateBanner() {
        if (bannerManager == null) {
            bannerManager = new BannerManger(homeModel.getBannerList(), banner, homeActivity);
        } else {
            bannerManager.setBannerBean(homeModel.getBannerList());
        }
        bannerManager.show();
    }

    /**
     * If the helper is missing, it is rebuilt with the constructor that takes no map mode.
     */
    public MapHelper getMapHelper() {
        if (mapHelper == null) {
            mapHelper = new MapHelper(homeActivity, aMap, homeModel);
        }
        return mapHelper;
    }

    public void onResumeTab() {

    }

    public void onMapReady() {
    }

    public void onMapIdle() {
    }

    public void onTitleChange(String title) {
    }

    public void onTextChange(String text) {
    }

    /**
     * Receives the slide position of a sliding panel. Subclasses decide how the offset maps to
     * their views.
     */
    public abstract void onSlideOffset(float slideOffset);

    public void onCityMarker(Marker clickMarker, CityEntity entity) {
    }

    public void onRouteInfo(String distance, String duration, String cost, boolean reachCityMax, String Str) {

    }

    public void onBusinessMarker(Marker marker, BusinessListBean entity) {
    }

    public void onBusinessGroupMarker(Marker marker, BusinessGroupListBean entity) {
    }

    public void onParkingMarker(Marker marker, ParkingListBean entity) {
    }

    public void onAnimationEnd2(OnAnimationEnd onAnimationEnd) {
    }

    public void onParkingShown(boolean isShowParking, ParkingListBean mParkingBean) {
    }

    public void onRefresh() {
    }

    public void onVisibilityChange(boolean visibility) {
    }

    public void onPause() {
    }

    public void onCleanup() {
    }

    /**
     * Built lazily by showLocationDialog and kept, so later calls show or dismiss the same dialog.
     */
    MaterialDialog locationDialog;

    public void showLocationDialog(boolean show) {
        // While offline, only a toast appears and the call returns, even for a hide request, so an
        // open dialog stays open.
        if (!EnvUtil.isNetworkEnable()) {
            showToast(getString(R.string.network_not_enable));
            return;
        }
        if (locationDialog == null) {
            // A hide request with no dialog yet does nothing, and no dialog is built just to hide
            // it.
            if (!show) return;
            locationDialog = DialogUtil.creatBaseDialog(homeActivity,
                    ResUtil.getString(R.string.dialog_title),
                    ResUtil.getString(R.string.need_location),
                    getString(R.string.permission_setting), getString(R.string.permission_cancel))
                    .getBuilder()
                    .onPositive((dialog, which) -> openLocationSettings())
                    .build();
        }
        if (locationDialog != null) {
            if (show) {
                // The dialog is shown only if it is not already showing and the activity is still
                // attached. Dismiss below follows the same rule in reverse.
                if (!locationDialog.isShowing() && homeActivity != null && homeActivity.isAttached()) {
                    locationDialog.show();
                }
            } else {
                if (locationDialog.isShowing() && homeActivity != null && homeActivity.isAttached()) {
                    locationDialog.dismiss();
                }
            }
        }

    }

    /**
     * The dialog's positive button sends the user to the system location settings screen.
     */
    private void openLocationSettings() {
        startIntent(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Routes to an order screen based on the model's stored order state. With no state bean or an
     * empty state, nothing happens.
     */
    public void handleOrderState(boolean isRentOff) {
        OrderStateRespBean orderStateRespBean = homeModel.getOrderStateBean();
        if (orderStateRespBean != null && !TextUtils.isEmpty(orderStateRespBean.getState())) {
            // An order source of "3" takes priority over the state: it opens the order URL in
            // WebActivity and closes the home screen.
            if (TextUtils.equals("3", orderStateRespBean.getOrderSource())) {
                Intent intent = new Intent(homeActivity, WebActivity.class);
                intent.putExtra("url", orderStateRespBean.getOrderUrl());
                startIntent(intent);
                homeActivity.finish();
            } else {
                switch (orderStateRespBean.getState()) {
                    case "01":
                        // This intent is declared inside the switch block, so the later cases
                        // assign to the same variable without declaring it again.
                        Intent intent = new Intent(homeActivity, LanlaViaActivity.class);
                        intent.putExtra("fromPagerId", "001");
                        intent.putExtra("orderid", orderStateRespBean.getOrderId());
                        startIntent(intent);
                        homeActivity.finish();
                        break;
                    case "02":
                        // For state "02", a door state of 0 leads to the same screen and extras as
                        // state "01". Otherwise the transfer sign picks UsingCarActivity or
                        // BaseChangeActivity with type 1, and both mark the car as in use first.
                        if (orderStateRespBean.getDoorState() == 0) {
                            intent = new Intent(homeActivity, LanlaViaActivity.class);
                            intent.putExtra("orderid", orderStateRespBean.getOrderId());
                            intent.putExtra("fromPagerId", "001");
                            startIntent(intent);
                            homeActivity.finish();
                        } else {
                            if (orderStateRespBean.getTransferSign() == 0) {
                                CarStateUtil.setInOrder(true);

                                intent = new Intent(homeActivity, UsingCarActivity.class);
                                intent.putExtra("orderid", orderStateRespBean.getOrderId());
                                startIntent(intent);
                                homeActivity.finish();
                            } else {
                                CarStateUtil.setInOrder(true);

                                intent = new Intent(homeActivity, BaseChangeActivity.class);
                                intent.putExtra("orderid", orderStateRespBean.getOrderId());
                                intent.putExtra("type", 1);
                                startIntent(intent);
                                homeActivity.finish();
                            }
                        }
                        break;
                    // Neither branch of state "10" finishes the home activity, unlike states "01"
                    // and "02".
                    case "10":
                        if (orderStateRespBean.getTransferSign() == 0) {
                            intent = new Intent(homeActivity, OrderNoPayActivity.class);
                            intent.putExtra("orderid", orderStateRespBean.getOrderId());
                            intent.putExtra("type", 1);
                            intent.putExtra("fromPagerId", "001");
                            intent.putExtra("change_car", false);
                            startIntent(intent);
                        } else {
                            CarStateUtil.setInOrder(true);
                            intent = new Intent(homeActivity, BaseChangeActivity.class);
                            intent.putExtra("orderid", orderStateRespBean.getOrderId());
                            intent.putExtra("type", 2);
                            startIntent(intent);
                        }
                        break;
                    // Any other state counts as having no order, but the presenter hears of it
                    // only when isRentOff is false.
                    default:
                        if (!isRentOff) {
                            homePresenter.onNoOrder();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Same as updateBanner, but returns at once while blocked is set.
     */
    public void startBanner() {
        if (blocked) return;
        if (bannerManager == null) {
            bannerManager = new BannerManger(homeModel.getBannerList(), banner, homeActivity);
        } else {
            bannerManager.setBannerBean(homeModel.getBannerList());
        }
        bannerManager.show();
    }

    public void onStartBefore(Intent intent) {
    }

    public void onStartAfter(Intent intent) {

    }

    public void onResume() {

    }

    public void onMenuToggle(boolean isSwitch) {

    }

    /**
     * Shows the tab header, listens for page changes, reports the tab list, adds a "0" tab if the
     * list has none, stores the list in the model, binds the pager and picks the starting tab.
     */
    public void setupTabs(TabBean tabBean) {
        String strTab = "";
        home_head.setBackgroundColor(homeActivity.getResources().getColor(R.color.white));
        shadow.setVisibility(View.VISIBLE);
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Errors here are logged and swallowed, for example an index past the end of the
                // model's tab list.
                try {
                    // Reads the list from the model when the page is selected. That list is the
                    // one stored at homeModel.setTabBean, after any inserted "0" tab.
                    TabListBean tabListBean = homeModel.getTabBean().getTabList().get(position);
                    switch (tabListBean.getCode()) {
                        case "0"://分时
                            homeActivity.resetTab(0, tabListBean.isFirst() + "");
                            break;
                        case "1":
                            homeActivity.resetTab(1, tabListBean.getJumpUrl());
                            break;
                        case "2":
                            homeActivity.resetTab(2, "");
                            break;
                        case "3":
                            homeActivity.resetTab(3, tabListBean.getJumpUrl());
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setVisibility(View.VISIBLE);
        blurTab.setVisibility(View.VISIBLE);
        // This flag decides below whether a "0" tab is added at the front or the time-share mode
        // is set up.
        boolean isHasFS = false;
        for (TabListBean tabListBean : tabBean.getTabList()) {
            if (TextUtils.equals(tabListBean.getCode(), "0")) {
                isHasFS = true;
                break;
            }
        }
        // Joins the codes with commas. Example: codes "1" and "3" give "1,3". A null first entry
        // leaves a leading comma, as in ",1".
        for (int i = 0; i < tabBean.getTabList().size(); i++) {
            if (tabBean != null && tabBean.getTabList() != null) {
                TabListBean tabListBean = tabBean.getTabList().get(i);
                if (tabListBean != null) {
                    if (i == 0) {
                        strTab = tabListBean.getCode();
                    } else {
                        strTab += "," + tabListBean.getCode();
                    }
                }
            }
        }
        // Analytics are sent only when a location is known, and before any tab is inserted, so the
        // count and codes match the list as received.
        LatLng curLatLng = LocationManager.getInstance().getCurLatLng();
        if (curLatLng != null) {
            Analytics.reportTabList(curLatLng, LocationManager.getInstance().getCityCode(), homeModel.getAreaType(), tabBean.getTabList().size(), strTab);
        }
        // Without a "0" tab, one is added at index 0 and marked first. The map views are cleared,
        // and switchMode(true, true) runs only if the saved tab type is 0.
        if (!isHasFS) {
            TabListBean tabListBean = new TabListBean();
            tabListBean.setName("分时");
            tabListBean.setCode("0");
            tabListBean.setFirst(true);
            tabBean.getTabList().add(0, tabListBean);
            homeActivity.clearMapAllView();
            if (CarStateUtil.getSavedTabType() == 0) {
                switchMode(true, true);
            }
        } else {
            // With a "0" tab, isCityBack == 2 sets both the map mode and the car mode to 2, and
            // any other value sets them to 0. The mode is then switched without animation and the
            // presenter refreshes.
            homeModel.setHasTimeShareTab(true);
            homePresenter.setMapMode(homeActivity.isCityBack == 2 ? 2 : 0);
            homePresenter.setCarMode(homeActivity.isCityBack != 2 ? 0 : 2);
            switchMode(false, false);
            homePresenter.refresh();
        }
        // This must come before the pager is bound, because the page listener reads the tab list
        // from the model.
        homeModel.setTabBean(tabBean);
        TabPagerHelper tabPagerHelper = new TabPagerHelper(homeActivity);
        tabPagerHelper.setDuration(1000);
        tabPagerHelper.attach(stubPager);
        TabListPagerAdapter pagerAdapter = new TabListPagerAdapter(homeActivity.getSupportFragmentManager(), tabBean.getTabList());
        stubPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(stubPager);
        // Selects the first tab whose code matches. If none matches, the pager stays on index 0
        // and isCityBack keeps its value.
        for (int i = 0; i < tabBean.getTabList().size(); i++) {
            if (tabBean != null && tabBean.getTabList() != null) {
                TabListBean tabListBean = tabBean.getTabList().get(i);
                if (tabListBean != null) {
                    // On return from city selection, the saved tab type is matched at once and
                    // isCityBack is reset to 0. Otherwise the default tab code is selected after a
                    // delay of 500.
                    if (homeActivity.isCityBack != 0) {
                        if (TextUtils.equals(CarStateUtil.getSavedTabType() + "", tabListBean.getCode())) {
                            stubPager.setCurrentItem(i);
                            homeActivity.isCityBack = 0;
                            return;
                        }
                    } else {
                        if (TextUtils.equals(CarStateUtil.getDefaultTabCode(), tabListBean.getCode())) {
                            final int position = i;
                            HandlerUtil.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stubPager.setCurrentItem(position);
                                }
                            }, 500);
                            return;
                        }
                    }
                }
            }
        }
    }
    // 去掉城市名中的“市”

    public void setCityName(String nowCity) {
        // A null or empty name leaves the label as it is. replace removes every "市", not only a
        // trailing one.
        if (!TextUtils.isEmpty(nowCity)) {
            if (nowCity.contains("市")) {
                nowCity = nowCity.replace("市", "");
            }
            mTvCity.setText(nowCity);
        }
    }

    public View getGoView() {
        return mRlGo;
    }

    public View getTrucksView() {
        return mRlTrucks;
    }

    /**
     * Always returns null.
     */
    public View getNullView() {
        return null;
    }

    //恢复到地图界面
    public void resetToMap() {
        // Reverses the header and tab state set by setupTabs, empties and hides the web layout,
        // shows the map and bottom views again, and resets the bottom sheet.
        home_head.setBackgroundResource(R.drawable.img_indexnav_mask);
        shadow.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        blurTab.setVisibility(View.GONE);
        mLinRoot.removeAllViews();
        mLinRoot.setVisibility(View.GONE);
        homeActivity.getMapView().setVisibility(View.VISIBLE);
        mMainBottom.setVisibility(View.VISIBLE);
        ll_containerView.setVisibility(View.VISIBLE);
        homeActivity.bottomSheetManager.reset();
    }
}
