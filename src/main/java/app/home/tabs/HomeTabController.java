/*
 * Drives the home screen's horizontal tab strip and the child fragment shown under it. setTabs
 * stores the tab list and a selected code, tears down the current child fragment and calls
 * renderTabs, which builds one TabItemView per tab and loads the selected tab's content. Tab
 * clicks and selectTabByCode then go through switchTabWithAnimation, whose end callback calls
 * switchFragment. Codes "0" and "4" are local tabs with no child fragment, shown by the host
 * through HomeTabListener; any other code gets a fragment in fl_container. tabScrollView and
 * tabContainer are public fields the caller must assign before renderTabs runs, because the
 * constructor does not look them up.
 */
package app.home.tabs;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.TabEntity;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.model.HomeMapState;
import com.jaldelin.dalvivo.module.hometab.HomeLiJiFragment;
import com.jaldelin.dalvivo.module.hometab.HomeWebFragment;
import com.jaldelin.dalvivo.module.hometab.TabDisCountFragment;
import com.jaldelin.dalvivo.module.hometab.TabSolteRiaFragment;
import com.jaldelin.dalvivo.module.hometab.scsm.TabSCSMFragment;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.usercenter.UserCenterFragment;
import com.jaldelin.dalvivo.view.TabItemView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import anim.AnimatorEndListener;
import app.common.DisplayUtils;

@Deprecated
public class HomeTabController {
    /**
     * When true, a tab click is only reported to the SensorsData click tracker and does not switch
     * tabs.
     */
    public static boolean isTrackingDisabled;
    public final HomeLiJiFragment homeFragment;
    public FrameLayout flContainer;
    public View rlContainer;
    public HorizontalScrollView tabScrollView;
    public LinearLayout tabContainer;
    /**
     * Selected tab; renderTabs, tab clicks and selectTabByCode move it, and getCurrentTabCode
     * reads it.
     */
    public TabEntity currentTab;
    /**
     * Child fragment in fl_container for a non-local tab. switchFragment removes it and sets it to
     * null when "0" or "4" is selected, except a UserCenterFragment, which every teardown in this
     * class leaves in place.
     */
    public Fragment currentFragment;
    public HomeTabListener listener;
    /**
     * tabs and tabItemViews run in parallel: each view is built with its index as position, so
     * tabs.get(p) and tabItemViews.get(p) describe the same tab, which selectTabByCode relies on.
     */
    public List<TabEntity> tabs = new ArrayList<>();
    public List<TabItemView> tabItemViews = new ArrayList<>();
    /**
     * Code to select on the next renderTabs; setTabs replaces it with the first tab's code when it
     * names none of the tabs.
     */
    public String currentTabCode = "0";
    public boolean needsReload;
    /**
     * Index of the selected tab in both lists, used to find the view to deselect on the next
     * switch.
     */
    public int currentPosition = 0;
    /**
     * Whether the previous and the target tab are local ("0" or "4"); switchTabWithAnimation sets
     * these to choose between a strip restyle and a slide.
     */
    public boolean lastTabIsLocal, newTabIsLocal, oldTabIsLocal = false;
    public final FragmentManager fragmentManager;
    public View mapView;
    public View rlMapWidget;
    /**
     * True when either side of the current switch is non-local, so rlContainer must be visible
     * while the slide runs.
     */
    public boolean showContainerOnStart = false;
    public HomeMapState cityProvider;
    public View headBlewView;
    /**
     * True when a switch crosses between local and non-local tabs; the map views and rlContainer
     * then slide together instead of only flContainer.
     */
    public boolean tabTypeChanged;

    /**
     * Looks up the containers and map views in the fragment's root view, so that view must already
     * exist. Tab fragments go through the fragment's child manager, so they live inside it.
     */
    public HomeTabController(HomeLiJiFragment fragment, HomeMapState cityProvider, HomeTabListener listener) {
        this.homeFragment = fragment;
        View view = homeFragment.getRootView();
        this.flContainer = (FrameLayout) view.findViewById(R.id.fl_container);
        this.rlContainer = view.findViewById(com.meishu.sdk.R.id.rl_container);
        this.rlMapWidget = view.findViewById(R.id.rl_map_widget);
        this.mapView = view.findViewById(R.id.map);
        this.headBlewView = view.findViewById(R.id.rl_head_blew_view);
        this.cityProvider = cityProvider;
        this.listener = listener;
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public String getCurrentTabCode() {
        // Falls back to "0" when nothing is selected yet or the selected tab has an empty code.
        return currentTab == null || TextUtils.isEmpty(currentTab.getCode()) ? "0" : currentTab.getCode();
    }

    /**
     * A null list becomes one default tab with code "0". An empty list takes the multi-tab path:
     * the strip shows with no views and no content is loaded.
     */
    public final void renderTabs() {
        if (tabs == null) {
            tabs = new ArrayList<>();
            tabs.add(new TabEntity("分时", "0", 0, 1));
        }
        tabItemViews.clear();
        tabContainer.removeAllViews();
        // With a single tab the strip is hidden, so the top padding is 64dip instead of the 110dip
        // used with the strip; code "8" gets no padding in either case.
        if (tabs.size() == 1) {
            tabScrollView.setVisibility(View.GONE);
            currentTab = tabs.get(0);
            if (TextUtils.equals("8", currentTab.getCode())) {
                rlContainer.setPadding(0, 0, 0, 0);
            } else {
                rlContainer.setPadding(0, (int) ResourceUtils.getDimension(R.dimen.dimen_64_dip), 0, 0);
            }
            updateTabContent(tabs.get(0));
            currentPosition = 0;
            // "0" and "4" are reported as local, "8" as not local, and all three hide the header;
            // any other code is reported as not local with the header shown. For "0" and "4" this
            // repeats the onTabSwitched call updateTabContent has just made.
            if (TextUtils.equals("0", currentTab.getCode()) || TextUtils.equals("4", currentTab.getCode())
                    || TextUtils.equals("8", currentTab.getCode())) {
                if (listener != null) {
                    if (TextUtils.equals("8", currentTab.getCode())) {
                        listener.onTabSwitched(false, currentTab.getCode());
                    } else {
                        listener.onTabSwitched(true, currentTab.getCode());
                    }
                    listener.setHeaderVisible(false);
                }
            } else {
                if (listener != null) {
                    listener.onTabSwitched(false, currentTab.getCode());
                    listener.setHeaderVisible(true);
                }
            }


        } else {
            tabScrollView.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.setHeaderVisible(true);
            }
            // If no tab matches currentTabCode (setTabs falls back to the first tab, so only a
            // code not set through it), currentTab is left unchanged and no content is loaded.
            for (int i = 0; i < tabs.size(); i++) {
                final TabEntity tabEntity = tabs.get(i);
                // A null entry ends rendering here: later tabs get no views and the delayed scroll
                // below is not scheduled.
                if (tabEntity == null) return;
                // Only the tab matching currentTabCode loads content and sets currentPosition.
                if (TextUtils.equals(currentTabCode, tabEntity.getCode())) {
                    currentTab = tabEntity;
                    if (TextUtils.equals(tabEntity.getCode(), "8")) {
                        rlContainer.setPadding(0, 0, 0, 0);
                    } else {
                        rlContainer.setPadding(0, (int) ResourceUtils.getDimension(R.dimen.dimen_110_dip), 0, 0);
                    }
                    updateTabContent(tabEntity);
                    currentPosition = i;
                }
                // Each view gets its index as position and starts selected only when its code
                // equals currentTabCode.
                final TabItemView tabItemView = new TabItemView(homeFragment.getContext(), tabEntity, TextUtils.equals(currentTabCode, tabEntity.getCode()), i);
                tabItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (isTrackingDisabled) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Clicking the selected tab does nothing, and so does any click while no
                        // tab with a code is selected. switchTabWithAnimation runs before
                        // currentPosition and currentTab change, so it receives the old tab and
                        // index.
                        if (currentTab != null && !TextUtils.isEmpty(currentTab.getCode())) {
                            if (!TextUtils.equals(currentTab.getCode(), tabItemView.getTabCode())) {
                                switchTabWithAnimation(currentPosition, currentTab, tabItemView.getPosition(), tabItemView.getTabEntity());
                                TabItemView currentView = tabItemViews.get(currentPosition);
                                //需要取消上一个选中的样式
                                if (currentView != null && TextUtils.equals(currentTab.getCode(), currentView.getTabCode())) {
                                    currentView.setSelect(false);
                                }
                                tabItemView.setSelect(true);
                                currentPosition = tabItemView.getPosition();
                                currentTab = tabEntity;
                                scrollTabIntoView(tabItemView);
                            }
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    }
                });
                // Only the ends get a 25px margin, the first tab on the left and the last on the
                // right; middle tabs sit flush.
                if (i == 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = 25;
                    tabContainer.addView(tabItemView, layoutParams);
                } else if (i == tabs.size() - 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = 25;
                    tabContainer.addView(tabItemView, layoutParams);
                } else {
                    tabContainer.addView(tabItemView);
                }
                tabItemViews.add(tabItemView);
            }
            try {
                // Centring waits 100 ms on the main thread because newly added views have no
                // screen position or measured width until laid out. The bounds check covers a tab
                // list that changed in the meantime.
                AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tabItemViews != null && tabItemViews.size() > 0 && currentPosition < tabItemViews.size()) {
                            TabItemView tabItemView = tabItemViews.get(currentPosition);
                            if (null != tabItemView) {
                                scrollTabIntoView(tabItemView);
                            }
                        }
                    }
                }, 100);
            } catch (Exception e) {

            }

        }
    }

    /**
     * Forwards a result only when the child fragment's type matches the selected code: "5" to
     * TabSolteRiaFragment, "1" to TabDisCountFragment, "8" to TabSCSMFragment, any other code to
     * HomeWebFragment. Nothing is forwarded with no selection, a detached fragment or a type
     * mismatch.
     */
    public void dispatchActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (currentFragment != null && !currentFragment.isDetached()) {
            if (currentTab != null && !TextUtils.isEmpty(currentTab.getCode())) {
                String currentTabCode = currentTab.getCode();
                if (TextUtils.equals(currentTabCode, "5")) {
                    if (currentFragment instanceof TabSolteRiaFragment) {
                        currentFragment.onActivityResult(requestCode, resultCode, data);
                    }
                } else if (TextUtils.equals(currentTabCode, "1")) {
                    if (currentFragment instanceof TabDisCountFragment) {
                        currentFragment.onActivityResult(requestCode, resultCode, data);
                    }
                } else if (TextUtils.equals(currentTabCode, "8")) {
                    if (currentFragment instanceof TabSCSMFragment) {
                        currentFragment.onActivityResult(requestCode, resultCode, data);
                    }
                } else {
                    if (currentFragment instanceof HomeWebFragment) {
                        currentFragment.onActivityResult(requestCode, resultCode, data);
                    }
                }

            }
        }
    }

    /**
     * Example: codes ["0","5","1"] with currentTabCode "3" select "0". A null or empty list leaves
     * tabs empty, and renderTabs then shows an empty strip.
     */
    public void setTabs(List<TabEntity> tabList, String currentTabCode) {
        this.currentTabCode = currentTabCode;
        tabs.clear();
        if (tabList != null && tabList.size() > 0) {
            tabs.addAll(tabList);
            // A current tab code that names none of the tabs selects the first tab instead.
            boolean found = false;
            for (TabEntity tab : tabList) {
                found |= tab != null && TextUtils.equals(currentTabCode, tab.getCode());
            }
            if (!found && tabList.get(0) != null) {
                this.currentTabCode = tabList.get(0).getCode();
            }
        }
        needsReload = false;
        // The old fragment is torn down before rendering so the new content starts from an empty
        // fl_container. A TabSCSMFragment first releases its map; onDestroy is then called
        // directly, and detach and remove go in one transaction committed with state loss allowed.
        if (currentFragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (currentFragment instanceof UserCenterFragment) {

            } else {
                if (currentFragment instanceof TabSCSMFragment) {
                    ((TabSCSMFragment) currentFragment).destroyMap();
                }
                currentFragment.onDestroy();
                if (!currentFragment.isDetached()) {
                    ft.detach(currentFragment);
                }
                ft.remove(currentFragment);
                flContainer.removeAllViews();
                ft.commitAllowingStateLoss();
                currentFragment = null;
            }
        }
        renderTabs();
    }

    /**
     * Codes "0" and "4" only notify the listener, hide rlContainer and drop the old fragment,
     * committing at once. Other codes drop the old fragment and add a new one to fl_container in a
     * single transaction.
     */
    public final void switchFragment(TabEntity tabEntity) {
        String tabCode = tabEntity.getCode();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (!"0".equals(tabCode) && !"4".equals(tabCode)) {
            if (listener != null) {
                listener.onTabSwitched(false, tabEntity.getCode());
            }
        } else {
            //控制map还有地图位置显示
            if (listener != null) {
                listener.onTabSwitched(true, tabEntity.getCode());
            }
            rlContainer.setVisibility(View.GONE);
            if (currentFragment != null) {
                if (currentFragment instanceof UserCenterFragment) {

                } else {
                    if (currentFragment instanceof TabSCSMFragment) {
                        ((TabSCSMFragment) currentFragment).destroyMap();
                    }
                    currentFragment.onDestroy();
                    if (!currentFragment.isDetached()) {
                        ft.detach(currentFragment);
                    }
                    ft.remove(currentFragment);
                    flContainer.removeAllViews();
                    ft.commitAllowingStateLoss();
                    currentFragment = null;
                }
            }
            return;
        }

        // This teardown is not committed on its own; the replace and commit at the end apply it
        // together with the new fragment.
        if (currentFragment != null) {
            if (currentFragment instanceof UserCenterFragment) {

            } else {
                if (currentFragment instanceof TabSCSMFragment) {
                    ((TabSCSMFragment) currentFragment).destroyMap();
                }
                currentFragment.onDestroy();
                if (!currentFragment.isDetached()) {
                    ft.detach(currentFragment);
                }
                ft.remove(currentFragment);
                flContainer.removeAllViews();
            }
        }
        // bundle2 is built but never set as arguments, so TabSolteRiaFragment gets none.
        if ("5".equals(tabCode)) {
            currentFragment = new TabSolteRiaFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("bundle_data_ext", 1);
        } else if ("1".equals(tabCode)) {
            currentFragment = new TabDisCountFragment();
            CityEntity cityEntity = cityProvider.getCityEntity();
            AMapLocation aMapLocation;
            Bundle bundle = new Bundle();
            if (cityEntity != null) {
                aMapLocation = LocationManager.getInstance().getCurLocation();
                if (aMapLocation != null
                        && TextUtils.equals(aMapLocation.getCityCode(), cityEntity.cityCode)) {
                    bundle.putDouble("latitude", aMapLocation.getLatitude());
                    bundle.putDouble("longitude", aMapLocation.getLongitude());
                    bundle.putString(Constants.USER_PICK_CITY_CODE, aMapLocation.getCityCode());
                    bundle.putString("startAddr", aMapLocation.getPoiName());
                } else {
                    bundle.putDouble("latitude", cityEntity.getLat());
                    bundle.putDouble("longitude", cityEntity.getLon());
                    bundle.putString(Constants.USER_PICK_CITY_CODE, cityEntity.getCityCode());
                    bundle.putString("startAddr", cityEntity.getCityName());
                }
            } else {
                aMapLocation = LocationManager.getInstance().getCurLocation();
                if (aMapLocation != null) {
                    bundle.putDouble("latitude", aMapLocation.getLatitude());
                    bundle.putDouble("longitude", aMapLocation.getLongitude());
                    bundle.putString(Constants.USER_PICK_CITY_CODE, aMapLocation.getCityCode());
                    bundle.putString("startAddr", aMapLocation.getPoiName());
                }
            }
            bundle.putInt("bundle_data_ext", 1);
            currentFragment.setArguments(bundle);
        } else if ("8".equals(tabCode)) {
            currentFragment = new TabSCSMFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_data_ext", 1);
            if (cityProvider.getCityEntity() != null) {
                bundle.putParcelable("bundle_data_ext2", cityProvider.getCityEntity());
            }
            currentFragment.setArguments(bundle);
        } else {
            //自定义插入
            currentFragment = new HomeWebFragment();
            // Any other code shows the tab's page URL in a HomeWebFragment; with an empty URL the
            // fragment gets no arguments at all.
            if (!TextUtils.isEmpty(tabEntity.getPageUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_data", tabEntity.getPageUrl());
                bundle.putString("type", tabEntity.getCode());
                bundle.putInt("bundle_data_ext", 1);
                currentFragment.setArguments(bundle);
            }

        }
        if (currentFragment != null) {
            ft.replace(R.id.fl_container, currentFragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 滑动到某条item
     *
     * @param tabItemView tabItemView
     */
    public final void scrollTabIntoView(TabItemView tabItemView) {
        // Scrolls by the distance between the tab's centre and the screen centre. Example: screen
        // 1080, tab left edge at 900, width 200 gives centre 1000, target 540, scroll 460 to the
        // right; a negative amount scrolls left.
        int[] location = new int[2];
        tabItemView.getLocationOnScreen(location);
        int x = location[0];
        int screenWidth = DisplayUtils.getScreenWidth();
        int itemCenterX = x + tabItemView.getMeasuredWidth() / 2;
        int targetX = screenWidth / 2;
        int scrollAmount = itemCenterX - targetX;
        tabScrollView.smoothScrollBy(scrollAmount, 0);
    }

    /**
     * Local codes restyle the strip, with style 0 for "0" and 1 for "4" and no animation, but
     * unlike switchFragment do not drop an existing child fragment. Other codes reset both
     * containers' translation to zero before the fragment is swapped.
     */
    public final void updateTabContent(TabEntity tabEntity) {
        if (TextUtils.equals("0", tabEntity.getCode()) || TextUtils.equals("4", tabEntity.getCode())) {
            rlContainer.setVisibility(View.GONE);
            if (listener != null) {
                listener.onTabSwitched(true, tabEntity.getCode());
            }
            if (listener != null) {
                listener.setTabStyle(TextUtils.equals("0", tabEntity.getCode()) ? 0 : 1, false);
            }
        } else {
            rlContainer.setVisibility(View.VISIBLE);
            rlContainer.setTranslationX(0);
            flContainer.setTranslationX(0);
            switchFragment(tabEntity);
        }
    }

    /**
     * 页面刷新，需要页面选中的时候判断
     */
    public void selectTabByCode(String code) {
        // Matches the first view with a non-empty code equal to code; an unknown code, or the code
        // already selected, changes nothing.
        TabItemView tabItemView = null;
        for (int i = 0; i < tabItemViews.size(); i++) {
            TabItemView tempView = tabItemViews.get(i);
            if (tempView == null || TextUtils.isEmpty(tempView.getTabCode())) {
                continue;
            }
            if (TextUtils.equals(tempView.getTabCode(), code)) {
                tabItemView = tempView;
                break;
            }
        }
        if (tabItemView == null) return;

        if (currentTab != null && !TextUtils.isEmpty(currentTab.getCode())) {
            if (!TextUtils.equals(currentTab.getCode(), tabItemView.getTabCode())) {
                switchTabWithAnimation(currentPosition, currentTab, tabItemView.getPosition(), tabItemView.getTabEntity());
                TabItemView currentView = tabItemViews.get(currentPosition);
                //需要取消上一个选中的样式
                if (currentView != null && TextUtils.equals(currentTab.getCode(), currentView.getTabCode())) {
                    currentView.setSelect(false);
                }
                tabItemView.setSelect(true);
                currentPosition = tabItemView.getPosition();
                // Unlike a click, the new currentTab is read from tabs at the new position, so
                // tabs and tabItemViews must still line up by index.
                currentTab = tabs.get(currentPosition);
                scrollTabIntoView(tabItemView);
            }
        }
    }

    /**
     * The parameters shadow the fields of the same name and carry the old selection; the last one
     * is the target TabEntity.
     */
    public final void switchTabWithAnimation(int currentPosition, TabEntity currentTab, int itemPosition, final TabEntity tabItemView) {
        // Example: going from index 3 to index 1 gives true, and the content slides toward the
        // right.
        final boolean isMoveRight = itemPosition < currentPosition;//点击的item位置属于左移(item移动到右侧)

        oldTabIsLocal = false;
        showContainerOnStart = false;

        // showContainerOnStart ends up true whenever either the old or the new tab is non-local.
        if (TextUtils.equals("0", currentTab.getCode()) || TextUtils.equals("4", currentTab.getCode())) {
            lastTabIsLocal = true;
            oldTabIsLocal = true;
        } else {
            lastTabIsLocal = false;
            showContainerOnStart = true;
        }

        // A local target or "8" gets the tab_bg strip background; other non-local targets get
        // tab_bg_white and the 110dip top padding, and "8" gets zero padding.
        if (TextUtils.equals("0", tabItemView.getCode()) || TextUtils.equals("4", tabItemView.getCode())) {
            tabScrollView.setBackground(ResourceUtils.getDrawable(R.drawable.tab_bg));
            newTabIsLocal = true;
            oldTabIsLocal = true;
        } else {
            newTabIsLocal = false;
            showContainerOnStart = true;

            if (TextUtils.equals(tabItemView.getCode(), "8")) {
                rlContainer.setPadding(0, 0, 0, 0);
                tabScrollView.setBackground(ResourceUtils.getDrawable(R.drawable.tab_bg));
            } else {
                rlContainer.setPadding(0, (int) ResourceUtils.getDimension(R.dimen.dimen_110_dip), 0, 0);
                tabScrollView.setBackground(ResourceUtils.getDrawable(R.drawable.tab_bg_white));
            }
        }

        //处理tab组件逻辑
        if (listener != null) {
            listener.onTabEntityChanged(tabItemView.getCode(), tabItemView);
        }

        /*
         * 1.如果与上一个显示的不一致，需要切换
         * 2.如果上一个现实的是分时日租需要
         * */
        tabTypeChanged = lastTabIsLocal != newTabIsLocal;
        // Final copies keep this switch's values for the animator callbacks, since the next switch
        // overwrites the fields.
        final boolean typeChanged = tabTypeChanged;
        final boolean switchToLocal = newTabIsLocal;
        final boolean showOnStart = showContainerOnStart;

        // The listener is used here without a null check. For a local target it restyles the strip
        // and gets isMoveRight as its animated flag. Local to local, such as "0" to "4", returns
        // here with no slide and no switchFragment call.
        if (newTabIsLocal) {
            if (TextUtils.equals("0", tabItemView.getCode())) {
                listener.setTabStyle(0, isMoveRight);
            } else if (TextUtils.equals("4", tabItemView.getCode())) {
                listener.setTabStyle(1, isMoveRight);
            }

            if (!tabTypeChanged) {
                //分时=>日租
                return;
            }
        }

        ValueAnimator valueAnimator;
        /*
         * 1.上一个tab是分时、日租tab，且新tab是非分时、日租tab
         * */
        if (tabTypeChanged && lastTabIsLocal) {
            if (isMoveRight) {
                valueAnimator = ValueAnimator.ofFloat(-DisplayUtils.getScreenWidth(), 0);
            } else {
                valueAnimator = ValueAnimator.ofFloat(DisplayUtils.getScreenWidth(), 0);
            }
        } else {
            if (isMoveRight) {
                valueAnimator = ValueAnimator.ofFloat(0, DisplayUtils.getScreenWidth());
            } else {
                valueAnimator = ValueAnimator.ofFloat(0, -DisplayUtils.getScreenWidth());
            }
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                // Map views are kept one screen width from rlContainer. Example, width 1080: value
                // 540 puts them at -540, and value -540 puts them at 540, so one slides in as the
                // other slides out.
                if (typeChanged) {
                    float addOrReduce = animatedValue > 0 ? -DisplayUtils.getScreenWidth() : DisplayUtils.getScreenWidth();
                    addOrReduce += animatedValue;
                    rlMapWidget.setTranslationX(addOrReduce);
                    mapView.setTranslationX(addOrReduce);
                    headBlewView.setTranslationX(addOrReduce);
                    rlContainer.setTranslationX(animatedValue);

                } else {

                    if (switchToLocal) {
                        LogUtil.e("=====分时日租切换========");
                    } else {
                        // Between two non-local tabs only flContainer, still holding the old
                        // fragment, slides out.
                        flContainer.setTranslationX(animatedValue);
                    }

                }
            }
        });
        valueAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only after the 250 ms slide do all views return to zero translation and
                // switchFragment swap the content, so the old fragment stays visible while
                // sliding. A local target also hides rlContainer.
                if (switchToLocal) {
                    rlContainer.setVisibility(View.GONE);
                }
                //地图需要恢复位置
                rlMapWidget.setTranslationX(0);
                mapView.setTranslationX(0);
                headBlewView.setTranslationX(0);

                flContainer.setTranslationX(0);
                rlContainer.setTranslationX(0);

                switchFragment(tabItemView);

            }


            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // rlContainer must be visible during the slide whenever a non-local tab is
                // involved on either side.
                if (showOnStart) {
                    rlContainer.setVisibility(View.VISIBLE);
                } else {
                    rlContainer.setVisibility(View.GONE);
                }
            }
        });
        valueAnimator.setDuration(250);
        valueAnimator.start();

    }

}
