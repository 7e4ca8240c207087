/*
 * Shows a list of bank cards in a RecyclerView, inflating item_bank_card rows and handing each row
 * to BankCardViewHolder.bind with the item at that position from the base adapter's data list.
 * bind treats every row except the last as a saved card: it loads the card's icon with Glide and
 * shows the bank name with the last four digits of the card number. The last row gets a fixed add
 * icon and only the bank name.
 */
package com.jaldelin.dalvivo.module.person.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.person.model.BankCardBean;

import java.util.List;

public class BankCardAdapter extends MyBaseAdapterRecyclerView<BankCardBean, BankCardAdapter.BankCardViewHolder> {

    public BankCardAdapter(List<BankCardBean> dataList) {
        super(dataList);
    }

    @Override
    @SuppressLint("InflateParams")
    public BankCardViewHolder getViewHolder(int viewType) {
        // Inflating against getParent() with attachToRoot false gives the row the RecyclerView's
        // layout params without adding it to the parent, which the RecyclerView does itself later.
        return new BankCardViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_bank_card, getParent(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull BankCardViewHolder holder, int position) {
        holder.bind(getData().get(position));
    }

    public class BankCardViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;
        public final TextView nameView;

        public BankCardViewHolder(@NonNull View itemView) {
            super(itemView);

            logoView = itemView.findViewById(R.id.iv_bank_logo);
            nameView = itemView.findViewById(R.id.tv_bank_name);
        }

        public void bind(BankCardBean cardBean) {
            // the last entry is the "add bank card" item
            if (getAdapterPosition() != getData().size() - 1) {
                GlideUtils.loadImage(getContext(), cardBean.getIconUrl(), logoView);

                // Numbers of four characters or fewer are shown whole; for example
                // "6222020012345678" becomes "5678".
                String card = cardBean.getBankCardNumber();
                if (card.length() > 4) {
                    card = card.substring(card.length() - 4);
                }

                nameView.setText(String.format("%s 储蓄卡（%s）", cardBean.getBankName(), card));
            } else {
                logoView.setImageResource(R.drawable.icon_add_bank);
                nameView.setText(cardBean.getBankName());
            }
        }
    }
}
