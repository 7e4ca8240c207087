/*
 * Inflates the home screen's bottom sheet from a ViewStub, binds its views, and builds two
 * sub-helpers around one shared CustomBottomScrollView: an advert helper and a car-list helper.
 * The constructor binds the views first, because both helpers and the peek-height setup read the
 * bound fields. The sheet starts hidden. Each later show, reset or refresh picks a layout from two
 * inputs: whether a center parking is set, and whether the selected city's position is 1. Drag
 * progress reported by the scroll view fades the animation view, the content background, the
 * fragment's header and status bar, and the car list's top views together.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.LabelBean;
import com.jaldelin.dalvivo.module.home.model.HomeMapState;
import com.jaldelin.dalvivo.module.home.view.CustomBottomScrollView;
import com.jaldelin.dalvivo.module.home.view.HomeBottomAdvertViewHelper;
import com.jaldelin.dalvivo.module.home.view.HomeBottomCarListViewHelper;
import com.jaldelin.dalvivo.module.hometab.HomeLiJiFragment;
import com.jaldelin.dalvivo.view.guide.core.GuideView;

import java.util.List;

import of.GuideManager;
import guidelistener.GuideListener;
import app.common.StringUtils;
import app.common.AppPrefs;

public class HomeBottomViewHelper {

    public final HomeLiJiFragment fragment;
    public final HomeMapState homeConfig;
    /**
     * Filled by ButterKnife.bind in the constructor and set back to null by the binding's unbind;
     * the same applies to the three bound fields below.
     */
    @BindView(R.id.rl_custom_bottom_view)
    public CustomBottomScrollView mBottomScrollView;

    @BindView(R.id.lottie_custom_view)
    public LottieAnimationView lottie_custom_view;
    @BindView(R.id.lin_bottom_view_content)
    public View mLinBottomViewContent;
    @BindView(R.id.liji_root)
    public View liJiRoot;
    /**
     * Both helpers are null until the constructor has called initAdvertHelper and
     * initCarListHelper.
     */
    public HomeBottomCarListViewHelper carListHelper;
    public HomeBottomAdvertViewHelper advertHelper;

    public HomeBottomViewHelper(HomeLiJiFragment fragment, HomeMapState homeConfig, ViewStub stub) {
        this.fragment = fragment;
        this.homeConfig = homeConfig;

        // A ViewStub can be inflated only once, so each stub supports a single helper instance.
        View rootView = stub.inflate();
        // Must run before the two init calls, which use mBottomScrollView and liJiRoot.
        ButterKnife.bind(this, rootView);
        initAdvertHelper(fragment, homeConfig, rootView);
        initCarListHelper();

        // The sheet starts at the height cached in homeConfig and in the hide state;
        // showBottomView or setShow(true) brings it up.
        float cachedBottomHeight = homeConfig.getBottomHeight();
        mBottomScrollView.setPeekHeight(cachedBottomHeight);
        mBottomScrollView.setStateOnly(CustomBottomScrollView.ScrollState.hide);
    }

    public void refreshCarList(){
        // Posting to the UI thread lets background callers ask for the return-parking address to
        // be redrawn.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                carListHelper.updateReturnParkingAddress();
            }
        });
    }

    public HomeBottomAdvertViewHelper getAdvertHelper() {
        return advertHelper;
    }

    public HomeBottomCarListViewHelper getCarListHelper() {
        return carListHelper;
    }

    public CustomBottomScrollView getBottomScrollView() {
        return mBottomScrollView;
    }

    public CustomBottomScrollView.ScrollState getState() {
        return mBottomScrollView.getState();
    }

    public void resetBottomLayout() {
        // Position 1 for the selected city opens the advert layout with a fixed 105dp peek; any
        // other position animates the sheet away.
        if (homeConfig.getPosition(AppPrefs.getCityCodeSelect()) == 1) {
            carListHelper.hide();
            advertHelper.showAd();
            mBottomScrollView.setPeekHeight(ViewUtil.dp2px(105.0F));
            mBottomScrollView.expandToHalf();
        } else {
            mBottomScrollView.animateHide();
        }
    }

    /**
     * Static accessors used by the anonymous listeners below to reach the fragment and the
     * car-list helper.
     */
    public static HomeLiJiFragment fragmentOf(HomeBottomViewHelper homeBottomViewHelper) {
        return homeBottomViewHelper.fragment;
    }

    public static HomeBottomCarListViewHelper carListHelperOf(HomeBottomViewHelper homeBottomViewHelper) {
        return homeBottomViewHelper.carListHelper;
    }

    public final void initAdvertHelper(HomeLiJiFragment fragment, HomeMapState homeConfig, View rootView) {
        // Anonymous subclass that hands the advert helper this sheet's scroll view and routes
        // advert close and search clicks to the fragment's UI helper.
        advertHelper = new HomeBottomAdvertViewHelper(fragment, homeConfig, rootView) {
            @Override
            public CustomBottomScrollView getScrollView() {
                return mBottomScrollView;
            }

            @Override
            public void onAdvertClose() {
                fragment.getHomeUiHelper().setAdvertShowing(false);
            }

            @Override
            public void onSearchClick() {
                fragment.getHomeUiHelper().openSearchReturn(false);
            }
        };
    }

    public final void initCarListHelper() {
        carListHelper = new HomeBottomCarListViewHelper(fragment, liJiRoot, homeConfig, this);
        // The sheet starts unable to hide; setParkingMode and setCanHide change this later.
        mBottomScrollView.setCanHide(false);
        mBottomScrollView.setOnViewScrollListener(new CustomBottomScrollView.ScrollListener() {

            @Override
            public void onScrolled(float scrollOffset, float ratioDown, float cornerRadius,float ratioUp) {
                // ratioUp 为渐隐的车辆列表
                lottie_custom_view.setAlpha(ratioUp);

                // Alpha scales linearly with ratioUp. For example, ratioUp 0.5 gives
                // (int)(0.2*255*0.5) = (int)25.5 = 25. The same colour is applied to both the
                // content and the status bar.
                int def_card_color_int = Color.argb((int) (0.2f * 255 * ratioUp), 20, 30, 37);//51是255的20%
                mLinBottomViewContent.setBackgroundColor(def_card_color_int);
                fragmentOf(HomeBottomViewHelper.this).getHomeUiHelper().applyHeadAlpha(ratioUp);
                fragmentOf(HomeBottomViewHelper.this).getHomeUiHelper().setCornerRadius(cornerRadius);
                fragmentOf(HomeBottomViewHelper.this).getHomeUiHelper().homeStatusPlace.setBackgroundColor(def_card_color_int);
                // The car list's top views count as visible while ratioUp is below 0.8, and their
                // alpha is the inverse. For example, ratioUp 0.9 gives false with alpha 0.1, and
                // ratioUp 0.3 gives true with alpha 0.7.
                carListHelperOf(HomeBottomViewHelper.this).setTopOtherVisibleAlpha(ratioUp < (1 - 0.2), 1 - ratioUp);


            }

            @Override
            public void onStateChanged(CustomBottomScrollView.ScrollState status) {
                // Hiding the sheet also clears the fragment's selected map marker.
                if (status == CustomBottomScrollView.ScrollState.hide) {
                    fragmentOf(HomeBottomViewHelper.this).cancelSelectMarker();
                    LogUtil.e("===onStateChange===hide");
                } else if (status == CustomBottomScrollView.ScrollState.all) {
                    LogUtil.e("===onStateChange===all");
                    // The preference is set on the first full expansion, so this branch runs only
                    // until the flag is stored as true.
                    boolean propFirstUseHomePage = AppPrefs.isPropFirstUseHomePage();
                    if(!propFirstUseHomePage){
                        AppPrefs.setPropFirstUseHomePage(true);
                        int[] location = new int[2];
                        carListHelperOf(HomeBottomViewHelper.this).getBottomRecyclerView().getLocationOnScreen(location);
                    }
                } else {
                    LogUtil.e("===onStateChange===half");
                }
            }
        });
    }

    /**
     * True for any state other than hidden.
     */
    public boolean isBottomSheetShowing() {
        return mBottomScrollView.isNotHidden();
    }

    public void dismissIfShowing() {
        // Does nothing when hidden; otherwise it moves the sheet to animateBeyondHalf instead of
        // hiding it.
        if (!isBottomSheetShowing()) return;
        mBottomScrollView.animateBeyondHalf();
    }

    public void hideAdvertView() {
        getAdvertHelper().hideAd();
    }

    /**
     * Lays the sheet out in car-list mode and refreshes the list before anything else. It stops
     * when homeConfig has no labels. On the first time for this guide key, it waits 500ms on the
     * sheet's handler before showing the label guide.
     */
    public void showLabelGuide() {
        refreshBottomLayout();
        getCarListHelper().refreshView();
        final List<LabelBean> labels = homeConfig.getLabels();
        if (StringUtils.isEmptyList(labels)) {
            return;
        }
        if (GuideManager.getInstance().isFirstTime("guideTypeHomeLabel")) {
            mBottomScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GuideManager.getInstance().showLabelGuide(fragmentOf(HomeBottomViewHelper.this).getActivity(), new GuideListener() {
                        @Override
                        public void onGuideShow(GuideView guideView) {
                        }

                        @Override
                        public void onGuideDismiss(GuideView guideView) {

                        }
                    }, fragmentOf(HomeBottomViewHelper.this).getHomeUiHelper().labelRecycleView, new GuideManager.ResultCallback<Integer>() {
                        @Override
                        public void onResult(Integer result) {
                            // The guide reports a position that indexes the labels list captured
                            // above, and that label is passed on as the selection.
                            fragmentOf(HomeBottomViewHelper.this).getHomeUiHelper().onLabelSelected(labels.get(result));
                        }
                    });
                }
            }, 500);
        }
    }

    /**
     * Parking mode (pick up at a parking) lets the sheet be dragged away; in delivery mode it holds
     * the address and time and stays.
     */
    public void setParkingMode(boolean parkingMode) {
        mBottomScrollView.setCanHide(parkingMode);
    }

    public void setCanHide(boolean canHide) {
        mBottomScrollView.setCanHide(canHide);
    }

    /**
     * Clicks reach here through the binding's debounced listener.
     */
    @OnClick(R.id.lottie_custom_view)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lottie_custom_view:
                showBottomView();
                break;
            default:
                break;
        }
    }

    public void setCanShowAll(boolean canShowAll) {
        mBottomScrollView.setCanShowAll(canShowAll);
        mBottomScrollView.getState();
    }

    public void reloadBottomScroll() {
        mBottomScrollView.expandToAll();
    }

    /**
     * Car-list counterpart of resetBottomLayout: for position 1 it hides the advert and uses the
     * cached bottom height as the peek instead of 105dp.
     */
    public void refreshBottomLayout() {
        if (homeConfig.getPosition(AppPrefs.getCityCodeSelect()) == 1) {
            carListHelper.show2();
            advertHelper.hideAd();
            mBottomScrollView.setPeekHeight(homeConfig.getBottomHeight());
            mBottomScrollView.expandToHalf();
        } else {
            mBottomScrollView.animateHide();
        }
    }

    /**
     * Shows the sheet as showBottomView does, or hides it (a city that is not open has no sheet).
     */
    public void setShow(boolean show) {
        if (show) {
            showBottomView();
        } else {
            mBottomScrollView.animateHide();
        }
    }

    public void showBottomView() {
        // Makes the sheet and its animation view visible in case they were hidden, before a layout
        // is chosen.
        if (mBottomScrollView.getVisibility() != View.VISIBLE) {
            mBottomScrollView.setVisibility(View.VISIBLE);
        }
        if (lottie_custom_view.getVisibility() != View.VISIBLE) {
            lottie_custom_view.setVisibility(View.VISIBLE);
        }

        // With no center parking the advert layout is used; otherwise the car-list layout is used.
        if (homeConfig.getCenterParking() == null) {
            resetBottomLayout();
        } else {
            refreshBottomLayout();

        }
    }
}
