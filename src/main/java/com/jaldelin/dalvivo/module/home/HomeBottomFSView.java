/*
 * Drives a home-screen bottom panel: a two-page pager holding the liji car list (page 0) and the
 * yuyue car list (page 1), each run by its own holder that is handed this object. State lives in
 * the shared HomeDataModel, which the panel and the holders both read and write: the current tab,
 * the selected point and coordinates, route distance and duration, and counters. Tab clicks update
 * the model through the activity, move the pager and ask the activity's presenter to reload the
 * car list. resetState and updateView bring page visibility and tab highlight back in line with
 * the model's current tab, and page names for the Sensors analytics SDK follow rent type and mode.
 */
package com.jaldelin.dalvivo.module.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.PointItem;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeListBean;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.helper.HomeBottomViewHelper;
import com.jaldelin.dalvivo.module.home.model.DailyRentTimeModelData;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.view.NoScrollViewPager;
import com.jaldelin.dalvivo.module.home.view.TabView;
import com.jaldelin.dalvivo.module.home.view.TabViewTwo;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.certification2.ReportEvents;
import com.jaldelin.dalvivo.module.home.adapter.ViewListPagerAdapter;
import core.common.lib.module.home.model.HomeDataModel;
import core.common.lib.module.home.carlist.LijiCarListHolder;
import core.common.lib.module.home.carlist.YuyueCarListHolder;
import core.common.lib.module.home.carlist.LijiCarListData;
import app.map.route.DistanceCallback;
import app.map.route.RouteCalculator;
import core.common.lib.util.HomeCarListManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeBottomFSView implements ScreenAutoTracker {
    @BindView(R.id.yuyue_tab)
    public TabViewTwo yuyueTab;
    @BindView(R.id.liji_tab)
    public TabView lijiTab;
    @BindView(R.id.rl_tab)
    public View rlTab;
    @BindView(R.id.viewpager)
    public NoScrollViewPager viewPager;
    /**
     * Refreshes the bottom layout; it is used instead of showing lists when rent type is 0 or when
     * tab data is missing.
     */
    public HomeBottomViewHelper bottomViewHelper;
    public LijiCarListHolder lijiCarListHelper;
    public YuyueCarListHolder yuyueCarListHelper;
    public ViewListPagerAdapter pagerAdapter;
    public View yuyueView;
    public View lijiView;
    public HomeActivity activity;
    public View rootView;
    public HomeDataModel homeData;
    /**
     * The last animator created by startShakeAnimation, kept so resetState can cancel it; it is
     * null until the first shake.
     */
    public ValueAnimator shakeAnimator;

    /**
     * Binding must come before initViews, because initViews sets the adapter on viewPager, which
     * stays null until ButterKnife.bind fills it from rootView.
     */
    public HomeBottomFSView(HomeActivity activity, HomeDataModel homeData, View rootView, HomeBottomViewHelper bottomViewHelper) {
        this.activity = activity;
        this.rootView = rootView;
        this.bottomViewHelper = bottomViewHelper;
        this.homeData = homeData;
        ButterKnife.bind(this, rootView);
        initViews();
    }

    /**
     * The order of the views list fixes the pager indices used in every other method: 0 is the
     * liji list and 1 is the yuyue list. Views are inflated with a null parent so that the pager
     * adapter can attach them.
     */
    private void initViews() {
        lijiView = View.inflate(activity, R.layout.item_liji_carlist, null);
        lijiCarListHelper = new LijiCarListHolder(activity, lijiView, homeData, this);
        yuyueView = View.inflate(activity, R.layout.item_yuyue_carlist, null);
        yuyueCarListHelper = new YuyueCarListHolder(activity, yuyueView, homeData, this);
        List<View> views = new ArrayList<>();
        views.add(lijiView);
        views.add(yuyueView);
        pagerAdapter = new ViewListPagerAdapter(views);
        viewPager.setAdapter(pagerAdapter);
        refreshHelper();
    }

    public HomeBottomViewHelper getBottomViewHelper() {
        return bottomViewHelper;
    }

    public LijiCarListHolder getLijiCarListHelper() {
        return lijiCarListHelper;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * Only rent type 0 refreshes the bottom layout; for any other rent type this does nothing.
     */
    public void refreshHelper() {
        if (homeData.getRentType() == 0) {
            bottomViewHelper.refreshBottomLayout();
        }
    }

    /**
     * Returns null, so the tracker gets no screen URL; page identity comes only from
     * getTrackProperties.
     */
    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Picks one of four page-name keys from two flags. Rent type 0 uses the time-share mode and
     * any other rent type uses the daily-rent mode; within each, mode 0 picks the first key and
     * any other value picks the second. Example: rent type 0 with time-share mode 1 yields the
     * second time-share key.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        if (homeData.getRentType() == 0) {
            if (homeData.getTimeShareMode() == 0) {
                return PageNameApi.getPageName("sy_fs_ljyccllb");
            } else {
                return PageNameApi.getPageName("sy_fs_yyyccllb");
            }
        } else {
            if (homeData.getDailyRentMode() == 0) {
                return PageNameApi.getPageName("sy_rz_ljyccllb");
            } else {
                return PageNameApi.getPageName("sy_rz_yyyccllb");
            }
        }
    }

    /**
     * True when page 0 is current and its adapter holds no items, or when page 1 is current and
     * the yuyue empty view is visible; false in every other case.
     */
    public boolean isCarListVisible() {
        if (lijiCarListHelper.adapter.getItemCount() == 0 && viewPager.getCurrentItem() == 0) {
            return true;
        }
        return viewPager.getCurrentItem() == 1 && yuyueCarListHelper.emptyView.getVisibility() == View.VISIBLE;
    }

    /**
     * Pending main-thread tasks and the running shake are stopped first, so none of them fires
     * against the list after the reset. Both counters return to zero, the liji list is cleared,
     * and then page, visibility and tab highlight follow the model's current tab (0 shows liji,
     * anything else shows yuyue). The isChange checks skip setChange when a tab already has the
     * wanted state.
     */
    public void resetState() {
        if (lijiCarListHelper.refreshTask != null) {
            AsyncTaskUtils.removeMainThreadTask(lijiCarListHelper.refreshTask);
        }
        if (lijiCarListHelper.scrollTask != null) {
            AsyncTaskUtils.removeMainThreadTask(lijiCarListHelper.scrollTask);
        }
        if (shakeRunnable != null) {
            AsyncTaskUtils.removeMainThreadTask(shakeRunnable);
        }
        if (shakeAnimator != null) {
            shakeAnimator.cancel();
        }
        homeData.refreshCount = 0;
        homeData.loadCount = 0;
        lijiCarListHelper.resetList();
        if (homeData.getCurrentTab() == 0) {
            lijiCarListHelper.getView().setVisibility(View.VISIBLE);
            yuyueCarListHelper.getView().setVisibility(View.GONE);
            if (!lijiTab.isChange()) {
                lijiTab.setChange(true);
            }
            if (yuyueTab.isChange()) {
                yuyueTab.setChange(false);
            }
            viewPager.setCurrentItem(0);
        } else {
            yuyueCarListHelper.getView().setVisibility(View.VISIBLE);
            lijiCarListHelper.getView().setVisibility(View.GONE);
            if (lijiTab.isChange()) {
                lijiTab.setChange(false);
            }
            if (!yuyueTab.isChange()) {
                yuyueTab.setChange(true);
            }
            viewPager.setCurrentItem(1);
        }
    }


    /**
     * Without tab data there is nothing to list, so it falls back to refreshing the bottom layout.
     * Otherwise the list for the current tab is shown and the other list's view is hidden; any tab
     * other than 1 is treated as liji.
     */
    public void updateView() {
        if (homeData.getTabData() == null) {
            bottomViewHelper.refreshBottomLayout();
            return;
        }
        if (homeData.getCurrentTab() == 1) {
            yuyueCarListHelper.showList();
            lijiCarListHelper.getView().setVisibility(View.GONE);
        } else {
            lijiCarListHelper.showList();
            yuyueCarListHelper.getView().setVisibility(View.GONE);
        }
    }

    /**
     * startShakeAnimation re-posts this runnable, so shakes repeat every 2000 ms until the count
     * check stops them; resetState takes it out of the main-thread queue.
     */
    public Runnable shakeRunnable = new Runnable() {
        @Override
        public void run() {
            startShakeAnimation();
        }
    };

    public void startShakeAnimation() {
        // The post-increment compares the old count and still increments when the check fails.
        // Starting from shakeCount 0, the values 0 and 1 pass and 2 stops, so two shakes run. Each
        // shake animates an int through base, base+20dip, base, base+20dip and back to base over
        // 1000 ms, then schedules the next attempt 2000 ms later.
        if (homeData.shakeCount++ < 2) {
            shakeAnimator = ObjectAnimator.ofInt(
                    new int[]{homeData.getBaseOffset(),
                            homeData.getBaseOffset() + (int) ResourceUtils.getDimension(R.dimen.dimen_20_dip),
                            homeData.getBaseOffset(),
                            homeData.getBaseOffset() + (int) ResourceUtils.getDimension(R.dimen.dimen_20_dip),
                            homeData.getBaseOffset() /*最终回到初始位置*/});
            shakeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int h = (int) animation.getAnimatedValue();
                }
            });
            shakeAnimator.setDuration(1000L);
            shakeAnimator.start();
            AsyncTaskUtils.delayedRunOnMainThread(shakeRunnable, 2000);
        }
    }


    public void show() {
        // The tab row appears only when the time-share mode is non-zero; with mode 0 it is hidden.
        if (homeData.getTimeShareMode() == 0) {
            rlTab.setVisibility(View.GONE);
        } else {
            rlTab.setVisibility(View.VISIBLE);
        }
        rootView.setVisibility(View.VISIBLE);
    }

    public void refreshYuyueData() {
        yuyueCarListHelper.refreshData();
    }

    @OnClick({R.id.yuyue_tab, R.id.liji_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yuyue_tab:
                if (homeData.getCurrentTab() != 1) {
                    if (homeData.getTabData() == null) {
                        refreshHelper();
                        return;
                    }
                    activity.getHomeUiHelper().needRelocate = false;
                    yuyueCarListHelper.getView().setVisibility(View.VISIBLE);
                    activity.changeTab(1, homeData.getTabData());
                    lijiTab.setChange(false);
                    yuyueTab.setChange(true);
                    viewPager.setCurrentItem(1);
                    ReportEvents.reportHomeTabClick(activity.getCityCode(), "1");
                    // The yuyue tab reloads the list straight away and computes no route.
                    activity.getPresenter().loadCarList(false);
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("elementContent", "bt_yyyctab");
                        SensorsDataAPI.sharedInstance().setViewProperties(view, properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.liji_tab:
                if (homeData.getCurrentTab() != 0) {
                    if (homeData.getTabData() == null) {
                        refreshHelper();
                        return;
                    }
                    activity.getHomeUiHelper().needRelocate = false;
                    lijiCarListHelper.getView().setVisibility(View.VISIBLE);
                    activity.changeTab(0, homeData.getTabData());
                    lijiTab.setChange(true);
                    yuyueTab.setChange(false);
                    viewPager.setCurrentItem(0);
                    ReportEvents.reportHomeTabClick(activity.getCityCode(), "0");
                    // Route figures are fetched only when a start point exists, both selected
                    // coordinates are strictly positive, and at least one of the two fee flags
                    // equals 1. In every other case distance and duration become -1 and the list
                    // loads at once.
                    if (homeData.getStartPoint() != null && homeData.selectedLat > 0 && homeData.selectedLng > 0 && (AppStatusManager.getInstance().getHomeFeeYugu() == 1 || AppStatusManager.getInstance().getQuerenYudingFeeYugu() == 1)) {
                        // The callback runs later, so it reaches the model and activity through
                        // the static getters. If the home fee flag is not 1, which means only the
                        // other flag passed the guard, the computed values are overwritten with -1
                        // before the reload.
                        new RouteCalculator().calculate(homeData.getStartPoint(), new LatLng(homeData.selectedLat, homeData.selectedLng)).getDistance(new DistanceCallback() {
                            @Override
                            public void onDistance(float distance, float duration) {
                                getHomeData(HomeBottomFSView.this).setRouteDistance(distance);
                                getHomeData(HomeBottomFSView.this).setRouteDuration(duration);
                                if (AppStatusManager.getInstance().getHomeFeeYugu() == 1) {
                                    getActivity(HomeBottomFSView.this).getPresenter().loadCarList(false);
                                } else {
                                    getHomeData(HomeBottomFSView.this).setRouteDistance(-1);
                                    getHomeData(HomeBottomFSView.this).setRouteDuration(-1);
                                    getActivity(HomeBottomFSView.this).getPresenter().loadCarList(false);
                                }
                            }
                        });
                    } else {
                        homeData.setRouteDistance(-1);
                        homeData.setRouteDuration(-1);
                        activity.getPresenter().loadCarList(false);
                    }
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("elementContent", "bt_ljyctab");
                        SensorsDataAPI.sharedInstance().setViewProperties(view, properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Static accessors that let the anonymous DistanceCallback reach this instance's model and
     * activity.
     */
    public static HomeDataModel getHomeData(HomeBottomFSView view) {
        return view.homeData;
    }

    public static HomeActivity getActivity(HomeBottomFSView view) {
        return view.activity;
    }

    /****************************************************************************************
     * **************************************用车列表数据************************************
     * **************************************************************************************/

    public void setLijiCarList(LijiCarListData data) {
        // Hands liji list data to its holder as is.
        lijiCarListHelper.setData(data);
    }

    public View getLijiView() {
        return lijiCarListHelper.getView();
    }

    /**
     * A non-empty combined time text is shown with the second icon and the first text color. An
     * empty or null value falls back to the prompt string, the first icon and the other color. The
     * car list reloads in both cases, before pickTimeMillis is touched.
     */
    public void setPickTime(String pivcAndCarTime, String pickTime,DailyRentTimeModelData dailyRentTimeModelData) {
        if (!TextUtils.isEmpty(pivcAndCarTime)) {
            yuyueCarListHelper.pickTimeIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_icon_picktime_02));
            yuyueCarListHelper.pickTimeText.setText(pivcAndCarTime);
            yuyueCarListHelper.pickTimeText.setTextColor(ResourceUtils.getColor(R.color.nFF141E25));
        } else {
            yuyueCarListHelper.pickTimeIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_icon_picktime_01));
            yuyueCarListHelper.pickTimeText.setText(ResourceUtils.getString(R.string.please_input_pivc_car_time));
            yuyueCarListHelper.pickTimeText.setTextColor(ResourceUtils.getColor(R.color.n02D644));
        }
        activity.getPresenter().loadCarList(false);
        try {
            // pickTime must match yyyy-MM-dd HH:mm:ss; an empty value or a parse failure leaves
            // pickTimeMillis unchanged.
            if (!TextUtils.isEmpty(pickTime)) {
                Date mDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(pickTime);
                homeData.pickTimeMillis = mDate.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /****************************************************************************************
     * **************************************公共数据********************************************
     * **************************************************************************************/
    public void clearSelection() {
        // Clears both lists, sets the selected name, address, id and tag to empty strings and
        // drops the selected point. Route distance and duration become -1, the same unset value
        // the tab switch uses.
        lijiCarListHelper.clear();
        yuyueCarListHelper.clear();
        homeData.setSelectedName("");
        homeData.setSelectedAddress("");
        homeData.setSelectedId("");
        homeData.setSelectedTag("");
        homeData.setSelectedPoint((PointItem) null);
        homeData.setRouteDistance(-1);
        homeData.setRouteDuration(-1);
    }

    public void applyCarSelection(int isCanHall, String orderName, String address, double mPuLat, double mPuLng) {
        // When the model has no current order name, the map click handler runs with null before
        // the selection is applied.
        if (TextUtils.isEmpty(homeData.getCurrentOrderName())) {
            activity.onMapClick(null);
        }
        // State 1 needs orderName to be empty and equal to the model's current order name;
        // getCurrentOrderName must be non-null here or equals throws.
        boolean isCanRefresh = TextUtils.isEmpty(orderName) && homeData.getCurrentOrderName().equals(orderName);
        HomeCarListManager.getInstance().updateSelectionState(isCanRefresh ? 1 : 0, isCanHall);
        // A non-empty address runs resetState first, so pending tasks and the liji list are
        // cleared before the new selection applies.
        if (!TextUtils.isEmpty(address)) {
            resetState();
        }
        // isCanHall 1 sends the selection to the liji holder and any other value sends it to the
        // yuyue holder; the coordinates are written to the model only after that call.
        if (isCanHall == 1) {
            lijiCarListHelper.updateSelection(isCanHall, orderName, address, mPuLat,mPuLng);
        } else {
            yuyueCarListHelper.updateSelection(isCanHall, orderName, address,mPuLat,mPuLng);
        }
        homeData.selectedLat = mPuLat;
        homeData.selectedLng = mPuLng;
    }

    public void setWayPoint(WayPoint wayPoint) {
        lijiCarListHelper.setWayPoint(wayPoint);
    }

    public void initCarLists(List<ReserveCarListEntity> listResult, List<CarTypeListBean> carTypeList){
        // Delegates to the HomeCarListManager singleton together with this panel's model.
        HomeCarListManager.getInstance().initCarLists(listResult, carTypeList, homeData ) ;
    }

    public void selectReserveCar(ReserveCarListEntity selectCar, CarTypeListBean selectCarType, int selectCarPosition){
        HomeCarListManager.getInstance().selectReserveCar(selectCar, selectCarType, selectCarPosition, homeData ) ;
    }
}
