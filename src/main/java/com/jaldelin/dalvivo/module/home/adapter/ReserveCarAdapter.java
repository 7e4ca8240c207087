/*
 * Lists reservable cars on the home screen and can insert one travel-card banner row among them.
 * getItemCount adds a row when travelCard is set, and getItemData returns null at the banner
 * position and shifts later rows back by one. Because of that null, carItemDelegate, which claims
 * non-null entries, and travelCardDelegate, which claims null ones, split the rows between them.
 * Car binding splits the plate, builds name, energy and label views through buildLabels and
 * createLabelAdapter, and styles prices through joinPriceList and formatPriceText. Subclasses
 * supply onCarClick, and TopSpaceDecoration adds a top gap above the first row.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.HomeLableBean;
import com.jaldelin.dalvivo.module.home.model.PreAmountMap;
import com.jaldelin.dalvivo.module.home.model.ReserveCarInfoEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveNormalPriceEntity;
import com.jaldelin.dalvivo.module.home.model.TravelCardItemBean;
import com.jaldelin.dalvivo.view.flowlayout.FlowAdapter;
import com.jaldelin.dalvivo.view.flowlayout.FlowLayoutNew;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.common.CustomTypefaceSpan;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.TypefaceHolder;

public abstract class ReserveCarAdapter extends RecycleViewMultiItemTypeAdapter<ReserveCarListEntity> {

    /**
     * Read by getItemCount, getItemData and the banner delegate; null means no banner row.
     * Assigning it directly skips the notifyDataSetChanged call that setTravelCard makes.
     */
    public TravelCardItemBean travelCard;

    /**
     * The car delegate claims non-null data and the banner delegate claims null data, so together
     * they cover every row.
     */
    public ReserveCarAdapter(Context context, List<ReserveCarListEntity> datas) {
        super(context, datas);
        addItemViewDelegate(carItemDelegate());
        addItemViewDelegate(travelCardDelegate());
    }

    @NotNull
    public final ItemViewDelegate<ReserveCarListEntity> carItemDelegate() {
        return new ItemViewDelegate<ReserveCarListEntity>() {

            @Override
            public void convert(ViewHolder holder, final ReserveCarListEntity data, int position) {
                ReserveCarInfoEntity mCarInfo = data.getCarInfo();

                //2.油
                boolean isOil = mCarInfo.getEnergy() == 2;

                //上坡图
                holder.setImage(R.id.item_car_image, mCarInfo.getImageUrlSlope(), R.drawable.img_bitmap_homepage, R.drawable.img_bitmap_homepage);

                //车牌号
                String plateNumber = mCarInfo.getPlateNum();
                // Both parts default to empty so a null, empty or one-character plate clears both
                // views on a reused holder. For example, a plate "A12345" gives "A" in the first
                // view and "12345" in the second.
                String encircle = "";
                String numbers = "";
                if (!StringUtils.isEmptyString(plateNumber) && plateNumber.length() > 1) {
                    encircle = plateNumber.substring(0, 1);
                    numbers = plateNumber.substring(1, plateNumber.length());
                }

                holder.setText(R.id.item_car_license_plate_1, encircle);
                holder.setText(R.id.item_car_license_plate, numbers);

                // The energy icon is set as the left drawable of the first plate view: the gas
                // icon when isOil is true, the electric icon otherwise.
                holder.setCompoundDrawables(R.id.item_car_license_plate_1,
                        ResourceUtils.getCompoundDrawables(isOil ? R.drawable.img_icon_type_gas : R.drawable.img_icon_type_elec, 0, 0, 27, 42),
                        null,
                        null,
                        null);

                String brandAndSeries = mCarInfo.getBrand() + mCarInfo.getSeries();
                String carSeat = mCarInfo.getSeat();
                String seatStr = ResourceUtils.getString(R.string.seat_text);
                // The seat suffix is added only when it is missing. The empty check runs first, so
                // contains is never called on a null seat. For example, "5" becomes "5" plus the
                // suffix, null becomes the suffix alone, and a value that already holds the suffix
                // is left as is.
                if (TextUtils.isEmpty(carSeat) || !mCarInfo.getSeat().contains(seatStr)) {
                    carSeat = (carSeat == null ? "" : carSeat) + seatStr;
                }
                String carNameAndSeat = brandAndSeries + "·" + carSeat;
                holder.setText(R.id.item_car_name, carNameAndSeat);

                // Battery is capped at 100 before it is set as the progress. The progress drawable
                // switches between gas and electric styles, matching the plate icon.
                int battery = Math.min(mCarInfo.getBattery(), 100);
                ProgressBar energy = (ProgressBar) holder.getView(R.id.item_car_energy);
                energy.setProgress(battery);
                energy.setProgressDrawable(ResourceUtils.getDrawable(isOil ? R.drawable.progress_gra : R.drawable.progress_ele));
                holder.setText(R.id.item_car_mill, mCarInfo.getRemainMileage());

                Drawable red;
                // When there is no red-packet label the drawable is null, which clears the
                // right-hand icon left on a reused row.
                if (!TextUtils.isEmpty(data.getRedCarLabel()))
                    red = ResourceUtils.getCompoundDrawables(R.drawable.img_icon_redpackage, 0, 0, 48, 48);
                else
                    red = null;
                holder.setCompoundDrawables(R.id.item_car_name, null, null, red, null);

                FlowLayoutNew carMark = (FlowLayoutNew) holder.getView(R.id.item_mark);
                // Labels are rebuilt and a new FlowAdapter is set on every bind. The label area is
                // hidden when the list comes back empty.
                List<HomeLableBean> homeLableBeans = buildLabels(data);
                carMark.setAdapter(createLabelAdapter(homeLableBeans));
                holder.setVisible(R.id.item_mark, !StringUtils.isEmptyList(homeLableBeans));

                final PreAmountMap preAmountMap = data.getPreAmountMap();
                // The estimate row shows only when the map exists and its amount is non-empty; the
                // amount is then wrapped in the fixed estimate sentence.
                boolean showPreAmountLl = preAmountMap != null && !TextUtils.isEmpty(preAmountMap.getAmount());
                String preAmountText = "";
                if (showPreAmountLl) {
                    preAmountText = "本次行程预计 " + preAmountMap.getAmount() + "元";
                }

                holder.setVisible(R.id.item_rent_minute_pre_amount_ll, showPreAmountLl);
                holder.setText(R.id.item_rent_minute_pre_amount_text, formatPriceText(preAmountText));

                // The listener is always attached, but it opens the estimate URL only if the row
                // was shown when it was bound, so a hidden row does nothing.
                holder.setOnClickListener(R.id.item_rent_minute_pre_amount_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (showPreAmountLl)
                            ViewUtil.openUrl(preAmountMap.getPreAmountUrl());
                    }
                });

                // The new fee list is used when it has entries; the old list is used only as a
                // fallback. If both are empty the text stays "".
                List<ReserveNormalPriceEntity> carFeeTxtList = data.getNewFee();
                List<ReserveNormalPriceEntity> carOldFeeTxtList = data.getOldFee();
                String carFeeTxt = "";
                if (!StringUtils.isEmptyList(carFeeTxtList)) {
                    carFeeTxt = joinPriceList(carFeeTxtList);
                } else if (!StringUtils.isEmptyList(carOldFeeTxtList)) {
                    carFeeTxt = joinPriceList(carOldFeeTxtList);
                }

                holder.setText(R.id.item_rent_minute_text, formatPriceText(carFeeTxt));
                // The per-minute row is hidden whenever the estimate row is shown, so at most one
                // of them appears.
                holder.setVisible(R.id.item_rent_minute_ll, !showPreAmountLl && !TextUtils.isEmpty(carFeeTxt));

                String carDailyFeeTxt = data.getDailyRentAVGPriceDesc();
                holder.setText(R.id.item_rent_day_text, formatPriceText(carDailyFeeTxt));

                holder.setVisible(R.id.item_rent_day_ll, !TextUtils.isEmpty(carDailyFeeTxt));

                holder.setOnClickListener(R.id.item_car_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bind-time position and holder are passed as they are to the
                        // subclass's onCarClick.
                        onCarClick(position, holder, data);
                    }
                });

                // getLimitTraffic() must not be null, since isEmpty is called on it directly. A
                // non-empty limit tip takes the place of the left price tip.
                boolean showLimitTraffic = !data.getLimitTraffic().isEmpty();
                holder.setVisible(R.id.item_car_tip_left_limit, showLimitTraffic);
                holder.setText(R.id.item_car_tip_left_limit ,data.getLimitTraffic());

                if (showLimitTraffic){
                    holder.setVisible(R.id.item_car_tip_left, false);
                }else {

                    // Fee type 4 shows the limited-time text on the green background and type 3
                    // shows the peak text on the red background. For any other type the tip is
                    // hidden, though its text and background are still set.
                    boolean isLimitTimePriceCar = data.getFeeType() == 4;
                    boolean isPeakValleyCar = data.getFeeType() == 3;
                    holder.setVisible(R.id.item_car_tip_left, isLimitTimePriceCar || isPeakValleyCar);
                    holder.setText(R.id.item_car_tip_left, isLimitTimePriceCar ? "限时特价" : "高峰价");
                    holder.setBackgroundRes(R.id.item_car_tip_left, isPeakValleyCar ? R.drawable.bg_ed311d_corner_left_top_and_bottom_right_8 : R.drawable.bg_02d644_corner_left_top_and_bottom_right_8);
                }
            }

            @Override
            public boolean isForViewType(ReserveCarListEntity data, int position) {
                // Claims every non-null row. The only nulls come from getItemData at the banner
                // slot.
                return data != null;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.home_buttom_car_item;
            }
        };
    }


    public final FlowAdapter<HomeLableBean> createLabelAdapter(List<HomeLableBean> homeLableBeans) {
        // Each label view gets its text, colour and background from HomeLableBean.getStyle().
        return new FlowAdapter<HomeLableBean>(mContext, homeLableBeans, R.layout.item_home_lable) {
            @Override
            public void bindViewHolder(int position, ViewHolder holder, HomeLableBean homeLableBean) {
                String showName = homeLableBean.getShowName();
                int style = homeLableBean.getStyle();

                int textColor = R.color.n02D644;
                int bgResId = R.drawable.bg_item_home_lable_new2;

                // Style 1 switches to the purple colours and style 3 to the orange ones. Style 2
                // and every other value keep the green defaults set above.
                switch (style) {
                    case 1:
                        bgResId = R.drawable.bg_item_home_lable_new1;
                        textColor = R.color.n6417FF;
                        break;
                    case 2:
                        break;
                    case 3:
                        bgResId = R.drawable.bg_item_home_lable_new3;
                        textColor = R.color.nff8100;
                        break;
                }

                holder.setText(R.id.lable_txt, showName);
                holder.setTextColorRes(R.id.lable_txt, textColor);
                holder.setBackgroundRes(R.id.lable_bg, bgResId);
            }
        };
    }

    @NotNull
    public final ItemViewDelegate<ReserveCarListEntity> travelCardDelegate() {
        return new ItemViewDelegate<ReserveCarListEntity>() {
            @Override
            public void convert(ViewHolder holder, final ReserveCarListEntity item, int position) {
                // The banner views are bound only while travelCard is set; otherwise the reused
                // views keep what they showed before.
                if (null != travelCard) {
                    String imgUrl = travelCard.getImgUrl();
                    String routerUrl = travelCard.getRouterUrl();
                    holder.setVisible(R.id.rl_showTravelCard, true);
                    boolean isEmpty = TextUtils.isEmpty(imgUrl);
                    holder.setImage(R.id.img_TravelCard, imgUrl);
                    holder.setVisible(R.id.img_TravelCard, !isEmpty);
                    // The router URL is captured at bind time, and the click is reported before
                    // the URL opens.
                    holder.setOnClickListener(R.id.rl_showTravelCard, v -> {
                        RentalEventReporter.getInstance().reportHomeCardClick("有网点车辆列表-出行卡购买位链接", null, null, null,-1, null);
                        ViewUtil.openUrl(routerUrl);
                    });
                }
            }

            @Override
            public boolean isForViewType(ReserveCarListEntity item, int position) {
                // 空数据位置显示出行卡
                return item==null;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_home_chuxingka;
            }
        };
    }


    /**
     * 车辆点击
     */
    public abstract void onCarClick(int position, ViewHolder holder, ReserveCarListEntity item);


    /**
     * 创建标签
     */
    public static List<HomeLableBean> buildLabels(ReserveCarListEntity entity) {
        // Server-sent labels come first, then each non-empty text field in the fixed order below,
        // so the same entity always gives the same label order. The styles set here choose the
        // colours in createLabelAdapter.
        List<HomeLableBean> labels = new ArrayList<>();

        List<HomeLableBean> carLableVo = entity.getCarLableVo();
        if (!StringUtils.isEmptyList(carLableVo)) {
            labels.addAll(carLableVo);
        }

        // 车辆亮点
        if (!TextUtils.isEmpty(entity.getCarHighlightLabel())) {
            HomeLableBean carHighlightLabel = new HomeLableBean();
            carHighlightLabel.setStyle(3);
            carHighlightLabel.setShowName(entity.getCarHighlightLabel());
            labels.add(carHighlightLabel);
        }

        // 停车限制
        if (!TextUtils.isEmpty(entity.getParkingLimit())) {
            HomeLableBean parkingLimit = new HomeLableBean();
            parkingLimit.setStyle(2);
            parkingLimit.setShowName(entity.getParkingLimit());
            labels.add(parkingLimit);
        }


        // 下架时长
        if (!TextUtils.isEmpty(entity.getDownTimeDesc())) {
            HomeLableBean carDownLabel = new HomeLableBean();
            // This label sets its type rather than its style, so its colours depend on
            // HomeLableBean's default style.
            carDownLabel.setType(2);
            carDownLabel.setShowName(entity.getDownTimeDesc());
            labels.add(carDownLabel);
        }

        // 车辆限时优惠标签
        if (!TextUtils.isEmpty(entity.getLimitDiscountDesc())) {
            HomeLableBean carLimitTag = new HomeLableBean();
            carLimitTag.setStyle(3);
            carLimitTag.setShowName(entity.getLimitDiscountDesc());
            labels.add(carLimitTag);
        }

        // 车辆消毒
        if (!TextUtils.isEmpty(entity.getCarDisinfectionLabel())) {
            HomeLableBean carCleanLabel = new HomeLableBean();
            carCleanLabel.setStyle(1);
            carCleanLabel.setShowName(entity.getCarDisinfectionLabel());
            labels.add(carCleanLabel);
        }

        // 车辆清洁
        if (!TextUtils.isEmpty(entity.getCarCleanLabel())) {
            HomeLableBean carCleanLabel = new HomeLableBean();
            carCleanLabel.setStyle(1);
            carCleanLabel.setShowName(entity.getCarCleanLabel());
            labels.add(carCleanLabel);
        }

        // 其他标签
        if (!TextUtils.isEmpty(entity.getTagName())) {
            HomeLableBean carTag = new HomeLableBean();
            carTag.setStyle(2);
            carTag.setShowName(entity.getTagName());
            labels.add(carTag);
        }
        return labels;
    }

    /**
     * 用 " + " 拼接价格文本，跳过 priceType 为 1 的项
     *
     * @param carFeeTxtList 价格列表
     * @return 拼接后的文本
     */
    public final String joinPriceList(List<ReserveNormalPriceEntity> carFeeTxtList) {
        // An empty list gives "" at once.
        if (StringUtils.isEmptyList(carFeeTxtList))
            return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < carFeeTxtList.size(); i++) {
            ReserveNormalPriceEntity priceEntity = carFeeTxtList.get(i);
            // For example, entries with priceType 1, 2, 2 and newPrice "0.1", "0.3", "1.5" join to
            // "0.3 + 1.5". If every entry is type 1, the result is "".
            if (priceEntity.getPriceType() == 1) {
                continue;
            }
            // The separator is added only before the second and later kept entries, so a skipped
            // first entry leaves no leading " + ".
            if (sb.length() > 0) {
                sb.append(" + ");
            }
            sb.append(priceEntity.getNewPrice());
        }

        return sb.toString();
    }


    /**
     * 逐字符设置字体和字号：数字和小数点用大号，其余字符用小号
     *
     * @param price 价格文本
     * @return 带样式的文本
     */
    public SpannableStringBuilder formatPriceText(@NotNull String price) {
        // Each character gets its own spans, using dip sizes because of the true flag. For
        // example, "¥0.3" gives ¥ at 12dp in the fzLtHjw typeface, then a 6dp space, then "0", "."
        // and "3" at 16dp in fzLtZhjw. An empty input returns an empty builder.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if(!StringUtils.isEmptyString(price)){
            for (int i = 0; i < price.length(); i++) {
                if(price.charAt(i) == '¥'){
                    SpannableStringBuilder ZluxySpanSsb = new SpannableStringBuilder();
                    ZluxySpanSsb.append(price.charAt(i));
                    ZluxySpanSsb.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtHjw),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ZluxySpanSsb.setSpan(new AbsoluteSizeSpan(12,true),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(ZluxySpanSsb);
                    SpannableStringBuilder ZluxySpanSsb1 = new SpannableStringBuilder();
                    ZluxySpanSsb1.append(" ");
                    // The narrow space keeps the currency sign slightly apart from the digits
                    // after it.
                    ZluxySpanSsb1.setSpan(new AbsoluteSizeSpan(6,true),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(ZluxySpanSsb1);
                }else if(Character.isDigit(price.charAt(i)) || price.charAt(i) == '.'){
                    SpannableStringBuilder ZluxySpanSsb = new SpannableStringBuilder();
                    ZluxySpanSsb.append(price.charAt(i));
                    ZluxySpanSsb.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtZhjw),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ZluxySpanSsb.setSpan(new AbsoluteSizeSpan(16,true),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(ZluxySpanSsb);
                }else{
                    SpannableStringBuilder ZluxySpanSsb = new SpannableStringBuilder();
                    ZluxySpanSsb.append(price.charAt(i));
                    ZluxySpanSsb.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtHjw),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ZluxySpanSsb.setSpan(new AbsoluteSizeSpan(12,true),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(ZluxySpanSsb);
                }
            }
        }

        return builder;
    }

    public void setTravelCard(TravelCardItemBean travelCardBean) {
        this.travelCard = travelCardBean;
        // A full refresh is needed because the banner changes the item count and shifts every row
        // after its slot; passing null removes the banner row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (travelCard != null) {
            // One extra row for the banner, placed by getItemData at the position given by
            // travelCard.getSort().
            return super.getItemCount() + 1;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int positionTem) {
        return super.getItemViewType(positionTem);
    }

    @Override
    public ReserveCarListEntity getItemData(int position) {
        // Returns null for the card slot, or for the last row when the sort value is past the end;
        // positions after the slot shift back by one to reach the car data.
        if (travelCard != null) {
            // For example, with 5 cars and a sort of 2, the count is 6. Position 2 is the banner,
            // positions 0 and 1 read cars 0 and 1, and position 3 reads car 2. If the sort is 10,
            // which is at least 6, the last position (5) is the banner and positions 0 to 4 read
            // cars 0 to 4 unshifted.
            int cardIndex = travelCard.getSort();
            if (cardIndex == position)
                return null;
            else if (cardIndex >= getItemCount() && position == getItemCount() - 1)
                return null;

            if (cardIndex < position)
                position -= 1;

        }
        return super.getItemData(position);
    }

    public static class TopSpaceDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the row at adapter position 0 gets a 16dp top gap; every other offset is set to
            // zero.
            int position = parent.getChildAdapterPosition(view);
            outRect.left = 0;
            outRect.top = position == 0 ? ViewUtil.dp2px(16f) : 0;
            outRect.right = 0;
            outRect.bottom = 0;
        }
    }

}
