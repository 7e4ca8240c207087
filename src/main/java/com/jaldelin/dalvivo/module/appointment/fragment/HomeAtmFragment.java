/*
 * Home screen for booking a rental car: it collects pickup and return cities and times, requests
 * the home data through the presenter and renders banners, coupons, ad cards and recommended-car
 * tabs from the result. A request goes out through refreshData once the presenter exists and again
 * after a first valid location fix, a city or place pick, or when the screen becomes visible more
 * than five minutes after the last success. Each successful response arrives in onGetDataSuccess,
 * which may replace the pickup city and times, then redraws the views and measures the header.
 * City and time choices are also pushed into the shared HomeAtmViewModel, so other screens
 * observing it see the same selection.
 */
package com.jaldelin.dalvivo.module.appointment.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.DateUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.module.appointment.activity.AtmChoseCarTypeActivity;
import com.jaldelin.dalvivo.module.appointment.model.HomeAtmBean;
import com.jaldelin.dalvivo.module.appointment.model.NewParkingListBean;
import com.jaldelin.dalvivo.module.appointment.model.PreChoseBean;
import com.jaldelin.dalvivo.module.appointment.view.ChoseDateDialog;
import com.jaldelin.dalvivo.module.appointment.view.DiscountLayout;
import com.jaldelin.dalvivo.module.appointment.viewmodel.HomeAtmViewModel;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragmentWithLayout;
import com.jaldelin.dalvivo.module.home.model.AtmAdCardItemBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.userCoupons.activity.CouponsNewActivity;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponListNewBean;
import com.jaldelin.dalvivo.ui.activity.CityListActivity;
import com.jaldelin.dalvivo.ui.activity.SearchReturnActivity;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;
import com.jaldelin.dalvivo.view.banner.BannerNew;
import com.jaldelin.dalvivo.view.banner.adapter.BannerImageAdapter;
import com.jaldelin.dalvivo.view.banner.indicator.RoundCircleIndicator;
import com.jaldelin.dalvivo.view.banner.listener.OnPageChangeListener;
import com.jaldelin.dalvivo.view.banner.util.LogUtils;
import com.jaldelin.dalvivo.view.popupwindow.CommonPopupWindow;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.appointment.contract.HomeAtmContract;
import presenter.HomeAtmPresenter;
import app.common.DebouncedClickListener2;
import app.common.RentalEventReporter;
import app.common.StatusBarUtil2;
import app.common.StringUtils;
import app.common.TimeUtils;
import app.common.TypefaceHolder;
import app.common.ViewMeasureUtil;

/**
 * Hosts the booking header, the collapsing app bar and the recommended-car pager, and holds the
 * current city and time selection that is sent with each request and passed on when the user picks
 * a car type.
 */
@SuppressLint("NonConstantResourceId")
public class HomeAtmFragment extends BaseMvpFragmentWithLayout<HomeAtmPresenter> implements HomeAtmContract.HomeAtmView {

    private static final String TAG = "HomeAtmFragment";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.include_select_use_car_time)
    public View includeSelectUseCarTime;
    @BindView(R.id.tv_use_car_time)
    public TextView tvUseCarTime;
    @BindView(R.id.tv_return_car_time)
    public TextView tvReturnCarTime;
    @BindView(R.id.cl_appointment_top_module)
    public ConstraintLayout clAppointmentTopModule;
    @BindView(R.id.ll_appointment_top_module)
    public LinearLayoutCompat llAppointmentTopModule;
    @BindView(R.id.ll_recommend_cars_module)
    public LinearLayout llRecommendCarsModule;
    @BindView(R.id.view_status_bar_holder)
    public View viewStatusBarHolder;
    @BindView(R.id.view_prepare_status_bar_holder)
    public View viewStatusPrepareBarHolder;

    @BindView(R.id.tab_select_card)
    public TabLayout tabSelectCard;
    @BindView(R.id.view_pager_car_list)
    public ViewPager viewPagerCarList;

    @BindView(R.id.que_top)
    public BannerNew bannerTop;
    private BannerImageAdapter<HomeAtmBean.BannerBean> topAdapter;
    @BindView(R.id.banner_top_indicator)
    public RoundCircleIndicator indicator;

    @BindView(R.id.atm_discount_layout)
    public DiscountLayout discountLayout;

    private HomeAtmViewModel mViewModel;
    private CommonPopupWindow mCommonPopupWindow;

    /**
     * Query parameters sent by refreshData. They start as placeholders and are overwritten from a
     * location fix or from a picked city or place.
     */
    private String adminCityCode = "000";
    private String adminAdCode = "";
    private String adminAdName = "";
    /**
     * Blocks the visibility-driven auto refresh. It starts true, is cleared by the first
     * successful response and is set again when a picker returns, until the next response arrives.
     */
    private boolean unAllowLoaded = true;
    //上一次刷新时间
    private long lastRefreshTime = 0;
    //拿车还车时间是否改变
    public boolean isChangeTime = false;

    /**
     * Root coordinator that hosts the app bar, whose scroll offset drives the toolbar and
     * status-bar styling.
     */
    @BindView(R.id.coordinator_layout)
    public CoordinatorLayout coordinatorLayout;


    /**
     * Server-provided defaults taken from the last response. When present, its start and end
     * replace the current pickup and return times.
     */
    private HomeAtmBean.RelateInfoBean relateInfo;

    /**
     * Top carousel entries from the last response. Before the first response it is an empty list,
     * so setView hides the banner.
     */
    private List<HomeAtmBean.BannerBean> topAdList = new ArrayList<>();

    /**
     * Created on first use and reused, so its listeners are attached only once.
     */
    private ChoseDateDialog choseATMDateDialog;
    /**
     * Pickup and return instants as millisecond strings, written only through setTime(String,
     * String).
     */
    public String getCarTime;
    public String returnCarTime;
    /**
     * Pickup and return cities. Every assignment in this class sets both to the same instance, so
     * changing one changes the other.
     */
    public CityEntity getCarCity;
    public CityEntity returnCarCity;

    /**
     * Last successful response. It stays null until onGetDataSuccess runs, which keeps the submit
     * button disabled.
     */
    public HomeAtmBean homeAtmBean;

    /**
     * Values used by the app-bar listener: the status-bar height, the previous absolute offset
     * used to tell scroll direction, and the header and toolbar heights.
     */
    private int mStatusBarHeight = 0;
    private int mOldVerticalOffset = 0;
    private int mToolbarHeight = 0;
    private int mAppointmentTopModuleHeight = 0;
    /**
     * Scroll distance at which the collapsed toolbar appears, equal to the top module height minus
     * the toolbar height. It is 0 until measured, so the toolbar shows at offset 0 before the
     * first measurement.
     */
    private int mWidgetSumHeight = 0;
    @BindView(R.id.atm_recommend_title)
    public TypefaceTextViewDefault atmRecommendTitle;

    /**
     * True when the last picker was launched from the city button rather than the place button.
     * choseCity(Intent) reads it to decide whether a city-change event is reported as well as the
     * place change.
     */
    private boolean selectCity = false;

    /**
     * Registered in onCreate and unregistered in onDestroy, so its lifetime matches the fragment
     * instance, not the view.
     */
    private LocationReceiver localReceiver;

    private double adminLat;
    private double adminLon;

    /**
     * Last value sent as the request's location parameter. autoRefresh resends it and
     * getLanlaViaLocation forwards it to the place search.
     */
    private int location = 1;

    /**
     * 检测到当前定位
     */
    public boolean isLocationLoaded = false;

    /**
     * 检测到当前定位
     */
    private void getInitData() {

        // Runs only until one valid fix has been applied. An invalid fix leaves the flag false, so
        // a later LOCATION_SUCCESS broadcast can retry.
        if (isLocationLoaded) {
            return;
        }

        // With a valid fix, both cities are synced from the current location and the request uses
        // its coordinates. adminAdCode is set to null so the request carries no district code.
        if (LocationManager.getInstance().isLocationValid()) {
            isLocationLoaded = true;
            syncGetCarCity();
            if (presenter != null) {
                adminCityCode = getCarCity.getCityCode();
                adminAdCode = null;
                adminLon = getCarCity.getLon();
                adminLat = getCarCity.getLat();
                adminAdName = getCarCity.title;
                refreshData(1);
            }
        } else {
            // Without a valid fix, the request still goes out with whatever admin fields are set,
            // initially the placeholder city code and zero coordinates.
            refreshData(1);
        }

    }


    /**
     * 注册广播
     */
    private void initBroadCoast() {
        // Login, logout and location-success actions are all registered, but the receiver acts
        // only on LOCATION_SUCCESS.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.login");
        intentFilter.addAction("action.logout");
        intentFilter.addAction("LOCATION_SUCCESS");
        localReceiver = new LocationReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(localReceiver, intentFilter);
    }

    /**
     * Shows or hides the recommendation section from the recommend list, then builds one tab per
     * filter group. The two lists come from different getters on the response.
     */
    private void buildRecommendCarList() {
        List<HomeAtmBean.RecommendListBean> recommendListBeans = homeAtmBean.getRecommendList();

        // An empty or missing recommend list hides both the header row and the pager and stops
        // there, so the tabs keep their previous adapter.
        if (recommendListBeans != null && recommendListBeans.size() > 0) {
            viewHolder.setVisible(R.id.ll_recommend_cars_module, true);
            viewHolder.setVisible(R.id.view_pager_car_list, true);
        } else {
            viewHolder.setVisible(R.id.ll_recommend_cars_module, false);
            viewHolder.setVisible(R.id.view_pager_car_list, false);
            return;
        }

        ArrayList<HomeAtmBean.GroupVoBean> groupVoList = homeAtmBean.getFilterGroupVoList();
        if (groupVoList != null && groupVoList.size() > 0) {
            ArrayList<Fragment> tabList = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            // Groups with an empty code are skipped for both the fragment and the title list, so
            // the two stay the same length and in the same order.
            for (int index = 0; index < groupVoList.size(); index++) {
                String groupCode = groupVoList.get(index).getGroupCode();
                if (groupCode == null || groupCode.isEmpty()) {
                    continue;
                }
                tabList.add(RecommendCarFragment.newInstance(groupCode));
                titles.add(groupVoList.get(index).getGroupName());
            }
            RecommendCarPagerAdapter pagerAdapter = new RecommendCarPagerAdapter(getChildFragmentManager(), tabList, titles);
            // Keeps every tab's fragment alive, for example 4 groups give a limit of 4, so
            // switching tabs does not reload pages.
            viewPagerCarList.setOffscreenPageLimit(tabList.size());

            viewPagerCarList.setAdapter(pagerAdapter);
            // Rebuilds the tab strip from the new adapter's page titles.
            tabSelectCard.setupWithViewPager(viewPagerCarList);
        }

    }

    /**
     * Default booking window: today's date at 10:00:00, pickup one day later and return three days
     * later. Requested today, that gives pickup tomorrow at 10:00 and return two days after, a
     * duration of 48 hours.
     */
    private void initData() {
        Date now = new Date();
        now.setHours(10);
        now.setMinutes(0);
        now.setSeconds(0);
        Date getCarTime = DateUtil.addDays(now, 1);
        Date returnCarTime = DateUtil.addDays(now, 3);
        setTime(String.valueOf(getCarTime.getTime()), String.valueOf(returnCarTime.getTime()));

    }

    /**
     * Sizes both placeholder views to the status-bar height so header content starts below the
     * system status bar. It is skipped when the fragment has no activity.
     */
    private void initStatusBarHolder() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            mStatusBarHeight = StatusBarUtil2.getStatusBarHeight(activity);
            ViewGroup.LayoutParams layoutParams = viewStatusBarHolder.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = mStatusBarHeight;
                viewStatusBarHolder.setLayoutParams(layoutParams);
            }

            ViewGroup.LayoutParams prepareLayoutParams = viewStatusPrepareBarHolder.getLayoutParams();
            if (prepareLayoutParams != null) {
                prepareLayoutParams.height = mStatusBarHeight;
                viewStatusPrepareBarHolder.setLayoutParams(prepareLayoutParams);
            }
        }

    }

    /**
     * Creates the fragment with an empty arguments bundle. All state is built up later from
     * location, pickers and responses.
     */
    public static HomeAtmFragment newInstance() {

        Bundle args = new Bundle();

        HomeAtmFragment fragment = new HomeAtmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Setup order matters: times are seeded before setView formats them, and the banner adapter
     * must exist before setView hands it data.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        mViewModel = HomeAtmViewModel.getInstance(getActivity());
        ViewUtil.setGray(getRootView(), true);
        initData();
        //状态栏占位View的高度
        initStatusBarHolder();
        initBanner();
        setView();

        // Scrolling up past the status-bar height makes the status bar white. Scrolling back below
        // it restores it, and the previous offset tells the two directions apart.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int offset = Math.abs(verticalOffset);
            if (offset > mOldVerticalOffset) {
                if (offset > mStatusBarHeight) {
                    StatusBarUtil2.setStatusBarWhite(getActivity(), true);
                }
            } else {
                if (offset < mStatusBarHeight) {
                    StatusBarUtil2.setStatusBarWhite(getActivity(), false);
                }
            }

            LogUtil.d(TAG, "offset:" + offset + "###mWidgetSumHeight:" + mWidgetSumHeight);
            // Past the measured header height the collapsed toolbar shows and the recommend header
            // gets a solid white background. Below it the toolbar hides and the header turns
            // transparent. For example, a 600px top module and a 150px toolbar give a 450px
            // threshold.
            if (offset >= mWidgetSumHeight) {
                toolbar.setVisibility(View.VISIBLE);
                llRecommendCarsModule.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                toolbar.setVisibility(View.GONE);
                llRecommendCarsModule.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            }

            mOldVerticalOffset = offset;
        });
    }

    /**
     * Builds the carousel adapter with no data, since setView and onGetDataSuccess supply the list
     * later. Each page loads its image with a placeholder and opens its jump link on a debounced
     * tap.
     */
    private void initBanner() {
        topAdapter = new BannerImageAdapter<HomeAtmBean.BannerBean>(null) {
            @Override
            public void onBindView(ViewHolder holder, HomeAtmBean.BannerBean bean, final int position, int size) {
                String imageUrl = bean.getCarouselUrl();
                holder.setImage(R.id.banner_img, imageUrl, R.drawable.banner_place_holder, R.drawable.banner_place_holder);
                holder.setOnClickListener(R.id.banner_img, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        sensorsAdClick("轮播图", topAdapter.getData(position));
                        ViewUtil.openUrl(bean.getJumpLink());
                    }
                });
            }
        };

        bannerTop.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page sends an ad-show event for that page's item.
                sensorsAdShow("轮播图", topAdapter.getData(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Lifecycle observer lets the carousel react to this fragment's lifecycle. The indicator
        // is attached outside the carousel, which is what the false flag passes.
        bannerTop.isAutoLoop(true)
                .addBannerLifecycleObserver(this)
                .setIndicator(indicator, false)
                .setAdapter(topAdapter);

    }

    /**
     * Redraws from the current fields and is safe to call repeatedly. Missing city or place text
     * falls back to prompt strings with grey text and a different typeface.
     */
    private void setView() {
        viewHolder.setVisible(R.id.que_top, !StringUtils.isEmptyList(topAdList));
        topAdapter.setDatas(topAdList);
        viewHolder.setText(R.id.atm_get_car_city, getCarCity == null || TextUtils.isEmpty(getCarCity.getCityName()) ? getResources().getString(R.string.please_chose) : getCarCity.getCityName());
        viewHolder.setText(R.id.atm_get_car_add, getCarCity == null || TextUtils.isEmpty(getCarCity.getTitle()) ? getResources().getString(R.string.please_select_city_first) : getCarCity.getTitle());
        viewHolder.setTextColor(R.id.atm_get_car_add, ResourceUtils.getColor(getCarCity == null || TextUtils.isEmpty(getCarCity.getTitle()) ? R.color.n999999 : R.color.c333333));
        ((TypefaceTextViewDefault) viewHolder.getView(R.id.atm_get_car_add)).setTypeface(getCarCity == null || TextUtils.isEmpty(getCarCity.getTitle()) ? TypefaceHolder.fzLtHjw : TypefaceHolder.fzLtZhjw);
        setTime();
        // Booking is enabled only after a response that reports the business as open, that is
        // openBusiness equal to 1.
        viewHolder.setEnable(R.id.atm_submit, homeAtmBean != null && homeAtmBean.getOpenBusiness() == 1);
        // Replaces the discount callbacks on every call, so only the latest listener is active.
        discountLayout.setCallback(new DiscountLayout.DiscountListener() {
            @Override
            public void onAdClick(int index, AtmAdCardItemBean ad) {
                LogUtil.i(TAG, "onAdClick,index:" + index);
                if (ad == null) {
                    return;
                }

                // An ad with a router URL opens it. The type check afterwards does not change the
                // outcome.
                String routerUrl = ad.getRouterUrl();
                if (!StringUtils.isEmptyString(routerUrl)) {
                    ViewUtil.openUrl(routerUrl);
                }

                String type = ad.getType();
                if (StringUtils.isEmptyString(type)) {
                    return;
                }

                switch (type) {
                    case "1":
                        break;
                    case "2":
                        break;
                    default:
                        break;
                }

            }


            @Override
            public void onCouponClick(int index, CouponListNewBean.CouponNewBean coupon) {
                LogUtil.i(TAG, "onCouponClick,index:" + index);
            }

            // The "view all" entry opens the coupon list and reports the event. It opens nothing
            // when the fragment is detached, but the event is still reported.
            @Override
            public void onCouponEnter() {
                LogUtil.i(TAG, "onCouponViewAllClick");
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, CouponsNewActivity.class);
                    intent.putExtra("keyIndex", 3);
                    startActivity(intent);
                }
                RentalEventReporter.getInstance().reportHomeCouponView();
            }

        });


    }

    /**
     * Stores the location argument and sends the admin fields as one request. putWithNull is used
     * for both codes so a null district code is still sent as a key. Nothing happens before the
     * presenter exists.
     */
    private void refreshData(int location) {
        this.location = location;

        if (presenter != null) {
            MyHashMap map = MyHashMap.build();
            map.putWithNull("adminCityCode", adminCityCode);
            map.putWithNull("adminAdCode", adminAdCode);
            map.put("lon", adminLon);
            map.put("lat", adminLat);
            map.put("location", location);
            map.put("adminAdName", adminAdName);
            presenter.requestHomeAtm(map);
        }
    }

    /**
     * The toolbar and the top module are measured after layout in separate posts. Each one
     * recomputes the threshold from both heights, so whichever runs last leaves the correct
     * difference.
     */
    private void calculateWidgetHeight() {
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                mToolbarHeight = toolbar.getHeight();
                mWidgetSumHeight = mAppointmentTopModuleHeight - mToolbarHeight;
            }
        });
        llAppointmentTopModule.post(new Runnable() {
            @Override
            public void run() {
                mAppointmentTopModuleHeight = llAppointmentTopModule.getHeight();
                mWidgetSumHeight = mAppointmentTopModuleHeight - mToolbarHeight;
            }
        });
    }

    /**
     * 页面可见时自动刷新页面
     */
    private void autoRefresh() {
        // Refreshes only if more than 300,000 ms (five minutes) have passed since the last
        // success, the presenter exists and a city code is set. lastRefreshTime is stamped only on
        // success, so a failed request does not delay the next attempt.
        long duration = System.currentTimeMillis() - lastRefreshTime;
        if (duration > 5 * 60 * 1000
                && presenter != null
                && !TextUtils.isEmpty(adminCityCode)) {
            refreshData(location);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_appointment;
    }

    @Override
    public void initPresenter() {
        // The presenter is created before getInitData, because getInitData and refreshData skip
        // the request while it is null.
        presenter = new HomeAtmPresenter(this);
        getInitData();
    }

    @Override
    public HomeAtmViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Both the city picker and the place search use request code 65281, so both results go through
     * choseCity(Intent). A cancelled pick with no data is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 65281:
                // Blocks auto refresh until the request triggered by the pick succeeds.
                unAllowLoaded = true;
                choseCity(data);
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: the loaded flag and timestamp are set first, the recommended city may replace
     * the pickup city, server default times replace the current ones, and then the views, tabs and
     * coupons are redrawn before the header is measured.
     */
    @Override
    public void onGetDataSuccess(final HomeAtmBean homeAtmBean) {
        unAllowLoaded = false;
        lastRefreshTime = System.currentTimeMillis();
        this.homeAtmBean = homeAtmBean;
        relateInfo = homeAtmBean.getRelateInfo();
        topAdList = this.homeAtmBean.getTopAdList();

        HomeAtmBean.RecommendCityBean recommendCityBean = homeAtmBean.getRecommendCity();

        // A recommended city with a code overwrites the fields of the current pickup city. A new
        // shared instance is created only when either city is null.
        if (recommendCityBean != null
                && !StringUtils.isEmptyString(recommendCityBean.getCityCode())) {
            if (getCarCity == null || returnCarCity == null) {
                getCarCity = returnCarCity = new CityEntity();
            }
            getCarCity.setLat(StringUtils.parseDoubleSafe(recommendCityBean.getLat()));
            getCarCity.setLon(StringUtils.parseDoubleSafe(recommendCityBean.getLon()));
            getCarCity.setCityCode(recommendCityBean.getCityCode());
            getCarCity.setCityName(recommendCityBean.getCityName());
            getCarCity.setAreaCode(recommendCityBean.getAdCode());
            getCarCity.setTitle(recommendCityBean.getAdminAdName());
            // Without a view model the method returns here, so times, views, tabs and coupons are
            // not refreshed for this response.
            if (mViewModel == null) {
                return;
            }
            mViewModel.getCityEntityLiveData().setValue(getCarCity);
        }

        if (relateInfo != null) {
            setTime(relateInfo.getDefaultStart(), relateInfo.getDefaultEnd());
        }


        setView();
        buildRecommendCarList();


        if (presenter != null) {
            discountLayout.updateCoupons(homeAtmBean.getWholeCouponVoList(), presenter.buildAdCards(homeAtmBean));
        }


        // Measured after the views are filled, because the top module's height depends on the
        // content just bound.
        calculateWidgetHeight();

        // An openBusiness value of 0 shows the server's explanation as a toast. The submit button
        // is already disabled by setView.
        if (this.homeAtmBean.getOpenBusiness() == 0) {
            DialogUtil.ToastMessage(this.homeAtmBean.getNoOpenBusinessDesc());
        }
    }

    /**
     * Applies a sort choice: updates the title label, publishes the key for observers of the view
     * model, closes the popup and reports the click.
     */
    private void onSortTypeClick(String type) {
        if (mViewModel == null) {
            return;
        }
        atmRecommendTitle.setText(mViewModel.getSortLabel(type));
        mViewModel.getSortTypeLiveData().setValue(type);
        if (mCommonPopupWindow != null) {
            mCommonPopupWindow.dismiss();
        }
        RentalEventReporter.getInstance().trackHomeRecommendTypeClick();
    }

    /**
     * Dismisses any open sort popup and unregisters the receiver before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        if (mCommonPopupWindow != null) {
            mCommonPopupWindow.dismiss();
        }
        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(localReceiver);
        }
        super.onDestroy();
    }

    /**
     * The receiver is registered here rather than in view setup, matching its removal in
     * onDestroy.
     */
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBroadCoast();
    }


    /**
     * Single handler for the bound header controls. Every click, including unmatched ids, is
     * reported to the analytics helper at the end.
     */
    @OnClick({R.id.atm_get_car_add, R.id.atm_get_car_city, R.id.atm_chose_date, R.id.atm_submit, R.id.tv_back_top, R.id.atm_recommend_title})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.atm_get_car_city:
                // The flag is set after launching, which is still before the result can arrive, so
                // choseCity(Intent) sees the right value.
                choseCity();
                selectCity = true;
                break;
            case R.id.atm_get_car_add:
                getLanlaViaLocation();
                selectCity = false;
                break;
            case R.id.atm_recommend_title:
                RentalEventReporter.getInstance().trackHomeRecommendSortClick();
                showPopupWindow(mContext, atmRecommendTitle);
                break;
            case R.id.atm_chose_date:
                showChoseDate();
                break;
            case R.id.atm_submit:
                choseCar();
                break;
            case R.id.tv_back_top:
                // Back-to-top resets the app bar's behavior offset to 0 and expands it with
                // animation. It does nothing if the bar is already at offset 0 or uses another
                // behavior.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                        appBarLayout.setExpanded(true, true);
                    }
                }
                RentalEventReporter.getInstance().reportHomeBackTopClick();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Builds the booking payload from the current times and cities, adding coordinates only when a
     * pickup city exists. The click is reported before validation, so it is counted even when the
     * toast blocks navigation.
     */
    private void choseCar() {

        PreChoseBean choseBean = new PreChoseBean();
        choseBean.setGetCarTime(getCarTime);
        choseBean.setReturnCarTime(returnCarTime);
        NewParkingListBean parkingListBean = new NewParkingListBean();
        choseBean.setGetCarCity(getCarCity);
        choseBean.setReturnCarCity(returnCarCity);
        if (getCarCity != null) {
            choseBean.setLat(getCarCity.getLat());
            choseBean.setLon(getCarCity.getLon());
        }

        try {
            RentalEventReporter.getInstance().trackHomeSelectCarClick(choseBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getCarCity == null) {
            DialogUtil.ToastMessage("请选择取车城市！");
            return;
        }

        Intent intent = new Intent(getContext(), AtmChoseCarTypeActivity.class);
        intent.putExtra("data", choseBean);
        ViewUtil.startActivity(intent);

    }

    /**
     * Opens the sort menu under the anchor. A second tap while it is showing is ignored.
     */
    public void showPopupWindow(final Context context, final View anchorView) {
        if (mCommonPopupWindow != null && mCommonPopupWindow.isShowing()) {
            return;
        }
        // A detached copy of the layout is inflated only to measure its natural size, which the
        // popup uses as its width and height.
        View popupLayoutView = LayoutInflater.from(context).inflate(R.layout.home_popup_recommend_car_sort_layout, null, false);
        ViewMeasureUtil.measure(popupLayoutView);
        mCommonPopupWindow = new CommonPopupWindow.Builder(context)
                //设置PopupWindow布局
                .setView(R.layout.home_popup_recommend_car_sort_layout)
                //设置宽高
                .setWidthAndHeight(popupLayoutView.getMeasuredWidth(), popupLayoutView.getMeasuredHeight())
                //设置透明度
                .setBackgroundLevel(1.0F)
                //设置窗口意外可取消
                .setOutsideTouchable(true)
                //设置弹框中的子View的点击事件
                .setViewOnClickListener((view, layoutResId) -> {
                    // Highlights the entry that matches the current sort key in the view model. An
                    // unknown or null key leaves all three entries in their layout colors.
                    if (layoutResId == R.layout.home_popup_recommend_car_sort_layout) {
                        TextView normalSortTv = view.findViewById(R.id.tv_normal_sort);
                        TextView priceAscSortTv = view.findViewById(R.id.tv_asc_sort);
                        TextView priceDescSortTv = view.findViewById(R.id.tv_desc_sort);
                        if (mViewModel == null) {
                            return;
                        }
                        String liveData = mViewModel.getSortTypeLiveData().getValue();
                        Resources resources = DalviVoApp.getMyApplication().getResources();
                        if (Objects.equals(liveData, "sort_normal")) {
                            normalSortTv.setTextColor(resources.getColor(R.color.color_FF02D644));
                            priceAscSortTv.setTextColor(resources.getColor(R.color.black));
                            priceDescSortTv.setTextColor(resources.getColor(R.color.black));
                        } else if (Objects.equals(liveData, "sort_price_asc")) {
                            normalSortTv.setTextColor(resources.getColor(R.color.black));
                            priceAscSortTv.setTextColor(resources.getColor(R.color.color_FF02D644));
                            priceDescSortTv.setTextColor(resources.getColor(R.color.black));
                        } else if (Objects.equals(liveData, "sort_price_desc")) {
                            normalSortTv.setTextColor(resources.getColor(R.color.black));
                            priceAscSortTv.setTextColor(resources.getColor(R.color.black));
                            priceDescSortTv.setTextColor(resources.getColor(R.color.color_FF02D644));
                        }
                        normalSortTv.setOnClickListener(widget -> {
                            onSortTypeClick("sort_normal");
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        });
                        priceAscSortTv.setOnClickListener(widget -> {
                            onSortTypeClick("sort_price_asc");
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        });
                        priceDescSortTv.setOnClickListener(widget -> {
                            onSortTypeClick("sort_price_desc");
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        });
                    }
                })
                .create();
        // Shown as a drop-down under the anchor, 30 pixels higher than its default position.
        mCommonPopupWindow.showAsDropDown(anchorView, 0, -30, Gravity.BOTTOM);
    }

    /**
     * 拿车选择城市
     */
    private void choseCity() {
        // Opens the city list in pickup mode. The result comes back through onActivityResult.
        Intent intent = new Intent(getContext(), CityListActivity.class);
        intent.putExtra("isGetCarFlag", true);
        intent.putExtra("type", 4);
        startActivityForResult(intent, 65281);
    }

    /**
     * 拿车还车同步选择城市
     */
    private void choseCity(Intent data) {
        // Turns the picked place into a CityEntity, reports the change, makes it both the pickup
        // and return city, copies its fields into the request parameters and refreshes using the
        // place's location value.
        DalvivoPoiItem entity = data.getParcelableExtra("address");
        if (entity != null) {
            LogUtils.e("====cityEntity======" + entity.toString());
            CityEntity cityEntity = new CityEntity();
            cityEntity.setLat(entity.getLat());
            cityEntity.setLon(entity.getLon());
            cityEntity.setCityName(entity.getCityName());
            cityEntity.setCityCode(entity.getCityCode());
            cityEntity.setTitle(entity.getTitle());
            cityEntity.setAreaCode(entity.getAdCode());

            // A city-change event is reported only when the city button launched the picker. A
            // place-change event is reported in both cases, and any reporting error is printed and
            // ignored so the pick still applies.
            try {
                if (selectCity) {
                    RentalEventReporter.getInstance().reportHomeCityChange(getCarCity == null ? "" : getCarCity.getCityName(), entity.getCityName(), entity.getIsHot() == 1);
                    RentalEventReporter.getInstance().reportHomePickPoiChange(getCarCity, cityEntity, entity.getClickName());
                } else {
                    RentalEventReporter.getInstance().reportHomePickPoiChange(getCarCity, cityEntity, entity.getClickName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            getCarCity = returnCarCity = cityEntity;
            adminCityCode = getCarCity.getCityCode();
            adminAdCode = getCarCity.getAreaCode();
            adminLon = getCarCity.lon;
            adminLat = getCarCity.lat;
            adminAdName = getCarCity.title;
            refreshData(entity.getLocation());
            if (mViewModel == null) {
                return;
            }
            mViewModel.getCityEntityLiveData().setValue(getCarCity);

        }
    }


    /**
     * 获取取车地点
     */
    private void getLanlaViaLocation() {
        // Seeds the place search with the current location, then overrides it with the chosen
        // pickup city if there is one. The district code comes only from a chosen city, otherwise
        // it stays empty.
        Intent intent = new Intent(getActivity(), SearchReturnActivity.class);
        intent.putExtra("activity", "HOME_ATM_FRAGMENT");
        String cityCode = "";
        String cityName = "";
        String areaCode = "";
        double lat = 0.0;
        double lon = 0.0;

        LocationManager locationManager = LocationManager.getInstance();
        if (locationManager.isLocationValid()) {
            cityCode = locationManager.getCityCode();
            cityName = locationManager.getCityName();
            lat = locationManager.getAMapLat();
            lon = locationManager.getAMapLon();
        }

        if (getCarCity != null) {
            cityCode = getCarCity.cityCode;
            cityName = getCarCity.cityName;
            lat = getCarCity.getLat();
            lon = getCarCity.getLon();
            areaCode = getCarCity.getAreaCode();
        }

        intent.putExtra("cityCode", cityCode);
        intent.putExtra("cityName", cityName);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("adCode", areaCode);
        intent.putExtra("bundle_data_ext", location);
        intent.putExtra("isCityIn", true);
        intent.putExtra("type", 4);
        startActivityForResult(intent, 65281);
    }

    /**
     * 选择预定时间
     */
    private void showChoseDate() {
        // The confirm callback marks the time as changed, stores the new times and redraws the
        // time labels. The show and dismiss listeners switch the status-bar styling while the
        // dialog is up.
        if (choseATMDateDialog == null) {
            (choseATMDateDialog = new ChoseDateDialog(getActivity()) {
                @Override
                public void onDateTimeConfirmed(String getCarTime, String returnCarTime) {
                    isChangeTime = true;
                    setTime(getCarTime, returnCarTime);
                    setTime();
                }
            }).setOnDismissListener(dialog -> StatusBarUtil2.setStatusBarWhite(getActivity(), true));
            choseATMDateDialog.setOnShowListener(dialog -> StatusBarUtil2.setStatusBarColorDefault(getActivity(), R.color.white, true));
        }

        // The dialog gets the earliest allowed time and is re-seeded with the current selection
        // each time it opens.
        long minEndTime = getMiniDate();

        String getCarTime = this.getCarTime;
        String returnCarTime = this.returnCarTime;
        choseATMDateDialog.setupData(minEndTime, 365, 1, 365, getCarTime, returnCarTime);
        choseATMDateDialog.show();

    }

    /**
     * 获取可选的最早时间，23:30之后取次日零点
     */
    private long getMiniDate() {
        // Returns the current time, unless it is already past 23:30 today, in which case it
        // returns next day's 00:00. For example, at 23:45 the next day's midnight is returned, and
        // at 22:00 the current time is returned.
        long current = System.currentTimeMillis();
        Date currentTime = new Date(current);
        currentTime.setHours(23);
        currentTime.setMinutes(30);
        long miniTime = currentTime.getTime();
        if (current > miniTime) {
            Date currentTimeNextDay = DateUtil.addDays(currentTime, 1);
            currentTimeNextDay.setHours(0);
            currentTimeNextDay.setMinutes(0);
            current = currentTimeNextDay.getTime();
        }
        return current;
    }

    /**
     * 设置预定时长
     */
    private void setTime(String start, String end) {
        // Both values are normalised to millisecond strings. The fields are updated even when no
        // view model exists, but only then are they published to the view model.
        getCarTime = TimeUtils.toMillisString(start);
        returnCarTime = TimeUtils.toMillisString(end);

        if (mViewModel == null) {
            return;
        }
        mViewModel.getAddressLiveData().setValue(getCarTime);
        mViewModel.getKeywordLiveData().setValue(returnCarTime);
    }

    /**
     * Formats the gap in whole hours using 30-day months. For example, 800 hours gives 1 month, 3
     * days and 8 hours, and 48 hours gives 2 days. A gap under one hour, missing times or no
     * context all fall back to the zero-day text.
     */
    private void setTime() {
        String durationText = "00天";

        if (getCarTime != null && returnCarTime != null) {
            int totalGapHours = DateUtil.getGapCountInHour(getCarTime, returnCarTime);
            int months = totalGapHours / (24 * 30);
            int days = (totalGapHours % (24 * 30)) / 24;
            int hours = (totalGapHours % (24 * 30)) % 24;

            Context context = getContext();
            if (context != null) {
                durationText = "";
                if (months > 0) {
                    durationText = context.getString(R.string.duration_time_mount, months);
                }
                if (days > 0) {
                    durationText += context.getString(R.string.duration_time_day, days);
                }
                if (hours > 0) {
                    durationText += context.getString(R.string.duration_time_hour, hours);
                }
            }

            if (StringUtils.isEmptyString(durationText)) {
                durationText = "00天";
            }
        }

        // The same two instants are shown in three forms: date-only tips, weekday plus time, and
        // the combined tab labels from format resources.
        viewHolder.setText(R.id.atm_time_duration, durationText);
        String getCarDate = TimeUtils.formatWithPatternString(getCarTime, "MM月dd日");
        String returnCarDate = TimeUtils.formatWithPatternString(returnCarTime, "MM月dd日");
        viewHolder.setText(R.id.atm_get_car_time_tip, getCarDate);
        viewHolder.setText(R.id.atm_return_car_time_tip, returnCarDate);
        // These locals shadow the fields, so later lines use this.getCarTime for the raw value and
        // the local for the HH:mm text.
        String getCarTime = TimeUtils.formatWithPatternString(this.getCarTime, "HH:mm");
        String returnCarTime = TimeUtils.formatWithPatternString(this.returnCarTime, "HH:mm");
        viewHolder.setText(R.id.atm_get_car_time, TimeUtils.formatWeekdayFromMillis(this.getCarTime) + " " + getCarTime);
        viewHolder.setText(R.id.atm_return_car_time, TimeUtils.formatWeekdayFromMillis(this.returnCarTime) + " " + returnCarTime);
        tvUseCarTime.setText(String.format(getString(R.string.home_appointment_tab_use_car_time_x_char), getCarDate, getCarTime));
        tvReturnCarTime.setText(String.format(getString(R.string.home_appointment_tab_return_car_time_x_char), returnCarDate, returnCarTime));
    }

    /**
     * Sends a carousel event with the item id, name and pickup city code. Any exception, including
     * one from a missing city, is printed and dropped so the banner keeps working.
     */
    private void sensorsAdShow(String type, HomeAtmBean.BannerBean bean) {
        try {
            RentalEventReporter.getInstance().reportHomeAdShow(type, bean.getId(), bean.getCarouselName(), getCarCity.cityCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click events go through the same report call and the same exception handling as show events.
     */
    private void sensorsAdClick(String type, HomeAtmBean.BannerBean bean) {
        try {
            RentalEventReporter.getInstance().reportHomeAdShow(type, bean.getId(), bean.getCarouselName(), getCarCity.cityCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用当前定位同步取车和还车城市
     */
    private void syncGetCarCity() {
        // Builds one CityEntity from the current fix, with the point-of-interest name as its
        // title, and uses it as both pickup and return city. It does nothing when the fix is
        // invalid or missing.
        AMapLocation aMapLocation = LocationManager.getInstance().getCurLocation();
        if (!LocationManager.getInstance().isLocationValid() || aMapLocation == null) {
            return;
        }
        CityEntity newCity = new CityEntity();
        newCity.setCityCode(aMapLocation.getCityCode());
        newCity.setCityName(aMapLocation.getCity());
        newCity.setLon(aMapLocation.getLongitude());
        newCity.setLat(aMapLocation.getLatitude());
        newCity.setTitle(aMapLocation.getPoiName());
        getCarCity = newCity;
        returnCarCity = newCity;
        if (mViewModel == null) {
            return;
        }
        mViewModel.getCityEntityLiveData().setValue(getCarCity);
    }

    /**
     * Each time the screen becomes visible it may auto refresh, unless a load is still pending
     * from startup or a picker.
     */
    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isInvokeInResumeOrPause) {
        super.onVisibilityChangedToUser(isVisibleToUser, isInvokeInResumeOrPause);
        if (isVisibleToUser) {
            if (unAllowLoaded) {
                return;
            }
            autoRefresh();
        }
    }

    /**
     * Non-static so it can call getInitData on this fragment. A location-success broadcast retries
     * the first location sync.
     */
    public class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)){
                return;
            }
            switch (action) {
                case "LOCATION_SUCCESS":
                    getInitData();
                    break;
            }

        }
    }

    /**
     * Pager adapter over a fixed list of fragments and titles, which must be the same length and
     * in the same order.
     */
    public static class RecommendCarPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> fragments;
        public final ArrayList<String> titles;

        public RecommendCarPagerAdapter(@NonNull FragmentManager fm, @NonNull ArrayList<Fragment> fragmentList, @NonNull ArrayList<String> titleList) {
            super(fm);
            fragments = fragmentList;
            titles = titleList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Uses each fragment's identity hash as the item id. FragmentPagerAdapter builds its
         * fragment tag from this id, so a rebuilt list of new instances is not matched to
         * fragments left from the previous adapter.
         */
        @Override
        public long getItemId(int position) {
            return System.identityHashCode(fragments.get(position));
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }
    }
}
