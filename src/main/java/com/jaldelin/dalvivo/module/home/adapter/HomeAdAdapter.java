/*
 * Shows home-page promo rows from a list of HomeAdBean items, picking one of four row kinds per
 * item by its numeric type. The constructor registers four delegates, and each claims only items
 * whose getType() equals its own value, so one item matches one delegate. Two title rows share one
 * layout and differ only in title text and in what their "more" button does: one opens the item's
 * URL, the other starts BuyTripCardActivityNew and logs a click event. Coupon rows bind a
 * RecommendCommodity. Car-card rows bind a CarCardBean, get their icon from getCardIconRes and
 * open the purchase screen with the card id.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;
import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.CarCardListBean;
import com.jaldelin.dalvivo.module.home.model.HomeAdBean;
import com.jaldelin.dalvivo.module.home.model.RecommendCouponListBean;
import com.jaldelin.dalvivo.tripcard.buycard.BuyTripCardActivityNew;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.common.RentalEventReporter;
import common.StringUtils;

public class HomeAdAdapter extends RecycleViewMultiItemTypeAdapter<HomeAdBean> {

    /**
     * The four delegates test different type values, so the order they are added in does not
     * change which one binds a given item.
     */
    public HomeAdAdapter(Context context, List<HomeAdBean> data) {
        super(context, data);
        addItemViewDelegate(travelPackageTitleDelegate());
        addItemViewDelegate(couponDelegate());
        addItemViewDelegate(tripCardTitleDelegate());
        addItemViewDelegate(carCardDelegate());
    }

    @NotNull
    public final ItemViewDelegate<HomeAdBean> travelPackageTitleDelegate() {
        return new ItemViewDelegate<HomeAdBean>() {

            @Override
            public void convert(ViewHolder holder, final HomeAdBean bean, int position) {
                // The title is fixed text; only the click target comes from the bean, and it is
                // read when clicked, not when bound.
                holder.setText(R.id.item_title, "出行优惠套餐");
                holder.setOnClickListener(R.id.item_more, v -> {
                    ViewUtil.openUrl(bean.getUrl(), false);
                });
            }

            @Override
            public boolean isForViewType(HomeAdBean item, int position) {
                // Items with type 65281 get this title row; the trip-card title uses the same
                // layout but claims 65283.
                return item.getType() == 65281;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.home_ad_item_title;
            }
        };
    }

    @NotNull
    public final ItemViewDelegate<HomeAdBean> couponDelegate() {
        return new ItemViewDelegate<HomeAdBean>() {


            @Override
            public void convert(ViewHolder holder, final HomeAdBean bean, int position) {
                // Items of type 65282 must carry a coupon bean, because the next lines call its
                // getters without a null check.
                final RecommendCouponListBean.RecommendCommodity recommendCommodity = bean.getRecommendCouponListBean();
                holder.setImage(R.id.coupon_img, recommendCommodity.getTicketUrl());
                holder.setText(R.id.coupon_title, recommendCommodity.getCommoditiesName());
                holder.setText(R.id.coupon_price, StringUtils.formatNumberString(recommendCommodity.getPreferentialPrice()));
                // The old price is formatted, then passed as the argument of the R.string.money
                // format string, while the new price is shown as the plain formatted number.
                holder.setText(R.id.coupon_price_old, R.string.money, StringUtils.formatNumberString(recommendCommodity.getOriginalPrice()));
                ((TextView) holder.getView(R.id.coupon_price_old)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // The URL is taken from the commodity captured at bind time, so each recycled row
                // opens its current coupon.
                holder.setOnClickListener(R.id.item_root, v -> ViewUtil.openUrl(recommendCommodity.getGoodUrl(), true));

            }

            @Override
            public boolean isForViewType(HomeAdBean item, int position) {
                return item.getType() == 65282;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.home_ad_item_counpose;
            }
        };
    }

    @NotNull
    public final ItemViewDelegate<HomeAdBean> tripCardTitleDelegate() {
        return new ItemViewDelegate<HomeAdBean>() {

            @Override
            public void convert(ViewHolder holder, final HomeAdBean bean, int position) {
                holder.setText(R.id.item_title, "出行卡");
                holder.setOnClickListener(R.id.item_more, v -> {
                    // The screen is opened before the event is reported. The report passes null
                    // for the card fields and -1 for the card type because no single card belongs
                    // to this button.
                    ViewUtil.startActivity(BuyTripCardActivityNew.class, true);
                    RentalEventReporter.getInstance().reportHomeCardClick("无网点情况-出行卡查看更多", null, null, null,-1, null);
                });
            }

            @Override
            public boolean isForViewType(HomeAdBean item, int position) {
                return item.getType() == 65283;
            }

            @Override
            public int getItemViewLayoutId() {
                // Shares the layout of the travel-package title, so both title delegates must fill
                // the same item_title and item_more ids.
                return R.layout.home_ad_item_title;
            }
        };
    }


    @NotNull
    public final ItemViewDelegate<HomeAdBean> carCardDelegate() {
        return new ItemViewDelegate<HomeAdBean>() {

            @Override
            public void convert(ViewHolder holder, final HomeAdBean adBean, int position) {
                // Items of type 65284 must carry a car-card bean; it is read without a null check.
                final CarCardListBean.CarCardBean carCard = adBean.getCarCardListBean();
                int mCardIcon = getCardIconRes(carCard.getCarCardType());
                holder.setImageResource(R.id.car_card_img, mCardIcon);
                holder.setText(R.id.car_card_title, carCard.getCarCardName());
                holder.setText(R.id.car_card_price, carCard.getAmount());
                holder.setText(R.id.car_card_desc, carCard.getRegionLimitTag());
                // The description view is hidden when the region tag is empty, and its text is
                // still set, so a reused row never keeps an old tag.
                holder.setVisible(R.id.car_card_desc, !StringUtils.isEmptyString(carCard.getRegionLimitTag()));
                holder.setText(R.id.car_card_business, carCard.getBusinessTypeDesc());
                holder.setOnClickListener(R.id.item_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is reported with the card's name, id, amount, type and city
                        // before the purchase screen opens.
                        RentalEventReporter.getInstance().reportHomeCardClick("无网点情况-出行卡卡片", carCard.getCarCardName(), carCard.getCarCardId(), carCard.getAmount(),carCard.getCarCardType(), carCard.getCityName());
                        // The intent is built on whatever activity AppManager reports as current,
                        // and the card id goes in the "cardId" extra for the purchase screen.
                        Intent intent = new Intent(AppManager.getAppManager().currentActivity(), BuyTripCardActivityNew.class);
                        intent.putExtra("cardId", carCard.getCarCardId());
                        ViewUtil.startActivity(intent, true);
                    }
                });
            }

            @Override
            public boolean isForViewType(HomeAdBean item, int position) {
                return item.getType() == 65284;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.home_ad_item_car_card;
            }
        };
    }

    /**
     * Maps the card type to an icon. Types 1, 2 and 3 have their own drawables, and every other
     * value, including 0 or a negative number, gets the subscribe-number icon; for example, type 2
     * gives the select-number icon and type 7 gives the default.
     */
    public final int getCardIconRes(int cardType) {
        int mCardIcon;
        switch (cardType) {
            case 1:
                mCardIcon = R.drawable.travel_card_for_buy_or_select_time;
                break;
            case 2:
                mCardIcon = R.drawable.travel_card_for_buy_or_select_number;
                break;
            case 3:
                mCardIcon = R.drawable.travel_card_for_buy_or_select_subscribe_time;
                break;
            default:
                mCardIcon = R.drawable.travel_card_for_buy_or_select_subscribe_number;
        }
        return mCardIcon;
    }

}
