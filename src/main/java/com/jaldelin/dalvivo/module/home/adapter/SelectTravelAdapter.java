/*
 * Fills a list of travel cards for selection, with an optional first row that stands for using no
 * card. getView builds a fresh row on every call, marks the card whose user card id equals
 * selectedUserCardId, and greys out unusable cards while hiding their selection mark. Tapping a
 * row's details area toggles its conditions panel, stores the card back into the list through
 * updateCard, and reports it to the registered listener.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.SelectTravelCardBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.AppPrefs;

public class SelectTravelAdapter extends BaseMyAdapter<SelectTravelCardBean> {

    public RotateAnimation rotateAnimation;
    public String keyword = "";
    public String sortType = "1";
    /**
     * When true, position 0 is drawn as the no-card header, so the bean stored at index 0 is never
     * rendered as a card.
     */
    public boolean showUnusedHeader = true;
    public Context context;
    /**
     * The empty string or "-1" means no card is chosen, which shows the header as selected. It
     * must not be null, because getView calls equals on it.
     */
    public String selectedUserCardId = "";

    /**
     * Replaces the first entry whose card id equals the given card's id, then stops. Null or empty
     * ids never match, on either side. If nothing matches, the list is unchanged. Example: ids [A,
     * "", B] and a card with id B set index 2.
     */
    public void updateCard (SelectTravelCardBean card){
        for (int i = 0; i< getOriginList().size(); i++){
            String fistId = card.getCardId();
            String secondId = getOriginList().get(i).getCardId();
            if (TextUtils.isEmpty(fistId)||TextUtils.isEmpty(secondId)) continue;
            if (fistId.equals(secondId)) {
                getOriginList().set(i, card);
                break;
            }
        }
    }

    public void setSelectedUserCardId(String selectedUserCardId) {
        this.selectedUserCardId = selectedUserCardId;
    }

    public SelectTravelAdapter(Context context, List<SelectTravelCardBean> mList) {
        super(context, mList);
        this.context = context;
    }

    public void setListener(OnCardSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * This may stay null; the click handler checks it before calling.
     */
    public OnCardSelectedListener listener;

    public interface OnCardSelectedListener {
        /**
         * Called after each toggle of the details panel, with the card in its new open state and
         * its isCanUse value.
         */
        void onCardSelected(SelectTravelCardBean card, boolean isCanUse);
    }


    // 是否显示不使用历程卡
    public void setShowUnusedHeader(boolean unusedHeader) {
        showUnusedHeader = unusedHeader;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SelectTravelCardBean bean = getOriginList().get(position);
        // convertView is never reused. Every call inflates a new view, so icons and visibilities
        // set for an earlier row cannot carry over. The header's select icon is set only for "" or
        // "-1"; otherwise it keeps the layout's default.
        if (position == 0 && showUnusedHeader) {
            View headView = getLayoutInflater().inflate(R.layout.adapter_travel_card_unuse_travel_card, null);
            TextView tvHint = headView.findViewById(R.id.coupons_headview_tvHint);
            ImageView imgUnSelect = headView.findViewById(R.id.imgUnSelect);
            if (selectedUserCardId.equals("") || selectedUserCardId.equals("-1")) {
                imgUnSelect.setBackgroundResource(R.drawable.icon_selected);
            }
            tvHint.setText(getContext().getResources().getString(R.string.not_select_travel_card));
            return headView;
        }
        View view = getLayoutInflater()
                .inflate(R.layout.adapter_travel_card_item, null);
        final ViewHolder holder = new ViewHolder(view);
        // The card comes from the clicked view's tag, not from bean. That tag is set to bean
        // below, before the row is returned.
        holder.rlLookRoleDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SelectTravelCardBean card = (SelectTravelCardBean) v.getTag();
                if (card != null) {
                    // An open card closes, hiding the conditions and showing the closed arrow. A
                    // closed card opens with the other arrow. Either way, the same object is
                    // written back into the list.
                    if (card.isOpenDescInfo()) {
                        card.setOpenDescInfo(false);
                        holder.rlShowConditions.setVisibility(View.GONE);
                        holder.imgArrow.setBackgroundResource(R.drawable.icon_card_arrow_travel3);
                        updateCard(card);
                    } else {
                        card.setOpenDescInfo(true);
                        holder.rlShowConditions.setVisibility(View.VISIBLE);
                        holder.imgArrow.setBackgroundResource(R.drawable.icon_card_arrow_travel4);
                        updateCard(card);
                    }
                    if (listener != null) {
                        listener.onCardSelected(card, card.isCanUse());
                    }
                    v.setTag(card);
                }
                // Every click is reported to the analytics helper, even when the tag is null.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.setTag(holder);
        holder.rlLookRoleDetails.setTag(bean);

        // 是否使用历程卡
        if (bean.getCardId() != null && selectedUserCardId.equals(bean.getUserCardId())) {
            holder.imgSelect.setBackgroundResource(R.drawable.icon_selected);
        }
        // The suitable-business line shows only when the preference switch is on and the card
        // names a company.
        if (AppPrefs.isGcSwitch()&&!TextUtils.isEmpty(bean.getLimitCompany())) {
            holder.lin_suit_business.setVisibility(View.VISIBLE);
            holder.tvSuitBusiness.setText(bean.getLimitCompany());
        } else {
            holder.lin_suit_business.setVisibility(View.GONE);
        }
        // The title is written only when both parts exist. For example, name "X" and description
        // "Y" give "X · Y". Otherwise the layout's text stays.
        if (bean.getCardTypeName() != null && bean.getTitleDes() != null) {
            holder.tvTitle.setText(bean.getCardTypeName() + " · " + bean.getTitleDes());
        }

        if (bean.getMileageDes() != null) {
            holder.tvTitleLimit.setText(bean.getMileageDes());
        }
        if (bean.getTimeLimitDes() != null) {
            holder.tvTimeDesc.setText(bean.getTimeLimitDes());
        }
        if (bean.getTitleContent() != null) {
            holder.tvShowConditions.setText(bean.getTitleContent());
        }

        boolean canUse = bean.isCanUse();

        // This is only ever made visible, never hidden, so the layout's default decides rows where
        // isFirstDisable is false.
        if (bean.isFirstDisable()) {
            holder.rlCouponsTips.setVisibility(View.VISIBLE);
        }
        // Unusable cards get all their labels in one grey and lose the selection icon, so a
        // matching selected mark set above is hidden too.
        if (!canUse) {
            holder.tvTitle.setTextColor(getContext().getResources().getColor(R.color.nADB5BB));
            holder.tvTitleLimit.setTextColor(getContext().getResources().getColor(R.color.nADB5BB));
            holder.tvTimeDesc.setTextColor(getContext().getResources().getColor(R.color.nADB5BB));
            holder.tvShowConditions.setTextColor(getContext().getResources().getColor(R.color.nADB5BB));
            holder.tvUseRoleText.setTextColor(getContext().getResources().getColor(R.color.nADB5BB));
            holder.tvSuitBusiness.setTextColor(getContext().getResources().getColor(R.color.nADB5BB));
            holder.tv_suit_business_title.setTextColor(getContext().getResources().getColor(R.color.nADB5BB));
            holder.imgSelect.setVisibility(View.GONE);
        }
        // An open card is drawn closed and its flag reset on the same object the list holds. So
        // once the list is drawn again, any panel opened by a tap shows collapsed.
        if (bean.isOpenDescInfo()) {
            bean.setOpenDescInfo(false);
            holder.rlShowConditions.setVisibility(View.GONE);
            holder.imgArrow.setBackgroundResource(R.drawable.icon_card_arrow_travel3);
        }

        return view;
    }

    /**
     * ButterKnife.bind fills every annotated field from the row view passed to the constructor.
     */
    public static class ViewHolder {
        @BindView(R.id.tvActivityTips)
        public TextView tvActivityTips;
        @BindView(R.id.rlCouponsTips)
        public RelativeLayout rlCouponsTips;
        @BindView(R.id.tv_title)
        public TypefaceTextView tvTitle;
        @BindView(R.id.tv_titleLimit)
        public TypefaceTextView tvTitleLimit;
        @BindView(R.id.tv_timeDesc)
        public TypefaceTextView tvTimeDesc;
        @BindView(R.id.tv_useRoleText)
        public TextView tvUseRoleText;
        @BindView(R.id.imgArrow)
        public ImageView imgArrow;
        @BindView(R.id.rl_lookRoleDetails)
        public RelativeLayout rlLookRoleDetails;
        @BindView(R.id.imgSelect)
        public ImageView imgSelect;
        @BindView(R.id.tv_showConditions)
        public TypefaceTextView tvShowConditions;
        @BindView(R.id.rl_showConditions)
        public LinearLayout rlShowConditions;
        @BindView(R.id.tv_suit_business)
        public TypefaceTextView tvSuitBusiness;
        @BindView(R.id.lin_suit_business)
        public LinearLayout lin_suit_business;
        @BindView(R.id.tv_suit_business_title)
        public TypefaceTextView tv_suit_business_title;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
