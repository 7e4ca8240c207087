/*
 * Lists the coupon packages of an order confirmation page and marks one row as chosen. Rows are
 * created as ReasonHolder from the coupon item layout and bound from getItem(position): three
 * texts, an icon, then a selected or unselected style. Which row counts as chosen is read from the
 * dialog's selectedCouponPosition on every bind, so the dialog owns that state and a refresh of
 * the list reflects changes to it. Taps pass the row's bound position to the listener set by
 * setListener.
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
import com.jaldelin.dalvivo.module.home.view.ConfirmBookingDialog;
import com.jaldelin.dalvivo.util.ImageLoader;

import java.util.List;

/**
 * 优惠券
 */

public class ConfirOrderCouponsAdapter  extends BaseRecycleAdapter {


    private Context context;
    /**
     * Mirror of the dialog's chosen index, overwritten in each bind; -1 stands for no choice yet.
     */
    private int selectedPosition = -1;
    private ConfirmBookingDialog dialog;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindReasonHolder((ReasonHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createReasonHolder(parent, viewType);
    }

    public ConfirOrderCouponsAdapter(Context context , List<OrderConfirmationPage.TaocanBean> list,int selectedPosition) {

        super(context);
        this.context = context ;
        setList(list);
    }

    public ReasonHolder createReasonHolder(ViewGroup parent, int viewType){

        return new ReasonHolder(getLayoutInflater().inflate(R.layout.item_confir_order_coupons_layout, parent, false));
    }

    public void bindReasonHolder(ReasonHolder holder, int position){

        OrderConfirmationPage.TaocanBean bean = (OrderConfirmationPage.TaocanBean) getItem(position);
        holder.name.setText(bean.getActivityName());
        holder.content.setText(bean.getAppSummary());
        holder.state.setText(bean.getAppSummarys());


        ImageLoader.with(context).load(bean.getIcoUrl()).placeholder(R.drawable.icon_sales_default).error(R.drawable.icon_sales_default).into(holder.icon);

        // Read before styling, since rows are reused and each one must restyle itself against the
        // current choice.
        selectedPosition = dialog.selectedCouponPosition;
        holder.itemView.setTag(position);
        // With no choice yet, the bean's highlight flag decides: only the exact string "1" gets
        // the selected background and accent colors, and any other value gets the unselected
        // background and the other colors.
        if (selectedPosition == -1){
            if (bean.getHighlight().equals("1")){
                holder.itemView.setBackgroundResource(R.drawable.bg_coupons_item);
                holder.name.setTextColor(context.getResources().getColor(R.color.n0db95f));
                holder.content.setTextColor(context.getResources().getColor(R.color.n0db95f));
                holder.state.setTextColor(context.getResources().getColor(R.color.n0db95f));
            }else {
                holder.itemView.setBackgroundResource(R.drawable.bg_coupons_item_unselected);
                holder.name.setTextColor(context.getResources().getColor(R.color.n696969));
                holder.content.setTextColor(context.getResources().getColor(R.color.naaaaaa));
                holder.state.setTextColor(context.getResources().getColor(R.color.naaaaaa));
            }
        }else {
            // Once a choice exists, the highlight flag is ignored. For example, with index 2, row
            // 2 is styled as selected and rows 0, 1 and 3 as unselected.
            if (selectedPosition == position){
                holder.itemView.setBackgroundResource(R.drawable.bg_coupons_item);
                holder.name.setTextColor(context.getResources().getColor(R.color.n0db95f));
                holder.content.setTextColor(context.getResources().getColor(R.color.n0db95f));
                holder.state.setTextColor(context.getResources().getColor(R.color.n0db95f));
            }else {
                holder.itemView.setBackgroundResource(R.drawable.bg_coupons_item_unselected);
                holder.name.setTextColor(context.getResources().getColor(R.color.n696969));
                holder.content.setTextColor(context.getResources().getColor(R.color.naaaaaa));
                holder.state.setTextColor(context.getResources().getColor(R.color.naaaaaa));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag holds the position from the last bind; setListener must have been called
                // before a tap, as the listener is not null-checked.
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

        @BindView(R.id.ioc_tvName)
        TextView name;
        @BindView(R.id.ioc_tvContent)
        TextView content;
        @BindView(R.id.ioc_tvstate)
        TextView state;
        @BindView(R.id.ioc_imgIcon)
        ImageView icon;


        /**
         * ButterKnife.bind fills the four view fields from the row view.
         */
        ReasonHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
