/*
 * Shows a list of deposit entries, one row per DepositListEntity, with amount, unit, car type, a
 * formatted description and a state label. Rows are inflated from the deposit item layout into
 * ReasonHolder. bindReasonHolder fills the texts, picks the state text color and the row
 * background from the entity's numeric state and type, and sets a click handler. Clicks go to the
 * listener held by BaseRecycleAdapter through getListener.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.BaseRecycleAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DepositListEntity;

import java.util.List;

/**
 * 押金列表
 */

public class DepositListAdapter extends BaseRecycleAdapter {

    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindReasonHolder((ReasonHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createReasonHolder(parent, viewType);
    }

    public DepositListAdapter(Context context, List<DepositListEntity> list) {

        super(context);
        this.context = context;
        setList(list);
    }

    public ReasonHolder createReasonHolder(ViewGroup parent, int viewType) {

        return new ReasonHolder(getLayoutInflater().inflate(R.layout.activity_deposit_list_item, parent, false));
    }

    public void bindReasonHolder(final ReasonHolder holder, int position) {

        DepositListEntity bean = (DepositListEntity) getItem(position);

        holder.depositItemTvAmount.setText(bean.getDepositAmount());
        holder.depositItemTvUnit.setText(bean.getUnitType());
        holder.depositItemTvCarType.setText(bean.getUpgradeName());
        // The description is parsed as HTML, so markup in it shows as styled text rather than
        // literal tags.
        holder.depositItemTvHint.setText(Html.fromHtml(bean.getDesc()));
        // States 1 and 3 use the same label color and state 2 a different one; any other value
        // sets no color, so a reused row keeps the color from its previous bind.
        if (bean.getState() == 1) {
            holder.depositItemTvState.setTextColor(Color.parseColor("#AAAAAA"));
        } else if (bean.getState() == 2) {
            holder.depositItemTvState.setTextColor(Color.parseColor("#F26050"));
        } else if (bean.getState() == 3) {
            holder.depositItemTvState.setTextColor(Color.parseColor("#AAAAAA"));
        }
        holder.depositItemTvState.setText(bean.getStateDesc());

        // Type 1 gets the green selection background, and every other type, including 0 or
        // negative values, gets the blue one.
        if (bean.getType() == 1) {
            holder.depositListItem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_deposit_select_green));
        } else {
            holder.depositListItem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_deposit_select_blue));
        }

        holder.depositListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a listener the tap is ignored.
                if (getListener() != null) {
                    // getAdapterPosition reads the position at tap time, so it stays correct after
                    // items move without a rebind; it is -1 (NO_POSITION) if the row is being
                    // removed.
                    getListener().onItemClick(view, holder.getAdapterPosition());
                }

            }
        });
        
    }

    public static class ReasonHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.deposit_item_tv_amount)
        TextView depositItemTvAmount;
        @BindView(R.id.deposit_item_tv_unit)
        TextView depositItemTvUnit;
        @BindView(R.id.deposit_item_tv_car_type)
        TextView depositItemTvCarType;
        @BindView(R.id.deposit_item_tv_state)
        TextView depositItemTvState;
        @BindView(R.id.deposit_item_tv_hint)
        TextView depositItemTvHint;
        @BindView(R.id.deposit_item_lin_state)
        LinearLayout depositItemLinState;
        @BindView(R.id.deposit_list_item)
        RelativeLayout depositListItem;

        ReasonHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
