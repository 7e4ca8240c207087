/*
 * Shows the billing options of an order confirmation page as rows with a summary text and an icon,
 * and reports row taps. The constructor hands the list to BaseRecycleAdapter through setList.
 * onCreateViewHolder inflates a row into a ReasonHolder, and onBindViewHolder fills it from
 * getItem(position). Each row keeps its position as a tag, which the click handler passes to the
 * listener given by setListener.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.BaseRecycleAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.OrderConfirmationPage;
import com.jaldelin.dalvivo.util.ImageLoader;

import java.util.List;

/**
 * 选择计费方式
 */

public class BillingWayAdapter  extends BaseRecycleAdapter {


    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast cannot fail, since onCreateViewHolder only ever makes ReasonHolder rows.
        bindReasonHolder((ReasonHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createReasonHolder(parent, viewType);
    }

    public BillingWayAdapter(Context context , List<OrderConfirmationPage.BiaozhunBean> list) {

        super(context);
        this.context = context ;
        setList(list);
    }

    public ReasonHolder createReasonHolder(ViewGroup parent, int viewType){

        return new ReasonHolder(getLayoutInflater().inflate(R.layout.item_billing_way_layout, parent, false));
    }

    public void bindReasonHolder(ReasonHolder holder, int position){

        OrderConfirmationPage.BiaozhunBean bean = (OrderConfirmationPage.BiaozhunBean) getItem(position);
        holder.content.setText(bean.getAppSummary());


        // The default sales icon shows while the image loads and stays if loading fails.
        ImageLoader.with(context).load(bean.getIcoUrl()).placeholder(R.drawable.icon_sales_default).error(R.drawable.icon_sales_default).into(holder.icon);

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setListener must have been called before any tap, as the listener is used here
                // without a null check.
                listener.onItemClick(v,(Integer) v.getTag());
            }
        });
    }

    private ItemClickListener listener = null;


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


    public static class ReasonHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ibw_tvContent)
        TextView content;
        @BindView(R.id.ibw_imgIcon)
        ImageView icon;


        /**
         * ButterKnife.bind fills content and icon from the row view, so both are ready before the
         * first bind.
         */
        ReasonHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
