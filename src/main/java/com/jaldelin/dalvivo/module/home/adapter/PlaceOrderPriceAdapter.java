/*
 * Binds a list of CarCardItemInfo price cards on an order confirmation screen, showing each item
 * with one of three layouts: standard pricing, package pricing or travel card. The constructor
 * loads the fade animations, reads the city code and registers the three item delegates, whose
 * convert methods fill text, selection styling and click handlers for one item. Fee text comes
 * from the item's newFee list, or from oldFee when newFee is null or empty, and span helpers style
 * digits, plus signs and currency marks by selection state. Each convert writes the shared fields
 * selectedItem, memo and clickPosition before the helpers read them, so a helper's colors follow
 * the item bound last. Click handlers open web pages, start the travel-card picker for a result,
 * report analytics events or show a tips dialog.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;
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
import com.jaldelin.dalvivo.module.home.view.PlaceOrderFreeTipsDailog;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.NoTouchRecyclerView;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.common.AppPrefs;
import app.common.CustomTypefaceSpan;
import app.common.DisplayUtils;
import app.common.PopupBuilder;
import app.common.RentalEventReporter;
import app.common.TextLayoutUtils;
import app.common.TypefaceHolder;
import app.mall.StringPair;
import app.certification2.ReportEvents;
import v3.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Item layout is chosen by flags on each item: travelCard picks the travel-card delegate, and
 * otherwise isStandard picks standard versus package, so every item matches exactly one of the
 * three delegates.
 */
public class PlaceOrderPriceAdapter extends RecycleViewMultiItemTypeAdapter<CarCardItemInfo> {
    public static final int VIEW_TYPE_ONE = 101;
    public static final int VIEW_TYPE_TWO = 102;

    public boolean flag;
    /**
     * Sent as an extra to SelectTravelCardActivity when the user taps to change the travel card.
     */
    public String carCompanyId;
    public OnActivityLinkClickListener activityLinkListener;
    /**
     * Read by WebUrlClickListener when it is clicked, not when the listener is created, so the
     * last value set wins.
     */
    public String webUrl;
    /**
     * Zero means no start time; the change-card click sends it as an empty string, and otherwise
     * as its decimal string, for example 1700000000000 becomes "1700000000000".
     */
    public long carStartTime;
    /**
     * When non-empty, the standard card shows the limit-price row; together with feeMode 1 it also
     * forces the other-price layout visible.
     */
    public String limitPrice;
    public String limitPriceDesc;//限时价说明
    /**
     * Only the value 1 is checked, and only together with a non-empty limitPrice, to decide
     * whether the other-price layout is shown.
     */
    public int feeMode;//费用模式
    /**
     * Shared by all standard cards: showMemo overwrites it on every standard binding, so each
     * binding copies it into a local before building its click listener.
     */
    public String memo = "";
    /**
     * Keeps the "010" default unless LocationManager has an instance when the adapter is built; it
     * is sent with package link click reports.
     */
    public String cityCode = "010";
    /**
     * Reset to 0 in the constructor and on every standard binding, and reported as the position on
     * package link clicks.
     */
    public int clickPosition = 0;
    /**
     * Replaced by each showFreeTipsDialog call; the close listener dismisses whichever dialog this
     * field holds when it is clicked.
     */
    public PlaceOrderFreeTipsDailog freeTipsDialog;

    /**
     * Both animations are loaded in the constructor and set to null by cancelAnimations, so later
     * use needs a null check.
     */
    public Animation fadeOutAnimation;
    public Animation fadeInAnimation;

    /**
     * The standard delegate calls this while binding position 0, not on a click, handing over the
     * fee-rule link view and the item's activity URL.
     */
    public interface OnActivityLinkClickListener {
        void onItemLinkClick(View view, String link);
    }

    public void setActivityLinkListener(OnActivityLinkClickListener activityLinkListener) {
        this.activityLinkListener = activityLinkListener;
    }

    public void setCarCompanyId(String carCompanyId) {
        this.carCompanyId = carCompanyId;
    }

    public void setCarStartTime(long startTime) {
        this.carStartTime = startTime;
    }

    /**
     * Set to the item being bound at the start of every convert, so it holds the last bound item
     * rather than a user choice; buildFeeSummary reads its isSelected to pick colors.
     */
    public CarCardItemInfo selectedItem;
    public IMMConfirmOrderActivity activity;
    public FSConfirmOrderFragment fragment;
    public String bundleData;
    /**
     * Passed through unchanged, with bundleData, to SelectTravelCardActivity.
     */
    public final String bundleDataExt;
    /**
     * Values 3 and 4 show the standard card's tag with two different backgrounds and texts; any
     * other value hides the tag.
     */
    public int activityType;
    public boolean hasTravelCardSwitch = false;
    /**
     * Set together with carTypeId by setChangeAllowedAndHint and read when a travel card is bound,
     * deciding whether the change-card row is shown and clickable.
     */
    public boolean isChangeAllowed = false;
    public String carTypeId = "";

    /**
     * Stores the screen objects and pricing settings, then registers the delegates; the activity
     * doubles as the context for inflating, strings and starting screens.
     */
    public PlaceOrderPriceAdapter(IMMConfirmOrderActivity activity, FSConfirmOrderFragment fragment, List<CarCardItemInfo> data, String bundleData, String bundleDataExt, String limitPrice, String limitPriceDesc, int feeMode, int activityType) {
        super(activity, data);
        this.activity = activity;
        this.fragment = fragment;
        this.bundleData = bundleData;
        this.activityType = activityType;
        this.bundleDataExt = bundleDataExt;
        this.limitPrice = limitPrice;
        this.limitPriceDesc = limitPriceDesc;
        this.feeMode = feeMode;

        fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out_200);
        fadeInAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.fade_in_200);
        // The singleton is checked before use; without an instance cityCode keeps its default.
        if (LocationManager.getInstance() != null) {
            cityCode = LocationManager.getInstance().getCityCode();
        }
        clickPosition = 0;
        // The three predicates do not overlap, so the order of registration does not change which
        // delegate binds an item.
        addStandardPriceDelegate();
        addPackageDelegate();
        addTravelCardDelegate();
    }

    /**
     * 标准-对应数据结构：CarCardItemInfo.class
     */
    public final void addStandardPriceDelegate() {
        this.addItemViewDelegate(new ItemViewDelegate<CarCardItemInfo>() {
            @Override
            public boolean isForViewType(CarCardItemInfo item, int position) {
                // Standard cards are non-travel-card items with isStandard set.
                return !item.travelCard && item.isStandard;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.fs_price_card_basic_item;
            }

            @Override
            public void convert(ViewHolder holder, final CarCardItemInfo item, final int position) {
                if (item == null) return;
                // Must come before buildFeeText, because buildFeeSummary colors its digits from
                // selectedItem.isSelected rather than from the item it is given.
                selectedItem = item;
                //未满足条件和满足条件的状态、背景、头部标签
                if (item.isSelected) {
                    holder.setSelect(R.id.rl_card_basic, true);
                    holder.setSelect(R.id.tv_ContentRules_basic, true);
                } else {
                    holder.setSelect(R.id.rl_card_basic, false);
                    holder.setSelect(R.id.tv_ContentRules_basic, false);
                }
                // The tag is set every bind, so a recycled view never keeps a tag from another
                // item.
                if (activityType == 3) {
                    holder.setVisible(R.id.tv_tag_basic, true);
                    holder.setBackgroundRes(R.id.tv_tag_basic, R.drawable.bg_ed311d_corner_4);
                    holder.setText(R.id.tv_tag_basic, ResourceUtils.getString(R.string.reserve_car_activity_item_special_price));
                } else if (activityType == 4) {
                    holder.setVisible(R.id.tv_tag_basic, true);
                    holder.setBackgroundRes(R.id.tv_tag_basic, R.drawable.bg_02d644_corner_4);
                    holder.setText(R.id.tv_tag_basic, ResourceUtils.getString(R.string.reserve_car_activity_item_special));
                } else {
                    holder.setVisible(R.id.tv_tag_basic, false);
                }
                holder.setText(R.id.tv_title_basic, ResourceUtils.getString(R.string.timedivision_cost));
                //基础价格 and 超里程费,超时费,其他费用
                clickPosition = 0;
                final String activityUrl = item.activityUrl;
                // buildFeeText always returns a builder, never null, so this branch runs on every
                // bind and shows the row even when the summary is empty.
                SpannableStringBuilder builder = buildFeeText(item);
                if (builder != null) {
                    holder.setText(R.id.tv_ContentRules_basic, builder);
                    holder.setVisible(R.id.tv_ContentRules_basic, true);
                }
                // Also never null, so showMemo runs on every standard bind; the text is kept final
                // for the info icon's click listener below.
                final SpannableStringBuilder otherFeeText = buildOtherFeeText(item);
                if (otherFeeText != null) {
                    holder.setVisible(R.id.tv_ContentRules_other_basic, true);
                    holder.setText(R.id.tv_ContentRules_other_basic, otherFeeText);
                    showMemo(item, holder.getView(R.id.img_other_price_basic));
                }
                //是否展示其他费用
                if ((otherFeeText != null && !TextUtils.isEmpty(otherFeeText.toString())) || (!TextUtils.isEmpty(limitPrice) && feeMode == 1)) {
                    holder.setVisible(R.id.other_price_layout_basic, true);
                } else {
                    holder.setVisible(R.id.other_price_layout_basic, false);
                }
                //是否展示限时价
                if (!TextUtils.isEmpty(limitPrice)) {
                    holder.setVisible(R.id.tv_limit_price_basic, true);
                    holder.setText(R.id.tv_limit_price_basic, activity.getString(R.string.time_limit_price, limitPrice));
                    if (!TextUtils.isEmpty(limitPriceDesc))
                        holder.setVisible(R.id.img_limit_price_basic, true);
                } else {
                    holder.setVisible(R.id.tv_limit_price_basic, false);
                }
                //标签
                List<CarActivityEntity> biaozhunActivityss = item.biaozhun;
                FlowLayout labelView = (FlowLayout) holder.getView(R.id.fs_price_flowlayout_basic);
                // Recycled holders already hold tags from an earlier item, so the layout is
                // emptied before new tags are added.
                labelView.removeAllViews();
                if (biaozhunActivityss != null && biaozhunActivityss.size() > 0) {
                    for (int i = 0; i < biaozhunActivityss.size(); i++) {
                        String tag = biaozhunActivityss.get(i).getRule1();
                        // Inflated with no parent and added below; a tag with a blank rule is
                        // still added but set to GONE.
                        final View tagView = activity.getLayoutInflater().inflate(R.layout.item_fs_price_tag, null);
                        TextView tagTextView = (TypefaceTextView) tagView.findViewById(R.id.tv_tag_name);
                        // A null rule is treated as empty.
                        if (tag != null && !TextUtils.isEmpty(tag.trim())) {
                            tagView.setVisibility(View.VISIBLE);
                            tagTextView.setText(tag);
                        } else {
                            tagView.setVisibility(View.GONE);
                        }
                        // The tag mirrors the card's selection so its styling matches the card.
                        if (item.isSelected) {
                            //满足条件
                            tagTextView.setSelected(true);
                            tagView.setSelected(true);
                        } else {
                            //未满足条件
                            tagTextView.setSelected(false);
                            tagView.setSelected(false);
                        }
                        labelView.addView(tagView);
                    }
                    labelView.setVisibility(View.VISIBLE);
                } else {
                    labelView.setVisibility(View.GONE);
                }
                // Runs during binding for the first position only, letting the listener attach the
                // fee-rule link to that view.
                if (activityLinkListener != null && position == 0)
                    activityLinkListener.onItemLinkClick(holder.getView(R.id.tv_activityLink_basic), activityUrl);//（费用规则）
                // Opens the activity URL in WebActivity, then reports the click with the item's
                // title and position as text when the title is non-empty.
                holder.setOnClickListener(R.id.tv_activityLink_basic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("url", activityUrl);
                        activity.startActivity(intent);
                        CarCardItemInfo item1 = item;
                        if (item1 != null) {
                            String titleText = item1.titleText;
                            if (!TextUtils.isEmpty(titleText))
                                RentalEventReporter.getInstance().reportTimeDivisionCardInfoClick(titleText, "" + position);
                        }

                    }
                });

                // The memo field changes with every later standard bind, so the value found for
                // this item is captured here for its click.
                final String itemMemo = memo;
                holder.setOnClickListener(R.id.img_other_price_basic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the memo that showMemo found for this item when it was bound.
                        showFreeTipsDialog(otherFeeText.toString(), itemMemo);
                    }
                });

                // Reads limitPrice and limitPriceDesc at click time, so the dialog shows their
                // current values.
                holder.setOnClickListener(R.id.img_limit_price_basic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showFreeTipsDialog(activity.getString(R.string.time_limit_price, limitPrice), limitPriceDesc);
                    }
                });
            }
        });
    }

    /**
     * Opens webUrl in WebActivity; the URL is read from the field at click time.
     */
    public class WebUrlClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("url", webUrl);
            activity.startActivity(intent);
        }
    }

    /**
     * 套餐-对应数据结构：CarCardItemInfo.class
     */
    public final void addPackageDelegate() {
        this.addItemViewDelegate(new ItemViewDelegate<CarCardItemInfo>() {
            @Override
            public boolean isForViewType(CarCardItemInfo item, int position) {
                // Package cards are non-travel-card items without isStandard.
                return !item.travelCard && !item.isStandard;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.fs_price_card_taocan_item;
            }

            @Override
            public void convert(ViewHolder holder, final CarCardItemInfo item, final int position) {
                if (item == null) return;
                // Equal to item here, so the selectedItem.isSelected passed to buildPriceSpan
                // below is this item's own selection.
                selectedItem = item;
                //未满足条件和满足条件的状态 背景 头部标签
                if (item.isSelected) {
                    holder.setSelect(R.id.rl_card_taocan, true);
                } else {
                    holder.setSelect(R.id.rl_card_taocan, false);
                }

                //套餐价信息展示 上 Start
                CarActivityEntity activitys = item.carActivityEntity;
                // When the item has no activity entity, nothing below is bound for this card.
                if (activitys != null) {
                    activitys.getActivityKind();
                    final String activityUrl = activitys.getActivityUrl();
                    // A null included distance is treated as empty.
                    String containKm = activitys.getContainKm() == null ? "" : activitys.getContainKm().trim();
                    final String activityId = activitys.getActivityId();
                    String activityName = activitys.getActivityNameAlias();
                    // The title keeps its layout text unless the alias has text.
                    if (!TextUtils.isEmpty(activityName))
                        holder.setText(R.id.tv_title_taocan, activityName);
                    String containDayRule = activitys.getRule1();
                    String dayDesc = activitys.getRule2();
                    TextUtils.isEmpty(containDayRule);
                    TextUtils.isEmpty(dayDesc);
                    // Reports the tap with user id, city code, clickPosition and activity id,
                    // opens the activity URL, then reports the title click with the position.
                    holder.setOnClickListener(R.id.tv_ActivityLink_taocan, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 用户埋点
                            String userId = AppPrefs.getUserId();
                            ReportEvents.reportTimeDivisionPriceClick(userId, cityCode, clickPosition, activityId);
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("url", activityUrl);
                            activity.startActivity(intent);
                            CarCardItemInfo item1 = item;
                            if (item1 != null) {
                                String titleText = item1.titleText;
                                if (!TextUtils.isEmpty(titleText))
                                    RentalEventReporter.getInstance().reportTimeDivisionCardInfoClick(titleText, "" + position);
                            }
                        }
                    });
                    String activityAmount = activitys.getActivityAmount();
                    String containHour = activitys.getContainDay();
                    String containDayRule1 = activitys.getContainDayRule();

                    //上部分展示
                    holder.setText(R.id.tv_day_rule_taocan, containDayRule1);
                    // buildPriceSpan treats the first character as the currency mark, so "¥99"
                    // gets a small "¥" and a large "99".
                    if (!TextUtils.isEmpty(activityAmount)) {
                        //套餐价格
                        holder.setText(R.id.tv_contentdays_taocan, buildPriceSpan(activityAmount, selectedItem.isSelected));
                    }

                    // Joins the included time and distance with "、", for example "4h" and "50km"
                    // become "4h、50km", and a missing distance leaves just the time;
                    // wrapInBrackets then adds the bracket strings, or gives empty text when both
                    // are empty.
                    containHour = TextUtils.isEmpty(containHour) ? "" : containHour;
                    if (!TextUtils.isEmpty(containKm)) {
                        containKm = containHour + "、" + containKm;
                    } else {
                        containKm = containHour;
                    }
                    SpannableStringBuilder builder = wrapInBrackets(containKm);
                    holder.setText(R.id.tv_containKm_taocan, builder);

                    // A fuel cost description takes the place of the included time and distance
                    // line.
                    String costDesc = activitys.getFuelCostDesc();
                    if (!TextUtils.isEmpty(costDesc)) {
                        holder.setVisible(R.id.tv_containKm_taocan, false);
                        holder.setVisible(R.id.tv_TaocanOilPrice_taocan, true);
                        holder.setText(R.id.tv_TaocanOilPrice_taocan, costDesc);
                    } else {
                        holder.setVisible(R.id.tv_containKm_taocan, true);
                        holder.setVisible(R.id.tv_TaocanOilPrice_taocan, false);
                    }
                    //套餐价信息展示 上 End


                    //套餐价信息展示 下 RecycleView Start
                    List<ActivityNameListBean> packageFeeDetailList = activitys.getActivityNameList();
                    if (packageFeeDetailList != null && packageFeeDetailList.size() > 0) {
                        final FSCarCardActiveForOtherAdapter FSCardActiveForOtherAdapter = new FSCarCardActiveForOtherAdapter(packageFeeDetailList);
                        NoTouchRecyclerView RecyclerView = (NoTouchRecyclerView) holder.getView(R.id.rc_activityContent_taocan);
                        holder.setVisible(R.id.rc_activityContent_taocan, true);
                        RecyclerView.setAdapter(FSCardActiveForOtherAdapter);
                        RecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                        holder.setVisible(R.id.iv_activitycontent_taocan, true);
                    } else {
                        holder.setVisible(R.id.rc_activityContent_taocan, false);
                        holder.setVisible(R.id.iv_activitycontent_taocan, false);
                    }
                }
            }
        });
    }

    /**
     * 计次,计时-对应数据结构：CarCardItemInfo.class
     */
    public final void addTravelCardDelegate() {
        this.addItemViewDelegate(new ItemViewDelegate<CarCardItemInfo>() {
            @Override
            public boolean isForViewType(CarCardItemInfo item, int position) {
                // Every item flagged travelCard uses this layout, whatever its isStandard value.
                return item.travelCard;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.fs_price_card_travelcard_item;
            }

            @Override
            public void convert(final ViewHolder holder, final CarCardItemInfo item, final int position) {
                if (item == null) return;
                selectedItem = item;
                // The background image depends on the card type and selection and is only set when
                // a card type is present; titles use white when selected and the nB2FFFFFF color
                // otherwise.
                if (item.isSelected) {
                    holder.setSelect(R.id.rl_card_travel, true);//外部布局
                    if (selectedItem.carCard != null && selectedItem.carCard.getCardType() != null)
                        holder.setBackgroundRes(R.id.rl_card_travel, getOrderIconRes(selectedItem.carCard.getCardType(), true));
                    holder.setTextColor(R.id.tv_title_travel, ResourceUtils.getColor(R.color.white));
                    holder.setTextColor(R.id.tv_travel_card_info_travel, ResourceUtils.getColor(R.color.white));
                } else {
                    holder.setSelect(R.id.rl_card_travel, false);
                    if (selectedItem.carCard != null && selectedItem.carCard.getCardType() != null)
                        holder.setBackgroundRes(R.id.rl_card_travel, getOrderIconRes(selectedItem.carCard.getCardType(), false));
                    holder.setTextColor(R.id.tv_title_travel, ResourceUtils.getColor(R.color.nB2FFFFFF));
                    holder.setTextColor(R.id.tv_travel_card_info_travel, ResourceUtils.getColor(R.color.nB2FFFFFF));
                }
                // Selection styling above is applied even when there is no card; the rest of the
                // binding needs it and stops here when it is null.
                final TravelCardBean carCard = item.carCard;
                if (carCard == null)
                    return;
                if (!TextUtils.isEmpty(carCard.getCardTitle()))
                    holder.setText(R.id.tv_title_travel, carCard.getCardTitle());
                // Digits in the holding description are enlarged by buildDigitSpans, with their
                // style chosen by the item's selection.
                if (!TextUtils.isEmpty(carCard.getHoldDesc()))
                    holder.setText(R.id.tv_travel_card_info_travel, buildDigitSpans(carCard.getHoldDesc(), item.isSelected));
                final String cardUrl = carCard.getCarCardUrl();
                //(tv_ActivityLink_travel)出行卡详情
                holder.setOnClickListener(R.id.tv_ActivityLink_travel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("url", cardUrl);
                        activity.startActivity(intent);
                        CarCardItemInfo item1 = item;
                        if (item1 != null) {
                            String titleText = item1.titleText;
                            if (!TextUtils.isEmpty(titleText))
                                RentalEventReporter.getInstance().reportTimeDivisionCardInfoClick(titleText, "" + position);
                        }
                        if (item != null) {
                            showTravelCardDetail(item, true);
                        }

                    }
                });
                //ll_changeTravelCard_travel 更换出行卡
                if (isChangeAllowed){
                    holder.setVisible(R.id.ll_changeTravelCard_travel, true);
                    holder.setOnClickListener(R.id.ll_changeTravelCard_travel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Turns the start time into the extra's string form, with 0 sent as
                            // empty text.
                            String carTypeStartTime = "";
                            if (carStartTime == 0) {
                                carTypeStartTime = "";
                            } else {
                                carTypeStartTime = String.valueOf(carStartTime);
                            }
                            Intent intent = new Intent(activity, SelectTravelCardActivity.class);
                            intent.putExtra(Constants.CAR_TYPE_ID, carTypeId);
                            intent.putExtra(Constants.BUNDLE_DATA, bundleData);
                            intent.putExtra(Constants.BUNDLE_DATA_EXT, bundleDataExt);
                            intent.putExtra(Constants.CAR_TYPE_START_TIME, carTypeStartTime);
                            intent.putExtra(Constants.CARD_ID_TRAVEL, carCard.getUserCardId());
                            intent.putExtra(Constants.FROM_PAGE_TRAVEL, "placeOrder");
                            intent.putExtra(Constants.carCompanyId, carCompanyId);
                            // Started through the fragment with request code 110002, so the result
                            // comes back to the fragment's onActivityResult; the change event is
                            // reported right after starting.
                            fragment.startActivityForResult(intent, 110002);
                            showTravelCardDetail(item, false);
                        }
                    });
                }else{
                    holder.setVisible(R.id.ll_changeTravelCard_travel, View.INVISIBLE);
                }

                holder.setText(R.id.tv_day_rule_travel, carCard.getDateLimit());
                holder.setText(R.id.tv_day_rule_des, carCard.getCanUserDayDesc());

                // Rules are collapsed to one line with an ellipsis and an expand arrow when they
                // measure more than one line within the dimen_184_dip width, or when they contain
                // a newline; for example "A\nB" is collapsed even when short.
                final TextView ruleTextView = (TextView) holder.getView(R.id.tv_ActivityRules);
                holder.setVisible(R.id.lin_arrow, false);
                int limitCount = activity.getResources().getDimensionPixelSize(R.dimen.dimen_184_dip);
                holder.setText(R.id.tv_ActivityRules, carCard.getRuleDetail());
                // The line count comes from TextLayoutUtils for this text view and the pixel limit
                // read above.
                int lineCount = TextLayoutUtils.getLimitedLineCount(ruleTextView, limitCount);
                boolean isMoreLine = lineCount > 1;//超过一行
                // The rules icon is shown only when there is rule text.
                holder.setVisible(R.id.iv_activitycontent_travel, !TextUtils.isEmpty(carCard.getRuleDetail()));
                isMoreLine = (!TextUtils.isEmpty(carCard.getRuleDetail()) && carCard.getRuleDetail().contains("\n")) || isMoreLine;//展示多条规则
                if (isMoreLine) {
                    ruleTextView.setSingleLine(true);
                    ruleTextView.setEllipsize(TextUtils.TruncateAt.END);
                    holder.setVisible(R.id.lin_arrow, true);
                    holder.setText(R.id.tv_expend, ResourceUtils.getString(R.string.sobot_notice_expand));
                    holder.setImageResource(R.id.iv_arrow, R.drawable.travel_card_expend);
                } else {
                    ruleTextView.setSingleLine(false);
                    holder.setVisible(R.id.lin_arrow, false);
                }

                // Toggles on the view's current line count: one line means collapsed, so it
                // expands and shows the collapse label and icon; otherwise it collapses again.
                holder.setOnClickListener(R.id.lin_arrow, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ruleTextView.getLineCount() == 1) {
                            ruleTextView.setSingleLine(false);
                            holder.setText(R.id.tv_expend, ResourceUtils.getString(R.string.sobot_notice_collapse));
                            holder.setImageResource(R.id.iv_arrow, R.drawable.travel_card_close);
                        } else {
                            ruleTextView.setSingleLine(true);
                            holder.setText(R.id.tv_expend, ResourceUtils.getString(R.string.sobot_notice_expand));
                            holder.setImageResource(R.id.iv_arrow, R.drawable.travel_card_expend);
                        }
                    }
                });
            }
        });
    }

    /**
     * Empty or null text gives an empty builder; otherwise the text is wrapped between the
     * bracket_1 and bracket_2 strings.
     */
    public final SpannableStringBuilder wrapInBrackets(String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(text)) {
            spannableStringBuilder.append(ResourceUtils.getString(R.string.bracket_1));
            spannableStringBuilder.append(text);
            spannableStringBuilder.append(ResourceUtils.getString(R.string.bracket_2));
        }
        return spannableStringBuilder;
    }

    /**
     * 取消渐隐渐现动画
     **/
    public void cancelAnimations() {
        if (null != fadeOutAnimation) {
            fadeOutAnimation.cancel();
            fadeOutAnimation = null;
        }
        if (null != fadeInAnimation) {
            fadeInAnimation.cancel();
            fadeInAnimation = null;
        }
    }

    /**
     * Uses newFee when it has entries and falls back to oldFee; with both null or empty the
     * returned builder is empty but never null.
     */
    public final SpannableStringBuilder buildFeeText(CarCardItemInfo item) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (item != null) {
            List<CarFeeEntity> carFeeEntities = null;
            List<CarFeeEntity> newFee = item.newFee;
            List<CarFeeEntity> oldFee = item.oldFee;
            if (newFee != null && newFee.size() > 0) {
                carFeeEntities = item.newFee;
            }
            List<CarFeeEntity> oldFeeEntities = null;
            if (oldFee != null && oldFee.size() > 0) {
                oldFeeEntities = item.oldFee;
            }

            if (carFeeEntities != null && carFeeEntities.size() > 0) {
                spannableStringBuilder.append(buildFeeSummary(carFeeEntities));
            } else if (oldFeeEntities != null && oldFeeEntities.size() > 0) {
                spannableStringBuilder.append(buildFeeSummary(oldFeeEntities));
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Joins the newPrice of every entry whose type is neither 1 nor 2, adding "+" after each one
     * except the last, and styles it per character; for example "¥1/min" and "¥0.5/km" become
     * "¥1/min + ¥0.5/km" with the digits and dots enlarged.
     */
    public final SpannableStringBuilder buildFeeSummary(List<CarFeeEntity> feeList) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        if (feeList != null && feeList.size() > 0) {
            for (int i = 0; i < feeList.size(); i++) {
                CarFeeEntity carFeeEntity = feeList.get(i);
                if (null == carFeeEntity) continue;
                int type = carFeeEntity.getType();
                List<CarFeeEntity> datas = new ArrayList<>();
                // Recollects the entries shown on the main line on every outer pass. The result is
                // the same each time, and a null entry in the list fails here even though the
                // outer loop skips it.
                for (int j = 0; j < feeList.size(); j++) {
                    if (feeList.get(j).getType() != 1 && feeList.get(j).getType() != 2) datas.add(feeList.get(j));
                }
                // Types 1 and 2 are left out of the main line; type 1 entries appear in
                // buildOtherFeeDetail instead.
                if (type == 1 || type == 2) continue;

                String feeContent = "";
                // The "+" is dropped only for the last entry shown on the main line.
                if (datas.get(datas.size() - 1) == carFeeEntity) {
                    // A null newPrice leaves feeContent empty, so that entry adds nothing, not
                    // even its "+".
                    if (carFeeEntity.getNewPrice() != null)
                        feeContent = carFeeEntity.getNewPrice().trim();
                } else {
                    if (carFeeEntity.getNewPrice() != null)
                        feeContent = carFeeEntity.getNewPrice().trim() + "+";
                }

                SpannableStringBuilder spannableStringContent = new SpannableStringBuilder();
                if (!TextUtils.isEmpty(feeContent) && feeContent.length() > 0) {
                    // Digits and dots get the fzLtChjw font at size 18; "+", "¥" and other
                    // characters get fzLtHjw at size 12, and every color depends on
                    // selectedItem.isSelected.
                    for (int k = 0; k < feeContent.length(); k++) {
                        if (Character.isDigit(feeContent.charAt(k)) || feeContent.charAt(k) == '.') {
                            SpannableStringBuilder spannableString = new SpannableStringBuilder();
                            spannableString.append(feeContent.charAt(k));
                            spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // This uses the adapter's selectedItem, not the item whose fees are
                            // being built; convert sets the two to the same item first.
                            if (selectedItem.isSelected) {
                                spannableString.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_02d644_size_18), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                spannableString.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_333333_size_18), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            spannableStringContent.append(spannableString);
                        } else {
                            if (feeContent.charAt(k) == '+') {
                                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                                // A plus is padded with spaces and the span covers all three
                                // characters; this also catches a "+" that is part of a price
                                // string.
                                spannableString.append(" " + feeContent.charAt(k) + " ");
                                spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtHjw), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                if (selectedItem.isSelected) {
                                    spannableString.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_02d644_size_12), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    spannableString.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_999999_size_12), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                spannableStringContent.append(spannableString);
                            } else if (feeContent.charAt(k) == '¥') {
                                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                                spannableString.append(feeContent.charAt(k));
                                spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtHjw), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                if (selectedItem.isSelected) {
                                    spannableString.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_02d644_size_12), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    spannableString.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_333333_size_12), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                spannableStringContent.append(spannableString);
                            } else {
                                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                                spannableString.append(feeContent.charAt(k));
                                spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtHjw), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                if (selectedItem.isSelected) {
                                    spannableString.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_02d644_size_12), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    spannableString.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_333333_size_12), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                spannableStringContent.append(spannableString);
                            }
                        }

                    }
                }
                spannableStringBuilder.append(spannableStringContent);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Uses the same newFee-then-oldFee choice as buildFeeText, so both texts describe the same
     * list; the builder is empty but never null when neither list has entries.
     */
    public final SpannableStringBuilder buildOtherFeeText(CarCardItemInfo item) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (item != null) {
            List<CarFeeEntity> carFeeEntities = null;
            List<CarFeeEntity> newFee = item.newFee;
            List<CarFeeEntity> oldFee = item.oldFee;
            if (newFee != null && newFee.size() > 0) {
                carFeeEntities = item.newFee;
            }
            List<CarFeeEntity> oldFeeEntities = null;
            if (oldFee != null && oldFee.size() > 0) {
                oldFeeEntities = item.oldFee;
            }

            if (carFeeEntities != null && carFeeEntities.size() > 0) {
                spannableStringBuilder.append(buildOtherFeeDetail(carFeeEntities));
            } else if (oldFeeEntities != null && oldFeeEntities.size() > 0) {
                spannableStringBuilder.append(buildOtherFeeDetail(oldFeeEntities));
            }

        }
        return spannableStringBuilder;
    }

    /**
     * Only type 1 entries are used, each written as header, price and unit with no separator,
     * nulls read as empty; for example "Night fee ", "10" and "/h" give "Night fee 10/h", and
     * several type 1 entries run together.
     */
    public final SpannableStringBuilder buildOtherFeeDetail(List<CarFeeEntity> carFeeEntities) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (carFeeEntities != null && carFeeEntities.size() > 0) {
            for (int i = 0; i < carFeeEntities.size(); i++) {
                CarFeeEntity carFeeEntity = carFeeEntities.get(i);
                if (null == carFeeEntity) continue;
                String feeName = carFeeEntity.getHeader() == null ? "" : carFeeEntity.getHeader();
                String feeContent = carFeeEntity.getPrice() == null ? "" : carFeeEntity.getPrice();
                String feeUnit = carFeeEntity.getUnit() == null ? "" : carFeeEntity.getUnit();
                if (carFeeEntity.getType() == 1) {
                    spannableStringBuilder.append(feeName);
                    spannableStringBuilder.append(new SpannableStringBuilder(feeContent));
                    spannableStringBuilder.append(feeUnit);
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * The values are read when travel cards are next bound, so views already bound keep their old
     * state until then.
     */
    public void setChangeAllowedAndHint(boolean isChangeAllowed, String carTypeId) {
        this.isChangeAllowed = isChangeAllowed;
        this.carTypeId = carTypeId;
    }

    /**
     * Stores the memo of the last type 1 entry that has one and makes the icon visible. The icon
     * is hidden and memo cleared first, so both stay that way when no entry matches.
     */
    public final void showMemo(CarCardItemInfo item, View view) {
        // Prefers newFee and falls back to oldFee; when both are empty the list stays empty and
        // the loop below does not run.
        List<CarFeeEntity> carFeeEntities = new ArrayList<>();
        if (item != null) {

            List<CarFeeEntity> newFee = item.newFee;
            List<CarFeeEntity> oldFee = item.oldFee;
            if (newFee != null && newFee.size() > 0) {
                carFeeEntities = item.newFee;
            } else {
                if (oldFee != null && oldFee.size() > 0) {
                    carFeeEntities = item.oldFee;
                }
            }

            // These resets run only for a non-null item, so with a null item memo and the icon
            // keep their previous state.
            memo = "";
            view.setVisibility(View.GONE);
            for (int i = 0; i < carFeeEntities.size(); i++) {
                if (carFeeEntities.get(i).getType() == 1 && carFeeEntities.get(i).getMemo() != null && !TextUtils.isEmpty(carFeeEntities.get(i).getMemo())) {
                    memo = carFeeEntities.get(i).getMemo();
                    if (view.getVisibility() == View.GONE) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }


        }

    }

    /**
     * Builds "title vip" with the title in markBlackItalic; for "Car" and "VIP" the text is "Car
     * VIP", with 0 to 3 italic, the space at 3 to 4 in the size 13 style and 4 to 7 in the size 9
     * style; with an empty vip the trailing space takes the size 9 style.
     */
    public final SpannableString buildTitleSpan(String title, String vip) {
        if (title == null) title = "";
        if (vip == null) vip = "";
        String txt = title + " " + vip;
        SpannableString spanText = new SpannableString(txt);
        int tl = title.length();
        int vl = tl + 1;
        if (txt.length() > vl) {
            spanText.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, tl, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new TextAppearanceSpan(activity, R.style.style_82919b_size_13), tl, vl, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new TextAppearanceSpan(activity, R.style.style_778690_size_9), vl, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spanText.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, tl, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new TextAppearanceSpan(activity, R.style.style_778690_size_9), tl, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }

    /**
     * statue selects the green styles when true and the dark gray ones when false; the first
     * character gets size 12 in fzLtHjw and the rest size 18 in fzLtChjw, so the string must not
     * be empty.
     */
    public final SpannableString buildPriceSpan(String priceStr, boolean statue) {
        //设置起步价 自定义字体
        SpannableString sp = new SpannableString(priceStr);
        final int DollaTag = 1;
        final int NumTag = priceStr.length();

        if (statue) {
            sp.setSpan(new TextAppearanceSpan(activity, R.style.style_02d644_size_12), 0, DollaTag, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new TextAppearanceSpan(activity, R.style.style_02d644_size_18), DollaTag, NumTag, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sp.setSpan(new TextAppearanceSpan(activity, R.style.style_333333_size_12), 0, DollaTag, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new TextAppearanceSpan(activity, R.style.style_333333_size_18), DollaTag, NumTag, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sp.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtHjw), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), DollaTag, NumTag, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * A string switch throws on null, so callers check the card type first; "1", "2" and "3" have
     * their own images, any other value uses the number-subscribe pair, and state picks the
     * selected or unselected image.
     */
    public final int getOrderIconRes(String carType, boolean state) {
        int icon;
        switch (carType) {
            case "1"://时长
                icon = state ? R.drawable.place_order_time_select : R.drawable.place_order_time_no_select;
                break;
            case "2"://计次
                icon = state ? R.drawable.place_order_number_select : R.drawable.place_order_number_no_select;
                break;
            case "3":
                icon = state ? R.drawable.place_order_time_subscribe_select : R.drawable.place_order_time_subscribe_no_select;
                break;
            default:
                icon = state ? R.drawable.place_order_number_subscribe_select : R.drawable.place_order_number_subscribe_no_select;
                break;
        }
        return icon;
    }

    /**
     * Formats the value into the yugu_price string, styles the first two characters and the part
     * from the first yuan string to the end at size 13, and sets the span between them in
     * markBlackItalic; it relies on the yuan text appearing at or after index 2.
     */
    public final SpannableString buildYuguPriceSpan(String memo) {
        memo = activity.getString(R.string.yugu_price, memo);
        int length = memo.length();
        int yuanIndex = memo.indexOf(ResourceUtils.getString(R.string.yuan));

        SpannableString sp = new SpannableString(memo);
        sp.setSpan(new TextAppearanceSpan(activity, R.style.style_82919b_size_13), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 2, yuanIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(activity, R.style.style_82919b_size_13), yuanIndex, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Inflates the memo popup over the window's decor view, measures it with unspecified specs,
     * and anchors it above the given view.
     */
    public final void showPriceMemo(View view, String memo) {
        PopupBuilder popupBuilder = new PopupBuilder();
        popupBuilder.inflateIn(activity, R.layout.dialog_price_memo, activity.getWindow().getDecorView());
        View MemoView = popupBuilder.getContentView();
        TextView priceMessageTipsTv = (TextView) MemoView.findViewById(R.id.price_message_tips_tv);
        priceMessageTipsTv.setText(memo);
        MemoView.measure(0, 0);
        int height = MemoView.getMeasuredHeight();
        int width = MemoView.getMeasuredWidth();

        int[] popViewLocation = new int[2];
        MemoView.getLocationOnScreen(popViewLocation);
        // The x offset is the content's screen x minus half its width plus 8dp, and the y offset
        // is minus (16dp plus height); for example with width 200px, height 100px and 3px per dp
        // this gives x minus 76 and y minus 148.
        popupBuilder.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .anchorWithOffset(view, popViewLocation[0] - width / 2 + DisplayUtils.dpToPxInt(8), -(DisplayUtils.dpToPxInt(16) + height), 0)
                .setOutsideTouchable(true)
                .setAnimationStyle2(R.style.Animation_toast_uptodown)
                .setFocusable(true).setDimBackground(false).show();
    }

    /**
     * Gathers display strings from the user card and the travel card and reports either a change
     * or a lookup event; it returns without reporting when either card or the activity is null.
     */
    public void showTravelCardDetail(CarCardItemInfo item, boolean isFormLookup) {
        UocUserCardBean userCardBean = item.uocUserCard;
        TravelCardBean travelCardBean = item.carCard;
        if (userCardBean == null)
            return;
        if (travelCardBean == null)
            return;
        if (activity == null)
            return;
        String cardType = "";
        String cardAmount = "";
        String cardName = "";
        String cardCity = "";
        String cardLavelTime = "";
        String cardMileage = "";
        String cardLimit = "";
        String cardDate = "";
        String cardCarType = "";

        String cardId = travelCardBean.getCardId();
        String userCardId = userCardBean.getUserCardId();
        int uocUserCardType = userCardBean.getCardType();
        // Type 1 reports remaining minutes and type 2 remaining uses; any other type leaves the
        // type and remaining text empty.
        switch (uocUserCardType) {
            case 1://时长计费
                cardType = activity.getString(R.string.travel_card_bill_time_text);
                cardLavelTime = String.format(ResourceUtils.getString(R.string.trip_card_time_text), userCardBean.getRemainderUseMinutes());
                break;
            case 2://计次计费
                cardType = activity.getString(R.string.travel_card_bill_count_text);
                cardLavelTime = String.format(ResourceUtils.getString(R.string.trip_card_count), userCardBean.getRemainderUseCount());

                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(userCardBean.getCardAmount()))
            cardAmount = userCardBean.getCardAmount();
        if (!TextUtils.isEmpty(userCardBean.getCityName()))
            cardCity = userCardBean.getCityName();
        int isDeposit = userCardBean.getIsFreeDeposit();
        // A value of 0 reports the not-free-deposit text; any other value reports the free-deposit
        // text.
        if (isDeposit == 0) {
            //不免押
            cardName = activity.getString(R.string.travel_card_bill_not_freeDeposit_text);
        } else {
            //免押
            cardName = activity.getString(R.string.travel_card_bill_freeDeposit_text);
        }

        int useMileage = userCardBean.getMileage();
        // -1 and 0 map to their own strings; any other value is reported as a number followed by
        // "km", for example 120 becomes "120km".
        switch (useMileage) {
            case -1:
                cardMileage = activity.getString(R.string.travel_card_mileage_text);
                break;
            case 0:
                cardMileage = activity.getString(R.string.travel_card_not_mileage_text_str);
                break;
            default:
                cardMileage = userCardBean.getMileage() + "km";
                break;
        }

        long useTime = userCardBean.getEndTime();
        // The end time is formatted by TimeUtils and appended to the useful-until prefix.
        cardDate = activity.getString(R.string.str_userful_time_to) + TimeUtils.formatTime(useTime);


        int limitDay = userCardBean.getIsSpecialDay();
        // 0 reports the no-limit text; any other value reports the limited text.
        if (limitDay == 0) {
            //不限制
            cardLimit = activity.getString(R.string.travel_card_list_not_limit_text_str);
        } else {
            //限制
            cardLimit = activity.getString(R.string.travel_card_list_limit_text_str);
        }

        cardCarType = userCardBean.getCardTypeNames();

        // The change-card click passes false and the detail-link click passes true, choosing which
        // event is reported with the same fields.
        if (!isFormLookup) {
            RentalEventReporter.getInstance().reportConfirmOrderChangeTravelCard(userCardId, cardAmount, cardType, cardId, cardName, cardCity, cardMileage, cardDate, cardLimit, cardCarType, cardLavelTime);
        } else {
            RentalEventReporter.getInstance().reportConfirmOrderLookupTravelCard(userCardId, cardAmount, cardType, cardId, cardName, cardCity, cardMileage, cardDate, cardLimit, cardCarType, cardLavelTime);
        }

    }

    /**
     * A null text gives an empty builder; each digit gets fzLtChjw and, when status is true,
     * style_white_size_18, otherwise style_white_size_70_18, while other characters are appended
     * unstyled, so in "3 left" only "3" is restyled.
     */
    public final SpannableStringBuilder buildDigitSpans(String txt, boolean status) {
        SpannableStringBuilder sbu = new SpannableStringBuilder();
        if (txt == null) return sbu;
        for (int i = 0; i < txt.length(); i++) {
            char c = txt.charAt(i);
            if (Character.isDigit(c)) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder(String.valueOf(c));
                if (status)
                    spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_white_size_18), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                else
                    spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_white_size_70_18), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sbu.append(spannableString);
            } else {
                sbu.append(c);
            }
        }
        return sbu;
    }

    /**
     * Null or empty texts become "" before being put into the pair; a new dialog is created on
     * every call and stored in freeTipsDialog.
     */
    public void showFreeTipsDialog(String text1, String text2) {
        StringPair stringPair = new StringPair();
        if (TextUtils.isEmpty(text1)) text1 = "";
        if (TextUtils.isEmpty(text2)) text2 = "";
        stringPair.setFirst(text1);
        stringPair.setSecond(text2);

        freeTipsDialog = new PlaceOrderFreeTipsDailog(activity, stringPair);
        freeTipsDialog.setListener(new PlaceOrderFreeTipsDailog.CloseListener() {
            @Override
            public void onClick() {
                // Dismisses the dialog held in the field at click time, which is the latest one
                // shown.
                freeTipsDialog.dismiss();
            }
        });
        freeTipsDialog.show();
    }
}
