package com.jaldelin.dalvivo.tripcard.buycard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MyTripCard;

import java.util.List;

import app.common.DebouncedClickListener2;

/**
 * The cards on sale on the buy-card page. The page keeps the chosen card: a row is drawn as
 * selected when its card id equals getSelectedCardId, and a tap hands the card to onCardSelected
 * and redraws the list.
 */
public abstract class SelectableTripCardAdapter extends RecycleViewCommonAdapter<MyTripCard> {

    public SelectableTripCardAdapter(Context context, List<MyTripCard> list) {
        super(context, R.layout.trip_card_view, list);
    }

    /** The card id of the chosen card, or "" when none is chosen. */
    public abstract String getSelectedCardId();

    public abstract void onCardSelected(MyTripCard tripCard);

    @Override
    public void convert(ViewHolder holder, final MyTripCard item, int position) {
        holder.setText(R.id.tv_name, item.getCardName());
        boolean hasValidity = !TextUtils.isEmpty(item.getValidity());
        holder.setVisible(R.id.tv_valid_time_util, hasValidity);
        holder.setVisible(R.id.tv_valid_until, hasValidity);
        if (hasValidity) {
            holder.setText(R.id.tv_valid_time_util, item.getValidity());
        }
        holder.setText(R.id.tv_content, item.getTotalAmount());
        // Types 2 and 4 are count cards, type 3 a time card; the others use the default art.
        int type = item.getCarCardType();
        holder.setImageResource(R.id.iv_card_img, type == 2 ? R.drawable.bg_travel_card_2
                : type == 4 ? R.drawable.bg_travel_card_4
                : type == 3 ? R.drawable.bg_travel_card_3 : R.drawable.bg_travel_card_1);
        // No giving on the buy page.
        holder.setVisible(R.id.lin_give, false);
        holder.setVisible(R.id.rl_logo, false);
        holder.setVisible(R.id.tv_logo_name, false);
        holder.setVisible(R.id.lab_rec, false);
        // The use history belongs to a held card, not to one on sale.
        holder.setVisible(R.id.rl_use_trip_history, false);

        String selectedId = getSelectedCardId();
        boolean selected = !TextUtils.isEmpty(selectedId) && selectedId.equals(item.getCarCardId());
        holder.getConvertView().setSelected(selected);
        holder.getConvertView().setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                onCardSelected(item);
                notifyDataSetChanged();
            }
        });
    }
}
