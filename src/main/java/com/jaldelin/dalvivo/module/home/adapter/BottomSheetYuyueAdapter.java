/*
 * Feeds the bottom-sheet list of bookable car models and can slot one travel-card banner row in
 * among the cars. getItemCount adds one row for the card, getTravelCardPosition places it at its
 * sort value capped to the list end, and getItem maps later rows back to the car list.
 * getItemViewType picks the banner, an operator-logo car row or a plain car row, and getViewHolder
 * inflates the matching layout. onBindViewHolder either wires the banner's image and click routing
 * or fills a car row through bindNormalViewHolder. That method formats range, name, time-rent and
 * daily prices and the label strip. The mode field, fixed at construction, only chooses which
 * charge-flag view appears.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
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
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeListBean;
import com.jaldelin.dalvivo.module.home.model.ReserveNormalPriceEntity;
import com.jaldelin.dalvivo.module.home.model.TravelCardItemBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONObject;

import app.common.AppPrefs;
import app.common.BadgeStyler;
import app.common.CustomTypefaceSpan;
import app.common.RentalEventReporter;
import app.common.TypefaceHolder;

public class BottomSheetYuyueAdapter extends MyBaseAdapterRecyclerView<CarTypeListBean, BottomSheetYuyueAdapter.BottomSheetViewHolder> {
    /**
     * Optional banner. When null there is no banner row and positions map one-to-one to the data
     * list. Count, type, item and bind all read it, so the list has to be refreshed after it
     * changes.
     */
    public TravelCardItemBean travelCard;

    /**
     * Only stores the card; it does not notify the list.
     */
    public void setTravelCard(TravelCardItemBean travelCard) {
        this.travelCard = travelCard;
    }

    /**
     * Used by the banner click listener, so the reported type comes from the card held at click
     * time, not the card present at bind time.
     */
    public static TravelCardItemBean getTravelCard(BottomSheetYuyueAdapter adapter) {
        return adapter.travelCard;
    }

    /**
     * The card row's position: its sort value, capped at the data size so it is always a row.
     */
    private int getTravelCardPosition() {
        // A null data list counts as empty, so with no cars the card sits at row 0. With 3 cars, a
        // sort of 5 gives row 3, the last one, and a sort of 1 gives row 1.
        int size = getData() == null ? 0 : getData().size();
        // This calls getSort on travelCard, so callers must check it is non-null first, as both
        // callers here do.
        return Math.min(travelCard.getSort(), size);
    }

    public boolean selected=false;
    /**
     * 1 shows the second charge flag view instead of the first
     */
    public int mode = 0;

    /**
     * Uses mode 0, which shows the first charge-flag view.
     */
    public BottomSheetYuyueAdapter(List<CarTypeListBean> items) {
        this(items, 0);
    }

    public BottomSheetYuyueAdapter(List<CarTypeListBean> items, int mode) {
        super(items);
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // One row per car plus one for the banner when present. Three cars and a card give 4 rows;
        // no cars and a card give 1, the banner alone.
        if (getData() == null || getData().size() == 0) {
            if (travelCard != null) {
                return 1;
            }
            return 0;
        } else {
            if (travelCard != null) {
                return getData().size() + 1;
            } else {
                return getData().size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item is read before the banner check. At the banner row it may be a car or null, but
        // the banner test below decides the type.
        CarTypeListBean carTypeListBean = getItem(position);
        if (travelCard != null) {
            if (getTravelCardPosition() == position) {
                return 1;
            }
        }
        // Type 2 needs the global switch on and a non-empty operator logo name.
        // bindNormalViewHolder shows the operator views under the same test, so the two must
        // change together. A null item, past the end of the data, falls to type 0.
        if (null != carTypeListBean && AppPrefs.isGcSwitch() && !TextUtils.isEmpty(carTypeListBean.getLogoName())) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public CarTypeListBean getItem(int position) {
        // With the banner at row k, rows after k read data[position - 1]. For k = 1 and 3 cars,
        // rows 0, 1, 2 and 3 read data[0], data[1], data[1] and data[2], with row 1 drawn as the
        // banner. A position past the data returns null rather than throwing.
        if (travelCard != null) {
            // At the card's own position this returns data[position]. The view type keeps
            // that row from being bound as a car.
            if (getTravelCardPosition() < position) {
                if (getData() != null) {
                    if (getData().size() > position - 1) {
                        return getData().get(position - 1);
                    }
                }
                return null;
            } else {
                if (getData() != null) {
                    if (getData().size() > position) {
                        return getData().get(position);
                    }
                }
                return null;
            }
        } else {
            // Without a banner the row number is the data index.
            if (getData() != null) {
                if (getData().size() > position - 0) {
                    return getData().get(position - 0);
                }
            }
            return null;
        }
    }

    /**
     * Maps the view types from getItemViewType: 0 is the plain row, 1 the banner, and any other
     * value the operator-logo row.
     */
    @Override
    public BottomSheetViewHolder getViewHolder(int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            holder = new NormalViewHolder(getInflater().inflate(R.layout.main_select_car_item_yuyue, null));
        } else if (viewType == 1){
            holder = new ChuxingkaViewHolder(getInflater().inflate(R.layout.item_home_chuxingka, null));
        }else{
            holder = new ViewHolder2(getInflater().inflate(R.layout.main_select_car_item_yuyue1, null));
        }
        // All three holder classes extend BottomSheetViewHolder, so the cast holds.
        return (BottomSheetViewHolder) holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull BottomSheetViewHolder holder, int position) {
        // ViewHolder2 extends NormalViewHolder, so both car-row holders take this branch. An
        // exception while binding is printed, and the row keeps whatever was set before it was
        // thrown.
        if (holder instanceof NormalViewHolder) {
            try {
                bindNormalViewHolder(holder, position);
                return;
            } catch (Exception e){
                e.printStackTrace();
            }
        } else if (holder instanceof ChuxingkaViewHolder){
            ChuxingkaViewHolder  chuxingkaViewHolder = (ChuxingkaViewHolder) holder;
            if (travelCard != null) {

                // Both URLs are read once here, and the click listener below keeps routerUrl as it
                // was at this bind.
                String imageUrl=travelCard.getImgUrl();
                String routerUrl=travelCard.getRouterUrl();


                // The card is shown first and hidden again when there is no image, so a card
                // without an image leaves its row hidden.
                chuxingkaViewHolder.rlShowTravelCard.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(imageUrl)) {
                    GlideUtils.with(getContext()).load(imageUrl).into(chuxingkaViewHolder.imgTravelCard);
                } else {
                    chuxingkaViewHolder.rlShowTravelCard.setVisibility(View.GONE);
                }
                // Each bind sets a new listener in place of the previous one, so a recycled banner
                // holder does not act on an earlier card's URL.
                chuxingkaViewHolder.rlShowTravelCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // A click does nothing except the auto-track call when the router URL is
                        // empty. Any URL with the "dalvivo" prefix goes through the in-app router;
                        // everything else opens as a web page.
                        if (!TextUtils.isEmpty(routerUrl)) {
                            RentalEventReporter.getInstance().reportCarTypeTravelCardClick(getTravelCard(BottomSheetYuyueAdapter.this).getType());
                            if (routerUrl.startsWith("dalvivo")) {
                                // The app's router callback is passed along so the router can
                                // report the result of opening the in-app route.
                                Routers.open(getContext(),Uri.parse(routerUrl), DalviVoApp.getInstance().provideRouterCallback());
                            } else {
                                Intent intent = new Intent(getContext(), WebActivity.class);
                                // The web page is given its address under the "url" extra.
                                intent.putExtra("url", routerUrl);
                                getContext().startActivity(intent);
                            }

                            try {
                                // Tags the clicked view with a fixed element label for the
                                // analytics SDK before the auto-track call below records the
                                // click. A JSON error is only printed.
                                SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_cllbyyw"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });


            } else {
                // A banner holder bound while the card is null hides its container.
                chuxingkaViewHolder.rlShowTravelCard.setVisibility(View.GONE);
            }

        } else {
              bindNormalViewHolder(holder, position);
        }
    }

    /**
     * Fills one car row from getItem(position). The holder must be a NormalViewHolder or the cast
     * throws. Its fields are read through the NormalViewHolder type, so for a ViewHolder2 these
     * are the copies filled by the parent binding. A null item returns before any view is touched.
     */
    public final void bindNormalViewHolder(BottomSheetViewHolder holder, int position) {
        NormalViewHolder normalViewHolder = null;
        normalViewHolder = (NormalViewHolder) holder;
        CarTypeListBean item = getItem(position);
        if (null==item){
            return;
        }
        int isEnergy = item.getEnergy();
        // 1 selects the battery deposit text and electric icon, and 2 the oil deposit text and gas
        // icon. Any other value sets neither.
        if (1 == isEnergy) {
            normalViewHolder.mTvCarNum.setText(ResourceUtils.getString(R.string.deposit_battery));
            normalViewHolder.mIvCarType.setBackgroundResource(R.drawable.img_icon_type_elec);
        } else if (2 == isEnergy) {
            normalViewHolder.mTvCarNum.setText(ResourceUtils.getString(R.string.deposit_oil));
            normalViewHolder.mIvCarType.setBackgroundResource(R.drawable.img_icon_type_gas);
        }

        // The delivery-time tag shows only when the item has a description for it.
        if (TextUtils.isEmpty(item.getExpDeliTimeDes())){
            normalViewHolder.tv_scsm_tag.setVisibility(View.GONE);
        } else {
            normalViewHolder.tv_scsm_tag.setVisibility(View.VISIBLE);
            normalViewHolder.tv_scsm_tag.setText(item.getExpDeliTimeDes());
        }

        String mileageUnit = item.getAppointmentMileageUnit();
        // The unit falls back to km when it is missing or is the literal text "null". For example,
        // mileage 400 with unit "null" shows 续航400km+.
        if (TextUtils.isEmpty(mileageUnit) || TextUtils.equals(mileageUnit, "null")) {
            mileageUnit = "km";
        }
        normalViewHolder.mTvDistance.setText("续航" + item.getAppointmentMileage() + mileageUnit + "+");
        // Without an image URL the previous image in a recycled row is left as it is.
        if (!TextUtils.isEmpty(item.getImageUrlSlope())) {
            GlideUtils.with(getContext()).load(item.getImageUrlSlope()).into(normalViewHolder.mIvCarImg);
        }
        String user1 = item.getBrand();
        String user2 = item.getSeries();
        // Brand and series are joined with no space. For example, brand A, series B and 5 seats
        // give AB·5 followed by the seat_text string.
        String user0 = user1 + user2;
        String seatStr = ResourceUtils.getString(R.string.seat_text);
        seatStr = item.getSeats() + seatStr;
        String userTemp = user0 + "·" + seatStr;
        normalViewHolder.mTvCarBrand.setText(userTemp);

        // Only the operator-logo row has these views, and the test repeats the one in
        // getItemViewType.
        if (holder instanceof ViewHolder2){
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            if (AppPrefs.isGcSwitch() && !TextUtils.isEmpty(item.getLogoName())) {
                viewHolder2.ll_operator.setVisibility(View.VISIBLE);
                viewHolder2.tv_operator.setText(item.getLogoName());
                if (!TextUtils.isEmpty(item.getLogoImage())){
                    viewHolder2.iv_operator.setVisibility(View.VISIBLE);
                    // The logo is drawn circle-cropped. Without a logo image the icon is hidden,
                    // but the name still shows.
                    GlideUtils.with(getContext()).load(item.getLogoImage()).transform(new GlideCircleTransform()).into(viewHolder2.iv_operator);
                } else {
                    viewHolder2.iv_operator.setVisibility(View.GONE);
                }
            } else {
                viewHolder2.ll_operator.setVisibility(View.GONE);
            }
        }

        // Prices appear only for time-rent cars that have a card bean. Otherwise both price views
        // are hidden at the end of this block.
        CarTypeListBean.CarCardBean carCardBean = item.getCarCardBean();
        if (null != carCardBean && item.isTimeRent()) {
            // When there are new fees, the old fees become a struck-through price and the new fees
            // become the main price.
            if (null != carCardBean.getNewFee()
                    && carCardBean.getNewFee().size() != 0) {
                String originPrice = "";
                // A type 2 entry replaces the text so far, and each type 3 entry appends with +.
                // For example, old fees of type 2 "¥30" then type 3 "¥1" give ¥30+¥1.
                for (int i = 0; i < carCardBean.getOldFee().size(); i++) {
                    ReserveNormalPriceEntity priceEntity = carCardBean.getOldFee().get(i);

                    if (null != priceEntity && priceEntity.getPriceType() == 2) {
                        originPrice = priceEntity.newPrice;
                    } else if (null != priceEntity && priceEntity.getPriceType() == 3) {
                        originPrice += "+" + priceEntity.newPrice;
                    }
                }

                //刮中间删除线delete line
                normalViewHolder.mTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // setFlags replaces every paint flag, which drops anti-aliasing, so it is switched
                // back on here.
                normalViewHolder.mTvPrice.getPaint().setAntiAlias(true);
                normalViewHolder.mTvPrice.setVisibility(View.VISIBLE);
                normalViewHolder.mTvPrice.setText(originPrice + " ");

                String rentPrice = "";
                for (int i = 0; i < carCardBean.getNewFee().size(); i++) {
                    ReserveNormalPriceEntity priceEntity = carCardBean.getNewFee().get(i);
                    // A type 2 entry sets the base price. Digits, '.' and '¥' get the bold price
                    // style and the black italic typeface, and every other character gets the
                    // style_price_521new appearance.
                    if (null != priceEntity && priceEntity.getPriceType() == 2) {
                        rentPrice = priceEntity.newPrice;
                        SpannableStringBuilder spannableString = new SpannableStringBuilder();
                        if (!TextUtils.isEmpty(rentPrice)) {
                            if (rentPrice.length() > 0) {
                                for (int j = 0; j < rentPrice.length(); j++) {
                                    if (!Character.isDigit(rentPrice.charAt(j))) {
                                        // Together the nested tests pick characters that are none
                                        // of a digit, '.' or '¥'. These take the plain appearance
                                        // and skip the bold styling below.
                                        if (!(rentPrice.charAt(j) == '.')) {

                                            if (!(rentPrice.charAt(j) == '¥')) {
                                                SpannableStringBuilder str = new SpannableStringBuilder();
                                                str.append(rentPrice.charAt(j));
                                                str.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price_521new), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                spannableString.append(str);
                                                continue;
                                            }
                                        }
                                    }
                                    SpannableStringBuilder str = new SpannableStringBuilder();
                                    str.append(rentPrice.charAt(j));
                                    str.setSpan(BadgeStyler.createTextAppearanceSpan(Typeface.BOLD, R.style.price_text_style_521), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    str.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannableString.append(str);

                                }
                                normalViewHolder.mTvNewPrice.setVisibility(View.VISIBLE);
                                normalViewHolder.mTvNewPrice.setText(spannableString);
                            }
                        }
                    } else if (TextUtils.isEmpty(item.getFuelDesc())) {
                        // Type 3 extras are added only when the item's own fuel description is
                        // empty. The fuel line below tests the card bean's description instead.
                        if (null != priceEntity && priceEntity.getPriceType() == 3) {
                            // Appends to the type 2 text and restyles the whole string in normal
                            // weight, replacing the bold version. For example, ¥25 then ¥0.8 shows
                            // ¥25 + ¥0.8. If no type 2 entry came first, the text starts with " +
                            // ".
                            rentPrice = rentPrice + " + " + priceEntity.newPrice;
                            SpannableStringBuilder spannableString = new SpannableStringBuilder();
                            if (!TextUtils.isEmpty(rentPrice)) {
                                if (rentPrice.length() > 0) {
                                    for (int j = 0; j < rentPrice.length(); j++) {
                                        if (rentPrice.charAt(j) == '¥') {
                                            SpannableStringBuilder str = new SpannableStringBuilder();
                                            str.append(rentPrice.charAt(j));
                                            str.setSpan(BadgeStyler.createTextAppearanceSpan(Typeface.NORMAL, R.style.price_text_style_521), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            str.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            spannableString.append(str);
                                        } else if (!Character.isDigit(rentPrice.charAt(j)) && !(rentPrice.charAt(j) == '.')) {
                                            SpannableStringBuilder str = new SpannableStringBuilder();
                                            str.append(rentPrice.charAt(j));
                                            str.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price_521new), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            spannableString.append(str);
                                        } else {
                                            SpannableStringBuilder str = new SpannableStringBuilder();
                                            str.append(rentPrice.charAt(j));
                                            str.setSpan(BadgeStyler.createTextAppearanceSpan(Typeface.NORMAL, R.style.price_text_style_521), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            str.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            spannableString.append(str);
                                        }
                                    }
                                }
                                normalViewHolder.mTvNewPrice.setVisibility(View.VISIBLE);
                                normalViewHolder.mTvNewPrice.setText(spannableString);
                            }
                            // Leaves the loop at the first type 3 entry, so no later entry, not
                            // even a type 2, is applied.
                            break;
                        }
                    }
                }
            } else if (null != carCardBean.getOldFee()
                    && carCardBean.getOldFee().size() != 0) {
                //移除刮中间
                normalViewHolder.mTvPrice.setVisibility(View.GONE);

                // With no new fees, the old fees are shown unstruck as the only price.
                normalViewHolder.mTvNewPrice.setVisibility(View.VISIBLE);
                // Clears every paint flag, including strike-through, and then restores
                // anti-aliasing.
                normalViewHolder.mTvNewPrice.getPaint().setFlags(0);
                normalViewHolder.mTvNewPrice.getPaint().setAntiAlias(true);
                String rentPrice = "";
                // The rules match the new-fee loop, but type 2 is normal weight and there is no
                // break, so every type 3 entry is appended. For example, type 2 ¥30 followed by
                // type 3 ¥1 and ¥2 gives ¥30 + ¥1 + ¥2, and each step re-renders the whole text.
                for (int i = 0; i < carCardBean.getOldFee().size(); i++) {
                    ReserveNormalPriceEntity priceEntity = carCardBean.getOldFee().get(i);
                    if (null != priceEntity && priceEntity.getPriceType() == 2) {
                        rentPrice = priceEntity.newPrice;
                        SpannableStringBuilder spannableString = new SpannableStringBuilder();
                        if (!TextUtils.isEmpty(rentPrice)) {
                            if (rentPrice.length() > 0) {
                                for (int j = 0; j < rentPrice.length(); j++) {
                                    if (!Character.isDigit(rentPrice.charAt(j)) && !(rentPrice.charAt(j) == '.') && !(rentPrice.charAt(j) == '¥')) {
                                        SpannableStringBuilder str = new SpannableStringBuilder();
                                        str.append(rentPrice.charAt(j));
                                        str.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price_521new), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.append(str);
                                    } else {
                                        SpannableStringBuilder str = new SpannableStringBuilder();
                                        str.append(rentPrice.charAt(j));
                                        str.setSpan(BadgeStyler.createTextAppearanceSpan(Typeface.NORMAL, R.style.price_text_style_521), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        str.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.append(str);
                                    }
                                }
                                normalViewHolder.mTvNewPrice.setVisibility(View.VISIBLE);
                                normalViewHolder.mTvNewPrice.setText(spannableString);
                            }
                        }
                    } else if (TextUtils.isEmpty(item.getFuelDesc())) {
                        if (null != priceEntity && priceEntity.getPriceType() == 3) {
                            rentPrice = rentPrice + " + " + priceEntity.newPrice;
                            SpannableStringBuilder spannableString = new SpannableStringBuilder();
                            if (!TextUtils.isEmpty(rentPrice)) {
                                if (rentPrice.length() > 0) {
                                    for (int j = 0; j < rentPrice.length(); j++) {
                                        if (!Character.isDigit(rentPrice.charAt(j)) && !(rentPrice.charAt(j) == '.') && !(rentPrice.charAt(j) == '¥')) {
                                            SpannableStringBuilder str = new SpannableStringBuilder();
                                            str.append(rentPrice.charAt(j));
                                            str.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price_521new), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            spannableString.append(str);
                                        } else {
                                            SpannableStringBuilder str = new SpannableStringBuilder();
                                            str.append(rentPrice.charAt(j));
                                            str.setSpan(BadgeStyler.createTextAppearanceSpan(Typeface.NORMAL, R.style.price_text_style_521), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            str.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            spannableString.append(str);
                                        }
                                    }
                                }
                                normalViewHolder.mTvNewPrice.setVisibility(View.VISIBLE);
                                normalViewHolder.mTvNewPrice.setText(spannableString);
                            }
                        }
                    }
                }
            } else {
                // A card bean with neither fee list shows no price.
                normalViewHolder.mTvPrice.setVisibility(View.GONE);
                normalViewHolder.mTvNewPrice.setVisibility(View.GONE);
            }
        } else {
            normalViewHolder.mTvPrice.setVisibility(View.GONE);
            normalViewHolder.mTvNewPrice.setVisibility(View.GONE);
        }

        // The fuel line depends only on the card bean's description, whether or not the car is
        // time rent.
        if(carCardBean != null && !TextUtils.isEmpty(carCardBean.getFuelDesc())){
            normalViewHolder.ranyouPrice.setText(carCardBean.getFuelDesc());
            normalViewHolder.ranyouPrice.setVisibility(View.VISIBLE);
        } else {
            normalViewHolder.ranyouPrice.setVisibility(View.GONE);
        }

        item.getDailyRentAVGPrice();
        String rizuPrice = item.getDailyRentAVGPriceDesc();
        // The daily rent price shows only for cars that are not time rent and that have a real
        // value. An empty value, the text "null" or "0" hides it.
        if (!TextUtils.isEmpty(rizuPrice) && !TextUtils.equals(rizuPrice, "null")
                && !TextUtils.equals(rizuPrice, "0") && !item.isTimeRent()) {

            normalViewHolder.mRizuPrice.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(rizuPrice)) {
                if (rizuPrice.length() > 0) {
                    for (int j = 0; j < rizuPrice.length(); j++) {
                        // Digits, '.' and '¥' get the black italic typeface, and other characters
                        // keep the view's own style.
                        if (!Character.isDigit(rizuPrice.charAt(j)) && !(rizuPrice.charAt(j) == '.') && !(rizuPrice.charAt(j) == '¥')) {
                            SpannableStringBuilder str = new SpannableStringBuilder();
                            str.append(rizuPrice.charAt(j));
                            spannableString.append(str);
                        } else {
                            SpannableStringBuilder str = new SpannableStringBuilder();
                            str.append(rizuPrice.charAt(j));
                            str.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.append(str);
                        }
                    }
                }
                normalViewHolder.mRizuPrice.setText(spannableString);
            }
        } else {
            normalViewHolder.mRizuPrice.setVisibility(View.GONE);
        }


        // Only the flag value "1" shows a charge flag, and mode 1 swaps which of the two views is
        // used.
        if (!TextUtils.isEmpty(item.getChargeFlag()) && TextUtils.equals(item.getChargeFlag(), "1")) {
            if (mode == 1) {
                normalViewHolder.mRizuCharge.setVisibility(View.GONE);
                normalViewHolder.mRizuCharge1.setVisibility(View.VISIBLE);
            } else {
                normalViewHolder.mRizuCharge.setVisibility(View.VISIBLE);
                normalViewHolder.mRizuCharge1.setVisibility(View.GONE);
            }
        } else {
            normalViewHolder.mRizuCharge.setVisibility(View.GONE);
            normalViewHolder.mRizuCharge1.setVisibility(View.GONE);
        }

        // Checked in priority order. A full car shows its full description. Next, a car failing
        // the return rule shows a fixed message that it cannot be returned to the chosen return
        // point. Only otherwise does the label strip show, and the first two cases hide it.
        if (item.getFull() == 1) {
            normalViewHolder.yuemanshudihuaTv.setVisibility(View.VISIBLE);
            normalViewHolder.yuemanshudihuaTv.setText(item.getFullDesc());
            normalViewHolder.lableLL.setVisibility(View.GONE);
        } else if (item.getIsConformRules() == 1) {
            normalViewHolder.yuemanshudihuaTv.setVisibility(View.VISIBLE);
            normalViewHolder.yuemanshudihuaTv.setText("这辆车无法还至选择的还车点");
            normalViewHolder.lableLL.setVisibility(View.GONE);

        } else {
            normalViewHolder.yuemanshudihuaTv.setVisibility(View.GONE);
            // The strip is hidden only when the highlight, disinfection and tag labels are all
            // empty.
            if (TextUtils.isEmpty(item.getCarHighlightLabel())
                    && TextUtils.isEmpty(item.getCarDisinfectionLabel())
                    && TextUtils.isEmpty(item.getCarDisinfectionLabel())
                    && TextUtils.isEmpty(item.getTagName())) {
                normalViewHolder.lableLL.setVisibility(View.GONE);
            } else {
                normalViewHolder.lableLL.setVisibility(View.VISIBLE);
                // A highlight label takes the single label slot and hides the disinfection label.
                if (!TextUtils.isEmpty(item.getCarHighlightLabel())) {
                    normalViewHolder.disinfection_lable_bg.setVisibility(View.GONE);
                    normalViewHolder.mLable.setText(item.getCarHighlightLabel());
                    normalViewHolder.lable_bg.setVisibility(View.VISIBLE);
                    normalViewHolder.lableImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_newcar));
                    normalViewHolder.lableImg.setVisibility(View.VISIBLE);
                    normalViewHolder.mLable.setTextColor(ResourceUtils.getColor(R.color.nff8100));
                    normalViewHolder.lable_bg.setBackground(ResourceUtils.getDrawable(R.drawable.bg_item_home_lable_newcar));
                } else {
                    normalViewHolder.lableImg.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item.getTagName())) {
                        normalViewHolder.mLable.setText("#" + item.getTagName());
                        // Restores the layout's own label colors, because a recycled holder may
                        // still carry the highlight color set above.
                        normalViewHolder.mLable.setTextColor(normalViewHolder.defaultLableColors);
                        normalViewHolder.lable_bg.setVisibility(View.VISIBLE);
                        normalViewHolder.lable_bg.setBackground(ResourceUtils.getDrawable(R.drawable.bg_item_home_lable));
                    } else {
                        normalViewHolder.lable_bg.setVisibility(View.GONE);
                    }
                    // Without a highlight, the disinfection label shows on its own test, next to
                    // any tag label.
                    if (!TextUtils.isEmpty(item.getCarDisinfectionLabel())) {
                        normalViewHolder.disinfection_lable_txt.setText(item.getCarDisinfectionLabel());
                        normalViewHolder.disinfection_lable_bg.setVisibility(View.VISIBLE);
                    } else {
                        normalViewHolder.disinfection_lable_bg.setVisibility(View.GONE);
                    }
                }
            }

        }
    }


    /**
     * Operator-logo car row. It redeclares each car-row field it shares with NormalViewHolder,
     * which hides the inherited ones, and adds the three operator views.
     */
    public static class ViewHolder2 extends NormalViewHolder {
        @BindView(R.id.iv_car_type)
        public ImageView mIvCarType;
        @BindView(R.id.tv_distance)
        public TextView mTvDistance;
        @BindView(R.id.tv_car_brand)
        public TextView mTvCarBrand;
        @BindView(R.id.tv_car_city)
        public TextView mTvCarCity;
        @BindView(R.id.tv_car_num)
        public TextView mTvCarNum;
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
        @BindView(R.id.lable_txt)
        public TextView mLable;
        @BindView(R.id.disinfection_lable_txt)
        public TextView disinfection_lable_txt;
        @BindView(R.id.lable_bg)
        public LinearLayout lable_bg;
        @BindView(R.id.disinfection_lable_bg)
        public LinearLayout disinfection_lable_bg;
        @BindView(R.id.lable_ll)
        public LinearLayout lableLL;
        @BindView(R.id.yueman_and_shudihua_tv)
        public TextView yuemanshudihuaTv;
        @BindView(R.id.tv_ranyou_price)
        public TextView ranyouPrice;
        @BindView(R.id.iv_operator)
        public ImageView iv_operator;
        @BindView(R.id.tv_operator)
        public TypefaceTextView tv_operator;
        @BindView(R.id.rl_operator)
        public LinearLayout ll_operator;
        @BindView(R.id.tv_scsm_tag)
        public TextView tv_scsm_tag;

        /**
         * By the time this bind runs, the parent constructor has already bound views and captured
         * the label colors.
         */
        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Common base, so the adapter's generic holder type covers the banner and both car rows.
     */
    public abstract static class BottomSheetViewHolder extends RecyclerView.ViewHolder {
        public BottomSheetViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Banner row for the travel card image. It has none of the car-row views.
     */
    public static class ChuxingkaViewHolder extends BottomSheetViewHolder{
        @BindView(R.id.rl_showTravelCard)
        public RelativeLayout rlShowTravelCard;
        @BindView(R.id.img_TravelCard)
        public ImageView imgTravelCard;
        public ChuxingkaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



    /**
     * Plain car row. Its fields are what bindNormalViewHolder reads for every car row, including
     * ViewHolder2.
     */
    public static class NormalViewHolder extends BottomSheetViewHolder {
        @BindView(R.id.iv_car_type)
        public ImageView mIvCarType;
        @BindView(R.id.tv_distance)
        public TextView mTvDistance;
        @BindView(R.id.tv_car_brand)
        public TextView mTvCarBrand;
        @BindView(R.id.tv_car_city)
        public TextView mTvCarCity;
        @BindView(R.id.tv_car_num)
        public TextView mTvCarNum;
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
        @BindView(R.id.tv_charge_flag_1)
        public TextView mRizuCharge1;
        @BindView(R.id.lable_txt)
        public TextView mLable;
        @BindView(R.id.disinfection_lable_txt)
        public TextView disinfection_lable_txt;
        @BindView(R.id.lable_bg)
        public LinearLayout lable_bg;
        @BindView(R.id.disinfection_lable_bg)
        public LinearLayout disinfection_lable_bg;
        @BindView(R.id.lable_ll)
        public LinearLayout lableLL;
        @BindView(R.id.yueman_and_shudihua_tv)
        public TextView yuemanshudihuaTv;
        @BindView(R.id.tv_ranyou_price)
        public TextView ranyouPrice;
        @BindView(R.id.lable_img)
        public ImageView lableImg;
        @BindView(R.id.tv_scsm_tag)
        public TextView tv_scsm_tag;

        /** The label text colors from the layout, before any bind changes them. */
        private final ColorStateList defaultLableColors;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must come after bind, since mLable is null until then. The captured colors let a tag
            // label undo a highlight color when the holder is reused.
            defaultLableColors = mLable.getTextColors();
        }
    }
}
