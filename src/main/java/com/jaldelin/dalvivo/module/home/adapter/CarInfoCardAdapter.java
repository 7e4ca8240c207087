/*
 * Binds a list of CarCardItemInfo items into a RecyclerView and picks one of four card forms per
 * item: an isStepDaily card, a travel-card card, a standard time-billing card, or an activity
 * package card. onBindViewHolder reads the item, fills the holder's views through the span
 * builders further down, and attaches listeners that open web pages, start
 * SelectTravelCardActivity and report analytics events. Several adapter fields (currentItem,
 * activityId, activityType, chargingRuleUrl, priceMemo) are shared state that each bind rewrites,
 * so the listeners copy the values they need at bind time. Values from the setters are read when a
 * card is bound or clicked, and cancelAnimations releases the two fade animations loaded in the
 * constructor.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.SelectTravelCardActivity;
import com.jaldelin.dalvivo.module.home.model.ActivityNameListBean;
import com.jaldelin.dalvivo.module.home.model.CarActivityEntity;
import com.jaldelin.dalvivo.module.home.model.CarCardItemInfo;
import com.jaldelin.dalvivo.module.home.model.CarFeeEntity;
import com.jaldelin.dalvivo.module.home.model.EstimateAmountEntity;
import com.jaldelin.dalvivo.module.home.model.TravelCardBean;
import com.jaldelin.dalvivo.module.home.model.UocUserCardBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.AppPrefs;
import app.common.CustomTypefaceSpan;
import app.common.DisplayUtils;
import app.common.PopupBuilder;
import app.common.RentalEventReporter;
import app.common.TypefaceHolder;
import app.certification2.ReportEvents;
import v3.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预规划时间分时计费卡片适配器
 */
public class CarInfoCardAdapter extends MyBaseAdapterRecyclerView<CarCardItemInfo, CarInfoCardAdapter.ViewHolder> {

    public static final int REQUEST_CODE_FIRST = 101;
    public static final int REQUEST_CODE_SECOND = 102;

    public Activity activity;
    /**
     * Passed on unchanged as the BUNDLE_DATA extra when the change-card button opens
     * SelectTravelCardActivity; bundleDataExt goes out the same way as BUNDLE_DATA_EXT.
     */
    public String bundleData;
    /**
     * Memo text for the other-price popup. updateOtherPriceMemo overwrites it, and each bind
     * copies it into that card's icon click listener.
     */
    public String priceMemo = "";
    /**
     * Default city code, replaced in the constructor when LocationManager has an instance; it is
     * sent with every activity-link click report.
     */
    public String cityCode = "010";

    /**
     * Set only by package cards that carry a carActivityEntity, and the link click reports the
     * copy taken at bind.
     */
    public String activityId = "";
    /**
     * Holds 0 for travel-card and standard cards, 2 for activityKind "4" and 1 for activityKind
     * "5". Any other kind keeps the 0 set at the start of the normal-card branch.
     */
    public int activityType = 0;
    /**
     * Copied from the bound item on each normal-card bind and read by the ActivityUrlClickListener
     * created later in the same bind.
     */
    public String chargingRuleUrl;
    public final String bundleDataExt;
    //用车开始时间
    public long startTime;
    /** Whether a parking with cars was chosen when the cards were built (set by the order page). */
    public boolean hasSelectParking;
    //允许用户更换时间分时卡片功能
    public boolean changeCardEnabled = false;
    /**
     * Like startTime and carCompanyId, this is read when the change button is clicked, not when
     * the card is bound, so a setter call after binding still reaches the next click.
     */
    public String carTypeId = "";
    public String carCompanyId;
    /**
     * Request code for SelectTravelCardActivity. The result is delivered to the host activity's
     * onActivityResult, because the activity is the one that starts it.
     */
    private static final int REQUEST_CODE_SELECT_CARD = 110;

    /**
     * Called while position 0 is being bound, with that card's link view and URL.
     */
    public ActivityLinkListener activityLinkListener;

    /**
     * When true and the standard item has a preAmountMap, the standard card shows the
     * struck-through original price together with the fee text.
     */
    public boolean showOriginalPrice;
    /**
     * Holds the item most recently bound, not the one that was clicked. Click listeners keep their
     * own copy of the bound item, and buildFeeSpannable reads this field while binding.
     */
    public CarCardItemInfo currentItem;

    /**
     * Both animations are loaded once and shared by every holder for the overlay fade.
     */
    public Animation fadeOutAnimation;
    public Animation fadeInAnimation;

    /**
     * The fade animations are loaded here once, and cityCode is read here once, so a later
     * location change does not reach the reported city code.
     */
    public CarInfoCardAdapter(Activity activity, List<CarCardItemInfo> datas, String bundleData, String bundleDataExt) {
        super(datas);
        this.activity = activity;
        this.bundleData = bundleData;
        this.bundleDataExt = bundleDataExt;

        fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out_200);
        fadeInAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.fade_in_200);

        //当前的城市编码
        if(LocationManager.getInstance()!= null){
            cityCode = LocationManager.getInstance().getCityCode();
        }
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // viewType is ignored, so every card inflates the same layout and onBindViewHolder
        // switches its sections by visibility. Inflating without a parent means the root's layout_
        // attributes from the XML are not applied.
        return new ViewHolder(getInflater().inflate(R.layout.time_division_car_card, null));
    }

    /**
     * Splits the formatted yugu_price text into three styled ranges: the first two characters, the
     * part up to the yuan text, and the rest. Example: a 10-character text with the yuan text at
     * index 6 gives characters 0-1 the grey 13 style, 2-5 the bold italic face, and 6-9 the grey
     * style again.
     */
    public final SpannableString buildYuguPriceText(String price) {
        String yugu = activity.getString(R.string.yugu_price, price);
        int yuanIndex = yugu.indexOf(ResourceUtils.getString(R.string.yuan));
        SpannableString yuguString = new SpannableString(yugu);
        // setSpan throws when yuanIndex is below 2, including -1 when the yuan text is absent, so
        // the formatted text must contain it after its first two characters.
        yuguString.setSpan(new TextAppearanceSpan(activity, R.style.style_82919b_size_13), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        yuguString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 2, yuanIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        yuguString.setSpan(new TextAppearanceSpan(activity, R.style.style_82919b_size_13), yuanIndex, yugu.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return yuguString;
    }

    /**
     * 显示其他费用或指定会从此月费用的详细说明文案，默认是显示在价格出的气泡区域
     */
    public final void showPriceMemoPopup(View target, String message) {
        // Inflates the memo layout into the window's decor view, puts the message in its text
        // view, and measures it to learn its natural size before positioning it against target.
        PopupBuilder popupBuilder = new PopupBuilder();
        popupBuilder.inflateIn(activity, R.layout.dialog_price_memo, activity.getWindow().getDecorView());
        View contentView = popupBuilder.getContentView();
        TextView tview = contentView.findViewById(R.id.price_message_tips_tv);
        tview.setText(message);
        // Measuring with 0 specs means unspecified width and height, so the measured size is what
        // the text needs.
        contentView.measure(0, 0);
        int viewHeight = contentView.getMeasuredHeight();
        int viewWidth = contentView.getMeasuredWidth();
        int[] viewLocation = new int[2];
        contentView.getLocationOnScreen(viewLocation);
        // Example: a popup measured at 240 by 150 px, with 8dp at 24px and 16dp at 48px, gets an x
        // offset of viewLocation[0] - 120 + 24 and a y offset of -198.
        popupBuilder.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .anchorWithOffset(target, viewLocation[0] - viewWidth / 2 + DisplayUtils.dpToPxInt(8), -(viewHeight + DisplayUtils.dpToPxInt(16)), 0)
                .setOutsideTouchable(true)
                .setAnimationStyle2(R.style.Animation_toast_uptodown)
                .setFocusable(true)
                .setDimBackground(false)
                .show();
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A fresh layout manager and a CarCardActiveAdapter with null data are attached on every
        // bind, so no inner list content carries over from the holder's previous item.
        holder.rcActivityContent.setLayoutManager(new LinearLayoutManager(activity));
        MyBaseAdapterRecyclerView<CarActivityEntity, CarCardActiveAdapter.ViewHolder> carCardActiveAdapter = new CarCardActiveAdapter(activity, null);
        holder.rcActivityContent.setAdapter(carCardActiveAdapter);
        // Both fields are shared across the whole adapter. They are reset here and then
        // overwritten by whichever branch runs, and the link click keeps a copy of this card's
        // values.
        activityId ="";
        //默认为标准分时计费
        currentItem = getItem(position);

        // isStepDaily items show only the step layout and hide card_car_info. Title and price are
        // copied only when non-empty, so an empty value leaves the text already in the view, and
        // no listener is set on this path.
        if(currentItem.isStepDaily){ //阶梯日租价卡片
            holder.rl_stepDailyRent.setVisibility(View.VISIBLE);
            // INVISIBLE keeps card_car_info's space in the layout, while the normal path below
            // hides rl_stepDailyRent with GONE.
            holder.card_car_info.setVisibility(View.INVISIBLE);


            String stepDailyRentTitle = currentItem.dailyRentAVGPriceTitle;
            if(!TextUtils.isEmpty(stepDailyRentTitle)){
                holder.tvDailyStepText.setText(stepDailyRentTitle);
            }
            String stepDailRentPrice = currentItem.dailyRentAVGPrice;
            if(!TextUtils.isEmpty(stepDailRentPrice)){
                holder.tv_dailyPriceByDay.setText(stepDailRentPrice);
            }

        }else { //普通卡片布局
            holder.rl_stepDailyRent.setVisibility(View.GONE);
            holder.card_car_info.setVisibility(View.VISIBLE);

            // Reset for every normal card; only the package branch sets a non-zero value
            // afterwards.
            activityType = 0;

            String activityLinkUrl = "";
            // Effectively final copy of this bind's item for the click listeners, because
            // currentItem is replaced by the next bind.
            CarCardItemInfo boundItem = currentItem;

            if (currentItem != null) {
                // Read by the ActivityUrlClickListener created in the package branch of this same
                // bind.
                chargingRuleUrl = currentItem.chargingRuleUrl;

                //加成对号选择效果
                if (currentItem.isSelected) {
                    // Selection switches the top line's selected state, the check icon and the
                    // link badge background; the link text is visible in both states.
                    holder.imgTopLine.setSelected(true);
                    holder.img_Selected.setImageResource(R.drawable.img_checkbox02_select);
                    holder.tv_ActivityLink.setVisibility(View.VISIBLE);
                    holder.tv_ActivityLink.setBackgroundResource(R.drawable.bg_02d644_corner_11);
                    //大律师对号去掉
                    if (holder.card_bgLawyer.getVisibility() == View.VISIBLE) {
                        // The visibility checks make the fade play only when the overlay's state
                        // actually changes, not on every rebind of a holder already in the
                        // matching state.
                        holder.card_bgLawyer.startAnimation(fadeOutAnimation);
                        holder.card_bgLawyer.setVisibility(View.GONE);
                    }
                } else {
                    holder.imgTopLine.setSelected(false);
                    holder.img_Selected.setImageResource(R.drawable.img_checkbox02_unselect);
                    holder.tv_ActivityLink.setVisibility(View.VISIBLE);
                    holder.tv_ActivityLink.setBackgroundResource(R.drawable.bg_778690_new_corner);
                    //大律师对号加上去
                    if (holder.card_bgLawyer.getVisibility() == View.GONE) {
                        holder.card_bgLawyer.startAnimation(fadeInAnimation);
                        holder.card_bgLawyer.setVisibility(View.VISIBLE);
                    }
                }

                // Hidden by default; only the travel-card branch with changeCardEnabled shows it
                // again.
                holder.tv_changeTravelCard.setVisibility(View.INVISIBLE);
                boolean needTrackClick = false;
                // travelCard is tested before isStandard, so an item with both flags is shown as a
                // travel card.
                if (currentItem.travelCard) {
                    //开启了时间分时卡片功能，并且用户至少拥有一张分时卡
                    TravelCardBean carCardBean = currentItem.carCard;
                    // With a null carCard no body view is updated here, so the card keeps what the
                    // recycled holder showed, and needTrackClick is still set below.
                    if (carCardBean != null) {
                        String cardTitle = carCardBean.getCardTitle();
                        if (!TextUtils.isEmpty(cardTitle)) {
                            holder.tvTimeDivsionTitle.setText(cardTitle);
                        }
                        String holdDesc = carCardBean.getHoldDesc();
                        if (!TextUtils.isEmpty(holdDesc)) {
                            // buildHoldDescText gives digits in the hold text the larger bold
                            // italic style and leaves other characters plain.
                            SpannableStringBuilder spannableStringBuilder = buildHoldDescText(holdDesc);
                            holder.tvContentRules.setText(spannableStringBuilder);
                        }
                        // The travel card's own URL becomes the target of the rl_ActivityLink
                        // click.
                        activityLinkUrl = carCardBean.getCarCardUrl();
                        holder.tvContentRules.setVisibility(View.VISIBLE);

                        // Travel cards reuse the standard content area but hide its oil price,
                        // rules, package, estimate and other-price parts.
                        holder.ll_BiaozhunContent.setVisibility(View.VISIBLE);
                        holder.tv_biaozhunOilPrice.setVisibility(View.GONE);
                        holder.ll_Rules.setVisibility(View.GONE);
                        holder.ll_taocanContent.setVisibility(View.GONE);
                        holder.ll_estimate.setVisibility(View.GONE);
                        holder.mOhterPriceLayout.setVisibility(View.GONE);

                        //是否允许用户更换卡片功能
                        if (changeCardEnabled) {
                            // Shown only while changeCardEnabled was true at bind time; the
                            // listener is replaced on every bind that reaches here.
                            holder.tv_changeTravelCard.setVisibility(View.VISIBLE);
                            holder.tv_changeTravelCard.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    String carStartTime;
                                    // A start time of 0 is sent as an empty string and any other
                                    // value as its decimal text, so 12345 becomes "12345".
                                    if (startTime == 0) {
                                        carStartTime = "";
                                    } else {
                                        carStartTime = String.valueOf(startTime);
                                    }
                                    Intent intent = new Intent(activity, SelectTravelCardActivity.class);
                                    intent.putExtra(Constants.CAR_TYPE_ID, carTypeId);
                                    intent.putExtra(Constants.BUNDLE_DATA, bundleData);
                                    intent.putExtra(Constants.BUNDLE_DATA_EXT, bundleDataExt);
                                    intent.putExtra(Constants.CAR_TYPE_START_TIME, carStartTime);
                                    // Captures the carCardBean and the item from this bind and
                                    // reports the change for that same card.
                                    intent.putExtra(Constants.CARD_ID_TRAVEL, carCardBean.getUserCardId());
                                    intent.putExtra(Constants.FROM_PAGE_TRAVEL, "placeOrder");
                                    intent.putExtra(Constants.carCompanyId, carCompanyId);
                                    // Right after starting the picker, the change event for the
                                    // card bound here is reported through showTravelCardInfo with
                                    // needTrackClick false.
                                    activity.startActivityForResult(intent, REQUEST_CODE_SELECT_CARD);
                                    if (boundItem != null) {
                                        showTravelCardInfo(boundItem, false);
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        } else {
                            holder.tv_changeTravelCard.setVisibility(View.INVISIBLE);
                        }

                        //显示出行卡类型
                        String cardType = carCardBean.getCardType();
                        // cardType "1" picks img_card4 and any other non-empty value picks
                        // img_card3; an empty type leaves the image from the previous bind.
                        if (!TextUtils.isEmpty(cardType)) {
                            if (cardType.equals("1")) {
                                holder.img_CardImg.setImageResource(R.drawable.img_card4);
                            } else {
                                holder.img_CardImg.setImageResource(R.drawable.img_card3);
                            }
                        }

                        //设置包含的活动规则
                        List<String> desArray = carCardBean.getDescArray();
                        // Each description string becomes a CarActivityEntity holding only rule1,
                        // so the inner list shows one row per string. With no descriptions the
                        // inner adapter keeps the null data it was created with.
                        if (desArray != null && desArray.size() > 0) {
                            List<CarActivityEntity> activityEntityList = new ArrayList<>();
                            for (int i = 0; i < desArray.size(); i++) {
                                CarActivityEntity activityEntity = new CarActivityEntity();
                                activityEntity.setRule1(desArray.get(i));
                                activityEntityList.add(activityEntity);
                            }

                            holder.rcActivityContent.setVisibility(View.VISIBLE);
                            carCardActiveAdapter.replace(activityEntityList);
                        }
                    }

                    // Set for every travel-card item, even with a null carCard; in that case
                    // showTravelCardInfo returns early, so no detail event is reported.
                    needTrackClick = true;

                } else if (currentItem.isStandard) {
                    // Standard cards use a fixed title string and package image, and always show
                    // the inner activity list.
                    holder.tvTimeDivsionTitle.setText(ResourceUtils.getString(R.string.timedivision_cost));
                    holder.rcActivityContent.setVisibility(View.VISIBLE);
                    holder.ll_Rules.setVisibility(View.GONE);
                    holder.img_CardImg.setImageResource(R.drawable.img_booking_package_01);


                    holder.ll_taocanContent.setVisibility(View.GONE);
                    holder.ll_BiaozhunContent.setVisibility(View.VISIBLE);

                    activityType = 0;


                    EstimateAmountEntity entity = currentItem.preAmountMap;
                    // The discount layout needs both showOriginalPrice and a non-null
                    // preAmountMap; otherwise the plain standard layout below is used. Only
                    // originalAmount is read from preAmountMap here.
                    if(showOriginalPrice && entity != null){
                        //显示原价打折效果
                        holder.ll_estimate.setVisibility(View.GONE);
                        holder.ll_BiaozhunContent.setVisibility(View.VISIBLE);
                        // The strike-through is added to the existing paint flags, and a
                        // recycled holder keeps the strike-through even on non-discount cards.
                        holder.tv_oldPrice.getPaint().setFlags(holder.tv_oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        String originalAmount = entity.getOriginalAmount();
                        if(!TextUtils.isEmpty(originalAmount)){
                            // old_price is a format string filled with originalAmount; an empty
                            // amount leaves the previous text in the view.
                            holder.tv_oldPrice.setText(String.format(ResourceUtils.getString(R.string.old_price), originalAmount));
                        }
                        //行驶规则
                        SpannableStringBuilder contentRules = null;
                        // newFee is chosen when non-empty, else oldFee. buildFeeSpannable makes
                        // the same choice from currentItem itself, so the list passed in only
                        // decides whether any text is built.
                        List<CarFeeEntity> newFee = currentItem.newFee;
                        if(newFee != null && newFee.size()>0){
                           contentRules = buildFeeSpannable(currentItem.newFee);
                        }else {
                            contentRules = buildFeeSpannable(currentItem.oldFee);
                        }

                        // buildFeeSpannable always returns a builder, so the rule text is replaced
                        // on every discounted bind, possibly with empty text.
                        if (contentRules != null) {
                            holder.tvContentRules.setText(contentRules);
                            holder.tvContentRules.setVisibility(View.VISIBLE);
                        }
                        holder.tv_biaozhunOilPrice.setVisibility(View.GONE);

                        // buildOtherPriceText also always returns a builder, possibly empty, so
                        // the other-price row and the memo icon update run for every discounted
                        // standard card.
                        SpannableStringBuilder ohterContentRules = buildOtherPriceText(currentItem);
                        if (ohterContentRules != null) {
                            holder.mOhterPriceTv.setVisibility(View.VISIBLE);
                            holder.mOhterPriceLayout.setVisibility(View.VISIBLE);
                            holder.mOhterPriceTv.setText(ohterContentRules);
                            //其他费用
                            updateOtherPriceMemo(currentItem, holder.imgOtherPrice);
                        } else {
                            holder.mOhterPriceLayout.setVisibility(View.GONE);
                        }


                    }else { //非原价打折场景
                        holder.tvContentRules.setVisibility(View.VISIBLE);
                        holder.ll_BiaozhunContent.setVisibility(View.VISIBLE);
                        // Here the other-price layout is shown before the fee list has been
                        // checked.
                        holder.mOhterPriceLayout.setVisibility(View.VISIBLE);
                        holder.ll_estimate.setVisibility(View.GONE);


                        // haveOilPrice only controls the oil price and other-price views; it does
                        // not change the fee text built below.
                        boolean haveOilPrice = false;
                        //如果当前为term卡片，就获取termItem
                        List<CarFeeEntity> termItems = null;
                        List<CarFeeEntity> newFee = currentItem.newFee;
                        if(newFee != null && newFee.size()>0){
                            termItems = currentItem.newFee;
                        }else {
                            termItems = currentItem.oldFee;
                        }

                        if (termItems != null && termItems.size() > 0) {
                            //如果计费规则包含有加油费
                            for (int i = 0; i < termItems.size(); i++) {
                                // Stops at the first type 2 entry and skips null entries.
                                CarFeeEntity termItem = termItems.get(i);
                                if (termItem != null && termItem.getType() == 2) {
                                    haveOilPrice = true;
                                    break;
                                }
                            }
                        }
                        // When a type 2 entry exists, nothing here shows or hides
                        // tv_biaozhunOilPrice, so it keeps the visibility from its previous bind.
                        if (!haveOilPrice) {
                            holder.mOhterPriceLayout.setVisibility(View.VISIBLE);
                            holder.tv_biaozhunOilPrice.setVisibility(View.GONE);
                        }


                        // Example: with an empty newFee and an oldFee of two type 0 prices, both
                        // prices are joined by a padded plus sign.
                        SpannableStringBuilder contentRules = buildFeeSpannable(termItems);
                        SpannableStringBuilder ohterContentRules = buildOtherPriceText(currentItem);
                        if (contentRules != null) {
                            holder.tvContentRules.setText(contentRules);
                            holder.tvContentRules.setVisibility(View.VISIBLE);
                        }
                        //其他费用
                        if (ohterContentRules != null) {
                            // mOhterPriceLayout was already made visible above, so only the text
                            // and the memo icon change here.
                            holder.mOhterPriceTv.setVisibility(View.VISIBLE);
                            holder.mOhterPriceTv.setText(ohterContentRules);
                            updateOtherPriceMemo(currentItem, holder.imgOtherPrice);
                        }
                    }

                    // biaozhun entries replace the inner list only when non-empty; otherwise the
                    // inner adapter keeps its initial null data.
                    List<CarActivityEntity> biaozhunList = currentItem.biaozhun;
                    if (biaozhunList != null && biaozhunList.size() > 0) {
                        carCardActiveAdapter.replace(biaozhunList);
                    }
                    // For standard cards the link opens the item's activityUrl.
                    activityLinkUrl = currentItem.activityUrl;
                } else {
                    // Package branch: every value starts empty, so with a null carActivityEntity
                    // the link URL stays empty and the title, rules and price texts keep the
                    // recycled holder's content.
                    String titleName = "";
                    String containKm = "";
                    String containDay = "";
                    String callPrice = "";
                    String activityUrl = "";
                    String containDayRule = "";
                    String fuelprice = "";


                    holder.rcActivityContent.setVisibility(View.VISIBLE);
                    holder.ll_Rules.setVisibility(View.GONE);


                    // Package cards swap the standard content area for the package one and hide
                    // the fee text, the other-price row and the estimate.
                    holder.ll_taocanContent.setVisibility(View.VISIBLE);
                    holder.ll_BiaozhunContent.setVisibility(View.GONE);
                    holder.tvContentRules.setVisibility(View.INVISIBLE);
                    holder.mOhterPriceLayout.setVisibility(View.GONE);
                    holder.ll_estimate.setVisibility(View.GONE);

                    // This opens the chargingRuleUrl value held when the listener is created during
                    // this bind.
                    holder.tv_TaocanOilPrice.setOnClickListener(new ActivityUrlClickListener());
                    CarActivityEntity carActivityEntity = currentItem.carActivityEntity;
                    if (carActivityEntity != null) {
                        String activityKind = carActivityEntity.getActivityKind(); //活动类型
                        activityUrl = carActivityEntity.getActivityUrl();
                        containKm = carActivityEntity.getContainKm();
                        //设置相应的标题
                        activityId = carActivityEntity.getActivityId();
                        // activityId, set just above, is assigned only in this branch, so the link
                        // click reports an empty id for every other card type.
                        titleName = carActivityEntity.getActivityNameAlias();
                        if (!TextUtils.isEmpty(titleName)) {
                            holder.tvTimeDivsionTitle.setText(titleName);
                        }

                        // rule1 and rule2 are each shown only when non-empty; they sit inside
                        // ll_Rules, which this branch keeps hidden.
                        String content1 = carActivityEntity.getRule1();
                        if (!TextUtils.isEmpty(content1)) {
                            holder.tv_Rules1.setText(content1);
                            holder.tv_Rules1.setVisibility(View.VISIBLE);
                        } else {
                            holder.tv_Rules1.setVisibility(View.GONE);
                        }

                        String content2 = carActivityEntity.getRule2();
                        if (!TextUtils.isEmpty(content2)) {
                            holder.tv_Rules2.setText(content2);
                            holder.tv_Rules2.setVisibility(View.VISIBLE);
                        } else {
                            holder.tv_Rules2.setVisibility(View.GONE);
                        }

                        // An empty activityKind counts as "4". A kind other than "4" or "5" leaves
                        // the image, day text and km text untouched and activityType at 0.
                        if (TextUtils.isEmpty(activityKind)) {
                            activityKind = "4";
                        }

                        callPrice = carActivityEntity.getActivityAmount();
                        containDay = carActivityEntity.getContainDay();
                        containDayRule = carActivityEntity.getContainDayRule();

                        // For kind "4" the days text is price and containDay joined by a slash,
                        // and containKm replaces the km text only when non-empty.
                        if (activityKind.equals("4")) {
                            holder.img_CardImg.setImageResource(R.drawable.img_booking_package_02);
                            SpannableString spaString = buildDaysText(callPrice, containDay);
                            holder.tv_ContentDays.setText(spaString);
                            activityType = 2;
                            if (!TextUtils.isEmpty(containKm)) {
                                holder.tv_containKm.setText(containKm);
                            }
                        } else if (activityKind.equals("5")) {
                            // For kind "5" the price and containDayRule are joined by a space
                            // through buildDaysAndKmText.
                            holder.img_CardImg.setImageResource(R.drawable.img_booking_package_03);
                            SpannableString spaString = buildDaysAndKmText(callPrice, containDayRule);
                            holder.tv_ContentDays.setText(spaString);

                            String containKmStr1 = "";
                            // Joins containDay and containKm with "、", so "3" and "300" give
                            // "3、300". An empty containDay gives "、300" and an empty containKm
                            // gives just "3".
                            if (!TextUtils.isEmpty(containDay)) {
                                containKmStr1 = containDay;
                            }

                            if (!TextUtils.isEmpty(containKm)) {
                                containKmStr1 = containKmStr1 + "、" + containKm;
                            }
                            activityType = 1;
                            holder.tv_containKm.setText(containKmStr1);
                        }

                        fuelprice = carActivityEntity.getFuelCostDesc();
                        // A fuel cost text replaces the km line and becomes the clickable link to
                        // the charging-rule page; without it the km line shows and the fuel view
                        // is hidden.
                        if (!TextUtils.isEmpty(fuelprice)) {
                            holder.tv_containKm.setVisibility(View.GONE);
                            holder.tv_TaocanOilPrice.setVisibility(View.VISIBLE);
                            holder.tv_TaocanOilPrice.setText(fuelprice);
                        } else {
                            holder.tv_containKm.setVisibility(View.VISIBLE);
                            holder.tv_TaocanOilPrice.setVisibility(View.GONE);
                        }

                        List<ActivityNameListBean> redPackets = carActivityEntity.getActivityNameList();
                        // A non-empty red-packet list replaces the inner adapter set at the start
                        // of this bind; otherwise the CarCardActiveAdapter with null data stays.
                        if (redPackets != null && redPackets.size() > 0) {
                            CarCardActiveForRedAdapter redCarCardActiveAdapter = new CarCardActiveForRedAdapter(redPackets);
                            holder.rcActivityContent.setAdapter(redCarCardActiveAdapter);
                        }

                    }
                    // For package cards the link target is the activity URL, or empty without an
                    // activity entity.
                    activityLinkUrl = activityUrl;
                }

                //点击阴影效果
                holder.rl_ActivityLink.setOnTouchListener(
                        new View.OnTouchListener() {

                            @Override
                            public boolean onTouch(View v, MotionEvent event) {

                                // Dims the link image and text to 0.8 alpha while pressed and
                                // restores full alpha on release or cancel.
                                int act = event.getAction();

                                switch (act) {

                                    case MotionEvent.ACTION_DOWN: {
                                        holder.img_ActivityLink.setAlpha(0.8f);
                                        holder.tv_ActivityLink.setAlpha(0.8f);
                                        break;
                                    }

                                    case MotionEvent.ACTION_CANCEL:
                                    case MotionEvent.ACTION_UP: {
                                        holder.img_ActivityLink.setAlpha(1.0f);
                                        holder.tv_ActivityLink.setAlpha(1.0f);
                                        break;
                                    }
                                }
                                // Returning false leaves the event unconsumed, so the click
                                // listener set below still fires.
                                return false;
                            }
                        });

                // Runs on every bind of position 0, not only the first, and before the click
                // listener below is attached.
                if (activityLinkListener != null && position == 0) {
                    activityLinkListener.onActivityLinkClick(holder.rl_ActivityLink, activityLinkUrl);
                }


                // These effectively final copies keep this bind's URL, tracking flag, activity
                // type, activity id and price memo.
                String finalActivityLinkUrl = activityLinkUrl;
                // needTrackClick is true only for travel cards, so only they trigger the detail
                // report on click.
                boolean finalNeedTrackClick = needTrackClick;
                int finalActivityType = activityType;
                String finalActivityId = activityId;
                String finalPriceMemo = priceMemo;
                holder.rl_ActivityLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The report combines the cityCode read in the constructor with the
                        // activity type and id copied at bind.
                        String userId = AppPrefs.getUserId();
                        // This reports the activity type and id kept from this card's bind.
                        ReportEvents.reportTimeDivisionPriceClick(userId, cityCode, finalActivityType, finalActivityId);

                        Intent intent = new Intent(activity, WebActivity.class);
                        // The URL may be empty, for example for a package card without an activity
                        // entity, and is passed on as is.
                        intent.putExtra("url", finalActivityLinkUrl);
                        activity.startActivity(intent);

                        if (boundItem != null) {
                            String titleText = boundItem.titleText;
                            if (!TextUtils.isEmpty(titleText)) {
                                // position is the adapter position at bind time, sent as a string
                                // such as "2"; it is not refreshed if items move without a rebind.
                                RentalEventReporter.getInstance().reportTimeDivisionCardInfoClick(titleText, "" + position);
                            }
                        }
                        // Travel cards report the detail event here through showTravelCardInfo
                        // with needTrackClick true.
                        if (finalNeedTrackClick) {
                            if (boundItem != null) {
                                showTravelCardInfo(boundItem, true);
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                holder.imgOtherPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Shows the memo kept when this card was bound.
                        showPriceMemoPopup(holder.imgOtherPrice, finalPriceMemo);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * CarInfoCardAdapter$ViewHolder_ViewBinding, which throws if a bound id is missing from
     * time_division_car_card. From construction on, every field holds its view until that
     * binding's unbind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_TopLine)
        public View imgTopLine;
        @BindView(R.id.img_Selected)
        public ImageView img_Selected; //对号选中
        @BindView(R.id.tv_TimeDivsionTitle)
        public TextView tvTimeDivsionTitle; //标准分时计费
        @BindView(R.id.ll_Rules)
        public LinearLayout ll_Rules;   //普通时间分时训规则布局
        @BindView(R.id.tv_Rules1)
        public TextView tv_Rules1;
        @BindView(R.id.tv_Rules2)
        public TextView tv_Rules2;
        @BindView(R.id.img_CardImg)
        public ImageView img_CardImg;  //车套餐指定车型


        @BindView(R.id.tv_ContentRules)
        public TextView tvContentRules;    //行驶里程 驾驶时间
        @BindView(R.id.rc_ActivityContent)
        public RecyclerView rcActivityContent;


        @BindView(R.id.ll_taocanContent)
        public LinearLayout ll_taocanContent;   //套餐卡片
        @BindView(R.id.tv_TaocanOilPrice)
        public TextView tv_TaocanOilPrice;  //是否含加油费
        @BindView(R.id.ll_BiaozhunContent)
        public LinearLayout ll_BiaozhunContent;   //标准卡片
        @BindView(R.id.tv_ContentDays)
        public TextView tv_ContentDays;   //日租分时 两日/100
        @BindView(R.id.tv_containKm)
        public TextView tv_containKm;  //行驶里程 驾驶时间
        @BindView(R.id.tv_ActivityLink)
        public TextView tv_ActivityLink;
        @BindView(R.id.tv_biaozhunOilPrice)
        public TypefaceTextView tv_biaozhunOilPrice;

        @BindView(R.id.tv_changeTravelCard)
        public TypefaceTextView tv_changeTravelCard;
        @BindView(R.id.rl_ActivityLink)
        public RelativeLayout rl_ActivityLink;
        @BindView(R.id.img_ActivityLink)
        public ImageView img_ActivityLink;

        @BindView(R.id.img_other_price)
        public ImageView imgOtherPrice;
        @BindView(R.id.tv_ContentRules_other)
        public TextView mOhterPriceTv; //其他费用
        @BindView(R.id.other_price_layout)
        public LinearLayout mOhterPriceLayout;

        @BindView(R.id.card_car_info)
        public ShadowLayout card_car_info; //普通车型卡片布局
        @BindView(R.id.rl_stepDailyRent)
        public RelativeLayout rl_stepDailyRent;
        @BindView(R.id.tv_dailyStepText)
        public TypefaceTextView tvDailyStepText;
        @BindView(R.id.tv_dailyPriceByDay)
        public TypefaceTextView tv_dailyPriceByDay;

        @BindView(R.id.card_bgLawyer)
        public View card_bgLawyer;

        @BindView(R.id.ll_estimate)
        public LinearLayout ll_estimate; //原价布局
        @BindView(R.id.tv_estimatePrice)
        public TextView tv_estimatePrice;
        @BindView(R.id.tv_oldPrice)
        public TextView tv_oldPrice;      //原价(打折前的原价)

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Walks the text one character at a time: each digit gets its own appearance span and bold
     * italic face, and any other character is appended plain. For "Own 12 cards" the 1 and the 2
     * are styled separately and the rest is unchanged; null gives an empty builder.
     */
    public final SpannableStringBuilder buildHoldDescText(String holdDesc) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (holdDesc != null) {
            for (int i = 0; i < holdDesc.length(); i++) {
                char tmpChar = holdDesc.charAt(i);
                if (Character.isDigit(tmpChar)) {
                    String charStr = String.valueOf(tmpChar);
                    SpannableStringBuilder spannableDigit = new SpannableStringBuilder(charStr);
                    spannableDigit.setSpan(new TextAppearanceSpan(activity, R.style.style_132129_size_13), 0, charStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableDigit.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, charStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableDigit);
                } else {
                    spannableStringBuilder.append(tmpChar);
                }
            }
        }

        return spannableStringBuilder;
    }

    /**
     * Must be set before position 0 is bound for onBindViewHolder to call it.
     */
    public void setActivityLinkListener(ActivityLinkListener listener) {
        activityLinkListener = listener;
    }

    /**
     * Read at click time; 0 sends an empty start time to the card picker.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * changeCardEnabled takes effect on the next bind, and carTypeId on the next change click.
     */
    public void setTravelCardOptions(boolean changeCardEnabled, String carTypeId) {
        this.changeCardEnabled = changeCardEnabled;
        this.carTypeId = carTypeId;
    }

    /**
     * Read when the change button is clicked and sent as the carCompanyId extra.
     */
    public void setCarCompanyId(String carCompanyId) {
        this.carCompanyId = carCompanyId;
    }

    /**
     * 组装其他费用的文案
     */
    public final void updateOtherPriceMemo(CarCardItemInfo item, View imgView) {
        // Only type-1 entries with a non-empty memo count, and the last match wins. The icon is
        // hidden first and shown only when a memo is found, and a null entry in the list would throw.
        List<CarFeeEntity> termItems = new ArrayList<>();
        // priceMemo is cleared before the scan, so a card without a matching memo passes an empty
        // memo to its icon listener.
        priceMemo = "";
        imgView.setVisibility(View.GONE);
        if (item != null) {
            List<CarFeeEntity> newFee = item.newFee;
            if(newFee!= null && newFee.size()>0){
                // newFee is used when non-empty. When both lists are empty, termItems stays the
                // new empty list and the loop does not run.
                termItems = item.newFee;
            }else {
                List<CarFeeEntity> oldFee = item.oldFee;
                if(oldFee != null && oldFee.size()>0){
                    termItems = item.oldFee;
                }
            }

            // Example: entries of type 1 with memo "A", type 0, and type 1 with memo "B" give
            // priceMemo "B" and a visible icon; a list without a type 1 memo leaves the icon
            // hidden.
            for (int k = 0; k < termItems.size(); k++) {
                if (termItems.get(k).getType() == 1 && termItems.get(k).getMemo() != null && !TextUtils.isEmpty(termItems.get(k).getMemo())) {
                    priceMemo = termItems.get(k).getMemo();
                    if (imgView.getVisibility() == View.GONE) {
                        imgView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * The fee text comes from currentItem, not from termItems. The argument only has to be
     * non-empty; after that newFee is used when non-empty, else oldFee. currentItem must be set
     * first, which onBindViewHolder does before calling this.
     */
    public final SpannableStringBuilder buildFeeSpannable(List<CarFeeEntity> termItems) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (termItems != null && termItems.size() > 0) {

            // Reads the shared field, so calling this outside a bind uses whichever item was bound
            // last.
            CarCardItemInfo cardItem = currentItem;
            List<CarFeeEntity> newTermItems = cardItem.newFee;
            List<CarFeeEntity> oldTermItems = cardItem.oldFee;

            if ( newTermItems!= null  && newTermItems.size() > 0) {
                spannableStringBuilder.append(buildFeeText(newTermItems));
            } else if (oldTermItems != null && oldTermItems.size() > 0) { //如果新国标价格表为空的话，则判断旧国标价格是否为空
                spannableStringBuilder.append(buildFeeText(oldTermItems));
            }
        }


        return spannableStringBuilder;
    }


    /**
     * 行驶规则
     */
    public final SpannableStringBuilder buildFeeText(List<CarFeeEntity> feeList) {

        // Concatenates the newPrice of each fee entry except type 1 and type 2, adding a plus
        // after every entry that is not the last type 0 entry. Example: type 0 "¥1/min", type 1,
        // then type 0 "¥0.5/km" gives "¥1/min + ¥0.5/km". The yen sign, digits and dots use the
        // bold italic 12 style, the plus uses the small style, and other characters use the 9
        // style.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (feeList != null && feeList.size() > 0) {
            for (int i = 0; i < feeList.size(); i++) {
                CarFeeEntity feeEntity = feeList.get(i);
                if (feeEntity != null) {
                    int type = feeEntity.getType();
                    // Rebuilt for each entry: the type 0 entries in list order, whose last element
                    // is the only one printed without a trailing plus.
                    List<CarFeeEntity> tmpEntitys = new ArrayList<>();
                    for (int j = 0; j < feeList.size(); j++) {
                        if (feeList.get(j).getType() == 0) {
                            tmpEntitys.add(feeList.get(j));
                        }
                    }
                    if (type == 1) {
                        continue;
                    } else if (type == 2) {
                        continue;
                    } else {
                        String newPrice = "";
                        // Entries of other types, such as type 3, are never in tmpEntitys, so they
                        // always get a trailing plus; a null newPrice adds nothing.
                        if (tmpEntitys.isEmpty() || feeEntity != tmpEntitys.get(tmpEntitys.size() - 1)) {
                            if (feeEntity.getNewPrice() != null) {
                                newPrice = feeEntity.getNewPrice().trim() + "+";
                            }
                        } else {
                            if (feeEntity.getNewPrice() != null) {
                                newPrice = feeEntity.getNewPrice().trim();
                            }
                        }

                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        if (!TextUtils.isEmpty(newPrice) && newPrice.length() > 0) {
                            for (int m = 0; m < newPrice.length(); m++) {
                                char tmp = newPrice.charAt(m);
                                if (Character.isDigit(tmp) || newPrice.charAt(m) == '.') {
                                    SpannableStringBuilder builder1 = new SpannableStringBuilder();
                                    builder1.append(newPrice.charAt(m));
                                    builder1.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder1.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_132192_size_12), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(builder1);
                                } else if (newPrice.charAt(m) == '+') {
                                    SpannableStringBuilder builder2 = new SpannableStringBuilder();
                                    // The plus sign is padded with a space on each side before
                                    // styling, so "a+b" renders as "a + b".
                                    builder2.append(" " + newPrice.charAt(m) + " ");
                                    builder2.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_778690_size_9), 0, builder2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder2.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), 0, builder2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(builder2);
                                } else if(newPrice.charAt(m) == '\u00a5'){
                                    SpannableStringBuilder builderPrice = new SpannableStringBuilder();
                                    builderPrice.append(newPrice.charAt(m));
                                    builderPrice.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builderPrice.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_132192_size_12), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(builderPrice);
                                }else {
                                    // Any other character, such as a slash or a unit letter, gets
                                    // the 9 style and the fzLtChjw face.
                                    SpannableStringBuilder builder3 = new SpannableStringBuilder();
                                    builder3.append(newPrice.charAt(m));
                                    builder3.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_141e25_size_9), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder3.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(builder3);
                                }
                            }

                        }
                        spannableStringBuilder.append(builder);
                    }
                }


            }
        }
        return spannableStringBuilder;
    }


    /**
     * Picks newFee when non-empty, else oldFee, and returns their other-fee text. A null item or
     * two empty lists give an empty builder, never null. The parameter shadows the currentItem
     * field, so any item can be passed in.
     */
    public final SpannableStringBuilder buildOtherPriceText(CarCardItemInfo currentItem) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (currentItem != null) {
            List<CarFeeEntity> newTermItems = currentItem.newFee;
            List<CarFeeEntity> oldTermItems = currentItem.oldFee;


            if(newTermItems != null && newTermItems.size()>0){
                spannableStringBuilder.append(buildOtherFeeText(newTermItems));
            }else {
                if(oldTermItems!=null && oldTermItems.size()>0){
                    spannableStringBuilder.append(buildOtherFeeText(oldTermItems));
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Only type 1 entries produce text, each as bracket_1, header, price, unit, bracket_2, with
     * only the price styled and null parts counted as empty. Example: header "Service ", price "5"
     * and unit "/order" put the bracket texts around "Service 5/order", and entries are appended
     * back to back.
     */
    public final SpannableStringBuilder buildOtherFeeText(List<CarFeeEntity> feeList) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (feeList != null && feeList.size() > 0) {
            for (int i = 0; i < feeList.size(); i++) {
                CarFeeEntity feeEntity = feeList.get(i);
                if (feeEntity != null) {
                    String header = "";
                    String price = "";
                    String unit = "";

                    if (feeEntity.getHeader() != null) {
                        header = feeEntity.getHeader();
                    }
                    if (feeEntity.getPrice() != null) {
                        price = feeEntity.getPrice();
                    }
                    if (feeEntity.getUnit() != null) {
                        unit = feeEntity.getUnit();
                    }
                    if (feeEntity.getType() == 1) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(price);
                        builder.setSpan(new TextAppearanceSpan(activity, R.style.style_132129_size_13), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append(getContext().getString(R.string.bracket_1)).append(header).append(builder).append(unit).append(getContext().getString(R.string.bracket_2));
                    }
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Joins price and rule with a space: the price is bold italic, the space uses the grey 13
     * style, and the rule uses the 9 style. Example: "299" and "3 days" give "299 3 days", with
     * spans 0-3, 3-4 and 4-10.
     */
    public final SpannableString buildDaysAndKmText(String ct, String cdr) {

        if (ct == null) {
            ct = "";
        }
        if (cdr == null) {
            cdr = "";
        }
        String desStr = ct + " " + cdr;
        SpannableString spaString = new SpannableString(desStr);
        int length = ct.length();
        int end = length + 1;
        // The else covers an empty rule: "299 " has length 4, equal to end, so the space alone
        // takes the 9 style.
        if (desStr.length() > end) {
            spaString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spaString.setSpan(new TextAppearanceSpan(activity, R.style.style_82919b_size_13), length, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spaString.setSpan(new TextAppearanceSpan(activity, R.style.style_778690_size_9), end, desStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spaString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spaString.setSpan(new TextAppearanceSpan(activity, R.style.style_778690_size_9), length, desStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spaString;
    }

    /**
     * Joins price and days with "/", so "199" and "2" give "199/2". The price is bold italic, and
     * the slash and days use the grey 13 style. Null parts become empty, so two nulls give "/".
     */
    public final SpannableString buildDaysText(String ct, String cdr) {

        if (ct == null) {
            ct = "";
        }
        if (cdr == null) {
            cdr = "";
        }
        String desStr = ct + "/" + cdr;
        SpannableString spaString = new SpannableString(desStr);
        int length = ct.length();
        spaString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spaString.setSpan(new TextAppearanceSpan(activity, R.style.style_82919b_size_13), length, desStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spaString;
    }

    /**
     * Collects a travel card's details into display strings and reports them: needTrackClick false
     * sends the change-card event, true sends the detail event. Nothing is reported when the item
     * lacks uocUserCard or carCard, or when activity is null.
     */
    public void showTravelCardInfo(CarCardItemInfo item, boolean needTrackClick) {
        UocUserCardBean uocUserCard = item.uocUserCard;
        TravelCardBean carCard = item.carCard;
        if (uocUserCard == null) {
            return;
        }
        if (carCard == null) {
            return;
        }

        if (activity == null) {
            return;
        }

        String cardConfigID = carCard.getCardId();
        String userCardConfigId = uocUserCard.getUserCardId();
        //计费类型
        int cardType = uocUserCard.getCardType();
        String cardTypeStr = "";
        String remainAmountDes = "";
        // Only card types 1 and 2 fill the type and remaining-amount strings; any other type
        // reports both as empty.
        switch (cardType) {
            case 1:
                // 时长（分钟）卡
                cardTypeStr = activity.getString(R.string.travel_card_bill_time_text);
                remainAmountDes = String.format(ResourceUtils.getString(R.string.trip_card_time_text), uocUserCard.getRemainderUseMinutes());
                break;
            case 2:
                // 次数卡
                cardTypeStr = activity.getString(R.string.travel_card_bill_count_text);
                remainAmountDes = String.format(ResourceUtils.getString(R.string.trip_card_count), uocUserCard.getRemainderUseCount());
                break;
        }
        //卡面额
        String amount = "";
        if (!TextUtils.isEmpty(uocUserCard.getCardAmount())) {
            amount = uocUserCard.getCardAmount();
        }
        //行政区域
        String cityName = "";
        if (!TextUtils.isEmpty(uocUserCard.getCityName())) {
            cityName = uocUserCard.getCityName();
        }

        int isFreeDeposit = uocUserCard.getIsFreeDeposit();
        String isFreeDepositStr;
        // 0 maps to the not-free-deposit text and any other value to the free-deposit text;
        // isSpecialDay below follows the same rule.
        if (isFreeDeposit == 0) {
            isFreeDepositStr = activity.getString(R.string.travel_card_bill_not_freeDeposit_text);
        } else {
            isFreeDepositStr = activity.getString(R.string.travel_card_bill_freeDeposit_text);
        }

        int mileage = uocUserCard.getMileage();
        String mileageStr;
        // -1 and 0 map to fixed strings; any other value is shown as the number with "km", so 300
        // gives "300km".
        if (mileage == -1) {
            mileageStr = activity.getString(R.string.travel_card_mileage_text);
        } else if (mileage == 0) {
            mileageStr = activity.getString(R.string.travel_card_not_mileage_text_str);
        } else {
            mileageStr = uocUserCard.getMileage() + "km";
        }

        long endTime = uocUserCard.getEndTime();
        // The end time is formatted by TimeUtils.formatDate and prefixed with the
        // str_userful_time_to text.
        String endTimeStr = activity.getString(R.string.str_userful_time_to) + TimeUtils.formatDate(endTime);

        //特殊日可用
        int isSpecialDay = uocUserCard.getIsSpecialDay();
        String isSpecialDayStr;
        if (isSpecialDay == 0) {
            isSpecialDayStr = activity.getString(R.string.travel_card_list_not_limit_text_str);
        } else {
            isSpecialDayStr = activity.getString(R.string.travel_card_list_limit_text_str);
        }

        //城市管控
        String cityRequire = uocUserCard.getCardTypeNames();
        //埋点
        if (!needTrackClick) {
            // Both events receive the same eleven values in the same order; only the event
            // differs.
            RentalEventReporter.getInstance().reportTravelCardChangeClick(userCardConfigId,
                    amount,
                    cardTypeStr,
                    cardConfigID,
                    isFreeDepositStr,
                    cityName,
                    mileageStr,
                    endTimeStr,
                    isSpecialDayStr, cityRequire, remainAmountDes);
        } else {
            RentalEventReporter.getInstance().reportTravelCardDetailClick(userCardConfigId,
                    amount,
                    cardTypeStr,
                    cardConfigID,
                    isFreeDepositStr,
                    cityName,
                    mileageStr,
                    endTimeStr,
                    isSpecialDayStr, cityRequire, remainAmountDes);
        }


    }

    /**
     * A new instance is created on every bind and keeps the chargingRuleUrl value from the moment
     * it was created.
     */
    public class ActivityUrlClickListener implements View.OnClickListener {

        /**
         * Initialised when the listener is constructed, so it holds the chargingRuleUrl set from
         * the same item earlier in that bind; later binds do not change it.
         */
        private final String ruleUrl = chargingRuleUrl;

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            Intent intent = new Intent(activity, WebActivity.class);
            // The rule URL goes out under the same "url" extra as the activity link.
            intent.putExtra("url", ruleUrl);
            activity.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Lets the host receive the first card's link view and URL each time position 0 is bound.
     */
    public interface ActivityLinkListener {
        void onActivityLinkClick(View view, String activityLinkUrl);
    }

    /**
     * Cancels both shared fade animations and drops them; the constructor is the only place that
     * loads them.
     */
    public void cancelAnimations() {
        if (fadeOutAnimation != null) {
            fadeOutAnimation.cancel();
            fadeOutAnimation = null;
        }
        if (fadeInAnimation != null) {
            fadeInAnimation.cancel();
            fadeInAnimation = null;
        }
    }

}
