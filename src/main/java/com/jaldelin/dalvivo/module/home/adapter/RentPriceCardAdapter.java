/*
 * Renders rental price options using two row layouts: travel-card rows and activity-price rows.
 * Each item goes to one layout or the other based on isTravelCard(). The constructor registers
 * both delegates with the multi-type base adapter, which asks each one whether it handles a given
 * item. Rows only display the items' isSelected flags and never change them. On travel-card rows,
 * a link opens the card's rule page in a WebActivity, and a change link starts the card-selection
 * screen using fields from the shared confirm-order model. Long card descriptions collapse to one
 * line behind an expand/collapse toggle. The digit helpers build spannable text in which each
 * digit gets its own typeface and text-appearance spans.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.DailyRentActivityPriceInfo;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.module.home.model.RZTravelCardInfo;
import com.jaldelin.dalvivo.module.selectcard.activity.SelectTravelCardNewActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.AppPrefs;
import app.common.CustomTypefaceSpan;
import app.common.DisplayUtils;
import app.common.TextLayoutUtils;
import app.common.TypefaceHolder;

public class RentPriceCardAdapter extends RecycleViewMultiItemTypeAdapter<DailyRentActivityPriceInfo> {

    /**
     * Read only when the change-card link is tapped, so it must be non-null by then.
     */
    public IMMConfirmOrderModel confirmOrderModel;
    /**
     * Kept as an Activity so it can start the card-selection screen and read dimension resources.
     */
    public Activity activity;

    public RentPriceCardAdapter(Activity context,List<DailyRentActivityPriceInfo> datas,IMMConfirmOrderModel confirmOrderModel) {
        super(context, datas);
        this.activity = context;
        this.confirmOrderModel = confirmOrderModel;
        // The two delegates' predicates are exact opposites, so each item matches exactly one of
        // them whichever is registered first.
        addTravelCardDelegate();
        addActivityPriceDelegate();
    }

    public final void addActivityPriceDelegate() {
        addItemViewDelegate(new ItemViewDelegate<DailyRentActivityPriceInfo>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.rz_activity_card_item;
            }

            @Override
            public boolean isForViewType(DailyRentActivityPriceInfo item, int position) {
                // Every item that is not a travel card is drawn with the activity-price layout.
                return item.isTravelCard() ? false : true;
            }

            @Override
            public void convert(ViewHolder holder, final DailyRentActivityPriceInfo info, final int position) {
                // These casts require the layout to declare these ids with these view types.
                RelativeLayout rl_card = (RelativeLayout) holder.getView(R.id.rl_card);
                TypefaceTextView tv_activity_name = (TypefaceTextView) holder.getView(R.id.tv_activity_name);
                TypefaceTextView tv_price_rmb = (TypefaceTextView) holder.getView(R.id.tv_price_rmb);
                TypefaceTextView tv_price = (TypefaceTextView) holder.getView(R.id.tv_price);
                TypefaceTextView tv_price_unit = (TypefaceTextView) holder.getView(R.id.tv_price_unit);
                TypefaceTextView tv_content_desc = (TypefaceTextView) holder.getView(R.id.tv_content_desc);
                ImageView iv_content_line = (ImageView) holder.getView(R.id.iv_content_line);
                // When info is null the row is left exactly as it was last bound.
                if (info != null) {
                    // The card and all three price views share one selected state, so their
                    // state-based drawables and colors switch together.
                    if (info.isSelected) {
                        rl_card.setSelected(true);
                        tv_price_rmb.setSelected(true);
                        tv_price.setSelected(true);
                        tv_price_unit.setSelected(true);
                    } else {
                        rl_card.setSelected(false);
                        tv_price_rmb.setSelected(false);
                        tv_price.setSelected(false);
                        tv_price_unit.setSelected(false);
                    }
                    tv_activity_name.setText(info.getActivityIntroduc());
                    if (!TextUtils.isEmpty(info.getShowDesc())) {
                        tv_content_desc.setText(info.getShowDesc());
                        iv_content_line.setVisibility(View.VISIBLE);
                    } else {
                        // When the description is empty, the divider is hidden and the
                        // description text is cleared.
                        tv_content_desc.setText("");
                        iv_content_line.setVisibility(View.GONE);
                    }

                    String dailyPrice = String.format(mContext.getString(R.string.str_RMB1), info.getDailyAvgPrice());

                    String avgPrice = info.getDailyAvgPriceNew();

                    // Only the new average price is written here. When it is null the view is
                    // blanked; the currency and unit views keep their layout text.
                    tv_price.setText(avgPrice == null ? "" : avgPrice);
                }
            }
        });
    }

    public final void addTravelCardDelegate() {
        addItemViewDelegate(new ItemViewDelegate<DailyRentActivityPriceInfo>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.fs_price_card_travelcard_item;
            }

            @Override
            public boolean isForViewType(DailyRentActivityPriceInfo item, int position) {
                return item.isTravelCard();
            }

            @Override
            public void convert(final ViewHolder holder, final DailyRentActivityPriceInfo info, int position) {
                // A row with no travel-card info returns before binding anything, so it keeps
                // whatever a recycled view last showed.
                RZTravelCardInfo travelCardInfo = info.getTravelCardInfo();
                if (travelCardInfo == null) {
                    return;
                }

                if (info.isSelected) {
                    holder.setSelect(R.id.rl_card_travel,true);
                    // The background depends on both the card type and the selection state; see
                    // getOrderIconRes.
                    holder.setBackgroundRes(R.id.rl_card_travel,getOrderIconRes(travelCardInfo.getCardType(), true));
                    holder.setTextColor(R.id.tv_title_travel, ResourceUtils.getColor(R.color.white));
                    holder.setTextColor(R.id.tv_travel_card_info_travel, ResourceUtils.getColor(R.color.white));

                }else {
                    holder.setSelect(R.id.rl_card_travel,false);
                    holder.setBackgroundRes(R.id.rl_card_travel,getOrderIconRes(travelCardInfo.getCardType(), false));
                    holder.setTextColor(R.id.tv_title_travel, ResourceUtils.getColor(R.color.nB2FFFFFF));
                    holder.setTextColor(R.id.tv_travel_card_info_travel, ResourceUtils.getColor(R.color.nB2FFFFFF));

                }

                // Empty titles are written as "" so a recycled row does not keep another card's
                // title.
                if (!TextUtils.isEmpty(travelCardInfo.getCardTitle())) {
                    holder.setText(R.id.tv_title_travel,travelCardInfo.getCardTitle());
                } else {
                    holder.setText(R.id.tv_title_travel, "");
                }

                if (!TextUtils.isEmpty(travelCardInfo.getHoldDesc())) {
                    // Digits in the hold description are styled by buildWhiteDigits, and their
                    // appearance follows the row's selection.
                    holder.setText(R.id.tv_travel_card_info_travel,buildWhiteDigits(travelCardInfo.getHoldDesc(),info.isSelected));
                } else {
                    holder.setText(R.id.tv_travel_card_info_travel, "");
                }

                // The URL is captured at bind time and passed to WebActivity under the "url"
                // extra.
                final String ruleUrl = travelCardInfo.getRuleUrl();
                holder.setOnClickListener(R.id.tv_ActivityLink_travel, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", ruleUrl);
                        mContext.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

                // The change link is visible only when more than one card is available, for
                // example 2 cards but not 1. Its listener is attached either way.
                holder.setVisible(R.id.ll_changeTravelCard_travel,travelCardInfo.getCardSize() > 1);
                holder.setOnClickListener(R.id.ll_changeTravelCard_travel, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // Passes this row's car type, car, pickup parking, start and end time and
                        // company, together with the order model's continue-rent order id, card id
                        // and continue-rent flag and the selected city code.
                        SelectTravelCardNewActivity.toInstance(activity, 6, confirmOrderModel.continueRentOrderId, info.getCarTypeId(), info.getCarId(), info.getTakeParkingId(), info.getStartTime(), info.getEndTime(), confirmOrderModel.dailyCarCardId, info.getCompanyId(), 110, true, AppPrefs.getCityCodeSelect(), confirmOrderModel.isContinueRent, false, "");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

                holder.setText(R.id.tv_day_rule_travel, travelCardInfo.getDateLimit());
                holder.setText(R.id.tv_day_rule_des, travelCardInfo.getRuleLimit());
                final TextView tv_ActivityRules = holder.getView(R.id.tv_ActivityRules);
                // The arrow is hidden first and shown again only if the text needs collapsing,
                // because a recycled row may still have it visible.
                holder.setVisible(R.id.lin_arrow,false);
                int maxWidth = activity.getResources().getDimensionPixelSize(R.dimen.dimen_184_dip);
                holder.setText(R.id.tv_ActivityRules, travelCardInfo.getTravelCardDesc());
                // The text must be set before this call because the line count is measured from
                // the view's current text at maxWidth.
                int row = TextLayoutUtils.getLimitedLineCount(tv_ActivityRules, maxWidth);
                // For example, a measured count of 2 lines means the text should be collapsed.
                boolean shouExpand = row > 1;
                holder.setVisible(R.id.iv_activitycontent_travel, !TextUtils.isEmpty(travelCardInfo.getTravelCardDesc()));
                // An explicit newline also forces the collapsed mode, even when the measurement
                // reported a single line.
                shouExpand = (!TextUtils.isEmpty(travelCardInfo.getTravelCardDesc()) && travelCardInfo.getTravelCardDesc().contains("\n")) || shouExpand;
                if (shouExpand) {
                    // Collapsed state: one line ending in an ellipsis, with the arrow shown in its
                    // "expand" form.
                    tv_ActivityRules.setSingleLine(true);
                    tv_ActivityRules.setEllipsize(TextUtils.TruncateAt.END);
                    holder.setVisible(R.id.lin_arrow,true);
                    holder.setText(R.id.tv_expend,ResourceUtils.getString(R.string.sobot_notice_expand));
                    holder.setImageResource(R.id.iv_arrow,R.drawable.travel_card_expend);
                } else {

                    // Short text is shown multi-line with no toggle.
                    tv_ActivityRules.setSingleLine(false);
                    holder.setVisible(R.id.lin_arrow,false);
                }
                holder.setOnClickListener(R.id.lin_arrow, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The current state is read from the view itself: a line count of 1 means
                        // collapsed, so the tap expands the text. Any other count collapses it
                        // back to one line.
                        if (tv_ActivityRules.getLineCount() == 1) {
                            tv_ActivityRules.setSingleLine(false);
                            holder.setText(R.id.tv_expend, ResourceUtils.getString(R.string.sobot_notice_collapse));
                            holder.setImageResource(R.id.iv_arrow,R.drawable.travel_card_close);
                        } else {
                            tv_ActivityRules.setSingleLine(true);
                            holder.setText(R.id.tv_expend,ResourceUtils.getString(R.string.sobot_notice_expand));
                            holder.setImageResource(R.id.iv_arrow,R.drawable.travel_card_expend);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
    }

    /**
     * Walks the string one character at a time. Each digit becomes its own span carrying the
     * custom typeface plus a text appearance chosen by isSeleted, and every other character is
     * appended unstyled. A null string gives an empty builder. For example, "2 days" yields "2"
     * styled and " days" plain.
     */
    public final SpannableStringBuilder buildColoredDigits(String str,boolean isSeleted) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (str == null) return ssb;

        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (Character.isDigit(ch)) {
                String digit = String.valueOf(ch);
                SpannableStringBuilder digitSsb = new SpannableStringBuilder(digit);

                // 1. 设置字体
                Typeface typeface = TypefaceHolder.fzLtChjw;

                // The exclusive-exclusive flag stops this span from growing over text inserted at
                // its edges.
                digitSsb.setSpan(new CustomTypefaceSpan(typeface), 0, digit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 2. 设置字号和颜色
                if (isSeleted) {
                    digitSsb.setSpan(new TextAppearanceSpan(mContext, R.style.style_02d644_size_18), 0, digit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    digitSsb.setSpan(new TextAppearanceSpan(mContext, R.style.style_333333_size_18), 0, digit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }

                ssb.append(digitSsb);
            } else {
                ssb.append(Character.toString(ch));
            }
        }

        return ssb;
    }

    /**
     * Uses the same character walk as buildColoredDigits, but applies the text appearance before
     * the typeface. The span end is fixed at 1 because each digit is a single character.
     */
    public final SpannableStringBuilder buildWhiteDigits(String str,boolean isSeleted) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (str == null) return ssb;

        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (Character.isDigit(ch)) {
                SpannableStringBuilder digitSsb = new SpannableStringBuilder(String.valueOf(ch));

                // 1. 设置字号和颜色
                if (isSeleted) {
                    digitSsb.setSpan(new TextAppearanceSpan(mContext, R.style.style_white_size_18), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }else {
                    digitSsb.setSpan(new TextAppearanceSpan(mContext, R.style.style_white_size_70_18), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }

                // 2. 设置字体
                Typeface typeface = TypefaceHolder.fzLtChjw;
                digitSsb.setSpan(new CustomTypefaceSpan(typeface), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ssb.append(digitSsb);
            } else {
                ssb.append(Character.toString(ch));
            }
        }

        return ssb;
    }

    /**
     * Maps card types 1, 2 and 3 to their own drawable pairs; every other value, including 0 or a
     * negative number, falls through to the default pair. For example, type 2 with a selected row
     * returns place_order_number_select.
     */
    public final int getOrderIconRes(int cardType,boolean isSelect) {
        int res;
        switch (cardType) {
            case 1:
                res = isSelect ? R.drawable.place_order_time_select : R.drawable.place_order_time_no_select;
                break;
            case 2:
                res = isSelect ? R.drawable.place_order_number_select : R.drawable.place_order_number_no_select;
                break;
            case 3:
                res = isSelect ? R.drawable.place_order_time_subscribe_select : R.drawable.place_order_time_subscribe_no_select;
                break;
            default:
                res = isSelect ? R.drawable.place_order_number_subscribe_select : R.drawable.place_order_number_subscribe_no_select;
                break;
        }
        return res;
    }
}
