/*
 * Feeds a RecyclerView with car rows for a bottom sheet, optionally with one banner row placed
 * among them. getItemCount, getItemViewType and getItem all shift positions around the banner
 * index from getTravelCardPosition, so the three must agree on where the banner sits.
 * getViewHolder maps view types 0, 1 and 2 to a plain car row, the banner row and a car row with
 * an operator strip, and onBindViewHolder sends both car-row kinds to bindItem. bindItem fills
 * plate, range, image, energy bar, restriction notice, price lines, daily-rent price and labels
 * from one ReserveCarListEntity, setting visibility on both sides of most checks because holders
 * are recycled.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.framework.android.view.GlideCircleTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.HomeLableBean;
import com.jaldelin.dalvivo.module.home.model.PreAmountMap;
import com.jaldelin.dalvivo.module.home.model.ReserveCarInfoEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveNormalPriceEntity;
import com.jaldelin.dalvivo.module.home.model.TravelCardItemBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.common.AppPrefs;
import app.common.BadgeStyler;
import app.common.CustomTypefaceSpan;
import app.common.DisplayUtils;
import app.common.RentalEventReporter;
import app.common.TypefaceHolder;

/**
 * Rows are ReserveCarListEntity items from the base adapter's data list; all three holder kinds
 * share BaseViewHolder2 so one generic type covers them.
 */
public class BottomSheetAdapter extends MyBaseAdapterRecyclerView<ReserveCarListEntity, BottomSheetAdapter.BaseViewHolder2> {
    /**
     * When non-null, adds exactly one banner row; its sort value picks the row index and its image
     * and router URLs fill the row.
     */
    public TravelCardItemBean travelCard;
    public boolean enabled = false;
    /**
     * When true, rows with cooperation type "4" keep their white background view hidden.
     */
    public boolean whiteBgDisabled;

    public BottomSheetAdapter(List<ReserveCarListEntity> beans) {
        super(beans);
    }

    /**
     * One row per car plus one for the banner when travelCard is set: 3 cars and a card give 4
     * rows, no cars and a card give 1, no cars and no card give 0.
     */
    @Override
    public int getItemCount() {

        if (getData() == null || getData().size() == 0) {
            if (travelCard != null) {
                return 1;
            }
            return 0;
        } else {
            if (travelCard != null) {
                return getData().size() + 1;
            }
            return getData().size();
        }

    }

    /**
     * Returns 1 for the banner, 2 for a car with an operator logo name while AppPrefs.isGcSwitch()
     * is on, and 0 otherwise; getViewHolder relies on exactly these values.
     */
    @Override
    public int getItemViewType(int position) {
        ReserveCarListEntity item = getItem(position);
        // The banner wins over any car row when its sort index equals this position; a sort index
        // beyond the car list puts the banner in the last row.
        if (travelCard != null && getTravelCardPosition() == position) {
            return 1;
        } else {
            // A null item, as for a position past the data, falls back to type 0.
            if (item!=null&&AppPrefs.isGcSwitch()&&!TextUtils.isEmpty(item.getLogoName())){
                return 2;
            }else
            return 0;
        }
    }

    /**
     * The banner row's position: its sort value, capped at the car count so it is always a row.
     */
    private int getTravelCardPosition() {
        // A null data list counts as zero cars, so with no cars any non-negative sort puts the
        // banner at row 0.
        int size = getData() == null ? 0 : getData().size();
        return Math.min(travelCard.getSort(), size);
    }

    /**
     * Maps an adapter position to a car, stepping over the banner: positions at or after the
     * banner index read the car one slot earlier. With the banner at index 1 and cars A, B, C,
     * positions 0, 2 and 3 give A, B and C; position 1 also resolves to A, but that row is bound
     * as a banner. A null list or a position past the data gives null rather than throwing.
     */
    @Override
    public ReserveCarListEntity getItem(int position) {
        if (travelCard != null) {
            if (getTravelCardPosition() <= position) {
                // position - 1 < 0 only arises when the banner sits at index 0 and position is 0,
                // the banner row itself.
                if (getData() == null || position - 1 < 0 || getData().size() <= (position - 1)) {
                    return null;
                }
                return getData().get(position - 1);
            } else {
                if (getData() == null || getData().size() <= (position)) {
                    return null;
                }
                return getData().get(position);
            }
        } else {
            if (getData() == null || getData().size() <= (position)) {
                return null;
            }
            return getData().get(position);
        }
    }

    /**
     * Inflates with a null parent, so the layout_ attributes on each item layout's root are not
     * applied; any type other than 0 or 1 gets the operator-row holder.
     */
    @Override
    public BaseViewHolder2 getViewHolder(int viewType) {
        if (viewType == 0) {
            return new NormalViewHolder(getInflater().inflate(R.layout.main_select_car_item_2, null));
        } else if (viewType == 1) {
            return new ChuxingkaViewHolder(getInflater().inflate(R.layout.item_home_chuxingka, null));
        } else {
            return new ViewHolder2(getInflater().inflate(R.layout.main_select_car_item_3, null));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        // ViewHolder2 extends NormalViewHolder, so operator rows also take this branch; any
        // exception while binding a car row is printed and swallowed, which can leave the row
        // partly filled.
        if (holder instanceof NormalViewHolder) {
            try {
                bindItem(holder,position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (holder instanceof ChuxingkaViewHolder) {
            // The banner shows only when travelCard is set and has an image URL; with an empty
            // image URL the container is hidden, though the click listener below is still
            // attached.
            ChuxingkaViewHolder viewHolder = (ChuxingkaViewHolder) holder;
            if (travelCard != null) {
                String imgUrl = travelCard.getImgUrl();
                String routerUrl = travelCard.getRouterUrl();
                viewHolder.rlShowTravelCard.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(imgUrl)) {
                    GlideUtils.with(getContext()).load(imgUrl).into(viewHolder.imgTravelCard);
                } else {
                    viewHolder.rlShowTravelCard.setVisibility(View.GONE);
                }
                viewHolder.rlShowTravelCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // An empty router URL makes the click do nothing except the final tracking
                        // call.
                        if (!TextUtils.isEmpty(routerUrl)) {
                            // The click is reported with the card's type before navigating.
                            RentalEventReporter.getInstance().reportCarTravelCardClick(travelCard.getType());
                            // URLs starting with "dalvivo" go through the in-app router; anything
                            // else opens in WebActivity as a web page.
                            if (routerUrl.startsWith("dalvivo")) {
                                // Routers.open resolves the URI against the app's route table,
                                // with the app-wide callback handling the outcome.
                                Routers.open(getContext(), Uri.parse(routerUrl),DalviVoApp.getInstance().provideRouterCallback());
                            } else {
                                Intent intent = new Intent(getContext(), WebActivity.class);
                                intent.putExtra("url", routerUrl);
                                getContext().startActivity(intent);
                            }
                            try {
                                // JSONObject.put can throw JSONException, hence the try; the
                                // property tags this view's clicks for the analytics SDK.
                                SensorsDataAPI.sharedInstance().setViewProperties(v,
                                    new JSONObject().put("elementContent", "bt_cllbyyw"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs for every click, including those with no router URL.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }else {
            bindItem(holder,position);
        }
    }


    /**
     * Fills a car row from the item at this position; the holder must be a NormalViewHolder or
     * ViewHolder2, and a missing item or car info returns early, leaving whatever a recycled
     * holder showed before.
     */
    public final void bindItem(BaseViewHolder2 holder,int position) {
        NormalViewHolder viewHolder = (NormalViewHolder) holder;
        ReserveCarListEntity item = getItem(position);
        if (item == null) {
            return;
        }
        if (item.getCarInfo() == null) {
            return;

        }

        ReserveCarInfoEntity carInfo = item.getCarInfo();
        int battery = carInfo.getBattery();
        int energy = carInfo.getEnergy();
        // The first character of the plate number goes to the city view and the rest to the number
        // view; an empty or null plate number leaves both views blank.
        String plateNum = carInfo.getPlateNum();
        viewHolder.mTvCarCity.setText(TextUtils.isEmpty(plateNum) ? "" : plateNum.substring(0, 1));
        viewHolder.mTvCarNum.setText(TextUtils.isEmpty(plateNum) ? "" : plateNum.substring(1));
        // The remaining mileage is shown as returned after a leading approximation mark, with no
        // unit added here.
        viewHolder.mTvDistance.setText("约" + carInfo.getRemainMileage());
        // With no image URL nothing is loaded, so a recycled holder keeps its previous image.
        if (!TextUtils.isEmpty(carInfo.getImageUrlSlope())) {
            GlideUtils.with(getContext()).load(carInfo.getImageUrlSlope()).placeholder(R.drawable.img_bitmap_homepage).into(viewHolder.mIvCarImg);
        }
        // Brand and series are joined, then a '·' and the seat text; the R.string.seat_text suffix
        // is appended only when the seat string does not already contain it, so a seat of "5"
        // gains the suffix while one already holding it is kept as is.
        String brand = carInfo.getBrand() + carInfo.getSeries();
        String seat = ResourceUtils.getString(R.string.seat_text);
        if (!TextUtils.isEmpty(carInfo.getSeat()) && carInfo.getSeat().contains(seat)) {
            brand += "·" + carInfo.getSeat();
        } else {
            brand += "·" + carInfo.getSeat() + seat;
        }
        viewHolder.mTvCarBrand.setText(brand);

        // Only operator rows have the operator strip; it shows the logo name and a circle-cropped
        // logo under the same switch and name check that chose view type 2, and is hidden
        // otherwise.
        if (holder instanceof ViewHolder2){
            ViewHolder2 holder1 = (ViewHolder2) holder;
            if (AppPrefs.isGcSwitch()&&!TextUtils.isEmpty(item.getLogoName())) {
                holder1.ll_operator.setVisibility(View.VISIBLE);
                holder1.tv_operator.setText(item.getLogoName());
                GlideUtils.with(getContext()).load(item.getLogoImage()).transform(new GlideCircleTransform()).into(holder1.iv_operator);
            }else {
                holder1.ll_operator.setVisibility(View.GONE);
            }
        }


        // Clamping keeps the energy bar from growing past its full 54 dp width.
        if (battery > 100) {
            battery = 100;

        }
        // Energy 1 and 2 pick electric and fuel artwork; any other value leaves the bar width and
        // type icon as a recycled holder had them.
        if (energy == 1) {

            //纯电车型
            ViewGroup.LayoutParams layoutParams = viewHolder.mIvCharge.getLayoutParams();
            // The bar scales linearly with integer math, multiplying before dividing: at battery
            // 50 and 3 px per dp, 162 * 50 / 100 = 81 px.
            layoutParams.width = DisplayUtils.dpToPxInt(54) * battery / 100;
            viewHolder.mIvCharge.setLayoutParams(layoutParams);
            viewHolder.mIvCharge.setBackgroundResource(R.drawable.img_energy_elec);
            viewHolder.mIvCarType.setBackgroundResource(R.drawable.img_icon_type_elec);
        } else if (energy == 2) {

            ViewGroup.LayoutParams layoutParams = viewHolder.mIvCharge.getLayoutParams();
            layoutParams.width = DisplayUtils.dpToPxInt(54) * battery / 100;
            viewHolder.mIvCharge.setLayoutParams(layoutParams);
            viewHolder.mIvCharge.setBackgroundResource(R.drawable.img_energy_gas);
            viewHolder.mIvCarType.setBackgroundResource(R.drawable.img_icon_type_gas);
        }

        // 带限制行驶氛围
        if (!TextUtils.isEmpty(item.getLimitTraffic())) {
            // Hiding the notice again when the text is empty keeps a recycled row from showing an
            // old restriction.
            viewHolder.mLimitLayout.setVisibility(View.VISIBLE);
            viewHolder.mLimitTv.setText(item.getLimitTraffic());
        } else {
            viewHolder.mLimitLayout.setVisibility(View.GONE);
        }
        // A trip estimate takes over the price area: the fuel and old-price views are hidden and a
        // tappable estimate line is shown instead of fee lines.
        PreAmountMap preAmountMap = item.getPreAmountMap();
        if (preAmountMap != null && !TextUtils.isEmpty(preAmountMap.getAmount())) {
            String price = "本次行程预计 " + preAmountMap.getAmount() + " 元";
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(price) && price.length() > 0) {
                // Each digit or '.' gets the fee-type appearance from BadgeStyler plus the bold
                // italic typeface, every other character style_price_521; for amount 12.5 the
                // characters 1, 2, . and 5 get price styling and the surrounding words the plain
                // one.
                for (int i = 0; i < price.length(); i++) {
                    if (Character.isDigit(price.charAt(i)) || (price.charAt(i) == '.')) {
                        SpannableStringBuilder sp = new SpannableStringBuilder();
                        sp.append(price.charAt(i));
                        sp.setSpan(BadgeStyler.createTextAppearanceSpan(item.getFeeType(), R.style.price_text_style_12252Enew), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(sp);
                    } else {
                        SpannableStringBuilder sp = new SpannableStringBuilder();
                        sp.append(price.charAt(i));
                        sp.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price_521), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(sp);
                    }
                }
            }

            viewHolder.mTvNewPrice.setVisibility(View.VISIBLE);
            viewHolder.mTvNewPrice.setText(builder);
            // setCompoundDrawables draws with the bounds as set, so they are given explicitly: an
            // 8 x 10 dp arrow after the text, 4 dp away.
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_next_page);
            drawable.setBounds(0, 0, DisplayUtils.dpToPxInt(8), DisplayUtils.dpToPxInt(10));
            viewHolder.mTvNewPrice.setCompoundDrawables(null, null, drawable, null);
            viewHolder.mTvNewPrice.setCompoundDrawablePadding(DisplayUtils.dpToPxInt(4));
            viewHolder.mTvNewPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    // The URL comes from the preAmountMap captured for this binding.
                    intent.putExtra("url", preAmountMap.getPreAmountUrl());
                    getContext().startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Fades the estimate in over 300 ms each time the row is bound.
            ObjectAnimator animator = ObjectAnimator.ofFloat(viewHolder.mTvNewPrice, "alpha", 0f, 1f).setDuration(300);
            animator.start();
            viewHolder.ranyouPrice.setVisibility(View.GONE);
            viewHolder.mTvPrice.setVisibility(View.GONE);
        }else {
            // Without an estimate the fuel description, when present, shows in its own view.
            if (!TextUtils.isEmpty(item.getFuelDesc())) {
                viewHolder.ranyouPrice.setText(item.getFuelDesc());
                viewHolder.ranyouPrice.setVisibility(View.VISIBLE);
            }else {
                viewHolder.ranyouPrice.setVisibility(View.GONE);
            }
        // Removes the listener, arrow and padding that the estimate branch may have left on a
        // recycled holder.
        viewHolder.mTvNewPrice.setOnClickListener(null);
        viewHolder.mTvNewPrice.setClickable(false);
        viewHolder.mTvNewPrice.setCompoundDrawables(null, null, null, null);
        viewHolder.mTvNewPrice.setCompoundDrawablePadding(DisplayUtils.dpToPxInt(0));
        // Fee lines are shown only for time rentals; other rentals hide both price views further
        // down.
        if (item.isTimeRent()) {
            // When new fees exist the old fees are shown struck through next to them; getOldFee()
            // may be missing, which leaves the old price empty.
            if (item.getNewFee() != null && item.getNewFee().size() != 0) {
                // 分时
                String oldPrice = "";
                // Type 2 fees replace the old text and type 3 fees are appended after '+', so old
                // fees of type 2 "1.0" then type 3 "0.5" give "1.0+0.5"; a type 3 that comes
                // before any type 2 is overwritten by it.
                for (int i = 0; item.getOldFee() != null && i < item.getOldFee().size(); i++) {
                    ReserveNormalPriceEntity oldFee = item.getOldFee().get(i);
                    if (oldFee != null && oldFee.getPriceType() == 2) {
                        oldPrice = oldFee.newPrice;
                    } else if (oldFee != null && oldFee.getPriceType() == 3) {
                        oldPrice = oldPrice + "+" + oldFee.newPrice;
                    }
                }
                // setFlags replaces every paint flag, which drops anti-aliasing, so it is set
                // again on the next line.
                viewHolder.mTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.mTvPrice.getPaint().setAntiAlias(true);
                viewHolder.mTvPrice.setVisibility(View.VISIBLE);
                viewHolder.mTvPrice.setText(oldPrice + " ");

                String newPrice = "";

                // Each type 2 fee, and each type 3 fee that qualifies, rebuilds and sets the whole
                // accumulated text, so the view ends with the last such result: new fees 2 "1.0"
                // and 3 "0.5" show "1.0 + 0.5".
                for (int i = 0; i < item.getNewFee().size(); i++) {
                    ReserveNormalPriceEntity newFee = item.getNewFee().get(i);
                    if (newFee != null && newFee.getPriceType() == 2) {
                        newPrice = newFee.newPrice;
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        if (!TextUtils.isEmpty(newPrice) && newPrice.length() > 0) {
                            for (int j = 0; j < newPrice.length(); j++) {
                                if (Character.isDigit(newPrice.charAt(j)) || (newPrice.charAt(j) == '.')) {
                                    SpannableStringBuilder sp = new SpannableStringBuilder();
                                    sp.append(newPrice.charAt(j));
                                    sp.setSpan(BadgeStyler.createTextAppearanceSpan(item.getFeeType(), R.style.price_text_style_521), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    sp.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(sp);
                                } else {
                                    SpannableStringBuilder sp = new SpannableStringBuilder();
                                    sp.append(newPrice.charAt(j));
                                    sp.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price_521new), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(sp);
                                }
                            }

                            viewHolder.mTvNewPrice.setVisibility(View.VISIBLE);
                            viewHolder.mTvNewPrice.setText(builder);
                        }
                    } else if (TextUtils.isEmpty(item.getFuelDesc()) && (newFee != null && newFee.getPriceType() == 3)) {

                        // Type 3 fees are only added when the item has no fuel description, which
                        // otherwise shows in the fuel view.
                        newPrice = newPrice + " + " + newFee.newPrice;
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        if (!TextUtils.isEmpty(newPrice) && newPrice.length() > 0) {
                            for (int j = 0; j < newPrice.length(); j++) {
                                if (Character.isDigit(newPrice.charAt(j)) || (newPrice.charAt(j) == '.')) {
                                    SpannableStringBuilder sp = new SpannableStringBuilder();
                                    sp.append(newPrice.charAt(j));
                                    sp.setSpan(BadgeStyler.createTextAppearanceSpan(item.getFeeType(), R.style.price_text_style_521), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    sp.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(sp);
                                } else {
                                    SpannableStringBuilder sp = new SpannableStringBuilder();
                                    sp.append(newPrice.charAt(j));
                                    sp.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price_521new), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(sp);
                                }
                            }

                            viewHolder.mTvNewPrice.setVisibility(View.VISIBLE);
                            viewHolder.mTvNewPrice.setText(builder);
                        }
                    }
                }
            } else if (item.getOldFee() != null && item.getOldFee().size() != 0) {
                viewHolder.mTvPrice.setVisibility(View.GONE);
                viewHolder.mTvNewPrice.setVisibility(View.VISIBLE);
                // Clearing all paint flags removes any strike-through on this view and drops
                // anti-aliasing, which the next line restores.
                viewHolder.mTvNewPrice.getPaint().setFlags(0);
                viewHolder.mTvNewPrice.getPaint().setAntiAlias(true);

                String newPrice = "";

                for (int i = 0; i < item.getOldFee().size(); i++) {
                    ReserveNormalPriceEntity newFee = item.getOldFee().get(i);
                    if (newFee != null && newFee.getPriceType() == 2) {
                        newPrice = newFee.newPrice;
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        if (!TextUtils.isEmpty(newPrice) && newPrice.length() > 0) {
                            for (int j = 0; j < newPrice.length(); j++) {
                                // Unlike the new-fee branch, here the '¥' sign gets the same price
                                // styling as the digits.
                                if (newPrice.charAt(j) == '¥') {
                                    SpannableStringBuilder sp = new SpannableStringBuilder();
                                    sp.append(newPrice.charAt(j));
                                    sp.setSpan(BadgeStyler.createTextAppearanceSpan(item.getFeeType(), R.style.price_text_style_521), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    sp.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(sp);
                                } else if (Character.isDigit(newPrice.charAt(j)) || (newPrice.charAt(j) == '.')) {
                                    SpannableStringBuilder sp = new SpannableStringBuilder();
                                    sp.append(newPrice.charAt(j));
                                    sp.setSpan(BadgeStyler.createTextAppearanceSpan(item.getFeeType(), R.style.price_text_style_521), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    sp.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(sp);
                                } else {
                                    SpannableStringBuilder sp = new SpannableStringBuilder();
                                    sp.append(newPrice.charAt(j));
                                    sp.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price_521new), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(sp);
                                }
                            }

                            viewHolder.mTvNewPrice.setVisibility(View.VISIBLE);
                            viewHolder.mTvNewPrice.setText(builder);
                        }
                    } else if (TextUtils.isEmpty(item.getFuelDesc()) && (newFee != null && newFee.getPriceType() == 3)) {

                        newPrice = newPrice + " + " + newFee.newPrice;
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        if (!TextUtils.isEmpty(newPrice) && newPrice.length() > 0) {
                            for (int j = 0; j < newPrice.length(); j++) {
                                if (newPrice.charAt(j) == '¥') {
                                    SpannableStringBuilder sp = new SpannableStringBuilder();
                                    sp.append(newPrice.charAt(j));
                                    sp.setSpan(BadgeStyler.createTextAppearanceSpan(item.getFeeType(), R.style.price_text_style_521), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    sp.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(sp);
                                } else if (Character.isDigit(newPrice.charAt(j)) || (newPrice.charAt(j) == '.')) {
                                    SpannableStringBuilder sp = new SpannableStringBuilder();
                                    sp.append(newPrice.charAt(j));
                                    sp.setSpan(BadgeStyler.createTextAppearanceSpan(item.getFeeType(), R.style.price_text_style_521), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    sp.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(sp);
                                } else {
                                    SpannableStringBuilder sp = new SpannableStringBuilder();
                                    sp.append(newPrice.charAt(j));
                                    sp.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price_521new), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(sp);
                                }
                            }
                            viewHolder.mTvNewPrice.setVisibility(View.VISIBLE);
                            viewHolder.mTvNewPrice.setText(builder);
                        }
                    }
                }
            } else {
                // No fees at all hides both price views.
                viewHolder.mTvPrice.setVisibility(View.GONE);
                viewHolder.mTvNewPrice.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mTvPrice.setVisibility(View.GONE);
            viewHolder.mTvNewPrice.setVisibility(View.GONE);
        }
        }

        // Shown only for cooperation type "4", and only while setWhiteBgDisabled(true) has not
        // been called.
        if (TextUtils.equals("4", item.getCooperationType()) && !whiteBgDisabled) {
            viewHolder.whiteBg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.whiteBg.setVisibility(View.GONE);
        }

        // 日租均价（天）
        item.getDailyRentAVGPrice();
        // Only the description string is used; empty, the literal "null" and "0" all count as no
        // price, and time rentals never show it.
        String dailyRentAVGPrice = item.getDailyRentAVGPriceDesc();
        if (!TextUtils.isEmpty(dailyRentAVGPrice) &&
                !TextUtils.equals(dailyRentAVGPrice, "null") &&
                !TextUtils.equals(dailyRentAVGPrice, "0") && !item.isTimeRent()
        ) {
            viewHolder.mRizuPrice.setVisibility(View.VISIBLE);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(dailyRentAVGPrice) && dailyRentAVGPrice.length() > 0) {
                // Digits, '.' and '¥' get the bold italic typeface and other characters stay
                // unstyled; in a description holding 99.0, only those four characters change face.
                for (int i = 0; i < dailyRentAVGPrice.length(); i++) {
                    if (Character.isDigit(dailyRentAVGPrice.charAt(i)) || (dailyRentAVGPrice.charAt(i) == '.') || (dailyRentAVGPrice.charAt(i) == '¥')) {
                        SpannableStringBuilder sp = new SpannableStringBuilder();
                        sp.append(dailyRentAVGPrice.charAt(i));
                        sp.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(sp);
                    } else {
                        SpannableStringBuilder sp = new SpannableStringBuilder();
                        sp.append(dailyRentAVGPrice.charAt(i));
                        builder.append(sp);
                    }
                }

                viewHolder.mRizuPrice.setText(builder);

            }
        } else {
            viewHolder.mRizuPrice.setVisibility(View.GONE);
        }

        // 日租均价页面展示充电
        if (!TextUtils.isEmpty(item.getChargeFlag()) &&
                TextUtils.equals(item.getChargeFlag(), "1")) {
            // Only the exact flag "1" shows the charging marker.
            viewHolder.mRizuCharge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mRizuCharge.setVisibility(View.GONE);
        }
        //日租包月展示是否还车点
        if (item.getIsConformRules() == 1) {
            viewHolder.yuemanshudihuaTv.setVisibility(View.VISIBLE);
            // A rules value of 1 replaces the label strip with a fixed notice that this car cannot
            // be returned to the selected return point.
            viewHolder.yuemanshudihuaTv.setText("这辆车无法还至选择的还车点");
            viewHolder.labs.setVisibility(View.GONE);
        } else {
            viewHolder.yuemanshudihuaTv.setVisibility(View.GONE);
            viewHolder.labs.setVisibility(View.VISIBLE);
            // One entry per label present, in a fixed order: highlight, parking limit, down time,
            // limit discount, disinfection, red car, fee type 3, fee type 4, clean, tag name; the
            // entries are empty HomeLableBean objects, so only their number matters below.
            List<HomeLableBean> list = new ArrayList<>();

            // These two flags lower the cap on how many label views the loop adds.
            boolean isChabiao = false;
            boolean hasDownTime = false;
            if (!TextUtils.isEmpty(item.getCarHighlightLabel())) {
                list.add(new HomeLableBean());
                isChabiao = true;
            }
            if (!TextUtils.isEmpty(item.getParkingLimit())) {
                list.add(new HomeLableBean());
            }

            if(!TextUtils.isEmpty(item.getDownTimeDesc())){
                list.add(new HomeLableBean());
                hasDownTime = true;
            }
            if (!TextUtils.isEmpty(item.getLimitDiscountDesc())) {
                list.add(new HomeLableBean());
            }
            if (!TextUtils.isEmpty(item.getCarDisinfectionLabel())) {
                list.add(new HomeLableBean());
            }
            if (!TextUtils.isEmpty(item.getRedCarLabel())) {
                list.add(new HomeLableBean());
            }

            if (item.getFeeType() == 3) {
                list.add(new HomeLableBean());
            }

            if (item.getFeeType() == 4) {
                list.add(new HomeLableBean());
            }

            if (!TextUtils.isEmpty(item.getCarCleanLabel())) {
                list.add(new HomeLableBean());
            }

            if (!TextUtils.isEmpty(item.getTagName())) {
                list.add(new HomeLableBean());
            }


            if (list != null && list.size() > 0) {
                LogUtil.e("asd", list.size() + "");
                // Emptying first keeps a recycled row from stacking labels left by its earlier
                // item.
                viewHolder.labs.removeAllViews();
                // at most one label with a highlight, two with a down time, three otherwise
                for (int i = 0; i < list.size(); i++) {

                    // With a highlight, a parking limit and a down time, isChabiao stops the loop
                    // at i == 1, so one label is added; with a down time and two other labels it
                    // stops at i == 2, adding two.
                    if (isChabiao) {
                        if (i == 1) {
                            break;
                        }
                    }

                    if (hasDownTime && i == 2) {
                        break;
                    }

                    if (i == 3) {
                        break;
                    }

                    HomeLableBean bean = list.get(i);
                    if (bean != null) {
                        // Each kept entry appends one freshly inflated item_home_lable view to the
                        // strip.
                        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_home_lable, null);
                        TextView lableTxt = v.findViewById(R.id.lable_txt);
                        ImageView lableImg = v.findViewById(R.id.lable_img);
                        LinearLayout lableBg = v.findViewById(R.id.lable_bg);
                        viewHolder.labs.addView(v);
                    }
                }
            } else {
                // No labels: clear any that remain from a previous item.
                viewHolder.labs.removeAllViews();
            }
        }


    }

    /**
     * Takes effect on the next bind; nothing here refreshes rows already on screen.
     */
    public void setWhiteBgDisabled(boolean b) {
        this.whiteBgDisabled = b;
    }

    /**
     * Changes the row count and the position of every car after the banner index; nothing here
     * notifies the RecyclerView, so shown rows only follow after the caller triggers a refresh.
     */
    public void setTravelCard(TravelCardItemBean travelCard) {
        this.travelCard = travelCard;
    }

    /**
     * Plain car-row holder; ButterKnife.bind fills the annotated fields through the matching
     * _ViewBinding class and fails if a required id is missing from the inflated layout.
     */
    public static class NormalViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_car_type)
        public ImageView mIvCarType;
        @BindView(R.id.iv_charge)
        public ImageView mIvCharge;
        @BindView(R.id.tv_distance)
        public TextView mTvDistance;
        @BindView(R.id.tv_car_brand)
        public TextView mTvCarBrand;
        @BindView(R.id.tv_car_city)
        public TextView mTvCarCity;
        @BindView(R.id.tv_car_num)
        public TextView mTvCarNum;
        @BindView(R.id.tv_limit_txt)
        public TypefaceTextView mLimitTv;


        @BindView(R.id.limit_layout)
        public LinearLayout mLimitLayout;
        @BindView(R.id.lin_plate)
        public LinearLayout mLinPlate;
        @BindView(R.id.iv_car_img)
        public ImageView mIvCarImg;
        @BindView(R.id.tv_price)
        public TextView mTvPrice;
        @BindView(R.id.tv_new_price)
        public TextView mTvNewPrice;

        @BindView(R.id.tv_rizu_price)
        public TextView mRizuPrice;

        @BindView(R.id.tv_charge_flag)
        public TextView mRizuCharge;
        @BindView(R.id.lin_2)
        public LinearLayout labs;

        @BindView(R.id.yueman_and_shudihua_tv)
        public TextView yuemanshudihuaTv;

        /**
         * Bound as optional, so it stays null when the layout has no rl_itemBgWhite.
         */
        @BindView(R.id.rl_itemBgWhite)
        public View whiteBg;

        @BindView(R.id.tv_ranyou_price)
        public TextView ranyouPrice;


        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Operator-row holder. It redeclares the parent's view fields under the same names; bindItem
     * casts to NormalViewHolder and so reads the parent's copies, which the parent binding fills,
     * while the operator fields are read through this type.
     */
    public static class ViewHolder2 extends NormalViewHolder {
        @BindView(R.id.rl_operator)
        public LinearLayout ll_operator;
        @BindView(R.id.iv_operator)
        public ImageView iv_operator;
        @BindView(R.id.tv_operator)
        public TypefaceTextView tv_operator;

        @BindView(R.id.iv_car_type)
        public ImageView mIvCarType;
        @BindView(R.id.iv_charge)
        public ImageView mIvCharge;
        @BindView(R.id.tv_distance)
        public TextView mTvDistance;
        @BindView(R.id.tv_car_brand)
        public TextView mTvCarBrand;
        @BindView(R.id.tv_car_city)
        public TextView mTvCarCity;
        @BindView(R.id.tv_car_num)
        public TextView mTvCarNum;
        @BindView(R.id.tv_limit_txt)
        public TypefaceTextView mLimitTv;
        @BindView(R.id.limit_layout)
        public LinearLayout mLimitLayout;
        @BindView(R.id.lin_plate)
        public LinearLayout mLinPlate;
        @BindView(R.id.iv_car_img)
        public ImageView mIvCarImg;
        @BindView(R.id.tv_price)
        public TextView mTvPrice;
        @BindView(R.id.tv_new_price)
        public TextView mTvNewPrice;
        @BindView(R.id.tv_rizu_price)
        public TextView mRizuPrice;
        @BindView(R.id.tv_charge_flag)
        public TextView mRizuCharge;
        @BindView(R.id.lin_2)
        public LinearLayout labs;
        @BindView(R.id.yueman_and_shudihua_tv)
        public TextView yuemanshudihuaTv;
        @BindView(R.id.rl_itemBgWhite)
        public View whiteBg;
        @BindView(R.id.tv_ranyou_price)
        public TextView ranyouPrice;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Banner-row holder: the image the banner URL loads into and the container that takes the
     * clicks.
     */
    public static class ChuxingkaViewHolder extends BaseViewHolder2 {

        @BindView(R.id.img_TravelCard)
        public ImageView imgTravelCard;
        @BindView(R.id.rl_showTravelCard)
        public RelativeLayout rlShowTravelCard;

        public ChuxingkaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Common supertype that lets the adapter's generic parameter cover banner and car holders
     * alike.
     */
    public static abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

        public BaseViewHolder2(@NonNull View itemView) {
            super(itemView);
        }
    }
}
