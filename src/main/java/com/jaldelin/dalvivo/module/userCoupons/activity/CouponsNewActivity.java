/*
 * Shows the user's coupons in up to four fixed category tabs, each backed by a CouponsFragment
 * inside a ViewPager2. initData builds the four tab entries and reads the requested category from
 * the intent. The presenter then returns one CouponListNewBean. From it, refreshTabs picks the
 * visible tabs, builds their fragments and a new pager adapter, and selects a tab. The tab strip
 * and the pager are kept in step in both directions through selectTab and the page-change
 * callback. A new intent updates the requested category and fetches the coupons again, which
 * rebuilds everything.
 */
package com.jaldelin.dalvivo.module.userCoupons.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.userCoupons.fragment.CouponsFragment;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponListNewBean;
import com.jaldelin.dalvivo.view.tablayout.CommonTabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.coupon.contract.CouponListContract;

import app.coupon.presenter.CouponListPresenter;

import common.StringUtils;
import app.common.DebouncedClickListener2;

@Router("userCouponList")
public class CouponsNewActivity extends BaseActivityWithBaseLayout<CouponListPresenter> implements CouponListContract.CouponListView {

    @BindView(R.id.coupons_title)
    public CommonTabLayout titles;
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager2;
    /**
     * All four tab entries in fixed order; each entry's data is its category index.
     */
    private ArrayList<tabentity.CouponTabEntry<Integer>> tabItems = new ArrayList<>();
    /**
     * Parallel to visibleTabItems: index i in both lists describes the same visible page.
     */
    private ArrayList<CouponsFragment> fragments = new ArrayList<>();
    private ArrayList<tabentity.CouponTabEntry<Integer>> visibleTabItems = new ArrayList<>();

    private static final int NO_INDEX = -1;
    /**
     * Category index requested through the keyIndex extra, or NO_INDEX when there is none. It is
     * cleared only once a visible tab with that category has been selected.
     */
    private int pendingIndex = NO_INDEX;

    private CouponListNewBean couponListBean;
    private FragmentStateAdapter pagerAdapter;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_coupons_new;
    }

    @Override
    public void initViews() {
        // The list request is answered through onGetCouponsListSuccess, which builds the tabs.
        presenter = new CouponListPresenter(this);
        CouponListPresenter p = this.presenter;
        p.loadCoupons();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        initData();
        baseUiHelper.setTitle("优惠券").setRightText("兑换")
                .setRightTextClickListener(new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        ViewUtil.startActivity(ExchangeCouponActivity.class);
                    }
                });
        titles.setOnTabSelectListener(new tabs.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position, true);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab strip in step when the user swipes between pages.
                titles.setCurrentTab(position);
            }
        });
        // A limit of three pages on each side of the current one keeps every page of the at most
        // four tabs alive.
        viewPager2.setOffscreenPageLimit(3);
        // Double the inner RecyclerView's touch slop so horizontal paging triggers less easily
        try {
            // Reads ViewPager2's private RecyclerView and that view's private touch slop by
            // reflection. If either field is missing or inaccessible, the catch below drops the
            // error and the default slop stays.
            Field mRecyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerViewField.setAccessible(true);
            RecyclerView mRecyclerView = (RecyclerView) mRecyclerViewField.get(viewPager2);
            Field mTouchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlopField.setAccessible(true);
            int mTouchSlop = (int) mTouchSlopField.get(mRecyclerView);
            mTouchSlopField.set(mRecyclerView, mTouchSlop * 2);
        } catch (Exception ignored) {

        }
    }

    /**
     * Appends the entry and a new fragment together so the two lists stay aligned; type selects
     * both the fragment's category and its coupon data.
     */
    private void addTabFragment(tabentity.CouponTabEntry<Integer> entity, int type) {
        visibleTabItems.add(entity);
        CouponsFragment couponsFragment = CouponsFragment.newInstance(type, getPageData(type));
        fragments.add(couponsFragment);
    }

    private void setupViewPager() {
        // A new adapter over the current fragments list is made on every rebuild, and
        // createFragment returns the instance already built in refreshTabs instead of creating a
        // new one.
        pagerAdapter = new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @NotNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        viewPager2.setAdapter(pagerAdapter);
    }

    private void refreshTabs() {
        visibleTabItems.clear();
        fragments.clear();
        for (int i = 0; i < tabItems.size(); i++) {
            tabentity.CouponTabEntry<Integer> entry = tabItems.get(i);
            ArrayList<CouponListNewBean.CouponNewBean> fragmentData = getPageData(i);
            // The first two categories are shown only when they have coupons; the last two are
            // always shown. Example: an empty recent list and two expiring coupons give visible
            // tabs for categories 1, 2 and 3, so pager page 0 shows category 1.
            if (i == 0 || i == 1) {
                if (!StringUtils.isEmpty(fragmentData)) {
                    addTabFragment(entry, i);
                }
            } else {
                addTabFragment(entry, i);
            }
        }
        titles.setTabData(visibleTabItems);
        setupViewPager();
        // Select the tab requested via the intent, otherwise the first one
        titles.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pendingIndex is matched against each visible entry's category, not its position.
                // With the tabs above, keyIndex 2 selects visible page 1 without animation. With
                // no request or no match, it falls back to page 0 and pendingIndex is left
                // unchanged.
                if (visibleTabItems != null && pendingIndex != NO_INDEX) {
                    int size = visibleTabItems.size();
                    for (int i = 0; i < size; i++) {
                        tabentity.CouponTabEntry<Integer> entry = visibleTabItems.get(i);
                        if (entry != null && pendingIndex == entry.getData()) {
                            selectTab(i, false);
                            pendingIndex = NO_INDEX;
                            return;
                        }
                    }
                }
                selectTab(0, true);
            }
        }, 50);
    }

    /**
     * Moves the tab strip and the pager together. Any exception from either call is printed and
     * swallowed.
     */
    private void selectTab(int index, boolean smoothScroll) {
        try {
            titles.setCurrentTab(index);
            viewPager2.setCurrentItem(index, smoothScroll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new list with the coupons of one category: 0 getRecentCouponVoList, 1
     * getExpireCouponVoList, 2 getImmCouponVoList, 3 getWholeCouponVoList. The list is never null;
     * it is empty when no data has arrived, the category list is empty, or position is outside 0
     * to 3.
     */
    public ArrayList<CouponListNewBean.CouponNewBean> getPageData(int position) {
        ArrayList<CouponListNewBean.CouponNewBean> fragmentData = new ArrayList<>();
        CouponListNewBean bean = couponListBean;
        ArrayList<CouponListNewBean.CouponNewBean> couponDatas = null;
        if (bean != null) {
            switch (position) {
                case 0:
                    couponDatas = bean.getRecentCouponVoList();
                    break;
                case 1:
                    couponDatas = bean.getExpireCouponVoList();
                    break;
                case 2:
                    couponDatas = bean.getImmCouponVoList();
                    break;
                case 3:
                    couponDatas = bean.getWholeCouponVoList();
                    break;
            }
            if (!StringUtils.isEmpty(couponDatas)) {
                fragmentData.addAll(couponDatas);
            }
        }
        return fragmentData;
    }


    /**
     * Reads the requested category from the intent and fills tabItems with the four fixed titles.
     * Each entry's data equals its loop index, which is the same index getPageData treats as the
     * category.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            pendingIndex = intent.getIntExtra("keyIndex", NO_INDEX);
        }
        for (int i = 0; i < 4; i++) {
            String title = "";
            int type = 0;
            switch (i) {
                case 0:
                    title = "新获得";
                    type = 0;
                    break;
                case 1:
                    title = "即将过期";
                    type = 1;
                    break;
                case 2:
                    title = "立即用车";
                    type = 2;
                    break;
                case 3:
                    title = "预约用车";
                    type = 3;
                    break;
                default:
                    break;
            }
            tabentity.CouponTabEntry<Integer> entity = new tabentity.CouponTabEntry<Integer>(title);
            entity.setData(type);
            tabItems.add(entity);
        }

    }

    /**
     * The response is stored before the rebuild because refreshTabs reads it through getPageData.
     */
    @Override
    public void onGetCouponsListSuccess(CouponListNewBean bean) {
        couponListBean = bean;
        refreshTabs();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces any earlier request. Without the extra it becomes NO_INDEX, and the rebuild
        // selects page 0.
        pendingIndex = intent.getIntExtra("keyIndex", NO_INDEX);
        CouponListPresenter p = this.presenter;
        // Reloading leads to a rebuild of the tabs and fragments from the new response.
        if (presenter != null) {
            p.loadCoupons();
        }
    }
}
