/*
 * Drives the bottom advert area of HomeLiJiFragment: ButterKnife binds the views, then a
 * two-column grid RecyclerView is set up. refreshAds rebuilds adBeans from the dataSource's coupon
 * and car card data, and both the span lookup and AdItemDecoration branch on each item's type.
 * Subclasses supply the scroll view and the search action. Construction binds views first, then
 * builds the list, then creates viewHolder, which updateParkVisibility depends on.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.adapter.HomeAdAdapter;
import com.jaldelin.dalvivo.module.home.model.CarCardListBean;
import com.jaldelin.dalvivo.module.home.model.HomeAdBean;
import com.jaldelin.dalvivo.module.home.model.HomeMapState;
import com.jaldelin.dalvivo.module.home.model.RecommendCouponListBean;
import com.jaldelin.dalvivo.module.hometab.HomeLiJiFragment;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.common.AppPrefs;
import common.StringUtils;

/**
 * 首页底部广告操作封装类
 */

public abstract class HomeBottomAdvertViewHelper {

    @BindView(R.id.ad_bottom_recyclerView)
    public MyRecyclerView adBottomRecyclerView;
    @BindView(R.id.ad_root)
    public View adRoot;
    public HomeAdAdapter adapter;
    public List<HomeAdBean> adBeans = new ArrayList<>();

    /**
     * Assigned only after initRecyclerView, so nothing called during that setup may touch it.
     */
    public final ViewHolder viewHolder;
    public HomeLiJiFragment fragment;
    public HomeMapState dataSource;

    public HomeBottomAdvertViewHelper(HomeLiJiFragment view, HomeMapState dataSource, View rootView) {
        this.fragment = view;
        this.dataSource = dataSource;
        // Must run before initRecyclerView, which uses the bound adBottomRecyclerView.
        ButterKnife.bind(this, rootView);
        initRecyclerView();
        viewHolder = new ViewHolder(view.getContext(), rootView);
    }

    public void hideAd() {
        ViewUtil.setVisibility(adRoot, false);
        onAdvertClose();
    }

    /**
     * Called when the advert is hidden; the bottom sheet helper marks the advert as no longer
     * showing.
     */
    public void onAdvertClose() {
    }

    /**
     * The span lookup reads adapter when the grid lays out, not when it is created, so assigning
     * adapter later in this method is fine.
     */
    public final void initRecyclerView() {
        adBottomRecyclerView.setHasFixedSize(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Types 65281, 65283 and 65284 take both columns; 65282 and any other type take
                // one, so 65282 items pair up side by side.
                int itemType = adapter.getDatas().get(position).getType();
                switch (itemType) {
                    case 65281:
                    case 65283:
                    case 65284:
                        //占两列
                        return 2;
                    case 65282:
                    default:
                        //占一列
                        return 1;
                }
            }
        });
        adBottomRecyclerView.addItemDecoration(new AdItemDecoration());
        adBottomRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new HomeAdAdapter(fragment.getContext(), null);
        adBottomRecyclerView.setAdapter(adapter);
        // getScrollView is abstract and runs inside this constructor, before a subclass's own
        // field initializers.
        adBottomRecyclerView.setScrollView(getScrollView());
        if (!StringUtils.isEmptyList(adBeans))
            adapter.addAll(adBeans);
    }

    public abstract CustomBottomScrollView getScrollView();

    public class AdItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            HomeAdBean adData = adapter.getItemData(position);
            int type = adData.getType();
            int realPosition = adData.getRealPosition();
            // Only the first adapter item gets a 16dp top offset.
            int padding = position == 0 ? ViewUtil.dp2px(16) : 0;
            switch (type) {
                case 65282:
                    // Even realPosition items get 8dp outside and 4dp inside, odd ones the mirror,
                    // so both columns show 8dp at the edges and 8dp between them. The parity
                    // matches the column because each run of 65282 items starts right after a
                    // full-width 65281 item with realPosition 0.
                    int left = realPosition % 2;
                    outRect.left = left == 0 ? ViewUtil.dp2px(8) : ViewUtil.dp2px(4);
                    outRect.top = padding;
                    outRect.right = left == 0 ? ViewUtil.dp2px(4) : ViewUtil.dp2px(8);
                    outRect.bottom = ViewUtil.dp2px(8);
                    break;
                case 65284:
                    outRect.left = ViewUtil.dp2px(8);
                    outRect.top = padding;
                    outRect.right = ViewUtil.dp2px(8);
                    outRect.bottom = ViewUtil.dp2px(8);
                    break;
                case 65281:
                case 65283:
                default:
                    outRect.left = ViewUtil.dp2px(0);
                    outRect.top = padding;
                    outRect.right = ViewUtil.dp2px(0);
                    outRect.bottom = ViewUtil.dp2px(0);
                    break;
            }
        }
    }

    /**
     * Orders items as a 65281 item carrying the mall URL, then one 65282 per tjspList entry, then
     * a 65283 item, then one 65284 per car card. realPosition is set to the index within each
     * list. A group, its lead item included, is added only when its list is non-empty.
     */
    public void refreshAds() {
        adBeans.clear();
        updateParkVisibility();
        RecommendCouponListBean couponBean = dataSource.getRecommendCoupon();
        CarCardListBean carBean = dataSource.getCarCard();
        if (couponBean != null) {
            List<RecommendCouponListBean.RecommendCommodity> tjspList = couponBean.getTjspList();
            if (!StringUtils.isEmptyList(tjspList)) {
                HomeAdBean mallAd = new HomeAdBean(65281);
                mallAd.setUrl(couponBean.getMallUrl());
                adBeans.add(mallAd);
                //推荐优惠券
                for (int i = 0; i < tjspList.size(); i++) {
                    RecommendCouponListBean.RecommendCommodity recommendCommodity = tjspList.get(i);
                    HomeAdBean couponAd = new HomeAdBean(65282);
                    couponAd.setRecommendCouponListBean(recommendCommodity);
                    couponAd.setRealPosition(i);
                    adBeans.add(couponAd);
                }
            }
        }
        if (carBean != null) {
            //卡券
            List<CarCardListBean.CarCardBean> carCardList = carBean.getCarCardList();
            if (!StringUtils.isEmptyList(carCardList)) {
                HomeAdBean carTitleAd = new HomeAdBean(65283);
                adBeans.add(carTitleAd);
                for (int i = 0; i < carCardList.size(); i++) {
                    CarCardListBean.CarCardBean carCardBean = carCardList.get(i);
                    HomeAdBean carCardAd = new HomeAdBean(65284);
                    carCardAd.setCarCardListBean(carCardBean);
                    carCardAd.setRealPosition(i);
                    adBeans.add(carCardAd);
                }
            }
        }
        // adapter can be null if this runs before initRecyclerView; adBeans still keeps the data.
        if (this.adapter != null)
            this.adapter.replaceAll(adBeans);

    }


    /**
     * Hides or shows the park entry and its line together.
     */
    public final void updateParkVisibility() {
        //刷新停车场入口
        boolean isSameCity = AppPrefs.getCityCodeSelect().equals(LocationManager.getInstance().getCityCode());
        boolean recommendPark = !StringUtils.isEmptyList(dataSource.getLabels()) && isSameCity;
        // After this line the entry shows only when the selected city equals the located city and
        // dataSource has no labels; any other case hides it.
        recommendPark = !(recommendPark || !isSameCity);
        viewHolder.setVisible(R.id.ad_top_recommend_park_line, recommendPark);
        viewHolder.setVisible(R.id.ad_top_recommend_park, recommendPark);

    }

    /**
     * The fragment's UI helper is told the advert is showing before it becomes visible.
     */
    public void showAd() {
        fragment.getHomeUiHelper().setAdvertShowing(true);
        ViewUtil.setVisibility(adRoot, true);
        updateParkVisibility();
    }

    @OnClick({R.id.ad_top_search, R.id.ad_top_recommend_park})
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ad_top_search) {
            onSearchClick();
        } else if (id == R.id.ad_top_recommend_park) {
            //推荐停车位跳转
            fragment.getHomeUiHelper().onLabelSelected(dataSource.getDefaultLabel());
        }
        // Tracking runs after either branch, for both bound ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public abstract void onSearchClick();
}
