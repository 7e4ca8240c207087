/*
 * Fills recycled trip_card_view rows from a list of MyTripCard. getViewHolder inflates the layout,
 * and Holder looks up five views once per row. onBindViewHolder sets the name, validity, amount
 * and card art for each position, and hides the row parts this page does not use. Selection comes
 * only from card.isSelect() and is shown as the row's selected state. This adapter attaches no
 * click listener.
 */
package com.jaldelin.dalvivo.tripcard.buycard;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MyTripCard;

import java.util.List;

/**
 * The cards on sale on the old buy-card page. The page keeps one card selected through the
 * card's select flag and redraws the rows it changes; a selected row is drawn selected.
 */
public class BuyTripCardAdapter extends MyBaseAdapterRecyclerView<MyTripCard, BuyTripCardAdapter.Holder> {

    public BuyTripCardAdapter(List<MyTripCard> data) {
        super(data);
    }

    @Override
    public Holder getViewHolder(int viewType) {
        return new Holder(getHolderView(R.layout.trip_card_view));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyTripCard card = getItem(position);
        // A null item returns early, so a recycled row keeps whatever the previous item drew into
        // it.
        if (card == null) {
            return;
        }
        holder.name.setText(card.getCardName());
        // The validity label and value are shown or hidden together. Text is set only when a
        // validity exists; a hidden value can keep old text, but it is not visible.
        boolean hasValidity = !TextUtils.isEmpty(card.getValidity());
        holder.validity.setVisibility(hasValidity ? View.VISIBLE : View.GONE);
        holder.validityLabel.setVisibility(hasValidity ? View.VISIBLE : View.GONE);
        if (hasValidity) {
            holder.validity.setText(card.getValidity());
        }
        // Falls back to the card amount when the total amount is empty. Example: total "" and card
        // amount "100" shows "100".
        holder.content.setText(!TextUtils.isEmpty(card.getTotalAmount()) ? card.getTotalAmount() : card.getCardAmount());
        // Types 2 and 4 are count cards, type 3 a time card; the others use the default art.
        int type = card.getCarCardType();
        // Any other type value, for example 0 or 5, falls through to bg_travel_card_1.
        holder.cardImage.setImageResource(type == 2 ? R.drawable.bg_travel_card_2
                : type == 4 ? R.drawable.bg_travel_card_4
                : type == 3 ? R.drawable.bg_travel_card_3 : R.drawable.bg_travel_card_1);
        // No giving, logo or labels on the buy page.
        holder.itemView.findViewById(R.id.lin_give).setVisibility(View.GONE);
        // These views are looked up again on every bind instead of being cached in Holder.
        holder.itemView.findViewById(R.id.rl_logo).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.tv_logo_name).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.lab_rec).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.rl_use_trip_history).setVisibility(View.GONE);
        // Set on every bind, including false, so a recycled row that was drawn selected is cleared
        // for an unselected card.
        holder.itemView.setSelected(card.isSelect());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView validityLabel;
        public final TextView validity;
        public final TextView content;
        public final ImageView cardImage;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            // validity is the date text (tv_valid_time_util) and validityLabel its caption
            // (tv_valid_until); onBindViewHolder writes text only into validity.
            validity = itemView.findViewById(R.id.tv_valid_time_util);
            validityLabel = itemView.findViewById(R.id.tv_valid_until);
            content = itemView.findViewById(R.id.tv_content);
            cardImage = itemView.findViewById(R.id.iv_card_img);
        }
    }
}
