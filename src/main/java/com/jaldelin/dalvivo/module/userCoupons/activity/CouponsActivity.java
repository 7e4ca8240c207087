/*
 * Shows the user's coupons in a pull-to-refresh, load-more list that is split into business-type
 * tabs. The presenter first supplies the tab list through setTabsData. Building the first tab
 * selects its business type and requests page 1. Each later tab click, refresh, load-more or
 * resume reload sends a page number and the current businessType back to the presenter. The view
 * callbacks toggle the no-data panel and pass paging data to the PullRefreshController. The page,
 * businessType and needsReload fields are shared by all these paths, and needsReload makes
 * onResume reload page 1 after the tabs arrive or after the exchange screen has been opened.
 */
package com.jaldelin.dalvivo.module.userCoupons.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.view.LoadMoreListView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseLoadMoreActivity;
import com.jaldelin.dalvivo.module.userCoupons.adapter.CouponsListAdapter;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponTabBean;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponTabItemBean;
import com.jaldelin.dalvivo.ui.view.SwipeRefreshLayout;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.coupon.contract.CouponPageContract;

import app.coupon.presenter.CouponPagePresenter;

import app.common.PullRefreshController;

import tab.CouponTabTag;

public class CouponsActivity extends BaseLoadMoreActivity<CouponPageContract.CouponPagePresenterContract> implements CouponPageContract.CouponPageView, PullRefreshController.RefreshCallback, ScreenAutoTracker {

    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;
    @BindView(R.id.tvRight)
    public TypefaceTextView tvRight;
    @BindView(R.id.list)
    public LoadMoreListView list;
    @BindView(R.id.no_data_iv)
    public ImageView noDataIv;
    @BindView(R.id.rela_nodata)
    public RelativeLayout relaNodata;
    @BindView(R.id.swiprefresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_tabLayout)
    public LinearLayout ll_tabLayout;



    /**
     * 1-based page of the current tab's list. It is reset to 1 on a tab change, a refresh or a
     * resume reload, and raised by one for each load-more request.
     */
    private int page = 1;

    private LottieAnimationView refreshAnimView;
    private PullRefreshController listHelper;
    private Context activityContext = this;
    private CouponsListAdapter listAdapter;
    /**
     * When true, the next onResume reloads page 1 of the current tab and clears the flag. loadTabs
     * clears it, while setTabsData and the exchange button set it.
     */
    private boolean needsReload = true;

    /**
     * Tab holders in the same order their views were added to ll_tabLayout; applyTabStyles walks
     * this list to restyle the tabs.
     */
    private List<CouponTabTag> tabViews = new ArrayList<>();

    /**
     * Business type of the selected tab, sent with every page request. It stays empty until the
     * first tab is built.
     */
    private String businessType = "";

    @Override
    public int getLayoutId2() {
        return R.layout.activity_user_coupons_new;
    }

    @Override
    public void setStatusBar() {
        // Light status bar only on non-Oppo devices or on Android 6.0 and above
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, ResourceUtils.getColor(R.color.white));
        }
    }

    @Override
    public void initViews() {
        // The presenter must exist before loadTabs calls it.
        presenter = new CouponPagePresenter(this);
        loadTabs();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        ButterKnife.bind(CouponsActivity.this);
        tvTitle.setText(getResources().getString(R.string.order_settlement_coupons_title));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getResources().getString(R.string.exchange));
        refreshAnimView = findViewById(R.id.ivRefresh);
        listHelper = new PullRefreshController();
        listHelper.setCallback(this);
        listAdapter = new CouponsListAdapter(this, null);
        list.setAdapter(listAdapter);
        listHelper.bind(list, mSwipeRefreshLayout, refreshAnimView);
    }

    /**
     * Clears needsReload before requesting tabs, so an onResume that runs before the tabs arrive
     * does not request coupons with an empty business type.
     */
    private void loadTabs() {
        needsReload = false;
        presenter.loadCouponTabs();
    }

    @OnClick({R.id.rl_back, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvRight:
                needsReload = true;
                Intent intent = new Intent(activityContext, ExchangeCouponActivity.class);
                // Setting needsReload first means that returning from the exchange screen makes
                // onResume fetch page 1 again.
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * Highlights the tab whose business type equals the argument and dims all the others. Tabs
     * with an empty business type are skipped and keep their current style, and every tab is
     * skipped when the argument is empty. A null title or indicator view is skipped on its own.
     */
    private void applyTabStyles(String businessType) {
        for (int i = 0; i < tabViews.size(); i++) {
            CouponTabTag couponTabTag = tabViews.get(i);
            if (couponTabTag != null) {
                String tag = couponTabTag.getBusinessType();
                ImageView img = couponTabTag.getIndicatorView();
                TextView text = couponTabTag.getTitleView();
                if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(businessType)) {
                    continue;
                }
                if (tag.equals(businessType)) {
                    if (img != null) {
                        img.setVisibility(View.VISIBLE);
                    }
                    if (text != null) {
                        text.setTextColor(ResourceUtils.getColor(R.color.nFF272828));
                    }
                } else {
                    if (text != null) {
                        text.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
                    }
                    if (img != null) {
                        img.setVisibility(View.GONE);
                    }
                }
            }

        }
    }


    /**
     * Inflates one tab into ll_tabLayout and records its holder in tabViews. The tab at position 0
     * is the initial selection: it sets businessType, shows the progress dialog and requests page
     * 1 for that type. Because the item is inflated with a null parent, its root's XML layout
     * params are not applied.
     */
    @SuppressLint("InflateParams")
    private void addTab(CouponTabItemBean bean, int position) {
        CouponTabTag couponTabTag = new CouponTabTag();
        View itemView = LayoutInflater.from(this).inflate(R.layout.title_personal_item_layout, null);
        final TypefaceTextView tv_TitleBarText = itemView.findViewById(R.id.tv_titleBarText);
        final ImageView img_TitleBarBg = itemView.findViewById(R.id.img_titleBarBg);
        final RelativeLayout rl_titleBar = itemView.findViewById(R.id.rl_titleBar);

        if (position == 0) {
            businessType = bean.getBusinessType();
            showProgressDialog();
            presenter.loadCouponPage(1, businessType);
            couponTabTag.setBusinessType(bean.getBusinessType());
            couponTabTag.setSelected(true);
            tv_TitleBarText.setTextColor(ResourceUtils.getColor(R.color.n272828));
            img_TitleBarBg.setVisibility(View.VISIBLE);
        } else {
            tv_TitleBarText.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
            img_TitleBarBg.setVisibility(View.GONE);
            couponTabTag.setBusinessType(bean.getBusinessType());
            couponTabTag.setSelected(false);
        }
        // Keeps the layout's default text when the description is empty.
        if (!TextUtils.isEmpty(bean.getTabDesc())) {
            tv_TitleBarText.setText(bean.getTabDesc());
        }
        // Size the tab indicator to the measured width of the tab title
        tv_TitleBarText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the width is copied
                // only once; below API 16 the older removal method is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tv_TitleBarText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    tv_TitleBarText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                int width = tv_TitleBarText.getWidth();
                ViewGroup.LayoutParams params = img_TitleBarBg.getLayoutParams();
                // Only reassigns params when the width differs, which avoids an extra layout
                // request.
                if (params.width != width) {
                    params.width = width;
                    img_TitleBarBg.setLayoutParams(params);
                }
            }
        });

        couponTabTag.setTitleView(tv_TitleBarText);
        couponTabTag.setIndicatorView(img_TitleBarBg);
        // The holder is stored as the view tag so the shared click logic can read the tab's
        // business type.
        rl_titleBar.setTag(couponTabTag);
        rl_titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                CouponTabTag couponTabTag = (CouponTabTag) v.getTag();
                if (couponTabTag != null) {
                    String type = couponTabTag.getBusinessType();
                    // Reloads only when the tapped tab differs from the current one. Example: if
                    // the current type is "A", tapping tab "B" resets page to 1, requests page 1
                    // for "B" and restyles the tabs; tapping "A" again only records the click.
                    if (TextUtils.isEmpty(type) || !type.equals(businessType)) {
                        page = 1;
                        showProgressDialog();
                        businessType = couponTabTag.getBusinessType();
                        presenter.loadCouponPage(1, businessType);
                        // If type is empty, applyTabStyles skips every tab, so the styles stay
                        // unchanged while the list still reloads with an empty business type.
                        applyTabStyles(type);
                    }
                }
                // The click is tracked for analytics on every tap, whether or not a reload
                // happened.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_tabLayout.addView(itemView);
        tabViews.add(couponTabTag);
    }

    /**
     * Pull-to-refresh starts again at page 1 for the current tab. finishRefresh is called right
     * after the request is sent, not when its result arrives.
     */
    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadCouponPage(page, businessType);
        listHelper.finishRefresh(1);
    }

    @Override
    public void loadMoreData() {
        // The page is advanced before the request; for example, after page 1 the next call asks
        // for page 2.
        page++;
        presenter.loadCouponPage(page, businessType);
    }

    @Override
    public void cancelAnimation() {
        listHelper.finishRefresh(2);
    }

    @Override
    public void setDataVisible() {
        relaNodata.setVisibility(View.GONE);
    }

    @Override
    public void setNoDataVisible() {
        relaNodata.setVisibility(View.VISIBLE);
    }

    /**
     * Hands paging results to the PullRefreshController that initData2 bound to the list and swipe
     * layout.
     */
    @Override
    public void setHandleLoadMore(int presentPage, int totalSize, List<?> data) {
        listHelper.onDataLoaded(presentPage, totalSize, data);
    }

    /**
     * Builds one tab for each non-null item and passes the item's index in the returned list, so
     * only an item at index 0 triggers the initial page request. A null or empty list builds no
     * tabs. Setting needsReload makes the next onResume request page 1 again for the selected
     * type.
     */
    @Override
    public void setTabsData(CouponTabBean tabBean) {
        needsReload = true;
        List<CouponTabItemBean> couponTabs = tabBean.getCouponTabs();
        if (couponTabs != null && couponTabs.size() > 0) {
            for (int i = 0; i < couponTabs.size(); i++) {
                CouponTabItemBean couponTabItemBean = couponTabs.get(i);
                if (couponTabItemBean != null) {
                    addTab(couponTabItemBean, i);
                }
            }
        }

    }

    /**
     * Reloads page 1 for the current tab once when needsReload is set, for example after returning
     * from the exchange screen, and then clears the flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            page = 1;
            showProgressDialog();
            presenter.loadCouponPage(1, businessType);
            needsReload = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public String getScreenUrl() {
        // No screen URL is reported to the analytics tracker.
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Page-name properties attached to the auto-tracked screen view.
        return PageNameApi.getPageName("grzx_wdyhq");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A type extra of 1 hides the no-data panel. A missing extra defaults to 0 and changes
        // nothing.
        int type = intent.getIntExtra("type", 0);
        if (type == 1) {
            relaNodata.setVisibility(View.GONE);
        }
    }
}
