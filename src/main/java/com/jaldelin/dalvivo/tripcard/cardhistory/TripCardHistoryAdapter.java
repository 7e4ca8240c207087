/*
 * Turns each MyTripCard into a list row. Digits and the ¥ sign in the card name get a special
 * typeface. A company row appears only when a preference switch is on and the card names a
 * company. The transfer status can carry a tip icon that opens a popup. The rule section toggles
 * open or closed and reports expansions. A use-history link opens TripCardUseHistoryActivity for
 * the card. onCreateViewHolder records the RecyclerView parent so the popup layout can be inflated
 * against it.
 */
package com.jaldelin.dalvivo.tripcard.cardhistory;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.tripcard.usehistory.TripCardUseHistoryActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.AppPrefs;
import app.common.CustomTypefaceSpan;
import app.common.RentalEventReporter;
import app.common.TypefaceHolder;

public class TripCardHistoryAdapter extends MyBaseAdapterRecyclerView<MyTripCard, TripCardHistoryAdapter.ViewHolder> {
    /**
     * Parent last passed to onCreateViewHolder; null until the first holder is created, and used
     * only as the inflate parent for the popup.
     */
    public ViewGroup parent;

    public TripCardHistoryAdapter(List<MyTripCard> datas) {
        super(datas);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_buy_card_time)
        public TypefaceTextView mTvBuyCardTime;
        @BindView(R.id.tv_status)
        public TypefaceTextView mTvStatus;
        @BindView(R.id.iv_status_icon)
        public ImageView mIvStatusIcon;
        @BindView(R.id.tv_suit_business)
        public TypefaceTextView mTvSuitBusiness;
        @BindView(R.id.lin_suit_business)
        public LinearLayout mLinSuitBusiness;
        @BindView(R.id.tv_card_name)
        public TypefaceTextView mTvCardName;
        @BindView(R.id.tv_card_info)
        public TypefaceTextView mTvCardInfo;
        @BindView(R.id.iv_arrow)
        public ImageView mIvArrow;
        @BindView(R.id.lin_rule)
        public LinearLayout mLinRule;
        @BindView(R.id.tv_use_instructions)
        public TypefaceTextView mTvUseInstructions;
        @BindView(R.id.tv_effective_time)
        public TypefaceTextView mTvEffectiveTime;
        @BindView(R.id.tv_applicable_conditions)
        public TypefaceTextView mTvApplicableConditions;
        @BindView(R.id.lin_more)
        public LinearLayout mLinMore;
        @BindView(R.id.lin_root)
        public LinearLayout mLinRoot;

        @BindView(R.id.lin_use_history)
        public View mLinUseHistory;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Inflating with a null parent drops the root layout's params, so onBindViewHolder sets
        // them on each bind.
        View view = getInflater().inflate(R.layout.item_trip_card_history, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Full width and content height are applied on every bind because the row was inflated
        // without a parent.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(params);

        MyTripCard item = getItem(position);

        String cardName = item.getCardName();
        // An empty name clears the text, so a recycled row doesn't keep the previous card's name.
        if (!TextUtils.isEmpty(cardName)) {
            //出行卡名称数字高亮
            SpannableStringBuilder CardNameString = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(cardName)) {
                if (cardName.length() > 0) {
                    // Walks the name one character at a time; for "Pass 30", only '3' and '0' are
                    // wrapped in their own span and the other characters are appended plain.
                    for (int i = 0; i < cardName.length(); i++) {
                        char c = cardName.charAt(i);
                        if (Character.isDigit(c) || "¥".equals(String.valueOf(c))) {
                            SpannableStringBuilder b = new SpannableStringBuilder();
                            b.append(c);
                            // The span covers just the single character at index 0 to 1 of the
                            // one-character builder.
                            b.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            CardNameString.append(b);
                        } else {
                            CardNameString.append(c);
                        }

                    }

                }
            }
            holder.mTvCardName.setText(CardNameString);

        }else {
            holder.mTvCardName.setText("");
        }
        // The company row needs both the preference switch and a non-empty company; otherwise it
        // is hidden, which also resets recycled rows.
        if (AppPrefs.isGcSwitch() && !TextUtils.isEmpty(item.getLimitCompany())) {
            holder.mLinSuitBusiness.setVisibility(View.VISIBLE);
            holder.mTvSuitBusiness.setText(item.getLimitCompany());

        } else {
            holder.mLinSuitBusiness.setVisibility(View.GONE);

        }
        holder.mTvBuyCardTime.setText(item.getBuyDate());
        // The use_history string resource is a format pattern filled with the card's limit.
        String limitWord = String.format(ResourceUtils.getString(R.string.use_history), item.getLimit());
        holder.mTvCardInfo.setText(limitWord);
        // No transfer text hides both the status and the icon; with transfer text the status
        // shows, and the icon shows only if a transfer description exists to fill the popup.
        if (TextUtils.isEmpty(item.getTransfer())) {
            holder.mTvStatus.setVisibility(View.GONE);
            holder.mIvStatusIcon.setVisibility(View.GONE);

        } else {
            holder.mTvStatus.setVisibility(View.VISIBLE);
            holder.mIvStatusIcon.setVisibility(View.VISIBLE);
            holder.mTvStatus.setText(item.getTransfer());
            if (TextUtils.isEmpty(item.getTransferDesc())) {
                holder.mIvStatusIcon.setVisibility(View.GONE);
            } else {
                holder.mIvStatusIcon.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are reattached on every bind and capture this bind's item and holder, so a
        // recycled row acts on its current card.
        holder.mLinRule.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Toggles on the section's current visibility; only the expanding branch reports
                // an event.
                if (holder.mLinMore.getVisibility() == View.VISIBLE) {
                    holder.mLinMore.setVisibility(View.GONE);
                    holder.mIvArrow.setImageResource(R.drawable.icon_card_arrow3);


                } else {
                    holder.mLinMore.setVisibility(View.VISIBLE);
                    holder.mIvArrow.setImageResource(R.drawable.icon_card_arrow4);

                    int mileage = item.getMileage();
                    String mile = "";
                    // Mileage -1 and 0 each map to a fixed label; any other value becomes "<n>km",
                    // so 120 gives "120km".
                    if (mileage == -1) {
                        mile = "不限里程";
                    } else if (mileage == 0) {
                        mile = "不含里程";
                    } else {
                        mile = item.getMileage() + "km";
                    }
                    // Card type 1 picks one label and any other value the other; the card id
                    // prefers cardId over carCardId, the reverse of the activity's exposure
                    // report; the amount prefers totalAmount and falls back to cardAmount.
                    RentalEventReporter.getInstance().trackCardRuleExpand(item.getCarCardType() == 1 ? "时长卡" : "次卡",
                            !TextUtils.isEmpty(item.getCardId()) ? item.getCardId() : item.getCarCardId(),
                            item.getUserCardId(),
                            (!TextUtils.isEmpty(item.getTotalAmount())) ? item.getTotalAmount() : item.getCardAmount(),
                            item.getIsFreeDeposit() == 0 ? "不可免押" : "可免押",
                            item.getCityName(),
                            mile,
                            item.getValidityDesc(),
                            item.getIsSpecialDay() == 1 ? "节假日可用" : "节假日不可用",
                            item.getCarTypeNames());

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.mLinUseHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TripCardUseHistoryActivity.class);
                // The target screen receives the user card id under the "bundle_data" key.
                intent.putExtra("bundle_data", item.getUserCardId());
                getContext().startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.mTvUseInstructions.setText(item.getDirections());
        holder.mTvEffectiveTime.setText(item.getValidityDesc());
        holder.mTvApplicableConditions.setText(String.format(ResourceUtils.getString(R.string.applicable_car), item.getCarTypeNames()));
        holder.mIvStatusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                int height = v.getHeight();
                int[] location = new int[2];
                v.getLocationInWindow(location);
                // Inflating against the stored parent with attach set to false lets the popup
                // root's layout params resolve without adding it to the list.
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_trip_card, getParent2(TripCardHistoryAdapter.this), false);
                ((TextView) inflate.findViewById(R.id.tv_content)).setText(item.getTransferDesc());
                // -2 is WRAP_CONTENT for both width and height; the final true makes the popup
                // focusable.
                final PopupWindow pop = new PopupWindow(inflate, -2, -2, true);
                pop.setTouchable(true);
                pop.setOutsideTouchable(true);
                // A background drawable, even one with no bitmap, lets the outside-touch setting
                // dismiss the popup on older Android versions.
                pop.setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), (Bitmap) null));
                // Offsets are raw pixels: x is shifted left by 375, and y by the icon height plus
                // 132, so a 60px icon gives a y offset of -192, placing the popup above the icon.
                pop.showAsDropDown(v, -375, -height - 132);
                int mileage = item.getMileage();
                String mile = "";
                if (mileage == -1) {
                    mile = "不限里程";
                } else if (mileage == 0) {
                    mile = "不含里程";
                } else {
                    mile = item.getMileage() + "km";
                }
                // Same fields and fallbacks as the rule-expand report, plus the phone number.
                RentalEventReporter.getInstance().trackTransferTipClick(item.getCarCardType() == 1 ? "时长卡" : "次卡",
                        !TextUtils.isEmpty(item.getCardId()) ? item.getCardId() : item.getCarCardId(),
                        item.getUserCardId(),
                        item.getPhoneNo(),
                        (!TextUtils.isEmpty(item.getTotalAmount())) ? item.getTotalAmount() : item.getCardAmount(),
                        item.getIsFreeDeposit() == 0 ? "不可免押" : "可免押",
                        item.getCityName(),
                        mile,
                        item.getValidityDesc(),
                        item.getIsSpecialDay() == 1 ? "节假日可用" : "节假日不可用",
                        item.getCarTypeNames());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Static accessor that lets the anonymous click listener reach the stored parent.
     */
    public static ViewGroup getParent2(TripCardHistoryAdapter adapter) {
        return adapter.parent;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved before delegating, so the popup has a parent for inflation once any holder exists.
        this.parent = parent;
        return super.onCreateViewHolder(parent, viewType);
    }
}
