/*
 * Turns CarCardItemInfo rows into price cards on an order-confirmation screen, choosing one of
 * three layouts per row: travel card, standard time-based billing, or package pricing driven by an
 * activity entity. onBindViewHolder reads each item, switches view groups of the ViewHolder on and
 * off, and hands text building to span helpers that join per-character fonts and colour styles.
 * Several adapter-wide fields (currentItem, chargingRuleUrl, activityId, feeMemo, trackPosition)
 * are rewritten on every bind and read later by click listeners, so a click sees the values of the
 * most recently bound row. Clicks open web pages, a travel-card picker started through the
 * fragment, or a memo popup, and report analytics events.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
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
import com.google.android.material.internal.FlowLayout;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.home.activity.SelectTravelCardActivity;
import com.jaldelin.dalvivo.module.home.fragment.FSConfirmOrderFragment;
import com.jaldelin.dalvivo.module.home.model.ActivityNameListBean;
import com.jaldelin.dalvivo.module.home.model.CarActivityEntity;
import com.jaldelin.dalvivo.module.home.model.CarCardItemInfo;
import com.jaldelin.dalvivo.module.home.model.CarFeeEntity;
import com.jaldelin.dalvivo.module.home.model.TravelCardBean;
import com.jaldelin.dalvivo.module.home.model.UocUserCardBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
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
import util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are CarCardItemInfo; holders come from getViewHolder, and getItem and getInflater are
 * inherited from the base adapter.
 */
public class FSPriceCardAdapter extends MyBaseAdapterRecyclerView<CarCardItemInfo, FSPriceCardAdapter.ViewHolder> {

    /**
     * Lets the host wire the link view itself; onBindLink is fired only while binding position 0,
     * and again each time that row rebinds.
     */
    public interface ActivityLinkListener {
        void onBindLink(View view, String url);
    }

    /**
     * Public constants with the values 101 and 102.
     */
    public static final int TYPE_ONE = 101;
    public static final int TYPE_TWO = 102;

    /**
     * activity is the context for loading animations, inflating popups and starting web pages;
     * fragment is used only to start the travel-card picker so the result returns to it.
     */
    public IMMConfirmOrderActivity activity;
    public FSConfirmOrderFragment fragment;
    /**
     * bundleData and carCompanyId pass through unchanged to the picker intent; chargingRuleUrl is
     * overwritten on each bind; a non-empty limitPrice turns on the limited-price line in standard
     * rows, and limitPriceUrl is the text shown in that line's popup.
     */
    public String bundleData, chargingRuleUrl, carCompanyId, limitPrice, limitPriceUrl;
    public final String bundleDataExt;
    /**
     * The item of the latest bind; buildNewOrOldFee and buildFeeText read it, so they only give
     * meaningful output while a bind has set it.
     */
    public CarCardItemInfo currentItem;
    public ActivityLinkListener activityLinkListener;
    /**
     * Zero means unset, in which case the picker receives an empty start-time string.
     */
    public long startTime;
    /**
     * cityCode starts as "010" and is replaced in the constructor when LocationManager has an
     * instance; feeMemo keeps the last memo found by updateFeeMemo; activityId is reset to empty
     * at every bind and filled only by package rows.
     */
    public String feeMemo = "", cityCode = "010", activityId = "";
    /**
     * tagType 3 or 4 gives standard rows a coloured badge, and any other value hides it;
     * trackPosition is reset to 0 on every bind.
     */
    public int tagType = 0, trackPosition = 0;
    /**
     * Written together with carTypeId by setTravelCardChangeable; when false, travel-card rows
     * hide the change button as INVISIBLE, so the space it takes is kept.
     */
    public boolean travelCardChangeable = false;
    public boolean hasSelection;
    public String carTypeId = "";

    /**
     * Loaded in the constructor with 200 ms fade resources; cancelAnimations stops them and drops
     * the references.
     */
    public Animation fadeOutAnimation;
    public Animation fadeInAnimation;

    /**
     * Stores the pass-through strings and the tag type, then loads both animations from the
     * activity, so activity must be non-null here.
     */
    public FSPriceCardAdapter(IMMConfirmOrderActivity activity, FSConfirmOrderFragment fragment, List<CarCardItemInfo> lists
            , String bundleData, String bundleDataExt, String limitPrice, String limitPriceUrl, int tagType) {
        super(lists);
        this.activity = activity;
        this.fragment = fragment;
        this.bundleData = bundleData;
        this.tagType = tagType;
        this.bundleDataExt = bundleDataExt;
        this.limitPrice = limitPrice;
        this.limitPriceUrl = limitPriceUrl;
        fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out_200);
        fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in_200);

        // getInstance is called twice, so the city code is taken from the instance returned by the
        // second call.
        if (LocationManager.getInstance() != null) {
            cityCode = LocationManager.getInstance().getCityCode();
        }
    }

    @Override
    public ViewHolder getViewHolder(int i) {
        // A null parent means the root element's layout_ attributes are not turned into
        // LayoutParams at inflate time; the RecyclerView assigns default ones when it attaches the
        // row.
        return new ViewHolder(getInflater().inflate(R.layout.fs_price_card_item, null));
    }

    /**
     * Picks one of three layouts from the item: travelCard first, then isStandard, otherwise the
     * package layout. Views are recycled, so every branch sets the visibility of the groups it
     * uses, while views a branch does not touch keep the state of the previous bind.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // A new layout manager and a new activity-rule adapter are attached on every bind; the
        // package branch may swap that adapter out again further down.
        holder.rcActivityContent.setLayoutManager(new LinearLayoutManager(activity));
        FSCarCardActiveAdapter adapter = new FSCarCardActiveAdapter(activity, null);
        holder.rcActivityContent.setAdapter(adapter);

        String ActivityUrl = "";
        // These adapter-wide values are reset before each row so that one row's activity id or
        // tracking position does not reach the next row's click report.
        activityId = "";
        currentItem = getItem(position);
        boolean isTrip = false;
        trackPosition = 0;
        if (currentItem != null) {

            chargingRuleUrl = currentItem.chargingRuleUrl;
            // Selection drives the selector drawables of the card and the rules text, and further
            // down the tag chips and the colours chosen in buildFeeText.
            if (currentItem.isSelected) {
                holder.rl_card.setSelected(true);
                holder.tvContentRules.setSelected(true);
            } else {
                holder.rl_card.setSelected(false);
                holder.tvContentRules.setSelected(false);
            }

            // Travel-card rows show the package area with the hold description and hide the
            // standard-billing views and day count; a null carCard leaves the recycled views as
            // they were.
            if (currentItem.travelCard) {
                isTrip = true;
                TravelCardBean carCard = currentItem.carCard;
                if (carCard != null) {
                    String cardTitle = carCard.getCardTitle();
                    String holdDesc = carCard.getHoldDesc();
                    // Empty title or description keeps whatever text the recycled view had before.
                    if (!TextUtils.isEmpty(cardTitle))
                        holder.tvTimeDivsionTitle.setText(cardTitle);

                    if (!TextUtils.isEmpty(holdDesc))
                        holder.tv_travel_card_info.setText(holdDesc);
                    ActivityUrl = carCard.getCarCardUrl();

                    holder.tvContentRules.setVisibility(View.GONE);
                    holder.ll_BiaozhunContent.setVisibility(View.GONE);
                    holder.iv_baozhun_line.setVisibility(View.GONE);
                    holder.ll_taocanContent.setVisibility(View.VISIBLE);
                    holder.ll_ActivityContent.setVisibility(View.VISIBLE);
                    holder.tv_travel_card_info.setVisibility(View.VISIBLE);
                    holder.tv_ContentDays.setVisibility(View.GONE);



                    if (travelCardChangeable) {
                        holder.ll_changeTravelCard.setVisibility(View.VISIBLE);
                        holder.ll_changeTravelCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // Zero start time is sent as an empty string rather than "0".
                                String startTimeStr = "";
                                if (startTime != 0) {
                                    startTimeStr = String.valueOf(startTime);
                                }
                                Intent intent = new Intent(activity, SelectTravelCardActivity.class);
                                intent.putExtra(Constants.CAR_TYPE_ID, carTypeId);
                                intent.putExtra(Constants.BUNDLE_DATA, bundleData);
                                intent.putExtra(Constants.BUNDLE_DATA_EXT, bundleDataExt);
                                intent.putExtra(Constants.CAR_TYPE_START_TIME, startTimeStr);
                                intent.putExtra(Constants.CARD_ID_TRAVEL, carCard.getUserCardId());
                                intent.putExtra(Constants.FROM_PAGE_TRAVEL, "placeOrder");
                                intent.putExtra(Constants.carCompanyId, carCompanyId);
                                // Started through the fragment with request code 110, so the
                                // chosen card comes back through the fragment's activity-result
                                // callback and not the activity's.
                                fragment.startActivityForResult(intent, 110);
                                if (currentItem != null) {
                                    // Reports a card change (click=false); currentItem is read
                                    // when the button is pressed, so it is the most recently bound
                                    // item, not necessarily this row's.
                                    trackTravelCard(currentItem, false);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    } else {
                        holder.ll_changeTravelCard.setVisibility(View.INVISIBLE);
                    }

                    // "1" selects img_card4 and any other non-empty type selects img_card3; an
                    // empty type leaves the previous image.
                    String cardType = carCard.getCardType();
                    if (!TextUtils.isEmpty(cardType)) {
                        if (cardType.equals("1")) {
                            holder.img_CardImg.setImageResource(R.drawable.img_card4);
                        } else {
                            holder.img_CardImg.setImageResource(R.drawable.img_card3);
                        }
                    }

                    // Each description string becomes one CarActivityEntity with only rule1 set,
                    // so the shared activity adapter can show it as a rule line; with no
                    // descriptions the list keeps its previous visibility.
                    List<String> descArray = carCard.getDescArray();
                    if (descArray != null && descArray.size() > 0) {
                        List<CarActivityEntity> activityEntities = new ArrayList<>();
                        for (int i = 0; i < descArray.size(); i++) {
                            CarActivityEntity activityEntity = new CarActivityEntity();
                            activityEntity.setRule1(descArray.get(i));
                            activityEntities.add(activityEntity);
                        }
                        holder.rcActivityContent.setVisibility(View.VISIBLE);
                        holder.iv_activitycontent.setVisibility(View.VISIBLE);
                        adapter.replace(activityEntities);
                    }

                }

            } else {
                if (currentItem.isStandard) {
                    //标准计费
                    if (tagType == 3) {
                        holder.tv_tag.setVisibility(View.VISIBLE);
                        holder.tv_tag.setBackgroundResource(R.drawable.bg_02d644_corner_4);
                        holder.tv_tag.setText(ResourceUtils.getString(R.string.reserve_car_activity_item_special));
                    } else if (tagType == 4) {
                        holder.tv_tag.setVisibility(View.VISIBLE);
                        holder.tv_tag.setBackgroundResource(R.drawable.bg_ed311d_corner_4);
                        holder.tv_tag.setText(ResourceUtils.getString(R.string.reserve_car_activity_item_special_price));
                    } else {
                        holder.tv_tag.setVisibility(View.GONE);
                    }
                    holder.tvTimeDivsionTitle.setText(ResourceUtils.getString(R.string.timedivision_cost));
                    holder.rcActivityContent.setVisibility(View.VISIBLE);
                    holder.img_CardImg.setImageResource(R.drawable.img_booking_package_01);
                    holder.ll_taocanContent.setVisibility(View.GONE);
                    holder.ll_BiaozhunContent.setVisibility(View.VISIBLE);
                    holder.iv_baozhun_line.setVisibility(View.VISIBLE);
                    trackPosition = 0;

                    SpannableStringBuilder builderNewOrOldPrice = null;
                    // Fees from newFee win over oldFee whenever newFee has entries, matching the
                    // choice made in buildOtherPrice and updateFeeMemo.
                    if (currentItem.newFee != null && currentItem.newFee.size() > 0) {
                        builderNewOrOldPrice = buildNewOrOldFee(currentItem.newFee);
                    } else {
                        builderNewOrOldPrice = buildNewOrOldFee(currentItem.oldFee);
                    }
                    if (builderNewOrOldPrice != null) {
                        holder.tvContentRules.setText(builderNewOrOldPrice);
                        holder.tvContentRules.setVisibility(View.VISIBLE);
                    }
                    SpannableStringBuilder builderOtherPrice = buildOtherPrice(currentItem);
                    if (builderOtherPrice != null) {
                        holder.mOhterPriceTv.setVisibility(View.VISIBLE);
                        holder.mOhterPriceLayout.setVisibility(View.VISIBLE);
                        holder.mOhterPriceTv.setText(builderOtherPrice);
                        // Only reached when buildOtherPrice returned a builder; it may reveal the
                        // memo icon and update feeMemo.
                        updateFeeMemo(currentItem, holder.imgOtherPrice);
                    } else {
                        holder.mOhterPriceLayout.setVisibility(View.GONE);
                    }

                    // Runs after the other-price block, so when limitPrice is empty
                    // mOhterPriceLayout ends GONE whatever that block set, and when it is
                    // non-empty the layout is shown.
                    if (!TextUtils.isEmpty(limitPrice)) {
                        holder.tv_limit_price.setVisibility(View.VISIBLE);
                        holder.mOhterPriceLayout.setVisibility(View.VISIBLE);
                        holder.tv_limit_price.setText(builderOtherPrice);
                        holder.tv_limit_price.setText(activity.getString(R.string.time_limit_price, limitPrice));
                        // The icon opens a popup whose text is limitPriceUrl, so it is shown only
                        // when that text exists; with empty text its earlier visibility is kept.
                        if(!TextUtils.isEmpty(limitPriceUrl)) {
                            holder.img_limit_price.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.mOhterPriceLayout.setVisibility(View.GONE);
                    }

                    List<CarActivityEntity> biaozhun = currentItem.biaozhun;
                    ActivityUrl = currentItem.activityUrl;
                    // Recycled holders keep the chips of the earlier row, so they are cleared
                    // before new ones are added; without this the chips would pile up on each
                    // rebind.
                    holder.mFlowLayout.removeAllViews();
                    if (biaozhun != null && biaozhun.size() > 0) {
                        // One chip layout is inflated per rule; a blank rule1 still adds a chip,
                        // but hidden as GONE, so index order is kept.
                        for (int i = 0; i < biaozhun.size(); i++) {
                            String name = biaozhun.get(i).getRule1();
                            View contentView = getInflater().inflate(R.layout.item_fs_price_tag, null);
                            TypefaceTextView contentName = contentView.findViewById(R.id.tv_tag_name);
                            if (!TextUtils.isEmpty(name.trim())) {
                                contentView.setVisibility(View.VISIBLE);
                                contentName.setText(name);
                            } else {
                                contentView.setVisibility(View.GONE);
                            }

                            if (currentItem.isSelected) {
                                contentName.setSelected(true);
                                contentView.setSelected(true);
                            } else {
                                contentName.setSelected(false);
                                contentView.setSelected(false);
                            }
                            holder.mFlowLayout.addView(contentView);
                        }
                        holder.mFlowLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.mFlowLayout.setVisibility(View.GONE);
                     }
                } else {
                    // Package rows show the activity list and the day count and hide the
                    // standard-billing views and the other-price line; the oil-price text opens
                    // the charging-rule page.
                    holder.rcActivityContent.setVisibility(View.VISIBLE);
                    holder.iv_activitycontent.setVisibility(View.VISIBLE);
                    holder.ll_taocanContent.setVisibility(View.VISIBLE);
                    holder.ll_BiaozhunContent.setVisibility(View.GONE);
                    holder.iv_baozhun_line.setVisibility(View.GONE);
                    holder.tvContentRules.setVisibility(View.INVISIBLE);
                    holder.mOhterPriceLayout.setVisibility(View.GONE);
                    holder.ll_ActivityContent.setVisibility(View.VISIBLE);
                    // The listener reads chargingRuleUrl when clicked, and that field holds the
                    // URL of the most recently bound row.
                    holder.tv_TaocanOilPrice.setOnClickListener(new OpenWebClickListener());
                    holder.tv_travel_card_info.setVisibility(View.GONE);
                    holder.tv_ContentDays.setVisibility(View.VISIBLE);
                    CarActivityEntity activityEntity = currentItem.carActivityEntity;

                    if (null != activityEntity) {
                        String activityKind = activityEntity.getActivityKind();
                        ActivityUrl = activityEntity.getActivityUrl();
                        // ContainKm is trimmed before the emptiness test, so a value of spaces
                        // counts as empty.
                        String ContainKm = activityEntity.getContainKm().trim();
                        activityId = activityEntity.getActivityId();

                        String activityNameAlias = activityEntity.getActivityNameAlias();
                        if (!TextUtils.isEmpty(activityNameAlias)) {
                            holder.tvTimeDivsionTitle.setText(activityNameAlias);
                        }

                        String rule1 = activityEntity.getRule1();
                        String rule2 = activityEntity.getRule2();
                        if (!TextUtils.isEmpty(activityKind)) {

                        }

                        String activityAmount = activityEntity.getActivityAmount();
                        String containDay = activityEntity.getContainDay();
                        String containDayRule = activityEntity.getContainDayRule();
                        // Day rule and amount are set without an emptiness check, so empty values
                        // clear the text left by an earlier row.
                        holder.tv_day_rule.setText(containDayRule);
                        holder.tv_ContentDays.setText(activityAmount);
                        // Day text and km text are joined with the Chinese enumeration comma and
                        // wrapped in brackets; for example "3天" and "100km" give "3天、100km" inside
                        // the bracket strings.
                        String ContainDy = "";
                        if (!TextUtils.isEmpty(containDay)) {
                            ContainDy = containDay;
                        }

                        if (!TextUtils.isEmpty(ContainKm)) {
                            ContainDy = ContainDy + "、" + ContainKm;
                        }
                        SpannableStringBuilder containDySpannable = buildBracketText(ContainDy);
                        holder.tv_containKm.setText(containDySpannable);

                        //当有区间油费的时候 显示此字段，否则显示包含账单
                        String TaocanOilPrice = activityEntity.getFuelCostDesc();
                        // A fuel-cost description replaces the included-items line; otherwise the
                        // included-items line shows and the fuel text hides.
                        if (!TextUtils.isEmpty(TaocanOilPrice)) {
                            holder.tv_containKm.setVisibility(View.GONE);
                            holder.tv_TaocanOilPrice.setVisibility(View.VISIBLE);

                            if (!TextUtils.isEmpty(TaocanOilPrice)) {
                                holder.tv_TaocanOilPrice.setText(TaocanOilPrice);
                            }
                        } else {
                            holder.tv_containKm.setVisibility(View.VISIBLE);
                            holder.tv_TaocanOilPrice.setVisibility(View.GONE);
                        }


                        List<ActivityNameListBean> list = activityEntity.getActivityNameList();
                        // A non-empty activity name list swaps in FSCarCardActiveForOtherAdapter;
                        // otherwise the empty adapter set at the top of the bind stays.
                        if (null != list && list.size() > 0) {
                            FSCarCardActiveForOtherAdapter adapteractive = new FSCarCardActiveForOtherAdapter(list);
                            holder.rcActivityContent.setAdapter(adapteractive);
                        }
                    }

                }
            }
            // Only the first row passes its link to the listener, so the host sees one URL, that
            // of position 0.
            if (null != activityLinkListener) {
                if (position == 0) {
                    activityLinkListener.onBindLink(holder.tv_ActivityLink, ActivityUrl);
                }
            }
            // Copies are needed because the anonymous listener can capture only effectively final
            // locals; ActivityUrl is reassigned in the branches above.
            String finalActivityUrl = ActivityUrl;
            boolean finalIsTrip = isTrip;
            holder.tv_ActivityLink.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // cityCode, trackPosition and activityId are adapter fields read at click
                    // time, so they hold whatever the latest bind left.
                    ReportEvents.reportTimeDivisionPriceClick(AppPrefs.getUserId(), cityCode, trackPosition, activityId);
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", finalActivityUrl);
                    activity.startActivity(intent);
                    if (currentItem != null) {
                        String titleText = currentItem.titleText;
                        if (!TextUtils.isEmpty(titleText)) {
                            // The row's title and its position as a string are reported only when
                            // the title is non-empty.
                            RentalEventReporter.getInstance().reportTimeDivisionCardInfoClick(titleText,
                                    position + "");
                        }
                    }
                    // Travel-card rows also report a benefits view (click=true) for the current
                    // item.
                    if (finalIsTrip) {
                        if (currentItem != null) {
                            trackTravelCard(currentItem, true);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            holder.imgOtherPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // feeMemo is read when clicked, so the popup shows the memo stored by the most
                    // recent updateFeeMemo call.
                    showMemoPopup(holder.imgOtherPrice, feeMemo);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            holder.img_limit_price.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The popup text here is limitPriceUrl itself.
                    showMemoPopup(holder.img_limit_price, limitPriceUrl);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


        }
    }


    /**
     * 设置跳转到H5的回调
     *
     * @param activityLinkListener
     */
    public void setActivityLinkListener(ActivityLinkListener activityLinkListener) {
        this.activityLinkListener = activityLinkListener;
    }

    /**
     * 设置车企的id
     *
     * @param carCompanyId
     */
    public void setCarCompanyId(String carCompanyId) {
        this.carCompanyId = carCompanyId;
    }

    /**
     * 设置时间
     *
     * @param startTime
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns an empty builder for null or empty input, so no bare brackets are shown; otherwise
     * the text is placed between the two bracket resources.
     */
    public final SpannableStringBuilder buildBracketText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(text)) {
            builder.append(ResourceUtils.getString(R.string.bracket_1));
            builder.append(text);
            builder.append(ResourceUtils.getString(R.string.bracket_2));
        }
        return builder;
    }

    //构建页面的费用
    public final SpannableStringBuilder buildOtherPrice(CarCardItemInfo item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (item != null) {
            List<CarFeeEntity> newFee = item.newFee;
            List<CarFeeEntity> oldFee = item.oldFee;
            if (newFee != null && newFee.size() > 0) {
                builder.append(buildFeeHeaderText(newFee));
            } else {
                if (oldFee != null && oldFee.size() > 0) {
                    builder.append(buildFeeHeaderText(oldFee));
                }
            }
        }
        return builder;
    }

    /**
     * The argument only decides whether anything is built; the spans come from currentItem's
     * newFee when non-empty, else oldFee, through buildFeeText.
     */
    public final SpannableStringBuilder buildNewOrOldFee(List<CarFeeEntity> carFeeEntities) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (carFeeEntities != null && carFeeEntities.size() > 0) {
            List<CarFeeEntity> newFee = currentItem.newFee;
            List<CarFeeEntity> oldFee = currentItem.oldFee;
            if (newFee != null && newFee.size() > 0) {
                builder.append(buildFeeText(newFee));
            } else {
                if (oldFee != null && oldFee.size() > 0) {
                    builder.append(buildFeeText(oldFee));
                }
            }
        }
        return builder;
    }


    //构建头部展示的费用
    public final SpannableStringBuilder buildFeeHeaderText(List<CarFeeEntity> carFeeEntities) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (carFeeEntities != null && carFeeEntities.size() > 0) {
            for (int i = 0; i < carFeeEntities.size(); i++) {
                CarFeeEntity carFeeEntity = carFeeEntities.get(i);
                if (carFeeEntity != null) {
                    String header = carFeeEntity.getHeader();
                    String price = carFeeEntity.getPrice();
                    String unit = carFeeEntity.getUnit();

                    if (header == null) {
                        header = "";
                    } else {
                        header = carFeeEntity.getHeader();
                    }

                    if (price == null) {
                        price = "";
                    } else {
                        price = carFeeEntity.getPrice();
                    }

                    if (unit == null) {
                        unit = "";
                    } else {
                        unit = carFeeEntity.getUnit();
                    }

                    int type = carFeeEntity.getType();
                    if (type == 1) {
                        SpannableStringBuilder hearBuilder = new SpannableStringBuilder(header);
                        builder.append(hearBuilder);
                        builder.append(new SpannableStringBuilder(price));
                        builder.append(unit);
                    }
                }
            }
        }
        return builder;
    }

    //构建展示的费用
    public final SpannableStringBuilder buildFeeText(List<CarFeeEntity> carFeeEntities) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (carFeeEntities != null && carFeeEntities.size() > 0) {
            for (int i = 0; i < carFeeEntities.size(); i++) {
                CarFeeEntity carFeeEntity = carFeeEntities.get(i);
                if (carFeeEntity != null) {
                    int type = carFeeEntity.getType();
                    // allFee counts the type-0 entries in the whole list and is rebuilt for every
                    // entry.
                    List<CarFeeEntity> allFee = new ArrayList<>();
                    for (int j = 0; j < carFeeEntities.size(); j++) {
                        if (carFeeEntities.get(j).getType() == 0) {
                            allFee.add(carFeeEntities.get(j));
                        }
                    }

                    if (type != 1 && type != 2) {
                        // A " + " is appended to every price except the one whose index equals the
                        // type-0 count minus one; with three type-0 entries, indexes 0 and 1 get "
                        // + " and index 2 does not.
                        if (i != allFee.size() - 1) {
                            String name0 = "";
                            if (null != carFeeEntity.getNewPrice()) {
                                name0 = carFeeEntity.getNewPrice().trim() + "+";
                            }

                            SpannableStringBuilder builderDraw = new SpannableStringBuilder();
                            if (!TextUtils.isEmpty(name0) && name0.length() > 0) {
                                for (int j = 0; j < name0.length(); j++) {
                                    if (Character.isDigit(name0.charAt(j)) || (name0.charAt(j)) == '.') {
                                        SpannableStringBuilder digitABuilder = new SpannableStringBuilder();
                                        digitABuilder.append(name0.charAt(j));
                                        digitABuilder.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        if (currentItem.isSelected) {
                                            digitABuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_02d644_size_18), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        } else {
                                            digitABuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_333333_size_18), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        builderDraw.append(digitABuilder);
                                    } else {
                                        if (((name0.charAt(j)) == '+')) {
                                            SpannableStringBuilder digitPlussBuilder = new SpannableStringBuilder();
                                            digitPlussBuilder.append(" " + name0.charAt(j) + " ");
                                            digitPlussBuilder.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), 0, digitPlussBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            if (currentItem.isSelected) {
                                                digitPlussBuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_02d644_size_12), 0, digitPlussBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else {
                                                digitPlussBuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_999999_size_12), 0, digitPlussBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }
                                            builderDraw.append(digitPlussBuilder);
                                        } else {
                                            if (name0.charAt(j) == '¥') {
                                                SpannableStringBuilder digitAprilBuilder = new SpannableStringBuilder();
                                                digitAprilBuilder.append(name0.charAt(j));
                                                digitAprilBuilder.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                if (currentItem.isSelected) {
                                                    digitAprilBuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_02d644_size_12), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                } else {
                                                    digitAprilBuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_333333_size_12), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                }
                                                builderDraw.append(digitAprilBuilder);
                                            } else {
                                                SpannableStringBuilder digitBuilder = new SpannableStringBuilder();
                                                digitBuilder.append(name0.charAt(j));
                                                digitBuilder.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                if (currentItem.isSelected) {
                                                    digitBuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_02d644_size_12), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                } else {
                                                    digitBuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_333333_size_12), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                }

                                                builderDraw.append(digitBuilder);
                                            }
                                        }

                                    }
                                }

                            }
                            // The characters of this entry are appended in order, so the output
                            // keeps the order of the list.
                            builder.append(builderDraw);
                        } else {
                            // Same styling as above but without the trailing "+", for the entry
                            // that ends the sum.
                            String name0 = "";
                            if (null != carFeeEntity.getNewPrice()) {
                                name0 = carFeeEntity.getNewPrice().trim();
                            }

                            SpannableStringBuilder builderDraw = new SpannableStringBuilder();
                            if (!TextUtils.isEmpty(name0) && name0.length() > 0) {
                                for (int j = 0; j < name0.length(); j++) {
                                    if (Character.isDigit(name0.charAt(j)) || (name0.charAt(j)) == '.') {
                                        SpannableStringBuilder digitABuilder = new SpannableStringBuilder();
                                        digitABuilder.append(name0.charAt(j));
                                        digitABuilder.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        if (currentItem.isSelected) {
                                            digitABuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_02d644_size_18), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        } else {
                                            digitABuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_333333_size_18), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        builderDraw.append(digitABuilder);
                                    } else {
                                        if (((name0.charAt(j)) == '+')) {
                                            SpannableStringBuilder digitPlussBuilder = new SpannableStringBuilder();
                                            digitPlussBuilder.append(" " + name0.charAt(j) + " ");
                                            digitPlussBuilder.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), 0, digitPlussBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            if (currentItem.isSelected) {
                                                digitPlussBuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_02d644_size_12), 0, digitPlussBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else {
                                                digitPlussBuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_999999_size_12), 0, digitPlussBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }
                                            builderDraw.append(digitPlussBuilder);
                                        } else {
                                            if (name0.charAt(j) == '¥') {
                                                SpannableStringBuilder digitAprilBuilder = new SpannableStringBuilder();
                                                digitAprilBuilder.append(name0.charAt(j));
                                                digitAprilBuilder.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                if (currentItem.isSelected) {
                                                    digitAprilBuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_02d644_size_12), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                } else {
                                                    digitAprilBuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_333333_size_12), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                }
                                                builderDraw.append(digitAprilBuilder);
                                            } else {
                                                SpannableStringBuilder digitBuilder = new SpannableStringBuilder();
                                                digitBuilder.append(name0.charAt(j));
                                                digitBuilder.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                if (currentItem.isSelected) {
                                                    digitBuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_02d644_size_12), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                } else {
                                                    digitBuilder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_333333_size_12), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                }
                                                builderDraw.append(digitBuilder);
                                            }
                                        }

                                    }
                                }

                            }

                            builder.append(builderDraw);

                        }
                    }
                }
            }
        }
        return builder;
    }


    /**
     * 设置租车卡是否可以切换
     *
     * @param changeable 是否可切换
     */
    public void setTravelCardChangeable(boolean changeable, String carTypeId) {
        this.travelCardChangeable = changeable;
        this.carTypeId = carTypeId;
    }

    /**
     * Nulls both fields after cancelling, so the animations cannot be restarted without
     * constructing a new adapter.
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

    /**
     * Uses newFee when non-empty, else oldFee, else an empty list. Every type-1 entry with a
     * non-empty memo overwrites feeMemo, so the last such entry wins, and it makes the icon
     * visible if it was GONE; with no memo, feeMemo keeps its earlier value.
     */
    public final void updateFeeMemo(CarCardItemInfo currentItem, View imgOtherPrice) {
        List<CarFeeEntity> listFee = new ArrayList<>();
        if (currentItem != null) {
            if (currentItem.newFee != null && currentItem.newFee.size() > 0) {
                listFee = currentItem.newFee;
            } else {
                if (currentItem.oldFee != null && currentItem.oldFee.size() > 0) {
                    listFee = currentItem.oldFee;
                }
            }

            for (int i = 0; i < listFee.size(); i++) {
                if (listFee.get(i).getType() == 1) {
                    if (listFee.get(i).getMemo() != null && !TextUtils.isEmpty(listFee.get(i).getMemo())) {
                        this.feeMemo = listFee.get(i).getMemo();
                        if (imgOtherPrice.getVisibility() == View.GONE) {
                            imgOtherPrice.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }

        }

    }


    /**
     * Inflates the memo layout into a popup, measures it, and places it above the anchor. The
     * second argument is shown as plain text.
     */
    public final void showMemoPopup(View priceTvTv, String underlyingAccessoryDailyAmount) {
        PopupBuilder popupBuilder=new PopupBuilder();
        popupBuilder.inflateIn(activity, R.layout.dialog_price_memo,activity.getWindow().getDecorView());
        View popView=popupBuilder.getContentView();
        final TextView tvPriceTips= popView.findViewById(R.id.price_message_tips_tv);
        tvPriceTips.setText(underlyingAccessoryDailyAmount);
        // measure(0,0) passes UNSPECIFIED specs, so the content reports its natural size, which is
        // needed before it is shown.
        popView.measure(0,0);
        int height = popView.getMeasuredHeight();
        int width=popView.getMeasuredWidth();
        int[] position=new int[2];
        popView.getLocationOnScreen(position);
        int xOffSet=DisplayUtils.dpToPxInt(8);
        // The horizontal offset is the screen x of the popup content minus half its width, plus
        // 8dp.
        xOffSet =(position [0]-width/2+xOffSet);
        // The negative vertical offset lifts the popup by its own height plus 16dp; for a 100px
        // popup on a screen where 16dp is 32px, the offset is -132.
        int x=0- (DisplayUtils.dpToPxInt(16)+height);
        popupBuilder.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .anchorWithOffset(priceTvTv,xOffSet, x,Gravity.NO_GRAVITY)
                .setOutsideTouchable(true)
                .setAnimationStyle2(R.style.Animation_toast_uptodown)
                .setFocusable(true)
                .setDimBackground(false)
                .show();
    }

    /**
     * Only decimal digits get the size-13 style and the italic font; other characters are appended
     * with no span. Null input yields an empty builder.
     */
    public final SpannableStringBuilder buildDigitSpannable(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char charAt = text.charAt(i);
                if (Character.isDigit(charAt)) {
                    String charStr = String.valueOf(charAt);
                    SpannableStringBuilder tempBuilder = new SpannableStringBuilder(charStr);
                    tempBuilder.setSpan(new TextAppearanceSpan(activity, R.style.style_132129_size_13),
                            0, charStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tempBuilder.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic),
                            0, charStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(tempBuilder);
                } else {
                    builder.append(charAt);
                }
            }
        }
        return builder;
    }

    //价格 + 空格 + 单位
    public final SpannableString buildPriceWithUnit(String price, String unit) {
        if (price == null) {
            price = "";
        }
        String text = price + " " + (unit == null ? "" : unit);
        SpannableString spannableString = new SpannableString(text);
        int priceEnd = price.length();
        int unitStart = priceEnd + 1;
        // When unit is null or empty the text ends at the space, so the else branch gives that
        // space the unit style.
        if (text.length() > unitStart) {
            spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, priceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_82919b_size_13), priceEnd, unitStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_778690_size_9), unitStart, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, priceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_778690_size_9), priceEnd, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    //价格/单位
    public final SpannableString buildPricePerUnit(String price, String unit) {
        if (price == null) {
            price = "";
        }
        String text = price + "/" + (unit == null ? "" : unit);
        SpannableString spannableString = new SpannableString(text);
        int priceEnd = price.length();
        spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, priceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_82919b_size_13), priceEnd, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //预估价格
    public final SpannableString buildEstimatedPrice(String price) {
        String text = activity.getString(R.string.yugu_price, price);
        int yuanIndex = text.indexOf(ResourceUtils.getString(R.string.yuan));
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_82919b_size_13), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 2, yuanIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_82919b_size_13), yuanIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Inner, non-static holder whose fields are filled by the generated binding class when
     * ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_card)
        public RelativeLayout rl_card;

        @BindView(R.id.tv_tag)
        public TypefaceTextView tv_tag;

        @BindView(R.id.tv_TimeDivsionTitle)
        public TextView tvTimeDivsionTitle;//套餐描述

        @BindView(R.id.tv_ContentRules)
        public TextView tvContentRules;

        @BindView(R.id.ll_ActivityContent)
        public LinearLayout ll_ActivityContent;

        @BindView(R.id.rc_ActivityContent)
        public RecyclerView rcActivityContent;

        @BindView(R.id.iv_activitycontent)
        public ImageView iv_activitycontent;//分割线

        @BindView(R.id.img_CardImg)
        public ImageView img_CardImg; //展示卡的图片

        @BindView(R.id.ll_taocanContent)
        public RelativeLayout ll_taocanContent; //套餐价格的内容

        @BindView(R.id.ll_BiaozhunContent)
        public RelativeLayout ll_BiaozhunContent;//标准计费

        @BindView(R.id.iv_baozhun_line)
        public ImageView iv_baozhun_line; //标准计费分割线


        @BindView(R.id.tv_ContentDays)
        public TextView tv_ContentDays;

        @BindView(R.id.tv_travel_card_info)
        public TextView tv_travel_card_info;

        @BindView(R.id.tv_day_rule)
        public TextView tv_day_rule;

        @BindView(R.id.tv_containKm)
        public TextView tv_containKm; //包含账单说

        @BindView(R.id.fs_price_flowlayout)
        public FlowLayout mFlowLayout;


        @BindView(R.id.tv_limit_price)
        public TypefaceTextView tv_limit_price;

        @BindView(R.id.img_limit_price)
        public ImageView img_limit_price;


        //其他价格
        @BindView(R.id.tv_ContentRules_other)
        public TypefaceTextView mOhterPriceTv;

        //其他价格
        @BindView(R.id.img_other_price)
        public ImageView imgOtherPrice;

        //其他价格  布局
        @BindView(R.id.other_price_layout)
        public LinearLayout mOhterPriceLayout;

        //"更换租车卡"
        @BindView(R.id.tv_changeTravelCard)
        public TypefaceTextView tv_changeTravelCard;

        //"更换租车卡"
        @BindView(R.id.ll_changeTravelCard)
        public LinearLayout ll_changeTravelCard;


        @BindView(R.id.tv_TaocanOilPrice)
        public TextView tv_TaocanOilPrice;//油费说明

        @BindView(R.id.tv_ActivityLink)
        public TextView tv_ActivityLink;

        /**
         * Binding in the constructor means every field is set once when the holder is created and
         * reused across binds.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Opens the web page at chargingRuleUrl as read at click time, which is the URL of the most
     * recently bound row.
     */
    public class OpenWebClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("url", chargingRuleUrl);
            activity.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * 上报租车卡切换埋点
     *
     * @param carCardItemInfo 具体租车卡
     * @param click 标识点击查看权益 or 切换租车卡
     */
    public void trackTravelCard(CarCardItemInfo carCardItemInfo, boolean click) {
        // Reports nothing if the user card, the travel card or the activity is null.
        UocUserCardBean carDetailResultBean = carCardItemInfo.uocUserCard;
        TravelCardBean card = carCardItemInfo.carCard;


        if (carDetailResultBean == null) {
            return;
        }
        if (card == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        final String cardId = card.getCardId();
        final String useCardId = carDetailResultBean.getUserCardId();


        final String cardAmount;
        int cardType = carDetailResultBean.getCardType();
        String userTime = "";
        String card_type = "";
        // Card type 1 reports a time-based label with remaining minutes, and 2 a count-based label
        // with remaining uses; any other type leaves both strings empty.
        switch (cardType) {
            case 1: {
                userTime = activity.getString(R.string.travel_card_bill_time_text);
                card_type = String.format(ResourceUtils.getString(R.string.trip_card_time_text),
                        carDetailResultBean.getRemainderUseMinutes());//剩余次数多少次 或者多少分钟
            }
            break;

            case 2: {
                userTime = activity.getString(R.string.travel_card_bill_count_text);
                card_type = String.format(ResourceUtils.getString(R.string.trip_card_count),
                        carDetailResultBean.getRemainderUseCount());
            }
            break;
        }

        if (!TextUtils.isEmpty(carDetailResultBean.getCardAmount())) {
            cardAmount = carDetailResultBean.getCardAmount();
        } else {
            cardAmount = "";
        }

        // This local shadows the adapter field and holds the card's city name, not a city code.
        final String cityCode;
        if (!TextUtils.isEmpty(carDetailResultBean.getCityName())) {
            cityCode = carDetailResultBean.getCityName();
        } else {
            cityCode = "";
        }

        final String isFreeDeposit;
        // 0 means no deposit waiver; any other value is reported as deposit-free.
        if (carDetailResultBean.getIsFreeDeposit() == 0) {
            isFreeDeposit = activity.getString(R.string.travel_card_bill_not_freeDeposit_text); //不是免押租车卡

        } else {
            isFreeDeposit = activity.getString(R.string.travel_card_bill_freeDeposit_text);  //免押
        }
        final String mileage;
        int getMileage = carDetailResultBean.getMileage();
        // -1 means unlimited and 0 means no mileage; any other value is reported as the number
        // followed by "km", for example 120 becomes "120km".
        if (getMileage == -1) {
            mileage = activity.getString(R.string.travel_card_mileage_text); //不限公里数
        } else if (getMileage == 0) {
            mileage = activity.getString(R.string.travel_card_not_mileage_text_str);//无公里数
        } else {
            mileage = carDetailResultBean.getMileage() + "km"; //卡内公里数
        }
        final String endTimeText;
        long endTime = carDetailResultBean.getEndTime();
        // The expiry label is a resource prefix followed by the end time formatted by
        // TimeUtils.formatDate.
        endTimeText = activity.getString(R.string.str_userful_time_to) + TimeUtils.formatDate(endTime);


        final String special_time_text;
        // 0 reports the not-limited special-day text; any other value reports the limited text.
        if (carDetailResultBean.getIsSpecialDay() == 0) {
            special_time_text = activity.getString(R.string.travel_card_list_not_limit_text_str);
        } else {
            special_time_text = activity.getString(R.string.travel_card_list_limit_text_str);
        }

        String card_model = carDetailResultBean.getCardTypeNames();//绑定车型

        // The same eleven fields go to either the change-card event or the view-benefits event,
        // chosen by the click flag.
        if (!click) {
            //切换租车卡
            RentalEventReporter.getInstance().reportConfirmOrderChangeTravelCard(useCardId, cardAmount, userTime, cardId, isFreeDeposit, cityCode, mileage, endTimeText, special_time_text, card_model, card_type);
        } else {
            //查看权益
            RentalEventReporter.getInstance().reportConfirmOrderLookupTravelCard(useCardId, cardAmount, userTime, cardId, isFreeDeposit, cityCode, mileage, endTimeText, special_time_text, card_model, card_type);
        }
    }
}
