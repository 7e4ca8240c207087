/*
 * Shows trip card use records as a RecyclerView list, one row per MyTripCard, with the date,
 * order, car, use and deduction texts. canJump decides from a record's business type and order
 * state whether the row shows its jump indicator and accepts clicks. A click on an enabled row is
 * passed to the abstract onItemClick2, so the subclass decides where the row leads. The list
 * itself is held and read through the base adapter's getItem.
 */
package com.jaldelin.dalvivo.tripcard.usehistory;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 我的行程卡  历史行程记录
 */

public abstract class TripCardUseAdapter extends MyBaseAdapterRecyclerView<MyTripCard, TripCardUseAdapter.ViewHolder> {


    public TripCardUseAdapter(List<MyTripCard> list) {
        super(list);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Each row is inflated from item_trip_card_use_history, and the holder binds its views
        // right away.
        return new ViewHolder(getHolderView(R.layout.item_trip_card_use_history));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyTripCard item = getItem(position);
        holder.mTvUseCardTime.setText(item.getUseDate());
        holder.mTvUseOrderId.setText(item.getOrderInfo());
        holder.mTvUseCarName.setText(item.getCarInfo());
        holder.mTvUseType.setText(item.getUseInfo());
        holder.mTvCardUsePrice.setText(item.getDeductionInfo());
        final MyTripCard card = item;
        //判断是否能够跳转
        final boolean canJump = canJump(card);
        // The indicator's visibility and the row's enabled state both follow canJump, so a row
        // that cannot jump shows no indicator.
        ViewUtil.setVisibility(holder.jumpImg, canJump);
        holder.mLinRoot.setEnabled(canJump);
        // The listener is set on every row, but a disabled view does not run its click listener,
        // so onItemClick2 only fires for rows that canJump accepted.
        holder.mLinRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // position is the one passed when the row was bound, not looked up again when it
                // is clicked.
                onItemClick2(card,position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    /**
     * 根据businessType 设置跳转
     */
    public boolean canJump(MyTripCard orderRecord) {
        // A null record returns false. For business types 0, 5 and 6, orderState is read with
        // equals, so it must be non-null for those types. For example, type 5 with state "03"
        // returns true, type 5 with "07" returns false, and any type other than 0, 5 or 6 returns
        // false.
        if (orderRecord != null) {
            int type = orderRecord.getBusinessType();
            String orderState = orderRecord.getOrderState();
            switch (type) {
                case 0:
                    if (orderState.equals("07") || orderState.equals("60")) {
                        return true;
                    }
                    break;
                case 5:
                    if (orderState.equals("03")) {
                        return true;
                    }
                    break;
                case 6:
                    if (orderState.equals("06") || orderState.equals("07")) {
                        return true;
                    }
                    break;

            }
        }
        return false;
    }
    /**
     * Called with the record and its bind-time position; the implementation chooses the screen to
     * open.
     */
    public abstract void onItemClick2(MyTripCard data,int position) ;

    /**
     * Holds the views of one row in public fields, so the binding class can set them and
     * onBindViewHolder can fill them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.tv_use_card_time)
        public TypefaceTextView mTvUseCardTime;
        @BindView(R.id.tv_use_order_id)
        public TypefaceTextView mTvUseOrderId;
        @BindView(R.id.tv_use_car_name)
        public TypefaceTextView mTvUseCarName;
        @BindView(R.id.tv_use_type)
        public TypefaceTextView mTvUseType;
        @BindView(R.id.tv_card_use_price)
        public TypefaceTextView mTvCardUsePrice;
        @BindView(R.id.lin_root)
        public RelativeLayout mLinRoot;
        @BindView(R.id.tv_card_jump)
        public View jumpImg;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; a missing view fails here, when the holder
            // is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
