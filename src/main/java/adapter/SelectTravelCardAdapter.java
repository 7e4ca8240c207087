package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.SelectTravelCardBean;

import java.util.List;

import app.common.AppPrefs;
import app.common.DebouncedClickListener2;

/**
 * Travel cards on the new select-card page. A row shows the card as selected from the bean's
 * select flag and opens its usage rules from the bean's expend flag; the page owns both flags and
 * redraws the rows it changes.
 */
public class SelectTravelCardAdapter extends RecycleViewCommonAdapter<SelectTravelCardBean> {

    /**
     * Told when the "usage rules" row of a card is tapped; the page flips the card's expend flag.
     */
    public interface OnCardExpandListener {
        void onExpandChange(SelectTravelCardBean selectTravelCardBean, int position);
    }

    public OnCardExpandListener onCardExpandListener;

    public SelectTravelCardAdapter(Context context, List<SelectTravelCardBean> list) {
        super(context, R.layout.adapter_travel_card_item, list);
    }

    public void setOnCardExpandListener(OnCardExpandListener onCardExpandListener) {
        this.onCardExpandListener = onCardExpandListener;
    }

    @Override
    public void convert(ViewHolder holder, final SelectTravelCardBean bean, final int position) {
        // The title is "type · description" only when both parts exist.
        if (bean.getCardTypeName() != null && bean.getTitleDes() != null) {
            holder.setText(R.id.tv_title, bean.getCardTypeName() + " · " + bean.getTitleDes());
        } else {
            holder.setText(R.id.tv_title, "");
        }
        holder.setText(R.id.tv_titleLimit, bean.getMileageDes() == null ? "" : bean.getMileageDes());
        holder.setText(R.id.tv_timeDesc, bean.getTimeLimitDes() == null ? "" : bean.getTimeLimitDes());
        holder.setText(R.id.tv_showConditions, bean.getTitleContent() == null ? "" : bean.getTitleContent());

        boolean showBusiness = AppPrefs.isGcSwitch() && !TextUtils.isEmpty(bean.getLimitCompany());
        holder.setVisible(R.id.lin_suit_business, showBusiness);
        if (showBusiness) {
            holder.setText(R.id.tv_suit_business, bean.getLimitCompany());
        }
        holder.setVisible(R.id.rlCouponsTips, bean.isFirstDisable());

        // Unusable cards are greyed and get no select icon, as on the old select page.
        boolean canUse = bean.isCanUse();
        int textColor = canUse ? R.color.c333333 : R.color.nADB5BB;
        holder.setTextColorRes(R.id.tv_title, textColor);
        holder.setTextColorRes(R.id.tv_titleLimit, textColor);
        holder.setTextColorRes(R.id.tv_timeDesc, textColor);
        holder.setTextColorRes(R.id.tv_showConditions, textColor);
        holder.setTextColorRes(R.id.tv_useRoleText, textColor);
        holder.setTextColorRes(R.id.tv_suit_business, textColor);
        holder.setTextColorRes(R.id.tv_suit_business_title, textColor);
        holder.setVisible(R.id.imgSelect, canUse);
        if (canUse) {
            holder.setBackgroundRes(R.id.imgSelect, bean.isSelect() ? R.drawable.icon_selected : 0);
        }

        holder.setVisible(R.id.rl_showConditions, bean.isExpend());
        holder.setBackgroundRes(R.id.imgArrow, bean.isExpend() ? R.drawable.icon_card_arrow_travel4 : R.drawable.icon_card_arrow_travel3);
        holder.setOnClickListener(R.id.rl_lookRoleDetails, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onCardExpandListener != null) {
                    onCardExpandListener.onExpandChange(bean, position);
                }
            }
        });
    }
}
