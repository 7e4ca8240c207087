package com.jaldelin.dalvivo.module.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.helper.HomeBottomRZView;
import com.jaldelin.dalvivo.module.home.helper.HomeUiHelper;
import com.jaldelin.dalvivo.module.map.callback.AnimationEndCallback;
import com.jaldelin.dalvivo.module.hometab.HomeEmptyFragment;
import com.jaldelin.dalvivo.module.hometab.HomeLiJiFragment;
import com.jaldelin.dalvivo.module.hometab.HomeMineFragment;
import com.jaldelin.dalvivo.module.hometab.HomeShopFragment;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.PayUtils;

import app.home.presenter.HomePresenter;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.api.ApiVolleyError;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.module.home.HomeBottomSheetManager;
import com.jaldelin.dalvivo.module.home.model.HomeDataModel;
import com.jaldelin.dalvivo.module.home.model.TabBean;
import com.jaldelin.dalvivo.module.home.view.MainViewHelper;

/**
 * The home screen. It holds the tab pages (home_container) and the tab bar (home_tab_bar). Tab 0 is the map
 * (HomeLiJiFragment), which creates HomePresenter and HomeUiHelper itself and reads this screen's
 * intent (fromPagerId, bundle_data); tabs 1 to 3 are the shop, an empty page and the user's page.
 * HomePresenter.applyDefaultTab maps the city's tab codes 101 to 104 onto changeTab(0..3).
 * Pages are made on first selection and kept; switching only shows one and hides the others.
 * <p>
 * Extras: "router" (a Uri, opened over the home screen when it starts), "content" (a message,
 * e.g. login expired, shown once), "tab" (the index to show, as text, also
 * from the route dalvivo://home?tab=N). Calls that the map helpers make on this screen are passed on
 * to the map tab.
 */
@Router("home")
public class HomeActivity extends BaseActivity<HomePresenter> implements PayUtils.PayCallback {

    public static final int TAB_COUNT = 4;
    private static final String[] TAB_TITLES = {"用车", "优选", "发现", "我的"};
    private static final String TAG_PREFIX = "home_tab_";

    private final Fragment[] tabFragments = new Fragment[TAB_COUNT];
    private final TextView[] tabViews = new TextView[TAB_COUNT];
    private HomeLiJiFragment homeFragment;
    private LinearLayout tabBar;
    private int currentIndex = -1;

    /** The tab shown before the current one. */
    public int lastTab;
    public boolean reqOrder;
    public int isCityBack;
    public boolean isFirst;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_home;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        // After a restore the pages come back by tag.
        for (int i = 0; i < TAB_COUNT; i++) {
            tabFragments[i] = fm.findFragmentByTag(TAG_PREFIX + i);
        }
        if (tabFragments[0] instanceof HomeLiJiFragment) {
            homeFragment = (HomeLiJiFragment) tabFragments[0];
        }
    }

    @Override
    public void initViews() {
        tabBar = findViewById(R.id.home_tab_bar);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        for (int i = 0; i < TAB_COUNT; i++) {
            final int index = i;
            TextView tv = new TextView(this);
            tv.setText(TAB_TITLES[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTab(index);
                }
            });
            tabBar.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tabViews[i] = tv;
        }
        int start = readTab(getIntent());
        changeTab(start < 0 || start >= TAB_COUNT ? 0 : start);
        showContent(getIntent());
        openRouter(getIntent());
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                homeFragment = HomeLiJiFragment.newInstance(getIntent());
                return homeFragment;
            case 1:
                return HomeShopFragment.newInstance();
            case 3:
                return HomeMineFragment.newInstance();
            default:
                return new HomeEmptyFragment();
        }
    }

    /**
     * Shows the page at index (0 map, 1 shop, 2 empty, 3 mine); an index out of range is ignored.
     */
    public void changeTab(int index) {
        if (index < 0 || index >= TAB_COUNT || index == currentIndex) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_COUNT; i++) {
            if (i != index && tabFragments[i] != null && tabFragments[i].isAdded()) {
                ft.hide(tabFragments[i]);
            }
        }
        Fragment target = tabFragments[index];
        if (target == null) {
            target = createTab(index);
            tabFragments[index] = target;
            ft.add(R.id.home_container, target, TAG_PREFIX + index);
            // A page added at start resumes before the window is attached, so its onResume does not
            // see it visible; the hint tells it that it is the page in front (as a pager would).
            target.setUserVisibleHint(true);
        } else {
            ft.show(target);
        }
        ft.commitAllowingStateLoss();
        // Leaving the 优选 (shop) page: it shows the loading dialog until its web page has loaded, so a page
        // left while loading would leave the dialog over the tab shown now.
        if (currentIndex == 1) {
            hideProgressDialog();
        }
        if (currentIndex >= 0) {
            lastTab = currentIndex;
        }
        currentIndex = index;
        for (int i = 0; i < TAB_COUNT; i++) {
            if (tabViews[i] != null) {
                tabViews[i].setSelected(i == index);
                tabViews[i].setTextColor(Color.parseColor(i == index ? "#272828" : "#778690"));
            }
        }
    }

    public int getCurrentFragmentIndex() {
        return currentIndex;
    }

    /**
     * The home screen has no drawer; the user's page is a tab.
     */
    public void closeDrawer() {
    }

    private int readTab(Intent intent) {
        if (intent == null) {
            return -1;
        }
        String tab = intent.getStringExtra("tab");
        if (TextUtils.isEmpty(tab)) {
            return -1;
        }
        try {
            return Integer.parseInt(tab.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The screens that find the login expired send the user here with the message in "content"
     * (after clearing the user info); it is shown once.
     */
    private void showContent(Intent intent) {
        if (intent == null) {
            return;
        }
        String content = intent.getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            intent.removeExtra("content");
            DialogUtil2.showMessage(this, content);
        }
    }

    /**
     * A link handed over by the splash screen or RouterActivity is opened on top of the home
     * screen, through the app's router callback.
     */
    private void openRouter(Intent intent) {
        if (intent == null) {
            return;
        }
        Parcelable router = intent.getParcelableExtra("router");
        if (router instanceof Uri) {
            intent.removeExtra("router");
            Routers.open(this, (Uri) router, DalviVoApp.getInstance().provideRouterCallback());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int tab = readTab(intent);
        if (tab >= 0) {
            changeTab(tab);
        }
        if (homeFragment != null) {
            homeFragment.onNewIntent(intent);
        }
        showContent(intent);
        openRouter(intent);
    }

    // Payments started from a web page of a tab (JsBridge.toPay): the pages turn this broadcast
    // into their page's pay callback.
    private void sendPayResult(boolean success) {
        Intent intent = new Intent("action.Alicallback");
        intent.putExtra("callback", success);
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
    }

    @Override
    public void onPaySuccess() {
        sendPayResult(true);
    }

    @Override
    public void onPayWaitting() {
        sendPayResult(false);
    }

    @Override
    public void onPayError() {
        sendPayResult(false);
    }

    // ---- calls from the map helpers, passed on to the map tab ----

    public HomeLiJiFragment getHomeFragment() {
        return homeFragment;
    }

    public HomeUiHelper getHomeUiHelper() {
        return homeFragment == null ? null : homeFragment.getHomeUiHelper();
    }

    public String getCityCode() {
        return homeFragment == null ? null : homeFragment.getCityCode();
    }

    public String getCityName() {
        return homeFragment == null ? null : homeFragment.getCityName();
    }

    public MapView getMapView() {
        return homeFragment == null ? null : homeFragment.getMapView();
    }

    public float getCurZoom() {
        return homeFragment == null ? 0 : homeFragment.getCurZoom();
    }

    public LatLng getCenterLatLng() {
        return homeFragment == null ? null : homeFragment.getCenterLatLng();
    }

    /** Moves the home map's camera; the callback is told when it has arrived. */
    public void changePositionAndZoom(double lat, double lon, float zoom, AnimationEndCallback callback) {
        changePositionAndZoom(new LatLng(lat, lon), zoom, callback);
    }

    public void changePositionAndZoom(LatLng latLng, float zoom, AnimationEndCallback callback) {
        if (homeFragment != null) {
            homeFragment.changePositionAndZoom(latLng, zoom, callback == null ? null : callback::onEnd);
        }
    }

    public void onMapClick(LatLng latLng) {
        if (homeFragment != null) {
            homeFragment.onMapClick(latLng);
        }
    }

    public void cancelSelectMarker() {
        if (homeFragment != null) {
            homeFragment.cancelSelectMarker();
        }
    }

    public void selectMarker(Marker marker, ParkingListBean parking) {
        if (homeFragment != null) {
            homeFragment.selectMarker(marker, parking);
        }
    }

    public void showFilterView() {
        if (homeFragment != null) {
            homeFragment.showFilterView();
        }
    }

    public void clearMapAllView() {
        if (homeFragment != null) {
            homeFragment.clearMapMarker();
        }
    }

    // ---- members the older home helpers (TabManager, MapUiManager, the car panel, the sheets) use ----

    /** The car panel of the older home layout; set by the helper that builds it, null otherwise. */
    public MainViewHelper mainViewHelper;
    /** The bottom sheet of a selected parking; set by the map helper that builds it, null otherwise. */
    public HomeBottomSheetManager bottomSheetManager;
    /** The daily-rent panel of the older home layout; set by the helper that builds it, null otherwise. */
    public HomeBottomRZView rentView;
    /** Whether the car shown in the car panel may be booked from here, and the rule text when not. */
    public boolean carUsable = true;
    public String carUnusableDesc;
    /** The tab of the rental sheet: 0 pick up at a parking, 1 delivery to the door. */
    public int scsmTab;

    /** The data the older home helpers share; set by the helper that builds them, null otherwise. */
    public HomeDataModel homeData;

    /**
     * The bottom car lists switched to page index (0 use now, 1 reserve) of the city's tab
     * tabData; the shared home data keeps it.
     */
    public void changeTab(int index, TabBean.TabListBean tabData) {
        if (homeData != null) {
            homeData.setCurrentTab(index);
            homeData.setTabData(tabData);
        }
    }

    /** The home screen has no drawer: the user's page is tab 3. */
    public void openDrawer() {
        changeTab(3);
    }

    /** The user's page (tab 3), once it has been shown. */
    public HomeMineFragment getUserCenterFragment() {
        return tabFragments[3] instanceof HomeMineFragment ? (HomeMineFragment) tabFragments[3] : null;
    }

    /** The extra of the tab last chosen from the city's tab list: its first flag or its link. */
    public String tabValue;

    /** Shows page index as the city's tab list asks (TabManager), keeping the tab's extra value. */
    public void resetTab(int index, String value) {
        tabValue = value;
        changeTab(index);
    }

    /** Loads the card of the car on page index of the car panel; the answer fills the panel. */
    public void getCarCard(final int index, String carId) {
        ApiClient.getCarCard(this, carId, response -> {
            if (response != null && response.isDataOK() && response.getModelData() != null && mainViewHelper != null) {
                mainViewHelper.setCarAmount(index, response.getModelData());
            }
        }, error -> {
            ApiError failure = ApiVolleyError.toApiError(error);
            showError(failure.code, failure.message);
        });
    }

    /** The car panel tells whether its shown car may be booked here; desc is the rule text when not. */
    public void changeStutas(boolean usable, String desc) {
        carUsable = usable;
        carUnusableDesc = usable ? null : desc;
    }

    /** The rental sheet switched between pick-up (0) and delivery to the door (1). */
    public void onSCSMTabSelect(int position) {
        scsmTab = position;
    }
}
