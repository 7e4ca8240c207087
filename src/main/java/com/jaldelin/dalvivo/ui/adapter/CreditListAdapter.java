/*
 * Binds each CreditListEntity into the row layout through CommonMyAdapter, writing the issuer text
 * and the last-four text. clear and addAll forward to the base class's list helpers.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;

import com.dalvivo.framework.android.adapter.CommonMyAdapter;
import com.dalvivo.framework.android.adapter.CommonViewHolder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CreditListEntity;

import java.util.List;

/**
 * The user's bound credit cards: each row shows the issuing bank and the card's last four digits.
 */
public class CreditListAdapter extends CommonMyAdapter<CreditListEntity> {

    public CreditListAdapter(Context context, int layoutRes, List<CreditListEntity> list) {
        super(context, layoutRes);
        // A null list is skipped here, leaving the adapter empty.
        if (list != null) {
            addList(list);
        }
    }

    public void clear() {
        clearList();
    }

    public void addAll(List<CreditListEntity> list) {
        addList(list);
    }

    @Override
    public void convert(CommonViewHolder holder, CreditListEntity item) {
        // Both views are set on every bind, so a reused row shows only the current card.
        holder.setText(R.id.credit_issuer_tv, item.issuer);
        holder.setText(R.id.credit_last_four_tv, item.lastFourNo);
    }
}
